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
 * Binds eight views to CustomerDetailActivity's fields, including two RecyclerViews (rvImg and
 * rvComment) and the share EditText, and releases them in unbind().
 */
public class CustomerDetailActivity_ViewBinding implements Unbinder {
  private CustomerDetailActivity target;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    // Uses the window's decor view as search root, so lookups cover every view the Activity has
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field text when the id is absent from
    // source or the view has another type. Fields are set one by one, so a failure leaves the
    // earlier ones already assigned.
    target.edShare = Utils.findRequiredViewAsType(source, R.id.edShare, "field 'edShare'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so a repeated unbind() throws; afterwards
    // the Activity holds no view references from this binding.
    this.target = null;

    target.edShare = null;
    target.title = null;
    target.titleBar = null;
    target.tvSend = null;
    target.rvImg = null;
    target.tvContent = null;
    target.tvTime = null;
    target.rvComment = null;
  }
}
