/*
 * Wires a StoreHouseActivity to its layout. The constructor looks up the title bar, header layout,
 * tab layout, content pager and save button by id, stores them in the activity's fields, and sends
 * clicks on the save button to the activity's onClick. unbind undoes this once, clearing the
 * fields and the save button's listener.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.NoScrollViewPager;
import com.veldavio.newwer.widget.TitleBarView;

public class StoreHouseActivity_ViewBinding implements Unbinder  {
		private StoreHouseActivity target;

		public StoreHouseActivity_ViewBinding(StoreHouseActivity target) {
			// Uses the window's decor view as the lookup root, so the activity's content view must
			// already be set when this runs.
			this(target, target.getWindow().getDecorView());
		}

		public StoreHouseActivity_ViewBinding(final StoreHouseActivity target, View source) {
			this.target = target;

			target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);

			target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);

			target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);

			target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", NoScrollViewPager.class);

			// The save button is fetched as a plain View first and kept in a field, so unbind can
			// later detach its listener.
			View tvSaveStoreView =  Utils.findRequiredView(source, R.id.tvSaveStore, "field 'tvSaveStore' and method 'onClick'");

			target.tvSaveStore = Utils.castView(tvSaveStoreView, R.id.tvSaveStore, "field 'tvSaveStore'", TextView.class);

			this.tvSaveStoreView = tvSaveStoreView;

			// DebouncingOnClickListener merges rapid repeated taps into a single onClick call.
			tvSaveStoreView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View view) {
					target.onClick(view);
				}
			});
		}

		@Override
		public void unbind() {
			StoreHouseActivity target = this.target;
			// Nulling target right after this check makes unbind single-use: a repeated call sees
			// null and throws instead of clearing again.
			if (target == null)  throw new IllegalStateException("Bindings already cleared.");
			this.target = null;


			target.title = null;

			target.titleBar = null;

			target.tabLayout = null;

			target.vpContent = null;

			target.tvSaveStore = null;


			tvSaveStoreView.setOnClickListener(null);
			tvSaveStoreView = null;

		}

		private View tvSaveStoreView;
	}
