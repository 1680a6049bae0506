/*
 * Binds LightPresetFragment's four view fields to views found by id in an inflated layout, and
 * unbinds them later. The constructor casts each found view to its field's type. unbind nulls the
 * stored target and every field; a second call throws because the target is already null.
 */
package com.veldavio.newwer.module.menu.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldavio.newwer.R;

public class LightPresetFragment_ViewBinding implements Unbinder {
    private LightPresetFragment target;
    public LightPresetFragment_ViewBinding(LightPresetFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the layout lacks the id,
        // so no field is left null after construction.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tvEmptyTips, "field 'tvEmptyTips'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        LightPresetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a repeated unbind fail at the null check
        // above.
        this.target = null;

        target.llNoData = null;
        target.tvEmptyTips = null;
        target.recyclerView = null;
        target.smartRefresh = null;

    }
}
