/*
 * Drives one Bluetooth LE lighting device. Each public command method packs its arguments into a
 * byte payload and hands it to ProtocolHelper for framing. The framed bytes then go to
 * addCommandData, which writes them straight to the device only while the inherited connection
 * reports both connected and ready. Most payloads start either with the 6-byte MAC parsed from a
 * colon-separated string, or with a 4-byte network id in reversed index order followed by a
 * channel byte; an operation marker and clamped values come after. The class registers itself for
 * its own state and data callbacks: onStateChange starts a polling coroutine on connect and stops
 * it on disconnect, and incoming notifications are relayed to the single StateListener. Overloads
 * without a MAC use the current device's MAC and throw if it is null.
 */
package com.veldavio.newwer.device

import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.veldavio.bluetoothlib.bean.BluetoothDeviceData
import com.veldavio.bluetoothlib.bean.BluetoothOptions
import com.veldavio.bluetoothlib.core.BluetoothLEDevice
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener
import com.veldavio.bluetoothlib.util.BluetoothUtil
import com.veldavio.bluetoothlib.util.ByteUtil
import com.veldavio.newwer.app.AppConstant
import com.veldavio.newwer.device.communication.ProtocolHelper
import com.veldavio.newwer.device.util.ByteConverter
import com.veldavio.newwer.device.util.ConvertUtils
import com.veldavio.newwer.device.util.hex2ByteArray
import com.veldavio.newwer.device.util.toHexString
import com.veldavio.newwer.scene.Scene
import com.veldavio.newwer.utils.ByteUtils
import com.veldavio.newwer.utils.DataPreferences

import java.util.Objects
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Meant to be built through companion create, which checks the options and BLE support first;
 * calling the constructor directly skips those checks.
 */
class LightDevice(context: Context?, bluetoothOptions: BluetoothOptions?) : BluetoothLEDevice(context, bluetoothOptions),
    BluetoothDeviceStateListener, BluetoothDeviceDataCallback {

    private val TAG = "LightDevice"
    /**
     * Holds outgoing frames for the send coroutine; poll returns null when it is empty, which the
     * loop treats as idle. It is cleared on every job start and again when the job ends.
     */
    private val dataQueue = ConcurrentLinkedQueue<ByteArray>()
    /**
     * Handle to the running send coroutine, null when none is running; stopSendDataJob cancels it
     * and resets it to null.
     */
    private var sendDataJob: Job? = null
    /**
     * Bound to the main looper, so the logging, the onSendData callback and the write for each
     * dequeued frame run on the main thread, not on the coroutine's thread.
     */
    private val sendDataHandler = Handler(Looper.getMainLooper())
    /**
     * Single external observer for connection changes, received notifications and sent frames;
     * while it is null those events are simply dropped.
     */
    var stateListener: StateListener? = null

    init {
        // Registers this object as its own listener so the overridden state and data callbacks
        // below receive the base class events; without this, onStateChange would never start the
        // send job.
        addDeviceStateListener(this)
        addDeviceDataCallback(this)
    }

    /**
     * 开始发送数据任务
     */
    private fun startSendDataJob() {
        Timber.d("Start send data job")
        // Discards frames left over from a previous connection so they are not sent to the newly
        // connected device.
        dataQueue.clear()

        // Launched on GlobalScope, so the loop is tied to no UI lifecycle and keeps running until
        // the connection check fails or the job is cancelled.
        sendDataJob = GlobalScope.launch {
            try {
                // Re-checked on every pass: once the base class reports the link as disconnected,
                // the loop ends and the finally block empties the queue.
                while (isConnected()) {
                    try {
                        val data = dataQueue.poll()
                        if (data != null) {
                            // The frame is captured in the posted block, so it is still written
                            // after the loop has moved on; the log, the listener callback and
                            // writeData run in that order.
                            sendDataHandler.post {
                                Log.e(TAG, "send data: " + data.toHexString(true))
                                stateListener?.onSendData(data)
                                writeData(data)
                            }
                        } else {
                            // Pacing: an empty poll waits 20 ms here plus 20 ms below, 40 ms per
                            // idle pass.
                            delay(20)
                        }
                        // Runs after every pass, so two queued frames are posted at least 20 ms
                        // apart, which caps output near 50 frames per second.
                        delay(20)
                    } catch (e: Exception) {
                        // An error in one pass is logged and the loop carries on with the next
                        // poll instead of ending.
                        Log.e(TAG, "error-------111:" + e.message)
                        e.printStackTrace()
                    }
                }
            } finally {
                // Runs however the loop exits, so stale frames are not kept for the next
                // connection.
                dataQueue.clear()
                Timber.d("Clear command data queue.")
            }
        }
    }

    /**
     * 停止发送数据任务
     */
    private fun stopSendDataJob() {
        Timber.d("Stop send data job")
        // Cancels the coroutine and clears the handle so that the next STATE_CONNECTED launches a
        // fresh job.
        sendDataJob?.let {
            it.cancel()
            sendDataJob = null
        }
    }

    override fun onStateChange(deviceMac: String?, oldState: Int, newState: Int) {
        Timber.e("Device state changed. oldState:$oldState , newState:$newState")

        // Only STATE_CONNECTED counts as connected; connecting, disconnecting and disconnected all
        // take the else branch. On connect the job starts before the listener is told; on the way
        // down the listener is told first and the job is stopped after.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            startSendDataJob()
            stateListener?.onConnectionChange(true)
        } else {
            stateListener?.onConnectionChange(false)
            stopSendDataJob()
        }
    }

    override fun onReady(deviceMac: String?) {
        // Only logs; addCommandData checks readiness itself through isReady() rather than relying
        // on this callback.
        Timber.d("Device ready:$deviceMac")
    }

    override fun onDiscoverServicesError(deviceMac: String?, errorMessage: String?) {
        Timber.e("Discover service error11111111111: $errorMessage")
    }

    override fun onConnectTimeout(deviceMac: String?) {
        Timber.e("Connect device timeout: $deviceMac")
    }

    /**
     * 设置亮度
     * @param brightness   亮度值
     */
    fun setBrightness(brightness: Int) {
        // The value is passed to ProtocolHelper as given; this method does no clamping of its own.
        addCommandData(ProtocolHelper.generateBrightnessCmd(brightness))
    }

    /**
     * 设置色温
     * @param colorTemp  色温值
     */
    fun setColorTemp(colorTemp: Int) {
        addCommandData(ProtocolHelper.generateColorTempCmd(colorTemp))
    }

    /**
     * 闪灯: mac + 1个字节(0)
     */
    fun findDevice(deviceMac: String) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)
        // 创建byte数组
        val dataByteArray = ByteArray(7)
        // The payload is 7 bytes: the MAC at 0..5 and a zero byte at 6. A MAC longer than 6 bytes
        // makes arraycopy throw; a shorter one leaves zeros before index 6.
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)
        dataByteArray[6] = 0x00.toByte()
        addCommandData(ProtocolHelper.generateFindDeviceCmd(dataByteArray))
    }

    /**
     * 设置信道
     * mac + 信道 + network id
     * @param deviceMac mac地址
     * @param channelNo 信道
     * @param networkNo 灯光网络ID
     */
    fun setChannel(deviceMac: String,channelNo: Int, networkNo: Int) {
        Log.e("TAG","setChannel------->")
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(11)
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)
        // toByte keeps only the low 8 bits, so channel 300 is sent as 44.
        dataByteArray[6] = channelNo.toByte()

        // 将networkId转换为4个byte并放入byte数组
        val networkIdByteArray = ConvertUtils.intToBytes(networkNo)
        // The network id goes in reversed index order: if intToBytes returns b0, b1, b2, b3, then
        // bytes 7..10 carry b3, b2, b1, b0.
        dataByteArray[7] = networkIdByteArray[3]
        dataByteArray[8] = networkIdByteArray[2]
        dataByteArray[9] = networkIdByteArray[1]
        dataByteArray[10] = networkIdByteArray[0]
        addCommandData(ProtocolHelper.generateChannelSettingCmd(dataByteArray))
    }

    /**
     * 同步设备列表: isAdd 为 true 时配网，否则从网络中删除
     * @param deviceMac  mac地址
     * @param channelNo  信道
     */

    fun syncDevicesList(deviceMac: String,channelNo: Int, networkNo: Int,isAdd:Boolean) {
        Log.e("TAG","syncDevicesList------->")
        Log.e("删除","isAdd-->"+isAdd+"---deviceMac--->"+deviceMac)

        // channelNo is used only on the add path; the delete path sends channel 0 whatever is
        // passed.
        if(isAdd){
            addAndConfigNetwork(deviceMac, channelNo,networkNo)
        }else{
            deleteFromNetwork(deviceMac, networkNo)
        }
    }

    /**
     * 配网
     * 按设备mac 配单个设备
     * @param deviceMac mac地址
     */
    fun addAndConfigNetwork(deviceMac: String,channelNo: Int, networkNo: Int) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)
        // 创建byte数组
        val dataByteArray = ByteArray(12)
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)
        // The layout is MAC(6) + operation 0x01 + channel + network id(4), 12 bytes in all.
        dataByteArray[6] = 0x01
        dataByteArray[7] = channelNo.toByte()

        // 将networkId转换为4个byte并放入byte数组
        val networkIdByteArray = ConvertUtils.intToBytes(networkNo)
        dataByteArray[8] = networkIdByteArray[3]
        dataByteArray[9] = networkIdByteArray[2]
        dataByteArray[10] = networkIdByteArray[1]
        dataByteArray[11] = networkIdByteArray[0]

        addCommandData(ProtocolHelper.generateConfigNetworkCmd(dataByteArray))
    }

    /**
     * 从网络中删除
     * 按设备mac 删除单个设备
     * @param deviceMac mac地址
     */
    fun deleteFromNetwork(deviceMac: String,networkNo: Int) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)
        // 创建byte数组
        val dataByteArray = ByteArray(12)
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)
        // deleteFromNetwork uses the same layout and the same generator as adding, but with
        // operation 0x02 and a zero channel byte; this operation byte is all that tells the two
        // apart.
        dataByteArray[6] = 0x02
        dataByteArray[7] = 0

        // 将networkId转换为4个byte并放入byte数组
        val networkIdByteArray = ConvertUtils.intToBytes(networkNo)
        dataByteArray[8] = networkIdByteArray[3]
        dataByteArray[9] = networkIdByteArray[2]
        dataByteArray[10] = networkIdByteArray[1]
        dataByteArray[11] = networkIdByteArray[0]

        addCommandData(ProtocolHelper.generateConfigNetworkCmd(dataByteArray))
    }

    /**
     * 设置当前设备的信道
     * @param channelNo 信道
     */
    fun setChannel(channelNo: Int, networkNo: Int) {
        // Targets the connected device itself; the !! throws NullPointerException when the base
        // class has no MAC. queryBattery, queryOnline, powerOn, powerOff, queryPowerState and the
        // HSI, CCT and scene overloads without a MAC resolve it the same way.
        val deviceMac = getDeviceMac()!!
        setChannel(deviceMac, channelNo,networkNo)
    }

    fun setGroupChannel(channelNo: Int, networkNo: Int,setDeviceMac:String) {
        // Sends the same packet as setChannel for the given MAC; only the argument order differs.
        setChannel(setDeviceMac, channelNo,networkNo)
    }

    fun setChannel(channelNo: Int) {
        val deviceMac = getDeviceMac()!!
        // Fixes the network id at 1 and addresses the current device.
        setChannel(deviceMac, channelNo,1)
    }

    /**
     * 同步本地网络上子设备 操作类型(1：添加；2：删除)
     * @param totalDeviceCount 子设备数量
     * @param deviceMac 当前节点设备的MAC
     */
    fun addDeviceToNetwork(deviceMac: String, totalDeviceCount: Int) {
        // Operation byte 0x01; deleteDeviceFromNetwork differs only in sending 0x02.
        syncNetworkWithDevice(deviceMac, totalDeviceCount, 0x01)
    }

    /**
     * 同步本地网络上子设备 操作类型(1：添加；2：删除)
     */
    fun deleteDeviceFromNetwork(deviceMac: String, totalDeviceCount: Int) {
        syncNetworkWithDevice(deviceMac, totalDeviceCount, 0x02)
    }

    /**
     * Builds a 9-byte payload: the MAC, the operation byte, then the device count as two bytes
     * from short2Bytes in reversed index order.
     */
    private fun syncNetworkWithDevice(deviceMac: String, totalDeviceCount: Int, operator: Int) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)
        // 创建byte数组
        val dataByteArray = ByteArray(9)

        // 将mac地址赋值到字节数组的最前面的6位
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)

        // 操作类型(1：添加；2：删除)
        dataByteArray[6] = operator.toByte()

        // 同步子设备数量
        val deviceCountArr = ByteUtil.short2Bytes(totalDeviceCount.toShort())
        // 注意是小端模式
        dataByteArray[7] = deviceCountArr[1]
        // toShort keeps the low 16 bits, so a count of 70000 is sent as 4464, and counts above
        // 32767 turn negative before they are split.
        dataByteArray[8] = deviceCountArr[0]
        addCommandData(ProtocolHelper.generateEditNetworkCmd(dataByteArray))
    }

    /**
     * 查询硬件信息
     * 查询包长度为7: Mac(6byte) + 1个字节(0)
     * @param deviceMac
     */
    fun queryHardwareInfo(deviceMac: String) {
        Log.e("TAG","queryHardwareInfo------->$deviceMac")
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(7)
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)
        // Produces 7 bytes, the MAC plus a trailing zero: the same shape findDevice uses, but
        // framed by a different generator.
        dataByteArray[6] = 0x00.toByte()
        addCommandData(ProtocolHelper.generateQueryHardwareInfo(dataByteArray))
    }

    /**
     * 查询电池状态
     * 查询包长度为6: Mac地址(6byte)
     */
    fun queryBattery(deviceMac: String) {
        Log.e("TAG","queryBattery------->$deviceMac")
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(6)
        // The payload is just the 6-byte MAC; a MAC longer than 6 bytes makes this copy throw.
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)
        addCommandData(ProtocolHelper.generateQueryBatteryCmd(dataByteArray))
    }

    fun queryBattery() {
        val deviceMac = getDeviceMac()!!
        queryBattery(deviceMac)
    }

    /**
     * 查询在网设备列表数目
     */
    fun queryDeviceInfo() {
        // Takes no payload; ProtocolHelper builds the whole frame.
        addCommandData(ProtocolHelper.generateQueryDeviceInfo())
    }

    /**
     * 查询在网设备
     * 查询包长度为10: Mac(6byte) + network id(4byte)
     */
    fun queryOnline(deviceMac: String, networkNo: Int) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)
        // 创建byte数组
        val dataByteArray = ByteArray(10)
        // Builds 10 bytes: the MAC, then the network id reversed into indices 6..9.
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)

        // 将networkId转换为4个byte并放入byte数组
        val networkIdArr = ConvertUtils.intToBytes(networkNo)

        // 注意这里是小端模式
        dataByteArray[6] = networkIdArr[3]
        dataByteArray[7] = networkIdArr[2]
        dataByteArray[8] = networkIdArr[1]
        dataByteArray[9] = networkIdArr[0]

        addCommandData(ProtocolHelper.generateQueryOnlineCmd(dataByteArray))
    }

    fun queryOnline(networkNo: Int) {
        val deviceMac = getDeviceMac()!!
        queryOnline(deviceMac, networkNo)
    }

    /**
     * 设置电源开关
     * 长度为8
     * 包体：
     * Mac(6byte) + 0x81 + 电源开关状态(1 - ON, 2 - OFF)
     */
    private fun setPowerSwitch(deviceMac: String, state: Byte) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(8)
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)
        // Byte 6 is the fixed 0x81 marker and byte 7 the state, which powerOn sets to 1 and
        // powerOff to 2.
        dataByteArray[6] = 0x81.toByte()
        dataByteArray[7] = state
        addCommandData(ProtocolHelper.generateSetPowerSwitchCmd(dataByteArray))
    }

    /**
     * 设置蓝牙开关
     * 长度为5: network id(4byte) + 蓝牙开关 (1 - on, 2 - off)
     */
    private fun setBluetoothSwitch(networkNo: Int, state: Byte) {
        // 创建byte数组
        val dataByteArray = ByteArray(5)
        // 将networkId转换为4个byte并放入byte数组
        val networkIdArr = ConvertUtils.intToBytes(networkNo)

        // Builds 5 bytes: the reversed network id at 0..3 and the switch state at 4. There is no
        // MAC, so the target is given only by the network id.
        dataByteArray[0] = networkIdArr[3]
        dataByteArray[1] = networkIdArr[2]
        dataByteArray[2] = networkIdArr[1]
        dataByteArray[3] = networkIdArr[0]
        dataByteArray[4] = state

        addCommandData(ProtocolHelper.generateSetBluetoothSwitchCmd(dataByteArray))
    }

    fun openBluetooth(networkNo: Int) {
        // Sends state 1; closeBluetooth sends 2.
        setBluetoothSwitch(networkNo, 1)
    }

    fun closeBluetooth(networkNo: Int) {
        setBluetoothSwitch(networkNo, 2)
    }

    fun powerOn(deviceMac: String) {
        // The stored switch flags change before the command is built, so they are updated even
        // when addCommandData sends nothing because the link is down or not ready.
        DataPreferences.setGroupSwitch(true)
        DataPreferences.setDeviceSwitch(true)
        setPowerSwitch(deviceMac, 0x01)
    }

    fun powerOn() {
        val deviceMac = getDeviceMac()!!
        powerOn(deviceMac)
    }

    fun powerOff(deviceMac: String) {
        // Mirrors powerOn with false flags and state 2; the same ordering applies.
        DataPreferences.setGroupSwitch(false)
        DataPreferences.setDeviceSwitch(false)
        setPowerSwitch(deviceMac, 0x02)
    }

    fun powerOff() {
        val deviceMac = getDeviceMac()!!
        powerOff(deviceMac)
    }

    /**
     * 查询电源开关
     * 查询包长度为7: MAC(6byte) + 0x85
     */
    fun queryPowerState(deviceMac: String) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(7)
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)
        // 0x85 marks a power query, where the setter uses 0x81.
        dataByteArray[6] = 0x85.toByte()

        addCommandData(ProtocolHelper.generateQueryPowerSwitchCmd(dataByteArray))
    }

    fun queryPowerState() {
        val deviceMac = getDeviceMac()!!
        queryPowerState(deviceMac)
    }

    /**
     * 查询开关灯
     */
    fun queryPower() {
        // Takes no payload, unlike queryPowerState, which addresses a MAC.
        addCommandData(ProtocolHelper.generateQueryPowerState())
    }

    /**
     * 设置调光调色HSI (按mac)
     * Mac(6byte) + 0x86 + H(2byte) + S(1byte) + 亮度(1byte)
     *
     * @param color      色彩值   0-360
     * @param saturation 饱和度  0-100
     * @param lightness  亮度    0-100
     */
    fun setHSIParamsByMac(deviceMac: String, color: Int, saturation: Int, lightness: Int) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(11)
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)
        // Builds 11 bytes: the MAC, 0x86, hue(2), saturation and lightness.
        dataByteArray[6] = 0x86.toByte()

        // Out-of-range input is clamped, not rejected: a hue of 400 becomes 360 and -20 becomes 0.
        val realColor = checkAndFixValueRange(color, 0, 360)
        // The two hue bytes are copied in the order intTo2ByteArray returns them, with no reversal
        // like the one applied to network ids.
        val colorByteArray = ByteConverter.intTo2ByteArray(realColor, false)
        dataByteArray[7] = colorByteArray[0]
        dataByteArray[8] = colorByteArray[1]

        // Clamped to 0..100 before toByte, so both values fit in one byte without wrapping.
        dataByteArray[9] = checkAndFixValueRange(saturation, 0, 100).toByte()
        dataByteArray[10] = checkAndFixValueRange(lightness, 0, 100).toByte()

        addCommandData(ProtocolHelper.generateHSIParamsByMacCmd(dataByteArray))
    }

    fun setHSIParamsByMac(color: Int, saturation: Int, lightness: Int) {
        val deviceMac = getDeviceMac()!!
        setHSIParamsByMac(deviceMac, color, saturation, lightness)
    }

    /**
     * 设置调光调色HSI (按信道)
     * @param channelNo  信道
     * @param networkNo  灯光网络ID
     * @param color      色彩值   0-360
     * @param saturation 饱和度  0-100
     * @param lightness  亮度    0-100
     */
    fun setHSIParamsByChannel(channelNo: Int, networkNo: Int, color: Int, saturation: Int, lightness: Int) {
        // 创建byte数组
        val dataByteArray = ByteArray(10)
        // 将networkId转换为4个byte并加入byte数组
        val networkIdArr = ConvertUtils.intToBytes(networkNo)

        // Channel form: the reversed network id, the channel, the same 0x86 marker, then hue,
        // saturation and lightness; 10 bytes with no MAC.
        dataByteArray[0] = networkIdArr[3]
        dataByteArray[1] = networkIdArr[2]
        dataByteArray[2] = networkIdArr[1]
        dataByteArray[3] = networkIdArr[0]

        dataByteArray[4] = channelNo.toByte()
        dataByteArray[5] = 0x86.toByte()

        val realColor = checkAndFixValueRange(color, 0, 360)
        val colorByteArray = ByteConverter.intTo2ByteArray(realColor, false)

        dataByteArray[6] = colorByteArray[0]
        dataByteArray[7] = colorByteArray[1]

        dataByteArray[8] = checkAndFixValueRange(saturation, 0, 100).toByte()
        dataByteArray[9] = checkAndFixValueRange(lightness, 0, 100).toByte()
        addCommandData(ProtocolHelper.generateHSIParamsByChannelCmd(dataByteArray))
    }

    /**
     * 设置调光调色CCT (按mac)
     * Mac(6byte) + 0x87 + 亮度(1byte) + CCT(1byte) + GM(1byte)
     *
     * @param brightness        亮度   0-100
     * @param colorTemperature  色温   0-100
     * @param gm GM 值
     */
    fun setCCTParamsByMac(deviceMac: String, brightness: Int, colorTemperature: Int, gm: Int) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(10)
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)
        // Builds 10 bytes: the MAC, 0x87, brightness and colour temperature clamped to 0..100,
        // then GM.
        dataByteArray[6] = 0x87.toByte()

        dataByteArray[7] = checkAndFixValueRange(brightness, 0, 100).toByte()
        dataByteArray[8] = checkAndFixValueRange(colorTemperature, 0, 100).toByte()
        // GM goes through toByte without clamping, so 256 is sent as 0.
        dataByteArray[9] = gm.toByte()

        addCommandData(ProtocolHelper.generateCCTParamsByMacCmd(dataByteArray))
    }

    /**
     * 设置调光调色CCT
     * [gm] 取值为100
     */
    fun setCCTParamsByMac(deviceMac: String, brightness: Int, colorTemperature: Int) {
        // Fills GM with 100; of the two current-device overloads below, one also uses 100 and the
        // other passes GM through.
        setCCTParamsByMac(deviceMac, brightness, colorTemperature, 100)
    }

    /**
     * 设置当前设备的调光调色CCT
     * [gm] 取值为100
     */
    fun setCCTParamsByMac(brightness: Int, colorTemperature: Int) {
        val deviceMac = getDeviceMac()!!
        setCCTParamsByMac(deviceMac, brightness, colorTemperature, 100)
    }

    /**
     * 设置当前设备的调光调色CCT 及带GM值
     */
    fun setCCTParamsByMac(brightness: Int, colorTemperature: Int, gm: Int) {
        val deviceMac = getDeviceMac()!!
        setCCTParamsByMac(deviceMac, brightness, colorTemperature, gm)
    }

    /**
     * 设置调光调色CCT (按信道)
     * @param channelNo         信道
     * @param networkNo         灯光网络ID
     * @param brightness        亮度   0-100
     * @param colorTemperature  色温   0-100
     * @param gm                GM值
     */
    fun setCCTParamsByChannel(channelNo: Int, networkNo: Int, brightness: Int, colorTemperature: Int, gm: Int) {
        // 创建byte数组
        val dataByteArray = ByteArray(9)
        // 将networkId转换为4个byte并加入byte数组
        val networkIdArr = ConvertUtils.intToBytes(networkNo)

        // Builds 9 bytes: the reversed network id, the channel, 0x87, brightness, colour
        // temperature and GM.
        dataByteArray[0] = networkIdArr[3]
        dataByteArray[1] = networkIdArr[2]
        dataByteArray[2] = networkIdArr[1]
        dataByteArray[3] = networkIdArr[0]

        dataByteArray[4] = channelNo.toByte()
        dataByteArray[5] = 0x87.toByte()
        dataByteArray[6] = checkAndFixValueRange(brightness, 0, 100).toByte()
        dataByteArray[7] = checkAndFixValueRange(colorTemperature, 0, 100).toByte()
        dataByteArray[8] = gm.toByte()

        addCommandData(ProtocolHelper.generateCCTParamsByChannelCmd(dataByteArray))
    }

    fun setCCTParamsByChannel2(channelNo: Int, networkNo: Int, brightness: Int, colorTemperature: Int) {
        // Channel form with GM fixed at 100.
        setCCTParamsByChannel(channelNo, networkNo, brightness, colorTemperature, 100)
    }

    /**
     * 设置场景 (按mac)
     * Mac(6byte) + 0x8b + 场景数据
     *
     * @param scene send scene command Params
     */
    fun setSceneModeByMac(deviceMac: String, scene: Scene) {
        // The length depends on the scene: toData's bytes follow the MAC and the 0x8b marker, so a
        // 5-byte scene gives 6 + 5 + 1 = 12 bytes.
        val values = scene.toData()
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(macByteArray.size + values.size +1)

        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)
        // The fixed indices 6 and 7 expect a 6-byte MAC; the array size, however, follows the
        // MAC's real length.
        dataByteArray[6] = 0x8b.toByte()
        System.arraycopy(values, 0, dataByteArray, 7, values.size)
        addCommandData(ProtocolHelper.generateSetSceneModeByMacCmd(dataByteArray))
    }
    /**
     * 设置场景 (按mac)
     * Mac(6byte) + 0x8b + 场景数据 + type(最后1byte)
     */
    fun setSceneModeByMacSwitch(deviceMac: String, scene: Scene,type:Int) {
        val values = scene.toData()
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(macByteArray.size + values.size + 2)

        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)
        dataByteArray[6] = 0x8b.toByte()
        System.arraycopy(values, 0, dataByteArray, 7, values.size)
        // The one byte beyond setSceneModeByMac holds the raw type as the last byte, cut to its
        // low 8 bits by toByte.
        dataByteArray[dataByteArray.size-1]= type.toByte()
        Log.e("TAG","checkAndConnectMainNodeDevice--->"+dataByteArray+"-----pos---->"+ dataByteArray[dataByteArray.size-1])
        addCommandData(ProtocolHelper.generateSetSceneModeByMacCmd(dataByteArray))
    }

    /**
     * 设置当前设备的场景
     */
    fun setSceneModeByMac(scene: Scene) {
        val deviceMac = getDeviceMac()!!
        setSceneModeByMac(deviceMac, scene)
    }

    /**
     * 按mac设置场景并开始/停止/暂停灯效
     * @param deviceMac    mac地址
     * @param scene        场景
     * @param type         播放状态 (播放:1, 停止:2, 暂停:3, 其他:0xFF)
     */
    fun openAndStartEffectForMac(deviceMac: String, scene: Scene,type:Int) {
        val values = scene.toData()
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(macByteArray.size + values.size + 2)

        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)
        dataByteArray[6] = 0x8b.toByte()
        System.arraycopy(values, 0, dataByteArray, 7, values.size)
        // Maps the AppConstant status to play 1, stop 2, pause 3 and anything else 0xFF; a 5-byte
        // scene gives 13 bytes with the status at index 12.
        if(type==AppConstant.OPEN_STATUS_PALY){
            dataByteArray[dataByteArray.size-1]= 0x01.toByte()
        }else if(type==AppConstant.OPEN_STATUS_STOP){
            dataByteArray[dataByteArray.size-1]= 0x02.toByte()
        }else if(type==AppConstant.OPEN_STATUS_PAUSE){
            dataByteArray[dataByteArray.size-1]= 0x03.toByte()
        }else{
            dataByteArray[dataByteArray.size-1]= 0xFF.toByte()
        }

        Log.e("TAG","checkAndConnectMainNodeDevice--->"+dataByteArray+"-----pos---->"+ dataByteArray[dataByteArray.size-1])
        addCommandData(ProtocolHelper.generateSetSceneModeByMacCmd(dataByteArray))
    }

    /**
     * 按信道设置场景并开始/停止/暂停灯效
     * @param channelNo    信道
     * @param networkNo    灯光网络ID
     * @param scene        场景
     * @param type         播放状态 (播放:1, 停止:2, 暂停:3, 其他:0xFF)
     */
    fun openAndStartEffectForCh(channelNo: Int, networkNo: Int,scene: Scene, type: Int) {
        val values = scene.toData()
        // 创建byte数组
        val dataByteArray = ByteArray(6 + values.size+1)

        // 将networkId转换为4个byte并加入byte数组
        val networkIdArr = ConvertUtils.intToBytes(networkNo)

        // 注意这里是小端模式
        dataByteArray[0] = networkIdArr[3]
        dataByteArray[1] = networkIdArr[2]
        dataByteArray[2] = networkIdArr[1]
        dataByteArray[3] = networkIdArr[0]

        // The channel byte, then the 0x8b marker; the scene data starts right after, at index 6.
        dataByteArray[4] = channelNo.toByte()
        dataByteArray[5] = 0x8b.toByte()

        System.arraycopy(values, 0, dataByteArray, 6, values.size)
        // Uses the same status mapping as openAndStartEffectForMac.
        if(type==AppConstant.OPEN_STATUS_PALY){
            dataByteArray[dataByteArray.size-1]= 0x01.toByte()
        }else if(type==AppConstant.OPEN_STATUS_STOP){
            dataByteArray[dataByteArray.size-1]= 0x02.toByte()
        }else if(type==AppConstant.OPEN_STATUS_PAUSE){
            dataByteArray[dataByteArray.size-1]= 0x03.toByte()
        }else{
            dataByteArray[dataByteArray.size-1]= 0xFF.toByte()
        }

        addCommandData(ProtocolHelper.generateSetSceneModeByChannelCmd(dataByteArray))
    }

    /**
     * 按信道设置场景
     * @param channelNo    信道
     * @param networkNo    灯光网络ID
     * @param scene        场景
     */
    fun setSceneModeByChannel(channelNo: Int, networkNo: Int, scene: Scene) {
        val values = scene.toData()
        // 创建byte数组
        val dataByteArray = ByteArray(6 + values.size)

        // 将networkId转换为4个byte并加入byte数组
        val networkIdArr = ConvertUtils.intToBytes(networkNo)

        // 注意这里是小端模式
        dataByteArray[0] = networkIdArr[3]
        dataByteArray[1] = networkIdArr[2]
        dataByteArray[2] = networkIdArr[1]
        dataByteArray[3] = networkIdArr[0]

        dataByteArray[4] = channelNo.toByte()
        dataByteArray[5] = 0x8b.toByte()
        System.arraycopy(values, 0, dataByteArray, 6, values.size)

        addCommandData(ProtocolHelper.generateSetSceneModeByChannelCmd(dataByteArray))
    }

    /**
     * 准备升级固件
     * 版本 + 固件长度(4byte) + 校验码(4byte) + 设备型号
     * @param version
     * @param size
     * @param checksum
     * @param deviceModel
     */
    fun prepareUpgrade(version: ByteArray, size: Int, checksum: Int, deviceModel: String) {
        // 处理deviceModel
        val deviceTypeBytes = ConvertUtils.string2Bytes(deviceModel)

        // 处理size和checksum
        val firmwareLengthBytes = ConvertUtils.intToBytes(size)
        // Length and checksum are copied in the order intToBytes returns them, not reversed as
        // network ids are elsewhere in this class.
        val firmwareCheckSumBytes = ConvertUtils.intToBytes(checksum)

        // 创建新的byte数组
        val resultBytes = ByteArray(version.size + firmwareLengthBytes.size + firmwareCheckSumBytes.size + deviceTypeBytes.size);
        // The fields are concatenated without padding: for a 3-byte version and 4-byte length and
        // checksum arrays, the length sits at 3..6, the checksum at 7..10 and the model bytes from
        // 11.
        System.arraycopy(version, 0, resultBytes, 0, version.size);
        System.arraycopy(firmwareLengthBytes, 0, resultBytes, version.size, firmwareLengthBytes.size);
        System.arraycopy(firmwareCheckSumBytes, 0, resultBytes, version.size + firmwareLengthBytes.size, firmwareCheckSumBytes.size);
        System.arraycopy(deviceTypeBytes, 0, resultBytes, version.size + firmwareLengthBytes.size + firmwareCheckSumBytes.size, deviceTypeBytes.size);

        Log.e("TAG", "prepareUpgrade: " + ByteUtil.bytesToHex(resultBytes));
        // The logged frame comes from a separate generator call; the frame actually sent is
        // generated again below.
        Log.e("TAG", "update firmware:" + ByteUtil.bytesToHex(ProtocolHelper.generateStartFirmwareUpdateCmd(resultBytes)));

        addCommandData(ProtocolHelper.generateStartFirmwareUpdateCmd(resultBytes))
    }

    /**
     * Builds and returns a frame without sending it; the caller must pass the result to a send
     * method itself.
     */
    fun createUpdateInfo(firstVersionCode: Int, secondVersionCode: Int, thirdVersionCode: Int, size: Int, checkCode: Int, projectName: String): ByteArray {
        // The length byte counts 11 fixed bytes plus the UTF-8 project name, and the array adds 4
        // more. For a 2-byte name, totalLength is 13 and the array 17 bytes; the name sits at
        // 14..15 and index 16 stays zero when checkSum runs.
        val totalLength = 11 + projectName.toByteArray().size
        val info = ByteArray(totalLength + 4)

        info[0] = 'x'.code.toByte()
        info[1] = 0x96.toByte()
        // toByte keeps the low 8 bits, so a name of 245 bytes or more makes this count wrap (11 +
        // 245 = 256 is sent as 0).
        info[2] = totalLength.toByte()
        info[3] = firstVersionCode.toByte()
        info[4] = secondVersionCode.toByte()
        info[5] = thirdVersionCode.toByte()

        val sizeBytes = ByteUtils.intToBytes2(size)
        // The size goes at 6 and the check code at 10, which leaves four bytes for each value.
        System.arraycopy(sizeBytes, 0, info, 6, sizeBytes.size)

        val crcBytes = ByteUtils.intToBytes2(checkCode)
        LogUtils.e("check code hex " + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(crcBytes))
        System.arraycopy(crcBytes, 0, info, 10, crcBytes.size)

        val projectNameBytes = projectName.toByteArray()
        System.arraycopy(projectNameBytes, 0, info, 14, projectNameBytes.size)
        LogUtils.e("check code hex " + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(ByteUtils.checkSum(info)))
        // checkSum runs on the finished array; it is called again here after the log line, and
        // that second result is returned.
        return ByteUtils.checkSum(info)
    }

    /**
     * 发送升级固件包
     * 数据区长度可变
     */
    fun sendFirmwarePacket(data: ByteArray) {
        // The variable-length chunk is passed straight to the generator; chunk size and order are
        // up to the caller.
        addCommandData(ProtocolHelper.generateSendFirmwarePacketCmd(data))
    }

    /**
     * 实时调色 (HSI)
     * @param deviceMac    mac地址
     * @param hue          色相
     * @param saturation   饱和度
     * @param brightness   亮度
     */
    fun startLightEffectPickForLiveWithHSI(deviceMac: String, hue: Int, saturation: Int, brightness: Int) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(6 + macByteArray.size)

        // 将mac地址放入byte数组 前6位
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)

        // 灯效类型 0： 即时调色  1：选择已有灯效
        dataByteArray[6] = 0x00.toByte()

        // 亮度
        dataByteArray[7] = checkAndFixValueRange(brightness, 0, 100).toByte()

        // 数据类型 0：CCT 色温 1：HSI hue色相
        dataByteArray[8] = 0x01.toByte()

        // HSI 色相
        val hueByteArray = ByteUtil.short2Bytes(checkAndFixValueRange(hue, 0, 360).toShort())
        // 注意是小端模式
        dataByteArray[9] = hueByteArray[1]
        // Builds 12 bytes in all: the MAC, effect type 0, brightness, data type 1, the hue as two
        // bytes with short2Bytes index 1 first, then saturation. The hue is clamped to 0..360 and
        // the other values to 0..100.
        dataByteArray[10] = hueByteArray[0]

        // HSI 饱和度
        dataByteArray[11] = checkAndFixValueRange(saturation, 0, 100).toByte()

        // Shares generateLightEffectPickCmd with the CCT, local-effect and download-preparation
        // payloads; the bytes at 6 and 8 are what set them apart.
        addCommandData(ProtocolHelper.generateLightEffectPickCmd(dataByteArray))
    }

    /**
     * 实时调色 (CCT)
     * @param deviceMac         mac地址
     * @param brightness        亮度
     * @param colorTemperature  色温
     * @param gm                GM值
     */
    fun startLightEffectPickForLiveWithCCT(deviceMac: String, brightness: Int, colorTemperature: Int, gm: Int) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(5 + macByteArray.size)

        // 将mac地址放入byte数组 前6位
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)

        // 灯效类型 0： 即时调光调色 1：选择已有灯效
        dataByteArray[6] = 0x00.toByte()

        // 亮度
        dataByteArray[7] = checkAndFixValueRange(brightness, 0, 100).toByte()

        // 数据类型 0：CCT 色温 1：HSI hue色相
        dataByteArray[8] = 0x00.toByte()

        // 色温
        dataByteArray[9] = checkAndFixValueRange(colorTemperature, 0, 100).toByte()

        // GM 值
        dataByteArray[10] = checkAndFixValueRange(gm, 0, 100).toByte()

        // Builds 11 bytes: the MAC, type 0, brightness, data type 0, colour temperature and GM,
        // each clamped to 0..100.
        addCommandData(ProtocolHelper.generateLightEffectPickCmd(dataByteArray))
    }

    /**
     * 设置使用和暂停灯效包
     * @param deviceMac  mac 地址
     * @param seqNum
     * @param brightness
     * @param speed
     * @param confusion
     * @param direction
     * @param isLoop
     * @param status     0 stop 1 start 2 pause
     */
    private fun setLightEffectPickForLocal(deviceMac: String,
                                           seqNum: Int,
                                           brightness: Int,
                                           speed: Int,
                                           confusion: Int,
                                           direction: Int,
                                           isLoop: Boolean,
                                           status: Int) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(8 + macByteArray.size)

        // 将mac地址放入byte数组 前6位
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)

        // 灯效类型 0： 即时调色  1：选择已有灯效
        dataByteArray[6] = 0x01.toByte()

        // 序号
        dataByteArray[7] = seqNum.toByte()

        // 亮度
        dataByteArray[8] = checkAndFixValueRange(brightness, 0, 100).toByte()

        // 速度
        dataByteArray[9] = speed.toByte()

        // 比例
        dataByteArray[10] = confusion.toByte()

        // 方向
        dataByteArray[11] = direction.toByte()

        // 是否循环
        dataByteArray[12] = if (isLoop) 0x01.toByte() else 0x00.toByte()

        // status   0：停止  1：开始  2：暂停
        dataByteArray[13] = status.toByte()

        // Builds 14 bytes: the MAC, type 1, the effect number, clamped brightness, then speed,
        // ratio and direction sent unclamped through toByte, a loop flag and the status byte
        // chosen by the start, stop and pause wrappers.
        addCommandData(ProtocolHelper.generateLightEffectPickCmd(dataByteArray))
    }

    /**
     * 开始 选择已有的灯效
     * @param deviceMac    mac地址
     * @param seqNum       序号
     * @param brightness   灯效亮度   0-100
     * @param speed        速度
     * @param confusion    比例
     * @param direction    方向
     * @param isLoop       是否循环
     */
    fun startLightEffectPickForLocal(
        deviceMac: String,
        seqNum: Int,
        brightness: Int,
        speed: Int,
        confusion: Int,
        direction: Int,
        isLoop: Boolean
    ) {
        // Passes status 1; stop passes 0 and pause passes 2, with the other arguments unchanged.
        setLightEffectPickForLocal(deviceMac, seqNum, brightness, speed, confusion, direction, isLoop, 1)
    }

    /**
     * 停止 灯效的使用
     * @param deviceMac    mac地址
     * @param seqNum       序号
     * @param brightness   灯效亮度   0-100
     * @param speed        速度
     * @param confusion    比例
     * @param direction    方向
     * @param isLoop       是否循环
     */
    fun stopLightEffectPickForLocal(
        deviceMac: String,
        seqNum: Int,
        brightness: Int,
        speed: Int,
        confusion: Int,
        direction: Int,
        isLoop: Boolean
    ) {
        // Passes status 0 with the same arguments as starting.
        setLightEffectPickForLocal(deviceMac, seqNum, brightness, speed, confusion, direction, isLoop, 0)
    }

    /**
     * 暂停 灯效的使用
     * @param deviceMac    mac地址
     * @param seqNum       序号
     * @param brightness   灯效亮度   0-100
     * @param speed        速度
     * @param confusion    比例
     * @param direction    方向
     * @param isLoop       是否循环
     */
    fun pauseLightEffectPickForLocal(
        deviceMac: String,
        seqNum: Int,
        brightness: Int,
        speed: Int,
        confusion: Int,
        direction: Int,
        isLoop: Boolean
    ) {
        // Passes status 2 with the same arguments as starting.
        setLightEffectPickForLocal(deviceMac, seqNum, brightness, speed, confusion, direction, isLoop, 2)
    }

    /**
     * 准备下载灯效包
     * @param deviceMac
     * @param seqNum        序号
     * @param fileLen       文件大小
     * @param fileChecksum  校验码
     */
    fun prepareLightEffectDownload(deviceMac: String, seqNum: Int, fileLen: Int, fileChecksum: Int) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(6 + macByteArray.size)

        // 将mac地址放入byte数组 前6位
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)

        // 灯效类型
        dataByteArray[6] = 0x02.toByte()

        // ID
        dataByteArray[7] = seqNum.toByte()

        // 文件大小 注意小端模式
        val fileSizeByteArray = ByteUtil.short2Bytes(fileLen.toShort())
        // fileLen is cut to 16 bits before it is split, so a 65537-byte file is announced as 1;
        // the checksum below is cut the same way.
        dataByteArray[8] = fileSizeByteArray[1]
        dataByteArray[9] = fileSizeByteArray[0]

        // 校验码
        val checksumValueByteArray = ByteUtil.short2Bytes(fileChecksum.toShort())
        dataByteArray[10] = checksumValueByteArray[1]
        dataByteArray[11] = checksumValueByteArray[0]

        // Builds 12 bytes: the MAC, type 2, the effect number, then size and checksum, each as two
        // reversed bytes.
        addCommandData(ProtocolHelper.generateLightEffectPickCmd(dataByteArray))
    }

    /**
     * 发送灯效包包体 (CCT)
     * @param colorTemperature 色温
     * @param gm               GM值
     */
    fun sendLightEffectCCTPacket(colorTemperature: Int, gm: Int) {
        // The first byte of this frame is always 0.
        val LUM = 0

        // A 3-byte frame: that constant, the raw colour temperature through toByte, and GM clamped
        // to 0..100.
        val dataByteArray = ByteArray(3)

        dataByteArray[0] = LUM.toByte()

        // 色温
        dataByteArray[1] = colorTemperature.toByte()

        // GM 值
        dataByteArray[2] = checkAndFixValueRange(gm, 0, 100).toByte()

        addCommandData(ProtocolHelper.generateSendLightEffectFrameCmd(dataByteArray))
    }

    /**
     * 发送灯效包包体 (HSI)
     * @param hue        色相
     * @param saturation 饱和度
     */
    fun sendLightEffectHSIPacket(hue: Int, saturation: Int) {
        val dataByteArray = ByteArray(3)

        // The hue is clamped to 0..360 and split into two bytes; index 0 is sent whole, while
        // index 1 adds only its low bits to the first byte.
        val hueByteArray = ByteUtil.short2Bytes(checkAndFixValueRange(hue, 0, 360).toShort())
        // substring(28) keeps the characters from index 28 on, which are the last four bits when
        // the binary string is 32 characters long; a string shorter than 28 characters makes
        // substring throw.
        val hueStr = ByteUtil.intToBinaryString(hueByteArray[1].toInt())
        val adjoinStr = hueStr.substring(28)
        // 转换为byte
        val sendHue = Integer.parseInt("00001$adjoinStr", 2).toByte()
        // Prefixing 00001 forms a nine-digit binary number, so the first byte is 16 plus those
        // four bits: the bits 0101 give 0b000010101 = 21.
        dataByteArray[0] = sendHue
        // 注意是小端模式
        dataByteArray[1] = hueByteArray[0]

        // 饱和度
        dataByteArray[2] = saturation.toByte()

        // Saturation goes through toByte unclamped.
        addCommandData(ProtocolHelper.generateSendLightEffectFrameCmd(dataByteArray))
    }

    /**
     * 发送灯效包包体
     * @param data 灯效帧数据
     */
    fun sendLightEffectPacket(data: ByteArray) {
        // The caller supplies the raw frame data; the generator adds only the framing.
        addCommandData(ProtocolHelper.generateSendLightEffectFrameCmd(data))
    }

    /**
     * 查询下载到智能设备上的灯效列表
     * @param deviceMac deviceMac mac地址
     */
    fun queryLightEffectPick(deviceMac: String) {
        // 将Mac地址转换为byte数组
        val macByteArray = convertMac2ByteArray(deviceMac)

        // 创建byte数组
        val dataByteArray = ByteArray(macByteArray.size)

        // 将mac地址放入byte数组 前6位
        System.arraycopy(macByteArray, 0, dataByteArray, 0, macByteArray.size)

        // The payload is only the MAC, copied into an array of its own length, so this method
        // accepts a MAC of any length.
        addCommandData(ProtocolHelper.generateQueryLightEffectCmd(dataByteArray))
    }

    /**
     * Strips the colons and parses the rest as hex, e.g. 01:23:45:67:89:AB becomes the hex string
     * 0123456789AB. The fixed offsets in the builders expect the result to be 6 bytes.
     */
    private fun convertMac2ByteArray(deviceMac: String): ByteArray {
        // 将Mac地址转换为byte数组
        val deviceMacWithoutColon = deviceMac.replace(":", "")
        return deviceMacWithoutColon.hex2ByteArray()
    }

    fun sendData(byteArray: ByteArray) {
        // Bypasses ProtocolHelper: the bytes are written exactly as given, under the same
        // connected-and-ready condition.
        addCommandData(byteArray)
    }

    /**
     * 连接且就绪时直接写入命令数据
     */
    private fun addCommandData(data: ByteArray?) {
        // Both checks must pass; otherwise the command is dropped with no error returned and no
        // retry.
        if (isConnected() && isReady()) {
            writeData(data)
        }
    }

    override fun onDataRead(deviceData: BluetoothDeviceData?, status: Int) {
        // Read and write results are only logged; deviceMac here is the inherited property, not a
        // parameter.
        Timber.e("onDataRead: mac:${deviceMac}, status: $status")
    }

    override fun onDataWrite(deviceData: BluetoothDeviceData?, status: Int) {
        Timber.e("onDataWrite: mac:${deviceMac}, status: $status")
    }

    override fun onDataChanged(deviceData: BluetoothDeviceData?) {
        // Forwards the raw bytes without parsing; the !! throws when a null event arrives.
        stateListener?.onReceiveData(deviceData!!.data)
    }

    override fun onWriteError(deviceMac: String?, serviceUUID: String?, characteristicUUID: String?, errorMessage: String?) {
        // Write failures are only logged and never reach addCommandData or the listener.
        Timber.e("onWriteError: mac:$deviceMac, error: $errorMessage")
    }

    override fun onReadError(deviceMac: String?, serviceUUID: String?, characteristicUUID: String?, errorMessage: String?) {
        Timber.e("onReadError: mac:$deviceMac, error: $errorMessage")
    }

    /**
     * 检查数字范围大小
     * @param num 当前值
     * @param min 最小值
     * @param max 最大值
     * @return 限制在[min, max]内的值
     */
    private fun checkAndFixValueRange(num: Int, min: Int, max: Int): Int {
        // Clamps num into the range: with min 0 and max 100, -5 returns 0, 150 returns 100 and 42
        // is returned unchanged. The result is only meaningful when min <= max.
        var value = num
        if (value < min) {
            value = min
        } else if (value > max) {
            value = max
        }
        return value
    }

    /**
     * onConnectionChange comes from onStateChange and onReceiveData from onDataChanged; onSendData
     * is fired from the main-thread block in the send job, just before the write.
     */
    interface StateListener {
        /**
         * 连接状态发生变化
         * @param isConnected true：已连接  false： 未连接
         */
        fun onConnectionChange(isConnected: Boolean)

        /**
         * 接收到设备返回的数据
         */
        fun onReceiveData(dataByteArray: ByteArray)

        /**
         * 发送数据
         */
        fun onSendData(dataByteArray: ByteArray)
    }

    companion object {
        /**
         * Fails fast: a null options object throws NullPointerException with the given message,
         * and a device without BLE support throws RuntimeException before any instance is built.
         */
        fun create(context: Context?, bluetoothOptions: BluetoothOptions?): LightDevice {
            Objects.requireNonNull(bluetoothOptions, "Create bluetooth device failed, BluetoothOptions is null.")
            if (!BluetoothUtil.isSupportBLE(context)) {
                throw RuntimeException("Not support low energy bluetooth device.")
            }
            return LightDevice(context, bluetoothOptions)
        }
    }
}
