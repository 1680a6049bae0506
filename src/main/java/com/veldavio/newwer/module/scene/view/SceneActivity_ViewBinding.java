// Generated code from Butter Knife. Do not modify!
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.navigation.NavigationView;
import com.veldavio.newwer.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills twelve view fields of a SceneActivity by id and clears them in unbind. No click handlers
 * are set, so unbind only nulls fields.
 */
public class SceneActivity_ViewBinding implements Unbinder {
  private SceneActivity target;

  @UiThread
  public SceneActivity_ViewBinding(SceneActivity target) {
    // Looks the views up in the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneActivity_ViewBinding(SceneActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, and the quoted text
    // names the field in the error. toolbar is bound as a RelativeLayout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvMyScene = Utils.findRequiredViewAsType(source, R.id.tvMyScene, "field 'tvMyScene'", TextView.class);
    target.tvSharedScene = Utils.findRequiredViewAsType(source, R.id.tvSharedScene, "field 'tvSharedScene'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    target.tvTipsLeft = Utils.findRequiredViewAsType(source, R.id.tvTipsLeft, "field 'tvTipsLeft'", TextView.class);
    target.tvTipsRight = Utils.findRequiredViewAsType(source, R.id.tvTipsRight, "field 'tvTipsRight'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    // The field navigationView takes the view with id navigation_view.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rlGroup, "field 'rlGroup'", RelativeLayout.class);
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rlMenu, "field 'rlMenu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneActivity target = this.target;
    // target doubles as the bound flag; it is null after the first unbind, so any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvMyScene = null;
    target.tvSharedScene = null;
    target.llTab = null;
    target.tvTipsLeft = null;
    target.tvTipsRight = null;
    target.rlContent = null;
    target.dl = null;
    target.navigationView = null;
    target.fl = null;
    target.rlGroup = null;
    target.rlMenu = null;
  }
}
