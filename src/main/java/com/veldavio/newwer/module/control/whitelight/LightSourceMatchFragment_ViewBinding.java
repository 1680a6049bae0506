/*
 * Binds the white-light source match fragment's views from its layout into the fragment's fields.
 * These include a camera preview container, CCT labels, three RangeSeekBar sliders and six click
 * targets that all call the fragment's onClick(View). The constructor performs every lookup and
 * class check up front. unbind clears the fields and the listeners in one pass, and only once.
 */
package com.veldavio.newwer.module.control.whitelight;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.veldavio.base.widget.round.RoundTextView;
import com.veldavio.newwer.R;

/**
 * RangeSeekBar comes from the com.jaygoo library, and RoundTextView comes from the shared base
 * module. The class checks below fail if the layout uses any other types for those ids.
 */
public class LightSourceMatchFragment_ViewBinding implements Unbinder {
  private LightSourceMatchFragment target;

  private View tvMatchClickView;

  private View vSmallMaskClickView;

  private View vBigMaskClickView;

  private View ivSwitchClickView;

  private View tvFavouriteClickView;

  private View tvEffectLibClickView;

  /**
   * Lookups run in a fixed order against source. The first absent or mistyped view throws
   * IllegalStateException, so only the views before it end up bound.
   */
  public LightSourceMatchFragment_ViewBinding(final LightSourceMatchFragment target,
      View source) {
    this.target = target;

    View view;
    // Bound as an untyped View with no listener, so it takes any view class and never reaches
    // onClick.
    target.vPickColor = Utils.findRequiredView(source, R.id.vPickColor, "field 'vPickColor'");
    view = Utils.findRequiredView(source, R.id.tvMatch, "field 'tvMatch' and method 'onClick'");
    target.tvMatch = Utils.castView(view, R.id.tvMatch, "field 'tvMatch'", TextView.class);
    tvMatchClickView = view;
    // The debouncing listener drops a click that lands before clicks are re-enabled on the main
    // thread, so a quick double tap on tvMatch calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cameraPreview must be a FrameLayout in the layout. Any other container type makes the cast
    // fail at bind time.
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'cameraPreview'", FrameLayout.class);
    target.tvCCT = Utils.findRequiredViewAsType(source, R.id.tvCCT, "field 'tvCCT'", RoundTextView.class);
    target.tvBigCCT = Utils.findRequiredViewAsType(source, R.id.tvBigCCT, "field 'tvBigCCT'", RoundTextView.class);
    target.rsbBrightness = Utils.findRequiredViewAsType(source, R.id.rsbBrightness, "field 'rsbBrightness'", RangeSeekBar.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tvBrightness, "field 'tvBrightness'", TextView.class);
    target.rsbColorTemperature = Utils.findRequiredViewAsType(source, R.id.rsbColorTemperature, "field 'rsbColorTemperature'", RangeSeekBar.class);
    target.tvHue1 = Utils.findRequiredViewAsType(source, R.id.tvHue1, "field 'tvHue1'", TextView.class);
    target.rsbGM = Utils.findRequiredViewAsType(source, R.id.rsbGM, "field 'rsbGM'", RangeSeekBar.class);
    target.tvGM = Utils.findRequiredViewAsType(source, R.id.tvGM, "field 'tvGM'", TextView.class);
    // Both masks are plain Views wired to onClick, so the handler sees them as distinct ids
    // without needing a cast.
    view = Utils.findRequiredView(source, R.id.vSmallMask, "field 'vSmallMask' and method 'onClick'");
    target.vSmallMask = view;
    vSmallMaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vBigMask, "field 'vBigMask' and method 'onClick'");
    target.vBigMask = view;
    vBigMaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the layout id and the field are both ivSwitch, unlike the library fragment in the same
    // package, which uses iv_Switch.
    view = Utils.findRequiredView(source, R.id.ivSwitch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    ivSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  /**
   * Reads target into a local variable and clears the field first, which marks the binding as
   * spent. A repeat call hits the IllegalStateException check.
   */
  @Override
  public void unbind() {
    LightSourceMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPickColor = null;
    target.tvMatch = null;
    target.cameraPreview = null;
    target.tvCCT = null;
    target.tvBigCCT = null;
    target.rsbBrightness = null;
    target.tvBrightness = null;
    target.rsbColorTemperature = null;
    target.tvHue1 = null;
    target.rsbGM = null;
    target.tvGM = null;
    target.vSmallMask = null;
    target.vBigMask = null;
    target.ivSwitch = null;
    target.tvFavourite = null;
    target.tvEffectLib = null;

    // Detaches all six listeners and drops the saved views, so none of them keeps the fragment
    // reachable through its captured target.
    tvMatchClickView.setOnClickListener(null);
    tvMatchClickView = null;
    vSmallMaskClickView.setOnClickListener(null);
    vSmallMaskClickView = null;
    vBigMaskClickView.setOnClickListener(null);
    vBigMaskClickView = null;
    ivSwitchClickView.setOnClickListener(null);
    ivSwitchClickView = null;
    tvFavouriteClickView.setOnClickListener(null);
    tvFavouriteClickView = null;
    tvEffectLibClickView.setOnClickListener(null);
    tvEffectLibClickView = null;
  }
}
