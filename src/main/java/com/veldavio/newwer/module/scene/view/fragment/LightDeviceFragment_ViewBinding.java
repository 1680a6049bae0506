/*
 * Binds LightDeviceFragment's grid view by id and nulls it on unbind. findRequiredViewAsType fails
 * if the layout lacks that id. A second unbind throws because the target has already been cleared.
 */
package com.veldavio.newwer.module.scene.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.autogridview.AutoGridView;

public class LightDeviceFragment_ViewBinding implements Unbinder {
    private LightDeviceFragment target;

    public LightDeviceFragment_ViewBinding(LightDeviceFragment target, View source) {
        this.target = target;

        target.autoGridVi = Utils.findRequiredViewAsType(source, R.id.autoGridVi, "field 'autoGridVi'", AutoGridView.class);
    }

    @Override
    public void unbind() {
        LightDeviceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoGridVi = null;
    }
}
