package com.veldavio.bluetoothlib.listener;

/**
 * Connection events of a {@link com.veldavio.bluetoothlib.core.BluetoothLEDevice}, delivered on the main thread.
 */
public interface BluetoothDeviceStateListener {

    /** newState is a {@link android.bluetooth.BluetoothProfile} STATE_* value. */
    void onStateChange(String deviceMac, int oldState, int newState);

    /** Services found and notifications enabled: the device takes writes from now on. */
    void onReady(String deviceMac);

    void onConnectTimeout(String deviceMac);

    void onDiscoverServicesError(String deviceMac, String errorMessage);
}
