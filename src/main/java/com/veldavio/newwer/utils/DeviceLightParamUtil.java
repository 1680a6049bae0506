package com.veldavio.newwer.utils;

import com.google.gson.Gson;
import com.veldavio.newwer.db.entity.DeviceLightParam;
import com.veldavio.newwer.device.bean.CCTParam;
import com.veldavio.newwer.device.bean.HSIParam;
import com.veldavio.newwer.device.bean.SceneParam;
import com.veldavio.newwer.scene.LightningScene;

/**
 * Default light parameters of a device that has none stored yet.
 */
public class DeviceLightParamUtil {

    /** A device in CCT mode with every parameter at its default. */
    public static DeviceLightParam getDefaultCCTModeLightParam() {
        DeviceLightParam param = new DeviceLightParam();
        param.setCurrentMode("CCT");
        return param;
    }

    public static CCTParam getDefaultCCTParam() {
        return new CCTParam();
    }

    public static HSIParam getDefaultHSIParam() {
        return new HSIParam();
    }

    /** The default effect: a lightning scene, stored under its scene type code "1". */
    public static SceneParam getDefaultSceneParam() {
        LightningScene scene = new LightningScene();
        return new SceneParam(String.valueOf(scene.getSceneType()), new Gson().toJson(scene));
    }
}
