// Generated code from Butter Knife. Do not modify!
package com.veldavio.newwer.module.control.lighteffect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.ColorSeekBar;
import com.veldavio.newwer.widget.SeekBar;
import com.veldavio.newwer.widget.SelectableTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires a ProfessionalManualFragment to the views of a layout that is already inflated. The
 * constructor looks up each required view by its R.id, casts it to the declared type of the
 * matching fragment field and stores it there. For clickable controls it also attaches a
 * DebouncingOnClickListener that forwards every tap to the fragment's single onClick(View). Each
 * clickable view is also kept in a private holder field of this binder, because unbind needs those
 * references to take the listeners off again. Use follows a strict order, construct once and then
 * unbind once: unbind nulls every fragment field the constructor set, detaches every listener, and
 * throws IllegalStateException on a second call. A layout that lacks one of these ids, or holds a
 * view of another class under it, makes the constructor throw IllegalStateException partway
 * through, and the fragment fields assigned before that point stay set.
 */
public class ProfessionalManualFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binder fills. It is set first in the constructor and cleared at
   * the start of unbind, so a null here means unbind has already run, and that is what makes a
   * second unbind call fail.
   */
  private ProfessionalManualFragment target;

  /**
   * Holds the stvBase view so unbind can call setOnClickListener(null) on it. Every private View
   * field below follows the same rule: there is one for each control that gets a click listener in
   * the constructor, it is assigned right after that control's cast, and it is set back to null in
   * unbind. Views bound without a listener, such as llBase or llUnit, get no holder field.
   */
  private View view7f0a09f6;

  /**
   * Holds stvUnit. Together with the holders for stvGlitter, stvSection and stvLast, it covers the
   * first five clickable selectors bound at the top of the constructor.
   */
  private View view7f0a09f7;

  private View view7f0a09f8;

  private View view7f0a09f9;

  private View view7f0a09fa;

  /**
   * Holds stvUnitTimeSingle. The fields are declared in the order the constructor attaches
   * listeners, group by group, so a new clickable control is easiest to audit when its holder is
   * declared at the matching spot.
   */
  private View view7f0a09fd;

  private View view7f0a09fe;

  private View view7f0a0a03;

  private View view7f0a0a04;

  private View view7f0a0a05;

  private View view7f0a0a06;

  private View view7f0a0a09;

  private View view7f0a0a0a;

  private View view7f0a0a0f;

  private View view7f0a0a10;

  private View view7f0a0a11;

  private View view7f0a0a12;

  /**
   * Holds stvCycleSingle. The Cycle group has only two clickable controls, Single and Part, so
   * just two holders cover it before the CyclePeriod holders start.
   */
  private View view7f0a0a15;

  private View view7f0a0a16;

  private View view7f0a0a1a;

  private View view7f0a0a1b;

  private View view7f0a0a20;

  private View view7f0a0a21;

  private View view7f0a0a22;

  private View view7f0a0a23;

  private View view7f0a0a26;

  private View view7f0a0a27;

  private View view7f0a0a2c;

  private View view7f0a0a2d;

  private View view7f0a0a2e;

  private View view7f0a0a2f;

  /**
   * Holds stvLinear, the first of four curve options (stvLinear, stvIndex, stvLogarithm, stvS).
   * Their holders sit between the FadeIn and FadeOut holders because that is where the constructor
   * binds them.
   */
  private View view7f0a09a8;

  private View view7f0a09a9;

  private View view7f0a09aa;

  private View view7f0a09ab;

  /**
   * Holds stvFadeOutSingle. The FadeOut holders, followed by the four curve options with the Out
   * suffix, mirror the FadeIn holders and the first curve set above.
   */
  private View view7f0a0a32;

  private View view7f0a0a33;

  private View view7f0a0a38;

  private View view7f0a0a39;

  private View view7f0a0a3a;

  private View view7f0a0a3b;

  private View view7f0a0a3c;

  private View view7f0a0a3d;

  private View view7f0a0a3e;

  private View view7f0a0a3f;

  private View view7f0a0a43;

  private View view7f0a0a44;

  private View view7f0a0a49;

  private View view7f0a0a4a;

  private View view7f0a0a4b;

  private View view7f0a0a4c;

  /**
   * Holds stvCoincideModeRight. The CoincideMode group has no Single or Part selectors, so its
   * only holders are the four options Right, Left, Repeat and Random.
   */
  private View view7f0a0a52;

  private View view7f0a0a53;

  private View view7f0a0a54;

  private View view7f0a0a55;

  private View view7f0a0a58;

  private View view7f0a0a59;

  private View view7f0a0a5e;

  private View view7f0a0a5f;

  private View view7f0a0a60;

  private View view7f0a0a61;

  private View view7f0a0a64;

  private View view7f0a0a65;

  private View view7f0a0a6a;

  private View view7f0a0a6b;

  private View view7f0a0a6c;

  private View view7f0a0a6d;

  /**
   * Holds stvBrightnessPart. This holder and the next one, for stvBrightnessSingle, are the only
   * clickable controls of the brightness group; seekBarBrightness is bound without a listener and
   * has no holder.
   */
  private View view7f0a0a6f;

  private View view7f0a0a70;

  /**
   * Holds mImgPause, an ImageView. The next holder keeps mImgPlay. Both image controls route their
   * taps through the same onClick as the text selectors.
   */
  private View view7f0a0a71;

  private View view7f0a0823;

  private View view7f0a0a72;

  private View view7f0a09de;

  private View view7f0a09df;

  private View view7f0a0a73;

  private View view7f0a09e0;

  private View view7f0a0a74;

  private View view7f0a0a79;

  private View view7f0a0a7a;

  private View view7f0a0a7b;

  private View view7f0a0a7c;

  /**
   * Holds tvColorTemp, a plain TextView that gets a click listener. Most other tv fields are bound
   * as display-only views with no holder.
   */
  private View view7f0a0624;

  private View view7f0a0a82;

  private View view7f0a0a83;

  private View view7f0a0a84;

  private View view7f0a0a85;

  private View view7f0a0a87;

  private View view7f0a0a88;

  /**
   * Holds stvColorTemp, a SelectableTextView distinct from tvColorTemp. The next holder keeps
   * stvHSI. Both are clickable and forward to the same handler.
   */
  private View view7f0a052d;

  private View view7f0a0553;

  private View view7f0a0a8d;

  private View view7f0a0a8e;

  private View view7f0a0a8f;

  private View view7f0a0a90;

  private View view7f0a0a91;

  private View view7f0a0a92;

  private View view7f0a0a95;

  private View view7f0a0a96;

  private View view7f0a0a97;

  private View view7f0a0a98;

  private View view7f0a0a99;

  private View view7f0a0a9a;

  private View view7f0a0a9e;

  private View view7f0a0a9f;

  private View view7f0a0aa0;

  private View view7f0a0aa1;

  /**
   * Holds tvSaturate, which, like tvColorTemp, is a TextView that is given a listener. tvHue in
   * the same area of the layout is bound without one.
   */
  private View view7f0a06b2;

  private View view7f0a0aa2;

  private View view7f0a0aa3;

  private View view7f0a0aa8;

  private View view7f0a0aa9;

  private View view7f0a0aaa;

  private View view7f0a0aab;

  private View view7f0a0aac;

  private View view7f0a0aad;

  private View view7f0a0aae;

  private View view7f0a0aaf;

  private View view7f0a0ab1;

  private View view7f0a0ab2;

  /**
   * Holds llEffectLib. It and the holder for llCollection below are the only LinearLayouts in this
   * binder that receive click listeners; every other ll field is bound as a container only.
   */
  private View view7f0a09dd;

  private View view7f0a0ab5;

  @UiThread
  public ProfessionalManualFragment_ViewBinding(final ProfessionalManualFragment target,
      View source) {
    // Stored before any lookup. If a later lookup throws, the exception leaves the constructor, no
    // binder instance is returned, and unbind is never reachable for this binding.
    this.target = target;

    // Scratch variable reused by every clickable control below. Each block reassigns it before
    // casting, storing and attaching, so the four lines of a block must stay together and in this
    // order; otherwise a listener or holder would end up on the previous control's view.
    View view;
    // Plain lookups use findRequiredViewAsType, which finds and casts in one call. These views get
    // neither a listener nor a holder field, so unbind only nulls the fragment field for them.
    target.llBase = Utils.findRequiredViewAsType(source, R.id.llBase, "field 'llBase'", LinearLayout.class);
    target.llUnit = Utils.findRequiredViewAsType(source, R.id.llUnit, "field 'llUnit'", LinearLayout.class);
    // Clickable controls are looked up as a plain View first because the same instance is needed
    // twice: cast for the fragment field, and untyped in the holder for unbind. The description
    // names both the field and the onClick method, so a missing id is reported against both
    // bindings.
    view = Utils.findRequiredView(source, R.id.stvBase, "field 'stvBase' and method 'onClick'");
    // castView checks the class again here with a shorter description. A view found under
    // R.id.stvBase that is not a SelectableTextView fails at this line rather than at the lookup.
    target.stvBase = Utils.castView(view, R.id.stvBase, "field 'stvBase'", SelectableTextView.class);
    view7f0a09f6 = view;
    // The anonymous listener captures the final parameter target, so the view keeps the fragment
    // reachable until unbind removes the listener. DebouncingOnClickListener shares one enabled
    // flag across all its instances and re-enables it with a post to the main thread, so when two
    // taps on any of these controls arrive before that post runs, only the first reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick and passes the tapped
        // view p0. That argument is the only thing telling the fragment which of the many controls
        // fired.
        target.onClick(p0);
      }
    });
    // stvUnit is bound exactly like stvBase: a SelectableTextView kept in view7f0a09f7 whose taps
    // arrive at target.onClick with this view as the argument.
    view = Utils.findRequiredView(source, R.id.stvUnit, "field 'stvUnit' and method 'onClick'");
    target.stvUnit = Utils.castView(view, R.id.stvUnit, "field 'stvUnit'", SelectableTextView.class);
    view7f0a09f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // stvGlitter is wired here as a clickable selector. The container llGlitter is bound without a
    // listener, and it is the last lookup in the constructor, so a missing llGlitter id is
    // reported only after everything else has bound.
    view = Utils.findRequiredView(source, R.id.stvGlitter, "field 'stvGlitter' and method 'onClick'");
    target.stvGlitter = Utils.castView(view, R.id.stvGlitter, "field 'stvGlitter'", SelectableTextView.class);
    view7f0a09f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // stvSection and stvLast complete the row of five top selectors. Each gets its own holder and
    // its own listener instance, but all listeners call the same handler.
    view = Utils.findRequiredView(source, R.id.stvSection, "field 'stvSection' and method 'onClick'");
    target.stvSection = Utils.castView(view, R.id.stvSection, "field 'stvSection'", SelectableTextView.class);
    view7f0a09f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLast, "field 'stvLast' and method 'onClick'");
    target.stvLast = Utils.castView(view, R.id.stvLast, "field 'stvLast'", SelectableTextView.class);
    view7f0a09fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // UnitTime group: a container and a label, then Single and Part selectors with a SeekBar for
    // each, a container for the Part bar, a tips text and four options named Right, Left, Repeat
    // and Random. Only the two selectors and the four options are clickable; the containers,
    // label, bars and tips are display-only here.
    target.llUnitTime = Utils.findRequiredViewAsType(source, R.id.llUnitTime, "field 'llUnitTime'", LinearLayout.class);
    target.tvUnitTime = Utils.findRequiredViewAsType(source, R.id.tvUnitTime, "field 'tvUnitTime'", TextView.class);
    // The Single selector of UnitTime; its tap reaches target.onClick with this view, and its
    // holder is view7f0a09fd.
    view = Utils.findRequiredView(source, R.id.stvUnitTimeSingle, "field 'stvUnitTimeSingle' and method 'onClick'");
    target.stvUnitTimeSingle = Utils.castView(view, R.id.stvUnitTimeSingle, "field 'stvUnitTimeSingle'", SelectableTextView.class);
    view7f0a09fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Part selector of UnitTime, held in view7f0a09fe, is bound right after Single so the two
    // selectors occupy adjacent holders.
    view = Utils.findRequiredView(source, R.id.stvUnitTimePart, "field 'stvUnitTimePart' and method 'onClick'");
    target.stvUnitTimePart = Utils.castView(view, R.id.stvUnitTimePart, "field 'stvUnitTimePart'", SelectableTextView.class);
    view7f0a09fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The SeekBar fields are cast to com.veldavio.newwer.widget.SeekBar, the app's own widget
    // imported above, not android.widget.SeekBar. A layout that declares the platform class under
    // this id fails the cast with IllegalStateException.
    target.seekBarUnitTimeSingle = Utils.findRequiredViewAsType(source, R.id.seekBarUnitTimeSingle, "field 'seekBarUnitTimeSingle'", SeekBar.class);
    // llUnitTimePart is the container of the Part bar, bound separately from that bar, so the
    // fragment can hold the container and the bar as two distinct references.
    target.llUnitTimePart = Utils.findRequiredViewAsType(source, R.id.llUnitTimePart, "field 'llUnitTimePart'", LinearLayout.class);
    target.seekBarUnitTimePart = Utils.findRequiredViewAsType(source, R.id.seekBarUnitTimePart, "field 'seekBarUnitTimePart'", SeekBar.class);
    target.tvUnitTimeTips = Utils.findRequiredViewAsType(source, R.id.tvUnitTimeTips, "field 'tvUnitTimeTips'", TextView.class);
    // The four UnitTime options are bound in the order Right, Left, Repeat, Random, with holders
    // view7f0a0a03 to view7f0a0a06; unbind detaches them in that same order.
    view = Utils.findRequiredView(source, R.id.stvUnitTimeRight, "field 'stvUnitTimeRight' and method 'onClick'");
    target.stvUnitTimeRight = Utils.castView(view, R.id.stvUnitTimeRight, "field 'stvUnitTimeRight'", SelectableTextView.class);
    view7f0a0a03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvUnitTimeLeft, "field 'stvUnitTimeLeft' and method 'onClick'");
    target.stvUnitTimeLeft = Utils.castView(view, R.id.stvUnitTimeLeft, "field 'stvUnitTimeLeft'", SelectableTextView.class);
    view7f0a0a04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvUnitTimeRepeat, "field 'stvUnitTimeRepeat' and method 'onClick'");
    target.stvUnitTimeRepeat = Utils.castView(view, R.id.stvUnitTimeRepeat, "field 'stvUnitTimeRepeat'", SelectableTextView.class);
    view7f0a0a05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Random is the last clickable UnitTime control. After it the binder moves on to the
    // EmptyUnitTime group, which uses different ids and fields.
    view = Utils.findRequiredView(source, R.id.stvUnitTimeRandom, "field 'stvUnitTimeRandom' and method 'onClick'");
    target.stvUnitTimeRandom = Utils.castView(view, R.id.stvUnitTimeRandom, "field 'stvUnitTimeRandom'", SelectableTextView.class);
    view7f0a0a06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // EmptyUnitTime repeats the UnitTime pattern with its own ids, fields and holders view7f0a0a09
    // to view7f0a0a12. To the fragment these are unrelated fields, so a change made to one group's
    // bindings does not carry over to the other.
    target.llEmptyUnitTime = Utils.findRequiredViewAsType(source, R.id.llEmptyUnitTime, "field 'llEmptyUnitTime'", LinearLayout.class);
    target.tvEmptyUnitTime = Utils.findRequiredViewAsType(source, R.id.tvEmptyUnitTime, "field 'tvEmptyUnitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stvEmptyUnitTimeSingle, "field 'stvEmptyUnitTimeSingle' and method 'onClick'");
    target.stvEmptyUnitTimeSingle = Utils.castView(view, R.id.stvEmptyUnitTimeSingle, "field 'stvEmptyUnitTimeSingle'", SelectableTextView.class);
    view7f0a0a09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvEmptyUnitTimePart, "field 'stvEmptyUnitTimePart' and method 'onClick'");
    target.stvEmptyUnitTimePart = Utils.castView(view, R.id.stvEmptyUnitTimePart, "field 'stvEmptyUnitTimePart'", SelectableTextView.class);
    view7f0a0a0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EmptyUnitTime Single and Part bars are also cast to the app's SeekBar class, and the
    // Part bar sits inside llEmptyUnitTimePart, bound just before it.
    target.seekBarEmptyUnitTimeSingle = Utils.findRequiredViewAsType(source, R.id.seekBarEmptyUnitTimeSingle, "field 'seekBarEmptyUnitTimeSingle'", SeekBar.class);
    target.llEmptyUnitTimePart = Utils.findRequiredViewAsType(source, R.id.llEmptyUnitTimePart, "field 'llEmptyUnitTimePart'", LinearLayout.class);
    target.seekBarEmptyUnitTimePart = Utils.findRequiredViewAsType(source, R.id.seekBarEmptyUnitTimePart, "field 'seekBarEmptyUnitTimePart'", SeekBar.class);
    target.tvEmptyUnitTimeTips = Utils.findRequiredViewAsType(source, R.id.tvEmptyUnitTimeTips, "field 'tvEmptyUnitTimeTips'", TextView.class);
    // The four EmptyUnitTime options, Right, Left, Repeat and Random, follow in the same order as
    // in UnitTime, each with its own debouncing listener.
    view = Utils.findRequiredView(source, R.id.stvEmptyUnitTimeRight, "field 'stvEmptyUnitTimeRight' and method 'onClick'");
    target.stvEmptyUnitTimeRight = Utils.castView(view, R.id.stvEmptyUnitTimeRight, "field 'stvEmptyUnitTimeRight'", SelectableTextView.class);
    view7f0a0a0f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvEmptyUnitTimeLeft, "field 'stvEmptyUnitTimeLeft' and method 'onClick'");
    target.stvEmptyUnitTimeLeft = Utils.castView(view, R.id.stvEmptyUnitTimeLeft, "field 'stvEmptyUnitTimeLeft'", SelectableTextView.class);
    view7f0a0a10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvEmptyUnitTimeRepeat, "field 'stvEmptyUnitTimeRepeat' and method 'onClick'");
    target.stvEmptyUnitTimeRepeat = Utils.castView(view, R.id.stvEmptyUnitTimeRepeat, "field 'stvEmptyUnitTimeRepeat'", SelectableTextView.class);
    view7f0a0a11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvEmptyUnitTimeRandom, "field 'stvEmptyUnitTimeRandom' and method 'onClick'");
    target.stvEmptyUnitTimeRandom = Utils.castView(view, R.id.stvEmptyUnitTimeRandom, "field 'stvEmptyUnitTimeRandom'", SelectableTextView.class);
    view7f0a0a12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cycle group: a container, a label, Single and Part selectors and only one bar,
    // seekBarCycleSingle. Unlike UnitTime, no Part bar, Part container, tips or option buttons are
    // bound for Cycle.
    target.llCycle = Utils.findRequiredViewAsType(source, R.id.llCycle, "field 'llCycle'", LinearLayout.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tvCycle, "field 'tvCycle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stvCycleSingle, "field 'stvCycleSingle' and method 'onClick'");
    target.stvCycleSingle = Utils.castView(view, R.id.stvCycleSingle, "field 'stvCycleSingle'", SelectableTextView.class);
    view7f0a0a15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCyclePart, "field 'stvCyclePart' and method 'onClick'");
    target.stvCyclePart = Utils.castView(view, R.id.stvCyclePart, "field 'stvCyclePart'", SelectableTextView.class);
    view7f0a0a16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // seekBarCycleSingle is the only SeekBar of the Cycle group, so both Cycle selectors share
    // this one bar as far as this binder is concerned.
    target.seekBarCycleSingle = Utils.findRequiredViewAsType(source, R.id.seekBarCycleSingle, "field 'seekBarCycleSingle'", SeekBar.class);
    // CyclePeriod group: the full pattern again, with a container, a label, Single and Part
    // selectors, a Single bar, the Part container and bar, a tips text and the four options.
    target.llCyclePeriod = Utils.findRequiredViewAsType(source, R.id.llCyclePeriod, "field 'llCyclePeriod'", LinearLayout.class);
    target.tvCyclePeriod = Utils.findRequiredViewAsType(source, R.id.tvCyclePeriod, "field 'tvCyclePeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stvCyclePeriodSingle, "field 'stvCyclePeriodSingle' and method 'onClick'");
    target.stvCyclePeriodSingle = Utils.castView(view, R.id.stvCyclePeriodSingle, "field 'stvCyclePeriodSingle'", SelectableTextView.class);
    view7f0a0a1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCyclePeriodPart, "field 'stvCyclePeriodPart' and method 'onClick'");
    target.stvCyclePeriodPart = Utils.castView(view, R.id.stvCyclePeriodPart, "field 'stvCyclePeriodPart'", SelectableTextView.class);
    view7f0a0a1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekBarCyclePeriodSingle = Utils.findRequiredViewAsType(source, R.id.seekBarCyclePeriodSingle, "field 'seekBarCyclePeriodSingle'", SeekBar.class);
    target.llCyclePeriodPart = Utils.findRequiredViewAsType(source, R.id.llCyclePeriodPart, "field 'llCyclePeriodPart'", LinearLayout.class);
    target.seekBarCyclePeriodPart = Utils.findRequiredViewAsType(source, R.id.seekBarCyclePeriodPart, "field 'seekBarCyclePeriodPart'", SeekBar.class);
    target.tvCyclePeriodTips = Utils.findRequiredViewAsType(source, R.id.tvCyclePeriodTips, "field 'tvCyclePeriodTips'", TextView.class);
    // CyclePeriod options Right, Left, Repeat and Random, held in view7f0a0a20 to view7f0a0a23,
    // each forwarding to target.onClick.
    view = Utils.findRequiredView(source, R.id.stvCyclePeriodRight, "field 'stvCyclePeriodRight' and method 'onClick'");
    target.stvCyclePeriodRight = Utils.castView(view, R.id.stvCyclePeriodRight, "field 'stvCyclePeriodRight'", SelectableTextView.class);
    view7f0a0a20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCyclePeriodLeft, "field 'stvCyclePeriodLeft' and method 'onClick'");
    target.stvCyclePeriodLeft = Utils.castView(view, R.id.stvCyclePeriodLeft, "field 'stvCyclePeriodLeft'", SelectableTextView.class);
    view7f0a0a21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCyclePeriodRepeat, "field 'stvCyclePeriodRepeat' and method 'onClick'");
    target.stvCyclePeriodRepeat = Utils.castView(view, R.id.stvCyclePeriodRepeat, "field 'stvCyclePeriodRepeat'", SelectableTextView.class);
    view7f0a0a22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCyclePeriodRandom, "field 'stvCyclePeriodRandom' and method 'onClick'");
    target.stvCyclePeriodRandom = Utils.castView(view, R.id.stvCyclePeriodRandom, "field 'stvCyclePeriodRandom'", SelectableTextView.class);
    view7f0a0a23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // FadeIn group, with the full pattern of container, label, Single and Part selectors, two
    // bars, the Part container, tips and four options.
    target.llFadeIn = Utils.findRequiredViewAsType(source, R.id.llFadeIn, "field 'llFadeIn'", LinearLayout.class);
    target.tvFadeIn = Utils.findRequiredViewAsType(source, R.id.tvFadeIn, "field 'tvFadeIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stvFadeInSingle, "field 'stvFadeInSingle' and method 'onClick'");
    target.stvFadeInSingle = Utils.castView(view, R.id.stvFadeInSingle, "field 'stvFadeInSingle'", SelectableTextView.class);
    view7f0a0a26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvFadeInPart, "field 'stvFadeInPart' and method 'onClick'");
    target.stvFadeInPart = Utils.castView(view, R.id.stvFadeInPart, "field 'stvFadeInPart'", SelectableTextView.class);
    view7f0a0a27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The FadeIn Single bar, the Part container and the Part bar are bound back to back, followed
    // by tvFadeInTips; none of them gets a listener.
    target.seekBarFadeInSingle = Utils.findRequiredViewAsType(source, R.id.seekBarFadeInSingle, "field 'seekBarFadeInSingle'", SeekBar.class);
    target.llFadeInPart = Utils.findRequiredViewAsType(source, R.id.llFadeInPart, "field 'llFadeInPart'", LinearLayout.class);
    target.seekBarFadeInPart = Utils.findRequiredViewAsType(source, R.id.seekBarFadeInPart, "field 'seekBarFadeInPart'", SeekBar.class);
    target.tvFadeInTips = Utils.findRequiredViewAsType(source, R.id.tvFadeInTips, "field 'tvFadeInTips'", TextView.class);
    // The FadeIn options are bound Right, Left, Repeat, Random, with holders view7f0a0a2c to
    // view7f0a0a2f.
    view = Utils.findRequiredView(source, R.id.stvFadeInRight, "field 'stvFadeInRight' and method 'onClick'");
    target.stvFadeInRight = Utils.castView(view, R.id.stvFadeInRight, "field 'stvFadeInRight'", SelectableTextView.class);
    view7f0a0a2c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvFadeInLeft, "field 'stvFadeInLeft' and method 'onClick'");
    target.stvFadeInLeft = Utils.castView(view, R.id.stvFadeInLeft, "field 'stvFadeInLeft'", SelectableTextView.class);
    view7f0a0a2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvFadeInRepeat, "field 'stvFadeInRepeat' and method 'onClick'");
    target.stvFadeInRepeat = Utils.castView(view, R.id.stvFadeInRepeat, "field 'stvFadeInRepeat'", SelectableTextView.class);
    view7f0a0a2e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvFadeInRandom, "field 'stvFadeInRandom' and method 'onClick'");
    target.stvFadeInRandom = Utils.castView(view, R.id.stvFadeInRandom, "field 'stvFadeInRandom'", SelectableTextView.class);
    view7f0a0a2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The curve options stvLinear, stvIndex, stvLogarithm and stvS follow the FadeIn group, and
    // tvCurveTips, bound after them, has no listener. Each option is a clickable
    // SelectableTextView with its own holder.
    view = Utils.findRequiredView(source, R.id.stvLinear, "field 'stvLinear' and method 'onClick'");
    target.stvLinear = Utils.castView(view, R.id.stvLinear, "field 'stvLinear'", SelectableTextView.class);
    view7f0a09a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvIndex, "field 'stvIndex' and method 'onClick'");
    target.stvIndex = Utils.castView(view, R.id.stvIndex, "field 'stvIndex'", SelectableTextView.class);
    view7f0a09a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLogarithm, "field 'stvLogarithm' and method 'onClick'");
    target.stvLogarithm = Utils.castView(view, R.id.stvLogarithm, "field 'stvLogarithm'", SelectableTextView.class);
    view7f0a09aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // stvS is cast like the other curve options; its short id name is used as it stands in both
    // R.id and the field.
    view = Utils.findRequiredView(source, R.id.stvS, "field 'stvS' and method 'onClick'");
    target.stvS = Utils.castView(view, R.id.stvS, "field 'stvS'", SelectableTextView.class);
    view7f0a09ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurveTips = Utils.findRequiredViewAsType(source, R.id.tvCurveTips, "field 'tvCurveTips'", TextView.class);
    // FadeOut group, repeating the FadeIn pattern with Out-specific ids and holders view7f0a0a32
    // to view7f0a0a3b.
    target.llFadeOut = Utils.findRequiredViewAsType(source, R.id.llFadeOut, "field 'llFadeOut'", LinearLayout.class);
    target.tvFadeOut = Utils.findRequiredViewAsType(source, R.id.tvFadeOut, "field 'tvFadeOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stvFadeOutSingle, "field 'stvFadeOutSingle' and method 'onClick'");
    target.stvFadeOutSingle = Utils.castView(view, R.id.stvFadeOutSingle, "field 'stvFadeOutSingle'", SelectableTextView.class);
    view7f0a0a32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvFadeOutPart, "field 'stvFadeOutPart' and method 'onClick'");
    target.stvFadeOutPart = Utils.castView(view, R.id.stvFadeOutPart, "field 'stvFadeOutPart'", SelectableTextView.class);
    view7f0a0a33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The FadeOut bars and the Part container are display-only; a wrong class under any of these
    // ids throws during the cast inside findRequiredViewAsType.
    target.seekBarFadeOutSingle = Utils.findRequiredViewAsType(source, R.id.seekBarFadeOutSingle, "field 'seekBarFadeOutSingle'", SeekBar.class);
    target.llFadeOutPart = Utils.findRequiredViewAsType(source, R.id.llFadeOutPart, "field 'llFadeOutPart'", LinearLayout.class);
    target.seekBarFadeOutPart = Utils.findRequiredViewAsType(source, R.id.seekBarFadeOutPart, "field 'seekBarFadeOutPart'", SeekBar.class);
    target.tvFadeOutTips = Utils.findRequiredViewAsType(source, R.id.tvFadeOutTips, "field 'tvFadeOutTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stvFadeOutRight, "field 'stvFadeOutRight' and method 'onClick'");
    target.stvFadeOutRight = Utils.castView(view, R.id.stvFadeOutRight, "field 'stvFadeOutRight'", SelectableTextView.class);
    view7f0a0a38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvFadeOutLeft, "field 'stvFadeOutLeft' and method 'onClick'");
    target.stvFadeOutLeft = Utils.castView(view, R.id.stvFadeOutLeft, "field 'stvFadeOutLeft'", SelectableTextView.class);
    view7f0a0a39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvFadeOutRepeat, "field 'stvFadeOutRepeat' and method 'onClick'");
    target.stvFadeOutRepeat = Utils.castView(view, R.id.stvFadeOutRepeat, "field 'stvFadeOutRepeat'", SelectableTextView.class);
    view7f0a0a3a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvFadeOutRandom, "field 'stvFadeOutRandom' and method 'onClick'");
    target.stvFadeOutRandom = Utils.castView(view, R.id.stvFadeOutRandom, "field 'stvFadeOutRandom'", SelectableTextView.class);
    view7f0a0a3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A second set of curve options, suffixed Out, is bound after FadeOut in the same order as the
    // first set: Linear, Index, Logarithm, S. tvCurveTipsOut follows without a listener.
    view = Utils.findRequiredView(source, R.id.stvLinearOut, "field 'stvLinearOut' and method 'onClick'");
    target.stvLinearOut = Utils.castView(view, R.id.stvLinearOut, "field 'stvLinearOut'", SelectableTextView.class);
    view7f0a0a3c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvIndexOut, "field 'stvIndexOut' and method 'onClick'");
    target.stvIndexOut = Utils.castView(view, R.id.stvIndexOut, "field 'stvIndexOut'", SelectableTextView.class);
    view7f0a0a3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLogarithmOut, "field 'stvLogarithmOut' and method 'onClick'");
    target.stvLogarithmOut = Utils.castView(view, R.id.stvLogarithmOut, "field 'stvLogarithmOut'", SelectableTextView.class);
    view7f0a0a3e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvSOut, "field 'stvSOut' and method 'onClick'");
    target.stvSOut = Utils.castView(view, R.id.stvSOut, "field 'stvSOut'", SelectableTextView.class);
    view7f0a0a3f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurveTipsOut = Utils.findRequiredViewAsType(source, R.id.tvCurveTipsOut, "field 'tvCurveTipsOut'", TextView.class);
    // FlashFrequency group, with the full pattern: container, label, Single and Part selectors,
    // two bars, the Part container, tips and four options held in view7f0a0a43 to view7f0a0a4c.
    target.llFlashFrequency = Utils.findRequiredViewAsType(source, R.id.llFlashFrequency, "field 'llFlashFrequency'", LinearLayout.class);
    target.tvFlashFrequency = Utils.findRequiredViewAsType(source, R.id.tvFlashFrequency, "field 'tvFlashFrequency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stvFlashFrequencySingle, "field 'stvFlashFrequencySingle' and method 'onClick'");
    target.stvFlashFrequencySingle = Utils.castView(view, R.id.stvFlashFrequencySingle, "field 'stvFlashFrequencySingle'", SelectableTextView.class);
    view7f0a0a43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvFlashFrequencyPart, "field 'stvFlashFrequencyPart' and method 'onClick'");
    target.stvFlashFrequencyPart = Utils.castView(view, R.id.stvFlashFrequencyPart, "field 'stvFlashFrequencyPart'", SelectableTextView.class);
    view7f0a0a44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekBarFlashFrequencySingle = Utils.findRequiredViewAsType(source, R.id.seekBarFlashFrequencySingle, "field 'seekBarFlashFrequencySingle'", SeekBar.class);
    target.llFlashFrequencyPart = Utils.findRequiredViewAsType(source, R.id.llFlashFrequencyPart, "field 'llFlashFrequencyPart'", LinearLayout.class);
    target.seekBarFlashFrequencyPart = Utils.findRequiredViewAsType(source, R.id.seekBarFlashFrequencyPart, "field 'seekBarFlashFrequencyPart'", SeekBar.class);
    target.tvFlashFrequencyTips = Utils.findRequiredViewAsType(source, R.id.tvFlashFrequencyTips, "field 'tvFlashFrequencyTips'", TextView.class);
    // The FlashFrequency options Right, Left, Repeat and Random each get their own listener
    // instance, though all four call the same handler.
    view = Utils.findRequiredView(source, R.id.stvFlashFrequencyRight, "field 'stvFlashFrequencyRight' and method 'onClick'");
    target.stvFlashFrequencyRight = Utils.castView(view, R.id.stvFlashFrequencyRight, "field 'stvFlashFrequencyRight'", SelectableTextView.class);
    view7f0a0a49 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvFlashFrequencyLeft, "field 'stvFlashFrequencyLeft' and method 'onClick'");
    target.stvFlashFrequencyLeft = Utils.castView(view, R.id.stvFlashFrequencyLeft, "field 'stvFlashFrequencyLeft'", SelectableTextView.class);
    view7f0a0a4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvFlashFrequencyRepeat, "field 'stvFlashFrequencyRepeat' and method 'onClick'");
    target.stvFlashFrequencyRepeat = Utils.castView(view, R.id.stvFlashFrequencyRepeat, "field 'stvFlashFrequencyRepeat'", SelectableTextView.class);
    view7f0a0a4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvFlashFrequencyRandom, "field 'stvFlashFrequencyRandom' and method 'onClick'");
    target.stvFlashFrequencyRandom = Utils.castView(view, R.id.stvFlashFrequencyRandom, "field 'stvFlashFrequencyRandom'", SelectableTextView.class);
    view7f0a0a4c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // FlickerFrequency binds only a container, a label and one SeekBar. It has no selectors and no
    // options, so nothing in this group gets a listener or a holder.
    target.llFlickerFrequency = Utils.findRequiredViewAsType(source, R.id.llFlickerFrequency, "field 'llFlickerFrequency'", LinearLayout.class);
    target.tvFlickerFrequency = Utils.findRequiredViewAsType(source, R.id.tvFlickerFrequency, "field 'tvFlickerFrequency'", TextView.class);
    target.seekBarFlickerFrequency = Utils.findRequiredViewAsType(source, R.id.seekBarFlickerFrequency, "field 'seekBarFlickerFrequency'", SeekBar.class);
    // CoincideMode binds a container, a tips text and four clickable options, with no label,
    // selectors or bars in this group.
    target.llCoincideMode = Utils.findRequiredViewAsType(source, R.id.llCoincideMode, "field 'llCoincideMode'", LinearLayout.class);
    target.tvCoincideModeTips = Utils.findRequiredViewAsType(source, R.id.tvCoincideModeTips, "field 'tvCoincideModeTips'", TextView.class);
    // The CoincideMode options are bound Right, Left, Repeat, Random into holders view7f0a0a52 to
    // view7f0a0a55.
    view = Utils.findRequiredView(source, R.id.stvCoincideModeRight, "field 'stvCoincideModeRight' and method 'onClick'");
    target.stvCoincideModeRight = Utils.castView(view, R.id.stvCoincideModeRight, "field 'stvCoincideModeRight'", SelectableTextView.class);
    view7f0a0a52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCoincideModeLeft, "field 'stvCoincideModeLeft' and method 'onClick'");
    target.stvCoincideModeLeft = Utils.castView(view, R.id.stvCoincideModeLeft, "field 'stvCoincideModeLeft'", SelectableTextView.class);
    view7f0a0a53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCoincideModeRepeat, "field 'stvCoincideModeRepeat' and method 'onClick'");
    target.stvCoincideModeRepeat = Utils.castView(view, R.id.stvCoincideModeRepeat, "field 'stvCoincideModeRepeat'", SelectableTextView.class);
    view7f0a0a54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCoincideModeRandom, "field 'stvCoincideModeRandom' and method 'onClick'");
    target.stvCoincideModeRandom = Utils.castView(view, R.id.stvCoincideModeRandom, "field 'stvCoincideModeRandom'", SelectableTextView.class);
    view7f0a0a55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // CoincideProbability follows the full pattern: container, label, Single and Part selectors,
    // two bars, the Part container, tips and four options.
    target.llCoincideProbability = Utils.findRequiredViewAsType(source, R.id.llCoincideProbability, "field 'llCoincideProbability'", LinearLayout.class);
    target.tvCoincideProbability = Utils.findRequiredViewAsType(source, R.id.tvCoincideProbability, "field 'tvCoincideProbability'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stvCoincideProbabilitySingle, "field 'stvCoincideProbabilitySingle' and method 'onClick'");
    target.stvCoincideProbabilitySingle = Utils.castView(view, R.id.stvCoincideProbabilitySingle, "field 'stvCoincideProbabilitySingle'", SelectableTextView.class);
    view7f0a0a58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCoincideProbabilityPart, "field 'stvCoincideProbabilityPart' and method 'onClick'");
    target.stvCoincideProbabilityPart = Utils.castView(view, R.id.stvCoincideProbabilityPart, "field 'stvCoincideProbabilityPart'", SelectableTextView.class);
    view7f0a0a59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekBarCoincideProbabilitySingle = Utils.findRequiredViewAsType(source, R.id.seekBarCoincideProbabilitySingle, "field 'seekBarCoincideProbabilitySingle'", SeekBar.class);
    target.llCoincideProbabilityPart = Utils.findRequiredViewAsType(source, R.id.llCoincideProbabilityPart, "field 'llCoincideProbabilityPart'", LinearLayout.class);
    target.seekBarCoincideProbabilityPart = Utils.findRequiredViewAsType(source, R.id.seekBarCoincideProbabilityPart, "field 'seekBarCoincideProbabilityPart'", SeekBar.class);
    target.tvCoincideProbabilityTips = Utils.findRequiredViewAsType(source, R.id.tvCoincideProbabilityTips, "field 'tvCoincideProbabilityTips'", TextView.class);
    // The CoincideProbability options Right, Left, Repeat and Random are held in view7f0a0a5e to
    // view7f0a0a61.
    view = Utils.findRequiredView(source, R.id.stvCoincideProbabilityRight, "field 'stvCoincideProbabilityRight' and method 'onClick'");
    target.stvCoincideProbabilityRight = Utils.castView(view, R.id.stvCoincideProbabilityRight, "field 'stvCoincideProbabilityRight'", SelectableTextView.class);
    view7f0a0a5e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCoincideProbabilityLeft, "field 'stvCoincideProbabilityLeft' and method 'onClick'");
    target.stvCoincideProbabilityLeft = Utils.castView(view, R.id.stvCoincideProbabilityLeft, "field 'stvCoincideProbabilityLeft'", SelectableTextView.class);
    view7f0a0a5f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCoincideProbabilityRepeat, "field 'stvCoincideProbabilityRepeat' and method 'onClick'");
    target.stvCoincideProbabilityRepeat = Utils.castView(view, R.id.stvCoincideProbabilityRepeat, "field 'stvCoincideProbabilityRepeat'", SelectableTextView.class);
    view7f0a0a60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCoincideProbabilityRandom, "field 'stvCoincideProbabilityRandom' and method 'onClick'");
    target.stvCoincideProbabilityRandom = Utils.castView(view, R.id.stvCoincideProbabilityRandom, "field 'stvCoincideProbabilityRandom'", SelectableTextView.class);
    view7f0a0a61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // CoincideRatio follows the full pattern with its own ids; its Single and Part selectors are
    // held in view7f0a0a64 and view7f0a0a65.
    target.llCoincideRatio = Utils.findRequiredViewAsType(source, R.id.llCoincideRatio, "field 'llCoincideRatio'", LinearLayout.class);
    target.tvCoincideRatio = Utils.findRequiredViewAsType(source, R.id.tvCoincideRatio, "field 'tvCoincideRatio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stvCoincideRatioSingle, "field 'stvCoincideRatioSingle' and method 'onClick'");
    target.stvCoincideRatioSingle = Utils.castView(view, R.id.stvCoincideRatioSingle, "field 'stvCoincideRatioSingle'", SelectableTextView.class);
    view7f0a0a64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCoincideRatioPart, "field 'stvCoincideRatioPart' and method 'onClick'");
    target.stvCoincideRatioPart = Utils.castView(view, R.id.stvCoincideRatioPart, "field 'stvCoincideRatioPart'", SelectableTextView.class);
    view7f0a0a65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the Part container and the Part bar are bound before the Single bar, unlike the other
    // groups. Lookup order has no effect on the result; it only decides which missing id is
    // reported first, since the first failing lookup ends the constructor.
    target.llCoincideRatioPart = Utils.findRequiredViewAsType(source, R.id.llCoincideRatioPart, "field 'llCoincideRatioPart'", LinearLayout.class);
    target.seekBarCoincideRatioPart = Utils.findRequiredViewAsType(source, R.id.seekBarCoincideRatioPart, "field 'seekBarCoincideRatioPart'", SeekBar.class);
    target.seekBarCoincideRatioSingle = Utils.findRequiredViewAsType(source, R.id.seekBarCoincideRatioSingle, "field 'seekBarCoincideRatioSingle'", SeekBar.class);
    target.tvCoincideRatioTips = Utils.findRequiredViewAsType(source, R.id.tvCoincideRatioTips, "field 'tvCoincideRatioTips'", TextView.class);
    // The CoincideRatio options Right, Left, Repeat and Random are held in view7f0a0a6a to
    // view7f0a0a6d.
    view = Utils.findRequiredView(source, R.id.stvCoincideRatioRight, "field 'stvCoincideRatioRight' and method 'onClick'");
    target.stvCoincideRatioRight = Utils.castView(view, R.id.stvCoincideRatioRight, "field 'stvCoincideRatioRight'", SelectableTextView.class);
    view7f0a0a6a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCoincideRatioLeft, "field 'stvCoincideRatioLeft' and method 'onClick'");
    target.stvCoincideRatioLeft = Utils.castView(view, R.id.stvCoincideRatioLeft, "field 'stvCoincideRatioLeft'", SelectableTextView.class);
    view7f0a0a6b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCoincideRatioRepeat, "field 'stvCoincideRatioRepeat' and method 'onClick'");
    target.stvCoincideRatioRepeat = Utils.castView(view, R.id.stvCoincideRatioRepeat, "field 'stvCoincideRatioRepeat'", SelectableTextView.class);
    view7f0a0a6c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvCoincideRatioRandom, "field 'stvCoincideRatioRandom' and method 'onClick'");
    target.stvCoincideRatioRandom = Utils.castView(view, R.id.stvCoincideRatioRandom, "field 'stvCoincideRatioRandom'", SelectableTextView.class);
    view7f0a0a6d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The brightness area binds a container and one bar, seekBarBrightness, then the Part selector
    // before the Single one, which reverses the Single-then-Part order used in the earlier groups.
    target.llBrightnessPart = Utils.findRequiredViewAsType(source, R.id.llBrightnessPart, "field 'llBrightnessPart'", LinearLayout.class);
    target.seekBarBrightness = Utils.findRequiredViewAsType(source, R.id.seekBarBrightness, "field 'seekBarBrightness'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.stvBrightnessPart, "field 'stvBrightnessPart' and method 'onClick'");
    target.stvBrightnessPart = Utils.castView(view, R.id.stvBrightnessPart, "field 'stvBrightnessPart'", SelectableTextView.class);
    view7f0a0a6f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvBrightnessSingle, "field 'stvBrightnessSingle' and method 'onClick'");
    target.stvBrightnessSingle = Utils.castView(view, R.id.stvBrightnessSingle, "field 'stvBrightnessSingle'", SelectableTextView.class);
    view7f0a0a70 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mImgPause and mImgPlay are ImageViews; castView rejects any other class under these ids.
    // They are clickable and forward to the same onClick as the text selectors.
    view = Utils.findRequiredView(source, R.id.mImgPause, "field 'mImgPause' and method 'onClick'");
    target.mImgPause = Utils.castView(view, R.id.mImgPause, "field 'mImgPause'", ImageView.class);
    view7f0a0a71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgPlay, "field 'mImgPlay' and method 'onClick'");
    target.mImgPlay = Utils.castView(view, R.id.mImgPlay, "field 'mImgPlay'", ImageView.class);
    view7f0a0823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Six unprefixed options, stvCirculate, stvLeft, stvRight, stvRandom, stvRepeat and stvSingle,
    // are bound in a row as clickable SelectableTextViews, each with its own holder.
    view = Utils.findRequiredView(source, R.id.stvCirculate, "field 'stvCirculate' and method 'onClick'");
    target.stvCirculate = Utils.castView(view, R.id.stvCirculate, "field 'stvCirculate'", SelectableTextView.class);
    view7f0a0a72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLeft, "field 'stvLeft' and method 'onClick'");
    target.stvLeft = Utils.castView(view, R.id.stvLeft, "field 'stvLeft'", SelectableTextView.class);
    view7f0a09de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvRight, "field 'stvRight' and method 'onClick'");
    target.stvRight = Utils.castView(view, R.id.stvRight, "field 'stvRight'", SelectableTextView.class);
    view7f0a09df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvRandom, "field 'stvRandom' and method 'onClick'");
    target.stvRandom = Utils.castView(view, R.id.stvRandom, "field 'stvRandom'", SelectableTextView.class);
    view7f0a0a73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvRepeat, "field 'stvRepeat' and method 'onClick'");
    target.stvRepeat = Utils.castView(view, R.id.stvRepeat, "field 'stvRepeat'", SelectableTextView.class);
    view7f0a09e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvSingle, "field 'stvSingle' and method 'onClick'");
    target.stvSingle = Utils.castView(view, R.id.stvSingle, "field 'stvSingle'", SelectableTextView.class);
    view7f0a0a74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The play and pause containers and texts, plus tvStatus and tvTips, are plain lookups. The
    // fragment gets references to them but no click listener is attached here.
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.llPlay, "field 'llPlay'", LinearLayout.class);
    target.llPause = Utils.findRequiredViewAsType(source, R.id.llPause, "field 'llPause'", LinearLayout.class);
    target.tvPause = Utils.findRequiredViewAsType(source, R.id.tvPause, "field 'tvPause'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tvPlay, "field 'tvPlay'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    // Four ImageView steppers, ivSeekBarAdd, ivSeekBarAdd1, ivSeekBarMinus and ivSeekBarMinus1,
    // are clickable. Each has its own holder and reaches target.onClick with its own view as the
    // argument.
    view = Utils.findRequiredView(source, R.id.ivSeekBarAdd, "field 'ivSeekBarAdd' and method 'onClick'");
    target.ivSeekBarAdd = Utils.castView(view, R.id.ivSeekBarAdd, "field 'ivSeekBarAdd'", ImageView.class);
    view7f0a0a79 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSeekBarAdd1, "field 'ivSeekBarAdd1' and method 'onClick'");
    target.ivSeekBarAdd1 = Utils.castView(view, R.id.ivSeekBarAdd1, "field 'ivSeekBarAdd1'", ImageView.class);
    view7f0a0a7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSeekBarMinus, "field 'ivSeekBarMinus' and method 'onClick'");
    target.ivSeekBarMinus = Utils.castView(view, R.id.ivSeekBarMinus, "field 'ivSeekBarMinus'", ImageView.class);
    view7f0a0a7b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSeekBarMinus1, "field 'ivSeekBarMinus1' and method 'onClick'");
    target.ivSeekBarMinus1 = Utils.castView(view, R.id.ivSeekBarMinus1, "field 'ivSeekBarMinus1'", ImageView.class);
    view7f0a0a7c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // colorSeekBar and colorSeekBar1 are cast to the app's ColorSeekBar class, a separate widget
    // from the SeekBar used for the numeric bars above.
    target.colorSeekBar = Utils.findRequiredViewAsType(source, R.id.colorSeekBar, "field 'colorSeekBar'", ColorSeekBar.class);
    target.colorSeekBar1 = Utils.findRequiredViewAsType(source, R.id.colorSeekBar1, "field 'colorSeekBar1'", ColorSeekBar.class);
    // tvColorTemp is a clickable TextView, held in view7f0a0624; it is a different id and field
    // from stvColorTemp, bound further down.
    view = Utils.findRequiredView(source, R.id.tvColorTemp, "field 'tvColorTemp' and method 'onClick'");
    target.tvColorTemp = Utils.castView(view, R.id.tvColorTemp, "field 'tvColorTemp'", TextView.class);
    view7f0a0624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvBrightness, tvBrightness2, llHSILightPart and the two HSI ColorSeekBars are display-only
    // lookups.
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tvBrightness, "field 'tvBrightness'", TextView.class);
    target.tvBrightness2 = Utils.findRequiredViewAsType(source, R.id.tvBrightness2, "field 'tvBrightness2'", TextView.class);
    target.llHSILightPart = Utils.findRequiredViewAsType(source, R.id.llHSILightPart, "field 'llHSILightPart'", LinearLayout.class);
    target.colorSeekBarHSI = Utils.findRequiredViewAsType(source, R.id.colorSeekBarHSI, "field 'colorSeekBarHSI'", ColorSeekBar.class);
    target.colorSeekBarHSI2 = Utils.findRequiredViewAsType(source, R.id.colorSeekBarHSI2, "field 'colorSeekBarHSI2'", ColorSeekBar.class);
    // The HSI steppers, Add and Minus for the first HSI bar and Add2 and Minus2 for the second,
    // are ImageViews held in view7f0a0a82 to view7f0a0a85.
    view = Utils.findRequiredView(source, R.id.ivSeekBarAddHSI, "field 'ivSeekBarAddHSI' and method 'onClick'");
    target.ivSeekBarAddHSI = Utils.castView(view, R.id.ivSeekBarAddHSI, "field 'ivSeekBarAddHSI'", ImageView.class);
    view7f0a0a82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSeekBarMinusHSI, "field 'ivSeekBarMinusHSI' and method 'onClick'");
    target.ivSeekBarMinusHSI = Utils.castView(view, R.id.ivSeekBarMinusHSI, "field 'ivSeekBarMinusHSI'", ImageView.class);
    view7f0a0a83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSeekBarAddHSI2, "field 'ivSeekBarAddHSI2' and method 'onClick'");
    target.ivSeekBarAddHSI2 = Utils.castView(view, R.id.ivSeekBarAddHSI2, "field 'ivSeekBarAddHSI2'", ImageView.class);
    view7f0a0a84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSeekBarMinusHSI2, "field 'ivSeekBarMinusHSI2' and method 'onClick'");
    target.ivSeekBarMinusHSI2 = Utils.castView(view, R.id.ivSeekBarMinusHSI2, "field 'ivSeekBarMinusHSI2'", ImageView.class);
    view7f0a0a85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // seekBarBrightnessSingleHSI uses the app's SeekBar class and is bound without a listener.
    target.seekBarBrightnessSingleHSI = Utils.findRequiredViewAsType(source, R.id.seekBarBrightnessSingleHSI, "field 'seekBarBrightnessSingleHSI'", SeekBar.class);
    // stvBrightnessPart2 and stvBrightnessSingle2 repeat the Part-then-Single order of the first
    // brightness selectors, with their own ids and holders.
    view = Utils.findRequiredView(source, R.id.stvBrightnessPart2, "field 'stvBrightnessPart2' and method 'onClick'");
    target.stvBrightnessPart2 = Utils.castView(view, R.id.stvBrightnessPart2, "field 'stvBrightnessPart2'", SelectableTextView.class);
    view7f0a0a87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvBrightnessSingle2, "field 'stvBrightnessSingle2' and method 'onClick'");
    target.stvBrightnessSingle2 = Utils.castView(view, R.id.stvBrightnessSingle2, "field 'stvBrightnessSingle2'", SelectableTextView.class);
    view7f0a0a88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // stvColorTemp and stvHSI are clickable SelectableTextViews held in view7f0a052d and
    // view7f0a0553; their containers llColorTemp and llHSI are bound next without listeners.
    view = Utils.findRequiredView(source, R.id.stvColorTemp, "field 'stvColorTemp' and method 'onClick'");
    target.stvColorTemp = Utils.castView(view, R.id.stvColorTemp, "field 'stvColorTemp'", SelectableTextView.class);
    view7f0a052d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvHSI, "field 'stvHSI' and method 'onClick'");
    target.stvHSI = Utils.castView(view, R.id.stvHSI, "field 'stvHSI'", SelectableTextView.class);
    view7f0a0553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llColorTemp = Utils.findRequiredViewAsType(source, R.id.llColorTemp, "field 'llColorTemp'", LinearLayout.class);
    target.llHSI = Utils.findRequiredViewAsType(source, R.id.llHSI, "field 'llHSI'", LinearLayout.class);
    // seekBarLP, seekBarLPPart, tvLP and tvLPTips are display-only lookups; the LP bars use the
    // app's SeekBar class.
    target.seekBarLP = Utils.findRequiredViewAsType(source, R.id.seekBarLP, "field 'seekBarLP'", SeekBar.class);
    target.seekBarLPPart = Utils.findRequiredViewAsType(source, R.id.seekBarLPPart, "field 'seekBarLPPart'", SeekBar.class);
    target.tvLP = Utils.findRequiredViewAsType(source, R.id.tvLP, "field 'tvLP'", TextView.class);
    target.tvLPTips = Utils.findRequiredViewAsType(source, R.id.tvLPTips, "field 'tvLPTips'", TextView.class);
    // Six LP options are bound in the order Left, Right, Circulate, Random, Single, Part, held in
    // view7f0a0a8d to view7f0a0a92.
    view = Utils.findRequiredView(source, R.id.stvLPLeft, "field 'stvLPLeft' and method 'onClick'");
    target.stvLPLeft = Utils.castView(view, R.id.stvLPLeft, "field 'stvLPLeft'", SelectableTextView.class);
    view7f0a0a8d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLPRight, "field 'stvLPRight' and method 'onClick'");
    target.stvLPRight = Utils.castView(view, R.id.stvLPRight, "field 'stvLPRight'", SelectableTextView.class);
    view7f0a0a8e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLPCirculate, "field 'stvLPCirculate' and method 'onClick'");
    target.stvLPCirculate = Utils.castView(view, R.id.stvLPCirculate, "field 'stvLPCirculate'", SelectableTextView.class);
    view7f0a0a8f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLPRandom, "field 'stvLPRandom' and method 'onClick'");
    target.stvLPRandom = Utils.castView(view, R.id.stvLPRandom, "field 'stvLPRandom'", SelectableTextView.class);
    view7f0a0a90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLPSingle, "field 'stvLPSingle' and method 'onClick'");
    target.stvLPSingle = Utils.castView(view, R.id.stvLPSingle, "field 'stvLPSingle'", SelectableTextView.class);
    view7f0a0a91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLPPart, "field 'stvLPPart' and method 'onClick'");
    target.stvLPPart = Utils.castView(view, R.id.stvLPPart, "field 'stvLPPart'", SelectableTextView.class);
    view7f0a0a92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llLPPart and tvLDTips are plain lookups. The four LD options that follow, Left, Right,
    // Circulate and Random, are clickable and held in view7f0a0a95 to view7f0a0a98.
    target.llLPPart = Utils.findRequiredViewAsType(source, R.id.llLPPart, "field 'llLPPart'", LinearLayout.class);
    target.tvLDTips = Utils.findRequiredViewAsType(source, R.id.tvLDTips, "field 'tvLDTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stvLDLeft, "field 'stvLDLeft' and method 'onClick'");
    target.stvLDLeft = Utils.castView(view, R.id.stvLDLeft, "field 'stvLDLeft'", SelectableTextView.class);
    view7f0a0a95 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLDRight, "field 'stvLDRight' and method 'onClick'");
    target.stvLDRight = Utils.castView(view, R.id.stvLDRight, "field 'stvLDRight'", SelectableTextView.class);
    view7f0a0a96 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLDCirculate, "field 'stvLDCirculate' and method 'onClick'");
    target.stvLDCirculate = Utils.castView(view, R.id.stvLDCirculate, "field 'stvLDCirculate'", SelectableTextView.class);
    view7f0a0a97 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvLDRandom, "field 'stvLDRandom' and method 'onClick'");
    target.stvLDRandom = Utils.castView(view, R.id.stvLDRandom, "field 'stvLDRandom'", SelectableTextView.class);
    view7f0a0a98 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Hue area binds tvHue without a listener, then clickable Single and Part selectors. No
    // Hue SeekBar is bound in this binder.
    target.tvHue = Utils.findRequiredViewAsType(source, R.id.tvHue, "field 'tvHue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stvHueSingle, "field 'stvHueSingle' and method 'onClick'");
    target.stvHueSingle = Utils.castView(view, R.id.stvHueSingle, "field 'stvHueSingle'", SelectableTextView.class);
    view7f0a0a99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvHuePart, "field 'stvHuePart' and method 'onClick'");
    target.stvHuePart = Utils.castView(view, R.id.stvHuePart, "field 'stvHuePart'", SelectableTextView.class);
    view7f0a0a9a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llHuePart and llHueSingle are both bound as containers, one per selector, along with
    // tvHueTips; none of them gets a listener.
    target.llHuePart = Utils.findRequiredViewAsType(source, R.id.llHuePart, "field 'llHuePart'", LinearLayout.class);
    target.llHueSingle = Utils.findRequiredViewAsType(source, R.id.llHueSingle, "field 'llHueSingle'", LinearLayout.class);
    target.tvHueTips = Utils.findRequiredViewAsType(source, R.id.tvHueTips, "field 'tvHueTips'", TextView.class);
    // The four Hue options, Left, Right, Circulate and Random, are held in view7f0a0a9e to
    // view7f0a0aa1.
    view = Utils.findRequiredView(source, R.id.stvHueLeft, "field 'stvHueLeft' and method 'onClick'");
    target.stvHueLeft = Utils.castView(view, R.id.stvHueLeft, "field 'stvHueLeft'", SelectableTextView.class);
    view7f0a0a9e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvHueRight, "field 'stvHueRight' and method 'onClick'");
    target.stvHueRight = Utils.castView(view, R.id.stvHueRight, "field 'stvHueRight'", SelectableTextView.class);
    view7f0a0a9f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvHueCirculate, "field 'stvHueCirculate' and method 'onClick'");
    target.stvHueCirculate = Utils.castView(view, R.id.stvHueCirculate, "field 'stvHueCirculate'", SelectableTextView.class);
    view7f0a0aa0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvHueRandom, "field 'stvHueRandom' and method 'onClick'");
    target.stvHueRandom = Utils.castView(view, R.id.stvHueRandom, "field 'stvHueRandom'", SelectableTextView.class);
    view7f0a0aa1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSaturate is a clickable TextView, unlike tvHue above, which is bound without a listener.
    view = Utils.findRequiredView(source, R.id.tvSaturate, "field 'tvSaturate' and method 'onClick'");
    target.tvSaturate = Utils.castView(view, R.id.tvSaturate, "field 'tvSaturate'", TextView.class);
    view7f0a06b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Saturate selectors are bound Part before Single, and the Part and Single saturation bars
    // follow as plain lookups.
    view = Utils.findRequiredView(source, R.id.stvSaturatePart, "field 'stvSaturatePart' and method 'onClick'");
    target.stvSaturatePart = Utils.castView(view, R.id.stvSaturatePart, "field 'stvSaturatePart'", SelectableTextView.class);
    view7f0a0aa2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvSaturateSingle, "field 'stvSaturateSingle' and method 'onClick'");
    target.stvSaturateSingle = Utils.castView(view, R.id.stvSaturateSingle, "field 'stvSaturateSingle'", SelectableTextView.class);
    view7f0a0aa3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSaturatePart = Utils.findRequiredViewAsType(source, R.id.llSaturatePart, "field 'llSaturatePart'", LinearLayout.class);
    target.seekBarSaturationPart = Utils.findRequiredViewAsType(source, R.id.seekBarSaturationPart, "field 'seekBarSaturationPart'", SeekBar.class);
    target.seekBarSaturationSingle = Utils.findRequiredViewAsType(source, R.id.seekBarSaturationSingle, "field 'seekBarSaturationSingle'", SeekBar.class);
    target.tvSaturateTips = Utils.findRequiredViewAsType(source, R.id.tvSaturateTips, "field 'tvSaturateTips'", TextView.class);
    // The Saturate options Left, Right, Circulate and Random are held in view7f0a0aa8 to
    // view7f0a0aab.
    view = Utils.findRequiredView(source, R.id.stvSaturateLeft, "field 'stvSaturateLeft' and method 'onClick'");
    target.stvSaturateLeft = Utils.castView(view, R.id.stvSaturateLeft, "field 'stvSaturateLeft'", SelectableTextView.class);
    view7f0a0aa8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvSaturateRight, "field 'stvSaturateRight' and method 'onClick'");
    target.stvSaturateRight = Utils.castView(view, R.id.stvSaturateRight, "field 'stvSaturateRight'", SelectableTextView.class);
    view7f0a0aa9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvSaturateCirculate, "field 'stvSaturateCirculate' and method 'onClick'");
    target.stvSaturateCirculate = Utils.castView(view, R.id.stvSaturateCirculate, "field 'stvSaturateCirculate'", SelectableTextView.class);
    view7f0a0aaa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvSaturateRandom, "field 'stvSaturateRandom' and method 'onClick'");
    target.stvSaturateRandom = Utils.castView(view, R.id.stvSaturateRandom, "field 'stvSaturateRandom'", SelectableTextView.class);
    view7f0a0aab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The HSILD options Left, Right, Circulate and Random are held in view7f0a0aac to
    // view7f0a0aaf; tvHSILDTips follows without a listener.
    view = Utils.findRequiredView(source, R.id.stvHSILDLeft, "field 'stvHSILDLeft' and method 'onClick'");
    target.stvHSILDLeft = Utils.castView(view, R.id.stvHSILDLeft, "field 'stvHSILDLeft'", SelectableTextView.class);
    view7f0a0aac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvHSILDRight, "field 'stvHSILDRight' and method 'onClick'");
    target.stvHSILDRight = Utils.castView(view, R.id.stvHSILDRight, "field 'stvHSILDRight'", SelectableTextView.class);
    view7f0a0aad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvHSILDCirculate, "field 'stvHSILDCirculate' and method 'onClick'");
    target.stvHSILDCirculate = Utils.castView(view, R.id.stvHSILDCirculate, "field 'stvHSILDCirculate'", SelectableTextView.class);
    view7f0a0aae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvHSILDRandom, "field 'stvHSILDRandom' and method 'onClick'");
    target.stvHSILDRandom = Utils.castView(view, R.id.stvHSILDRandom, "field 'stvHSILDRandom'", SelectableTextView.class);
    view7f0a0aaf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHSILDTips = Utils.findRequiredViewAsType(source, R.id.tvHSILDTips, "field 'tvHSILDTips'", TextView.class);
    // stvColorTempPart and stvColorTempSingle are clickable selectors; llColorTempPart and
    // llColorTempSingle, bound after them, are their display-only containers.
    view = Utils.findRequiredView(source, R.id.stvColorTempPart, "field 'stvColorTempPart' and method 'onClick'");
    target.stvColorTempPart = Utils.castView(view, R.id.stvColorTempPart, "field 'stvColorTempPart'", SelectableTextView.class);
    view7f0a0ab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvColorTempSingle, "field 'stvColorTempSingle' and method 'onClick'");
    target.stvColorTempSingle = Utils.castView(view, R.id.stvColorTempSingle, "field 'stvColorTempSingle'", SelectableTextView.class);
    view7f0a0ab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llColorTempPart = Utils.findRequiredViewAsType(source, R.id.llColorTempPart, "field 'llColorTempPart'", LinearLayout.class);
    target.llColorTempSingle = Utils.findRequiredViewAsType(source, R.id.llColorTempSingle, "field 'llColorTempSingle'", LinearLayout.class);
    // llEffectLib is cast to LinearLayout yet gets a click listener, so a tap anywhere on that
    // container reaches target.onClick with the container view as the argument.
    view = Utils.findRequiredView(source, R.id.llEffectLib, "field 'llEffectLib' and method 'onClick'");
    target.llEffectLib = Utils.castView(view, R.id.llEffectLib, "field 'llEffectLib'", LinearLayout.class);
    view7f0a09dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llCollection is likewise a clickable LinearLayout, held in view7f0a0ab5, the last holder
    // assigned in the constructor.
    view = Utils.findRequiredView(source, R.id.llCollection, "field 'llCollection' and method 'onClick'");
    target.llCollection = Utils.castView(view, R.id.llCollection, "field 'llCollection'", LinearLayout.class);
    view7f0a0ab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llGlitter is the final lookup. Once it returns, every fragment field and every holder field
    // has been assigned, which is what unbind relies on.
    target.llGlitter = Utils.findRequiredViewAsType(source, R.id.llGlitter, "field 'llGlitter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is set to null just below while the fields of
    // that same fragment are still being cleared.
    ProfessionalManualFragment target = this.target;
    // Precondition for unbind: the binder must still be bound. The first call passes this check;
    // every later call throws IllegalStateException with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binder as unbound even if a later step throws, so the
    // check above rejects any retry.
    this.target = null;

    // Nulls every view field the constructor assigned, in the same order. After this, any fragment
    // code that reads these fields sees null rather than a view from the old layout.
    target.llBase = null;
    target.llUnit = null;
    target.stvBase = null;
    target.stvUnit = null;
    target.stvGlitter = null;
    target.stvSection = null;
    target.stvLast = null;
    target.llUnitTime = null;
    target.tvUnitTime = null;
    target.stvUnitTimeSingle = null;
    target.stvUnitTimePart = null;
    target.seekBarUnitTimeSingle = null;
    target.llUnitTimePart = null;
    target.seekBarUnitTimePart = null;
    target.tvUnitTimeTips = null;
    target.stvUnitTimeRight = null;
    target.stvUnitTimeLeft = null;
    target.stvUnitTimeRepeat = null;
    target.stvUnitTimeRandom = null;
    target.llEmptyUnitTime = null;
    target.tvEmptyUnitTime = null;
    target.stvEmptyUnitTimeSingle = null;
    target.stvEmptyUnitTimePart = null;
    target.seekBarEmptyUnitTimeSingle = null;
    target.llEmptyUnitTimePart = null;
    target.seekBarEmptyUnitTimePart = null;
    target.tvEmptyUnitTimeTips = null;
    target.stvEmptyUnitTimeRight = null;
    target.stvEmptyUnitTimeLeft = null;
    target.stvEmptyUnitTimeRepeat = null;
    target.stvEmptyUnitTimeRandom = null;
    target.llCycle = null;
    target.tvCycle = null;
    target.stvCycleSingle = null;
    target.stvCyclePart = null;
    target.seekBarCycleSingle = null;
    target.llCyclePeriod = null;
    target.tvCyclePeriod = null;
    target.stvCyclePeriodSingle = null;
    target.stvCyclePeriodPart = null;
    target.seekBarCyclePeriodSingle = null;
    target.llCyclePeriodPart = null;
    target.seekBarCyclePeriodPart = null;
    target.tvCyclePeriodTips = null;
    target.stvCyclePeriodRight = null;
    target.stvCyclePeriodLeft = null;
    target.stvCyclePeriodRepeat = null;
    target.stvCyclePeriodRandom = null;
    target.llFadeIn = null;
    target.tvFadeIn = null;
    target.stvFadeInSingle = null;
    target.stvFadeInPart = null;
    target.seekBarFadeInSingle = null;
    target.llFadeInPart = null;
    target.seekBarFadeInPart = null;
    target.tvFadeInTips = null;
    target.stvFadeInRight = null;
    target.stvFadeInLeft = null;
    target.stvFadeInRepeat = null;
    target.stvFadeInRandom = null;
    target.stvLinear = null;
    target.stvIndex = null;
    target.stvLogarithm = null;
    target.stvS = null;
    target.tvCurveTips = null;
    target.llFadeOut = null;
    target.tvFadeOut = null;
    target.stvFadeOutSingle = null;
    target.stvFadeOutPart = null;
    target.seekBarFadeOutSingle = null;
    target.llFadeOutPart = null;
    target.seekBarFadeOutPart = null;
    target.tvFadeOutTips = null;
    target.stvFadeOutRight = null;
    target.stvFadeOutLeft = null;
    target.stvFadeOutRepeat = null;
    target.stvFadeOutRandom = null;
    target.stvLinearOut = null;
    target.stvIndexOut = null;
    target.stvLogarithmOut = null;
    target.stvSOut = null;
    target.tvCurveTipsOut = null;
    target.llFlashFrequency = null;
    target.tvFlashFrequency = null;
    target.stvFlashFrequencySingle = null;
    target.stvFlashFrequencyPart = null;
    target.seekBarFlashFrequencySingle = null;
    target.llFlashFrequencyPart = null;
    target.seekBarFlashFrequencyPart = null;
    target.tvFlashFrequencyTips = null;
    target.stvFlashFrequencyRight = null;
    target.stvFlashFrequencyLeft = null;
    target.stvFlashFrequencyRepeat = null;
    target.stvFlashFrequencyRandom = null;
    target.llFlickerFrequency = null;
    target.tvFlickerFrequency = null;
    target.seekBarFlickerFrequency = null;
    target.llCoincideMode = null;
    target.tvCoincideModeTips = null;
    target.stvCoincideModeRight = null;
    target.stvCoincideModeLeft = null;
    target.stvCoincideModeRepeat = null;
    target.stvCoincideModeRandom = null;
    target.llCoincideProbability = null;
    target.tvCoincideProbability = null;
    target.stvCoincideProbabilitySingle = null;
    target.stvCoincideProbabilityPart = null;
    target.seekBarCoincideProbabilitySingle = null;
    target.llCoincideProbabilityPart = null;
    target.seekBarCoincideProbabilityPart = null;
    target.tvCoincideProbabilityTips = null;
    target.stvCoincideProbabilityRight = null;
    target.stvCoincideProbabilityLeft = null;
    target.stvCoincideProbabilityRepeat = null;
    target.stvCoincideProbabilityRandom = null;
    target.llCoincideRatio = null;
    target.tvCoincideRatio = null;
    target.stvCoincideRatioSingle = null;
    target.stvCoincideRatioPart = null;
    target.llCoincideRatioPart = null;
    target.seekBarCoincideRatioPart = null;
    target.seekBarCoincideRatioSingle = null;
    target.tvCoincideRatioTips = null;
    target.stvCoincideRatioRight = null;
    target.stvCoincideRatioLeft = null;
    target.stvCoincideRatioRepeat = null;
    target.stvCoincideRatioRandom = null;
    target.llBrightnessPart = null;
    target.seekBarBrightness = null;
    target.stvBrightnessPart = null;
    target.stvBrightnessSingle = null;
    // mImgPause and mImgPlay are cleared along with the text selectors; the fragment keeps no
    // reference to either image after unbind.
    target.mImgPause = null;
    target.mImgPlay = null;
    target.stvCirculate = null;
    target.stvLeft = null;
    target.stvRight = null;
    target.stvRandom = null;
    target.stvRepeat = null;
    target.stvSingle = null;
    target.llPlay = null;
    target.llPause = null;
    target.tvPause = null;
    target.tvPlay = null;
    target.tvStatus = null;
    target.tvTips = null;
    target.ivSeekBarAdd = null;
    target.ivSeekBarAdd1 = null;
    target.ivSeekBarMinus = null;
    target.ivSeekBarMinus1 = null;
    target.colorSeekBar = null;
    target.colorSeekBar1 = null;
    // tvColorTemp and stvColorTemp are cleared separately, since they are distinct fields bound
    // from distinct ids.
    target.tvColorTemp = null;
    target.tvBrightness = null;
    target.tvBrightness2 = null;
    target.llHSILightPart = null;
    target.colorSeekBarHSI = null;
    target.colorSeekBarHSI2 = null;
    target.ivSeekBarAddHSI = null;
    target.ivSeekBarMinusHSI = null;
    target.ivSeekBarAddHSI2 = null;
    target.ivSeekBarMinusHSI2 = null;
    target.seekBarBrightnessSingleHSI = null;
    target.stvBrightnessPart2 = null;
    target.stvBrightnessSingle2 = null;
    target.stvColorTemp = null;
    target.stvHSI = null;
    target.llColorTemp = null;
    target.llHSI = null;
    target.seekBarLP = null;
    target.seekBarLPPart = null;
    target.tvLP = null;
    target.tvLPTips = null;
    target.stvLPLeft = null;
    target.stvLPRight = null;
    target.stvLPCirculate = null;
    target.stvLPRandom = null;
    target.stvLPSingle = null;
    target.stvLPPart = null;
    target.llLPPart = null;
    target.tvLDTips = null;
    target.stvLDLeft = null;
    target.stvLDRight = null;
    target.stvLDCirculate = null;
    target.stvLDRandom = null;
    target.tvHue = null;
    target.stvHueSingle = null;
    target.stvHuePart = null;
    target.llHuePart = null;
    target.llHueSingle = null;
    target.tvHueTips = null;
    target.stvHueLeft = null;
    target.stvHueRight = null;
    target.stvHueCirculate = null;
    target.stvHueRandom = null;
    target.tvSaturate = null;
    target.stvSaturatePart = null;
    target.stvSaturateSingle = null;
    target.llSaturatePart = null;
    target.seekBarSaturationPart = null;
    target.seekBarSaturationSingle = null;
    target.tvSaturateTips = null;
    target.stvSaturateLeft = null;
    target.stvSaturateRight = null;
    target.stvSaturateCirculate = null;
    target.stvSaturateRandom = null;
    target.stvHSILDLeft = null;
    target.stvHSILDRight = null;
    target.stvHSILDCirculate = null;
    target.stvHSILDRandom = null;
    target.tvHSILDTips = null;
    target.stvColorTempPart = null;
    target.stvColorTempSingle = null;
    target.llColorTempPart = null;
    target.llColorTempSingle = null;
    target.llEffectLib = null;
    target.llCollection = null;
    // llGlitter, the last field bound, is also the last one cleared, which keeps this list in step
    // with the constructor.
    target.llGlitter = null;

    // Detaches each listener before dropping the holder reference. The view still holds its
    // listener, and through it the fragment captured in the constructor, so nulling only the
    // holder would not break that link. Each holder is used without a null check, because the
    // constructor either assigned all of them or threw.
    view7f0a09f6.setOnClickListener(null);
    // The holder is dropped right after its listener is removed, so the binder itself no longer
    // references the stvBase view.
    view7f0a09f6 = null;
    view7f0a09f7.setOnClickListener(null);
    view7f0a09f7 = null;
    view7f0a09f8.setOnClickListener(null);
    view7f0a09f8 = null;
    view7f0a09f9.setOnClickListener(null);
    view7f0a09f9 = null;
    view7f0a09fa.setOnClickListener(null);
    view7f0a09fa = null;
    view7f0a09fd.setOnClickListener(null);
    view7f0a09fd = null;
    view7f0a09fe.setOnClickListener(null);
    view7f0a09fe = null;
    view7f0a0a03.setOnClickListener(null);
    view7f0a0a03 = null;
    view7f0a0a04.setOnClickListener(null);
    view7f0a0a04 = null;
    view7f0a0a05.setOnClickListener(null);
    view7f0a0a05 = null;
    view7f0a0a06.setOnClickListener(null);
    view7f0a0a06 = null;
    view7f0a0a09.setOnClickListener(null);
    view7f0a0a09 = null;
    view7f0a0a0a.setOnClickListener(null);
    view7f0a0a0a = null;
    view7f0a0a0f.setOnClickListener(null);
    view7f0a0a0f = null;
    view7f0a0a10.setOnClickListener(null);
    view7f0a0a10 = null;
    view7f0a0a11.setOnClickListener(null);
    view7f0a0a11 = null;
    view7f0a0a12.setOnClickListener(null);
    view7f0a0a12 = null;
    view7f0a0a15.setOnClickListener(null);
    view7f0a0a15 = null;
    view7f0a0a16.setOnClickListener(null);
    view7f0a0a16 = null;
    view7f0a0a1a.setOnClickListener(null);
    view7f0a0a1a = null;
    view7f0a0a1b.setOnClickListener(null);
    view7f0a0a1b = null;
    view7f0a0a20.setOnClickListener(null);
    view7f0a0a20 = null;
    view7f0a0a21.setOnClickListener(null);
    view7f0a0a21 = null;
    view7f0a0a22.setOnClickListener(null);
    view7f0a0a22 = null;
    view7f0a0a23.setOnClickListener(null);
    view7f0a0a23 = null;
    view7f0a0a26.setOnClickListener(null);
    view7f0a0a26 = null;
    view7f0a0a27.setOnClickListener(null);
    view7f0a0a27 = null;
    view7f0a0a2c.setOnClickListener(null);
    view7f0a0a2c = null;
    view7f0a0a2d.setOnClickListener(null);
    view7f0a0a2d = null;
    view7f0a0a2e.setOnClickListener(null);
    view7f0a0a2e = null;
    view7f0a0a2f.setOnClickListener(null);
    view7f0a0a2f = null;
    // The holders for the first set of curve options, stvLinear to stvS, are detached here, in the
    // same position they hold in the constructor.
    view7f0a09a8.setOnClickListener(null);
    view7f0a09a8 = null;
    view7f0a09a9.setOnClickListener(null);
    view7f0a09a9 = null;
    view7f0a09aa.setOnClickListener(null);
    view7f0a09aa = null;
    view7f0a09ab.setOnClickListener(null);
    view7f0a09ab = null;
    view7f0a0a32.setOnClickListener(null);
    view7f0a0a32 = null;
    view7f0a0a33.setOnClickListener(null);
    view7f0a0a33 = null;
    view7f0a0a38.setOnClickListener(null);
    view7f0a0a38 = null;
    view7f0a0a39.setOnClickListener(null);
    view7f0a0a39 = null;
    view7f0a0a3a.setOnClickListener(null);
    view7f0a0a3a = null;
    view7f0a0a3b.setOnClickListener(null);
    view7f0a0a3b = null;
    view7f0a0a3c.setOnClickListener(null);
    view7f0a0a3c = null;
    view7f0a0a3d.setOnClickListener(null);
    view7f0a0a3d = null;
    view7f0a0a3e.setOnClickListener(null);
    view7f0a0a3e = null;
    view7f0a0a3f.setOnClickListener(null);
    view7f0a0a3f = null;
    view7f0a0a43.setOnClickListener(null);
    view7f0a0a43 = null;
    view7f0a0a44.setOnClickListener(null);
    view7f0a0a44 = null;
    view7f0a0a49.setOnClickListener(null);
    view7f0a0a49 = null;
    view7f0a0a4a.setOnClickListener(null);
    view7f0a0a4a = null;
    view7f0a0a4b.setOnClickListener(null);
    view7f0a0a4b = null;
    view7f0a0a4c.setOnClickListener(null);
    view7f0a0a4c = null;
    view7f0a0a52.setOnClickListener(null);
    view7f0a0a52 = null;
    view7f0a0a53.setOnClickListener(null);
    view7f0a0a53 = null;
    view7f0a0a54.setOnClickListener(null);
    view7f0a0a54 = null;
    view7f0a0a55.setOnClickListener(null);
    view7f0a0a55 = null;
    view7f0a0a58.setOnClickListener(null);
    view7f0a0a58 = null;
    view7f0a0a59.setOnClickListener(null);
    view7f0a0a59 = null;
    view7f0a0a5e.setOnClickListener(null);
    view7f0a0a5e = null;
    view7f0a0a5f.setOnClickListener(null);
    view7f0a0a5f = null;
    view7f0a0a60.setOnClickListener(null);
    view7f0a0a60 = null;
    view7f0a0a61.setOnClickListener(null);
    view7f0a0a61 = null;
    view7f0a0a64.setOnClickListener(null);
    view7f0a0a64 = null;
    view7f0a0a65.setOnClickListener(null);
    view7f0a0a65 = null;
    view7f0a0a6a.setOnClickListener(null);
    view7f0a0a6a = null;
    view7f0a0a6b.setOnClickListener(null);
    view7f0a0a6b = null;
    view7f0a0a6c.setOnClickListener(null);
    view7f0a0a6c = null;
    view7f0a0a6d.setOnClickListener(null);
    view7f0a0a6d = null;
    view7f0a0a6f.setOnClickListener(null);
    view7f0a0a6f = null;
    view7f0a0a70.setOnClickListener(null);
    view7f0a0a70 = null;
    // The mImgPause holder is detached here and the mImgPlay holder right after, releasing both
    // image listeners.
    view7f0a0a71.setOnClickListener(null);
    view7f0a0a71 = null;
    view7f0a0823.setOnClickListener(null);
    view7f0a0823 = null;
    view7f0a0a72.setOnClickListener(null);
    view7f0a0a72 = null;
    view7f0a09de.setOnClickListener(null);
    view7f0a09de = null;
    view7f0a09df.setOnClickListener(null);
    view7f0a09df = null;
    view7f0a0a73.setOnClickListener(null);
    view7f0a0a73 = null;
    view7f0a09e0.setOnClickListener(null);
    view7f0a09e0 = null;
    view7f0a0a74.setOnClickListener(null);
    view7f0a0a74 = null;
    view7f0a0a79.setOnClickListener(null);
    view7f0a0a79 = null;
    view7f0a0a7a.setOnClickListener(null);
    view7f0a0a7a = null;
    view7f0a0a7b.setOnClickListener(null);
    view7f0a0a7b = null;
    view7f0a0a7c.setOnClickListener(null);
    view7f0a0a7c = null;
    // The holder for the clickable tvColorTemp is detached here; the one for stvColorTemp follows
    // further down.
    view7f0a0624.setOnClickListener(null);
    view7f0a0624 = null;
    view7f0a0a82.setOnClickListener(null);
    view7f0a0a82 = null;
    view7f0a0a83.setOnClickListener(null);
    view7f0a0a83 = null;
    view7f0a0a84.setOnClickListener(null);
    view7f0a0a84 = null;
    view7f0a0a85.setOnClickListener(null);
    view7f0a0a85 = null;
    view7f0a0a87.setOnClickListener(null);
    view7f0a0a87 = null;
    view7f0a0a88.setOnClickListener(null);
    view7f0a0a88 = null;
    view7f0a052d.setOnClickListener(null);
    view7f0a052d = null;
    view7f0a0553.setOnClickListener(null);
    view7f0a0553 = null;
    view7f0a0a8d.setOnClickListener(null);
    view7f0a0a8d = null;
    view7f0a0a8e.setOnClickListener(null);
    view7f0a0a8e = null;
    view7f0a0a8f.setOnClickListener(null);
    view7f0a0a8f = null;
    view7f0a0a90.setOnClickListener(null);
    view7f0a0a90 = null;
    view7f0a0a91.setOnClickListener(null);
    view7f0a0a91 = null;
    view7f0a0a92.setOnClickListener(null);
    view7f0a0a92 = null;
    view7f0a0a95.setOnClickListener(null);
    view7f0a0a95 = null;
    view7f0a0a96.setOnClickListener(null);
    view7f0a0a96 = null;
    view7f0a0a97.setOnClickListener(null);
    view7f0a0a97 = null;
    view7f0a0a98.setOnClickListener(null);
    view7f0a0a98 = null;
    view7f0a0a99.setOnClickListener(null);
    view7f0a0a99 = null;
    view7f0a0a9a.setOnClickListener(null);
    view7f0a0a9a = null;
    view7f0a0a9e.setOnClickListener(null);
    view7f0a0a9e = null;
    view7f0a0a9f.setOnClickListener(null);
    view7f0a0a9f = null;
    view7f0a0aa0.setOnClickListener(null);
    view7f0a0aa0 = null;
    view7f0a0aa1.setOnClickListener(null);
    view7f0a0aa1 = null;
    view7f0a06b2.setOnClickListener(null);
    view7f0a06b2 = null;
    view7f0a0aa2.setOnClickListener(null);
    view7f0a0aa2 = null;
    view7f0a0aa3.setOnClickListener(null);
    view7f0a0aa3 = null;
    view7f0a0aa8.setOnClickListener(null);
    view7f0a0aa8 = null;
    view7f0a0aa9.setOnClickListener(null);
    view7f0a0aa9 = null;
    view7f0a0aaa.setOnClickListener(null);
    view7f0a0aaa = null;
    view7f0a0aab.setOnClickListener(null);
    view7f0a0aab = null;
    view7f0a0aac.setOnClickListener(null);
    view7f0a0aac = null;
    view7f0a0aad.setOnClickListener(null);
    view7f0a0aad = null;
    view7f0a0aae.setOnClickListener(null);
    view7f0a0aae = null;
    view7f0a0aaf.setOnClickListener(null);
    view7f0a0aaf = null;
    view7f0a0ab1.setOnClickListener(null);
    view7f0a0ab1 = null;
    view7f0a0ab2.setOnClickListener(null);
    view7f0a0ab2 = null;
    // The holder for the llEffectLib container is detached, so taps on it no longer reach the
    // fragment.
    view7f0a09dd.setOnClickListener(null);
    view7f0a09dd = null;
    // The llCollection holder is the last listener removed. After this line the binder holds no
    // views and no fragment.
    view7f0a0ab5.setOnClickListener(null);
    view7f0a0ab5 = null;
  }
}
