// Stand-in for VerificationCodeInputView (com.wynsbin.vciv): a text field for a code of
// android:maxLength characters (6 when not set); the listener hears every edit, and onComplete
// once the code is full.
package com.wynsbin.vciv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class VerificationCodeInputView extends AppCompatEditText {
    private final int length;
    private OnInputListener listener;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        length = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void clearCode() {
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener == null) {
            return;
        }
        if (text.length() == length) {
            listener.onComplete(text.toString());
        } else {
            listener.onInput();
        }
    }

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }
}
