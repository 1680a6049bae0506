/*
 * Process-wide one-shot timer that, after a delay, calls a TimerCallBack with the mode code set by
 * the last startInterval call. Starting the timer posts a Runnable to a Handler. The Runnable
 * sends message 0 only while bInterval is set, and handling that message runs the callback and
 * clears the running flag.
 */
package com.veldavio.newwer.utils;

import android.os.Handler;
import android.os.Message;

public class BaseTimerUnit {

    private static volatile BaseTimerUnit INSTANCE;
    private final static String TAG = "BaseTimer";
    public static final int TIMER_MODE_8C = 0;
    public static final int TIMER_MODE_9B_ADD = 1;
    public static final int TIMER_MODE_9B_DELETE = 2;
    public static final int TIMER_MODE_9F = 3;
    public static final int TIMER_MODE_9E_QUARY = 4;

    public static final int TIMER_MODE_EE = -1;

    private TimerCallBack timerCallBack = null;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static BaseTimerUnit getInstance() {
        if (INSTANCE == null) {
            synchronized (BaseTimerUnit.class) {
                if (INSTANCE == null)
                    INSTANCE = new BaseTimerUnit();
            }
        }
        return INSTANCE;
    }

    private boolean timerRun = false;
    private boolean bInterval = false;
    private long curMsecond = 1000;
    private int timerMode = TIMER_MODE_8C;

    /**
     * Built with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that first creates the singleton, and callbacks run on that thread.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (timerCallBack != null)
                    timerCallBack.callback(timerMode);
                timerRun = false;
            }
        }
    };

    private Runnable keyRunnable = new Runnable() {

        @Override
        public void run() {
            // If bInterval is not set, the delay passes silently; startTimer(int) on its own never
            // sets it.
            if (bInterval) {
                timerHandler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Removes a Runnable that is still pending, but not a message 0 it has already sent.
     */
    public void killTimer() {
        bInterval = false;
        timerRun = false;
        try {
            timerHandler.removeCallbacks(keyRunnable);
        } catch (Exception e) {

        }
    }

    /**
     * Does not cancel an earlier posting and does not change bInterval or timerMode.
     */
    public void startTimer(int msecond, TimerCallBack cb) {
        curMsecond = msecond;

        timerRun = true;
        timerCallBack = cb;
        timerHandler.postDelayed(keyRunnable, msecond);
    }

    /**
     * Cancels any pending Runnable first; the callback then receives whatever timerMode was set
     * last, TIMER_MODE_8C by default.
     */
    public void startTimer(long msecond, TimerCallBack cb) {
        killTimer();
        bInterval = true;

        timerRun = true;
        timerCallBack = cb;
        timerHandler.postDelayed(keyRunnable, msecond);
    }

    /**
     * bInterval is set after posting, which works because the Runnable checks it only when it runs
     * after the delay; it fires once, since nothing posts the Runnable again.
     */
    public void startInterval(int msecond, TimerCallBack cb, int timerMode) {
        startTimer(msecond, cb);
        bInterval = true;
        this.timerMode = timerMode;
    }

    public boolean isRunning() {
        return timerRun;
    }

    public interface TimerCallBack {
        public void callback(int mode);
    }
}
