/*
 * Runs one BLE scan at a time through a lazily created singleton, with no system-side filters and
 * low-latency settings. Each result passes through the added filters in order and reaches the
 * listener only if none of them returns false; with no filters, every result is reported.
 * startScan posts a stop on the main-thread handler after the timeout. stopScan or a scan failure
 * withdraws that pending stop, so an old timeout cannot end a newer scan. The scanning flag gates
 * stopScan, which makes a second stop a no-op.
 */
package com.veldavio.bluetoothlib.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.veldavio.bluetoothlib.listener.BluetoothScanListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Timed BLE scans. A result reaches the listener's onDeviceFounded only when every added filter accepts it;
 * the scan stops by itself when its time is up.
 */
public class BluetoothScanner {

    public interface Filter {
        boolean onFilter(BluetoothDevice device, int rssi, byte[] scanRecord);
    }

    private static BluetoothScanner instance;

    private final List<Filter> filters = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stopRunnable = this::stopScan;
    private BluetoothScanListener scanListener;
    private BluetoothLeScanner leScanner;
    private boolean scanning;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // scanRecord is null when the result carries no record, so filters and the listener
            // must accept null.
            byte[] scanRecord = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
            for (Filter filter : filters) {
                // The first rejecting filter ends the check, and later filters are not consulted.
                if (!filter.onFilter(result.getDevice(), result.getRssi(), scanRecord)) {
                    return;
                }
            }
            if (scanListener != null) {
                scanListener.onDeviceFounded(result.getDevice(), result.getRssi(), scanRecord);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            scanning = false;
            handler.removeCallbacks(stopRunnable);
            if (scanListener != null) {
                scanListener.onScanFailed("Scan failed, error code: " + errorCode);
            }
        }
    };

    private BluetoothScanner() {
    }

    public static synchronized BluetoothScanner getInstance(Context context) {
        if (instance == null) {
            instance = new BluetoothScanner();
        }
        return instance;
    }

    public void setBluetoothScanListener(BluetoothScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public void addFilter(Filter filter) {
        if (!filters.contains(filter)) {
            filters.add(filter);
        }
    }

    public void removeFilter(Filter filter) {
        filters.remove(filter);
    }

    public boolean isScanning() {
        return scanning;
    }

    /** Scans for timeoutMs; a scan already running is stopped first. */
    public void startScan(long timeoutMs) {
        if (scanning) {
            // A running scan is ended first, so the listener hears onStopScan before the new
            // onStartScan.
            stopScan();
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing or disabled adapter yields no scanner. The failure is reported and scanning
        // stays false.
        leScanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            if (scanListener != null) {
                scanListener.onScanFailed("Bluetooth is off.");
            }
            return;
        }
        scanning = true;
        if (scanListener != null) {
            scanListener.onStartScan();
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        leScanner.startScan(null, settings, scanCallback);
        // The timeout is scheduled only while the flag is still set. For example, startScan(10000)
        // stops the scan ten seconds later unless stopScan runs first.
        if (scanning) {
            handler.postDelayed(stopRunnable, timeoutMs);
        }
    }

    public void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        handler.removeCallbacks(stopRunnable);
        leScanner.stopScan(scanCallback);
        if (scanListener != null) {
            scanListener.onStopScan();
        }
    }
}
