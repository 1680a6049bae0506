/*
 * Fills the preset effect-library fragment's view fields and sends clicks on tvGoto to the
 * fragment's onClick through a debouncing listener; unbind clears the fields and detaches that
 * listener.
 */
package com.veldavio.newwer.module.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldavio.newwer.R;

public class LightPresetEffectLibFragment_ViewBinding implements Unbinder {
  private LightPresetEffectLibFragment target;

  private View tvGotoView;

  /**
   * Each required lookup fails with an exception if the id is missing or the view has a different
   * type.
   */
  public LightPresetEffectLibFragment_ViewBinding(final LightPresetEffectLibFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvGoto, "field 'tvGoto' and method 'onClick'");
    target.tvGoto = Utils.castView(view, R.id.tvGoto, "field 'tvGoto'", TextView.class);
    // Kept so unbind can detach the click listener after the fragment's tvGoto field is nulled.
    tvGotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LightPresetEffectLibFragment target = this.target;
    // target is nulled after this check, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNoData = null;
    target.tvGoto = null;
    target.smartRefresh = null;

    // Removing the listener stops the view from holding the fragment after unbind.
    tvGotoView.setOnClickListener(null);
    tvGotoView = null;
  }
}
