/*
 * Shows Bluetooth devices in the same card layout as the scene device list, using each device's
 * name and a fixed group label. The battery ring, percentage and icon are not read from the device
 * but chosen by row position.
 */
package com.veldavio.newwer.adapter.scene;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.CircleProgressView;

import java.util.List;

public class DeviceListAdapter2 extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {


    public DeviceListAdapter2(List<BluetoothDevice> data) {
        super(R.layout.item_viewpager, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BluetoothDevice s) {
        CircleProgressView circleProgressView = baseViewHolder.getView(R.id.circleProgress);
        ImageView mImg = baseViewHolder.getView(R.id.mImg);
        TextView tvPercent = baseViewHolder.getView(R.id.tvPercent);
        TextView tvDeviceName = baseViewHolder.getView(R.id.tvDeviceName);
        TextView tvGroupName = baseViewHolder.getView(R.id.tvGroupName);

        tvGroupName.setVisibility(View.VISIBLE);

        // BluetoothDevice.getName can return null, in which case empty text is shown.
        tvDeviceName.setText(s.getName() != null ? s.getName() : "");
        tvGroupName.setText("未分组");


        // Position 0 gets 10% and equipment_icon1, and positions 1 and 2 get 100% and
        // equipment_icon2. Every later position gets "00%" in the dimmed colour with
        // equipment_icon3_0.
        int index = baseViewHolder.getLayoutPosition();
        if (index < 1) {
            circleProgressView.setProgress(10);
            tvPercent.setText("10%");
            tvPercent.setTextColor(getContext().getResources().getColor(R.color.main_color));
            mImg.setImageResource(R.mipmap.equipment_icon1);
        } else if (index >= 1 && index < 3) {
            circleProgressView.setProgress(100);
            tvPercent.setText("100%");
            tvPercent.setTextColor(getContext().getResources().getColor(R.color.main_color));
            mImg.setImageResource(R.mipmap.equipment_icon2);
        } else {
            circleProgressView.setProgress(0);
            tvPercent.setText("00%");
            tvPercent.setTextColor(getContext().getResources().getColor(R.color.color_white_50));
            mImg.setImageResource(R.mipmap.equipment_icon3_0);
        }


    }
}
