/*
 * Ties the eight views of BindActivity2's layout to its fields by resource id and releases them
 * again in unbind. Each lookup is required and type-checked, so a missing id or a wrong view class
 * fails at once with the quoted field name in the message. The one-argument constructor searches
 * the window's decor view.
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

public class BindActivity2_ViewBinding implements Unbinder {
  private BindActivity2 target;

  public BindActivity2_ViewBinding(BindActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The field names assigned here must match BindActivity2's fields, and each id must be present
   * in the layout this activity inflates.
   */
  public BindActivity2_ViewBinding(BindActivity2 target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvInputTips = Utils.findRequiredViewAsType(source, R.id.tvInputTips, "field 'tvInputTips'", TextView.class);
    target.tvSendTips = Utils.findRequiredViewAsType(source, R.id.tvSendTips, "field 'tvSendTips'", TextView.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.edAccount, "field 'edAccount'", CustomEditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    target.llBind = Utils.findRequiredViewAsType(source, R.id.llBind, "field 'llBind'", LinearLayout.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
  }

  /**
   * Nulls every view field so the activity stops holding its views. A second call throws, because
   * target has already been set to null.
   */
  @Override
  public void unbind() {
    BindActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.tvInputTips = null;
    target.tvSendTips = null;
    target.edAccount = null;
    target.tvSendCode = null;
    target.llBind = null;
    target.tvSkip = null;
  }
}
