/*
 * Binds the views of PersonalActivity's layout to its fields and sends clicks on five of them to
 * the activity's single onClick(View) handler. The constructor looks up each id in the given root
 * view and fails if a required view is missing or has the wrong type. It keeps the clickable views
 * in private fields so that unbind can remove their listeners later. unbind clears everything and
 * may run only once; a second call throws because target is already null.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.RoundImageView;
import com.veldavio.newwer.widget.TextItem;
import com.veldavio.newwer.widget.TitleBarView;

public class PersonalActivity_ViewBinding implements Unbinder {
    private PersonalActivity target;

    /**
     * These fields hold the five clickable views only so that unbind can detach their listeners;
     * itemMail has no field here because it gets no listener.
     */
    private View view7f0a0211;
    private View view7f0a0216;
    private View view7f0a020b;
    private View view7f0a0209;
    private View view7f0a01d9;

    /**
     * Uses the window's decor view as the lookup root, so the activity must already have set its
     * content view.
     */
    public PersonalActivity_ViewBinding(PersonalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        // The view is fetched once and then used twice: it is cast into the field, and it gets the
        // click listener; the description string only appears in the error if the id is not found.
        view = Utils.findRequiredView(source, R.id.itemName, "field 'itemName' and method 'onClick'");
        target.itemName = Utils.castView(view, R.id.itemName, "field 'itemName'", TextItem.class);
        view7f0a0211 = view;
        // DebouncingOnClickListener suppresses a repeat click that arrives before the previous one
        // has been handled, so a quick double tap calls target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemSex, "field 'itemSex' and method 'onClick'");
        target.itemSex = Utils.castView(view, R.id.itemSex, "field 'itemSex'", TextItem.class);
        view7f0a0216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemEmploy, "field 'itemEmploy' and method 'onClick'");
        target.itemEmploy = Utils.castView(view, R.id.itemEmploy, "field 'itemEmploy'", TextItem.class);
        view7f0a020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // itemMail is bound as a field only, with no click listener, so tapping it never reaches
        // onClick.
        target.itemMail = Utils.findRequiredViewAsType(source, R.id.itemMail, "field 'itemMail'", TextItem.class);
        view = Utils.findRequiredView(source, R.id.itemCity, "field 'itemCity' and method 'onClick'");
        target.itemCity = Utils.castView(view, R.id.itemCity, "field 'itemCity'", TextItem.class);
        view7f0a0209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.headImg, "field 'headImg' and method 'onClick'");
        target.headImg = Utils.castView(view, R.id.headImg, "field 'headImg'", RoundImageView.class);
        view7f0a01d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalActivity target = this.target;
        // Reading target into a local and clearing the field first makes a second unbind fail fast
        // instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.titleBar = null;
        target.itemName = null;
        target.itemSex = null;
        target.itemEmploy = null;
        target.itemMail = null;
        target.itemCity = null;
        target.headImg = null;

        // Removing each listener drops the anonymous listener that captures target, so the view no
        // longer holds the activity after unbind.
        view7f0a0211.setOnClickListener(null);
        view7f0a0211 = null;
        view7f0a0216.setOnClickListener(null);
        view7f0a0216 = null;
        view7f0a020b.setOnClickListener(null);
        view7f0a020b = null;
        view7f0a0209.setOnClickListener(null);
        view7f0a0209 = null;
        view7f0a01d9.setOnClickListener(null);
        view7f0a01d9 = null;
    }
}
