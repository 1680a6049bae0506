/*
 * Binds UnRegisterVerifyCodeActivity to its layout. The back image, two tip texts, the code input
 * and the resend text are found by id and stored in the activity's fields. Taps on the back image
 * and the resend text both go to the activity's onClick. unbind clears the fields and both
 * listeners once.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.wynsbin.vciv.VerificationCodeInputView;

public class UnRegisterVerifyCodeActivity_ViewBinding implements Unbinder {
		private UnRegisterVerifyCodeActivity target;

		public UnRegisterVerifyCodeActivity_ViewBinding(UnRegisterVerifyCodeActivity target) {
			// Searches from the window's decor view, so the content view must be set before
			// binding.
			this(target, target.getWindow().getDecorView());
		}

		public UnRegisterVerifyCodeActivity_ViewBinding(final UnRegisterVerifyCodeActivity target, View source) {
			this.target = target;

			// The failure text names both the field and the onClick method, since a missing id
			// breaks both bindings.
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

			target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", VerificationCodeInputView.class);

			View tvReGetView =  Utils.findRequiredView(source, R.id.tvReGet, "field 'tvReGet' and method 'onClick'");

			target.tvReGet = Utils.castView(tvReGetView, R.id.tvReGet, "field 'tvReGet'", TextView.class);

			this.tvReGetView = tvReGetView;

			// The debouncing wrapper merges rapid repeated taps into one onClick call. It is
			// separate from the activity's own 60-second resend gate.
			tvReGetView.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View view) {
					target.onClick(view);
				}
			});
		}

		@Override
		public void unbind() {
			UnRegisterVerifyCodeActivity target = this.target;
			// Because target is nulled right after this check, any second unbind throws.
			if (target == null)  throw new IllegalStateException("Bindings already cleared.");
			this.target = null;


			target.mImgBack = null;

			target.tvInputTips = null;

			target.tvSendTips = null;

			target.verifyCode = null;

			target.tvReGet = null;


			mImgBackView.setOnClickListener(null);
			mImgBackView = null;

			tvReGetView.setOnClickListener(null);
			tvReGetView = null;

		}

		private View mImgBackView;

		private View tvReGetView;
	}
