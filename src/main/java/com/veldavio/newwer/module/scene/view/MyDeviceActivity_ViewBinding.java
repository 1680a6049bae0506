// Generated code from Butter Knife. Do not modify!
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;
import com.viewpagerindicator.CirclePageIndicator;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the fields and click handlers of a MyDeviceActivity to the views of a layout, and
 * undoes this in unbind. Each view is found by id in source. Eight of the views also forward
 * clicks to target.onClick, and each of those is kept in one of the View fields below so unbind
 * can remove its listener.
 */
public class MyDeviceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, and that is how a second unbind is detected.
   */
  private MyDeviceActivity target;

  /**
   * These eight fields each hold one clickable view. They are set once in the constructor and
   * cleared in unbind after the listener is removed.
   */
  private View view7f0a07c3;

  private View view7f0a07cc;

  private View view7f0a07c6;

  private View view7f0a07ca;

  private View view7f0a07ad;

  private View view7f0a07cf;

  private View view7f0a07d2;

  private View view7f0a07cb;

  @UiThread
  public MyDeviceActivity_ViewBinding(MyDeviceActivity target) {
    // Looks views up in the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeviceActivity_ViewBinding(final MyDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view has
    // another type. The quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'rvDevice'", RecyclerView.class);
    target.rlListTitle = Utils.findRequiredViewAsType(source, R.id.rlListTitle, "field 'rlListTitle'", RelativeLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // view is reused for each clickable view. It is found once, cast into its field, stored in its
    // View field and then given a listener.
    view = Utils.findRequiredView(source, R.id.tvCancelConnect, "field 'tvCancelConnect' and method 'onClick'");
    target.tvCancelConnect = Utils.castView(view, R.id.tvCancelConnect, "field 'tvCancelConnect'", TextView.class);
    view7f0a07c3 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling target.onClick with the
    // clicked view, so all eight views share the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConfigTips = Utils.findRequiredViewAsType(source, R.id.tvConfigTips, "field 'tvConfigTips'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvLightPercent = Utils.findRequiredViewAsType(source, R.id.tvLightPercent, "field 'tvLightPercent'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CirclePageIndicator.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.llConfig = Utils.findRequiredViewAsType(source, R.id.llConfig, "field 'llConfig'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llNoDeviceData, "field 'llNoDeviceData' and method 'onClick'");
    target.llNoDeviceData = Utils.castView(view, R.id.llNoDeviceData, "field 'llNoDeviceData'", LinearLayout.class);
    view7f0a07cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNoGroupData, "field 'llNoGroupData' and method 'onClick'");
    target.llNoGroupData = Utils.castView(view, R.id.llNoGroupData, "field 'llNoGroupData'", LinearLayout.class);
    view7f0a07c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGroupPop, "field 'tvGroupPop' and method 'onClick'");
    target.tvGroupPop = Utils.castView(view, R.id.tvGroupPop, "field 'tvGroupPop'", TextView.class);
    view7f0a07ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id rlLight goes into the field tvLight as a RelativeLayout; rlConsole below is
    // stored the same way in tvConsole.
    view = Utils.findRequiredView(source, R.id.rlLight, "field 'tvLight' and method 'onClick'");
    target.tvLight = Utils.castView(view, R.id.rlLight, "field 'tvLight'", RelativeLayout.class);
    view7f0a07ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlConsole, "field 'tvConsole' and method 'onClick'");
    target.tvConsole = Utils.castView(view, R.id.rlConsole, "field 'tvConsole'", RelativeLayout.class);
    view7f0a07cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rlDialog, "field 'rlDialog'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDissDialog, "field 'tvDissDialog' and method 'onClick'");
    target.tvDissDialog = Utils.castView(view, R.id.tvDissDialog, "field 'tvDissDialog'", TextView.class);
    view7f0a07d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rvBottom, "field 'rvBottom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onClick'");
    // tvEdit is bound as an ImageView.
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", ImageView.class);
    view7f0a07cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeviceActivity target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // Drops the activity's references to the views so they can be collected with the layout.
    target.title = null;
    target.rvDevice = null;
    target.rlListTitle = null;
    target.tvDeviceName = null;
    target.tv = null;
    target.tvCancelConnect = null;
    target.tvConfigTips = null;
    target.checkbox = null;
    target.tvLightPercent = null;
    target.viewPager = null;
    target.circleIndicator = null;
    target.llTop = null;
    target.ivLoading = null;
    target.llConfig = null;
    target.llNoDeviceData = null;
    target.llNoGroupData = null;
    target.tvTitle = null;
    target.titleBar = null;
    target.tvGroupPop = null;
    target.tvLight = null;
    target.tvConsole = null;
    target.rlDialog = null;
    target.tvDissDialog = null;
    target.rvBottom = null;
    target.tvEdit = null;
    target.llBottom = null;

    // Removing each listener also drops its hold on target, which the anonymous listener captured;
    // the View field is nulled afterwards.
    view7f0a07c3.setOnClickListener(null);
    view7f0a07c3 = null;
    view7f0a07cc.setOnClickListener(null);
    view7f0a07cc = null;
    view7f0a07c6.setOnClickListener(null);
    view7f0a07c6 = null;
    view7f0a07ca.setOnClickListener(null);
    view7f0a07ca = null;
    view7f0a07ad.setOnClickListener(null);
    view7f0a07ad = null;
    view7f0a07cf.setOnClickListener(null);
    view7f0a07cf = null;
    view7f0a07d2.setOnClickListener(null);
    view7f0a07d2 = null;
    view7f0a07cb.setOnClickListener(null);
    view7f0a07cb = null;
  }
}
