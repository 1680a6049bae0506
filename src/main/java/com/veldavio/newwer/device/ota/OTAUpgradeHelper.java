/*
 * Sends a firmware file to a LightDevice over Bluetooth in 128-byte packets, driven by the
 * device's replies. startUpdate reads the file, splits it into packetList, and sends the total
 * length and a byte-sum checksum through prepareUpgrade. After that, onDataChanged handles each
 * 0x06 reply from the device: send the next packet, resend the current one, restart from the
 * first, or finish or cancel. These steps share currentPacketPos, curProgress and isUpgrading, and
 * timeoutHandler reports a failure if no reply arrives in time. Call setStateListener before
 * startUpdate, or start and failure reports are lost.
 */
package com.veldavio.newwer.device.ota;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.veldavio.bluetoothlib.bean.BluetoothDeviceData;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener;
import com.veldavio.bluetoothlib.listener.BluetoothScanListener;
import com.veldavio.newwer.R;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.device.util.ConvertUtils;
import com.veldavio.newwer.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class OTAUpgradeHelper implements BluetoothDeviceStateListener, BluetoothScanListener, BluetoothDeviceDataCallback {
    /**
     * Wait in milliseconds after a packet is sent before timeoutHandler reports a failure.
     */
    private static final int REQUEST_TIMEOUT = 1000;
    private static final int PACKET_SIZE = 128;

    /**
     * Command codes read from byte 3 of a 0x06 reply in onDataChanged.
     */
    private static final byte CANCEL_UPGRADE = 0x04;
    private static final byte UPGRADE_FINISH = 0x03;

    private static final byte RESEND_FROM_FIRST_PACKET = 0x02;
    private static final byte RESEND_CURRENT_PACKET = 0x01;
    private static final byte SEND_NEXT_PACKET = 0x00;

    /**
     * Filled only by unpackData; indexed by currentPacketPos.
     */
    private List<byte[]> packetList = Collections.synchronizedList(new ArrayList<byte[]>());
    /**
     * A value of -1 means no packet has been sent yet, so the first SEND_NEXT_PACKET moves it to 0
     * and sends packet 0.
     */
    private int currentPacketPos = -1;
    private StateListener stateListener;
    private boolean isUpgrading = false;

    private String deviceMac;
    private LightDevice device;

    private int curProgress;//记录当前固件更新进度

    private File firmwareFile;

    /**
     * Created with no Looper argument, so it uses the Looper of the thread that builds this
     * helper. Any delayed message 0 means the last request went unanswered; it ends the upgrade
     * only if one is still running.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(isUpgrading){//如果当前正在升级
                resetProgress();
                isUpgrading = false;
                if (stateListener != null) {
                    stateListener.onFail(StringUtils.getString(R.string.device_upgrade_firmware_updating_timeout));
                }
            }
            return false;
        }
    });

    /**
     * Returns at once if firmware or device is missing or the device is not connected, after
     * calling onFail with an empty message. Otherwise it registers for device data before sending
     * prepareUpgrade, so the first reply is not missed.
     */
    public void startUpdate(LightDevice device, File firmware, byte[] softVersion, String deviceModel) {
        if (firmware == null || device == null || !device.isConnected()) {
            Timber.e("Firmware is null or device is not connected.");
            if (stateListener != null) {
                stateListener.onFail("");
            }
            return;
        }
        // A second call during an upgrade is dropped silently, with no listener callback.
        if(isUpgrading){
            Timber.e("Current is upgrading, please retry later.");
            return;
        }

        // The flag is set before the file is read, so a read failure below must clear it and
        // unregister again.
        isUpgrading = true;
        deviceMac = device.getDeviceMac();
        this.device = device;
        //添加注册
        device.addDeviceDataCallback(this);

        firmwareFile = firmware;
        long fileLength = firmware.length();
        byte[] fileData = readFile(firmwareFile);
        if (fileData == null) {
            isUpgrading = false;
            device.removeDeviceDataCallback(this);
            return;
        }
        Timber.e("File len:%d, data len:%d", fileLength, fileData.length);
        unpackData(fileData);
        if (stateListener != null) {
            stateListener.onStartUpdate();
        }
        // Sets currentPacketPos back to -1, so packet 0 is sent first once the device asks for the
        // next packet.
        resetProgress();
        // Sums the bytes as unsigned values, so 0xFF and 0x01 give 256.
        int checkCode = createCheckCode(fileData);//计算字节之和
        if (device.isConnected()) {
            Log.e("OTAUpgrade", "version--->" + softVersion + "-----data.length>" + fileData.length + "----checksum-->" + checkCode + "---deviceModel->" + deviceModel + "----device--->" + device.getDeviceMac());
            device.prepareUpgrade(softVersion,fileData.length,checkCode,deviceModel);
        } else {
            Log.e("OTAUpgrade","device.isConnected()--->false");
        }
        // This 5-second wait is still armed when the device turned out to be disconnected, so the
        // listener hears onFail after 5 seconds.
        timeoutHandler.sendEmptyMessageDelayed(0, 5000);//延时5秒
        Timber.e("Unpack success..., size:%s", packetList.size());
    }

    /**
     * Adds the bytes as signed values, so 0xFF counts as -1 here.
     */
    private int generateCheckSum(byte[] fileData){
        int checkCode = 0;
        for(byte b:fileData){
            checkCode += b;
        }
        return checkCode;
    }

    /**
     * Adds each byte masked with 0xFF, so the sum is never negative for any file this can read.
     */
    private int createCheckCode(byte[] data) {
        int value = 0;
        for (int i = 0; i < data.length; i++) {
            value += data[i] & 0xFF;
        }
        return value;
    }

    /**
     * Cuts the data into PACKET_SIZE chunks, with a shorter last chunk. For example, 300 bytes
     * give 128, 128 and 44; an empty file gives no packets.
     */
    private void unpackData(byte[] fileData) {
        packetList.clear();
        byte[] data;
        int pos = 0;
        int len = fileData.length;
        while (pos < len) {
            if (len - pos >= PACKET_SIZE) {
                data = new byte[PACKET_SIZE];
            } else {
                data = new byte[len - pos];
            }
            System.arraycopy(fileData, pos, data, 0, data.length);
            packetList.add(data);
            pos += data.length;
        }
    }

    /**
     * Returns the whole file as one array, or null after calling onFail. A missing file gives an
     * empty message; an IOException passes its own message.
     */
    public byte[] readFile(File file) {
        if (!file.exists()) {
            Timber.e("File is not exists.");
            if (stateListener != null) {
                stateListener.onFail("");
            }
            return null;
        }
        FileChannel fileChannel = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            fileChannel = fileInputStream.getChannel();
            // The buffer is sized from the channel size cast to int, and the backing array is
            // returned as is.
            ByteBuffer bb = ByteBuffer.allocate((int) fileChannel.size());
            // Reads until read returns 0 or -1, which is when the buffer is full or the file ends.
            while (fileChannel.read(bb) > 0) {

            }
            return bb.array();
        } catch (IOException e) {
            Timber.e("Read file fail, error:%s", e.getMessage());
            if (stateListener != null) {
                stateListener.onFail(e.getMessage());
            }
        } finally {
            try {
                fileChannel.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onConnectTimeout(String deviceMac) {

    }

    @Override
    public void onDataRead(BluetoothDeviceData deviceData, int status) {

    }

    @Override
    public void onDataWrite(BluetoothDeviceData deviceData, int status) {

    }

    @Override
    public void onDeviceFounded(BluetoothDevice device, int rssi, byte[] scanRecord) {

    }

    @Override
    public void onDiscoverServicesError(String deviceMac, String errorMsg) {

    }

    @Override
    public void onReadError(String deviceMac, String serviceUUID, String characteristicUUID, String errorMsg) {

    }

    @Override
    public void onReady(String deviceMac) {

    }

    @Override
    public void onScanFailed(String message) {

    }

    @Override
    public void onStartScan() {

    }

    @Override
    public void onStateChange(String deviceMac, int oldStatus, int newStatus) {

    }

    @Override
    public void onStopScan() {

    }

    @Override
    public void onWriteError(String deviceMac, String serviceUUID, String characteristicUUID, String errorMsg) {

    }

    /**
     * Callbacks for the upgrade. Only onCancel has a default body, which does nothing.
     */
    public interface StateListener {
        void onStartUpdate();

        void onProgressChanged(int progress);

        void onFinish();

        default void onCancel() {
        }

        void onFail(String error);
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onDataChanged(BluetoothDeviceData deviceData) {
        Log.e("TAG","onDataChanged-----》:" + ConvertUtils.bytes2HexString(deviceData.getData()));
        // Only replies from the device given to startUpdate are used; the MAC is compared without
        // regard to case.
        if (!deviceData.getDeviceMac().equalsIgnoreCase(deviceMac)) {
            Timber.e("Is not current device data, ignore it");
            return;
        }
        if(!isUpgrading) {
            Timber.e("Current is not upgrading , ignore data.");
            return;
        }
        byte[] data = deviceData.getData();
        // 0x06: firmware upgrade response
        if(data[1] == 6){
            // Any 0x06 reply first moves the failure deadline 5 seconds ahead; the cases below
            // then shorten it to REQUEST_TIMEOUT or clear it.
            timeoutHandler.removeMessages(0);
            timeoutHandler.sendEmptyMessageDelayed(0, 5000);//延时5秒

            switch (data[3]) {
                case RESEND_CURRENT_PACKET:
                    // Clears every pending message and callback on timeoutHandler before arming
                    // the 1-second wait for this packet.
                    timeoutHandler.removeCallbacksAndMessages(null);
                    timeoutHandler.sendEmptyMessageDelayed(0, REQUEST_TIMEOUT);
                    // The packet goes out 50 ms later on the main thread. It reads
                    // currentPacketPos when it runs, so a reset in that window gives -1, and then
                    // nothing is sent.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("startOTAFirmwareUpdate","1111111");
                            if (currentPacketPos < 0) {
                                return;
                            }
                            device.sendFirmwarePacket(packetList.get(currentPacketPos));
                        }
                    },50);

                    break;
                case RESEND_FROM_FIRST_PACKET:
                    timeoutHandler.removeCallbacksAndMessages(null);
                    // The position is set before the delayed send, so that send uses packet 0, and
                    // progress is reported as 0.
                    currentPacketPos = 0;
                    timeoutHandler.sendEmptyMessageDelayed(0, REQUEST_TIMEOUT);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("startOTAFirmwareUpdate","1111111");
                            if (currentPacketPos < 0) {
                                return;
                            }
                            device.sendFirmwarePacket(packetList.get(currentPacketPos));
                        }
                    },50);

                    curProgress = 0;
                    if (stateListener != null) {
                        stateListener.onProgressChanged(0);
                    }

                    break;
                case UPGRADE_FINISH:
                    // Finishing stops the timer, resets the position, clears the upgrading flag
                    // and unregisters from device data.
                    timeoutHandler.removeCallbacksAndMessages(null);
                    resetProgress();
                    isUpgrading = false;
                    if (stateListener != null) {
                        stateListener.onFinish();
                    }
                    //取消注册
                    device.removeDeviceDataCallback(OTAUpgradeHelper.this);

                    break;

                // Cancelling stops the timer, resets the position and clears the upgrading flag,
                // then calls onCancel.
                case CANCEL_UPGRADE:
                    timeoutHandler.removeCallbacksAndMessages(null);
                    resetProgress();
                    isUpgrading = false;
                    if (stateListener != null) {
                        stateListener.onCancel();
                    }

                    break;

                case SEND_NEXT_PACKET:
                    timeoutHandler.removeCallbacksAndMessages(null);
                    // Moves to the next packet before scheduling the send; -1 becomes 0 on the
                    // first request.
                    currentPacketPos++;
                    timeoutHandler.sendEmptyMessageDelayed(0, REQUEST_TIMEOUT);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("startOTAFirmwareUpdate","1111111");
                            if (currentPacketPos < 0) {
                                return;
                            }
                            device.sendFirmwarePacket(packetList.get(currentPacketPos));
                        }
                    },50);

                    // Percentage of packets sent so far, counting the current one, cut down to a
                    // whole number. With 10 packets and position 4 this gives 50; with 1000
                    // packets and position 0 it gives 0. The listener is called only when the
                    // value changes.
                    int progress = (int)(((currentPacketPos+1)*1.0f/packetList.size())*100.0f);
                    if (curProgress != progress && stateListener != null) {
                        curProgress = progress;
                        stateListener.onProgressChanged(curProgress);
                    }
                    break;
            }
        }
    }

    /**
     * Shared by start, timeout, finish and cancel; -1 makes any delayed send that is still pending
     * do nothing.
     */
    private void resetProgress(){
        this.curProgress = 0;
        currentPacketPos = -1;
    }
}
