/*
 * Lets the user pick a color on a chromaticity diagram under one of three gamuts, set brightness,
 * and drive a Bluetooth light, either one device by MAC or a group by channel and network number.
 * A pick on the diagram flows through refreshLight, which turns the ARGB color into hue and
 * saturation, then through cmdSender to setHSI, which sends the command and writes the values back
 * to the database for each targeted MAC. onShow must first load the stored parameters with
 * restoreDeviceLightControlSettings, because both save helpers do nothing while those loaded
 * objects are still null. Presets reach the screen through a LightUseEvent and the presenter's
 * detail result, and favourites are saved through the presenter or, in demo mode, a local store. A
 * power switch at the top shows overlay masks that block the controls while the light is off.
 */
package com.veldavio.newwer.module.control.colorfullight;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.veldavio.base.ui.fragment.BaseMvpFragment;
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
import com.veldavio.newwer.device.util.ConvertUtils;
import com.veldavio.newwer.event.LightUseEvent;
import com.veldavio.newwer.module.control.ControlLightPresetActivity;
import com.veldavio.newwer.module.control.bean.CoordinateParam;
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
import com.veldavio.newwer.module.control.dialog.ColorCoordinateParamsSettingDialog;
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.ColorUtil;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.DeviceLightControlSettingsUtil;
import com.veldavio.newwer.utils.FrequencyCmdSender;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.ColorCoordinateView;
import com.veldavio.newwer.widget.SeekBar;
import com.veldavio.newwer.widget.SelectableTextView;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Acts as the MVP view for LightContract, so every presenter callback lands here, but only the
 * save-preset, effect-detail and error-code callbacks do anything.
 */
public class ColorCoordinateFragment extends BaseMvpFragment<LightContract.LightPresenter> implements LightContract.LightView {

    @BindView(2131362045)
    ConstraintLayout clChooseColor;

    @BindView(R.id.colorCoordinateView)
    ColorCoordinateView colorCoordinateView;
    //模式
    @BindView(R.id.stvMode1)
    SelectableTextView stvMode1;
    @BindView(R.id.stvMode2)
    SelectableTextView stvMode2;
    @BindView(R.id.stvMode3)
    SelectableTextView stvMode3;
    //亮度
    @BindView(2131362914)
    SeekBar sbBrightness;
    @BindView(2131363341)
    TextView tvBrightness1;

    @BindView(2131363321)
    TextView tv1;
    @BindView(2131363350)
    TextView tvChooseColor;

    @BindView(R.id.tvX)
    TextView tvX;
    @BindView(R.id.tvY)
    TextView tvY;

    @BindView(2131363395)
    TextView tvEffectLib;

    @BindView(2131363410)
    TextView tvFavourite;

    //开关
    @BindView(2131362380)
    ImageView ivSwitch;

    /**
     * Three overlays shown together while the light is off. Along with a touch listener that
     * swallows scrolling, they stop the controls below from being used.
     */
    @BindView(2131363669)
    View vMask;
    @BindView(2131363670)
    View vMask1;
    @BindView(2131363671)
    View vMask2;

    @BindView(R.id.ll1)
    LinearLayout ll1;


    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Gamut name kept in the string form used by CoordinateParam and by presets: "A.GAMUT",
     * "DCI-P3" or "BT.709". The mode buttons and restoreDeviceLightControlSettings set it, and
     * setHSI saves it with each command.
     */
    private String modeType = "A.GAMUT";

    /**
     * Target selection, read from MMKV in initData. In group mode, colour commands go out by
     * channelNo and networkNo and are saved under every MAC in deviceMacSet. Otherwise they go to
     * deviceMac alone. In both cases the device object is the one found under mainNodeMac.
     */
    private boolean isGroup;
    private String deviceMac;
    private HashSet<String> deviceMacSet;
    private String mainNodeMac;
    private int channelNo;
    private int networkNo;
    /**
     * In demo mode cmdSender drops every command, onShow skips restoring, and favourites go to the
     * local demo store instead of the presenter.
     */
    private boolean isDemo;
    private LightDevice device;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_color_coordinate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so lightDetail gets preset events for the
        // fragment's whole lifetime, not only while it is shown.
        EventBus.getDefault().register(this);
    }


    /**
     * Runs each time the page is shown again. It reapplies the saved power state, which resends
     * power on or off to the device, and reloads the stored coordinate settings.
     */
    @Override
    public void onShow() {
        super.onShow();
        Log.e("ccf","isVisibleToUser--------onShow------->");
        //演示模式不需要恢复
        if (isDemo) return;
        // A group is restored from whichever MAC the set's iterator yields first. setHSI writes
        // the same values under every member, so one member stands for the group.
        if (isGroup) {
            //切换界面，设置开关为上次开关状态
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Queued on the main looper rather than called in place; switchPowerSwitch
                    // touches views and also sends power commands.
                    switchPowerSwitch(DataPreferences.getGroupSwitch());
                }
            });
            restoreDeviceLightControlSettings(deviceMacSet.iterator().next());
        } else {
            //切换界面，设置开关为上次开关状态

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    switchPowerSwitch(DataPreferences.getDeviceSwitch());
                }
            });
            restoreDeviceLightControlSettings(deviceMac);
        }
    }

    private DeviceLightParam deviceLightParam;
    private DeviceLightControlSettings deviceLightControlSettings;
    private CoordinateParam coordinateParam;

    /**
     * Two chained asynchronous queries: the light parameters first, then the HSI /
     * COLOR_COORDINATE control settings. Missing records fall back to a fresh DeviceLightParam or
     * to defaults from DeviceLightControlSettingsUtil. The three objects kept in the fields become
     * working copies that the save helpers later change and write back.
     */
    public void restoreDeviceLightControlSettings(String deviceMac) {
        LightParamDaoImpl.queryDeviceLightParam(deviceMac, new DBCallback<DeviceLightParam>() {
            @Override
            public void onResult(DeviceLightParam result) {
                deviceLightParam = result;
                if (deviceLightParam == null) {
                    deviceLightParam = new DeviceLightParam();
                }
                DeviceLightControlSettingsDaoImpl.queryLightDeviceControlSettings(deviceMac, "HSI", "COLOR_COORDINATE", new DBCallback<DeviceLightControlSettings>() {
                    @Override
                    public void onResult(DeviceLightControlSettings result) {
                        deviceLightControlSettings = result;
                        if (deviceLightControlSettings == null) {
                            deviceLightControlSettings = DeviceLightControlSettingsUtil.getColorCoordinateSettings(deviceMac);
                        }
                        // The stored settings for this mode are expected to be a CoordinateParam.
                        // x, y and the gamut are read here, before the post, so the runnable uses
                        // the values as loaded.
                        coordinateParam = (CoordinateParam) deviceLightControlSettings.getSettings();
                        float x = coordinateParam.getX();
                        float y = coordinateParam.getY();
                        modeType = coordinateParam.getColorSpace();
                        // If the views are already unbound, for example after the view was
                        // destroyed while the query ran, the fields are still updated but the UI
                        // is left alone.
                        if (sbBrightness == null) return;
                        sbBrightness.post(new Runnable() {
                            @Override
                            public void run() {
                                // Applies brightness, then selects the one mode button that
                                // matches the stored gamut and switches the diagram to it. A gamut
                                // outside the three known strings leaves the buttons and diagram
                                // unchanged. The saved x/y is applied last in every case.
                                sbBrightness.setProgress(coordinateParam.getBrightness());
                                //选中模式
                                String colorSpace = coordinateParam.getColorSpace();
                                //模式
                                switch (colorSpace) {
                                    case "A.GAMUT":
                                        stvMode1.select();
                                        stvMode2.unSelect();
                                        stvMode3.unSelect();
                                        colorCoordinateView.toggleMode(ColorCoordinateView.ColorSpace.A_GAMUT);
                                        break;
                                    case "DCI-P3":
                                        stvMode2.select();
                                        stvMode1.unSelect();
                                        stvMode3.unSelect();
                                        colorCoordinateView.toggleMode(ColorCoordinateView.ColorSpace.DCP_P3);
                                        break;
                                    case "BT.709":
                                        stvMode3.select();
                                        stvMode1.unSelect();
                                        stvMode2.unSelect();
                                        colorCoordinateView.toggleMode(ColorCoordinateView.ColorSpace.BT_709);
                                        break;
                                }
                                //刷新xy坐标
                                colorCoordinateView.setColorXY(x, y);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Handles only COLOR_COORDINATE presets. A plain preset id is fetched with
     * getLightEffectDetail, and a collected one with getSquareDetail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lightDetail(LightUseEvent lightUseEvent) {
        if ("COLOR_COORDINATE".equals(lightUseEvent.getLightEffect())) {
            if (!lightUseEvent.isCollect()) {
                getMPresenter().getLightEffectDetail(lightUseEvent.getLightId());
            } else {
                getMPresenter().getSquareDetail(lightUseEvent.getLightId());
            }
        }
    }

    /**
     * Loads the shared target selection from MMKV. deviceMacSet is null when the key is absent. A
     * null or disconnected device is tolerated, because setHSI and switchPowerSwitch check for it
     * and only log.
     */
    @Override
    protected void initData() {
        isGroup = App.application.mmkv.getBoolean("isGroup", false);
        channelNo = App.application.mmkv.getInt("channelNo", 0);
        networkNo = App.application.mmkv.getInt("networkNo", 0);
        deviceMac = App.application.mmkv.getString("deviceMac", "");
        mainNodeMac = App.application.mmkv.getString("main_node_mac", "");
        deviceMacSet = (HashSet<String>) App.application.mmkv.getStringSet("deviceMacList", null);
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false);
        device = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);

        //设置亮度默认50%
        sbBrightness.setProgress(50);
        // Reads the progress back after setting it, so the label shows the slider's own value,
        // "50%" at start.
        tvBrightness1.setText((int) sbBrightness.getSingleProgress() + "%");
        //设置xy默认
        float[] colorXY = colorCoordinateView.getColorXY();
        // Locale.ENGLISH keeps the decimal separator a dot, for example 0.3127 → "0.3127". This
        // text is what showFavouriteDialog stores as the preset axes, and
        // onGetLightEffectDetailResult reads axes back with Float.parseFloat.
        tvX.setText(String.format(Locale.ENGLISH, "%.4f", colorXY[0]));
        tvY.setText(String.format(Locale.ENGLISH, "%.4f", colorXY[1]));
        // Must be created before initListener, which attaches listeners to this dialog and copies
        // every picked x/y into it.
        colorXYParamsSettingDialog = new ColorCoordinateParamsSettingDialog(colorCoordinateView);
        initListener();
        // Applies the last saved power state directly here. This also syncs the masks and sends
        // power commands.
        if (isGroup) {
            //切换界面，设置开关为上次开关状态
            switchPowerSwitch(DataPreferences.getGroupSwitch());
        } else {
            //切换界面，设置开关为上次开关状态
            switchPowerSwitch(DataPreferences.getDeviceSwitch());
        }
    }

    private void initListener() {
        // A brightness change resends the last hue and saturation with the new brightness. Until a
        // color is picked, those are the field defaults 350 and 2.
        sbBrightness.setProgressListener(new SeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(float minProgress, float maxProgress, boolean fromUser) {
                tvBrightness1.setText((int) minProgress + "%");
                cmdSender.sendData(hue, saturation, (int) sbBrightness.getSingleProgress());
            }
        });

        // Each pick on the diagram updates the swatch, the x/y labels and the dialog's preset
        // values, then converts the color and sends it.
        colorCoordinateView.setColorListener((color, x, y) -> {
            tvChooseColor.setBackgroundColor(color);
            tvX.setText(String.format(Locale.ENGLISH, "%.4f", x));
            tvY.setText(String.format(Locale.ENGLISH, "%.4f", y));
            colorXYParamsSettingDialog.setX(x);
            colorXYParamsSettingDialog.setY(y);
            refreshLight(color);

        });
        // Coordinates typed in the dialog are pushed into the diagram, which owns the current x/y.
        colorXYParamsSettingDialog.setValueListener((x, y) -> {
            colorCoordinateView.setColorXY(x, y);
        });
    }


    /**
     * Converts the picked ARGB int into an HSI command. It builds "#RRGGBB", splits that to RGB,
     * then converts to HSV. For example, orange 0xFFFF8000 gives "#FF8000", hue 30 and saturation
     * 1.0 → s = 100.
     */
    private void refreshLight(int color) {
        // A color of 0, transparent black, is mapped straight to "#000000" instead of being
        // converted.
        if (color == 0) {
            colorHex = "#000000";
        } else {
            // Drops the first two hex digits, the alpha byte, so "FFFF8000" becomes "#FF8000".
            colorHex = "#" + ConvertUtils.int2HexString(color).substring(2);
        }
        ArrayList<Integer> list = ColorUtil.INSTANCE.hexToRgb(colorHex);
        //rgb转hsv
        ArrayList<Integer> list1 = new ArrayList<>();
        list1.add(list.get(0));
        list1.add(list.get(1));
        list1.add(list.get(2));
        float[] hsv = ColorUtil.INSTANCE.rgbToHsv(list1);
        int h = (int) hsv[0];
        // Scales saturation from a fraction to a percent and truncates, so 0.754 becomes 75. Hue
        // is likewise truncated to whole degrees.
        int s = (int) (100f * hsv[1]);
        float v = hsv[2];

        // Kept in fields so the brightness slider and the favourite name can reuse the last color
        // without recomputing it.
        hue = h;
        saturation = s;

        cmdSender.sendData(h, s, (int) sbBrightness.getSingleProgress());
    }


    /**
     * Last "#RRGGBB" string built by refreshLight.
     */
    String colorHex;
    private long firstTime = 0L;
    /**
     * Last hue (degrees) and saturation (percent) sent. The starting 350 and 2 are what a
     * brightness change sends before any color is picked.
     */
    int hue = 350;
    int saturation = 2;

    /**
     * The arguments arrive in the order sendData was given them: hue, saturation, brightness, each
     * a boxed Integer. They are unpacked by position.
     */
    private FrequencyCmdSender cmdSender = new FrequencyCmdSender() {

        @Override
        public void onSendData(Object... args) {
            if (!isDemo) {
                setHSI((Integer) args[0], (Integer) args[1], (Integer) args[2]);
            }
        }
    };

    /**
     * Sends the color and then saves it. Nothing is sent or saved when the device is null or
     * disconnected. A group gets one channel/network command, while its saves run once per member
     * MAC. The coordinates saved are read from the diagram at send time.
     */
    private void setHSI(int hue, int sat, int brightness) {
        if (device == null || !device.isConnected()) {
            Timber.e("Device is null or not connected.");
        } else {
            if (isGroup) {
                device.setHSIParamsByChannel(channelNo, networkNo, hue, sat, brightness);
                for (String mac : deviceMacSet) {
                    saveDeviceLightParam(mac, hue, sat, brightness);
                    saveDeviceLightControlSetting(mac, modeType, colorCoordinateView.getColorXY()[0], colorCoordinateView.getColorXY()[1], (int) sbBrightness.getSingleProgress());
                }
            } else {
                device.setHSIParamsByMac(deviceMac, hue, sat, brightness);
                saveDeviceLightParam(deviceMac, hue, sat, brightness);
                saveDeviceLightControlSetting(deviceMac, modeType, colorCoordinateView.getColorXY()[0], colorCoordinateView.getColorXY()[1], (int) sbBrightness.getSingleProgress());
            }
        }
    }

    /**
     * Reuses the single loaded DeviceLightParam, rewriting its MAC before each save. In a group
     * loop, one instance is therefore saved once under each member. A null callback means the
     * outcome is not observed.
     */
    private void saveDeviceLightParam(String mac, int hue, int sat, int brightness) {
        // Nothing is stored until restoreDeviceLightControlSettings has loaded the parameters.
        if (deviceLightParam == null) return;
        deviceLightParam.setDeviceMac(mac);
        deviceLightParam.setCurrentMode("HSI");
        deviceLightParam.setHsiParam(new HSIParam(hue, sat, brightness));
        LightParamDaoImpl.saveDeviceLightParam(deviceLightParam, null);
    }

    /**
     * Requires both loaded objects, which restoreDeviceLightControlSettings sets, and does nothing
     * without them. Like saveDeviceLightParam, it reuses one settings instance and rewrites its
     * MAC per save.
     */
    private void saveDeviceLightControlSetting(String mac, String colorSpace, float x, float y, int bright) {
        if (coordinateParam == null) return;
        if (deviceLightControlSettings == null) return;
        coordinateParam.setColorSpace(colorSpace);
        coordinateParam.setBrightness(bright);
        coordinateParam.setX(x);
        coordinateParam.setY(y);
        coordinateParam.setColorSpace(modeType);
        deviceLightControlSettings.setDeviceMac(mac);
        deviceLightControlSettings.setSettingParam(coordinateParam);
        DeviceLightControlSettingsDaoImpl.saveLightDeviceControlSettings(deviceLightControlSettings, null);
    }

    /**
     * Does nothing at all, not even a mask update, when the device is null or disconnected.
     * Otherwise it syncs the masks, switch icon, scroll blocking and "on"/"off" tag, then sends
     * power to each MAC. Unlike colour commands, group power goes per member MAC rather than by
     * channel.
     */
    private void switchPowerSwitch(boolean powerSwitch) {
        if (device == null || !device.isConnected()) {
            Timber.e("Set device power failed.Device is null or not connected.");
        } else {
            if (isGroup) {
                if (powerSwitch) {
                    //开
                    if (vMask != null) {
                        vMask.setVisibility(View.INVISIBLE);
                        vMask1.setVisibility(View.INVISIBLE);
                        vMask2.setVisibility(View.INVISIBLE);
                        ivSwitch.setImageResource(R.mipmap.toggle_on_button);
                        scrollView.setOnTouchListener(null);
                        ivSwitch.setTag("on");
                    }
                } else {
                    //关
                    if (vMask != null) {
                        vMask.setVisibility(View.VISIBLE);
                        vMask1.setVisibility(View.VISIBLE);
                        vMask2.setVisibility(View.VISIBLE);
                        ivSwitch.setImageResource(R.mipmap.toggle_off);
                        scrollView.setOnTouchListener((v, event) -> true);
                        ivSwitch.setTag("off");
                    }
                }
                for (String mac : deviceMacSet) {
                    if (powerSwitch) {
                        device.powerOn(mac);
                    } else {
                        device.powerOff(mac);
                    }
                }
            } else {
                if (powerSwitch) {
                    //开
                    if (vMask != null) {
                        vMask.setVisibility(View.INVISIBLE);
                        vMask1.setVisibility(View.INVISIBLE);
                        vMask2.setVisibility(View.INVISIBLE);
                        ivSwitch.setImageResource(R.mipmap.toggle_on_button);
                        scrollView.setOnTouchListener(null);
                        ivSwitch.setTag("on");
                    }
                    device.powerOn(deviceMac);
                } else {
                    //关
                    if (vMask != null) {
                        vMask.setVisibility(View.VISIBLE);
                        vMask1.setVisibility(View.VISIBLE);
                        vMask2.setVisibility(View.VISIBLE);
                        ivSwitch.setImageResource(R.mipmap.toggle_off);
                        scrollView.setOnTouchListener((v, event) -> true);
                        ivSwitch.setTag("off");
                    }
                    device.powerOff(deviceMac);
                }
            }
        }
    }

    /**
     * One dialog instance, shared by the X and Y labels; setInputIndex picks which field it edits.
     */
    private ColorCoordinateParamsSettingDialog colorXYParamsSettingDialog;

    @OnClick({
            R.id.stvMode1, R.id.stvMode2, R.id.stvMode3, R.id.tvEffectLib, R.id.tvFavourite,
            R.id.tvX, R.id.tvY, R.id.vMask, R.id.vMask1, R.id.vMask2, R.id.ivSwitch
    })
    public void onClick(View view) {
        // The mask views are in the click list but fall through to default, so a tap on a mask is
        // consumed and does nothing.
        Bundle bundle;
        switch (view.getId()) {
            // Flips the UI by the current tag right away, then switchPowerSwitch repeats the
            // change and sends power. With a disconnected device the UI still flips, while
            // switchPowerSwitch only logs.
            case R.id.ivSwitch:
                //开
                if (ivSwitch.getTag().equals("on")) {
                    vMask.setVisibility(View.VISIBLE);
                    vMask1.setVisibility(View.VISIBLE);
                    vMask2.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_off);
                    scrollView.setOnTouchListener((v, event) -> true);
                    ivSwitch.setTag("off");
                    switchPowerSwitch(false);
                } else { //关
                    vMask.setVisibility(View.INVISIBLE);
                    vMask1.setVisibility(View.INVISIBLE);
                    vMask2.setVisibility(View.INVISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button);
                    scrollView.setOnTouchListener(null);
                    ivSwitch.setTag("on");
                    switchPowerSwitch(true);
                }
                break;

            // The mode buttons change only modeType and the diagram's gamut. No command is sent
            // here; the new gamut is saved with the next setHSI.
            case R.id.stvMode1:
                stvMode1.select();
                stvMode2.unSelect();
                stvMode3.unSelect();
                modeType = "A.GAMUT";
                colorCoordinateView.toggleMode(ColorCoordinateView.ColorSpace.A_GAMUT);
                break;

            case R.id.stvMode2:
                stvMode2.select();
                stvMode1.unSelect();
                stvMode3.unSelect();
                modeType = "DCI-P3";
                colorCoordinateView.toggleMode(ColorCoordinateView.ColorSpace.DCP_P3);
                break;

            case R.id.stvMode3:
                stvMode3.select();
                stvMode1.unSelect();
                stvMode2.unSelect();
                modeType = "BT.709";
                colorCoordinateView.toggleMode(ColorCoordinateView.ColorSpace.BT_709);
                break;

            // Opens the preset library for the colour, not white, presets.
            case R.id.tvEffectLib:
                bundle = new Bundle();
                bundle.putBoolean("is_white", false);
                goToActivity(ControlLightPresetActivity.class, "into_light_preset_tag", bundle);
                break;

            case R.id.tvFavourite:
                showFavouriteDialog();
                break;
            case R.id.tvX:
                // Index 1 makes the shared dialog edit X and index 2 makes it edit Y, before it is
                // shown with the keyboard open.
                colorXYParamsSettingDialog.setInputIndex(1);
                new XPopup.Builder(getActivity())
                        .autoOpenSoftInput(true)
                        .asCustom(colorXYParamsSettingDialog)
                        .show();
                break;
            case R.id.tvY:
                colorXYParamsSettingDialog.setInputIndex(2);
                new XPopup.Builder(getActivity())
                        .autoOpenSoftInput(true)
                        .asCustom(colorXYParamsSettingDialog)
                        .show();
                break;

            default:
                break;
        }
    }

    /**
     * Offers a default name built from brightness, hue and saturation, for example
     * "HSI-50%-350°-2%". On confirm, the preset stores the gamut and brightness, plus the axes as
     * the four-decimal label text.
     */
    private void showFavouriteDialog() {
        CommonSingleInputDialog dialog = new CommonSingleInputDialog(getContext());
        dialog.setContent("HSI-" + (int) sbBrightness.getSingleProgress() + "%" + "-" + hue + "°" + "-" + saturation + "%");
        dialog.setTitle(getString(R.string.light_control_favourite_set_name));
        dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String msg) {
                ReqSaveLightPreset param = new ReqSaveLightPreset();
                param.setLightName(msg);
                param.setLightEffect("COLOR_COORDINATE");
                param.setLightType("COLORAMA");
                param.setBrightness((int) sbBrightness.getSingleProgress());
                param.setXtAxis(tvX.getText().toString().trim());
                param.setYtAxis(tvY.getText().toString().trim());
                param.setColorCoordinateType(modeType);
                // Demo mode saves a single-item list locally and shows a toast only when the store
                // reports true. Errors are ignored.
                if (isDemo) {
                    List<ReqSaveLightPreset> list = new ArrayList<>();
                    list.add(param);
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

                        }
                    });
                } else {
                    // Outside demo mode the presenter saves the preset; onSaveLightPresetResult
                    // and its failed variant show the toast.
                    getMPresenter().saveLightPreset(param);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        new XPopup.Builder(getContext()).autoOpenSoftInput(true).asCustom(dialog).show();
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onSelectLightPresetResult(RespLightEffectSelect resultData) {
    }

    @Override
    public void onSelectLightPresetResultFailed(String errorMessage) {

    }

    /**
     * Confirms the favourite was saved.
     */
    @Override
    public void onSaveLightPresetResult(RespSaveLightPreset resultData) {
        showToast(getString(R.string.menu_collect_success));
    }

    @Override
    public void onSaveLightPresetResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, getContext()));
    }

    @Override
    public void onDeleteLightPresetResult(RespDeleteLightPreset resultData) {

    }

    @Override
    public void onDeleteLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onShareLightPresetResult(RespShareLightPreset resultData) {

    }

    @Override
    public void onShareLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onGetLightEffectListResult(RespLightEffectList resultData) {

    }

    @Override
    public void onGetLightEffectListResultFailed(String errorMessage) {

    }

    /**
     * Applies a preset: brightness first, then the gamut, where a null or unknown type leaves the
     * buttons and diagram unchanged. Coordinates are applied only when both axes are present and
     * non-empty.
     */
    @Override
    public void onGetLightEffectDetailResult(RespLightEffectDetail resultData) {
        if (resultData != null) {
            String xAxis = resultData.getXtAxis();
            String yAxis = resultData.getYtAxis();
            String colorCoordinateType = resultData.getColorCoordinateType();
            int brightness = resultData.getBrightness();

            sbBrightness.setProgress(brightness);
            if (colorCoordinateType != null) {
                //模式
                switch (colorCoordinateType) {
                    case "DCI-P3":
                        stvMode1.unSelect();
                        stvMode2.select();
                        stvMode3.unSelect();
                        colorCoordinateView.toggleMode(ColorCoordinateView.ColorSpace.DCP_P3);
                        break;
                    case "BT.709":
                        stvMode1.unSelect();
                        stvMode2.unSelect();
                        stvMode3.select();
                        colorCoordinateView.toggleMode(ColorCoordinateView.ColorSpace.BT_709);
                        break;
                    case "A.GAMUT":
                        stvMode1.select();
                        stvMode2.unSelect();
                        stvMode3.unSelect();
                        colorCoordinateView.toggleMode(ColorCoordinateView.ColorSpace.A_GAMUT);
                        break;
                }
            }
            if (xAxis != null && yAxis != null) {
                if (!"".equals(xAxis) && !"".equals(yAxis)) {
                    // Axes arrive as decimal text like "0.3127", the same format the labels
                    // produce.
                    colorCoordinateView.setColorXY(Float.parseFloat(xAxis), Float.parseFloat(yAxis));
                }
            }
        }
    }

    @Override
    public void onGetLightEffectDetailResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, getContext()));
    }

    @Override
    public void onSaveLightEffectResult(RespSaveLightEffect resultData) {

    }

    @Override
    public void onSaveLightEffectResultFailed(String errorMessage) {

    }

    @Override
    public void onRenameLightEffectResult(RespRenameLightEffect resultData) {

    }

    @Override
    public void onRenameLightEffectResultFailed(String errorMessage) {

    }

    @Override
    public void onGetOSSUploadAuthResult(RespOSSUploadAuth resultData) {

    }

    @Override
    public void onGetOSSUploadAuthResultFailed(String errorMessage) {

    }

    @Override
    public void initImmersionBar() {

    }


    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Both "000403" and "403" trigger the forced logout. Any other code, or null, is ignored. The
     * dialog is posted to the main thread because the callback's thread is not guaranteed.
     */
    @Override
    public void onGetErrorCode(String errorcode) {
        if (errorcode == null) return;
        if (errorcode.equals("000403") || errorcode.equals("403")) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }

    }

    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    /**
     * Keeps a single logout dialog by dismissing any earlier one. On confirm, it clears stored
     * preferences but keeps the agreement flag set. It then resets login and click status, empties
     * ColorDatabase, opens the login screen and finishes the host activity.
     */
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this.getContext(), R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST,
                new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
                    @Override
                    public void onSureClick(int type) {
                        DataPreferences.removeData();
                        App.application.mmkv.putBoolean("is_agree", true);
                        DataPreferences.saveLoginStatus(false);
                        DataPreferences.saveClickStatus(false);
                        ColorDatabase.getInstance(getContext()).deleteAll();
                        goToActivity(LoginActivity.class);
                        localUpdateDateLadingDialogUnit.dismiss();
                        getActivity().finish();
                    }

                });
        localUpdateDateLadingDialogUnit.show();
    }

    /**
     * Visibility is handled in onShow; this override only logs the hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(getTag(),"isVisibleToUser--------isVisibleToUser------->"+isVisibleToUser);

    }
}
