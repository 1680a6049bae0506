/*
 * Centered popup that shows upgrade progress for several devices in a grid backed by
 * MyGridViewAdapter over a list of UpdateMoreDeviceBean. refreshProgress and setProgressStatus
 * find the bean whose device code equals the given MAC, write progress or success into it and
 * redraw the grid. showUpdateStatus switches the popup between its in-progress and finished
 * layouts, and in the finished state the main button either asks for a retry or confirms. Button
 * presses go to the SureListener passed to the constructor, which must not be null.
 */
package com.veldavio.newwer.module.scene.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.scene.MyGridViewAdapter;
import com.veldavio.newwer.module.scene.bean.UpdateMoreDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class FirmwareUpgradeCenterMoreDeviceDialog extends CenterPopupView {

    /**
     * tvUpgradeTips is bound to the view R.id.tvEnd, and tvSure to R.id.tvUpdate.
     */
    private TextView tvUpgradeTips, tvSure, tvCancel, tvTitle;
    private TextView tvProgress;
    private ImageView ivLoading;
    private GridView rvDevice;
    private LinearLayout llUpdate;
    private Animation rotateAnimation;
    private String upgradeTips;
    private Context mContext;
    private MyGridViewAdapter mUpdateMoreDeviceProgressAdapter;
    private SureListener mCheckListener;
    /**
     * Shared by the adapter and the MAC lookups; setDeviceList replaces the reference, and the
     * lookups change its beans in place.
     */
    private List<UpdateMoreDeviceBean> mUpdateMoreDeviceBeanList = new ArrayList<>();
    /**
     * Starts true, so a tap on the main button before showUpdateStatus has run asks for a retry.
     */
    private boolean isReTry = true;//是否可以重试

    public void showProgress() {
    }

    public FirmwareUpgradeCenterMoreDeviceDialog(@NonNull Context context, final SureListener checkListener) {
        super(context);
        mContext = context;
        mCheckListener = checkListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvUpgradeTips = findViewById(R.id.tvEnd);
        // The title id comes from the base module's resources rather than this app's.
        tvTitle = findViewById(com.veldavio.base.R.id.tvTitle);
        ivLoading = findViewById(R.id.ivLoading);
        rvDevice = findViewById(R.id.rvDeviceList);
        tvSure = findViewById(R.id.tvUpdate);
        tvCancel = findViewById(R.id.tvCancel);
        llUpdate = findViewById(R.id.llUpdate);
        if (!TextUtils.isEmpty(upgradeTips)) {
            tvUpgradeTips.setText(upgradeTips);
        }
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        // Built from whatever list was set before showing, so setDeviceList can be called first.
        mUpdateMoreDeviceProgressAdapter = new MyGridViewAdapter(mContext, mUpdateMoreDeviceBeanList);
        rvDevice.setAdapter(mUpdateMoreDeviceProgressAdapter);

        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("list---", "progress----->setOnClickListener" );
                // Picks the action from the latest isReTry given to showUpdateStatus.
                if (isReTry){
                    mCheckListener.reTryUpdate();
                }else {
                    mCheckListener.sureButton();
                }
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckListener.onDialogCancel();
            }
        });
    }


    /**
     * Expects the content to be built: the finished branch uses the views without null checks,
     * while the in-progress branch is skipped entirely when llUpdate does not exist yet. Finished
     * with retry shows Retry and Cancel; finished without retry shows only Confirm; in progress
     * hides the tip and the button row.
     */
    public void showUpdateStatus(boolean isComplete,boolean isReTry) {
        this.isReTry =isReTry;
        if (isComplete) {
            tvUpgradeTips.setVisibility(View.VISIBLE);
            tvUpgradeTips.setText(mContext.getResources().getString(R.string.neewer_master_update_more_4));
            tvTitle.setText(mContext.getResources().getString(R.string.neewer_master_update_more_3));
            if (llUpdate != null) {
                llUpdate.setVisibility(VISIBLE);
            }
            if (isReTry){
                tvSure.setText(R.string.common_retry);
                tvCancel.setVisibility(VISIBLE);
                tvSure.setVisibility(VISIBLE);
            }else {
                tvSure.setText(R.string.common_confirm);
                tvCancel.setVisibility(GONE);
                tvSure.setVisibility(VISIBLE);
            }
        } else {
            if (llUpdate != null) {
                tvTitle.setText(mContext.getResources().getString(R.string.neewer_master_update_more_2));
                tvUpgradeTips.setVisibility(View.GONE);
                llUpdate.setVisibility(GONE);
            }
        }
    }

    /**
     * When the adapter already exists its data is swapped; otherwise a new adapter is attached
     * only if the grid exists, and initPopupContent builds one from the stored list later.
     */
    public void setDeviceList(List<UpdateMoreDeviceBean> updateMoreDeviceBeanList) {
        mUpdateMoreDeviceBeanList = updateMoreDeviceBeanList;
        if (mUpdateMoreDeviceProgressAdapter != null) {
                mUpdateMoreDeviceProgressAdapter.setList(updateMoreDeviceBeanList);
        } else {
            mUpdateMoreDeviceProgressAdapter = new MyGridViewAdapter(mContext, updateMoreDeviceBeanList);
            if (rvDevice != null) {
                rvDevice.setAdapter(mUpdateMoreDeviceProgressAdapter);
                mUpdateMoreDeviceProgressAdapter.setList(updateMoreDeviceBeanList);
            }
        }
    }

    /**
     * Sets success on each given bean in place and returns a new list holding the same beans; an
     * empty input gives an empty list.
     */
    public List<UpdateMoreDeviceBean> initDateList(List<UpdateMoreDeviceBean> updateMoreDeviceBeanList) {
        List<UpdateMoreDeviceBean> list = new ArrayList<>();
        for (UpdateMoreDeviceBean e : updateMoreDeviceBeanList) {
            e.setSuccess(true);
            list.add(e);
        }
        return list;
    }

    public void refreshProgress(int progress, String thisMac) {
        // Negative progress or a null MAC is ignored.
        if (progress >= 0 && thisMac != null) {
            Log.e("list---", "progress----->" + progress + "----thisMac--->" + thisMac );
            if (mUpdateMoreDeviceProgressAdapter != null) {
                getIndexForMac(progress, thisMac);
                mUpdateMoreDeviceProgressAdapter.notifyDataSetChanged();
            } else {
                mUpdateMoreDeviceProgressAdapter = new MyGridViewAdapter(mContext, mUpdateMoreDeviceBeanList);
                getIndexForMac(progress, thisMac);
                mUpdateMoreDeviceProgressAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setProgressStatus(boolean isSuccess, String thisMac) {
        if (mUpdateMoreDeviceProgressAdapter != null) {
        } else {
            // When no adapter exists yet, one is created and attached here, which needs the grid
            // view to exist.
            mUpdateMoreDeviceProgressAdapter = new MyGridViewAdapter(mContext, mUpdateMoreDeviceBeanList);
            rvDevice.setAdapter(mUpdateMoreDeviceProgressAdapter);
        }
        getIndexForMacIsSuccess(isSuccess, thisMac);
        mUpdateMoreDeviceProgressAdapter.notifyDataSetChanged();
    }

    /**
     * Linear search with exact, case-sensitive equals on the device code; only the first match is
     * updated. Returns that index, or 0 when nothing matches, so the result cannot tell a miss
     * from a match at index 0.
     */
    private int getIndexForMac(int pro, String mac) {
        int sum=0;
        for (int i = 0; i < mUpdateMoreDeviceBeanList.size(); i++) {
            if (mac.equals(mUpdateMoreDeviceBeanList.get(i).getDeviceCode())) {
                mUpdateMoreDeviceBeanList.get(i).setProgress(pro);
                sum=i;
                break;
            }
        }
        Log.e("list---", "getIndexForMac----->" + mUpdateMoreDeviceBeanList.get(sum).toString() );
        return sum;
    }

    /**
     * Same search as getIndexForMac, but stores the success flag instead of the progress.
     */
    private int getIndexForMacIsSuccess(boolean isSuccess, String mac) {
        Log.e("list---", "getIndexForMacIsSuccess----->" + mUpdateMoreDeviceBeanList.toString()+"---isSuccess--->"+isSuccess+"mac--->"+mac );
        int sum=0;
        for (int i = 0; i < mUpdateMoreDeviceBeanList.size(); i++) {
            if (mac.equals(mUpdateMoreDeviceBeanList.get(i).getDeviceCode())) {
                mUpdateMoreDeviceBeanList.get(i).setSuccess(isSuccess);
                sum=i;
                break;
            }
        }
        Log.e("list---", "getIndexForMacIsSuccess----->" + mUpdateMoreDeviceBeanList.toString()  );
        return sum;
    }

    public void hideProgress() {
        if (tvProgress != null) {
            tvProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the tip for initPopupContent and, once the view exists, posts the text to the UI
     * thread.
     */
    public void setUpgradeTips(String upgradeTips) {
        this.upgradeTips = upgradeTips;
        if (tvUpgradeTips != null) {
            tvUpgradeTips.post(() -> {
                tvUpgradeTips.setText(upgradeTips);
            });
        }
    }

    /**
     * The spin runs only while the popup is shown; onDismiss clears it.
     */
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
        return R.layout.dialog_firmware_upgrade_more_device;
    }


    public interface SureListener {
        void reTryUpdate();

        void sureButton();

        void onDialogCancel();
    }

}
