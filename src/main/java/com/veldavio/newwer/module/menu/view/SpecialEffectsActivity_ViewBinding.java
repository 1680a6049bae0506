/*
 * Binds SpecialEffectsActivity's four fields to views found by id under a root view, which
 * defaults to the window's decor view, and clears them again in unbind. No click listeners are
 * set, so binding is only lookup and assignment. Each lookup is required and throws if the id is
 * missing or the view has another type.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.NoScrollViewPager;
import com.veldavio.newwer.widget.TitleBarView;

public class SpecialEffectsActivity_ViewBinding implements Unbinder {
  private SpecialEffectsActivity target;

  public SpecialEffectsActivity_ViewBinding(SpecialEffectsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialEffectsActivity_ViewBinding(SpecialEffectsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", NoScrollViewPager.class);
  }

  /**
   * this.target is nulled first, so a repeated unbind throws instead of clearing the fields twice.
   */
  @Override
  public void unbind() {
    SpecialEffectsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.tabLayout = null;
    target.vpContent = null;
  }
}
