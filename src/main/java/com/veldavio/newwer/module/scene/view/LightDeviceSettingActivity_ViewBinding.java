/*
 * Connects views of the light device setting screen to fields of a LightDeviceSettingActivity, and
 * routes clicks on eighteen of them to that activity's single onClick method. The constructor
 * looks up each id under a root view and fails at once, through ButterKnife's Utils, when a
 * required view is missing or has the wrong type. It attaches a debouncing listener to each
 * clickable view and also keeps that view in its own field of this binder, so that unbind can
 * later detach the listener. unbind must come after construction and only once: it nulls the
 * activity's fields, detaches every listener and then refuses a second call.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.veldavio.base.widget.round.RoundTextView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.SelectableTextView;
import com.veldavio.timeruler.TimeRuler;

/**
 * Implements Unbinder so whoever holds this object can release every view reference with one
 * unbind call, without knowing the individual fields.
 */
public class LightDeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  private LightDeviceSettingActivity target;

  /**
   * This field and the seventeen like it below hold the exact view that was given a click
   * listener, because unbind has to call setOnClickListener(null) on that same view after the
   * activity's own fields are already null.
   */
  private View rtvColorClickView;

  private View stvEmptyClickView;

  private View mImgScaleClickView;

  private View mImgResetClickView;

  private View mImgDelClickView;

  private View mImgPlayClickView;

  private View mImgMatrixClickView;

  private View mImgCycleClickView;

  private View tvAOrBClickView;

  private View tvLightingClickView;

  private View tvLastClickView;

  private View tvCloseClickView;

  private View tvSaveClickView;

  private View tvEffectClickView;

  private View llLinkClickView;

  private View llBreakClickView;

  private View tvCancelClickView;

  private View tvConfirmClickView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window; the content view must already be set for the ids to be found.
   */
  public LightDeviceSettingActivity_ViewBinding(LightDeviceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same lookups can run against any view tree that contains these
   * ids.
   */
  public LightDeviceSettingActivity_ViewBinding(final LightDeviceSettingActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the untyped lookup result before
    // that result is cast into the activity field and stored for unbind.
    View view;
    // findRequiredViewAsType both finds and casts, and the quoted text names the field in the
    // exception thrown when the id is absent or the view has another type; a layout change
    // therefore fails here at bind time instead of later through a null field.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'", ViewPager.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.mImgAdd, "field 'mImgAdd'", ImageView.class);
    target.llSetMatrix = Utils.findRequiredViewAsType(source, R.id.llSetMatrix, "field 'llSetMatrix'", LinearLayout.class);
    target.rlNewMatrix = Utils.findRequiredViewAsType(source, R.id.rlNewMatrix, "field 'rlNewMatrix'", RelativeLayout.class);
    // Clickable views take two steps, an untyped find and then castView, because the raw View is
    // needed both for the listener and for unbind; the description names both the field and the
    // onClick method, so an error points at either one.
    view = Utils.findRequiredView(source, R.id.rtvColor, "field 'rtvColor' and method 'onClick'");
    target.rtvColor = Utils.castView(view, R.id.rtvColor, "field 'rtvColor'", RoundTextView.class);
    rtvColorClickView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the main
    // thread has run its re-enable step, so a double tap reaches onClick once; doClick passes on
    // the tapped view, which is the only argument onClick receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvEmpty, "field 'stvEmpty' and method 'onClick'");
    target.stvEmpty = Utils.castView(view, R.id.stvEmpty, "field 'stvEmpty'", SelectableTextView.class);
    stvEmptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTime is only bound and gets no listener, so it has no entry in unbind's listener cleanup.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mImgScale, "field 'mImgScale' and method 'onClick'");
    target.mImgScale = Utils.castView(view, R.id.mImgScale, "field 'mImgScale'", ImageView.class);
    mImgScaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgReset, "field 'mImgReset' and method 'onClick'");
    target.mImgReset = Utils.castView(view, R.id.mImgReset, "field 'mImgReset'", ImageView.class);
    mImgResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgDel, "field 'mImgDel' and method 'onClick'");
    target.mImgDel = Utils.castView(view, R.id.mImgDel, "field 'mImgDel'", ImageView.class);
    mImgDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgPlay, "field 'mImgPlay' and method 'onClick'");
    target.mImgPlay = Utils.castView(view, R.id.mImgPlay, "field 'mImgPlay'", ImageView.class);
    mImgPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgMatrix, "field 'mImgMatrix' and method 'onClick'");
    target.mImgMatrix = Utils.castView(view, R.id.mImgMatrix, "field 'mImgMatrix'", ImageView.class);
    mImgMatrixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgCycle, "field 'mImgCycle' and method 'onClick'");
    target.mImgCycle = Utils.castView(view, R.id.mImgCycle, "field 'mImgCycle'", ImageView.class);
    mImgCycleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAOrB, "field 'tvAOrB' and method 'onClick'");
    target.tvAOrB = Utils.castView(view, R.id.tvAOrB, "field 'tvAOrB'", SelectableTextView.class);
    tvAOrBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLighting, "field 'tvLighting' and method 'onClick'");
    target.tvLighting = Utils.castView(view, R.id.tvLighting, "field 'tvLighting'", SelectableTextView.class);
    tvLightingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLast, "field 'tvLast' and method 'onClick'");
    target.tvLast = Utils.castView(view, R.id.tvLast, "field 'tvLast'", SelectableTextView.class);
    tvLastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", SelectableTextView.class);
    tvCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEffect, "field 'tvEffect' and method 'onClick'");
    target.tvEffect = Utils.castView(view, R.id.tvEffect, "field 'tvEffect'", TextView.class);
    tvEffectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mImgLink and tvLink are bound without listeners; of the link controls, only llLink below
    // gets one.
    target.mImgLink = Utils.findRequiredViewAsType(source, R.id.mImgLink, "field 'mImgLink'", ImageView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLink, "field 'llLink' and method 'onClick'");
    target.llLink = Utils.castView(view, R.id.llLink, "field 'llLink'", LinearLayout.class);
    llLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with the link controls, only llBreak of the break controls receives a click listener.
    target.mImgBreak = Utils.findRequiredViewAsType(source, R.id.mImgBreak, "field 'mImgBreak'", ImageView.class);
    target.tvBreak = Utils.findRequiredViewAsType(source, R.id.tvBreak, "field 'tvBreak'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBreak, "field 'llBreak' and method 'onClick'");
    target.llBreak = Utils.castView(view, R.id.llBreak, "field 'llBreak'", LinearLayout.class);
    llBreakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // timeRuler is bound last and without a listener; it is the last field that unbind clears.
    target.timeRuler = Utils.findRequiredViewAsType(source, R.id.timeRuler, "field 'timeRuler'", TimeRuler.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the field can be nulled at once while the rest of the
    // method still reaches the activity.
    LightDeviceSettingActivity target = this.target;
    // A second unbind fails here, before any click view field is touched; without this guard, the
    // later calls on the already-null click view fields would throw a NullPointerException
    // instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree, and any
    // code that reads these fields afterwards sees null instead of a detached view.
    target.tablayout = null;
    target.tabViewpager = null;
    target.mImgBack = null;
    target.mImgAdd = null;
    target.llSetMatrix = null;
    target.rlNewMatrix = null;
    target.rtvColor = null;
    target.stvEmpty = null;
    target.tvTime = null;
    target.mImgScale = null;
    target.mImgReset = null;
    target.mImgDel = null;
    target.mImgPlay = null;
    target.mImgMatrix = null;
    target.mImgCycle = null;
    target.tvAOrB = null;
    target.tvLighting = null;
    target.tvLast = null;
    target.tvClose = null;
    target.tvSave = null;
    target.tvEffect = null;
    target.mImgLink = null;
    target.tvLink = null;
    target.llLink = null;
    target.mImgBreak = null;
    target.tvBreak = null;
    target.llBreak = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.timeRuler = null;

    // Listeners are detached from the stored views because each anonymous listener captures the
    // activity; otherwise any view that outlives the binding would keep the activity reachable,
    // and a click would still call onClick after unbinding.
    rtvColorClickView.setOnClickListener(null);
    rtvColorClickView = null;
    stvEmptyClickView.setOnClickListener(null);
    stvEmptyClickView = null;
    mImgScaleClickView.setOnClickListener(null);
    mImgScaleClickView = null;
    mImgResetClickView.setOnClickListener(null);
    mImgResetClickView = null;
    mImgDelClickView.setOnClickListener(null);
    mImgDelClickView = null;
    mImgPlayClickView.setOnClickListener(null);
    mImgPlayClickView = null;
    mImgMatrixClickView.setOnClickListener(null);
    mImgMatrixClickView = null;
    mImgCycleClickView.setOnClickListener(null);
    mImgCycleClickView = null;
    tvAOrBClickView.setOnClickListener(null);
    tvAOrBClickView = null;
    tvLightingClickView.setOnClickListener(null);
    tvLightingClickView = null;
    tvLastClickView.setOnClickListener(null);
    tvLastClickView = null;
    tvCloseClickView.setOnClickListener(null);
    tvCloseClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    tvEffectClickView.setOnClickListener(null);
    tvEffectClickView = null;
    llLinkClickView.setOnClickListener(null);
    llLinkClickView = null;
    llBreakClickView.setOnClickListener(null);
    llBreakClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
