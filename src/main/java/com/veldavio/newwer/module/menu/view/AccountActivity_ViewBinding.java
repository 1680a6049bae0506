/*
 * Binds AccountActivity's fields to the views in its layout and routes clicks on its eight
 * clickable items to the activity's onClick. The constructor looks each view up by id and stores
 * it in the matching target field. For each clickable item it also keeps the view in a private
 * field and attaches a debouncing click listener. unbind undoes this by clearing the target fields
 * and removing the listeners from the saved views, and it may run only once per binding.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TextItem;
import com.veldavio.newwer.widget.TitleBarView;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private AccountActivity target;

  /**
   * Kept only so unbind can remove the click listeners, because the matching target fields are
   * nulled before that step.
   */
  private View updatePassView;
  private View phoneNumView;
  private View mailView;
  private View wechatView;
  private View qqView;
  private View weiboView;
  private View facebookView;
  private View twitterView;

  public AccountActivity_ViewBinding(AccountActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description in its message when the id is
    // absent or the view has another type, so every bound view must exist in the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // Found as a plain View first so the one reference can be cast into the field, saved for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.item_update_pass, "field 'itemUpdatePass' and method 'onClick'");
    target.itemUpdatePass = Utils.castView(view, R.id.item_update_pass, "field 'itemUpdatePass'", TextItem.class);
    updatePassView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending, then passes the view to onClick, which tells the items apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_phone_num, "field 'itemPhoneNum' and method 'onClick'");
    target.itemPhoneNum = Utils.castView(view, R.id.item_phone_num, "field 'itemPhoneNum'", TextItem.class);
    phoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_mail, "field 'itemMail' and method 'onClick'");
    target.itemMail = Utils.castView(view, R.id.item_mail, "field 'itemMail'", TextItem.class);
    mailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_wechat, "field 'itemWechat' and method 'onClick'");
    target.itemWechat = Utils.castView(view, R.id.item_wechat, "field 'itemWechat'", TextItem.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_qq, "field 'itemQq' and method 'onClick'");
    target.itemQq = Utils.castView(view, R.id.item_qq, "field 'itemQq'", TextItem.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_weibo, "field 'itemWeibo' and method 'onClick'");
    target.itemWeibo = Utils.castView(view, R.id.item_weibo, "field 'itemWeibo'", TextItem.class);
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llInner and llOuter are bound without listeners, so they get no saved view and unbind only
    // nulls their fields.
    target.llInner = Utils.findRequiredViewAsType(source, R.id.llInner, "field 'llInner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_facebook, "field 'itemFacebook' and method 'onClick'");
    target.itemFacebook = Utils.castView(view, R.id.item_facebook, "field 'itemFacebook'", TextItem.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_twitter, "field 'itemTwitter' and method 'onClick'");
    target.itemTwitter = Utils.castView(view, R.id.item_twitter, "field 'itemTwitter'", TextItem.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOuter = Utils.findRequiredViewAsType(source, R.id.llOuter, "field 'llOuter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // Reading and then nulling target first makes a second call fail here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBar = null;
    target.itemUpdatePass = null;
    target.itemPhoneNum = null;
    target.itemMail = null;
    target.itemWechat = null;
    target.itemQq = null;
    target.itemWeibo = null;
    target.llInner = null;
    target.itemFacebook = null;
    target.itemTwitter = null;
    target.llOuter = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    updatePassView.setOnClickListener(null);
    updatePassView = null;
    phoneNumView.setOnClickListener(null);
    phoneNumView = null;
    mailView.setOnClickListener(null);
    mailView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
  }
}
