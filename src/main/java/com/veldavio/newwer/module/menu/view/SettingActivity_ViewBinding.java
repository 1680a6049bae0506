/*
 * Connects SettingActivity to its layout. The constructor looks up eleven views by id and stores
 * them in the activity's fields. Nine of those views also get a debounced click listener that
 * forwards to the activity's single onClick(View). Every lookup is required, so the constructor
 * must run after the activity's content view exists in the source tree. unbind reverses the work
 * by clearing the activity's fields and detaching each listener, and it may be called only once
 * per binding.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TextItem;
import com.veldavio.newwer.widget.TitleBarView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, which nulls it and relies
   * on that null to reject a second call.
   */
  private SettingActivity target;

  /**
   * Untyped references to each clickable view are kept apart from the activity's typed fields.
   * This lets unbind remove the listeners even after it has nulled those fields.
   */
  private View mImgDemoView;

  private View mItemAccountView;

  private View mItemLanguageView;

  private View mItemUserAgreementView;

  private View mItemPolicyView;

  private View mItemClearCacheView;

  private View mItemVersionUpdateView;

  private View mItemLogoutView;

  private View mItemUnRegisterView;

  /**
   * Searches the whole window, using the decor view as the root, so any view inflated into the
   * activity's content can be found.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it, so those listeners hold the
   * activity until unbind removes them.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // title and titleBar are only stored and get no listener. The quoted text names the field in
    // the exception raised when an id is missing or its view has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    View view;
    // The view is fetched untyped first and cast in a second step. The same object is then cast to
    // ImageButton for the field and also kept as a plain View for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.mImgDemo, "field 'mImgDemo' and method 'onClick'");
    target.mImgDemo = Utils.castView(view, R.id.mImgDemo, "field 'mImgDemo'", ImageButton.class);
    mImgDemoView = view;
    // All nine listeners forward to the same target.onClick, so that method has to tell the rows
    // apart by the clicked view's id. The debouncing base class drops rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemAccount, "field 'itemAccount' and method 'onClick'");
    target.itemAccount = Utils.castView(view, R.id.itemAccount, "field 'itemAccount'", TextItem.class);
    mItemAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemLanguage, "field 'itemLanguage' and method 'onClick'");
    target.itemLanguage = Utils.castView(view, R.id.itemLanguage, "field 'itemLanguage'", TextItem.class);
    mItemLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemUserAgreement, "field 'itemUserAgreement' and method 'onClick'");
    target.itemUserAgreement = Utils.castView(view, R.id.itemUserAgreement, "field 'itemUserAgreement'", TextItem.class);
    mItemUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemPolicy, "field 'itemPolicy' and method 'onClick'");
    target.itemPolicy = Utils.castView(view, R.id.itemPolicy, "field 'itemPolicy'", TextItem.class);
    mItemPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemClearCache, "field 'itemClearCache' and method 'onClick'");
    target.itemClearCache = Utils.castView(view, R.id.itemClearCache, "field 'itemClearCache'", TextItem.class);
    mItemClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemVersionUpdate, "field 'itemVersionUpdate' and method 'onClick'");
    target.itemVersionUpdate = Utils.castView(view, R.id.itemVersionUpdate, "field 'itemVersionUpdate'", TextItem.class);
    mItemVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemLogout, "field 'itemLogout' and method 'onClick'");
    target.itemLogout = Utils.castView(view, R.id.itemLogout, "field 'itemLogout'", TextItem.class);
    mItemLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemUnRegister, "field 'itemUnRegister' and method 'onClick'");
    target.itemUnRegister = Utils.castView(view, R.id.itemUnRegister, "field 'itemUnRegister'", TextItem.class);
    mItemUnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears this.target before anything else, so a second call finds null and throws
   * IllegalStateException instead of touching the views again.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.mImgDemo = null;
    target.itemAccount = null;
    target.itemLanguage = null;
    target.itemUserAgreement = null;
    target.itemPolicy = null;
    target.itemClearCache = null;
    target.itemVersionUpdate = null;
    target.itemLogout = null;
    target.itemUnRegister = null;

    // Setting each listener to null drops the anonymous object that captured the activity, and
    // then the view reference itself is released.
    mImgDemoView.setOnClickListener(null);
    mImgDemoView = null;
    mItemAccountView.setOnClickListener(null);
    mItemAccountView = null;
    mItemLanguageView.setOnClickListener(null);
    mItemLanguageView = null;
    mItemUserAgreementView.setOnClickListener(null);
    mItemUserAgreementView = null;
    mItemPolicyView.setOnClickListener(null);
    mItemPolicyView = null;
    mItemClearCacheView.setOnClickListener(null);
    mItemClearCacheView = null;
    mItemVersionUpdateView.setOnClickListener(null);
    mItemVersionUpdateView = null;
    mItemLogoutView.setOnClickListener(null);
    mItemLogoutView = null;
    mItemUnRegisterView.setOnClickListener(null);
    mItemUnRegisterView = null;
  }
}
