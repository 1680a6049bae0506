// Generated code from Butter Knife. Do not modify!
package com.veldavio.newwer.module.control.colorfullight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.ColorCoordinateView;
import com.veldavio.newwer.widget.SeekBar;
import com.veldavio.newwer.widget.SelectableTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a ColorCoordinateFragment's nineteen bound views to its fields and forwards clicks from
 * eleven of them to target.onClick. unbind reverses both and may run only once.
 */
public class ColorCoordinateFragment_ViewBinding implements Unbinder {
  /**
   * Set for the lifetime of the binding. unbind nulls it, and a null here marks the bindings as
   * already cleared.
   */
  private ColorCoordinateFragment target;

  /**
   * This field and the ten after it keep each clickable view, so unbind can remove its listener
   * after the target's own fields are nulled.
   */
  private View view7f0a0985;

  private View view7f0a0986;

  private View view7f0a0987;

  private View view7f0a0988;

  private View view7f0a0989;

  private View view7f0a0643;

  private View view7f0a0652;

  private View view7f0a024c;

  private View view7f0a0755;

  private View view7f0a0756;

  private View view7f0a0757;

  /**
   * source has to contain every bound id. A missing id or a view of the wrong type throws
   * IllegalStateException naming the field, and fields bound before the failure stay assigned.
   */
  @UiThread
  public ColorCoordinateFragment_ViewBinding(final ColorCoordinateFragment target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, which is needed twice: once for the cast and once
    // for the listener.
    View view;
    // Looked up with an integer literal instead of an R.id constant, so the lookup works only
    // while that literal still matches the view's id in the layout. The same holds for the other
    // literal ids below.
    target.clChooseColor = Utils.findRequiredViewAsType(source, 2131362045, "field 'clChooseColor'", ConstraintLayout.class);
    target.colorCoordinateView = Utils.findRequiredViewAsType(source, R.id.colorCoordinateView, "field 'colorCoordinateView'", ColorCoordinateView.class);
    // findRequiredView checks only that the view is present. castView then checks that it is a
    // SelectableTextView before storing it.
    view = Utils.findRequiredView(source, R.id.stvMode1, "field 'stvMode1' and method 'onClick'");
    target.stvMode1 = Utils.castView(view, R.id.stvMode1, "field 'stvMode1'", SelectableTextView.class);
    view7f0a0985 = view;
    // Every listener calls the same target.onClick with the clicked view, so that method has to
    // branch on the view's id. The debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvMode2, "field 'stvMode2' and method 'onClick'");
    target.stvMode2 = Utils.castView(view, R.id.stvMode2, "field 'stvMode2'", SelectableTextView.class);
    view7f0a0986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stvMode3, "field 'stvMode3' and method 'onClick'");
    target.stvMode3 = Utils.castView(view, R.id.stvMode3, "field 'stvMode3'", SelectableTextView.class);
    view7f0a0987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This SeekBar is the project's widget class from com.veldavio.newwer.widget, not Android's,
    // so the cast expects that type.
    target.sbBrightness = Utils.findRequiredViewAsType(source, 2131362914, "field 'sbBrightness'", SeekBar.class);
    target.tvBrightness1 = Utils.findRequiredViewAsType(source, 2131363341, "field 'tvBrightness1'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, 2131363321, "field 'tv1'", TextView.class);
    target.tvChooseColor = Utils.findRequiredViewAsType(source, 2131363350, "field 'tvChooseColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvX, "field 'tvX' and method 'onClick'");
    target.tvX = Utils.castView(view, R.id.tvX, "field 'tvX'", TextView.class);
    view7f0a0988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvY, "field 'tvY' and method 'onClick'");
    target.tvY = Utils.castView(view, R.id.tvY, "field 'tvY'", TextView.class);
    view7f0a0989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363395, "field 'tvEffectLib' and method 'onClick'");
    target.tvEffectLib = Utils.castView(view, 2131363395, "field 'tvEffectLib'", TextView.class);
    view7f0a0643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363410, "field 'tvFavourite' and method 'onClick'");
    target.tvFavourite = Utils.castView(view, 2131363410, "field 'tvFavourite'", TextView.class);
    view7f0a0652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSwitch must be an ImageView in the layout, or the cast fails.
    view = Utils.findRequiredView(source, 2131362380, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, 2131362380, "field 'ivSwitch'", ImageView.class);
    view7f0a024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363669, "field 'vMask' and method 'onClick'");
    // The mask fields take a plain View, so no cast step is needed and any view type with this id
    // is accepted.
    target.vMask = view;
    view7f0a0755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363670, "field 'vMask1' and method 'onClick'");
    target.vMask1 = view;
    view7f0a0756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363671, "field 'vMask2' and method 'onClick'");
    target.vMask2 = view;
    view7f0a0757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll1 and scrollView are typed lookups with no click handling.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorCoordinateFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    // Nulling all nineteen fields keeps the fragment from holding views after unbinding.
    target.clChooseColor = null;
    target.colorCoordinateView = null;
    target.stvMode1 = null;
    target.stvMode2 = null;
    target.stvMode3 = null;
    target.sbBrightness = null;
    target.tvBrightness1 = null;
    target.tv1 = null;
    target.tvChooseColor = null;
    target.tvX = null;
    target.tvY = null;
    target.tvEffectLib = null;
    target.tvFavourite = null;
    target.ivSwitch = null;
    target.vMask = null;
    target.vMask1 = null;
    target.vMask2 = null;
    target.ll1 = null;
    target.scrollView = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment. The stored views are then released.
    view7f0a0985.setOnClickListener(null);
    view7f0a0985 = null;
    view7f0a0986.setOnClickListener(null);
    view7f0a0986 = null;
    view7f0a0987.setOnClickListener(null);
    view7f0a0987 = null;
    view7f0a0988.setOnClickListener(null);
    view7f0a0988 = null;
    view7f0a0989.setOnClickListener(null);
    view7f0a0989 = null;
    view7f0a0643.setOnClickListener(null);
    view7f0a0643 = null;
    view7f0a0652.setOnClickListener(null);
    view7f0a0652 = null;
    view7f0a024c.setOnClickListener(null);
    view7f0a024c = null;
    view7f0a0755.setOnClickListener(null);
    view7f0a0755 = null;
    view7f0a0756.setOnClickListener(null);
    view7f0a0756 = null;
    view7f0a0757.setOnClickListener(null);
    view7f0a0757 = null;
  }
}
