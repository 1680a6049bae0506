/*
 * Shows one non-cancellable spinner dialog at a time through a lazily created singleton. The
 * three-argument showLoadingDialog shows upgrade progress: MyThread posts 0, 10 … 100 percent, one
 * step per second, to updateBarHandler. That handler updates the texts and, at 100, shows a
 * success image and an OK button that closes the dialog and runs the callback. The one-argument
 * version shows a plain spinner until closeLoadingDialog. The dialog, image and animation are
 * static and shared by both versions.
 */
package com.veldavio.newwer.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldavio.newwer.R;

public class LoadingDialogUtil {

    private static AlertDialog loginDlg;//定义一个弹出框对象
    private static AlertDialog dlg;//定义一个弹出框对象

    public static final int BUTTON_OK = 0;
    public static final int BUTTON_CANCEL = 1;
    private static ImageView imageView;
    private static Animation operatingAnim;//动画对象
    private MyThread myThread;//定义线程
    /**
     * Set when either show method displays a dialog and cleared only by closeLoadingDialog;
     * closeCallMsgDialog dismisses the dialog but leaves it set, so later show calls return early.
     */
    private static boolean isLoading = false;//加载标记
    private TextView dialog_loading_text;//文本
    private TextView dialog_loading_progress;//进度
    private TextView dialog_loading_ok;//确定
    onUpdateSuccess onUpdateSuccess;

    //子线程给主线程传消息实现更新界面
    Handler updateBarHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // myThread is replaced on each progress dialog, so messages from an earlier thread
            // that is still running cannot update the new dialog.
            if (msg.obj != myThread) {
                return;
            }
            //模拟进度显示
            if (100 != msg.arg1) {
                //更新显示
                dialog_loading_progress.setText(msg.arg1 + "%");
                // With the thread's steps, 0 shows the first text, 10 to 40 the second, and 50 to
                // 90 the third.
                if (msg.arg1 < 10) {
                    dialog_loading_text.setText("请不要移动或关闭任何设备");
                } else if (msg.arg1 <= 40) {
                    dialog_loading_text.setText("升级中，升级过程可能 需要3-5分钟，请耐心等待");
                } else {
                    dialog_loading_text.setText("请保持手机或平板电脑 在灯具3米范围以内");
                }
            } else {
                closeAnim();//关闭动画
                dialog_loading_progress.setText(msg.arg1 + "%");//更新100%
                dialog_loading_text.setText("升级成功");//更新文本
                imageView.setImageResource(R.mipmap.success);
                dialog_loading_ok.setVisibility(View.VISIBLE);
                dialog_loading_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated fast taps are ignored, so the dialog closes and the callback
                        // runs once per accepted tap.
                        if (!StringUtils.isFastClick()) { // 防抖
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            onUpdateSuccess.onClickListener();
                        }
                    }
                });
            }
        }
    };

    public interface onUpdateSuccess {
        void onClickListener();
    }

    private LoadingDialogUtil() {
    }

    public static LoadingDialogUtil mInstance = null;

    //显示加载dialog
    public void showLoadingDialog(Context context, String value, onUpdateSuccess onUpdateSuccess) {
        this.onUpdateSuccess = onUpdateSuccess;
        // The callback is stored before these checks, so a call made while a dialog is showing
        // still replaces it.
        if (context == null) {
            return;
        }
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (isLoading()) return;

        dlg = new AlertDialog.Builder(context, R.style.dialogStyle).create();
        myThread = new MyThread();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading2, null);
        dialog_loading_text = view.findViewById(R.id.dialog_loading_text);
        dialog_loading_progress = view.findViewById(R.id.dialog_loading_progress);
        dialog_loading_ok = view.findViewById(R.id.dialog_loading_ok);
        imageView = (ImageView) view
                .findViewById(R.id.dialog_loading_img);

        dialog_loading_text.setText(value);
        dialog_loading_ok.setVisibility(View.GONE);
        dlg.show();
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        // 注意此处要放在show之后 否则会报异常
        dlg.setContentView(view);

        // A linear interpolator keeps the loading animation at constant speed instead of easing in
        // and out.
        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        openAnim();
        // The flag is set before the thread starts, so a second call during the upgrade returns at
        // the isLoading check.
        isLoading = true;
        myThread.start();//启动线程处理进度条
    }

    //显示加载dialog
    public void showLoadingDialog(Context context) {
        // Unlike the progress version, it has no finishing-activity check and no progress thread,
        // so the spinner stays until closeLoadingDialog.
        if (isLoading()) return;
        if (context == null) {
            return;
        }
        dlg = new AlertDialog.Builder(context, R.style.dialogStyle).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView textView = view.findViewById(R.id.dialog_loading_text);
        imageView = (ImageView) view
                .findViewById(R.id.dialog_loading_img);
        textView.setVisibility(View.VISIBLE);
        textView.setText("");
        dlg.show();
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        // 注意此处要放在show之后 否则会报异常
        dlg.setContentView(view);

        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        openAnim();
        isLoading = true;
    }

    public void closeCallMsgDialog() {
        if (dlg != null) {
            dlg.dismiss();
        }
    }


    //加载中标志
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Uses the imageView set by the latest show call, so it must follow one.
     */
    public void openAnim() {
        if (operatingAnim != null) {
            imageView.startAnimation(operatingAnim);
        }
    }

    public void closeAnim() {
        if (operatingAnim != null) {
            imageView.clearAnimation();
        }
    }

    //关闭加载dialog
    public void closeLoadingDialog() {
        // Dismiss failures are swallowed so the flag below is always reset, even when no dialog
        // exists.
        if (dlg != null) {
            closeAnim();
            try {
                dlg.dismiss();
            } catch (Throwable e) {

            }
        }
        isLoading = false;
    }

    public static LoadingDialogUtil getInstance() {
        if (mInstance == null) {
            synchronized (LoadingDialogUtil.class) {
                if (mInstance == null) {
                    mInstance = new LoadingDialogUtil();
                }
            }
        }
        return mInstance;
    }

    public class MyThread extends Thread {//线程

        public void run() {
            // Eleven messages (0 through 100); each is sent after a one-second sleep, so 100%
            // arrives about eleven seconds after start.
            for (int i = 0; i < 101; i += 10) {
                //要自动调用handleMessage()中的内容，必须外面有消息发送到主线程中，即主线程的Looper.looper()不断从MessageQueue中取出消息进行处理，需要sendMessage()进行
                //从主线程中调用，也就是把updateThread启动的线程消息传递到主线程中进行处理广播出去
                Message message = updateBarHandler.obtainMessage();
                message.arg1 = i;
                // Tags the message with its sender so the handler can discard those from stale
                // threads.
                message.obj = this;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                /*因为Handler需要一个和它相关联的消息队列和一个Looper对象，所以必须把Handler放在一个与首选线程有Looper对象的线程中*/
                updateBarHandler.sendMessage(message);
            }

        }
    }

    public interface PressCallBack {
        void onPressButton(int which);
    }

}
