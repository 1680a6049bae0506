/*
 * Connects LightEffectsFragment's four view fields to views in an inflated layout, and later
 * clears them. The constructor looks up each id in source and casts it to the field's type. unbind
 * nulls the stored target and every field; a second unbind throws because the target is already
 * null.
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

public class LightEffectsFragment_ViewBinding implements Unbinder {
    private LightEffectsFragment target;

    public LightEffectsFragment_ViewBinding(LightEffectsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception that names the field when the id is missing
        // from the layout, so binding never quietly leaves a field null.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tvEmptyTips, "field 'tvEmptyTips'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        LightEffectsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes a repeated unbind fail at the null
        // check above.
        this.target = null;

        target.llNoData = null;
        target.tvEmptyTips = null;
        target.recyclerView = null;
       target.smartRefresh = null;

    }
}
