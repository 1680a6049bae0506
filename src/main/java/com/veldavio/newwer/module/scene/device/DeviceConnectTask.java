/*
 * Connects to one Bluetooth node of a scene and, through that single link, queries the battery
 * level of every device in the scene's MAC list, reporting each step to a StateListener. run()
 * starts a connection to the main node and then blocks, polling isRunning every 500 ms, while the
 * Bluetooth callbacks on this object drive everything else. A failed or timed-out connection moves
 * on to the next MAC in the list, skipping the main node, until one reaches onReady or the list
 * runs out. Once ready, each device counts as finished either by a battery reply in onDataChanged
 * or by a 500 ms timeout message, and the task ends when that count reaches the list size.
 */
package com.veldavio.newwer.module.scene.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.veldavio.bluetoothlib.bean.BluetoothDeviceData;
import com.veldavio.bluetoothlib.bean.BluetoothOptions;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.device.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DeviceConnectTask implements Runnable, BluetoothDeviceStateListener, BluetoothDeviceDataCallback {

    private static final String TAG = "ConnectDeviceRunnable";

    /**
     * Private copy of the caller's list, filled in the constructor, so later changes to the
     * caller's list do not affect the task; it stays empty when null is passed, which makes run()
     * return at once.
     */
    private List<String> deviceMacList = new ArrayList<>();

    /**
     * Position in deviceMacList of the last fallback candidate; run() resets it to -1 so the first
     * failure tries index 0.
     */
    private int tryToConnectIndex = 0;

    /**
     * Volatile because Bluetooth and handler callbacks clear it while the run() thread keeps
     * reading it in its polling loop.
     */
    private volatile boolean isRunning = true;

    /**
     * Number of devices whose battery query has finished, by reply or by timeout; it is changed
     * only while holding the lock on this object.
     */
    private int queryBatteryCount = 0;

    private Context context;

    private LightDevice lightDevice;

    private StateListener stateListener;

    private int timeoutCount = 0;

    /**
     * Created with the Looper of the thread that builds the task, so that thread needs a Looper.
     * Each message carries one MAC whose battery reply did not arrive within 500 ms, and it counts
     * that device as finished anyway.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            synchronized (DeviceConnectTask.this) {
                queryBatteryCount += 1;
            }
            checkIfFinishQueryBattery();
            return false;
        }
    });

    private int sceneId;

    /**
     * Starts as the requested main node and is replaced in onReady by the MAC that actually
     * connected; tryToConnectDevice skips whichever MAC it holds.
     */
    private String mainNodeMac;

    /**
     * connect() is always posted here, so the Bluetooth library is called on the main thread no
     * matter which thread runs the task.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 连接场景中的设备的最大尝试连接次数
     */
    private static final int MAX_RETRY_CONNECT_COUNT = 3;

    public DeviceConnectTask(Context context, int sceneId, String mainNodeMac, List<String> deviceMacList) {
        this.context = context;
        if (deviceMacList != null) {
            this.deviceMacList.addAll(deviceMacList);
        }
        this.mainNodeMac = mainNodeMac;
        this.sceneId = sceneId;
    }

    @Override
    public void run() {
        if (deviceMacList == null || deviceMacList.isEmpty() || TextUtils.isEmpty(mainNodeMac)) {
            Log.e(TAG, "Stop connect device, main node mac is null or device list is null.");
            return;
        }

        // 每次尝试连接前，先将index设置为-1，tryToConnectDevice方法内会自动将index+1
        tryToConnectIndex = -1;

        // 连接中控
        connectDevice(mainNodeMac);

        // The task thread only waits here; an interrupt is swallowed, so the loop ends only when a
        // callback clears isRunning.
        while (isRunning) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
        }

        // Detaches from the last connection so no further callbacks reach the finished task, then
        // drops pending timeouts so none fire afterwards.
        if (lightDevice != null) {
            lightDevice.removeDeviceStateListener(this);
            lightDevice.removeDeviceDataCallback(this);
        }

        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler = null;
        Timber.e("DeviceConnectTask run finish.");
    }

    /**
     * Stops the task once every listed device is accounted for; e.g. with three MACs, two battery
     * replies and one timeout bring the count to 3 and clear isRunning.
     */
    private synchronized void checkIfFinishQueryBattery() {
        if (queryBatteryCount >= deviceMacList.size()) {
            Log.e(TAG, "Query battery finish.");
            isRunning = false;
        }
    }

    @Override
    public void onStateChange(String deviceMac, int oldState, int newState) {
        Log.e(TAG, "onStateChange: " + deviceMac + ", oldState:" + oldState + ", newState:" + newState);
    }

    @Override
    public void onReady(String deviceMac) {
        // Callbacks for MACs outside the scene list are ignored.
        if (!deviceMacList.contains(deviceMac)) {
            return;
        }
        Log.e(TAG, "onReady: " + deviceMac);
        mainNodeMac = deviceMac;
        if (stateListener != null) {
            stateListener.onConnectSuccess(sceneId, deviceMac);
        }

        // All queries go through the one connected LightDevice, with the target MAC as argument.
        // The timeout message uses the same String instance from the list as its object, and
        // onDataChanged relies on that to cancel it.
        for (String mac : deviceMacList) {
            lightDevice.queryBattery(mac);
            Message msg = timeoutHandler.obtainMessage(0, mac);
            timeoutHandler.sendMessageDelayed(msg, 500);
        }
    }

    @Override
    public void onDiscoverServicesError(String deviceMac, String errorMessage) {
        Log.e(TAG, "onDiscoverServicesError");
        // Closes the failed link before trying the next candidate.
        BluetoothManager.getInstance().close(deviceMac);
        tryToConnectDevice();
    }

    @Override
    public void onConnectTimeout(String deviceMac) {
        Log.e(TAG, "onConnectTimeout");
        BluetoothManager.getInstance().close(deviceMac);
        // 连接当前设备超时，选择列表中的下一个设备进行尝试连接
        tryToConnectDevice();
    }

    private void connectDevice(String mac) {
        // No automatic reconnect, zero library retries and a 5 s timeout: falling back to other
        // devices is handled by tryToConnectDevice instead.
        BluetoothOptions bluetoothOptions = new BluetoothOptions.Builder()
                .setAutoConnect(false)
                .setConnectTimeout(5 * 1000)
                .setRetryConnectCount(0)
                .setDeviceMac(mac)
                .setServiceUUID("69400001-b5a3-f393-e0a9-e50e24dcca99")
                .setWriteCharacteristicUUID("69400002-b5a3-f393-e0a9-e50e24dcca99")
                .setNotifyCharacteristicUUID("69400003-b5a3-f393-e0a9-e50e24dcca99").build();
        // Each attempt creates a fresh LightDevice and makes it the current one, so onReady
        // queries through the latest connection.
        lightDevice = new LightDevice(context, bluetoothOptions);
        lightDevice.addDeviceStateListener(this);
        lightDevice.addDeviceDataCallback(this);

        mainHandler.post(() -> {
            BluetoothManager.getInstance().connect(lightDevice, true);
        });
    }

    /**
     * 选择列表中的下一个设备进行尝试连接，如果列表中的设备都尝试连接过了，还是没有正常连接上，
     * 就放弃本次连接。
     */
    private void tryToConnectDevice() {
        // Advances to the next candidate and recurses past a MAC equal (ignoring case) to
        // mainNodeMac. Example with list [A, B, C] and main node B: the first failure tries A, A's
        // failure skips B and tries C, and C's failure makes the index 3, which ends the task and
        // reports onConnectFailed.
        tryToConnectIndex += 1;

        if (tryToConnectIndex > deviceMacList.size() - 1) {
            isRunning = false;
            if (stateListener != null) {
                stateListener.onConnectFailed(sceneId);
            }
            return;
        }

        String nextDeviceMac = deviceMacList.get(tryToConnectIndex);
        if (nextDeviceMac.equalsIgnoreCase(mainNodeMac)) {
            tryToConnectDevice();
            return;
        }
        connectDevice(nextDeviceMac);
    }

    @Override
    public void onDataRead(BluetoothDeviceData bluetoothDeviceData, int status) {
        Log.e(TAG, "onDataRead");
    }

    @Override
    public void onDataWrite(BluetoothDeviceData bluetoothDeviceData, int status) {
        Log.e(TAG, "onDataWrite");

    }

    @Override
    public void onDataChanged(BluetoothDeviceData bluetoothDeviceData) {
        Log.e(TAG, "onDataChanged:" + bluetoothDeviceData.getDeviceMac());
        if (!deviceMacList.contains(bluetoothDeviceData.getDeviceMac())) {
            return;
        }
        byte[] data = bluetoothDeviceData.getData();
        // The frame is read at fixed byte offsets: byte 1 is the type, bytes 3 to 8 are the device
        // MAC and byte 9 is the battery level.
        if (data[1] != 0x05) {
            // 表头05表示当前回传数据是电量数据
            Log.e(TAG, "Current data is not battery data, ignore it.");
            return;
        }

        // Rebuilds the MAC as six hex pairs joined by colons; the lookup below uses case-sensitive
        // equals, so list entries must be written in the same hex form to match.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ConvertUtils.bytes2HexString(new byte[]{data[3]}));
        stringBuilder.append(":");
        stringBuilder.append(ConvertUtils.bytes2HexString(new byte[]{data[4]}));
        stringBuilder.append(":");
        stringBuilder.append(ConvertUtils.bytes2HexString(new byte[]{data[5]}));
        stringBuilder.append(":");
        stringBuilder.append(ConvertUtils.bytes2HexString(new byte[]{data[6]}));
        stringBuilder.append(":");
        stringBuilder.append(ConvertUtils.bytes2HexString(new byte[]{data[7]}));
        stringBuilder.append(":");
        stringBuilder.append(ConvertUtils.bytes2HexString(new byte[]{data[8]}));

        String mac = stringBuilder.toString();
        if (!deviceMacList.contains(mac)) {
            return;
        }

        // Handler.removeMessages compares the object by reference, so the exact String stored in
        // the list is fetched to cancel the timeout posted in onReady.
        timeoutHandler.removeMessages(0, deviceMacList.get(deviceMacList.indexOf(mac)));

        synchronized (this) {
            queryBatteryCount += 1;
        }

        // The byte is sign-extended, so for example 0x64 gives 100, while values above 0x7F come
        // out negative.
        int battery = data[9];

        if (stateListener != null) {
            stateListener.onDeviceBatteryCallback(sceneId, stringBuilder.toString(), battery);
        }

        checkIfFinishQueryBattery();
    }

    @Override
    public void onReadError(String deviceMac, String serviceUUID, String characteristicUUID, String errorMessage) {
    }

    @Override
    public void onWriteError(String deviceMac, String serviceUUID, String characteristicUUID, String errorMessage) {
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Every callback carries the sceneId given to the constructor; set the listener with
     * setStateListener before run() to receive the results.
     */
    public interface StateListener {

        /**
         * 连接成功
         *
         * @param deviceMac 真实连接上的设备Mac
         */
        void onConnectSuccess(int sceneId, @NonNull String deviceMac);

        /**
         * 连接失败
         */
        void onConnectFailed(int sceneId);

        /**
         * 查询到设备电量
         */
        void onDeviceBatteryCallback(int sceneId, String deviceMac, int battery);

    }
}
