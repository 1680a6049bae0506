/*
 * Lets the user pick an RGB colour with three sliders, converts it to hue, saturation and value,
 * and sends that to a Bluetooth light, either to one device by MAC or to a group by channel and
 * network number. initData reads MMKV flags that choose single, group or demo mode, and it looks
 * up the main-node device. onShow reapplies the stored power state and reloads the saved slider
 * values from the local database. Slider moves run through refreshColorBySeekBar, which paints the
 * preview and passes HSV to cmdSender; cmdSender calls setHSI, which sends the values and saves
 * them per MAC. Favourites are saved locally in demo mode or through the presenter, and presets
 * picked elsewhere arrive over EventBus and are loaded back onto the sliders.
 */
package com.veldavio.newwer.module.control.colorfullight;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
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
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.device.bean.HSIParam;
import com.veldavio.newwer.event.LightUseEvent;
import com.veldavio.newwer.module.control.ControlLightPresetActivity;
import com.veldavio.newwer.module.control.bean.ColorFulRGBParam;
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
import com.veldavio.newwer.utils.ColorUtil;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.DeviceLightControlSettingsUtil;
import com.veldavio.newwer.utils.FrequencyCmdSender;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.SeekBar;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements the LightContract view, but only the preset-save, effect-detail and error-code
 * callbacks do anything; the other result callbacks are left empty.
 */
public class RGBFragment extends BaseMvpFragment<LightContract.LightPresenter> implements LightContract.LightView {
    @BindView(R.id.sbRed)
    SeekBar sbRed;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvRed)
    TextView tvRed;
    @BindView(R.id.sbGreen)
    SeekBar sbGreen;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tvGreen)
    TextView tvGreen;
    @BindView(R.id.sbBlue)
    SeekBar sbBlue;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tvBlue)
    TextView tvBlue;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.tvColorList)
    RoundTextView tvColorList;


    @BindView(R.id.vMask)
    View vMask;
    @BindView(R.id.tvEffectLib)
    TextView tvEffectLib;
    @BindView(R.id.tvFavourite)
    TextView tvFavourite;
    /**
     * MACs of the group members, read from the "deviceMacList" key. In group mode, power commands
     * and saved settings are applied to each MAC in this set.
     */
    private HashSet<String> deviceMacSet;
    /**
     * Every power and colour command goes through this main-node device, so a null or disconnected
     * device means nothing is sent.
     */
    private LightDevice device;
    private String mainNodeMac;
    /**
     * Used together with networkNo only in group mode, where the colour is sent once by channel
     * instead of once per MAC.
     */
    private int channelNo;
    private int networkNo;
    /**
     * Target MAC in single-device mode, and the key used to restore that device's saved settings.
     */
    private String deviceMac;
    @BindView(R.id.clColorList)
    ConstraintLayout clColorList;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    private boolean isGroup;
    /**
     * Filled by restoreDeviceLightControlSettings. Each save reuses this one object and only
     * rewrites its MAC before writing it, so a group save writes the same values under every
     * member MAC.
     */
    private DeviceLightParam deviceLightParam;
    private DeviceLightControlSettings deviceLightControlSettings;
    /**
     * Kept in a field so showLoginOut can dismiss a previous dialog before it shows a new one.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;
    private boolean isMac;
    /**
     * Demo scene flag: colours are never sent, onShow restores nothing, and favourites are stored
     * locally instead of going through the presenter.
     */
    private boolean isDemo;

    /**
     * 改变调节参数的消息发送者
     */
    private FrequencyCmdSender cmdSender = new FrequencyCmdSender() {
        // Receives the three values that refreshColorBySeekBar passes to sendData, in the order
        // hue, saturation, value; the casts assume they arrive as ints.
        @Override
        public void onSendData(Object... params) {
            if (!isDemo) {
                // 这是发送指令给灯的操作
                setHSI((int) params[0], (int) params[1], (int) params[2]);
            }
        }
    };
    /**
     * Points at the settings object inside deviceLightControlSettings. It stays null until a
     * restore completes, and until then saveDeviceLightControlSetting skips its work.
     */
    private ColorFulRGBParam rgbParam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime and unregistered in onDestroy, so preset
        // events arrive even while another tab is showing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onShow() {
        super.onShow();
        // 显示fragment
        Log.e("rgbf", "isVisibleToUser--------onShow------->");
        // In demo mode neither the power state nor the colour is restored, so the sliders keep the
        // 128 values set in init.
        if (isDemo) {
            return;
        }
        if (isGroup) {
            // Queued on the main looper, so the power switch runs after the current message.
            // switchPowerSwitch both updates the toggle and sends power commands.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    switchPowerSwitch(DataPreferences.getGroupSwitch());
                }
            });

            // 回显消息，这里主要恢复RGB色彩
            restoreDeviceLightControlSettings(deviceMacSet.iterator().next());
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    switchPowerSwitch(DataPreferences.getDeviceSwitch());
                }
            });

            // 回显消息，这里主要恢复RGB色彩
            restoreDeviceLightControlSettings(deviceMac);
        }

    }


    /**
     * 恢复当前“状态”
     */
    public void restoreDeviceLightControlSettings(String deviceMac) {
        // 1.获取灯状态，设备详细参数
        LightParamDaoImpl.queryDeviceLightParam(deviceMac, new DBCallback<DeviceLightParam>() {
            // The control-settings query starts only inside this callback, so deviceLightParam is
            // already set by the time rgbParam is assigned. A missing record is replaced with an
            // empty object so later saves have something to fill.
            @Override
            public void onResult(DeviceLightParam result) {
                deviceLightParam = result;
                if (deviceLightParam == null) {
                    deviceLightParam = new DeviceLightParam();
                }
                // 2.获取灯控制设置
                DeviceLightControlSettingsDaoImpl.queryLightDeviceControlSettings(deviceMac, "HSI", "RGB", new DBCallback<DeviceLightControlSettings>() {
                    @Override
                    public void onResult(DeviceLightControlSettings result) {
                        deviceLightControlSettings = result;
                        if (deviceLightControlSettings == null) {
                            // If no RGB settings were saved for this MAC, defaults for it are used
                            // instead.
                            deviceLightControlSettings = DeviceLightControlSettingsUtil.getRGBDefaultSettings(deviceMac);
                        }
                        // The cast relies on the HSI/RGB settings holding a ColorFulRGBParam.
                        rgbParam = (ColorFulRGBParam) deviceLightControlSettings.getSettings();
                        // The database callback can finish after the views are unbound, hence the
                        // null check. Posting runs the slider updates on the UI thread.
                        if (sbRed != null) {
                            sbRed.post(new Runnable() {
                                @Override
                                public void run() {
                                    sbRed.setProgress(rgbParam.getRed(), false);
                                    sbGreen.setProgress(rgbParam.getGreen(), false);
                                    sbBlue.setProgress(rgbParam.getBlue(), false);
                                    // Called once after all three sliders are set. It repaints the
                                    // preview and also sends the restored colour to the light,
                                    // which saves it again.
                                    refreshColorBySeekBar();
                                }
                            });

                        }
                    }
                });
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_r_g_b;
    }

    @Override
    public void initImmersionBar() {

    }



    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lightDetail(LightUseEvent lightUseEvent) {
        String lightEffect = lightUseEvent.getLightEffect();
        if ("RGB".equals(lightEffect)) {
            // 判断收藏/最新使用
            if (lightUseEvent.isCollect()) {
                // 收藏时
                getMPresenter().getSquareDetail(lightUseEvent.getLightId());
            } else {
                // 最新使用时
                getMPresenter().getLightEffectDetail(lightUseEvent.getLightId());
            }
        }
    }


    @Override
    protected void requestData() {

    }

    /**
     * Must run before init and the power restore: device, isGroup and the MAC set all come from
     * these MMKV reads.
     */
    @Override
    protected void initData() {
        // 主要获取与本地设备操作相关的参数
        isGroup = App.application.mmkv.getBoolean("isGroup", false);
        channelNo = App.application.mmkv.getInt("channelNo", 0);
        networkNo = App.application.mmkv.getInt("networkNo", 0);
        deviceMac = App.application.mmkv.getString("deviceMac", "");//调光设备单点
        mainNodeMac = App.application.mmkv.getString("main_node_mac", "");
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false);
        // The cast assumes MMKV hands back a HashSet.
        deviceMacSet = (HashSet<String>) App.application.mmkv.getStringSet("deviceMacList", new HashSet<>());

        device = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);

        // 赋初值
        init();
        initSbListener();

        // 设置设备开关
        if (isGroup) {
            // Applies the stored power state right away; onShow applies it again on each showing.
            switchPowerSwitch(DataPreferences.getGroupSwitch());
        } else {
            switchPowerSwitch(DataPreferences.getDeviceSwitch());
        }

    }

    /**
     * Each channel starts at 128 until saved settings are restored. The labels are filled from the
     * sliders so both match.
     */
    private void init() {
        sbRed.setProgress(128, false);
        sbGreen.setProgress(128, false);
        sbBlue.setProgress(128, false);

        tvRed.setText((int) sbRed.getSingleProgress() + "");
        tvGreen.setText((int) sbGreen.getSingleProgress() + "");
        tvBlue.setText((int) sbBlue.getSingleProgress() + "");
        // Tapping the blue value re-sends the current colour. isFastClick drops rapid repeats.
        tvBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isFastClick()) return;
                refreshColorBySeekBar();
            }
        });
    }

    /**
     * Labels follow every change, but the preview and the send happen only for user drags.
     * Programmatic setProgress calls from a restore therefore don't fire three sends; the restore
     * calls refreshColorBySeekBar once itself.
     */
    private void initSbListener() {

        sbRed.setProgressListener(new SeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(float leftProgress, float rightProgress, boolean fromUser) {
                tvRed.setText((int) leftProgress + "");
                if (fromUser) {
                    refreshColorBySeekBar();
                }
            }
        });
        sbGreen.setProgressListener(new SeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(float leftProgress, float rightProgress, boolean fromUser) {
                tvGreen.setText((int) leftProgress + "");
                if (fromUser) {
                    refreshColorBySeekBar();
                }
            }
        });
        sbBlue.setProgressListener(new SeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(float leftProgress, float rightProgress, boolean fromUser) {
                tvBlue.setText((int) leftProgress + "");
                if (fromUser) {
                    refreshColorBySeekBar();
                }
            }
        });
    }

    /**
     * 开/关设备
     */
    private void switchPowerSwitch(boolean isOn) {
        // With no connected device, nothing changes here, not even the toggle icon. onClick has
        // already flipped the icon before calling this.
        if (device == null || !device.isConnected()) {
            Timber.e("Set device power failed.Device is null or not connected.");
            return;
        }
        // Group mode updates the UI once and then sends power on or off to each MAC in the set.
        // Single mode sends one command to deviceMac.
        if (isGroup) {
            if (isOn) {
                // vMask may be unbound when this runs from a posted runnable. The mask is shown
                // while the light is off and hidden while it is on, and the "on"/"off" tag is what
                // onClick reads to pick the next state.
                if (null != vMask) {
                    vMask.setVisibility(View.INVISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button);
                    ivSwitch.setTag("on");
                }
            } else {
                if (null != vMask) {
                    vMask.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_off);
                    ivSwitch.setTag("off");
                }
            }
            for (String mac : deviceMacSet) {
                if (isOn)
                    device.powerOn(mac);
                else
                    device.powerOff(mac);
            }
        } else {
            if (isOn) {
                if (null != vMask) {
                    vMask.setVisibility(View.INVISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button);
                    ivSwitch.setTag("on");
                }
                device.powerOn(deviceMac);
            } else {
                if (null != vMask) {
                    vMask.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_off);
                    ivSwitch.setTag("off");
                }
                device.powerOff(deviceMac);
            }
        }
    }

    @OnClick({R.id.vMask, R.id.ivSwitch, R.id.tvFavourite, R.id.tvEffectLib})
    public void onClick(View v) {
        // vMask matches no case, so taps on the mask do nothing and it simply absorbs touches over
        // the controls.
        switch (v.getId()) {
            // The UI is flipped first, then switchPowerSwitch repeats the same UI change and sends
            // the command. The icon therefore toggles even when no device is connected.
            case R.id.ivSwitch:
                //开关
                if (ivSwitch.getTag().equals("on")) {
                    vMask.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_off);
                    ivSwitch.setTag("off");
                    switchPowerSwitch(false);
                } else {
                    vMask.setVisibility(View.INVISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button);
                    ivSwitch.setTag("on");
                    switchPowerSwitch(true);
                }
                break;

            case R.id.tvFavourite:
                //收藏
                showFavouriteDialog();
                break;
            case R.id.tvEffectLib:
            {
                Bundle bundle = new Bundle();
                // Opens the preset screen with is_white set to false under the
                // into_light_preset_tag key.
                bundle.putBoolean("is_white", false);
                goToActivity(ControlLightPresetActivity.class, "into_light_preset_tag", bundle);
                break;
            }
        }

    }

    /**
     * Reads the three sliders, truncates them to ints, paints the preview and hands HSV to
     * cmdSender. With the usual HSV formulas, RGB 255,128,0 gives a hue of about 30.1, which
     * truncates to 30, and saturation and value of 1.0, which scale to 100; so 30, 100, 100 is
     * sent.
     */
    private void refreshColorBySeekBar() {

        float greenprogress = sbGreen.getSingleProgress();
        int greenvalue = (int) greenprogress;
        float redprogress = sbRed.getSingleProgress();
        int redvalue = (int) redprogress;
        float blueprogress = sbBlue.getSingleProgress();
        int bluevalue = (int) blueprogress;

        ArrayList<Integer> rgblist = new ArrayList<>();
        rgblist.add(redvalue);
        rgblist.add(greenvalue);
        rgblist.add(bluevalue);

        // The hex string is used only to colour the preview swatch below.
        String hexColor = ColorUtil.INSTANCE.rgbToHex(redvalue, greenvalue, bluevalue);
        float[] hsv = ColorUtil.INSTANCE.rgbToHsv(rgblist);

        int h = (int) hsv[0];
        int s = (int) (hsv[1] * (float) 100);
        int v = (int) (hsv[2] * (float) 100);
        //设置背景色
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(hexColor));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(15);
        tvColorList.setBackground(gradientDrawable);
        // The preview is painted before sending, so it updates even when setHSI later finds no
        // device.
        cmdSender.sendData(h, s, v);
    }

    /**
     * 发送色彩参数
     */
    private void setHSI(int h, int s, int v) {
        // Without a connected device this returns before saving, so nothing is persisted either.
        if (device == null || !device.isConnected()) {
            Timber.e("Device is null or not connected.");
            return;
        }
        if (isGroup) {
            // A group gets one command addressed by channel and network. The same HSV, plus the
            // raw slider values, is then saved under each member MAC.
            device.setHSIParamsByChannel(channelNo, networkNo, h, s, v);
            for (String mac : deviceMacSet) {
                saveDeviceLightParam(mac, h, s, v);
                // Saves the current slider positions, not the HSV arguments, so the restore code
                // can put the sliders back exactly.
                saveDeviceLightControlSetting(mac, (int) sbRed.getSingleProgress(), (int) sbGreen.getSingleProgress(), (int) sbBlue.getSingleProgress());
            }
        } else {
            device.setHSIParamsByMac(deviceMac, h, s, v);
            saveDeviceLightParam(deviceMac, h, s, v);
            saveDeviceLightControlSetting(deviceMac, (int) sbRed.getSingleProgress(), (int) sbGreen.getSingleProgress(), (int) sbBlue.getSingleProgress());
        }
    }


    /**
     * Skipped until a restore has loaded deviceLightParam. The mode is recorded as HSI, and no
     * save callback is passed.
     */
    private void saveDeviceLightParam(String mac, int h, int s, int v) {
        if (deviceLightParam == null) {
            return;
        }
        deviceLightParam.setDeviceMac(mac);
        deviceLightParam.setCurrentMode("HSI");
        deviceLightParam.setHsiParam(new HSIParam(h, s, v));
        LightParamDaoImpl.saveDeviceLightParam(deviceLightParam, null);
    }

    /**
     * Skipped until a restore has set both rgbParam and deviceLightControlSettings; before then,
     * drags send colour but save nothing.
     */
    private void saveDeviceLightControlSetting(String mac, int red, int green, int blue) {
        if (rgbParam != null && deviceLightControlSettings != null) {
            rgbParam.setRed(red);
            rgbParam.setGreen(green);
            rgbParam.setBlue(blue);
            deviceLightControlSettings.setDeviceMac(mac);
            deviceLightControlSettings.setSettingParam(rgbParam);
            DeviceLightControlSettingsDaoImpl.saveLightDeviceControlSettings(deviceLightControlSettings, null);
        }
    }

    /**
     * The suggested name joins the slider values, for example "HSI-255-128-0". The confirmed name
     * is saved with the effect "RGB" and the type "COLORAMA".
     */
    private void showFavouriteDialog() {
        CommonSingleInputDialog dialog = new CommonSingleInputDialog(getContext());
        dialog.setContent("HSI" + "-" + (int) sbRed.getSingleProgress() + "-" + (int) sbGreen.getSingleProgress() + "-" + (int) sbBlue.getSingleProgress() + "");
        dialog.setTitle(getString(R.string.light_control_favourite_set_name));
        dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {

            @Override
            public void onConfirm(String content) {

                ReqSaveLightPreset reqSaveLightPreset = new ReqSaveLightPreset();
                reqSaveLightPreset.setLightName(content);
                reqSaveLightPreset.setLightEffect("RGB");
                reqSaveLightPreset.setLightType("COLORAMA");
                // Stored as "r,g,b", for example "255,128,0", which is the format
                // onGetLightEffectDetailResult splits when a preset is loaded.
                reqSaveLightPreset.setRgb((int) sbRed.getSingleProgress() + "," + (int) sbGreen.getSingleProgress() + "," + (int) sbBlue.getSingleProgress());
                // Demo presets go to local storage as a one-item list, with a toast only on
                // success. Otherwise the presenter saves the preset and replies through
                // onSaveLightPresetResult.
                if (isDemo) {
                    List<ReqSaveLightPreset> demoPresets = new ArrayList<>();
                    demoPresets.add(reqSaveLightPreset);
                    DemoSaveLightPresetImpl.saveDemoPreset(demoPresets, new IDBCallback<Boolean>() {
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
        // Opens the keyboard with the dialog so the user can type a name at once.
        new XPopup.Builder(getContext()).autoOpenSoftInput(true).asCustom(dialog).show();

    }

    @Override
    public void onSaveLightEffectResult(RespSaveLightEffect respMenuMainBaseResult) {

    }

    @Override
    public void onSaveLightEffectResultFailed(String errorMessage) {

    }

    @Override
    public void onSaveLightPresetResult(RespSaveLightPreset respMenuMainBaseResult) {
        // Reply to the presenter save started in showFavouriteDialog.
        showToast(getString(R.string.menu_collect_success));
    }

    @Override
    public void onSaveLightPresetResultFailed(String errorMessage) {
        // The error code is turned into a user-facing message before the toast is shown.
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, getContext()));
    }

    @Override
    public void onShareLightPresetResult(RespShareLightPreset respShareLightPreset) {

    }

    @Override
    public void onShareLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onDeleteLightPresetResult(RespDeleteLightPreset respDeleteLightPreset) {

    }

    @Override
    public void onDeleteLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onGetOSSUploadAuthResult(RespOSSUploadAuth respOSSUploadAuth) {

    }

    @Override
    public void onGetOSSUploadAuthResultFailed(String errorMessage) {

    }

    @Override
    public void onRenameLightEffectResult(RespRenameLightEffect respRenameLightEffect) {

    }

    @Override
    public void onRenameLightEffectResultFailed(String errorMessage) {

    }

    @Override
    public void onGetLightEffectListResult(RespLightEffectList respLightEffectList) {

    }

    @Override
    public void onGetLightEffectListResultFailed(String errorMessage) {

    }

    @Override
    public void onGetLightEffectDetailResult(RespLightEffectDetail respLightEffectDetail) {
        // The rgb field must contain a comma and split into at least three parts; parts after the
        // third are ignored. For example, "255,128,0" sets red 255, green 128 and blue 0.
        if (respLightEffectDetail != null) {
            String rgb = respLightEffectDetail.getRgb();
            if (rgb != null && rgb.contains(",")) {
                String[] split = rgb.split(",");
                if (split.length >= 3) {
                    // Uses the one-argument setProgress, unlike the restore path, which passes
                    // false.
                    sbRed.setProgress(Float.parseFloat(split[0]));
                    sbGreen.setProgress(Float.parseFloat(split[1]));
                    sbBlue.setProgress(Float.parseFloat(split[2]));
                }
            }
        }

    }

    @Override
    public void onGetLightEffectDetailResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, getContext()));

    }

    @Override
    public void onSelectLightPresetResult(RespLightEffectSelect respLightEffectSelect) {

    }

    @Override
    public void onSelectLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onGetErrorCode(String unLoginCode) {
        if (null != unLoginCode) {
            // Only "000403" or "403" count as an expired login; other codes are ignored. The
            // dialog is posted to the main looper so it is built on the main thread.
            if (unLoginCode.equals("000403") || unLoginCode.equals("403")) {
                // token失效，再次登录
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showLoginOut();
                    }
                });
            }
        }
    }


    /**
     * Dismisses any earlier logout dialog first, so only one is shown at a time.
     */
    private void showLoginOut() {
        if (null != localUpdateDateLadingDialogUnit) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(getContext(),
                R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type_tag) {
                // Clears stored preferences but keeps is_agree set to true, resets the login and
                // click flags, and wipes the colour database before sending the user to
                // LoginActivity.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);

                ColorDatabase.getInstance(getContext()).deleteAll();

                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                // Finishes the host activity so the user cannot go back to the control screen
                // after logging out.
                getActivity().finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }


    /**
     * Only logs the visibility hint; restoring state on display is handled in onShow.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(getTag(), "isVisibleToUser--------isVisibleToUser------->" + isVisibleToUser);
    }
}
