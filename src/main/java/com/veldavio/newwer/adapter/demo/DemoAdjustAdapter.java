/*
 * Binds devices to rows that each have a brightness seek bar, a "percent name" label and a button
 * that opens the light controller for that device. Progress set on a bar is remembered per device
 * code in progressMap, so a recycled row shows the right value when it is rebound. The controller
 * intent carries no extras; the device code and two flags are written to the app's MMKV store just
 * before the activity starts.
 */
package com.veldavio.newwer.adapter.demo;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.control.LightControllerActivity;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemoAdjustAdapter extends BaseQuickAdapter<DevicesBean, BaseViewHolder> {

    /**
     * Maps a device code to its last progress. Only the seek bar listener writes to it.
     */
    private final Map<String, Integer> progressMap = new HashMap<>();

    public DemoAdjustAdapter(List<DevicesBean> data) {
        super(R.layout.item_adjust_light, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DevicesBean devicesBean) {
        SeekBar seekBar = baseViewHolder.getView(R.id.seekBar);
        CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
        TextView tvProgress = baseViewHolder.getView(R.id.tvProgress);
        ImageView mImgLightControl = baseViewHolder.getView(R.id.mImgLightControl);
        // The tag keeps the bar's first progress as a fallback for devices with no saved value. It
        // is set once per bar view, so a recycled view keeps that first value.
        if (seekBar.getTag(R.id.seekBar) == null) {
            seekBar.setTag(R.id.seekBar, seekBar.getProgress());
        }
        Integer savedProgress = progressMap.get(devicesBean.getDeviceCode());
        // The previous listener belongs to whatever device this view showed before. Clearing it
        // first stops setProgress from storing this value under that other device's code.
        seekBar.setOnSeekBarChangeListener(null);
        // Example: a device saved at 40 shows 40, while a device with no entry shows the tag
        // value.
        seekBar.setProgress(savedProgress != null ? savedProgress : (Integer) seekBar.getTag(R.id.seekBar));
        tvProgress.setText(seekBar.getProgress() + "% " + devicesBean.getDeviceName());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Every change is stored under this row's device code, whether it comes from the
                // user or from code.
                progressMap.put(devicesBean.getDeviceCode(), i);
                tvProgress.setText(i + "% " + devicesBean.getDeviceName());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mImgLightControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A quick repeat tap returns early so the controller is not opened twice.
                if (StringUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), LightControllerActivity.class);
                // The intent has no extras, so the device is identified only by these stored
                // values. They must be written before startActivity.
                App.application.mmkv.putBoolean("isGroup", false);
                App.application.mmkv.putString("deviceMac", devicesBean.getDeviceCode());
                App.application.mmkv.putBoolean("is_rgb1", false);
                getContext().startActivity(intent);
            }
        });
    }

}
