/*
 * Binds UnRegisterActivity to its layout. It finds the back image, the two tip texts, the
 * unregister button and the tips text by id and assigns them to the activity's fields. Clicks on
 * the back image and on the unregister button both go to the activity's onClick, which tells them
 * apart by view id. unbind reverses all of this exactly once.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;

public class UnRegisterActivity_ViewBinding implements Unbinder {
		private UnRegisterActivity target;

		public UnRegisterActivity_ViewBinding(UnRegisterActivity target) {
			// Looks views up from the window's decor view, so the layout must be inflated before
			// this constructor runs.
			this(target, target.getWindow().getDecorView());
		}

		public UnRegisterActivity_ViewBinding(final UnRegisterActivity target, View source) {
			this.target = target;

			// Views that carry a click listener are also kept in fields of this object, so unbind
			// can remove their listeners.
			View mImgBackView =  Utils.findRequiredView(source, R.id.mImgBack, "field 'mImgBack' and method 'onClick'");

			target.mImgBack = Utils.castView(mImgBackView, R.id.mImgBack, "field 'mImgBack'", ImageView.class);

			this.mImgBackView = mImgBackView;

			mImgBackView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View view) {
					target.onClick(view);
				}
			});

			target.tvInputTips = Utils.findRequiredViewAsType(source, R.id.tvInputTips, "field 'tvInputTips'", TextView.class);

			target.tvSendTips = Utils.findRequiredViewAsType(source, R.id.tvSendTips, "field 'tvSendTips'", TextView.class);

			View tvUnRegisterView =  Utils.findRequiredView(source, R.id.tvUnRegister, "field 'tvUnRegister' and method 'onClick'");

			target.tvUnRegister = Utils.castView(tvUnRegisterView, R.id.tvUnRegister, "field 'tvUnRegister'", TextView.class);

			this.tvUnRegisterView = tvUnRegisterView;

			tvUnRegisterView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View view) {
					target.onClick(view);
				}
			});

			target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
		}

		@Override
		public void unbind() {
			UnRegisterActivity target = this.target;
			// Nulling target before the clearing steps means a second unbind throws rather than
			// repeating the work.
			if (target == null)  throw new IllegalStateException("Bindings already cleared.");
			this.target = null;


			target.mImgBack = null;

			target.tvInputTips = null;

			target.tvSendTips = null;

			target.tvUnRegister = null;

			target.tvTips = null;


			mImgBackView.setOnClickListener(null);
			mImgBackView = null;

			tvUnRegisterView.setOnClickListener(null);
			tvUnRegisterView = null;

		}

		private View mImgBackView;

		private View tvUnRegisterView;
	}
