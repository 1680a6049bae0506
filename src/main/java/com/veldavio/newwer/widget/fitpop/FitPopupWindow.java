package com.veldavio.newwer.widget.fitpop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup shown next to an anchor: below it when the content fits under the anchor on screen,
 * otherwise above it, right-aligned with the anchor.
 */
public class FitPopupWindow extends PopupWindow {
    private final Context context;
    private View anchorView;

    public FitPopupWindow(Context context, int width, int height) {
        super(width, height);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setView(View contentView, View anchorView) {
        setContentView(contentView);
        this.anchorView = anchorView;
    }

    public void show() {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int contentHeight = content.getMeasuredHeight();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int x = location[0] + anchorView.getWidth() - getWidth();
        int below = location[1] + anchorView.getHeight();
        int y = below + contentHeight <= screenHeight ? below : location[1] - contentHeight;
        showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }
}
