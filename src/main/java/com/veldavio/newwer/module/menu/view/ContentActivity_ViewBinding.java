// Generated code from Butter Knife. Do not modify!
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Links four views of ContentActivity's layout to its fields and clears them later through the
 * Unbinder contract. The field named tvContent is bound as a WebView here, so the Activity must
 * declare it with that type or a supertype.
 */
public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  @UiThread
  public ContentActivity_ViewBinding(ContentActivity target) {
    // Searches the whole window by using the decor view as root, so the ids may sit anywhere in
    // the Activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentActivity_ViewBinding(ContentActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.linWeb = Utils.findRequiredViewAsType(source, R.id.lin_web, "field 'linWeb'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentActivity target = this.target;
    // Clearing target before the fields makes a second unbind() fail here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.linWeb = null;
    target.tvContent = null;
  }
}
