/*
 * Connects CreateInviteActivity's view fields to the views in its window. The one-argument
 * constructor uses the window's decor view as the search root; the two-argument constructor looks
 * up each id and assigns the typed view. unbind clears those fields and the stored activity.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.CustomEditText;
import com.veldavio.newwer.widget.TitleBarView;

public class CreateInviteActivity_ViewBinding implements Unbinder {
  private CreateInviteActivity target;

  public CreateInviteActivity_ViewBinding(CreateInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateInviteActivity_ViewBinding(CreateInviteActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing under source or the
    // view has another type, so the layout and these fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvEdTips = Utils.findRequiredViewAsType(source, R.id.tvEdTips, "field 'tvEdTips'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", CustomEditText.class);
    target.mImgRefresh = Utils.findRequiredViewAsType(source, R.id.mImgRefresh, "field 'mImgRefresh'", ImageView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateInviteActivity target = this.target;
    // Because target is nulled just below, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.tvName = null;
    target.tvEdTips = null;
    target.edContent = null;
    target.mImgRefresh = null;
    target.tvOk = null;
  }
}
