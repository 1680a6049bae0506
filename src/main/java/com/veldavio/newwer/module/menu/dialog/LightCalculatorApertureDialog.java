/*
 * Centered popup that lets the user choose an aperture from two rows of options and a remainder
 * value from a third row. Each option view stores its value as a tag string. initView collects the
 * option views and applies the current values. onClick parses a tapped tag and passes it to the
 * matching select method. That method highlights the view whose tag matches the value, stores the
 * value and copies the view's text into the summary label. Confirm hands both stored floats to the
 * listener.
 */
package com.veldavio.newwer.module.menu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.widget.SelectableTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LightCalculatorApertureDialog extends CenterPopupView implements View.OnClickListener {

    /**
     * Every child of these three layouts is cast to SelectableTextView, so any other child type
     * throws ClassCastException in initView.
     */
    private LinearLayout llApertureLayout;
    private LinearLayout llApertureLayout1;
    private LinearLayout llApertureRemainLayout;

    private TextView tvAperture;
    private TextView tvApertureRemain;

    /**
     * apertureViewList joins the options of the first two layouts; apertureRemainViewList holds
     * the third layout's options.
     */
    private List<SelectableTextView> apertureViewList = new ArrayList<>();
    private List<SelectableTextView> apertureRemainViewList = new ArrayList<>();

    /**
     * Initial selection; it is highlighted only if some option's tag reads "1.0" or, for the
     * remainder, "0.0".
     */
    private float aperture = 1.0f;
    private float apertureRemain = 0f;

    private LightCalculatorApertureDialog.OnClickListener onClickListener;

    public LightCalculatorApertureDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initView();
    }

    private void initView() {
        llApertureLayout = findViewById(R.id.llApertureLayout);
        llApertureLayout1 = findViewById(R.id.llApertureLayout1);
        llApertureRemainLayout = findViewById(R.id.llApertureRemainLayout);

        tvAperture = findViewById(R.id.tvAperture);
        tvApertureRemain = findViewById(R.id.tvApertureRemain);

        for (int i = 0; i < llApertureLayout.getChildCount(); i++) {
            SelectableTextView stv = (SelectableTextView) llApertureLayout.getChildAt(i);
            stv.setOnClickListener(this);
            apertureViewList.add(stv);
        }

        for (int i = 0; i < llApertureLayout1.getChildCount(); i++) {
            SelectableTextView stv = (SelectableTextView) llApertureLayout1.getChildAt(i);
            stv.setOnClickListener(this);
            apertureViewList.add(stv);
        }

        for (int i = 0; i < llApertureRemainLayout.getChildCount(); i++) {
            SelectableTextView stv = (SelectableTextView) llApertureRemainLayout.getChildAt(i);
            stv.setOnClickListener(this);
            apertureRemainViewList.add(stv);
        }

        // Runs after both lists are filled so the initial values can be matched against the tags.
        setSelectApertureView(aperture);
        setSelectApertureRemainView(apertureRemain);

        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvConfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isFastClick())
            return;

        // Each option view carries its value as a tag
        switch (v.getId()){
            case R.id.stv1:
            case R.id.stv10:
            case R.id.stv11:
            case R.id.stv12:
            case R.id.stv13:
            case R.id.stv14:
            case R.id.stv15:
            case R.id.stv2:
            case R.id.stv3:
            case R.id.stv4:
            case R.id.stv5:
            case R.id.stv6:
            case R.id.stv7:
            case R.id.stv8:
            case R.id.stv9:
                // The tag is parsed to a float and later formatted back to one decimal for
                // matching: tag "2.8" gives 2.8f, then "2.8", which matches. A tag written as
                // "2.80" or "1" would format to "2.8" or "1.0" and never be selected.
                setSelectApertureView(Float.parseFloat(v.getTag().toString()));
                break;
            case R.id.stv16:
            case R.id.stv17:
            case R.id.stv18:
            case R.id.stv19:
            case R.id.stv20:
            case R.id.stv21:
            case R.id.stv22:
            case R.id.stv23:
            case R.id.stv24:
            case R.id.stv25:
                setSelectApertureRemainView(Float.parseFloat(v.getTag().toString()));
                break;
            case R.id.tvCancel:
                // The listener is optional; the dialog still dismisses without one.
                if(onClickListener != null){
                    onClickListener.clickCancel();
                }
                dismiss();
                break;
            case R.id.tvConfirm:
                if(onClickListener != null){
                    // Reports the last values that matched an option, which may differ from what
                    // was passed in if a value had no matching tag.
                    onClickListener.clickConfirm(aperture, apertureRemain);
                }
                dismiss();
                break;
            default:break;
        }
    }

    private void setSelectApertureRemainView(float value) {
        for (SelectableTextView view : apertureRemainViewList) {
            // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale, so the
            // formatted value can equal the tag. If no tag matches, every view is unselected and
            // the stored value and label stay unchanged.
            if(view.getTag().toString().equalsIgnoreCase(String.format(Locale.ENGLISH,"%.1f", value))){
                view.select();
                apertureRemain = value;
                tvApertureRemain.setText(view.getText().toString());
            } else {
                view.unSelect();
            }
        }
    }

    private void setSelectApertureView(float value) {
        for (SelectableTextView view : apertureViewList) {
            // Values are compared as one-decimal strings, which avoids exact float equality
            // between the tag and the value.
            if (view.getTag().toString().equalsIgnoreCase(String.format(Locale.ENGLISH,"%.1f", value))) {
                view.select();
                aperture = value;
                tvAperture.setText(view.getText().toString());
            } else {
                view.unSelect();
            }
        }
    }

    /**
     * Both calls are skipped while apertureViewList is empty, which holds before initView runs, so
     * values passed at that point are dropped and the fields keep their previous values.
     */
    public void setAperture(float aperture, float apertureRemain){
        if(!apertureViewList.isEmpty()){
            setSelectApertureView(aperture);
        }
        if(!apertureViewList.isEmpty()){
            setSelectApertureRemainView(apertureRemain);
        }
    }

    @Override
    protected void onShow() {
        // Re-applies the stored values on every show. Taps change the fields at once and cancel
        // does not restore them, so a reopened dialog shows the last tapped choice.
        super.onShow();
        if(!apertureViewList.isEmpty()){
            setSelectApertureView(aperture);
        }
        if(!apertureViewList.isEmpty()){
            setSelectApertureRemainView(apertureRemain);
        }
    }

    public LightCalculatorApertureDialog setOnClickListener(LightCalculatorApertureDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_light_calculator_aperture;
    }

    /**
     * clickConfirm receives the aperture and the remainder as separate floats, and the dialog then
     * dismisses itself.
     */
    public interface OnClickListener {
        void clickCancel();

        void clickConfirm(float aperture, float apertureRemain);
    }
}
