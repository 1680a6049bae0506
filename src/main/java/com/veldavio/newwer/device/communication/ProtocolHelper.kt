/*
 * Builds and checks framed byte commands for the device protocol. Each frame is a fixed header
 * byte, a command byte, a one-byte payload length, the payload, and a one-byte additive checksum.
 * Every generateXxx method picks a command byte and hands its payload to generateCmd, which
 * assembles the frame and fills in the checksum through generateCheckSum. checkData runs the same
 * checksum over a received frame to test it. The object holds only constants, so calls need no
 * particular order.
 */
package com.veldavio.newwer.device.communication

import android.util.Log
import com.veldavio.newwer.device.util.toHexString

object ProtocolHelper {
    private const val TAG = "ProtocolHelper"

    /** 校验和长度 CHECK_SUM[1] */
    private const val COMMAND_VALIDATE_LEN = 1
    /** 指令前缀长度 HEADER[1] + CMD_ID[1] + LEN[1] */
    private const val COMMAND_PREFIX_LEN = 3
    /** 指令头 */
    private const val COMMAND_HEADER: Byte = 0x78
    /** 待机模式亮度 */
    private const val COMMAND_BRIGHTNESS: Byte = 0x82.toByte()
    /** 待机模式冷暖切换 */
    private const val COMMAND_COLOR_TEMP: Byte = 0x83.toByte()
    /** 配网 */
    const val COMMAND_CONFIG_NETWORK: Byte = 0x9F.toByte()
    /** 查找设备 */
    private const val COMMAND_FIND_DEVICE: Byte = 0x99.toByte()
    /** 固定通道 */
    const val COMMAND_SETTING_CHANNEL: Byte = 0x8C.toByte()
    /** 查询硬件信息 */
    private const val COMMAND_QUERY_HARDWARE_INFO: Byte = 0x9E.toByte()
    /** 查询电池电量 */
    private const val COMMAND_QUERY_BATTERY: Byte = 0x95.toByte()
    /** 查询通道 */
    private const val COMMAND_QUERY_CHANNEL: Byte = 0x84.toByte()
    /** 查询设备信息 */
    private const val COMMAND_DEVICE_INFO: Byte = 0x80.toByte()
    /** 根据MAC地址设置ＣＣＴ参数 */
    private const val COMMAND_SET_CCT_PARAMS_BY_MAC: Byte = 0x90.toByte()
    /** 根据通道设置ＣＣＴ参数 */
    private const val COMMAND_SET_CCT_PARAMS_BY_CHANNEL: Byte = 0x93.toByte()
    /** 根据MAC地址设置ＨＳＩ参数 */
    private const val COMMAND_SET_HSI_PARAMS_BY_MAC: Byte = 0x8F.toByte()
    /** 根据通道设置ＨＳＩ参数 */
    private const val COMMAND_SET_HSI_PARAMS_BY_CHANNEL: Byte = 0x92.toByte()
    /** 根据MAC地址设置场景模式 */
    private const val COMMAND_SET_SCENE_MODE_BY_MAC: Byte = 0x91.toByte()
    /** 根据通道设置场景模式 */
    private const val COMMAND_SET_SCENE_MODE_BY_CHANNEL: Byte = 0x94.toByte()
    /** 根据MAC地址发送场景模式 */
    private const val COMMAND_SEND_LIGHT_EFFECT_STATUS_MAC: Byte = 0x91.toByte()
    /** 根据通道发送场景状态 */
    private const val COMMAND_SEND_LIGHT_EFFECT_STATUS_CH: Byte = 0x94.toByte()
    /** 查询电源状态 */
    private const val COMMAND_QUERY_POWER_STATE: Byte = 0x85.toByte()
    /** 设置电源开关 */
    private const val COMMAND_SET_POWER_SWITCH: Byte = 0x8D.toByte()
    /** 开关蓝牙广播 */
    private const val COMMAND_SET_BLUETOOTH_SWITCH: Byte = 0x9A.toByte()
    /** 查询联网效果 */
    private const val COMMAND_QUERY_LIGHT_EFFECT: Byte = 0xA0.toByte()
    /** 编辑配网 */
    const val COMMAND_EDIT_NETWORK:Byte = 0x9B.toByte()
    /** 查询设备是否上线 */
    private const val COMMAND_QUERY_ONLINE:Byte = 0x9D.toByte()
    /** 查询电源开关状态 */
    private const val COMMAND_QUERY_POWER_SWITCH: Byte = 0x8e.toByte()
    /** 开始固件升级 */
    private const val COMMAND_START_FIRMWARE_UPDATE: Byte = 0x96.toByte()
    /** 发送固件数据包 */
    private const val COMMAND_SEND_FIRMWARE_PACKET: Byte = 0x97.toByte()
    /** 联网效果 */
    private const val COMMAND_LIGHT_EFFECT_PICK: Byte = 0xA1.toByte()
    /** 发送联网效果数据 */
    private const val COMMAND_SEND_LIGHT_EFFECT_FRAME: Byte = 0xA2.toByte()


    /** 生成命令 */
    fun generateCmd(dataId: Byte, data: ByteArray)
            : ByteArray {
        // A frame is the payload plus four bytes (three prefix bytes and one checksum), so a
        // one-byte payload gives a five-byte frame; the last byte stays zero until the checksum is
        // written.
        val command = ByteArray(COMMAND_PREFIX_LEN + data.size + COMMAND_VALIDATE_LEN)
        // 包头
        command[0] = COMMAND_HEADER
        // 命令
        command[1] = dataId
        // 数据长度
        command[2] = data.size.toByte()
        // 数据
        if (data.isNotEmpty()) {
            // The payload starts at index 3, right after the prefix, and the copy is skipped when
            // the payload is empty, so query frames are just header, id, 0 and checksum. Only the
            // low 8 bits of the size were stored above, so a 300-byte payload would record 44 and
            // then fail checkData's length test.
            System.arraycopy(data, 0, command, COMMAND_PREFIX_LEN, data.size)
        }
        // 校验和
        command[command.size - 1] = generateCheckSum(command)

        // Every generated frame is logged at error level as hex, whatever the command.
        Log.e(TAG, "Generate command:${command.toHexString(true)}")

        // The frame is a new array; the caller's data array is only read, never written.
        return command
    }

    /** 生成校验和 */
    fun generateCheckSum(command: ByteArray): Byte {
        // An Int accumulator cannot overflow for any frame whose payload length fits the one-byte
        // length field.
        var checkSum: Int = 0
        // The last index is skipped because that slot holds the checksum itself, so one routine
        // serves both building a frame (slot still zero) and verifying one (slot filled).
        for (index in 0 until command.size - 1){
            // Bytes are added as signed values, and the mask below makes the result equal to the
            // unsigned sum modulo 256. For brightness 50 the sum is 0x78 + 0x82 + 0x01 + 0x32,
            // which is 120 - 126 + 1 + 50 = 45; unsigned it is 120 + 130 + 1 + 50 = 301, also 45
            // mod 256, so the checksum is 0x2D.
            checkSum += command[index]
        }
        val result = checkSum and 0xFF
        return result.toByte()
    }

    /**
     * 检测指令是否合法.格式: 包头 ( Header ) + 指令 ( CMD ID ) + 数据内容长度 ( LEN ) + 数据内容 ( Data ) + 校验和 ( CheckSum )
     */
    fun checkData(command: ByteArray)
            : Boolean {
        // An empty frame is caught here with its own log message, though the minimum-length test
        // below would also reject it.
        if (command.isEmpty()) {
            Log.e(TAG, "Check data result failed, command is empty.")
            return false
        }

        // The shortest legal frame is four bytes: header, command, length 0 and checksum.
        if (command.size < COMMAND_VALIDATE_LEN + COMMAND_PREFIX_LEN) {
            Log.e(TAG, "Check data result failed, command len is invalid.")
            return false
        }

        // 校验包头
        if (command[0] != COMMAND_HEADER) {
            Log.e(TAG, "Check data failed, command header is invalid.")
            return false
        }

        // 校验数据长度
        val dataLen = command[2].toInt() and 0xFF
        // The length byte is read unsigned, so 0x80 through 0xFF mean 128 to 255. The total size
        // must match exactly, so extra or missing bytes fail; for example, length 2 requires a
        // six-byte frame.
        if (command.size != COMMAND_PREFIX_LEN + dataLen + COMMAND_VALIDATE_LEN) {
            Log.e(TAG, "Check data failed, data len is invalid.")
            return false
        }
        // 校验校验码
        val calcCheckSum = generateCheckSum(command)
        // The stored last byte must equal the low byte of the sum of every byte before it. The log
        // prints both as signed ints, so 0x2D shows as 45 but 0xF0 shows as -16.
        if (command[command.size - 1] != calcCheckSum) {
            Log.e(
                TAG,
                "Check data failed, checksum is invalid. command checksum:${command[command.size - 1].toInt()}, calc checksum:${calcCheckSum.toInt()}"
            )
            return false
        }

        // Passing means only that framing and checksum are intact; neither the command byte nor
        // the payload content is checked.
        return true
    }

    /**
     * 生成待机模式亮度命令
     * @param brightness 亮度
     */
    fun generateBrightnessCmd(brightness: Int): ByteArray {
        // Input outside 0 to 100 is clamped rather than rejected: 150 sends 100 and -5 sends 0, so
        // the single payload byte always stays in 0 to 100.
        var mBrightness = brightness
        if (mBrightness < 0) {
            mBrightness = 0
        } else if (mBrightness > 100) {
            mBrightness = 100
        }

        return generateCmd(COMMAND_BRIGHTNESS,  byteArrayOf(mBrightness.toByte()))
    }

    /**
     * 生成待机模式冷暖命令
     * @param colorTemp 色温
     */
    fun generateColorTempCmd(colorTemp: Int): ByteArray {
        // Clamped the same way as brightness, so 120 is sent as 100.
        var mColorTemp = colorTemp
        if (mColorTemp < 0) {
            mColorTemp = 0
        } else if (mColorTemp > 100) {
            mColorTemp = 100
        }

        return generateCmd(COMMAND_COLOR_TEMP, byteArrayOf(mColorTemp.toByte()))
    }

    /** 生成查询通道指令 */
    fun generateQueryChannelCmd():ByteArray{
        // The payload is empty, so the frame is four bytes with length 0; the same holds for the
        // power-state and device-info queries below.
        return generateCmd(COMMAND_QUERY_CHANNEL, byteArrayOf())
    }

    /** 生成查询电源状态 */
    fun generateQueryPowerState():ByteArray{
        return generateCmd(COMMAND_QUERY_POWER_STATE, byteArrayOf())
    }

    /** 生成查询设备信息 */
    fun generateQueryDeviceInfo():ByteArray{
        return generateCmd(COMMAND_DEVICE_INFO, byteArrayOf())
    }

    /** 生成配置通道指令 */
    fun generateChannelSettingCmd(data: ByteArray)
            : ByteArray {
        // This and the later pass-through builders send data unchanged with no range or length
        // check, so the caller must supply the payload already encoded.
        return generateCmd(COMMAND_SETTING_CHANNEL, data)
    }

    /** 生成配网指令 */
    fun generateConfigNetworkCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_CONFIG_NETWORK, data)
    }

    /** 生成查询电池指令 */
    fun generateQueryBatteryCmd(data: ByteArray)
            : ByteArray {
        // The battery query takes a caller-supplied payload, unlike the channel query, which
        // always sends none.
        return generateCmd(COMMAND_QUERY_BATTERY, data)
    }

    /** 生成查找设备指令 */
    fun generateFindDeviceCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_FIND_DEVICE, data)
    }

    /** 生成查询硬件信息 */
    fun generateQueryHardwareInfo(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_QUERY_HARDWARE_INFO, data)
    }

    /** 编辑配网 */
    fun generateEditNetworkCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_EDIT_NETWORK, data)
    }

    /** 查询设备是否上线 */
    fun generateQueryOnlineCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_QUERY_ONLINE, data)
    }

    /** 设置电源开关 */
    fun generateSetPowerSwitchCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_SET_POWER_SWITCH, data)
    }

    /** 设置蓝牙广播开关 */
    fun generateSetBluetoothSwitchCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_SET_BLUETOOTH_SWITCH, data)
    }

    /** 查询电源开关状态 */
    fun generateQueryPowerSwitchCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_QUERY_POWER_SWITCH, data)
    }

    /** 根据MAC地址设置ＨＳＩ参数 */
    fun generateHSIParamsByMacCmd(data: ByteArray)
            : ByteArray {
        // The MAC and channel variants differ here only in the command byte; data is passed
        // through as given.
        return generateCmd(COMMAND_SET_HSI_PARAMS_BY_MAC, data)
    }

    /** 根据通道设置ＨＳＩ参数 */
    fun generateHSIParamsByChannelCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_SET_HSI_PARAMS_BY_CHANNEL, data)
    }

    /** 根据MAC地址设置ＣＣＴ参数 */
    fun generateCCTParamsByMacCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_SET_CCT_PARAMS_BY_MAC, data)
    }

    /** 根据通道设置ＣＣＴ参数 */
    fun generateCCTParamsByChannelCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_SET_CCT_PARAMS_BY_CHANNEL, data)
    }

    /** 根据通道设置场景模式 */
    fun generateSetSceneModeByChannelCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_SET_SCENE_MODE_BY_CHANNEL, data)
    }

    /** 根据通道发送场景状态 */
    fun generateSetSceneSwitchModeByChannelCmd(data: ByteArray)
            : ByteArray {
        // This shares its command byte with generateSetSceneModeByChannelCmd, so the two produce
        // identical frames for the same data.
        return generateCmd(COMMAND_SEND_LIGHT_EFFECT_STATUS_CH, data)
    }

    /** 根据MAC地址发送场景状态 */
    fun generateSetSceneSwitchModeByMacCmd(data: ByteArray)
            : ByteArray {
        // This shares its command byte with generateSetSceneModeByMacCmd, so the two produce
        // identical frames for the same data.
        return generateCmd(COMMAND_SEND_LIGHT_EFFECT_STATUS_MAC, data)
    }

    /** 根据MAC地址设置场景模式 */
    fun generateSetSceneModeByMacCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_SET_SCENE_MODE_BY_MAC, data)
    }

    /** 开始固件升级 */
    fun generateStartFirmwareUpdateCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_START_FIRMWARE_UPDATE, data)
    }

    /** 发送固件数据包 */
    fun generateSendFirmwarePacketCmd(data: ByteArray)
            : ByteArray {
        // Each firmware packet is framed on its own, so one packet's data must be at most 255
        // bytes for the length byte to hold it.
        return generateCmd(COMMAND_SEND_FIRMWARE_PACKET, data)
    }

    /** 设备开始指定联网效果 */
    fun generateLightEffectPickCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_LIGHT_EFFECT_PICK, data)
    }

    /** 发送联网效果数据 */
    fun generateSendLightEffectFrameCmd(data: ByteArray)
            : ByteArray {
        return generateCmd(COMMAND_SEND_LIGHT_EFFECT_FRAME, data)
    }

    /** 查询联网效果 */
    fun generateQueryLightEffectCmd(data: ByteArray)
            : ByteArray {
        // As with the other pass-through builders, an empty array is allowed and yields a
        // four-byte frame.
        return generateCmd(COMMAND_QUERY_LIGHT_EFFECT, data)
    }
}
