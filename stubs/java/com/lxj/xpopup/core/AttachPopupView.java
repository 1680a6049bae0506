// Stand-in for XPopup (com.lxj.xpopup): a popup just below the view given to XPopup.Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void place(FrameLayout.LayoutParams params) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            super.place(params);
            return;
        }
        int[] at = new int[2];
        int[] root = new int[2];
        anchor.getLocationInWindow(at);
        anchor.getRootView().findViewById(android.R.id.content).getLocationInWindow(root);
        // This stub always places the popup below the anchor, starting at its left edge. The
        // library also places it above the anchor when there is not enough room below.
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = at[0] - root[0];
        params.topMargin = at[1] - root[1] + anchor.getHeight();
    }
}
