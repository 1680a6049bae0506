/*
 * Fills the six view fields of ScenePresetActivity by id, looking them up under a given root view
 * or, by default, the window's decor view. Butterknife's findRequiredViewAsType throws when an id
 * is missing or has the wrong type. unbind nulls every field, and it may run only once.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class ScenePresetActivity_ViewBinding implements Unbinder {
  private ScenePresetActivity target;

  /**
   * Uses the decor view as the lookup root, so the content view must already be set.
   */
  public ScenePresetActivity_ViewBinding(ScenePresetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScenePresetActivity_ViewBinding(ScenePresetActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoPreset = Utils.findRequiredViewAsType(source, R.id.llNoPreset, "field 'llNoPreset'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvConfig = Utils.findRequiredViewAsType(source, R.id.tvConfig, "field 'tvConfig'", TextView.class);
  }

  @Override
  public void unbind() {
    ScenePresetActivity target = this.target;
    // A second unbind throws because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.llNoPreset = null;
    target.smartRefresh = null;
    target.tvConfig = null;
  }
}
