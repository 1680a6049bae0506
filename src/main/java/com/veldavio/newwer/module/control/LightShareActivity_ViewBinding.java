/*
 * Finds each of the activity's views by id, casts it and stores it in the matching field, and
 * routes clicks on tvCommit, gvtemImagev and showDelete to LightShareActivity.onClick. unbind
 * clears those fields and detaches the three listeners, and it may run only once per binding.
 */
package com.veldavio.newwer.module.control;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class LightShareActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how a second unbind is detected.
   */
  private LightShareActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0902e7;

  private View view7f09007a;

  private View view7f090101;

  public LightShareActivity_ViewBinding(LightShareActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LightShareActivity_ViewBinding(final LightShareActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has another type, so a layout that
    // lacks any of these views fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.edDesc, "field 'edDesc'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view7f0902e7 = view;
    // Each tap passes through a debouncing listener to the single onClick, which tells the three
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tvTipsTitle, "field 'tvTipsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gvtemImagev, "field 'gvtemImagev' and method 'onClick'");
    target.gvtemImagev = Utils.castView(view, R.id.gvtemImagev, "field 'gvtemImagev'", ImageView.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgPlay = Utils.findRequiredViewAsType(source, R.id.mImgPlay, "field 'mImgPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.showDelete, "field 'showDelete' and method 'onClick'");
    target.showDelete = Utils.castView(view, R.id.showDelete, "field 'showDelete'", FrameLayout.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LightShareActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.edName = null;
    target.edDesc = null;
    target.recyclerView = null;
    target.tvCommit = null;
    target.tvTips = null;
    target.tvTipsTitle = null;
    target.gvtemImagev = null;
    target.mImgPlay = null;
    target.showDelete = null;
    target.rlVideo = null;

    // Removing the listeners drops the references to the activity held by the click handlers.
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
  }
}
