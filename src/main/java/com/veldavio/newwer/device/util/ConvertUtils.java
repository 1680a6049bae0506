package com.veldavio.newwer.device.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class ConvertUtils {

    /** Upper-case hex without separators, e.g. {0x0A, (byte) 0xFF} gives "0AFF". */
    public static String bytes2HexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Four bytes, high byte first: 0x01020304 gives {1, 2, 3, 4}. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte[] intToBytesWithBigEndian(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(value).array();
    }

    /** Eight upper-case hex digits (ARGB for a colour), e.g. 0xFF00FF00 gives "FF00FF00". */
    public static String int2HexString(int value) {
        return String.format("%08X", value);
    }

    public static byte[] string2Bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
