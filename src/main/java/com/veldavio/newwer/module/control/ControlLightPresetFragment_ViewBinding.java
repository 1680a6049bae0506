/*
 * Fills the preset-list fragment's view fields from an inflated layout and sends clicks on the
 * filter button to the fragment's onClick through a debouncing listener; unbind clears the fields
 * and detaches the listener.
 */
package com.veldavio.newwer.module.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldavio.newwer.R;

public class ControlLightPresetFragment_ViewBinding implements Unbinder {
  private ControlLightPresetFragment target;

  private View mImgSelectView;

  /**
   * Each lookup fails with an exception if the layout lacks the id or the view has a different
   * type.
   */
  public ControlLightPresetFragment_ViewBinding(final ControlLightPresetFragment target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tvEmptyTips, "field 'tvEmptyTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mImgSelect, "field 'mImgSelect' and method 'onClick'");
    target.mImgSelect = Utils.castView(view, R.id.mImgSelect, "field 'mImgSelect'", ImageView.class);
    // Kept here because unbind nulls the fragment's field before it detaches the click listener.
    mImgSelectView = view;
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
    ControlLightPresetFragment target = this.target;
    // target is nulled after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.tvEmptyTips = null;
    target.recyclerView = null;
    target.mImgSelect = null;
    target.smartRefresh = null;

    // Detaching the listener stops it from holding the fragment after unbind.
    mImgSelectView.setOnClickListener(null);
    mImgSelectView = null;
  }
}
