/*
 * Attaches AddGroupActivity's annotated view fields to views found under a source view and sends
 * clicks on tvReSearch to the activity's onClick. The one-argument constructor uses the activity
 * window's decor view as that source. unbind undoes this: it nulls every field and removes the
 * listener, and it can run only once per binding.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class AddGroupActivity_ViewBinding implements Unbinder {
  private AddGroupActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the view it was set on.
   */
  private View view7f090305;

  public AddGroupActivity_ViewBinding(AddGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGroupActivity_ViewBinding(final AddGroupActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing or the view has a
    // different type, so layout changes show up when the binding is built.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // This id comes from the base module's resources rather than this app's.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.veldavio.base.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvReSearch, "field 'tvReSearch' and method 'onClick'");
    target.tvReSearch = Utils.castView(view, R.id.tvReSearch, "field 'tvReSearch'", TextView.class);
    view7f090305 = view;
    // The debouncing listener drops rapid repeat taps before passing the click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddGroupActivity target = this.target;
    // A second unbind call fails here because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvReSearch = null;
    target.smartRefresh = null;

    view7f090305.setOnClickListener(null);
    view7f090305 = null;
  }
}
