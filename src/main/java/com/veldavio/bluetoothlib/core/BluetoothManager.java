/*
 * Keeps one process-wide registry of BLE device objects keyed by MAC, together with the state
 * listeners and data callbacks that all devices share. A device enters the registry only through
 * register, which replaces and closes any older object for the same MAC. An entry leaves only
 * through remove. Connect, disconnect and close just forward to the device objects and leave the
 * map unchanged. The map is guarded by locking on itself, and every bulk operation works on a
 * snapshot copy, so device methods run outside the lock.
 */
package com.veldavio.bluetoothlib.core;

import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The devices the app has connected, one per MAC in the order they were connected, and the listeners that
 * hear every device.
 */
public class BluetoothManager {

    private static final BluetoothManager INSTANCE = new BluetoothManager();

    private final Map<String, BluetoothLEDevice> devices = new LinkedHashMap<>();
    /**
     * Copy-on-write lists: notifying iterates a snapshot, so a listener may add or remove
     * listeners while it is being notified.
     */
    final List<BluetoothDeviceStateListener> stateListeners = new CopyOnWriteArrayList<>();
    final List<BluetoothDeviceDataCallback> dataCallbacks = new CopyOnWriteArrayList<>();

    private BluetoothManager() {
    }

    public static BluetoothManager getInstance() {
        return INSTANCE;
    }

    /** Connects the device beside the ones already connected. */
    public void connect(BluetoothLEDevice device) {
        connect(device, true);
    }

    /** Connects the device; with keepOtherConnections false every other device is disconnected first. */
    public void connect(BluetoothLEDevice device, boolean keepOtherConnections) {
        if (!keepOtherConnections) {
            // Iterates a snapshot and compares by identity, so a separate object that has the same
            // MAC as device is still disconnected.
            for (BluetoothLEDevice other : devices()) {
                if (other != device) {
                    other.disconnect();
                }
            }
        }
        device.connect();
    }

    /** Called by a device when it connects; an earlier device object for the same MAC is closed. */
    void register(BluetoothLEDevice device) {
        BluetoothLEDevice old;
        synchronized (devices) {
            // Removing before putting moves the MAC to the end of the iteration order, whereas a
            // plain put on an existing key would keep its old place. Registering the same object
            // again leaves it open because of the identity check below.
            old = devices.remove(device.getDeviceMac());
            devices.put(device.getDeviceMac(), device);
        }
        if (old != null && old != device) {
            old.close();
        }
    }

    public BluetoothLEDevice getDevice(String deviceMac) {
        synchronized (devices) {
            return devices.get(deviceMac);
        }
    }

    public List<BluetoothLEDevice> getConnectedDevices() {
        List<BluetoothLEDevice> connected = new ArrayList<>();
        // Disconnected devices stay registered until remove is called, hence the isConnected
        // filter. The result keeps registration order.
        for (BluetoothLEDevice device : devices()) {
            if (device.isConnected()) {
                connected.add(device);
            }
        }
        return connected;
    }

    public void disconnect(String deviceMac) {
        BluetoothLEDevice device = getDevice(deviceMac);
        if (device != null) {
            device.disconnect();
        }
    }

    public void disconnectAllDevices() {
        for (BluetoothLEDevice device : devices()) {
            device.disconnect();
        }
    }

    public void close(String deviceMac) {
        BluetoothLEDevice device = getDevice(deviceMac);
        if (device != null) {
            device.close();
        }
    }

    /** Closes the device and forgets it. */
    public void remove(String deviceMac) {
        BluetoothLEDevice device;
        synchronized (devices) {
            device = devices.remove(deviceMac);
        }
        if (device != null) {
            device.close();
        }
    }

    public void addDeviceStateListener(BluetoothDeviceStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeDeviceStateListener(BluetoothDeviceStateListener listener) {
        stateListeners.remove(listener);
    }

    public void addDeviceDataCallback(BluetoothDeviceDataCallback callback) {
        if (!dataCallbacks.contains(callback)) {
            dataCallbacks.add(callback);
        }
    }

    public void removeDeviceDataCallback(BluetoothDeviceDataCallback callback) {
        dataCallbacks.remove(callback);
    }

    private List<BluetoothLEDevice> devices() {
        synchronized (devices) {
            return new ArrayList<>(devices.values());
        }
    }
}
