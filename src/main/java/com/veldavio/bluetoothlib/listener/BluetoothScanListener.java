package com.veldavio.bluetoothlib.listener;

import android.bluetooth.BluetoothDevice;

/**
 * Events of a {@link com.veldavio.bluetoothlib.core.BluetoothScanner} scan, delivered on the main thread.
 */
public interface BluetoothScanListener {

    void onStartScan();

    void onStopScan();

    void onScanFailed(String errorMessage);

    /** A scan result that every filter of the scanner accepted. */
    void onDeviceFounded(BluetoothDevice device, int rssi, byte[] scanRecord);
}
