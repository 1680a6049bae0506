/*
 * Holds the live control state of one device: the active mode name, a shared brightness, and one
 * parameter object for each of the CCT, HSI and scene modes. A new instance starts in CCT mode at
 * brightness 50, with defaults from DeviceLightParamUtil. Only setBrightness keeps the parameter
 * objects in step with each other.
 */
package com.veldavio.newwer.db.entity;

import com.veldavio.newwer.device.bean.CCTParam;
import com.veldavio.newwer.device.bean.HSIParam;
import com.veldavio.newwer.device.bean.SceneParam;
import com.veldavio.newwer.utils.DeviceLightParamUtil;

/**
 * 设备控制属性
 *
 */
public class DeviceLightParam {

    private String deviceMac;
    private String currentMode = "CCT";
    private int brightness = 50;
    private CCTParam cctParam = DeviceLightParamUtil.getDefaultCCTParam();
    private HSIParam hsiParam = DeviceLightParamUtil.getDefaultHSIParam();
    private SceneParam sceneParam = DeviceLightParamUtil.getDefaultSceneParam();

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(String currentMode) {
        this.currentMode = currentMode;
    }

    public CCTParam getCctParam() {
        return cctParam;
    }

    public void setCctParam(CCTParam cctParam) {
        this.cctParam = cctParam;
    }

    public HSIParam getHsiParam() {
        return hsiParam;
    }

    public void setHsiParam(HSIParam hsiParam) {
        this.hsiParam = hsiParam;
    }

    public SceneParam getSceneParam() {
        return sceneParam;
    }

    public void setSceneParam(SceneParam sceneParam) {
        this.sceneParam = sceneParam;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
        // Brightness is copied into the CCT brightness and the HSI intensity but not into
        // sceneParam. Replacing cctParam or hsiParam later does not copy the current value into
        // the new object. A null set through either of those setters makes this method throw
        // NullPointerException.
        cctParam.setBrightness(brightness);
        hsiParam.setIntensity(brightness);
    }
}
