package com.veldavio.bluetoothlib.listener;

import com.veldavio.bluetoothlib.bean.BluetoothDeviceData;

/**
 * Data events of a {@link com.veldavio.bluetoothlib.core.BluetoothLEDevice}, delivered on the main thread.
 */
public interface BluetoothDeviceDataCallback {

    /** A notification from the device. */
    void onDataChanged(BluetoothDeviceData deviceData);

    default void onDataRead(BluetoothDeviceData deviceData, int status) {
    }

    /** A write reached the device; status is a BluetoothGatt GATT_* value. */
    default void onDataWrite(BluetoothDeviceData deviceData, int status) {
    }

    void onReadError(String deviceMac, String serviceUUID, String characteristicUUID, String errorMessage);

    void onWriteError(String deviceMac, String serviceUUID, String characteristicUUID, String errorMessage);
}
