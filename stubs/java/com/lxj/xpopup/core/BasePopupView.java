// Stand-in for XPopup (com.lxj.xpopup): a popup is a full-screen view laid over the activity's content.
package com.lxj.xpopup.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** The popup's window, as callers reach it to close the popup. */
    public final PopupDialog dialog = new PopupDialog();

    public class PopupDialog {
        public void dismiss() {
            BasePopupView.this.dismiss();
        }
    }
    protected View contentView;
    private boolean showing;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (popupInfo.dismissOnBackPressed) {
                dismiss();
            }
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected abstract int getImplLayoutId();

    /**
     * initPopupContent, then onCreate, run once: on the first show, after getImplLayoutId() is
     * inflated into the popup.
     */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * Where the inflated layout sits in the full-screen popup.
     */
    protected void place(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Context context = getContext();
        while (!(context instanceof ComponentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ComponentActivity activity = (ComponentActivity) context;
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            contentView.setClickable(true);
            addView(contentView);
            initPopupContent();
            onCreate();
        }
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        place(params);
        contentView.setLayoutParams(params);
        ViewGroup root = activity.findViewById(android.R.id.content);
        // This stub adds the popup straight into the activity's content view and shows it at once
        // without animation. The library shows it in its own dialog window and animates it in.
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.getOnBackPressedDispatcher().addCallback(backCallback);
        showing = true;
        onShow();
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput(contentView);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        // This stub removes the popup and calls onDismiss at once. In the library, dismiss first
        // plays the closing animation.
        showing = false;
        backCallback.remove();
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    private static boolean openSoftInput(View view) {
        if (view instanceof EditText) {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (openSoftInput(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
