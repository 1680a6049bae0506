/*
 * Turns camera frames into light commands and recorded light effects. initCamera opens camera 0
 * and adds a CameraColorPickerPreview, which hands each preview frame to onCameraPreviewData. What
 * happens next depends on curLightPickState. In live mode, at most one frame per 200 ms is turned
 * into an HSI or CCT command for the connected LightDevice. In recording mode, each accepted
 * frame's average color and brightness are appended to lightEffectList, with five samples counted
 * as one second, up to 120 seconds. playHandler replays that list at the same interval, paints
 * rtvPlay and resends each step to the device. The host must call onResume with a FragmentActivity
 * before the record buttons are used, then onPause and destroy to release the camera;
 * resumeLightEffect loads a stored effect straight into the finished state.
 */
package com.veldavio.newwer.module.control.lighteffect

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX
import com.veldavio.base.extension.ResUtil
import com.veldavio.base.extension.ViewUtil
import com.veldavio.base.widget.round.RoundTextView
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.veldavio.newwer.R
import com.veldavio.newwer.app.App
import com.veldavio.newwer.device.LightDevice
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail
import com.veldavio.newwer.utils.AppPermissionUnit
import com.veldavio.newwer.utils.BitmapUtil
import com.veldavio.newwer.utils.ColorUtil
import com.veldavio.newwer.widget.LightSeekBar
import com.veldavio.newwer.widget.cameracolorpicker.CameraColorPickerPreview
import com.veldavio.newwer.widget.cameracolorpicker.Cameras
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog
import java.util.Locale
import timber.log.Timber

/**
 * Implements OnPreviewDataCallback so the preview widget can push raw frames back into this view,
 * and handles clicks for every button in the inflated layout through one onClick.
 */
class LightEffectPickupView : ConstraintLayout, View.OnClickListener,
    CameraColorPickerPreview.OnPreviewDataCallback {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        init(context)
    }

    private var mCameraPreview: CameraColorPickerPreview? = null
    private var camera: Camera? = null
    private lateinit var mActivity: FragmentActivity
    /**
     * Chooses the conversion path used in live mode and playback: true sends hue, saturation and
     * intensity through setHSI, false converts to a color temperature and sends it through setCCT.
     */
    private var isRGBMode: Boolean = true

    /**
     * Passed to ActivityCompat.requestPermissions in startCameraPreview; nothing in this class
     * reacts to the result, and the next onResume calls startCameraPreview again.
     */
    private val REQUEST_CAMERA: Int = 100//相机权限请求码
    /**
     * Kelvin offset added to each measured color temperature, taken from seekBarColorTemp as
     * (progress - 1000) truncated to whole hundreds: progress 1250 gives 200, and progress 850
     * gives -150 / 100 = -1, so -100.
     */
    private var colorTempFix = 0
    /**
     * Green/magenta offset, progress - 50, so the reset progress of 50 gives 0; setCCT adds the 50
     * back before sending, so the device receives the raw progress.
     */
    private var gmFix = 0
    /**
     * Hue offset in degrees, progress - 120; fixHsv adds it to every sampled hue, so progress 150
     * turns 200° into 230°.
     */
    private var hue = 0
    /**
     * Saturation offset as a fraction, (progress - 30) / 100: progress 30 gives 0 and progress 50
     * gives 0.2, which fixHsv adds to the sampled saturation before clamping.
     */
    private var saturation = 0.0f
    private var isGroup = false
    private var isDemo = false
    /**
     * Upper clamp used by fixCCTValue, paired with minCCT.
     */
    private var maxCCT = 10000
    /**
     * Address passed as the target of every live command, while the LightDevice object that sends
     * those commands is looked up by mainNodeMac.
     */
    private var deviceMac = ""

    private var device: LightDevice? = null
    private var mainNodeMac = ""

    private var latestPickupColorTime = 0L
    private var latestShowCCTParamTime = 0L
    private var channelNo = 0
    private var networkNo = 0

    /**
     * Multiplier applied by calcLight to measured brightness and by doLive to HSI intensity; it
     * holds the custom brightness bar's leftProgress as reported, starting at 1.0 until the bar
     * first reports.
     */
    private var brightnessScale = 1.0f
    /**
     * Divisor that turns a brightness into a block count on vLightSeekBar: a brightness of 200
     * lights 200 / 40 = 5 blocks.
     */
    private val brightnessOfPerBlock = 40//每个灯泡块的亮度为40

    /*预览录制-----------------------*/
    private var curLightPickState = LIGHT_PICK_STATE_NORMAL
    /**
     * At five samples per second this caps a recording at about 600 entries in lightEffectList.
     */
    private val maxRecordTime = 120//秒
    /**
     * Whole seconds recorded, advanced once per five samples by processRecordProgress and zeroed
     * only by reset or overwritten by resumeLightEffect.
     */
    private var recordTime = 0
    private var isLooping = true
    /**
     * One LightEffect per accepted 200 ms sample, in capture order; playHandler replays it by
     * index, and reset clears it.
     */
    private var lightEffectList = ArrayList<LightEffect>()
    /**
     * Counts accepted samples; when it reaches 5 it goes back to 0 and one second is added to
     * recordTime.
     */
    private var recordCountInSecond = 0
    private var playCountInSecond = 0
    /**
     * Rewritten by processPreviewMap on every processed frame; stopRecord reads it directly, so at
     * least one frame must have been processed before a recording is finished.
     */
    private lateinit var previewBitmap: Bitmap

    private var mPreviewParams: ConstraintLayout.LayoutParams? = null
    /**
     * Set by showCutView and read on every frame, so a switch takes effect on the next processed
     * frame.
     */
    private var isNeedCut = false//是否需要截图，不需要时使用整张图片进行录制
    /**
     * Index of the next entry playHandler sends; startPlay sets it back to 0.
     */
    private var playIndex = 0
    private var playTime = 0
    /**
     * Timestamp of the last live frame sent, used to throttle live commands to one per
     * LIGHT_PICK_INTERVAL.
     */
    private var latestLiveTime = 0L
    /**
     * Last three-channel color shown in the swatches. The initial one-element array fails the size
     * checks, so the seek bars redraw nothing until stopRecord or resumeLightEffect store a full
     * red, green and blue triple.
     */
    private var latestRGB = intArrayOf(3)
    private var mSelectedColor = 0
    /**
     * Carries only the delayed camera start from onResume; onPause and onResume both clear it, so
     * a pause that comes within 500 ms of a resume does not reopen the camera afterwards.
     */
    private var delayHandler = Handler()

    /**
     * Inflates the layout and reads group, channel, network, address and demo flags from
     * App.application.mmkv, with defaults when a key is absent. It resolves the device, labels the
     * three adjustment texts with zero values, wires the listeners and sizes the time bar.
     */
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_light_effect_pick, this)
        isGroup = App.application.mmkv.getBoolean("isGroup", false)
        channelNo = App.application.mmkv.getInt("channelNo", 1)
        networkNo = App.application.mmkv.getInt("networkNo", 1)
        deviceMac = App.application.mmkv.getString("deviceMac", "")!!
        mainNodeMac = App.application.mmkv.getString("main_node_mac", "")!!
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false)
        // In a demo scene device stays null, so setHSI and setCCT send nothing and only the
        // on-screen preview changes.
        if (!isDemo) {
            val tDevice = BluetoothManager.getInstance().getDevice(mainNodeMac)
            tDevice?.let {
                // A device returned under mainNodeMac that is not a LightDevice makes this cast
                // throw ClassCastException during construction.
                device = tDevice as LightDevice
            }
        }

        var tmpContent = context.getString(R.string.light_control_color_temperature) + " 0k"
        findViewById<TextView>(R.id.tvColorTemp).text = tmpContent

        tmpContent = context.getString(R.string.light_control_hue) + " 0°"
        findViewById<TextView>(R.id.tvHue).text = tmpContent

        tmpContent = context.getString(R.string.light_control_saturation1) + " 0%"
        findViewById<TextView>(R.id.tvSaturation).text = tmpContent

        initListener()
        // Fifteen blocks match showTimeSeekBar, which divides seconds by 8: 120 / 8 = 15, so a
        // full-length recording fills the bar.
        findViewById<LightSeekBar>(R.id.vTimeSeekBar).setBlockCount(15)
    }


    @SuppressLint("SetTextI18n")
    private fun initListener() {
        findViewById<RoundTextView>(R.id.tvLive).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivFull).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCut).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivRGB).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCCT).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSetting).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStartRecord).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStopRecord).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivReset).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivPlay).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivLoop).setOnClickListener(this)

        findViewById<ImageView>(R.id.ivPlay).isClickable = false
        findViewById<ImageView>(R.id.ivLoop).isClickable = false


        findViewById<SeekBar>(R.id.seekBarColorTemp)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {

                    // Integer division truncates toward zero, so the offset moves in steps of 100
                    // K and the label only changes when a step boundary is crossed.
                    val newFix = (progress - 1000) / 100 * 100
                    // Skips the label and swatch work for progress changes that stay inside the
                    // same 100 K step.
                    if (newFix != colorTempFix) {
                        colorTempFix = newFix
                        findViewById<TextView>(R.id.tvColorTemp).text = String.format(
                            Locale.ENGLISH,
                            "%s %dK",
                            context.getString(R.string.light_control_color_temperature),
                            colorTempFix
                        )
                        // Outside live mode the swatch previews latestRGB with the new offset; in
                        // live mode doLive already applies colorTempFix to every frame.
                        if (curLightPickState != LIGHT_PICK_STATE_LIVING) {
                            // latestRGB must hold three channels before it can be converted; this
                            // check keeps the initial one-element array from being indexed.
                            if (latestRGB != null && latestRGB.size >= 3) {
                                var cct =
                                    ColorUtil.convertRGBToCCT(
                                        latestRGB[0],
                                        latestRGB[1],
                                        latestRGB[2]
                                    ).toInt() + colorTempFix
                                Timber.e("CCT:${cct}")
                                val fixRGB =
                                    ColorUtil.colorTemperatureToRGB(cct)
                                // Repaints llColorTemp with the color of the offset temperature,
                                // for example a measured 5000 K with +200 previews 5200 K.
                                val selectedColor = Color.rgb(fixRGB[0], fixRGB[1], fixRGB[2])
                                findViewById<LinearLayout>(R.id.llColorTemp).background = ColorDrawable(
                                    selectedColor
                                )
                            }
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                }
            })


        findViewById<SeekBar>(R.id.seekBarLP)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Progress 40 gives -10, which setCCT sends as 40.
                    gmFix = progress - 50
                    findViewById<TextView>(R.id.tvLP).text =
                        context.getString(R.string.light_control_gm) + " " + gmFix
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }


            })
        findViewById<SeekBar>(R.id.seekBarHue)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Progress 120 is the zero point: 90 gives -30° and 150 gives +30°.
                    var tProgress = progress - 120
                    hue = tProgress
                    findViewById<TextView>(R.id.tvHue).text = String.format(
                        Locale.ENGLISH,
                        "%s %d°",
                        context.getString(R.string.light_control_hue),
                        tProgress
                    )
                    // Recolors the HSI swatch so the new hue offset is visible straight away.
                    refreshHSIViewBackground()
                }


                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }


            })
        findViewById<SeekBar>(R.id.seekBarSaturation)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    val content = String.format(
                        Locale.ENGLISH,
                        "%s %d%%",
                        context.getString(R.string.light_control_saturation1),
                        (progress - 30)
                    )
                    findViewById<TextView>(R.id.tvSaturation).text = content
                    // Progress 30 gives 0, and progress 80 gives 0.5, which pushes a sampled
                    // saturation of 0.3 to 0.8.
                    saturation = (progress - 30) / 100.0f
                    Timber.e("saturation:${saturation}")
                    // Recolors the HSI swatch so the new saturation offset is visible straight
                    // away.
                    refreshHSIViewBackground()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }


            })

        // The custom brightness bar reports floats; only leftProgress is used, both as the label
        // and as the raw multiplier.
        findViewById<com.veldavio.newwer.widget.SeekBar>(R.id.seekBarBrightness).setProgressListener(
            object : com.veldavio.newwer.widget.SeekBar.ProgressListener {
                override fun onProgressChanged(
                    leftProgress: Float,
                    rightProgress: Float,
                    isFromUser: Boolean
                ) {
                    findViewById<TextView>(R.id.tvBrightness).text = leftProgress.toInt().toString()+"%"
                    Log.e("effectPic",leftProgress.toString()+"---index----"+leftProgress)
                    // Used on the next processed frame by calcLight and doLive; samples already
                    // recorded keep the brightness they were captured with.
                    brightnessScale=leftProgress
                }
            }
        )

    }

    /**
     * Applies only the user's hue and saturation offsets to latestRGB; the HSV value component
     * passes through unchanged. It does nothing in live mode, where the swatches are not used.
     */
    private fun refreshHSIViewBackground() {
        if ((curLightPickState != LIGHT_PICK_STATE_LIVING)) {
            val hsv = floatArrayOf(0.0f, 0.0f, 0.0f)
            if (latestRGB != null && latestRGB.size >= 3) {
                Color.colorToHSV(
                    Color.rgb(latestRGB[0], latestRGB[1], latestRGB[2]),
                    hsv
                )
                fixHsv(hsv)
                Timber.e("Fixed hsv, h:${hsv[0]}, s:${hsv[1]},, v:${hsv[2]}")
                val selectedColor = Color.HSVToColor(hsv)
                findViewById<LinearLayout>(R.id.llHSI).background = ColorDrawable(
                    selectedColor
                )
            }
        }

    }

    /**
     * 切换全屏取色和截取区域取色
     */
    private fun showCutView(isShow: Boolean) {
        // The ivFocus frame marks the crop area that processPreviewMap samples when cropping is
        // on.
        isNeedCut = isShow
        if (isShow) {
            findViewById<ImageView>(R.id.ivFull).setImageResource(R.mipmap.gxsq_icon_quanpin1)
            findViewById<ImageView>(R.id.ivCut).setImageResource(R.mipmap.gxsq_icon_quanpin2)
            ViewUtil.setVisible(findViewById<ImageView>(R.id.ivFocus))
        } else {
            findViewById<ImageView>(R.id.ivFull).setImageResource(R.mipmap.gxsq_icon_quanpin1a)
            findViewById<ImageView>(R.id.ivCut).setImageResource(R.mipmap.gxsq_icon_quanpin2a)
            ViewUtil.setInvisible(findViewById<ImageView>(R.id.ivFocus))
        }
    }

    /**
     * 切换RGB和CCT模式
     */
    private fun switchColorMode(isRGB: Boolean) {
        // Only swaps the two adjustment panels when the other one is visible, so a hidden settings
        // panel stays hidden after a mode change.
        isRGBMode = isRGB
        if (isRGB) {
            findViewById<ImageView>(R.id.ivRGB).setImageResource(R.mipmap.gxsq_icon_rgba)
            findViewById<ImageView>(R.id.ivCCT).setImageResource(R.mipmap.gxsq_icon_heibaia)
            if (ViewUtil.isVisible(findViewById<LinearLayout>(R.id.llColorTemp))) {
                ViewUtil.setInvisible(findViewById<LinearLayout>(R.id.llColorTemp))
                ViewUtil.setVisible(findViewById<LinearLayout>(R.id.llHSI))
            }
        } else {
            findViewById<ImageView>(R.id.ivRGB).setImageResource(R.mipmap.gxsq_icon_rgb)
            findViewById<ImageView>(R.id.ivCCT).setImageResource(R.mipmap.gxsq_icon_heibai)
            if (ViewUtil.isVisible(findViewById<LinearLayout>(R.id.llHSI))) {
                ViewUtil.setInvisible(findViewById<LinearLayout>(R.id.llHSI))
                ViewUtil.setVisible(findViewById<LinearLayout>(R.id.llColorTemp))
            }
        }
    }


    /**
     * Sends only when a device is present and connected; otherwise the values are logged and
     * dropped. A sampled HSV of 200°, 0.5, 0.8 arrives here as hue 200 and saturation 50.
     */
    private fun setHSI(hue: Int, saturation: Int, intensity: Int) {
        Timber.e("setHSI: hue:$hue saturation:$saturation, intensity:$intensity")
        device?.apply {
            if (this.isConnected()) {
                this.startLightEffectPickForLiveWithHSI(
                    this@LightEffectPickupView.deviceMac,
                    hue,
                    saturation,
                    intensity
                )
            }
        }
    }

    /**
     * The device takes temperature in hundreds of kelvin and the raw G/M progress: 5600 K with
     * gmFix -10 is sent as 56 and 40. Note the argument order: brightness comes before
     * temperature.
     */
    private fun setCCT(cct: Int, gm: Int, brightness: Int) {
        val cctTmp = cct / 100
        Timber.e("setCCT: cct:$cctTmp, gm:$gm, brightness:$brightness")

        device?.apply {
            if (this.isConnected()) {
                this.startLightEffectPickForLiveWithCCT(
                    this@LightEffectPickupView.deviceMac,
                    brightness,
                    cctTmp,
                    gm + 50
                )
            }
        }

    }


    /**
     * 打开相机并开启预览
     */
    fun startCameraPreview() {
        // From API 23 on, a missing camera permission triggers a request and returns without
        // opening the camera; context must be an Activity here or the cast throws. Below API 23
        // the camera is opened directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    context as Activity,
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CAMERA
                )
            } else {
                initCamera()
            }
        } else {
            initCamera()
        }
    }


    fun onResume(context: FragmentActivity) {
        // mActivity is lateinit, so onResume must run before the record or stop buttons are tapped,
        // because PermissionX needs it.
        mActivity = context
        Timber.e("onResume")
        // Drops any start still pending from an earlier resume, so repeated resumes open the
        // camera only once.
        delayHandler.removeCallbacksAndMessages(null)
        // The camera is opened 500 ms after resume rather than at once, and this delay is what
        // onPause cancels.
        delayHandler.postDelayed({
            startCameraPreview()
            // In the PAUSING, FINISH and PLAYING states the freshly opened camera's preview is
            // stopped again 500 ms later, so no frames arrive until startRecord or reset restarts
            // it; a recording interrupted by onPause arrives here as PAUSING.
            if (curLightPickState != LIGHT_PICK_STATE_LIVING && curLightPickState != LIGHT_PICK_STATE_NORMAL) {
                postDelayed({ camera?.stopPreview() }, 500)
            }
        }, 500L)

    }

    /**
     * Releases the camera on every pause. An active recording is switched to PAUSING so it can be
     * continued, while live mode is ended completely.
     */
    fun onPause() {
        Timber.e("onPause")
        delayHandler.removeCallbacksAndMessages(null)
        stopCameraPreview()
        if (curLightPickState == LIGHT_PICK_STATE_RECORDING) {
            pauseRecord(true)
        } else if (curLightPickState == LIGHT_PICK_STATE_LIVING) {
            stopLiving()
        }
    }


    /**
     * Any earlier preview widget is removed first. The work is posted so the cameraPreview
     * container has been measured, because its width and height pick the preview size. If camera 0
     * cannot be opened, nothing is added and camera stays null.
     */
    private fun initCamera() {
        mCameraPreview?.let {
            findViewById<ConstraintLayout>(R.id.cameraPreview)?.removeView(it)
        }
        findViewById<ConstraintLayout>(R.id.cameraPreview)?.post {
            getCameraInstance()?.let {
                camera = it
                // get Camera parameters
                var params = it.parameters

                // get camera supported preview sizes
                val mSupportedPreviewSizes: List<Camera.Size> = params.supportedPreviewSizes
                // pick the preview size that best fits the preview container
                val bestPreviewSize = Cameras.getBestPreviewSize(
                    mSupportedPreviewSizes, findViewById<ConstraintLayout>(R.id.cameraPreview)!!.width,
                    findViewById<ConstraintLayout>(R.id.cameraPreview).height, true
                )

                //set best preview size
                params.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height)
                // Fixes the white balance at daylight instead of the camera's automatic
                // adjustment, so the sampled colors follow the scene more directly.
                params.whiteBalance = Camera.Parameters.WHITE_BALANCE_DAYLIGHT
                // One device model is given FOCUS_MODE_AUTO; every other model gets continuous
                // picture focus.
                if (Build.MODEL != "KORIDY H30") {
                    params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                } else {
                    params.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                }

                // Camera.getParameters returns a separate object, so the changed sizes and modes
                // only apply once they are written back here.
                it.parameters = params
                //set camera orientation
                Cameras.setCameraDisplayOrientation(context, it)

                //get proportion camera show size
                val pictureDisplaySizeParams = Cameras.getProportionalDimension(
                    bestPreviewSize,
                    findViewById<ConstraintLayout>(R.id.cameraPreview).width,
                    findViewById<ConstraintLayout>(R.id.cameraPreview).height,
                    true
                )
                // The preview is sized in proportion to the chosen preview size and pinned to the
                // container's top-left corner; processPreviewMap later compares frame size with
                // container size.
                mPreviewParams = ConstraintLayout.LayoutParams(
                    pictureDisplaySizeParams[0],
                    pictureDisplaySizeParams[1]
                )
                mPreviewParams?.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                mPreviewParams?.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                findViewById<ConstraintLayout>(R.id.cameraPreview).post {
                    // The widget takes the opened camera and forwards each preview frame to
                    // onCameraPreviewData through this view.
                    mCameraPreview = CameraColorPickerPreview(context, it).also { preview ->
                        // Receive the camera's preview data in this view
                        preview.setPreviewDataCallback(this@LightEffectPickupView)
                    }

                    //set camera show view
                    findViewById<ConstraintLayout>(R.id.cameraPreview).addView(
                        mCameraPreview,
                        0,
                        mPreviewParams
                    )
                }

            }
        }

    }

    /**
     * Camera.open throws when the camera is in use or absent; that is turned into null so
     * initCamera simply skips the setup.
     */
    private fun getCameraInstance(): Camera? {
        return try {
            Camera.open(0) // attempt to get a Camera instance
        } catch (e: Exception) {
            // Camera is not available (in use or does not exist)
            e.printStackTrace()
            null // returns null if camera is unavailable
        }
    }


    /**
     * Stops the preview and clears the frame callback before releasing, so no frame arrives for a
     * released camera. Doing nothing when camera is null makes repeated calls harmless, and
     * removing the widget lets initCamera build a fresh one.
     */
    private fun stopCameraPreview() {
        if (camera != null) {
            camera?.apply {
                stopPreview();
                setPreviewCallback(null);
                release()
            }
            camera = null
            findViewById<ConstraintLayout>(R.id.cameraPreview).removeView(mCameraPreview)
            mCameraPreview = null
        }
    }

    /**
     * Also cancels pending playback steps so playHandler does not keep sending commands after the
     * view is gone.
     */
    fun destroy() {
        stopCameraPreview()
        playHandler.removeCallbacksAndMessages(null)
    }


    override fun onCameraPreviewData(data: ByteArray, camera: Camera) {
        //直播模式下，每隔200ms向设备发送指令；录制时，每隔200ms保存一次取色数据
        if (curLightPickState == LIGHT_PICK_STATE_LIVING) {
            // Frames that arrive within 200 ms of the last sent one are dropped, which throttles
            // device commands regardless of the camera frame rate.
            if (System.currentTimeMillis() - latestLiveTime > LIGHT_PICK_INTERVAL) {
                latestLiveTime = System.currentTimeMillis()
                doLive(data)
            }
        } else if (curLightPickState == LIGHT_PICK_STATE_RECORDING) {
            // Only RECORDING stores samples; in NORMAL, PAUSING, FINISH and PLAYING every frame is
            // ignored.
            if (System.currentTimeMillis() - latestPickupColorTime > LIGHT_PICK_INTERVAL) {
                // The counter rises before the sample is stored, so the first second is counted on
                // the fifth sample, and recording stops on the sample that brings recordTime to
                // 120.
                recordCountInSecond++
                if (recordCountInSecond == 5) {
                    recordCountInSecond = 0
                    processRecordProgress()
                }
                latestPickupColorTime = System.currentTimeMillis()
                // Must run before the average is taken, because getBitmapAvgColor reads the
                // previewBitmap this call rebuilds.
                processPreviewMap(data)
                Timber.e("bitmap cost time:${(System.currentTimeMillis() - latestPickupColorTime)}")
                val rgb = ColorUtil.getBitmapAvgColor(previewBitmap)
                val brightness = calcLight(data);
                lightEffectList.add(
                    LightEffect(
                        rgb[0], rgb[1], rgb[2],
                        brightness
                    )
                )
            }
        }
    }

    /**
     * Builds the sample bitmap, converts its average color in the current mode, sends the result
     * to the device and shows brightness and color on vLightSeekBar. In CCT mode the temperature
     * includes colorTempFix; in RGB mode the hue and saturation offsets are applied through
     * fixHsv.
     */
    private fun doLive(data: ByteArray) {
        var selectedColor = 0
        processPreviewMap(data)
        val brightness = calcLight(data);
        if (!isRGBMode) {
            val rgb = ColorUtil.getBitmapAvgColor(previewBitmap)
            var cct = ColorUtil.convertRGBToCCT(rgb[0], rgb[1], rgb[2]).toInt() + colorTempFix
            Timber.e("CCT:${cct}")
            val fixRGB =
                ColorUtil.colorTemperatureToRGB(cct)
            selectedColor = Color.rgb(fixRGB[0], fixRGB[1], fixRGB[2])
            // The brightness sent is calcLight's value divided by 10, and calcLight has already
            // applied brightnessScale.
            setCCT(cct, gmFix, brightness/10)
        } else {
            val rgb = ColorUtil.getBitmapAvgColor(previewBitmap)
            var selectedColor0 = Color.rgb(rgb[0], rgb[1], rgb[2])
            val hsv = floatArrayOf(0.0f, 0.0f, 0.0f)
            Color.colorToHSV(selectedColor0, hsv)
            fixHsv(hsv)
            selectedColor = Color.HSVToColor(hsv)
            // Intensity is the HSV value as a percentage times brightnessScale, divided by 10:
            // value 0.6 with scale 1.0 gives 60 * 1 / 10 = 6. The measured brightness is used only
            // for the bar.
            setHSI(hsv[0].toInt(), (hsv[1] * 100).toInt(), (hsv[2] * 100 * brightnessScale / 10).toInt())
        }
        // Block count is brightness / 40 with integer division, so anything below 40 shows no
        // blocks.
        findViewById<LightSeekBar>(R.id.vLightSeekBar).setProgress(
            brightness/brightnessOfPerBlock,
            selectedColor
        )
    }

    /**
     * Needs an open camera because of the !! calls; the frame size comes from the current preview
     * size, and the result is scaled by brightnessScale.
     */
    private fun calcLight(data: ByteArray): Int {
        var width = camera!!.parameters.previewSize.width
        val height = camera!!.parameters.previewSize.height
        return (ColorUtil.getLight(data, width, height) * brightnessScale).toInt()
    }

    private fun fixHsv(hsv: FloatArray) {
        // The saturation test is just a non-zero check; with both offsets at zero the sampled
        // color passes through untouched.
        if (hue != 0 || saturation > 0 || saturation < 0) {
            // Hue wraps once: 350 + 30 = 380 becomes 20, and 10 - 30 = -20 becomes 340; a result
            // of exactly 0 becomes 360, which is the same hue.
            hsv[0] = hsv[0] + hue
            if (hsv[0] > 360f) {
                hsv[0] = hsv[0] - 360f
            } else if (hsv[0] <= 0f) {
                hsv[0] = 360f + hsv[0]
            }

            // Saturation is clamped to 0..1, so 0.9 + 0.2 gives 1.0 and 0.1 - 0.3 gives 0.
            hsv[1] = hsv[1] + saturation
            if (hsv[1] < 0f) {
                hsv[1] = 0f
            } else if (hsv[1] > 1f) {
                hsv[1] = 1f
            }
        }


    }

    /**
     * Converts the YUV frame to a bitmap and keeps either a centered crop the size of ivCut or a
     * reduced copy of the visible area. The result goes into previewBitmap for averaging.
     */
    private fun processPreviewMap(data: ByteArray) {
        var width = camera!!.parameters.previewSize.width
        val height = camera!!.parameters.previewSize.height
        val originBitmap = BitmapUtil.yuvToBitmap(data, width, height)
        val originWidth = originBitmap.width
        val originHeight = originBitmap.height
        var widthScale = originWidth * 1.0f / findViewById<ConstraintLayout>(R.id.cameraPreview).width
        var heightScale =
            originHeight * 1.0f / findViewById<ConstraintLayout>(R.id.cameraPreview).height
        // Frame-to-container ratios are capped at 1: a 1280×720 frame in a 1080×1920 container
        // gives 1.185, capped to 1.0, and 0.375, so the full-mode area is 1280×270.
        if (widthScale > 1.0f) {
            widthScale = 1.0f
        }
        if (heightScale > 1.0f) {
            heightScale = 1.0f
        }
        // Cut mode centers a crop of ivCut's pixel size, for example (1280 - 200) / 2 = 540 from
        // the left for a 200-pixel-wide ivCut. Full mode scales the area to 10%, so 1280×270
        // becomes 128×27 before averaging.
        previewBitmap =
            if (isNeedCut) BitmapUtil.cutBitmap(
                originBitmap, (originWidth * widthScale - findViewById<ImageView>(R.id.ivCut).width).toInt() / 2,
                ((originHeight * heightScale - findViewById<ImageView>(R.id.ivCut).height) / 2).toInt(),
                findViewById<ImageView>(R.id.ivCut).width,
                findViewById<ImageView>(R.id.ivCut).height
            )
            else BitmapUtil.scaleBitMap(
                BitmapUtil.cutBitmap(
                    originBitmap, 0, 0,
                    (originWidth * widthScale).toInt(), (originHeight * heightScale).toInt()
                ),
                0.1f, 0.1f
            )
    }

    /**
     * Rounds to the nearest hundred, with a remainder of exactly 50 rounding down: 5650 gives 5600
     * and 5651 gives 5700. The result is then clamped to minCCT..maxCCT, so 2900 becomes 3200.
     */
    private fun fixCCTValue(cct: Int): Int {
        var fixValue = if (cct % 100 != 0) {
            if (cct % 100 > 50) {
                (cct / 100 + 1) * 100
            } else {
                (cct / 100) * 100
            }
        } else {
            cct
        }
        if (fixValue > maxCCT) {
            fixValue = maxCCT
        } else if (fixValue < minCCT) {
            fixValue = minCCT
        }
        return fixValue
    }

    private var minCCT = 3200

    /**
     * Starts or resumes a recording without clearing lightEffectList or recordTime, so a pause
     * followed by this call appends to the same take. The "play" tag makes the next tap on
     * ivStartRecord pause, and the mode and crop toggles are dimmed and disabled meanwhile.
     */
    private fun startRecord() {
        curLightPickState = LIGHT_PICK_STATE_RECORDING
        camera?.startPreview()
        findViewById<ImageView>(R.id.ivStartRecord).setImageResource(R.mipmap.gxsq_icon_play)
        findViewById<ImageView>(R.id.ivStartRecord).tag = "play"
        ViewUtil.setVisible(findViewById<ImageView>(R.id.ivStopRecord))
        ViewUtil.setInvisible(findViewById<RoundTextView>(R.id.tvLive))
        ViewUtil.setVisible(findViewById<TextView>(R.id.tvRecordTime))
        ViewUtil.setInvisible(findViewById<TextView>(R.id.tvRealTime))
        findViewById<ImageView>(R.id.ivRGB).alpha = 0.5f
        findViewById<ImageView>(R.id.ivCCT).alpha = .5f
        findViewById<ImageView>(R.id.ivFull).alpha = .5f
        findViewById<ImageView>(R.id.ivCut).alpha = .5f
        findViewById<ImageView>(R.id.ivRGB).isClickable = false
        findViewById<ImageView>(R.id.ivCCT).isClickable = false
        findViewById<ImageView>(R.id.ivFull).isClickable = false
        findViewById<ImageView>(R.id.ivCut).isClickable = false
    }

    //暂停录制
    fun pauseRecord(updateState: Boolean) {
        // The stop button passes false, which leaves the state at RECORDING while the finish
        // dialog is open. Its cancel branch then sees RECORDING and resumes through startRecord; a
        // recording that was already paused stays PAUSING.
        if (updateState) {
            curLightPickState = LIGHT_PICK_STATE_PAUSING
        }
        findViewById<ImageView>(R.id.ivStartRecord).setImageResource(R.mipmap.gxsq_icon_start)
        findViewById<ImageView>(R.id.ivStartRecord).tag = "pause"
        // Without preview frames onCameraPreviewData gets nothing, which is what actually halts
        // sampling.
        camera?.stopPreview()
    }

    /**
     * Reached from the finish dialog or automatically at 120 seconds. It sets FINISH, enables play
     * and loop, and fills both swatches from the last sampled frame.
     */
    private fun stopRecord() {
        curLightPickState = LIGHT_PICK_STATE_FINISH
        recordCountInSecond = 0
        findViewById<ImageView>(R.id.ivPlay).setImageResource(R.mipmap.gxsq_icon_play4)
        findViewById<ImageView>(R.id.ivPlay).isClickable = true
        if (isLooping) {
            findViewById<ImageView>(R.id.ivLoop)
                .setImageResource(R.mipmap.gxsq_icon_shuaxin4)
        } else {
            findViewById<ImageView>(R.id.ivLoop)
                .setImageResource(R.mipmap.gxsq_icon_danci4)
        }
        findViewById<ImageView>(R.id.ivLoop).isClickable = true

        // previewBitmap still holds the last processed frame, so the swatches and latestRGB
        // reflect the end of the recording rather than an average over it.
        var rgb = ColorUtil.getBitmapAvgColor(previewBitmap)
        // Storing a full triple here is what lets the hue, saturation and temperature bars repaint
        // the swatches from now on.
        latestRGB = rgb
        var selectedColor0 = Color.rgb(rgb[0], rgb[1], rgb[2])
        findViewById<LinearLayout>(R.id.llHSI).background = ColorDrawable(
            selectedColor0
        )
        var cct = ColorUtil.convertRGBToCCT(rgb[0], rgb[1], rgb[2]).toInt()
        val fixRGB =
            ColorUtil.colorTemperatureToRGB(cct)
        val selectedColor = Color.rgb(fixRGB[0], fixRGB[1], fixRGB[2])
        findViewById<LinearLayout>(R.id.llColorTemp).background = ColorDrawable(
            selectedColor
        )
        if (isRGBMode) {
            ViewUtil.setVisible(findViewById<LinearLayout>(R.id.llHSI))
        } else {
            ViewUtil.setVisible(findViewById<LinearLayout>(R.id.llColorTemp))
        }
        ViewUtil.setVisible(findViewById<ImageView>(R.id.ivReset))
        ViewUtil.setInvisible(findViewById<ImageView>(R.id.ivStartRecord))
        ViewUtil.setInvisible(findViewById<ImageView>(R.id.ivStopRecord))
        findViewById<ImageView>(R.id.ivRGB).alpha = 1.0f
        findViewById<ImageView>(R.id.ivCCT).alpha = 1.0f
        findViewById<ImageView>(R.id.ivRGB).isClickable = true
        findViewById<ImageView>(R.id.ivCCT).isClickable = true
        findViewById<LightSeekBar>(R.id.vTimeSeekBar).setProgress(
            0,
           0
        )
    }

    /**
     * Called once per five stored samples, so recordTime counts seconds; it updates the label and
     * the time bar and ends the recording at maxRecordTime.
     */
    private fun processRecordProgress() {
        recordTime++
        findViewById<TextView>(R.id.tvRecordTime).text = calcTime(recordTime)
        showTimeSeekBar(recordTime)
        Timber.e("PLAY recordTime:" + recordTime)
        if (recordTime >= maxRecordTime) {
            stopRecord()
        }
    }

    /**
     * playTime only advances inside the posted runnable, so the bar moves one step per five played
     * entries.
     */
    private fun showPlayProgress() {
        findViewById<LightSeekBar>(R.id.vTimeSeekBar).post {
            playTime++
            showTimeSeekBar(playTime)
        }
    }

    private fun showTimeSeekBar(currentTime: Int) {
        // Integer division gives one block per 8 seconds: 7 s shows 0 blocks, 8 s shows 1 and 120
        // s shows 15.
        val process = currentTime / 8
        findViewById<LightSeekBar>(R.id.vTimeSeekBar)?.setProgress(
            process,
            ContextCompat.getColor(context, R.color.gray_787878)
        )
    }

    /**
     * Confirming ends the recording through stopRecord; cancelling goes back to what the state
     * says, as described at pauseRecord.
     */
    private fun showFinishDialog() {
        val tipsDialog = CommonCenterTipsDialog(context)
        tipsDialog.setCancel(context.getString(R.string.common_cancel))
        tipsDialog.setConfirm(context.getString(R.string.light_control_finish))
        tipsDialog.setTitle(context.getString(R.string.light_control_finish))
        tipsDialog.setContent(context.getString(R.string.light_control_finish_effect_pick))
        tipsDialog.isShowRed(true)
        tipsDialog.setOnClickListener(object : CommonCenterTipsDialog.OnClickListener {
            override fun clickConfirm() {
                stopRecord()
            }

            override fun clickCancel() {
                if (curLightPickState == LIGHT_PICK_STATE_RECORDING) {
                    startRecord()
                } else {
                    pauseRecord(true)
                }
            }

        })
        XPopup.Builder(context).autoOpenSoftInput(true)
            .asCustom(tipsDialog)
            .show()
    }

    /**
     * Formats whole seconds up to two minutes: 9 gives "00:09", 65 gives "01:05", 75 gives "01:15"
     * and 120 gives "02:00".
     */
    private fun calcTime(time: Int): String {
        return if (time < 60) {
            "00:${if (time < 10) "0$time" else time.toString()}"
        } else if (time == 120) {
            "02:00"
        } else {
            "01:${if (time < 70) "0${time - 60}" else (time - 60).toString()}"
        }
    }

    override fun onClick(v: View) {
        // The toggle buttons depend on their view tags being Strings; a missing or non-String tag
        // makes the casts below throw.
        when (v.id) {
            R.id.ivRGB, R.id.ivCCT -> {
                // Both mode buttons share this branch; the tapped button's tag decides the mode,
                // and "rgb" selects RGB mode.
                switchColorMode((v.tag as String).contentEquals("rgb"))
            }
            R.id.ivCut, R.id.ivFull -> {
                // Both crop buttons share this branch; a tag of "on" turns cropping on.
                showCutView((v.tag as String).contentEquals("on"))
            }
            R.id.tvLive -> {
                if (curLightPickState != LIGHT_PICK_STATE_LIVING) {
                    startLiving()
                } else {
                    stopLiving()
                }
            }
            R.id.ivSetting -> {
                // The ivSetting tag flips between "on" and "off"; "on" means the panel is shown,
                // so a tap hides both panels.
                if ((v.tag as String).contentEquals("on")) {
                    ViewUtil.setInvisible(findViewById<LinearLayout>(R.id.llHSI))
                    ViewUtil.setInvisible(findViewById<LinearLayout>(R.id.llColorTemp))
                    findViewById<ImageView>(R.id.ivSetting).tag = "off"
                    findViewById<ImageView>(R.id.ivSetting).setImageResource(R.mipmap.shezhi_icon)
                } else {
                    findViewById<ImageView>(R.id.ivSetting).tag = "on"
                    if (isRGBMode) {
                        ViewUtil.setVisible(findViewById<LinearLayout>(R.id.llHSI))
                    } else {
                        ViewUtil.setVisible(findViewById<LinearLayout>(R.id.llColorTemp))
                    }
                    findViewById<ImageView>(R.id.ivSetting)
                        .setImageResource(R.mipmap.shezhi_icon_click)
                }
            }
            // Camera permission is requested again on every tap. A "pause" tag, set by reset and
            // pauseRecord, starts or resumes recording; "play", set by startRecord, pauses it.
            // When permission is denied, nothing is recorded and AppPermissionUnit.checkPermission
            // is called.
            R.id.ivStartRecord -> {
                PermissionX.init(mActivity).permissions(
                    *AppPermissionUnit.REQUIRED_PERMISSION_CAMERA
                ).request { allGranted, _, _ ->
                    AppPermissionUnit.checkList.add(allGranted)
                    AppPermissionUnit.isWaitingGrantPermission = allGranted
                    if (allGranted) {
                        if ((v.tag as String).contentEquals("pause")) {
                            startRecord()
                        } else {
                            pauseRecord(true)
                        }
                    } else {
                        AppPermissionUnit.checkPermission(mActivity, AppPermissionUnit.REQUIRED_PERMISSION_CAMERA, 10000)
                    }
                }
            }
            R.id.ivStopRecord -> {
                PermissionX.init(mActivity).permissions(
                    *AppPermissionUnit.REQUIRED_PERMISSION_CAMERA
                ).request { allGranted, _, _ ->
                    AppPermissionUnit.checkList.add(allGranted)
                    AppPermissionUnit.isWaitingGrantPermission = allGranted
                    if (allGranted) {
                        // The recording is frozen, but the state stays RECORDING until the dialog
                        // decides between stopRecord and resuming.
                        pauseRecord(false)
                        showFinishDialog()
                    } else {
                        AppPermissionUnit.checkPermission(mActivity, AppPermissionUnit.REQUIRED_PERMISSION_CAMERA, 10000)
                    }

                }
            }
            R.id.ivReset -> {
                reset()
            }
            R.id.ivLoop -> {
                // Read when a pass ends, so a change applies after the current pass finishes.
                isLooping = !isLooping
                findViewById<ImageView>(R.id.ivLoop)
                    .setImageResource(
                        if (isLooping) R.mipmap.gxsq_icon_shuaxin4 else R.mipmap
                            .gxsq_icon_danci4
                    )
            }
            R.id.ivPlay -> {
                // "stop", set by stopPlay, means nothing is playing and the tap starts playback;
                // "start", set by startPlay, means the tap stops it.
                var tag = findViewById<ImageView>(R.id.ivPlay).tag as String
                if (tag.contentEquals("stop")) {
                    //开始播放预览
                    startPlay()
                } else {
                    //停止播放预览
                    stopPlay()
                }
            }
        }
    }

    private fun resetSeekBarValue() {
        //复位
        findViewById<com.veldavio.newwer.widget.SeekBar>(R.id.seekBarBrightness).setRange(1.0f,100.0f)
        findViewById<SeekBar>(R.id.seekBarHue).progress = 120
        findViewById<SeekBar>(R.id.seekBarColorTemp).progress = 1000
        findViewById<SeekBar>(R.id.seekBarLP).progress = 50
        findViewById<SeekBar>(R.id.seekBarSaturation).progress = 30
    }

    /**
     * Returns to NORMAL with an empty list and zero recordTime. Playback is stopped first, so
     * playHandler cannot read an entry from the list being cleared, and the preview is restarted.
     * isLooping is kept.
     */
    private fun reset() {
        stopPlay()
        curLightPickState = LIGHT_PICK_STATE_NORMAL
        ViewUtil.setVisible(findViewById<RoundTextView>(R.id.tvLive))
        camera?.startPreview()
        findViewById<ImageView>(R.id.ivStartRecord).setImageResource(R.mipmap.gxsq_icon_start)
        findViewById<ImageView>(R.id.ivStartRecord).tag = "pause"
        ViewUtil.setVisible(findViewById<ImageView>(R.id.ivStartRecord))
        ViewUtil.setGone(findViewById<ImageView>(R.id.ivStopRecord))
        ViewUtil.setInvisible(findViewById<ImageView>(R.id.ivReset))
        ViewUtil.setInvisible(findViewById<LinearLayout>(R.id.llColorTemp))
        ViewUtil.setInvisible(findViewById<LinearLayout>(R.id.llHSI))
        findViewById<TextView>(R.id.tvRecordTime).text = "00:00"
        resetSeekBarValue()
        recordTime = 0
        enableOperator()
        findViewById<ImageView>(R.id.ivPlay).isClickable = false
        findViewById<ImageView>(R.id.ivLoop).isClickable = false
        findViewById<ImageView>(R.id.ivPlay).setImageResource(R.mipmap.gxsq_icon_play2)
        findViewById<ImageView>(R.id.ivLoop)
            .setImageResource(
                if (isLooping) R.mipmap.gxsq_icon_shuaxin2 else R.mipmap
                    .gxsq_icon_danci6
            )
        lightEffectList.clear()
    }

    /**
     * Undoes the dimming and click blocking applied by startRecord to the mode and crop toggles.
     */
    private fun enableOperator() {
        findViewById<ImageView>(R.id.ivRGB).alpha = 1.0f
        findViewById<ImageView>(R.id.ivCCT).alpha = 1.0f
        findViewById<ImageView>(R.id.ivFull).alpha = 1.0f
        findViewById<ImageView>(R.id.ivCut).alpha = 1.0f
        findViewById<ImageView>(R.id.ivRGB).isClickable = true
        findViewById<ImageView>(R.id.ivCCT).isClickable = true
        findViewById<ImageView>(R.id.ivFull).isClickable = true
        findViewById<ImageView>(R.id.ivCut).isClickable = true
    }

    /**
     * Does nothing without samples. Otherwise it hides the camera, shows rtvPlay in the first
     * entry's color and sends the first message at once; each later step follows at
     * LIGHT_PICK_INTERVAL.
     */
    private fun startPlay() {
        if (lightEffectList.isEmpty()) {
            return
        }
        Timber.e("PLAY start: size:" + lightEffectList.size)
        playIndex = 0
        playTime = 0;
        curLightPickState = LIGHT_PICK_STATE_PLAYING
        ViewUtil.setInvisible(findViewById<ConstraintLayout>(R.id.cameraPreview))
        ViewUtil.setVisible(findViewById<RoundTextView>(R.id.rtvPlay))
        findViewById<RoundTextView>(R.id.rtvPlay)
            .delegate.setBackgroundColor(lightEffectList[0].color)
        playCountInSecond = 0
        playHandler.sendEmptyMessage(0)
        findViewById<LightSeekBar>(R.id.vTimeSeekBar)?.setProgress(
            0,
            ContextCompat.getColor(context, R.color.gray_787878)
        )
        findViewById<ImageView>(R.id.ivPlay).setImageResource(R.mipmap.gxsq_icon_zanting2)
        findViewById<ImageView>(R.id.ivPlay).tag = "start"
    }

    /**
     * Removing every message and callback also cancels the 500 ms loop restart, because that
     * runnable is posted on playHandler. curLightPickState is left unchanged.
     */
    fun stopPlay() {
        playHandler.removeCallbacksAndMessages(null)
        findViewById<LightSeekBar>(R.id.vTimeSeekBar)?.setProgress(
            0,
            ContextCompat.getColor(context, R.color.gray_787878)
        )
        ViewUtil.setVisible(findViewById<ConstraintLayout>(R.id.cameraPreview))
        ViewUtil.setInvisible(findViewById<RoundTextView>(R.id.rtvPlay))
        findViewById<ImageView>(R.id.ivPlay).setImageResource(R.mipmap.gxsq_icon_play4)
        findViewById<ImageView>(R.id.ivPlay).tag = "stop"
    }

    /**
     * Setting LIVING is what routes later frames to doLive. The swatch panels get a dark
     * background because the live adjustments are applied to each frame instead of to a preview
     * swatch.
     */
    private fun startLiving() {
        curLightPickState = LIGHT_PICK_STATE_LIVING
        findViewById<RoundTextView>(R.id.tvLive).delegate.setBackgroundColor(ResUtil.getColor(R.color.green_00a994))
        findViewById<LinearLayout>(R.id.llColorTemp).background =
            ContextCompat.getDrawable(context, R.color.color_black_80)
        findViewById<LinearLayout>(R.id.llHSI).background =
            ContextCompat.getDrawable(context, R.color.color_black_80)
        findViewById<ImageView>(R.id.ivSetting).setImageResource(R.mipmap.shezhi_icon)
        ViewUtil.setVisible(findViewById<ImageView>(R.id.ivSetting))
        ViewUtil.setVisible(findViewById<LinearLayout>(R.id.llLive))
        ViewUtil.setInvisible(findViewById<ConstraintLayout>(R.id.llVideo))
        ViewUtil.setInvisible(findViewById<ImageView>(R.id.ivStartRecord))
        ViewUtil.setVisible(findViewById<TextView>(R.id.tvRealTime))
        ViewUtil.setInvisible(findViewById<TextView>(R.id.tvRecordTime))

    }

    /**
     * Returns to NORMAL and resets the seek bars, so every user offset goes back to 0 for the next
     * session.
     */
    fun stopLiving() {
        curLightPickState = LIGHT_PICK_STATE_NORMAL
        findViewById<RoundTextView>(R.id.tvLive).delegate.setBackgroundColor(ResUtil.getColor(R.color.color_black_40))
        ViewUtil.setInvisible(findViewById<ImageView>(R.id.ivSetting))
        ViewUtil.setInvisible(findViewById<LinearLayout>(R.id.llLive))
        ViewUtil.setVisible(findViewById<ConstraintLayout>(R.id.llVideo))
        ViewUtil.setInvisible(findViewById<LinearLayout>(R.id.llColorTemp))
        ViewUtil.setInvisible(findViewById<LinearLayout>(R.id.llHSI))
        ViewUtil.setVisible(findViewById<ImageView>(R.id.ivStartRecord))
        ViewUtil.setInvisible(findViewById<TextView>(R.id.tvRealTime))
        ViewUtil.setVisible(findViewById<TextView>(R.id.tvRecordTime))
        resetSeekBarValue()
    }


    /**
     * Created during construction with the no-argument Handler constructor, so it runs on the
     * looper of the constructing thread. Each message sends one recorded entry and schedules the
     * next.
     */
    private val playHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // playIndex is always within range here, because startPlay refuses an empty list and
            // the next message is only scheduled while playIndex < size.
            val item = lightEffectList[playIndex]
            if (isRGBMode) {
                var hsv = floatArrayOf(0.0f, 0.0f, 0.0f)
                Color.colorToHSV(item.color, hsv)
                // Playback applies the current hue and saturation offsets, so changing them after
                // recording changes what is replayed; intensity is the value percentage without
                // brightnessScale.
                fixHsv(hsv)
                findViewById<RoundTextView>(R.id.rtvPlay).delegate.setBackgroundColor(
                    Color.HSVToColor(hsv)
                )
                setHSI(
                    hsv[0].toInt(),
                    (hsv[1] * 100).toInt(),
                    (hsv[2] * 100).toInt()
                )
            } else {
                // CCT playback adds the current colorTempFix and sends the stored brightness as
                // recorded, without the /10 used in live mode.
                var cct =
                    ColorUtil.convertRGBToCCT(item.red, item.green, item.blue)
                        .toInt() + colorTempFix
                val rgb =
                    ColorUtil.colorTemperatureToRGB(cct)
                findViewById<RoundTextView>(R.id.rtvPlay).delegate.setBackgroundColor(
                    Color.rgb(rgb[0], rgb[1], rgb[2])
                )
                setCCT(
                    cct,
                    gmFix,
                    item.brightness
                )
            }
            Timber.e("PLAY playIndex:" + playIndex)
            playIndex++
            playCountInSecond++
            if (playCountInSecond == 5) {
                playCountInSecond = 0
                showPlayProgress()
            }
            // At the end the last state stays on screen for 500 ms. stopPlay then restores the
            // camera view and, when looping, startPlay begins again from entry 0.
            if (playIndex < lightEffectList.size) {
                sendEmptyMessageDelayed(0, LIGHT_PICK_INTERVAL)
            } else {
                Timber.e("PLAY finish play:" + recordTime)
                postDelayed({
                    stopPlay()
                    if (isLooping) {
                        Timber.e("PLAY restart play:" + recordTime)
                        startPlay()
                    }
                }, 500L)
            }
        }
    }

    /**
     * These accessors let the host read the recording and its settings, such as the sample list,
     * mode, offsets and duration.
     */
    fun isLiving(): Boolean {
        return curLightPickState == LIGHT_PICK_STATE_LIVING
    }

    fun isRecording(): Boolean {
        return curLightPickState == LIGHT_PICK_STATE_RECORDING
    }

    fun isPlaying(): Boolean {
        return curLightPickState == LIGHT_PICK_STATE_PLAYING
    }

    /**
     * Returns the list itself, not a copy, so any change made by the caller also changes what
     * playHandler replays.
     */
    fun getLightEffectList(): ArrayList<LightEffect> {
        return lightEffectList
    }

    fun isRGBMode(): Boolean {
        return isRGBMode
    }

    fun getSaturation(): Float {
        return saturation
    }

    fun getHue(): Int {
        return hue
    }

    fun getColorTemperFix(): Int {
        return colorTempFix
    }

    fun getGmFix(): Int {
        return gmFix
    }

    fun getRecordTime(): Int {
        return recordTime
    }


    /**
     * One 200 ms sample. Recording stores calcLight's scaled brightness, while resumeLightEffect
     * stores the stored brightness or HSI intensity percentage; color packs the channels with full
     * alpha.
     */
    data class LightEffect(var red: Int, var green: Int, var blue: Int, var brightness: Int) {
        val color: Int
            get() = Color.rgb(red, green, blue)
    }

    /**
     * State values for curLightPickState and the shared sampling interval.
     */
    companion object {
        //录制状态
        const val LIGHT_PICK_STATE_NORMAL = 0//正常状态
        const val LIGHT_PICK_STATE_LIVING = 1//实时预览
        const val LIGHT_PICK_STATE_RECORDING = 2//正在录制
        const val LIGHT_PICK_STATE_PAUSING = 3//暂停录制
        const val LIGHT_PICK_STATE_FINISH = 4//完成录制
        const val LIGHT_PICK_STATE_PLAYING = 5//播放预览
        /**
         * 200 ms gives five samples per second, which is why recording and playback both count to
         * 5 for one second.
         */
        const val LIGHT_PICK_INTERVAL = 200L//预览间隔，预览录制间隔

    }


    /**
     * Loads a stored effect into the finished state ready for playback, and treats an empty or
     * null list as a reset. The offsets are zeroed directly without moving the seek bars.
     */
    fun resumeLightEffect(lightEffectDetail: RespLightEffectDetail, isCCT: Boolean) {
        val dataList = lightEffectDetail.colorEffectPickDataList
        if (dataList.isNullOrEmpty()) {
            reset()
            return
        }
        if (curLightPickState == LIGHT_PICK_STATE_LIVING) {
            stopLiving()
        }
        ViewUtil.setVisible(findViewById<TextView>(R.id.tvRecordTime))
        ViewUtil.setInvisible(findViewById<TextView>(R.id.tvRealTime))
        gmFix = 0;
        colorTempFix = 0;
        hue = 0;
        saturation = 0.0f;
        ViewUtil.setInvisible(findViewById<RoundTextView>(R.id.tvLive))
        // The stored kind decides the mode: a CCT effect switches to CCT, anything else to RGB.
        switchColorMode(!isCCT)
        curLightPickState = LIGHT_PICK_STATE_FINISH
        recordTime = lightEffectDetail.duration
        findViewById<TextView>(R.id.tvRecordTime).text = calcTime(recordTime)
        findViewById<ImageView>(R.id.ivPlay).setImageResource(R.mipmap.gxsq_icon_play4)
        findViewById<ImageView>(R.id.ivPlay).isClickable = true
        if (isLooping) {
            findViewById<ImageView>(R.id.ivLoop)
                .setImageResource(R.mipmap.gxsq_icon_shuaxin4)
        } else {
            findViewById<ImageView>(R.id.ivLoop)
                .setImageResource(R.mipmap.gxsq_icon_danci4)
        }
        findViewById<ImageView>(R.id.ivLoop).isClickable = true
        lightEffectList.clear()
        dataList.forEach {
            var light: LightEffect? = null
            if (isCCT) {
                // Stored temperatures are in hundreds of kelvin, the unit setCCT sends, so 56 is
                // expanded to 5600 K before conversion.
                val rgb = ColorUtil.colorTemperatureToRGB(it.colorTemperature * 100)
                light = LightEffect(rgb[0], rgb[1], rgb[2], it.brightness)
            } else {
                val hsv: FloatArray = floatArrayOf(0f, 0f, 0f)
                hsv[0] = it.hue.toFloat()
                // Saturation and intensity are stored as percentages, so 50 and 80 become 0.5 and
                // 0.8 for HSVToColor.
                hsv[1] = it.saturation.toFloat() / 100
                hsv[2] = it.intensity.toFloat() / 100
                val selectedColor = Color.HSVToColor(hsv)
                val rgb: IntArray =
                    intArrayOf(selectedColor.shr(16).and(0xFF), selectedColor.shr(8).and(0xFF), selectedColor.and(0xFF))
                light = LightEffect(rgb[0], rgb[1], rgb[2], it.intensity)
            }

            lightEffectList.add(
                light
            )
        }
        // The early return guarantees at least one entry. The last entry becomes latestRGB so the
        // adjustment bars can recolor the swatches.
        val last = lightEffectList[lightEffectList.size - 1]
        val rgb = intArrayOf(last.red, last.green, last.blue)
        latestRGB = rgb
        findViewById<LinearLayout>(R.id.llHSI).background =
            ColorDrawable(Color.rgb(rgb[0], rgb[1], rgb[2]))
        var cct = ColorUtil.convertRGBToCCT(rgb[0], rgb[1], rgb[2]).toInt()
        val fixRGB =
            ColorUtil.colorTemperatureToRGB(cct)
        val selectedColor = Color.rgb(fixRGB[0], fixRGB[1], fixRGB[2])
        findViewById<LinearLayout>(R.id.llColorTemp).background = ColorDrawable(
            selectedColor
        )
        if (isRGBMode) {
            ViewUtil.setVisible(findViewById<LinearLayout>(R.id.llHSI))
        } else
            ViewUtil.setVisible(findViewById<LinearLayout>(R.id.llColorTemp))
        ViewUtil.setVisible(findViewById<ImageView>(R.id.ivReset))
        ViewUtil.setInvisible(findViewById<ImageView>(R.id.ivStartRecord))
        ViewUtil.setInvisible(findViewById<ImageView>(R.id.ivStopRecord))
        // The crop toggles stay dimmed and disabled, while RGB and CCT switching stays available
        // for the loaded effect.
        findViewById<ImageView>(R.id.ivFull).alpha = .5f
        findViewById<ImageView>(R.id.ivCut).alpha = .5f
        findViewById<ImageView>(R.id.ivFull).isClickable = false
        findViewById<ImageView>(R.id.ivCut).isClickable = false
        findViewById<ImageView>(R.id.ivRGB).alpha = 1f
        findViewById<ImageView>(R.id.ivCCT).alpha = 1f
        findViewById<ImageView>(R.id.ivRGB).isClickable = true
        findViewById<ImageView>(R.id.ivCCT).isClickable = true
        ViewUtil.setInvisible(findViewById<ImageView>(R.id.ivSetting))
        findViewById<LightSeekBar>(R.id.vTimeSeekBar).setProgress(
            0,
            0
        )
    }
}
