/*
 * Binds SetPassActivity's view fields to the views found by id under a root view. It also wires
 * the three eye icons to the activity's onClick through debouncing listeners. The one-argument
 * constructor uses the activity window's decor view as the root. A required lookup throws if its
 * id is missing or has the wrong view type. unbind reverses the binding once: it clears every
 * field and removes the three listeners.
 */
package com.veldavio.newwer.module.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;

public class SetPassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; the null check in unbind relies on it.
   */
  private SetPassActivity target;

  /**
   * Kept so unbind can detach the click listeners set on these views.
   */
  private View mImgView;
  private View mImg2View;
  private View mImg3View;

  public SetPassActivity_ViewBinding(SetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPassActivity_ViewBinding(final SetPassActivity target, View source) {
    this.target = target;

    target.tvInputTips = Utils.findRequiredViewAsType(source, R.id.tvInputTips, "field 'tvInputTips'", TextView.class);
    target.tvSendTips = Utils.findRequiredViewAsType(source, R.id.tvSendTips, "field 'tvSendTips'", TextView.class);
    target.edPassOld = Utils.findRequiredViewAsType(source, R.id.edPassOld, "field 'edPassOld'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
    target.tvSendTips2 = Utils.findRequiredViewAsType(source, R.id.tvSendTips2, "field 'tvSendTips2'", TextView.class);
    target.edPassNew = Utils.findRequiredViewAsType(source, R.id.edPassNew, "field 'edPassNew'", EditText.class);
    target.llReInput = Utils.findRequiredViewAsType(source, R.id.llReInput, "field 'llReInput'", LinearLayout.class);
    View view;
    // The lookup and the cast are separate so the view can be stored for unbinding and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.mImg, "field 'mImg' and method 'onClick'");
    target.mImg = Utils.castView(view, R.id.mImg, "field 'mImg'", ImageView.class);
    mImgView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap toggles the
    // field only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImg2, "field 'mImg2' and method 'onClick'");
    target.mImg2 = Utils.castView(view, R.id.mImg2, "field 'mImg2'", ImageView.class);
    mImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlOld = Utils.findRequiredViewAsType(source, R.id.rlOld, "field 'rlOld'", RelativeLayout.class);
    target.rlNew = Utils.findRequiredViewAsType(source, R.id.rlNew, "field 'rlNew'", RelativeLayout.class);
    target.tvSendTips3 = Utils.findRequiredViewAsType(source, R.id.tvSendTips3, "field 'tvSendTips3'", TextView.class);
    target.edPassConfirm = Utils.findRequiredViewAsType(source, R.id.edPassConfirm, "field 'edPassConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mImg3, "field 'mImg3' and method 'onClick'");
    target.mImg3 = Utils.castView(view, R.id.mImg3, "field 'mImg3'", ImageView.class);
    mImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rlConfirm, "field 'rlConfirm'", RelativeLayout.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.llConfirm, "field 'llConfirm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetPassActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInputTips = null;
    target.tvSendTips = null;
    target.edPassOld = null;
    target.tvLogin = null;
    target.tvSkip = null;
    target.mImgBack = null;
    target.tvSendTips2 = null;
    target.edPassNew = null;
    target.llReInput = null;
    target.mImg = null;
    target.mImg2 = null;
    target.rlOld = null;
    target.rlNew = null;
    target.tvSendTips3 = null;
    target.edPassConfirm = null;
    target.mImg3 = null;
    target.rlConfirm = null;
    target.llConfirm = null;

    // Removing the listeners drops their references to the activity, which they capture as target.
    mImgView.setOnClickListener(null);
    mImgView = null;
    mImg2View.setOnClickListener(null);
    mImg2View = null;
    mImg3View.setOnClickListener(null);
    mImg3View = null;
  }
}
