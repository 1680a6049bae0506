/*
 * Connects CustomerActivity's view fields to views looked up by id and routes clicks on two text
 * views to the activity's onClick, then undoes both on unbind. The constructor fills the activity
 * fields in one pass and keeps its own references to the two clickable views, so unbind can later
 * remove their listeners. unbind is meant to run once after construction, and a second call
 * throws.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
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

public class CustomerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null means the bindings are already cleared.
   */
  private CustomerActivity target;

  /**
   * A separate reference from target.tvQuest, because unbind nulls the activity field before it
   * removes this view's listener.
   */
  private View tvQuestClickView;

  private View tvStartClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public CustomerActivity_ViewBinding(CustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    // Fetched as a plain View because the one object both fills tvQuest, after castView checks
    // that it is a TextView, and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tvQuest, "field 'tvQuest' and method 'onClick'");
    target.tvQuest = Utils.castView(view, R.id.tvQuest, "field 'tvQuest'", TextView.class);
    tvQuestClickView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, so onClick
    // sees at most one of a quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    tvStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerActivity target = this.target;
    // A repeated unbind is rejected, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.tvQuest = null;
    target.llNoData = null;
    target.tvStart = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    tvQuestClickView.setOnClickListener(null);
    tvQuestClickView = null;
    tvStartClickView.setOnClickListener(null);
    tvStartClickView = null;
  }
}
