/*
 * Connects ForgetActivity's annotated view fields to the views of its layout, and releases them
 * later. The constructor looks up each id under the source view and assigns the matching field;
 * unbind nulls every field and rejects a second call.
 */
package com.veldavio.newwer.module.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.CustomEditText;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // With no source given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here at construction rather than later at
    // use.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
    target.tvInputTips = Utils.findRequiredViewAsType(source, R.id.tvInputTips, "field 'tvInputTips'", TextView.class);
    target.tvSendTips = Utils.findRequiredViewAsType(source, R.id.tvSendTips, "field 'tvSendTips'", TextView.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.edAccount, "field 'edAccount'", CustomEditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any later unbind.
    this.target = null;

    target.mImgBack = null;
    target.tvInputTips = null;
    target.tvSendTips = null;
    target.edAccount = null;
    target.tvSendCode = null;
  }
}
