/*
 * Connects GetVerifyCodeActivity's annotated view fields, including the code input, to its layout
 * views, and releases them again. Each lookup fails at construction if the id is missing or the
 * view has another type. unbind clears target first and then the fields, so a second call throws
 * IllegalStateException.
 */
package com.veldavio.newwer.module.user.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.wynsbin.vciv.VerificationCodeInputView;

public class GetVerifyCodeActivity_ViewBinding implements Unbinder {
  private GetVerifyCodeActivity target;

  public GetVerifyCodeActivity_ViewBinding(GetVerifyCodeActivity target) {
    // With no source given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GetVerifyCodeActivity_ViewBinding(GetVerifyCodeActivity target, View source) {
    this.target = target;

    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", VerificationCodeInputView.class);
    target.tvInputTips = Utils.findRequiredViewAsType(source, R.id.tvInputTips, "field 'tvInputTips'", TextView.class);
    target.tvSendTips = Utils.findRequiredViewAsType(source, R.id.tvSendTips, "field 'tvSendTips'", TextView.class);
    target.tvReGet = Utils.findRequiredViewAsType(source, R.id.tvReGet, "field 'tvReGet'", TextView.class);
  }

  @Override
  public void unbind() {
    GetVerifyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCode = null;
    target.tvInputTips = null;
    target.tvSendTips = null;
    target.tvReGet = null;
  }
}
