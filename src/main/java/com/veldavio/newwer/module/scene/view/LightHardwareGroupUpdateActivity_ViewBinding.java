/*
 * Fills LightHardwareGroupUpdateActivity's eight view fields from its layout and clears them on
 * unbind. Each lookup searches under the source view, which defaults to the window's decor view,
 * and throws if the id is absent or the view has another type. Unbind works only once, and then
 * drops its own reference to the activity.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class LightHardwareGroupUpdateActivity_ViewBinding implements Unbinder {
  private LightHardwareGroupUpdateActivity target;

  public LightHardwareGroupUpdateActivity_ViewBinding(LightHardwareGroupUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LightHardwareGroupUpdateActivity_ViewBinding(LightHardwareGroupUpdateActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // tvTitle's id comes from the base module's R class, not this module's, so the layout must use
    // that shared id.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.veldavio.base.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.rvDeviceList, "field 'rvDeviceList'", RecyclerView.class);
    target.llLastVersion = Utils.findRequiredViewAsType(source, R.id.llLastVersion, "field 'llLastVersion'", LinearLayout.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LightHardwareGroupUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check instead of touching the
    // activity again.
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvUpdate = null;
    target.rvDeviceList = null;
    target.llLastVersion = null;
    target.llButton = null;
  }
}
