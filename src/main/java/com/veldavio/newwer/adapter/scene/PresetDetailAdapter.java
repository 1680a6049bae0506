/*
 * Binds one row per device in a preset. Each row has a seek bar that drives the light live, a
 * power checkbox, and an icon that opens that light's controller screen. In brightness mode
 * (isLight), a bar move goes through setLight. setLight loads the device's stored parameters,
 * applies the value in whichever of CCT or HSI mode the record holds, and saves the record back.
 * Otherwise the move goes through setColorTemperatureLight, which switches the record to CCT. Both
 * paths read and write the light parameter store through callbacks and send commands through the
 * shared LightDevice given to the constructor.
 */
package com.veldavio.newwer.adapter.scene;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.db.entity.DeviceLightParam;
import com.veldavio.newwer.db.impl.DBCallback;
import com.veldavio.newwer.db.impl.LightParamDaoImpl;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.device.bean.CCTParam;
import com.veldavio.newwer.module.control.LightControllerActivity;
import com.veldavio.newwer.module.scene.bean.resp.RespPresetDetail;
import com.veldavio.newwer.utils.DeviceLightParamUtil;
import com.veldavio.newwer.utils.StringUtils;

import java.util.List;

public class PresetDetailAdapter extends BaseQuickAdapter<RespPresetDetail, BaseViewHolder> {
    /**
     * Chooses the bar's path: true routes bar values as brightness through setLight, false routes
     * them through setColorTemperatureLight.
     */
    boolean isLight;
    /**
     * One device object serves every row's power and parameter commands; each command is addressed
     * by the row's device code.
     */
    LightDevice device;
    public PresetDetailAdapter(List<RespPresetDetail> data, boolean isLight, LightDevice device) {
        super(R.layout.item_adjust_light, data);
        this.isLight = isLight;
        this.device = device;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespPresetDetail presetDetailsBean) {
        SeekBar seekBar = baseViewHolder.getView(R.id.seekBar);
        CheckBox checkBox = baseViewHolder.getView(R.id.checkbox);
        TextView tvProgress = baseViewHolder.getView(R.id.tvProgress);
        ImageView lightControlImg = baseViewHolder.getView(R.id.mImgLightControl);
        // Setting a new listener replaces the one left on a recycled row, so a rebound bar stops
        // driving the previous row's device before setProgress below runs.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so programmatic and dragged changes are handled the
                // same way.
                tvProgress.setText(progress + "% " + presetDetailsBean.getDeviceName());
                if (isLight) {
                    presetDetailsBean.setBrightness(progress);
                    setLight(presetDetailsBean.getDeviceCode(), progress);
                } else {
                    //单色温灯默认亮度50
                    presetDetailsBean.setBrightness(50);
                    // The bar value is passed on as the CCT brightness; colour temperature is
                    // fixed inside setColorTemperatureLight.
                    setColorTemperatureLight(presetDetailsBean.getDeviceCode(), progress);
                }

            }

            //在拖动进度条前会调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //停止拖动进度条时会调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // In brightness mode the bar starts at the stored brightness. Otherwise the colour
        // temperature string is parsed, and a non-numeric or null value throws here. Set after the
        // listener, so binding a preset sends its values to the lights.
        if (isLight)
            seekBar.setProgress(presetDetailsBean.getBrightness());
        else
            seekBar.setProgress(Integer.parseInt(presetDetailsBean.getColorTemperature()));
        // SeekBar only notifies its listener when the value actually changes. If a recycled bar
        // already held this value, for example two rows both at 40, the label would keep the
        // previous row's text; setting it here covers that case.
        tvProgress.setText(seekBar.getProgress() + "% " + presetDetailsBean.getDeviceName());
        // The checked state is not restored from the bean, so nothing is sent on bind; only a
        // toggle calls powerOn or powerOff for this row's device code.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    device.powerOn(presetDetailsBean.getDeviceCode());
                } else {
                    device.powerOff(presetDetailsBean.getDeviceCode());
                }

            }
        });
        lightControlImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isFastClick())
                    return;
                Intent intent = new Intent(getContext(), LightControllerActivity.class);
                // The target device is handed over through MMKV rather than intent extras: a
                // single device (isGroup false), its code as deviceMac, and whether its model is
                // exactly "RGB1". All three are written before startActivity.
                App.application.mmkv.putBoolean("isGroup", false);
                App.application.mmkv.putString("deviceMac", presetDetailsBean.getDeviceCode());
                Log.e("================", "onClick: " + presetDetailsBean.getDeviceModel());
                // equals is case-sensitive, so a model of "rgb1" stores false.
                App.application.mmkv.putBoolean("is_rgb1", presetDetailsBean.getDeviceModel().equals("RGB1"));
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * 设置色温灯
     *
     * @param deviceMac
     * @param light
     */
    private void setColorTemperatureLight(String deviceMac, int light) {
        // The lookup answers through a callback, so the bar value reaches the light only after the
        // stored record, or a default, comes back.
        LightParamDaoImpl.queryDeviceLightParam(deviceMac, new DBCallback<DeviceLightParam>() {
            @Override
            public void onResult(DeviceLightParam result) {
                super.onResult(result);
                // A device with no stored record starts from the default CCT-mode parameters.
                if (result == null) {
                    result = DeviceLightParamUtil.getDefaultCCTModeLightParam();
                }

                // The mode is forced to CCT whatever it was, and the record is saved below with
                // that mode.
                result.setCurrentMode("CCT");

                //查询设置了CCT参数，则设置灯CCT
                CCTParam cctParam = result.getCctParam();
                // Fallback for a record that has no CCT values yet.
                if (cctParam == null) {
                    cctParam = DeviceLightParamUtil.getDefaultCCTParam();
                }
                cctParam.setBrightness(light);
                // Colour temperature is overwritten with 56 on every move, so only brightness
                // follows the bar. For example, progress 30 sends brightness 30, temperature 56
                // and the stored GM.
                cctParam.setColorTemperature(56);
                device.setCCTParamsByMac(deviceMac,
                        cctParam.getBrightness(),
                        cctParam.getColorTemperature(),
                        cctParam.getGm());

                //保存设备参数
                LightParamDaoImpl.saveDeviceLightParam(result, null);

            }
        });
    }

    /**
     * 设置灯
     *
     * @param deviceMac
     * @param light
     */
    private void setLight(String deviceMac, int light) {
        //查询相应设备的灯光参数
        LightParamDaoImpl.queryDeviceLightParam(deviceMac, new DBCallback<DeviceLightParam>() {
            // Sends the stored parameters of the device's current mode with light as brightness,
            // then saves the record back, including a freshly made default one.
            @Override
            public void onResult(DeviceLightParam result) {
                super.onResult(result);

                //没查到参数，则设置默认参数值
                if (result == null) {
                    // A missing record falls back to CCT-mode defaults, so a device with no record
                    // takes the CCT branch below.
                    result = DeviceLightParamUtil.getDefaultCCTModeLightParam();
                }

                //根据模式设置灯灯效
                String currentMode = result.getCurrentMode();
                // Only CCT and HSI are handled. Any other mode string sends no command, but the
                // record is still saved below with its brightness unchanged.
                switch (currentMode) {
                    case "CCT":
                        //查询设置了CCT参数，则设置灯CCT
                        result.setBrightness(light);
                        // Both the record's overall brightness and its CCT brightness take the bar
                        // value, so the saved record agrees with what was sent. Colour temperature
                        // and GM are resent as stored.
                        result.getCctParam().setBrightness(light);
                        device.setCCTParamsByMac(
                                deviceMac,
                                result.getCctParam().getBrightness(),
                                result.getCctParam().getColorTemperature(),
                                result.getCctParam().getGm());
                        break;

                    case "HSI":
                        //查询设置了HSI参数，则设置灯HSI
                        result.setBrightness(light);
                        // In HSI mode the bar drives intensity. For example, progress 70 sends the
                        // stored hue and saturation with intensity 70.
                        result.getHsiParam().setIntensity(light);
                        device.setHSIParamsByMac(
                                deviceMac,
                                result.getHsiParam().getHue(),
                                result.getHsiParam().getSaturation(),
                                result.getHsiParam().getIntensity()
                        );
                        break;

                }
                //保存设备参数
                LightParamDaoImpl.saveDeviceLightParam(result, null);
            }
        });
    }
}
