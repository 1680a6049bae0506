/*
 * Formats and checks mobile numbers. The two masking methods behave identically: for strings of 11
 * or more characters they replace the characters at indexes 3 to 6 with four asterisks.
 * isMobileNum accepts exactly 11 digits.
 */
package com.veldavio.newwer.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class MobileFormatUtil {

    /**
     * 转换手机显示位数隐藏中间
     */
    public static String convertMobileDisplayFormat(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() >= 11) {
                // Example: "13812345678" becomes "138****5678"; strings shorter than 11 come back
                // unchanged, and null or empty gives "".
                return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            }
            return mobile;
        } else {
            return "";
        }
    }

    /**
     * 转换手机显示位数隐藏中间
     */
    public static String getStarMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() >= 11) {
                return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            }
            return mobile;
        } else {
            return "";
        }
    }

    /**
     * 验证手机号码输入
     */
    public static boolean isMobileNum(String mobiles) {
        if (!TextUtils.isEmpty(mobiles)) {
            if (isNumeric(mobiles) && (mobiles.length() == 11)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNumeric(String str) {
        // The pattern also matches the empty string, so isNumeric("") is true; isMobileNum rejects
        // empty input before calling it.
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        return true;
    }
}
