/*
 * Binds group devices into rows showing name and a type-based icon. The circular progress and
 * percent label are hidden, though they are still filled by layout position as in the device list.
 */
package com.veldavio.newwer.adapter.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.resp.RespGroupList;
import com.veldavio.newwer.widget.CircleProgressView;

import java.util.List;

public class MyGroupListAdapter2 extends BaseQuickAdapter<RespGroupList.ResultDataBean, BaseViewHolder> {
    public MyGroupListAdapter2(List<RespGroupList.ResultDataBean> lists) {
        super(R.layout.item_group_viewpager, lists);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RespGroupList.ResultDataBean groupListBean) {
        CircleProgressView circleProgressView = baseViewHolder.getView(R.id.circleProgress);
        ImageView mImg = baseViewHolder.getView(R.id.mImg);
        TextView tvPercent = baseViewHolder.getView(R.id.tvPercent);

        TextView tvDeviceName = baseViewHolder.getView(R.id.tvDeviceName);
        tvDeviceName.setText(groupListBean.getDeviceName());
        // Hidden on every bind, so the progress values set further down are never visible in this
        // list.
        circleProgressView.setVisibility(View.GONE);
        tvPercent.setVisibility(View.GONE);

        // Switching on a String throws NullPointerException when the type is null. "OTHER" reuses
        // the white-light icon. An unlisted type sets no image, so the row keeps whatever a
        // previously bound device left.
        switch (groupListBean.getDeviceType()) {
            case "WHITE_LIGHT":
                //固定图片
                mImg.setImageResource(R.mipmap.equipment_icon1);

                break;
            case "TWO_COLOR_TEMPERATURE":
                mImg.setImageResource(R.mipmap.equipment_icon2);

                break;
            case "RGB":
                mImg.setImageResource(R.mipmap.equipment_icon3_0);
                break;
            case "OTHER":
                mImg.setImageResource(R.mipmap.equipment_icon1);

                break;
        }

        // Position 0 gets 10%, positions 1 and 2 get 100%, and later rows get 0 with "00%". These
        // values only affect the hidden views.
        int layoutPosition = baseViewHolder.getLayoutPosition();
        if (layoutPosition < 1) {
            circleProgressView.setProgress(10);
            tvPercent.setText("10%");
            tvPercent.setTextColor(getContext().getResources().getColor(R.color.main_color));
        } else if (layoutPosition >= 1 && layoutPosition < 3) {
            circleProgressView.setProgress(100);
            tvPercent.setText("100%");
            tvPercent.setTextColor(getContext().getResources().getColor(R.color.main_color));

        } else {
            circleProgressView.setProgress(0);
            tvPercent.setText("00%");
            tvPercent.setTextColor(getContext().getResources().getColor(R.color.color_white_50));

        }
    }
}
