/*
 * Binds UseTutorialActivity's four view fields to views found by id under a root view, and clears
 * them on unbind. A missing or wrongly typed view makes construction throw.
 */
package com.veldavio.newwer.module.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class UseTutorialActivity_ViewBinding implements Unbinder {
  private UseTutorialActivity target;

  @UiThread
  public UseTutorialActivity_ViewBinding(UseTutorialActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseTutorialActivity_ViewBinding(UseTutorialActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoPreset = Utils.findRequiredViewAsType(source, R.id.llNoPreset, "field 'llNoPreset'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseTutorialActivity target = this.target;
    // Unbinding twice throws because the first call sets target to null. No listeners are set
    // here, so unbinding only clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.llNoPreset = null;
  }
}
