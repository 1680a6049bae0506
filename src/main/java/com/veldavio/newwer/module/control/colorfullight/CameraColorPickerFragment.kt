/*
 * Lets the user sample a color from the back camera and send it to a Bluetooth light as HSI
 * values, then fine-tune hue, saturation and brightness with seek bars. initData reads the target
 * (one MAC, or a group with channel and network numbers) from mmkv, and onShow restores the stored
 * settings from the database. The camera opens 500 ms after onShow or onResume and is released on
 * hide, pause or power-off. onColorSelected feeds preview colors into convertColorToHSV, which
 * sets the base hue and saturation. The seek bars then send values through cmdSender to
 * setHSIParams, which writes to the device and saves both database records. The tag of tvPickColor
 * holds the mode: "pick" while the camera is live and "cancel" once a color is frozen.
 */
package com.veldavio.newwer.module.control.colorfullight

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX
import com.veldavio.base.extension.ViewUtil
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
import com.veldavio.newwer.device.bean.HSIParam
import com.veldavio.newwer.device.util.ConvertUtils
import com.veldavio.newwer.event.FinishEvent
import com.veldavio.newwer.event.LightUseEvent
import com.veldavio.newwer.module.control.ControlLightPresetActivity
import com.veldavio.newwer.module.control.bean.ColorPickerParam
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
import com.veldavio.newwer.utils.AppPermissionUnit
import com.veldavio.newwer.utils.ColorUtil
import com.veldavio.newwer.utils.DataPreferences
import com.veldavio.newwer.utils.DeviceLightControlSettingsUtil
import com.veldavio.newwer.utils.FrequencyCmdSender
import com.veldavio.newwer.utils.ShowToastUnit
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit
import com.veldavio.newwer.widget.cameracolorpicker.CameraColorPickerPreview
import com.veldavio.newwer.widget.cameracolorpicker.Cameras
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_camera_color_picker.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import kotlin.math.roundToInt

class CameraColorPickerFragment :
    BaseMvpFragment<LightContract.LightPresenter>(),
    CameraColorPickerPreview.OnColorSelectedListener,
    LightContract.LightView {

    /**
     * Request code used by the two delayed camera-permission requests, in onShow and in
     * startCameraPreview.
     */
    private val REQUEST_CAMERA = 100
    /**
     * Last color reported by the preview, packed by Color.rgb with full alpha; it stays 0 until
     * the first frame arrives, and convertColorToHSV treats 0 as black.
     */
    private var mSelectedColor = 0

    /**
     * Time in milliseconds of the last hue/saturation text refresh in onColorSelected, used to
     * limit that refresh to about once per second.
     */
    private var latestShowHSVParamTime = 0L
    /**
     * hue and saturation are the base values taken from the picked color or from a loaded effect,
     * in degrees and percent; currentHue and currentSaturation are the values last sent, after the
     * hue offset or a saturation drag is applied.
     */
    private var saturation = 0
    private var hue = 0
    private var currentHue = 0
    private var currentSaturation = 0

    /**
     * In group mode the HSI command goes out once by channelNo and networkNo, and the settings are
     * saved once for each MAC in deviceMacSet; otherwise everything targets deviceMac.
     */
    private var isGroup = false
    private var deviceMac = ""
    private var mainNodeMac = ""
    private var deviceMacSet: HashSet<String>? = null

    private var networkNo = 0
    private var channelNo = 0

    private var localUpdateDateLadingDialogUnit: UpdateDateLadingDialogUnit? = null

    var device: LightDevice? = null
    private var isDemo = false //是否演示灯光

    /**
     * Every sendData call must pass three Ints in the order hue, saturation, brightness, because
     * onSendData casts positions 0 to 2 in that order; in demo mode nothing reaches the device or
     * the database.
     */
    private val cmdSender = object : FrequencyCmdSender() {
        override fun onSendData(vararg params: Any) {
            if (!isDemo) {
                setHSIParams(params[0] as Int, params[1] as Int, params[2] as Int)
            }
        }
    }

    /**
     * Preview view and layout params are created in initCamera, and camera holds the opened back
     * camera until destroyCamera releases it.
     */
    var mCameraPreview: CameraColorPickerPreview? = null
    var mPreviewParams: FrameLayout.LayoutParams? = null
    var camera: Camera? = null
    /**
     * colorPickerParam and deviceLightControlSettings stay null until
     * restoreDeviceLightControlSettings loads them, and saveDeviceLightControlSetting does nothing
     * while either is null.
     */
    var colorPickerParam: ColorPickerParam? = null
    var deviceLightControlSettings: DeviceLightControlSettings? = null
    /**
     * Filled by restoreDeviceLightControlSettings, with a fresh DeviceLightParam when none is
     * stored; saveDeviceLightParam does nothing while it is null.
     */
    private var deviceLightParam: DeviceLightParam? = null

    override fun getLayoutId(): Int = R.layout.fragment_camera_color_picker

    override fun initImmersionBar() {

    }

    override fun requestData() {
    }

    override fun initData() {


        // All targeting state comes from mmkv keys written elsewhere; deviceMacSet stays null when
        // no list is stored, and the group branches check for that.
        isGroup = App.application.mmkv.getBoolean("isGroup", false)
        networkNo = App.application.mmkv.getInt("networkNo", 0)
        channelNo = App.application.mmkv.getInt("channelNo", 0)
        deviceMac = App.application.mmkv.getString("deviceMac", "")!!
        mainNodeMac = App.application.mmkv.getString("main_node_mac", "")!!
        deviceMacSet = App.application.mmkv.getStringSet("deviceMacList", null) as HashSet<String>?
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false)

        // Brightness starts at 50 to match the default of brightnessValue, which the pick button
        // and the favourite name read.
        rsbBrightness.setProgress(50f, false)
        tvBrightness.text = "50%"

        if (!isDemo) {
            // The device is looked up by the main node MAC even in single mode, and commands then
            // name deviceMac explicitly; in demo mode device stays null, so power and HSI calls do
            // nothing.
            val btDevice = BluetoothManager.getInstance().getDevice(mainNodeMac)
            if (btDevice != null) {
                device = btDevice as LightDevice
            }
        }
        // Listeners must be attached before switchPowerSwitch runs; that call also sends the
        // stored power state to the light each time the screen initializes.
        initListener()
        if (isGroup) {
            switchPowerSwitch(DataPreferences.getGroupSwitch())
        } else {
            switchPowerSwitch(DataPreferences.getDeviceSwitch())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so LightUseEvent is received for the whole
        // fragment lifetime, not only while it is shown.
        EventBus.getDefault().register(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lightDetail(event: LightUseEvent) {
        // Only events for this effect type are handled; isCollect selects between the square
        // (shared) detail request and the user's own effect detail.
        if ("COLOR_PICKER" == event.lightEffect) {
            if (event.isCollect) {
                mPresenter.getSquareDetail(event.lightId)
            } else {
                mPresenter.getLightEffectDetail(event.lightId)
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onShow() {
        super.onShow()

        Log.e("CCPF", "isVisibleToUser--------onShow------->")
        if (!isDemo) {
            //这时候再赌一下当前灯光当前状态，是否需要恢复控制项参数值
            val currentText = tvPickColor.text.toString()
            val retry = getString(R.string.common_retry)
            // The retry text is set by processPickColor, so after a color has been confirmed this
            // return skips both the restore and the delayed camera start, keeping the frozen pick
            // on screen.
            if (currentText.contentEquals(retry)) {
                return;
            }
            if (isGroup) {
                if (deviceMacSet != null) {

                    // Posted to the main looper so the switch state is applied after the current
                    // message finishes.
                    Handler(Looper.getMainLooper()).post {
                        switchPowerSwitch(DataPreferences.getGroupSwitch())
                    }
                    // first() on a HashSet returns whichever MAC iteration yields first, so with
                    // several MACs the restored values come from one of them, not a fixed one.
                    restoreDeviceLightControlSettings(deviceMacSet!!.first())
                }
            } else {
                //恢复控制项
                Handler(Looper.getMainLooper()).post {
                    switchPowerSwitch(DataPreferences.getDeviceSwitch())
                }
                restoreDeviceLightControlSettings(deviceMac)
            }
        }

        // Clearing pending tasks first means a quick hide-and-show, or onResume and onShow close
        // together, leads to a single initCamera from these delayed tasks.
        delayHandler.removeCallbacksAndMessages(null)
        delayHandler.postDelayed({

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(), arrayOf(
                            Manifest.permission.CAMERA
                        ),
                        REQUEST_CAMERA
                    )
                } else {
                    initCamera()
                }
            } else {
                initCamera()
            }
        }, 500)
    }

    override fun onHide() {
        super.onHide()
        destroyCamera()
    }

    /**
     * Runs two database queries in sequence, the second only inside the first's callback, so
     * deviceLightParam is always set before the control settings load. Missing records fall back
     * to a new DeviceLightParam and to the color-picker defaults for this MAC.
     */
    private fun restoreDeviceLightControlSettings(deviceMac: String){

        LightParamDaoImpl.queryDeviceLightParam(deviceMac, object : DBCallback<DeviceLightParam?>() {
            override fun onResult(result: DeviceLightParam?) {
                deviceLightParam = result
                if (deviceLightParam == null) {
                    deviceLightParam = DeviceLightParam()
                }

                DeviceLightControlSettingsDaoImpl.queryLightDeviceControlSettings(
                    deviceMac,
                    "HSI",
                    "COLOR_PICKER",
                    object : DBCallback<DeviceLightControlSettings?>() {
                        override fun onResult(result: DeviceLightControlSettings?) {
                            deviceLightControlSettings = result
                            if (deviceLightControlSettings == null) {
                                deviceLightControlSettings =
                                    DeviceLightControlSettingsUtil.getColorPickerDefaultSettings(
                                        deviceMac
                                    )
                            }
                            // The stored settings object is cast to ColorPickerParam, so settings
                            // of any other type would throw here.
                            colorPickerParam =
                                deviceLightControlSettings!!.getSettings() as ColorPickerParam
                            // View updates go through the UI thread and are skipped when the
                            // fragment's view is gone, because the synthetic view references would
                            // be null then.
                            activity?.runOnUiThread {
                                if (view == null) return@runOnUiThread
                                colorPickerParam!!.let {
                                    rsbBrightness.setProgress(
                                        it.brightness.toFloat(),
                                        false
                                    )
                                    tvBrightness.text = it.brightness.toString() + "%"

                                    // The hue and saturation bars are put at 0 while their labels
                                    // show the stored values; the bars only gain meaning after
                                    // processPickColor.
                                    rsbHue.setProgress(
                                        0.toFloat(),
                                        false
                                    )
                                    tvHue1.text = it.hue.toString() + "°"

                                    rsbSaturation.setProgress(
                                        0.toFloat(),
                                        false
                                    )
                                    tvSaturation1.text = it.saturation.toString() + "%"
                                }
                            }
                        }
                    })
            }
        })
    }

    /**
     * 电源开关
     */
    private fun switchPowerSwitch(isOn: Boolean) {
        // The vBigMask null checks skip the view changes when the layout is not available, while
        // the power commands below are still sent. Turning off shows the mask and releases the
        // camera unless a color is already frozen.
        if (isGroup) {
            if (isOn) {
                if (vBigMask != null) {
                    ViewUtil.setInvisible(vBigMask)
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button)
                    ivSwitch.tag = "on"
                }
            } else {
                if (vBigMask != null) {
                    ViewUtil.setVisible(vBigMask)
                    ivSwitch.setImageResource(R.mipmap.toggle_off)
                    ivSwitch.tag = "off"

                    // A "cancel" tag means processPickColor has already released the camera, so
                    // there is nothing to destroy.
                    if (!"cancel".contentEquals(tvPickColor.tag.toString())){
                        destroyCamera()
                    }
                }
            }
            // Each MAC in the group gets its own power command; with a null set no command is
            // sent.
            if (deviceMacSet != null) {
                deviceMacSet!!.forEach {
                    if (isOn) {
                        device?.powerOn(it)
                    } else {
                        device?.powerOff(it)
                    }
                }
            }
        } else {
            if (isOn) {
                if (vBigMask != null) {
                    ViewUtil.setInvisible(vBigMask)
                    ivSwitch.setImageResource(R.mipmap.toggle_on_button)
                    ivSwitch.tag = "on"
                }
                device?.powerOn(deviceMac)
            } else {
                if (vBigMask != null) {
                    ViewUtil.setVisible(vBigMask)
                    ivSwitch.setImageResource(R.mipmap.toggle_off)
                    ivSwitch.tag = "off"
                    if (!"cancel".contentEquals(tvPickColor.tag.toString())){
                        destroyCamera()
                    }
                }
                device?.powerOff(deviceMac)
            }
        }
    }

    private fun initListener() {
        // Empty listeners make both masks consume taps, so the controls underneath them cannot be
        // used while a mask is visible.
        vSmallMask.setOnClickListener {}
        vBigMask.setOnClickListener {}
        ivSwitch.setOnClickListener { mIvSwitch: View ->
            //点击小开关
            if ("on".contentEquals(mIvSwitch.tag.toString())) {
                if (!"cancel".contentEquals(tvPickColor.tag.toString())){
                    destroyCamera()
                }
                ViewUtil.setVisible(vBigMask)
                ivSwitch.setImageResource(R.mipmap.toggle_off)
                ivSwitch.tag = "off"
                switchPowerSwitch(false)
            } else {
                // Turning on reopens the camera only when no color is frozen; initCamera would
                // return early in that state anyway.
                if (!"cancel".contentEquals(tvPickColor.tag.toString())){
                    initCamera()
                }
                ViewUtil.setInvisible(vBigMask)
                ivSwitch.setImageResource(R.mipmap.toggle_on_button)
                ivSwitch.tag = "on"
                switchPowerSwitch(true)
            }
        }
        tvPickColor.setOnClickListener { pickColorTextView: View ->
            tvBrightness.text = "$brightnessValue%"
            rsbBrightness.setProgress(brightnessValue.toFloat())

            // The tag is read before the permission request, so the branch taken is set by the
            // mode at tap time. A missing tag becomes the text "null", which falls to the else
            // branch and starts live picking.
            val tagName = pickColorTextView.tag.toString()
            val pb: PermissionMediator = PermissionX.init(activity!!)
            pb.permissions(*AppPermissionUnit.REQUIRED_PERMISSION_CAMERA)
                .request { allGranted, _, _ ->
                    AppPermissionUnit.checkList.add(allGranted)
                    AppPermissionUnit.isWaitingGrantPermission = allGranted

                    if (allGranted) {
                        // "pick" means the camera is live, so the tap freezes the color and
                        // switches to "cancel"; any other tag restarts live picking and switches
                        // back to "pick".
                        if ("pick".contentEquals(tagName)) {
                            pickColorTextView.tag = "cancel"
                            processPickColor()
                        } else {
                            pickColorTextView.tag = "pick"
                            startCameraColorPick()
                        }
                    } else {
                        // On denial the permission utility handles the refusal with its own
                        // request code; the mode does not change.
                        AppPermissionUnit.checkPermission(
                            activity,
                            AppPermissionUnit.REQUIRED_PERMISSION_CAMERA,
                            10000
                        )
                    }
                }
        }
        tvFavourite.setOnClickListener {
            showFavouriteDialog()
        }
        tvEffectLib.setOnClickListener {

            val bundle = Bundle()
            // Opens the preset library in color mode; results come back as LightUseEvent, handled
            // by lightDetail.
            bundle.putBoolean("is_white", false)
            goToActivity(ControlLightPresetActivity::class.java, "into_light_preset_tag", bundle)
        }

        initBrightnessListener()
        initHubListener()
        initSaturationListener()
    }

    private fun showFavouriteDialog() {
        val dialog = CommonSingleInputDialog(requireContext())
        dialog.setTitle(getString(R.string.light_control_favourite_set_name))
        // The suggested name uses the base hue and saturation, for example "HSI-50%-200°-80%" with
        // brightness 50, hue 200 and saturation 80.
        dialog.setContent("HSI-$brightnessValue%-$hue°-$saturation%")
        dialog.setOnClickListener(object : CommonSingleInputDialog.OnClickListener {
            override fun onCancel() {}
            override fun onConfirm(content: String) {
                var reqSaveLightPreset =
                    ReqSaveLightPreset()
                reqSaveLightPreset.lightName = content
                reqSaveLightPreset.lightEffect = "COLOR_PICKER"
                reqSaveLightPreset.lightType = "COLORAMA"
                // The preset stores the base hue and saturation, not the offset values last sent
                // to the light.
                reqSaveLightPreset.brightness = brightnessValue
                reqSaveLightPreset.saturation = saturation.toString()
                reqSaveLightPreset.hue = hue.toString()

                // Demo presets are saved locally and confirmed through the callback; otherwise the
                // presenter saves them, and success arrives in onSaveLightPresetResult.
                if (isDemo) {
                    val reqSaveLightPresetList = ArrayList<ReqSaveLightPreset>()
                    reqSaveLightPresetList.add(reqSaveLightPreset)
                    DemoSaveLightPresetImpl.saveDemoPreset(reqSaveLightPresetList, object : IDBCallback<Boolean> {
                        override fun onError(throwable: Throwable) {

                        }

                        override fun onSubscribe(disposable: Disposable) {
                        }

                        //保存完成
                        override fun onResult(success: Boolean) {
                            if (success) {
                                showToast(getString(R.string.menu_collect_success))
                            }
                        }
                    })
                } else {
                    mPresenter.saveLightPreset(reqSaveLightPreset)
                }
            }
        })
        val builder = XPopup.Builder(context)
        builder.autoOpenSoftInput(true).asCustom(dialog).show()
    }

    /**
     * Freezes the current color. The camera is released first so no more frames change
     * mSelectedColor, and then convertColorToHSV runs once without the one-second limit, so the
     * frozen values match the last frame.
     */
    private fun processPickColor() {
        destroyCamera()
        ViewUtil.setInvisible(tvColor)
        ViewUtil.setInvisible(tvHue)
        ViewUtil.setInvisible(tvSaturation)
        ViewUtil.setInvisible(tvRealtimeColor)

        convertColorToHSV()

        ViewUtil.setVisible(tvBigHue)
        ViewUtil.setVisible(tvBigSaturation)
        ViewUtil.setVisible(vPickColor)

        tvPickColor.text = getString(R.string.common_retry)
        tvPickColor.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.white
            )
        )
        tvPickColor.background =
            ContextCompat.getDrawable(requireContext(), R.mipmap.chongshi_bg)

        ViewUtil.setInvisible(vSmallMask)

        // The hue bar holds an offset from the frozen hue, so 0 means the picked hue itself.
        rsbHue.setProgress(0F)
        // The saturation bar is limited to the picked value plus or minus 10, clipped to 0..100:
        // saturation 95 gives 85..100, saturation 4 gives 0..14, and saturation 50 gives 40..60.
        if (saturation + 10 > 100) {
            rsbSaturation.setRange((saturation - 10).toFloat(), 100.toFloat())
            rsbSaturation.setProgress(saturation.toFloat())
        } else if (saturation - 10 < 0) {
            rsbSaturation.setRange(0f, (saturation + 10).toFloat())
            rsbSaturation.setProgress(saturation.toFloat())
        } else {
            rsbSaturation.setRange((saturation - 10).toFloat(), (saturation + 10).toFloat())
            rsbSaturation.setProgress(saturation.toFloat())
        }
    }

    /**
     * Returns to live picking. tvHue must be visible before initCamera is called, because
     * initCamera returns early while it is not.
     */
    private fun startCameraColorPick() {
        ViewUtil.setVisible(tvColor)
        ViewUtil.setVisible(tvHue)
        ViewUtil.setVisible(tvSaturation)
        ViewUtil.setVisible(tvRealtimeColor)

        ViewUtil.setInvisible(tvBigHue)
        ViewUtil.setInvisible(tvBigSaturation)
        ViewUtil.setInvisible(vPickColor)
        
        initCamera()

        tvPickColor.text = getString(R.string.light_control_pick_color)
        tvPickColor.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.main_color
            )
        )
        tvPickColor.background = ContextCompat.getDrawable(requireContext(), R.mipmap.quse_bg)

        // Shown again while picking live; processPickColor hides it once a color is frozen.
        ViewUtil.setVisible(vSmallMask)
    }

    /**
     * This is the brightness sent with hue and saturation changes. It is updated by user drags
     * and when a saved effect is applied.
     */
    var brightnessValue = 50
    /**
     * Only drags by the user send a command, so setProgress calls made in code do not echo back to
     * the light. The swatch is drawn from the base hue and saturation at full value, so brightness
     * does not change it.
     */
    private fun initBrightnessListener() {
        rsbBrightness.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                if (isFromUser) {

                    brightnessValue = leftValue.toInt()
                    tvBrightness.text = "$brightnessValue%"

                    // Sent with the current hue and saturation, so a brightness drag keeps any hue
                    // offset or saturation change already made.
                    cmdSender.sendData(currentHue, currentSaturation, leftValue.toInt())
                    vPickColor.setBackgroundColor(
                        Color.HSVToColor(
                            floatArrayOf(
                                hue.toFloat(),
                                saturation.toFloat() / 100,
                                1f
                            )
                        )
                    )
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }
        });
    }

    /**
     * The bar value is added to the base hue and wrapped once into 1..360. For example, hue 350
     * with offset 20 gives 370, which becomes 10; hue 5 with offset -10 gives -5, which becomes
     * 355; a sum of 0 becomes 360.
     */
    private fun initHubListener() {
        rsbHue.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                if (isFromUser) {
                    var mHue = hue + leftValue.toInt()
                    if (mHue > 360) {
                        mHue -= 360
                    } else if (mHue <= 0) {
                        mHue += 360
                    }
                    tvBigHue.text = "H:$mHue°"
                    tvHue1.text = "$mHue°"
                    currentHue = mHue
                    cmdSender.sendData(mHue, currentSaturation, brightnessValue)
                    vPickColor.setBackgroundColor(
                        Color.HSVToColor(
                            floatArrayOf(
                                mHue.toFloat(),
                                saturation.toFloat() / 100,
                                1f
                            )
                        )
                    )
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }
        });
    }

    /**
     * Sends the dragged saturation together with currentHue and brightnessValue, and records it as
     * currentSaturation for the brightness and hue listeners.
     */
    private fun initSaturationListener() {
        rsbSaturation.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                if (isFromUser) {
                    // The saturation bar holds the saturation itself, within 10 of the picked one
                    // (processPickColor sets its range). The hue currently set is sent with it.
                    var mSaturation = leftValue.toInt()
                    if (mSaturation > 100) {
                        mSaturation -= 100
                    } else if (mSaturation < 0) {
                        mSaturation += 100
                    }
                    tvBigSaturation.text = "S:$mSaturation%"
                    tvSaturation1.text = "$mSaturation%"
                    currentSaturation = mSaturation
                    cmdSender.sendData(currentHue, mSaturation, brightnessValue)
                    // The swatch uses the base hue, not currentHue, with the dragged saturation at
                    // full value.
                    vPickColor.setBackgroundColor(
                        Color.HSVToColor(
                            floatArrayOf(
                                hue.toFloat(),
                                mSaturation / 100f,
                                1f
                            )
                        )
                    )

                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }
        })
    }

    private fun setHSIParams(hue: Int, saturation: Int, brightness: Int) {
        // When there is no device or it is not connected, this returns before saving anything, so
        // nothing reaches the database either.
        if (device == null || !device!!.isConnected) {
            Timber.e("Device is null or not connected.")
            return
        }
        if (isGroup) {
            device?.setHSIParamsByChannel(channelNo, networkNo, hue, saturation, brightness)
            // The one group command is followed by saves for each MAC in the set; the !! assumes
            // group mode always has a stored MAC list.
            deviceMacSet!!.forEach {
                saveDeviceLightParam(it, hue, saturation, brightness)
                saveDeviceLightControlSetting(it, hue, saturation, brightness)
            }
        } else {
            device?.setHSIParamsByMac(deviceMac, hue, saturation, brightness)
            saveDeviceLightParam(deviceMac, hue, saturation, brightness)
            saveDeviceLightControlSetting(deviceMac, hue, saturation, brightness)
        }
    }

    private fun saveDeviceLightParam(deviceMac: String, hue: Int, saturation: Int, brightness: Int) {
        if (deviceLightParam == null) return
        // The single shared deviceLightParam object has its MAC and HSI values rewritten before
        // each save, so in group mode it ends up holding the last MAC iterated.
        deviceLightParam!!.deviceMac = deviceMac
        deviceLightParam!!.currentMode = "HSI"
        deviceLightParam!!.brightness = brightness
        val hsiPrepParam = HSIParam(hue, saturation, brightness)
        deviceLightParam!!.hsiParam = hsiPrepParam
        LightParamDaoImpl.saveDeviceLightParam(deviceLightParam, null)
    }

    private fun saveDeviceLightControlSetting(
        deviceMac: String,
        hue: Int,
        saturation: Int,
        brightness: Int
    ) {
        // Local copies shadow the fields, so the values checked for null are the ones used below.
        val colorPickerParam = colorPickerParam ?: return
        val deviceLightControlSettings = deviceLightControlSettings ?: return
        colorPickerParam.brightness = brightness
        colorPickerParam.hue = hue
        colorPickerParam.saturation = saturation
        deviceLightControlSettings.deviceMac = deviceMac
        deviceLightControlSettings.setSettingParam(colorPickerParam)
        DeviceLightControlSettingsDaoImpl.saveLightDeviceControlSettings(
            deviceLightControlSettings,
            null
        )
    }

    /**
     * Called with each sampled preview color. The two swatches update on every call, but the hue
     * and saturation text updates only when more than 1000 ms have passed since the last update.
     * For example, calls at 0, 400 and 1001 ms after a refresh update the text only at 1001 ms.
     */
    override fun onColorSelected(r: Int, g: Int, b: Int) {
        mSelectedColor = Color.rgb(r, g, b)
        tvRealtimeColor.delegate.setBackgroundColor(mSelectedColor)
        tvColor.delegate.setBackgroundColor(mSelectedColor)

        if (System.currentTimeMillis() - latestShowHSVParamTime > 1000) {
            latestShowHSVParamTime = System.currentTimeMillis()
            convertColorToHSV()
        }
    }

    /**
     * Converts mSelectedColor to hue in degrees and saturation in percent, and overwrites all four
     * hue and saturation fields, so any offset or drag made earlier is dropped.
     */
    private fun convertColorToHSV() {
        vPickColor.setBackgroundColor(mSelectedColor)

        // substring(2) drops the first two characters of the hex text, which is the alpha byte
        // when the text has eight digits, such as FFFF0000 for pure red.
        val intValue = if (mSelectedColor == 0) {
            "#000000"
        } else {
            "#${ConvertUtils.int2HexString(mSelectedColor).substring(2)}"
        }

        val rgb = ColorUtil.hexToRgb(intValue)
        val hsv = ColorUtil.rgbToHsv(arrayListOf(rgb[0], rgb[1], rgb[2]))

        val newHue = hsv[0].roundToInt()
        // rgbToHsv gives saturation as a fraction, so 0.8 becomes 80.
        val newSaturation = (hsv[1] * 100).roundToInt()

        tvHue.text = "H:$newHue°"
        tvBigHue.text = "H:$newHue°"
        tvSaturation.text = "S:$newSaturation%"
        tvBigSaturation.text = "S:$newSaturation%"

        hue = newHue
        saturation = newSaturation
        currentHue = newHue
        currentSaturation = newSaturation
    }

    override fun onResume() {
        super.onResume()

        // Reopens the camera 500 ms after resume, to pair with the release in onPause.
        startCameraPreview()
    }

    /**
     * Opens the camera identified by CAMERA_FACING_BACK; any failure, such as the camera being
     * busy or the permission missing, is printed and turns into a null result.
     */
    internal fun getCameraInstance(): Camera? {
        var c: Camera? = null
        try {
            c = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return c
    }

    private fun initCamera() {
        // The small hue label is visible only while picking live, so this keeps the camera closed
        // while a color is frozen.
        if (tvHue.visibility != View.VISIBLE) {
            return
        }
        if (mCameraPreview != null) {
            cameraPreview?.removeView(mCameraPreview)
        }
        // Posting waits for layout, so cameraPreview has a real width and height for choosing the
        // preview size. lifecycleScope runs this block on the main thread and ties it to the
        // fragment's lifecycle.
        cameraPreview?.post {
            lifecycleScope.launch {
                val openedCamera = getCameraInstance()
                if (openedCamera != null) {
                    camera = openedCamera
                    val parameters: Camera.Parameters = openedCamera.getParameters()
                    val sizes: List<Camera.Size?> = parameters.getSupportedPreviewSizes()
                    // The preview size is chosen to suit the container, then the view is scaled to
                    // that size's proportions and centered, so the image is not stretched.
                    val size: Camera.Size = Cameras.getBestPreviewSize(
                        sizes,
                        cameraPreview.width,
                        cameraPreview.height,
                        true
                    )
                    parameters.setPreviewSize(size.width, size.height)
                    openedCamera.setParameters(parameters)
                    Cameras.setCameraDisplayOrientation(context, openedCamera)

                    val previewParamList: IntArray = Cameras.getProportionalDimension(
                        size,
                        cameraPreview.width,
                        cameraPreview.height,
                        true
                    )

                    mPreviewParams =
                        FrameLayout.LayoutParams(previewParamList[0], previewParamList[1])
                    mPreviewParams?.gravity = Gravity.CENTER
                    cameraPreview.post {

                        mCameraPreview = CameraColorPickerPreview(context, openedCamera)
                        mCameraPreview?.setOnColorSelectedListener(this@CameraColorPickerFragment)
                        // Index 0 places the preview below the container's other children.
                        cameraPreview.addView(mCameraPreview, 0, mPreviewParams)
                    }
                }
            }
        }
    }

    private fun destroyCamera() {
        // Pending delayed starts are cancelled first, so a queued initCamera cannot reopen the
        // camera right after release.
        delayHandler.removeCallbacksAndMessages(null)
        if (camera != null) {
            // Order matters: stop the preview and clear the frame callback before release, so no
            // frame is delivered after the camera is released.
            camera!!.stopPreview()
            camera!!.setPreviewCallback(null)
            camera!!.release()
            camera = null

            // The preview view is removed only when a camera was held; a preview view left without
            // a camera is removed by the next initCamera instead.
            cameraPreview.removeView(mCameraPreview)
            mCameraPreview = null
        }
    }

    private fun startCameraPreview() {
        delayHandler.removeCallbacksAndMessages(null)
        delayHandler.postDelayed({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(), arrayOf(
                            Manifest.permission.CAMERA
                        ),
                        REQUEST_CAMERA
                    )
                } else {
                    initCamera()
                }
            } else {
                initCamera()
            }

        }, 500)
    }


    /**
     * Bound to the looper of the thread that creates the fragment; shared by onShow and
     * startCameraPreview and cleared by destroyCamera.
     */
    private val delayHandler = Handler()
    override fun onPause() {
        super.onPause()
        destroyCamera()
    }


    override fun onSaveLightPresetResult(resultData: RespSaveLightPreset?) {
        // Reached only from the non-demo branch of showFavouriteDialog; demo saves confirm through
        // their own callback.
        showToast(getString(R.string.menu_collect_success))
    }

    override fun onSaveLightPresetResultFailed(errorMessage: String?) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, context))
    }

    override fun onGetLightEffectListResult(resultData: RespLightEffectList?) {

    }

    override fun onGetLightEffectListResultFailed(errorMessage: String?) {

    }

    /**
     * The result must carry brightness, hue and saturation, because a null one throws. Hue and
     * saturation become the base values, the hue offset restarts at 0, and the effect is sent.
     */
    override fun onGetLightEffectDetailResult(resultData: RespLightEffectDetail?) {
        if (resultData != null) {
            val brightness = resultData.brightness
            val hue = resultData.hue
            val saturation = resultData.saturation
            rsbBrightness.setProgress(brightness!!.toFloat())
            rsbHue.setProgress(0f)
            rsbSaturation.setProgress(saturation!!.toFloat())
            brightnessValue = brightness.toFloat().roundToInt()
            // The !! calls assume the detail carries all three values.
            this.hue = hue!!.toFloat().roundToInt()
            this.saturation = saturation.toFloat().roundToInt()
            currentHue = this.hue
            currentSaturation = this.saturation
            tvBrightness.text = "$brightnessValue%"
            cmdSender.sendData(this.hue, this.saturation, brightnessValue)
        }
    }

    override fun onGetLightEffectDetailResultFailed(errorMessage: String?) {
    }

    override fun onSaveLightEffectResult(resultData: RespSaveLightEffect?) {

    }

    override fun onSaveLightEffectResultFailed(errorMessage: String?) {

    }

    override fun onSelectLightPresetResult(resultData: RespLightEffectSelect?) {
    }

    override fun onSelectLightPresetResultFailed(errorMessage: String?) {
    }

    override fun onDeleteLightPresetResult(resultData: RespDeleteLightPreset?) {
    }

    override fun onDeleteLightPresetResultFailed(errorMessage: String?) {
    }

    override fun onShareLightPresetResult(resultData: RespShareLightPreset?) {

    }

    override fun onShareLightPresetResultFailed(errorMessage: String?) {

    }

    override fun onGetOSSUploadAuthResult(resultData: RespOSSUploadAuth?) {

    }

    override fun onGetOSSUploadAuthResultFailed(errorMessage: String?) {
    }

    override fun onRenameLightEffectResult(resultData: RespRenameLightEffect?) {

    }

    override fun onRenameLightEffectResultFailed(errorMessage: String?) {

    }

    override fun onGetErrorCode(errorCode: String?) {
        if (null != errorCode) {
            // Both forms of the code trigger the forced logout, which is posted to the main looper
            // so it can be shown from any thread.
            if ("000403" == errorCode || "403" == errorCode) {
                Handler(Looper.getMainLooper()).post { showLoginOut() }
            }
        }
    }

    private fun showLoginOut(){
        // Any earlier dialog is dismissed first, so repeated error codes show a single dialog.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit?.dismiss()
        }

        // Without a context no dialog is created, and the show call below does nothing.
        localUpdateDateLadingDialogUnit =context?.let { mContext->
            UpdateDateLadingDialogUnit(mContext, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST){

                // Confirming clears the stored user data but keeps the agreement flag set, clears
                // the login and click flags, empties the color database, opens the login screen
                // and posts FinishEvent so other screens can close.
                DataPreferences.removeData()
                App.application.mmkv.putBoolean("is_agree", true)
                DataPreferences.saveLoginStatus(false)
                DataPreferences.saveClickStatus(false)
                ColorDatabase.getInstance(context).deleteAll();
                goToActivity(
                    LoginActivity::class.java
                )
                EventBus.getDefault().post(FinishEvent(true))
                localUpdateDateLadingDialogUnit!!.dismiss()
            }
        }

        localUpdateDateLadingDialogUnit?.show()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Only logs the flag; the camera is started and stopped through onShow, onHide, onResume
        // and onPause.
        Log.e(tag, "isVisibleToUser--------isVisibleToUser------->$isVisibleToUser")
    }
}
