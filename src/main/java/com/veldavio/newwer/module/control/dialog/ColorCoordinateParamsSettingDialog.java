/*
 * Edits the X and Y values of a ColorCoordinateView in a centred popup and reports them to a
 * listener on confirm. The constructor copies the view's current pair into x and y. Two text
 * watchers send every edit through processValue. That method keeps a "0." prefix and updates one
 * coordinate while the entry is partial. Once a value reaches six characters, it asks the
 * coordinate view for a corrected pair and rewrites both fields. setText detaches a field's
 * watcher while writing, so programmatic writes never re-enter processValue. onShow rewrites both
 * fields from x and y and focuses the field chosen by inputIndex.
 */
package com.veldavio.newwer.module.control.dialog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.ColorCoordinateView;

import java.util.Locale;

public class ColorCoordinateParamsSettingDialog extends CenterPopupView {
    private float x, y;

    private ColorCoordinateView colorCoordinateView;

    public ColorCoordinateParamsSettingDialog(ColorCoordinateView colorCoordinateView) {
        super(colorCoordinateView.getContext());
        this.colorCoordinateView = colorCoordinateView;
        // Index 0 is taken as X and index 1 as Y, the same order checkAndReturnFixedColorXY
        // returns below.
        float[] colorXY = colorCoordinateView.getColorXY();
        x = colorXY[0];
        y = colorXY[1];
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        ((TextView) contentView.findViewById(R.id.tvTitle1)).setText("X");
        ((TextView) contentView.findViewById(R.id.tvTitle2)).setText("Y");

        etValue1 = contentView.findViewById(R.id.etValue1);
        etValue2 = contentView.findViewById(R.id.etValue2);

        // Locale.ENGLISH forces a dot separator, so Float.parseFloat can read the text back. A
        // value such as 0.3127 formats to the six characters "0.3127", which fills the length
        // limit set below.
        etValue1.setText(String.format(Locale.ENGLISH,NUM_FORMAT, x));
        etValue2.setText(String.format(Locale.ENGLISH,NUM_FORMAT, y));

        etValue1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etValue2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // TYPE_CLASS_NUMBER alone gives a digits-only keyboard, so the decimal point comes from
        // the "0." prefix that processValue restores.
        etValue1.setInputType(InputType.TYPE_CLASS_NUMBER);
        etValue2.setInputType(InputType.TYPE_CLASS_NUMBER);

        etValue1.addTextChangedListener(value1TextWatcher);
        etValue2.addTextChangedListener(value2TextWatcher);

        contentView.findViewById(R.id.tvCancel).setOnClickListener(view -> {
            dismiss();
        });
        contentView.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
            if (valueListener != null) {
                // The last stored pair is sent. A value typed with fewer than six characters was
                // parsed but never passed through the coordinate check.
                valueListener.onValueChanged(x, y);
            }
            dismiss();
        });
    }

    private static final String NUM_FORMAT = "%.4f";

    /**
     * 1 focuses the X field and 2 the Y field on show; any other value, including the default 0,
     * focuses neither.
     */
    private int inputIndex = 0;

    private TextWatcher value1TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            processValue(etValue1, s, this, true);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private TextWatcher value2TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            processValue(etValue2, s, this, false);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void processValue(EditText editText, CharSequence s, TextWatcher textWatcher, boolean isX) {
        // Trace for the X field holding "0.3127": deleting down to "0" (one character) rewrites it
        // to "0.". Typing "0.31" (four characters) sets x to 0.31 unchecked. Reaching "0.3127"
        // again runs the check branch.
        if (s.length() < 2) {
            setText(editText, textWatcher, "0.");
            return;
        }
        if (s.length() >= 6) {
            float[] colorXY;
            if (isX) {
                float coordinateX = Float.parseFloat(s.toString());
                // The other coordinate comes from the stored field, so the corrected pair depends
                // on both values together.
                colorXY = colorCoordinateView.checkAndReturnFixedColorXY(coordinateX, y);
            } else {
                float coordinateY = Float.parseFloat(s.toString());
                colorXY = colorCoordinateView.checkAndReturnFixedColorXY(x, coordinateY);
            }
            x = colorXY[0];
            y = colorXY[1];
            // Both fields are rewritten because the check may adjust either coordinate, not only
            // the one being edited.
            setText(etValue1, value1TextWatcher, String.format(Locale.ENGLISH,NUM_FORMAT, x));
            setText(etValue2, value2TextWatcher, String.format(Locale.ENGLISH,NUM_FORMAT, y));
        } else {
            if (isX) {
                x = Float.parseFloat(s.toString());
            } else {
                y = Float.parseFloat(s.toString());
            }
        }
    }

    private void setText(EditText editText, TextWatcher textWatcher, String value) {
        // Without detaching, setText would fire onTextChanged and call processValue again from
        // inside itself. The cursor is moved to the end so typing continues after the rewritten
        // text.
        editText.removeTextChangedListener(textWatcher);
        editText.setText(value);
        editText.setSelection(value.length());
        editText.addTextChangedListener(textWatcher);

    }

    /**
     * This overrides View.setX, so calling setX on the dialog stores the X coordinate instead of
     * moving the view.
     */
    @Override
    public void setX(float x) {
        this.x = x;
        if (etValue1 != null) {
            setText(etValue1, value1TextWatcher, String.format(Locale.ENGLISH,NUM_FORMAT, x));
        }
    }

    @Override
    public void setY(float y) {
        this.y = y;
        if (etValue2 != null) {
            setText(etValue2, value2TextWatcher, String.format(Locale.ENGLISH,NUM_FORMAT, y));
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The null checks cover calls made before initPopupContent has looked up the fields.
        // Cancel does not reset x or y, so a reused dialog shows the last edited values here.
        if (etValue1 != null) {
            setText(etValue1, value1TextWatcher, String.format(Locale.ENGLISH,NUM_FORMAT, x));
            if (inputIndex == 1) {
                etValue1.requestFocus();
                etValue1.setSelection(etValue1.getText().length());
            }
        }
        if (etValue2 != null) {
            setText(etValue2, value2TextWatcher, String.format(Locale.ENGLISH,NUM_FORMAT, y));
            if (inputIndex == 2) {
                etValue2.requestFocus();
                etValue2.setSelection(etValue2.getText().length());
            }
        }
    }

    public void setInputIndex(int inputIndex) {
        this.inputIndex = inputIndex;
    }

    private EditText etValue1, etValue2;

    public interface ValueListener {
        void onValueChanged(float x, float y);
    }

    private ValueListener valueListener;

    public void setValueListener(ValueListener valueListener) {
        this.valueListener = valueListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_params_settings;
    }

}
