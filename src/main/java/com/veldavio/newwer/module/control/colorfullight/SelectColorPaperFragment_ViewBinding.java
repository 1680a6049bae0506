// Generated code from Butter Knife. Do not modify!
package com.veldavio.newwer.module.control.colorfullight;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.veldavio.newwer.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds only the fragment's RecyclerView and attaches no listeners, so unbind has just that one
 * field to clear.
 */
public class SelectColorPaperFragment_ViewBinding implements Unbinder {
  private SelectColorPaperFragment target;

  @UiThread
  public SelectColorPaperFragment_ViewBinding(SelectColorPaperFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if source lacks this id or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectColorPaperFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
