// Generated code from Butter Knife. Do not modify!
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ConsoleActivity's views and click handlers and releases them in unbind; the target field
 * is non-null exactly while the bindings are live.
 */
public class ConsoleActivity_ViewBinding implements Unbinder {
  private ConsoleActivity target;

  /**
   * view7f0a07ad and view7f0a07b0 keep the two clickable views so that unbind can remove their
   * listeners after the target's own fields are cleared.
   */
  private View view7f0a07ad;

  private View view7f0a07b0;

  @UiThread
  public ConsoleActivity_ViewBinding(ConsoleActivity target) {
    // Without a source view, binding searches the activity window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsoleActivity_ViewBinding(final ConsoleActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has a different type, so a
    // layout missing any of these views fails here rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlLight, "field 'rlLight' and method 'onClick'");
    target.rlLight = Utils.castView(view, R.id.rlLight, "field 'rlLight'", RelativeLayout.class);
    view7f0a07ad = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and both rlLight and rlColor route to
    // the same onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tvLight, "field 'tvLight'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlColor, "field 'rlColor' and method 'onClick'");
    target.rlColor = Utils.castView(view, R.id.rlColor, "field 'rlColor'", RelativeLayout.class);
    view7f0a07b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsoleActivity target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.rlLight = null;
    target.tvLight = null;
    target.tvColor = null;
    target.rlColor = null;
    target.llTab = null;
    target.fl = null;

    // Listeners are detached before the stored views are dropped, so the views no longer hold an
    // anonymous listener that references the activity.
    view7f0a07ad.setOnClickListener(null);
    view7f0a07ad = null;
    view7f0a07b0.setOnClickListener(null);
    view7f0a07b0 = null;
  }
}
