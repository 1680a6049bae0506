// Generated code from Butter Knife. Do not modify!
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of HelpDetailActivity: the title widget and title bar, two TextViews (tvTitle
 * and tvContent), and a WebView in web.
 */
public class HelpDetailActivity_ViewBinding implements Unbinder {
  private HelpDetailActivity target;

  @UiThread
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    // Uses the decor view as root, so lookups span the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Here tvContent is a TextView, while ContentActivity binds a field of the same name as a
    // WebView; each Activity's field type must match its own binding.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields, so a repeated unbind() call throws instead of nulling
    // the fields twice.
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.web = null;
  }
}
