/*
 * Drives the HSI control screen for one light or a group of lights. Three sliders and a colour
 * wheel set hue, saturation and brightness, keep each other in step, and push the result to the
 * device. initData reads the target MACs and the channel and network numbers from MMKV and wires
 * every control. onShow then loads the saved light parameters from the database so that later
 * sends can also be stored. Each user change goes through a refresh helper that redraws the
 * preview, then through cmdSender, whose onSendData calls setHSI to send and save; colour slots
 * support tap to apply and drag and drop to move or clear.
 */
package com.veldavio.newwer.module.control.colorfullight

import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.DragEvent
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.listeners.ColorListener
import com.veldavio.base.extension.ViewUtil
import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.base.util.DisplayUtil
import com.veldavio.base.widget.round.RoundTextView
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
import com.veldavio.newwer.device.LightDevice
import com.veldavio.newwer.device.bean.HSIParam
import com.veldavio.newwer.device.util.ConvertUtils
import com.veldavio.newwer.event.FinishEvent
import com.veldavio.newwer.event.LightUseEvent
import com.veldavio.newwer.module.control.ControlLightPresetActivity
import com.veldavio.newwer.module.control.bean.ColorFulHSIParam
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
import com.veldavio.newwer.module.control.dialog.ParamsSettingDialog
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth
import com.veldavio.newwer.module.user.view.LoginActivity
import com.veldavio.newwer.utils.ColorUtil
import com.veldavio.newwer.utils.DataPreferences
import com.veldavio.newwer.utils.FrequencyCmdSender
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit
import com.veldavio.newwer.widget.SeekBar
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog
import java.util.ArrayList
import java.util.HashSet
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Registered on EventBus from onCreate to onDestroy, so LightUseEvent posts reach it for that
 * whole span. As the view side of LightContract it handles favourites, effect details and error
 * codes, and leaves most other callbacks empty.
 */
class HSIFragment : BaseMvpFragment<LightContract.LightPresenter>(), View.OnClickListener, LightContract.LightView {
    /**
     * Set true when a drag starts on or enters a colour slot, and false when it leaves one. The
     * container's drop handler removes the dragged slot only while this is false.
     */
    private var isInView = false
    /**
     * The forced-logout dialog last shown, kept so that showLoginOut can dismiss it before
     * building a new one.
     */
    private var localUpdateDateLadingDialogUnit: UpdateDateLadingDialogUnit? = null
    /**
     * Layout params of the five first-row slots ivColor1 to ivColor5, captured once the views are
     * laid out. createColorItem reuses them, so a colour dropped into slot n takes the position of
     * slot n, or of slot n minus 5 when n is above 5.
     */
    private val colorLayoutParams =
        ArrayList<FrameLayout.LayoutParams>()
    /**
     * Five wrap-content params with start margins of 0, 45, 90, 135 and 180 dp, one per column in
     * that order. createEmptyColorItem uses them to place an empty slot.
     */
    private val emptyColorLayoutParams =
        ArrayList<FrameLayout.LayoutParams>()

    /**
     * deviceMac is the light addressed by single-light commands and saves. mainNodeMac is used
     * only to look up the LightDevice connection that carries every command.
     */
    private var deviceMac = ""
    private var mainNodeMac = ""
    /**
     * Group addressing values read from MMKV. Only setHSIParamsByChannel uses them, and only when
     * isGroup is true.
     */
    private var channelNo = 0
    private var networkNo = 0
    /**
     * Last value reported by either brightness slider. It is sent together with hue and
     * saturation, and refreshColorBySeekBar treats the slider as a percent by dividing by 100.
     */
    private var brightness = 0

    /**
     * Hue in degrees and saturation in percent, as last reported by their sliders. setHSI sends
     * these defaults if no slider has reported yet.
     */
    private var hue = 210
    private var saturation = 100
    /**
     * True while the slider panel clColorList is shown instead of the wheel panel clChooseColor.
     * While it is true, wheel colour changes leave the hue and saturation sliders and their labels
     * untouched.
     */
    private var isInSeekBarPage = false
    /**
     * Demo scene flag from MMKV. In demo mode no device is looked up, nothing is sent, onShow
     * restores nothing, and favourites are saved through DemoSaveLightPresetImpl instead of the
     * presenter.
     */
    private var isDemo = false

    /**
     * saveDeviceLightControlSetting writes nothing unless both this and deviceLightControlSettings
     * are non-null. Both are public and are never assigned in this class.
     */
    var hsiParam: ColorFulHSIParam? = null  // 模式及参数
    var deviceLightControlSettings: DeviceLightControlSettings? = null  // 最新模式及参数
    /**
     * Set by restoreDeviceLightControlSettings, which uses a fresh instance when none is stored.
     * saveDeviceLightParam is a no-op until this is set, so sends made before the first restore
     * are not stored.
     */
    private var deviceLightParam: DeviceLightParam? = null // 设备灯参数
    /**
     * The connection used for every command. It stays null in demo mode or when BluetoothManager
     * returns nothing for mainNodeMac. In that case setHSI only logs, and the power calls are
     * skipped by the safe calls.
     */
    private var device: LightDevice? = null // 设备

    /**
     * When true, HSI commands go out by channel and network number, and power commands and saves
     * loop over deviceMacSet instead of using deviceMac.
     */
    private var isGroup = false //是否是组控的入口
    private var deviceMacSet: HashSet<String>? = null //组内设备

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy. Without this call lightDetail would never
        // receive events.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread. Only the "HSI" effect is handled: a collected effect is fetched
     * with getSquareDetail, any other with getLightEffectDetail, both by lightId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lightDetail(event: LightUseEvent){
        if ("HSI" == event.lightEffect){
            if (event.isCollect) {
                mPresenter.getSquareDetail(event.lightId)
            }else {
                mPresenter.getLightEffectDetail(event.lightId)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hsi
    }

    override fun initImmersionBar() {
    }

    override fun requestData() {
    }

    /**
     * Reads state from MMKV, wires the sliders, captures slot layout params, attaches listeners
     * and applies the power state. The two dialogs must be created before initListener runs,
     * because it attaches listeners only to dialogs that are non-null.
     */
    override fun initData() {
        isGroup = App.application.mmkv.getBoolean("isGroup", false)
        networkNo = App.application.mmkv.getInt("networkNo", 0)
        channelNo = App.application.mmkv.getInt("channelNo", 0)
        deviceMac = App.application.mmkv.getString("deviceMac", "")!!
        mainNodeMac = App.application.mmkv.getString("main_node_mac", "")!!
        // A missing key yields the empty set given as the default, so in group mode loops see no
        // MACs rather than a null.
        deviceMacSet = App.application.mmkv.getStringSet("deviceMacList", HashSet<String>()) as HashSet<String>?
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false)
        // In demo mode device stays null, which silences every device call later in the class.
        if(!isDemo) {
            val device = BluetoothManager.getInstance().getDevice(mainNodeMac)
            if (device != null) {
                this.device = device as LightDevice
            }
        }
        paramsSettingDialog = ParamsSettingDialog(requireContext())
        commonSingleInputDialog = CommonSingleInputDialog(requireContext())
        // Seeds brightness from the slider's current position, so a send made before the user
        // touches brightness uses the value shown.
        brightness = requireView().findViewById<SeekBar>(R.id.sbBrightness).singleProgress.toInt()
        // The two brightness sliders mirror each other. A user move on one is copied onto the
        // other before the preview is redrawn and a send is requested. Moves not made by the user
        // only update the label and the field.
        requireView().findViewById<SeekBar>(R.id.sbBrightness).setProgressListener(object :
            SeekBar.ProgressListener {
            override fun onProgressChanged(
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                (requireView().findViewById<View>(R.id.tvBrightness1) as TextView).text =
                    leftValue.toInt().toString() + "%"
                brightness = leftValue.toInt()
                if (isFromUser) {
                    (requireView().findViewById<View>(R.id.sbBrightness1) as SeekBar).setProgress(
                        leftValue,
                        false
                    )
                    // refreshColorBySeekBar reads sbBrightness1, so the copy above must come first
                    // for a move on sbBrightness to reach the preview.
                    refreshColorBySeekBar()
                    cmdSender.sendData()
                }
            }
        })
        requireView().findViewById<SeekBar>(R.id.sbBrightness1).setProgressListener(object :
            SeekBar.ProgressListener {
            override fun onProgressChanged(
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                Timber.e("sbBrightness1 onProgressChanged $isFromUser")
                (requireView().findViewById<View>(R.id.tvBrightness2) as TextView).text =
                    leftValue.toInt().toString() + "%"
                brightness = leftValue.toInt()
                if (isFromUser) {
                    (requireView().findViewById<View>(R.id.sbBrightness) as SeekBar).setProgress(
                        leftValue,
                        false
                    )
                    refreshColorBySeekBar()
                    cmdSender.sendData()
                }
            }
        })
        // Updates both hue labels and the field on every report. User moves also redraw the
        // preview and the wheel and request a send.
        requireView().findViewById<SeekBar>(R.id.sbHue).setProgressListener(object :
            SeekBar.ProgressListener {
            override fun onProgressChanged(
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                (requireView().findViewById<View>(R.id.tvHue) as TextView).text =
                    "H:" + leftValue.toInt() + "°"
                (requireView().findViewById<View>(R.id.tvHue1) as TextView).text =
                    leftValue.toInt().toString() + "°"
                hue = leftValue.toInt()
                if (isFromUser) {
                    refreshColorBySeekBar()
                    cmdSender.sendData()
                }
            }
        })
        // Same pattern as hue: both saturation labels and the field always update, and only user
        // moves redraw and send.
        requireView().findViewById<SeekBar>(R.id.sbSaturation).setProgressListener(object :
            SeekBar.ProgressListener {
            override fun onProgressChanged(
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                (requireView().findViewById<View>(R.id.tvSaturation) as TextView).text =
                    "S:" + leftValue.toInt() + "%"
                (requireView().findViewById<View>(R.id.tvSaturation1) as TextView).text =
                    leftValue.toInt().toString() + "%"
                saturation = leftValue.toInt()
                if (isFromUser) {
                    refreshColorBySeekBar()
                    cmdSender.sendData()
                }
            }
        })
        // Posted to the view's queue, so it runs after initData returns and the slot views have
        // their layout params. Until it runs both lists are empty, and createColorItem or
        // createEmptyColorItem would fail when indexing them.
        requireView().findViewById<ImageView>(R.id.ivSwitch).post {
            colorLayoutParams.add((requireView().findViewById(R.id.ivColor1) as RoundTextView).layoutParams as FrameLayout.LayoutParams)
            colorLayoutParams.add((requireView().findViewById(R.id.ivColor2) as RoundTextView).layoutParams as FrameLayout.LayoutParams)
            colorLayoutParams.add((requireView().findViewById(R.id.ivColor3) as RoundTextView).layoutParams as FrameLayout.LayoutParams)
            colorLayoutParams.add((requireView().findViewById(R.id.ivColor4) as RoundTextView).layoutParams as FrameLayout.LayoutParams)
            colorLayoutParams.add((requireView().findViewById(R.id.ivColor5) as RoundTextView).layoutParams as FrameLayout.LayoutParams)
            // Margins step by 45 dp, one per column for indices 1 to 5 (and 6 to 10 after the
            // minus-5 mapping).
            emptyColorLayoutParams.add(
                createEmptyColorLayoutParams(
                    0
                )
            )
            emptyColorLayoutParams.add(
                createEmptyColorLayoutParams(
                    DisplayUtil.dip2px(
                        context, 45f
                    )
                )
            )
            emptyColorLayoutParams.add(
                createEmptyColorLayoutParams(
                    DisplayUtil.dip2px(
                        context, 90f
                    )
                )
            )
            emptyColorLayoutParams.add(
                createEmptyColorLayoutParams(
                    DisplayUtil.dip2px(
                        context, 135f
                    )
                )
            )
            emptyColorLayoutParams.add(
                createEmptyColorLayoutParams(
                    DisplayUtil.dip2px(
                        context, 180f
                    )
                )
            )
        }
        initListener()

        // Applies the stored power state for group or single control. This also sends power on or
        // off to the device or devices, not only the toggle images.
        if (isGroup) {
            switchPowerSwitch(DataPreferences.getGroupSwitch())
        } else {
            Log.e("hsif", "isVisibleToUser--------init------->" + DataPreferences.getDeviceSwitch())
            switchPowerSwitch(DataPreferences.getDeviceSwitch())
        }
    }

    /**
     * Only logs. The base implementation is not called, so this override does nothing else on
     * visibility changes.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.e(tag, "isVisibleToUser--------isVisibleToUser------->$isVisibleToUser")
    }

    /**
     * After a 50 ms delay, re-applies the stored power state and reloads saved settings. Group
     * control takes its stored settings from the first MAC in deviceMacSet, so the set must be
     * non-empty there, since first() throws on an empty set.
     */
    override fun onShow() {
        super.onShow()
        Log.e("hsif", "isVisibleToUser--------onShow------->" + DataPreferences.getDeviceSwitch())
        if (!isDemo) {
            Handler().postDelayed({
                if (isGroup) {
                    if (deviceMacSet != null) {
                        switchPowerSwitch(DataPreferences.getGroupSwitch())
                        restoreDeviceLightControlSettings(deviceMacSet?.first()!!)
                    }
                } else {
                    switchPowerSwitch(DataPreferences.getDeviceSwitch())
                    restoreDeviceLightControlSettings(deviceMac)
                }
            }, 50)
        }
    }

    /**
     * Chains two database reads: the stored light parameter first, then the "HSI" control
     * settings. The second result goes to QueryControlSettingsCallback with this fragment and the
     * MAC. The isAdded check stops the lookup if the fragment is detached when the delayed call
     * from onShow arrives.
     */
    private fun restoreDeviceLightControlSettings(deviceMac: String) {
        if (!isAdded) {
            return
        }
        LightParamDaoImpl.queryDeviceLightParam(deviceMac, object :
            DBCallback<DeviceLightParam?>() {
            override fun onResult(result: DeviceLightParam?) {
                deviceLightParam = result
                Log.e("================hsi", "onResult: "+ Gson().toJson(deviceLightParam))
                // Falls back to an empty DeviceLightParam, so later saves still have an object to
                // fill when nothing was stored.
                if (deviceLightParam == null) {
                    deviceLightParam = DeviceLightParam()
                }
                DeviceLightControlSettingsDaoImpl.queryLightDeviceControlSettings(
                    deviceMac,
                    "HSI",
                    "HSI",
                    QueryControlSettingsCallback(this@HSIFragment, deviceMac),
                )
            }
        })
    }

    /**
     * Sends the current hue, saturation and brightness, then stores them. This happens only when
     * device exists and reports isConnected; otherwise it only logs and nothing is saved. Group
     * control sends one channel-and-network command, then saves the same values under every MAC in
     * the set.
     */
    private fun setHSI() {
        if (isDemo) {
            return
        }
        if (device != null && device!!.isConnected()) {
            if (isGroup) {
                device?.setHSIParamsByChannel(channelNo, networkNo, hue, saturation, brightness)
                for (deviceMac in this.deviceMacSet!!) {
                    saveDeviceLightParam(deviceMac, brightness, hue, saturation)
                    saveDeviceLightControlSetting(deviceMac, brightness)
                }
            } else {
                device?.setHSIParamsByMac(deviceMac, hue, saturation, brightness)
                saveDeviceLightParam(deviceMac, brightness, hue, saturation)
                saveDeviceLightControlSetting(deviceMac, brightness)
            }
        } else {
            Timber.e("Device is null, cannot send command.")
        }

    }

    /**
     * Each user change calls sendData on this sender, and its onSendData runs setHSI. The isDemo
     * check here repeats the one inside setHSI.
     */
    private val cmdSender: FrequencyCmdSender = object : FrequencyCmdSender() {
        override fun onSendData(vararg params: Any) {
            if (!isDemo) {
                setHSI()
            }
        }
    }

    /**
     * Fills deviceLightParam with the MAC, mode "HSI" and the values, then saves it. For example,
     * brightness 60, hue 210 and saturation 100 store HSIParam(210, 100, 60). In group mode the
     * same object is rewritten and saved once per MAC.
     */
    private fun saveDeviceLightParam(deviceMac: String, brightness: Int, hue: Int, saturation: Int) {
        if (deviceLightParam != null) {
            deviceLightParam?.deviceMac = deviceMac
            deviceLightParam?.currentMode = "HSI"
            deviceLightParam?.brightness = brightness
            deviceLightParam?.hsiParam = HSIParam(hue, saturation, brightness)

            LightParamDaoImpl.saveDeviceLightParam(deviceLightParam, null)
        }
    }

    /**
     * brightness comes from the parameter, while hue and saturation are read from the fragment's
     * fields. The HSI part is rewritten and stored into the settings before the save.
     */
    private fun saveDeviceLightControlSetting(deviceMac: String, brightness: Int) {
        if (hsiParam != null && deviceLightControlSettings != null) {
            hsiParam?.brightness = brightness
            hsiParam?.saturation = saturation
            hsiParam?.hue = hue
            deviceLightControlSettings?.deviceMac = deviceMac
            deviceLightControlSettings?.setSettingParam(hsiParam)
            DeviceLightControlSettingsDaoImpl.saveLightDeviceControlSettings(
                deviceLightControlSettings,
                null
            )
        }
    }

    /**
     * Both are created in initData before initListener runs. paramsSettingDialog edits hue and
     * saturation; commonSingleInputDialog asks for a favourite's name.
     */
    private var paramsSettingDialog: ParamsSettingDialog? = null
    private var commonSingleInputDialog: CommonSingleInputDialog? = null

    /**
     * Only the start margin is set, so each empty slot's column is decided by that margin alone.
     */
    private fun createEmptyColorLayoutParams(marginStart: Int): FrameLayout.LayoutParams {
        val clp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        clp.setMargins(marginStart, 0, 0, 0)
        return clp
    }

    /**
     * Restores the panel chosen by isInSeekBarPage, then wires the wheel, the slots, the drag
     * container, the power switches, the masks, the labels and both dialogs. Slots 1 to 9 take
     * tap, long press and drop, while ivColor10 only accepts drops.
     */
    private fun initListener() {
        requireView().findViewById<View>(R.id.ivColorChoose).setOnClickListener(this)
        requireView().findViewById<View>(R.id.ivColorList).setOnClickListener(this)
        if (isInSeekBarPage) {
            requireView().findViewById<View>(R.id.clChooseColor).visibility = View.GONE
            requireView().findViewById<View>(R.id.clColorList).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.ivColorList) as ImageView).setImageResource(R.mipmap.tiaojie_icon_button_click)
            (requireView().findViewById<View>(R.id.ivColorChoose) as ImageView).setImageResource(R.mipmap.sehuan_icon_button)
        } else {
            requireView().findViewById<View>(R.id.clChooseColor).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.clColorList).visibility = View.GONE
            (requireView().findViewById<View>(R.id.ivColorList) as ImageView).setImageResource(R.mipmap.tiaojie_icon_button)
            (requireView().findViewById<View>(R.id.ivColorChoose) as ImageView).setImageResource(R.mipmap.sehuan_icon_button_click)
        }
        // Each wheel change tints the thin border around the wheel with the new colour. It then
        // hands the colour on with its fromUser flag, so only user moves on the wheel trigger a
        // send.
        requireView().findViewById<ColorPickerView>(R.id.colorPickerView)
            .setColorListener(object : ColorListener {
                override fun onColorSelected(color: Int, fromUser: Boolean) {
                    run {
                        val border =
                            requireView().findViewById<View>(R.id.vChooseColorBorder)
                        val borderBackground =
                            border!!.background.mutate() as GradientDrawable
                        borderBackground.setStroke(
                            DisplayUtil.dip2px(context, .5f),
                            color
                        )
                        refreshColorByColorPickView(color, fromUser)
                    }
                }
            })
        // A tap parses the slot's tag as a number n and applies DEFAULT_HSI_COLOR[n - 1]. Tags
        // must therefore be numeric strings starting at 1.
        requireView().findViewById<View>(R.id.ivColor1)
            .setOnClickListener { v -> setColor((v?.tag as String).toInt()) }
        requireView().findViewById<View>(R.id.ivColor1)
            .setOnLongClickListener(colorItemLongClickLister)
        requireView().findViewById<View>(R.id.ivColor1)
            .setOnDragListener(colorItemDragListener)
        // A long press on the chosen-colour swatch starts a drag carrying its background colour,
        // which can then be dropped on a slot.
        requireView().findViewById<View>(R.id.tvChooseColor)
            .setOnLongClickListener(colorItemLongClickLister)
        // Returning true for every event keeps the container receiving the later events of the
        // same drag, including the drop.
        requireView().findViewById<View>(R.id.clContainer).setOnDragListener { v, event ->
            when (event.action) {
                DragEvent.ACTION_DRAG_ENTERED -> {}
                // A drop that lands on the container and not on a slot removes the dragged slot
                // colour. Its place is filled by an empty item with the same index.
                DragEvent.ACTION_DROP -> {
                    if (!isInView) {
                        val dragView = event.localState as View
                        val parent = dragView.parent as ViewGroup
                        val dragIndex = (dragView.tag as String).toInt()
                        // A dragged view whose tag is 0 is left in place.
                        if (dragIndex != 0) {
                            parent.removeView(dragView)
                            parent.addView(createEmptyColorItem(dragIndex))
                        }
                    }
                }
            }
            true
        }
        requireView().findViewById<View>(R.id.ivColor2)
            .setOnClickListener { v -> setColor((v?.tag as String).toInt()) }
        requireView().findViewById<View>(R.id.ivColor2)
            .setOnLongClickListener(colorItemLongClickLister)
        requireView().findViewById<View>(R.id.ivColor2)
            .setOnDragListener(colorItemDragListener)
        requireView().findViewById<View>(R.id.ivColor3)
            .setOnClickListener { v -> setColor((v?.tag as String).toInt()) }
        requireView().findViewById<View>(R.id.ivColor3)
            .setOnLongClickListener(colorItemLongClickLister)
        requireView().findViewById<View>(R.id.ivColor3)
            .setOnDragListener(colorItemDragListener)
        requireView().findViewById<View>(R.id.ivColor4)
            .setOnClickListener { v -> setColor((v?.tag as String).toInt()) }
        requireView().findViewById<View>(R.id.ivColor4)
            .setOnLongClickListener(colorItemLongClickLister)
        requireView().findViewById<View>(R.id.ivColor4)
            .setOnDragListener(colorItemDragListener)
        requireView().findViewById<View>(R.id.ivColor5)
            .setOnClickListener { v -> setColor((v?.tag as String).toInt()) }
        requireView().findViewById<View>(R.id.ivColor5)
            .setOnLongClickListener(colorItemLongClickLister)
        requireView().findViewById<View>(R.id.ivColor5)
            .setOnDragListener(colorItemDragListener)
        requireView().findViewById<View>(R.id.ivColor6)
            .setOnClickListener { v -> setColor((v?.tag as String).toInt()) }
        requireView().findViewById<View>(R.id.ivColor6)
            .setOnLongClickListener(colorItemLongClickLister)
        requireView().findViewById<View>(R.id.ivColor6)
            .setOnDragListener(colorItemDragListener)
        requireView().findViewById<View>(R.id.ivColor7)
            .setOnClickListener { v -> setColor((v?.tag as String).toInt()) }
        requireView().findViewById<View>(R.id.ivColor7)
            .setOnLongClickListener(colorItemLongClickLister)
        requireView().findViewById<View>(R.id.ivColor7)
            .setOnDragListener(colorItemDragListener)
        requireView().findViewById<View>(R.id.ivColor8)
            .setOnClickListener { v -> setColor((v?.tag as String).toInt()) }
        requireView().findViewById<View>(R.id.ivColor8)
            .setOnLongClickListener(colorItemLongClickLister)
        requireView().findViewById<View>(R.id.ivColor8)
            .setOnDragListener(colorItemDragListener)
        requireView().findViewById<View>(R.id.ivColor9)
            .setOnClickListener { v -> setColor((v?.tag as String).toInt()) }
        requireView().findViewById<View>(R.id.ivColor9)
            .setOnLongClickListener(colorItemLongClickLister)
        requireView().findViewById<View>(R.id.ivColor9)
            .setOnDragListener(colorItemDragListener)
        requireView().findViewById<View>(R.id.ivColor10).setOnDragListener(
            colorItemDragListener
        )
        requireView().findViewById<View>(R.id.ivSwitch).setOnClickListener(this)
        requireView().findViewById<View>(R.id.ivSwitch2).setOnClickListener(this)
        requireView().findViewById<View>(R.id.vMask).setOnClickListener(this)
        requireView().findViewById<View>(R.id.vMask1).setOnClickListener(this)
        requireView().findViewById<View>(R.id.vMask2).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvHue).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvSaturation).setOnClickListener(this)
        // Hue and saturation entered in the dialog are applied through refreshColorBySetting.
        if (paramsSettingDialog != null) {
            paramsSettingDialog!!.valueChangeListener = object :
                ParamsSettingDialog.ValueChangeListener {
                override fun onValueChanged(hue: Int, saturation: Int) {
                    refreshColorBySetting(hue, saturation)
                }
            }
        }
        // This toast-only listener is replaced when the favourite button opens the same dialog.
        if (commonSingleInputDialog != null) {
            commonSingleInputDialog!!.setOnClickListener(object :
                CommonSingleInputDialog.OnClickListener {
                override fun onConfirm(content: String) {
                    Toast.makeText(requireActivity(), "" + content, Toast.LENGTH_SHORT).show()
                }

                override fun onCancel() {}
            })
        }
        requireView().findViewById<View>(R.id.tvFavourite).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvEffectLib).setOnClickListener(this)
    }

    /**
     * Builds a filled slot tagged with its index, which is valid from 1 to 10. Indices 6 to 10
     * reuse the params of 1 to 5: for example, index 7 becomes 2 and takes colorLayoutParams[1],
     * the same params as slot 2.
     */
    private fun createColorItem(index: Int, color: Int): RoundTextView {
        var index = index
        val item = RoundTextView(context)
        item.tag = index.toString()
        item.delegate.setBackgroundColor(color)
        item.delegate.setBackgroundPressColor(color)
        item.delegate.setCornerRadius(5)
        if (index > 5) {
            index -= 5
        }
        item.layoutParams = colorLayoutParams[index - 1]
        item.setOnLongClickListener(colorItemLongClickLister)
        item.setOnDragListener(colorItemDragListener)
        return item
    }

    /**
     * Builds an empty slot with the same index mapping and the light_color10 image. It gets only a
     * drag listener, so it can receive a drop but cannot be tapped or dragged.
     */
    private fun createEmptyColorItem(index: Int): ImageView {
        var index = index
        val item = ImageView(context)
        item.tag = index.toString()
        item.setImageResource(R.mipmap.light_color10)
        if (index > 5) {
            index -= 5
        }
        item.layoutParams = emptyColorLayoutParams[index - 1]
        item.setOnDragListener(colorItemDragListener)
        return item
    }

    /**
     * Gives haptic feedback even if the system setting is off, then starts a drag. The ClipData
     * holds an Intent with "color" and "index" extras, and the pressed view is the local state. A
     * RoundTextView supplies its delegate colour and is its own shadow. Any other view must have a
     * ColorDrawable background, whose colour is copied to rtvTempColor, which then serves as the
     * shadow.
     */
    private val colorItemLongClickLister = View.OnLongClickListener { view ->
        view.performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
        val intent = Intent()
        var shadowView: View? = null
        if (view is RoundTextView) {
            intent.putExtra("color", view.delegate.backgroundColor)
            shadowView = view
        } else {
            val bg = view.background as ColorDrawable
            intent.putExtra("color", bg.color)
            shadowView = (requireView().findViewById<View>(R.id.rtvTempColor) as RoundTextView)
            ((requireView().findViewById<View>(R.id.rtvTempColor) as RoundTextView).delegate).setBackgroundColor(
                bg.color
            )
        }
        intent.putExtra("index", view.tag as String)
        val data = ClipData.newIntent("params", intent)
        // From API 24, startDragAndDrop replaces the older startDrag. Both get the same data,
        // shadow and local state.
        if (Build.VERSION.SDK_INT >= 24) {
            view.startDragAndDrop(
                data,
                View.DragShadowBuilder(shadowView),
                view,
                0
            )
        } else {
            view.startDrag(
                data,
                View.DragShadowBuilder(shadowView),
                view,
                0
            )
        }
        true
    }
    /**
     * One drop listener shared by all slots, including empty ones created later. Start, enter and
     * exit events only flip isInView. On a drop the target becomes a new filled item with the
     * carried colour, and unless the source's tag is 0 the source becomes an empty item. For
     * example, dragging slot 3 onto slot 7 leaves 3 empty and fills 7 with slot 3's colour.
     */
    private val colorItemDragListener: View.OnDragListener = object : View.OnDragListener {
        override fun onDrag(
            view: View,
            event: DragEvent
        ): Boolean {
            val dropView = view.tag.toString()
            val action = event.action
            // Read only for the log line; the drop branch reads the tag again as an Int.
            val dragIndex = (event.localState as View).tag
            Timber.e("$dropView action:$action, dragIndex:$dragIndex")
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> isInView = true
                DragEvent.ACTION_DRAG_ENTERED -> isInView = true
                DragEvent.ACTION_DRAG_EXITED -> isInView = false
                DragEvent.ACTION_DROP -> {
                    val dragView = event.localState as View
                    val dragIndex = (dragView.tag as String).toInt()
                    val dropIndex = (view.tag as String).toInt()
                    // Dropping a slot onto itself changes nothing.
                    if (dragIndex == dropIndex) {
                        return true
                    }
                    val dragParent = dragView.parent as ViewGroup
                    val dropParent = view.parent as ViewGroup
                    // The colour comes from the first ClipData item's intent, defaulting to 0 if
                    // the extra is missing.
                    val color = event.clipData.getItemAt(0).intent.getIntExtra("color", 0)
                    val dropItem =
                        createColorItem(
                            dropIndex,
                            color
                        )
                    if (dragIndex != 0) {
                        dragParent.removeView(dragView)
                        val dragItem =
                            createEmptyColorItem(dragIndex)
                        dragItem.setOnDragListener(this)
                        dragParent.addView(dragItem)
                        // Int.MIN_VALUE is passed as the colour of a cleared slot.
                        onColorChanged(dragIndex, Int.MIN_VALUE)
                    }
                    // The target view is removed and the new item is appended to its parent, so
                    // the item's layout params alone decide where it shows.
                    dropParent.removeView(view)
                    dropParent.addView(dropItem)
                    onColorChanged(dropIndex, color)
                }
                else -> {}
            }
            return true
        }
    }

    /**
     * Only logs the slot index and colour.
     */
    private fun onColorChanged(index: Int, color: Int) {
        Timber.e("color changed, index:$index, color:$color")
    }

    /**
     * Sets both toggles to one power state. Off shows the masks, shows toggle_off, consumes every
     * touch on scrollView so it cannot scroll, and tags the toggles "off"; on reverses each step.
     * It then sends power on or off to deviceMac, or to each MAC in deviceMacSet in group mode.
     * onClick reads these tags to decide direction, and the vMask null check guards each whole
     * block.
     */
    private fun switchPowerSwitch(isOn: Boolean) {
        if (isGroup) {
            if (isOn) {
                if (requireView().findViewById<View>(R.id.vMask) != null) {
                    ViewUtil.setInvisible(requireView().findViewById(R.id.vMask))
                    ViewUtil.setInvisible(requireView().findViewById(R.id.vMask1))
                    (requireView().findViewById<View>(R.id.ivSwitch) as ImageView).setImageResource(R.mipmap.toggle_on_button)
                    requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        .setOnTouchListener(null)
                    (requireView().findViewById<View>(R.id.ivSwitch) as ImageView).tag = "on"
                }
                if (requireView().findViewById<View>(R.id.vMask) != null) {
                    ViewUtil.setInvisible(requireView().findViewById(R.id.vMask))
                    ViewUtil.setInvisible(requireView().findViewById(R.id.vMask2))
                    (requireView().findViewById<View>(R.id.ivSwitch2) as ImageView).setImageResource(R.mipmap.toggle_on_button)
                    requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        .setOnTouchListener(null)
                    (requireView().findViewById<View>(R.id.ivSwitch2) as ImageView).tag = "on"
                }
            } else {
                if (requireView().findViewById<View>(R.id.vMask) != null) {
                    ViewUtil.setVisible(requireView().findViewById(R.id.vMask))
                    ViewUtil.setVisible(requireView().findViewById(R.id.vMask1))
                    (requireView().findViewById<View>(R.id.ivSwitch) as ImageView).setImageResource(R.mipmap.toggle_off)
                    requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        .setOnTouchListener { v, event -> true }
                    (requireView().findViewById<View>(R.id.ivSwitch) as ImageView).tag = "off"
                }
                if (requireView().findViewById<View>(R.id.vMask) != null) {
                    ViewUtil.setVisible(requireView().findViewById(R.id.vMask))
                    ViewUtil.setVisible(requireView().findViewById(R.id.vMask2))
                    (requireView().findViewById<View>(R.id.ivSwitch2) as ImageView).setImageResource(R.mipmap.toggle_off)
                    requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        .setOnTouchListener { v, event -> true }
                    (requireView().findViewById<View>(R.id.ivSwitch2) as ImageView).tag = "off"
                }
            }
            // Copied to a local so the null check smart-casts for the loop.
            val deviceMacSet = this.deviceMacSet
            if (deviceMacSet != null) {
                for (deviceMac in deviceMacSet) {
                    if (isOn) {
                        device?.powerOn(deviceMac)
                    } else {
                        device?.powerOff(deviceMac)
                    }
                }
            }
        } else {
            if (isOn) {
                if (requireView().findViewById<View>(R.id.vMask) != null) {
                    ViewUtil.setInvisible(requireView().findViewById(R.id.vMask))
                    ViewUtil.setInvisible(requireView().findViewById(R.id.vMask1))
                    (requireView().findViewById<View>(R.id.ivSwitch) as ImageView).setImageResource(R.mipmap.toggle_on_button)
                    requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        .setOnTouchListener(null)
                    (requireView().findViewById<View>(R.id.ivSwitch) as ImageView).tag = "on"
                }
                if (requireView().findViewById<View>(R.id.vMask) != null) {
                    ViewUtil.setInvisible(requireView().findViewById(R.id.vMask))
                    ViewUtil.setInvisible(requireView().findViewById(R.id.vMask2))
                    (requireView().findViewById<View>(R.id.ivSwitch2) as ImageView).setImageResource(R.mipmap.toggle_on_button)
                    requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        .setOnTouchListener(null)
                    (requireView().findViewById<View>(R.id.ivSwitch2) as ImageView).tag = "on"
                }
                device?.powerOn(deviceMac)
            } else {
                if (requireView().findViewById<View>(R.id.vMask) != null) {
                    ViewUtil.setVisible(requireView().findViewById(R.id.vMask))
                    ViewUtil.setVisible(requireView().findViewById(R.id.vMask1))
                    (requireView().findViewById<View>(R.id.ivSwitch) as ImageView).setImageResource(R.mipmap.toggle_off)
                    requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        .setOnTouchListener { v, event -> true }
                    (requireView().findViewById<View>(R.id.ivSwitch) as ImageView).tag = "off"
                }
                if (requireView().findViewById<View>(R.id.vMask) != null) {
                    ViewUtil.setVisible(requireView().findViewById(R.id.vMask))
                    ViewUtil.setVisible(requireView().findViewById(R.id.vMask2))
                    (requireView().findViewById<View>(R.id.ivSwitch2) as ImageView).setImageResource(R.mipmap.toggle_off)
                    requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        .setOnTouchListener { v, event -> true }
                    (requireView().findViewById<View>(R.id.ivSwitch2) as ImageView).tag = "off"
                }
                device?.powerOff(deviceMac)
            }
        }
    }

    /**
     * Handles panel switching, the two power toggles, opening the hue and saturation dialog, the
     * effect library and saving a favourite.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivColorChoose -> {
                requireView().findViewById<View>(R.id.clChooseColor).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.clColorList).visibility = View.GONE
                (requireView().findViewById<View>(R.id.ivColorList) as ImageView).setImageResource(R.mipmap.tiaojie_icon_button)
                (requireView().findViewById<View>(R.id.ivColorChoose) as ImageView).setImageResource(R.mipmap.sehuan_icon_button_click)
                isInSeekBarPage = false
            }
            R.id.ivColorList -> {
                requireView().findViewById<View>(R.id.clChooseColor).visibility = View.GONE
                requireView().findViewById<View>(R.id.clColorList).visibility = View.VISIBLE
                (requireView().findViewById<View>(R.id.ivColorList) as ImageView).setImageResource(R.mipmap.tiaojie_icon_button_click)
                (requireView().findViewById<View>(R.id.ivColorChoose) as ImageView).setImageResource(R.mipmap.sehuan_icon_button)
                isInSeekBarPage = true
            }
            // The toggle's tag decides the direction. The UI is flipped here, then
            // switchPowerSwitch applies the same UI to both toggles and sends the power command.
            R.id.ivSwitch -> {
                if (requireView().findViewById<View>(R.id.ivSwitch).tag.equals("on")) {
                    ViewUtil.setVisible(requireView().findViewById(R.id.vMask))
                    ViewUtil.setVisible(requireView().findViewById(R.id.vMask1))
                    (requireView().findViewById<View>(R.id.ivSwitch) as ImageView).setImageResource(R.mipmap.toggle_off)
                    requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        .setOnTouchListener { v, event -> true }
                    (requireView().findViewById<View>(R.id.ivSwitch) as ImageView).tag = "off"
                    switchPowerSwitch(false)
                } else {
                    ViewUtil.setInvisible(requireView().findViewById(R.id.vMask))
                    ViewUtil.setInvisible(requireView().findViewById(R.id.vMask1))
                    (requireView().findViewById<View>(R.id.ivSwitch) as ImageView).setImageResource(R.mipmap.toggle_on_button)
                    requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        .setOnTouchListener(null)
                    (requireView().findViewById<View>(R.id.ivSwitch) as ImageView).tag = "on"
                    switchPowerSwitch(true)
                }
            }
            R.id.ivSwitch2 -> {
                if (requireView().findViewById<View>(R.id.ivSwitch2).tag.equals("on")) {
                    ViewUtil.setVisible(requireView().findViewById(R.id.vMask))
                    ViewUtil.setVisible(requireView().findViewById(R.id.vMask2))
                    (requireView().findViewById<View>(R.id.ivSwitch2) as ImageView).setImageResource(R.mipmap.toggle_off)
                    requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        .setOnTouchListener { v, event -> true }
                    (requireView().findViewById<View>(R.id.ivSwitch2) as ImageView).tag = "off"
                    switchPowerSwitch(false)
                } else {
                    ViewUtil.setInvisible(requireView().findViewById(R.id.vMask))
                    ViewUtil.setInvisible(requireView().findViewById(R.id.vMask2))
                    (requireView().findViewById<View>(R.id.ivSwitch2) as ImageView).setImageResource(R.mipmap.toggle_on_button)
                    requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        .setOnTouchListener(null)
                    (requireView().findViewById<View>(R.id.ivSwitch2) as ImageView).tag = "on"
                    switchPowerSwitch(true)
                }
            }
            // Opens the dialog with the current slider values. Its edits come back through the
            // valueChangeListener set in initListener.
            R.id.tvHue, R.id.tvSaturation -> {
                paramsSettingDialog?.hue = (requireView().findViewById<View>(R.id.sbHue) as SeekBar).singleProgress.toInt()
                paramsSettingDialog?.saturation =
                    (requireView().findViewById<View>(R.id.sbSaturation) as SeekBar).singleProgress.toInt()
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .autoOpenSoftInput(true)
                    .asCustom(
                        paramsSettingDialog
                    )
                    .show()
            }
            // Opens the preset screen with "is_white" set to false.
            R.id.tvEffectLib -> {
                val bundle = Bundle()
                bundle.putBoolean("is_white", false)
                goToActivity(ControlLightPresetActivity::class.java, "into_light_preset_tag", bundle)
            }
            // Pre-fills a name from the sliders: brightness 80, saturation 100 and hue 210 give
            // "HSI-80%-100%-210°". The listener set here replaces the toast listener from
            // initListener.
            R.id.tvFavourite -> {
                commonSingleInputDialog?.setTitle(getString(R.string.light_control_favourite_set_name))
                commonSingleInputDialog?.setContent(
                    StringBuilder()
                        .append("HSI")
                        .append("-")
                        .append((requireView().findViewById<View>(R.id.sbBrightness1) as SeekBar).singleProgress.toInt())
                        .append("%")
                        .append("-")
                        .append((requireView().findViewById<View>(R.id.sbSaturation) as SeekBar).singleProgress.toInt())
                        .append("%")
                        .append("-")
                        .append((requireView().findViewById<View>(R.id.sbHue) as SeekBar).singleProgress.toInt())
                        .append("°")
                        .toString()
                )
                commonSingleInputDialog?.setErrorTips(getString(R.string.light_control_setting_name_empty))
                commonSingleInputDialog?.setOnClickListener(object :
                    CommonSingleInputDialog.OnClickListener {
                    // On confirm the sliders are read again, so edits made while the dialog was
                    // open are saved. Saturation and hue are stored as strings. Demo mode saves a
                    // one-item list locally; otherwise the request goes to the presenter.
                    override fun onConfirm(content: String) {
                        val result = ReqSaveLightPreset()
                        result.lightName = content
                        result.lightEffect = "HSI"
                        result.lightType = "COLORAMA"
                        result.brightness =
                            (requireView().findViewById<View>(R.id.sbBrightness1) as SeekBar).singleProgress.toInt()
                        result.saturation =
                            (requireView().findViewById<View>(R.id.sbSaturation) as SeekBar).singleProgress.toInt().toString()
                        result.hue =
                            (requireView().findViewById<View>(R.id.sbHue) as SeekBar).singleProgress.toInt().toString()
                        if(isDemo){
                            val resultList = ArrayList<ReqSaveLightPreset>()
                            resultList.add(result)
                            DemoSaveLightPresetImpl.saveDemoPreset(resultList, SavePresetCallback(this@HSIFragment))
                        }else{
                            mPresenter.saveLightPreset(result)
                        }
                    }

                    override fun onCancel() {}
                })
                XPopup.Builder(context)
                    .autoOpenSoftInput(true)
                    .asCustom(
                        commonSingleInputDialog
                    )
                    .show()
            }
        }
    }

    /**
     * colorIndex is 1-based. The wheel is moved to the preset colour, then the refresh runs with
     * fromUser true, so a tap on a slot sends.
     */
    private fun setColor(colorIndex: Int) {
        val color = LightControlConst.DEFAULT_HSI_COLOR[colorIndex - 1]
        (requireView().findViewById<View>(R.id.colorPickerView) as ColorPickerView).setInitialColor(
            color
        )
        refreshColorByColorPickView(color, true)
    }

    /**
     * Converts the colour to hex (dropping the first two hex characters), then to RGB and HSV. Hue
     * is rounded to degrees, and saturation and value are scaled by 100. The sliders and the H
     * labels change only on the wheel panel, while the S label always changes. The preview uses
     * the full HSV of the wheel colour, not the brightness slider.
     */
    private fun refreshColorByColorPickView(color: Int, isFromUser: Boolean) {
        Log.e("TAG", "refreshColor:" + ConvertUtils.int2HexString(color))
        (requireView().findViewById<View>(R.id.tvChooseColor) as TextView).setBackgroundColor(color)
        // A colour of 0 maps straight to black.
        val colorValue = if ((color == 0)) {
            "#000000"
        } else {
            val colorS = ConvertUtils.int2HexString(color)
            "#" + colorS.substring(2)
        }
        val rgb = ColorUtil.hexToRgb(colorValue)
        val hsv = ColorUtil.rgbToHsv(
            arrayListOf(
                rgb[0], rgb[1], rgb[2]
            )
        )
        val h = hsv[0].roundToInt()
        val s = (hsv[1] * 100).roundToInt()
        // v is computed only for the log line below.
        val v = (hsv[2] * 100).roundToInt()
        Log.e("NEWTAG", "h:$h,s:$s,v:$v")
        if (!isInSeekBarPage) {
            (requireView().findViewById<View>(R.id.sbHue) as SeekBar).setProgress(h.toFloat(), false)
            (requireView().findViewById<View>(R.id.sbSaturation) as SeekBar).setProgress(s.toFloat(), false)
            (requireView().findViewById<View>(R.id.tvSaturation1) as TextView).text = "$s%"
            (requireView().findViewById<View>(R.id.tvHue1) as TextView).text = h.toString() + "°"
        }
        (requireView().findViewById<View>(R.id.tvSaturation) as TextView).text = "S:$s%"
        Log.e("TAG", "textPage1")
        if (!isInSeekBarPage) {
            (requireView().findViewById<View>(R.id.tvHue) as TextView).text = "H:$h°"
        }

        //通过GradientDrawable实现颜色变化
        val gradientDrawable = GradientDrawable()
        //设置颜色
        gradientDrawable.setColor(Color.HSVToColor(hsv))
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        //设置矩形的4个角的弧度
        gradientDrawable.cornerRadius = 15f
        (requireView().findViewById<View>(R.id.tvColorList) as RoundTextView).background =
            gradientDrawable
        // Only user-driven changes send. A programmatic setInitialColor that reports fromUser
        // false only redraws.
        if (isFromUser) {
            cmdSender.sendData()
        }
    }

    /**
     * Scales the sliders to 0..1, for example hue 180 to 0.5, saturation 50 to 0.5 and brightness
     * 80 to 0.8. The preview includes brightness, but the wheel gets the same hue and saturation
     * at full value, so its position does not depend on brightness.
     */
    private fun refreshColorBySeekBar() {
        val hue =
            (requireView().findViewById<View>(R.id.sbHue) as SeekBar).singleProgress / 360
        val saturation =
            (requireView().findViewById<View>(R.id.sbSaturation) as SeekBar).singleProgress / 100
        val brightness =
            (requireView().findViewById<View>(R.id.sbBrightness1) as SeekBar).singleProgress / 100
        val color = ColorUtil.hsvToRgb(hue, saturation, brightness)
        val hexColor = ColorUtil.rgbToHex(color[0], color[1], color[2])
        //通过GradientDrawable实现颜色变化
        val gradientDrawable = GradientDrawable()
        //设置颜色
        gradientDrawable.setColor(Color.parseColor(hexColor))
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        //设置矩形的4个角的弧度
        gradientDrawable.cornerRadius = 15f
        (requireView().findViewById<View>(R.id.tvColorList) as RoundTextView).background =
            gradientDrawable
        // Value fixed at 1F gives the full-brightness colour the wheel expects.
        val color2 = ColorUtil.hsvToRgb(hue, saturation, 1F)
        val hexColor2 = ColorUtil.rgbToHex(color2[0], color2[1], color2[2])
        requireView().findViewById<ColorPickerView>(R.id.colorPickerView)
            .setInitialColor(Color.parseColor(hexColor2))
        (requireView().findViewById<View>(R.id.tvHue) as TextView).text =
            "H:" + (requireView().findViewById<View>(R.id.sbHue) as SeekBar).singleProgress.toInt() + "°"
    }

    /**
     * Moves the wheel to the dialog's hue and saturation at full value. After 100 ms it updates
     * the hue label and slider and requests a send. The saturation slider is not set by this
     * method.
     */
    private fun refreshColorBySetting(hue: Int, saturation: Int) {
        val h = hue.toFloat() / 360
        val s = saturation.toFloat() / 100
        val color = ColorUtil.hsvToRgb(h, s, 1f)
        val hexColor = ColorUtil.rgbToHex(color[0], color[1], color[2])
        (requireView().findViewById<View>(R.id.colorPickerView) as ColorPickerView).setInitialColor(
            Color.parseColor(
                hexColor
            )
        )
        (requireView().findViewById<View>(R.id.tvHue) as TextView).postDelayed({
            (requireView().findViewById<View>(R.id.tvHue) as TextView).text =
                "H:" + hue + "°"
            (requireView().findViewById<View>(R.id.sbHue) as SeekBar).setProgress(
                hue.toFloat(),
                false
            )
            cmdSender.sendData()
        }, 100)
    }


    /**
     * Shows the saved-to-favourites toast; the response body is not used.
     */
    override fun onSaveLightPresetResult(respMenuMainBaseResult: RespSaveLightPreset?) {
        showToast(getString(R.string.menu_collect_success))
    }

    /**
     * Shows the error only when a message is present.
     */
    override fun onSaveLightPresetResultFailed(errorMessage: String?) {
        if (null != errorMessage) showToast(errorMessage)
    }

    override fun onSaveLightEffectResult(respMenuMainBaseResult: RespSaveLightEffect?) {
    }

    override fun onSaveLightEffectResultFailed(errorMessage: String?) {
    }

    override fun onShareLightPresetResult(resultData: RespShareLightPreset?) {
    }

    override fun onShareLightPresetResultFailed(errorMessage: String?) {
    }

    override fun onDeleteLightPresetResult(resultData: RespDeleteLightPreset?) {
    }

    override fun onDeleteLightPresetResultFailed(errorMessage: String?) {
    }

    override fun onSelectLightPresetResult(resultData: RespLightEffectSelect?) {
    }

    override fun onSelectLightPresetResultFailed(errorMessage: String?) {
    }

    override fun onRenameLightEffectResult(resultData: RespRenameLightEffect?) {
    }

    override fun onRenameLightEffectResultFailed(errorMessage: String?) {
    }

    override fun onGetLightEffectListResult(resultData: RespLightEffectList?) {
    }

    override fun onGetLightEffectListResultFailed(errorMessage: String?) {
    }

    /**
     * Applies a fetched effect to all four sliders, giving both brightness sliders the same value.
     * A null result changes nothing.
     */
    override fun onGetLightEffectDetailResult(resultData: RespLightEffectDetail?) {
        if (null != resultData) {
            val b = resultData.brightness
            val h = resultData.hue
            val s = resultData.saturation
            val seekBrightness = requireView().findViewById<SeekBar>(R.id.sbBrightness)
            seekBrightness!!.setProgress(b.toFloat())
            val seekBrightness1 = requireView().findViewById<SeekBar>(R.id.sbBrightness1)
            seekBrightness1!!.setProgress(b.toFloat())
            val seekHue = requireView().findViewById<SeekBar>(R.id.sbHue)
            seekHue!!.setProgress(h.toFloat())
            val seekSaturation = requireView().findViewById<SeekBar>(R.id.sbSaturation)
            seekSaturation!!.setProgress(s.toFloat(), true)
        }
    }

    /**
     * Shows the error only when a message is present.
     */
    override fun onGetLightEffectDetailResultFailed(errorMessage: String?) {
        if (null != errorMessage) showToast(errorMessage)
    }

    override fun onGetOSSUploadAuthResult(resultData: RespOSSUploadAuth?) {
    }

    override fun onGetOSSUploadAuthResultFailed(errorMessage: String?) {
    }

    /**
     * Both "000403" and "403" open the forced-logout dialog, posted to the main looper. Any other
     * code is ignored.
     */
    override fun onGetErrorCode(errorCode: String?) {
        if (errorCode != null) {
            if ("000403" == errorCode || "403" == errorCode) {
                val handler = Handler(Looper.getMainLooper())
                handler.post { showLoginOut() }
            }
        }
    }

    /**
     * Replaces any dialog already shown, and shows nothing while context is null. On confirm it
     * clears stored data but sets "is_agree" back to true, marks the user logged out, clears the
     * click status, empties ColorDatabase, opens LoginActivity, posts FinishEvent(true) and closes
     * the dialog.
     */
    private fun showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit!!.dismiss()
        }
        if (context != null) {
            localUpdateDateLadingDialogUnit = UpdateDateLadingDialogUnit(
                context!!,
                R.style.Dialog_Full,
                AppConstant.LOGIN_OUT_MUST
            ) { view ->
                run {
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
    }
}
