/*
 * Binds devices into rows showing name, a type-based icon and a circular progress with a percent
 * label. The progress and percent are chosen by the row's layout position, not by any device
 * field.
 */
package com.veldavio.newwer.adapter.scene;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.DeviceDataBean;
import com.veldavio.newwer.widget.CircleProgressView;

import java.util.List;

public class MyGroupListAdapter extends BaseQuickAdapter<DeviceDataBean, BaseViewHolder> {
    public MyGroupListAdapter(List<DeviceDataBean> lists) {
        super(R.layout.item_viewpager, lists);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DeviceDataBean groupListBean) {
        CircleProgressView circleProgressView = baseViewHolder.getView(R.id.circleProgress);
        ImageView mImg = baseViewHolder.getView(R.id.mImg);
        TextView tvPercent = baseViewHolder.getView(R.id.tvPercent);
        TextView tvDeviceName = baseViewHolder.getView(R.id.tvDeviceName);
        tvDeviceName.setText(groupListBean.getDeviceName());

        String deviceType = groupListBean.getDeviceType();
        // Switching on a String throws NullPointerException when the type is null. "OTHER" and any
        // unlisted type set no image, so the row keeps whatever the layout or a previously bound
        // device left there.
        switch (deviceType) {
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
                break;
        }

        // Layout position picks the values. Position 0 shows 10%, positions 1 and 2 show 100%,
        // both in the main colour. Position 3 and beyond show 0 with the text "00%" in the 50%
        // white colour.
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
