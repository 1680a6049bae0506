package com.veldavio.bluetoothlib.bean;

/**
 * Bytes that came from (or went to) the device with the given MAC.
 */
public class BluetoothDeviceData {

    private final String deviceMac;
    private final byte[] data;

    public BluetoothDeviceData(String deviceMac, byte[] data) {
        this.deviceMac = deviceMac;
        this.data = data;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public byte[] getData() {
        return data;
    }
}
