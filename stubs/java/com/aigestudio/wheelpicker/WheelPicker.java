// Stand-in for the WheelPicker library (com.aigestudio.wheelpicker), which no registry serves:
// a wheel of text items over the platform NumberPicker, with the members the app calls.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends NumberPicker {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> data = new ArrayList<>();

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
        String[] names = new String[Math.max(1, data.size())];
        for (int i = 0; i < data.size(); i++) names[i] = String.valueOf(data.get(i));
        if (data.isEmpty()) names[0] = "";
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
    }

    /**
     * The animated flag is ignored and the position is set at once, whereas the library can scroll
     * the wheel to it.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        setValue(position);
    }

    public int getSelectedItemPosition() {
        return getValue();
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) ->
                listener.onItemSelected(this, newVal < data.size() ? data.get(newVal) : null, newVal));
    }
}
