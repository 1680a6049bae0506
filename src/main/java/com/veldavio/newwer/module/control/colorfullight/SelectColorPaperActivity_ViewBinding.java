/*
 * Attaches the views of SelectColorPaperActivity's layout to the activity's fields and sends
 * clicks on five of them to its onClick. Back, search, sort, tvLee and tvRosco are each looked up,
 * cast, kept in a field here and given a listener. titleBar, tabLayout, vpContent and bottomBar
 * are only looked up. unbind nulls the nine activity fields and removes the five listeners, and it
 * may run only once.
 */
package com.veldavio.newwer.module.control.colorfullight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.NoScrollViewPager;

public class SelectColorPaperActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so a second unbind call throws.
   */
  private SelectColorPaperActivity target;

  /**
   * These five references exist only so unbind can remove the click listeners once the activity's
   * own fields are nulled.
   */
  private View mImgBackView;

  private View mImgSearchView;

  private View mImgSelectView;

  private View tvLeeView;

  private View tvRoscoView;

  /**
   * The window's decor view is used as the search root, so every lookup covers the whole activity
   * layout.
   */
  public SelectColorPaperActivity_ViewBinding(SelectColorPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectColorPaperActivity_ViewBinding(final SelectColorPaperActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here with a message naming the field and method, so
    // layout mismatches fail at bind time.
    view = Utils.findRequiredView(source, R.id.mImgBack, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
    mImgBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled and the main loop has run again, which stops, for example, a double tap from
    // finishing the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgSearch, "field 'mImgSearch' and method 'onClick'");
    target.mImgSearch = Utils.castView(view, R.id.mImgSearch, "field 'mImgSearch'", ImageView.class);
    mImgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgSelect, "field 'mImgSelect' and method 'onClick'");
    target.mImgSelect = Utils.castView(view, R.id.mImgSelect, "field 'mImgSelect'", ImageView.class);
    mImgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so they are only looked up and cast, with no separate
    // reference kept.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvLee, "field 'tvLee' and method 'onClick'");
    target.tvLee = Utils.castView(view, R.id.tvLee, "field 'tvLee'", TextView.class);
    tvLeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRosco, "field 'tvRosco' and method 'onClick'");
    target.tvRosco = Utils.castView(view, R.id.tvRosco, "field 'tvRosco'", TextView.class);
    tvRoscoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectColorPaperActivity target = this.target;
    // The target is read into a local and the field is cleared before any field is nulled, so
    // calling unbind a second time throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mImgSearch = null;
    target.mImgSelect = null;
    target.titleBar = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.tvLee = null;
    target.tvRosco = null;
    target.bottomBar = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener captures.
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
    mImgSearchView.setOnClickListener(null);
    mImgSearchView = null;
    mImgSelectView.setOnClickListener(null);
    mImgSelectView = null;
    tvLeeView.setOnClickListener(null);
    tvLeeView = null;
    tvRoscoView.setOnClickListener(null);
    tvRoscoView = null;
  }
}
