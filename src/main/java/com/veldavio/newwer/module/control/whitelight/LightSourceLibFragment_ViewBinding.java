/*
 * Binds the white-light source library fragment's brightness, colour-temperature and green rows,
 * its list, and its bottom controls into the fragment's fields. It routes four clickable views to
 * the fragment's onClick(View). The constructor looks up and checks every view against the root it
 * is given. unbind nulls those fields, detaches the listeners, and rejects any second call.
 */
package com.veldavio.newwer.module.control.whitelight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.SeekBar;

public class LightSourceLibFragment_ViewBinding implements Unbinder {
  private LightSourceLibFragment target;

  /**
   * Holds the views that got listeners so unbind can detach them. The other nine bound views need
   * no such reference.
   */
  private View tvFavouriteClickView;

  private View tvEffectLibClickView;

  private View vMaskClickView;

  private View ivSwitchClickView;

  /**
   * Any missing id, or any view of the wrong class, throws IllegalStateException naming the field.
   * Bindings made before that point stay assigned.
   */
  public LightSourceLibFragment_ViewBinding(final LightSourceLibFragment target, View source) {
    this.target = target;

    View view;
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tvLight, "field 'tvLight'", TextView.class);
    target.seekBarLight = Utils.findRequiredViewAsType(source, R.id.seekBarLight, "field 'seekBarLight'", SeekBar.class);
    target.tvColorTemp = Utils.findRequiredViewAsType(source, R.id.tvColorTemp, "field 'tvColorTemp'", TextView.class);
    target.seekBarColorTemp = Utils.findRequiredViewAsType(source, R.id.seekBarColorTemp, "field 'seekBarColorTemp'", SeekBar.class);
    target.tvGreen = Utils.findRequiredViewAsType(source, R.id.tvGreen, "field 'tvGreen'", TextView.class);
    target.seekBarGreen = Utils.findRequiredViewAsType(source, R.id.seekBarGreen, "field 'seekBarGreen'", SeekBar.class);
    // The layout id is rv_Main while the field is recyclerView. Renaming either one means editing
    // this line, because the match is by id, not by name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_Main, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvFavourite, "field 'tvFavourite' and method 'onClick'");
    target.tvFavourite = Utils.castView(view, R.id.tvFavourite, "field 'tvFavourite'", TextView.class);
    tvFavouriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEffectLib, "field 'tvEffectLib' and method 'onClick'");
    target.tvEffectLib = Utils.castView(view, R.id.tvEffectLib, "field 'tvEffectLib'", TextView.class);
    tvEffectLibClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // vMask is stored as a plain View with no cast, so any view type under that id is accepted.
    view = Utils.findRequiredView(source, R.id.vMask, "field 'vMask' and method 'onClick'");
    target.vMask = view;
    vMaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same id/field mismatch as rv_Main: the layout uses iv_Switch, the field is ivSwitch, and the
    // description names the field.
    view = Utils.findRequiredView(source, R.id.iv_Switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_Switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  /**
   * Sets this.target to null before clearing anything, so a second call throws
   * IllegalStateException instead of dereferencing the already-cleared click views.
   */
  @Override
  public void unbind() {
    LightSourceLibFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLight = null;
    target.seekBarLight = null;
    target.tvColorTemp = null;
    target.seekBarColorTemp = null;
    target.tvGreen = null;
    target.seekBarGreen = null;
    target.recyclerView = null;
    target.tvFavourite = null;
    target.tvEffectLib = null;
    target.llBottom = null;
    target.vMask = null;
    target.ivSwitch = null;
    target.ll = null;

    // Removing the listeners breaks the view-to-fragment link each anonymous listener holds
    // through its captured target.
    tvFavouriteClickView.setOnClickListener(null);
    tvFavouriteClickView = null;
    tvEffectLibClickView.setOnClickListener(null);
    tvEffectLibClickView = null;
    vMaskClickView.setOnClickListener(null);
    vMaskClickView = null;
    ivSwitchClickView.setOnClickListener(null);
    ivSwitchClickView = null;
  }
}
