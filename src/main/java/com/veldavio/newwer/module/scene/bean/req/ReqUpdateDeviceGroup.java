/*
 * Holds a list of device code strings, stored and returned by reference without copying.
 */
package com.veldavio.newwer.module.scene.bean.req;

import java.util.List;

public class ReqUpdateDeviceGroup {
    private List<String> deviceCodes;

    public List<String> getDeviceCodes() {
        return deviceCodes;
    }

    public void setDeviceCodes(List<String> deviceCodes) {
        this.deviceCodes = deviceCodes;
    }
}
