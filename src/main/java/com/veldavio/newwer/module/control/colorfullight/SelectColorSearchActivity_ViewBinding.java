/*
 * Attaches the views of SelectColorSearchActivity's layout to its fields, with the window's decor
 * view as the default search root. tvCancel is the only clickable view; its clicks go to the
 * activity's onClick through a debouncing listener. unbind nulls the four fields and removes that
 * listener, and may run only once.
 */
package com.veldavio.newwer.module.control.colorfullight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;

public class SelectColorSearchActivity_ViewBinding implements Unbinder {
  private SelectColorSearchActivity target;

  private View tvCancelView;

  public SelectColorSearchActivity_ViewBinding(SelectColorSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectColorSearchActivity_ViewBinding(final SelectColorSearchActivity target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.mImg, "field 'mImg'", ImageView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    // tvCancel is kept separately so unbind can detach its listener after the activity's field has
    // been nulled.
    View view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectColorSearchActivity target = this.target;
    // unbind clears the target before nulling the fields, so a second call throws here instead of
    // working on released state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.edSearch = null;
    target.tvCancel = null;
    target.recyclerView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
