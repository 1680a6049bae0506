/*
 * Drives one BLE peripheral through connect, service discovery, notification enabling and queued
 * writes, with all state changes made on the main thread. connect opens a BluetoothGatt and arms a
 * timeout; the CONNECTED callback cancels it and starts discovery. Discovery leads to writing the
 * notify descriptor, and the successful descriptor write marks the device ready. GATT callbacks
 * arrive on a binder thread and are re-posted to the main Handler, where each is dropped unless it
 * comes from the current gatt, so events from a closed attempt are ignored. Writes pass through a
 * queue guarded by this object's monitor, and leaving the connected state clears the queue and the
 * ready flag.
 */
package com.veldavio.bluetoothlib.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.veldavio.bluetoothlib.bean.BluetoothDeviceData;
import com.veldavio.bluetoothlib.bean.BluetoothOptions;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One GATT connection to the device named by {@link BluetoothOptions}: connect (with timeout and retries),
 * find the service and its write and notify characteristics, enable notifications, then write data one
 * write at a time. Every event goes, on the main thread, to this device's listeners and to those added on
 * {@link BluetoothManager}.
 */
public class BluetoothLEDevice {

    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it on the notify characteristic makes the peripheral send notifications.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final BluetoothOptions bluetoothOptions;
    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lists let listeners be added or removed from any thread while events are being
     * delivered.
     */
    private final List<BluetoothDeviceStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<BluetoothDeviceDataCallback> dataCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Guarded by this object's monitor, as is writing, since writeData may be called off the main
     * thread.
     */
    private final Queue<byte[]> writeQueue = new ArrayDeque<>();
    /**
     * One Runnable instance, so removeCallbacks cancels exactly the pending timeout.
     */
    private final Runnable connectTimeoutRunnable = this::onConnectTimeout;

    /**
     * Replaced on every attempt and set to null by closeGatt; callbacks compare their gatt against
     * it.
     */
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Volatile because isConnected and isReady may be read from any thread while the main thread
     * updates them.
     */
    private volatile int state = BluetoothProfile.STATE_DISCONNECTED;
    private volatile boolean ready;
    /**
     * True while a write has been handed to the stack and its onCharacteristicWrite has not yet
     * run.
     */
    private boolean writing;
    private int retryCount;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                // The check happens after posting, because gatt may have been replaced or closed
                // in the meantime.
                if (g == gatt) {
                    onConnectionState(newState);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g == gatt) {
                    enableNotification(status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                // If the descriptor write fails, listeners get onDiscoverServicesError and ready
                // stays false.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    discoverServicesError("Enable notification failed, status: " + status);
                    return;
                }
                ready = true;
                for (BluetoothDeviceStateListener listener : stateListeners()) {
                    listener.onReady(getDeviceMac());
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // The value is taken before posting, because writeNext reuses the same characteristic
            // object and may set the next chunk on it.
            byte[] value = characteristic.getValue();
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                for (BluetoothDeviceDataCallback callback : dataCallbacks()) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        callback.onDataWrite(new BluetoothDeviceData(getDeviceMac(), value), status);
                    } else {
                        callback.onWriteError(getDeviceMac(), bluetoothOptions.getServiceUUID(),
                                bluetoothOptions.getWriteCharacteristicUUID(), "Write failed, status: " + status);
                    }
                }
                // The queue advances whether the write succeeded or failed, so one failure does
                // not stall later writes.
                writeNext();
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            handler.post(() -> {
                if (g == gatt) {
                    for (BluetoothDeviceDataCallback callback : dataCallbacks()) {
                        callback.onDataChanged(new BluetoothDeviceData(getDeviceMac(), value));
                    }
                }
            });
        }

        /** Before Android 13 the value comes on the characteristic. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(g, characteristic, characteristic.getValue());
        }
    };

    public BluetoothLEDevice(Context context, BluetoothOptions bluetoothOptions) {
        this.context = context;
        this.bluetoothOptions = bluetoothOptions;
        // getRemoteDevice needs a well-formed MAC and throws IllegalArgumentException otherwise;
        // the device object stays fixed for this instance's life.
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bluetoothOptions.getDeviceMac());
    }

    public BluetoothOptions getBluetoothOptions() {
        return bluetoothOptions;
    }

    public String getDeviceMac() {
        return bluetoothOptions.getDeviceMac();
    }

    /** The name the device advertises (known once a scan has seen it). */
    public String getName() {
        return device.getName();
    }

    public boolean isConnected() {
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    /** Connected, and notifications of the notify characteristic are on. */
    public boolean isReady() {
        return isConnected() && ready;
    }

    public void addDeviceStateListener(BluetoothDeviceStateListener listener) {
        // A listener that is already present is not added twice.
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

    /** Connects, and registers this device with {@link BluetoothManager} under its MAC. */
    public void connect() {
        BluetoothManager.getInstance().register(this);
        // Retries are counted afresh for each connect call.
        retryCount = 0;
        openGatt();
    }

    private void openGatt() {
        // Closing first keeps at most one BluetoothGatt open per device and cancels any timeout
        // still pending.
        closeGatt();
        // The timeout is armed before connectGatt and cancelled when CONNECTED arrives, or by
        // disconnect, close or the next attempt.
        handler.postDelayed(connectTimeoutRunnable, bluetoothOptions.getConnectTimeout());
        // From Android 6 the LE transport is requested explicitly, so a dual-mode device is not
        // reached over classic Bluetooth.
        gatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? device.connectGatt(context, bluetoothOptions.isAutoConnect(), gattCallback, BluetoothDevice.TRANSPORT_LE)
                : device.connectGatt(context, bluetoothOptions.isAutoConnect(), gattCallback);
    }

    /**
     * Example with retryConnectCount 2: the first timeout opens attempt two and the second opens
     * attempt three. The third timeout finds retryCount at 2 and stops, by which point listeners
     * have heard onConnectTimeout three times.
     */
    private void onConnectTimeout() {
        closeGatt();
        // The retry starts before the listeners hear of the timeout, so a listener that gives up can close() it.
        if (retryCount < bluetoothOptions.getRetryConnectCount()) {
            retryCount++;
            openGatt();
        }
        for (BluetoothDeviceStateListener listener : stateListeners()) {
            listener.onConnectTimeout(getDeviceMac());
        }
    }

    /** Drops the connection; the listeners hear of it when the device reports it. */
    public void disconnect() {
        // The gatt object is kept; what happens on the resulting DISCONNECTED depends on
        // autoConnect in onConnectionState.
        handler.removeCallbacks(connectTimeoutRunnable);
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /** Releases the connection at once and reports it as disconnected. */
    public void close() {
        // closeGatt sets gatt to null, so no later callback from it passes the g == gatt check;
        // the state is therefore set here directly.
        closeGatt();
        setState(BluetoothProfile.STATE_DISCONNECTED);
    }

    private void closeGatt() {
        handler.removeCallbacks(connectTimeoutRunnable);
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    /** Queues the bytes for the write characteristic; writes go out one after another. */
    public synchronized void writeData(byte[] data) {
        // Starts the pump only when idle; otherwise the data waits until the pending write's
        // callback calls writeNext.
        writeQueue.add(data);
        if (!writing) {
            writeNext();
        }
    }

    private synchronized void writeNext() {
        byte[] data = writeQueue.poll();
        // An empty queue leaves the device idle, so the next writeData starts writing again.
        writing = data != null;
        if (data == null) {
            return;
        }
        // If any step fails (no connection, no characteristic yet, or the stack refusing the
        // write), each callback gets onWriteError and the next item is tried. A device that is not
        // ready therefore drains the queue with one error per item.
        if (gatt == null || writeCharacteristic == null || !writeCharacteristic.setValue(data)
                || !gatt.writeCharacteristic(writeCharacteristic)) {
            writing = false;
            for (BluetoothDeviceDataCallback callback : dataCallbacks()) {
                callback.onWriteError(getDeviceMac(), bluetoothOptions.getServiceUUID(),
                        bluetoothOptions.getWriteCharacteristicUUID(), "Write failed, device is not ready.");
            }
            writeNext();
        }
    }

    private void onConnectionState(int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            handler.removeCallbacks(connectTimeoutRunnable);
            setState(newState);
            // gatt is non-null here because only callbacks from the current gatt reach this
            // method.
            if (!gatt.discoverServices()) {
                discoverServicesError("Discover services failed.");
            }
            return;
        }
        // With autoConnect the handle stays open so the stack can reconnect by itself when the
        // device returns; otherwise it is released.
        if (newState == BluetoothProfile.STATE_DISCONNECTED && !bluetoothOptions.isAutoConnect()) {
            closeGatt();
        }
        setState(newState);
    }

    private void enableNotification(int status) {
        // A failed discovery status is treated like a missing service.
        BluetoothGattService service = status == BluetoothGatt.GATT_SUCCESS
                ? gatt.getService(UUID.fromString(bluetoothOptions.getServiceUUID())) : null;
        if (service == null) {
            discoverServicesError("Service not found: " + bluetoothOptions.getServiceUUID());
            return;
        }
        // The write characteristic is stored for writeNext; both lookups must succeed before
        // notifications are turned on.
        writeCharacteristic = service.getCharacteristic(UUID.fromString(bluetoothOptions.getWriteCharacteristicUUID()));
        BluetoothGattCharacteristic notify = service.getCharacteristic(UUID.fromString(bluetoothOptions.getNotifyCharacteristicUUID()));
        if (writeCharacteristic == null || notify == null) {
            discoverServicesError("Write or notify characteristic not found.");
            return;
        }
        BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        // setCharacteristicNotification only enables delivery on the phone; the descriptor write
        // tells the peripheral to send, and its result comes back in onDescriptorWrite.
        if (!gatt.setCharacteristicNotification(notify, true) || descriptor == null
                || !descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                || !gatt.writeDescriptor(descriptor)) {
            discoverServicesError("Enable notification failed.");
        }
    }

    private void discoverServicesError(String message) {
        for (BluetoothDeviceStateListener listener : stateListeners()) {
            listener.onDiscoverServicesError(getDeviceMac(), message);
        }
    }

    private void setState(int newState) {
        int oldState = state;
        // A repeated state is ignored, so listeners hear each change once; e.g. close after a
        // DISCONNECTED callback stays silent.
        if (oldState == newState) {
            return;
        }
        state = newState;
        // Leaving CONNECTED drops pending writes and the ready flag, so data queued on one
        // connection is never sent on the next.
        if (newState != BluetoothProfile.STATE_CONNECTED) {
            ready = false;
            // Synchronized because writeData and writeNext touch the queue under the same lock
            // from other threads.
            synchronized (this) {
                writeQueue.clear();
                writing = false;
            }
        }
        for (BluetoothDeviceStateListener listener : stateListeners()) {
            listener.onStateChange(getDeviceMac(), oldState, newState);
        }
    }

    private Set<BluetoothDeviceStateListener> stateListeners() {
        // The device's own listeners come first and the manager's follow; a listener added to both
        // is called once, because the set drops the duplicate.
        Set<BluetoothDeviceStateListener> listeners = new LinkedHashSet<>(stateListeners);
        listeners.addAll(BluetoothManager.getInstance().stateListeners);
        return listeners;
    }

    private Set<BluetoothDeviceDataCallback> dataCallbacks() {
        Set<BluetoothDeviceDataCallback> callbacks = new LinkedHashSet<>(dataCallbacks);
        callbacks.addAll(BluetoothManager.getInstance().dataCallbacks);
        return callbacks;
    }
}
