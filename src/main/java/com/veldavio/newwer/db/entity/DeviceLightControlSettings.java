/*
 * Stores one device control setting as a mode string, a setting type string and a JSON payload,
 * and turns the payload back into a typed parameter object. getSettings chooses the Gson target
 * class from the lightMode and settingType pair, matched without regard to case.
 * setSettingParam(T) fills the payload by serializing any object with Gson. A payload written for
 * one type but read under another pair is parsed as whatever class the current pair selects, or
 * yields null.
 */
package com.veldavio.newwer.db.entity;

import com.google.gson.Gson;
import com.veldavio.newwer.device.bean.CCTParam;
import com.veldavio.newwer.module.control.bean.ColorFulHSIParam;
import com.veldavio.newwer.module.control.bean.ColorFulRGBParam;
import com.veldavio.newwer.module.control.bean.ColorPaperParam;
import com.veldavio.newwer.module.control.bean.ColorPickerParam;
import com.veldavio.newwer.module.control.bean.ColorTemperatureFilmParam;
import com.veldavio.newwer.module.control.bean.CoordinateParam;
import com.veldavio.newwer.module.control.bean.LightEffectParam;
import com.veldavio.newwer.module.control.bean.LightSourceLibParam;
import com.veldavio.newwer.module.control.bean.LightSourceMatchParam;

/**
 * 设备控制项属性
 *
 */
public class DeviceLightControlSettings {
    private String deviceMac;
    private String lightMode;
    private String settingType;
    private String settingParam;


    /**
     * The cast to T is unchecked, so a caller that assigns the result to a different class gets a
     * ClassCastException at the assignment, not here. For example, lightMode "hsi" with
     * settingType "rgb" parses settingParam as ColorFulRGBParam, while a null lightMode or any
     * unlisted pair returns null. "HSI" is both a mode and a setting type within that mode.
     */
    public <T> T getSettings() {
        if ("CCT".equalsIgnoreCase(lightMode)) {
            if ("WHITE_LIGHT_CCT".equalsIgnoreCase(settingType)) {
                return (T) new Gson().fromJson(settingParam, CCTParam.class);
            } else if ("LIGHT_SOURCE_LIB".equalsIgnoreCase(settingType)) {
                return (T) new Gson().fromJson(settingParam, LightSourceLibParam.class);
            } else if ("LIGHT_SOURCE_MATCH".equalsIgnoreCase(settingType)) {
                return (T) new Gson().fromJson(settingParam, LightSourceMatchParam.class);
            } else if ("COLOR_TEMPER_FILM".equalsIgnoreCase(settingType)) {
                return (T) new Gson().fromJson(settingParam, ColorTemperatureFilmParam.class);
            }
        } else if ("HSI".equalsIgnoreCase(lightMode)) {
            if ("COLOR_PAPER".equalsIgnoreCase(settingType)) {
                return (T) new Gson().fromJson(settingParam, ColorPaperParam.class);
            } else if ("HSI".equalsIgnoreCase(settingType)) {
                return (T) new Gson().fromJson(settingParam, ColorFulHSIParam.class);
            } else if ("RGB".equalsIgnoreCase(settingType)) {
                return (T) new Gson().fromJson(settingParam, ColorFulRGBParam.class);
            } else if ("COLOR_COORDINATE".equalsIgnoreCase(settingType)) {
                return (T) new Gson().fromJson(settingParam, CoordinateParam.class);
            } else if ("COLOR_PICKER".equalsIgnoreCase(settingType)) {
                return (T) new Gson().fromJson(settingParam, ColorPickerParam.class);
            }
        } else if ("LIGHT_EFFECT".equalsIgnoreCase(lightMode)) {
            if ("LIGHT_EFFECT_SCENE".equalsIgnoreCase(settingType)) {
                return (T) new Gson().fromJson(settingParam, LightEffectParam.class);
            }
        }
        return null;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getLightMode() {
        return lightMode;
    }

    public void setLightMode(String lightMode) {
        this.lightMode = lightMode;
    }

    public String getSettingType() {
        return settingType;
    }

    public void setSettingType(String settingType) {
        this.settingType = settingType;
    }

    public String getSettingParam() {
        return settingParam;
    }

    public void setSettingParam(String settingParam) {
        this.settingParam = settingParam;
    }

    /**
     * For a String argument, overload resolution prefers setSettingParam(String), so the String is
     * stored unchanged rather than as a quoted JSON string. Any other object is serialized with a
     * new Gson instance.
     */
    public <T> void setSettingParam(T o) {
        this.settingParam = new Gson().toJson(o);
    }
}
