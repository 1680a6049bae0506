/*
 * Rate-limits outgoing data for subclasses, which implement onSendData to do the actual send. A
 * call made at least `delay` ms after the last immediate send goes out at once. Any earlier call
 * instead replaces the pending deferred message and is posted 80 ms later through lastSendHandler.
 * Only the newest deferred payload survives. That handler runs on the looper of the thread that
 * created the instance.
 */
package com.veldavio.newwer.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public abstract class FrequencyCmdSender {

    private Timer timerOk;
    private TimerTask timerTask;
    private boolean runningThree = false;

    private long lastSendTime; //上次发送时间
    private long delay = 50; //高低频时间 直接发送间隔
    /**
     * Unpacks the Object[] stored in msg.obj by sendData and sendDataEffect and passes it to
     * onSendData; a deferred send does not update lastSendTime.
     */
    private Handler lastSendHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Object[] data = (Object[]) msg.obj;
            onSendData(data);
            return false;
        }
    });

    public abstract void onSendData(Object... data);

    //以下定时器没有使用
    private void doIt() {
        timerOk = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.e("asytest", "---200-时间到----发送");
                runningThree = true;
            }
        };
        timerOk.schedule(timerTask, 0, 50);
    }

    private void cancel() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timerOk != null) {
            timerOk.cancel();
            timerOk.purge();//清理所有任务
            timerOk = null;
        }
    }


    /**
     * 高低频发送
     */
    public void sendData(Object... data) {
        //两次时间超过指定时间
        if (System.currentTimeMillis() - lastSendTime >= delay) {
            // Drops any queued deferred payload so an older one cannot arrive after this newer
            // send.
            lastSendHandler.removeMessages(0);
            lastSendTime = System.currentTimeMillis();
            onSendData(data);
            return;
        }

        // Example with delay 50: a send at t=0 goes out at once; a call at t=20 is queued for
        // t=100; a call at t=30 removes it and queues its own for t=110; a call at t=60 sends
        // immediately and cancels that one.
        Message message = lastSendHandler.obtainMessage(0, data);
        lastSendHandler.removeMessages(0);
        //过了指定时间再发这个
        lastSendHandler.sendMessageDelayed(message, 80);
    }

    /**
     * 采集音效发送数据使用
     */
    public void sendDataEffect(Object... data) {
        //两次时间超过指定时间
        if (System.currentTimeMillis() - lastSendTime >= delay) {
            lastSendHandler.removeMessages(0);
            lastSendTime = System.currentTimeMillis();
            onSendData(data);
            return;
        }

        Message message = lastSendHandler.obtainMessage(0, data);
        lastSendHandler.removeMessages(0);
        //过了指定时间再发这个
        lastSendHandler.sendMessageDelayed(message, 80);
    }

    /**
     * Changes only the threshold for an immediate send; the 80 ms deferral stays fixed.
     */
    public void setDelay(long delay) {
        this.delay = delay;
    }
}
