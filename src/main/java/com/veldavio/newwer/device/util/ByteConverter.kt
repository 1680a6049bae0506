/*
 * Splits an Int into bytes using shifts and 0xFF masks. A private helper gives four bytes from
 * high to low, and intTo2ByteArray gives the low 16 bits in either byte order.
 */
package com.veldavio.newwer.device.util

object ByteConverter {

    /**
     * int转成4个byte数组
     * @return 返回的4个byte数组，依次为高字节到低字节
     */
    private fun intTo4ByteArray(num: Int): ByteArray {
        val b = ByteArray(4)
        b[0] = (num shr 24 and 0xFF).toByte()       // 高字节，大端
        b[1] = (num shr 16 and 0xFF).toByte()
        b[2] = (num shr 8 and 0xFF).toByte()
        b[3] = (num and 0xFF).toByte()              // 低字节
        return b
    }

    /**
     * int转成2个byte数组
     * @param isBigEndian 是否为大端序，若不是则为小端序
     * @return 返回的2个byte数组，若为大端序则依次为高字节到低字节，
     * 若为小端序则依次为低字节到高字节
     */
    fun intTo2ByteArray(num: Int, isBigEndian: Boolean): ByteArray {
        val b = ByteArray(2)
        // Only bits 8 to 15 and 0 to 7 survive the masks, so higher bits are dropped. For example,
        // 0x12345 gives high 0x23 and low 0x45, which is [0x23, 0x45] big-endian or [0x45, 0x23]
        // little-endian.
        val highByte = (num shr 8 and 0xFF).toByte()    // 高字节
        val lowByte = (num and 0xFF).toByte()           // 低字节
        if (isBigEndian) {      // 按大端序存储
            b[0] = highByte
            b[1] = lowByte
        } else {
            b[0] = lowByte
            b[1] = highByte
        }
        return b
    }
}
