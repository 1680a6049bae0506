/*
 * Static checks of the default Bluetooth adapter; each returns false when the phone has no
 * adapter.
 */
package com.veldavio.bluetoothlib.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

public class BluetoothUtil {

    /** Whether the phone has a Bluetooth adapter that does low energy. */
    public static boolean isSupportBLE(Context context) {
        // Needs both an adapter and the BLE system feature; it does not check whether the adapter
        // is on.
        return BluetoothAdapter.getDefaultAdapter() != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
