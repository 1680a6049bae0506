/*
 * Binds UnRegisterResultActivity's title bar, header layout, image, tips text and the success and
 * failure panels by id to the activity's fields. No click listeners are attached here, so unbind
 * only has fields to clear.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class UnRegisterResultActivity_ViewBinding implements Unbinder {
		private UnRegisterResultActivity target;

		public UnRegisterResultActivity_ViewBinding(UnRegisterResultActivity target) {
			// The decor view is the search root, so every id must exist in the activity's current
			// content.
			this(target, target.getWindow().getDecorView());
		}

		public UnRegisterResultActivity_ViewBinding(UnRegisterResultActivity target, View source) {
			this.target = target;

			target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);

			target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);

			target.mImg = Utils.findRequiredViewAsType(source, R.id.mImg, "field 'mImg'", ImageView.class);

			target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);

			target.llSuc = Utils.findRequiredViewAsType(source, R.id.llSuc, "field 'llSuc'", LinearLayout.class);

			target.llFail = Utils.findRequiredViewAsType(source, R.id.llFail, "field 'llFail'", LinearLayout.class);
		}

		@Override
		public void unbind() {
			UnRegisterResultActivity target = this.target;
			if (target == null)  throw new IllegalStateException("Bindings already cleared.");
			// target is nulled first, so a second unbind throws IllegalStateException instead of
			// clearing again.
			this.target = null;


			target.title = null;

			target.titleBar = null;

			target.mImg = null;

			target.tvTips = null;

			target.llSuc = null;

			target.llFail = null;

		}


	}
