/*
 * Binds the four views of PhotoGraphicToolsActivity by looking up their ids in a root view, and
 * unbind sets them back to null. It attaches no click listeners, so unbind only clears fields. The
 * one-argument constructor uses the window's decor view, so the content view must be set first,
 * and a second unbind throws IllegalStateException.
 */
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;

public class PhotoGraphicToolsActivity_ViewBinding implements Unbinder {
    private PhotoGraphicToolsActivity target;

    public PhotoGraphicToolsActivity_ViewBinding(PhotoGraphicToolsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoGraphicToolsActivity_ViewBinding(PhotoGraphicToolsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the root or the view is not of
        // the given class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        target.llLight = Utils.findRequiredViewAsType(source, R.id.llLight, "field 'llLight'", LinearLayout.class);
        target.llNum = Utils.findRequiredViewAsType(source, R.id.llNum, "field 'llNum'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PhotoGraphicToolsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.titleBar = null;
        target.llLight = null;
        target.llNum = null;
    }
}
