// Generated code from Butter Knife. Do not modify!
package com.veldavio.newwer.module.scene.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.veldavio.newwer.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ColorFragment's layout views into its fields and routes taps on tvSave to onClick; unbind
 * undoes both and works once per instance.
 */
public class ColorFragment_ViewBinding implements Unbinder {
  private ColorFragment target;

  /**
   * Holds the save view so unbind can still detach its listener after the fragment's tvSave field
   * is cleared.
   */
  private View view7f0a0841;

  /**
   * Must run on the main thread once source holds the inflated layout; a missing id or a view of
   * another class throws IllegalStateException, with the quoted field description in the message.
   */
  @UiThread
  public ColorFragment_ViewBinding(final ColorFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view7f0a0841 = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind clears
    // it; the debouncing base lets a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mImgLightControl = Utils.findRequiredViewAsType(source, R.id.mImgLightControl, "field 'mImgLightControl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorFragment target = this.target;
    // The first call nulls this.target, so any second call fails here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.seekBar = null;
    target.llItem = null;
    target.checkbox = null;
    target.tvProgress = null;
    target.tvSave = null;
    target.mImgLightControl = null;

    // Removing the listener drops the view's reference to the captured fragment.
    view7f0a0841.setOnClickListener(null);
    view7f0a0841 = null;
  }
}
