/*
 * Looks up TextItem's child views by id inside a given view, stores them in its package-visible
 * fields, and clears them again on unbind. leftTv, bottomDivider and container are required
 * lookups. The other four are optional and stay null when the inflated layout lacks them. The
 * one-argument constructor searches the TextItem itself.
 */
package com.veldavio.newwer.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.veldavio.newwer.R;

public class TextItem_ViewBinding implements Unbinder {
  private TextItem target;

  public TextItem_ViewBinding(TextItem target) {
    this(target, target);
  }

  public TextItem_ViewBinding(TextItem target, View source) {
    this.target = target;

    // Each required id must exist in every layout TextItem inflates, because binding fails without
    // it.
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left, "field 'leftTv'", TextView.class);
    target.rightTv = Utils.findOptionalViewAsType(source, R.id.right, "field 'rightTv'", TextView.class);
    target.imgIv = Utils.findOptionalViewAsType(source, R.id.right_iv, "field 'imgIv'", ImageView.class);
    target.leftImgIv = Utils.findOptionalViewAsType(source, R.id.left_iv, "field 'leftImgIv'", ImageView.class);
    target.aSwitch = Utils.findOptionalViewAsType(source, R.id.right_switch, "field 'aSwitch'", SwitchButton.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TextItem target = this.target;
    // A second unbind call throws, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTv = null;
    target.rightTv = null;
    target.imgIv = null;
    target.leftImgIv = null;
    target.aSwitch = null;
    target.bottomDivider = null;
    target.container = null;
  }
}
