/*
 * Connects MatrixFragment's autoGridVi field to the AutoGridView in the inflated layout and clears
 * that field again on unbind.
 */
package com.veldavio.newwer.module.scene.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.autogridview.AutoGridView;

public class MatrixFragment_ViewBinding implements Unbinder {
  private MatrixFragment target;

  public MatrixFragment_ViewBinding(MatrixFragment target, View source) {
    this.target = target;

    target.autoGridVi = Utils.findRequiredViewAsType(source, R.id.autoGridVi, "field 'autoGridVi'", AutoGridView.class);
  }

  @Override
  public void unbind() {
    MatrixFragment target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoGridVi = null;
  }
}
