/*
 * Looks up LightHardwareUpdateActivity's twelve views by id and stores them in the activity's
 * fields: the title bar, text views for tips, update content and version notes, and the content
 * and version layouts. Unbind nulls them all. Lookups start under the given source view or the
 * window's decor view, and a missing or wrongly typed view makes findRequiredViewAsType throw.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class LightHardwareUpdateActivity_ViewBinding implements Unbinder {
  private LightHardwareUpdateActivity target;

  public LightHardwareUpdateActivity_ViewBinding(LightHardwareUpdateActivity target) {
    // The decor view holds the whole window, so this form can be used only after the activity's
    // content view exists.
    this(target, target.getWindow().getDecorView());
  }

  public LightHardwareUpdateActivity_ViewBinding(LightHardwareUpdateActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // tvTitle is resolved through com.veldavio.base.R rather than this module's R, so the id
    // belongs to the base module.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.veldavio.base.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tvUpdateContent, "field 'tvUpdateContent'", TextView.class);
    target.tvUpdateDes = Utils.findRequiredViewAsType(source, R.id.tvUpdateDes, "field 'tvUpdateDes'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llLastVersion = Utils.findRequiredViewAsType(source, R.id.llLastVersion, "field 'llLastVersion'", LinearLayout.class);
    target.llCurrentVersion = Utils.findRequiredViewAsType(source, R.id.llCurrentVersion, "field 'llCurrentVersion'", LinearLayout.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    target.tvVersionTips = Utils.findRequiredViewAsType(source, R.id.tvVersionTips, "field 'tvVersionTips'", TextView.class);
    target.tvVersionUpdateTips = Utils.findRequiredViewAsType(source, R.id.tvVersionUpdateTips, "field 'tvVersionUpdateTips'", TextView.class);
  }

  @Override
  public void unbind() {
    LightHardwareUpdateActivity target = this.target;
    // A null target means unbind already ran; the exception stops the fields from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the two lists must be edited together.
    target.title = null;
    target.titleBar = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.tvUpdateContent = null;
    target.tvUpdateDes = null;
    target.llContent = null;
    target.llLastVersion = null;
    target.llCurrentVersion = null;
    target.tvUpdate = null;
    target.tvVersionTips = null;
    target.tvVersionUpdateTips = null;
  }
}
