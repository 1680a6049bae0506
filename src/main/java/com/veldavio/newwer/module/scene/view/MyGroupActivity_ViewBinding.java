/*
 * Binds MyGroupActivity's annotated fields to views in its layout and routes clicks on the four
 * action rows to its single onClick method. The constructor looks up each view by id, assigns the
 * matching activity field, and keeps the four clickable views so unbind can detach their listeners
 * and null every reference.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class MyGroupActivity_ViewBinding implements Unbinder {
  private MyGroupActivity target;

  private View rlConsoleView;
  private View rlReNameView;
  private View rlManageDeviceView;
  private View rlDeleteView;

  public MyGroupActivity_ViewBinding(MyGroupActivity target) {
    // With no source view given, lookups run against the activity window's decor view, which holds
    // the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupActivity_ViewBinding(final MyGroupActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type; the description
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlConsole, "field 'rlConsole' and method 'onClick'");
    target.rlConsole = Utils.castView(view, R.id.rlConsole, "field 'rlConsole'", RelativeLayout.class);
    rlConsoleView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlReName, "field 'rlReName' and method 'onClick'");
    target.rlReName = Utils.castView(view, R.id.rlReName, "field 'rlReName'", RelativeLayout.class);
    rlReNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlManageDevice, "field 'rlManageDevice' and method 'onClick'");
    target.rlManageDevice = Utils.castView(view, R.id.rlManageDevice, "field 'rlManageDevice'", RelativeLayout.class);
    rlManageDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete' and method 'onClick'");
    target.rlDelete = Utils.castView(view, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGroupActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.rlConsole = null;
    target.rlReName = null;
    target.rlManageDevice = null;
    target.rlDelete = null;

    // Clearing the listeners stops the views from holding the activity through their click
    // handlers after unbind.
    rlConsoleView.setOnClickListener(null);
    rlConsoleView = null;
    rlReNameView.setOnClickListener(null);
    rlReNameView = null;
    rlManageDeviceView.setOnClickListener(null);
    rlManageDeviceView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
  }
}
