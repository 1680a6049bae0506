/*
 * Ties BindActivity's views to its fields by resource id and clears them in unbind. It finds ten
 * views, adding the verification code input, the re-send text and the verify container, and it has
 * no skip button. Each lookup is required and type-checked, so a missing id or a mismatched class
 * fails with the quoted field name. Without an explicit root, the search starts from the window's
 * decor view.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.CustomEditText;
import com.veldavio.newwer.widget.TitleBarView;
import com.wynsbin.vciv.VerificationCodeInputView;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  public BindActivity_ViewBinding(BindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindActivity_ViewBinding(BindActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvInputTips = Utils.findRequiredViewAsType(source, R.id.tvInputTips, "field 'tvInputTips'", TextView.class);
    target.tvSendTips = Utils.findRequiredViewAsType(source, R.id.tvSendTips, "field 'tvSendTips'", TextView.class);
    // The id here is "verify_code", but the field is verifyCode, so the quoted name in the error
    // message follows the field.
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", VerificationCodeInputView.class);
    target.tvReGet = Utils.findRequiredViewAsType(source, R.id.tvReGet, "field 'tvReGet'", TextView.class);
    target.llVerify = Utils.findRequiredViewAsType(source, R.id.llVerify, "field 'llVerify'", LinearLayout.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.edAccount, "field 'edAccount'", CustomEditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    target.llBind = Utils.findRequiredViewAsType(source, R.id.llBind, "field 'llBind'", LinearLayout.class);
  }

  /**
   * Releases all ten view references. target is cleared first, so a repeated unbind throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    BindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.tvInputTips = null;
    target.tvSendTips = null;
    target.verifyCode = null;
    target.tvReGet = null;
    target.llVerify = null;
    target.edAccount = null;
    target.tvSendCode = null;
    target.llBind = null;
  }
}
