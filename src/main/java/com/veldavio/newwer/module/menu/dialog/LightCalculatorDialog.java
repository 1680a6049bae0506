/*
 * Builds a centred popup where the user picks ISO plus either a shutter speed or a frame rate with
 * a shutter angle, and reports the exposure time in seconds. Callers can preset values through
 * setISOAndShutter or setISOAndFrameRateAngle before or after the layout exists. The String fields
 * hold those values until initPopupContent copies them onto the views. After that, seek bars and
 * preset chips keep the value TextViews, the fields and the chip highlight in step. On confirm,
 * onClick reads the shown text, converts it, passes it to the OnClickListener and dismisses the
 * popup.
 */
package com.veldavio.newwer.module.menu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.widget.SeekBar;
import com.veldavio.newwer.widget.SelectableTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Each preset chip list pairs with one seek bar and one value TextView. Picking a chip moves the
 * bar and sets the text. Dragging a bar clears all chip highlights in that group.
 */
public class LightCalculatorDialog extends CenterPopupView implements View.OnClickListener {
    private SelectableTextView tvSpeed;
    private SelectableTextView tvAngel;
    private TextView tvConfirm;
    private TextView tvCancel;
    private LinearLayout llAngel;
    private LinearLayout llSpeed;
    private TextView tvLightSensitivity;
    private TextView tvSpeedValue;
    private TextView tvRateValue;
    private TextView tvAngelValue;
    private com.veldavio.newwer.widget.SeekBar seekBarLightSensitivity;
    private com.veldavio.newwer.widget.SeekBar seekBarFrameRate;
    private com.veldavio.newwer.widget.SeekBar seekBarSpeed;
    private com.veldavio.newwer.widget.SeekBar seekBarAngel;

    private SelectableTextView stv100;
    private SelectableTextView stv200;
    private SelectableTextView stv400;
    private SelectableTextView stv640;
    private SelectableTextView stv800;
    private SelectableTextView stv1600;
    private SelectableTextView stv3200;
    private SelectableTextView stv6400;

    private SelectableTextView stvSpeed25;
    private SelectableTextView stvSpeed30;
    private SelectableTextView stvSpeed50;
    private SelectableTextView stvSpeed60;
    private SelectableTextView stvSpeed100;
    private SelectableTextView stvSpeed125;
    private SelectableTextView stvSpeed180;
    private SelectableTextView stvSpeed250;

    private SelectableTextView stvRate24;
    private SelectableTextView stvRate25;
    private SelectableTextView stvRate30;
    private SelectableTextView stvRate60;
    private SelectableTextView stvRate120;

    private SelectableTextView stvAngel270;
    private SelectableTextView stvAngel180;
    private SelectableTextView stvAngel172;
    private SelectableTextView stvAngel144;
    private SelectableTextView stvAngel90;
    private SelectableTextView stvAngel72;
    private SelectableTextView stvAngel45;
    private SelectableTextView stvAngel22;
    private SelectableTextView stvAngel12;
    private SelectableTextView stvAngel8;
    private LinearLayout llTop;
    private LinearLayout llBottom;

    /**
     * These lists are filled in addData in on-screen order. setTvSelected walks them to find the
     * chip whose text matches a clicked tag.
     */
    private List<SelectableTextView> lightStvList;
    private List<SelectableTextView> speedStvList;
    private List<SelectableTextView> rateStvList;
    private List<SelectableTextView> angelStvList;

    /**
     * isClickLightSensitivity is set when an ISO chip is clicked and cleared by the ISO bar
     * listener. isSpeedShow chooses between the shutter-speed panel (true) and the
     * frame-rate/angle panel (false), and it decides how confirm computes seconds.
     */
    boolean isClickLightSensitivity, isSpeedShow = true;
    private boolean isShowTop = true, isShowBottom = true;
    /**
     * These defaults are applied by initPopupContent unless a setter replaces them first. angle is
     * stored without the degree sign, because it is parsed with Float.parseFloat. The four *Text
     * fields are written only by setTvSelected.
     */
    private String iso = "800", shutter = "1/60", frameRate = "24", angle = "180", isoText, shutterText, frameRateText, angleText;

    public LightCalculatorDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        // The XPopup base class inflates getImplLayoutId first, so the view lookups below can
        // succeed only after this super call.
        super.initPopupContent();
        // This lookup must run before any view is touched. Until it runs, tvLightSensitivity is
        // null, and the public setters use that null to tell that only the fields should be
        // updated.
        findViewById();
        tvLightSensitivity.setText(seekBarLightSensitivity.getValue());
        tvLightSensitivity.setText(iso);
        seekBarLightSensitivity.setValue(iso);
        tvSpeedValue.setText(shutter);
        seekBarSpeed.setValue(shutter);
        tvRateValue.setText(frameRate);
        seekBarFrameRate.setValue(frameRate);
        tvAngelValue.setText(angle + "°");
        // The angle bar works in tenths of a degree: an angle of "180" becomes progress 1800. This
        // lets the bar express one-decimal angles such as 172.5.
        seekBarAngel.setProgress(Float.parseFloat(angle) * 10);
        llTop.setVisibility(isShowTop ? View.VISIBLE : View.GONE);
        llBottom.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        if (isSpeedShow) {
            llAngel.setVisibility(View.GONE);
            llSpeed.setVisibility(View.VISIBLE);
            tvSpeed.select();
            tvAngel.unSelect();
        } else {
            llSpeed.setVisibility(View.GONE);
            llAngel.setVisibility(View.VISIBLE);
            tvSpeed.unSelect();
            tvAngel.select();
        }
        // The chip lists must exist before initListener attaches click handlers, because every
        // chip click indexes into them.
        addData();
        initListener();
    }

    private void addData() {
        lightStvList = new ArrayList<>();
        speedStvList = new ArrayList<>();
        rateStvList = new ArrayList<>();
        angelStvList = new ArrayList<>();
        lightStvList.add(stv100);
        lightStvList.add(stv200);
        lightStvList.add(stv400);
        lightStvList.add(stv640);
        lightStvList.add(stv800);
        lightStvList.add(stv1600);
        lightStvList.add(stv3200);
        lightStvList.add(stv6400);
        speedStvList.add(stvSpeed25);
        speedStvList.add(stvSpeed30);
        speedStvList.add(stvSpeed50);
        speedStvList.add(stvSpeed60);
        speedStvList.add(stvSpeed100);
        speedStvList.add(stvSpeed125);
        speedStvList.add(stvSpeed180);
        speedStvList.add(stvSpeed250);
        rateStvList.add(stvRate24);
        rateStvList.add(stvRate25);
        rateStvList.add(stvRate30);
        rateStvList.add(stvRate60);
        rateStvList.add(stvRate120);
        angelStvList.add(stvAngel270);
        angelStvList.add(stvAngel180);
        angelStvList.add(stvAngel172);
        angelStvList.add(stvAngel144);
        angelStvList.add(stvAngel90);
        angelStvList.add(stvAngel72);
        angelStvList.add(stvAngel45);
        angelStvList.add(stvAngel22);
        angelStvList.add(stvAngel12);
        angelStvList.add(stvAngel8);
    }

    private void findViewById() {
        tvSpeed = findViewById(R.id.tvSpeed);
        tvAngel = findViewById(R.id.tvAngel);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvCancel = findViewById(R.id.tvCancel);
        llAngel = findViewById(R.id.llAngel);
        llSpeed = findViewById(R.id.llSpeed);
        tvLightSensitivity = findViewById(R.id.tvLightSensitivity);
        tvSpeedValue = findViewById(R.id.tvSpeedValue);
        tvRateValue = findViewById(R.id.tvRateValue);
        tvAngelValue = findViewById(R.id.tvAngelValue);
        seekBarLightSensitivity = findViewById(R.id.seekBarLightSensitivity);
        seekBarFrameRate = findViewById(R.id.seekBarFrameRate);
        seekBarSpeed = findViewById(R.id.seekBarSpeed);
        seekBarAngel = findViewById(R.id.seekBarAngel);
        stv100 = findViewById(R.id.stv100);
        stv200 = findViewById(R.id.stv200);
        stv400 = findViewById(R.id.stv400);
        stv640 = findViewById(R.id.stv640);
        stv800 = findViewById(R.id.stv800);
        stv1600 = findViewById(R.id.stv1600);
        stv3200 = findViewById(R.id.stv3200);
        stv6400 = findViewById(R.id.stv6400);
        stvSpeed25 = findViewById(R.id.stvSpeed25);
        stvSpeed30 = findViewById(R.id.stvSpeed30);
        stvSpeed50 = findViewById(R.id.stvSpeed50);
        stvSpeed60 = findViewById(R.id.stvSpeed60);
        stvSpeed100 = findViewById(R.id.stvSpeed100);
        stvSpeed125 = findViewById(R.id.stvSpeed125);
        stvSpeed180 = findViewById(R.id.stvSpeed180);
        stvSpeed250 = findViewById(R.id.stvSpeed250);
        stvRate24 = findViewById(R.id.stvRate24);
        stvRate25 = findViewById(R.id.stvRate25);
        stvRate30 = findViewById(R.id.stvRate30);
        stvRate60 = findViewById(R.id.stvRate60);
        stvRate120 = findViewById(R.id.stvRate120);
        stvAngel270 = findViewById(R.id.stvAngel270);
        stvAngel180 = findViewById(R.id.stvAngel180);
        stvAngel172 = findViewById(R.id.stvAngel172);
        stvAngel144 = findViewById(R.id.stvAngel144);
        stvAngel90 = findViewById(R.id.stvAngel90);
        stvAngel72 = findViewById(R.id.stvAngel72);
        stvAngel45 = findViewById(R.id.stvAngel45);
        stvAngel22 = findViewById(R.id.stvAngel22);
        stvAngel12 = findViewById(R.id.stvAngel12);
        stvAngel8 = findViewById(R.id.stvAngel8);
        llTop = findViewById(R.id.llTop);
        llBottom = findViewById(R.id.llBottom);
    }

    private void initListener() {
        tvSpeed.setOnClickListener(this);
        tvAngel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        stv100.setOnClickListener(this);
        stv200.setOnClickListener(this);
        stv400.setOnClickListener(this);
        stvAngel8.setOnClickListener(this);
        stvAngel12.setOnClickListener(this);
        stvAngel22.setOnClickListener(this);
        stvAngel45.setOnClickListener(this);
        stvAngel72.setOnClickListener(this);
        stvAngel90.setOnClickListener(this);
        stvAngel144.setOnClickListener(this);
        stvAngel172.setOnClickListener(this);
        stvAngel180.setOnClickListener(this);
        stvAngel270.setOnClickListener(this);
        stvRate120.setOnClickListener(this);
        stvRate60.setOnClickListener(this);
        stvRate30.setOnClickListener(this);
        stvRate25.setOnClickListener(this);
        stvRate24.setOnClickListener(this);
        stvSpeed250.setOnClickListener(this);
        stvSpeed180.setOnClickListener(this);
        stvSpeed125.setOnClickListener(this);
        stvSpeed100.setOnClickListener(this);
        stvSpeed60.setOnClickListener(this);
        stvSpeed50.setOnClickListener(this);
        stvSpeed30.setOnClickListener(this);
        stvSpeed25.setOnClickListener(this);
        stv6400.setOnClickListener(this);
        stv3200.setOnClickListener(this);
        stv1600.setOnClickListener(this);
        stv800.setOnClickListener(this);
        stv640.setOnClickListener(this);
        tvLightSensitivity.setOnClickListener(this);
        tvSpeedValue.setOnClickListener(this);
        tvRateValue.setOnClickListener(this);
        tvAngelValue.setOnClickListener(this);
        // The four bar listeners return early when the change is not from the user. Only drags and
        // taps by the user update the fields, the text and the chip highlight.
        seekBarLightSensitivity.setValueListener(new com.veldavio.newwer.widget.SeekBar.ValueListener() {
            @Override
            public void onValueChanged(String value, int index, boolean isFromUser) {
                if (!isFromUser) {
                    return;
                }
                tvLightSensitivity.setText(value);
                iso = value;
                // Whether or not a chip click set the flag, every ISO chip ends up unselected
                // after this listener runs. The flag is reset so the next drag starts clear.
                if (!isClickLightSensitivity) {
                    for (int i = 0; i < lightStvList.size(); i++) {
                        lightStvList.get(i).unSelect();
                    }
                }
                isClickLightSensitivity = false;
                setTvUnSelected(lightStvList);
            }
        });
        seekBarSpeed.setValueListener(new com.veldavio.newwer.widget.SeekBar.ValueListener() {
            @Override
            public void onValueChanged(String value, int index, boolean isFromUser) {
                if (!isFromUser) {
                    return;
                }
                // The dragged value is stored as text, for example "1/60". It is parsed into
                // seconds only when confirm is pressed.
                shutter = value;
                tvSpeedValue.setText(value);
                setTvUnSelected(speedStvList);
            }
        });
        seekBarFrameRate.setValueListener(new com.veldavio.newwer.widget.SeekBar.ValueListener() {
            @Override
            public void onValueChanged(String value, int index, boolean isFromUser) {
                if (!isFromUser) {
                    return;
                }
                frameRate = value;
                tvRateValue.setText(value);
                setTvUnSelected(rateStvList);
            }
        });
        seekBarAngel.setProgressListener(new com.veldavio.newwer.widget.SeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(float leftProgress, float rightProgress, boolean isFromUser) {
                if (!isFromUser) {
                    return;
                }
                // The progress is divided by 10 to get degrees and rounded half-up to one decimal.
                // For example, progress 1725 shows "172.5°", and angle then stores "172.5" with
                // the sign stripped.
                BigDecimal bigDecimal = new BigDecimal(leftProgress / 10);
                tvAngelValue.setText(bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP) + "°");
                angle = tvAngelValue.getText().toString().replace("°", "");
                setTvUnSelected(angelStvList);
            }
        });
    }

    @Override
    protected void onShow() {
        // This runs on every display, so visibility changed through isShowTop or isShowBottom
        // after the first layout is still applied. The null check covers the case where the views
        // were never looked up.
        super.onShow();
        if (llTop != null && llBottom != null) {
            llTop.setVisibility(isShowTop ? View.VISIBLE : View.GONE);
            llBottom.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores the values and switches to shutter-speed mode. If the views are not inflated yet,
     * only iso and shutter are kept; initPopupContent shows them later, and the current
     * isSpeedShow decides which panel opens.
     */
    public void setISOAndShutter(String iso, String shutterValue) {
        this.iso = iso;
        this.shutter = shutterValue;
        if (tvLightSensitivity == null) {
            return;
        }
        tvLightSensitivity.setText(iso);
        seekBarLightSensitivity.setValue(iso);
        tvSpeedValue.setText(shutterValue);
        seekBarSpeed.setValue(shutterValue);
        isSpeedShow = true;
        llAngel.setVisibility(View.GONE);
        llSpeed.setVisibility(View.VISIBLE);
        tvSpeed.select();
        tvAngel.unSelect();
    }

    /**
     * isSpeedShow is cleared before the null check. This way, calling the method before the popup
     * is laid out still makes initPopupContent open the angle panel with these values.
     */
    public void setISOAndFrameRateAngle(String iso, String frameRate, String angle) {
        this.iso = iso;
        this.frameRate = frameRate;
        this.angle = angle;
        isSpeedShow = false;
        if (tvLightSensitivity == null) {
            return;
        }
        tvLightSensitivity.setText(iso);
        seekBarLightSensitivity.setValue(iso);
        tvRateValue.setText(frameRate);
        seekBarFrameRate.setValue(frameRate);
        tvAngelValue.setText(angle + "°");
        // The angle text must parse as a float. "180" becomes progress 1800, matching the
        // tenths-of-a-degree scale.
        seekBarAngel.setProgress(Float.parseFloat(angle) * 10);
        isSpeedShow = false;
        llSpeed.setVisibility(View.GONE);
        llAngel.setVisibility(View.VISIBLE);
        tvSpeed.unSelect();
        tvAngel.select();
    }

    @Override
    public void onClick(View v) {
        // Clicks for which StringUtils.isFastClick returns true are ignored. This includes chip
        // taps, panel switches, confirm and cancel.
        if (StringUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvCancel:
                onClickListener.clickCancel();
                dismiss();
                break;
            case R.id.tvConfirm:
                // Confirm reads the displayed text rather than the iso, shutter, frameRate and
                // angle fields. The value a chip click writes only to the TextView is therefore
                // the one reported.
                float isoValue = Float.parseFloat(tvLightSensitivity.getText().toString().trim());
                float shutterValue = 0;
                if (isSpeedShow) {
                    String shutterStr = tvSpeedValue.getText().toString().trim();
                    // A shutter text ending in "min" is minutes: "2min" gives 120 seconds. A text
                    // with "s" is plain seconds, and "a/b" is a fraction: "1/60" gives about
                    // 0.0167 seconds. A text matching none of these leaves shutterValue at 0.
                    if (shutterStr.contains("min")) {
                        float a = Float.parseFloat(shutterStr.replace("min", ""));
                        shutterValue = a * 60;
                    } else if (shutterStr.contains("s")) {
                        shutterValue = Float.parseFloat(shutterStr.replace("s", ""));
                    } else if (shutterStr.contains("/")) {
                        String[] arr = shutterStr.split("/");
                        shutterValue = Float.parseFloat(arr[0]) / Float.parseFloat(arr[1]);
                    }
                } else {
                    float frameRate = Float.parseFloat(tvRateValue.getText().toString());
                    // In angle mode, exposure time is angle / (360 × frameRate). For example, 180°
                    // at 24 fps gives 180 / 8640 ≈ 0.0208 seconds.
                    shutterValue = Float.parseFloat(tvAngelValue.getText().toString().replace("°","").trim()) / (360 * frameRate);
                }
                // The raw shutter text, frame rate and angle are always passed, whichever mode is
                // active. The rate and angle TextViews must therefore hold parseable numbers even
                // in speed mode.
                onClickListener.clickConfirm(isoValue, shutterValue, isSpeedShow, tvSpeedValue.getText().toString().trim(), Float.parseFloat(tvRateValue.getText().toString()), Float.parseFloat(tvAngelValue.getText().toString().replace("°","").trim()));
                dismiss();
                break;
            case R.id.tvSpeed:
                // Switching tabs changes only the visible panel and the mode flag. Values in the
                // hidden panel are kept and reported by the next confirm.
                isSpeedShow = true;
                llAngel.setVisibility(View.GONE);
                llSpeed.setVisibility(View.VISIBLE);
                tvSpeed.select();
                tvAngel.unSelect();
                break;
            case R.id.tvAngel:
                isSpeedShow = false;
                llSpeed.setVisibility(View.GONE);
                llAngel.setVisibility(View.VISIBLE);
                tvSpeed.unSelect();
                tvAngel.select();
                break;
            case R.id.stv100:
            case R.id.stv200:
            case R.id.stv400:
            case R.id.stv640:
            case R.id.stv800:
            case R.id.stv1600:
            case R.id.stv3200:
            case R.id.stv6400:
                // Marks this ISO change as coming from a chip. The ISO bar listener reads this
                // flag and then clears it.
                isClickLightSensitivity = true;
                setTvSelected((String) v.getTag(), lightStvList, 1);
                break;
            case R.id.stvSpeed25:
            case R.id.stvSpeed30:
            case R.id.stvSpeed50:
            case R.id.stvSpeed60:
            case R.id.stvSpeed100:
            case R.id.stvSpeed125:
            case R.id.stvSpeed180:
            case R.id.stvSpeed250:
                setTvSelected((String) v.getTag(), speedStvList, 2);
                break;
            case R.id.stvRate24:
            case R.id.stvRate25:
            case R.id.stvRate30:
            case R.id.stvRate60:
            case R.id.stvRate120:
                setTvSelected((String) v.getTag(), rateStvList, 3);
                break;
            case R.id.stvAngel270:
            case R.id.stvAngel180:
            case R.id.stvAngel172:
            case R.id.stvAngel144:
            case R.id.stvAngel90:
            case R.id.stvAngel72:
            case R.id.stvAngel45:
            case R.id.stvAngel22:
            case R.id.stvAngel12:
            case R.id.stvAngel8:
                String choiceAngel = (String) v.getTag();
                // The chip's tag is converted to tenths of a degree, with any degree sign removed.
                // For example, a tag of "22.5°" becomes progress 225.
                float angel = Float.parseFloat(choiceAngel.replace("°", "")) * 10;
                seekBarAngel.setProgress(angel);
                setTvSelected(choiceAngel, angelStvList, 4);
                break;
        }
    }

    // 1灵敏度 2快门速度 3帧率 4角度
    private void setTvSelected(String tag, List<SelectableTextView> list, int select) {
        for (int i = 0; i < list.size(); i++) {
            if (tag.equals(list.get(i).getText().toString().trim())) {
                list.get(i).select();
                switch (select) {
                    case 1:
                        isoText = list.get(i).getText().toString().trim();
                        // These calls pass false as a second argument, unlike the one-argument
                        // calls in initPopupContent and the setters.
                        seekBarLightSensitivity.setValue(isoText, false);
                        tvLightSensitivity.setText(isoText);
                        break;
                    case 2:
                        shutterText = list.get(i).getText().toString().trim();
                        seekBarSpeed.setValue(shutterText, false);
                        tvSpeedValue.setText(shutterText);
                        break;
                    case 3:
                        frameRateText = list.get(i).getText().toString().trim();
                        seekBarFrameRate.setValue(frameRateText, false);
                        tvRateValue.setText(frameRateText);
                        break;
                    case 4:
                        angleText = list.get(i).getText().toString().trim();
                        // Same tenths scale as the angle bar. The text is then rebuilt from
                        // progress / 10 with one decimal, so a chip reading "90°" shows as
                        // "90.0°".
                        float progress = Float.parseFloat(angleText.replace("°","")) * 10;
                        seekBarAngel.setProgress(progress, false);
                        BigDecimal bigDecimal = new BigDecimal(progress / 10);
                        tvAngelValue.setText(bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP) + "°");
                        break;
                }
            } else {
                list.get(i).unSelect();
            }
        }
    }

    /**
     * Clears the highlight on every chip in the group. It runs after a user drag, because the bar
     * value may no longer match any preset.
     */
    private void setTvUnSelected(List<SelectableTextView> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).unSelect();
        }
    }

    /**
     * Implemented by the caller, which receives the confirmed settings. Both callbacks are invoked
     * right before the popup dismisses itself.
     */
    public interface OnClickListener {
        /**
         * @param isoValue       感光度
         * @param s              秒
         * @param isSpeedShow    true:快门速度 false:快门角度
         * @param shutterSpeed   快门速度值
         * @param frameRateValue 帧率
         * @param shutterAngle   快门角度
         */
        void clickConfirm(float isoValue, float s, boolean isSpeedShow, String shutterSpeed, float frameRateValue, float shutterAngle);

        void clickCancel();
    }

    /**
     * Must be set through setOnClickListener before the user presses confirm or cancel, because
     * onClick calls it without a check.
     */
    OnClickListener onClickListener;

    /**
     * Returns this, so the listener can be chained with isShowTop and isShowBottom while building
     * the popup.
     */
    public LightCalculatorDialog setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // The XPopup center container inflates this layout. Every R.id looked up in findViewById
        // must exist in it.
        return R.layout.dialog_light_calculator;
    }

    /**
     * Chainable. The flag is applied at once if the views exist; otherwise initPopupContent or
     * onShow applies it later.
     */
    public LightCalculatorDialog isShowTop(boolean isShow) {
        isShowTop = isShow;
        if (llTop != null) {
            llTop.setVisibility(isShowTop ? VISIBLE : GONE);
        }
        return this;
    }

    /**
     * Same pattern as isShowTop, but for the bottom block: the flag is kept and applied now or
     * when the popup lays out or shows.
     */
    public LightCalculatorDialog isShowBottom(boolean isShow) {
        isShowBottom = isShow;
        if (llBottom != null) {
            llBottom.setVisibility(isShowBottom ? VISIBLE : GONE);
        }
        return this;
    }
}
