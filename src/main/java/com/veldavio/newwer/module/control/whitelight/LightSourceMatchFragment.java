/*
 * Drives a white-light colour temperature screen that samples colour temperature from the back
 * camera and sends brightness, colour temperature and GM to one Bluetooth light or to a channel
 * group. initData reads the target from MMKV, and onShow restores saved values from the local
 * database. Each slider feeds cmdSender, whose onSendData sends through the main-node LightDevice
 * and saves the values for each MAC. While the camera runs, onColorSelected keeps a clamped kelvin
 * value in colorTemp, and the match button freezes it, stops the camera and recentres the offset
 * slider on it. Presets are saved through the presenter or, in demo mode, locally, and preset
 * details are applied back through the same send path. The camera opens on onShow and onResume
 * after a 500 ms delay, which every release cancels, and it closes on onHide and onPause.
 */
package com.veldavio.newwer.module.control.whitelight;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.base.widget.round.RoundTextView;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.entity.DeviceLightControlSettings;
import com.veldavio.newwer.db.entity.DeviceLightParam;
import com.veldavio.newwer.db.entity.ReqSaveLightPreset;
import com.veldavio.newwer.db.impl.DBCallback;
import com.veldavio.newwer.db.impl.DemoSaveLightPresetImpl;
import com.veldavio.newwer.db.impl.DeviceLightControlSettingsDaoImpl;
import com.veldavio.newwer.db.impl.LightParamDaoImpl;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.db.scenedb.SceneEntity;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.device.bean.CCTParam;
import com.veldavio.newwer.event.LightUseEvent;
import com.veldavio.newwer.module.control.ControlLightPresetActivity;
import com.veldavio.newwer.module.control.bean.LightSourceMatchParam;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.control.bean.resp.RespDeleteLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectList;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectSelect;
import com.veldavio.newwer.module.control.bean.resp.RespRenameLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespShareLightPreset;
import com.veldavio.newwer.module.control.contract.LightContract;
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.AppPermissionUnit;
import com.veldavio.newwer.utils.ColorUtil;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.DeviceInfoUnit;
import com.veldavio.newwer.utils.DeviceLightControlSettingsUtil;
import com.veldavio.newwer.utils.FrequencyCmdSender;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.cameracolorpicker.CameraColorPickerPreview;
import com.veldavio.newwer.widget.cameracolorpicker.Cameras;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 白光-CCT-光源匹配
 */
public class LightSourceMatchFragment extends BaseMvpFragment<LightContract.LightPresenter> implements CameraColorPickerPreview.OnColorSelectedListener, LightContract.LightView {

    private boolean isFirst;


    /**
     * Request code passed with the runtime camera permission request in startCameraPreview.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * The open camera, or null while none is held; destroyCamera releases it and sets it back to
     * null.
     */
    private Camera camera;
    private FrameLayout.LayoutParams mPreviewParams;
    private CameraColorPickerPreview mCameraPreview;
    private int mSelectedColor = 0;
    /**
     * MACs of the group members; in group mode, power commands and saves loop over this set.
     */
    private HashSet<String> deviceMacSet;
    private UpdateDateLadingDialogUnit updateDateLadingDialogUnit;
    private LightSourceMatchParam lightSourceMatchParam;
    private DeviceLightParam deviceLightParam;
    private DeviceLightControlSettings deviceLightControlSettings;
    /**
     * Device found by mainNodeMac; every command, even one for another MAC, goes through this
     * object and is skipped when it is null or disconnected.
     */
    private LightDevice device;
    private String deviceMac;
    private String mainNodeMac;
    private int channelNo;
    private int networkNo;
    private boolean isGroup;

    /**
     * Bounds that fixCCTValue clamps to and that resetColorTemperatureSeekBar keeps the slider
     * window inside; initData lowers maxCCT to 5600 for the RGB1 model.
     */
    private int minCCT = 3200;
    private int maxCCT = 10000;
    /**
     * Kelvin value that the colour temperature slider is an offset from; it is set by a restore
     * (stored hundreds times 100), by a camera sample or by a preset detail.
     */
    private int colorTemp;


    /**
     * brightness is what gets sent. brightness1 follows user drags and restored settings, and is
     * used to restore the slider after a match.
     */
    private int brightness = 50;
    private int brightness1 = 100;

    /**
     * Time of the last accepted camera sample, used by onColorSelected to take at most one sample
     * per second.
     */
    private long latestShowCCTParamTime;

    /**
     * This is the last colour temperature chosen on the slider or restored, in kelvin, and it is
     * what presets and brightness or GM changes send.
     */
    private int finalColorTemp = 5500;
    /**
     * Last whole-hundred value sent from the temperature slider, so that dragging within the same
     * hundred sends nothing more.
     */
    private int oldColorTemp = 0;
    /**
     * GM offset as shown on screen; every send adds 50, so an offset of 0 goes out as 50.
     */
    private int gm = 50;

    /**
     * The three params are always brightness, colour temperature in hundreds of kelvin and GM plus
     * 50, in that order; in demo mode nothing is sent or saved.
     */
    private FrequencyCmdSender cmdSender = new FrequencyCmdSender() {
        @Override
        public void onSendData(Object... params) {
            if (!isDemo) {
                setAndSaveCCTParams((Integer) params[0], (Integer) params[1], (Integer) params[2]);
            }
        }
    };

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; it holds only the delayed camera start.
     */
    private Handler delayHandler = new Handler();

    private boolean isDemo;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_light_source_match;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        // The target device, group flag and demo flag come from MMKV keys that the calling screen
        // must have set before this fragment is shown.
        isGroup = App.application.mmkv.getBoolean("isGroup", false);
        channelNo = App.application.mmkv.getInt("channelNo", 0);
        networkNo = App.application.mmkv.getInt("networkNo", 0);
        deviceMac = App.application.mmkv.getString("deviceMac", "");
        mainNodeMac = App.application.mmkv.getString("main_node_mac", "");
        deviceMacSet = (HashSet) App.application.mmkv.getStringSet("deviceMacList", new HashSet<>());
        device = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false);

        //来自剧本时，无法从蓝牙返回CCT范围，而是从剧本里查询到设备类型，然后得到对应的CCT值
        List<SceneEntity.DevicesDTO> list = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac(deviceMac);
        if (list != null && list.size() > 0) {
            // Only the model of the first entry found for the MAC is checked; any other model, or
            // no entry, keeps the 3200–10000 defaults.
            if (list.get(0).getDeviceModel().equals("RGB1")) {
                maxCCT = 5600;
                minCCT = 3200;
            }
        }

        initSbListener();

        // switchPowerSwitch here sends real power commands as well as setting the switch icon, so
        // showing the screen re-applies the stored power state.
        if (isGroup) {
            switchPowerSwitch(DataPreferences.getGroupSwitch());
            DeviceInfoUnit.getGroupRang(channelNo);
            // For a group, whether the GM slider appears depends on the channel; for one device,
            // it depends on that device's model.
            if (DeviceInfoUnit.haveGm(channelNo)) {
                rsbGM.setVisibility(View.VISIBLE);
            } else {
                rsbGM.setVisibility(View.GONE);
            }
        } else {
            switchPowerSwitch(DataPreferences.getDeviceSwitch());
            // With an empty MAC, the GM slider keeps the visibility set in the layout.
            if (!"".equals(deviceMac)) {
                if (DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac).isHaveGM()) {
                    rsbGM.setVisibility(View.VISIBLE);
                } else {
                    rsbGM.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    protected void requestData() {
    }

    @Override
    public void onShow() {
        super.onShow();
        Log.e("LSMF", "isVisibleToUser--------onShow------->");
        Timber.e("onShow");
        // The camera starts before the demo check, so demo mode gets the live preview but no power
        // state or database restore.
        startCameraPreview();
        if (isDemo) {
            return;
        }

        if (isGroup) {
            // Posted to the main looper so the switch icon and mask change on the UI thread after
            // onShow returns.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    switchPowerSwitch(DataPreferences.getGroupSwitch());
                }
            });

            // A group restores from whichever MAC the set's iterator gives first, so the set must
            // hold at least one MAC here.
            restoreDeviceLightControlSettings(deviceMacSet.iterator().next());
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    switchPowerSwitch(DataPreferences.getDeviceSwitch());
                }
            });
            restoreDeviceLightControlSettings(deviceMac);
        }
    }

    @Override
    public void onHide() {
        super.onHide();

        destroyCamera();
    }

    public void restoreDeviceLightControlSettings(String deviceMac) {
        // The two queries are nested: the light param is loaded first and the matching settings
        // second, and only then are fields and sliders updated. Both objects are kept and reused
        // by the later save methods.
        LightParamDaoImpl.queryDeviceLightParam(deviceMac, new DBCallback<DeviceLightParam>() {
            @Override
            public void onResult(DeviceLightParam result) {
                deviceLightParam = result;
                if (deviceLightParam == null) {
                    deviceLightParam = new DeviceLightParam();
                }
                // The sent brightness comes from the stored light param, while brightness1 and the
                // slider come from the light-source-match settings, so the two can differ.
                brightness = deviceLightParam.getBrightness();

                DeviceLightControlSettingsDaoImpl.queryLightDeviceControlSettings(deviceMac, "CCT",
                        "LIGHT_SOURCE_MATCH", new DBCallback<DeviceLightControlSettings>() {
                            @Override
                            public void onResult(DeviceLightControlSettings result) {
                                deviceLightControlSettings = result;
                                if (deviceLightControlSettings == null) {
                                    deviceLightControlSettings = DeviceLightControlSettingsUtil.getLightSourceMatchDefaultSettings(deviceMac);
                                }
                                lightSourceMatchParam = (LightSourceMatchParam) deviceLightControlSettings.getSettings();
                                // Colour temperature is stored in hundreds of kelvin, so a stored
                                // 56 becomes 5600 here.
                                colorTemp = lightSourceMatchParam.getColorTemperature() * 100;
                                finalColorTemp = colorTemp;
                                // GM is stored on a 0–100 scale and shown as an offset, so a
                                // stored 60 becomes 10.
                                gm = lightSourceMatchParam.getGm() - 50;
                                brightness1 = lightSourceMatchParam.getBrightness();

                                // Posting to the view runs the slider and label updates on the UI
                                // thread. The sliders are set with isFromUser false, so their
                                // listeners return early and nothing is resent. The final reset
                                // puts the temperature thumb at offset 0 around colorTemp.
                                rsbBrightness.post(() -> {
                                    rsbBrightness.setProgress(lightSourceMatchParam.getBrightness(), false);
                                    tvBrightness.setText(lightSourceMatchParam.getBrightness() + "%");

                                    rsbColorTemperature.setProgress(colorTemp, false);
                                    tvHue1.setText(colorTemp + "K");

                                    rsbGM.setProgress(gm, false);
                                    tvGM.setText(String.valueOf(gm));

                                    resetColorTemperatureSeekBar(false);
                                });
                            }
                        });
            }
        });
    }

    private void setAndSaveCCTParams(int brightness, int colorTemperature, int gm) {
        setCCTParams(brightness, colorTemperature, gm, true);
    }

    private void setCCTParams(int brightness, int colorTemperature, int gm, boolean isNeedSave) {
        // Without a connected main-node device the values are neither sent nor saved.
        if (device == null || !device.isConnected()) {
            Timber.e("Device is null, cannot send command.");
            return;
        }

        // A group gets a single command addressed by channel and network number, and then the same
        // values are saved separately under every member MAC.
        if (isGroup) {
            device.setCCTParamsByChannel(channelNo, networkNo, brightness, colorTemperature, gm);
            if (isNeedSave) {
                for (String deviceMac : deviceMacSet) {
                    saveDeviceLightParam(deviceMac, brightness, colorTemperature, gm);
                    saveDeviceLightControlSetting(deviceMac, brightness, colorTemperature, gm);
                }
            }
        } else {
            device.setCCTParamsByMac(deviceMac, brightness, colorTemperature, gm);
            if (isNeedSave) {
                saveDeviceLightParam(deviceMac, brightness, colorTemperature, gm);
                saveDeviceLightControlSetting(deviceMac, brightness, colorTemperature, gm);
            }
        }
    }

    /**
     * This reuses the single deviceLightParam loaded by restoreDeviceLightControlSettings; before
     * that has run, nothing is stored. In a group the same object is overwritten for each MAC before each
     * save.
     */
    private void saveDeviceLightParam(String deviceMac, int brightness, int colorTemperature, int gm) {
        if (deviceLightParam == null) {
            return;
        }
        deviceLightParam.setDeviceMac(deviceMac);
        deviceLightParam.setCurrentMode("CCT");
        deviceLightParam.setBrightness(brightness);
        deviceLightParam.setCctParam(new CCTParam(brightness, colorTemperature, gm));
        LightParamDaoImpl.saveDeviceLightParam(deviceLightParam, null);
    }

    private void saveDeviceLightControlSetting(String deviceMac, int brightness, int colorTemperature, int gm) {
        // Nothing is stored until restoreDeviceLightControlSettings has loaded both objects; after
        // that, the same two objects are changed and saved for each MAC.
        if (lightSourceMatchParam == null || deviceLightControlSettings == null) {
            return;
        }

        lightSourceMatchParam.setBrightness(brightness);
        lightSourceMatchParam.setColorTemperature(colorTemperature);
        lightSourceMatchParam.setGm(gm);
        deviceLightControlSettings.setDeviceMac(deviceMac);
        deviceLightControlSettings.setSettingParam(lightSourceMatchParam);
        DeviceLightControlSettingsDaoImpl.saveLightDeviceControlSettings(deviceLightControlSettings, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lightDetail(LightUseEvent bean) {
        if ("LIGHT_SOURCE_MATCH".equals(bean.getLightEffect())) {
            if (bean.isCollect()) {
                getMPresenter().getSquareDetail(bean.getLightId());
            } else {
                getMPresenter().getLightEffectDetail(bean.getLightId());
            }
        }
    }

    private void initSbListener() {
        // Each listener ignores changes that are not from the user. This lets the restore and
        // preset code move sliders without sending a command back to the device.
        rsbBrightness.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (!isFromUser)
                    return;
                tvBrightness.setText((int) leftValue + "%");
                brightness = (int) leftValue;
                brightness1 = (int) leftValue;
                // Brightness changes resend the current colour temperature and GM; for example,
                // 5600 K and offset 0 go out as 56 and 50.
                cmdSender.sendData(brightness, finalColorTemp / 100, gm + 50);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        rsbColorTemperature.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (!isFromUser)
                    return;
                // The slider value is an offset from colorTemp, cut down to a whole hundred; for
                // example, colorTemp 5500 and offset 237.6 give 5737 and then 5700.
                int currentColorTemp = (int) (colorTemp + leftValue);
                currentColorTemp = (currentColorTemp / 100) * 100;
                tvCCT.setText("CCT: " + currentColorTemp + "K");
                tvBigCCT.setText(currentColorTemp + "K");
                tvHue1.setText(currentColorTemp + "K");

                if (oldColorTemp != currentColorTemp) {
                    oldColorTemp = currentColorTemp;
                    finalColorTemp = oldColorTemp;
                    // The preview swatch takes the RGB approximation of the chosen temperature.
                    List<Integer> rgb = ColorUtil.INSTANCE.colorTemperatureToRGB(currentColorTemp);
                    vPickColor.setBackgroundColor(Color.rgb(rgb.get(0), rgb.get(1), rgb.get(2)));
                    cmdSender.sendData(brightness, currentColorTemp / 100, gm + 50);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        rsbGM.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (!isFromUser)
                    return;
                // The GM slider works in the shown offset range; the value sent is shifted up by
                // 50.
                gm = (int) leftValue;
                tvGM.setText(String.valueOf(gm));
                cmdSender.sendData(brightness, finalColorTemp / 100, gm + 50);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    @OnClick({R.id.tvMatch, R.id.ivSwitch, R.id.tvFavourite, R.id.tvEffectLib, R.id.vSmallMask, R.id.vBigMask})
    public void onClick(View view) {
        // The tag is read here, before the permission callback runs, so the match branch acts on
        // the state at the moment of the tap.
        String tag = (String) view.getTag();
        switch (view.getId()) {
            case R.id.ivSwitch:
                // The power switch tag is "on" or "off". Turning off shows the full mask and
                // releases the camera, and turning on hides the mask and reopens the camera.
                if ("on".equals(tag)) {
                    "cancel".equals(tvMatch.getTag().toString());
                    vBigMask.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_off);
                    ivSwitch.setTag("off");
                    destroyCamera();
                    switchPowerSwitch(false);
                } else {
                    "cancel".equals(tvMatch.getTag().toString());
                    vBigMask.setVisibility(View.GONE);
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button);
                    ivSwitch.setTag("on");
                    initCamera();
                    switchPowerSwitch(true);
                }
                break;
            case R.id.tvFavourite:
                showFavouriteDialog();
                break;
            case R.id.tvEffectLib:
                // Opens the preset library for white-light presets.
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_white", true);
                goToActivity(ControlLightPresetActivity.class, "into_light_preset_tag", bundle);
                break;
            case R.id.tvMatch:
                // Both match and retry first need camera permission; all state changes happen only
                // in the callback when it is granted.
                PermissionX.init(getActivity())
                        .permissions(AppPermissionUnit.REQUIRED_PERMISSION_CAMERA)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    // The tag is "match" while the camera samples. Tapping freezes
                                    // the sampled colorTemp: it shows the large readout and
                                    // swatch, puts brightness back to brightness1, recentres the
                                    // slider window and stops the camera.
                                    if ("match".equals(tag)) {
                                        tvMatch.setTag("cancel");
                                        tvCCT.setVisibility(View.GONE);
                                        tvBigCCT.setVisibility(View.VISIBLE);

                                        List<Integer> rgb = ColorUtil.INSTANCE.colorTemperatureToRGB(colorTemp);
                                        vPickColor.setBackgroundColor(Color.rgb(rgb.get(0), rgb.get(1), rgb.get(2)));
                                        // brightness1 holds the last value dragged or restored, so
                                        // the brightness slider returns to it after a match.
                                        rsbBrightness.setProgress(brightness1);
                                        vPickColor.setVisibility(View.VISIBLE);
                                        tvMatch.setText(getString(R.string.common_retry));
                                        tvMatch.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
                                        tvMatch.setBackground(ContextCompat.getDrawable(
                                                requireContext(),
                                                R.mipmap.chongshi_bg));
                                        vSmallMask.setVisibility(View.GONE);

                                        // The window is recentred before the camera is released,
                                        // so the range is built around the last accepted sample.
                                        resetColorTemperatureSeekBar(true);
                                        destroyCamera();
                                    } else {
                                        // Retry goes back to sampling: the small readout and small
                                        // mask return and the camera reopens. initCamera runs only
                                        // once tvCCT has been made visible again, just above.
                                        tvMatch.setTag("match");
                                        tvCCT.setVisibility(View.VISIBLE);
                                        tvBigCCT.setVisibility(View.GONE);
                                        vPickColor.setVisibility(View.GONE);
                                        vSmallMask.setVisibility(View.VISIBLE);
                                        tvMatch.setText(getString(R.string.light_control_match));
                                        tvMatch.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_color));
                                        tvMatch.setBackground(ContextCompat.getDrawable(
                                                requireContext(),
                                                R.mipmap.quse_bg));

                                        // Sets a symmetric 600 K window, -300..300, around
                                        // colorTemp for the next match.
                                        rsbColorTemperature.setRange(-300, 300);
                                        initCamera();
                                    }
                                    isFirst = true;
                                } else {
                                    // If permission is denied, the app shows its permission check
                                    // with request code 10000, and the match state does not
                                    // change.
                                    AppPermissionUnit.checkPermission(getActivity(), AppPermissionUnit.REQUIRED_PERMISSION_CAMERA, 10000);
                                }
                            }
                        });
                break;
        }
    }

    private void switchPowerSwitch(boolean isOn) {
        if (device == null || !device.isConnected()) {
            Timber.e("Set device power failed.Device is null or not connected.");
            return;
        }
        // In a group, the mask becomes INVISIBLE when on and every member MAC gets the power
        // command. With one device, the mask becomes GONE, and only turning off releases the
        // camera.
        if (isGroup) {
            if (isOn) {
                if (vBigMask != null) {
                    vBigMask.setVisibility(View.INVISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button);
                    ivSwitch.setTag("on");
                }
            } else {
                if (vBigMask != null) {
                    vBigMask.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_off);
                    ivSwitch.setTag("off");
                }
            }
            for (String deviceMac : deviceMacSet) {
                if (isOn) {
                    device.powerOn(deviceMac);
                } else {
                    device.powerOff(deviceMac);
                }
            }
        } else {
            if (isOn) {
                if (vBigMask != null) {
                    vBigMask.setVisibility(View.GONE);
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button);
                    ivSwitch.setTag("on");
                }
                device.powerOn(deviceMac);
            } else {
                if (vBigMask != null) {
                    vBigMask.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_off);
                    ivSwitch.setTag("off");
                    destroyCamera();
                }
                device.powerOff(deviceMac);
            }
        }
    }

    /**
     * Sends the same power commands as switchPowerSwitch but leaves the mask, switch icon and
     * camera unchanged.
     */
    private void switchPowerSwitchUi(boolean isOn) {
        if (device == null || !device.isConnected()) {
            Timber.e("Set device power failed.Device is null or not connected.");
            return;
        }
        if (isGroup) {
            for (String deviceMac : deviceMacSet) {
                if (isOn) {
                    device.powerOn(deviceMac);
                } else {
                    device.powerOff(deviceMac);
                }
            }
        } else {
            if (isOn) {
                device.powerOn(deviceMac);
            } else {
                device.powerOff(deviceMac);
            }
        }
    }

    private void resetColorTemperatureSeekBar(boolean isFromUser) {
        //复位时颜色滑阀宜为当前的色温值；
        Log.e("MATCH", "maxCCT-->" + maxCCT + "---minCCT---" + minCCT);
        // This keeps a 600K-wide offset window around colorTemp with the thumb at 0. Near the top
        // it is shifted so it never passes maxCCT, and near the bottom so it never passes minCCT
        // (an unset colorTemp of 0 keeps 0..600). For example, colorTemp 9900 with maxCCT 10000
        // gives range 100 and a window of -500..100.
        if (colorTemp + 300 > maxCCT) {
            int range = maxCCT - colorTemp;
            rsbColorTemperature.setRange(-600 + range, range);
            rsbColorTemperature.setProgress(0, isFromUser);
        } else if (colorTemp - 300 < minCCT) {
            int range = Math.max(colorTemp - minCCT, 0);
            rsbColorTemperature.setRange(-range, 600 - range);
            rsbColorTemperature.setProgress(0, isFromUser);
        } else {
            // When the window fits between the limits, the existing range is kept, such as the
            // ±300 set when retrying, and only the thumb returns to 0.
            rsbColorTemperature.setProgress(0, isFromUser);
        }
    }

    /**
     * 收藏创建
     */
    private void showFavouriteDialog() {
        CommonSingleInputDialog dialog = new CommonSingleInputDialog(getContext());
        dialog.setTitle(getString(R.string.light_control_favourite_set_name));
        // The default name is built from the three labels, for example "CCT-50%-5600K-0".
        String string = tvBrightness.getText().toString().trim();
        String string1 = tvHue1.getText().toString().trim();
        String string2 = tvGM.getText().toString().trim();
        dialog.setContent("CCT-" + string + "-" + string1 + "-" + string2);
        dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String content) {
                ReqSaveLightPreset reqSaveLightPreset = new ReqSaveLightPreset();
                reqSaveLightPreset.setLightName(content);
                reqSaveLightPreset.setLightType("WHITE_LIGHT");
                reqSaveLightPreset.setLightEffect("LIGHT_SOURCE_MATCH");
                String trim = tvBrightness.getText().toString().trim();
                // The preset stores the brightness field, not the label text.
                reqSaveLightPreset.setBrightness(brightness);
                int i = finalColorTemp;
                // A kelvin value off the hundred is rounded to the nearest hundred; for example,
                // 5550 becomes 55.5, then 56, then 5600.
                reqSaveLightPreset.setColorTemperature(i % 100 != 0 ? "" + Math.round((float) i / 100) * 100 : "" + i);
                // Chromaticity is saved as the shown GM offset; onGetLightEffectDetailResult reads
                // it back without shifting it.
                reqSaveLightPreset.setChromaticity(gm + "");
                Log.e(getTag(), "reqSaveLightPreset--11->" + reqSaveLightPreset.toString() + "----gm--->" + gm);
                // Demo presets go to the local store and show a toast only when the store reports
                // true. All other presets go to the presenter, and its answer arrives in
                // onSaveLightPresetResult or onSaveLightPresetResultFailed.
                if (isDemo) {
                    //演示剧本的预设直接保存到本地
                    List<ReqSaveLightPreset> list = new ArrayList<>();
                    list.add(reqSaveLightPreset);
                    DemoSaveLightPresetImpl.saveDemoPreset(list, new IDBCallback<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onResult(Boolean result) {
                            if (result) {
                                showToast(getString(R.string.menu_collect_success));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            //do nothing
                        }
                    });
                } else {
                    getMPresenter().saveLightPreset(reqSaveLightPreset);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // The dialog opens with the soft keyboard already up, so the user can edit the default
        // name straight away.
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();
    }

    private void initCamera() {
        // tvCCT is visible only while sampling, so after a match this call does nothing and the
        // frozen value stays.
        if (tvCCT.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any earlier preview view is removed before a new camera is opened.
        if (mCameraPreview != null) {
            cameraPreview.removeView(mCameraPreview);
        }
        // Posting waits until cameraPreview has been laid out, so its width and height can be used
        // to choose the preview size.
        cameraPreview.post(() -> {
            // If the camera cannot be opened, null is returned and the rest of the setup is
            // skipped, leaving no preview.
            Camera c = getCameraInstance();
            if (c != null) {
                camera = c;
                Camera.Parameters cPm = c.getParameters();
                List<Camera.Size> list = cPm.getSupportedPreviewSizes();
                // The preview size is chosen from the sizes the camera supports to fit the
                // container. The container is then sized to that size's proportions and centred.
                Camera.Size bestSize = Cameras.getBestPreviewSize(list, cameraPreview.getWidth(), cameraPreview.getHeight(), true);
                cPm.setPreviewSize(bestSize.width, bestSize.height);
                cPm.setWhiteBalance("daylight"); //设定白平衡,对于色彩的还原有帮助 "auto","cloudy-daylight","daylight","fluorescent","incandescent"
                c.cancelAutoFocus();
                c.setParameters(cPm);
                Cameras.setCameraDisplayOrientation(getActivity(), c);

                int[] targetSize = Cameras.getProportionalDimension(bestSize, cameraPreview.getWidth(), cameraPreview.getHeight(), true);
                mPreviewParams = new FrameLayout.LayoutParams(targetSize[0], targetSize[1]);
                mPreviewParams.gravity = Gravity.CENTER;
                cameraPreview.post(() -> {
                    mCameraPreview = new CameraColorPickerPreview(getActivity(), c);
                    mCameraPreview.setPickColorForFull(true);
                    mCameraPreview.setOnColorSelectedListener(this);
                    // The preview is added at index 0, so it draws beneath the readouts and masks
                    // in the same container.
                    cameraPreview.addView(mCameraPreview, 0, mPreviewParams);
                });
            }
        });
    }

    /**
     * 安全获取Camera并捕获异常
     */
    private Camera getCameraInstance() {
        // Any exception from opening the camera is caught and printed, so callers only have to
        // check for null.
        Camera c = null;
        try {
            c = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK); //获得后置相机
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    private void destroyCamera() {
        // A pending delayed start is cancelled first, so a queued initCamera cannot reopen the
        // camera after this release.
        delayHandler.removeCallbacksAndMessages(null);
        if (camera != null) {
            camera.stopPreview();
            // The frame callback is cleared before release, so the preview gets no frames from a
            // released camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            cameraPreview.removeView(mCameraPreview);
            mCameraPreview = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera starts on resume as well as in onShow; startCameraPreview drops any start
        // already queued, so two calls lead to one open.
        startCameraPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        destroyCamera();
    }

    private void startCameraPreview() {
        // The 500 ms delay lets the screen settle before opening. On Android 6 and above, the
        // runtime camera permission is requested instead when it has not been granted.
        delayHandler.removeCallbacksAndMessages(null);
        delayHandler.postDelayed(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                } else {
                    initCamera();
                }
            } else {
                initCamera();
            }
        }, 500);
    }

    @Override
    public void onColorSelected(int r, int g, int b) {
        // Samples are taken at most once a second; others are dropped. A sample changes only
        // colorTemp and the readouts and sends nothing to the light.
        if (System.currentTimeMillis() - latestShowCCTParamTime > 1000) {
            latestShowCCTParamTime = System.currentTimeMillis();
            double cctValue = ColorUtil.INSTANCE.convertRGBToCCT(r, g, b);
            // NaN and values too large for an int are dropped before the parse, which could not
            // read them as an int.
            if (Double.isNaN(cctValue) || cctValue >= 2147483647) {
                return;
            }
            // The English locale keeps plain ASCII digits, so Integer.valueOf can parse the
            // rounded value.
            String cctStr = String.format(Locale.ENGLISH, "%.0f", cctValue);
            colorTemp = fixCCTValue(Integer.valueOf(cctStr));
            tvCCT.setText("CCT:" + colorTemp + "K");
            tvBigCCT.setText(colorTemp + "K");
        }
    }

    /**
     * Rounds to the nearest hundred, with a remainder of 51–99 going up and 1–50 going down, and
     * then clamps to the range. For example, 5351 gives 5400, 5350 gives 5300, and 10234 gives
     * 10200, clamped to 10000.
     */
    private int fixCCTValue(int cct) {
        int leftValue = cct % 100;//变化0~99
        if (leftValue != 0) {
            if (leftValue > 50) {
                cct = cct / 100 + 1;
            } else {
                cct = cct / 100;
            }
            cct *= 100;
        }
        if (cct > maxCCT) {
            return maxCCT;
        }
        if (cct < minCCT) {
            return minCCT;
        }
        return cct;
    }


    @Override
    public void onSaveLightPresetResult(RespSaveLightPreset respMenuMainBaseResult) {
        showToast(getString(R.string.menu_collect_success));
    }

    @Override
    public void onSaveLightPresetResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, getContext()));
    }

    @Override
    public void onGetLightEffectListResult(RespLightEffectList resultData) {


    }

    @Override
    public void onGetLightEffectListResultFailed(String errorMessage) {

    }

    @Override
    public void onDeleteLightPresetResult(RespDeleteLightPreset resultData) {

    }

    @Override
    public void onDeleteLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onSaveLightEffectResult(RespSaveLightEffect respMenuMainBaseResult) {

    }

    @Override
    public void onSaveLightEffectResultFailed(String errorMessage) {

    }

    @Override
    public void onSelectLightPresetResult(RespLightEffectSelect resultData) {

    }

    @Override
    public void onSelectLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onRenameLightEffectResult(RespRenameLightEffect resultData) {

    }

    @Override
    public void onRenameLightEffectResultFailed(String errorMessage) {

    }

    @Override
    public void onShareLightPresetResult(RespShareLightPreset resultData) {

    }

    @Override
    public void onShareLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onGetLightEffectDetailResult(RespLightEffectDetail resultData) {
        if (resultData != null) {
            // The detail gives kelvin and the shown GM offset directly, with decimals cut off.
            // brightness1 is not changed.
            brightness = resultData.getBrightness();
            colorTemp = (int) Float.parseFloat(resultData.getColorTemperature());
            finalColorTemp = colorTemp;
            gm = (int) Float.parseFloat(resultData.getChromaticity());
            // The parsing above runs outside the try; only the view updates and the send are
            // guarded.
            try {

                Log.e(getTag(), "onGetLightEffectDetailResult--->ls  " + gm);
                rsbGM.setProgress(gm, false);
                tvGM.setText(String.valueOf(gm));

                rsbBrightness.setProgress(brightness, false);
                tvBrightness.setText(brightness + "%");

                rsbColorTemperature.setProgress(finalColorTemp, false);
                tvHue1.setText(finalColorTemp + "K");

                resetColorTemperatureSeekBar(false);

                // Sends the preset through cmdSender, so outside demo mode it is also saved under
                // every target MAC.
                cmdSender.sendData(brightness, finalColorTemp / 100, gm + 50);
            } catch (Exception e) {
                Timber.e(e.getMessage());
            }
        }
    }

    @Override
    public void onGetLightEffectDetailResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, getContext()));
    }

    @Override
    public void onGetOSSUploadAuthResult(RespOSSUploadAuth resultData) {

    }

    @Override
    public void onGetOSSUploadAuthResultFailed(String errorMessage) {

    }

    @Override
    public void onGetErrorCode(String errorCode) {
        if (errorCode != null) {
            // Either form of the 403 code shows the forced logout dialog; all other codes are
            // ignored here.
            if (errorCode.equals("000403") || errorCode.equals("403")) {
                //登录失效，显示退出登录弹窗
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showLoginOut();
                    }
                });
            }
        }
    }

    private void showLoginOut() {
        // Any dialog already showing is dismissed first, so repeated errors leave only one on
        // screen.
        if (updateDateLadingDialogUnit != null) {
            updateDateLadingDialogUnit.dismiss();
        }

        updateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(
                getContext(),
                R.style.Dialog_Full,
                AppConstant.LOGIN_OUT_MUST,
                new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
                    @Override
                    public void onSureClick(int type) {
                        // Logout clears stored preferences but sets is_agree back to true. It
                        // marks the user logged out, clears the colour database, opens the login
                        // screen and finishes the host activity.
                        DataPreferences.removeData();
                        App.application.mmkv.putBoolean("is_agree", true);
                        DataPreferences.saveLoginStatus(false);
                        DataPreferences.saveClickStatus(false);
                        //清除数据-
                        ColorDatabase.getInstance(getContext()).deleteAll();
                        goToActivity(LoginActivity.class);
                        updateDateLadingDialogUnit.dismiss();
                        FragmentActivity activity = getActivity();
                        // Throws if the fragment is no longer attached when the user confirms.
                        Objects.requireNonNull(activity);
                        activity.finish();
                    }
                });
        updateDateLadingDialogUnit.show();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs; it does not call the superclass, and the camera and restore work run from
        // onShow and onHide.
        Log.e(getTag(), "isVisibleToUser--------isVisibleToUser------->" + isVisibleToUser);
    }

    /**
     * An offset slider around colorTemp, not an absolute kelvin scale.
     */
    @BindView(R.id.rsbColorTemperature)
    RangeSeekBar rsbColorTemperature;
    @BindView(R.id.rsbGM)
    RangeSeekBar rsbGM;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.tvBrightness)
    TextView tvBrightness;
    @BindView(R.id.rsbBrightness)
    RangeSeekBar rsbBrightness;
    @BindView(R.id.cameraPreview)
    FrameLayout cameraPreview;

    @BindView(R.id.tvHue1)
    TextView tvHue1;
    /**
     * Small readout shown while sampling; its visibility also decides whether initCamera runs.
     */
    @BindView(R.id.tvCCT)
    RoundTextView tvCCT;
    @BindView(R.id.tvGM)
    TextView tvGM;
    /**
     * Full mask shown while the light is switched off.
     */
    @BindView(R.id.vBigMask)
    View vBigMask;
    /**
     * Mask shown while the camera is sampling, hidden after a match.
     */
    @BindView(R.id.vSmallMask)
    View vSmallMask;
    /**
     * Swatch showing the RGB approximation of the matched or chosen temperature.
     */
    @BindView(R.id.vPickColor)
    View vPickColor;
    @BindView(R.id.tvBigCCT)
    RoundTextView tvBigCCT;
    @BindView(R.id.tvFavourite)
    TextView tvFavourite;
    @BindView(R.id.tvEffectLib)
    TextView tvEffectLib;
    /**
     * Its tag, "match" or "cancel", records whether the screen is sampling or showing a frozen
     * match.
     */
    @BindView(R.id.tvMatch)
    TextView tvMatch;
}
