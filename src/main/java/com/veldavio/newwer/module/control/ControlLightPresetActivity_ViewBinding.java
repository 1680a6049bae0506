/*
 * Finds the activity's title bar, tab bar and pager views by id, assigns them to its fields, and
 * clears them on unbind.
 */
package com.veldavio.newwer.module.control;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.NoScrollViewPager;
import com.veldavio.newwer.widget.TitleBarView;

public class ControlLightPresetActivity_ViewBinding implements Unbinder {
  private ControlLightPresetActivity target;

  @UiThread
  public ControlLightPresetActivity_ViewBinding(ControlLightPresetActivity target) {
    // With no view given, the lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlLightPresetActivity_ViewBinding(ControlLightPresetActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The pager's view id is viewPager but its field is vpContent; the error message names the
    // field.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlLightPresetActivity target = this.target;
    // unbind may run only once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no references to the views.
    target.title = null;
    target.titleBar = null;
    target.tabLayout = null;
    target.vpContent = null;
  }
}
