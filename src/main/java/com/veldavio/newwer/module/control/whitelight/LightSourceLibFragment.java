/*
 * Drives the white-light light source library screen. It lists the lamp types whose
 * colour-temperature span fits the current device or group, and lets the user pick one, set
 * brightness, colour temperature and green, switch power, and save the setting as a favourite.
 * initData reads the target from MMKV, which is either one MAC or a group channel, builds the
 * filtered list and wires the sliders. onShow then restores the stored brightness and type from
 * the local database. Outside demo mode, slider changes go through cmdSender to setCCTParams,
 * which sends a CCT command over Bluetooth and writes the values back for each affected MAC; the
 * save methods do nothing until a restore has filled deviceLightParam, deviceLightControlSettings
 * and lightSourceLibParam.
 */
package com.veldavio.newwer.module.control.whitelight;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Range;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.constant.LightControlConst;
import com.veldavio.newwer.db.entity.DeviceLightControlSettings;
import com.veldavio.newwer.db.entity.DeviceLightParam;
import com.veldavio.newwer.db.entity.ReqSaveLightPreset;
import com.veldavio.newwer.db.impl.DBCallback;
import com.veldavio.newwer.db.impl.DemoSaveLightPresetImpl;
import com.veldavio.newwer.db.impl.DeviceLightControlSettingsDaoImpl;
import com.veldavio.newwer.db.impl.LightParamDaoImpl;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.device.bean.CCTParam;
import com.veldavio.newwer.event.LightUseEvent;
import com.veldavio.newwer.module.control.ControlLightPresetActivity;
import com.veldavio.newwer.module.control.bean.LightSourceLibBean;
import com.veldavio.newwer.module.control.bean.LightSourceLibParam;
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
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.DeviceInfo;
import com.veldavio.newwer.utils.DeviceInfoUnit;
import com.veldavio.newwer.utils.DeviceLightControlSettingsUtil;
import com.veldavio.newwer.utils.FrequencyCmdSender;
import com.veldavio.newwer.utils.ShowToastUnit;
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
 * A Fragment acting as the LightContract view. The presenter comes from BaseMvpFragment through
 * getMPresenter, and results come back through the on...Result and on...ResultFailed methods
 * below.
 */
public class LightSourceLibFragment extends BaseMvpFragment<LightContract.LightPresenter>
        implements LightContract.LightView {

    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_light_source_lib;
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Only logs the visibility change; restoring device state is done in onShow.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(getTag(), "isVisibleToUser--------isVisibleToUser------->" + isVisibleToUser);
    }

    /**
     * Each time the page is shown outside demo mode, this re-applies the saved power state and
     * reloads the stored settings. In group mode the first MAC of deviceMacSet is read, since
     * setCCTParams writes the same values to every member.
     */
    @Override
    public void onShow() {
        super.onShow();
        Log.e("LSBF", "isVisibleToUser--------onShow------->");
        if (isDemo){
            return;
        }
        if (isGroup) {
            // The power call changes views, so it is posted to the main looper. switchPowerSwitch
            // still returns early when the device is missing or disconnected.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    switchPowerSwitch(DataPreferences.getGroupSwitch());
                }
            });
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

    /**
     * Runs two nested asynchronous queries for one MAC, first the CCT parameters and then the
     * LIGHT_SOURCE_LIB control settings, and caches the results in the fields the save methods
     * need. A missing row is replaced by a new DeviceLightParam or by the default library
     * settings, so those fields end up non-null once this completes.
     */
    public void restoreDeviceLightControlSettings(String deviceMac) {
        LightParamDaoImpl.queryDeviceLightParam(deviceMac, new DBCallback<DeviceLightParam>() {
            @Override
            public void onResult(DeviceLightParam result) {
                deviceLightParam = result;
                if (deviceLightParam == null) {
                    deviceLightParam = new DeviceLightParam();
                }
                DeviceLightControlSettingsDaoImpl.queryLightDeviceControlSettings(deviceMac, "CCT", "LIGHT_SOURCE_LIB", new DBCallback<DeviceLightControlSettings>() {
                    @Override
                    public void onResult(DeviceLightControlSettings result) {
                        deviceLightControlSettings = result;
                        if (deviceLightControlSettings == null) {
                            deviceLightControlSettings = DeviceLightControlSettingsUtil.getDefaultSourceLibSettings(deviceMac);
                        }
                        lightSourceLibParam = (LightSourceLibParam) deviceLightControlSettings.getSettings();
                        // The stored light type is overwritten here: WHITE_HALOGEN_LAMP on RGB1
                        // hardware, SUNLIGHT_LAMP otherwise. The restored selection is therefore
                        // one of these two.
                        if (isRGB1) {
                            lightSourceLibParam.setLightType("WHITE_HALOGEN_LAMP");
                        } else {
                            lightSourceLibParam.setLightType("SUNLIGHT_LAMP");
                        }
                        lightType = lightSourceLibParam.getLightType();
                        // Finds the list index of that type. If isHaveLib filtered the type out,
                        // pos keeps whatever value it had before.
                        for (int i = 0; i < lightSourceLibBeanList.size(); i++) {
                            LightSourceLibBean bean = lightSourceLibBeanList.get(i);
                            if (bean.getType().equalsIgnoreCase(lightType)) {
                                pos = i;
                                break;
                            }
                        }
                        // View updates are posted through tvColorTemp so they run on the UI
                        // thread, whatever thread the database callback uses.
                        tvColorTemp.post(() -> {
                            seekBarLight.setProgress(lightSourceLibParam.getBrightness());
                            myAdapter.setThisPosition(pos);
                            myAdapter.notifyDataSetChanged();
                            // Scrolling is posted again so it runs after the adapter refresh
                            // above. It leaves the selected entry at the left edge.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                                }
                            });
                            // Map arrays are read as minimum, maximum and default in kelvin. The
                            // first two bound the slider and the third is a starting value.
                            int[] data = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get(lightType);
                            seekBarColorTemp.setRange(data[0], data[1]);
                            if (isRGB1) {
                                int[] data1 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("WHITE_HALOGEN_LAMP");
                                // The param holds colour temperature in hundreds of kelvin. A
                                // default of 5600 is stored as 56 and then set on the slider as 56
                                // * 100 = 5600.
                                lightSourceLibParam.setColorTemperature(data1[2] / 100);
                            } else {
                                int[] data1 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("SUNLIGHT_LAMP");
                                lightSourceLibParam.setColorTemperature(data1[2] / 100);
                            }
                            seekBarColorTemp.setProgress(lightSourceLibParam.getColorTemperature() * 100);
                        });
                        // This runs right after the block above is posted, not inside it, so it
                        // sends the param values as they stand when this callback runs. The
                        // temperature argument is in hundreds of kelvin, the same unit the sliders
                        // send.
                        cmdSender.sendData(lightSourceLibParam.getBrightness(), isRGB1 ? lightSourceLibParam.getColorTemperature() : lightSourceLibParam.getColorTemperature(), lightSourceLibParam.getGm());
                    }
                });
            }
        });
    }

    /**
     * Registering here pairs with unregistering in onDestroy. lightDetail therefore receives
     * events for the whole fragment lifetime, not only while the page is visible.
     */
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

    /**
     * Fetches the details of a chosen preset, but only for LIGHT_SOURCE_LIBRARY presets. Collected
     * ones are fetched with getSquareDetail and the others with getLightEffectDetail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lightDetail(LightUseEvent event) {//event为自定义事件
        if ("LIGHT_SOURCE_LIBRARY".equals(event.getLightEffect())) {
            if (!event.isCollect()) {
                getMPresenter().getLightEffectDetail(event.getLightId());
            } else {
                getMPresenter().getSquareDetail(event.getLightId());
            }
        }
    }


    /**
     * seekBarLight is brightness in percent and seekBarColorTemp is kelvin. seekBarGreen is the
     * green value, shown without the 50 that is added when sending.
     */
    @BindView(R.id.seekBarLight)
    SeekBar seekBarLight;
    @BindView(R.id.tvLight)
    TextView tvLight;
    @BindView(R.id.seekBarColorTemp)
    SeekBar seekBarColorTemp;
    @BindView(R.id.tvColorTemp)
    TextView tvColorTemp;
    @BindView(R.id.seekBarGreen)
    SeekBar seekBarGreen;
    @BindView(R.id.tvGreen)
    TextView tvGreen;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * The adapter is given the same list that isHaveLib fills, and pos indexes into that list.
     */
    private MyAdapter myAdapter;
    private List<LightSourceLibBean> lightSourceLibBeanList;
    @BindView(R.id.rv_Main)
    RecyclerView recyclerView;

    /**
     * pos is the selected index in lightSourceLibBeanList, and lightType is that entry's key in
     * LIGHT_SOURCE_LIB_DATA_MAP; lightType is also the type that gets saved. lightSourceType is
     * only filled when the favourite dialog opens.
     */
    private int pos;
    private String lightType, lightSourceType;

    /**
     * Every command goes through device, the Bluetooth node found by mainNodeMac, including
     * commands addressed to other MACs. device can be null, which setCCTParams and
     * switchPowerSwitch check.
     */
    private LightDevice device;
    private String deviceMac;
    private String mainNodeMac;

    /**
     * channelNo and networkNo address a group in setCCTParams. deviceMacSet holds the member MACs
     * used for power commands and for saving each device's values.
     */
    private int channelNo;
    private int networkNo;
    private boolean isGroup;//是否为群组
    private HashSet<String> deviceMacSet;
    /**
     * isDemo stops Bluetooth sending and saving and stores favourites locally. isRGB1 makes
     * WHITE_HALOGEN_LAMP the default type instead of SUNLIGHT_LAMP.
     */
    private boolean isDemo;
    private boolean isRGB1;

    /**
     * These stay null until restoreDeviceLightControlSettings has run, and the save methods return
     * without storing anything while they are null.
     */
    private DeviceLightParam deviceLightParam;
    private DeviceLightControlSettings deviceLightControlSettings;
    private LightSourceLibParam lightSourceLibParam;//灯光特效参数

    /**
     * Reads the target from MMKV, sets slider defaults, builds the filtered type list and the
     * adapter, then narrows the colour-temperature slider to the hardware range. isHaveLib must
     * run before the adapter is created, because the adapter receives the list it fills.
     */
    @Override
    protected void initData() {
        Timber.e("LightSourceLibFragment initData");
        isGroup = App.application.mmkv.getBoolean("isGroup", false);
        channelNo = App.application.mmkv.getInt("channelNo", 0);
        networkNo = App.application.mmkv.getInt("networkNo", 0);
        deviceMac = App.application.mmkv.getString("deviceMac", "");
        mainNodeMac = App.application.mmkv.getString("main_node_mac", "");
        deviceMacSet = (HashSet<String>) App.application.mmkv.getStringSet("deviceMacList", new HashSet<>());
        // device stays null when BluetoothManager has no device under mainNodeMac.
        device = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false);
        isRGB1 = App.application.mmkv.getBoolean("is_rgb1", false);
        if (isRGB1) {
            lightType = "WHITE_HALOGEN_LAMP";
        } else {
            lightType = "SUNLIGHT_LAMP";
        }
        seekBarLight.setProgress(50);
        // On the first call pos still holds its field default of 0. The slider then starts at the
        // default type's range and value, with a step of 100.
        if (pos == 0) {
            int[] data = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get(isRGB1 ? "WHITE_HALOGEN_LAMP" : "SUNLIGHT_LAMP");
            seekBarColorTemp.setRange(data[0], data[1]);
            seekBarColorTemp.setProgress(data[2]);
            seekBarColorTemp.setStepValue(100);
        }
        seekBarGreen.setProgress(0);
        // The labels are set once here; after that the progress listeners keep them in step with
        // the sliders.
        tvLight.setText((int) seekBarLight.getSingleProgress() + "%");
        tvColorTemp.setText((int) seekBarColorTemp.getSingleProgress() + "K");
        tvGreen.setText(Math.round(seekBarGreen.getSingleProgress()) + "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        lightSourceLibBeanList = new ArrayList<>();
        // In single-device mode with no stored MAC, the list stays empty and the row shows no
        // entries.
        if (isGroup) {
            isHaveLib(DeviceInfoUnit.getGroupRang(channelNo));
        } else {
            if (!"".equals(deviceMac)) {
                DeviceInfo deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac);
                isHaveLib(deviceInfo.getColorTemperatureRange());
            }
        }
        myAdapter = new MyAdapter(lightSourceLibBeanList, getActivity());
        myAdapter.setOnClickListener(new MyAdapter.OnClickListener() {
            // Selecting an entry makes it the current type and moves the slider to that type's
            // range and default. If the type's maximum is above the hardware maximum, all three
            // values are replaced by the hardware range, with its top as the start value. For
            // example, a type spanning 3200 to 6500 on hardware rounding to 2700 to 5600 becomes
            // 2700 to 5600, starting at 5600.
            @Override
            public void itemClick(int position) {
                pos = position;
                lightType = lightSourceLibBeanList.get(pos).getType();
                int[] data = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get(lightType);
                if (isGroup) {
                    Range<Float> change = DeviceInfoUnit.getGroupRang(channelNo);
                    if (data != null) {
                        if (data[1] > floatToInt(change.getUpper())) {
                            data[0] = floatToInt(change.getLower());
                            data[1] = floatToInt(change.getUpper());
                            data[2] = floatToInt(change.getUpper());
                        }
                    }
                } else {
                    if (!"".equals(deviceMac)) {
                        Range<Float> change = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac).getColorTemperatureRange();
                        if (data != null) {
                            if (data[1] > floatToInt(change.getUpper())) {
                                data[0] = floatToInt(change.getLower());
                                data[1] = floatToInt(change.getUpper());
                                data[2] = floatToInt(change.getUpper());
                            }
                        }
                    }
                }
                seekBarColorTemp.setRange(data[0], data[1]);
                seekBarColorTemp.setProgress(data[2]);
                // The adapter is given the new index and fully refreshed so it draws the
                // selection.
                myAdapter.setThisPosition(position);
                myAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(myAdapter);
        // The listeners are attached only after the setProgress calls above, so those initial
        // values are set before this fragment's listeners, which send commands, are in place.
        initListener();

        // The final range comes from the hardware: the group range for the channel, or the model's
        // minimum and maximum. It replaces the range set above for the default type. The green
        // slider is shown only when haveGm or isHaveGM reports support.
        if (isGroup) {
            switchPowerSwitch(DataPreferences.getGroupSwitch());
            Range<Float> rang = DeviceInfoUnit.getGroupRang(channelNo);
            if (rang != null) {
                seekBarColorTemp.setRange(rang.getLower(), rang.getUpper());
            }
            if (DeviceInfoUnit.haveGm(channelNo)) {
                seekBarGreen.setVisibility(View.VISIBLE);
            } else {
                seekBarGreen.setVisibility(View.GONE);
            }
        } else {
            switchPowerSwitch(DataPreferences.getDeviceSwitch());
            if (!"".equals(deviceMac)) {
                DeviceInfo deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac);
                if (deviceInfo != null) {
                    seekBarColorTemp.setRange(deviceInfo.getMinColorTemperature(), deviceInfo.getMaxColorTemperature());
                }
                if (deviceInfo != null && deviceInfo.isHaveGM()) {
                    seekBarGreen.setVisibility(View.VISIBLE);
                } else {
                    seekBarGreen.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Adds each of the ten types in a fixed order, but only when the whole span stored in the map
     * lies inside the given hardware range. With a range of 2700 to 6500, a type spanning 3200 to
     * 5600 is added, while one spanning 2500 to 5600 is left out because 2500 is below 2700. This
     * order decides the indices stored in pos.
     */
    private void isHaveLib(Range<Float> rang) {
        Timber.e("isHaveLib----->" + rang.getLower() + "-----" + rang.getUpper());
        int[] data0 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("SUNLIGHT_LAMP");
        if (data0[0] >= rang.getLower() && rang.getUpper() >= data0[1]) {
            lightSourceLibBeanList.add(new LightSourceLibBean("SUNLIGHT_LAMP", getString(R.string.light_control_light_source_lib_sunlight), R.mipmap.riguang_icon_button, R.mipmap.riguang_icon_button_click));
        }
        int[] data1 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("WHITE_HALOGEN_LAMP");
        if (data1[0] >= rang.getLower() && rang.getUpper() >= data1[1]) {
            lightSourceLibBeanList.add(new LightSourceLibBean("WHITE_HALOGEN_LAMP", getString(R.string.light_control_light_source_lib_white_halogen_lamp), R.mipmap.bailusudeng_icon_button, R.mipmap.bailusudeng_icon_button_click));
        }
        int[] data2 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("XENON_SHORT_LAMP");
        if (data2[0] >= rang.getLower() && rang.getUpper() >= data2[1]) {
            lightSourceLibBeanList.add(new LightSourceLibBean("XENON_SHORT_LAMP", getString(R.string.light_control_light_source_lib_short_arc_xenon_lamp), R.mipmap.duanhuxiandeng_icon_button, R.mipmap.duanhuxiandeng_icon_button_click));
        }
        int[] data3 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("HORIZON_LAMP");
        if (data3[0] >= rang.getLower() && rang.getUpper() >= data3[1]) {
            lightSourceLibBeanList.add(new LightSourceLibBean("HORIZON_LAMP", getString(R.string.light_control_light_source_lib_horizon_daylight), R.mipmap.dpx_icon_button, R.mipmap.dpx_icon_button_click));
        }
        int[] data4 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("WRITE_DAY");
        if (data4[0] >= rang.getLower() && rang.getUpper() >= data4[1]) {
            lightSourceLibBeanList.add(new LightSourceLibBean("WRITE_DAY", getString(R.string.light_control_light_source_lib_white_day_lamp), R.mipmap.baitian_icon_button, R.mipmap.baitian_icon_button_click));
        }
        int[] data5 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("TUNGSTEN_LAMP");
        if (data5[0] >= rang.getLower() && rang.getUpper() >= data5[1]) {
            lightSourceLibBeanList.add(new LightSourceLibBean("TUNGSTEN_LAMP", getString(R.string.light_control_light_source_lib_tungsten_filament_lamp), R.mipmap.wsd_icon_button, R.mipmap.wsd_icon_button_click));
        }
        int[] data6 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("STUDIO_LIGHT_LAMP");
        if (data6[0] >= rang.getLower() && rang.getUpper() >= data6[1]) {
            lightSourceLibBeanList.add(new LightSourceLibBean("STUDIO_LIGHT_LAMP", getString(R.string.light_control_light_source_lib_studio_lamp_bulb), R.mipmap.ysdp_icon_button, R.mipmap.ysdp_icon_button_click));
        }
        int[] data7 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("MODELLING_LAMP");
        if (data7[0] >= rang.getLower() && rang.getUpper() >= data7[1]) {
            lightSourceLibBeanList.add(new LightSourceLibBean("MODELLING_LAMP", getString(R.string.light_control_light_source_lib_modeling_lamp), R.mipmap.zxd_icon_button, R.mipmap.zxd_icon_button_click));
        }
        int[] data8 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("5600_DYSPROSIUM_LAMP");
        if (data8[0] >= rang.getLower() && rang.getUpper() >= data8[1]) {
            lightSourceLibBeanList.add(new LightSourceLibBean("5600_DYSPROSIUM_LAMP", getString(R.string.light_control_light_source_lib_5600_dysprosium_lamp), R.mipmap.dd_icon_button, R.mipmap.dd_icon_button_click));
        }
        int[] data9 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("DYSPROSIUM_DAYLIGHT_LAMP");
        if (data9[0] >= rang.getLower() && rang.getUpper() >= data9[1]) {
            lightSourceLibBeanList.add(new LightSourceLibBean("DYSPROSIUM_DAYLIGHT_LAMP", getString(R.string.light_control_light_source_lib_daylight_dysprosium_lamp), R.mipmap.rgxdd_icon_button, R.mipmap.rgxdd_icon_button_click));
        }
    }

    /**
     * Rounds half away from zero. The value is scaled by ten, 5 is added or subtracted, and the
     * result is cut to int and divided by ten with integer division. So 5600.4 gives 56009 / 10 =
     * 5600, 2.5 gives 30 / 10 = 3, and -2.5 gives -30 / 10 = -3.
     */
    public int floatToInt(float f) {
        if (f > 0) {
            return (int) (f * 10 + 5) / 10;
        } else if (f < 0) {
            return (int) (f * 10 - 5) / 10;
        } else {
            return 0;
        }
    }

    /**
     * Takes brightness, temperature in hundreds of kelvin and gm, in that order, as three
     * Integers, and passes them on to be sent and saved. In demo mode nothing is sent or saved.
     */
    private FrequencyCmdSender cmdSender = new FrequencyCmdSender() {
        @Override
        public void onSendData(Object... params) {
            if (!isDemo) {
                setAndSaveCCTParams((int) params[0], (int) params[1], (int) params[2]);
            }
        }
    };

    /**
     * Each of the three listeners reads all three sliders, not just the value passed to it, so any
     * change resends brightness, temperature and green together. Temperature is sent in hundreds
     * of kelvin, and green is sent with 50 added, so a green progress of 0 goes out as 50.
     */
    private void initListener() {
        seekBarColorTemp.setProgressListener(new SeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(float leftValue, float rightValue, boolean isFromUser) {
                // The label is snapped to the nearest 100 K: 5649 shows as 5600 and 5650 as 5700,
                // which match the sent values of 56 and 57.
                int leftOffset = (int) leftValue;
                if (leftOffset % 100 != 0) {
                    leftOffset = Math.round(leftOffset / 100f) * 100;
                }
                tvColorTemp.setText(leftOffset + "K");
                cmdSender.sendData((int) seekBarLight.getSingleProgress(),
                        Math.round(seekBarColorTemp.getSingleProgress() / 100f), (int) seekBarGreen.getSingleProgress() + 50);
            }
        });
        seekBarLight.setProgressListener(new SeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(float leftValue, float rightValue, boolean isFromUser) {
                tvLight.setText((int) leftValue + "%");
                cmdSender.sendData((int) seekBarLight.getSingleProgress(),
                        Math.round(seekBarColorTemp.getSingleProgress() / 100f), (int) seekBarGreen.getSingleProgress() + 50);
            }
        });
        seekBarGreen.setProgressListener(new SeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(float leftValue, float rightValue, boolean isFromUser) {
                tvGreen.setText(Math.round(leftValue) + "");
                cmdSender.sendData((int) seekBarLight.getSingleProgress(),
                        Math.round(seekBarColorTemp.getSingleProgress() / 100f), (int) seekBarGreen.getSingleProgress() + 50);
            }
        });
    }


    private void setAndSaveCCTParams(int brightness, int temperature, int gm) {
        setCCTParams(brightness, temperature, gm, true);
    }

    /**
     * A group gets one command, addressed by channel and network number, but its values are saved
     * separately for every member MAC. A single device is both addressed and saved by its MAC.
     * Nothing is sent or saved while device is null.
     */
    private void setCCTParams(int brightness, int temperature, int gm, boolean isNeedSave) {
        if (device == null) {
            Timber.e("Device is null, cannot send command.");
            return;
        }
        if (isGroup) {
            device.setCCTParamsByChannel(channelNo, networkNo, brightness, temperature, gm);
            if (isNeedSave) {
                for (String mac : deviceMacSet) {
                    saveDeviceLightParam(mac, brightness, temperature, gm);
                    saveDeviceLightControlSetting(mac, brightness, temperature, gm);
                }
            }
        } else {
            device.setCCTParamsByMac(deviceMac, brightness, temperature, gm);
            if (isNeedSave) {
                saveDeviceLightParam(deviceMac, brightness, temperature, gm);
                saveDeviceLightControlSetting(deviceMac, brightness, temperature, gm);
            }
        }
    }


    /**
     * Reuses the single deviceLightParam object and overwrites its MAC on each call. Before
     * restoreDeviceLightControlSettings has set that object, nothing is stored.
     */
    private void saveDeviceLightParam(String deviceMac, int brightness, int temperature, int gm) {
        if (deviceLightParam == null) {
            return;
        }
        deviceLightParam.setDeviceMac(deviceMac);
        deviceLightParam.setCurrentMode("CCT");
        deviceLightParam.setBrightness(brightness);
        deviceLightParam.setCctParam(new CCTParam(brightness, temperature, gm));
        LightParamDaoImpl.saveDeviceLightParam(deviceLightParam, null);
    }

    /**
     * Writes the values into the shared lightSourceLibParam and saves it under the given MAC. Like
     * saveDeviceLightParam, it reuses one object and changes its MAC on each call. Nothing is
     * stored until a restore has filled both fields.
     */
    private void saveDeviceLightControlSetting(String deviceMac, int brightness, int temperature, int gm) {
        if (lightSourceLibParam == null || deviceLightControlSettings == null) {
            return;
        }
        lightSourceLibParam.setBrightness(brightness);
        if (isRGB1) {
            int[] data1 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("WHITE_HALOGEN_LAMP");
            lightSourceLibParam.setColorTemperature(data1[2]);
            lightSourceLibParam.setLightType("WHITE_HALOGEN_LAMP");
        } else {
            int[] data1 = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get("SUNLIGHT_LAMP");
            lightSourceLibParam.setColorTemperature(data1[2]);
            lightSourceLibParam.setLightType("SUNLIGHT_LAMP");
        }
        lightSourceLibParam.setColorTemperature(temperature);
        // The saved type is the currently selected lightType. The temperature is in the same
        // hundreds-of-kelvin unit the sliders send.
        lightSourceLibParam.setLightType(lightType);
        lightSourceLibParam.setGm(gm);
        deviceLightControlSettings.setDeviceMac(deviceMac);
        deviceLightControlSettings.setSettingParam(lightSourceLibParam);
        DeviceLightControlSettingsDaoImpl.saveLightDeviceControlSettings(deviceLightControlSettings, null);
    }

    @BindView(R.id.tvFavourite)
    TextView tvFavourite;
    @BindView(R.id.tvEffectLib)
    TextView tvEffectLib;
    @BindView(R.id.iv_Switch)
    ImageView ivSwitch;
    @BindView(R.id.vMask)
    View vMask;

    /**
     * The switch keeps its state in its view tag, either on or off, and the icon and mask are
     * flipped here before switchPowerSwitch runs. When the device is null or not connected, the
     * icon still flips here but no power command is sent. vMask is listed so that taps on it are
     * handled and do nothing.
     */
    @OnClick({R.id.tvFavourite, R.id.tvEffectLib, R.id.iv_Switch,
            R.id.vMask})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Switch:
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
                showFavouriteDialog();
                break;
            case R.id.tvEffectLib:
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_white", true);
                goToActivity(ControlLightPresetActivity.class, "into_light_preset_tag", bundle);
                break;
            case R.id.vMask:
                break;
        }
    }

    /**
     * Asks for a name and saves the current slider values as a LIGHT_SOURCE_LIBRARY preset. The
     * suggested name joins the label texts, for example CCT-50%-5600K. The type is captured when
     * the dialog opens and is null if the list is empty, while the sliders are read only on
     * confirm.
     */
    private void showFavouriteDialog() {
        lightSourceType = lightSourceLibBeanList.isEmpty() ? null : lightSourceLibBeanList.get(pos).getType();
        CommonSingleInputDialog dialog = new CommonSingleInputDialog(getContext());
        dialog.setTitle(getString(R.string.light_control_favourite_set_name));
        dialog.setContent("CCT" + "-" + tvLight.getText().toString() + "-" + tvColorTemp.getText().toString());
        dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String content) {
                ReqSaveLightPreset req = new ReqSaveLightPreset();
                req.setLightName(content);
                req.setLightType("WHITE_LIGHT");
                req.setLightEffect("LIGHT_SOURCE_LIBRARY");
                req.setBrightness((int) seekBarLight.getSingleProgress());
                req.setLightSourceType(lightSourceType);
                // Snapped to the nearest 100 the same way as the label, but stored in kelvin as a
                // string. The device command uses hundreds of kelvin instead.
                int round = (int) seekBarColorTemp.getSingleProgress();
                if (round % 100 != 0) {
                    round = Math.round(round / 100f) * 100;
                }
                req.setColorTemperature(round + "");
                // Chromaticity is the raw green progress as a string, such as 0.0, without the 50
                // added for device commands.
                req.setChromaticity(seekBarGreen.getSingleProgress() + "");
                // Demo mode stores the preset locally and shows success only when the store
                // returns true. Otherwise the request goes to the presenter's saveLightPreset.
                if (isDemo) {
                    List<ReqSaveLightPreset> list = new ArrayList<>();
                    list.add(req);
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
                    getMPresenter().saveLightPreset(req);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * Sets the toggle icon, tag and mask, then sends power on or off to every member MAC of a
     * group, or to deviceMac alone. If the device is null or disconnected, it returns before
     * touching the views. The vMask null checks cover calls made while the views are not bound,
     * such as the posted calls from onShow.
     */
    private void switchPowerSwitch(boolean isOpen) {
        if (device == null || !device.isConnected()) {
            Timber.e("Set device power failed.Device is null or not connected.");
            return;
        }
        if (isGroup) {
            if (isOpen) {
                if (vMask != null) {
                    vMask.setVisibility(View.INVISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button);
                    ivSwitch.setTag("on");
                }
            } else {
                if (vMask != null) {
                    vMask.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_off);
                    ivSwitch.setTag("off");
                }
            }
            for (String mac : deviceMacSet) {
                if (isOpen) {
                    device.powerOn(mac);
                } else {
                    device.powerOff(mac);
                }
            }
        } else {
            if (isOpen) {
                if (vMask != null) {
                    vMask.setVisibility(View.INVISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button);
                    ivSwitch.setTag("on");
                }
                device.powerOn(deviceMac);
            } else {
                if (vMask != null) {
                    vMask.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.toggle_off);
                    ivSwitch.setTag("off");
                }
                device.powerOff(deviceMac);
            }
        }
    }

    @Override
    public void onSaveLightPresetResult(RespSaveLightPreset respMenuMainBaseResult) {
        showToast(getString(R.string.menu_collect_success));
    }

    @Override
    public void onSaveLightPresetResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, getContext()));
    }

    /**
     * Applies a fetched preset. It selects the matching list entry, or index 0 when none matches,
     * sets the slider range for the preset's type, then sets brightness, temperature and green.
     */
    @Override
    public void onGetLightEffectDetailResult(RespLightEffectDetail resultData) {
        if (resultData == null) {
            return;
        }
        int brightness = resultData.getBrightness();
        String colorTemperatureStr = resultData.getColorTemperature();
        String ls = resultData.getLightSourceType();
        Log.e(getTag(), "onGetLightEffectDetailResult--->ls" + resultData.getChromaticity());
        pos = 0;
        for (int i = 0; i < lightSourceLibBeanList.size(); i++) {
            LightSourceLibBean bean = lightSourceLibBeanList.get(i);
            if (bean.getType().equalsIgnoreCase(ls)) {
                pos = i;
                break;
            }
        }
        int[] data = LightControlConst.Companion.getLIGHT_SOURCE_LIB_DATA_MAP().get(ls);
        seekBarColorTemp.setRange(data[0], data[1]);
        recyclerView.scrollToPosition(pos);
        if (null != myAdapter) {
            myAdapter.setThisPosition(pos);
            myAdapter.notifyDataSetChanged();
        }
        try {
            seekBarLight.setProgress(brightness);
            // The temperature arrives as a kelvin string, not hundreds. A failed parse, or a null
            // chromaticity, is caught below, and any sliders after the failing call keep their
            // previous values.
            seekBarColorTemp.setProgress(Integer.parseInt(colorTemperatureStr));
            seekBarGreen.setProgress(Float.valueOf(resultData.getChromaticity()));
        } catch (Exception e) {
            Timber.e("onGetLightEffectDetailResult: " + e.getMessage());
        }
    }

    @Override
    public void onGetLightEffectDetailResultFailed(String errorMessage) {
        showToast(errorMessage);
    }

    /**
     * This screen does not react to the delete, rename, share, select, list or effect-save
     * results.
     */
    @Override
    public void onDeleteLightPresetResult(RespDeleteLightPreset resultData) {

    }

    @Override
    public void onDeleteLightPresetResultFailed(String errorMessage) {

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
    public void onSelectLightPresetResult(RespLightEffectSelect resultData) {

    }

    @Override
    public void onSelectLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onGetLightEffectListResult(RespLightEffectList resultData) {

    }

    @Override
    public void onGetLightEffectListResultFailed(String errorMessage) {

    }

    @Override
    public void onSaveLightEffectResult(RespSaveLightEffect respMenuMainBaseResult) {

    }

    @Override
    public void onSaveLightEffectResultFailed(String errorMessage) {

    }

    /**
     * Nothing is requested on load; state comes from MMKV and the local database.
     */
    @Override
    protected void requestData() {
    }

    /**
     * Upload authorisation results are not used on this screen.
     */
    @Override
    public void onGetOSSUploadAuthResult(RespOSSUploadAuth resultData) {
        //鉴权
    }

    @Override
    public void onGetOSSUploadAuthResultFailed(String errorMessage) {

    }

    /**
     * Both 000403 and 403 end the session. The dialog is posted to the main looper so it is shown
     * on the UI thread whatever thread reports the code.
     */
    @Override
    public void onGetErrorCode(String code) {
        if (code != null && (code.equals("000403") || code.equals("403"))) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    /**
     * Holds the single logout dialog; showLoginOut dismisses any earlier one before creating a new
     * one.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(getContext(), R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {

            // Confirming clears stored user data and the local colour database, then sets is_agree
            // back to true. It marks the user as logged out, opens LoginActivity and finishes the
            // host activity.
            @Override
            public void onSureClick(int dialogType) {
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
}
