/*
 * Shows one row per device in a preset, each with a brightness slider, an on/off checkbox and a
 * button that opens the detailed light controller, and drives the lights through the shared
 * LightDevice connection. The constructor registers the adapter as that connection's data
 * callback, starts loading each row's stored light parameters into deviceLightParamMap, and 500 ms
 * later, if connected, asks every row's device for its power state at 50 ms intervals. Replies
 * reach onDataChanged, which parses the MAC and online flag into deviceOnlineMap and refreshes the
 * matching row on the main thread. convert renders a row from both maps, and slider moves go
 * through setLight, which updates the mode's parameters, sends them and saves them.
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
import com.veldavio.newwer.scene.Scene;
import com.veldavio.newwer.scene.ScreenScene;
import com.veldavio.newwer.utils.DeviceLightParamUtil;
import com.veldavio.newwer.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class AdjustLightAdapter extends BaseQuickAdapter<RespPresetDetail, BaseViewHolder> implements BluetoothDeviceDataCallback {

    /**
     * Told the online flag after each packet that passes the length checks in onDataChanged;
     * packets from another MAC or of a type other than 0x04 report false.
     */
    private SelectDialogCancelListener mOnClickListener;
    /**
     * When null, nothing is registered or queried, so every row keeps default brightness and
     * renders offline.
     */
    LightDevice device;
    /**
     * Only stored and returned by its getter and setter; nothing else in this class reads it.
     */
    private int thisPosition;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the adapter; it carries the delayed state queries.
     */
    private Handler messageHandler;

    /**
     * Keyed by device code and filled asynchronously by queryDeviceLightParam; a row bound before
     * its entry arrives uses a fresh default CCT parameter that is not put into the map.
     */
    private Map<String, DeviceLightParam> deviceLightParamMap = new HashMap<>();
    /**
     * Keyed by the upper-case, colon-separated MAC built by macBytesToString, while convert looks
     * it up with getDeviceCode as is, so a row shows online only when the two strings are
     * identical; a missing key counts as offline.
     */
    private Map<String, Boolean> deviceOnlineMap = new HashMap<>(); // 设备是否在线
    /**
     * Passed on to the controller screen through mmkv when a row's control icon is tapped.
     */
    private boolean isShareScene = false;   //是否分享调光模式


    public AdjustLightAdapter(List<RespPresetDetail> data, LightDevice mBluetoothGattDevice, SelectDialogCancelListener onClickListener, boolean isShareScene) {
        super(R.layout.item_adjust_light, data);

        this.messageHandler = new Handler();
        mOnClickListener = onClickListener;
        this.isShareScene = isShareScene;

        this.device = mBluetoothGattDevice;

        // Without a device the rows are still shown, but no callback is registered and no
        // parameters or states are queried.
        if (device == null) return;

        //维护device
        device.addDeviceDataCallback(this);
        // Issued first so parameter results can start arriving before the state queries; each
        // result refreshes its own row.
        queryDeviceLightParam(data);
        // Power-state queries begin 500 ms after construction, after every parameter query has
        // been issued.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryDeviceState(data);
            }
        }, 500);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespPresetDetail item) {
        LinearLayout llItem = baseViewHolder.getView(R.id.ll_item);
        SeekBar seekBar = baseViewHolder.getView(R.id.seekBar);
        CheckBox checkBox = baseViewHolder.getView(R.id.checkbox);
        TextView tvProgress = baseViewHolder.getView(R.id.tvProgress);
        ImageView mImgLightControl = baseViewHolder.getView(R.id.mImgLightControl);

        // Looked up again on every bind, so a row redrawn after its database result arrives
        // switches from the default to the stored object.
        final DeviceLightParam finalDeviceLightParam = deviceLightParamMap.get(item.getDeviceCode()) == null ? DeviceLightParamUtil.getDefaultCCTModeLightParam() : deviceLightParamMap.get(item.getDeviceCode());
        // The label, slider and item brightness all come from this one value, so they agree after
        // each bind.
        int brightness = getBrightness(finalDeviceLightParam);
        tvProgress.setText(brightness + "%" + " " + item.getDeviceName());
        seekBar.setProgress(brightness);
        item.setBrightness(brightness);

        // Set anew on each bind because row views are recycled; the listener captures this bind's
        // item and parameter object.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags act; setProgress in convert reports fromUser false, so rebinding
                // a row never resends a command.
                if (fromUser) {
                    tvProgress.setText(progress + "%" + " " + item.getDeviceName());
                    item.setBrightness(progress);
                    // When disconnected the label and item still follow the drag, but nothing is
                    // sent or saved.
                    if (device != null && device.isConnected()) {
                        String deviceCode = item.getDeviceCode();
                        setLight(deviceCode, progress, finalDeviceLightParam);
                    }
                }
            }               //进度改变

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }               //开始拖动时候

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }               //停止改变时候
        });


        item.setColorTemperature("55");

        // The old listener is cleared before setChecked restores state, otherwise recycling a view
        // would fire powerOn or powerOff for the new row.
        checkBox.setOnCheckedChangeListener(null);
        Boolean isOnline = deviceOnlineMap.get(item.getDeviceCode());
        // A device that has not yet reported (null) is treated like an offline one: checkbox
        // cleared, views disabled and dimmed to 0.7 alpha.
        if (isOnline != null && isOnline) {
            checkBox.setChecked(true);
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
            checkBox.setChecked(false);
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

        // A user toggle switches the device power by code and enables or dims the row; when
        // disconnected the checkbox still changes but the row views and the device do not.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                        device.powerOn(item.getDeviceCode());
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
                        device.powerOff(item.getDeviceCode());
                    }
                }
            }
        });

        mImgLightControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeat taps so the controller screen is not started twice.
                if (StringUtils.isFastClick()) return;
                Intent intent = new Intent(getContext(), LightControllerActivity.class);
                // The selection is handed over in mmkv before the activity starts; the intent
                // itself carries no extras.
                App.application.mmkv.putString("deviceMac", item.getDeviceCode());
                App.application.mmkv.putBoolean("isGroup", false);
                App.application.mmkv.putBoolean("isShareScene", isShareScene);
                Log.e("===", "onClick: "+item.getDeviceModel());
                // is_rgb1 is true only for the exact, case-sensitive model string RGB1.
                if(item.getDeviceModel().equals("RGB1")) {
                    App.application.mmkv.putBoolean("is_rgb1", true);
                } else {
                    App.application.mmkv.putBoolean("is_rgb1", false);
                }
                getContext().startActivity(intent);
            }
        });

    }

    /**
     * Applies the slider value to the sub-parameters of the current mode, sends them to the device
     * addressed by mac, then persists the whole object. For example, in CCT mode with progress 80,
     * both the top-level and CCT brightness become 80 and setCCTParamsByMac receives 80 with the
     * stored colour temperature and gm. Mode names are matched exactly here, while getBrightness
     * compares LIGHT_EFFECT ignoring case.
     */
    private void setLight(String mac,int progress,DeviceLightParam deviceLightParam) {
        switch (deviceLightParam.getCurrentMode()) {
            case "CCT":
                deviceLightParam.setBrightness(progress);
                deviceLightParam.getCctParam().setBrightness(progress);
                device.setCCTParamsByMac(mac, deviceLightParam.getCctParam().getBrightness(),deviceLightParam.getCctParam().getColorTemperature(),deviceLightParam.getCctParam().getGm());
                break;
            case "HSI":
                deviceLightParam.setBrightness(progress);
                deviceLightParam.getHsiParam().setIntensity(progress);
                device.setHSIParamsByMac(mac, deviceLightParam.getHsiParam().getHue(), deviceLightParam.getHsiParam().getSaturation(), deviceLightParam.getHsiParam().getIntensity());
                break;
            // The top-level brightness is left unchanged in this mode; the level lives in the
            // scene JSON, which refreshSceneLightAndReturnScene rewrites in the same SceneParam
            // before the scene is sent.
            case "LIGHT_EFFECT":
                Scene scene = refreshSceneLightAndReturnScene(progress, deviceLightParam.getSceneParam());
                device.setSceneModeByMac(mac, scene);
                break;
        }
        // Runs for every mode, including one matching no case, in which nothing is sent but the
        // object is still saved; the save passes no callback.
        saveDeviceLightParam(deviceLightParam);
    }

    private void saveDeviceLightParam(DeviceLightParam deviceLightParam) {
        LightParamDaoImpl.saveDeviceLightParam(deviceLightParam, null);
    }

    /**
     * Returns 50 only when the parameter is null; modes other than LIGHT_EFFECT return the stored
     * brightness. For light effects the scene JSON is parsed with the class chosen by the mode
     * string "1" to "18", and the lightness value is read, or its start value for the ranged
     * scenes 5, 11, 14 and 15. For example, mode "14" with a lightness range starting at 30 yields
     * 30. A mode outside that set keeps 50.
     */
    private int getBrightness(DeviceLightParam deviceLightParam) {
        int brightness = 50;
        if (deviceLightParam == null) {
            return brightness;
        }
        if ("LIGHT_EFFECT".equalsIgnoreCase(deviceLightParam.getCurrentMode())) {
            SceneParam sceneParam = deviceLightParam.getSceneParam();
            String mode = sceneParam.getMode();
            Gson gson = new Gson();
            switch (mode) {
                case "1":
                    LightningScene lightningScene = gson.fromJson(sceneParam.getSceneStr(), LightningScene.class);
                    brightness = lightningScene.getLightness().getValue();
                    break;
                case "2":
                    PaparazziScene paparazziScene = gson.fromJson(sceneParam.getSceneStr(), PaparazziScene.class);
                    brightness = paparazziScene.getLightness().getValue();
                    break;

                case "3":
                    BadBulbScene badBulbScene = gson.fromJson(sceneParam.getSceneStr(), BadBulbScene.class);
                    brightness = badBulbScene.getLightness().getValue();
                    break;
                case "4":
                    BoomScene boomScene = gson.fromJson(sceneParam.getSceneStr(), BoomScene.class);
                    brightness = boomScene.getLightness().getValue();
                    break;
                case "5":
                    ElectricWeldingScene electricWeldingScene = gson.fromJson(sceneParam.getSceneStr(), ElectricWeldingScene.class);
                    brightness = electricWeldingScene.getLightness().getStartValue();
                    break;
                case "6":
                    ColorTemperatureFlashScene colorTemperatureFlashScene = gson.fromJson(sceneParam.getSceneStr(), ColorTemperatureFlashScene.class);
                    brightness = colorTemperatureFlashScene.getLightness().getValue();
                    break;
                case "7":
                    ColorFlashScene colorFlashScene = gson.fromJson(sceneParam.getSceneStr(), ColorFlashScene.class);
                    brightness = colorFlashScene.getLightness().getValue();
                    break;
                case "8":
                    ColorTemperaturePulseScene colorTemperaturePulseScene = gson.fromJson(sceneParam.getSceneStr(), ColorTemperaturePulseScene.class);
                    brightness = colorTemperaturePulseScene.getLightness().getValue();
                    break;
                case "9":
                    ColorPulseScene colorPulseScene = gson.fromJson(sceneParam.getSceneStr(), ColorPulseScene.class);
                    brightness = colorPulseScene.getLightness().getValue();
                    break;
                case "10":
                    PoliceCarScene policeCarScene = gson.fromJson(sceneParam.getSceneStr(), PoliceCarScene.class);
                    brightness = policeCarScene.getLightness().getValue();
                    break;
                case "11":
                    FireScene fireScene = gson.fromJson(sceneParam.getSceneStr(), FireScene.class);
                    // Cases 11 and 15 also write the parsed scene back as JSON, so just reading
                    // the brightness replaces the stored string with Gson's serialization of the
                    // parsed object.
                    sceneParam.setSceneStr(gson.toJson(fireScene));
                    brightness = fireScene.getLightness().getStartValue();
                    break;

                case "12":
                    ColorCycleScene colorCycleScene = gson.fromJson(sceneParam.getSceneStr(), ColorCycleScene.class);
                    brightness = colorCycleScene.getLightness().getValue();
                    break;
                case "13":
                    ColorTemperatureCycleScene colorTemperatureCycleScene = gson.fromJson(sceneParam.getSceneStr(), ColorTemperatureCycleScene.class);
                    brightness = colorTemperatureCycleScene.getLightness().getValue();
                    break;
                case "14":
                    LightCycleScene lightCycleScene = gson.fromJson(sceneParam.getSceneStr(), LightCycleScene.class);
                    brightness = lightCycleScene.getLightness().getStartValue();
                    break;
                case "15":
                    ScreenScene screenScene = gson.fromJson(sceneParam.getSceneStr(), ScreenScene.class);
                    sceneParam.setSceneStr(gson.toJson(screenScene));
                    brightness = screenScene.getLightness().getStartValue();
                    break;
                case "16":
                    FireworksScene fireworksScene = gson.fromJson(sceneParam.getSceneStr(), FireworksScene.class);
                    brightness = fireworksScene.getLightness().getValue();
                    break;
                case "17":
                    PartyScene partyScene = gson.fromJson(sceneParam.getSceneStr(), PartyScene.class);
                    brightness = partyScene.getLightness().getValue();
                    break;
                case "18":
                    MusicScene musicScene = gson.fromJson(sceneParam.getSceneStr(), MusicScene.class);
                    brightness = musicScene.getLightness().getValue();
                    break;
            }
        } else {
            return deviceLightParam.getBrightness();
        }
        return brightness;
    }

    /**
     * Parses the scene for the mode, sets its custom lightness to the slider value, writes the
     * updated JSON back into sceneParam and returns the scene to send. The mode-to-class mapping
     * and the choice of single value versus start/end must match getBrightness, or the slider
     * would read a different field than it writes. A mode outside "1" to "18" returns null and
     * leaves sceneParam unchanged.
     */
    private Scene refreshSceneLightAndReturnScene(int brightness, SceneParam sceneParam) {
        Scene scene = null;
        String mode = sceneParam.getMode();
        Gson gson = new Gson();
        switch (mode) {
            case "1":
                LightningScene lightningScene = gson.fromJson(sceneParam.getSceneStr(), LightningScene.class);
                lightningScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(lightningScene));
                return lightningScene;
            case "2":
                PaparazziScene paparazziScene = gson.fromJson(sceneParam.getSceneStr(), PaparazziScene.class);
                paparazziScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(paparazziScene));
                return paparazziScene;

            case "3":
                BadBulbScene badBulbScene = gson.fromJson(sceneParam.getSceneStr(), BadBulbScene.class);
                badBulbScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(badBulbScene));
                return badBulbScene;
            case "4":
                BoomScene boomScene = gson.fromJson(sceneParam.getSceneStr(), BoomScene.class);
                boomScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(boomScene));
                return boomScene;
            case "5":
                ElectricWeldingScene electricWeldingScene = gson.fromJson(sceneParam.getSceneStr(), ElectricWeldingScene.class);
                // Ranged scenes get start and end set to the same value, so with brightness 40 the
                // range becomes 40 to 40, and getBrightness later reads back the start value.
                electricWeldingScene.getLightness().setCustomStartValue(brightness);
                electricWeldingScene.getLightness().setCustomEndValue(brightness);
                sceneParam.setSceneStr(gson.toJson(electricWeldingScene));
                return electricWeldingScene;
            case "6":
                ColorTemperatureFlashScene colorTemperatureFlashScene = gson.fromJson(sceneParam.getSceneStr(), ColorTemperatureFlashScene.class);
                colorTemperatureFlashScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(colorTemperatureFlashScene));
                return colorTemperatureFlashScene;
            case "7":
                ColorFlashScene colorFlashScene = gson.fromJson(sceneParam.getSceneStr(), ColorFlashScene.class);
                colorFlashScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(colorFlashScene));
                return colorFlashScene;
            case "8":
                ColorTemperaturePulseScene colorTemperaturePulseScene = gson.fromJson(sceneParam.getSceneStr(), ColorTemperaturePulseScene.class);
                colorTemperaturePulseScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(colorTemperaturePulseScene));
                return colorTemperaturePulseScene;
            case "9":
                ColorPulseScene colorPulseScene = gson.fromJson(sceneParam.getSceneStr(), ColorPulseScene.class);
                colorPulseScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(colorPulseScene));
                return colorPulseScene;
            case "10":
                PoliceCarScene policeCarScene = gson.fromJson(sceneParam.getSceneStr(), PoliceCarScene.class);
                policeCarScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(policeCarScene));
                return policeCarScene;
            case "11":
                FireScene fireScene = gson.fromJson(sceneParam.getSceneStr(), FireScene.class);
                fireScene.getLightness().setCustomStartValue(brightness);
                fireScene.getLightness().setCustomEndValue(brightness);
                sceneParam.setSceneStr(gson.toJson(fireScene));
                return fireScene;

            case "12":
                ColorCycleScene colorCycleScene = gson.fromJson(sceneParam.getSceneStr(), ColorCycleScene.class);
                colorCycleScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(colorCycleScene));
                return colorCycleScene;
            case "13":
                ColorTemperatureCycleScene colorTemperatureCycleScene = gson.fromJson(sceneParam.getSceneStr(), ColorTemperatureCycleScene.class);
                colorTemperatureCycleScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(colorTemperatureCycleScene));
                return colorTemperatureCycleScene;
            case "14":
                LightCycleScene lightCycleScene = gson.fromJson(sceneParam.getSceneStr(), LightCycleScene.class);
                lightCycleScene.getLightness().setCustomStartValue(brightness);
                lightCycleScene.getLightness().setCustomEndValue(brightness);
                sceneParam.setSceneStr(gson.toJson(lightCycleScene));
                return lightCycleScene;
            case "15":
                ScreenScene screenScene = gson.fromJson(sceneParam.getSceneStr(), ScreenScene.class);
                screenScene.getLightness().setCustomStartValue(brightness);
                screenScene.getLightness().setCustomEndValue(brightness);
                sceneParam.setSceneStr(gson.toJson(screenScene));
                return screenScene;
            case "16":

                FireworksScene fireworksScene = gson.fromJson(sceneParam.getSceneStr(), FireworksScene.class);
                fireworksScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(fireworksScene));
                return fireworksScene;
            case "17":
                PartyScene partyScene = gson.fromJson(sceneParam.getSceneStr(), PartyScene.class);
                partyScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(partyScene));
                return partyScene;
            case "18":
                MusicScene musicScene = gson.fromJson(sceneParam.getSceneStr(), MusicScene.class);
                musicScene.getLightness().setCustomValue(brightness);
                sceneParam.setSceneStr(gson.toJson(musicScene));
                return musicScene;
        }
        return scene;
    }


    /**
     * Implemented by the host screen to learn whether the last processed power-state reply
     * reported the device online.
     */
    public interface SelectDialogCancelListener {
        void onLine(boolean isOnLine);
    }


    public int getthisPosition() {
        return thisPosition;

    }


    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;

    }



    /**
     * 查询设备灯光参数
     *
     * @param data
     */
    private void queryDeviceLightParam(List<RespPresetDetail> data) {
        // Sends one database query per row; a null result is replaced by the default CCT
        // parameter, so after all results arrive each device code has a map entry. The row
        // refreshed is the index captured when the query was issued.
        for (int i = 0; i < data.size(); i++) {
            RespPresetDetail respPresetDetail = data.get(i);
            String deviceMac = respPresetDetail.getDeviceCode();
            int position = i;
            LightParamDaoImpl.queryDeviceLightParam(respPresetDetail.getDeviceCode(), new DBCallback<DeviceLightParam>() {
                @Override
                public void onResult(DeviceLightParam deviceLightParam) {
                    super.onResult(deviceLightParam);
                    deviceLightParam = (deviceLightParam == null ? DeviceLightParamUtil.getDefaultCCTModeLightParam() : deviceLightParam);
                    deviceLightParamMap.put(deviceMac, deviceLightParam);
                    notifyItemChanged(position);
                }
            });
        }
    }


    /**
     * 查询设备在线/离线状态
     *
     * @param data
     */
    private void queryDeviceState(List<RespPresetDetail> data) {
        // Query i is delayed by 50 * i ms, so with four rows they go out at 0, 50, 100 and 150 ms
        // after this call, that is 500 to 650 ms after construction. The connection is checked
        // when each query is scheduled, not when it runs.
        for (int i = 0; i < data.size(); i++) {
            RespPresetDetail respPresetDetail = data.get(i);
            String deviceMac = respPresetDetail.getDeviceCode();
            if (device != null && device.isConnected()) {
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        device.queryPowerState(deviceMac);
                    }
                }, 50 * i);
            }
        }
    }


    @Override
    public void onDataChanged(BluetoothDeviceData deviceData) {
        // Every incoming packet is logged as hex before any filtering.
        String str = "AdjustLightAdapter onDataChanged:" + ConvertUtils.bytes2HexString(deviceData.getData());
        Timber.e(str);

        boolean isOnLine = false;
        // Only packets from the connected device's own MAC are parsed; others fall through and
        // report offline to the listener.
        if (device != null && device.getDeviceMac().equalsIgnoreCase(deviceData.getDeviceMac())) {
            byte[] data = deviceData.getData();
            // Packets shorter than the 3-byte header return early and the listener is not called.
            if (data.length < 3) return;
            // Byte 1 equal to 0x04 marks a power-state reply; byte 2 gives the payload length, so
            // a declared length of 8 requires at least 11 bytes.
            if (data[1] == 0x04) {
                int payLoadLength = data[2];
                if (data.length < (payLoadLength + 3)) {
                    //数据包长度不足至少一条完整的携带数据的命令，忽略数据
                    Timber.e("Device State data is invalid, ignore it ");
                    return;
                }

                // The six bytes after the header identify which device in the preset the reply is
                // about.
                byte[] macBytes = new byte[6];
                System.arraycopy(data, 3, macBytes, 0, macBytes.length);
                String mac = macBytesToString(macBytes);
                // The online flag is taken from the second-to-last byte, not from a fixed offset
                // after the MAC; only 0x01 means online.
                if (data[data.length - 2] == 0x01) {
                    isOnLine = true;
                } else {
                    isOnLine = false;
                }
                deviceOnlineMap.put(mac, isOnLine);
                // Refreshing goes through the main looper so notifyItemChanged runs on the UI
                // thread whatever thread delivered the packet.
                notifyDeviceState(mac);
            }


        }

        // Reached for every packet of sufficient length, including ones from another MAC or of
        // another type, which report false.
        mOnClickListener.onLine(isOnLine);

    }

    /**
     * Read and write results and errors are not used by this adapter.
     */
    @Override
    public void onDataRead(BluetoothDeviceData deviceData, int status) {

    }

    @Override
    public void onDataWrite(BluetoothDeviceData deviceData, int status) {

    }

    @Override
    public void onReadError(String deviceMac, String serviceUUUID, String characteristicUUID, String errorMsg) {

    }

    @Override
    public void onWriteError(String deviceMac, String serviceUUUID, String characteristicUUID, String errorMsg) {

    }


    /**
     * Converts each byte with ByteUtil.byteToHex, joins the parts with colons, drops the trailing
     * colon and upper-cases the result; six bytes give six parts separated by five colons.
     */
    private String macBytesToString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            stringBuilder.append(ByteUtil.byteToHex(bytes[i]));
            stringBuilder.append(":");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString().toUpperCase();
    }


    /**
     * Posts to a new main-thread Handler, then refreshes only the first row whose device code
     * matches the MAC ignoring case; if no row matches, nothing is redrawn.
     */
    private void notifyDeviceState(String mac) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            List<RespPresetDetail> data = getData();
            for (int i = 0; i < data.size(); i++) {
                RespPresetDetail group = data.get(i);
                String groupMac = group.getDeviceCode();
                if (groupMac.equalsIgnoreCase(mac)) {
                    notifyItemChanged(i);
                    break;
                }
            }
        });
    }

}
