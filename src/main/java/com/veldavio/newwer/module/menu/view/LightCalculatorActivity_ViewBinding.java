/*
 * Binds a LightCalculatorActivity to its layout using ButterKnife. The constructor looks up each
 * required view by resource id, casts it to the declared type and stores it in the matching
 * activity field. It also gives each of these views except tvResult a debouncing click listener
 * that forwards to the activity's single onClick(View). Each clickable view is also kept in a
 * private field here, so unbind() can later detach its listener without going through the
 * activity. unbind() may succeed only once per binding: it nulls the activity's view fields,
 * clears every listener and drops the activity reference, and any later call throws.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.SelectableTextView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the binding can release it through that
 * interface without knowing the activity type.
 */
public class LightCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; assigned once in the constructor and set to null by unbind(), where
   * a null value marks the binding as already cleared.
   */
  private LightCalculatorActivity target;

  /**
   * These ClickView fields point at the same view instances the constructor writes into the
   * activity, but unbind() nulls the activity's fields before it removes listeners, so it needs
   * its own references to reach each view; tvResult has no counterpart because it gets no
   * listener.
   */
  private View stvLxClickView;

  private View stvApertureClickView;

  private View stvMClickView;

  private View stvJdClickView;

  private View stvLmClickView;

  private View stvWClickView;

  private View btnFClickView;

  private View btnMFTClickView;

  private View tvWsLightClickView;

  private View tvFluoClickView;

  private View tvDLightClickView;

  private View tvLEDClickView;

  private View btn7ClickView;

  private View btn8ClickView;

  private View btn9ClickView;

  private View btn4ClickView;

  private View btn5ClickView;

  private View btn6ClickView;

  private View btn1ClickView;

  private View btn2ClickView;

  private View btn3ClickView;

  private View btnCClickView;

  private View btn0ClickView;

  private View btnPointerClickView;

  private View mImgBackClickView;

  private View btnResetClickView;

  private View btnStoreHouseClickView;

  private View tvEqualClickView;

  private View tvDistanceClickView;

  private View tvLightAngleClickView;

  private View tvLuminousFluxClickView;

  private View tvPowerClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup fails and ButterKnife throws instead of returning
   * null.
   */
  public LightCalculatorActivity_ViewBinding(LightCalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is made under source, so any view that contains the whole layout works as the
   * root. Views are bound in a fixed sequence, and if one id is missing or has the wrong type, the
   * exception stops the constructor with earlier fields already assigned and their listeners
   * installed.
   */
  public LightCalculatorActivity_ViewBinding(final LightCalculatorActivity target, View source) {
    this.target = target;

    View view;
    // Looked up and cast in one call because this view only needs a field and no listener.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    // Found first as a plain View because the same instance is needed twice, once cast for the
    // field and once to attach the listener; the description string only feeds the error message
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.stvLx, "field 'stvLx' and method 'onClick'");
    // castView throws if the view found under this id is not a SelectableTextView, so the layout
    // and the field type must agree.
    target.stvLx = Utils.castView(view, R.id.stvLx, "field 'stvLx'", SelectableTextView.class);
    stvLxClickView = view;
    // ButterKnife's DebouncingOnClickListener runs doClick only while a shared flag is enabled. It
    // then disables that flag and posts a runnable to re-enable it, so a second click on any
    // debounced view before that runnable runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener makes this identical call, so the clicked view passed in is the only
        // thing that lets the activity tell the sources apart.
        target.onClick(v);
      }
    });
    // Same find, cast, remember and listen pattern as stvLx; only the id, field and ClickView
    // field change.
    view = Utils.findRequiredView(source, R.id.stvAperture, "field 'stvAperture' and method 'onClick'");
    target.stvAperture = Utils.castView(view, R.id.stvAperture, "field 'stvAperture'", SelectableTextView.class);
    stvApertureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvM, "field 'stvM' and method 'onClick'");
    target.stvM = Utils.castView(view, R.id.stvM, "field 'stvM'", SelectableTextView.class);
    stvMClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvJd, "field 'stvJd' and method 'onClick'");
    target.stvJd = Utils.castView(view, R.id.stvJd, "field 'stvJd'", SelectableTextView.class);
    stvJdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLm, "field 'stvLm' and method 'onClick'");
    target.stvLm = Utils.castView(view, R.id.stvLm, "field 'stvLm'", SelectableTextView.class);
    stvLmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvW, "field 'stvW' and method 'onClick'");
    target.stvW = Utils.castView(view, R.id.stvW, "field 'stvW'", SelectableTextView.class);
    stvWClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Despite the btn prefix, btnF and btnMFT are cast to SelectableTextView, so the layout must
    // declare them with that class.
    view = Utils.findRequiredView(source, R.id.btnF, "field 'btnF' and method 'onClick'");
    target.btnF = Utils.castView(view, R.id.btnF, "field 'btnF'", SelectableTextView.class);
    btnFClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMFT, "field 'btnMFT' and method 'onClick'");
    target.btnMFT = Utils.castView(view, R.id.btnMFT, "field 'btnMFT'", SelectableTextView.class);
    btnMFTClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four entries from tvWsLight to tvLED are also SelectableTextView fields, not plain
    // TextViews.
    view = Utils.findRequiredView(source, R.id.tvWsLight, "field 'tvWsLight' and method 'onClick'");
    target.tvWsLight = Utils.castView(view, R.id.tvWsLight, "field 'tvWsLight'", SelectableTextView.class);
    tvWsLightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFluo, "field 'tvFluo' and method 'onClick'");
    target.tvFluo = Utils.castView(view, R.id.tvFluo, "field 'tvFluo'", SelectableTextView.class);
    tvFluoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDLight, "field 'tvDLight' and method 'onClick'");
    target.tvDLight = Utils.castView(view, R.id.tvDLight, "field 'tvDLight'", SelectableTextView.class);
    tvDLightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLED, "field 'tvLED' and method 'onClick'");
    target.tvLED = Utils.castView(view, R.id.tvLED, "field 'tvLED'", SelectableTextView.class);
    tvLEDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The keypad is bound in the order 7, 8, 9, 4, 5, 6, 1, 2, 3, C, 0 and pointer. The order has
    // no effect on behaviour except which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.btn7, "field 'btn7' and method 'onClick'");
    target.btn7 = Utils.castView(view, R.id.btn7, "field 'btn7'", Button.class);
    btn7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "field 'btn8' and method 'onClick'");
    target.btn8 = Utils.castView(view, R.id.btn8, "field 'btn8'", Button.class);
    btn8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "field 'btn9' and method 'onClick'");
    target.btn9 = Utils.castView(view, R.id.btn9, "field 'btn9'", Button.class);
    btn9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onClick'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", Button.class);
    btn4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onClick'");
    target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", Button.class);
    btn5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "field 'btn6' and method 'onClick'");
    target.btn6 = Utils.castView(view, R.id.btn6, "field 'btn6'", Button.class);
    btn6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    btn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onClick'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", Button.class);
    btn3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnC is bound as a Button with the same forwarding listener as the digit keys; any clearing
    // behaviour lives in the activity's onClick.
    view = Utils.findRequiredView(source, R.id.btnC, "field 'btnC' and method 'onClick'");
    target.btnC = Utils.castView(view, R.id.btnC, "field 'btnC'", Button.class);
    btnCClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn0, "field 'btn0' and method 'onClick'");
    target.btn0 = Utils.castView(view, R.id.btn0, "field 'btn0'", Button.class);
    btn0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPointer, "field 'btnPointer' and method 'onClick'");
    target.btnPointer = Utils.castView(view, R.id.btnPointer, "field 'btnPointer'", Button.class);
    btnPointerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mImgBack is an ImageView; attaching a click listener also makes the view clickable, so the
    // layout need not set that itself.
    view = Utils.findRequiredView(source, R.id.mImgBack, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
    mImgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnReset and btnStoreHouse are RelativeLayout containers. Clicks on them reach onClick only
    // when a child view does not consume the touch first.
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", RelativeLayout.class);
    btnResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStoreHouse, "field 'btnStoreHouse' and method 'onClick'");
    target.btnStoreHouse = Utils.castView(view, R.id.btnStoreHouse, "field 'btnStoreHouse'", RelativeLayout.class);
    btnStoreHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From tvEqual onward the clickable views are plain TextViews. The SelectableTextView cast
    // does not apply here.
    view = Utils.findRequiredView(source, R.id.tvEqual, "field 'tvEqual' and method 'onClick'");
    target.tvEqual = Utils.castView(view, R.id.tvEqual, "field 'tvEqual'", TextView.class);
    tvEqualClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDistance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    tvDistanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLightAngle, "field 'tvLightAngle' and method 'onClick'");
    target.tvLightAngle = Utils.castView(view, R.id.tvLightAngle, "field 'tvLightAngle'", TextView.class);
    tvLightAngleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLuminousFlux, "field 'tvLuminousFlux' and method 'onClick'");
    target.tvLuminousFlux = Utils.castView(view, R.id.tvLuminousFlux, "field 'tvLuminousFlux'", TextView.class);
    tvLuminousFluxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding; once this returns without throwing, all thirty-two ClickView fields are
    // non-null, which unbind() relies on.
    view = Utils.findRequiredView(source, R.id.tvPower, "field 'tvPower' and method 'onClick'");
    target.tvPower = Utils.castView(view, R.id.tvPower, "field 'tvPower'", TextView.class);
    tvPowerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Meant to be called when the activity's views are being discarded; after it returns, activity
   * code that reads any bound field gets null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the work below; a second call then
    // finds null and throws rather than touching cleared fields.
    LightCalculatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference lets it be collected even if this binding object stays
    // reachable.
    this.target = null;

    // Every field the constructor set on the activity is cleared, including tvResult, so the
    // activity no longer holds the view tree.
    target.tvResult = null;
    target.stvLx = null;
    target.stvAperture = null;
    target.stvM = null;
    target.stvJd = null;
    target.stvLm = null;
    target.stvW = null;
    target.btnF = null;
    target.btnMFT = null;
    target.tvWsLight = null;
    target.tvFluo = null;
    target.tvDLight = null;
    target.tvLED = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btnC = null;
    target.btn0 = null;
    target.btnPointer = null;
    target.mImgBack = null;
    target.btnReset = null;
    target.btnStoreHouse = null;
    target.tvEqual = null;
    target.tvDistance = null;
    target.tvLightAngle = null;
    target.tvLuminousFlux = null;
    target.tvPower = null;

    // Each listener captures the final target from the constructor, so removing it stops a view
    // that outlives this binding from keeping the activity reachable; the ClickView reference is
    // then dropped.
    stvLxClickView.setOnClickListener(null);
    stvLxClickView = null;
    stvApertureClickView.setOnClickListener(null);
    stvApertureClickView = null;
    stvMClickView.setOnClickListener(null);
    stvMClickView = null;
    stvJdClickView.setOnClickListener(null);
    stvJdClickView = null;
    stvLmClickView.setOnClickListener(null);
    stvLmClickView = null;
    stvWClickView.setOnClickListener(null);
    stvWClickView = null;
    btnFClickView.setOnClickListener(null);
    btnFClickView = null;
    btnMFTClickView.setOnClickListener(null);
    btnMFTClickView = null;
    tvWsLightClickView.setOnClickListener(null);
    tvWsLightClickView = null;
    tvFluoClickView.setOnClickListener(null);
    tvFluoClickView = null;
    tvDLightClickView.setOnClickListener(null);
    tvDLightClickView = null;
    tvLEDClickView.setOnClickListener(null);
    tvLEDClickView = null;
    btn7ClickView.setOnClickListener(null);
    btn7ClickView = null;
    btn8ClickView.setOnClickListener(null);
    btn8ClickView = null;
    btn9ClickView.setOnClickListener(null);
    btn9ClickView = null;
    btn4ClickView.setOnClickListener(null);
    btn4ClickView = null;
    btn5ClickView.setOnClickListener(null);
    btn5ClickView = null;
    btn6ClickView.setOnClickListener(null);
    btn6ClickView = null;
    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
    btn2ClickView.setOnClickListener(null);
    btn2ClickView = null;
    btn3ClickView.setOnClickListener(null);
    btn3ClickView = null;
    btnCClickView.setOnClickListener(null);
    btnCClickView = null;
    btn0ClickView.setOnClickListener(null);
    btn0ClickView = null;
    btnPointerClickView.setOnClickListener(null);
    btnPointerClickView = null;
    mImgBackClickView.setOnClickListener(null);
    mImgBackClickView = null;
    btnResetClickView.setOnClickListener(null);
    btnResetClickView = null;
    btnStoreHouseClickView.setOnClickListener(null);
    btnStoreHouseClickView = null;
    tvEqualClickView.setOnClickListener(null);
    tvEqualClickView = null;
    tvDistanceClickView.setOnClickListener(null);
    tvDistanceClickView = null;
    tvLightAngleClickView.setOnClickListener(null);
    tvLightAngleClickView = null;
    tvLuminousFluxClickView.setOnClickListener(null);
    tvLuminousFluxClickView = null;
    // The ClickView fields are cleared in the same order they were bound, so every view that
    // received a listener has it removed here.
    tvPowerClickView.setOnClickListener(null);
    tvPowerClickView = null;
  }
}
