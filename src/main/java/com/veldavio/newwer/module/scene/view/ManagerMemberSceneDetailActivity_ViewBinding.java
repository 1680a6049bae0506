/*
 * Binds the fourteen views of ManagerMemberSceneDetailActivity by id and wires four of them, the
 * delete, select-all, confirm and cancel buttons, to the activity's single onClick handler. Those
 * four views are also kept in this object so unbind can detach their listeners after nulling the
 * activity's view fields. Every lookup is required, and calling unbind a second time throws.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;
import com.viewpagerindicator.CirclePageIndicator;

public class ManagerMemberSceneDetailActivity_ViewBinding implements Unbinder {
  private ManagerMemberSceneDetailActivity target;

  /**
   * Held only so unbind can remove the click listener set on each view.
   */
  private View tvDeleteClickView;
  private View tvAllSelectClickView;
  private View tvDeleteSureClickView;
  private View tvCancelClickView;

  public ManagerMemberSceneDetailActivity_ViewBinding(ManagerMemberSceneDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerMemberSceneDetailActivity_ViewBinding(final ManagerMemberSceneDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CirclePageIndicator.class);
    // One lookup serves both the field and the click wiring; the message names the field and the
    // method so a missing id reports both.
    View view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one, then passes the
    // view on to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllSelect, "field 'tvAllSelect' and method 'onClick'");
    target.tvAllSelect = Utils.castView(view, R.id.tvAllSelect, "field 'tvAllSelect'", TextView.class);
    tvAllSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This id comes from the base module's resource class rather than this app's.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.veldavio.base.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDeleteSure, "field 'tvDeleteSure' and method 'onClick'");
    target.tvDeleteSure = Utils.castView(view, R.id.tvDeleteSure, "field 'tvDeleteSure'", TextView.class);
    tvDeleteSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.llNoPreset = Utils.findRequiredViewAsType(source, R.id.llNoPreset, "field 'llNoPreset'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagerMemberSceneDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.viewPager = null;
    target.circleIndicator = null;
    target.tvDelete = null;
    target.tvAllSelect = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.rlDelete = null;
    target.tvDeleteSure = null;
    target.tvCancel = null;
    target.llContainer = null;
    target.tv = null;
    target.llNoPreset = null;

    // Detaching matters because each listener captures the activity; while the views stay alive
    // they would otherwise keep calling into it after unbind.
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    tvAllSelectClickView.setOnClickListener(null);
    tvAllSelectClickView = null;
    tvDeleteSureClickView.setOnClickListener(null);
    tvDeleteSureClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
  }
}
