/*
 * Holds three boolean flags, each with its own getter and setter; the two constructors set
 * non-overlapping subsets, leaving the flags they skip at Java's default of false.
 */
package com.veldavio.newwer.event;

public class FinishEvent {
    boolean isSettingFinish;
    boolean isVerifyCodeFinish;
    boolean isLoginFinish;

    public boolean isSettingFinish() {
        return isSettingFinish;
    }

    public void setSettingFinish(boolean settingFinish) {
        isSettingFinish = settingFinish;
    }

    /**
     * Sets only the setting flag; the verify-code and login flags start out false.
     */
    public FinishEvent(boolean isSettingFinish) {
        this.isSettingFinish = isSettingFinish;
    }

    public boolean isVerifyCodeFinish() {
        return isVerifyCodeFinish;
    }

    public void setVerifyCodeFinish(boolean verifyCodeFinish) {
        isVerifyCodeFinish = verifyCodeFinish;
    }

    public boolean isLoginFinish() {
        return isLoginFinish;
    }

    public void setLoginFinish(boolean loginFinish) {
        isLoginFinish = loginFinish;
    }

    /**
     * Sets the verify-code and login flags; the setting flag stays false.
     */
    public FinishEvent(boolean isVerifyCodeFinish, boolean isLoginFinish) {
        this.isVerifyCodeFinish = isVerifyCodeFinish;
        this.isLoginFinish = isLoginFinish;
    }
}
