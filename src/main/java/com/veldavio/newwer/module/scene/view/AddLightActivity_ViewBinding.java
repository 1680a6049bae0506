/*
 * Attaches AddLightActivity's annotated view fields to views under a source view and connects
 * three clickable text views, tvReSearch, tvNoFind and tvSearchRe, to the activity's single
 * onClick method. The one-argument constructor uses the activity window's decor view as the
 * source. The activity's onClick has to tell the three apart by the clicked view. unbind nulls
 * every field, removes all three listeners, and throws if it is called a second time.
 */
package com.veldavio.newwer.module.scene.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class AddLightActivity_ViewBinding implements Unbinder {
  private AddLightActivity target;

  /**
   * Each of these three fields holds one clickable view so that unbind can remove its listener.
   * This one is tvReSearch, the next is tvNoFind, and the last is tvSearchRe.
   */
  private View view7f090305;

  private View view7f090307;

  private View view7f090306;

  public AddLightActivity_ViewBinding(AddLightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLightActivity_ViewBinding(final AddLightActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from the layout or the
    // view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // This id is taken from the base module's resources, not from this app's R.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.veldavio.base.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.mImg, "field 'mImg'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvTipsContent = Utils.findRequiredViewAsType(source, R.id.tvTipsContent, "field 'tvTipsContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is fetched once and then cast, so the same instance serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvReSearch, "field 'tvReSearch' and method 'onClick'");
    target.tvReSearch = Utils.castView(view, R.id.tvReSearch, "field 'tvReSearch'", TextView.class);
    view7f090305 = view;
    // The debouncing listener ignores rapid repeat taps; all three clickable views forward the
    // clicked view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoFind, "field 'tvNoFind' and method 'onClick'");
    target.tvNoFind = Utils.castView(view, R.id.tvNoFind, "field 'tvNoFind'", TextView.class);
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchRe, "field 'tvSearchRe' and method 'onClick'");
    target.tvSearchRe = Utils.castView(view, R.id.tvSearchRe, "field 'tvSearchRe'", TextView.class);
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a LinearLayout, even though the field name begins with rl.
    target.rlBottomTips = Utils.findRequiredViewAsType(source, R.id.rlBottomTips, "field 'rlBottomTips'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddLightActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.tvTitle = null;
    target.mImg = null;
    target.tvTips = null;
    target.tvTipsContent = null;
    target.recyclerView = null;
    target.tvReSearch = null;
    target.tvNoFind = null;
    target.tvSearchRe = null;
    target.rlBottomTips = null;
    target.llContent = null;

    // Listeners are removed from the stored views because the target's fields have already been
    // nulled above.
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
  }
}
