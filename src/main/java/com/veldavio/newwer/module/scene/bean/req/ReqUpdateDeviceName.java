/*
 * Holds one device name string with a plain getter and setter.
 */
package com.veldavio.newwer.module.scene.bean.req;

public class ReqUpdateDeviceName {
    private String deviceName;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
