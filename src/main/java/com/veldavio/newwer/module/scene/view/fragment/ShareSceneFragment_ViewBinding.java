/*
 * Butter Knife binding for ShareSceneFragment: the constructor finds each bound view id in the
 * inflated layout and assigns it to the fragment's matching field, and unbind sets those fields
 * back to null.
 */
package com.veldavio.newwer.module.scene.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldavio.newwer.R;

public class ShareSceneFragment_ViewBinding implements Unbinder {
    private ShareSceneFragment target;

    @UiThread
    public ShareSceneFragment_ViewBinding(ShareSceneFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the expected class,
        // and the error message names the field.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", RelativeLayout.class);
        target.mImgMore = Utils.findRequiredViewAsType(source, R.id.mImgMore, "field 'mImgMore'", ImageView.class);
        target.demoDeviceRecycler = Utils.findRequiredViewAsType(source, R.id.demoDeviceRecycler, "field 'demoDeviceRecycler'", RecyclerView.class);
        target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.mImgAdd, "field 'mImgAdd'", ImageView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.llDemo = Utils.findRequiredViewAsType(source, R.id.llDemo, "field 'llDemo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target on the first call makes a second unbind throw IllegalStateException;
        // nulling the fields lets the fragment drop its references to the views.
        ShareSceneFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerview = null;
        target.llAdd = null;
        target.mImgMore = null;
        target.demoDeviceRecycler = null;
        target.mImgAdd = null;
        target.smartRefresh = null;
        target.llDemo = null;
    }
}
