/*
 * Fills the effect-library activity's six view fields from its layout and nulls them in unbind; it
 * attaches no click handlers.
 */
package com.veldavio.newwer.module.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class LightEffectLibActivity_ViewBinding implements Unbinder {
  private LightEffectLibActivity target;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set when this runs.
   */
  public LightEffectLibActivity_ViewBinding(LightEffectLibActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is missing or the view has a different type.
   */
  public LightEffectLibActivity_ViewBinding(LightEffectLibActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvGoto = Utils.findRequiredViewAsType(source, R.id.tvGoto, "field 'tvGoto'", TextView.class);
  }

  @Override
  public void unbind() {
    LightEffectLibActivity target = this.target;
    // target is nulled after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.smartRefresh = null;
    target.tvGoto = null;
  }
}
