/*
 * Binds the seven views of ManagerMemberActivity by id onto the activity's fields through
 * ButterKnife, and clears those fields again on unbind. Every lookup is required, so construction
 * fails when the layout lacks an id or holds a different view type.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class ManagerMemberActivity_ViewBinding implements Unbinder {
  private ManagerMemberActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public ManagerMemberActivity_ViewBinding(ManagerMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws when the view is absent or not of the given class; the
   * quoted field name only feeds that error message.
   */
  public ManagerMemberActivity_ViewBinding(ManagerMemberActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.rvScene = Utils.findRequiredViewAsType(source, R.id.rvScene, "field 'rvScene'", RecyclerView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rvMember, "field 'rvMember'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.memberTips = Utils.findRequiredViewAsType(source, R.id.memberTips, "field 'memberTips'", TextView.class);
    target.rlRemove = Utils.findRequiredViewAsType(source, R.id.rlRemove, "field 'rlRemove'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so a second unbind is detected and
    // throws instead of running again.
    ManagerMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.rvScene = null;
    target.rvMember = null;
    target.tips = null;
    target.memberTips = null;
    target.rlRemove = null;
  }
}
