package com.veldavio.newwer.utils;

import androidx.annotation.StringRes;

import com.veldavio.newwer.app.App;

/**
 * Input checks and small text helpers shared by the screens.
 */
public class StringUtils {

    /** Taps closer together than this count as one. */
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when the previous accepted tap was less than MIN_CLICK_INTERVAL ms ago; otherwise the
     * tap is accepted and its time remembered.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** A password is 6 to 16 letters and digits, with at least one of each. */
    public static boolean validatePhonePass(String pass) {
        return pass != null && pass.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }

    /** A Bluetooth address: six hex pairs separated by ':'. */
    public static boolean isMac(String mac) {
        return mac.matches("^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$");
    }

    public static boolean checkEmailString(String email) {
        return MailFormatUtils.isEmail(email);
    }

    /** Hides the middle digits of a phone number: 13812345678 becomes 138****5678. */
    public static String changPhoneNumber(String phone) {
        return MobileFormatUtil.convertMobileDisplayFormat(phone);
    }

    public static String getString(@StringRes int resId) {
        return App.application.getString(resId);
    }
}
