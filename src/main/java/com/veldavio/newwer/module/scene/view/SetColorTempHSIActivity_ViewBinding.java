/*
 * Binds the views of SetColorTempHSIActivity's layout to that activity's fields and sends clicks
 * on seventeen of them to the activity's single onClick method. The constructor looks up each view
 * by id under a root view, casts it to the field's type and stores it in the activity. For each
 * clickable view it also attaches a debouncing listener and keeps the view in a private field of
 * this class. unbind later nulls the activity's fields and uses those private fields to detach the
 * listeners. It must be called at most once, because the target reference is cleared on the first
 * call.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.skydoves.colorpickerview.ColorPickerView;
import com.veldavio.base.widget.round.RoundRelativeLayout;
import com.veldavio.base.widget.round.RoundTextView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.ColorTemperaturePickView;
import com.veldavio.newwer.widget.SeekBar;
import com.veldavio.newwer.widget.SelectableTextView;
import com.veldavio.newwer.widget.TitleBarView;

public class SetColorTempHSIActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is non-null from construction until the first
   * unbind, and that null check is how a repeated unbind is caught.
   */
  private SetColorTempHSIActivity target;

  /**
   * The seventeen private view fields that follow hold only the views given click listeners.
   * unbind nulls the activity's fields before it removes listeners, so it needs its own references
   * to reach these views.
   */
  private View view2131362344;

  private View view2131362346;

  private View view2131362347;

  private View view2131362348;

  private View view2131362349;

  private View view2131362240;

  private View view2131362350;

  private View view2131362351;

  private View view2131362352;

  private View view2131362353;

  private View view2131363437;

  private View view2131363507;

  private View view2131363117;

  private View view2131363155;

  private View view2131363373;

  private View view2131363438;

  private View view2131363508;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole window. The
   * activity's content must already be set, or the required lookups below will not find their
   * views.
   */
  public SetColorTempHSIActivity_ViewBinding(SetColorTempHSIActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has the wrong class.
   * A layout missing any of these views therefore fails here, with the activity's fields only
   * partly filled up to that point.
   */
  public SetColorTempHSIActivity_ViewBinding(final SetColorTempHSIActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, so each one is cast and stored before the variable is
    // overwritten by the next lookup.
    View view;
    // Views with no click handler are found and cast in a single call. Clickable ones use the
    // two-step find-then-cast pattern below, which keeps the raw View for the listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvLightPercent = Utils.findRequiredViewAsType(source, R.id.tvLightPercent, "field 'tvLightPercent'", TextView.class);
    target.llColorTemp = Utils.findRequiredViewAsType(source, R.id.llColorTemp, "field 'llColorTemp'", LinearLayout.class);
    // The description names both the field and the method so that a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.ivColor1, "field 'ivColor1' and method 'onClick'");
    // The cast checks that the found view is a RoundTextView, and the activity's ivColor1 field
    // must be able to hold one.
    target.ivColor1 = Utils.castView(view, R.id.ivColor1, "field 'ivColor1'", RoundTextView.class);
    // Keeps the view so unbind can detach its listener after the activity's ivColor1 field has
    // been nulled.
    view2131362344 = view;
    // The debouncing listener is ButterKnife's. It ignores a click that arrives while a previous
    // debounced click is still pending, so two quick taps do not both reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with itself as the argument, so the activity
        // must tell the sources apart by the view it receives. The anonymous listener captures
        // target, and through it the view keeps a reference to the activity until unbind removes
        // the listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColor2, "field 'ivColor2' and method 'onClick'");
    target.ivColor2 = Utils.castView(view, R.id.ivColor2, "field 'ivColor2'", RoundTextView.class);
    view2131362346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColor3, "field 'ivColor3' and method 'onClick'");
    target.ivColor3 = Utils.castView(view, R.id.ivColor3, "field 'ivColor3'", RoundTextView.class);
    view2131362347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColor4, "field 'ivColor4' and method 'onClick'");
    target.ivColor4 = Utils.castView(view, R.id.ivColor4, "field 'ivColor4'", RoundTextView.class);
    view2131362348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColor5, "field 'ivColor5' and method 'onClick'");
    target.ivColor5 = Utils.castView(view, R.id.ivColor5, "field 'ivColor5'", RoundTextView.class);
    view2131362349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // flColor1 is a FrameLayout, not a RoundTextView, yet it is bound to the same onClick as the
    // colour swatches around it.
    view = Utils.findRequiredView(source, R.id.flColor1, "field 'flColor1' and method 'onClick'");
    target.flColor1 = Utils.castView(view, R.id.flColor1, "field 'flColor1'", FrameLayout.class);
    view2131362240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColor6, "field 'ivColor6' and method 'onClick'");
    target.ivColor6 = Utils.castView(view, R.id.ivColor6, "field 'ivColor6'", RoundTextView.class);
    view2131362350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColor7, "field 'ivColor7' and method 'onClick'");
    target.ivColor7 = Utils.castView(view, R.id.ivColor7, "field 'ivColor7'", RoundTextView.class);
    view2131362351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColor8, "field 'ivColor8' and method 'onClick'");
    target.ivColor8 = Utils.castView(view, R.id.ivColor8, "field 'ivColor8'", RoundTextView.class);
    view2131362352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColor9, "field 'ivColor9' and method 'onClick'");
    target.ivColor9 = Utils.castView(view, R.id.ivColor9, "field 'ivColor9'", RoundTextView.class);
    view2131362353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivColor10 and flColor2 are bound as fields only. Unlike ivColor1 to ivColor9 and flColor1,
    // they get no click listener here.
    target.ivColor10 = Utils.findRequiredViewAsType(source, R.id.ivColor10, "field 'ivColor10'", ImageView.class);
    target.flColor2 = Utils.findRequiredViewAsType(source, R.id.flColor2, "field 'flColor2'", FrameLayout.class);
    target.tvChooseColor = Utils.findRequiredViewAsType(source, R.id.tvChooseColor, "field 'tvChooseColor'", TextView.class);
    // tvHue and tvSaturation are the first of two hue/saturation pairs. The second pair, tvHue1
    // and tvSaturation1, is bound further down and also routes to onClick.
    view = Utils.findRequiredView(source, R.id.tvHue, "field 'tvHue' and method 'onClick'");
    target.tvHue = Utils.castView(view, R.id.tvHue, "field 'tvHue'", TextView.class);
    view2131363437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaturation, "field 'tvSaturation' and method 'onClick'");
    target.tvSaturation = Utils.castView(view, R.id.tvSaturation, "field 'tvSaturation'", TextView.class);
    view2131363507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flChooseColor = Utils.findRequiredViewAsType(source, R.id.flChooseColor, "field 'flChooseColor'", FrameLayout.class);
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
    // vChooseColorBorder is typed as a plain View, so it needs no cast check.
    target.vChooseColorBorder = Utils.findRequiredView(source, R.id.vChooseColorBorder, "field 'vChooseColorBorder'");
    target.llHSI = Utils.findRequiredViewAsType(source, R.id.llHSI, "field 'llHSI'", LinearLayout.class);
    // stvColorTemp and stvHSI below are both SelectableTextView and both route to onClick, which
    // receives whichever of the two was tapped.
    view = Utils.findRequiredView(source, R.id.stvColorTemp, "field 'stvColorTemp' and method 'onClick'");
    target.stvColorTemp = Utils.castView(view, R.id.stvColorTemp, "field 'stvColorTemp'", SelectableTextView.class);
    view2131363117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.colorTemperaturePickView = Utils.findRequiredViewAsType(source, R.id.colorTemperaturePickView, "field 'colorTemperaturePickView'", ColorTemperaturePickView.class);
    view = Utils.findRequiredView(source, R.id.stvHSI, "field 'stvHSI' and method 'onClick'");
    target.stvHSI = Utils.castView(view, R.id.stvHSI, "field 'stvHSI'", SelectableTextView.class);
    view2131363155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvColorTemp = Utils.findRequiredViewAsType(source, R.id.tvColorTemp, "field 'tvColorTemp'", TextView.class);
    // The three SeekBar fields are this module's own SeekBar widget, not the Android one, so the
    // layout must use that class for these ids.
    target.seekBarLight = Utils.findRequiredViewAsType(source, R.id.seekBarLight, "field 'seekBarLight'", SeekBar.class);
    target.tvColorTempTag = Utils.findRequiredViewAsType(source, R.id.tvColorTempTag, "field 'tvColorTempTag'", RoundTextView.class);
    target.seekBarHz = Utils.findRequiredViewAsType(source, R.id.seekBarHz, "field 'seekBarHz'", SeekBar.class);
    target.seekBarNum = Utils.findRequiredViewAsType(source, R.id.seekBarNum, "field 'seekBarNum'", SeekBar.class);
    target.llSetSingle = Utils.findRequiredViewAsType(source, R.id.llSetSingle, "field 'llSetSingle'", LinearLayout.class);
    // rl1 to rl7 are checked as RoundRelativeLayout, while rl8 is only checked as RelativeLayout.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RoundRelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RoundRelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RoundRelativeLayout.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RoundRelativeLayout.class);
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", RoundRelativeLayout.class);
    target.rl6 = Utils.findRequiredViewAsType(source, R.id.rl6, "field 'rl6'", RoundRelativeLayout.class);
    target.rl7 = Utils.findRequiredViewAsType(source, R.id.rl7, "field 'rl7'", RoundRelativeLayout.class);
    // Because rl8 is only checked as RelativeLayout, the activity's rl8 field must be declared
    // with a type that a RelativeLayout can be assigned to.
    target.rl8 = Utils.findRequiredViewAsType(source, R.id.rl8, "field 'rl8'", RelativeLayout.class);
    target.llSetAll = Utils.findRequiredViewAsType(source, R.id.llSetAll, "field 'llSetAll'", LinearLayout.class);
    // tvConfirm is one of the seventeen views whose clicks reach onClick. Its listener is removed
    // in unbind like the others.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131363373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHz = Utils.findRequiredViewAsType(source, R.id.tvHz, "field 'tvHz'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.llLight = Utils.findRequiredViewAsType(source, R.id.llLight, "field 'llLight'", LinearLayout.class);
    target.tvChooseColor1 = Utils.findRequiredViewAsType(source, R.id.tvChooseColor1, "field 'tvChooseColor1'", TextView.class);
    // Second hue view. Its view field is distinct from that of tvHue, so both listeners are
    // detached on unbind.
    view = Utils.findRequiredView(source, R.id.tvHue1, "field 'tvHue1' and method 'onClick'");
    target.tvHue1 = Utils.castView(view, R.id.tvHue1, "field 'tvHue1'", TextView.class);
    view2131363438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaturation1, "field 'tvSaturation1' and method 'onClick'");
    target.tvSaturation1 = Utils.castView(view, R.id.tvSaturation1, "field 'tvSaturation1'", TextView.class);
    view2131363508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHSISingle = Utils.findRequiredViewAsType(source, R.id.llHSISingle, "field 'llHSISingle'", LinearLayout.class);
    // The remaining views are bound as fields only. rrlTempColor and rtvTempColor are checked as
    // the round widget variants.
    target.rrlTempColor = Utils.findRequiredViewAsType(source, R.id.rrlTempColor, "field 'rrlTempColor'", RoundRelativeLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.flColorTemper1 = Utils.findRequiredViewAsType(source, R.id.flColorTemper1, "field 'flColorTemper1'", FrameLayout.class);
    target.flColorTemper2 = Utils.findRequiredViewAsType(source, R.id.flColorTemper2, "field 'flColorTemper2'", FrameLayout.class);
    target.rtvTempColor = Utils.findRequiredViewAsType(source, R.id.rtvTempColor, "field 'rtvTempColor'", RoundTextView.class);
  }

  /**
   * Releases everything the constructor bound. Call it once, after which this object holds no
   * views and no target.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are reset.
    SetColorTempHSIActivity target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call is rejected even if a later step throws partway through.
    this.target = null;

    // Nulling the activity's fields drops its references to views of the old layout. Any activity
    // code reading these fields after unbind sees null.
    target.title = null;
    target.titleBar = null;
    target.tvLightPercent = null;
    target.llColorTemp = null;
    target.ivColor1 = null;
    target.ivColor2 = null;
    target.ivColor3 = null;
    target.ivColor4 = null;
    target.ivColor5 = null;
    target.flColor1 = null;
    target.ivColor6 = null;
    target.ivColor7 = null;
    target.ivColor8 = null;
    target.ivColor9 = null;
    target.ivColor10 = null;
    target.flColor2 = null;
    target.tvChooseColor = null;
    target.tvHue = null;
    target.tvSaturation = null;
    target.flChooseColor = null;
    target.colorPickerView = null;
    target.vChooseColorBorder = null;
    target.llHSI = null;
    target.stvColorTemp = null;
    target.colorTemperaturePickView = null;
    target.stvHSI = null;
    target.tvColorTemp = null;
    target.seekBarLight = null;
    target.tvColorTempTag = null;
    target.seekBarHz = null;
    target.seekBarNum = null;
    target.llSetSingle = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.rl6 = null;
    target.rl7 = null;
    target.rl8 = null;
    target.llSetAll = null;
    target.tvConfirm = null;
    target.tvHz = null;
    target.tvNum = null;
    target.llLight = null;
    target.tvChooseColor1 = null;
    target.tvHue1 = null;
    target.tvSaturation1 = null;
    target.llHSISingle = null;
    target.rrlTempColor = null;
    target.rlContainer = null;
    target.flColorTemper1 = null;
    target.flColorTemper2 = null;
    target.rtvTempColor = null;

    // Setting each listener to null breaks the link from the view to its anonymous listener, which
    // holds the activity. These are the same seventeen views that were given listeners in the
    // constructor.
    view2131362344.setOnClickListener(null);
    // Each private reference is nulled after its listener is removed, so this binding also stops
    // holding the views.
    view2131362344 = null;
    view2131362346.setOnClickListener(null);
    view2131362346 = null;
    view2131362347.setOnClickListener(null);
    view2131362347 = null;
    view2131362348.setOnClickListener(null);
    view2131362348 = null;
    view2131362349.setOnClickListener(null);
    view2131362349 = null;
    view2131362240.setOnClickListener(null);
    view2131362240 = null;
    view2131362350.setOnClickListener(null);
    view2131362350 = null;
    view2131362351.setOnClickListener(null);
    view2131362351 = null;
    view2131362352.setOnClickListener(null);
    view2131362352 = null;
    view2131362353.setOnClickListener(null);
    view2131362353 = null;
    view2131363437.setOnClickListener(null);
    view2131363437 = null;
    view2131363507.setOnClickListener(null);
    view2131363507 = null;
    view2131363117.setOnClickListener(null);
    view2131363117 = null;
    view2131363155.setOnClickListener(null);
    view2131363155 = null;
    view2131363373.setOnClickListener(null);
    view2131363373 = null;
    view2131363438.setOnClickListener(null);
    view2131363438 = null;
    view2131363508.setOnClickListener(null);
    view2131363508 = null;
  }
}
