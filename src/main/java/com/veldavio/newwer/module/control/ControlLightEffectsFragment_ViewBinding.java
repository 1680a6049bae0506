/*
 * Finds the fragment's four views by id in the inflated layout, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.veldavio.newwer.module.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldavio.newwer.R;

public class ControlLightEffectsFragment_ViewBinding implements Unbinder {
  private ControlLightEffectsFragment target;

  @UiThread
  public ControlLightEffectsFragment_ViewBinding(ControlLightEffectsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the error
    // message names the field.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tvEmptyTips, "field 'tvEmptyTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlLightEffectsFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no references to its destroyed views.
    target.llNoData = null;
    target.tvEmptyTips = null;
    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
