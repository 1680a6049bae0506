/*
 * Lists preset devices, each with a brightness slider, a power checkbox and a button that opens
 * the single-light controller. All commands go over Bluetooth through the LightDevice passed in.
 * Construction registers the adapter for device data, loads each device's stored light parameters
 * into deviceLightParamMap, and 500 ms later queries every power state, 50 ms apart. onDataChanged
 * parses power-state replies into deviceOnlineMap and rebinds the matching row. convert reads both
 * maps to place the slider and to enable or dim the row. Slider drags send CCT commands by MAC,
 * and checkbox toggles send power on or off.
 */
package com.veldavio.newwer.adapter.scene;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.veldavio.bluetoothlib.bean.BluetoothDeviceData;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.veldavio.bluetoothlib.util.ByteUtil;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.db.entity.DeviceLightParam;
import com.veldavio.newwer.db.impl.DBCallback;
import com.veldavio.newwer.db.impl.LightParamDaoImpl;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.device.bean.SceneParam;
import com.veldavio.newwer.device.util.ConvertUtils;
import com.veldavio.newwer.module.control.LightControllerActivity;
import com.veldavio.newwer.module.scene.bean.resp.RespPresetDetail;
import com.veldavio.newwer.scene.BadBulbScene;
import com.veldavio.newwer.scene.BoomScene;
import com.veldavio.newwer.scene.ColorCycleScene;
import com.veldavio.newwer.scene.ColorFlashScene;
import com.veldavio.newwer.scene.ColorPulseScene;
import com.veldavio.newwer.scene.ColorTemperatureCycleScene;
import com.veldavio.newwer.scene.ColorTemperatureFlashScene;
import com.veldavio.newwer.scene.ColorTemperaturePulseScene;
import com.veldavio.newwer.scene.ElectricWeldingScene;
import com.veldavio.newwer.scene.FireScene;
import com.veldavio.newwer.scene.FireworksScene;
import com.veldavio.newwer.scene.LightCycleScene;
import com.veldavio.newwer.scene.LightningScene;
import com.veldavio.newwer.scene.MusicScene;
import com.veldavio.newwer.scene.PaparazziScene;
import com.veldavio.newwer.scene.PartyScene;
import com.veldavio.newwer.scene.PoliceCarScene;
import com.veldavio.newwer.scene.ScreenScene;
import com.veldavio.newwer.utils.DeviceLightParamUtil;
import com.veldavio.newwer.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class AdjustColorTempAdapter extends BaseQuickAdapter<RespPresetDetail, BaseViewHolder> implements BluetoothDeviceDataCallback {

    /**
     * Only stored and returned through its getter and setter; nothing else in this adapter reads
     * it.
     */
    private int thisPosition;
    LightDevice device;
    /**
     * Keyed by device code and filled asynchronously from the database. Until an entry arrives,
     * convert falls back to default CCT parameters.
     */
    private Map<String, DeviceLightParam> deviceLightParamMap = new HashMap<>();
    /**
     * Keyed by the uppercase, colon-separated MAC built in onDataChanged. The lookup in convert is
     * case-sensitive, so a device code in another form never matches and its row stays dimmed. An
     * absent key counts as off.
     */
    private Map<String, Boolean> deviceOnlineMap = new HashMap<>();
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the adapter must
     * be built on a thread that has one.
     */
    private Handler messageHandler = new Handler();

    public AdjustColorTempAdapter(List<RespPresetDetail> data, LightDevice device) {
        super(R.layout.item_adjust_color_temp, data);
        this.device = device;
        // With no device, no callback is registered and nothing is queried. Rows then show default
        // brightness and all stay dimmed, because deviceOnlineMap stays empty.
        if (device == null) {
            return;
        }
        device.addDeviceDataCallback(this);
        queryDeviceLightParam(data);
        // Power states are requested after the parameter queries have been started.
        // queryDeviceState checks the connection again when it runs.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryDeviceState(data);
            }
        }, 500);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespPresetDetail nodeBean) {
        LinearLayout llItem = baseViewHolder.getView(R.id.ll_item);
        SeekBar seekBar = baseViewHolder.getView(R.id.seekBar);
        CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
        TextView tvProgress = baseViewHolder.getView(R.id.tvProgress);
        ImageView mImgLightControl = baseViewHolder.getView(R.id.mImgLightControl);

        // The first bind usually finds no entry. When the database result arrives,
        // queryDeviceLightParam calls notifyItemChanged, which rebinds this row with the stored
        // values.
        DeviceLightParam deviceLightParam = deviceLightParamMap.get(nodeBean.getDeviceCode());
        if (deviceLightParam == null) {
            deviceLightParam = DeviceLightParamUtil.getDefaultCCTModeLightParam();
        }
        // In light-effect mode the slider shows the scene's lightness; otherwise it shows the
        // stored brightness.
        int newProgress = getBrightness(deviceLightParam);
        tvProgress.setText(newProgress + "% " + nodeBean.getDeviceName());
        seekBar.setProgress(newProgress);
        nodeBean.setBrightness(newProgress);

        // An effectively final copy is needed for the anonymous listener to capture it. It is the
        // same object held in the map, so setLight changes the cached entry.
        DeviceLightParam finalDeviceLightParam = deviceLightParam;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBars, int progress, boolean fromUser) {
                // Only user drags send commands. The setProgress call made during binding also
                // fires this listener, but with fromUser false.
                if (fromUser) {
                    tvProgress.setText(progress + "% " + nodeBean.getDeviceName());
                    // On a drag the entry stores brightness 50 and the slider value as its colour
                    // temperature string; dragging to 30 gives brightness 50 and "30".
                    nodeBean.setBrightness(50);
                    nodeBean.setColorTemperature(progress + "");
                    if (device != null && device.isConnected()) {
                        String mac = nodeBean.getDeviceCode();
                        setLight(mac, progress, finalDeviceLightParam);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Whatever brightness was stored above, binding ends with 50 and the current slider value
        // as text. A slider at 70 stores 50 and "70".
        nodeBean.setBrightness(50);
        nodeBean.setColorTemperature(seekBar.getProgress() + "");

        Boolean isOnline = deviceOnlineMap.get(nodeBean.getDeviceCode());
        // A null value, meaning no reply yet, takes the off branch. Off rows are dimmed to 0.7
        // alpha and their row, control button and slider are disabled.
        if (isOnline != null && isOnline) {
            checkbox.setChecked(true);
            llItem.setFocusable(true);
            llItem.setEnabled(true);
            llItem.setAlpha(1f);

            mImgLightControl.setFocusable(true);
            mImgLightControl.setEnabled(true);
            mImgLightControl.setAlpha(1f);

            seekBar.setFocusable(true);
            seekBar.setEnabled(true);
            seekBar.setAlpha(1f);
        } else {
            checkbox.setChecked(false);

            llItem.setFocusable(false);
            llItem.setEnabled(false);
            llItem.setAlpha(0.7f);

            mImgLightControl.setFocusable(false);
            mImgLightControl.setEnabled(false);
            mImgLightControl.setAlpha(0.7f);

            seekBar.setFocusable(false);
            seekBar.setEnabled(false);
            seekBar.setAlpha(0.7f);
        }

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // While disconnected, the checkbox still toggles but the views keep their look and
                // no command is sent.
                if (device != null && device.isConnected()) {
                    if (isChecked) {
                        llItem.setFocusable(true);
                        llItem.setEnabled(true);
                        llItem.setAlpha(1f);

                        mImgLightControl.setFocusable(true);
                        mImgLightControl.setEnabled(true);
                        mImgLightControl.setAlpha(1f);

                        seekBar.setFocusable(true);
                        seekBar.setEnabled(true);
                        seekBar.setAlpha(1f);

                        // Power commands address the row's own device code, not the connected
                        // device's MAC.
                        device.powerOn(nodeBean.getDeviceCode());
                    } else {
                        llItem.setFocusable(false);
                        llItem.setEnabled(false);
                        llItem.setAlpha(0.7f);

                        mImgLightControl.setFocusable(false);
                        mImgLightControl.setEnabled(false);
                        mImgLightControl.setAlpha(0.7f);

                        seekBar.setFocusable(false);
                        seekBar.setEnabled(false);
                        seekBar.setAlpha(0.7f);

                        device.powerOff(nodeBean.getDeviceCode());
                    }
                }

            }
        });

        mImgLightControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the tap whenever StringUtils.isFastClick() returns true.
                if (StringUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), LightControllerActivity.class);
                // Writes the selected MAC, isGroup false, and whether the model equals "RGB1" into
                // App.application.mmkv, then starts LightControllerActivity.
                App.application.mmkv.putString("deviceMac", nodeBean.getDeviceCode());
                App.application.mmkv.putBoolean("isGroup", false);
                Log.e("========", "onClick: " + nodeBean.getDeviceModel());
                App.application.mmkv.putBoolean("is_rgb1", nodeBean.getDeviceModel().equals("RGB1"));
                getContext().startActivity(intent);
            }
        });
    }

    private void setLight(String deviceMac, int light, DeviceLightParam deviceLightParam) {
        // Parameters in any mode other than CCT are replaced by a fresh default CCT set, so a
        // light-effect device is switched to CCT by a drag.
        if (!deviceLightParam.getCurrentMode().equalsIgnoreCase("CCT")) {
            deviceLightParam = DeviceLightParamUtil.getDefaultCCTModeLightParam();
        }
        deviceLightParam.setCurrentMode("CCT");
        // The colour temperature is always forced to 56. Only brightness follows the slider;
        // dragging to 70 sends brightness 70, temperature 56 and the gm value already held.
        deviceLightParam.getCctParam().setColorTemperature(56);
        deviceLightParam.setBrightness(light);
        deviceLightParam.getCctParam().setBrightness(light);
        deviceLightParam.setDeviceMac(deviceMac);

        device.setCCTParamsByMac(deviceMac,
                deviceLightParam.getCctParam().getBrightness(),
                deviceLightParam.getCctParam().getColorTemperature(),
                deviceLightParam.getCctParam().getGm());
    }

    private void saveDeviceLightParam(DeviceLightParam deviceLightParam) {
        // Saves through LightParamDaoImpl with no result callback.
        LightParamDaoImpl.saveDeviceLightParam(deviceLightParam, null);
    }

    private void queryDeviceLightParam(List<RespPresetDetail> data) {
        for (int i = 0; i < data.size(); i++) {
            RespPresetDetail lightDevice = data.get(i);
            // Copied per iteration so each asynchronous result refreshes the row it was queried
            // for.
            int position = i;
            String deviceMac = lightDevice.getDeviceCode();
            LightParamDaoImpl.queryDeviceLightParam(lightDevice.getDeviceCode(), new DBCallback<DeviceLightParam>() {
                @Override
                public void onResult(DeviceLightParam result) {
                    super.onResult(result);
                    if (result == null) {
                        // A device with no stored row gets default CCT parameters, so after every
                        // callback each queried code has a map entry. With duplicate codes, the
                        // last result wins.
                        result = DeviceLightParamUtil.getDefaultCCTModeLightParam();
                    }
                    deviceLightParamMap.put(deviceMac, result);
                    notifyItemChanged(position);
                }
            });
        }
    }

    private void queryDeviceState(List<RespPresetDetail> data) {
        for (int i = 0; i < data.size(); i++) {
            RespPresetDetail lightDevice = data.get(i);
            String deviceMac = lightDevice.getDeviceCode();
            // The connection is checked when each query is scheduled, not when it runs.
            if (device != null && device.isConnected()) {
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        device.queryPowerState(deviceMac);
                    }
                }, i * 50);
            }
        }
    }

    private int getBrightness(DeviceLightParam deviceLightParam) {
        if (deviceLightParam == null) {
            // No parameters means a midpoint of 50.
            return 50;
        } else if ("LIGHT_EFFECT".equalsIgnoreCase(deviceLightParam.getCurrentMode())) {
            SceneParam sceneParam = deviceLightParam.getSceneParam();
            String mode = sceneParam.getMode();
            Gson gson = new Gson();
            // The scene mode string selects which scene class the stored JSON is parsed into.
            // Modes 5, 11, 14 and 15 read the lightness start value; the others read its single
            // value.
            switch (mode) {
                case "1":
                    return gson.fromJson(sceneParam.getSceneStr(), LightningScene.class).getLightness().getValue();
                case "2":
                    return gson.fromJson(sceneParam.getSceneStr(), PaparazziScene.class).getLightness().getValue();
                case "3":
                    return gson.fromJson(sceneParam.getSceneStr(), BadBulbScene.class).getLightness().getValue();
                case "4":
                    return gson.fromJson(sceneParam.getSceneStr(), BoomScene.class).getLightness().getValue();
                case "5":
                    return gson.fromJson(sceneParam.getSceneStr(), ElectricWeldingScene.class).getLightness().getStartValue();
                case "6":
                    return gson.fromJson(sceneParam.getSceneStr(), ColorTemperatureFlashScene.class).getLightness().getValue();
                case "7":
                    return gson.fromJson(sceneParam.getSceneStr(), ColorFlashScene.class).getLightness().getValue();
                case "8":
                    return gson.fromJson(sceneParam.getSceneStr(), ColorTemperaturePulseScene.class).getLightness().getValue();
                case "9":
                    return gson.fromJson(sceneParam.getSceneStr(), ColorPulseScene.class).getLightness().getValue();
                case "10":
                    return gson.fromJson(sceneParam.getSceneStr(), PoliceCarScene.class).getLightness().getValue();
                case "11":
                    FireScene fireScene = gson.fromJson(sceneParam.getSceneStr(), FireScene.class);
                    // Modes 11 and 15 also write the parsed scene back into sceneStr as freshly
                    // serialised JSON.
                    sceneParam.setSceneStr(gson.toJson(fireScene));
                    return fireScene.getLightness().getStartValue();
                case "12":
                    return gson.fromJson(sceneParam.getSceneStr(), ColorCycleScene.class).getLightness().getValue();
                case "13":
                    return gson.fromJson(sceneParam.getSceneStr(), ColorTemperatureCycleScene.class).getLightness().getValue();
                case "14":
                    return gson.fromJson(sceneParam.getSceneStr(), LightCycleScene.class).getLightness().getStartValue();
                case "15":
                    ScreenScene screenScene = gson.fromJson(sceneParam.getSceneStr(), ScreenScene.class);
                    sceneParam.setSceneStr(gson.toJson(screenScene));
                    return screenScene.getLightness().getStartValue();
                case "16":
                    return gson.fromJson(sceneParam.getSceneStr(), FireworksScene.class).getLightness().getValue();
                case "17":
                    return gson.fromJson(sceneParam.getSceneStr(), PartyScene.class).getLightness().getValue();
                case "18":
                    return gson.fromJson(sceneParam.getSceneStr(), MusicScene.class).getLightness().getValue();
            }
            // A mode outside "1" to "18" falls back to 50.
            return 50;
        } else {
            return deviceLightParam.getBrightness();
        }
    }

    //记录当前是第几个条目
    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Only stores the value; getthisPosition returns it unchanged.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    @Override
    public void onDataChanged(BluetoothDeviceData deviceData) {
        Timber.e("AdjustLightAdapter onDataChanged:" + ConvertUtils.bytes2HexString(deviceData.getData()));
        // Only frames from this adapter's connected device are handled. Per-light state is then
        // taken from the MAC inside the payload.
        if (device == null || !device.getDeviceMac().equalsIgnoreCase(deviceData.getDeviceMac())) {
            return;
        }
        byte[] data = deviceData.getData();
        // Byte 1 is the command; only command 4, a power-state report, is acted on.
        if (data.length < 3) {
            return;
        }
        switch (data[1]) {
            case 4:
                int payloadLength = data[2];
                // The frame must hold the declared payload after the 3-byte header and at least
                // the 6 MAC bytes at indices 3 to 8. A payload length of 8 needs at least 11
                // bytes.
                if (data.length < payloadLength + 3 || data.length < 3 + 6) {
                    Timber.e("Device State data is invalid, ignore it ");
                    return;
                }
                // 6-byte MAC follows the header; the second-to-last byte is the power state (1 = on)
                byte[] mac = new byte[6];
                System.arraycopy(data, 3, mac, 0, 6);
                // Converted into the same uppercase, colon-separated form that deviceOnlineMap is
                // keyed by.
                String deviceMac = macBytesToString(mac);
                boolean isOn = data[data.length - 2] == 0x01;
                deviceOnlineMap.put(deviceMac, isOn);
                notifyDeviceState(deviceMac);
                break;
        }
    }

    /**
     * Read results, write results and errors are ignored; only notifications change row state.
     */
    @Override
    public void onDataRead(BluetoothDeviceData deviceData, int status) {
    }

    @Override
    public void onDataWrite(BluetoothDeviceData deviceData, int status) {
    }

    @Override
    public void onReadError(String address, String serviceUUID, String characteristicUUID, String message) {

    }

    @Override
    public void onWriteError(String address, String serviceUUID, String characteristicUUID, String message) {

    }

    private String macBytesToString(byte[] mac) {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the ByteUtil.byteToHex text of each byte with colons, then drops the trailing
        // colon and uppercases the result. It is called only with six bytes, so the builder is
        // never empty when the last character is removed.
        for (int i = 0; i < mac.length; i++) {

            stringBuilder.append(ByteUtil.byteToHex(mac[i]));
            stringBuilder.append(":");

        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString().toUpperCase();
    }

    private void notifyDeviceState(String deviceMac) {
        // Posted to the main looper so the row update runs on the UI thread, whichever thread
        // delivered the Bluetooth data.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<RespPresetDetail> list = getData();
            for (int i = 0; i < list.size(); i++) {
                RespPresetDetail lightDevice = list.get(i);
                // The match ignores case, and only the first matching row is refreshed.
                if (lightDevice.getDeviceCode().equalsIgnoreCase(deviceMac)) {
                    notifyItemChanged(i);
                    break;
                }
            }
        });
    }

}
