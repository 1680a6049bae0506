/*
 * Attaches the views of an RGBFragment's layout to the fragment's fields and routes clicks on four
 * of them to the fragment's onClick. The constructor looks up fourteen views by id and casts them
 * to their field types. It then looks up vMask, ivSwitch, tvFavourite and tvEffectLib, stores each
 * one, and gives each a listener that forwards to target.onClick. unbind reverses this: it nulls
 * all eighteen fragment fields and removes the four listeners. It may be called only once after
 * construction.
 */
package com.veldavio.newwer.module.control.colorfullight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.base.widget.round.RoundTextView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.SeekBar;

public class RGBFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment's fields. unbind sets it to null, which makes any
   * second unbind call throw.
   */
  private RGBFragment target;

  /**
   * The four click-bound views are kept apart from the target's fields so that unbind can still
   * detach their listeners after it has nulled the fragment's references.
   */
  private View maskView;

  private View switchView;

  private View favouriteView;

  private View effectLibView;

  public RGBFragment_ViewBinding(final RGBFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type. A layout mismatch therefore shows up at bind time and not as a later
    // null.
    target.tvColorList = Utils.findRequiredViewAsType(source, R.id.tvColorList, "field 'tvColorList'", RoundTextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'tvRed'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.sbRed = Utils.findRequiredViewAsType(source, R.id.sbRed, "field 'sbRed'", SeekBar.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvGreen = Utils.findRequiredViewAsType(source, R.id.tvGreen, "field 'tvGreen'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.sbGreen = Utils.findRequiredViewAsType(source, R.id.sbGreen, "field 'sbGreen'", SeekBar.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tvBlue = Utils.findRequiredViewAsType(source, R.id.tvBlue, "field 'tvBlue'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.sbBlue = Utils.findRequiredViewAsType(source, R.id.sbBlue, "field 'sbBlue'", SeekBar.class);
    target.clColorList = Utils.findRequiredViewAsType(source, R.id.clColorList, "field 'clColorList'", ConstraintLayout.class);
    View view;
    // vMask is stored as a plain View with no cast. Its listener, like the next three, calls the
    // one target.onClick method, which has to tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.vMask, "field 'vMask' and method 'onClick'");
    target.vMask = view;
    maskView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // finished and the main loop has run again, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSwitch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFavourite, "field 'tvFavourite' and method 'onClick'");
    target.tvFavourite = Utils.castView(view, R.id.tvFavourite, "field 'tvFavourite'", TextView.class);
    favouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEffectLib, "field 'tvEffectLib' and method 'onClick'");
    target.tvEffectLib = Utils.castView(view, R.id.tvEffectLib, "field 'tvEffectLib'", TextView.class);
    effectLibView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated call fails the
    // null check and throws instead of working on cleared state.
    RGBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColorList = null;
    target.tv3 = null;
    target.tvRed = null;
    target.ll2 = null;
    target.sbRed = null;
    target.tv4 = null;
    target.tvGreen = null;
    target.ll3 = null;
    target.sbGreen = null;
    target.tv5 = null;
    target.tvBlue = null;
    target.ll4 = null;
    target.sbBlue = null;
    target.clColorList = null;
    target.vMask = null;
    target.ivSwitch = null;
    target.tvFavourite = null;
    target.tvEffectLib = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable.
    maskView.setOnClickListener(null);
    maskView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    favouriteView.setOnClickListener(null);
    favouriteView = null;
    effectLibView.setOnClickListener(null);
    effectLibView = null;
  }
}
