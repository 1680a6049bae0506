/*
 * Drives a light in a coloured-gel HSI mode from three sliders, two fixed colour-temperature
 * buttons and a power switch. initData reads the target from MMKV (a single mac, or a group
 * addressed by channel and network plus a mac set), seeds the sliders and wires the listeners.
 * User slider moves go through cmdSender to setHSIParams, which sends to the device and saves to
 * the local database. onShow reloads saved values 500 ms later, and the save helpers write nothing
 * until that reload has filled deviceLightParam and colorPaperParam. EventBus events and presenter
 * callbacks load presets or a picked gel into the sliders; in demo mode slider moves are neither
 * sent nor saved, and favourites are stored locally.
 */
package com.veldavio.newwer.module.control.colorfullight

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.veldavio.base.extension.ViewUtil
import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.bluetoothlib.core.BluetoothLEDevice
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
import com.veldavio.newwer.device.bean.HSIParam
import com.veldavio.newwer.event.FinishEvent
import com.veldavio.newwer.event.LightUseEvent
import com.veldavio.newwer.event.SelectColorEvent
import com.veldavio.newwer.module.control.ControlLightPresetActivity
import com.veldavio.newwer.module.control.bean.ColorPaperParam
import com.veldavio.newwer.module.control.bean.color.ColorDatabase
import com.veldavio.newwer.module.control.bean.color.ColorRepository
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
import com.veldavio.newwer.utils.FrequencyCmdSender
import com.veldavio.newwer.utils.DeviceLightControlSettingsUtil
import com.veldavio.newwer.utils.ShowToastUnit
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit
import com.veldavio.newwer.widget.SeekBar
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_color_paper.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * Acts as both the click listener for its own buttons and the LightView that the presenter reports
 * back to. Most of those view callbacks are left empty; only detail loading, preset saving and the
 * 403 error code are handled.
 */
class ColorPaperFragment : BaseMvpFragment<LightContract.LightPresenter>(), View.OnClickListener,
    LightContract.LightView {
    /**
     * Read from "is_demo_scene" in initData. When true, no device is looked up, cmdSender drops
     * slider sends, onShow skips restoring, and favourites go to DemoSaveLightPresetImpl instead
     * of the presenter.
     */
    var isDemo = false

    /**
     * Stays null in demo mode or when no connected device matches mainNodeMac, so every device?.
     * call below then does nothing.
     */
    var device: LightDevice? = null

    /**
     * Filled only by restoreDeviceLightControlSettings. saveDeviceLightControlSetting edits this
     * same object in place and writes it back into deviceLightControlSettings.
     */
    internal var colorPaperParam: ColorPaperParam? = null

    /**
     * Null until the first restore completes. saveDeviceLightParam is a no-op while it is null, so
     * slider moves before that are sent but not stored.
     */
    private var deviceLightParam: DeviceLightParam? = null
    internal var deviceLightControlSettings: DeviceLightControlSettings? = null
    private var brightness = 0
    private var hue = 0
    private var saturation = 0
    private var isGroup = false
    private var networkNo = 0
    private var channelNo = 0
    private var deviceMac = ""
    private var mainNodeMac = ""
    /**
     * Group members: each one gets power commands and its own saved settings, and the first one is
     * the source for restoring slider values.
     */
    private var deviceMacSet: HashSet<String>? = null
    /**
     * Holds 0, 32 or 56. It is passed to setCCTParams as is, and multiplied by 100 when saved in a
     * preset, so 32 is stored as "3200".
     */
    private var colorTemp = 0

    /**
     * Only handles events whose lightEffect is "COLOURED_PAPER", the same value
     * showFavouriteDialog saves. isCollect picks the square detail request over the user's own
     * effect detail; the result comes back through the presenter's view callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lightDetail(useEvent: LightUseEvent) {
        if ("COLOURED_PAPER" == useEvent.lightEffect) {
            if (useEvent.isCollect) {
                mPresenter.getSquareDetail(useEvent.lightId)
            } else {
                mPresenter.getLightEffectDetail(useEvent.lightId)
            }
        }
    }

    /**
     * Two chained asynchronous database lookups. The first fills deviceLightParam, and the second,
     * run inside its callback, fills the colour-paper settings. The sliders are updated on the UI
     * thread only after both have finished.
     */
    private fun restoreDeviceLightControlSettings(deviceMac: String) {
        LightParamDaoImpl.queryDeviceLightParam(deviceMac, object :
            DBCallback<DeviceLightParam?>() {
            override fun onResult(result: DeviceLightParam?) {
                deviceLightParam = result
                // A fresh DeviceLightParam stands in when nothing is stored, so later saves always
                // have an object to write.
                if (deviceLightParam == null) {
                    deviceLightParam = DeviceLightParam()
                }
                DeviceLightControlSettingsDaoImpl.queryLightDeviceControlSettings(
                    deviceMac,
                    "HSI",
                    "COLOR_PAPER",
                    object :
                        DBCallback<DeviceLightControlSettings?>() {
                        override fun onResult(setting: DeviceLightControlSettings?) {
                            deviceLightControlSettings = setting
                            // With no stored "HSI"/"COLOR_PAPER" row for this mac, defaults are
                            // built for it. The cast below therefore relies on those defaults also
                            // holding a ColorPaperParam.
                            if (deviceLightControlSettings == null) {

                                deviceLightControlSettings =
                                    DeviceLightControlSettingsUtil.getColorPaperDefaultSettings(
                                        deviceMac
                                    )
                            }
                            colorPaperParam = deviceLightControlSettings!!.getSettings() as ColorPaperParam
                            activity?.runOnUiThread {
                                // The callback can arrive after the fragment has lost its view;
                                // the synthetic slider references would then be unusable, so the
                                // update is dropped.
                                if (view == null) return@runOnUiThread
                                seekBarBrightness.setProgress(
                                    colorPaperParam!!.brightness.toFloat(),
                                    false
                                )
                                seekBarColorPaperHue.setProgress(
                                    colorPaperParam!!.hue.toFloat(),
                                    false
                                )
                                seekBarSaturation.setProgress(colorPaperParam!!.saturation.toFloat())
                            }
                        }

                    })
            }

        })
    }



    /**
     * Called before initListener, so the slider writes here do not reach any listener. That is why
     * the fields and labels are synced by hand right after.
     */
    override fun initData() {
        isGroup = App.application.mmkv.getBoolean("isGroup", false)
        networkNo = App.application.mmkv.getInt("networkNo", 0)
        channelNo = App.application.mmkv.getInt("channelNo", 0)
        deviceMac = App.application.mmkv.getString("deviceMac", "")!!
        mainNodeMac = App.application.mmkv.getString("main_node_mac", "")!!
        // Falls back to an empty HashSet when the key is absent, so group loops run zero times
        // rather than failing on null.
        deviceMacSet = App.application.mmkv.getStringSet("deviceMacList",
            HashSet()) as HashSet<String>?
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false)
        if (!isDemo) {
            // The device object is looked up by the main node's mac. Individual lights are then
            // addressed through it by deviceMac or by channel and network.
            val bleDevice: BluetoothLEDevice? = BluetoothManager.getInstance().getDevice(mainNodeMac)
            if (bleDevice != null) {
                device = bleDevice as LightDevice
            }
        }

        // Defaults are 50% brightness, 0° hue and 0% saturation. The fields are read back from the
        // bars so they match whatever value each bar actually holds.
        seekBarBrightness.setProgress(50f)
        seekBarColorPaperHue.setProgress(0f)
        seekBarSaturation.setProgress(0f)
        brightness = seekBarBrightness.singleProgress.toInt()
        hue = seekBarColorPaperHue.singleProgress.toInt()
        saturation = seekBarSaturation.singleProgress.toInt()
        tvColorPaperBrightness.text = "${seekBarBrightness.singleProgress.toInt()}%"
        tvColorPaperHue.text = "${seekBarColorPaperHue.singleProgress.toInt()}°"
        tvSaturation.text = "${seekBarSaturation.singleProgress.toInt()}%"

        initListener()

        // Restores the saved switch state. This also sends power on or off to the target through
        // switchPowerSwitch whenever device is set.
        if (isGroup){
            switchPowerSwitch(DataPreferences.getGroupSwitch())
        }else{
            switchPowerSwitch(DataPreferences.getDeviceSwitch())
        }
    }

    private fun initListener() {
        stv1ColorPaper.setOnClickListener(this)
        stv2ColorPaper.setOnClickListener(this)
        ivSwitchColorPaper.setOnClickListener(this)
        vMaskColorPaper.setOnClickListener(this)
        tvFavouriteColorPaper.setOnClickListener(this)
        tvEffectLibColorPaper.setOnClickListener(this)
        tvSelectColorPaper.setOnClickListener(this)

        // All three listeners follow one pattern: update the label and field, and send only for
        // user moves. Each send passes the full current trio, for example moving brightness to 70
        // with hue 120 and saturation 30 sends (120, 30, 70).
        seekBarBrightness.setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(
                leftProgress: Float,
                rightProgress: Float,
                isFromUser: Boolean
            ) {
                tvColorPaperBrightness.text = "${leftProgress.toInt()}%"
                brightness = leftProgress.toInt()
                if (isFromUser) {
                    cmdSender.sendData(hue, saturation, brightness)
                }
            }
        })

        seekBarColorPaperHue.setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(
                leftProgress: Float,
                rightProgress: Float,
                isFromUser: Boolean
            ) {
                tvColorPaperHue.text = "${leftProgress.toInt()}°"
                hue = leftProgress.toInt()
                if (isFromUser) {
                    cmdSender.sendData(hue, saturation, brightness)
                }
            }
        })

        seekBarSaturation.setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(
                leftProgress: Float,
                rightProgress: Float,
                isFromUser: Boolean
            ) {
                tvSaturation.text = "${leftProgress.toInt()}%"
                saturation = leftProgress.toInt()
                if (isFromUser) {
                    cmdSender.sendData(hue, saturation, brightness)
                }
            }
        })
    }

    /**
     * Runs its work 500 ms later and only if the fragment is still visible then and not a demo.
     * This keeps quick page swipes from triggering reloads.
     */
    override fun onShow() {
        Timber.e("onShow")
        Log.e("CPF","isVisibleToUser--------onShow------->")
        Handler().postDelayed( {
            if (isVisible && !isDemo) {
                if (isGroup) {
                    if (deviceMacSet != null) {
                        Handler(Looper.getMainLooper()).post {
                            switchPowerSwitch(DataPreferences.getGroupSwitch())
                        }
                        // For a group, the first mac in the set stands for the whole group when
                        // loading slider values. The restore is skipped when the set is null.
                        restoreDeviceLightControlSettings(deviceMacSet!!.first())
                    }
                } else {
                    Handler(Looper.getMainLooper()).post {
                        switchPowerSwitch(DataPreferences.getDeviceSwitch())
                    }
                    restoreDeviceLightControlSettings(deviceMac)
                }
            }
        },500)

    }


    /**
     * The varargs arrive in the order sliders pass them, (hue, saturation, brightness), so
     * params[0..2] map to h, s and i. The casts rely on every caller passing exactly three Ints.
     */
    private val cmdSender: FrequencyCmdSender = object : FrequencyCmdSender() {
        override fun onSendData(vararg params: Any) {
            if (!isDemo) {
                setHSIParams(params[0] as Int, params[1] as Int, params[2] as Int)
            }
        }
    }

    // Sends h/s/i to the device; the stored values come from the current fields
    private fun setHSIParams(h: Int, s: Int, i: Int) {
        // A group receives a single broadcast by channel and network, but the saved state is
        // written once per member mac. A single light is addressed and saved by deviceMac.
        if (isGroup) {
            device?.setHSIParamsByChannel(channelNo, networkNo, h, s, i)
            // The same deviceLightParam and deviceLightControlSettings objects are reused on every
            // pass; only their deviceMac changes before each save.
            deviceMacSet!!.forEach {
                saveDeviceLightParam(
                    it,
                    brightness,
                    hue,
                    saturation
                )
                saveDeviceLightControlSetting(
                    it,
                    brightness
                )
            }
        } else {
            device?.setHSIParamsByMac(deviceMac, h, s, i)
            saveDeviceLightParam(
                deviceMac,
                brightness,
                hue,
                saturation
            )
            saveDeviceLightControlSetting(deviceMac, brightness)
        }
    }



    /**
     * Note the argument order (mac, brightness, hue, saturation) differs from HSIParam's (hue,
     * saturation, brightness); brightness is stored twice, in the entity and in its HSIParam.
     */
    private fun saveDeviceLightParam(
        deviceMac: String,
        brightness: Int,
        hue: Int,
        saturation: Int
    ) {
        deviceLightParam?.also {
            it.deviceMac = deviceMac
            it.currentMode = "HSI"
            it.brightness = brightness
            it.hsiParam = HSIParam(hue, saturation, brightness)
            LightParamDaoImpl.saveDeviceLightParam(deviceLightParam, null)
        }
    }

    /**
     * Only brightness comes in as an argument; hue and saturation are taken from the fields.
     * Nothing is saved unless both colorPaperParam and deviceLightControlSettings have been
     * restored.
     */
    private fun saveDeviceLightControlSetting(
        deviceMac: String,
        brightness: Int
    ) {
        colorPaperParam?.takeIf { deviceLightControlSettings != null }?.also {
            it.brightness = brightness
            it.saturation = saturation
            it.hue = hue
            deviceLightControlSettings!!.deviceMac = deviceMac
            deviceLightControlSettings!!.setSettingParam(colorPaperParam)
            DeviceLightControlSettingsDaoImpl.saveLightDeviceControlSettings(
                deviceLightControlSettings,
                null
            )
        }
    }

    /**
     * Callers pass the raw button value (32 or 56), brightness read from the slider, and a fixed
     * 100 for gm.
     */
    private fun setCCTParams(brightness: Int, colorTemperature: Int,gm:Int) {
        if (isGroup) {
            device?.setCCTParamsByChannel(channelNo, networkNo, brightness, colorTemperature,gm)
        } else {
            device?.setCCTParamsByMac(deviceMac, brightness, colorTemperature,gm)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The tag string, not the image, records the switch state. Turning it off shows
            // vMaskColorPaper over the controls.
            R.id.ivSwitchColorPaper -> {
                if (ivSwitchColorPaper.tag == "on") {
                    ViewUtil.setVisible(vMaskColorPaper)
                    ivSwitchColorPaper.setImageResource(R.mipmap.toggle_off)
                    ivSwitchColorPaper.tag = "off"
                    switchPowerSwitch(false)
                } else {
                    ViewUtil.setInvisible(vMaskColorPaper)
                    ivSwitchColorPaper.setImageResource(R.mipmap.toggle_on_button)
                    ivSwitchColorPaper.tag = "on"
                    switchPowerSwitch(true)
                }
            }
            // The two temperature buttons are exclusive: selecting one unselects the other and
            // sends CCT at once, using the current brightness slider value.
            R.id.stv1ColorPaper -> {
                colorTemp = 32
                stv1ColorPaper.select()
                stv2ColorPaper.unSelect()
                setCCTParams(seekBarBrightness.singleProgress.toInt(), colorTemp,100)
            }
            R.id.stv2ColorPaper -> {
                colorTemp = 56
                stv2ColorPaper.select()
                stv1ColorPaper.unSelect()
                setCCTParams(seekBarBrightness.singleProgress.toInt(), colorTemp,100)
            }
            R.id.tvFavouriteColorPaper -> showFavouriteDialog()
            // Having a listener makes the mask clickable, so taps on it are consumed and never
            // reach the controls underneath while power is off.
            R.id.vMaskColorPaper -> {}
            R.id.tvSelectColorPaper -> {
                // The click status is true only when the colour table holds exactly 277 rows. Any
                // other count empties the table and constructs a ColorRepository before the picker
                // opens.
                if (ColorDatabase.getInstance(context).colorDao.tabColorList.size == 277) {
                    DataPreferences.saveClickStatus(true)
                } else {
                    DataPreferences.saveClickStatus(false)
                }
                Timber.e("%s", DataPreferences.getClickStatus())

                if (!DataPreferences.getClickStatus()) {
                    ColorDatabase.getInstance(context)
                        .deleteAll()
                    ColorRepository(context)
                }
                goToActivity(SelectColorPaperActivity::class.java)
            }
            // "is_white" false tells the preset screen this request comes from the colour side;
            // the tag string names where it was opened from.
            R.id.tvEffectLibColorPaper -> {
                val bundle = Bundle()
                bundle.putBoolean("is_white", false)
                goToActivity(ControlLightPresetActivity::class.java, "into_light_preset_tag", bundle)
            }
        }
    }

    /**
     * Updates the switch UI and issues power commands for every target: each mac in the set for a
     * group, or deviceMac alone. The vMaskColorPaper checks let this run when the view is gone;
     * the commands still go out then.
     */
    private fun switchPowerSwitch(isOn: Boolean) {
        if (isGroup) {
            if (isOn) {
                if (vMaskColorPaper != null) {
                    ViewUtil.setInvisible(vMaskColorPaper)
                    ivSwitchColorPaper.setImageResource(R.mipmap.toggle_on_button)
                    ivSwitchColorPaper.tag = "on"
                }
            } else {
                if (vMaskColorPaper != null) {
                    ViewUtil.setVisible(vMaskColorPaper)
                    ivSwitchColorPaper.setImageResource(R.mipmap.toggle_off)
                    ivSwitchColorPaper.tag = "off"
                }
            }
            deviceMacSet?.forEach {
                if (isOn) device?.powerOn(it) else device?.powerOff(it)
            }
        } else {
            if (isOn) {
                if (vMaskColorPaper != null) {
                    ViewUtil.setInvisible(vMaskColorPaper)
                    ivSwitchColorPaper.setImageResource(R.mipmap.toggle_on_button)
                    ivSwitchColorPaper.tag = "on"
                }
                this.device?.powerOn(deviceMac)
            } else {
                if (vMaskColorPaper != null) {
                    ViewUtil.setVisible(vMaskColorPaper)
                    ivSwitchColorPaper.setImageResource(R.mipmap.toggle_off)
                    ivSwitchColorPaper.tag = "off"
                }
                this.device?.powerOff(deviceMac)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_color_paper
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setSelectColorTv(selectColorEvent: SelectColorEvent) {
        tvSelectColorPaper.text = selectColorEvent.bean.name
        tvSelectColorPaper.setTextColor(resources.getColor(R.color.black))
        // bean.value drives brightness. These setProgress calls update fields and labels through
        // the listeners; the last, as the user's choice, sends the gel's three values to the light.
        seekBarColorPaperHue.setProgress(selectColorEvent.bean.hue.toFloat())
        seekBarSaturation.setProgress(selectColorEvent.bean.saturation.toFloat())
        seekBarBrightness.setProgress(selectColorEvent.bean.value.toFloat(), true)
        setDrawableBg(tvSelectColorPaper, selectColorEvent.bean.hex)
    }


    private fun setDrawableBg(tv: TextView, color: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
        // bean.hex must be in a form it accepts, such as "#RRGGBB".
        val colorInt: Int = Color.parseColor(color)
        val shape = GradientDrawable() //生成shape
        shape.shape = GradientDrawable.RECTANGLE //设置矩形
        shape.cornerRadius = resources.getDimension(R.dimen.dp_22)//设置矩形四个角的弧度
        // A 1-pixel border in the fill colour keeps the edge the same colour as the fill.
        shape.setStroke(1, colorInt) //设置边框宽度和颜色
        shape.setColor(colorInt) //设置内部颜色
        //设置大小
        shape.setSize(
            resources.getDimension(R.dimen.dp_210).toInt(),
            resources.getDimension(R.dimen.dp_24).toInt()
        )
        tv.background = shape
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // 取消注册事件总线
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun requestData() {

    }

    /**
     * 显示收藏命名窗口
     */
    private fun showFavouriteDialog() {
        // Builds the favourite from the slider positions, not from the cached fields, and fills
        // the name field with a default label.
        val dialog = CommonSingleInputDialog(requireContext())
        dialog.setTitle(resources.getString(R.string.light_control_favourite_set_name))
        // For brightness 50, hue 120 and saturation 30, the default name is "HSI-50%-120°-30°".
        dialog.setContent("HSI-${seekBarBrightness.singleProgress.toInt()}%-${seekBarColorPaperHue.singleProgress.toInt()}°-${seekBarSaturation.singleProgress.toInt()}°")
        dialog.setOnClickListener(object : CommonSingleInputDialog.OnClickListener {
            override fun onConfirm(content: String) {
                val reqSaveLightPreset = ReqSaveLightPreset()
                reqSaveLightPreset.lightName = content
                reqSaveLightPreset.lightEffect = "COLOURED_PAPER"
                reqSaveLightPreset.lightType = "COLORAMA"
                reqSaveLightPreset.brightness = seekBarBrightness.singleProgress.toInt()
                reqSaveLightPreset.saturation = seekBarSaturation.singleProgress.toInt().toString()
                reqSaveLightPreset.hue = seekBarColorPaperHue.singleProgress.toInt().toString()
                // colorTemp 32 is saved as "3200", 56 as "5600", and 0 as "0" when no temperature
                // button has been chosen; onGetLightEffectDetailResult maps these back.
                reqSaveLightPreset.colorTemperature = (colorTemp * 100).toString()
                // In demo mode the preset goes into a local list store and the toast shows only
                // when that store reports true. Otherwise the presenter saves it and answers
                // through onSaveLightPresetResult or onSaveLightPresetResultFailed.
                if (isDemo) {
                    val lightPresetList: MutableList<ReqSaveLightPreset> = ArrayList()
                    lightPresetList.add(reqSaveLightPreset)
                    DemoSaveLightPresetImpl.saveDemoPreset(lightPresetList,
                        object : IDBCallback<Boolean> {
                            override fun onResult(result: Boolean?) {
                                if (result!!) {
                                    showToast(getString(R.string.menu_collect_success))
                                }
                            }

                            override fun onError(throwable: Throwable) {}
                            override fun onSubscribe(d: Disposable) {}
                        })
                } else {
                    mPresenter.saveLightPreset(reqSaveLightPreset)
                }
            }

            override fun onCancel() {
            }
        })
        // Opens the dialog through XPopup with the keyboard raised, so the name can be edited
        // straight away.
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .asCustom(dialog)
            .show()
    }

    override fun onDeleteLightPresetResult(resultData: RespDeleteLightPreset?) {

    }

    override fun onDeleteLightPresetResultFailed(errorMessage: String?) {

    }

    override fun onGetLightEffectDetailResult(resultData: RespLightEffectDetail?) {
        if (resultData != null) {
            val brightness: Int? = resultData.brightness
            val colorTemperature: String? = resultData.colorTemperature
            val hue: String? = resultData.hue
            val saturation: String? = resultData.saturation
            // Reverses the ×100 used when saving: "3200" selects the first button (32), "5600" the
            // second (56), and any other value clears both and sets 0. Only the buttons and
            // colorTemp change here; no CCT command is sent.
            colorTemp = if ("3200" == colorTemperature) {
                stv1ColorPaper.select()
                stv2ColorPaper.unSelect()
                32
            } else if ("5600" == colorTemperature) {
                stv1ColorPaper.unSelect()
                stv2ColorPaper.select()
                56
            } else {
                stv1ColorPaper.unSelect()
                stv2ColorPaper.unSelect()
                0
            }
            // Hue and saturation arrive as strings and are parsed with toFloat, so "120" becomes
            // 120f; a null value or one that is not numeric throws here.
            seekBarBrightness.setProgress(brightness!!.toFloat())
            seekBarColorPaperHue.setProgress(hue!!.toFloat())
            seekBarSaturation.setProgress(saturation!!.toFloat())
        }
    }

    override fun onGetLightEffectDetailResultFailed(errorMessage: String?) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, context))
    }

    override fun onGetLightEffectListResult(resultData: RespLightEffectList?) {

    }

    override fun onGetLightEffectListResultFailed(errorMessage: String?) {

    }

    /**
     * Both "000403" and "403" force logout. The dialog is posted to the main looper because this
     * callback may run off the UI thread.
     */
    override fun onGetErrorCode(errorCode: String?) {
        if (null != errorCode) {
            if ("000403" == errorCode || "403" == errorCode) {
                Handler(Looper.getMainLooper())
                    .post(Runnable {
                        showLoginOut()
                    })
            }
        }
    }

    /**
     * Held so that a repeated logout request dismisses the earlier dialog before a new one is
     * shown.
     */
    private var localUpdateDateLadingDialogUnit: UpdateDateLadingDialogUnit? = null

    private fun showLoginOut() {
        localUpdateDateLadingDialogUnit?.dismiss()
        localUpdateDateLadingDialogUnit = context?.let {
            UpdateDateLadingDialogUnit(it, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST)
            { //跳转登录界面
                // Clears stored user data but sets "is_agree" back to true, resets login and click
                // status, and empties the colour table. It then opens login and posts
                // FinishEvent(true) to other subscribers.
                DataPreferences.removeData()
                App.application.mmkv.putBoolean("is_agree", true)
                DataPreferences.saveLoginStatus(false)
                DataPreferences.saveClickStatus(false)
                ColorDatabase.getInstance(context)
                    .deleteAll()
                goToActivity(LoginActivity::class.java)
                EventBus.getDefault().post(FinishEvent(true))
                localUpdateDateLadingDialogUnit!!.dismiss()
            }
        }
        localUpdateDateLadingDialogUnit!!.show()
    }

    override fun onSaveLightEffectResult(respMenuMainBaseResult: RespSaveLightEffect?) {

    }

    override fun onSaveLightEffectResultFailed(errorMessage: String?) {

    }

    /**
     * Reached only from the presenter path of showFavouriteDialog; the demo path shows its own
     * toast.
     */
    override fun onSaveLightPresetResult(respMenuMainBaseResult: RespSaveLightPreset?) {
        showToast(getString(R.string.menu_collect_success))
    }

    override fun onSaveLightPresetResultFailed(errorMessage: String?) {
        showToast((ShowToastUnit.showToastByErrorCode(errorMessage, context)))
    }

    override fun onRenameLightEffectResult(resultData: RespRenameLightEffect?) {

    }

    override fun onRenameLightEffectResultFailed(errorMessage: String?) {

    }

    override fun onSelectLightPresetResult(resultData: RespLightEffectSelect?) {

    }

    override fun onSelectLightPresetResultFailed(errorMessage: String?) {

    }

    override fun onGetOSSUploadAuthResult(resultData: RespOSSUploadAuth?) {

    }

    override fun onGetOSSUploadAuthResultFailed(errorMessage: String?) {

    }

    override fun initImmersionBar() {

    }

    /**
     * Only logs the flag; reloading on visibility is handled through onShow.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.e(tag,"isVisibleToUser--------isVisibleToUser------->$isVisibleToUser")
    }


    override fun onShareLightPresetResult(resultData: RespShareLightPreset?) {

    }

    override fun onShareLightPresetResultFailed(errorMessage: String?) {

    }
}
