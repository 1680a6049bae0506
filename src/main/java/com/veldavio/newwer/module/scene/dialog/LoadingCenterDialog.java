/*
 * Shows a centered loading popup with an optional title, an optional message and a rotating image.
 * The views are looked up and filled when the popup content is initialised, the rotation is
 * started when the popup is shown, and it is cleared when the popup is dismissed.
 */
package com.veldavio.newwer.module.scene.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.base.R;

public class LoadingCenterDialog extends CenterPopupView {

    private String title;
    private String content;
    private OnClickListener onClickListener;

    private TextView tvTitle, tvContent;
    private ImageView ivLoading;
    private Animation rotateAnimation;

    public LoadingCenterDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(com.veldavio.newwer.R.id.tvContent);
        ivLoading = findViewById(com.veldavio.newwer.R.id.ivLoading);

        // An empty or null title hides the title view, so the popup keeps no blank gap where the
        // title would be.
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }else{
            tvTitle.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(content)){
            tvContent.setText(content);
        }else{
            tvContent.setVisibility(View.GONE);
        }

        // The animation is loaded here so that onShow has it ready; onShow and onDismiss check
        // ivLoading because they do nothing until this has run.
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), com.veldavio.newwer.R.anim.loading);
    }

    @Override
    protected int getImplLayoutId() {
        return com.veldavio.newwer.R.layout.dialog_loading_center;
    }

    /**
     * Before the content is initialised, this only stores the text and initPopupContent applies it
     * later; afterwards it writes to the view directly.
     */
    public void setContent(String content) {
        this.content = content;
        if (tvContent != null) tvContent.setText(content);
    }

    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) tvTitle.setText(title);
    }

    @Override
    protected void onShow() {
        super.onShow();
        if(ivLoading != null){
            ivLoading.startAnimation(rotateAnimation);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if(ivLoading != null){
            ivLoading.clearAnimation();
        }
    }

    public interface OnClickListener {
        void onConfirm();
    }

}
