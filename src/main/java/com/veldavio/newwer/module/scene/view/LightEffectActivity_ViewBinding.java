/*
 * Connects LightEffectActivity to its layout. The constructor finds the title bar, its container,
 * the list and the empty-data layout by id and stores them in the activity's fields, and unbind
 * nulls the same four fields. Butter Knife's findRequiredViewAsType throws if an id is missing or
 * the view has another type.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class LightEffectActivity_ViewBinding implements Unbinder {
  private LightEffectActivity target;

  public LightEffectActivity_ViewBinding(LightEffectActivity target) {
    // Without a source view, lookups start from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LightEffectActivity_ViewBinding(LightEffectActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LightEffectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.llNoData = null;
  }
}
