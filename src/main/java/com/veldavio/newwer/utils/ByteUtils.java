package com.veldavio.newwer.utils;

public class ByteUtils {

    /** Four bytes, high byte first. */
    public static byte[] intToBytes2(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** Writes the low byte of the sum of all bytes but the last into the last byte, and returns the frame. */
    public static byte[] checkSum(byte[] frame) {
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i];
        }
        frame[frame.length - 1] = (byte) (sum & 0xFF);
        return frame;
    }
}
