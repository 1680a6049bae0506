/*
 * Fills the small device grid inside a group card, picking one icon per device from its type
 * string. The icons are the same drawables DeviceListAdapter uses for offline devices.
 */
package com.veldavio.newwer.adapter.scene;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.scene.bean.DevicesBean;

import java.util.List;

public class DeviceGroupAdapter extends BaseQuickAdapter<DevicesBean, BaseViewHolder> {

    public DeviceGroupAdapter(List<DevicesBean> data) {
        super(R.layout.item_device_group, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DevicesBean s) {
        ImageView mImg = baseViewHolder.getView(R.id.mImg);

        // A null or unrecognized type skips every case, so the image keeps whatever the layout or
        // a recycled view last held.
        if (s.getDeviceType() != null) {
            switch (s.getDeviceType()) {
                case "WHITE_LIGHT":
                    mImg.setImageResource(R.mipmap.equipment_icon1_0);
                    break;
                case "TWO_COLOR_TEMPERATURE":
                    mImg.setImageResource(R.mipmap.equipment_icon2_0);
                    break;
                case "RGB":
                    mImg.setImageResource(R.mipmap.equipment_icon3_0);
                    break;
                case "OTHER":
                    mImg.setImageResource(R.mipmap.home_icon_other_off);
                    break;
                default:
                    break;
            }

        }
    }
}
