// Generated code from Butter Knife. Do not modify!
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SetLanguageActivity's title widget, title bar and a RecyclerView, and clears the three
 * fields in unbind().
 */
public class SetLanguageActivity_ViewBinding implements Unbinder {
  private SetLanguageActivity target;

  @UiThread
  public SetLanguageActivity_ViewBinding(SetLanguageActivity target) {
    // Uses the decor view as root, so ids are found anywhere in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLanguageActivity_ViewBinding(SetLanguageActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // The field recyclerView is bound from layout id rv, not from an id with the same name, so
    // renaming the id in the layout means changing this lookup too.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() throw.
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.recyclerView = null;
  }
}
