/*
 * Connects NumCalculatorActivity's layout views to its fields by resource id, and sends clicks on
 * 18 of them to the activity's single onClick method. The constructor finds each required view,
 * casts it to the field's type and stores it on the target. Every clickable view also gets a
 * debouncing listener and is kept in a field of its own. The other 11 views are only stored.
 * unbind nulls all 29 target fields, then removes the listeners from the stored click views.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.SelectableTextView;

public class NumCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is set to null by unbind, which is how a second unbind is detected.
   */
  private NumCalculatorActivity target;

  /**
   * Each clickable view is kept here as well as on the target. unbind nulls the target's fields
   * first and still needs these references to remove the listeners.
   */
  private View stvAuxiliaryLightClickView;

  private View stvAuxiliaryLightValueClickView;

  private View stvKClickView;

  private View stvTargetClickView;

  private View stvTargetValueClickView;

  private View stvLxClickView;

  private View stvLClickView;

  private View tvLuxClickView;

  private View tvFcClickView;

  private View llLuxClickView;

  private View stvAClickView;

  private View tvCatchClickView;

  private View mImgBackClickView;

  private View tvResetClickView;

  private View tvStoreHouseClickView;

  private View llISOClickView;

  private View llShutterClickView;

  private View rlKeyLightClickView;

  /**
   * Looks up ids anywhere in the activity window's decor view. The content view must already be
   * set, or the first required lookup fails.
   */
  public NumCalculatorActivity_ViewBinding(NumCalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous click listeners below can call back into it.
   */
  public NumCalculatorActivity_ViewBinding(final NumCalculatorActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when R.id.stvAuxiliaryLight is
    // missing from source. A layout without this id fails here, at bind time, not later on first
    // use.
    view = Utils.findRequiredView(source, R.id.stvAuxiliaryLight, "field 'stvAuxiliaryLight' and method 'onClick'");
    // castView checks the view against SelectableTextView. A layout that declares a different view
    // type under this id throws here too.
    target.stvAuxiliaryLight = Utils.castView(view, R.id.stvAuxiliaryLight, "field 'stvAuxiliaryLight'", SelectableTextView.class);
    // Stored so unbind can detach this listener after the target's field is nulled.
    stvAuxiliaryLightClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled. A fast double tap therefore calls target.onClick once, and p0 tells the activity
    // which view was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvAuxiliaryLightValue, "field 'stvAuxiliaryLightValue' and method 'onClick'");
    target.stvAuxiliaryLightValue = Utils.castView(view, R.id.stvAuxiliaryLightValue, "field 'stvAuxiliaryLightValue'", SelectableTextView.class);
    stvAuxiliaryLightValueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvK, "field 'stvK' and method 'onClick'");
    target.stvK = Utils.castView(view, R.id.stvK, "field 'stvK'", SelectableTextView.class);
    stvKClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvTarget, "field 'stvTarget' and method 'onClick'");
    target.stvTarget = Utils.castView(view, R.id.stvTarget, "field 'stvTarget'", SelectableTextView.class);
    stvTargetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvTargetValue, "field 'stvTargetValue' and method 'onClick'");
    target.stvTargetValue = Utils.castView(view, R.id.stvTargetValue, "field 'stvTargetValue'", SelectableTextView.class);
    stvTargetValueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLx, "field 'stvLx' and method 'onClick'");
    target.stvLx = Utils.castView(view, R.id.stvLx, "field 'stvLx'", SelectableTextView.class);
    stvLxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvL, "field 'stvL' and method 'onClick'");
    target.stvL = Utils.castView(view, R.id.stvL, "field 'stvL'", SelectableTextView.class);
    stvLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvLux and tvFc are plain TextViews, so the cast here checks for TextView, not
    // SelectableTextView.
    view = Utils.findRequiredView(source, R.id.tvLux, "field 'tvLux' and method 'onClick'");
    target.tvLux = Utils.castView(view, R.id.tvLux, "field 'tvLux'", TextView.class);
    tvLuxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFc, "field 'tvFc' and method 'onClick'");
    target.tvFc = Utils.castView(view, R.id.tvFc, "field 'tvFc'", TextView.class);
    tvFcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A LinearLayout container is clickable itself, so taps anywhere inside llLux reach onClick
    // with llLux as the view.
    view = Utils.findRequiredView(source, R.id.llLux, "field 'llLux' and method 'onClick'");
    target.llLux = Utils.castView(view, R.id.llLux, "field 'llLux'", LinearLayout.class);
    llLuxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvA, "field 'stvA' and method 'onClick'");
    target.stvA = Utils.castView(view, R.id.stvA, "field 'stvA'", SelectableTextView.class);
    stvAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvISO and tvShutter are only looked up and cast in one step, with no listener. Their clicks
    // are not routed to onClick, and unbind has no listener to remove for them.
    target.tvISO = Utils.findRequiredViewAsType(source, R.id.tvISO, "field 'tvISO'", TextView.class);
    target.tvShutter = Utils.findRequiredViewAsType(source, R.id.tvShutter, "field 'tvShutter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCatch, "field 'tvCatch' and method 'onClick'");
    target.tvCatch = Utils.castView(view, R.id.tvCatch, "field 'tvCatch'", TextView.class);
    tvCatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgBack, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
    mImgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStoreHouse, "field 'tvStoreHouse' and method 'onClick'");
    target.tvStoreHouse = Utils.castView(view, R.id.tvStoreHouse, "field 'tvStoreHouse'", TextView.class);
    tvStoreHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field cameraPreview is filled from the id rlCameraLayout. The field name and the id
    // differ, so a rename of either must be changed here.
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.rlCameraLayout, "field 'cameraPreview'", RelativeLayout.class);
    // The ISO and shutter containers take the clicks, while the tvISO and tvShutter text views
    // inside them were bound without listeners.
    view = Utils.findRequiredView(source, R.id.llISO, "field 'llISO' and method 'onClick'");
    target.llISO = Utils.castView(view, R.id.llISO, "field 'llISO'", LinearLayout.class);
    llISOClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShutter, "field 'llShutter' and method 'onClick'");
    target.llShutter = Utils.castView(view, R.id.llShutter, "field 'llShutter'", LinearLayout.class);
    llShutterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", ImageView.class);
    // rlKeyLight is clickable, but the text views inside it (tvKeyLightF, tvKeyLightK,
    // tvKeyLightValue) and the whole fill-light group below are bound for display only.
    view = Utils.findRequiredView(source, R.id.rlKeyLight, "field 'rlKeyLight' and method 'onClick'");
    target.rlKeyLight = Utils.castView(view, R.id.rlKeyLight, "field 'rlKeyLight'", RelativeLayout.class);
    rlKeyLightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKeyLightF = Utils.findRequiredViewAsType(source, R.id.tvKeyLightF, "field 'tvKeyLightF'", TextView.class);
    target.tvKeyLightK = Utils.findRequiredViewAsType(source, R.id.tvKeyLightK, "field 'tvKeyLightK'", TextView.class);
    target.tvKeyLightValue = Utils.findRequiredViewAsType(source, R.id.tvKeyLightValue, "field 'tvKeyLightValue'", TextView.class);
    target.rlFillLight = Utils.findRequiredViewAsType(source, R.id.rlFillLight, "field 'rlFillLight'", RelativeLayout.class);
    target.tvFillLightF = Utils.findRequiredViewAsType(source, R.id.tvFillLightF, "field 'tvFillLightF'", TextView.class);
    target.tvFillLightK = Utils.findRequiredViewAsType(source, R.id.tvFillLightK, "field 'tvFillLightK'", TextView.class);
    target.tvFillLightValue = Utils.findRequiredViewAsType(source, R.id.tvFillLightValue, "field 'tvFillLightValue'", TextView.class);
  }

  /**
   * Reverses the constructor: the target's view fields are nulled first, then each clickable view
   * loses its listener. Afterwards neither the views nor the binding keep the activity reachable.
   */
  @Override
  public void unbind() {
    NumCalculatorActivity target = this.target;
    // A second unbind fails fast with this exception instead of running into null click-view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so even an unbind that fails partway cannot be
    // repeated.
    this.target = null;

    // All 29 bound fields are nulled, both the clickable and the display-only ones. Code in the
    // activity that reads them after unbind gets null.
    target.stvAuxiliaryLight = null;
    target.stvAuxiliaryLightValue = null;
    target.stvK = null;
    target.stvTarget = null;
    target.stvTargetValue = null;
    target.stvLx = null;
    target.stvL = null;
    target.tvLux = null;
    target.tvFc = null;
    target.llLux = null;
    target.stvA = null;
    target.tvISO = null;
    target.tvShutter = null;
    target.tvCatch = null;
    target.mImgBack = null;
    target.tvReset = null;
    target.tvStoreHouse = null;
    target.cameraPreview = null;
    target.llISO = null;
    target.llShutter = null;
    target.ivThumbnail = null;
    target.rlKeyLight = null;
    target.tvKeyLightF = null;
    target.tvKeyLightK = null;
    target.tvKeyLightValue = null;
    target.rlFillLight = null;
    target.tvFillLightF = null;
    target.tvFillLightK = null;
    target.tvFillLightValue = null;

    // Each of the 18 listeners holds the target. Setting it to null breaks that link, and the
    // stored reference is then dropped.
    stvAuxiliaryLightClickView.setOnClickListener(null);
    stvAuxiliaryLightClickView = null;
    stvAuxiliaryLightValueClickView.setOnClickListener(null);
    stvAuxiliaryLightValueClickView = null;
    stvKClickView.setOnClickListener(null);
    stvKClickView = null;
    stvTargetClickView.setOnClickListener(null);
    stvTargetClickView = null;
    stvTargetValueClickView.setOnClickListener(null);
    stvTargetValueClickView = null;
    stvLxClickView.setOnClickListener(null);
    stvLxClickView = null;
    stvLClickView.setOnClickListener(null);
    stvLClickView = null;
    tvLuxClickView.setOnClickListener(null);
    tvLuxClickView = null;
    tvFcClickView.setOnClickListener(null);
    tvFcClickView = null;
    llLuxClickView.setOnClickListener(null);
    llLuxClickView = null;
    stvAClickView.setOnClickListener(null);
    stvAClickView = null;
    tvCatchClickView.setOnClickListener(null);
    tvCatchClickView = null;
    mImgBackClickView.setOnClickListener(null);
    mImgBackClickView = null;
    tvResetClickView.setOnClickListener(null);
    tvResetClickView = null;
    tvStoreHouseClickView.setOnClickListener(null);
    tvStoreHouseClickView = null;
    llISOClickView.setOnClickListener(null);
    llISOClickView = null;
    llShutterClickView.setOnClickListener(null);
    llShutterClickView = null;
    rlKeyLightClickView.setOnClickListener(null);
    rlKeyLightClickView = null;
  }
}
