package com.veldavio.newwer.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Centred dialog around a ready-made content view (the team join-code input). A width or height
 * of 0 keeps the content's own size.
 */
public class VerificationCodeDialog extends Dialog {

    public VerificationCodeDialog(Context context, int width, int height, View contentView, int themeResId) {
        super(context, themeResId);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
