/*
 * Holds one device's firmware-update state: its cloud id, name and model, its current version
 * bytes, whether it is selected, and the upgrade progress and outcome. All fields are plain values
 * behind getters and setters; no method checks or links them, so progress and the success flag are
 * updated separately by whoever drives the upgrade.
 */
package com.veldavio.newwer.module.scene.bean;

import java.util.Arrays;

/**
 * 设备版本信息实体类
 */
public class UpdateMoreDeviceBean {
    //设备云端的deviceId
    private String deviceCode;
    private String deviceName;
    private String deviceModel;

    //设备是否是除了灯珠主板之外的其他设备
    private int updateType;

    //设备当前的版本号
    private byte[] deviceFirmwareVersionBytes;

    private boolean isChecked;//选中状态

    /**
     * setProgress stores any int without clamping, so keeping the value within 0 to 100 is up to
     * the caller.
     */
    private int progress = 0;//设备升级进度 0=未升级/ 1-99=升级中  100=升级完成

    /**
     * Independent of progress: reaching 100 does not set this, and it stays false until setSuccess
     * is called.
     */
    private boolean isSuccess;//升级是否成功

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller that changes it changes this
     * bean's state.
     */
    public byte[] getDeviceFirmwareVersionBytes() {
        return deviceFirmwareVersionBytes;
    }

    /**
     * Keeps the caller's array by reference, with no copy, so later changes to it by the caller
     * show up here.
     */
    public void setDeviceFirmwareVersionBytes(byte[] deviceFirmwareVersionBytes) {
        this.deviceFirmwareVersionBytes = deviceFirmwareVersionBytes;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the version bytes' contents, or "null" when none were set,
        // instead of the array's identity.
        return "UpdateMoreDeviceBean{" +
                "deviceCode='" + deviceCode + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", updateType=" + updateType +
                ", deviceFirmwareVersionBytes=" + Arrays.toString(deviceFirmwareVersionBytes) +
                ", isChecked=" + isChecked +
                ", progress=" + progress +
                ", isSuccess=" + isSuccess +
                '}';
    }
}
