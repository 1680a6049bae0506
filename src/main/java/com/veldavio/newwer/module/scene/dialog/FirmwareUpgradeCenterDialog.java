/*
 * Centered popup for a firmware upgrade that shows a tip message, a percentage label and a
 * spinning loading icon. Views are found in initPopupContent, so the progress methods do nothing
 * before the content is built, while setUpgradeTips stores its text to be applied then. The spin
 * starts on show and stops on dismiss.
 */
package com.veldavio.newwer.module.scene.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.newwer.R;

public class FirmwareUpgradeCenterDialog extends CenterPopupView {

    private TextView tvUpgradeTips;
    private TextView tvProgress;
    private ImageView ivLoading;

    private Animation rotateAnimation;
    private String upgradeTips;

    public FirmwareUpgradeCenterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvUpgradeTips = findViewById(R.id.tvUpgradeTips);
        tvProgress = findViewById(R.id.tvProgress);
        ivLoading = findViewById(R.id.ivLoading);
        // An empty or null tip keeps the layout's default text.
        if (!TextUtils.isEmpty(upgradeTips)) {
            tvUpgradeTips.setText(upgradeTips);
        }
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
    }

    public void showProgress() {
        if (tvProgress != null) {
            tvProgress.setVisibility(View.VISIBLE);
        }
    }

    public void refreshProgress(int progress) {
        if (tvProgress != null) {
            // For example, 42 is shown as "42%".
            tvProgress.setText(progress + "%");
        }
    }

    public void hideProgress() {
        if (tvProgress != null) {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift.
            tvProgress.setVisibility(View.INVISIBLE);
        }
    }

    public void setUpgradeTips(String upgradeTips) {
        this.upgradeTips = upgradeTips;
        if (tvUpgradeTips != null) {
            // Posting runs the update on the view's UI thread, so callers off the main thread can
            // use it.
            tvUpgradeTips.post(() -> {
                tvUpgradeTips.setText(upgradeTips);
            });
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (ivLoading != null) {
            ivLoading.startAnimation(rotateAnimation);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (ivLoading != null) {
            ivLoading.clearAnimation();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_firmware_upgrade;
    }
}
