/*
 * Shows a centred popup where the user picks a key or auxiliary light and a light ratio, then
 * hands both to OnClickListener on confirm. Setup runs in initPopupContent: views are looked up,
 * listeners attached, then the three ratio buttons are gathered into lightRatioList. The ratio
 * buttons and the seek bar both write the ratio field, which with isKeyLight holds the choice
 * until confirm or cancel.
 */
package com.veldavio.newwer.module.menu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.widget.SeekBar;
import com.veldavio.newwer.widget.SelectableTextView;

import java.util.ArrayList;
import java.util.List;

public class NumColorTempCalculatorDialog extends CenterPopupView implements View.OnClickListener  {
    private SelectableTextView stvHotLight;
    private SelectableTextView stvAuxiliaryLight;
    private SelectableTextView stvLightRatio2;
    private SelectableTextView stvLightRatio4;
    private SelectableTextView stvLightRatio8;
    private TextView tvLightRatio;
    private List<SelectableTextView> lightRatioList;
    private TextView tvCancel;
    private TextView tvConfirm;
    private SeekBar seekBarLightRatio;
    /**
     * Starts at 8, with isKeyLight true, so confirming without touching any control reports ratio
     * 8 and a key light.
     */
    private int ratio=8;
    private boolean isKeyLight=true;
    public NumColorTempCalculatorDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The order matters: initListener and addDate both read the fields this call fills, so
        // running them first would hit null views.
        findViewById();
        initListener();
        addDate();
    }

    private void addDate() {
        lightRatioList = new ArrayList<>();
        lightRatioList.add(stvLightRatio2);
        lightRatioList.add(stvLightRatio4);
        lightRatioList.add(stvLightRatio8);
    }

    private void findViewById() {
        stvHotLight = findViewById(R.id.stvHotLight);
        stvAuxiliaryLight = findViewById(R.id.stvAuxiliaryLight);
        stvLightRatio2 = findViewById(R.id.stvLightRatio2);
        stvLightRatio4 = findViewById(R.id.stvLightRatio4);
        stvLightRatio8 = findViewById(R.id.stvLightRatio8);
        tvLightRatio = findViewById(R.id.tvLightRatio);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        seekBarLightRatio = findViewById(R.id.seekBarLightRatio);
    }
    private void initListener() {
        stvHotLight.setOnClickListener(this);
        stvAuxiliaryLight.setOnClickListener(this);
        stvLightRatio2.setOnClickListener(this);
        stvLightRatio4.setOnClickListener(this);
        stvLightRatio8.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Each change truncates the progress to an int, stores it as the ratio and shows it, so
        // progress 4.7 gives ratio 4 and the label 1:4.
        seekBarLightRatio.setProgressListener((progress, maxProgress, fromUser) -> {
            ratio=(int) progress;
            tvLightRatio.setText("1:"+ratio);
        });
    }

    @Override
    public void onClick(View view) {
        // A click for which StringUtils.isFastClick reports true changes no state.
        if (StringUtils.isFastClick()){
            return;
        }
        switch (view.getId()){
            // Each light button selects itself and clears the other, so only one is ever shown as
            // selected and isKeyLight matches it.
            case R.id.stvHotLight:
                isKeyLight=true;
                stvHotLight.select();
                stvAuxiliaryLight.unSelect();
                break;
            case R.id.stvAuxiliaryLight:
                stvAuxiliaryLight.select();
                stvHotLight.unSelect();
                isKeyLight=false;
                break;
            case R.id.stvLightRatio2:
            case R.id.stvLightRatio4:
            case R.id.stvLightRatio8:
                // The ratio views need a non-null String tag, since setStvSelect calls equals on
                // it.
                setStvSelect((String) view.getTag(),lightRatioList);
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // setOnClickListener must have been called by now; the chosen ratio and light are
                // passed on before the popup closes.
                onClickListener.clickConfirm(ratio,isKeyLight);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Selects the view whose trimmed text equals the tag and clears the others, then moves the
     * seek bar to the number after the text's first two characters; for text 1:4, substring(2)
     * gives 4. Text in any other shape makes parseInt throw.
     */
    private void setStvSelect(String tag, List<SelectableTextView> textViewList) {
        for (int i=0;i<textViewList.size();i++){
            if (tag.equals(textViewList.get(i).getText().toString().trim())){
                textViewList.get(i).select();
                String progress=textViewList.get(i).getText().toString().trim().substring(2);
                seekBarLightRatio.setProgress(Integer.parseInt(progress));
            }else textViewList.get(i).unSelect();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_num_color_temp_calculator;
    }

    OnClickListener onClickListener;
    public NumColorTempCalculatorDialog setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
        return this;
    }
    public interface OnClickListener{
        void clickConfirm(int ratio,boolean isKeyLight);
    }
}
