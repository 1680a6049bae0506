/*
 * Fills the six view fields of MySceneFragment from the inflated layout by id and type, then sets
 * them back to null on unbind so the fragment keeps no views after its layout is gone.
 */
package com.veldavio.newwer.module.scene.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;

public class MySceneFragment_ViewBinding implements Unbinder {
  private MySceneFragment target;

  public MySceneFragment_ViewBinding(MySceneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or the
    // view has a different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // llAdd is bound as a RelativeLayout, so the layout has to declare that type for this id.
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", RelativeLayout.class);
    target.mImgMore = Utils.findRequiredViewAsType(source, R.id.mImgMore, "field 'mImgMore'", ImageView.class);
    target.demoDeviceRecycler = Utils.findRequiredViewAsType(source, R.id.demoDeviceRecycler, "field 'demoDeviceRecycler'", RecyclerView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.mImgAdd, "field 'mImgAdd'", ImageView.class);
    target.llDemo = Utils.findRequiredViewAsType(source, R.id.llDemo, "field 'llDemo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MySceneFragment target = this.target;
    // Since target is set to null after the first call, unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.llAdd = null;
    target.mImgMore = null;
    target.demoDeviceRecycler = null;
    target.mImgAdd = null;
    target.llDemo = null;
  }
}
