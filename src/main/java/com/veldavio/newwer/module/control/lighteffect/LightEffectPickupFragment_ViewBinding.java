/*
 * Binds the light-effect pickup fragment's views from an inflated layout into the fragment's
 * fields and connects 14 of them to the fragment's single onClick(View) handler. The constructor
 * does all lookups at once against the given root view. unbind later reverses this by clearing
 * every field it set and detaching every listener. The binding object and the fragment share one
 * piece of state: target is non-null exactly between construction and the first unbind. A second
 * unbind throws.
 */
package com.veldavio.newwer.module.control.lighteffect;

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
import com.veldavio.newwer.widget.SelectableTextView;

/**
 * Each instance serves one fragment object. Once unbound, it cannot be reused: target stays null
 * and any later unbind throws.
 */
public class LightEffectPickupFragment_ViewBinding implements Unbinder {
  /**
   * Null here is the marker that unbind has already run. It is checked before anything else is
   * cleared.
   */
  private LightEffectPickupFragment target;

  /**
   * Each ...ClickView field keeps the raw view that received a listener, so unbind can detach it
   * later. Views that are only bound to a field, such as llBottom or tvTips, need no such entry.
   */
  private View stvPickClickView;

  private View stvSettingClickView;

  private View tvFavouriteClickView;

  private View tvEffectLibClickView;

  private View stvBrightnessClickView;

  private View stvSpeedClickView;

  private View stvMixClickView;

  private View stvRightClickView;

  private View stvLeftClickView;

  private View stvRepeatClickView;

  private View llEffectLibClickView;

  private View llStartClickView;

  private View llStopClickView;

  private View llResetClickView;

  /**
   * source is the root searched by id. Each required lookup throws IllegalStateException if the id
   * is absent under source or the view is not of the requested class. The quoted description, such
   * as "field 'stvPick'", appears in that message to name the culprit.
   */
  public LightEffectPickupFragment_ViewBinding(final LightEffectPickupFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for every clickable lookup. Only the matching ...ClickView field
    // keeps each result past the next assignment.
    View view;
    // Clickable views are fetched untyped first. That way the same View instance can be cast into
    // the typed fragment field and also stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.stvPick, "field 'stvPick' and method 'onClick'");
    target.stvPick = Utils.castView(view, R.id.stvPick, "field 'stvPick'", SelectableTextView.class);
    stvPickClickView = view;
    // The library's debouncing listener ignores a click that arrives before clicks are re-enabled
    // on the main thread. That gate is shared by all its instances, so a near-simultaneous tap on
    // a second button here is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binding calls the same target.onClick. That method has to tell
        // stvPick, stvSetting, the start/stop/reset rows and the rest apart from the View it
        // receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvSetting, "field 'stvSetting' and method 'onClick'");
    target.stvSetting = Utils.castView(view, R.id.stvSetting, "field 'stvSetting'", SelectableTextView.class);
    stvSettingClickView = view;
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
    // Views with no click handler go through findRequiredViewAsType. It does the lookup and the
    // class check in one call and keeps no extra reference.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stvBrightness, "field 'stvBrightness' and method 'onClick'");
    target.stvBrightness = Utils.castView(view, R.id.stvBrightness, "field 'stvBrightness'", SelectableTextView.class);
    stvBrightnessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvSpeed, "field 'stvSpeed' and method 'onClick'");
    target.stvSpeed = Utils.castView(view, R.id.stvSpeed, "field 'stvSpeed'", SelectableTextView.class);
    stvSpeedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvMix, "field 'stvMix' and method 'onClick'");
    target.stvMix = Utils.castView(view, R.id.stvMix, "field 'stvMix'", SelectableTextView.class);
    stvMixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTips sits between the click-bound mode buttons but gets no listener, so taps on it never
    // reach onClick.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stvRight, "field 'stvRight' and method 'onClick'");
    target.stvRight = Utils.castView(view, R.id.stvRight, "field 'stvRight'", SelectableTextView.class);
    stvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLeft, "field 'stvLeft' and method 'onClick'");
    target.stvLeft = Utils.castView(view, R.id.stvLeft, "field 'stvLeft'", SelectableTextView.class);
    stvLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvRepeat, "field 'stvRepeat' and method 'onClick'");
    target.stvRepeat = Utils.castView(view, R.id.stvRepeat, "field 'stvRepeat'", SelectableTextView.class);
    stvRepeatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvEffectLib and llEffectLib are separate ids, and both route to onClick. A handler that
    // compares ids must cover both if they are meant to act alike.
    view = Utils.findRequiredView(source, R.id.llEffectLib, "field 'llEffectLib' and method 'onClick'");
    target.llEffectLib = Utils.castView(view, R.id.llEffectLib, "field 'llEffectLib'", LinearLayout.class);
    llEffectLibClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Start, stop and reset are clickable through these LinearLayouts only.
    view = Utils.findRequiredView(source, R.id.llStart, "field 'llStart' and method 'onClick'");
    target.llStart = Utils.castView(view, R.id.llStart, "field 'llStart'", LinearLayout.class);
    llStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStop, "field 'llStop' and method 'onClick'");
    target.llStop = Utils.castView(view, R.id.llStop, "field 'llStop'", LinearLayout.class);
    llStopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReset, "field 'llReset' and method 'onClick'");
    target.llReset = Utils.castView(view, R.id.llReset, "field 'llReset'", LinearLayout.class);
    llResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end, every view is bound without a listener, including the start/stop/reset
    // icons and labels. The fragment can update them, but a tap on one reaches onClick only if a
    // clickable ancestor handles it.
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.mImgStartSet = Utils.findRequiredViewAsType(source, R.id.mImgStartSet, "field 'mImgStartSet'", ImageView.class);
    target.tvStartSet = Utils.findRequiredViewAsType(source, R.id.tvStartSet, "field 'tvStartSet'", TextView.class);
    target.mImgStopSet = Utils.findRequiredViewAsType(source, R.id.mImgStopSet, "field 'mImgStopSet'", ImageView.class);
    target.tvStopSet = Utils.findRequiredViewAsType(source, R.id.tvStopSet, "field 'tvStopSet'", TextView.class);
    target.mImgResetSet = Utils.findRequiredViewAsType(source, R.id.mImgResetSet, "field 'mImgResetSet'", ImageView.class);
    target.tvResetSet = Utils.findRequiredViewAsType(source, R.id.tvResetSet, "field 'tvResetSet'", TextView.class);
    // SeekBar here is the project's own widget class, not android.widget.SeekBar. The class check
    // fails if the layout declares the platform one.
    target.seekBarBright = Utils.findRequiredViewAsType(source, R.id.seekBarBright, "field 'seekBarBright'", SeekBar.class);
    target.seekBarSpeed = Utils.findRequiredViewAsType(source, R.id.seekBarSpeed, "field 'seekBarSpeed'", SeekBar.class);
    target.seekBarMix = Utils.findRequiredViewAsType(source, R.id.seekBarMix, "field 'seekBarMix'", SeekBar.class);
    // LightEffectPickupView resolves from this same package, which is why it has no import.
    target.vLightEffectPickup = Utils.findRequiredViewAsType(source, R.id.vLightEffectPickup, "field 'vLightEffectPickup'", LightEffectPickupView.class);
  }

  /**
   * Call once, when the fragment's view hierarchy is being torn down. After this, every bound
   * field on the fragment is null, so fragment code that touches them must not run later.
   */
  @Override
  public void unbind() {
    LightEffectPickupFragment target = this.target;
    // Guards against double unbind. Without it, the second call would fail later with a
    // NullPointerException on the already-nulled ...ClickView fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front, so even if a later step throws, a repeat call is rejected rather than
    // half-repeated.
    this.target = null;

    // Dropping the fragment's view references lets the old hierarchy be collected while the
    // fragment itself lives on.
    target.stvPick = null;
    target.stvSetting = null;
    target.tvFavourite = null;
    target.tvEffectLib = null;
    target.llBottom = null;
    target.recyclerView = null;
    target.stvBrightness = null;
    target.stvSpeed = null;
    target.stvMix = null;
    target.tvTips = null;
    target.stvRight = null;
    target.stvLeft = null;
    target.stvRepeat = null;
    target.llEffectLib = null;
    target.llStart = null;
    target.llStop = null;
    target.llReset = null;
    target.llSetting = null;
    target.tv = null;
    target.mImgStartSet = null;
    target.tvStartSet = null;
    target.mImgStopSet = null;
    target.tvStopSet = null;
    target.mImgResetSet = null;
    target.tvResetSet = null;
    target.seekBarBright = null;
    target.seekBarSpeed = null;
    target.seekBarMix = null;
    target.vLightEffectPickup = null;

    // Each anonymous listener captures target, so a view that outlives this call would keep the
    // fragment reachable. Detaching the listener and nulling the stored view removes both links.
    stvPickClickView.setOnClickListener(null);
    stvPickClickView = null;
    stvSettingClickView.setOnClickListener(null);
    stvSettingClickView = null;
    tvFavouriteClickView.setOnClickListener(null);
    tvFavouriteClickView = null;
    tvEffectLibClickView.setOnClickListener(null);
    tvEffectLibClickView = null;
    stvBrightnessClickView.setOnClickListener(null);
    stvBrightnessClickView = null;
    stvSpeedClickView.setOnClickListener(null);
    stvSpeedClickView = null;
    stvMixClickView.setOnClickListener(null);
    stvMixClickView = null;
    stvRightClickView.setOnClickListener(null);
    stvRightClickView = null;
    stvLeftClickView.setOnClickListener(null);
    stvLeftClickView = null;
    stvRepeatClickView.setOnClickListener(null);
    stvRepeatClickView = null;
    llEffectLibClickView.setOnClickListener(null);
    llEffectLibClickView = null;
    llStartClickView.setOnClickListener(null);
    llStartClickView = null;
    llStopClickView.setOnClickListener(null);
    llStopClickView = null;
    llResetClickView.setOnClickListener(null);
    llResetClickView = null;
  }
}
