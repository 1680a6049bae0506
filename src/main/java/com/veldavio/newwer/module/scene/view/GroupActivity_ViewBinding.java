/*
 * Connects GroupActivity's view fields to its window's views and routes clicks on six of them to
 * its single onClick(View). Each clickable view is looked up untyped, cast for its field, and
 * given a debouncing listener that forwards to onClick. The untyped views are also kept in this
 * object's own fields, because unbind nulls the activity's fields first and still needs to detach
 * each listener afterwards. After one unbind, the object cannot be used again.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class GroupActivity_ViewBinding implements Unbinder {
  private GroupActivity target;

  /**
   * Kept apart from the activity's fields, one per clickable view, so unbind can still reach the
   * views after it has nulled those fields.
   */
  private View llAddClickView;

  private View mImgMoreClickView;

  private View llCreateGroupClickView;

  private View llAddGroupClickView;

  private View rlAddGroupClickView;

  private View tvGetGroupCodeClickView;

  public GroupActivity_ViewBinding(GroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it holds the untyped result long enough to cast it,
    // store it and attach the listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rvMember, "field 'rvMember'", RecyclerView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rvGroup, "field 'rvGroup'", RecyclerView.class);
    // The lookup returns a plain View, because the listener goes on the untyped view while
    // castView supplies the typed field. The description names both the field and onClick, so a
    // failure reports both uses.
    view = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'onClick'");
    target.llAdd = Utils.castView(view, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    llAddClickView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the six clickable views calls this same onClick, with the clicked view as
        // its argument.
        target.onClick(p0);
      }
    });
    target.llGetGroupCode = Utils.findRequiredViewAsType(source, R.id.llGetGroupCode, "field 'llGetGroupCode'", LinearLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.tvGroupCode = Utils.findRequiredViewAsType(source, R.id.tvGroupCode, "field 'tvGroupCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mImgMore, "field 'mImgMore' and method 'onClick'");
    target.mImgMore = Utils.castView(view, R.id.mImgMore, "field 'mImgMore'", ImageView.class);
    mImgMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCreatedGroup = Utils.findRequiredViewAsType(source, R.id.llCreatedGroup, "field 'llCreatedGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llCreateGroup, "field 'llCreateGroup' and method 'onClick'");
    target.llCreateGroup = Utils.castView(view, R.id.llCreateGroup, "field 'llCreateGroup'", LinearLayout.class);
    llCreateGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddGroup, "field 'llAddGroup' and method 'onClick'");
    target.llAddGroup = Utils.castView(view, R.id.llAddGroup, "field 'llAddGroup'", LinearLayout.class);
    llAddGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddGroup, "field 'rlAddGroup' and method 'onClick'");
    target.rlAddGroup = Utils.castView(view, R.id.rlAddGroup, "field 'rlAddGroup'", RelativeLayout.class);
    rlAddGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetGroupCode, "field 'tvGetGroupCode' and method 'onClick'");
    target.tvGetGroupCode = Utils.castView(view, R.id.tvGetGroupCode, "field 'tvGetGroupCode'", TextView.class);
    tvGetGroupCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two fields, like the others without a click handler, are only looked up and assigned.
    target.inviteRecycler = Utils.findRequiredViewAsType(source, R.id.inviteRecycler, "field 'inviteRecycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupActivity target = this.target;
    // Because target is nulled just below, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.rvMember = null;
    target.rvGroup = null;
    target.llAdd = null;
    target.llGetGroupCode = null;
    target.tvGroupName = null;
    target.tvGroupCode = null;
    target.mImgMore = null;
    target.llCreatedGroup = null;
    target.llCreateGroup = null;
    target.llAddGroup = null;
    target.rlAddGroup = null;
    target.tvGetGroupCode = null;
    target.inviteRecycler = null;
    target.smartRefresh = null;

    // Removing each listener drops the anonymous listener that captured the final target, so the
    // views no longer reach the activity. The stored views are then nulled.
    llAddClickView.setOnClickListener(null);
    llAddClickView = null;
    mImgMoreClickView.setOnClickListener(null);
    mImgMoreClickView = null;
    llCreateGroupClickView.setOnClickListener(null);
    llCreateGroupClickView = null;
    llAddGroupClickView.setOnClickListener(null);
    llAddGroupClickView = null;
    rlAddGroupClickView.setOnClickListener(null);
    rlAddGroupClickView = null;
    tvGetGroupCodeClickView.setOnClickListener(null);
    tvGetGroupCodeClickView = null;
  }
}
