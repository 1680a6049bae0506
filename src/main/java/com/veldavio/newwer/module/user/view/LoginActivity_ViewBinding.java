/*
 * Connects LoginActivity's view fields and click handling to an inflated view tree using
 * ButterKnife's helpers. The constructor looks up fourteen views by id and assigns them to the
 * target's fields. Six of them (tvLogin, tvLeftTips, tvRightTips, mImgLeft, mImgRight, mImg) also
 * get a DebouncingOnClickListener that forwards to target.onClick, and those six are kept in
 * private fields. unbind reverses all of this in one pass: it nulls the target's fields, removes
 * the six listeners and drops the stored views. A second call throws because target is already
 * null.
 */
package com.veldavio.newwer.module.user.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.CustomEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can detach each clickable view's listener; the target's own fields are
   * cleared separately.
   */
  private View tvLoginView;
  private View tvLeftTipsView;
  private View tvRightTipsView;
  private View mImgLeftView;
  private View mImgRightView;
  private View mImgView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the target field,
    // stored, and then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.mImgLogo, "field 'mImgLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", CustomEditText.class);
    target.edPass = Utils.findRequiredViewAsType(source, R.id.edPass, "field 'edPass'", EditText.class);
    // Looked up as a plain View first because this view both fills a field and receives a
    // listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener filters rapid repeated clicks before doClick hands the clicked view
    // to target.onClick. All six listeners share that one handler, so the view passed in is what
    // tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLeftTips, "field 'tvLeftTips' and method 'onClick'");
    target.tvLeftTips = Utils.castView(view, R.id.tvLeftTips, "field 'tvLeftTips'", TextView.class);
    tvLeftTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightTips, "field 'tvRightTips' and method 'onClick'");
    target.tvRightTips = Utils.castView(view, R.id.tvRightTips, "field 'tvRightTips'", TextView.class);
    tvRightTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgLeft, "field 'mImgLeft' and method 'onClick'");
    target.mImgLeft = Utils.castView(view, R.id.mImgLeft, "field 'mImgLeft'", ImageView.class);
    mImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgRight, "field 'mImgRight' and method 'onClick'");
    target.mImgRight = Utils.castView(view, R.id.mImgRight, "field 'mImgRight'", ImageView.class);
    mImgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener, so no View is stored for them and unbind only nulls their
    // fields.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvReadPolicy = Utils.findRequiredViewAsType(source, R.id.tvReadPolicy, "field 'tvReadPolicy'", TextView.class);
    target.tvForgetPass = Utils.findRequiredViewAsType(source, R.id.tvForgetPass, "field 'tvForgetPass'", TextView.class);
    target.rlPass = Utils.findRequiredViewAsType(source, R.id.rlPass, "field 'rlPass'", RelativeLayout.class);
    // Bound last, but its listener goes through the same shared onClick as the other five.
    view = Utils.findRequiredView(source, R.id.mImg, "field 'mImg' and method 'onClick'");
    target.mImg = Utils.castView(view, R.id.mImg, "field 'mImg'", ImageView.class);
    mImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any other work makes a repeated
    // unbind fail fast with IllegalStateException.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the views be released even if the activity object itself
    // stays reachable.
    target.mImgLogo = null;
    target.tvName = null;
    target.edPhone = null;
    target.edPass = null;
    target.tvLogin = null;
    target.tvLeftTips = null;
    target.tvRightTips = null;
    target.mImgLeft = null;
    target.mImgRight = null;
    target.cb = null;
    target.tvReadPolicy = null;
    target.tvForgetPass = null;
    target.rlPass = null;
    target.mImg = null;

    // Removing each listener drops its captured reference back to target; the stored View is then
    // nulled as well.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvLeftTipsView.setOnClickListener(null);
    tvLeftTipsView = null;
    tvRightTipsView.setOnClickListener(null);
    tvRightTipsView = null;
    mImgLeftView.setOnClickListener(null);
    mImgLeftView = null;
    mImgRightView.setOnClickListener(null);
    mImgRightView = null;
    mImgView.setOnClickListener(null);
    mImgView = null;
  }
}
