/*
 * Builds fresh, unsaved DeviceLightControlSettings records for the device's control screens. Each
 * public factory passes one fixed lightMode and settingType pair and a newly constructed parameter
 * bean to create, which fills a new entity. Four pairs fall under mode "CCT", five under "HSI" and
 * one under "LIGHT_EFFECT". The class keeps no state, and every call returns a new entity with a
 * new bean.
 */
package com.veldavio.newwer.utils;

import com.veldavio.newwer.db.entity.DeviceLightControlSettings;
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
 * Settings of a control screen for a device that has none stored: the lightMode/settingType
 * pair that DeviceLightControlSettings.getSettings reads, with the screen's default parameters.
 */
public class DeviceLightControlSettingsUtil {

    /**
     * The parameter is stored as a plain Object, so the only link between a settingType and its
     * bean class is the pairing written in the factories below. A new screen needs both strings
     * and its matching bean added together.
     */
    private static DeviceLightControlSettings create(String deviceMac, String lightMode, String settingType, Object param) {
        DeviceLightControlSettings settings = new DeviceLightControlSettings();
        settings.setDeviceMac(deviceMac);
        settings.setLightMode(lightMode);
        settings.setSettingType(settingType);
        settings.setSettingParam(param);
        return settings;
    }

    /**
     * The bean is created with its no-argument constructor, so the starting values are whatever
     * CCTParam itself sets.
     */
    public static DeviceLightControlSettings getDefaultCCTSettings(String deviceMac) {
        return create(deviceMac, "CCT", "WHITE_LIGHT_CCT", new CCTParam());
    }

    public static DeviceLightControlSettings getDefaultSourceLibSettings(String deviceMac) {
        return create(deviceMac, "CCT", "LIGHT_SOURCE_LIB", new LightSourceLibParam());
    }

    public static DeviceLightControlSettings getLightSourceMatchDefaultSettings(String deviceMac) {
        return create(deviceMac, "CCT", "LIGHT_SOURCE_MATCH", new LightSourceMatchParam());
    }

    public static DeviceLightControlSettings getColorTemperFilmSettings(String deviceMac) {
        return create(deviceMac, "CCT", "COLOR_TEMPER_FILM", new ColorTemperatureFilmParam());
    }

    public static DeviceLightControlSettings getColorPaperDefaultSettings(String deviceMac) {
        return create(deviceMac, "HSI", "COLOR_PAPER", new ColorPaperParam());
    }

    /**
     * Here the mode and the setting type are the same string, "HSI". The other colour screens
     * share this mode under their own types.
     */
    public static DeviceLightControlSettings getHSIDefaultSettings(String deviceMac) {
        return create(deviceMac, "HSI", "HSI", new ColorFulHSIParam());
    }

    public static DeviceLightControlSettings getRGBDefaultSettings(String deviceMac) {
        return create(deviceMac, "HSI", "RGB", new ColorFulRGBParam());
    }

    public static DeviceLightControlSettings getColorCoordinateSettings(String deviceMac) {
        return create(deviceMac, "HSI", "COLOR_COORDINATE", new CoordinateParam());
    }

    public static DeviceLightControlSettings getColorPickerDefaultSettings(String deviceMac) {
        return create(deviceMac, "HSI", "COLOR_PICKER", new ColorPickerParam());
    }

    /**
     * This is the only factory that uses the "LIGHT_EFFECT" mode.
     */
    public static DeviceLightControlSettings getLightEffectSceneDefaultSettings(String deviceMac) {
        return create(deviceMac, "LIGHT_EFFECT", "LIGHT_EFFECT_SCENE", new LightEffectParam());
    }
}
