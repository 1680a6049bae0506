/*
 * Runs a lighting calculator screen: keypad digits fill up to four fields whose meaning depends on
 * the chosen calculation type, and equals computes illuminance, aperture, distance, beam angle,
 * luminous flux or power. Each field keeps its raw digits in inputParam1-4 while its TextView
 * shows value plus unit, and curInputParamIndex picks the field the keypad edits. F mode is
 * entered through the camera dialog and adds ISO and shutter, so illuminance and f-stops convert
 * both ways. A detail event restores a saved state, the store-house button packs the state into a
 * save request, and a result text of "0" means nothing is computed.
 */
package com.veldavio.newwer.module.menu.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.CalculatorDetailEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculatorDetail;
import com.veldavio.newwer.module.menu.contract.ToolsContract;
import com.veldavio.newwer.module.menu.dialog.LightCalculatorApertureDialog;
import com.veldavio.newwer.module.menu.dialog.LightCalculatorDialog;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.SelectableTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * description:光源计算器
 */
public class LightCalculatorActivity extends BaseMvpActivity<ToolsContract.ToolsPresenter> implements ToolsContract.ToolsView {

    /**
     * Closes the screen through finish() in onClick.
     */
    @BindView(R.id.mImgBack)
    ImageView mImgBack;
    /**
     * Its selected state is the F-mode flag that most branches read through btnF.isSelected(). It
     * becomes selected only after the camera settings dialog is confirmed, and is cleared by a
     * second tap or by cancelling that dialog.
     */
    @BindView(R.id.btnF)
    SelectableTextView btnF;//F值模式：输入光圈值
    /**
     * Selected means feet and foot-candles. toggleDistanceUnit flips it and converts the values
     * already typed.
     */
    @BindView(R.id.btnMFT)
    SelectableTextView btnMFT;//米与英尺
    /**
     * In F mode for non-illumination types it shows an f-stop text such as F5.6+0.2 instead of a
     * number.
     */
    @BindView(R.id.tvDistance)
    TextView tvDistance;//输入参数1：照度\光圈计算时为距离，其他计算时非F为照度值(单位lx、fc)，F为光圈值
    @BindView(R.id.tvLightAngle)
    TextView tvLightAngle;//输入参数2：发光角度或距离
    @BindView(R.id.tvLuminousFlux)
    TextView tvLuminousFlux;//输入参数3：光通量或发光角度
    @BindView(R.id.tvPower)
    TextView tvPower;//输入参数4：功率或光通量
    /**
     * The four light-source views are collected in lightTypeViewList. Their tags must parse to
     * indexes 0-3 into LIGHT_SOURCE_EFFECT, because the calc methods parse the tag of
     * curLightTypeView.
     */
    @BindView(R.id.tvWsLight)
    SelectableTextView tvWsLight;//钨丝灯
    @BindView(R.id.tvFluo)
    SelectableTextView tvFluo;//荧光灯
    @BindView(R.id.tvDLight)
    SelectableTextView tvDLight;//镝灯
    @BindView(R.id.tvLED)
    SelectableTextView tvLED;//LED
    /**
     * The six calc type views' tags are compared with the CALC_TYPE_ constants and become
     * curCalcType. Each tag must therefore equal one of those strings exactly, or doCalc's switch
     * will not match it.
     */
    @BindView(R.id.stvLx)
    SelectableTextView stvLx;//lx值
    @BindView(R.id.stvAperture)
    SelectableTextView stvAperture;//光圈
    @BindView(R.id.stvM)
    SelectableTextView stvM;//距离
    @BindView(R.id.stvJd)
    SelectableTextView stvJd; //角度
    @BindView(R.id.stvLm)
    SelectableTextView stvLm;//lm
    @BindView(R.id.stvW)
    SelectableTextView stvW;//W
    /**
     * Digit keys: onClick appends each button's label text to the selected field through
     * doAddInputParam.
     */
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.btn4)
    Button btn4;
    @BindView(R.id.btn5)
    Button btn5;
    @BindView(R.id.btn6)
    Button btn6;
    @BindView(R.id.btn7)
    Button btn7;
    @BindView(R.id.btn8)
    Button btn8;
    @BindView(R.id.btn9)
    Button btn9;
    /**
     * Its label is appended like a digit. verifyInputParam treats the text "." specially, so the
     * decimal rules apply only when the label is a single dot.
     */
    @BindView(R.id.btnPointer)
    Button btnPointer;
    @BindView(R.id.btn0)
    Button btn0;
    /**
     * Removes the last character of the selected field.
     */
    @BindView(R.id.btnC)
    Button btnC;
    /**
     * Runs doCalc for the current calc type.
     */
    @BindView(R.id.tvEqual)
    TextView tvEqual;//等号
    /**
     * Clears all fields and the result but keeps the calc type, the units and F mode.
     */
    @BindView(R.id.btnReset)
    RelativeLayout btnReset;
    /**
     * Packs the current state into a save request and opens StoreHouseActivity.
     */
    @BindView(R.id.btnStoreHouse)
    RelativeLayout btnStoreHouse;
    /**
     * Its text doubles as state: "0" means no result. isCalculated reads it to decide whether a
     * unit, source or F change should trigger a recalculation.
     */
    @BindView(R.id.tvResult)
    TextView tvResult;//输出结果值

    /**
     * These values are sent as the calculate type of a save request and compared with the calc
     * type views' tags. doCalc's switch matches them case-sensitively, while the other comparisons
     * ignore case.
     */
    private static final String CALC_TYPE_ILLUMINATION = "LUMINOUS";//照度
    private static final String CALC_TYPE_APERTURE = "LIGHT_CYCLE";//光圈
    private static final String CALC_TYPE_DISTANCE = "DISTANCE";//距离
    private static final String CALC_TYPE_LIGHT_ANGLE = "LUMINOUS_ANGLE";//发光角度
    private static final String CALC_TYPE_LUMINOUS_FLUX = "LUMINOUS_FLUS";//光通量
    private static final String CALC_TYPE_POWER = "POWER";//功率

    /**
     * doAddInputParam and doDeleteInputParam do nothing for 0 or -1, so key presses change no
     * field until one is tapped.
     */
    private int curInputParamIndex = 0;//当前选中的输入框序号，范围值 1-4，0或-1为未选中
    /**
     * verifyInputParam compares these limits with a strict greater-than, so the limit itself can
     * be typed, e.g. 180 for an angle. Which limit a field gets depends on the calc type.
     */
    private static final int DISTANCE_MAX_VALUE = 10000; //距离输入预制值
    private static final int LIGHT_ANGLE_MAX_VALUE = 180;//发光角度输入预制值
    private static final int LUMINOUS_FLUX_MAX_VALUE = 10_000_000;//光通量输入预制值
    private static final int POWER_MAX_VALUE = 100_000;//功率输入预制值
    private static final int ILLUMINATION_MAX_VALUE = 100_000_000; //照度
    private String unit1 = "", unit2 = "", unit3 = "", unit4 = "";//距离、发光角度、光通量、功率的单位
    private int unitTag = 1;
    private int lightTag = 3;
    /**
     * Filled in initData. refreshLightTypeUI walks it to keep one light source highlighted, or
     * none.
     */
    private List<SelectableTextView> lightTypeViewList = new ArrayList<>();
    /**
     * Order matters: index 0 is stvLx and index 1 is stvAperture. refreshCalcTypeUI, doSelectF and
     * doUnSelectF show and hide these two by position.
     */
    private List<SelectableTextView> calcTypeViewList = new ArrayList<>();
    private List<TextView> editList = new ArrayList<>();
    private String distanceCalcUnit = "m";//距离计算单位：米\英尺
    private String illuminationCalcUnit = "lx";//照度计算单位：lx\fc
    private String curCalcType = CALC_TYPE_ILLUMINATION;//当前选中的计算类型
    /**
     * Each array holds the four field hints in field order. Every calc type passed to
     * resetInputParams or the hint reset methods needs an entry, or the lookup yields null.
     */
    private HashMap<String, String[]> inputParamHintOfCalcTypeMaps = new HashMap<>();//不同的计算类型有不同的输入框提示值
    /**
     * Used to store converted values, e.g. 32.8084 after a meter-to-foot change, without trailing
     * zeros.
     */
    private DecimalFormat decimalFormatFour = new DecimalFormat("#.####");//保留四位小数
    private DecimalFormat decimalFormatTwo = new DecimalFormat("#.##");//保留2位小数

    /**
     * Chooses whether field 4 with the light source, or field 3, supplies the flux.
     * chooseInputParam4 sets it and disableInputParam(4) clears it.
     */
    private boolean isUsePowerParam = false;//是否使用功率参数来计算相应的结果
    /**
     * Multiplier from power to flux, indexed by the tag of curLightTypeView. E.g. index 3 turns 50
     * w into 5000 lm, and doPowerCalc divides by the same value.
     */
    private static final float[] LIGHT_SOURCE_EFFECT = new float[]{12.5f, 60, 80, 100};//不同的光源转换的光通量是有区别的
    /**
     * Raw typed digits of fields 1-4, without units, where empty means not entered. Their meaning
     * follows the calc type, and in F mode inputParam1 can hold an illuminance derived from the
     * chosen f-stop.
     */
    private String inputParam1 = "";
    private String inputParam2 = "";
    private String inputParam3 = "";
    private String inputParam4 = "";
    private float inputParam1Aperture;
    private boolean isSelectedDistanceUnit;
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;
    private Vibrator mVibrator;
    private LightCalculatorDialog lightCalculatorDialog;
    /**
     * Both aperture conversions read it as a ratio to 100, so 800 counts as 8.
     */
    private float iso = 800;//感光度,默认ISO 800
    /**
     * In seconds. resumeISOParams parses 1/60 as 0.0167, 2s as 2 and 1min as 60, and the angle
     * form as angle / (rate * 360). It stays 0 until the camera dialog or a restore sets it.
     */
    private float shutter;//曝光时间
    /**
     * The chosen stop, from the aperture dialog or from formatApertureResultWithoutLimit. A value
     * below 1 means no stop is set, and the calc methods reject that in F mode.
     */
    private float aperture;//光圈档位值
    /**
     * Fraction of the gap to the next stop, kept to one decimal, e.g. 0.6 in F4.0+0.6.
     */
    private float apertureRemain;//光圈值：取F后面的数值
    private LightCalculatorApertureDialog lightCalculatorApertureDialog;
    /**
     * Last aperture computed by doApertureCalc or restored from a detail. It is saved as the light
     * cycle value.
     */
    private float apertureCalcResult;

    /**
     * Taken from the text of the tapped calc type view and appended to the result in flux and
     * power save names.
     */
    private String saveValueUnit = "Lx";//保存到仓库数据的单位

    /**
     * Sent with save requests. It holds one of the source strings set in onClick, or the string
     * restored from a detail.
     */
    private String lightSourceType = "LED";//光源，默认LED

    /**
     * The light-source view whose tag gives the efficiency index. It starts as tvLED in initData
     * and is kept through deselection, so chooseInputParam4 and the power type can highlight it
     * again.
     */
    private SelectableTextView curLightTypeView;

    /**
     * Shutter settings kept for save requests. shutterType is "SPEED" or "ANGLE" and decides
     * whether the speed text or the frame rate and angle define the shutter.
     */
    private String speedValue = "1/60";//快门速度默认1/60
    private float rateValue = 24;//帧率默认24
    private float angelValue = 180;//角度默认180
    private String shutterType = "SPEED";//快门速度分为速度和角度


    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_calculator;
    }

    /**
     * Left empty: presenter results do not change this screen.
     */
    @Override
    public void onResult(BaseResult result) {

    }

    /**
     * Registers with EventBus so getDetailData can receive a saved calculation. onDestroy
     * unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering detail events to a
        // finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //拿到详情数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetailData(CalculatorDetailEvent event) {
        // Delivered on the main thread because the restore touches views. An event without a
        // detail is ignored.
        if (event.getRespLightCalculatorDetail() != null) {
            RespLightCalculatorDetail respLightCalculatorDetail = event.getRespLightCalculatorDetail();
            Timber.e("detail_data:%s", new Gson().toJson(respLightCalculatorDetail));
            doResumeCalculatorParams(respLightCalculatorDetail);
        }
    }


    /**
     * Rebuilds the screen from a saved detail. It sets the F and feet states, the calc type and
     * the units first, then fills each field's raw string and text for that type. For most types a
     * saved power selects the power path with the light source, and otherwise the saved flux fills
     * field 3. For the flux and power types a non-empty single value selects the one-field path
     * and blanks fields 1-3. In F mode field 1 shows an f-stop rebuilt from the saved light cycle
     * value.
     */
    private void doResumeCalculatorParams(RespLightCalculatorDetail respLightCalculatorDetail) {
        // With index 0, formatInputParam leaves empty fields blank rather than showing their bare
        // unit.
        curInputParamIndex = 0;//相当于没有选定任何一个输入框
        //恢复米与英尺是否选中状态
        if (respLightCalculatorDetail.isMftPattern()) {
            btnMFT.select();
        } else {
            btnMFT.unSelect();
        }
        //恢复F值是否选中状态
        if (respLightCalculatorDetail.isFaPattern()) {
            btnF.select();
        } else {
            btnF.unSelect();
        }
        //恢复计算类别的选中状态
        curCalcType = respLightCalculatorDetail.getLightCalculateType();
        // Runs after btnF is restored, because refreshCalcTypeUI reads btnF to choose whether the
        // lx view or the aperture view is visible.
        refreshCalcTypeUI(curCalcType);

        //恢复距离单位\照度单位的选中状态
        distanceCalcUnit = respLightCalculatorDetail.isMftPattern() ? "ft" : "m";
        illuminationCalcUnit = respLightCalculatorDetail.isMftPattern() ? "fc" : "lx";
        //根据当前选中的计算类型将详情参数输出
        if (CALC_TYPE_ILLUMINATION.equalsIgnoreCase(curCalcType) || CALC_TYPE_APERTURE.equalsIgnoreCase(curCalcType)) {
            //照度:输入距离\发光角度\功率\光通量，输出照度值
            //光圈:输入距离\发光角度\功率\光通量，输出光圈值
            //1、输入距离
            String distanceValue = respLightCalculatorDetail.getDistanceValue();
            // Null strings become "", so later isEmpty checks and keypad appends work on them.
            inputParam1 = distanceValue == null ? "" : distanceValue;
            formatInputParam(tvDistance, inputParam1, distanceCalcUnit, 1);
            //2、输入发光角度
            String luminousAngleValue = respLightCalculatorDetail.getLuminousAngleValue();
            inputParam2 = luminousAngleValue == null ? "" : luminousAngleValue;
            formatInputParam(tvLightAngle, inputParam2, "°", 2);
            //3、输入功率
            String powerValue = respLightCalculatorDetail.getPowerValue();
            // Field 4 decides the flux source: a saved power means the power path, otherwise the
            // saved flux fills field 3.
            inputParam4 = powerValue == null ? "" : powerValue;
            if (TextUtils.isEmpty(inputParam4)) {
                //功率为空则不用功率计算
                inputParam4 = "";
                isUsePowerParam = false;//不用功率计算
                //输入光通量
                String luminousFlusValue = respLightCalculatorDetail.getLuminousFlusValue();
                inputParam3 = luminousFlusValue == null ? "" : luminousFlusValue;
                formatInputParam(tvLuminousFlux, inputParam3, "lm", 3);
                // disableInputParam(4) also clears isUsePowerParam, keeping the flux path active.
                disableInputParam(4);
                setLightTypeClickable(false);
                refreshLightTypeUI(null);
            } else {
                //功率不为空：则用功率计算
                inputParam3 = "";
                isUsePowerParam = true;//使用功率计算
                formatInputParam(tvPower, inputParam4, "w", 4);
                disableInputParam(3);
                //恢复当前选择的光源类型
                resumeLightSourceType(respLightCalculatorDetail.getLightSourceType());
            }
            if (CALC_TYPE_ILLUMINATION.equalsIgnoreCase(curCalcType)) {
                //照度为输出值
                tvResult.setText(respLightCalculatorDetail.getLuminousValue());
            } else {
                //光圈:初始化相机设置的dialog对话框，输入ISO、快门、景深
                initCameraSettingDialog();
                // resumeISOParams writes into lightCalculatorDialog, so initCameraSettingDialog
                // must run first.
                resumeISOParams(respLightCalculatorDetail);
                //光圈
                float aperture = TextUtils.isEmpty(respLightCalculatorDetail.getLightCycleValue()) ? 0 : Float.parseFloat(respLightCalculatorDetail.getLightCycleValue());
                apertureCalcResult = aperture;
                if (aperture > 1e-4) {
                    tvResult.setText(formatApertureResult(aperture));
                } else {
                    tvResult.setText("0");
                }
            }
        } else if (CALC_TYPE_DISTANCE.equalsIgnoreCase(curCalcType)) {//距离：输入照度\发光角度\光通量\功率，输出距离
            // In F mode field 1 is an f-stop, so inputParam1 is cleared. The saved light cycle
            // value is turned back into a stop, and formatApertureResultWithoutLimit also stores
            // that stop in aperture and apertureRemain.
            if (btnF.isSelected()) {
                initCameraSettingDialog();//初始化相机设置的dialog对话框，输入ISO、快门、景深
                resumeISOParams(respLightCalculatorDetail);
                inputParam1 = "";
                float aperture = Float.parseFloat(respLightCalculatorDetail.getLightCycleValue());
                // A saved value below 1e-4 leaves field 1 showing only its hint.
                if (aperture < 1e-4) {
                    //初始化值为""
                    resetInputParamHint(1);
                } else {
                    //恢复值1-光圈
                    String apertureValue = formatApertureResultWithoutLimit(aperture);
                    tvDistance.setText(apertureValue);
                }
            } else {
                //1、照度
                String luminousValue = respLightCalculatorDetail.getLuminousValue();
                inputParam1 = luminousValue == null ? "" : luminousValue;
                formatInputParam(tvDistance, inputParam1, illuminationCalcUnit, 1);
            }
            //2、输入发光角度
            String luminousAngleValue = respLightCalculatorDetail.getLuminousAngleValue();
            inputParam2 = luminousAngleValue == null ? "" : luminousAngleValue;
            formatInputParam(tvLightAngle, inputParam2, "°", 2);
            //3、输入功率
            String powerValue = respLightCalculatorDetail.getPowerValue();
            inputParam4 = powerValue == null ? "" : powerValue;
            if (TextUtils.isEmpty(inputParam4)) {
                //功率为空则不用功率计算
                inputParam4 = "";
                isUsePowerParam = false;//不用功率计算
                //输入光通量
                String luminousFlusValue = respLightCalculatorDetail.getLuminousFlusValue();
                inputParam3 = luminousFlusValue == null ? "" : luminousFlusValue;
                formatInputParam(tvLuminousFlux, inputParam3, "lm", 3);
                disableInputParam(4);
                setLightTypeClickable(false);
                refreshLightTypeUI(null);
            } else {
                //功率不为空：则用功率计算
                inputParam3 = "";
                isUsePowerParam = true;//使用功率计算
                formatInputParam(tvPower, inputParam4, "w", 4);
                disableInputParam(3);
                //恢复当前选择的光源类型
                resumeLightSourceType(respLightCalculatorDetail.getLightSourceType());
            }
            // For this type the saved distance is the output.
            tvResult.setText(respLightCalculatorDetail.getDistanceValue());
        } else if (CALC_TYPE_LIGHT_ANGLE.equalsIgnoreCase(curCalcType)) {//发光角度：输入照度\距离\光通量\功率，输出发光角度
            if (btnF.isSelected()) {
                initCameraSettingDialog();//初始化相机设置的dialog对话框，输入ISO、快门、景深
                resumeISOParams(respLightCalculatorDetail);
                inputParam1 = "";
                float aperture = Float.parseFloat(respLightCalculatorDetail.getLightCycleValue());
                if (aperture < 1e-4) {
                    //初始化值为""
                    resetInputParamHint(1);
                } else {
                    //恢复值1-光圈
                    String apertureValue = formatApertureResultWithoutLimit(aperture);
                    tvDistance.setText(apertureValue);
                }
            } else {
                //1、照度
                String luminousValue = respLightCalculatorDetail.getLuminousValue();
                inputParam1 = luminousValue == null ? "" : luminousValue;
                formatInputParam(tvDistance, inputParam1, illuminationCalcUnit, 1);
            }
            //2、输入距离
            String distanceValue = respLightCalculatorDetail.getDistanceValue();
            inputParam2 = distanceValue == null ? "" : distanceValue;
            // Field 2 is a distance for this type, so it takes the distance unit rather than °.
            formatInputParam(tvLightAngle, inputParam2, distanceCalcUnit, 2);
            //3、输入功率
            String powerValue = respLightCalculatorDetail.getPowerValue();
            inputParam4 = powerValue == null ? "" : powerValue;
            if (TextUtils.isEmpty(inputParam4)) {
                //功率为空则不用功率计算
                inputParam4 = "";
                isUsePowerParam = false;//不用功率计算
                //输入光通量
                String luminousFlusValue = respLightCalculatorDetail.getLuminousFlusValue();
                inputParam3 = luminousFlusValue == null ? "" : luminousFlusValue;
                formatInputParam(tvLuminousFlux, inputParam3, "lm", 3);
                disableInputParam(4);
                setLightTypeClickable(false);
                refreshLightTypeUI(null);
            } else {
                //功率不为空：则用功率计算
                inputParam3 = "";
                isUsePowerParam = true;//使用功率计算
                formatInputParam(tvPower, inputParam4, "w", 4);
                disableInputParam(3);
                //恢复当前选择的光源类型
                resumeLightSourceType(respLightCalculatorDetail.getLightSourceType());
            }
            tvResult.setText(respLightCalculatorDetail.getLuminousAngleValue());
        } else if (CALC_TYPE_LUMINOUS_FLUX.equalsIgnoreCase(curCalcType)) {//光通量：输入照度\距离\发光角度或功率，输出光通量
            // For the flux type a saved power selects the power-only path, in which fields 1-3 are
            // blanked and disabled.
            String powerValue = respLightCalculatorDetail.getPowerValue();
            inputParam4 = powerValue == null ? "" : powerValue;
            isUsePowerParam = !TextUtils.isEmpty(powerValue);
            if (isUsePowerParam) {
                formatInputParam(tvPower, inputParam4, "w", 4);//功率
                inputParam1 = "";
                inputParam2 = "";
                inputParam3 = "";
                disableInputParam(1);
                disableInputParam(2);
                disableInputParam(3);
                // Light sources become tappable only on the power path.
                setLightTypeClickable(true);
                resumeLightSourceType(respLightCalculatorDetail.getLightSourceType());
            } else {
                if (btnF.isSelected()) {
                    initCameraSettingDialog();//初始化相机设置的dialog对话框，输入ISO、快门、景深
                    resumeISOParams(respLightCalculatorDetail);
                    inputParam1 = "";
                    float aperture = Float.parseFloat(respLightCalculatorDetail.getLightCycleValue());
                    if (aperture < 1e-4) {
                        //初始化值为""
                        resetInputParamHint(1);
                    } else {
                        //恢复值1-光圈
                        String apertureValue = formatApertureResultWithoutLimit(aperture);
                        tvDistance.setText(apertureValue);
                    }
                } else {
                    //1、照度
                    String luminousValue = respLightCalculatorDetail.getLuminousValue();
                    inputParam1 = luminousValue == null ? "" : luminousValue;
                    formatInputParam(tvDistance, inputParam1, illuminationCalcUnit, 1);
                }
                //2、输入距离
                String distanceValue = respLightCalculatorDetail.getDistanceValue();
                inputParam2 = distanceValue == null ? "" : distanceValue;
                formatInputParam(tvLightAngle, inputParam2, distanceCalcUnit, 2);
                //3、输入发光角度
                String luminousAngleValue = respLightCalculatorDetail.getLuminousAngleValue();
                inputParam3 = luminousAngleValue == null ? "" : luminousAngleValue;
                formatInputParam(tvLuminousFlux, inputParam3, "°", 3);
                //4、禁止功率输入
                disableInputParam(4);
                setLightTypeClickable(false);
                refreshLightTypeUI(null);
            }
            tvResult.setText(respLightCalculatorDetail.getLuminousFlusValue());//输出值为光通量
        }
        //功率计算特殊处理：根据功率\光通量查询
        if (CALC_TYPE_POWER.equalsIgnoreCase(curCalcType)) {
            String luminousFlusValue = respLightCalculatorDetail.getLuminousFlusValue();
            // A saved flux selects the flux-only path, where the power is flux divided by
            // efficiency.
            inputParam4 = luminousFlusValue == null ? "" : luminousFlusValue;
            isUsePowerParam = !TextUtils.isEmpty(luminousFlusValue);
            if (isUsePowerParam) {
                formatInputParam(tvPower, inputParam4, "lm", 4);//光通量
                inputParam1 = "";
                inputParam2 = "";
                inputParam3 = "";
                disableInputParam(1);
                disableInputParam(2);
                disableInputParam(3);
                setLightTypeClickable(true);
                resumeLightSourceType(respLightCalculatorDetail.getLightSourceType());
            } else {
                if (btnF.isSelected()) {
                    initCameraSettingDialog();//初始化相机设置的dialog对话框，输入ISO、快门、景深
                    resumeISOParams(respLightCalculatorDetail);
                    inputParam1 = "";
                    float aperture = Float.parseFloat(respLightCalculatorDetail.getLightCycleValue());
                    if (aperture < 1e-4) {
                        //初始化值为""
                        resetInputParamHint(1);
                    } else {
                        //恢复值1-光圈
                        String apertureValue = formatApertureResultWithoutLimit(aperture);
                        tvDistance.setText(apertureValue);
                    }
                } else {
                    //1、照度
                    String distanceValue = respLightCalculatorDetail.getLuminousValue();
                    inputParam1 = distanceValue == null ? "" : distanceValue;
                    formatInputParam(tvDistance, inputParam1, illuminationCalcUnit, 1);
                }
                //2、输入距离
                String distanceValue = respLightCalculatorDetail.getDistanceValue();
                inputParam2 = distanceValue == null ? "" : distanceValue;
                formatInputParam(tvLightAngle, inputParam2, distanceCalcUnit, 2);
                //3、输入发光角度
                distanceValue = respLightCalculatorDetail.getLuminousAngleValue();
                inputParam3 = distanceValue == null ? "" : distanceValue;
                formatInputParam(tvLuminousFlux, inputParam3, "°", 3);
                //4、禁止功率输入
                disableInputParam(4);
                setLightTypeClickable(false);
                refreshLightTypeUI(null);
            }
            tvResult.setText(respLightCalculatorDetail.getPowerValue());//输出值为功率
        }
    }

    /**
     * Restores ISO and shutter from a detail and pushes them into the camera dialog, which must
     * already exist. Speed texts map to seconds: "1min" gives 60, "2s" gives 2, "1/60" gives
     * 0.0167. The angle form gives angle / (rate * 360), e.g. 180 / (24 * 360) = 0.0208.
     */
    private void resumeISOParams(RespLightCalculatorDetail respLightCalculatorDetail) {
        // Appending "" turns the saved sensitivity into a string so that it can be parsed as a
        // float.
        iso = Float.parseFloat(respLightCalculatorDetail.getLightSensitivity() + "");
        if (respLightCalculatorDetail.getShutterType().equalsIgnoreCase("SPEED")) {
            String shutterValue = respLightCalculatorDetail.getSpeedValue();
            shutterType = "SPEED";
            // speedValue keeps the original text for saving, while shutterValue is trimmed below
            // for parsing.
            speedValue = shutterValue;
            if (shutterValue.contains("min")) {
                shutterValue = shutterValue.replace("min", "");
                shutter = Float.parseFloat(shutterValue) * 60;
            } else if (shutterValue.contains("s")) {
                shutterValue = shutterValue.replace("s", "");
                shutter = Float.parseFloat(shutterValue);
            } else if (shutterValue.contains("/")) {
                String[] values = shutterValue.split("/");
                shutter = Float.parseFloat(values[0]) / Float.parseFloat(values[1]);
            }
            // The dialog receives the ISO as an integer string and the speed text with any min or
            // s suffix removed.
            lightCalculatorDialog.setISOAndShutter((int) iso + "", shutterValue);
        } else {
            //设置显示帧率-角度
            shutterType = "ANGLE";
            rateValue = (float) respLightCalculatorDetail.getFrameRate();
            angelValue = (float) respLightCalculatorDetail.getAngleValue();
            shutter = angelValue / (rateValue * 360);
            lightCalculatorDialog.setISOAndFrameRateAngle((int) iso + "", (int) rateValue + "", angelValue + "");
        }
    }

    /**
     * Collects the bound views into their lists and loads the field hints. Light sources start
     * untappable, with LED as the current source, so power calculations have a valid efficiency
     * index before any source is tapped.
     */
    @Override
    protected void initData() {
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        lightTypeViewList.add(tvWsLight);
        lightTypeViewList.add(tvFluo);
        lightTypeViewList.add(tvDLight);
        lightTypeViewList.add(tvLED);
        calcTypeViewList.add(stvLx);
        calcTypeViewList.add(stvAperture);
        calcTypeViewList.add(stvM);
        calcTypeViewList.add(stvJd);
        calcTypeViewList.add(stvLm);
        calcTypeViewList.add(stvW);
        editList.add(tvDistance);
        editList.add(tvLuminousFlux);
        editList.add(tvLightAngle);
        editList.add(tvPower);
        initInputParamsHint();
        //默认光源类型为LED
        setLightTypeClickable(false);
        curLightTypeView = tvLED;
    }

    /**
     * Builds the hints for each type from string resources. The positions here fix which quantity
     * each of the four fields means for that type, and the unit getters and calc methods follow
     * the same order.
     */
    private void initInputParamsHint() {
        String distanceStr = getString(R.string.menu_photo_calculator_input_distance);
        String lightAngelStr = getString(R.string.menu_photo_calculator_input_light_angel);
        String powerStr = getString(R.string.menu_photo_calculator_input_power);
        String luminousLightStr = getString(R.string.menu_photo_calculator_input_liminous_flux);
        String lightValueStr = getString(R.string.menu_photo_calculator_input_lllumination_value);
        //照度的输入顺序为：输入参数1-距离、2-发光角度，3-光通量，4-功率
        inputParamHintOfCalcTypeMaps.put(CALC_TYPE_ILLUMINATION, new String[]{distanceStr, lightAngelStr, luminousLightStr, powerStr});
        //距离的输入顺序为：输入参数1-照度，2-发光角度，3-光通量，4-功率
        inputParamHintOfCalcTypeMaps.put(CALC_TYPE_DISTANCE, new String[]{lightValueStr, lightAngelStr, luminousLightStr, powerStr});
        //发光角度的输入顺序为：输入参数1-照度，2-距离，3-光通量，4-功率
        inputParamHintOfCalcTypeMaps.put(CALC_TYPE_LIGHT_ANGLE, new String[]{lightValueStr, distanceStr, luminousLightStr, powerStr});
        //光通量的输入顺序为：输入参数1-照度，2-距离，3-发光角度，4-功率
        inputParamHintOfCalcTypeMaps.put(CALC_TYPE_LUMINOUS_FLUX, new String[]{lightValueStr, distanceStr, lightAngelStr, powerStr});
        //功率的输入顺序为：输入参数1-照度，2-距离，3-发光角度，4-光通量
        inputParamHintOfCalcTypeMaps.put(CALC_TYPE_POWER, new String[]{lightValueStr, distanceStr, lightAngelStr, luminousLightStr});
        //光圈的输入顺序为：输入参数1-距离、2-发光角度，3-光通量，4-功率
        inputParamHintOfCalcTypeMaps.put(CALC_TYPE_APERTURE, new String[]{distanceStr, lightAngelStr, luminousLightStr, powerStr});

    }

    //刷新光源类型的UI布局
    private void refreshLightTypeUI(SelectableTextView selectableTextView) {
        // A null argument clears every highlight. Otherwise only the matching view is selected,
        // compared by identity.
        if (selectableTextView != null) {
            for (int i = 0; i < lightTypeViewList.size(); i++) {
                if (selectableTextView == lightTypeViewList.get(i)) {
                    lightTypeViewList.get(i).select();
                } else {
                    lightTypeViewList.get(i).unSelect();
                }
            }
        } else {
            for (int i = 0; i < lightTypeViewList.size(); i++) {
                lightTypeViewList.get(i).unSelect();
            }
        }
    }

    //刷新计算类型的UI布局
    private void refreshCalcTypeUI(String calcType) {
        // Highlights the view whose tag equals calcType, ignoring case. It then shows either the
        // lx view or the aperture view depending on F mode, so only one of the two is visible at a
        // time.
        for (int i = 0; i < calcTypeViewList.size(); i++) {
            if (calcType.equalsIgnoreCase(calcTypeViewList.get(i).getTag().toString())) {
                calcTypeViewList.get(i).select();
            } else {
                calcTypeViewList.get(i).unSelect();
            }
        }
        if (btnF.isSelected()) {
            //选中的镜头模式：lx\光圈选择显示"光圈"
            calcTypeViewList.get(0).setVisibility(View.GONE);
            calcTypeViewList.get(1).setVisibility(View.VISIBLE);
        } else {
            //没有选中的镜头模式：lx\光圈选择显示"lx"
            calcTypeViewList.get(0).setVisibility(View.VISIBLE);
            calcTypeViewList.get(1).setVisibility(View.GONE);
        }
    }

    /**
     * 切换计算类型,清空参数 isClearInputParam：true需要清空输入参数值， 重置输入参数文本提示值
     *
     * @param selectableTextView 选中控件
     * @param isClearInputParam  是否清空输入框参数值
     */
    private void toggleCalcType(SelectableTextView selectableTextView, boolean isClearInputParam) {
        // The new type is applied to the UI and hints before this.curCalcType changes, which is
        // why it is passed in explicitly. The field is updated last.
        String curCalcType = selectableTextView.getTag().toString();
        refreshCalcTypeUI(curCalcType);//刷新计算类型的UI布局
        resetInputParams(curCalcType, isClearInputParam);
        if (isClearInputParam) {
            // -1 leaves no field selected, so keypad input is ignored until the user taps a field.
            this.curInputParamIndex = -1;//清空输入值后清空当前选中的输入参数索引值
        }
        // Only the power type starts with a light source highlighted and tappable, because its
        // result always divides by an efficiency.
        if (curCalcType.equalsIgnoreCase(CALC_TYPE_POWER)) {
            //选中的计算类型是功率计算，则此时需要选中光源类型
            refreshLightTypeUI(curLightTypeView);
            setLightTypeClickable(true);
        } else {
            //反选光源类型
            refreshLightTypeUI(null);
            setLightTypeClickable(false);
        }
        this.curCalcType = curCalcType;
    }

    /**
     * Handler for every bound view: each tap first vibrates for 30 ms, then dispatches on the view
     * id.
     */
    @OnClick({R.id.btnF, R.id.btnMFT, R.id.tvDistance, R.id.tvLuminousFlux, R.id.tvLightAngle, R.id.tvPower, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn0, R.id.btnPointer, R.id.btnC, R.id.tvEqual, R.id.stvAperture, R.id.stvM, R.id.stvJd, R.id.stvLm, R.id.stvW,  R.id.mImgBack,R.id.stvLx, R.id.tvWsLight, R.id.tvFluo, R.id.tvDLight, R.id.tvLED, R.id.btnReset, R.id.btnStoreHouse})
    public void onClick(View view) {
        mVibrator.vibrate(30);//震动
        switch (view.getId()) {
            case R.id.btnF:
                //F：切换光圈模式
                if (btnF.isSelected()) {
                    doUnSelectF();
                } else {
                    showCameraSettingDialog();
                }
                break;
            case R.id.btnMFT:
                //切换英尺和米
                toggleDistanceUnit();
                break;
            case R.id.tvDistance:
                //输入参数1
                chooseInputParam1();
                break;
            case R.id.tvLuminousFlux:
                //输入参数3
                chooseInputParam3();
                break;
            case R.id.tvLightAngle:
                chooseInputParam2();
                break;
            case R.id.tvPower:
                //输入参数4
                chooseInputParam4();
                break;
            case R.id.btnC:
                //删除选中输入框的最后一位
                doDeleteInputParam();
                break;
            case R.id.btnPointer:
                // The decimal key sends its label text through the same path as the digits.
                Button btn = (Button) view;
                String add = btn.getText().toString();
                doAddInputParam(add);
                break;
            case R.id.btn1:
            case R.id.btn2:
            case R.id.btn3:
            case R.id.btn4:
            case R.id.btn5:
            case R.id.btn6:
            case R.id.btn7:
            case R.id.btn8:
            case R.id.btn9:
            case R.id.btn0:
                Button button = (Button) view;
                String addValue = button.getText().toString();
                doAddInputParam(addValue);
                break;
            case R.id.tvEqual:
                doCalc();
                break;
            case R.id.btnReset:
                //重置
                tvResult.setText("0");
                // Passing true also clears all four raw strings and the chosen stop, and setting
                // the result to "0" makes isCalculated false.
                resetInputParams(curCalcType, true);
                //取消光源类型选择
                refreshLightTypeUI(null);
                setLightTypeClickable(false);
                break;
            case R.id.stvAperture:
                //切换计算类型
                refreshSaveValueUnit((SelectableTextView) view, stvAperture);
                break;
            case R.id.stvM:
                refreshSaveValueUnit((SelectableTextView) view, stvM);
                break;
            case R.id.stvJd:
                refreshSaveValueUnit((SelectableTextView) view, stvJd);
                break;
            case R.id.stvLm:
                refreshSaveValueUnit((SelectableTextView) view, stvLm);
                break;
            case R.id.stvW:
                //切换为功率计算:光源类型设为LED
                lightSourceType = "LED";
                curLightTypeView = tvLED;
                refreshSaveValueUnit((SelectableTextView) view, stvW);
                break;
            case R.id.stvLx:
                //照度计算:切换计算类型
                refreshSaveValueUnit((SelectableTextView) view, stvLx);
                break;
            case R.id.tvWsLight:
                //选中钨丝灯光源类型
                refreshLightSourceType((SelectableTextView) view, "TUNGSTEN_LAMP");
                break;
            case R.id.tvFluo:
                //选中荧光灯光源类型
                refreshLightSourceType((SelectableTextView) view, "FLUO");
                break;
            case R.id.tvDLight:
                //选中镝灯光源类型
                refreshLightSourceType((SelectableTextView) view, "DYSPROSIUM_LAMP");
                break;
            case R.id.tvLED:
                //选中LED光源类型
                refreshLightSourceType((SelectableTextView) view, "LED");
                break;
            case R.id.mImgBack:
                finish();
                break;
            case R.id.btnStoreHouse:
                //存入仓库

                // 仓库名称填写部件保存标识符
                App.application.mmkv.putString("STORE_HOUSE_NAME",tvResult.getText().toString().trim());

                // The result text is stored under STORE_HOUSE_NAME, and is_save_value is reset to
                // false before the store screen opens.
                App.application.mmkv.putBoolean("is_save_value",false);
                // 保存部件参数信息
                ReqSaveLightCalculator req = new ReqSaveLightCalculator();
                req.setLightCalculateType(curCalcType);
                req.setLightSensitivity(iso); //ISO感光度
                req.setSpeedValue(speedValue); //曝光时间
                req.setFrameRate(rateValue); //帧率
                req.setAngleValue(angelValue); //角度
                //名称-输入值
                if (CALC_TYPE_ILLUMINATION.equalsIgnoreCase(curCalcType) || CALC_TYPE_APERTURE.equalsIgnoreCase(curCalcType)) {
                    req.setLightCalculateName(tvResult.getText().toString().trim() + illuminationCalcUnit);
                    req.setDistanceValue(inputParam1);
                    req.setMftPattern(btnMFT.isSelected());
                    req.setLuminousAngleValue(inputParam2);
                    // Only one of power or flux is saved, following isUsePowerParam, and the
                    // restore uses the same choice to pick its path again.
                    if (isUsePowerParam) {
                        //使用功率计算-光源类型和功率
                        req.setPowerValue(inputParam4);
                        req.setLightSourceType(lightSourceType);
                    } else {
                        //光通量
                        req.setLuminousFlusValue(inputParam3);
                    }
                    // Aperture saves always set the F pattern. They store apertureCalcResult as
                    // the light cycle value rather than the result text, which may be an F+remain
                    // string or ERROR.
                    if (CALC_TYPE_APERTURE.equalsIgnoreCase(curCalcType)) {
                        req.setLightCalculateName(tvResult.getText().toString().trim() + "F" );
                        req.setFaPattern(true);
                        req.setLightSensitivity(iso);
                        req.setShutterType(shutterType);
                        if ("SPEED".equalsIgnoreCase(shutterType)) {
                            req.setSpeedValue(speedValue);
                            req.setFrameRate(0);
                            req.setAngleValue(0);
                            req.setAngleValue(angelValue);
                        } else {
                            req.setSpeedValue(speedValue);
                            req.setFrameRate(rateValue);
                            req.setAngleValue(angelValue);
                        }
                        req.setLightCycleValue("" + apertureCalcResult);
                    } else {
                        // For illumination the result text itself is the saved illuminance.
                        req.setLuminousValue(tvResult.getText().toString());
                    }
                } else if (CALC_TYPE_DISTANCE.equalsIgnoreCase(curCalcType)) {
                    req.setLightCalculateName(tvResult.getText().toString().trim() + distanceCalcUnit );
                    req.setLuminousValue(inputParam1);
                    req.setLuminousAngleValue(inputParam2);
                    req.setMftPattern(btnMFT.isSelected());
                    if (isUsePowerParam) {
                        //使用功率计算-光源类型和功率
                        req.setPowerValue(inputParam4);
                        req.setLightSourceType(lightSourceType);
                    } else {
                        //光通量
                        req.setLuminousFlusValue(inputParam3);
                    }
                    // In F mode the illuminance is blanked and replaced by an aperture. That
                    // aperture comes from inputParam1 when it holds an illuminance (converted from
                    // fc to lx first), otherwise from the chosen stop, otherwise 0.
                    if (btnF.isSelected()) {
                        req.setLuminousValue("");
                        req.setFaPattern(true);
                        req.setLightSensitivity(iso);
                        req.setShutterType(shutterType);
                        if ("SPEED".equalsIgnoreCase(shutterType)) {
                            req.setSpeedValue(speedValue);
                            req.setAngleValue(angelValue);
                            req.setFrameRate(0);
                            req.setAngleValue(0);
                        } else {
                            req.setSpeedValue(speedValue);
                            req.setFrameRate(rateValue);
                            req.setAngleValue(angelValue);
                        }
                        // E.g. 1000 lx with ISO 800 and a 0.02 s shutter gives sqrt(0.02 * 400 *
                        // 8) = 8.
                        float apertureValue = 0;
                        float illuminationValue;
                        if (!TextUtils.isEmpty(inputParam1)) {
                            illuminationValue = Float.parseFloat(inputParam1);//照度
                            if (illuminationCalcUnit.equalsIgnoreCase("fc")) {
                                //fc转为lx：1fc=10.764263lx
                                illuminationValue = convertIlluminationWithUnit(illuminationValue, "lx");
                            }
                            apertureValue = convertIlluminationToAperture(illuminationValue);
                        } else if (aperture > 0) {
                            //根据光圈档位与余量计算光圈值
                            apertureValue = calcAperture(aperture, apertureRemain);
                        }
                        req.setLightCycleValue("" + apertureValue);
                    }
                    // The computed distance is saved as the distance value, the output of this
                    // type.
                    req.setDistanceValue(tvResult.getText().toString());
                } else if (CALC_TYPE_LIGHT_ANGLE.equalsIgnoreCase(curCalcType)) {
                    // Angle saves swap roles: inputParam2 is a distance here and the result is the
                    // angle.
                    req.setLightCalculateName(tvResult.getText().toString().trim() + "°" );
                    req.setLuminousValue(inputParam1);
                    req.setDistanceValue(inputParam2);
                    req.setMftPattern(btnMFT.isSelected());
                    if (isUsePowerParam) {
                        //使用功率计算-光源类型和功率
                        req.setPowerValue(inputParam4);
                        req.setLightSourceType(lightSourceType);
                    } else {
                        //光通量
                        req.setLuminousFlusValue(inputParam3);
                    }
                    if (btnF.isSelected()) {
                        req.setLuminousValue("");
                        req.setFaPattern(true);
                        req.setLightSensitivity(iso);
                        req.setShutterType(shutterType);
                        if ("SPEED".equalsIgnoreCase(shutterType)) {
                            req.setSpeedValue(speedValue);
                            req.setAngleValue(angelValue);
                            req.setFrameRate(0);
                            req.setAngleValue(0);
                        } else {
                            req.setSpeedValue(speedValue);
                            req.setFrameRate(rateValue);
                            req.setAngleValue(angelValue);
                        }
                        float apertureValue = 0;
                        float illuminationValue;
                        if (!TextUtils.isEmpty(inputParam1)) {
                            illuminationValue = Float.parseFloat(inputParam1);//照度
                            if (illuminationCalcUnit.equalsIgnoreCase("fc")) {
                                //fc转为lx：1fc=10.764263lx
                                illuminationValue = convertIlluminationWithUnit(illuminationValue, "lx");
                            }
                            apertureValue = convertIlluminationToAperture(illuminationValue);
                        } else if (aperture > 1e-4) {
                            //根据光圈档位与余量计算光圈值
                            apertureValue = calcAperture(aperture, apertureRemain);
                        }
                        req.setLightCycleValue("" + apertureValue);
                    }
                    req.setLuminousAngleValue(tvResult.getText().toString());
                } else if (CALC_TYPE_LUMINOUS_FLUX.equalsIgnoreCase(curCalcType)) {
                    // Flux saves use saveValueUnit in the name. The power path saves only power
                    // and source and blanks the other inputs.
                    req.setLightCalculateName(tvResult.getText().toString().trim() + saveValueUnit  );
                    if (isUsePowerParam) {
                        //功率-光源类型和功率
                        req.setLightSourceType(lightSourceType);
                        req.setLuminousValue("");
                        req.setDistanceValue("");
                        req.setLuminousAngleValue("");
                        req.setPowerValue(inputParam4);
                    } else {
                        req.setLuminousValue(inputParam1);
                        req.setDistanceValue(inputParam2);
                        req.setLuminousAngleValue(inputParam3);
                        req.setPowerValue("");
                        // Same F-mode aperture derivation as the distance branch, applied only on
                        // the non-power path.
                        if (btnF.isSelected()) {
                            req.setLuminousValue("");
                            req.setFaPattern(true);
                            req.setLightSensitivity(iso);
                            req.setShutterType(shutterType);
                            if ("SPEED".equalsIgnoreCase(shutterType)) {
                                req.setSpeedValue(speedValue);
                                req.setAngleValue(angelValue);
                                req.setFrameRate(0);
                                req.setAngleValue(0);
                            } else {
                                req.setSpeedValue(speedValue);
                                req.setFrameRate(rateValue);
                                req.setAngleValue(angelValue);
                            }
                            float apertureValue = 0;
                            float illuminationValue;
                            if (!TextUtils.isEmpty(inputParam1)) {
                                illuminationValue = Float.parseFloat(inputParam1);//照度
                                if (illuminationCalcUnit.equalsIgnoreCase("fc")) {
                                    //fc转为lx：1fc=10.764263lx
                                    illuminationValue = convertIlluminationWithUnit(illuminationValue, "lx");
                                }
                                apertureValue = convertIlluminationToAperture(illuminationValue);
                            } else if (aperture > 1e-4) {
                                //根据光圈档位与余量计算光圈值
                                apertureValue = calcAperture(aperture, apertureRemain);
                            }
                            req.setLightCycleValue("" + apertureValue);
                        }
                    }
                    req.setMftPattern(btnMFT.isSelected());
                    req.setLuminousFlusValue(tvResult.getText().toString());
                } else if (CALC_TYPE_POWER.equalsIgnoreCase(curCalcType)) {
                    // Power saves always include the light source, since the power result depends
                    // on its efficiency. Field 4 holds a flux here.
                    req.setLightCalculateName(tvResult.getText().toString().trim() +  saveValueUnit );
                    req.setLightSourceType(lightSourceType);
                    if (isUsePowerParam) {
                        //功率-光源类型和光通量
                        req.setLightSourceType(lightSourceType);
                        req.setLuminousValue("");
                        req.setDistanceValue("");
                        req.setLuminousAngleValue("");
                        req.setLuminousFlusValue(inputParam4);
                    } else {
                        req.setLuminousValue(inputParam1);
                        req.setDistanceValue(inputParam2);
                        req.setLuminousAngleValue(inputParam3);
                        req.setLuminousFlusValue("");
                        if (btnF.isSelected()) {
                            req.setLuminousValue("");
                            req.setFaPattern(true);
                            req.setLightSensitivity(iso);
                            req.setShutterType(shutterType);
                            if ("SPEED".equalsIgnoreCase(shutterType)) {
                                req.setSpeedValue(speedValue);
                                req.setAngleValue(angelValue);
                                req.setFrameRate(0);
                                req.setAngleValue(0);
                            } else {
                                req.setSpeedValue(speedValue);
                                req.setFrameRate(rateValue);
                                req.setAngleValue(angelValue);
                            }
                            float apertureValue = 0;
                            float illuminationValue;
                            if (!TextUtils.isEmpty(inputParam1)) {
                                illuminationValue = Float.parseFloat(inputParam1);//照度
                                if (illuminationCalcUnit.equalsIgnoreCase("fc")) {
                                    //fc转为lx：1fc=10.764263lx
                                    illuminationValue = convertIlluminationWithUnit(illuminationValue, "lx");
                                }
                                apertureValue = convertIlluminationToAperture(illuminationValue);
                            } else if (aperture > 1e-4) {
                                //根据光圈档位与余量计算光圈值
                                apertureValue = calcAperture(aperture, apertureRemain);
                            }
                            req.setLightCycleValue("" + apertureValue);
                        }
                    }
                    req.setMftPattern(btnMFT.isSelected());
                    req.setPowerValue(tvResult.getText().toString());
                }
                // The request travels as a serializable extra, together with the calc type and a
                // store_house_key of 1.
                Bundle bundle = new Bundle();
                bundle.putString("lightCalculateType", curCalcType);
                bundle.putInt("store_house_key", 1);
                bundle.putSerializable("saveData", req);
                goToActivity(StoreHouseActivity.class, "store_house_tag", bundle);
                break;
        }
    }

    /**
     * Records the chosen source and its view and updates the highlight. It recalculates when a
     * result is shown, since flux and power results depend on the efficiency.
     */
    private void refreshLightSourceType(SelectableTextView selectableTextView, String sourceType) {
        lightSourceType = sourceType;
        curLightTypeView = selectableTextView;
        refreshLightTypeUI(selectableTextView);
        if (isCalculated()) {
            doCalc();//判断输出框是否已经有值(表达式求值)，有则在光源改变时重算
        }
    }

    /**
     * Maps a saved source string back to its view, defaulting to LED for any other value or null.
     * lightSourceType keeps the saved string as given.
     */
    private void resumeLightSourceType(String sourceType) {
        setLightTypeClickable(true);
        lightSourceType = sourceType;
        curLightTypeView = tvLED;
        if ("TUNGSTEN_LAMP".equalsIgnoreCase(sourceType)) {
            curLightTypeView = tvWsLight;
        } else if ("FLUO".equalsIgnoreCase(sourceType)) {
            curLightTypeView = tvFluo;
        } else if ("DYSPROSIUM_LAMP".equalsIgnoreCase(sourceType)) {
            curLightTypeView = tvDLight;
        }
        refreshLightTypeUI(curLightTypeView);
    }

    /**
     * Uses the text of the tapped type view as the save name suffix, then switches the type with
     * all inputs cleared.
     */
    private void refreshSaveValueUnit(SelectableTextView selectableTextView, SelectableTextView lightEditTextView) {
        saveValueUnit = lightEditTextView.getText().toString().trim();
        toggleCalcType(selectableTextView, true);
    }

    //新增输入值
    private void doAddInputParam(String add) {
        Log.e("doAddInputParam", "doAddInputParam--->" + add);
        // Appends the key to the selected field's raw string only when that field's check accepts
        // the result, then redraws the field with its current unit. With no field selected nothing
        // happens.
        if (curInputParamIndex == 1) {
            //新增输入第1个值
            boolean enableInput = checkInputParam1(inputParam1, add);
            if (enableInput) {
                inputParam1 += add;
                formatInputParam(tvDistance, inputParam1, getInputParam1Unit());
            }
        } else if (curInputParamIndex == 2) {
            //新增输入第2个值
            boolean enableInput = checkInputParam2(inputParam2, add);
            if (enableInput) {
                inputParam2 += add;
                formatInputParam(tvLightAngle, inputParam2, getInputParam2Unit());
            }
        } else if (curInputParamIndex == 3) {
            //新增输入第3个值
            boolean enableInput = checkInputParam3(inputParam3, add);
            if (enableInput) {
                inputParam3 += add;
                formatInputParam(tvLuminousFlux, inputParam3, getInputParam3Unit());
            }
        } else if (curInputParamIndex == 4) {
            //新增输入第4个值
            boolean enableInput = checkInputParam4(inputParam4, add);
            if (enableInput) {
                inputParam4 += add;
                formatInputParam(tvPower, inputParam4, getInputParam4Unit());
            }
        }
    }

    /**
     * 检查输入参数1的范围：小数最多4位，数值不能大于预设最大值
     *
     * @param oldValue 原始参数值
     * @return 是否可以新增这个值
     */
    private boolean checkInputParam1(String oldValue, String add) {
        // Each branch delegates to verifyInputParam with a limit. A false result only blocks this
        // key; the stored string stays as it was.
        boolean enableInput = true;
        if (CALC_TYPE_ILLUMINATION.equalsIgnoreCase(curCalcType)) {
            // Field 1 limits by type: illumination uses the distance limit. Distance uses the
            // illuminance limit, or accepts no typing in F mode, where the aperture dialog sets
            // it. The other non-aperture types do the same in F mode; otherwise ILLUMINATION_MAX_VALUE applies.
            enableInput = verifyInputParam(oldValue, add, DISTANCE_MAX_VALUE);
        } else if (CALC_TYPE_DISTANCE.equalsIgnoreCase(curCalcType)) {
            if (btnF.isSelected()) {
                enableInput = false;
            } else {
                enableInput = verifyInputParam(oldValue, add, ILLUMINATION_MAX_VALUE);
            }

        } else if (btnF.isSelected() && !CALC_TYPE_APERTURE.equalsIgnoreCase(curCalcType)) {
            enableInput = false;
        } else {
            enableInput = verifyInputParam(oldValue, add, ILLUMINATION_MAX_VALUE);
        }
        return enableInput;
    }

    /**
     * 检查输入参数2的范围：小数最多4位，数值不能大于预设最大值
     *
     * @param oldValue 原始参数值
     * @return 是否可以新增这个值
     */
    private boolean checkInputParam2(String oldValue, String add) {
        // The first three types use field 2 as an angle capped at 180. For the rest field 2 is a
        // distance capped at 10000.
        boolean enableInput = true;
        if (CALC_TYPE_ILLUMINATION.equalsIgnoreCase(curCalcType)
                || CALC_TYPE_APERTURE.equalsIgnoreCase(curCalcType)
                || CALC_TYPE_DISTANCE.equalsIgnoreCase(curCalcType)) {
            enableInput = verifyInputParam(oldValue, add, LIGHT_ANGLE_MAX_VALUE);
        } else {
            enableInput = verifyInputParam(oldValue, add, DISTANCE_MAX_VALUE);
        }
        return enableInput;
    }

    /**
     * 检查输入参数3的范围：小数最多4位，数值不能大于预设最大值
     *
     * @param oldValue 原始参数值
     * @return 是否可以新增这个值
     */
    private boolean checkInputParam3(String oldValue, String add) {
        // Field 3 is an angle for the flux and power types, and a flux capped at 10,000,000
        // otherwise.
        boolean enableInput = true;
        if (CALC_TYPE_LUMINOUS_FLUX.equalsIgnoreCase(curCalcType) || CALC_TYPE_POWER.equalsIgnoreCase(curCalcType)) {
            enableInput = verifyInputParam(oldValue, add, LIGHT_ANGLE_MAX_VALUE);
        } else {
            enableInput = verifyInputParam(oldValue, add, LUMINOUS_FLUX_MAX_VALUE);
        }
        return enableInput;
    }

    /**
     * 检查输入参数4的范围：小数最多4位，数值不能大于预设最大值
     *
     * @param oldValue 原始参数值
     * @return 是否可以新增这个值
     */
    private boolean checkInputParam4(String oldValue, String add) {
        // Field 4 holds a flux for the power type and a power for the other types.
        boolean enableInput = true;
        if (CALC_TYPE_POWER.equalsIgnoreCase(curCalcType)) {
            enableInput = verifyInputParam(oldValue, add, LUMINOUS_FLUX_MAX_VALUE);
        } else {
            enableInput = verifyInputParam(oldValue, add, POWER_MAX_VALUE);
        }
        return enableInput;
    }

    /**
     * 新增输入值时检查输入值
     *
     * @param oldValue 原始值
     * @param add      新增值
     * @param maxValue 原始值+新增值后的最大限定值（不含等于该值）
     * @return 是否可以新增
     */
    private boolean verifyInputParam(String oldValue, String add, int maxValue) {
        // Rejects, in this order: a second dot, a digit after a lone 0 (so 05 cannot form), a
        // leading dot, more than four decimals, and a value above maxValue. E.g. "12.345" plus "6"
        // passes, but a further "7" makes five decimals and is refused. With limit 180, "18" plus
        // "1" gives 181 and is refused, while "0" gives 180 and passes.
        boolean enableInput = true;
        Log.e("doAddInputParam", "doAddInputParam--->oldValue---->" + oldValue + "addedValue---->" + add + "maxValue---->" + maxValue);
        if (oldValue.contains(".") && ".".equalsIgnoreCase(add)) {
            //原始值有小数点，则新增的值不可能是小数点
            enableInput = false;
        } else if (oldValue.equalsIgnoreCase("0") && !".".equalsIgnoreCase(add)) {
            //原始值只有0，则新增的值只能是小数点
            enableInput = false;
        } else if (oldValue.equals("") && add.equals(".")) {
            //原始值为空,则新增的不能是小数点
            enableInput = false;
        } else {
            //原始值+新增的值判定结果
            String result = oldValue + add;
            // Splits on a literal dot. "12." yields one part, so a trailing dot passes the decimal
            // check, and Float.parseFloat reads it as 12.
            String[] str = result.split("\\.");
            if (str.length > 1 && str[1].length() > 4) {
                //新增值的尾数大于4位，不可以继续输入
                enableInput = false;
            } else if (Float.parseFloat(result) > maxValue) {
                //整个数值大于限定值，不可以继续输入
                enableInput = false;
            } else {
                enableInput = true;
            }
        }
        return enableInput;
    }

    //判断是否是数字：这种情况，.不算数字
    private boolean isNuber(String oldNumber) {
        // Matches only ASCII digits, and also the empty string since * allows zero digits. Any dot
        // makes it false.
        Pattern pattern = Pattern.compile("[0-9]*"); // 纯数字的正则表达式
        Matcher match = pattern.matcher(oldNumber);
        if (!match.matches()) {
            return false;
        } else {
            return true;
        }
    }

    //根据计算类型执行不同的运算
    private void doCalc() {
        // Switches on the exact constant strings. Any other curCalcType leaves the result
        // untouched.
        switch (curCalcType) {
            case CALC_TYPE_ILLUMINATION:
                doIlluminationCalc();
                break;
            case CALC_TYPE_APERTURE:
                //光圈计算：根据输入值显示光圈值
                doApertureCalc();
                break;
            case CALC_TYPE_DISTANCE:
                doDistanceCalc();
                break;
            case CALC_TYPE_LIGHT_ANGLE:
                doLightAngleCalc();
                break;
            case CALC_TYPE_LUMINOUS_FLUX:
                doLuminousFluxCalc();
                break;
            case CALC_TYPE_POWER:
                doPowerCalc();
                break;
        }
    }

    //格式化输入参数值
    private void formatInputParam(TextView textView, String value, String unit) {
        // E.g. "12.5" with "m" shows "12.5 m".
        textView.setText(value + " " + unit);
        //小数点开头时只显示单位
        if (textView.getText().toString().startsWith(".")) {
            textView.setText(unit);
        }
        Log.e("doAddInputParam", "doAddInputParam--->" + textView.getText().toString());
    }

    //格式化输入参数值
    private void formatInputParam(TextView textView, String value, String unit, int formatIndex) {
        // Used only during restore. An empty field shows its bare unit only if it is the selected
        // field, and that never holds there because the index was set to 0.
        if (TextUtils.isEmpty(value)) {//数据为空
            if (curInputParamIndex == formatIndex) {
                textView.setText(unit);//显示单位
            } else {
                textView.setText("");  //未被选中不显示任何
            }
        } else {
            textView.setText(value + " " + unit);//显示数据+单位
        }
    }

    //显示光圈名称
    private void formatApertureParam(TextView textView, float aperture, float apertureRemain) {
        // Stops above 10 drop their decimals: 16 with 0.3 gives F16+0.3, while 5.6 gives F5.6+0.3.
        if (aperture > 10) {
            textView.setText("F" + ((int) aperture) + "+" + apertureRemain);
        } else {
            textView.setText("F" + aperture + "+" + apertureRemain);
        }
    }

    //删除当前输入参数的最后一位值
    private void doDeleteInputParam() {
        // Removes the last character of the selected field's raw string and redraws it. An empty
        // field, or no selection, is left alone. E.g. "12.5" becomes "12." and then "12".
        if (curInputParamIndex == 1) {
            if (TextUtils.isEmpty(inputParam1)) {
                return;
            }
            inputParam1 = inputParam1.substring(0, inputParam1.length() - 1);
            formatInputParam(tvDistance, inputParam1, getInputParam1Unit());
        } else if (curInputParamIndex == 2) {
            if (TextUtils.isEmpty(inputParam2)) {
                return;
            }
            inputParam2 = inputParam2.substring(0, inputParam2.length() - 1);
            formatInputParam(tvLightAngle, inputParam2, getInputParam2Unit());
        } else if (curInputParamIndex == 3) {
            if (TextUtils.isEmpty(inputParam3)) {
                return;
            }
            inputParam3 = inputParam3.substring(0, inputParam3.length() - 1);
            formatInputParam(tvLuminousFlux, inputParam3, getInputParam3Unit());
        } else if (curInputParamIndex == 4) {
            if (TextUtils.isEmpty(inputParam4)) {
                return;
            }
            inputParam4 = inputParam4.substring(0, inputParam4.length() - 1);
            formatInputParam(tvPower, inputParam4, getInputParam4Unit());
        }
    }

    /**
     * 禁止输入参数：1-输入参数1 2-输入参数2 3-输入参数3 4-功率
     */
    private void disableInputParam(int index) {
        // Blanks the field's text and shows "--" as its hint, but keeps its raw string. Only field
        // 4 also sets isUsePowerParam to false, so disabling power makes the flux path active.
        if (index == 1) {
            tvDistance.setText("");
            tvDistance.setHint("--");
        } else if (index == 2) {
            tvLightAngle.setText("");
            tvLightAngle.setHint("--");
        } else if (index == 3) {
            tvLuminousFlux.setText("");
            tvLuminousFlux.setHint("--");
        } else if (index == 4) {
            isUsePowerParam = false;
            tvPower.setText("");
            tvPower.setHint("--");
        }
    }

    //选择输入参数1-距离、照度
    private void chooseInputParam1() {
        // Restores the previous field's display first, so its bare-unit placeholder does not
        // linger. For the flux and power types, picking any of fields 1-3 turns off the power
        // path.
        resetInputParamHint(curInputParamIndex);//重置输入参数hint
        //功率计算：禁止选功率、光通量
        if (CALC_TYPE_POWER.equalsIgnoreCase(curCalcType)) {
            disableInputParam(4);
            resetInputParamHint(2);
            resetInputParamHint(3);
        } else if (CALC_TYPE_LUMINOUS_FLUX.equalsIgnoreCase(curCalcType)){
            //光通量计算：禁止选功率
            disableInputParam(4);
            refreshLightTypeUI(null);
            setLightTypeClickable(false);
            resetInputParamHint(2);
            resetInputParamHint(3);
        }
        //输入参数1的单位
        String unit1 = getInputParam1Unit();
        if (!CALC_TYPE_ILLUMINATION.equalsIgnoreCase(curCalcType) && !CALC_TYPE_APERTURE.equalsIgnoreCase(curCalcType) &&
                //选中F且非照度\光圈计算时输入光圈值
                btnF.isSelected()) {
            // In F mode the field shows the current stop or just F, and the aperture dialog opens
            // instead of accepting keypad digits.
            if (aperture < 1) {
                //初始为0，未恢复读取设定值
                tvDistance.setText(unit1);
            } else {
                formatApertureParam(tvDistance, aperture, apertureRemain);
            }
            //显示光圈选择对话框
            showApertureDialog();
        } else {
            if (TextUtils.isEmpty(inputParam1)) {
                tvDistance.setText(unit1);
            } else {
                formatInputParam(tvDistance, inputParam1, unit1);
            }
        }
        // The index is set last, after the previous field was reset using the old index.
        curInputParamIndex = 1;
    }

    //选择输入参数2-发光角度\距离
    private void chooseInputParam2() {
        // Same pattern as chooseInputParam1 but for field 2, which has no F-mode handling.
        resetInputParamHint(curInputParamIndex);//重置输入参数hint
        //功率计算：禁止选功率、光通量
        if (CALC_TYPE_POWER.equalsIgnoreCase(curCalcType)) {
            disableInputParam(4);
            resetInputParamHint(1);
            resetInputParamHint(3);
        } else if (CALC_TYPE_LUMINOUS_FLUX.equalsIgnoreCase(curCalcType)) {
            //光通量计算：禁止选功率
            disableInputParam(4);
            refreshLightTypeUI(null);
            setLightTypeClickable(false);
            resetInputParamHint(1);
            resetInputParamHint(3);
        }
        String unit2 = getInputParam2Unit();
        if (TextUtils.isEmpty(inputParam2)) {
            tvLightAngle.setText(unit2);
        } else {
            formatInputParam(tvLightAngle, inputParam2, unit2);
        }
        curInputParamIndex = 2;
    }

    //选择输入参数3-光通量\发光角度
    private void chooseInputParam3() {
        // Choosing field 3 always disables power. For non-power types the light sources are also
        // cleared, since the flux is now typed directly.
        resetInputParamHint(curInputParamIndex);//重置输入参数hint
        //功率计算：禁止选功率、光通量
        if (CALC_TYPE_POWER.equalsIgnoreCase(curCalcType)) {
            disableInputParam(4);
            resetInputParamHint(1);
            resetInputParamHint(2);
        } else {
            disableInputParam(4);
            setLightTypeClickable(false);
            refreshLightTypeUI(null);
            resetInputParamHint(1);
            resetInputParamHint(2);
        }
        //输入参数3的单位
        String unit3 = getInputParam3Unit();
        if (TextUtils.isEmpty(inputParam3)) {
            tvLuminousFlux.setText(unit3);
        } else {
            formatInputParam(tvLuminousFlux, inputParam3, unit3);
        }
        curInputParamIndex = 3;
    }

    //选择输入参数4-功率
    private void chooseInputParam4() {
        // Switches to the power path. Field 3 is disabled because the two are exclusive. For the
        // flux and power types fields 1 and 2 are disabled too, because there the result comes
        // from field 4 and the light source alone.
        resetInputParamHint(curInputParamIndex);//重置输入参数hint
        //输入参数4的单位
        String unit4 = getInputParam4Unit();
        isUsePowerParam = true;//使用功率参数来计算
        if (CALC_TYPE_LUMINOUS_FLUX.equalsIgnoreCase(curCalcType) || CALC_TYPE_POWER.equalsIgnoreCase(curCalcType)) {
            disableInputParam(1);//不能输入参数1
            disableInputParam(2);//不能输入参数2
        }
        disableInputParam(3);//参数4和参数3不可能同时存在,此时需禁用参数3
        if (TextUtils.isEmpty(inputParam4)) {
            tvPower.setText(unit4);
        } else {
            formatInputParam(tvPower, inputParam4, unit4);
        }
        curInputParamIndex = 4;
        refreshLightTypeUI(curLightTypeView);//选中当前光源类型
        setLightTypeClickable(true);//允许选择光源类型
    }

    //重置输入参数1的hint值和输入值
    private void resetInputParam1Hint() {
        // In F mode for non-illumination types, field 1 shows the stop, or an aperture hint when
        // no stop is set. Otherwise it takes the type's first hint and redraws any typed value.
        if (btnF.isSelected() && !CALC_TYPE_APERTURE.equalsIgnoreCase(curCalcType) && !CALC_TYPE_ILLUMINATION.equalsIgnoreCase(curCalcType)) {
            //F并且不是光圈也不是照度的时候：就是显示/输入光圈值
            if (aperture < 1) {
                //初始为0，未恢复读取设定值
                String aperturePlaceHolder = getString(R.string.menu_photo_calculator_input_aperture);
                tvDistance.setHint(aperturePlaceHolder);
                tvDistance.setText("");
            } else {
                formatApertureParam(tvDistance, aperture, apertureRemain);
            }
        } else {
            //非F时直接使用当前计算类型的hint
            tvDistance.setHint(inputParamHintOfCalcTypeMaps.get(curCalcType)[0]);
            if (TextUtils.isEmpty(inputParam1)) {
                tvDistance.setText("");
            } else {
                formatInputParam(tvDistance, inputParam1, getInputParam1Unit());
            }
        }
    }

    //重置输入参数2-的hint值和输入值
    private void resetInputParam2Hint() {
        // Restores field 2's hint for the current type and redraws any typed value with its unit.
        tvLightAngle.setHint(inputParamHintOfCalcTypeMaps.get(curCalcType)[1]);
        if (TextUtils.isEmpty(inputParam2)) {
            tvLightAngle.setText("");
        } else {
            formatInputParam(tvLightAngle, inputParam2, getInputParam2Unit());
        }
    }

    //重置输入参数3-的hint值和输入值
    private void resetInputParam3Hint() {
        // Same as field 2, using the third hint and unit.
        tvLuminousFlux.setHint(inputParamHintOfCalcTypeMaps.get(curCalcType)[2]);
        if (TextUtils.isEmpty(inputParam3)) {
            tvLuminousFlux.setText("");
        } else {
            formatInputParam(tvLuminousFlux, inputParam3, getInputParam3Unit());
        }

    }

    //重置输入参数4-的hint值和输入值
    private void resetInputParam4Hint() {
        // Same as field 2, using the fourth hint and unit.
        tvPower.setHint(inputParamHintOfCalcTypeMaps.get(curCalcType)[3]);
        if (TextUtils.isEmpty(inputParam4)) {
            tvPower.setText("");
        } else {
            formatInputParam(tvPower, inputParam4, getInputParam4Unit());
        }
    }

    //重置输入框的hint提示值:如果已经存在输入值则注意显示输入值
    private void resetInputParamHint(int hintIndex) {
        // Indexes outside 1-4, such as 0 or -1 before any field is chosen, do nothing.
        switch (hintIndex) {
            case 1:
                resetInputParam1Hint();
                break;
            case 2:
                resetInputParam2Hint();
                break;
            case 3:
                resetInputParam3Hint();
                break;
            case 4:
                resetInputParam4Hint();
                break;
        }
    }

    /**
     * Field 1 is an f-stop (F) in F mode for non-illumination types. It is a distance for
     * illumination and aperture, and otherwise an illuminance in lx or fc.
     */
    private String getInputParam1Unit() {
        String unit = illuminationCalcUnit;
        if (btnF.isSelected() && !curCalcType.equalsIgnoreCase(CALC_TYPE_ILLUMINATION) && !curCalcType.equalsIgnoreCase(CALC_TYPE_APERTURE)) {
            unit = "F";//输入的是光圈值
        } else if (CALC_TYPE_ILLUMINATION.equalsIgnoreCase(curCalcType) || CALC_TYPE_APERTURE.equalsIgnoreCase(curCalcType)) {
            unit = distanceCalcUnit;
        } else if (CALC_TYPE_DISTANCE.equalsIgnoreCase(curCalcType)) {
            unit = illuminationCalcUnit;
        }
        return unit;
    }

    /**
     * Field 2 is a distance for the angle, flux and power types, and an angle otherwise.
     */
    private String getInputParam2Unit() {
        String unit = "°";
        if (CALC_TYPE_LIGHT_ANGLE.equalsIgnoreCase(curCalcType) || CALC_TYPE_LUMINOUS_FLUX.equalsIgnoreCase(curCalcType) || CALC_TYPE_POWER.equalsIgnoreCase(curCalcType)) {
            unit = distanceCalcUnit;
        }
        return unit;
    }

    /**
     * Field 3 is an angle for the flux and power types, and a flux in lm otherwise.
     */
    private String getInputParam3Unit() {
        String unit = "lm";
        if (CALC_TYPE_LUMINOUS_FLUX.equalsIgnoreCase(curCalcType) || CALC_TYPE_POWER.equalsIgnoreCase(curCalcType)) {
            unit = "°";
        }
        return unit;
    }

    /**
     * Field 4 is a flux in lm for the power type, and a power in w otherwise.
     */
    private String getInputParam4Unit() {
        String unit = "w";
        if (CALC_TYPE_POWER.equalsIgnoreCase(curCalcType)) {
            unit = "lm";
        }
        return unit;
    }


    /**
     * 照度计算 = 光通量 / ((距离 * tan(发光角度/2))的平方 * PI / 0.85)
     */
    private double doIlluminationCalc() {
        // Returns -1 after a toast when an input is missing, otherwise the illuminance, which
        // doApertureCalc reuses. Worked: distance 2, angle 60 and flux 1000 give 1000 / ((2 * tan
        // 30°)^2 * π / 0.85) = 1000 / 4.928 = 202.92.
        Timber.e("tan doIlluminationCalc-----:");
        double result = -1;
        if (TextUtils.isEmpty(inputParam1)) {
            showToast(getString(R.string.calculator_input_distance_tips));
        } else if (TextUtils.isEmpty(inputParam2)) {
            showToast(getString(R.string.calculator_input_light_angle_tips));
        } else {
            //计算光通量
            float lux4 = 0f;
            if (isUsePowerParam) {
                if (TextUtils.isEmpty(inputParam4)) {
                    showToast(getString(R.string.calculator_input_power_tips));
                    return result;
                }
                //使用功率计算
                //功率*光源效率=光通量
                int index = Integer.parseInt(curLightTypeView.getTag().toString());
                lux4 = LIGHT_SOURCE_EFFECT[index] * Float.parseFloat(inputParam4);
            } else {
                if (TextUtils.isEmpty(inputParam3)) {
                    showToast(getString(R.string.calculator_input_luminous_flux_tips));
                    return result;
                }
                lux4 = Float.parseFloat(inputParam3);
            }
            Timber.e("tan result:" + Math.tan(30));
            // The angle is halved and converted to radians before tan. The same formula serves
            // both unit pairs, m with lx and ft with fc.
            result = lux4 / (Math.pow(Float.parseFloat(inputParam1) * Math.tan(Math.toRadians(Float.parseFloat(inputParam2) / 2)), 2) * Math.PI / 0.85f);
            tvResult.setText(String.format(Locale.ENGLISH, "%.2f", result));
        }
        return result;
    }


    /**
     * 光圈计算：先计算照度，英尺模式下将fc转换为lx，再根据ISO与快门换算为光圈值
     */
    private void doApertureCalc() {
        // Builds on doIlluminationCalc, which has already written the illuminance into tvResult;
        // that text is then replaced by the aperture string. A negative return means inputs were
        // missing and leaves the earlier text.
        Timber.e("tan doApertureCalc-----:");
        double illumination = doIlluminationCalc();
        if (illumination < 0) {
            return;
        }
        //F下的米与英尺
        if (btnMFT.isSelected()) {
            //fc转为lx：1fc=10.764263lx
            illumination = convertIlluminationWithUnit((float) illumination, "lx");
        }
        // Kept in apertureCalcResult for saving, since the shown text may be ERROR or an F+remain
        // string.
        apertureCalcResult = convertIlluminationToAperture(illumination);
        Timber.e("Aperture value:%s", apertureCalcResult);
        tvResult.setText(formatApertureResult(apertureCalcResult));
    }

    /**
     * description:照度转光圈
     */
    private float convertIlluminationToAperture(double illumination) {
        //ISO相对于100的倍数
        float isoMultiplier = iso / 100;
        // Both branches give isoLog = -log2(iso / 100), so the result reduces to sqrt(shutter *
        // illumination / 2.5 * iso / 100). E.g. 1000 lx, ISO 800 and a 0.02 s shutter give
        // sqrt(0.02 * 400 * 8) = 8. A zero shutter gives 0.
        float isoLog;
        if (isoMultiplier < 1) {
            isoLog = (float) log2(1 / isoMultiplier);
        } else {
            isoLog = -(float) log2(isoMultiplier);
        }
        float lightingCarrierEv = (float) log2(illumination / 2.5);
        return (float) Math.sqrt(shutter * Math.pow(2f, (lightingCarrierEv - isoLog)));
    }

    /**
     * Calculate illuminance based on aperture value
     *
     * @param aperturePrintValue     光圈档位值
     * @param apertureRemainder      光圈余量(0.0-1.0)
     * @return 照度值
     */
    private float convertApertureToIllumination(float aperturePrintValue, float apertureRemainder) {
        // Inverse of convertIlluminationToAperture: illuminance = 2.5 * N² / shutter / (iso /
        // 100), with N from calcAperture. E.g. stop 8, shutter 0.02 and ISO 800 give 2.5 * 64 /
        // 0.02 / 8 = 1000. The result is in lx, and callers convert it to fc themselves.
        double aperture = calcAperture(aperturePrintValue, apertureRemainder);
        double lightingCarrierEv = log2(aperture * aperture / shutter);
        //ISO相对于100的倍数
        double isoMultiplier = iso / 100;
        double isoLog;
        if (isoMultiplier < 1) {
            isoLog = log2(1 / isoMultiplier);
        } else {
            isoLog = -log2(isoMultiplier);
        }
        double illuminance = Math.pow(2f, lightingCarrierEv + isoLog) * 2.5;
        return (float) illuminance;
    }

    /**
     * 根据光圈档位值与余量计算实际光圈值
     *
     * @param aperturePrintValue 光圈档位值
     * @param apertureRemainder  光圈余量(0.0-1.0)
     * @return 光圈值
     */
    private float calcAperture(float aperturePrintValue, float apertureRemainder) {
        // Finds the stop in AppConstant.APERTURES by comparing both values formatted to one
        // decimal. It then adds the remainder as a share of the gap to the next entry, so the stop
        // must be listed before the last entry. E.g. if 4.0 and 5.6 are adjacent, 4.0 with 0.5
        // gives 4.8.
        float aperture = 0;
        int baseIndex = -1;
        for (int i = 0; i < AppConstant.APERTURES.length; i++) {
            if (!String.format(Locale.ENGLISH, "%.1f", AppConstant.APERTURES[i]).equalsIgnoreCase(String.format(Locale.ENGLISH, "%.1f", aperturePrintValue))) {
                continue;
            }
            baseIndex = i;
            break;
        }
        float gap = AppConstant.APERTURES[baseIndex + 1] - AppConstant.APERTURES[baseIndex];
        aperture = aperturePrintValue + gap * apertureRemainder;
        return aperture;
    }

    /**
     * format aperture result
     *
     * @return F+余量格式的光圈值，超出范围时为ERROR
     */
    private String formatApertureResult(float aperture) {
        // Returns ERROR outside the table's first and last entries. Inside, it finds the
        // bracketing pair and shows the lower stop plus the fraction of the gap to one decimal.
        // E.g. with neighbours 4.0 and 5.6, 4.8 gives F4.0+0.5. Lower stops above 10 drop their
        // decimals.
        String apertureValue = "ERROR";
        if (aperture < AppConstant.APERTURES[0] || aperture > AppConstant.APERTURES[AppConstant.APERTURES.length - 1]) {
            //超出光圈范围：显示error
            return apertureValue;
        }
        String value = null;
        for (int i = 0; i < AppConstant.APERTURES.length - 1; i++) {
            float lowAperture = AppConstant.APERTURES[i];
            float highAperture = AppConstant.APERTURES[i + 1];
            if (aperture > lowAperture && aperture < highAperture) {
                String printedValue = String.format(Locale.ENGLISH, "%.1f", lowAperture);
                String remain = String.format(Locale.ENGLISH, "%.1f", ((aperture - lowAperture) / (highAperture - lowAperture)));
                if (lowAperture > 10) {
                    value = "F" + (int) lowAperture + "+" + remain;
                } else {
                    value = "F" + printedValue + "+" + remain;
                }
                break;
            }
        }
        if (!TextUtils.isEmpty(value)) {
            apertureValue = value;
        }
        return apertureValue;
    }

    /**
     * 根据光圈值返回F+余量值，并记录光圈档位与余量
     *
     * @param aperture 光圈值
     * @return 小于1时返回空字符串
     */
    private String formatApertureResultWithoutLimit(float aperture) {
        // Unlike formatApertureResult it uses no table. It takes 2^floor(log2 N) and 1.4 times
        // that as the two stops in each doubling, picks the one below N, and expresses the rest in
        // tenths of the step. It also writes that stop and remainder to aperture and
        // apertureRemain.
        if (aperture < 1) {
            return "";
        } else {
            int index = (int) log2(aperture);
            float intPart = (float) Math.pow(2, index);
            float nextIntPart = 1.4f * intPart;
            double step = (nextIntPart - intPart);
            double remain = aperture - intPart;
            // E.g. 5.0 has base 4, next 5.6 and remain 1.0 ≤ 1.6, so it stays on 4. For 6.0 the
            // remain 2.0 exceeds 1.6, so the base becomes 5.6, with step 8 - 5.6 = 2.4 and remain
            // 0.4.
            if (remain > step) {
                intPart = nextIntPart;
                step = (float) Math.pow(2, index + 1) - nextIntPart;
                remain = aperture - nextIntPart;
            }
            // Rounds to the nearest tenth of the step. E.g. 1.0 / 0.16 = 6.25 rounds to 6, giving
            // F4.0+0.6; 0.4 / 0.24 rounds to 2, giving F5.6+0.2.
            float format = (int) Math.round(remain / (step / 10.0)) / 10.0f;
            this.aperture = intPart;
            this.apertureRemain = Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", format));
            if (intPart > 10) {
                this.aperture = (int) intPart;
                return String.format(Locale.ENGLISH, "F%d+%.1f", (int) this.aperture, format);
            }
            return String.format(Locale.ENGLISH, "F%.1f+%.1f", intPart, format);
        }
    }

    /**
     * log2
     *
     * @param f
     * @return
     */
    private double log2(double f) {
        // Base-2 logarithm through natural logs. Zero gives negative infinity and negative input
        // gives NaN.
        double a = Math.log(f);
        double b = Math.log(2);
        return a / b;
    }

    /**
     * 距离计算 = sqrt(光通量 / (照度 * PI / 0.85)) / tan(发光角度 / 2)
     */
    private void doDistanceCalc() {
        // Validates in order (stop or illuminance, angle, then power or flux), toasting at the
        // first gap. Worked: flux 1000, 202.92 lx and angle 60 give sqrt(1000 / (202.92 * π /
        // 0.85)) / tan 30° = 1.1547 / 0.57735 = 2.00.
        Timber.e("tan doDistanceCalc-----:");
        if (btnF.isSelected()) {
            if (aperture < 1) {
                showToast(getString(R.string.calculator_input_aperture_tips));
                return;
            }
        } else {
            if (TextUtils.isEmpty(inputParam1)) {
                showToast(getString(R.string.calculator_input_illumination_tips));
                return;
            }
        }
        if (TextUtils.isEmpty(inputParam2)) {
            showToast(getString(R.string.calculator_input_light_angle_tips));
            return;
        }
        //计算光通量
        float lux4 = 0f;
        if (isUsePowerParam) {
            //使用功率计算
            if (TextUtils.isEmpty(inputParam4)) {
                showToast(getString(R.string.calculator_input_power_tips));
                return;
            }
            //功率*光源效率=光通量
            int index = Integer.parseInt(curLightTypeView.getTag().toString());
            lux4 = LIGHT_SOURCE_EFFECT[index] * Float.parseFloat(inputParam4);
        } else {
            if (TextUtils.isEmpty(inputParam3)) {
                showToast(getString(R.string.calculator_input_luminous_flux_tips));
                return;
            }
            lux4 = Float.parseFloat(inputParam3);
        }
        double illumination;
        // In F mode a typed or derived inputParam1 wins. Only when it is empty is the illuminance
        // rebuilt from the stop, converted to fc in feet mode to match the other inputs.
        if (btnF.isSelected()) {
            if (!TextUtils.isEmpty(inputParam1)) {
                illumination = Float.parseFloat(inputParam1);//照度
            } else {
                illumination = convertApertureToIllumination(aperture, apertureRemain);
                //F下的米与英尺
                if (btnMFT.isSelected()) {
                    //lx转为fc
                    illumination = convertIlluminationWithUnit((float) illumination, "fc");
                }
            }
        } else {
            illumination = Double.parseDouble(inputParam1);
        }
        float lightAngle = Float.parseFloat(inputParam2);
        double distanceValue = Math.sqrt(lux4 / (illumination * Math.PI / 0.85f)) / Math.tan(Math.toRadians((lightAngle / 2)));
        tvResult.setText(String.format(Locale.ENGLISH, "%.2f", distanceValue));
    }

    /**
     * 发光角度计算 = 2 * atan(sqrt(光通量 / (照度 * PI / 0.85)) / 距离)
     */
    private void doLightAngleCalc() {
        // Inverse of the distance formula, with field 2 as the distance. Worked: flux 1000, 202.92
        // lx and distance 2 give 2 * atan(1.1547 / 2) = 2 * 30° = 60.00.
        Timber.e("tan doLightAngleCalc-----:");
        if (btnF.isSelected()) {
            if (aperture < 1) {
                showToast(getString(R.string.calculator_input_aperture_tips));
                return;
            }
        } else {
            if (TextUtils.isEmpty(inputParam1)) {
                showToast(getString(R.string.calculator_input_illumination_tips));
                return;
            }
        }
        if (TextUtils.isEmpty(inputParam2)) {
            showToast(getString(R.string.calculator_input_distance_tips));
            return;
        }
        //计算光通量
        float lux4 = 0f;
        if (isUsePowerParam) {
            //使用功率计算
            if (TextUtils.isEmpty(inputParam4)) {
                showToast(getString(R.string.calculator_input_power_tips));
                return;
            }
            //功率*光源效率=光通量
            int index = Integer.parseInt(curLightTypeView.getTag().toString());
            lux4 = LIGHT_SOURCE_EFFECT[index] * Float.parseFloat(inputParam4);
        } else {
            if (TextUtils.isEmpty(inputParam3)) {
                showToast(getString(R.string.calculator_input_luminous_flux_tips));
                return;
            }
            lux4 = Float.parseFloat(inputParam3);
        }
        double illumination;
        if (btnF.isSelected()) {
            if (!TextUtils.isEmpty(inputParam1)) {
                illumination = Float.parseFloat(inputParam1);
            } else {
                illumination = convertApertureToIllumination(aperture, apertureRemain);
                //F下的米与英尺
                if (btnMFT.isSelected()) {
                    //lx转为fc
                    illumination = convertIlluminationWithUnit((float) illumination, "fc");
                }
            }
        } else {
            illumination = Double.parseDouble(inputParam1);
        }
        float distance = Float.parseFloat(inputParam2);
        double lightAngle = 2 * Math.toDegrees(Math.atan(Math.sqrt(lux4 / (illumination * Math.PI / 0.85f)) / distance));
        tvResult.setText(String.format(Locale.ENGLISH, "%.2f", lightAngle));
    }

    /**
     * 光通量计算 = 照度 * PI * (距离 * tan(发光角度/2))的平方 / 0.85，或 功率 * 光源效率
     */
    private void doLuminousFluxCalc() {
        // The power path needs only field 4 and the light source. Otherwise it needs an
        // illuminance or a stop, a distance in field 2 and an angle in field 3. Worked: 202.92 lx,
        // 2 and 60° give 202.92 * π * (2 * tan 30°)^2 / 0.85 = 1000.00. On the power path a tag of
        // 3 turns 50 w into 5000.00.
        Timber.e("tan doLuminousFluxCalc-----:");
        //计算光通量
        double result = 0;
        if (isUsePowerParam) {
            //使用功率计算
            if (TextUtils.isEmpty(inputParam4)) {
                showToast(getString(R.string.calculator_input_power_tips));
                return;
            }
            //功率*光源效率=光通量
            int index = Integer.parseInt(curLightTypeView.getTag().toString());
            result = LIGHT_SOURCE_EFFECT[index] * Float.parseFloat(inputParam4);
        } else {
            if (btnF.isSelected()) {
                if (aperture < 1) {
                    showToast(getString(R.string.calculator_input_aperture_tips));
                    return;
                }
            } else {
                if (TextUtils.isEmpty(inputParam1)) {
                    showToast(getString(R.string.calculator_input_illumination_tips));
                    return;
                }
            }
            if (TextUtils.isEmpty(inputParam2)) {
                showToast(getString(R.string.calculator_input_distance_tips));
                return;
            }
            if (TextUtils.isEmpty(inputParam3)) {
                showToast(getString(R.string.calculator_input_light_angle_tips));
                return;
            }
            double illumination;
            if (btnF.isSelected()) {
                if (!TextUtils.isEmpty(inputParam1)) {
                    illumination = Float.parseFloat(inputParam1);//照度
                } else {
                    illumination = convertApertureToIllumination(aperture, apertureRemain);
                    //F下的米与英尺
                    if (btnMFT.isSelected()) {
                        //lx转为fc
                        illumination = convertIlluminationWithUnit((float) illumination, "fc");
                    }
                }
            } else {
                illumination = Double.parseDouble(inputParam1);
            }
            float meterDistance = Float.parseFloat(inputParam2);
            float angel = Float.parseFloat(inputParam3);

            result = illumination * Math.PI * Math.pow(meterDistance * Math.tan(Math.toRadians(angel / 2.0)), 2) / 0.85f;
        }
        tvResult.setText(String.format(Locale.ENGLISH, "%.2f", result));
    }


    /**
     * 功率计算 = 光通量 / 光源效率
     * 光通量 = 照度 * PI * (距离 * tan(发光角度/2))的平方 / 0.85
     */
    private void doPowerCalc() {
        // The efficiency is read before any input check, so curLightTypeView must be set even when
        // the inputs later fail. Field 4 here is a flux divided by the efficiency. Without it, the
        // flux is built as in doLuminousFluxCalc and then divided, e.g. 1000 lm with a tag of 3
        // gives 10.00.
        Timber.e("tan doPowerCalc-----:");
        //光源效率
        int index = Integer.parseInt(curLightTypeView.getTag().toString());
        float power = LIGHT_SOURCE_EFFECT[index];
        double result = 0;
        if (isUsePowerParam) {
            if (TextUtils.isEmpty(inputParam4)) {//此处的输入参数4是光通量
                showToast(getString(R.string.calculator_input_luminous_flux_tips));
                return;
            }
            //光通量/光源效率=功率
            result = Float.parseFloat(inputParam4) / power;
        } else {
            if (btnF.isSelected()) {
                if (aperture < 1) {
                    showToast(getString(R.string.calculator_input_aperture_tips));
                    return;
                }
            } else {
                if (TextUtils.isEmpty(inputParam1)) {
                    showToast(getString(R.string.calculator_input_illumination_tips));
                    return;
                }
            }
            if (TextUtils.isEmpty(inputParam2)) {
                showToast(getString(R.string.calculator_input_distance_tips));
                return;
            }
            if (TextUtils.isEmpty(inputParam3)) {
                showToast(getString(R.string.calculator_input_light_angle_tips));
                return;
            }
            double illumination;
            if (btnF.isSelected()) {
                if (!TextUtils.isEmpty(inputParam1)) {
                    illumination = Float.parseFloat(inputParam1);//照度
                } else {
                    illumination = convertApertureToIllumination(aperture, apertureRemain);
                    //F下的米与英尺
                    if (btnMFT.isSelected()) {
                        //lx转为fc
                        illumination = convertIlluminationWithUnit((float) illumination, "fc");
                    }
                }
            } else {
                illumination = Double.parseDouble(inputParam1);
            }
            float meterDistance = Float.parseFloat(inputParam2);
            float angel = Float.parseFloat(inputParam3);
            result = illumination * Math.PI *
                    Math.pow(meterDistance * Math.tan(Math.toRadians(angel / 2.0)), 2) / 0.85f / power;
        }
        tvResult.setText(String.format(Locale.ENGLISH, "%.2f", result));
    }

    //米与英尺的控件状态切换
    private void toggleDistanceUnit() {
        // Flips the unit pair together (m with lx, ft with fc) and relabels the lx and distance
        // type views. It then converts the already typed values in place so they keep their
        // physical size, and recalculates if a result is shown.
        if (btnMFT.isSelected()) {
            //米
            distanceCalcUnit = "m";
            illuminationCalcUnit = "lx";
            stvLx.setText(R.string.menu_photo_calculator_light_lx);
            stvM.setText(R.string.menu_photo_calculator_m);
            btnMFT.unSelect();
        } else {
            //英尺
            distanceCalcUnit = "ft";
            illuminationCalcUnit = "fc";
            stvLx.setText(R.string.menu_photo_calculator_light_fc);
            stvM.setText(R.string.menu_photo_calculator_light_ft);
            btnMFT.select();
        }
        // Where field 1 is an illuminance it is converted even in F mode or on the power path, but
        // redrawn only outside those two cases. E.g. 100 lx becomes 9.29 fc.
        if (!CALC_TYPE_ILLUMINATION.equalsIgnoreCase(curCalcType) && !CALC_TYPE_APERTURE.equalsIgnoreCase(curCalcType)) {
            //非照度\光圈计算：输入参数1为照度，跟着单位换算
            if (!TextUtils.isEmpty(inputParam1)) {
                float illumination = Float.parseFloat(inputParam1);//照度
                illumination = convertIlluminationWithUnit(illumination, illuminationCalcUnit);
                inputParam1 = decimalFormatFour.format(illumination);
                if (!btnF.isSelected() && !isUsePowerParam) {
                    formatInputParam(tvDistance, inputParam1, illuminationCalcUnit);
                }
            } else if (curInputParamIndex == 1) {//准备开始输入输出框
                if (!btnF.isSelected() && !isUsePowerParam) {
                    tvDistance.setText(illuminationCalcUnit);
                }
            }
        }
        // Converts whichever field holds a distance: field 1 for illumination and aperture, field
        // 2 for flux, angle and power. E.g. 10 m becomes 32.8084 ft.
        switch (curCalcType) {
            case CALC_TYPE_ILLUMINATION:
            case CALC_TYPE_APERTURE:
                //照度\光圈：输入参数1为距离，跟着单位换算
                if (!TextUtils.isEmpty(inputParam1)) {
                    float distance = Float.parseFloat(inputParam1);//距离
                    distance = convertDistanceWithUnit(distance, distanceCalcUnit);
                    inputParam1 = decimalFormatFour.format(distance);
                    formatInputParam(tvDistance, inputParam1, distanceCalcUnit);
                } else if (curInputParamIndex == 1) {//准备开始输入输出框
                    tvDistance.setText(distanceCalcUnit);
                }
                break;
            case CALC_TYPE_LUMINOUS_FLUX:
            case CALC_TYPE_LIGHT_ANGLE:
            case CALC_TYPE_POWER:
                //光通量\发光角度\功率：输入参数2为距离，跟着单位换算
                if (!TextUtils.isEmpty(inputParam2)) {
                    float lightAngle = Float.parseFloat(inputParam2);//距离
                    lightAngle = convertDistanceWithUnit(lightAngle, distanceCalcUnit);
                    inputParam2 = decimalFormatFour.format(lightAngle);
                    if ((!(CALC_TYPE_LUMINOUS_FLUX.equalsIgnoreCase(curCalcType) || CALC_TYPE_POWER.equalsIgnoreCase(curCalcType)) || !isUsePowerParam)) {
                        formatInputParam(tvLightAngle, inputParam2, distanceCalcUnit);
                    }
                } else if (curInputParamIndex == 2) {//准备开始输入输出框
                    tvLightAngle.setText(distanceCalcUnit);
                }
                break;
        }
        if (isCalculated()) {
            doCalc();//判断输出框是否已经有值(表达式求值)，有则在单位改变时重算
        }
    }

    /**
     * Compares the result text with "0" exactly, so any other text, including ERROR or 0.00,
     * counts as calculated.
     */
    private boolean isCalculated() {
        return !"0".equalsIgnoreCase(tvResult.getText().toString());
    }

    //米转为英尺或英尺转为米
    private float convertDistanceWithUnit(float value, String unit) {
        // unit names the target: ft divides meters by 0.3048, and anything else multiplies feet by
        // 0.3048.
        if (unit.equalsIgnoreCase("ft")) {
            value /= 0.3048f;
        } else {
            value *= 0.3048f;
        }
        return value;
    }

    private float convertIlluminationWithUnit(float value, String unit) {
        // unit names the target: fc divides lx by 10.764263 (100 lx becomes 9.29 fc), and anything
        // else multiplies.
        if (unit.equalsIgnoreCase("fc")) {
            value /= 10.764263f;
        } else {
            value *= 10.764263f;
        }
        return value;
    }

    //显示相机设置dialog
    private void showCameraSettingDialog() {
        // Reuses one dialog instance. F mode is set only when its confirm callback runs.
        initCameraSettingDialog();
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(lightCalculatorDialog)
                .show();
    }

    //初始化相机设置dialog
    private void initCameraSettingDialog() {
        // Creates the dialog once and keeps it, so a restore can push values into it before it is
        // ever shown. Confirm copies ISO, shutter, and the speed or the rate and angle into the
        // activity, then enters F mode. Cancel leaves F unselected.
        if (lightCalculatorDialog == null) {
            lightCalculatorDialog = new LightCalculatorDialog(this);
            lightCalculatorDialog.setOnClickListener(new LightCalculatorDialog.OnClickListener() {
                @Override
                public void clickConfirm(float iso, float shutter, boolean isSpeedShow, String speedValue, float rateValue, float angelValue) {
                    Timber.e("clickConfirm: iso:%s, shutter:%s", iso, shutter);
                    LightCalculatorActivity.this.iso = iso;
                    LightCalculatorActivity.this.shutter = shutter;
                    LightCalculatorActivity.this.speedValue = speedValue;
                    LightCalculatorActivity.this.rateValue = rateValue;
                    LightCalculatorActivity.this.angelValue = angelValue;
                    if (isSpeedShow) {
                        shutterType = "SPEED";//速度
                    } else {
                        shutterType = "ANGLE";//角度
                    }
                    doSelectF();
                }

                @Override
                public void clickCancel() {
                    btnF.unSelect();
                }
            });
        }
    }

    //选中F
    private void doSelectF() {
        // Entering F mode. Illumination switches to aperture with its inputs kept. Other
        // non-aperture types turn an existing illuminance in field 1 into a stop, which
        // formatApertureResultWithoutLimit also stores. Then the hints are refreshed, the aperture
        // type view replaces lx, and a shown result is recalculated.
        btnF.select();
        btnF.setSelected(true);
        if (CALC_TYPE_ILLUMINATION.equalsIgnoreCase(curCalcType)) {
            //照度计算切换为光圈计算
            toggleCalcType(stvAperture, false);
        } else if (!CALC_TYPE_APERTURE.equalsIgnoreCase(curCalcType) && !CALC_TYPE_ILLUMINATION.equalsIgnoreCase(curCalcType)) {
            if (!TextUtils.isEmpty(inputParam1)) {
                float illumination = Float.parseFloat(inputParam1);//照度
                // The conversion expects lx, so an fc value is converted first.
                if (illuminationCalcUnit.equalsIgnoreCase("fc")) {
                    //fc转为lx：1fc=10.764263lx
                    illumination = convertIlluminationWithUnit(illumination, "lx");
                }
                float result = convertIlluminationToAperture(illumination);
                String apertureValue = formatApertureResultWithoutLimit(result);
                // Below stop 1 the text is empty, and aperture is set to -1, which the calc
                // methods treat as no stop.
                if (apertureValue.equalsIgnoreCase("")) {
                    aperture = -1;
                    apertureRemain = 0;
                }
                // Field 1 stays blank on the power-only path of the flux and power types, where it
                // is disabled.
                if ((!(curCalcType.equalsIgnoreCase(CALC_TYPE_LUMINOUS_FLUX) || curCalcType.equalsIgnoreCase(CALC_TYPE_POWER)) || !isUsePowerParam)) {
                    tvDistance.setText(apertureValue);//显示光圈值
                }
            } else if (curInputParamIndex == 1) {//准备开始输入输出框
                tvDistance.setText("F");
            }
        }
        resetInputParams(curCalcType, false);
        //F模式下显示光圈计算类型，隐藏照度计算类型
        calcTypeViewList.get(0).setVisibility(View.GONE);
        calcTypeViewList.get(1).setVisibility(View.VISIBLE);
        //在等号有数据时选择后重算
        if (isCalculated()) {
            doCalc();//判断输出框是否已经有值(表达式求值)，有则重算
        }
    }

    /**
     * Leaving F mode. Aperture switches back to illumination, and other types turn the chosen stop
     * back into an illuminance in the current unit. Then the hints are refreshed, lx replaces the
     * aperture type view, and a shown result is recalculated.
     */
    private void doUnSelectF() {
        btnF.unSelect();
        btnF.setSelected(false);
        // Resets stvM's tag to the distance type string so it keeps matching that calc type.
        stvM.setTag(CALC_TYPE_DISTANCE);
        if (CALC_TYPE_APERTURE.equalsIgnoreCase(curCalcType)) {
            //光圈计算切换为照度计算
            toggleCalcType(stvLx, false);
        } else if (!CALC_TYPE_ILLUMINATION.equalsIgnoreCase(curCalcType) && !CALC_TYPE_APERTURE.equalsIgnoreCase(curCalcType)) {
            if (aperture > 0) {
                float  illumination = convertApertureToIllumination(aperture, apertureRemain);
                if (illuminationCalcUnit.equalsIgnoreCase("fc")) {
                    //lx转为fc：1fc=10.764263lx
                    illumination = convertIlluminationWithUnit(illumination, "fc");
                }
                // Stored with up to four decimals, e.g. 1000 lx in feet mode becomes 92.903.
                inputParam1 = decimalFormatFour.format(illumination);
                if ((!(curCalcType.equalsIgnoreCase(CALC_TYPE_LUMINOUS_FLUX) || curCalcType.equalsIgnoreCase(CALC_TYPE_POWER)) || !isUsePowerParam)) {
                    formatInputParam(tvDistance, inputParam1, illuminationCalcUnit);
                }
            }
        }
        resetInputParams(curCalcType, false);
        //非F模式下显示照度计算类型，隐藏光圈计算类型
        calcTypeViewList.get(0).setVisibility(View.VISIBLE);
        calcTypeViewList.get(1).setVisibility(View.GONE);
        //在等号有数据时选择后重算
        if (isCalculated()) {
            doCalc();//判断输出框是否已经有值(表达式求值)，有则重算
        }
    }

    //显示当前的光圈值
    private void showApertureDialog() {
        // Creates the aperture dialog once. On confirm it stores the stop and the remainder
        // rounded to one decimal. If inputParam1 held an illuminance it is recomputed, so saves
        // and calculations match the new stop. Then it updates the hints (or switches illumination
        // to aperture), shows the F text and recalculates when a result is shown.
        if (lightCalculatorApertureDialog == null) {
            lightCalculatorApertureDialog = new LightCalculatorApertureDialog(this);
            lightCalculatorApertureDialog.setOnClickListener(new LightCalculatorApertureDialog.OnClickListener() {
                @Override
                public void clickConfirm(float aperture, float apertureRemain) {
                    Timber.e("clickConfirm: aperture:%s, apertureRemain:%s", aperture, apertureRemain);
                    LightCalculatorActivity.this.aperture = aperture;
                    LightCalculatorActivity.this.apertureRemain = Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", apertureRemain));
                    if (!TextUtils.isEmpty(inputParam1)) {
                        //选择光圈返回后根据光圈算出照度
                        float illumination = convertApertureToIllumination(aperture,apertureRemain);
                        //F下的米与英尺
                        if (btnMFT.isSelected()) {
                            //lx转为fc
                            illumination = convertIlluminationWithUnit(illumination, "fc");
                        }
                        inputParam1 = decimalFormatFour.format(illumination);
                    }
                    if (CALC_TYPE_ILLUMINATION.equalsIgnoreCase(curCalcType)) {
                        toggleCalcType(stvAperture, false);
                    } else {
                        resetInputParams(curCalcType, false);
                    }
                    formatApertureParam(tvDistance, aperture, apertureRemain);//显示光圈值
                    if (isCalculated()) {
                        doCalc();//判断输出框是否已经有值(表达式求值)，有则重算
                    }
                }

                @Override
                public void clickCancel() {
                    // Cancel clears field 1 only when no stop has been set yet.
                    if (LightCalculatorActivity.this.aperture < 1) {
                        //初始为0，未恢复读取设定值
                        tvDistance.setText("");
                    }
                }
            });
        }
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(lightCalculatorApertureDialog)
                .show();
    }

    /**
     * Sets all four hints for calcType, using an aperture hint for field 1 in F mode on
     * non-illumination types. With isClearInputParam it also wipes the texts, the raw strings, the
     * result (back to "0") and the stop.
     */
    private void resetInputParams(String calcType, boolean isClearInputParam) {
        String[] inputParamsOfCalcType = inputParamHintOfCalcTypeMaps.get(calcType);
        //F模式下非照度\光圈计算时输入参数1提示输入光圈
        String apertureValue = getString(R.string.menu_photo_calculator_input_aperture);
        if (!calcType.equalsIgnoreCase(CALC_TYPE_ILLUMINATION) && !calcType.equalsIgnoreCase(CALC_TYPE_APERTURE) && btnF.isSelected()) {
            tvDistance.setHint(apertureValue);
        } else {
            tvDistance.setHint(inputParamsOfCalcType[0]);
        }
        tvLightAngle.setHint(inputParamsOfCalcType[1]);//输入参数2的名称
        tvLuminousFlux.setHint(inputParamsOfCalcType[2]);
        tvPower.setHint(inputParamsOfCalcType[3]);
        if (isClearInputParam) {//清除输入参数值
            tvDistance.setText("");
            tvLightAngle.setText("");
            tvLuminousFlux.setText("");
            tvPower.setText("");
            inputParam1 = "";
            inputParam2 = "";
            inputParam3 = "";
            inputParam4 = "";
            tvResult.setText("0");
            aperture = 0;
            apertureRemain = 0;
        }

    }

    /**
     * 设置光源是否可点击
     *
     * @param isClickable 是否可点击
     */
    private void setLightTypeClickable(boolean isClickable) {
        // Light views that are not clickable ignore taps, so the source can change only while this
        // is true.
        tvWsLight.setClickable(isClickable);
        tvFluo.setClickable(isClickable);
        tvDLight.setClickable(isClickable);
        tvLED.setClickable(isClickable);
    }


    @Override
    public void onGetErrorCode(String code) {
        //登录失效时提示重新登录
        if (code != null) {
            // Either of these two codes shows the logout dialog, posted to the main looper so it
            // is built on the UI thread.
            if (code.equals("000403") || code.equals("403")) {
                //主线程调用
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        showLoginOut();
                    }
                });
            }
        }
    }

    /**
     * Dismisses any earlier dialog so only one is shown. Confirm clears stored data, sets is_agree
     * to true, marks login and click status false, empties the color database, opens the login
     * screen and finishes this activity.
     */
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                //当前已登出 当前的登陆状态和点击状态都需要更改
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);

                //清理用户的数据库
                ColorDatabase.getInstance(LightCalculatorActivity.this).deleteAll();

                //跳转到登录页面
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                LightCalculatorActivity.this.finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

}
