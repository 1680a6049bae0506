/*
 * Holds one BluetoothDevice together with a checked flag and name, model, firmware version and
 * protocol version strings. Every field has a plain getter and setter with no checks, so checked
 * starts false and the device and strings start null until they are set. Unlike DevicesBean, it
 * does not implement Serializable.
 */
package com.veldavio.newwer.module.scene.bean;

import android.bluetooth.BluetoothDevice;

public class AddLightBean {
    private BluetoothDevice device;
    private boolean checked;
    private String name;
    private String deviceModel;
    private String firmwareVersion;
    private String protocolVersion;

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }
}
