/*
 * Binds one device cell in a page grid: the device name, plus an icon picked from the device type,
 * with the percentage label hidden.
 */
package com.veldavio.newwer.adapter.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.widget.CircleProgressView;

import java.util.List;

public class SceneDeviceViewPageItemAdapter extends BaseQuickAdapter<DevicesBean, BaseViewHolder> {
    public SceneDeviceViewPageItemAdapter(List<DevicesBean> data) {
        super(R.layout.item_group_viewpager, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DevicesBean viewPageItemBean) {
        CircleProgressView circleProgress = baseViewHolder.getView(R.id.circleProgress);
        ImageView deviceImg = baseViewHolder.getView(R.id.mImg);
        TextView percentText = baseViewHolder.getView(R.id.tvPercent);
        TextView deviceNameText = baseViewHolder.getView(R.id.tvDeviceName);
        // Hidden on every bind, so a recycled cell never carries a percentage over from elsewhere.
        percentText.setVisibility(View.GONE);
        deviceNameText.setText(viewPageItemBean.getDeviceName());
        String deviceType = viewPageItemBean.getDeviceType();

        // Only WHITE_LIGHT, TWO_COLOR_TEMPERATURE and RGB set an icon. A null type or any other,
        // such as "OTHER", keeps the image already in the layout or the recycled cell.
        if (deviceType != null) {
            switch (deviceType) {
                case "WHITE_LIGHT":
                    deviceImg.setImageResource(R.mipmap.equipment_icon1);
                    break;
                case "TWO_COLOR_TEMPERATURE":
                    deviceImg.setImageResource(R.mipmap.equipment_icon2);
                    break;
                case "RGB":
                    deviceImg.setImageResource(R.mipmap.equipment_icon3_0);
                    break;
            }
        }

    }

}
