// Generated code from Butter Knife. Do not modify!
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
 * Ties seven views of FeedBackActivity to its fields: three EditTexts (edName, edQuestion,
 * edContact), the rvImg RecyclerView, tvNum, and the two title views.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Passes the decor view, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // These are required lookups: a missing id, or a view of a different class, stops binding with
    // an exception whose message uses the quoted field text.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    target.edQuestion = Utils.findRequiredViewAsType(source, R.id.edQuestion, "field 'edQuestion'", EditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RecyclerView.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.edContact, "field 'edContact'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means unbind() works only once, and any subclass that overrides it must
    // call super because of @CallSuper.
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.edName = null;
    target.edQuestion = null;
    target.rvImg = null;
    target.edContact = null;
    target.tvNum = null;
  }
}
