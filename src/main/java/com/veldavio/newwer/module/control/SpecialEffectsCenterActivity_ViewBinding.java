/*
 * Connects SpecialEffectsCenterActivity's bound fields and its tvCancel handler to the views of
 * its layout, and undoes that on unbind. Each field is looked up by id under the given root and
 * cast to its declared type. A missing or wrongly typed view makes the lookup throw, and the
 * message names the field.
 */
package com.veldavio.newwer.module.control;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.NoScrollViewPager;
import com.veldavio.newwer.widget.TitleBarView;

public class SpecialEffectsCenterActivity_ViewBinding implements Unbinder {
  private SpecialEffectsCenterActivity target;

  /**
   * Kept so that unbind can remove the click listener from the tvCancel view.
   */
  private View view7f0a0612;

  @UiThread
  public SpecialEffectsCenterActivity_ViewBinding(SpecialEffectsCenterActivity target) {
    // The activity's decor view is the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialEffectsCenterActivity_ViewBinding(final SpecialEffectsCenterActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", NoScrollViewPager.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.mImg, "field 'mImg'", ImageView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f0a0612 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so
    // rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialEffectsCenterActivity target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.mImg = null;
    target.edSearch = null;
    target.tvCancel = null;
    target.llSearch = null;

    view7f0a0612.setOnClickListener(null);
    view7f0a0612 = null;
  }
}
