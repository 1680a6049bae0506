package com.veldavio.newwer.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * DialogFragment whose content comes from getView(inflater, container), shown on a transparent
 * window at the gravity set while building that content.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private int gravity = Gravity.CENTER;

    public abstract View getView(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
