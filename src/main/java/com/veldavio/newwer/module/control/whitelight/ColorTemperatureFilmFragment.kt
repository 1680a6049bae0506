/*
 * Drives a white-light control screen where the user picks a lamp type (tungsten or dysprosium)
 * and a level from a wheel, plus a brightness slider, and turns them into CCT commands for one
 * light or a group. Each choice updates colorTempValue and lightLevel and goes to cmdSender, whose
 * onSendData hook sends to the LightDevice found for the main node and writes the values to the
 * local light-param and control-settings stores. onShow reloads the stored film settings for the
 * device, or for the first member of a group, and replays them to the wheel, slider and device.
 * Presets go both ways: the favourite dialog saves the current state through the presenter or the
 * demo store, and a LightUseEvent requests a detail whose result is applied back to the controls.
 * In demo mode no device is looked up, so no commands go out.
 */
package com.veldavio.newwer.module.control.whitelight

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.lxj.xpopup.XPopup
import com.veldavio.base.extension.ViewUtil
import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.veldavio.newwer.R
import com.veldavio.newwer.app.App
import com.veldavio.newwer.app.AppConstant
import com.veldavio.newwer.constant.LightControlConst
import com.veldavio.newwer.db.entity.DeviceLightControlSettings
import com.veldavio.newwer.db.entity.DeviceLightParam
import com.veldavio.newwer.db.entity.ReqSaveLightPreset
import com.veldavio.newwer.db.impl.DBCallback
import com.veldavio.newwer.db.impl.DemoSaveLightPresetImpl
import com.veldavio.newwer.db.impl.DeviceLightControlSettingsDaoImpl
import com.veldavio.newwer.db.impl.LightParamDaoImpl
import com.veldavio.newwer.db.inter.IDBCallback
import com.veldavio.newwer.device.LightDevice
import com.veldavio.newwer.device.bean.CCTParam
import com.veldavio.newwer.event.FinishEvent
import com.veldavio.newwer.event.LightUseEvent
import com.veldavio.newwer.module.control.ControlLightPresetActivity
import com.veldavio.newwer.module.control.bean.ColorTempFilmDataBean
import com.veldavio.newwer.module.control.bean.ColorTemperatureFilmParam
import com.veldavio.newwer.module.control.bean.color.ColorDatabase
import com.veldavio.newwer.module.control.bean.resp.RespDeleteLightPreset
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectList
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectSelect
import com.veldavio.newwer.module.control.bean.resp.RespRenameLightEffect
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightEffect
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightPreset
import com.veldavio.newwer.module.control.bean.resp.RespShareLightPreset
import com.veldavio.newwer.module.control.contract.LightContract
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth
import com.veldavio.newwer.module.user.view.LoginActivity
import com.veldavio.newwer.utils.DataPreferences
import com.veldavio.newwer.utils.DeviceLightControlSettingsUtil
import com.veldavio.newwer.utils.FrequencyCmdSender
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit
import com.veldavio.newwer.widget.SeekBar
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_color_temperature_film.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.ArrayList
import java.util.HashSet

/**
 * Implements LightView, so the presenter reports back through the on...Result callbacks below;
 * only preset saving, light-effect detail and error codes are handled, the rest are empty.
 */
class ColorTemperatureFilmFragment : BaseMvpFragment<LightContract.LightPresenter>(),
    LightContract.LightView {

    /**
     * Film settings for the current device; in this class it is filled only by
     * restoreDeviceLightControlSettings and changed in place by saveDeviceLightControlSetting
     * before each save.
     */
    var colorTemperatureFilmParam: ColorTemperatureFilmParam? = null

    /**
     * Settings record that wraps colorTemperatureFilmParam; the same object is pointed at each MAC
     * before every save.
     */
    var deviceLightControlSettings: DeviceLightControlSettings? = null

    /**
     * Stored light parameters for the device; stays null until the restore query returns, and
     * while it is null saveDeviceLightParam writes nothing.
     */
    private var deviceLightParam: DeviceLightParam? = null

    /**
     * MAC addresses of the group members, read from mmkv in initData; used for per-device power
     * commands and saves when isGroup is set.
     */
    private var deviceMacSet: HashSet<String> = hashSetOf()

    /**
     * Demo-scene flag from mmkv; when set no LightDevice is looked up, onShow skips the restore,
     * cmdSender drops commands and favourites go to the demo store.
     */
    private var isDemo = false

    /**
     * Bluetooth device for the main node; single-light and group commands both go through it,
     * addressed by MAC or by channel and network number.
     */
    private var device: LightDevice? = null

    /**
     * isGroup, networkNo and channelNo select group addressing: commands go by channel and network
     * number instead of by MAC.
     */
    private var isGroup = false
    private var networkNo = 0
    private var channelNo = 0

    /**
     * Index of the selected entry in filmDataBean, kept in step with the wheel and used to read
     * the current level when saving a favourite.
     */
    var pos=0
    /**
     * Names shown by the wheel, rebuilt from filmDataBean in the same order, so one wheel position
     * indexes both lists.
     */
    private val strList = mutableListOf<String>()
    private val filmDataBean = mutableListOf<ColorTempFilmDataBean>()

    /**
     * deviceMac addresses a single light; mainNodeMac is only used to find the Bluetooth device
     * that carries every command.
     */
    private var deviceMac = ""
    private var mainNodeMac = ""

    /**
     * Current lamp type and level as they are persisted and sent with presets; lightType is the
     * string form of isTungstenLamp, and lightLevel holds a level key such as ONE or HALF.
     */
    var isTungstenLamp = true
    var lightLevel = "ONE"
    private var lightType = "TUNGSTEN_LAMP"
    /**
     * Outgoing command path: every control calls sendData with brightness, colour temperature and
     * a fixed 100, and this hook forwards them to setAndSaveCCTParams unless in demo mode. The
     * casts depend on that argument order.
     */
    val cmdSender = object : FrequencyCmdSender() {
        override fun onSendData(vararg params: Any) {
            if (!isDemo) {
                //发送设置命令
                setAndSaveCCTParams(
                    params[0] as Int,
                    params[1] as Int,
                    params[2] as Int
                )
            }
        }
    }
    /**
     * Colour temperature in hundreds of kelvin, as the favourite text shows: the starting 32 means
     * 3200K, the first tungsten entry, which initData selects.
     */
    var colorTempValue = 32
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets lightDetail receive LightUseEvent; it is paired with the unregister in
        // onDestroy so the bus does not keep a reference to a destroyed fragment.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Acts only on events for the COLOR_TEMPERATURE_PIECE effect; isCollect chooses
     * getSquareDetail, otherwise getLightEffectDetail is requested. ThreadMode.MAIN delivers it on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lightDetail(event: LightUseEvent) {
        if ("COLOR_TEMPERATURE_PIECE" == event.lightEffect) {
            if (event.isCollect) {
                mPresenter.getSquareDetail(event.lightId)
            } else {
                mPresenter.getLightEffectDetail(event.lightId)
            }
        }
    }

    override fun requestData() {
    }


    /**
     * Reads the connection context from mmkv, builds the wheel from the tungsten list, wires every
     * control and finally applies the stored power state. Missing mmkv keys fall back to false, 0,
     * empty strings and an empty set.
     */
    override fun initData() {
        isGroup =
            App.application.mmkv.getBoolean("isGroup", false)
        networkNo =
            App.application.mmkv.getInt("networkNo", 0)
        channelNo =
            App.application.mmkv.getInt("channelNo", 0)
        deviceMac =
            App.application.mmkv.getString("deviceMac", "")!!

        mainNodeMac =
            App.application.mmkv.getString("main_node_mac", "")!!

        // The cast expects mmkv to return a HashSet; any other Set implementation would throw
        // ClassCastException here.
        deviceMacSet =
            App.application.mmkv.getStringSet("deviceMacList", hashSetOf()) as HashSet<String>

        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false)
        // The device is only looked up outside demo mode and only kept when found; otherwise
        // device stays null and every later command returns early.
        if (!isDemo) {
            val blDevice = BluetoothManager.getInstance().getDevice(mainNodeMac)
            if (blDevice != null) {
                this.device = blDevice as LightDevice
            }
        }
        // The wheel starts on entry 0 of the tungsten list (NONE, 32), matching the initial
        // colorTempValue and isTungstenLamp.
        initLampData(isTungstenLamp)
        main_wheel_center.data = strList
        main_wheel_center.setSelectedItemPosition(0, false)

        // The label is set by hand here because the progress listener is only attached further
        // down.
        sbBrightness.setProgress(50f, false)
        tvBrightness1.text = sbBrightness.singleProgress.toInt().toString() + "%"

        // Switching to tungsten rebuilds both lists, resets the wheel to entry 0 and sends that
        // entry's colour temperature with the current brightness; for tungsten that is 32, so
        // 3200K.
        tvTungstenLamp.setOnClickListener {
            isTungstenLamp = true
            lightType = "TUNGSTEN_LAMP"
            tvDysprosiumLamp.unSelect()
            tvTungstenLamp.select()
            tvLampType.text = getString(R.string.light_control_lamp_type_1)
            initLampData(isTungstenLamp)
            main_wheel_center.data = strList
            pos=0
            main_wheel_center.setSelectedItemPosition(pos, false)
            // This lightLevel is overwritten a few lines down by the filmDataBean entry, which is
            // the value that is kept.
            val colorTemperature = LightControlConst.COLOR_TEMPER_FILM_LIGHT_TUNGSTEN_LEVELS[pos]
            lightLevel = colorTemperature.level
            val cctData = filmDataBean.get(pos)
            val colorTemp = cctData.colorTemp
            val level = cctData.level
            lightLevel = level
            colorTempValue = colorTemp
            //设置色温，获取到范围内的色温
            cmdSender.sendData(sbBrightness.singleProgress.toInt(), colorTempValue, 100)
        }

        // Same reset for dysprosium; its entry 0 is NONE with 65, so 6500K is sent. Neither lamp
        // button applies the isRGB1 range check that the wheel listener uses.
        tvDysprosiumLamp.setOnClickListener {
            isTungstenLamp = false
            lightType = "DYSPROSIUM_LAMP"
            tvDysprosiumLamp.select()
            tvTungstenLamp.unSelect()
            tvLampType.text = getString(R.string.light_control_lamp_type_2)
            initLampData(isTungstenLamp)
            main_wheel_center.data = strList
            pos=0
            main_wheel_center.setSelectedItemPosition(pos, false)
            // As in the tungsten handler, the level read here is replaced by the filmDataBean
            // entry below.
            val colorTemperature = LightControlConst.COLOR_TEMPER_FILM_LIGHT_TUNGSTEN_LEVELS[pos]
            lightLevel = colorTemperature.level
            val cctData = filmDataBean.get(pos)
            val colorTemp = cctData.colorTemp
            val level = cctData.level
            lightLevel = level
            colorTempValue = colorTemp
            //设置色温，获取到范围内的色温
            cmdSender.sendData(sbBrightness.singleProgress.toInt(), colorTempValue, 100)
        }

        // Each wheel move stores the position and takes colour temperature and level from
        // filmDataBean, whose order matches strList.
        main_wheel_center.setOnItemSelectedListener { picker, _, position ->
            Timber.e(
                "picker.currentItemPosition:" + picker.currentItemPosition
                    .toString() + ", picker.selectedItemPosition:"
                        + picker.selectedItemPosition + ",position:" + position
            )
            pos=position
            val colorTemperature = filmDataBean.get(position)
            val colorTemp = colorTemperature.colorTemp
            val level = colorTemperature.level
            lightLevel = level
            colorTempValue = colorTemp
            // With isRGB1 only 32..56 is sent; outside that range the error text shows and nothing
            // goes out, although colorTempValue and lightLevel have already changed. Example:
            // tungsten ONE is 57 and is blocked, while HALF at 43 is sent.
            if (LightControlConst.isRGB1) {
                if (colorTemp in 32..56) {
                    ViewUtil.setGone(tvErrorMessage)
                    //设置色温，获取到范围内的色温
                    cmdSender.sendData(sbBrightness.singleProgress.toInt(), colorTemp, 100)
                } else {
                    ViewUtil.setVisible(tvErrorMessage)
                }
            } else {
                //设置色温，获取到范围内的色温
                cmdSender.sendData(sbBrightness.singleProgress.toInt(), colorTemp, 100)
            }
        }

        sbBrightness.setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(
                leftProgress: Float,
                rightProgress: Float,
                isFromUser: Boolean
            ) {
                tvBrightness1.text = "${leftProgress.toInt()}%"
                // Changes reported with isFromUser false only update the label and send nothing.
                if (isFromUser) {
                    //发送设置命令
                    cmdSender.sendData(sbBrightness.singleProgress.toInt(), colorTempValue, 100)
                }
            }
        })
        ivSwitchFilm.setOnClickListener {
            // The tag records the toggle state, so a null tag would throw on equals. The views
            // change here even when no device is connected, because switchPowerSwitch then returns
            // before sending or touching them.
            if (ivSwitchFilm.tag.equals("on")) {
                ViewUtil.setVisible(vMaskFilm)
                ivSwitchFilm.setImageResource(R.mipmap.toggle_off)
                ivSwitchFilm.tag = "off"
                switchPowerSwitch(false)
            } else {
                ViewUtil.setInvisible(vMaskFilm)
                ivSwitchFilm.setImageResource(R.mipmap.toggle_on_button)
                ivSwitchFilm.tag = "on"
                switchPowerSwitch(true)
            }
        }
        // Swallow clicks so the controls under the mask stay inactive
        vMaskFilm.setOnClickListener {

        }
        tvFavourite.setOnClickListener {
            showFavouriteDialog()
        }
        // Opens the preset library with the is_white flag under the into_light_preset_tag key.
        tvEffectLib.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("is_white", true)
            goToActivity(
                ControlLightPresetActivity::class.java,
                "into_light_preset_tag",
                bundle
            )
        }
        // Groups read the group switch state here, single devices the device switch state.
        // onShow reads the group state for groups.
        if (isGroup) {
            switchPowerSwitch(DataPreferences.getGroupSwitch())
        } else {
            switchPowerSwitch(DataPreferences.getDeviceSwitch())
        }
    }

    /**
     * Every time the page shows, the stored film settings are reloaded and re-sent, so the light
     * matches the controls. The power state is posted to the main looper and runs after this
     * callback returns.
     */
    override fun onShow() {
        super.onShow()
        Log.e(
            "ctff",
            "isVisibleToUser--------onShow------->"
        )
        Timber.e("onShow")
        // Demo mode has no device, so there is nothing to restore or send.
        if (isDemo) {
            return
        }

        if (isGroup) {
            Handler(Looper.getMainLooper()).post {
                switchPowerSwitch(DataPreferences.getGroupSwitch())
            }
            // A group restores from whichever MAC the set's iterator yields first; next() throws
            // NoSuchElementException when the set is empty.
            restoreDeviceLightControlSettings(deviceMacSet.iterator().next())
            return
        } else {
            Handler(Looper.getMainLooper()).post {
                switchPowerSwitch(DataPreferences.getDeviceSwitch())
            }
        }
        // A single light restores its own settings by deviceMac.
        restoreDeviceLightControlSettings(deviceMac)
    }

    /**
     * Built lazily because getString needs the fragment's context, which a plain initializer run
     * at construction would not have. Each entry pairs a display string, a level key and a colour
     * temperature in hundreds of kelvin.
     */
    private val COLOR_TEMPER_FILM_LIGHT_DYSPROSIUM_LEVELS: ArrayList<ColorTempFilmDataBean> by lazy {
        arrayListOf(
            ColorTempFilmDataBean(getString(R.string.light_control_color_temper_dysprosium_light_level_0),"NONE",65),
            ColorTempFilmDataBean(getString(R.string.light_control_color_temper_dysprosium_light_level_1),"ONE",32),
            ColorTempFilmDataBean(getString(R.string.light_control_color_temper_dysprosium_light_level_2),"THREE_QUARTER",36),
            ColorTempFilmDataBean(getString(R.string.light_control_color_temper_dysprosium_light_level_3),"HALF",38),
            ColorTempFilmDataBean(getString(R.string.light_control_color_temper_dysprosium_light_level_4),"QUARTER",46),
            ColorTempFilmDataBean(getString(R.string.light_control_color_temper_dysprosium_light_level_5),"EIGHTH",55),
        )
    }

    /**
     * Both lists hold the same six level keys in the same order, so getPositionByLevel gives the
     * same index for a key whichever list is loaded.
     */
    internal val COLOR_TEMPER_FILM_LIGHT_TUNGSTEN_LEVELS: ArrayList<ColorTempFilmDataBean> by lazy {
        arrayListOf(
            ColorTempFilmDataBean(getString(R.string.light_control_color_temper_tungsten_light_level_0),"NONE",32),
            ColorTempFilmDataBean(getString(R.string.light_control_color_temper_tungsten_light_level_1),"ONE",57),
            ColorTempFilmDataBean(getString(R.string.light_control_color_temper_tungsten_light_level_2),"THREE_QUARTER",49),
            ColorTempFilmDataBean(getString(R.string.light_control_color_temper_tungsten_light_level_3),"HALF",43),
            ColorTempFilmDataBean(getString(R.string.light_control_color_temper_tungsten_light_level_4),"QUARTER",36),
            ColorTempFilmDataBean(getString(R.string.light_control_color_temper_tungsten_light_level_5),"EIGHTH",34),
        )
    }

    /**
     * Copies the chosen list into filmDataBean and its names into strList; the wheel only shows
     * the new names once a caller assigns main_wheel_center.data again.
     */
    fun initLampData(isTungstenLamp: Boolean) {
        val newFilmDataBean = if (isTungstenLamp) {
            COLOR_TEMPER_FILM_LIGHT_TUNGSTEN_LEVELS
        } else {
            COLOR_TEMPER_FILM_LIGHT_DYSPROSIUM_LEVELS
        }
        filmDataBean.clear()
        filmDataBean.addAll(newFilmDataBean)
        strList.clear()
        for (i in filmDataBean.indices) {
            strList.add(filmDataBean[i].name)
        }
    }

    /**
     * Two chained database reads, the device's light params and then its CCT film settings, with
     * the UI update waiting for both. Missing records are replaced by a blank DeviceLightParam and
     * the default film settings from DeviceLightControlSettingsUtil, so later saves have objects
     * to write.
     */
    private fun restoreDeviceLightControlSettings(deviceMac: String) {
        LightParamDaoImpl.queryDeviceLightParam(
            deviceMac, object : DBCallback<DeviceLightParam>() {
                override fun onResult(result: DeviceLightParam?) {
                    deviceLightParam = result
                    if (deviceLightParam == null) {
                        deviceLightParam = DeviceLightParam()
                    }
                    DeviceLightControlSettingsDaoImpl.queryLightDeviceControlSettings(
                        deviceMac,
                        "CCT",
                        "COLOR_TEMPER_FILM",
                        object : DBCallback<DeviceLightControlSettings>() {
                            override fun onResult(result: DeviceLightControlSettings?) {
                                deviceLightControlSettings = result
                                if (deviceLightControlSettings == null) {
                                    deviceLightControlSettings =
                                        DeviceLightControlSettingsUtil.getColorTemperFilmSettings(
                                            deviceMac
                                        )
                                }
                                colorTemperatureFilmParam =
                                    deviceLightControlSettings!!.getSettings() as ColorTemperatureFilmParam

                                // Holder filled in whichever lamp branch runs and read after it.
                                val cctData = Ref.ObjectRef<ColorTempFilmDataBean>()

                                // Views are only touched inside runOnUiThread; if the fragment is
                                // detached, activity is null and nothing is applied or sent.
                                activity?.runOnUiThread {
                                    sbBrightness.setProgress(colorTemperatureFilmParam?.brightness!!, false)
                                    tvBrightness1.text = "${colorTemperatureFilmParam?.brightness}%"
                                    // pos is looked up in the list loaded before initLampData
                                    // runs; since both lists share one level order the index still
                                    // fits. Example: stored level HALF gives 3, so tungsten yields
                                    // 43, which is 4300K.
                                    pos = getPositionByLevel(colorTemperatureFilmParam!!.lightLevel)
                                    if (colorTemperatureFilmParam?.lightType!!.contentEquals("TUNGSTEN_LAMP")) {
                                        isTungstenLamp=true
                                        lightType = "TUNGSTEN_LAMP"
                                        initLampData(isTungstenLamp)
                                        tvTungstenLamp.select()
                                        tvDysprosiumLamp.unSelect()
                                        cctData.element = COLOR_TEMPER_FILM_LIGHT_TUNGSTEN_LEVELS[pos]
                                    } else {
                                        isTungstenLamp=false
                                        lightType = "DYSPROSIUM_LAMP"
                                        initLampData(isTungstenLamp)
                                        tvDysprosiumLamp.select()
                                        tvTungstenLamp.unSelect()
                                        // The dysprosium branch takes its entry from
                                        // LightControlConst's list, not from this class's lazy
                                        // list.
                                        cctData.element = LightControlConst.COLOR_TEMPER_FILM_LIGHT_DYSPROSIUM_LEVELS[pos]
                                    }
                                    lightLevel=colorTemperatureFilmParam!!.lightLevel

                                    colorTempValue = cctData.element!!.colorTemp
                                    // The stored brightness and the entry's colour temperature
                                    // then go out through cmdSender like any user change.
                                    main_wheel_center.setSelectedItemPosition(pos)
                                    cmdSender.sendData(
                                        colorTemperatureFilmParam!!.brightness,
                                        cctData.element!!.colorTemp,
                                        100
                                    )
                                }
                            }
                        }
                    )

                }
            }
        )
    }

    /**
     * Every send path comes through here and saves. Callers always pass 100, which becomes gm 50
     * after the subtraction.
     */
    private fun setAndSaveCCTParams(brightness: Int, colorTemperature: Int, gm: Int) {
        setCCTParams(brightness, colorTemperature, gm - 50, true);
    }

    /**
     * Nothing is sent or saved while the device is missing or disconnected. A group gets one
     * command by channel and network number and then a save per member MAC; a single light is
     * addressed by deviceMac. With isNeedSave false the command is sent but not stored.
     */
    private fun setCCTParams(brightness: Int, colorTemperature: Int, gm: Int, isNeedSave: Boolean) {
        if (this.device == null || !this.device!!.isConnected()) {
            Timber.e("Device is null, cannot send command.")
            return
        }
        if (this.isGroup) {
            device!!.setCCTParamsByChannel(this.channelNo, this.networkNo, brightness, colorTemperature, gm)
            if (isNeedSave) {
                for (s in deviceMacSet) {
                    saveDeviceLightParam(s, brightness, colorTemperature, gm)
                    saveDeviceLightControlSetting(s, brightness)
                }
            }
        } else {
            device!!.setCCTParamsByMac(this.deviceMac, brightness, colorTemperature, gm)
            if (isNeedSave) {
                saveDeviceLightParam(this.deviceMac, brightness, colorTemperature, gm)
                saveDeviceLightControlSetting(this.deviceMac, brightness)
            }
        }
    }

    /**
     * Reuses the one loaded deviceLightParam and rewrites its MAC before each save, so in the
     * group loop every member gets a record with the same values.
     */
    private fun saveDeviceLightParam(
        deviceMac: String,
        brightness: Int,
        colorTemperature: Int,
        gm: Int
    ) {
        if (deviceLightParam == null) return
        deviceLightParam!!.setDeviceMac(deviceMac)
        deviceLightParam!!.setCurrentMode("CCT")
        deviceLightParam!!.setBrightness(brightness)
        deviceLightParam!!.setCctParam(CCTParam(brightness, colorTemperature, gm))
        LightParamDaoImpl.saveDeviceLightParam(deviceLightParam, null)
    }

    /**
     * Writes the current brightness, lightType and lightLevel into the shared film param and saves
     * it under the given MAC. Both objects come from the restore, so nothing is stored until it
     * has completed.
     */
    private fun saveDeviceLightControlSetting(deviceMac: String, brightness: Int) {
        if (colorTemperatureFilmParam != null && deviceLightControlSettings != null) {
            colorTemperatureFilmParam!!.brightness = brightness

            colorTemperatureFilmParam!!.lightType = lightType
            colorTemperatureFilmParam!!.lightLevel = lightLevel

            deviceLightControlSettings!!.setDeviceMac(deviceMac)
            deviceLightControlSettings!!.setSettingParam(colorTemperatureFilmParam)
            DeviceLightControlSettingsDaoImpl.saveLightDeviceControlSettings(
                deviceLightControlSettings, null
            )
        }
    }

    /**
     * Reads the level of the wheel's current entry, then asks for a name. Example: 50% brightness
     * on tungsten HALF shows CCT-50.0%-4300K, because singleProgress is a Float and colorTempValue
     * 43 is multiplied by 100.
     */
    private fun showFavouriteDialog() {
        var cctData = filmDataBean.get(pos)
        lightLevel = cctData.level
        val dialog = CommonSingleInputDialog(requireContext())
        dialog.setTitle(getString(R.string.light_control_favourite_set_name))
        dialog.setContent(
            "CCT-" + sbBrightness.singleProgress + "%-" + colorTempValue * 100 + "K"
        )
        dialog.setOnClickListener(object : CommonSingleInputDialog.OnClickListener {
            override fun onConfirm(content: String) {
                val save = ReqSaveLightPreset()
                save.lightName = content
                save.lightEffect = "COLOR_TEMPERATURE_PIECE"
                save.lightType = "WHITE_LIGHT"
                save.brightness = sbBrightness.singleProgress.toInt()
                save.colorTemperature = (colorTempValue * 100).toString()
                // The level goes into ctb for tungsten and into cto for dysprosium;
                // onGetLightEffectDetailResult reads these fields to pick the lamp type when a
                // preset is loaded.
                if (isTungstenLamp) {
                    save.ctb = lightLevel
                } else {
                    save.cto = lightLevel
                }
                // Demo saves go to the local demo store and show a toast only on success;
                // otherwise the presenter sends the preset and onSaveLightPresetResult shows the
                // toast.
                if (isDemo) {
                    val list =  mutableListOf<ReqSaveLightPreset>()
                    list.add(save)
                    DemoSaveLightPresetImpl.saveDemoPreset(list, object :
                        IDBCallback<Boolean> {
                        override fun onResult(result: Boolean?) {
                            if (result!!) {
                                showToast(getString(R.string.menu_collect_success))
                            }
                        }

                        override fun onError(throwable: Throwable) {}

                        override fun onSubscribe(d: Disposable) {
                        }
                    })
                    return
                } else {
                    mPresenter.saveLightPreset(save)
                }
            }

            override fun onCancel() {

            }
        })
        XPopup.Builder(context).autoOpenSoftInput(true).asCustom(dialog).show()
    }

    /**
     * Sets the mask, icon and tag for the new state and sends power on or off; a group powers each
     * member MAC one by one, a single light only deviceMac. Without a connected device it returns
     * before touching the views.
     */
    private fun switchPowerSwitch(isOn: Boolean) {
        if (this.device == null || !this.device!!.isConnected()) {
            Timber.e("Set device power failed.Device is null or not connected.")
            return
        }
        if (isGroup) {
            if (isOn) {
                // Synthetic view references are null when the fragment has no view, which can
                // happen for calls posted from onShow.
                if (vMaskFilm != null) {
                    ViewUtil.setInvisible(vMaskFilm)
                    ivSwitchFilm.setImageResource(R.mipmap.toggle_on_button)
                    ivSwitchFilm.tag = "on"
                }
            } else {
                if (vMaskFilm != null) {
                    ViewUtil.setVisible(vMaskFilm)
                    ivSwitchFilm.setImageResource(R.mipmap.toggle_off)
                    ivSwitchFilm.tag = "off"
                }
            }
            for (s in deviceMacSet) {
                if (isOn) {
                    device!!.powerOn(s)
                } else {
                    device!!.powerOff(s)
                }
            }
            return
        } else {
            if (isOn) {
                if (vMaskFilm != null) {
                    ViewUtil.setInvisible(vMaskFilm)
                    ivSwitchFilm.setImageResource(R.mipmap.toggle_on_button)
                    ivSwitchFilm.tag = "on"
                }
                device!!.powerOn(deviceMac)
            } else {
                if (vMaskFilm != null) {
                    ViewUtil.setVisible(vMaskFilm)
                    ivSwitchFilm.setImageResource(R.mipmap.toggle_off)
                    ivSwitchFilm.tag = "off"
                }
                device!!.powerOff(deviceMac)
            }
        }
    }

    /**
     * Confirms a server-side favourite save started from showFavouriteDialog.
     */
    override fun onSaveLightPresetResult(respMenuMainBaseResult: RespSaveLightPreset) {
        showToast(getString(R.string.menu_collect_success))
    }

    override fun onSaveLightPresetResultFailed(errorMessage: String?) {
        if (errorMessage != null) {
            showToast(errorMessage)
        }
    }

    /**
     * This and the other empty LightView callbacks below are not used by this screen.
     */
    override fun onSaveLightEffectResult(respMenuMainBaseResult: RespSaveLightEffect) {

    }

    override fun onSaveLightEffectResultFailed(errorMessage: String?) {

    }

    override fun onDeleteLightPresetResult(resultData: RespDeleteLightPreset) {

    }

    override fun onDeleteLightPresetResultFailed(errorMessage: String?) {

    }

    override fun onGetLightEffectListResult(resultData: RespLightEffectList) {

    }

    override fun onGetLightEffectListResultFailed(errorMessage: String?) {

    }

    override fun onGetOSSUploadAuthResult(resultData: RespOSSUploadAuth) {

    }

    override fun onGetOSSUploadAuthResultFailed(errorMessage: String?) {

    }

    override fun onRenameLightEffectResult(resultData: RespRenameLightEffect) {

    }

    override fun onRenameLightEffectResultFailed(errorMessage: String?) {

    }

    /**
     * Applies a loaded preset: ctb selects tungsten, cto dysprosium, and the level picks the wheel
     * entry and colour temperature. If both fields are set, the cto block runs last and wins.
     * Nothing here calls cmdSender directly.
     */
    override fun onGetLightEffectDetailResult(resultData: RespLightEffectDetail?) {
        if (resultData != null) {
            if (resultData.ctb!=null) {
                lightType = "TUNGSTEN_LAMP"
                tvTungstenLamp.select()
                tvDysprosiumLamp.unSelect()
                isTungstenLamp=true
                initLampData(true)
                lightLevel=resultData.ctb
                pos = getPositionByLevel(resultData.ctb)
                colorTempValue = filmDataBean[pos].colorTemp
                main_wheel_center.setSelectedItemPosition(pos)
            }
            if (resultData.cto!=null) {
                isTungstenLamp=false
                lightType = "DYSPROSIUM_LAMP"
                tvDysprosiumLamp.select()
                tvTungstenLamp.unSelect()
                initLampData(isTungstenLamp)
                lightLevel=resultData.cto
                pos = getPositionByLevel(resultData.cto)
                colorTempValue = filmDataBean[pos].colorTemp
                main_wheel_center.setSelectedItemPosition(pos)
            }
            // Brightness is forced non-null and applied whichever lamp block ran.
            sbBrightness.setProgress(resultData.brightness!!)
        }
    }

    /**
     * Linear search of the loaded filmDataBean for the entry whose level equals the key, for
     * example EIGHTH gives 5; returns -1 when none matches. Each entry's level must be non-null
     * because of the forced unwrap.
     */
    fun getPositionByLevel(level: String): Int {
        for ((i, it) in filmDataBean.withIndex()) {
            if (it.level!!.contentEquals(level)){
                return i
            }
        }
        return -1
    }

    override fun onGetLightEffectDetailResultFailed(errorMessage: String?) {
        if (errorMessage != null) {
            showToast(errorMessage)
        }
    }

    override fun onSelectLightPresetResult(resultData: RespLightEffectSelect) {

    }

    override fun onSelectLightPresetResultFailed(errorMessage: String?) {
    }

    override fun onShareLightPresetResult(resultData: RespShareLightPreset) {

    }

    override fun onShareLightPresetResultFailed(errorMessage: String?) {

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_color_temperature_film
    }

    override fun initImmersionBar() {

    }

    private var localUpdateDateLadingDialogUnit: UpdateDateLadingDialogUnit? = null

    /**
     * Both 000403 and 403 are treated as a lost login, and the logout dialog is posted to the main
     * looper before it is shown.
     */
    override fun onGetErrorCode(errorCode: String?) {
        if (errorCode != null) {
            if (errorCode == "000403" || errorCode == "403") {
                Handler(Looper.getMainLooper()).post {
                    showLoginOut()
                }
            }
        }
    }

    /**
     * Dismisses any earlier dialog first so only one is open. Confirming clears stored data, sets
     * is_agree back to true after removeData, marks the user logged out, empties the colour
     * database, opens LoginActivity and posts FinishEvent(true).
     */
    private fun showLoginOut() {
        localUpdateDateLadingDialogUnit?.dismiss()
        localUpdateDateLadingDialogUnit = context?.let {
            UpdateDateLadingDialogUnit(
                it,
                R.style.Dialog_Full,
                AppConstant.LOGIN_OUT_MUST
            ) {
                DataPreferences.removeData()
                App.application.mmkv.putBoolean("is_agree", true)
                DataPreferences.saveLoginStatus(false)
                DataPreferences.saveClickStatus(false)
                ColorDatabase.getInstance(getContext()).deleteAll()
                goToActivity(LoginActivity::class.java)
                EventBus.getDefault().post(FinishEvent(true))
                localUpdateDateLadingDialogUnit!!.dismiss()
            }
        }
        localUpdateDateLadingDialogUnit!!.show()
    }

    /**
     * Only logs the visibility flag; the work done on becoming visible happens in onShow.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.e(
            tag,
            "isVisibleToUser--------isVisibleToUser------->$isVisibleToUser"
        )
    }
}
