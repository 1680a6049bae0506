/*
 * Connects LightDeviceActivity's annotated fields to views found under a source view and routes
 * clicks on the four size tiles to its onClick. Each required lookup throws with a message naming
 * the field if the view is missing or of the wrong type. unbind reverses the work: it nulls every
 * bound field, detaches the four click listeners and refuses a second call.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.autogridview.AutoGridView;
import com.veldavio.newwer.widget.matrixview.MatrixView;

public class LightDeviceActivity_ViewBinding implements Unbinder {
  private LightDeviceActivity target;

  /**
   * Tile views are kept here as well so unbind can still detach their listeners after the target's
   * fields are nulled.
   */
  private View rlTwoView;
  private View rlThreeView;
  private View rlFourView;
  private View rlFiveView;

  public LightDeviceActivity_ViewBinding(LightDeviceActivity target) {
    // Activity form: searches the whole window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public LightDeviceActivity_ViewBinding(final LightDeviceActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    View view;
    // One lookup serves both the rlTwo field and the click binding; the same pattern repeats for
    // the other three tiles.
    view = Utils.findRequiredView(source, R.id.rlTwo, "field 'rlTwo' and method 'onClick'");
    target.rlTwo = Utils.castView(view, R.id.rlTwo, "field 'rlTwo'", RelativeLayout.class);
    rlTwoView = view;
    // A debouncing listener ignores further clicks until its posted re-enable runs, so rapid taps
    // on the tiles change the grid size once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlThree, "field 'rlThree' and method 'onClick'");
    target.rlThree = Utils.castView(view, R.id.rlThree, "field 'rlThree'", RelativeLayout.class);
    rlThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlFour, "field 'rlFour' and method 'onClick'");
    target.rlFour = Utils.castView(view, R.id.rlFour, "field 'rlFour'", RelativeLayout.class);
    rlFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlFive, "field 'rlFive' and method 'onClick'");
    target.rlFive = Utils.castView(view, R.id.rlFive, "field 'rlFive'", RelativeLayout.class);
    rlFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tvFive, "field 'tvFive'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'rvDevice'", RecyclerView.class);
    target.autoGridVi = Utils.findRequiredViewAsType(source, R.id.autoGridVi, "field 'autoGridVi'", AutoGridView.class);
    target.matrixView = Utils.findRequiredViewAsType(source, R.id.matrixView, "field 'matrixView'", MatrixView.class);
  }

  @Override
  public void unbind() {
    LightDeviceActivity target = this.target;
    // Clearing this.target first makes a repeated unbind throw instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.rlTwo = null;
    target.tvTwo = null;
    target.rlThree = null;
    target.tvThree = null;
    target.rlFour = null;
    target.tvFour = null;
    target.rlFive = null;
    target.tvFive = null;
    target.tvTips = null;
    target.tvSure = null;
    target.rvDevice = null;
    target.autoGridVi = null;
    target.matrixView = null;

    // Listeners are removed through the stored views, because the target's tile fields are already
    // null at this point.
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    rlThreeView.setOnClickListener(null);
    rlThreeView = null;
    rlFourView.setOnClickListener(null);
    rlFourView = null;
    rlFiveView.setOnClickListener(null);
    rlFiveView = null;
  }
}
