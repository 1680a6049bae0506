/*
 * Builds the professional manual light-effect screen and keeps its option state in views and a few
 * fields. initData reads the saved device address, group flag and channel number from MMKV and
 * resolves the device through BluetoothManager. It then gathers related option views into lists
 * and registers slider listeners that rewrite value labels. A single ButterKnife click handler
 * switches tabs, single/part pairs, four-way order choices, curve types, play and pause, and
 * colour-temperature steps, handing grouped views to HideOrShowUtils. The colour-temperature
 * fields are shared between the slider listeners and the plus and minus buttons, and the lists
 * built in initListData must exist before any grouped click case runs.
 */
package com.veldavio.newwer.module.control.lighteffect;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.veldavio.base.ui.fragment.LazyLoadFragment;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.module.control.LightEffectLibActivity;
import com.veldavio.newwer.utils.HideOrShowUtils;
import com.veldavio.newwer.widget.ColorSeekBar;
import com.veldavio.newwer.widget.SeekBar;
import com.veldavio.newwer.widget.SelectableTextView;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;

import java.util.List;

/**
 * Supplies LazyLoadFragment with a layout, a setup method and show/hide hooks. Everything the
 * screen does afterwards is driven by taps and slider callbacks, because requestData fetches
 * nothing.
 */
public class ProfessionalManualFragment extends LazyLoadFragment {
    /**
     * Holds the eleven section rows of the unit view. Each preset case in onClick passes this list
     * together with the rows that preset names, so a row left out of this list is never handed to
     * the utility by those cases.
     */
    private List<LinearLayout> linearLayoutList; // 保存LinearLayout
    /**
     * The four order buttons of the unit-time block, kept in the fixed order Right, Left, Repeat,
     * Random. onClick passes this list with the one button that was tapped, then sets
     * tvUnitTimeTips to the matching order text. The empty-unit-time, fade-in and fade-out lists
     * below follow the same four-button shape.
     */
    private List<SelectableTextView> stvUnitTimeList; // 保存stvUnitTimeList
    private List<SelectableTextView> stvEmptyUnitTimeList; // 保存stvEmptyUnitTimeList
    private List<SelectableTextView> stvFadeInList; // 保存stvFadeInList
    private List<SelectableTextView> stvFadeOutList; // 保存stvFadeOutList
    /**
     * Coincide mode has only this four-way order group: there is no single/part pair, part layout
     * or seek bar for it.
     */
    private List<SelectableTextView> stvCoincideModeList; // 保存stvCoincideModeList
    private List<SelectableTextView> stvCoincideProbabilityList; // 保存stvCoincideProbabilityList
    private List<SelectableTextView> stvCoincideRatioList; // 保存stvCoincideRatioList
    /**
     * Order buttons for the cycle-period block. The plain cycle block has no order group and no
     * list of its own.
     */
    private List<SelectableTextView> stvCyclePeriodList; // 保存stvCyclePeriodList
    private List<SelectableTextView> stvFlashFrequencyList; // 保存stvFlashFrequencyList
    /**
     * Fade-in curve buttons: linear, index, logarithm and S. The fade-out curve buttons sit in a
     * separate list and write tvCurveTipsOut instead of tvCurveTips, so the two curves are chosen
     * independently.
     */
    private List<SelectableTextView> stvFadeInLineList; // 保存stvFadeInLineList
    private List<SelectableTextView> stvFadeOutLineList; // 保存stvFadeOutLineList
    /**
     * Every preset, single/part, order and curve button of the unit view, including the three
     * preset buttons themselves. The Glitter, Section and Last cases pass this list plus the
     * subset they name, so a button missing from it is out of reach of those calls.
     */
    private List<SelectableTextView> stvAllList; // 保存stvAllList
    /**
     * Set by colorSeekBar's listener on each change to record which thumb moved. The plus and
     * minus cases read isRightTouch; while it is false, including before the bar has reported
     * anything, they step the left end.
     */
    boolean isLeftTouch;
    boolean isRightTouch;
    /**
     * Kelvin value of the single-thumb bar colorSeekBar1, starting at 1800. Its listener and the
     * plus/minus 1 buttons both write it, so each button step starts from wherever the user last
     * dragged the thumb.
     */
    int colorTempLeft1 = 1800;
    /**
     * Left and right ends of the range on colorSeekBar, starting at 1800 and 10000 K. The listener
     * overwrites both on every change, and the plus/minus buttons move one end by 100 before
     * pushing both back with setProgress.
     */
    int colorTempLeft = 1800;
    int colorTempRight = 10000;

    /**
     * Two top-level containers toggled by stvBase and stvUnit. After either tab is tapped, exactly
     * one of them is VISIBLE and the other is GONE.
     */
    @BindView(R.id.llBase)
    LinearLayout llBase; // 绑定R.id.llBase
    @BindView(R.id.llUnit)
    LinearLayout llUnit; // 绑定R.id.llUnit
    @BindView(R.id.stvBase)
    SelectableTextView stvBase; // 绑定R.id.stvBase
    @BindView(R.id.stvUnit)
    SelectableTextView stvUnit; // 绑定R.id.stvUnit
    @BindView(R.id.stvGlitter)
    SelectableTextView stvGlitter; // 绑定R.id.stvGlitter
    @BindView(R.id.stvSection)
    SelectableTextView stvSection; // 绑定R.id.stvSection
    @BindView(R.id.stvLast)
    SelectableTextView stvLast; // 绑定R.id.stvLast
    /**
     * Each timed block below has the same shape: a title, a single/part button pair, a single seek
     * bar, a part layout holding a second seek bar, a tip text and four order buttons (Right,
     * Left, Repeat, Random).
     */
    @BindView(R.id.llUnitTime)
    LinearLayout llUnitTime; // 绑定R.id.llUnitTime
    @BindView(R.id.tvUnitTime)
    TextView tvUnitTime; // 绑定R.id.tvUnitTime
    @BindView(R.id.stvUnitTimeSingle)
    SelectableTextView stvUnitTimeSingle; // 绑定R.id.stvUnitTimeSingle
    @BindView(R.id.stvUnitTimePart)
    SelectableTextView stvUnitTimePart; // 绑定R.id.stvUnitTimePart
    @BindView(R.id.seekBarUnitTimeSingle)
    SeekBar seekBarUnitTimeSingle; // 绑定R.id.seekBarUnitTimeSingle
    @BindView(R.id.llUnitTimePart)
    LinearLayout llUnitTimePart; // 绑定R.id.llUnitTimePart
    @BindView(R.id.seekBarUnitTimePart)
    SeekBar seekBarUnitTimePart; // 绑定R.id.seekBarUnitTimePart
    @BindView(R.id.tvUnitTimeTips)
    TextView tvUnitTimeTips; // 绑定R.id.tvUnitTimeTips
    @BindView(R.id.stvUnitTimeRight)
    SelectableTextView stvUnitTimeRight; // 绑定R.id.stvUnitTimeRight
    @BindView(R.id.stvUnitTimeLeft)
    SelectableTextView stvUnitTimeLeft; // 绑定R.id.stvUnitTimeLeft
    @BindView(R.id.stvUnitTimeRepeat)
    SelectableTextView stvUnitTimeRepeat; // 绑定R.id.stvUnitTimeRepeat
    @BindView(R.id.stvUnitTimeRandom)
    SelectableTextView stvUnitTimeRandom; // 绑定R.id.stvUnitTimeRandom
    @BindView(R.id.llEmptyUnitTime)
    LinearLayout llEmptyUnitTime; // 绑定R.id.llEmptyUnitTime
    @BindView(R.id.tvEmptyUnitTime)
    TextView tvEmptyUnitTime; // 绑定R.id.tvEmptyUnitTime
    @BindView(R.id.stvEmptyUnitTimeSingle)
    SelectableTextView stvEmptyUnitTimeSingle; // 绑定R.id.stvEmptyUnitTimeSingle
    @BindView(R.id.stvEmptyUnitTimePart)
    SelectableTextView stvEmptyUnitTimePart; // 绑定R.id.stvEmptyUnitTimePart
    @BindView(R.id.seekBarEmptyUnitTimeSingle)
    SeekBar seekBarEmptyUnitTimeSingle; // 绑定R.id.seekBarEmptyUnitTimeSingle
    @BindView(R.id.llEmptyUnitTimePart)
    LinearLayout llEmptyUnitTimePart; // 绑定R.id.llEmptyUnitTimePart
    @BindView(R.id.seekBarEmptyUnitTimePart)
    SeekBar seekBarEmptyUnitTimePart; // 绑定R.id.seekBarEmptyUnitTimePart
    @BindView(R.id.tvEmptyUnitTimeTips)
    TextView tvEmptyUnitTimeTips; // 绑定R.id.tvEmptyUnitTimeTips
    @BindView(R.id.stvEmptyUnitTimeRight)
    SelectableTextView stvEmptyUnitTimeRight; // 绑定R.id.stvEmptyUnitTimeRight
    @BindView(R.id.stvEmptyUnitTimeLeft)
    SelectableTextView stvEmptyUnitTimeLeft; // 绑定R.id.stvEmptyUnitTimeLeft
    @BindView(R.id.stvEmptyUnitTimeRepeat)
    SelectableTextView stvEmptyUnitTimeRepeat; // 绑定R.id.stvEmptyUnitTimeRepeat
    @BindView(R.id.stvEmptyUnitTimeRandom)
    SelectableTextView stvEmptyUnitTimeRandom; // 绑定R.id.stvEmptyUnitTimeRandom
    /**
     * The cycle block has a single/part pair and one seek bar, but no part layout, tip or order
     * buttons. Its single/part cases only swap selection and change no visibility.
     */
    @BindView(R.id.llCycle)
    LinearLayout llCycle; // 绑定R.id.llCycle
    @BindView(R.id.tvCycle)
    TextView tvCycle; // 绑定R.id.tvCycle
    @BindView(R.id.stvCycleSingle)
    SelectableTextView stvCycleSingle; // 绑定R.id.stvCycleSingle
    @BindView(R.id.stvCyclePart)
    SelectableTextView stvCyclePart; // 绑定R.id.stvCyclePart
    @BindView(R.id.seekBarCycleSingle)
    SeekBar seekBarCycleSingle; // 绑定R.id.seekBarCycleSingle
    @BindView(R.id.llCyclePeriod)
    LinearLayout llCyclePeriod; // 绑定R.id.llCyclePeriod
    @BindView(R.id.tvCyclePeriod)
    TextView tvCyclePeriod; // 绑定R.id.tvCyclePeriod
    @BindView(R.id.stvCyclePeriodSingle)
    SelectableTextView stvCyclePeriodSingle; // 绑定R.id.stvCyclePeriodSingle
    @BindView(R.id.stvCyclePeriodPart)
    SelectableTextView stvCyclePeriodPart; // 绑定R.id.stvCyclePeriodPart
    @BindView(R.id.seekBarCyclePeriodSingle)
    SeekBar seekBarCyclePeriodSingle; // 绑定R.id.seekBarCyclePeriodSingle
    @BindView(R.id.llCyclePeriodPart)
    LinearLayout llCyclePeriodPart; // 绑定R.id.llCyclePeriodPart
    @BindView(R.id.seekBarCyclePeriodPart)
    SeekBar seekBarCyclePeriodPart; // 绑定R.id.seekBarCyclePeriodPart
    @BindView(R.id.tvCyclePeriodTips)
    TextView tvCyclePeriodTips; // 绑定R.id.tvCyclePeriodTips
    @BindView(R.id.stvCyclePeriodRight)
    SelectableTextView stvCyclePeriodRight; // 绑定R.id.stvCyclePeriodRight
    @BindView(R.id.stvCyclePeriodLeft)
    SelectableTextView stvCyclePeriodLeft; // 绑定R.id.stvCyclePeriodLeft
    @BindView(R.id.stvCyclePeriodRepeat)
    SelectableTextView stvCyclePeriodRepeat; // 绑定R.id.stvCyclePeriodRepeat
    @BindView(R.id.stvCyclePeriodRandom)
    SelectableTextView stvCyclePeriodRandom; // 绑定R.id.stvCyclePeriodRandom
    @BindView(R.id.llFadeIn)
    LinearLayout llFadeIn; // 绑定R.id.llFadeIn
    @BindView(R.id.tvFadeIn)
    TextView tvFadeIn; // 绑定R.id.tvFadeIn
    @BindView(R.id.stvFadeInSingle)
    SelectableTextView stvFadeInSingle; // 绑定R.id.stvFadeInSingle
    @BindView(R.id.stvFadeInPart)
    SelectableTextView stvFadeInPart; // 绑定R.id.stvFadeInPart
    @BindView(R.id.seekBarFadeInSingle)
    SeekBar seekBarFadeInSingle; // 绑定R.id.seekBarFadeInSingle
    @BindView(R.id.llFadeInPart)
    LinearLayout llFadeInPart; // 绑定R.id.llFadeInPart
    @BindView(R.id.seekBarFadeInPart)
    SeekBar seekBarFadeInPart; // 绑定R.id.seekBarFadeInPart
    @BindView(R.id.tvFadeInTips)
    TextView tvFadeInTips; // 绑定R.id.tvFadeInTips
    @BindView(R.id.stvFadeInRight)
    SelectableTextView stvFadeInRight; // 绑定R.id.stvFadeInRight
    @BindView(R.id.stvFadeInLeft)
    SelectableTextView stvFadeInLeft; // 绑定R.id.stvFadeInLeft
    @BindView(R.id.stvFadeInRepeat)
    SelectableTextView stvFadeInRepeat; // 绑定R.id.stvFadeInRepeat
    @BindView(R.id.stvFadeInRandom)
    SelectableTextView stvFadeInRandom; // 绑定R.id.stvFadeInRandom
    @BindView(R.id.stvLinear)
    SelectableTextView stvLinear; // 绑定R.id.stvLinear
    @BindView(R.id.stvIndex)
    SelectableTextView stvIndex; // 绑定R.id.stvIndex
    @BindView(R.id.stvLogarithm)
    SelectableTextView stvLogarithm; // 绑定R.id.stvLogarithm
    @BindView(R.id.stvS)
    SelectableTextView stvS; // 绑定R.id.stvS
    @BindView(R.id.tvCurveTips)
    TextView tvCurveTips; // 绑定R.id.tvCurveTips
    @BindView(R.id.llFadeOut)
    LinearLayout llFadeOut; // 绑定R.id.llFadeOut
    @BindView(R.id.tvFadeOut)
    TextView tvFadeOut; // 绑定R.id.tvFadeOut
    @BindView(R.id.stvFadeOutSingle)
    SelectableTextView stvFadeOutSingle; // 绑定R.id.stvFadeOutSingle
    @BindView(R.id.stvFadeOutPart)
    SelectableTextView stvFadeOutPart; // 绑定R.id.stvFadeOutPart
    @BindView(R.id.seekBarFadeOutSingle)
    SeekBar seekBarFadeOutSingle; // 绑定R.id.seekBarFadeOutSingle
    @BindView(R.id.llFadeOutPart)
    LinearLayout llFadeOutPart; // 绑定R.id.llFadeOutPart
    @BindView(R.id.seekBarFadeOutPart)
    SeekBar seekBarFadeOutPart; // 绑定R.id.seekBarFadeOutPart
    @BindView(R.id.tvFadeOutTips)
    TextView tvFadeOutTips; // 绑定R.id.tvFadeOutTips
    @BindView(R.id.stvFadeOutRight)
    SelectableTextView stvFadeOutRight; // 绑定R.id.stvFadeOutRight
    @BindView(R.id.stvFadeOutLeft)
    SelectableTextView stvFadeOutLeft; // 绑定R.id.stvFadeOutLeft
    @BindView(R.id.stvFadeOutRepeat)
    SelectableTextView stvFadeOutRepeat; // 绑定R.id.stvFadeOutRepeat
    @BindView(R.id.stvFadeOutRandom)
    SelectableTextView stvFadeOutRandom; // 绑定R.id.stvFadeOutRandom
    @BindView(R.id.stvLinearOut)
    SelectableTextView stvLinearOut; // 绑定R.id.stvLinearOut
    @BindView(R.id.stvIndexOut)
    SelectableTextView stvIndexOut; // 绑定R.id.stvIndexOut
    @BindView(R.id.stvLogarithmOut)
    SelectableTextView stvLogarithmOut; // 绑定R.id.stvLogarithmOut
    @BindView(R.id.stvSOut)
    SelectableTextView stvSOut; // 绑定R.id.stvSOut
    @BindView(R.id.tvCurveTipsOut)
    TextView tvCurveTipsOut; // 绑定R.id.tvCurveTipsOut
    @BindView(R.id.llFlashFrequency)
    LinearLayout llFlashFrequency; // 绑定R.id.llFlashFrequency
    @BindView(R.id.tvFlashFrequency)
    TextView tvFlashFrequency; // 绑定R.id.tvFlashFrequency
    @BindView(R.id.stvFlashFrequencySingle)
    SelectableTextView stvFlashFrequencySingle; // 绑定R.id.stvFlashFrequencySingle
    @BindView(R.id.stvFlashFrequencyPart)
    SelectableTextView stvFlashFrequencyPart; // 绑定R.id.stvFlashFrequencyPart
    @BindView(R.id.seekBarFlashFrequencySingle)
    SeekBar seekBarFlashFrequencySingle; // 绑定R.id.seekBarFlashFrequencySingle
    @BindView(R.id.llFlashFrequencyPart)
    LinearLayout llFlashFrequencyPart; // 绑定R.id.llFlashFrequencyPart
    @BindView(R.id.seekBarFlashFrequencyPart)
    SeekBar seekBarFlashFrequencyPart; // 绑定R.id.seekBarFlashFrequencyPart
    @BindView(R.id.tvFlashFrequencyTips)
    TextView tvFlashFrequencyTips; // 绑定R.id.tvFlashFrequencyTips
    @BindView(R.id.stvFlashFrequencyRight)
    SelectableTextView stvFlashFrequencyRight; // 绑定R.id.stvFlashFrequencyRight
    @BindView(R.id.stvFlashFrequencyLeft)
    SelectableTextView stvFlashFrequencyLeft; // 绑定R.id.stvFlashFrequencyLeft
    @BindView(R.id.stvFlashFrequencyRepeat)
    SelectableTextView stvFlashFrequencyRepeat; // 绑定R.id.stvFlashFrequencyRepeat
    @BindView(R.id.stvFlashFrequencyRandom)
    SelectableTextView stvFlashFrequencyRandom; // 绑定R.id.stvFlashFrequencyRandom
    /**
     * Flicker frequency has only a title and a seek bar. No click case targets it directly; it is
     * reached only through linearLayoutList, and only the Section and Last presets name it.
     */
    @BindView(R.id.llFlickerFrequency)
    LinearLayout llFlickerFrequency; // 绑定R.id.llFlickerFrequency
    @BindView(R.id.tvFlickerFrequency)
    TextView tvFlickerFrequency; // 绑定R.id.tvFlickerFrequency
    @BindView(R.id.seekBarFlickerFrequency)
    SeekBar seekBarFlickerFrequency; // 绑定R.id.seekBarFlickerFrequency
    /**
     * Coincide mode has a tip text and four order buttons only. Of the three presets, only Section
     * names its row.
     */
    @BindView(R.id.llCoincideMode)
    LinearLayout llCoincideMode; // 绑定R.id.llCoincideMode
    @BindView(R.id.tvCoincideModeTips)
    TextView tvCoincideModeTips; // 绑定R.id.tvCoincideModeTips
    @BindView(R.id.stvCoincideModeRight)
    SelectableTextView stvCoincideModeRight; // 绑定R.id.stvCoincideModeRight
    @BindView(R.id.stvCoincideModeLeft)
    SelectableTextView stvCoincideModeLeft; // 绑定R.id.stvCoincideModeLeft
    @BindView(R.id.stvCoincideModeRepeat)
    SelectableTextView stvCoincideModeRepeat; // 绑定R.id.stvCoincideModeRepeat
    @BindView(R.id.stvCoincideModeRandom)
    SelectableTextView stvCoincideModeRandom; // 绑定R.id.stvCoincideModeRandom
    @BindView(R.id.llCoincideProbability)
    LinearLayout llCoincideProbability; // 绑定R.id.llCoincideProbability
    @BindView(R.id.tvCoincideProbability)
    TextView tvCoincideProbability; // 绑定R.id.tvCoincideProbability
    @BindView(R.id.stvCoincideProbabilitySingle)
    SelectableTextView stvCoincideProbabilitySingle; // 绑定R.id.stvCoincideProbabilitySingle
    @BindView(R.id.stvCoincideProbabilityPart)
    SelectableTextView stvCoincideProbabilityPart; // 绑定R.id.stvCoincideProbabilityPart
    @BindView(R.id.seekBarCoincideProbabilitySingle)
    SeekBar seekBarCoincideProbabilitySingle; // 绑定R.id.seekBarCoincideProbabilitySingle
    @BindView(R.id.llCoincideProbabilityPart)
    LinearLayout llCoincideProbabilityPart; // 绑定R.id.llCoincideProbabilityPart
    @BindView(R.id.seekBarCoincideProbabilityPart)
    SeekBar seekBarCoincideProbabilityPart; // 绑定R.id.seekBarCoincideProbabilityPart
    @BindView(R.id.tvCoincideProbabilityTips)
    TextView tvCoincideProbabilityTips; // 绑定R.id.tvCoincideProbabilityTips
    @BindView(R.id.stvCoincideProbabilityRight)
    SelectableTextView stvCoincideProbabilityRight; // 绑定R.id.stvCoincideProbabilityRight
    @BindView(R.id.stvCoincideProbabilityLeft)
    SelectableTextView stvCoincideProbabilityLeft; // 绑定R.id.stvCoincideProbabilityLeft
    @BindView(R.id.stvCoincideProbabilityRepeat)
    SelectableTextView stvCoincideProbabilityRepeat; // 绑定R.id.stvCoincideProbabilityRepeat
    @BindView(R.id.stvCoincideProbabilityRandom)
    SelectableTextView stvCoincideProbabilityRandom; // 绑定R.id.stvCoincideProbabilityRandom
    @BindView(R.id.llCoincideRatio)
    LinearLayout llCoincideRatio; // 绑定R.id.llCoincideRatio
    @BindView(R.id.tvCoincideRatio)
    TextView tvCoincideRatio; // 绑定R.id.tvCoincideRatio
    @BindView(R.id.stvCoincideRatioSingle)
    SelectableTextView stvCoincideRatioSingle; // 绑定R.id.stvCoincideRatioSingle
    @BindView(R.id.stvCoincideRatioPart)
    SelectableTextView stvCoincideRatioPart; // 绑定R.id.stvCoincideRatioPart
    @BindView(R.id.llCoincideRatioPart)
    LinearLayout llCoincideRatioPart; // 绑定R.id.llCoincideRatioPart
    @BindView(R.id.seekBarCoincideRatioPart)
    SeekBar seekBarCoincideRatioPart; // 绑定R.id.seekBarCoincideRatioPart
    @BindView(R.id.seekBarCoincideRatioSingle)
    SeekBar seekBarCoincideRatioSingle; // 绑定R.id.seekBarCoincideRatioSingle
    @BindView(R.id.tvCoincideRatioTips)
    TextView tvCoincideRatioTips; // 绑定R.id.tvCoincideRatioTips
    @BindView(R.id.stvCoincideRatioRight)
    SelectableTextView stvCoincideRatioRight; // 绑定R.id.stvCoincideRatioRight
    @BindView(R.id.stvCoincideRatioLeft)
    SelectableTextView stvCoincideRatioLeft; // 绑定R.id.stvCoincideRatioLeft
    @BindView(R.id.stvCoincideRatioRepeat)
    SelectableTextView stvCoincideRatioRepeat; // 绑定R.id.stvCoincideRatioRepeat
    @BindView(R.id.stvCoincideRatioRandom)
    SelectableTextView stvCoincideRatioRandom; // 绑定R.id.stvCoincideRatioRandom
    /**
     * Non-HSI brightness controls. stvBrightnessSingle and stvBrightnessPart swap
     * seekBarBrightness against llBrightnessPart.
     */
    @BindView(R.id.llBrightnessPart)
    LinearLayout llBrightnessPart;
    @BindView(R.id.seekBarBrightness)
    SeekBar seekBarBrightness;
    @BindView(R.id.stvBrightnessPart)
    SelectableTextView stvBrightnessPart;
    @BindView(R.id.stvBrightnessSingle)
    SelectableTextView stvBrightnessSingle;
    /**
     * Play and pause images. mImgPlay's tag, "play" or "pause", is the only record of the running
     * state, and tvPlay and tvStatus are rewritten together with it.
     */
    @BindView(R.id.mImgPause)
    ImageView mImgPause;
    @BindView(R.id.mImgPlay)
    ImageView mImgPlay;
    /**
     * Top-level order group. The four cases for these buttons select one and unselect the other
     * three by hand rather than through a list.
     */
    @BindView(R.id.stvCirculate)
    SelectableTextView stvCirculate;
    @BindView(R.id.stvLeft)
    SelectableTextView stvLeft;
    @BindView(R.id.stvRight)
    SelectableTextView stvRight;
    @BindView(R.id.stvRandom)
    SelectableTextView stvRandom;

    /**
     * Repeat/single pair. Each case selects one button and unselects the other, and has no other
     * effect.
     */
    @BindView(R.id.stvRepeat)
    SelectableTextView stvRepeat;
    @BindView(R.id.stvSingle)
    SelectableTextView stvSingle;
    @BindView(R.id.llPlay)
    LinearLayout llPlay;
    @BindView(R.id.llPause)
    LinearLayout llPause;
    @BindView(R.id.tvPause)
    TextView tvPause;
    @BindView(R.id.tvPlay)
    TextView tvPlay;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTips)
    TextView tvTips;
    /**
     * Step buttons for the colour-temperature bars. The unsuffixed pair steps colorSeekBar and the
     * "1" pair steps colorSeekBar1, each by 100 K per tap.
     */
    @BindView(R.id.ivSeekBarAdd)
    ImageView ivSeekBarAdd;
    @BindView(R.id.ivSeekBarAdd1)
    ImageView ivSeekBarAdd1;
    @BindView(R.id.ivSeekBarMinus)
    ImageView ivSeekBarMinus;
    @BindView(R.id.ivSeekBarMinus1)
    ImageView ivSeekBarMinus1;
    /**
     * colorSeekBar carries a range with two thumbs, and its listener reads both ends.
     * colorSeekBar1 is read through leftProgress only and is set with a single value.
     */
    @BindView(R.id.colorSeekBar)
    ColorSeekBar colorSeekBar;
    @BindView(R.id.colorSeekBar1)
    ColorSeekBar colorSeekBar1;
    /**
     * Shared label written by both colour bars. Whichever bar moved last decides whether it shows
     * a single "NK" value or an "L-RK" range.
     */
    @BindView(R.id.tvColorTemp)
    TextView tvColorTemp;
    @BindView(R.id.tvBrightness)
    TextView tvBrightness;
    @BindView(R.id.tvBrightness2)
    TextView tvBrightness2;

    /**
     * HSI brightness block. stvBrightnessSingle2 and stvBrightnessPart2 swap
     * seekBarBrightnessSingleHSI against llHSILightPart.
     */
    @BindView(R.id.llHSILightPart)
    LinearLayout llHSILightPart;
    @BindView(R.id.colorSeekBarHSI)
    ColorSeekBar colorSeekBarHSI;
    @BindView(R.id.colorSeekBarHSI2)
    ColorSeekBar colorSeekBarHSI2;
    @BindView(R.id.ivSeekBarAddHSI)
    ImageView ivSeekBarAddHSI;
    @BindView(R.id.ivSeekBarMinusHSI)
    ImageView ivSeekBarMinusHSI;
    @BindView(R.id.ivSeekBarAddHSI2)
    ImageView ivSeekBarAddHSI2;
    @BindView(R.id.ivSeekBarMinusHSI2)
    ImageView ivSeekBarMinusHSI2;
    @BindView(R.id.seekBarBrightnessSingleHSI)
    SeekBar seekBarBrightnessSingleHSI;
    @BindView(R.id.stvBrightnessPart2)//部分
    SelectableTextView stvBrightnessPart2;
    @BindView(R.id.stvBrightnessSingle2)//单一
    SelectableTextView stvBrightnessSingle2;
    /**
     * Tab pair that makes either llColorTemp or llHSI visible.
     */
    @BindView(R.id.stvColorTemp)
    SelectableTextView stvColorTemp;

    @BindView(R.id.stvHSI)
    SelectableTextView stvHSI;

    @BindView(R.id.llColorTemp)
    LinearLayout llColorTemp;

    @BindView(R.id.llHSI)
    LinearLayout llHSI;
    /**
     * LP controls. seekBarLP's label shows its progress divided by ten, while seekBarLPPart's
     * label shows raw progress as a range. Both listeners write tvLP, so the label reflects
     * whichever LP bar changed last.
     */
    @BindView(R.id.seekBarLP)
    SeekBar seekBarLP;
    @BindView(R.id.seekBarLPPart)
    SeekBar seekBarLPPart;
    @BindView(R.id.tvLP)
    TextView tvLP;
    @BindView(R.id.tvLPTips)
    TextView tvLPTips;
    @BindView(R.id.stvLPLeft)
    SelectableTextView stvLPLeft;
    @BindView(R.id.stvLPRight)
    SelectableTextView stvLPRight;
    @BindView(R.id.stvLPCirculate)
    SelectableTextView stvLPCirculate;
    @BindView(R.id.stvLPRandom)
    SelectableTextView stvLPRandom;


    @BindView(R.id.stvLPSingle)
    SelectableTextView stvLPSingle;
    @BindView(R.id.stvLPPart)
    SelectableTextView stvLPPart;

    @BindView(R.id.llLPPart)
    LinearLayout llLPPart;

    /**
     * LD order group with its own tip text, using the same one-of-four selection pattern as the
     * other order groups.
     */
    @BindView(R.id.tvLDTips)
    TextView tvLDTips;
    @BindView(R.id.stvLDLeft)
    SelectableTextView stvLDLeft;
    @BindView(R.id.stvLDRight)
    SelectableTextView stvLDRight;
    @BindView(R.id.stvLDCirculate)
    SelectableTextView stvLDCirculate;
    @BindView(R.id.stvLDRandom)
    SelectableTextView stvLDRandom;

    /**
     * Hue controls: single and part layouts switched by stvHueSingle and stvHuePart, plus a
     * four-way order group with its own tip text.
     */
    @BindView(R.id.tvHue)
    TextView tvHue;
    @BindView(R.id.stvHueSingle)
    SelectableTextView stvHueSingle;
    @BindView(R.id.stvHuePart)
    SelectableTextView stvHuePart;
    @BindView(R.id.llHuePart)
    LinearLayout llHuePart;
    @BindView(R.id.llHueSingle)
    LinearLayout llHueSingle;
    @BindView(R.id.tvHueTips)
    TextView tvHueTips;
    @BindView(R.id.stvHueLeft)
    SelectableTextView stvHueLeft;
    @BindView(R.id.stvHueRight)
    SelectableTextView stvHueRight;
    @BindView(R.id.stvHueCirculate)
    SelectableTextView stvHueCirculate;
    @BindView(R.id.stvHueRandom)
    SelectableTextView stvHueRandom;

    /**
     * Saturation controls: stvSaturateSingle and stvSaturatePart swap seekBarSaturationSingle
     * against llSaturatePart, plus a four-way order group.
     */
    @BindView(R.id.tvSaturate)
    TextView tvSaturate;
    @BindView(R.id.stvSaturatePart)
    SelectableTextView stvSaturatePart;
    @BindView(R.id.stvSaturateSingle)
    SelectableTextView stvSaturateSingle;
    @BindView(R.id.llSaturatePart)
    LinearLayout llSaturatePart;
    @BindView(R.id.seekBarSaturationPart)
    SeekBar seekBarSaturationPart;
    @BindView(R.id.seekBarSaturationSingle)
    SeekBar seekBarSaturationSingle;
    @BindView(R.id.tvSaturateTips)
    TextView tvSaturateTips;
    @BindView(R.id.stvSaturateLeft)
    SelectableTextView stvSaturateLeft;
    @BindView(R.id.stvSaturateRight)
    SelectableTextView stvSaturateRight;
    @BindView(R.id.stvSaturateCirculate)
    SelectableTextView stvSaturateCirculate;
    @BindView(R.id.stvSaturateRandom)
    SelectableTextView stvSaturateRandom;

    /**
     * Order group for the HSI side, kept apart from the LD group above. It has its own tip text,
     * so the two choices do not affect each other.
     */
    @BindView(R.id.stvHSILDLeft)
    SelectableTextView stvHSILDLeft;
    @BindView(R.id.stvHSILDRight)
    SelectableTextView stvHSILDRight;
    @BindView(R.id.stvHSILDCirculate)
    SelectableTextView stvHSILDCirculate;
    @BindView(R.id.stvHSILDRandom)
    SelectableTextView stvHSILDRandom;
    @BindView(R.id.tvHSILDTips)
    TextView tvHSILDTips;

    /**
     * Colour-temperature single/part pair that swaps llColorTempSingle against llColorTempPart.
     */
    @BindView(R.id.stvColorTempPart)
    SelectableTextView stvColorTempPart;
    @BindView(R.id.stvColorTempSingle)
    SelectableTextView stvColorTempSingle;
    @BindView(R.id.llColorTempPart)
    LinearLayout llColorTempPart;
    @BindView(R.id.llColorTempSingle)
    LinearLayout llColorTempSingle;

    /**
     * llEffectLib opens LightEffectLibActivity and llCollection opens the favourite-name dialog.
     */
    @BindView(R.id.llEffectLib)
    LinearLayout llEffectLib;
    @BindView(R.id.llCollection)
    LinearLayout llCollection;
    @BindView(R.id.llGlitter)
    LinearLayout llGlitter;

    /**
     * Filled from MMKV in initData. device stays null when no "deviceMac" value is stored, because
     * the lookup is then skipped.
     */
    private boolean isGroup;
    private LightDevice device;
    private int channelNo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_professional_manual;
    }

    /**
     * Screen setup: restores device context from MMKV, builds the view lists, then attaches
     * listeners to the colour and LP bars. The bound views must already exist when it runs, since
     * listeners are attached to them directly.
     */
    @Override
    protected void initData() {
        // A missing key yields null, which skips the lookup below. The cast expects the object
        // BluetoothManager holds under that address to be a LightDevice.
        String deviceMac = App.application.mmkv.getString("deviceMac", null);
        if (deviceMac != null) {
            this.device = (LightDevice) BluetoothManager.getInstance().getDevice(deviceMac);
        }
        // Defaults apply when nothing has been stored: not a group, and channel 0.
        isGroup = App.application.mmkv.getBoolean("isGroup", false);
        channelNo = App.application.mmkv.getInt("channelNo", 0);
        // The lists are built before any listener is attached, so they are ready by the time the
        // user can tap a grouped button.
        initListData();
        // Single-thumb listener. It keeps colorTempLeft1 in step with the bar so that the
        // plus/minus 1 buttons step from the dragged value; dragging to 3200, for example, stores
        // 3200 and shows "3200K".
        colorSeekBar1.setValueListener(new ColorSeekBar.ValueListener() {
            @Override public void onValueChanged(int leftColor, int rightColor, int leftProgress, int rightProgress, boolean isLeftThumb, boolean isRightThumb) {

                colorTempLeft1 = leftProgress;
                tvColorTemp.setText(leftProgress + "K");
            }
        });
        // Range listener. It records which thumb moved and both ends, so a later plus or minus tap
        // knows which end to move.
        colorSeekBar.setValueListener(new ColorSeekBar.ValueListener() {
            @Override
            public void onValueChanged(int leftColor, int rightColor, int leftProgress, int rightProgress, boolean isLeftThumb, boolean isRightThumb) {
                isLeftTouch = isLeftThumb;
                isRightTouch = isRightThumb;
                colorTempLeft = leftProgress;
                colorTempRight = rightProgress;
                // Example: ends at 2700 and 6500 show "2700-6500K". This replaces any single value
                // colorSeekBar1 wrote earlier, because both bars share the label.
                tvColorTemp.setText(leftProgress + "-" + rightProgress + "K");
            }
        });
        // Shows the single LP value with one decimal place, after dividing by ten, with an
        // explicit sign.
        seekBarLP.setProgressListener(new SeekBar.ProgressListener() {
            @Override public void onProgressChanged(float leftProgress, float rightProgress, boolean fromUser) {
                // Only the left progress is used. Progress -25 gives -2.5 and the text "-2.5", 30
                // gives 3.0 and "+3.0", and 0 gives "0" with no sign.
                float lp = leftProgress / 10F;
                tvLP.setText(lp < 0 ? ("-" + Math.abs(lp)) : (lp == 0 ? "0" : ("+" + Math.abs(lp))));
            }
        });
        // LP range listener. The raw left and right progress values, not divided by ten, are
        // joined with "-" after each one gets a sign chosen by the branches below.
        seekBarLPPart.setProgressListener(new SeekBar.ProgressListener() {
            @Override public void onProgressChanged(float leftProgress, float rightProgress, boolean fromUser) {
                String value="";
                // With a negative left end, the right part depends on the right value's sign. It
                // is "- -" plus the magnitude when negative, "-0" when zero, or "-+" plus the
                // magnitude when positive. For example, -3 and 5 give "-3.0-+5.0", and -3 and -1
                // give "-3.0- -1.0".
                if (leftProgress<0){
                    if (rightProgress<0){
                        value="-"+Math.abs(leftProgress)+"- -"+Math.abs(rightProgress);
                    }else if (rightProgress==0){
                        value="-"+Math.abs(leftProgress)+"-0";
                    }else {
                        value="-"+Math.abs(leftProgress)+"-+"+Math.abs(rightProgress);
                    }
                }else if (leftProgress==0){
                    if (rightProgress==0){
                        value="0-0";
                    }else {
                        value="0-+"+Math.abs(rightProgress);
                    }
                }else {
                    value="+"+Math.abs(leftProgress)+"-+"+Math.abs(rightProgress);
                }
                // The text is set once, after every branch has assigned value, so value's initial
                // empty string never reaches the label.
                tvLP.setText(value);
            }
        });

    }



    /**
     * Groups bound views into lists for HideOrShowUtils. Each list is built once and reused on
     * every click, so a new button or row joins a group only if it is added to the matching call
     * here.
     */
    private void initListData() {
        linearLayoutList = HideOrShowUtils.addLinearLayout(llUnitTime, llEmptyUnitTime, llCycle, llCyclePeriod,
                llFadeIn, llFadeOut, llFlashFrequency,
               llFlickerFrequency,
                llCoincideMode, llCoincideProbability, llCoincideRatio);
        stvUnitTimeList = HideOrShowUtils.addSelectableTextView(stvUnitTimeRight, stvUnitTimeLeft, stvUnitTimeRepeat,
                stvUnitTimeRandom);
        stvEmptyUnitTimeList = HideOrShowUtils.addSelectableTextView(stvEmptyUnitTimeRight, stvEmptyUnitTimeLeft,
                stvEmptyUnitTimeRepeat, stvEmptyUnitTimeRandom);
        stvFadeInList = HideOrShowUtils.addSelectableTextView(stvFadeInRight, stvFadeInLeft, stvFadeInRepeat,
                stvFadeInRandom);
        stvFadeOutList = HideOrShowUtils.addSelectableTextView(stvFadeOutRight,stvFadeOutLeft, stvFadeOutRepeat,
                stvFadeOutRandom);
        stvCyclePeriodList = HideOrShowUtils.addSelectableTextView(stvCyclePeriodRight, stvCyclePeriodLeft,
                stvCyclePeriodRepeat, stvCyclePeriodRandom);
        stvFlashFrequencyList = HideOrShowUtils.addSelectableTextView(stvFlashFrequencyRight, stvFlashFrequencyLeft,
                stvFlashFrequencyRepeat, stvFlashFrequencyRandom);
        stvCoincideModeList = HideOrShowUtils.addSelectableTextView(stvCoincideModeRight, stvCoincideModeLeft,
                stvCoincideModeRepeat, stvCoincideModeRandom);
        stvCoincideProbabilityList = HideOrShowUtils.addSelectableTextView(stvCoincideProbabilityRight,
                stvCoincideProbabilityLeft, stvCoincideProbabilityRepeat, stvCoincideProbabilityRandom);
        stvCoincideRatioList = HideOrShowUtils.addSelectableTextView(stvCoincideRatioRight, stvCoincideRatioLeft,
                stvCoincideRatioRepeat, stvCoincideRatioRandom);
        // The two curve groups are separate lists, so choosing a fade-in curve leaves the fade-out
        // choice alone, and the reverse.
        stvFadeInLineList = HideOrShowUtils.addSelectableTextView(stvLinear, stvIndex, stvLogarithm, stvS);
        stvFadeOutLineList= HideOrShowUtils.addSelectableTextView(stvLinearOut, stvIndexOut, stvLogarithmOut, stvSOut);
        // Superset handed to the three preset cases. Besides the presets and the order groups, it
        // holds each single/part pair, including the cycle pair, and both curve groups.
        stvAllList = HideOrShowUtils.addSelectableTextView(stvGlitter, stvLast, stvSection, stvUnitTimeSingle,
                stvUnitTimePart, stvEmptyUnitTimeSingle, stvEmptyUnitTimePart, stvCyclePeriodSingle,
                stvCyclePeriodPart, stvFlashFrequencySingle, stvFlashFrequencyPart, stvCycleSingle, stvCyclePart,
                stvFadeInPart, stvFadeInSingle, stvFadeOutPart, stvFadeOutSingle, stvCoincideProbabilityPart,
                stvCoincideProbabilitySingle, stvCoincideRatioSingle, stvCoincideRatioPart, stvUnitTimeRight,
                stvUnitTimeLeft, stvUnitTimeRepeat, stvUnitTimeRandom, stvEmptyUnitTimeLeft, stvEmptyUnitTimeRight,
                stvEmptyUnitTimeRepeat, stvEmptyUnitTimeRandom, stvFadeInLeft, stvFadeInRandom, stvFadeInRepeat,
                stvFadeInRight, stvFadeOutLeft, stvFadeOutRight, stvFadeOutRepeat, stvFadeOutRandom, stvCyclePeriodLeft,
                stvCyclePeriodRight, stvCyclePeriodRepeat, stvCyclePeriodRandom, stvCoincideModeLeft,
                stvCoincideModeRight, stvCoincideModeRepeat, stvCoincideModeRandom, stvCoincideProbabilityLeft,
                stvCoincideProbabilityRight, stvCoincideProbabilityRepeat, stvCoincideProbabilityRandom,
                stvCoincideRatioLeft, stvCoincideRatioRight, stvCoincideRatioRepeat, stvCoincideRatioRandom,
                stvFlashFrequencyLeft, stvFlashFrequencyRight, stvFlashFrequencyRepeat, stvFlashFrequencyRandom,
                stvLinear, stvIndex, stvLogarithm, stvS,
                stvLinearOut, stvIndexOut, stvLogarithmOut, stvSOut);

    }

    /**
     * Nothing is fetched here; everything on this screen comes from MMKV in initData or from user
     * input.
     */
    @Override protected void requestData() {

    }

    /**
     * Empty immersion-bar hook, so the fragment applies no system-bar styling of its own.
     */
    @Override public void initImmersionBar() {

    }

    /**
     * Handler for every control listed in the annotation. ButterKnife routes each click here, and
     * the switch chooses the branch by view id.
     */
    @OnClick({R.id.stvSingle, R.id.stvRepeat, R.id.mImgPlay, R.id.mImgPause, R.id.llCollection, R.id.llEffectLib,
            R.id.stvBase, R.id.stvUnit, R.id.stvColorTemp, R.id.stvHSI, R.id.tvColorTemp, R.id.stvColorTempSingle,
            R.id.stvColorTempPart, R.id.ivSeekBarMinus1, R.id.ivSeekBarAdd1, R.id.ivSeekBarMinus, R.id.ivSeekBarAdd,
            R.id.stvRight, R.id.stvLeft, R.id.stvCirculate, R.id.stvRandom, R.id.stvLPSingle, R.id.stvLPPart,
            R.id.stvLPRight, R.id.stvLPLeft, R.id.stvLPCirculate, R.id.stvLPRandom, R.id.stvBrightnessSingle,
            R.id.stvBrightnessPart, R.id.stvLDRight, R.id.stvLDLeft, R.id.stvLDCirculate, R.id.stvLDRandom,
            R.id.stvHueSingle, R.id.stvHuePart, R.id.ivSeekBarMinusHSI, R.id.ivSeekBarAddHSI, R.id.ivSeekBarMinusHSI2,
            R.id.ivSeekBarAddHSI2, R.id.stvHueRight, R.id.stvHueLeft, R.id.stvHueCirculate, R.id.stvHueRandom,
            R.id.stvSaturateSingle, R.id.stvSaturatePart, R.id.stvSaturateRight, R.id.stvSaturateLeft,
            R.id.stvSaturateCirculate, R.id.stvSaturateRandom, 2131363506, R.id.stvBrightnessSingle2,
            R.id.stvBrightnessPart2, R.id.stvHSILDRight, R.id.stvHSILDLeft, R.id.stvHSILDCirculate, R.id.stvHSILDRandom,
            R.id.stvUnitTimeSingle, R.id.stvUnitTimePart, R.id.stvUnitTimeRight, R.id.stvUnitTimeLeft,
            R.id.stvUnitTimeRepeat, R.id.stvUnitTimeRandom, R.id.stvFadeInSingle, R.id.stvFadeInPart,
            R.id.stvFadeInRight, R.id.stvFadeInLeft, R.id.stvFadeInRepeat, R.id.stvFadeInRandom, R.id.stvLinear,
            R.id.stvIndex, R.id.stvLogarithm, R.id.stvS, R.id.stvFadeOutSingle, R.id.stvFadeOutPart,
            R.id.stvFadeOutRight, R.id.stvFadeOutLeft, R.id.stvFadeOutRepeat, R.id.stvFadeOutRandom, R.id.stvLinearOut,
            R.id.stvIndexOut, R.id.stvLogarithmOut, R.id.stvSOut, R.id.stvEmptyUnitTimeSingle,
            R.id.stvEmptyUnitTimePart, R.id.stvEmptyUnitTimeRight, R.id.stvEmptyUnitTimeLeft,
            R.id.stvEmptyUnitTimeRepeat, R.id.stvEmptyUnitTimeRandom, R.id.stvCyclePeriodSingle,
            R.id.stvCyclePeriodPart, R.id.stvCyclePeriodRight, R.id.stvCyclePeriodLeft, R.id.stvCyclePeriodRepeat,
            R.id.stvCyclePeriodRandom, R.id.stvFlashFrequencySingle, R.id.stvFlashFrequencyPart,
            R.id.stvFlashFrequencyRight, R.id.stvFlashFrequencyLeft, R.id.stvFlashFrequencyRepeat,
            R.id.stvFlashFrequencyRandom, R.id.stvCoincideModeRight, R.id.stvCoincideModeLeft,
            R.id.stvCoincideModeRepeat, R.id.stvCoincideModeRandom, R.id.stvCoincideProbabilitySingle,
            R.id.stvCoincideProbabilityPart, R.id.stvCoincideProbabilityRight, R.id.stvCoincideProbabilityLeft,
            R.id.stvCoincideProbabilityRepeat, R.id.stvCoincideProbabilityRandom, R.id.stvCoincideRatioSingle,
            R.id.stvCoincideRatioPart, R.id.stvCoincideRatioRight, R.id.stvCoincideRatioLeft,
            R.id.stvCoincideRatioRepeat, R.id.stvCoincideRatioRandom, R.id.stvCycleSingle, R.id.stvCyclePart,
            R.id.stvGlitter, R.id.stvLast, R.id.stvSection})
    public void onClick(View view) {
        // Most branches follow one of three patterns. Some select one of a pair and swap two views
        // between VISIBLE and GONE, some pick one of four order buttons and set the matching tip
        // text, and some hand a list to HideOrShowUtils. Using GONE rather than INVISIBLE lets the
        // visible view take the freed space.
        switch (view.getId()) {
            // Base tab: selects stvBase, shows llBase and hides llUnit. The stvUnit case below is
            // its mirror image.
            case R.id.stvBase:
                stvBase.select();
                stvUnit.unSelect();
                llBase.setVisibility(View.VISIBLE);
                llUnit.setVisibility(View.GONE);
                break;
            // Opens the effect library screen through the base class's goToActivity, passing no
            // extras.
            case R.id.llEffectLib:
                goToActivity(LightEffectLibActivity.class);
                break;
            // Unit tab: selects stvUnit, shows llUnit and hides llBase, so the preset and section
            // controls become reachable.
            case R.id.stvUnit:
                stvUnit.select();
                stvBase.unSelect();
                llBase.setVisibility(View.GONE);
                llUnit.setVisibility(View.VISIBLE);
                break;
            //闪光
            case R.id.stvGlitter:
                // Glitter preset. All three preset cases pass the same view arguments apart from
                // the preset button itself: the nine Single buttons, the nine Right order buttons
                // and the two linear curve buttons. Only the set of rows they name differs.
                HideOrShowUtils.hideOrShowSelectableTextView(stvAllList, stvGlitter, stvUnitTimeSingle,
                        stvEmptyUnitTimeSingle, stvCyclePeriodSingle, stvFlashFrequencySingle, stvCycleSingle,
                        stvFadeInSingle, stvFadeOutSingle, stvCoincideProbabilitySingle, stvCoincideRatioSingle,
                        stvUnitTimeRight, stvEmptyUnitTimeRight, stvCyclePeriodRight, stvFlashFrequencyRight,
                        stvFadeInRight, stvFadeOutRight, stvCoincideModeRight, stvCoincideProbabilityRight,
                        stvCoincideRatioRight, stvLinear,stvLinearOut);
                // Glitter names five rows: unit time, empty unit time, cycle period, flash
                // frequency and cycle. The fade, flicker and coincide rows are not in its argument
                // list.
                HideOrShowUtils.hideOrShowLinearLayout(linearLayoutList, llUnitTime, llEmptyUnitTime, llCyclePeriod,
                        llFlashFrequency, llCycle);
                break;
            //分段
            case R.id.stvSection:
                // Section preset, with the same view arguments as Glitter except for stvSection.
                HideOrShowUtils.hideOrShowSelectableTextView(stvAllList, stvSection, stvUnitTimeSingle,
                        stvEmptyUnitTimeSingle, stvCyclePeriodSingle, stvFlashFrequencySingle, stvCycleSingle,
                        stvFadeInSingle, stvFadeOutSingle, stvCoincideProbabilitySingle, stvCoincideRatioSingle,
                        stvUnitTimeRight, stvEmptyUnitTimeRight, stvCyclePeriodRight, stvFlashFrequencyRight,
                        stvFadeInRight, stvFadeOutRight, stvCoincideModeRight, stvCoincideProbabilityRight,
                        stvCoincideRatioRight, stvLinear,stvLinearOut);
                // Section names ten of the eleven rows in linearLayoutList; flash frequency is the
                // only row it leaves out.
                HideOrShowUtils.hideOrShowLinearLayout(linearLayoutList, llUnitTime, llFadeIn, llFadeOut,
                        llEmptyUnitTime, llCyclePeriod, llFlickerFrequency, llCoincideMode, llCoincideProbability,
                        llCoincideRatio, llCycle);
                break;
            //末尾
            case R.id.stvLast:
                // Last preset, with the same view arguments as the other two presets except for
                // stvLast.
                HideOrShowUtils.hideOrShowSelectableTextView(stvAllList, stvLast, stvUnitTimeSingle,
                        stvEmptyUnitTimeSingle, stvCyclePeriodSingle, stvFlashFrequencySingle, stvCycleSingle,
                        stvFadeInSingle, stvFadeOutSingle, stvCoincideProbabilitySingle, stvCoincideRatioSingle,
                        stvUnitTimeRight, stvEmptyUnitTimeRight, stvCyclePeriodRight, stvFlashFrequencyRight,
                        stvFadeInRight, stvFadeOutRight, stvCoincideModeRight, stvCoincideProbabilityRight,
                        stvCoincideRatioRight, stvLinear,stvLinearOut);
                // Last names five rows: fade in, fade out, cycle period, flicker frequency and
                // cycle. Unit time, empty unit time and every coincide row are left out.
                HideOrShowUtils.hideOrShowLinearLayout(linearLayoutList,  llFadeIn, llFadeOut,
                         llCyclePeriod, llFlickerFrequency, llCycle);
                break;
            //单一
            case R.id.stvUnitTimeSingle:
                // Single for unit time shows seekBarUnitTimeSingle and hides llUnitTimePart; Part
                // does the reverse. The same swap recurs below for empty unit time, cycle period,
                // fade in, fade out, flash frequency, coincide probability and coincide ratio.
                stvUnitTimeSingle.select();
                stvUnitTimePart.unSelect();
                llUnitTimePart.setVisibility(View.GONE);
                seekBarUnitTimeSingle.setVisibility(View.VISIBLE);
                break;
            //部分
            case R.id.stvUnitTimePart:
                stvUnitTimePart.select();
                stvUnitTimeSingle.unSelect();
                llUnitTimePart.setVisibility(View.VISIBLE);
                seekBarUnitTimeSingle.setVisibility(View.GONE);
                break;
            //正序
            case R.id.stvUnitTimeRight:
                // Order choice: the group list and the tapped button go to HideOrShowUtils, then
                // the tip names the order. In every group below, Right maps to the
                // positive-sequence string, Left to backward, Repeat to repeat and Random to
                // random.
                HideOrShowUtils.hideOrShowSelectableTextView(stvUnitTimeList, stvUnitTimeRight);
                tvUnitTimeTips.setText(R.string.light_control_positive_sequence);
                break;
            //逆序
            case R.id.stvUnitTimeLeft:
                HideOrShowUtils.hideOrShowSelectableTextView(stvUnitTimeList, stvUnitTimeLeft);
                tvUnitTimeTips.setText(R.string.light_control_backward_sequence);
                break;
            //重复
            case R.id.stvUnitTimeRepeat:
                HideOrShowUtils.hideOrShowSelectableTextView(stvUnitTimeList, stvUnitTimeRepeat);
                tvUnitTimeTips.setText(R.string.light_control_repeat);
                break;
            //随机
            case R.id.stvUnitTimeRandom:
                HideOrShowUtils.hideOrShowSelectableTextView(stvUnitTimeList, stvUnitTimeRandom);
                tvUnitTimeTips.setText(R.string.light_control_random);
                break;
            //单一
            case R.id.stvEmptyUnitTimeSingle:
                stvEmptyUnitTimeSingle.select();
                stvEmptyUnitTimePart.unSelect();
                seekBarEmptyUnitTimeSingle.setVisibility(View.VISIBLE);
                llEmptyUnitTimePart.setVisibility(View.GONE);
                break;
            //部分
            case R.id.stvEmptyUnitTimePart:
                stvEmptyUnitTimeSingle.unSelect();
                stvEmptyUnitTimePart.select();
                seekBarEmptyUnitTimeSingle.setVisibility(View.GONE);
                llEmptyUnitTimePart.setVisibility(View.VISIBLE);
                break;
            //正序
            case R.id.stvEmptyUnitTimeRight:
                HideOrShowUtils.hideOrShowSelectableTextView(stvEmptyUnitTimeList, stvEmptyUnitTimeRight);
                tvEmptyUnitTimeTips.setText(R.string.light_control_positive_sequence);
                break;
            //逆序
            case R.id.stvEmptyUnitTimeLeft:
                HideOrShowUtils.hideOrShowSelectableTextView(stvEmptyUnitTimeList, stvEmptyUnitTimeLeft);
                tvEmptyUnitTimeTips.setText(R.string.light_control_backward_sequence);
                break;
            //重复
            case R.id.stvEmptyUnitTimeRepeat:
                HideOrShowUtils.hideOrShowSelectableTextView(stvEmptyUnitTimeList, stvEmptyUnitTimeRepeat);
                tvEmptyUnitTimeTips.setText(R.string.light_control_repeat);
                break;
            //随机
            case R.id.stvEmptyUnitTimeRandom:
                HideOrShowUtils.hideOrShowSelectableTextView(stvEmptyUnitTimeList, stvEmptyUnitTimeRandom);
                tvEmptyUnitTimeTips.setText(R.string.light_control_random);
                break;
            //单一
            case R.id.stvCycleSingle:
                stvCycleSingle.select();
                stvCyclePart.unSelect();
                break;
            //部分
            case R.id.stvCyclePart:
                stvCyclePart.select();
                stvCycleSingle.unSelect();
                break;
            //单一
            case R.id.stvCyclePeriodSingle:
                stvCyclePeriodSingle.select();
                stvCyclePeriodPart.unSelect();
                seekBarCyclePeriodSingle.setVisibility(View.VISIBLE);
                llCyclePeriodPart.setVisibility(View.GONE);
                break;
            //部分
            case R.id.stvCyclePeriodPart:
                stvCyclePeriodSingle.unSelect();
                stvCyclePeriodPart.select();
                seekBarCyclePeriodSingle.setVisibility(View.GONE);
                llCyclePeriodPart.setVisibility(View.VISIBLE);
                break;
            //正序
            case R.id.stvCyclePeriodRight:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCyclePeriodList, stvCyclePeriodRight);
                tvCyclePeriodTips.setText(R.string.light_control_positive_sequence);
                break;
            //逆序
            case R.id.stvCyclePeriodLeft:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCyclePeriodList, stvCyclePeriodLeft);
                 tvCyclePeriodTips.setText(R.string.light_control_backward_sequence);
                break;
            //重复
            case R.id.stvCyclePeriodRepeat:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCyclePeriodList, stvCyclePeriodRepeat);
                tvCyclePeriodTips.setText(R.string.light_control_repeat);
                break;
            //随机
            case R.id.stvCyclePeriodRandom:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCyclePeriodList, stvCyclePeriodRandom);
                tvCyclePeriodTips.setText(R.string.light_control_random);
                break;
            //单一
            case R.id.stvFadeInSingle:
                stvFadeInSingle.select();
                stvFadeInPart.unSelect();
                seekBarFadeInSingle.setVisibility(View.VISIBLE);
                llFadeInPart.setVisibility(View.GONE);
                break;
            //部分
            case R.id.stvFadeInPart:
                stvFadeInPart.select();
                stvFadeInSingle.unSelect();
                llFadeInPart.setVisibility(View.VISIBLE);
                seekBarFadeInSingle.setVisibility(View.GONE);
                break;
            //正序
            case R.id.stvFadeInRight:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeInList, stvFadeInRight);
                tvFadeInTips.setText(R.string.light_control_positive_sequence);
                break;
            //逆序
            case R.id.stvFadeInLeft:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeInList, stvFadeInLeft);
                tvFadeInTips.setText(R.string.light_control_backward_sequence);
                break;
            //重复
            case R.id.stvFadeInRepeat:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeInList, stvFadeInRepeat);
                tvFadeInTips.setText(R.string.light_control_repeat);
                break;
            //随机
            case R.id.stvFadeInRandom:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeInList, stvFadeInRandom);
                tvFadeInTips.setText(R.string.light_control_random);
                break;
            //单一
            case R.id.stvFadeOutSingle:
                stvFadeOutSingle.select();
                stvFadeOutPart.unSelect();
                seekBarFadeOutSingle.setVisibility(View.VISIBLE);
                llFadeOutPart.setVisibility(View.GONE);
                break;
            //部分
            case R.id.stvFadeOutPart:
                stvFadeOutSingle.unSelect();
                stvFadeOutPart.select();
                seekBarFadeOutSingle.setVisibility(View.GONE);
                llFadeOutPart.setVisibility(View.VISIBLE);
                break;
            //正序
            case R.id.stvFadeOutRight:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeOutList, stvFadeOutRight);
                tvFadeOutTips.setText(R.string.light_control_positive_sequence);
                break;
            //逆序
            case R.id.stvFadeOutLeft:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeOutList, stvFadeOutLeft);
                tvFadeOutTips.setText(R.string.light_control_backward_sequence);
                break;
            //重复
            case R.id.stvFadeOutRepeat:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeOutList, stvFadeOutRepeat);
                tvFadeOutTips.setText(R.string.light_control_repeat);
                break;
            //随机
            case R.id.stvFadeOutRandom:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeOutList, stvFadeOutRandom);
                tvFadeOutTips.setText(R.string.light_control_random);
                break;
            //单一
            case R.id.stvFlashFrequencySingle:
                stvFlashFrequencySingle.select();
                stvFlashFrequencyPart.unSelect();
                seekBarFlashFrequencySingle.setVisibility(View.VISIBLE);
                llFlashFrequencyPart.setVisibility(View.GONE);
                break;
            //部分
            case R.id.stvFlashFrequencyPart:
                stvFlashFrequencySingle.unSelect();
                stvFlashFrequencyPart.select();
                seekBarFlashFrequencySingle.setVisibility(View.GONE);
                llFlashFrequencyPart.setVisibility(View.VISIBLE);
                break;
            //正序
            case R.id.stvFlashFrequencyRight:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFlashFrequencyList, stvFlashFrequencyRight);
                tvFlashFrequencyTips.setText(R.string.light_control_positive_sequence);
                break;
            //逆序
            case R.id.stvFlashFrequencyLeft:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFlashFrequencyList, stvFlashFrequencyLeft);
                tvFlashFrequencyTips.setText(R.string.light_control_backward_sequence);
                break;
            //重复
            case R.id.stvFlashFrequencyRepeat:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFlashFrequencyList, stvFlashFrequencyRepeat);
                tvFlashFrequencyTips.setText(R.string.light_control_repeat);
                break;
            //随机
            case R.id.stvFlashFrequencyRandom:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFlashFrequencyList, stvFlashFrequencyRandom);
                tvFlashFrequencyTips.setText(R.string.light_control_random);
                break;
            //单一
            case R.id.stvCoincideProbabilitySingle:
                stvCoincideProbabilityPart.unSelect();
                stvCoincideProbabilitySingle.select();
                seekBarCoincideProbabilitySingle.setVisibility(View.VISIBLE);
                llCoincideProbabilityPart.setVisibility(View.GONE);
                break;
            //部分
            case R.id.stvCoincideProbabilityPart:
                stvCoincideProbabilityPart.select();
                stvCoincideProbabilitySingle.unSelect();
                seekBarCoincideProbabilitySingle.setVisibility(View.GONE);
                llCoincideProbabilityPart.setVisibility(View.VISIBLE);
                break;
            //正序
            case R.id.stvCoincideProbabilityRight:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCoincideProbabilityList, stvCoincideProbabilityRight);
                tvCoincideProbabilityTips.setText(R.string.light_control_positive_sequence);
                break;
            //逆序
            case R.id.stvCoincideProbabilityLeft:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCoincideProbabilityList, stvCoincideProbabilityLeft);
                tvCoincideProbabilityTips.setText(R.string.light_control_backward_sequence);
                break;
            //重复
            case R.id.stvCoincideProbabilityRepeat:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCoincideProbabilityList, stvCoincideProbabilityRepeat);
                tvCoincideProbabilityTips.setText(R.string.light_control_repeat);
                break;
            //随机
            case R.id.stvCoincideProbabilityRandom:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCoincideProbabilityList, stvCoincideProbabilityRandom);
                tvCoincideProbabilityTips.setText(R.string.light_control_random);
                break;
            //单一
            case R.id.stvCoincideRatioSingle:
                stvCoincideRatioSingle.select();
                stvCoincideRatioPart.unSelect();
                seekBarCoincideRatioSingle.setVisibility(View.VISIBLE);
                llCoincideRatioPart.setVisibility(View.GONE);
                break;
            //部分
            case R.id.stvCoincideRatioPart:
                stvCoincideRatioPart.select();
                stvCoincideRatioSingle.unSelect();
                llCoincideRatioPart.setVisibility(View.VISIBLE);
                seekBarCoincideRatioSingle.setVisibility(View.GONE);
                break;
            //正序
            case R.id.stvCoincideRatioRight:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCoincideRatioList, stvCoincideRatioRight);
                tvCoincideRatioTips.setText(R.string.light_control_positive_sequence);
                break;
            //逆序
            case R.id.stvCoincideRatioLeft:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCoincideRatioList, stvCoincideRatioLeft);
                tvCoincideRatioTips.setText(R.string.light_control_backward_sequence);
                break;
            //重复
            case R.id.stvCoincideRatioRepeat:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCoincideRatioList, stvCoincideRatioRepeat);
                tvCoincideRatioTips.setText(R.string.light_control_repeat);
                break;
            //随机
            case R.id.stvCoincideRatioRandom:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCoincideRatioList, stvCoincideRatioRandom);
                tvCoincideRatioTips.setText(R.string.light_control_random);
                break;
            //重合模式
            //正序
            case R.id.stvCoincideModeRight:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCoincideModeList, stvCoincideModeRight);
                tvCoincideModeTips.setText(R.string.light_control_positive_sequence);
                break;
            //逆序
            case R.id.stvCoincideModeLeft:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCoincideModeList, stvCoincideModeLeft);
                tvCoincideModeTips.setText(R.string.light_control_backward_sequence);
                break;
            //重复
            case R.id.stvCoincideModeRepeat:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCoincideModeList, stvCoincideModeRepeat);
                tvCoincideModeTips.setText(R.string.light_control_repeat);
                break;
            //随机
            case R.id.stvCoincideModeRandom:
                HideOrShowUtils.hideOrShowSelectableTextView(stvCoincideModeList, stvCoincideModeRandom);
                tvCoincideModeTips.setText(R.string.light_control_random);
                break;
            //直线
            case R.id.stvLinear:
                // Fade-in curve: the tapped button and its list go to HideOrShowUtils, and
                // tvCurveTips gets the curve's string. The fade-out cases from stvLinearOut onward
                // do the same with stvFadeOutLineList and tvCurveTipsOut.
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeInLineList, stvLinear);
                tvCurveTips.setText(R.string.light_control_linear);
                break;
            //指数
            case R.id.stvIndex:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeInLineList, stvIndex);
                tvCurveTips.setText(R.string.light_control_index);
                break;
            //对数
            case R.id.stvLogarithm:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeInLineList, stvLogarithm);
                tvCurveTips.setText(R.string.light_control_logarithm);
                break;
            //S曲线
            case R.id.stvS:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeInLineList, stvS);
                tvCurveTips.setText(R.string.light_control_s);
                break;
            //渐灭直线
            case R.id.stvLinearOut:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeOutLineList, stvLinearOut);
                tvCurveTipsOut.setText(R.string.light_control_linear);
                break;
            //渐灭指数
            case R.id.stvIndexOut:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeOutLineList, stvIndexOut);
                tvCurveTipsOut.setText(R.string.light_control_index);
                break;
            //渐灭对数
            case R.id.stvLogarithmOut:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeOutLineList, stvLogarithmOut);
                tvCurveTipsOut.setText(R.string.light_control_logarithm);
                break;
            //渐灭S曲线
            case R.id.stvSOut:
                HideOrShowUtils.hideOrShowSelectableTextView(stvFadeOutLineList, stvSOut);
                tvCurveTipsOut.setText(R.string.light_control_s);
                break;
            // Steps the range up by 100 K on the end last touched. That is the right end when the
            // last colorSeekBar change reported the right thumb, otherwise the left end. Example:
            // with ends 1800 and 10000 and the left thumb last touched, the result is
            // setProgress(1900, 10000). This case applies no bound of its own.
            case R.id.ivSeekBarAdd:  //色温  +-
                if (isRightTouch){
                    colorTempRight+=100;
                }else {
                    colorTempLeft+=100;
                }
                // Both ends are pushed back together so the bar matches the stored pair.
                // tvColorTemp changes only if setProgress fires the value listener.
                colorSeekBar.setProgress(colorTempLeft,colorTempRight);
                break;
            // Mirror of the plus case, taking 100 K off the touched end; for example, the right
            // end 10000 becomes 9900 when isRightTouch is true.
            case R.id.ivSeekBarMinus:
                if (isRightTouch){
                    colorTempRight-=100;
                }else {
                    colorTempLeft-=100;
                }
                colorSeekBar.setProgress(colorTempLeft,colorTempRight);
                break;
            // Single-bar step: colorTempLeft1 at 1800 becomes 1900 and is pushed to colorSeekBar1.
            // The minus case below subtracts the same 100, and neither case applies a bound of its
            // own.
            case R.id.ivSeekBarAdd1:
                colorTempLeft1+=100;
                colorSeekBar1.setProgress(colorTempLeft1);
                break;
            case R.id.ivSeekBarMinus1:
                colorTempLeft1-=100;
                colorSeekBar1.setProgress(colorTempLeft1);
                break;
            // Colour-temperature tab. After either tab case, exactly one of llColorTemp and llHSI
            // is VISIBLE.
            case R.id.stvColorTemp:
                stvColorTemp.select();
                stvHSI.unSelect();
                llColorTemp.setVisibility(View.VISIBLE);
                llHSI.setVisibility(View.GONE);
                break;
            case R.id.stvHSI:
                stvColorTemp.unSelect();
                stvHSI.select();
                llHSI.setVisibility(View.VISIBLE);
                llColorTemp.setVisibility(View.GONE);
                break;
            // Brightness single/part swaps seekBarBrightness against llBrightnessPart. The "2"
            // pair below does the same for the HSI brightness bar and llHSILightPart.
            case R.id.stvBrightnessSingle:
                stvBrightnessSingle.select();
                stvBrightnessPart.unSelect();
                seekBarBrightness.setVisibility(View.VISIBLE);
                llBrightnessPart.setVisibility(View.GONE);
                break;
            case R.id.stvBrightnessPart:
                stvBrightnessPart.select();
                stvBrightnessSingle.unSelect();
                seekBarBrightness.setVisibility(View.GONE);
                llBrightnessPart.setVisibility(View.VISIBLE);
                break;
            case R.id.stvBrightnessSingle2:
                stvBrightnessSingle2.select();
                stvBrightnessPart2.unSelect();
                seekBarBrightnessSingleHSI.setVisibility(View.VISIBLE);
                llHSILightPart.setVisibility(View.GONE);
                break;
            case R.id.stvBrightnessPart2:
                stvBrightnessPart2.select();
                stvBrightnessSingle2.unSelect();
                seekBarBrightnessSingleHSI.setVisibility(View.GONE);
                llHSILightPart.setVisibility(View.VISIBLE);
                break;
            // Pause always returns the play control to its idle state: start label, play icon,
            // stopped status and tag "play". The next tap on mImgPlay therefore takes the running
            // branch.
            case R.id.mImgPause:
                //暂停
                mImgPlay.setImageResource(R.mipmap.gx_zysd_icon_play_button);
                tvPlay.setText(R.string.light_control_start);
                mImgPlay.setTag("play");
                tvStatus.setText(R.string.light_control_stop);
                break;
            // Toggle keyed on the tag. "play" switches to running, with the pause label, underway
            // status, pause icon and tag "pause". Any other tag, null included, switches back to
            // the play icon with the paused status.
            case R.id.mImgPlay:
                //播放，，，暂停
                if ("play".equals(mImgPlay.getTag())) {
                    tvPlay.setText(R.string.light_control_pause);
                    mImgPlay.setTag("pause");
                    tvStatus.setText(R.string.light_control_underway);
                    mImgPlay.setImageResource(R.mipmap.gx_zysd_icon_zantinga_button);
                } else {
                    mImgPlay.setImageResource(R.mipmap.gx_zysd_icon_play_button);
                    tvPlay.setText(R.string.light_control_start);
                    mImgPlay.setTag("play");
                    tvStatus.setText(R.string.light_control_pause);
                }
                break;
            // Opens the favourite-name input dialog.
            case R.id.llCollection:
                showDialog();
                break;
            // Top-level order group handled by hand: each case selects one of the four and
            // unselects the other three, so exactly one stays selected. Circulate sets the repeat
            // string. The HSI LD, hue, saturation, LD and LP groups below use the same layout.
            case R.id.stvCirculate:
                stvRight.unSelect();
                stvLeft.unSelect();
                stvCirculate.select();
                stvRandom.unSelect();
                tvTips.setText(R.string.light_control_repeat);
                break;
            case R.id.stvLeft:
                stvRight.unSelect();
                stvLeft.select();
                stvCirculate.unSelect();
                stvRandom.unSelect();
                tvTips.setText(R.string.light_control_backward_sequence);
                break;
            case R.id.stvRight:
                stvRight.select();
                stvLeft.unSelect();
                stvCirculate.unSelect();
                stvRandom.unSelect();
                tvTips.setText(R.string.light_control_positive_sequence);
                break;
            case R.id.stvRandom:
                stvRight.unSelect();
                stvLeft.unSelect();
                stvCirculate.unSelect();
                stvRandom.select();
                tvTips.setText(R.string.light_control_random);
                break;
            // Repeat/single pair; no visibility or tip text changes.
            case R.id.stvRepeat:
                stvRepeat.select();
                stvSingle.unSelect();
                break;
            case R.id.stvSingle:
                stvSingle.select();
                stvRepeat.unSelect();
                break;

            // HSI LD order group, with its tip in tvHSILDTips and Circulate again mapped to the
            // repeat string.
            case R.id.stvHSILDCirculate:
                stvHSILDRight.unSelect();
                stvHSILDLeft.unSelect();
                stvHSILDCirculate.select();
                stvHSILDRandom.unSelect();
                tvHSILDTips.setText(R.string.light_control_repeat);
                break;
            case R.id.stvHSILDLeft:
                stvHSILDRight.unSelect();
                stvHSILDLeft.select();
                stvHSILDCirculate.unSelect();
                stvHSILDRandom.unSelect();
                tvHSILDTips.setText(R.string.light_control_backward_sequence);
                break;
            case R.id.stvHSILDRight:
                stvHSILDRight.select();
                stvHSILDLeft.unSelect();
                stvHSILDCirculate.unSelect();
                stvHSILDRandom.unSelect();
                tvHSILDTips.setText(R.string.light_control_positive_sequence);
                break;
            case R.id.stvHSILDRandom:
                stvHSILDRight.unSelect();
                stvHSILDLeft.unSelect();
                stvHSILDCirculate.unSelect();
                stvHSILDRandom.select();
                tvHSILDTips.setText(R.string.light_control_random);
                break;
            // Hue order group, with its tip in tvHueTips.
            case R.id.stvHueLeft:
                 stvHueRight.unSelect();
                stvHueLeft.select();
                stvHueCirculate.unSelect();
                 stvHueRandom.unSelect();
                tvHueTips.setText(R.string.light_control_backward_sequence);
                break;
            case R.id.stvHueRight:
                 stvHueRight.select();
                stvHueLeft.unSelect();
                stvHueCirculate.unSelect();
                 stvHueRandom.unSelect();
                tvHueTips.setText(R.string.light_control_positive_sequence);
                break;
            case R.id.stvHueCirculate:
                 stvHueRight.unSelect();
                stvHueLeft.unSelect();
                stvHueCirculate.select();
                 stvHueRandom.unSelect();
                tvHueTips.setText(R.string.light_control_repeat);
                break;
            case R.id.stvHueRandom:
                 stvHueRight.unSelect();
                stvHueLeft.unSelect();
                stvHueCirculate.unSelect();
                 stvHueRandom.select();
                tvHueTips.setText(R.string.light_control_random);
                break;
            // Saturation order group, with its tip in tvSaturateTips.
            case R.id.stvSaturateLeft:
                stvSaturateRight.unSelect();
                stvSaturateLeft.select();
                 stvSaturateCirculate.unSelect();
                stvSaturateRandom.unSelect();
                tvSaturateTips.setText(R.string.light_control_backward_sequence);
                break;
            case R.id.stvSaturateRight:
                stvSaturateRight.select();
                stvSaturateLeft.unSelect();
                 stvSaturateCirculate.unSelect();
                stvSaturateRandom.unSelect();
                tvSaturateTips.setText(R.string.light_control_positive_sequence);
                break;
            case R.id.stvSaturateCirculate:
                stvSaturateRight.unSelect();
                stvSaturateLeft.unSelect();
                 stvSaturateCirculate.select();
                stvSaturateRandom.unSelect();
                tvSaturateTips.setText(R.string.light_control_repeat);
                break;
            case R.id.stvSaturateRandom:
                stvSaturateRight.unSelect();
                stvSaturateLeft.unSelect();
                 stvSaturateCirculate.unSelect();
                stvSaturateRandom.select();
                tvSaturateTips.setText(R.string.light_control_random);
                break;
            // Saturation single/part swaps llSaturatePart against seekBarSaturationSingle.
            case R.id.stvSaturatePart://部分
                stvSaturatePart.select();
                stvSaturateSingle.unSelect();
                llSaturatePart.setVisibility(View.VISIBLE);
                seekBarSaturationSingle.setVisibility(View.GONE);

                break;
            case R.id.stvSaturateSingle://单一
                stvSaturateSingle.select();
                stvSaturatePart.unSelect();
                seekBarSaturationSingle.setVisibility(View.VISIBLE);
                llSaturatePart.setVisibility(View.GONE);
                break;
            // Colour-temperature single/part swaps llColorTempPart against llColorTempSingle.
            // Which colour bar each of these layouts contains is set by the layout file.
            case R.id.stvColorTempPart://部分
                stvColorTempPart.select();
                stvColorTempSingle.unSelect();
                llColorTempPart.setVisibility(View.VISIBLE);
                llColorTempSingle.setVisibility(View.GONE);
                break;
            case R.id.stvColorTempSingle://单一
                stvColorTempSingle.select();
                stvColorTempPart.unSelect();
                llColorTempPart.setVisibility(View.GONE);
                llColorTempSingle.setVisibility(View.VISIBLE);
                break;
            // LD order group, with its tip in tvLDTips.
            case R.id.stvLDLeft://逆序
                stvLDRight.unSelect();
                stvLDLeft.select();
                stvLDCirculate.unSelect();
                stvLDRandom.unSelect();
                tvLDTips.setText(R.string.light_control_backward_sequence);
                break;
            case R.id.stvLDRight://正序
                stvLDRight.select();
                stvLDLeft.unSelect();
                stvLDCirculate.unSelect();
                stvLDRandom.unSelect();
                tvLDTips.setText(R.string.light_control_positive_sequence);
                break;
            case R.id.stvLDCirculate://重复
                stvLDRight.unSelect();
                stvLDLeft.unSelect();
                stvLDCirculate.select();
                stvLDRandom.unSelect();
                tvLDTips.setText(R.string.light_control_repeat);
                break;
            case R.id.stvLDRandom://随机
                stvLDRight.unSelect();
                stvLDLeft.unSelect();
                stvLDCirculate.unSelect();
                stvLDRandom.select();
                tvLDTips.setText(R.string.light_control_random);
                break;
            // LP order group, with its tip in tvLPTips.
            case R.id.stvLPLeft://逆序
                stvLPRight.unSelect();
                stvLPLeft.select();
                stvLPCirculate.unSelect();
                stvLPRandom.unSelect();
                tvLPTips.setText(R.string.light_control_backward_sequence);
                break;
            case R.id.stvLPRight://正序
                stvLPRight.select();
                stvLPLeft.unSelect();
                stvLPCirculate.unSelect();
                stvLPRandom.unSelect();
                tvLPTips.setText(R.string.light_control_positive_sequence);
                break;
            case R.id.stvLPCirculate://重复
                stvLPRight.unSelect();
                stvLPLeft.unSelect();
                stvLPCirculate.select();
                stvLPRandom.unSelect();
                tvLPTips.setText(R.string.light_control_repeat);
                break;
            case R.id.stvLPRandom://随机
                stvLPRight.unSelect();
                stvLPLeft.unSelect();
                stvLPCirculate.unSelect();
                stvLPRandom.select();
                tvLPTips.setText(R.string.light_control_random);
                break;
            // LP Single shows seekBarLP, whose label is scaled by ten, and hides llLPPart; LP Part
            // does the reverse.
            case R.id.stvLPSingle://单一
                stvLPSingle.select();
                stvLPPart.unSelect();
                seekBarLP.setVisibility(View.VISIBLE);
                llLPPart.setVisibility(View.GONE);
                break;
            case R.id.stvLPPart://部分
                stvLPPart.select();
                stvLPSingle.unSelect();
                seekBarLP.setVisibility(View.GONE);
                llLPPart.setVisibility(View.VISIBLE);
                break;
            // Hue single/part swaps llHueSingle against llHuePart.
            case R.id.stvHueSingle://色相,,单一
                stvHueSingle.select();
                stvHuePart.unSelect();
                llHueSingle.setVisibility(View.VISIBLE);
                llHuePart.setVisibility(View.GONE);
                break;
            case R.id.stvHuePart://色相,,部分
                stvHuePart.select();
                stvHueSingle.unSelect();
                llHuePart.setVisibility(View.VISIBLE);
                llHueSingle.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Builds a single-input dialog titled with the favourite-name string and shows it through
     * XPopup. The dialog is created anew on each tap, so no entered text carries over between
     * openings.
     */
    private void showDialog() {
        CommonSingleInputDialog inputDialog = new CommonSingleInputDialog(getContext());
        inputDialog.setTitle(getString(R.string.light_control_favourite_set_name));
        // Both callbacks have empty bodies, so cancelling or confirming closes the dialog without
        // changing anything on this screen.
        inputDialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override public void onCancel() {

            }
            @Override
            public void onConfirm(String content) {

            }
        });
        // autoOpenSoftInput raises the keyboard as the custom dialog opens, so the user can type
        // the name at once.
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .asCustom(inputDialog)
                .show();
    }

    /**
     * Only logs the visibility flag at error level under the fragment's tag; no views or fields
     * change.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(getTag(), "isVisibleToUser--------isVisibleToUser------->" + isVisibleToUser);
    }

    /**
     * No work when the fragment is hidden, so every selection stays as the user left it.
     */
    @Override
    public void onHide() {

    }

    /**
     * No work when the fragment is shown again; views keep the state from the last interaction.
     */
    @Override
    public void onShow() {

    }
}
