/*
 * Holds five device strings (code, name, model, type and status), all null until their setters
 * run. The setters store values exactly as given, with no trimming, validation or null checks, so
 * an empty or null value passes straight through.
 */
package com.veldavio.newwer.module.scene.bean;

public class DeviceDataBean {
    private String deviceCode;
    private String deviceName;
    private String deviceModel;
    private String deviceType;
    private String deviceStatus;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }
}
