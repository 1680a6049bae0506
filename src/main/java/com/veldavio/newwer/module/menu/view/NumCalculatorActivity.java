/*
 * Measures scene light through the back camera and shows a colour temperature plus either an
 * illuminance or the aperture needed to expose it. Preview frames, throttled to about one per
 * second, are averaged into an RGB value for a rounded CCT. Each such tick also queues a still
 * capture whose EXIF ISO, f-number and exposure time give an illuminance in lx and fc; in aperture
 * mode that illuminance is turned back into an f-number using the ISO and shutter picked in a
 * dialog. A freeze toggle stops the preview and keeps the camera across pauses, and an optional
 * key/fill mode derives the second light from a ratio. Results can be packed into a save request
 * for StoreHouseActivity, and a 403 error code forces a logout.
 */
package com.veldavio.newwer.module.menu.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveNumCalculator;
import com.veldavio.newwer.module.menu.contract.ToolsContract;
import com.veldavio.newwer.module.menu.dialog.LightCalculatorDialog;
import com.veldavio.newwer.module.menu.dialog.NumColorTempCalculatorDialog;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.ColorUtil;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.SelectableTextView;
import com.veldavio.newwer.widget.cameracolorpicker.CameraColorPickerPreview;
import com.veldavio.newwer.widget.cameracolorpicker.Cameras;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * 数字光效计算
 */
public class NumCalculatorActivity extends BaseMvpActivity<ToolsContract.ToolsPresenter>
        implements CameraColorPickerPreview.OnPreviewDataCallback,ToolsContract.ToolsView {

    /**
     * Request code passed with the camera permission request in onResume.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * Calculation type sent with saved results; toggleCalcType switches it between
     * LUMINOUS_COLOR_TEMP and LIGHT_CYCLE_COLOR_TEMP, and this default matches the illumination
     * mode the screen starts in.
     */
    private String type= "LUMINOUS_COLOR_TEMP";
    @BindView(R.id.mImgBack)
    ImageView mImgBack;

    @BindView(R.id.rlCameraLayout)
    RelativeLayout cameraPreview;
    @BindView(R.id.stvAuxiliaryLight)
    SelectableTextView stvAuxiliaryLight;
    @BindView(R.id.stvLx)
    SelectableTextView stvLx;
    @BindView(R.id.stvAuxiliaryLightValue)
    SelectableTextView stvAuxiliaryLightValue;
    @BindView(R.id.tvLux)
    TextView tvLux;
    @BindView(R.id.tvFc)
    TextView tvFc;
    @BindView(R.id.stvK)
    SelectableTextView stvK;
    @BindView(R.id.stvL)
    SelectableTextView stvL;
    @BindView(R.id.tvCatch)
    TextView tvCatch;
    @BindView(R.id.stvA)
    SelectableTextView stvA;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvISO)
    TextView tvISO;
    @BindView(R.id.llISO)
    LinearLayout llISO;
    @BindView(R.id.tvShutter)
    TextView tvShutter;
    @BindView(R.id.llShutter)
    LinearLayout llShutter;
    @BindView(R.id.stvTargetValue)
    SelectableTextView stvTargetValue;
    @BindView(R.id.stvTarget)
    SelectableTextView stvTarget;
    @BindView(R.id.tvStoreHouse)
    TextView tvStoreHouse;
    @BindView(R.id.tvKeyLightValue)
    TextView tvKeyLightValue;
    @BindView(R.id.tvFillLightValue)
    TextView tvFillLightValue;
    @BindView(R.id.tvKeyLightK)
    TextView tvKeyLightK;
    @BindView(R.id.tvKeyLightF)
    TextView tvKeyLightF;
    @BindView(R.id.tvFillLightK)
    TextView tvFillLightK;
    @BindView(R.id.tvFillLightF)
    TextView tvFillLightF;
    @BindView(R.id.llLux)
    LinearLayout llLux;
    @BindView(R.id.ivThumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.rlKeyLight)
    RelativeLayout rlKeyLight;
    @BindView(R.id.rlFillLight)
    RelativeLayout rlFillLight;
    private FrameLayout.LayoutParams mPreviewParams;
    private Camera camera;
    private AudioManager audioManager;
    /**
     * Set from the capture executor thread and read on the UI thread in onPause, hence volatile;
     * true while this screen has muted STREAM_MUSIC.
     */
    private volatile boolean isMusicMuted = false;
    private NumColorTempCalculatorDialog numColorTempCalculatorDialog;
    private LightCalculatorDialog lightCalculatorDialog;
    private Vibrator mVibrator;
    private CameraColorPickerPreview mCameraPreview;
    /**
     * Only the upper bound is ever applied if the CCT is clamped by fixCCTValue below; this
     * bracket holds the range every displayed non-zero CCT falls into.
     */
    private int mSelectedColor = 0;
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    /**
     * Lower and upper clamps for the displayed colour temperature in fixCCTValue.
     */
    private int minCCT = 3200;
    private int maxCCT = 10000;
    /**
     * Time in milliseconds of the last processed preview frame, used to throttle
     * onCameraPreviewData.
     */
    private long latestCalcTime = 0;


    /**
     * Either "lx" or "fc"; picks which illuminance is displayed and saved, and is changed only
     * through toggleIlluminationUnit.
     */
    private String illuminationCalcUnit = "lx";  //默认是 lx
    /**
     * A single worker thread, so captures queued by takePictureToCalcLx run one after another
     * instead of overlapping.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(1);
    /**
     * True shows illuminance, false shows the aperture computed from illuminance, ISO and shutter.
     */
    private boolean isCalcIllumination = true; //默认
    /**
     * Tells the shared camera-setting dialog listener whether its confirm applies to ISO or to the
     * shutter; set just before the dialog is shown.
     */
    private boolean isChooseISO = true;
    private boolean isOpenKeyFillLight = false;
    private boolean isChooseKeyLight = true;
    /**
     * Key-to-fill ratio N in 1:N, replaced from the key/fill dialog; with the default 8 a key of
     * 800 lx gives a fill of 100 lx.
     */
    private int lightRatio = 8;


    /*----------- taken Picture  ------*/
    private File thumbnailFile;
    //拍照用，拿到照片的EXIF信息
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        // Runs after each still capture. The preview is restarted first because Android stops it
        // when takePicture fires; then the JPEG is written over thumbnailFile so ExifInterface can
        // read it back. ISO, f-number and exposure time default to 0 when a tag is missing. The
        // resulting illuminance is stored in both units, and the target text is updated either
        // with the illuminance or, in aperture mode, through calcAperture.
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            camera.startPreview();
            FileOutputStream fos = null; //输出流
            try {
                // Opened with append false, so each capture replaces the previous thumbnail.
                fos = new FileOutputStream(thumbnailFile, false);
                Timber.e( "************ EXIF ************");
                fos.write(data); //图片写入到指定路径
                fos.flush();

                ExifInterface ei = new ExifInterface(thumbnailFile.getAbsolutePath());
                double isoValue = ei.getAttributeDouble(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, 0);
                double apertureValue = ei.getAttributeDouble(ExifInterface.TAG_F_NUMBER, 0);
                double exposureTime = ei.getAttributeDouble(ExifInterface.TAG_EXPOSURE_TIME, 0);
                double shutterValue = ei.getAttributeDouble(ExifInterface.TAG_SHUTTER_SPEED_VALUE, 0);
                // The exposure time in seconds, not the APEX shutter speed value, is what feeds
                // the illuminance formula; shutterValue is only logged.
                float lx = convertApertureToIllumination((float) apertureValue, (float) exposureTime, (float) isoValue);
                // Truncated to int, so 147.9 lx is stored as 147.
                curIlluminationLx = (int) lx;
                curIlluminationFc = (int) convertIlluminationWithUnit(lx, "fc");
                if (isCalcIllumination) {
                    // Posted to the view because this callback is not guaranteed to run on the UI
                    // thread.
                    stvTargetValue.post(() -> {
                        stvTargetValue.setText(illuminationCalcUnit.equalsIgnoreCase("fc") ? curIlluminationFc + "" : curIlluminationLx + "");
                    });
                } else {
                    calcAperture();
                }


                // The remaining EXIF reads only feed the log lines below and affect no result.
                String model = ei.getAttribute(ExifInterface.TAG_MODEL);
                String make = ei.getAttribute(ExifInterface.TAG_MAKE);
                String flash = ei.getAttribute(ExifInterface.TAG_FLASH);
                String exposureMode = ei.getAttribute(ExifInterface.TAG_EXPOSURE_MODE);
                String focalLengthString = ei.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
                String isoString = ei.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS);
                String apertureString = ei.getAttribute(ExifInterface.TAG_APERTURE_VALUE);
                String exposureTimeString = ei.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
                String shutterSpeedString = ei.getAttribute(ExifInterface.TAG_SHUTTER_SPEED_VALUE);
                double focalLength = ei.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, 0);


                Timber.e("CameraActivity model %s", model);
                Timber.e("CameraActivity make %s", make);
                Timber.e("CameraActivity flash %s", flash);
                Timber.e("CameraActivity exposureMode %s", exposureMode);
                Timber.e("CameraActivity focalLengthString " + focalLengthString + ", focalLength " + focalLength);
                Timber.e("CameraActivity isoString " + isoString + ", iso " + isoValue);
                Timber.e("CameraActivity apertureString " + apertureString + ", aperture " + apertureValue);
                Timber.e("CameraActivity exposureTimeString " + exposureTimeString + ", exposureTime " + exposureTime);
                Timber.e("CameraActivity shutterSpeedString " + shutterSpeedString + ", shutterSpeed " + shutterValue);
                Timber.e( "************ EXIF ************");


            } catch (FileNotFoundException e) {
                Timber.e("CameraActivity onPictureTaken() File not found: " + e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closed in finally so the stream is released even when writing or EXIF parsing
                // fails.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * The thumbnail path is prepared here, before any preview tick can queue a capture that writes
     * to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCameraThumbnailFile();
    }

    /**
     * Builds the single capture file path in the app-specific external files directory, creating
     * the calculator_thumbnail folder on first use; every capture overwrites the same
     * thumbnail.jpg.
     */
    private void initCameraThumbnailFile() {
        String thumbnailFilePath = getExternalFilesDir("").getAbsolutePath() + "/calculator_thumbnail/";

        //判断路径是否存在，如果不存在，则先创建该路径
        File f = new File(thumbnailFilePath);
        if (!f.exists()) {
            f.mkdirs();
        }
        //创建指定路径的文件对象
        thumbnailFile = new File(thumbnailFilePath + "thumbnail.jpg");
    }


    @Override
    protected void onDestroy() {
        // Releases the camera even when it was kept open while frozen, and shuts the executor down
        // so no further capture tasks are accepted.
        destroyCamera();
        executorService.shutdown();
        super.onDestroy();
    }

    @Override
    protected void initData() {

        // Vibrator gives feedback on unit toggles; AudioManager is used to mute STREAM_MUSIC
        // around captures.
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The screen starts in illumination mode, where ISO and shutter do not affect the result,
        // so their pickers are disabled until aperture mode is chosen.
        llISO.setEnabled(false);
        llShutter.setEnabled(false);
    }


    /**
     * Opens the back camera and attaches the colour-picker preview. The work is posted to
     * cameraPreview so its laid-out width and height are used to choose the best supported preview
     * size and the proportional size of the preview view. If the camera cannot be opened nothing
     * is attached and camera stays null, which the click handlers and capture task check.
     */
    private void initCamera() {
        cameraPreview.post(() -> {
            Camera c = getCameraInstance();
            if (c != null) {
                camera = c;
                Camera.Parameters parameters = c.getParameters();

                List<Camera.Size> allSizes = parameters.getSupportedPreviewSizes();
                Camera.Size size = Cameras.getBestPreviewSize(allSizes, cameraPreview.getWidth(), cameraPreview.getHeight(), true);

                parameters.setPreviewSize(size.width, size.height);
                // Fixes white balance to daylight instead of leaving it automatic, so the averaged
                // preview colours that feed the CCT estimate are not shifted by auto white
                // balance.
                parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_DAYLIGHT);

                // Parameters are applied only after any running autofocus is cancelled.
                c.cancelAutoFocus();
                c.setParameters(parameters);
                Cameras.setCameraDisplayOrientation(this, c);

                int[] dimensions = Cameras.getProportionalDimension(size, cameraPreview.getWidth(), cameraPreview.getHeight(), true);
                mPreviewParams = new FrameLayout.LayoutParams(dimensions[0], dimensions[1]);
                mPreviewParams.gravity = Gravity.CENTER;

                cameraPreview.post(() -> {
                    // The preview view is added at index 0 so it is drawn beneath the other
                    // children of the camera layout.
                    mCameraPreview = new CameraColorPickerPreview(this, c);
                    mCameraPreview.setPickColorForFull(true);
                    mCameraPreview.setPreviewDataCallback(this);
                    cameraPreview.addView(mCameraPreview, 0, mPreviewParams);
                });
            }
        });
    }

    /**
     * The camera is only (re)opened when the picture is not frozen; a frozen screen keeps its
     * camera from before the pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isCatch) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                if (cameraPermission) {
                    initCamera();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                }
            } else {
                // Below Android M the camera permission comes from the manifest at install time,
                // so no runtime check is needed.
                initCamera();
            }
        }
    }

    /**
     * Keeps the camera while frozen so the frozen frame survives, and always unmutes the music
     * stream if a capture had muted it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(!isCatch){
            destroyCamera();
        }
        if (isMusicMuted) {
            isMusicMuted = false;
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    /**
     * Safe to call repeatedly: after the first release camera is null and the body is skipped. The
     * preview callback is cleared before release so no frame arrives for a released camera.
     */
    private void destroyCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            cameraPreview.removeView(mCameraPreview);
        }
    }


    /**
     * Returns null instead of throwing when the back camera is busy or unavailable.
     */
    private Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * 是否已定格画面（暂停预览）
     */
    private boolean isCatch = false;
    /**
     * Dispatches all bound controls. Key/fill settings only open while the picture is frozen, and
     * the store action snapshots the current displayed values and computed fields into a
     * ReqSaveNumCalculator.
     */
    @OnClick({R.id.stvAuxiliaryLight, R.id.stvAuxiliaryLightValue, R.id.stvK, R.id.stvTarget, R.id.stvTargetValue, R.id.stvLx, R.id.stvL, R.id.llLux,
            R.id.stvA, R.id.tvFc, R.id.tvLux, R.id.tvCatch, R.id.llISO, R.id.llShutter, R.id.mImgBack, R.id.tvReset, R.id.tvStoreHouse,
            R.id.rlKeyLight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mImgBack:
                finish();
                break;
            case R.id.tvStoreHouse:
                ReqSaveNumCalculator saveNumCalculator = new ReqSaveNumCalculator();
                // Save name is CCT value and its unit text, a dash, then the target value and its
                // unit text; for example 5600 K and 147 Lx give "5600K-147Lx" if the views show
                // those texts.
                saveNumCalculator.setColorTempilluminanceName(stvAuxiliaryLightValue.getText().toString().trim() +stvK.getText().toString().trim()
                        +"-"+ stvTargetValue.getText().toString().trim()+stvLx.getText().toString().trim());
                saveNumCalculator.setColorTempilluminanceType(type);
                saveNumCalculator.setColorTempValue(stvAuxiliaryLightValue.getText().toString().trim());
                // Illuminance is saved in whichever unit is currently selected.
                saveNumCalculator.setLuminousValue((illuminationCalcUnit.equalsIgnoreCase("fc") ? curIlluminationFc : curIlluminationLx) +"");

                saveNumCalculator.setLightCycleValue(curApertureStr);
                saveNumCalculator.setLightSensitivity(iso);
                saveNumCalculator.setShutterType(shutterType);
                saveNumCalculator.setSpeedValue(shutterStr);
                saveNumCalculator.setFrameRate(frameRate);
                saveNumCalculator.setAngleValue(shutterAngle);

                // Key/fill fields are filled only when that mode is on: illuminances in
                // illumination mode, aperture strings otherwise; with the mode off every key/fill
                // field is set to an empty string.
                if(isOpenKeyFillLight){
                    saveNumCalculator.setLightRatioStatus(isChooseKeyLight ?"KEY":"FILL");
                    saveNumCalculator.setLightRatio("1:"+lightRatio);
                    if(isCalcIllumination){
                        saveNumCalculator.setKeyIlluminance(keyLightIllumination+"");
                        saveNumCalculator.setFillIlluminace(fillLightIllumination+"");
                    }else {
                        saveNumCalculator.setKeyAperture(keyLightApertureStr);
                        saveNumCalculator.setFillAperture(fillLightApertureStr);
                    }
                }else{
                    saveNumCalculator.setLightRatioStatus("");
                    saveNumCalculator.setLightRatio("");
                    saveNumCalculator.setKeyAperture("");
                    saveNumCalculator.setFillAperture("");
                    saveNumCalculator.setKeyIlluminance("");
                    saveNumCalculator.setFillIlluminace("");
                }

                // Records whether the last aperture formatting produced ERROR, stored under
                // is_save_value for the next screen to read.
                App.application.mmkv.putBoolean("is_save_value",isCalcApertureError);
                Bundle bundle = new Bundle();
                bundle.putSerializable("saveData",saveNumCalculator);
                bundle.putString("lightCalculateType",type);
                // The store_house_key value 2 and the store_house_tag name are passed to
                // StoreHouseActivity with the bundle.
                bundle.putInt("store_house_key",2);
                goToActivity(StoreHouseActivity.class,"store_house_tag",bundle);
                break;
            case R.id.rlKeyLight:  //主灯属性
            case R.id.stvAuxiliaryLight:  //灯属性
                if (isCatch) {
                    showKeyFillLightSettingDialog();
                }
                break;
            case R.id.llISO:
                isChooseISO = true;
                showCameraSettingDialog(true, false);
                break;
            case R.id.llShutter:
                isChooseISO = false;
                showCameraSettingDialog(false, true);
                break;
            case R.id.stvA:
                toggleCalcType(false);
                break;
            case R.id.stvL:
                toggleCalcType(true);
                break;
            // Unfreezes the preview if it was frozen and leaves key/fill mode, restoring the
            // single-value layout.
            case R.id.tvReset:
                isCatch = false;
                if("start".equalsIgnoreCase(tvCatch.getTag().toString())){
                    camera.startPreview();
                    tvCatch.setTag("stop");
                    tvCatch.setText(getString(R.string.menu_catch));
                }
                toggleKeyFillLightUI(false,isChooseKeyLight);
                isOpenKeyFillLight = false;
                break;
            // tvCatch's tag holds "stop" while the preview is running and "start" while frozen.
            // Freezing stops the preview and brightens the light-setting label, which is only
            // clickable in that state.
            case R.id.tvCatch:  //摄像头开关
                if (camera == null) {
                    break;
                }
                if ("stop".equalsIgnoreCase(tvCatch.getTag().toString())) {
                    isCatch = true;
                    stvAuxiliaryLight.setTextColor(ContextCompat.getColor(this, R.color.white));
                    camera.stopPreview();
                    tvCatch.setTag("start");
                    tvCatch.setText(getString(R.string.common_retry));
                } else {
                    isCatch = false;
                    stvAuxiliaryLight.setTextColor(ContextCompat.getColor(this, R.color.color_white_30));
                    camera.startPreview();
                    tvCatch.setTag("stop");
                    tvCatch.setText(getString(R.string.menu_catch));
                }
                // Key/fill values are recalculated after each freeze or unfreeze so they reflect
                // the latest readings.
                if(isOpenKeyFillLight){
                    calcKeyFillLight();
                }
                break;
            case R.id.tvFc:
                toggleIlluminationUnit("fc");
                break;
            case R.id.tvLux:
                toggleIlluminationUnit("lx");
                break;
        }
    }

    /**
     * ============================= Utils ===================================
     */
    @Override
    public void onCameraPreviewData(byte[] data, Camera camera) { //data == YUV origin
        // Processes at most one frame per second; with frames at 30 fps roughly 29 of every 30 are
        // skipped.
        if (System.currentTimeMillis() - latestCalcTime > 1000) {
            latestCalcTime = System.currentTimeMillis();
            // Colour temperature is computed synchronously from the frame, while the illuminance
            // needs a full still capture and is queued to the executor.
            calcCCT(data,camera.getParameters().getPreviewSize());
            takePictureToCalcLx(data,camera.getParameters().getPreviewSize());
        }
    }

    /**
     * Queued on the single worker thread. The camera field is copied first and checked, since it
     * may have been released and nulled on the UI thread in the meantime. The music stream is
     * muted once and left muted until onPause. takePicture throws while a capture is still in
     * progress; that exception is swallowed, so the tick is simply skipped and the next tick tries
     * again.
     */
    private void takePictureToCalcLx(final byte[] data, final Camera.Size mPreviewSize) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                final Camera cam = camera;
                if (cam == null) {
                    return;
                }
                Camera.Parameters camParameters = cam.getParameters();
                camParameters.setPictureFormat(ImageFormat.JPEG);
                camParameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
                camParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                if (!isMusicMuted) {
                    isMusicMuted = true;
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
                try {
                    cam.takePicture(null, null, pictureCallback);
                } catch (Exception e) {
                    //has capturing
                }
            }
        });
    }


    /**
     * Latest results shared between the capture callback, click handlers and key/fill calculation;
     * the fc value is derived from the lx value at capture time.
     */
    private int curCCT = 0;
    private int curIlluminationFc = 0;
    private int curIlluminationLx = 0;
    /**
     * Averages the RGB of the preview frame, converts it to a colour temperature with ColorUtil,
     * and shows it rounded to the nearest 100 K and clamped to minCCT..maxCCT. A NaN or
     * out-of-int-range result shows 0 instead.
     */
    private void calcCCT(byte[] data,Camera.Size mPreviewSize) {
        int[] rgb = new int[3];
        for (int i = 0; i <= mPreviewSize.width - 1; i++) {
            for (int j = 0; j <= mPreviewSize.height - 1; j++) {
                int index = i * j + j;
                addColorFromYUV420(data, rgb, index + 1, i, j, mPreviewSize.width, mPreviewSize.height);
            }
        }
        rgb[0] /= (mPreviewSize.width * mPreviewSize.height - 1);
        rgb[1] /= (mPreviewSize.width * mPreviewSize.height - 1);
        rgb[2] /= (mPreviewSize.width * mPreviewSize.height - 1);

        double cct = ColorUtil.INSTANCE.convertRGBToCCT(rgb[0], rgb[1], rgb[2]);
        if (Double.isNaN(cct) || cct >= Integer.MAX_VALUE) {
            curCCT = 0;
        } else {
            // Rounds to a whole number through formatting: 5449.6 becomes "5450" and then 5450
            // before fixCCTValue rounds it to hundreds.
            cct = Integer.parseInt(String.format(Locale.ENGLISH, "%.0f", cct));
            curCCT = fixCCTValue((int) cct);
        }
        stvAuxiliaryLightValue.setText(curCCT+"");
    }

    /**
     * Default exposure settings used by aperture mode until changed in the camera-setting dialog:
     * ISO 800 and a 1/60 s shutter, with shutterStr as the displayed and saved form.
     */
    private float iso = 800;  //ISO
    private float shutter = 1/60F;
    private String shutterStr = "1/60";
    private float curAperture = 0f;
    private String curApertureStr;

    /**
     * Set by each formatApertureResult call, so it reflects only the most recent aperture
     * computed, which may be the fill light's.
     */
    private boolean isCalcApertureError = false;

    /**
     * Turns the current lx illuminance into an f-number for the chosen ISO and shutter and shows
     * it as a table-relative string; lx is always used here, whichever unit is selected.
     */
    private void calcAperture() {
        curAperture = convertIlluminationToAperture(curIlluminationLx,iso,shutter); //F值
        Timber.e("Aperture:"+curAperture);
        //反推，到光圈表里找 F2.0,F2.4
        curApertureStr = formatApertureResult(curAperture);
        stvTargetValue.setText(curApertureStr);
    }


    /**============================= Key/fill ===================================
     *
     */

    private float keyLightAperture;
    private float fillLightAperture;
    private String keyLightApertureStr;
    private String fillLightApertureStr;


    private int keyLightIllumination;
    private int fillLightIllumination;



    /**
     * Derives the second light from the current reading and lightRatio. When the key light is the
     * measured one, the fill is the reading divided by the ratio; otherwise it is multiplied. In
     * illumination mode the results are shown as illuminances in the selected unit; in aperture
     * mode the derived lx value is converted to an f-number with the same ISO and shutter.
     */
    private void calcKeyFillLight() {
        keyLightAperture = curAperture; //主光的值
        tvKeyLightValue.setText(stvTargetValue.getText());

        // The fc value is used only in illumination mode with fc selected; aperture mode always
        // works in lx, as the aperture formula expects.
        int curIllumination = (isCalcIllumination && illuminationCalcUnit.equalsIgnoreCase("fc") ? this.curIlluminationFc : this.curIlluminationLx);

        //推算主补光的照度值
        int fillIllumination = 0;
        if(isChooseKeyLight){ //主灯光没变，计算补光
            // Integer division truncates: 150 lx with ratio 8 gives 18, not 18.75.
            fillIllumination = curIllumination / this.lightRatio;
        }else { //补光没变，计算主灯光
            fillIllumination = curIllumination*this.lightRatio;
        }

        if(isCalcIllumination){ //调整照度
            keyLightIllumination = curIllumination;
            fillLightIllumination = fillIllumination;
            tvFillLightValue.setText(fillIllumination+"");
        }else { //调整光圈
            float fillAperture = convertIlluminationToAperture(fillIllumination,iso,shutter); //补光-f值
            keyLightAperture = curAperture;
            keyLightApertureStr = curApertureStr;

            fillLightAperture = fillAperture;
            //反推，到光圈表里找 F2.0,F2.4
            fillLightApertureStr = formatApertureResult(fillAperture);
            tvFillLightValue.setText(fillLightApertureStr);
        }
    }




    /**
     * ============================= Utils ===================================
     */

    private void toggleKeyFillLightUI(boolean isKeyFillLight, boolean isKeyLight) {
        // Switches between the single light row and the key/fill rows. In key/fill mode the
        // colour-temperature label of the chosen light and the f-label of the other light are
        // bright and the remaining two are dimmed.
        int higWhite = ContextCompat.getColor(this,R.color.white);
        int lowWhite = ContextCompat.getColor(this,R.color.color_white_30);
        if (isKeyFillLight) {
            stvAuxiliaryLight.setVisibility(View.GONE);
            stvTarget.setVisibility(View.GONE);

            rlKeyLight.setVisibility(View.VISIBLE);
            rlFillLight.setVisibility(View.VISIBLE);

            tvFillLightValue.setTextColor(higWhite);
            tvKeyLightValue.setTextColor(higWhite);

            if (isKeyLight) {
                tvKeyLightK.setTextColor(higWhite);
                tvKeyLightF.setTextColor(lowWhite);
                tvFillLightK.setTextColor(lowWhite);
                tvFillLightF.setTextColor(higWhite);
            } else {
                tvFillLightK.setTextColor(higWhite);
                tvFillLightF.setTextColor(lowWhite);
                tvKeyLightK.setTextColor(lowWhite);
                tvKeyLightF.setTextColor(higWhite);
            }
        } else {
            stvAuxiliaryLight.setVisibility(View.VISIBLE);
            stvAuxiliaryLight.setTextColor(lowWhite);
            stvTarget.setVisibility(View.VISIBLE);

            rlKeyLight.setVisibility(View.GONE);
            rlFillLight.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one pixel's RGB to the running sums in rgb. The frame holds a full-size luma plane of
     * width times height bytes, followed by interleaved chroma pairs at half resolution in both
     * directions; each chroma row takes width bytes. The luma is scaled from the 16..235 video
     * range and each channel is clamped to 0..255 before being added.
     */
    protected void addColorFromYUV420(byte[] data, int[] rgb, int pos, int i, int j, int imageWidth, int imageHeight) {
        int pixelY = data[j * imageWidth + i] & 0xFF;

        // Rounds the column and row down to even and halves them: for pixel (5, 3) on a 640-wide
        // frame this gives pair 2 in chroma row 1, so the pair starts at offset + 4 + 640.
        int iEven = (i % 2 == 0 ? i : i - 1) / 2;
        int jEven = (j % 2 == 0 ? j : j - 1) / 2;

        int offset = imageHeight * imageWidth;
        float pixelU = (float) (data[offset + iEven * 2 + imageWidth * jEven] & 0xFF) - 128;
        float pixelV = (float) (data[offset + iEven * 2 + imageWidth * jEven + 1] & 0xFF) - 128;

        float scaledY = (pixelY - 16.0f) * 1.164f;


        int pixelR = (int) (scaledY + 1.596f * pixelU);
        int pixelG = (int) (scaledY - 0.813f * pixelU - 0.391f * pixelV);
        int pixelB = (int) (scaledY + 2.018f * pixelV);

        pixelR = pixelR < 0 ? 0 : Math.min(pixelR, 255);
        pixelG = pixelG < 0 ? 0 : Math.min(pixelG, 255);
        pixelB = pixelB < 0 ? 0 : Math.min(pixelB, 255);

        rgb[0] += pixelR;
        rgb[1] += pixelG;
        rgb[2] += pixelB;
    }


    /**
     * Rounds to the nearest hundred, with remainders of 50 or less going down, then clamps to
     * minCCT..maxCCT: 5449 gives 5400, 5451 gives 5500, 5450 gives 5400, 12000 gives 10000 and
     * 2000 gives 3200.
     */
    private int fixCCTValue(int cct) {
        int temp = cct % 100;

        if (temp != 0) {
            cct = temp <= 50 ? (cct / 100) * 100 : (cct / 100 + 1) * 100;
        }

        if (cct > maxCCT) {
            return maxCCT;
        } else if (cct < minCCT) {
            return minCCT;
        }

        return cct;

    }

    //EV（Exposure Value）曝光值是衡量系统中曝光组合的量度――一个相机的快门，ISO感光度和 光圈大小对环境的综合曝光水平.
    private float convertApertureToIllumination(float apertureValue, float shutter, float iso) {
        //Ev = log2（N2)- log2(T) = log2(N2)-log2(1/T)
        double ev = log2(apertureValue * apertureValue / shutter);
        // Both branches below reduce to k = -log2(ISO/100), so the result is 2.5 * N² / (T *
        // ISO/100). Example: f/2.8, 1/60 s, ISO 800 gives 7.84 * 60 / 8 = 58.8, times 2.5 is about
        // 147 lx. A zero f-number or ISO from missing EXIF tags yields 0 or a non-finite value
        // rather than an exception.
        double k = 0;
        if (iso / 100 < 1) {
            k = log2(1.0 / (iso / 100));
        } else {
            k = -log2((iso / 100));
        }
        double evS = ev + k;

        return (float) (2.5 * Math.pow(2, evS));
    }


    //EV（Exposure Value）曝光值是衡量系统中曝光组合的量度――一个相机的快门，ISO感光度和 光圈大小对环境的综合曝光水平.
    private float convertIlluminationToAperture(double illuminationValue,float iso,float shutter){
        //Ev = log2（N2)− log2(T) = log2（L*（s/100）/K)
        float ev2 = (float) log2(illuminationValue / 2.5);
        // Exact inverse of convertApertureToIllumination: N = sqrt(L * (ISO/100) * T / 2.5).
        // Example: 147 lx at ISO 800 and 1/60 s gives 58.8 * 8 / 60 = 7.84, whose square root is
        // 2.8. Zero illuminance produces an aperture of 0, which formatApertureResult reports as
        // ERROR if it lies below the table.
        float k = 0;
        if (iso / 100 < 1) {
            k = (float) log2(1 / (iso / 100));
        } else {
            k = -(float) log2((iso / 100));
        }
        float evS = ev2 - k; //log2(L) = log2(N2) - k

        float apertureValue =(float) Math.sqrt(Math.pow(2,evS)*shutter);

        return apertureValue;
    }


    /**
     * 格式化光圈
     *
     * @param curAperture
     * @return
     */
    private String formatApertureResult(float curAperture) {
        // Expresses the aperture as the lower of the two AppConstant.APERTURES entries it falls
        // between plus the fraction of the way to the upper one, with one decimal each. If
        // neighbouring entries were 2.8 and 4.0, an aperture of 3.4 would give "F2.8+0.5". Values
        // outside the table's first and last entries, or that fall in no interval, return "ERROR"
        // and raise isCalcApertureError.
        isCalcApertureError = false;

        if ( curAperture< AppConstant.APERTURES[0] || curAperture> AppConstant.APERTURES[AppConstant.APERTURES.length - 1]) {
           isCalcApertureError = true;
            return "ERROR";
        }

        String result = null;
        for (int i = 0; i < AppConstant.APERTURES.length - 1; i++) {
            float minAperture = AppConstant.APERTURES[i];
            float maxAperture = AppConstant.APERTURES[i + 1];
            if (curAperture > minAperture && curAperture < maxAperture) {
                result = "F" + String.format(Locale.ENGLISH, "%.1f", minAperture) + "+" + String.format(Locale.ENGLISH, "%.1f", ((curAperture - minAperture) / (maxAperture - minAperture)));
                break;
            }
        }
        if (TextUtils.isEmpty(result)) {
            isCalcApertureError = true;
            result = "ERROR";
        }
        return result;
    }


    /**
     * Base-2 logarithm via natural logs; a zero argument gives negative infinity and a negative
     * one gives NaN.
     */
    private double log2(double N) {
        return (Math.log(N) / Math.log(2));
    }


    /**
     * 切换lx 或着 fc
     *
     * @param unit
     */
    private void toggleIlluminationUnit(String unit) {
        // Unit changes are ignored in aperture mode, where only lx feeds the calculation.
        // Otherwise the stored lx or fc value is shown without recomputation, and key/fill values
        // are refreshed.
        if (!isCalcIllumination) return;

        mVibrator.vibrate(30);
        illuminationCalcUnit = unit;
        if ("lx".equalsIgnoreCase(unit)) {
            isFc = false;
            stvLx.setText("Lx");
            tvLux.setTextColor(ContextCompat.getColor(this,R.color.white));
            tvFc.setTextColor(ContextCompat.getColor(this,R.color.color_white_30));
            stvTargetValue.setText(curIlluminationLx + "");
        } else {
            isFc = true;
            stvLx.setText("fc");
            tvLux.setTextColor(ContextCompat.getColor(this,R.color.color_white_30));
            tvFc.setTextColor(ContextCompat.getColor(this,R.color.white));
            stvTargetValue.setText(curIlluminationFc + "");
        }
        if(isOpenKeyFillLight){
            calcKeyFillLight();
        }
    }


    /**
     * 切换计算
     *
     * @param isCalcIllumination 是否计算照
     */
    private void toggleCalcType(boolean isCalcIllumination) {
        // Switches between illumination and aperture mode, updating which controls are enabled and
        // highlighted and the type saved with results. Aperture mode immediately recomputes the
        // aperture from the last illuminance, and open key/fill values are recalculated in either
        // mode.
        this.isCalcIllumination = isCalcIllumination;

        if (isCalcIllumination) { //照度显示
            stvA.unSelect();
            stvL.select();
            stvLx.setVisibility(View.VISIBLE);

            llISO.setEnabled(false);
            llShutter.setEnabled(false);
            tvISO.setTextColor(getResources().getColor(R.color.color_white_30));
            tvShutter.setTextColor(getResources().getColor(R.color.color_white_30));
            if(illuminationCalcUnit.equalsIgnoreCase("fc")){
                tvFc.setTextColor(ContextCompat.getColor(this,R.color.white));
            }else {
                tvLux.setTextColor(ContextCompat.getColor(this,R.color.white));
            }

            type = "LUMINOUS_COLOR_TEMP";
            stvTargetValue.setText((illuminationCalcUnit.equalsIgnoreCase("fc") ? curIlluminationFc : curIlluminationLx)+"");
        } else {
            stvA.select();
            stvL.unSelect();
            stvLx.setVisibility(View.GONE);

            tvLux.setTextColor(getResources().getColor(R.color.color_white_30));
            tvFc.setTextColor(getResources().getColor(R.color.color_white_30));

            type = "LIGHT_CYCLE_COLOR_TEMP";
            tvISO.setTextColor(getResources().getColor(R.color.white));
            tvShutter.setTextColor(getResources().getColor(R.color.white));
            tvLux.setTextColor(ContextCompat.getColor(this,R.color.color_white_30));
            tvFc.setTextColor(ContextCompat.getColor(this,R.color.color_white_30));
            llISO.setEnabled(true);
            llShutter.setEnabled(true);
            //光圈值计算
            calcAperture();

        }
        if(isOpenKeyFillLight){
            calcKeyFillLight();
        }
    }



    private boolean isFc = false;
    /**
     * Only "fc" divides; any other unit multiplies. At 10.764263 lx per fc, 1076 lx becomes about
     * 100 fc.
     */
    private float convertIlluminationWithUnit(float lx,String unit){
        if(unit.equalsIgnoreCase("fc")){ //lx -> fc
            return lx / (float) 10.764263;
        }else{ //fc-> lx
            return lx * (float) 10.764263;
        }
    }



    /**
     * The dialog and its listener are created once and reused. The listener reads isChooseISO, set
     * by the caller before showing, to decide whether a confirm updates ISO or shutter. An
     * angle-based shutter becomes angle / (360 * fps) seconds: 180° at 24 fps is 180 / 8640 = 1/48
     * s, shown as "24/180.0°". Afterwards the aperture is recomputed in aperture mode and key/fill
     * values are refreshed if open.
     */
    private void showCameraSettingDialog(final boolean isShowTop, final boolean isShowBottom) {
        if (lightCalculatorDialog == null) {
            lightCalculatorDialog = new LightCalculatorDialog(this);
            lightCalculatorDialog.setOnClickListener(new LightCalculatorDialog.OnClickListener() {

                @Override
                public void clickConfirm(float getISO,float getShutter,boolean isShutterSpeed, String speedValue, float rateValue, float angleValue) {
                    if(isChooseISO){ //ISO
                        tvISO.setText(((int) getISO)+"");
                        iso = getISO;
                    }else { //快门， 角度和快门速度
                         if(isShutterSpeed){
                             shutterType = "SPEED";
                             shutter = getShutter;
                             shutterStr = speedValue;
                             tvShutter.setText(speedValue);
                         }else{
                             shutterType = "ANGLE";
                             shutter = angleValue / (360 * rateValue);
                             shutterStr = String.format(Locale.ENGLISH,"%d/%.1f°",(int)rateValue,angleValue);

                             frameRate = (int) rateValue;
                             shutterAngle = angleValue;
                             tvShutter.setText(shutterStr);
                              }

                    }
                    if(!isCalcIllumination){ //反算光圈
                        calcAperture();
                    }
                    if(isOpenKeyFillLight){
                        calcKeyFillLight();
                    }

                }

                @Override
                public void clickCancel() {
                }
            });

        }
        lightCalculatorDialog.isShowTop(isShowTop);
        lightCalculatorDialog.isShowBottom(isShowBottom);

        new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(lightCalculatorDialog).show();
    }


    /**
     * Created once and reused. Confirming stores the ratio and whether the key light is the
     * measured one, turns key/fill mode on, switches the layout and computes the derived light.
     */
    private void showKeyFillLightSettingDialog() {
        if (numColorTempCalculatorDialog == null) {
            numColorTempCalculatorDialog = new NumColorTempCalculatorDialog(this);
            numColorTempCalculatorDialog.setOnClickListener(new NumColorTempCalculatorDialog.OnClickListener() {

                @Override
                public void clickConfirm(int lightRatio, boolean isHotLight) {
                    NumCalculatorActivity.this.lightRatio = lightRatio;
                    NumCalculatorActivity.this.isChooseKeyLight = isHotLight;
                    NumCalculatorActivity.this.isOpenKeyFillLight = true;

                    toggleKeyFillLightUI(true,isChooseKeyLight);
                    calcKeyFillLight();
                }
            });
        }

        new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(numColorTempCalculatorDialog).show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_num_calculator;
    }


    /**
     * Results from the presenter are not used by this screen.
     */
    @Override
    public void onResult(BaseResult result) {

    }

    /**
     * Both "000403" and "403" trigger the forced logout; the dialog is posted to the main looper
     * since this callback may arrive on another thread.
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
     * Any earlier logout dialog is dismissed first so only one is showing. Confirming clears
     * stored user data, keeps the agreement flag set, marks the user logged out, empties the
     * colour database, then opens LoginActivity and closes this screen.
     */
    private void showLoginOut() {
        if(localUpdateDateLadingDialogUnit != null){
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int from) {
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(NumCalculatorActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });

        localUpdateDateLadingDialogUnit.show();
    }

    /**
     * "SPEED" or "ANGLE" depending on how the shutter was last set; stays null until the shutter
     * dialog is confirmed.
     */
    private String shutterType;


    /**
     * Frame rate and shutter angle from the last angle-based shutter choice; they keep their
     * values after switching back to a speed-based shutter and are saved in both cases.
     */
    private int frameRate;
    private float shutterAngle;


}
