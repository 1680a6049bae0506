/*
 * Binds StoreHouseFragment's llNoData and recyclerView fields to views found by id in source.
 * unbind nulls both fields and the stored target, and calling it a second time throws
 * IllegalStateException.
 */
package com.veldavio.newwer.module.menu.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;

public class StoreHouseFragment_ViewBinding implements Unbinder {
    private StoreHouseFragment target;

    public StoreHouseFragment_ViewBinding(StoreHouseFragment target, View source) {
        this.target = target;

        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        StoreHouseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind fail at the null check above.
        this.target = null;

        target.llNoData = null;
        target.recyclerView = null;

    }
}
