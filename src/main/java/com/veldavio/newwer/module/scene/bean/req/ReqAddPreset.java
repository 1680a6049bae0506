/*
 * Request body for a preset: a scene name plus a list of per-device settings. Both classes expose
 * setters only, so values go in but are never read back through this class.
 */
package com.veldavio.newwer.module.scene.bean.req;

import java.util.List;

public class ReqAddPreset {
    private String sceneName;
    private List<PresetDetailsBean> presetDetails;

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setPresetDetails(List<PresetDetailsBean> presetDetails) {
        this.presetDetails = presetDetails;
    }

    public static class PresetDetailsBean {
        private String deviceCode;
        /**
         * Brightness and colour temperature are strings here, unlike the int brightness in the
         * bean package's ResultDataBean.
         */
        private String brightness;
        private String colorTemperature;

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setBrightness(String brightness) {
            this.brightness = brightness;
        }

        public void setColorTemperature(String colorTemperature) {
            this.colorTemperature = colorTemperature;
        }
    }
}
