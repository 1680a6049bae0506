/*
 * Counts down on a TextView: each tick disables it, greys its text and shows msg followed by the
 * whole seconds left. When the countdown finishes, onFinish restores msg, the main_color text and
 * clicking. The countdown is started through CountDownTimer.start().
 */
package com.veldavio.newwer.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.veldavio.newwer.R;

public class CountDownUtil extends CountDownTimer {

    private TextView textView;
    private String msg;
    private Context context;

    /**
     * @param millisInFuture    总时长计时时长毫秒
     * @param countDownInterval 间隔时间毫秒
     */
    public CountDownUtil(Context context, TextView v, long millisInFuture, long countDownInterval, String msg) {
        super(millisInFuture, countDownInterval);
        textView = v;
        this.msg = msg;
        this.context = context;
    }

    //计时中
    @Override
    public void onTick(long millisUntilFinished) {
        //设置不可点击
        textView.setClickable(false);
        // Integer division truncates, so with msg "Send" and 59,999 ms left the text reads
        // "Send(59)".
        textView.setText(msg + "(" + millisUntilFinished / 1000 + ")");  //设置倒计时时间
        //设置按钮为灰色，这时是不能点击的
        textView.setTextColor(context.getResources().getColor(R.color.gray_56595F));
        textView.setEnabled(false);

    }

    @Override
    public void onFinish() {
        // Undoes every change that onTick made.
        textView.setClickable(true);//重新获得点击
        textView.setText(msg);  //还原文字
        textView.setTextColor(context.getResources().getColor(R.color.main_color)); //恢复颜色
        textView.setEnabled(true);
    }
}
