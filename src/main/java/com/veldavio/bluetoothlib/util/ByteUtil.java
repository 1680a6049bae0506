package com.veldavio.bluetoothlib.util;

import java.util.Arrays;

public class ByteUtil {

    /** Upper-case hex without separators, e.g. {0x0A, (byte) 0xFF} gives "0AFF". */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(byteToHex(b));
            }
        }
        return sb.toString();
    }

    /** Two upper-case hex digits. */
    public static String byteToHex(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    /** Big-endian: high byte first. */
    public static byte[] short2Bytes(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /** The bytes from start to end, both included. */
    public static byte[] getBytes(byte[] bytes, int start, int end) {
        return Arrays.copyOfRange(bytes, start, end + 1);
    }

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    /** Drops the trailing zero bytes (the padding of a scan record). */
    public static byte[] trimLast(byte[] bytes) {
        int end = bytes.length;
        while (end > 0 && bytes[end - 1] == 0) {
            end--;
        }
        return Arrays.copyOf(bytes, end);
    }

    /** All 32 binary digits of the value, zero-padded. */
    public static String intToBinaryString(int value) {
        String bits = Integer.toBinaryString(value);
        return "00000000000000000000000000000000".substring(bits.length()) + bits;
    }
}
