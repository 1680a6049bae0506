/*
 * Drives a white-light colour-temperature screen. Its sliders, XY touch pad and chips set
 * brightness, colour temperature and a green–magenta value for one light or a group over
 * Bluetooth. When the page is shown, the stored state is loaded, pushed into the widgets and
 * re-sent, so the light and the screen agree. User changes flow from the slider or pad listeners
 * into cmdSender, whose callback calls setCCTParams to send the command and save the values per
 * device. The isClick and isClickColor flags keep a chip selected through the slider callback it
 * triggers, and every other change clears the chips.
 */
package com.veldavio.newwer.module.control.whitelight

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.lxj.xpopup.XPopup
import com.veldavio.base.extension.setGone
import com.veldavio.base.extension.setInvisible
import com.veldavio.base.extension.setVisible
import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.veldavio.newwer.R
import com.veldavio.newwer.app.App
import com.veldavio.newwer.app.AppConstant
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
import com.veldavio.newwer.utils.DeviceInfoUnit
import com.veldavio.newwer.utils.DeviceLightControlSettingsUtil
import com.veldavio.newwer.utils.FrequencyCmdSender
import com.veldavio.newwer.utils.ShowToastUnit
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit
import com.veldavio.newwer.widget.SeekBar
import com.veldavio.newwer.widget.SelectableTextView
import com.veldavio.newwer.widget.XYTouchView
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_color_temperature.*

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class ColorTemperatureFragment : BaseMvpFragment<LightContract.LightPresenter>(), View.OnClickListener,
    LightContract.LightView {

    /**
     * Set by the brightness chips (stvAll, stv1, stv2) just before they move the brightness
     * slider, so its callback leaves that chip selected. The callback then resets the flag, so the
     * next change clears the chips.
     */
    var isClick: Boolean = false //是否点击
    /**
     * Same role as isClick, but for the 3200, 4000 and 5600 temperature chips and the sbColorTemp
     * callback.
     */
    var isClickColor: Boolean = false//是否点击颜色温度
    /**
     * True while the XY coordinate panel is shown. It decides which green slider copies the other
     * and whether a favourite takes its values from the sliders or from touchView.
     */
    var isCoordinate: Boolean = false //是否为坐标模式
    var isDemo: Boolean = false  //是否为演示
    var isMac: Boolean = false
    private var channelNo = 0//通道号
    /**
     * Loaded per device by restoreDeviceLightParam. Until then it is null and
     * saveDeviceLightControlSetting writes nothing.
     */
    var deviceLightControlSettings: DeviceLightControlSettings? = null // LightDeviceControlSettings 对象
    /**
     * One shared record that saveDeviceLightParam rewrites and saves for each device address. It
     * stays null until the first restore completes, so saves made before that are skipped.
     */
    private var deviceLightParam: DeviceLightParam? = null //保存灯具模块状态
    private var deviceMac = "" //设备mac地址
    /**
     * Addresses of the group members, read once in initData. Used for power switching and
     * per-device saves, and its first entry picks the state restored on show.
     */
    private var deviceMacSet: HashSet<String>? = null
    /**
     * The CCT values held inside deviceLightControlSettings. saveDeviceLightControlSetting changes
     * this object in place and then stores the settings again.
     */
    var cctParam: CCTParam? = null //CCTParam 对象
    /**
     * Bluetooth device found for mainNodeMac. Every command goes through it, whether addressed by
     * channel or by member address; while it is null, the ?. calls send nothing.
     */
    var device: LightDevice? = null //当前设备
    private var isGroup = false //是否是分组
    private var localUpdateDateLadingDialogUnit: UpdateDateLadingDialogUnit? = null //logOut
    /**
     * Address looked up in BluetoothManager to find the device that carries the commands.
     */
    private var mainNodeMac = ""
    private var networkNo = 0//网络号
    val stvList by lazy { listOf<SelectableTextView>(stvLinear, stvIndex, stvLogarithm, stvS) }

    /**
     * Single path for all slider and pad changes. onSendData reads params as three Ints:
     * brightness in percent, temperature divided by 100, and green–magenta plus 50. Every sendData
     * call in this class passes them in that order.
     */
    private val cmdSender: FrequencyCmdSender = object : FrequencyCmdSender() {
        override fun onSendData(vararg params: Any?) {

            // In demo mode nothing is sent or stored, though the widgets still move.
            if (!isDemo) {
                setAndSaveCCTParam(
                    params[0] as Int,
                    params[1] as Int,
                    params[2] as Int
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_color_temperature

    override fun initImmersionBar() {

    }

    override fun requestData() {
        Timber.e("ColorTemperatureFragment requestData...")
    }

    override fun initData() {
        // Session values kept in MMKV; the given default is used when a key is absent.
        isGroup = App.application.mmkv.getBoolean("isGroup", false)
        networkNo = App.application.mmkv.getInt("networkNo", 0)
        channelNo = App.application.mmkv.getInt("channelNo", 0)
        deviceMac = App.application.mmkv.getString("deviceMac", "")!!
        mainNodeMac = App.application.mmkv.getString("main_node_mac", "")!!
        // Null when the key was never written; the group save loop and the power loop then do
        // nothing.
        deviceMacSet =
            App.application.mmkv.getStringSet("deviceMacList", null) as HashSet<String>?
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false)
        // Demo mode looks up no Bluetooth device, so device stays null and every device?. call is
        // skipped.
        if (!isDemo) {
            val bluetoothLEDevice = BluetoothManager.getInstance().getDevice(mainNodeMac)
            bluetoothLEDevice?.let { device = it as LightDevice }
        }

        if (isDemo) {
            llCurve.visibility = View.GONE
            llRegulateLight.visibility = View.VISIBLE
        } else {
            llCurve.visibility = View.GONE
            llRegulateLight.visibility = View.VISIBLE
        }

        //恢复默认值
        seekBarBrightness.setProgress(50f) //亮度
        // Defaults shown until onShow restores the stored state. The temperature slider works in
        // Kelvin, so 5500 is shown as 5500K.
        sbColorTemp.setProgress(5500f) //颜色温度
        // Steps of 100 K match the command unit, which is the Kelvin value divided by 100.
        sbColorTemp.setStepValue(100f)

        sbGreen.setProgress(50f) //绿色
        sbGreen2.setProgress(50f) //绿色
        // touchView holds Kelvin on x and brightness percent on y, kept in step with the two
        // sliders.
        touchView.xValue = 5500 //X坐标
        touchView.yValue = 50 //Y 坐标

        tvGreen.text = sbGreen.getSingleProgress().toInt().toString()
        tvGreenValue.text = sbGreen2.getSingleProgress().toInt().toString()
        tvColorTempBrightness.text = seekBarBrightness.getSingleProgress().toInt().toString() + "%"
        tvColorTemp.text = sbColorTemp.getSingleProgress().toInt().toString() + "K"
        initListener()
        when {
            // For a group, the temperature range comes from the channel number. The slider and the
            // pad get the same bounds, so a value taken from one is valid on the other.
            isGroup -> {
                val isOn = DataPreferences.getDeviceSwitch()
                switchPowerSwitch(isOn)
                val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                // With no range for the channel, the slider and the pad keep the bounds they
                // already have.
                if (groupRang != null) {
                    sbColorTemp.setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    touchView.xMinValue = groupRang.lower.toFloat().toInt()
                    touchView.xMaxValue = groupRang.upper.toFloat().toInt()
                }
                // Both green sliders are shown only when the channel has green–magenta control.
                // When hidden, their last progress still goes into every command.
                if (DeviceInfoUnit.haveGm(channelNo)) {
                    sbGreen.setVisible()
                    sbGreen2.setVisible()
                } else {
                    sbGreen.setGone()
                    sbGreen2.setGone()
                }
            }
            else -> {
                val isOn = DataPreferences.getDeviceSwitch()
                switchPowerSwitch(isOn)
                // An empty address skips the model lookup, which leaves the default ranges and the
                // green sliders as laid out.
                if(deviceMac!=""){
                    val model = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac)
                    model?.let {
                        sbColorTemp.setRange(
                            it.colorTemperatureRange.lower.toFloat(),
                            it.colorTemperatureRange.upper.toFloat()
                        )
                        touchView.xMinValue = it.colorTemperatureRange.lower.toFloat().toInt()
                        touchView.xMaxValue = it.colorTemperatureRange.upper.toFloat().toInt()
                    }

                    // A null model counts as having no green–magenta control.
                    if (model?.isHaveGM == true) {
                        sbGreen.setVisible()
                        sbGreen2.setVisible()
                    } else {
                        sbGreen.setGone()
                        sbGreen2.setGone()
                    }
                }

            }
        }
    }

    /**
     * Runs each time the page is shown. It re-reads demo mode and the device address from MMKV, so
     * a value stored since initData takes effect; the group member set is not re-read.
     */
    override fun onShow() {
        super.onShow()
        Log.e("cctf", "isVisibleToUser--------onShow------->" + DataPreferences.getDeviceSwitch())
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false)
        if (!isDemo) {
            deviceMac = App.application.mmkv.getString("deviceMac", "")!!
            // Restores after a 50 ms delay on the calling thread's looper. The power switch
            // refresh inside is posted to the main looper on its own.
            Handler().postDelayed({
                if (this.isGroup) {
                    //开关状态查询
                    if (deviceMacSet == null) {
                        // Without a member set, both the switch refresh and the restore are
                        // skipped.
                        return@postDelayed
                    }
                    // A group reads its power state with getGroupSwitch, a single device with
                    // getDeviceSwitch. switchPowerSwitch also sends power on or off, so showing
                    // the page re-sends the stored power state.
                    Handler(Looper.getMainLooper()).post {
                        val isOn = DataPreferences.getGroupSwitch()
                        switchPowerSwitch(isOn)
                    }

                    //恢复灯具模块状态
                    restoreDeviceLightParam(deviceMacSet?.first()!!)
                } else {
                    Handler(Looper.getMainLooper()).post {
                        val isOn = DataPreferences.getDeviceSwitch()
                        switchPowerSwitch(isOn)
                    }

                    //恢复灯具模块状态
                    restoreDeviceLightParam(deviceMac)
                }
            }, 50)
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.e("onHiddenChanged:%s", hidden)
    }

    /**
     * Used by cmdSender for user changes, which are always saved.
     */
    private fun setAndSaveCCTParam(brightness: Int, colorTemperature: Int, gm: Int) {
        setCCTParams(brightness, colorTemperature, gm, true)
    }

    /**
     * Sends one CCT command and stores it when isNeedSave is set. Both chip flags are cleared
     * first, so the next slider change clears the chips. A group gets one command addressed by
     * channel and network number but one save per member; a single device gets a command by its
     * address. Example: brightness 80, temperature 56 (5600 K) and gm 50 are sent as they are and
     * saved as the same three numbers.
     */
    fun setCCTParams(brightness: Int, colorTemperature: Int, gm: Int, isNeedSave: Boolean) {
        isClick = false
        isClickColor = false
        if (isGroup) {
            device?.setCCTParamsByChannel(channelNo, networkNo, brightness, colorTemperature, gm)
            if (isNeedSave) {
                deviceMacSet?.let {
                    // Every member is saved with the same values. The shared deviceLightParam gets
                    // that member's address before each save.
                    for (deviceMac in it) {
                        saveDeviceLightParam(deviceMac, brightness, colorTemperature, gm)
                        saveDeviceLightControlSetting(deviceMac, brightness, colorTemperature, gm)
                    }
                }
            }
        } else {
            device?.setCCTParamsByMac(deviceMac, brightness, colorTemperature, gm)

            if (isNeedSave) {
                saveDeviceLightParam(deviceMac, brightness, colorTemperature, gm)
                saveDeviceLightControlSetting(deviceMac, brightness, colorTemperature, gm)
            }
        }
    }

    /**
     * 保存 LightDeviceControlSettings
     */
    private fun saveDeviceLightControlSetting(
        deviceMac: String,
        brightness: Int,
        colorTemperature: Int,
        gm: Int
    ) {
        // Both objects exist only after restoreDeviceLightParam has run for this page, so changes
        // made before that are not written to the settings table.
        if (cctParam != null && deviceLightControlSettings != null) {
            cctParam!!.brightness = brightness
            cctParam!!.colorTemperature = colorTemperature
            cctParam!!.gm = gm
            deviceLightControlSettings!!.deviceMac = deviceMac

            // cctParam was updated in place above, so passing it again stores the new values with
            // the settings for this address.
            deviceLightControlSettings!!.setSettingParam(cctParam)
            DeviceLightControlSettingsDaoImpl.saveLightDeviceControlSettings(
                deviceLightControlSettings,
                null
            )
        }
    }

    /**
     * 恢复灯具模块状态
     */
    private fun restoreDeviceLightParam(deviceMac: String) {
        // Two chained queries: first the module state, then the CCT control settings for the same
        // address. The widgets are updated and the light re-sent only after both have returned. If
        // the first query fails, only a log line is written and the widgets keep their values.
        LightParamDaoImpl.queryDeviceLightParam(
            deviceMac,
            object : DBCallback<DeviceLightParam>() {
                override fun onResult(result: DeviceLightParam?) {
                    super.onResult(result)
                    deviceLightParam = result
                    // A missing record becomes an empty one, so later saves have an object to
                    // fill.
                    if (deviceLightParam == null) {
                        deviceLightParam = DeviceLightParam()
                    }

                    //恢复灯具参数设置
                    DeviceLightControlSettingsDaoImpl.queryLightDeviceControlSettings(
                        deviceMac,
                        "CCT",
                        "WHITE_LIGHT_CCT",
                        object : DBCallback<DeviceLightControlSettings>() {
                            override fun onResult(result: DeviceLightControlSettings?) {
                                deviceLightControlSettings = result
                                // When no settings are stored for this mode, the default CCT
                                // settings for the address are used.
                                if (deviceLightControlSettings == null) {
                                    deviceLightControlSettings =
                                        DeviceLightControlSettingsUtil.getDefaultCCTSettings(
                                            deviceMac
                                        )
                                }

                                // The settings stored for mode "CCT" are read as a CCTParam.
                                cctParam = deviceLightControlSettings!!.getSettings() as CCTParam?

                                seekBarBrightness.post {

                                    // View.post runs the widget update on the UI thread, after the
                                    // database callback.
                                    setLightParamToUI(cctParam!!)

                                    // Re-sends the restored values to the light and saves them, so
                                    // the light matches what the screen shows.
                                    setCCTParams(
                                        cctParam!!.brightness,
                                        cctParam!!.colorTemperature,
                                        cctParam!!.gm,
                                        true
                                    )

                                }
                            }
                        })
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    Timber.e("Query device light param failed. error:%s", throwable.message)
                }
            })
    }

    /**
     * 恢复参数
     */
    fun setLightParamToUI(param: CCTParam) {
        // Puts stored values into the widgets without sending anything. setProgress gets false as
        // its second argument, so the listeners see no user change and return before sending.
        isClick = false
        isClickColor = false
        seekBarBrightness.setProgress(param.brightness, false) //亮度
        // The stored temperature is in hundreds of Kelvin; it is scaled and then clamped to the
        // pad's range. With a 3200–5600 range, a stored 60 becomes 6000 and the slider shows
        // 5600K.
        var value: Float = param.colorTemperature * 100f

        if (value < touchView.xMinValue) {
            value = touchView.xMinValue.toFloat()
        } else if (value > touchView.xMaxValue) {
            value = touchView.xMaxValue.toFloat()
        }
        sbColorTemp.setProgress(value, false) //颜色温度
        // The stored gm is the slider value plus 50, the reverse of the +50 in every send. A
        // stored 40 shows as -10, and a stored 50 shows as 0.
        sbGreen.setProgress((param.gm - 50), false) //绿色
        sbGreen2.setProgress((param.gm - 50), false) //绿色
        touchView.xValue = param.colorTemperature * 100 //X坐标
        touchView.yValue = param.brightness //Y 坐标

        tvGreen.text = (param.gm - 50).toDouble().roundToInt().toString()
        tvGreenValue.text = (param.gm - 50).toDouble().roundToInt().toString()
        tvColorTempBrightness.text = seekBarBrightness.getSingleProgress().toInt().toString() + "%"
        tvColorTemp.text = sbColorTemp.getSingleProgress().toInt().toString() + "K"
    }

    /**
     * 保存 LightDeviceParam
     */
    private fun saveDeviceLightParam(
        deviceMac: String,
        brightness: Int,
        colorTemperature: Int,
        gm: Int
    ) {
        // The ?. calls do nothing until a restore has created deviceLightParam, and the return in
        // the save argument then skips the save. currentMode is set to "CCT" and the brightness is
        // copied to the top level on every save.
        deviceLightParam?.deviceMac = deviceMac
        deviceLightParam?.currentMode = "CCT"
        deviceLightParam?.cctParam = CCTParam(brightness, colorTemperature, gm)
        deviceLightParam?.brightness = brightness
        LightParamDaoImpl.saveDeviceLightParam(deviceLightParam ?: return, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so preset events reach this fragment for its
        // whole lifetime, even while another page is shown.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lightDetail(event: LightUseEvent) {
        // Only colour-temperature presets are handled. Collected ones are fetched with
        // getSquareDetail, the others with getLightEffectDetail.
        if ("COLOR_TEMPERATURE" == event.lightEffect) {
            if (event.isCollect) {
                mPresenter.getSquareDetail(event.lightId)
            } else {
                mPresenter.getLightEffectDetail(event.lightId)
            }
        }
    }

    private fun initListener() {
        stvLinear.setOnClickListener(this)
        stvIndex.setOnClickListener(this)
        stvLogarithm.setOnClickListener(this)
        stvS.setOnClickListener(this)
        ivSwitch.setOnClickListener(this)
        ivSwitch1.setOnClickListener(this)
        vMask.setOnClickListener(this)
        vMask1.setOnClickListener(this)
        vMask2.setOnClickListener(this)
        stvRegulate.setOnClickListener(this)
        stvCoordinate.setOnClickListener(this)
        stv2.setOnClickListener(this)
        stv1.setOnClickListener(this)
        stvAll.setOnClickListener(this)
        stv3200.setOnClickListener(this)
        stv4000.setOnClickListener(this)
        stv5600.setOnClickListener(this)
        tvFavourite1.setOnClickListener {
            showFavouriteDialog()
        }
        tvEffectLib1.setOnClickListener(this)

        // Any change not started by a brightness chip clears the brightness chips. A user change
        // then updates the label and the pad's y and sends the full triple: dragging to 75 at 5600
        // K with green 0 sends 75, 56, 50.
        seekBarBrightness.setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(
                leftProgress: Float,
                rightProgress: Float,
                isFromUser: Boolean
            ) {
                if (!isClick) {
                    stvAll.unSelect()
                    stv1.unSelect()
                    stv2.unSelect()
                }
                if (!isFromUser) return
                isClick = false
                Timber.e(" seekBarBrightness onProgressChanged")
                tvColorTempBrightness.text = leftProgress.toInt().toString() + "%"
                touchView.yValue = leftProgress.toInt()
                cmdSender.sendData(
                    seekBarBrightness.getSingleProgress().toInt(),
                    (sbColorTemp.getSingleProgress().toInt() / 100),
                    sbGreen.getSingleProgress().toInt() + 50
                )
            }
        })

        // Works like the brightness listener, paired with the temperature chips. It sends the
        // rounded value divided by 100: a drag to 3249 shows 3200K, moves the pad's x to 3200 and
        // sends 32.
        sbColorTemp.setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(
                leftProgress: Float,
                rightProgress: Float,
                isFromUser: Boolean
            ) {
                if (!isClickColor) {
                    stv3200.unSelect()
                    stv4000.unSelect()
                    stv5600.unSelect()
                }
                if (!isFromUser) return
                isClickColor = false
                Timber.e(" sbColorTemp onProgressChanged")
                // Rounded to the nearest 100: 5567 becomes 5600.
                val value = if (leftProgress.toInt() % 100 != 0) {
                    (leftProgress.toInt() / 100.0).roundToInt() * 100
                } else {
                    leftProgress.toInt()
                }
                tvColorTemp.text = value.toString() + "K"
                touchView.xValue = value
                cmdSender.sendData(
                    seekBarBrightness.getSingleProgress().toInt(),
                    value / 100,
                    sbGreen.getSingleProgress().toInt() + 50
                )
            }
        })

        // Green slider of the regulate panel. In regulate mode it copies its value to sbGreen2, so
        // both panels show the same green. It sends gm plus 50, so a slider value of -10 goes out
        // as 40.
        sbGreen.setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(
                leftProgress: Float,
                rightProgress: Float,
                isFromUser: Boolean
            ) {
                if (!isFromUser) return
                Timber.e(" sbGreen onProgressChanged")
                tvGreen.text = sbGreen.getSingleProgress().roundToInt().toString()
                if (!isCoordinate) {
                    sbGreen2.setProgress(leftProgress)
                }
                cmdSender.sendData(
                    seekBarBrightness.getSingleProgress().toInt(),
                    (sbColorTemp.getSingleProgress().toInt() / 100),
                    sbGreen.getSingleProgress().toInt() + 50
                )
            }
        })

        // Green slider of the coordinate panel. It sends the pad's brightness and temperature
        // instead of the regulate sliders' values, and in coordinate mode it copies its value to
        // sbGreen.
        sbGreen2.setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(
                leftProgress: Float,
                rightProgress: Float,
                isFromUser: Boolean
            ) {
                if (!isFromUser) return
                Timber.e(" sbGreen2 onProgressChanged")
                tvGreenValue.text = sbGreen2.getSingleProgress().roundToInt().toString()
                if (isCoordinate) {
                    sbGreen.setProgress(leftProgress)
                }
                cmdSender.sendData(
                    touchView.yValue,
                    touchView.xValue / 100,
                    sbGreen2.getSingleProgress().toInt() + 50
                )
            }
        })

        // A pad drag moves both regulate sliders to match and then sends the pad's values with
        // sbGreen2's green–magenta. Clearing both flags lets any slider callback that runs clear
        // the chips.
        touchView.valueListener = object : XYTouchView.ValueListener {
            override fun onValueChanged(brightness: Int, colorTemperature: Int) {
                isClickColor = false
                isClick = false
                seekBarBrightness.setProgress(brightness)
                sbColorTemp.setProgress(colorTemperature)
                Timber.e("onValueChanged")
                cmdSender.sendData(
                    brightness,
                    colorTemperature / 100,
                    sbGreen2.getSingleProgress().toInt() + 50
                )
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Switches panels. isCoordinate then decides which controls feed a favourite and which
            // green slider copies the other.
            R.id.stvRegulate -> {
                isCoordinate = false
                llRegulate.visibility = View.VISIBLE
                llCoordinate.visibility = View.GONE
                stvRegulate.select()
                stvCoordinate.unSelect()
            }
            R.id.stvCoordinate -> {
                isCoordinate = true
                // The guide is shown before the panel appears. With the label "guide6", a show
                // count of one and alwaysShow off, the library shows it only the first time.
                showGuide();
                llCoordinate.visibility = View.VISIBLE
                llRegulate.visibility = View.GONE
                stvRegulate.unSelect()
                stvCoordinate.select()
            }
            // A chip is the user's choice: its slider callback sets the label and sends the value,
            // and isClickColor keeps the chip selected through it. The 4000 and 5600 chips work the
            // same way.
            R.id.stv3200 -> {
                // The chip's value lies on the 100 K grid, so the slider callback sends it
                // unchanged, for example 32 for 3200.
                isClickColor = true
                stv3200.select()
                stv4000.unSelect()
                stv5600.unSelect()
                sbColorTemp.setProgress(3200f, true)
            }
            R.id.stv4000 -> {
                isClickColor = true
                stv4000.select()
                stv3200.unSelect()
                stv5600.unSelect()
                sbColorTemp.setProgress(4000f, true)
            }
            R.id.stv5600 -> {
                isClickColor = true
                stv5600.select()
                stv3200.unSelect()
                stv4000.unSelect()
                sbColorTemp.setProgress(5600f, true)
            }
            // Brightness chips set 100, 50 and 25 percent. Because isClick is set, the brightness
            // callback keeps the chip selected, sends the value and clears the flag.
            R.id.stvAll -> {
                isClick = true
                stvAll.select()
                stv1.unSelect()
                stv2.unSelect()
                seekBarBrightness.setProgress(100f, true)
            }
            R.id.stv1 -> {
                isClick = true
                stv1.select()
                stv2.unSelect()
                stvAll.unSelect()
                seekBarBrightness.setProgress(50f, true)
            }
            R.id.stv2 -> {
                isClick = true
                stv2.select()
                stv1.unSelect()
                stvAll.unSelect()
                seekBarBrightness.setProgress(25f, true)
            }
            // Opens the preset list with is_white set, under the tag into_light_preset_tag.
            R.id.tvEffectLib1 -> { //灯光预设
                val bundle = Bundle()
                bundle.putBoolean("is_white", true)
                goToActivity(ControlLightPresetActivity::class.java, "into_light_preset_tag", bundle)
            }
            // The image tag holds the switch state. Turning off shows the masks and makes
            // scrollView consume every touch, so nothing can be scrolled or changed until the
            // switch is turned on. switchPowerSwitch then repeats the same UI change and sends the
            // power command.
            R.id.ivSwitch -> {
                if (ivSwitch.tag.equals("on")) {
                    vMask.setVisible()
                    vMask1.setVisible()
                    ivSwitch.setImageResource(R.mipmap.toggle_off)
                    scrollView.setOnTouchListener { v, event -> true }
                    ivSwitch.tag = "off"
                    switchPowerSwitch(false)
                } else {
                    vMask.setInvisible()
                    vMask1.setInvisible()
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button)
                    scrollView.setOnTouchListener(null)
                    ivSwitch.tag = "on"
                    switchPowerSwitch(true)
                }
            }
            // Same as ivSwitch but for the coordinate panel, masking vMask and vMask2.
            // switchPowerSwitch then also updates ivSwitch and vMask1, and leaves ivSwitch1 and
            // vMask2 as they were set here.
            R.id.ivSwitch1 -> {
                val isOn = if (ivSwitch1.tag.equals("on")) {
                    vMask.setVisible()
                    vMask2.setVisible()
                    ivSwitch1.setImageResource(R.mipmap.toggle_off)
                    scrollView.setOnTouchListener { v, event -> true }
                    ivSwitch1.tag = "off"
                    false
                } else {
                    vMask.setInvisible()
                    vMask2.setInvisible()
                    ivSwitch1.setImageResource(R.mipmap.toggle_on_button)
                    scrollView.setOnTouchListener(null)
                    ivSwitch1.tag = "on"
                    true
                }
                switchPowerSwitch(isOn)
            }
            R.id.vMask, R.id.vMask1, R.id.vMask2 -> {
                // 遮罩只拦截点击
            }
            // The curve chips only change the tip text and the selection; nothing is sent or
            // saved.
            R.id.stvLinear -> {
                tvCurveTips.text = getString(R.string.light_control_linear)
                stvLinear.select()
                stvIndex.unSelect()
                stvLogarithm.unSelect()
                stvS.unSelect()
            }
            R.id.stvIndex -> {
                tvCurveTips.text = getString(R.string.light_control_index)
                stvLinear.unSelect()
                stvIndex.select()
                stvLogarithm.unSelect()
                stvS.unSelect()
            }
            R.id.stvLogarithm -> {
                tvCurveTips.text = getString(R.string.light_control_logarithm)
                stvLinear.unSelect()
                stvIndex.unSelect()
                stvLogarithm.select()
                stvS.unSelect()
            }
            R.id.stvS -> {
                tvCurveTips.text = getString(R.string.light_control_s)
                stvLinear.unSelect()
                stvIndex.unSelect()
                stvLogarithm.unSelect()
                stvS.select()
            }
        }
    }

    /**
     * 控制开关
     */
    private fun switchPowerSwitch(isOn: Boolean) {
        // Updates the switch UI, then sends power on or off: to every member for a group, or to
        // deviceMac for a single device. The null check on vMask skips the UI part when the layout
        // views are absent, but the power command is still sent.
        if (isGroup) {
            if (isOn) {
                if (vMask != null) {
                    vMask.setInvisible()
                    vMask1.setInvisible()
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button)
                    scrollView.setOnTouchListener(null)
                    ivSwitch.tag = "on"
                }
            } else {
                if (vMask != null) {
                    vMask.setVisible()
                    vMask1.setVisible()
                    ivSwitch.setImageResource(R.mipmap.toggle_off)
                    scrollView.setOnTouchListener { v, event -> true }
                    ivSwitch.tag = "off"
                }
            }
            // Each member address is switched separately through the same device.
            deviceMacSet?.forEach {
                if (isOn) {
                    device?.powerOn(it)
                } else {
                    device?.powerOff(it)
                }
            }
        } else {
            if (isOn) {
                if (vMask != null) {
                    vMask.setInvisible()
                    vMask1.setInvisible()
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button)
                    scrollView.setOnTouchListener(null)
                    ivSwitch.tag = "on"
                }
                device?.powerOn(deviceMac)
            } else {
                if (vMask != null) {
                    vMask.setVisible()
                    vMask1.setVisible()
                    ivSwitch.setImageResource(R.mipmap.toggle_off)
                    scrollView.setOnTouchListener { v, event -> true }
                    ivSwitch.tag = "off"
                }
                device?.powerOff(deviceMac)

            }
        }
    }

    /**
     * 显示用户自定义色系名称对话框
     */
    private fun showFavouriteDialog() {
        // Proposes a default name from the current values, for example "CCT-75%-5600K" in either
        // mode. The regulate name joins the labels, which already carry % and K; the coordinate
        // name adds them to touchView's numbers.
        val dialog = CommonSingleInputDialog(requireContext());
        dialog.setTitle(getString(R.string.light_control_favourite_set_name))
        if (!isCoordinate) {
            dialog.setContent(
                "CCT-"
                        + tvColorTempBrightness.text
                        + "-"
                        + tvColorTemp.text
            );
        } else {
            dialog.setContent(
                "CCT-"
                        + touchView.yValue
                        + "%-"
                        + touchView.xValue
                        + "K"
            )
        }
        dialog.setOnClickListener(object : CommonSingleInputDialog.OnClickListener {
            override fun onCancel() {

            }

            // Builds the preset with the name the user confirmed. chromaticity is the green label
            // text, which holds the slider value, not the plus-50 form sent to the light.
            override fun onConfirm(content: String) {
                val req = ReqSaveLightPreset()
                req.lightName = content
                req.lightType = "WHITE_LIGHT"
                req.lightEffect = "COLOR_TEMPERATURE"
                req.chromaticity = tvGreen.text.toString().trim()

                // Presets store the temperature in Kelvin, not divided by 100. The regulate value
                // is rounded to a multiple of 100 in the same way as the slider listener.
                if (!isCoordinate) {
                    req.brightness = seekBarBrightness.getSingleProgress().toInt()
                    var value = sbColorTemp.getSingleProgress().toInt()
                    value = if (value % 100 != 0) {
                        (value / 100.0).roundToInt() * 100
                    } else {
                        value
                    }
                    req.colorTemperature = value.toString()
                } else {
                    req.brightness = touchView.yValue
                    req.colorTemperature = touchView.xValue.toString()
                }
                // Demo presets are saved to local storage, which reports back through the
                // callback. All others go to the presenter, and onSaveLightPresetResult or
                // onSaveLightPresetResultFailed shows the outcome.
                if (isDemo) {
                    val list = ArrayList<ReqSaveLightPreset>()
                    list.add(req)
                    DemoSaveLightPresetImpl.saveDemoPreset(list, object : IDBCallback<Boolean> {
                        override fun onResult(result: Boolean?) {
                            // Only a true result shows a toast; errors are ignored.
                            if (result!!) {
                                showToast(getString(R.string.menu_collect_success))
                            }
                        }

                        override fun onError(throwable: Throwable) {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                    })
                } else {
                    mPresenter.saveLightPreset(req)
                }
            }
        })
        // autoOpenSoftInput opens the keyboard together with the dialog, so the proposed name can
        // be edited at once.
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .asCustom(dialog)
            .show()
    }

    /**
     * 显示新手引导
     */
    private fun showGuide() {
        /**
         * 新手引导
         */
        NewbieGuide.with(this)
            .setLabel("guide6")
            .setShowCounts(1)//显示次数,默认1次
            .alwaysShow(false)//总是显示，开发时可以打开
            .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.guide_info_white_light_color_temp))//自定义引导页
            .show()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSelectLightPresetResult(resultData: RespLightEffectSelect?) {

    }

    override fun onSelectLightPresetResultFailed(errorMessage: String?) {

    }

    override fun onGetOSSUploadAuthResult(resultData: RespOSSUploadAuth?) {

    }

    override fun onGetOSSUploadAuthResultFailed(errorMessage: String?) {

    }

    override fun onDeleteLightPresetResult(resultData: RespDeleteLightPreset?) {}

    override fun onDeleteLightPresetResultFailed(errorMessage: String?) {}

    /**
     * Success and failure of a preset save only show a toast; the widgets are not changed.
     */
    override fun onSaveLightPresetResult(resultData: RespSaveLightPreset?) {
        showToast(getString(R.string.menu_collect_success))
    }

    override fun onSaveLightPresetResultFailed(errorMessage: String?) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, context))
    }

    /**
     * Applies a preset to the sliders and, as a user's change does, to the light. The chips are
     * cleared because preset values need not match any chip.
     */
    override fun onGetLightEffectDetailResult(resultData: RespLightEffectDetail?) {
        // Preset values come in the forms showFavouriteDialog saves: brightness in percent,
        // temperature in Kelvin and green–magenta as the slider value. Clearing the flags makes
        // the slider callbacks clear the chips as well.
        resultData?.let {
            Log.e(tag, "onGetLightEffectDetailResult--->ls" + it.chromaticity)
            isClick = false
            isClickColor = false
            val brightness = it.brightness //亮度
            val colorTemperature = it.colorTemperature //颜色温度
            val gm = it.chromaticity //色品
            // Each call fires its slider callback in turn, so each send mixes new values with ones
            // not yet applied. Going from 50%, 5600 K and 0 to a preset of 80%, 4000 K and 10,
            // cmdSender receives 80,56,50, then 80,40,50, then 80,40,60.
            seekBarBrightness.setProgress(brightness, true)
            sbColorTemp.setProgress(colorTemperature.toFloat(), true)
            sbGreen.setProgress(gm.toFloat(), true)
            // All six chips are unselected at the end, after the callbacks have run.
            stv5600.unSelect()
            stv3200.unSelect()
            stv4000.unSelect()
            stvAll.unSelect()
            stv1.unSelect()
            stv2.unSelect()
        }
    }

    override fun onGetLightEffectDetailResultFailed(errorMessage: String?) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, context))
    }

    override fun onGetLightEffectListResult(resultData: RespLightEffectList?) {

    }

    override fun onGetLightEffectListResultFailed(errorMessage: String?) {

    }

    override fun onRenameLightEffectResult(resultData: RespRenameLightEffect?) {

    }

    override fun onRenameLightEffectResultFailed(errorMessage: String?) {

    }

    override fun onSaveLightEffectResult(resultData: RespSaveLightEffect?) {

    }

    override fun onSaveLightEffectResultFailed(errorMessage: String?) {

    }

    override fun onShareLightPresetResult(resultData: RespShareLightPreset?) {

    }

    override fun onShareLightPresetResultFailed(errorMessage: String?) {

    }

    override fun onGetErrorCode(errorCode: String?) {
        // Either form of the 403 code forces a logout. The dialog is posted to the main looper, so
        // it is built on the UI thread whatever thread calls this.
        if (errorCode == "000403" || errorCode == "403") {
            Handler(Looper.getMainLooper()).post {
                showLoginOut()
            }
        }
    }

    //退出登录提示弹窗
    private fun showLoginOut() {
        // Any earlier dialog is dismissed first, so repeated 403 codes leave only one dialog on
        // screen.
        localUpdateDateLadingDialogUnit?.dismiss()
        localUpdateDateLadingDialogUnit = context?.let {
            UpdateDateLadingDialogUnit(
                it,
                R.style.Dialog_Full,
                AppConstant.LOGIN_OUT_MUST
            ) {
                // On confirm, stored user data and the colour database are cleared while the
                // agreement flag stays set. The login screen is then opened and FinishEvent(true)
                // is posted.
                DataPreferences.removeData()
                App.application.mmkv.putBoolean("is_agree", true)
                DataPreferences.saveLoginStatus(false)
                DataPreferences.saveClickStatus(false)
                ColorDatabase.getInstance(context).deleteAll()
                goToActivity(LoginActivity::class.java)
                EventBus.getDefault().post(FinishEvent(true))
                localUpdateDateLadingDialogUnit!!.dismiss()
            }
        }
        localUpdateDateLadingDialogUnit!!.show()
    }

    /**
     * Only logs the visibility; the page's restore work is done in onShow.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.e(tag, "isVisibleToUser--------isVisibleToUser------->$isVisibleToUser")
    }
}
