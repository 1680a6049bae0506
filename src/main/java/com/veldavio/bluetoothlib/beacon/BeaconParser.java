/*
 * Splits a beacon payload into length-type-data records and offers a little-endian cursor for
 * reading numbers from one record's data. parseBeacon asks parse for a record at each offset,
 * steps over its length byte plus the declared length, and stops at the first null. The instance
 * methods share one ByteBuffer position, so each read continues where the last ended.
 */
package com.veldavio.bluetoothlib.beacon;

import com.veldavio.bluetoothlib.util.ByteUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class BeaconParser {

    private ByteBuffer mByteBuffer;
    private byte[] bytes;


    public BeaconParser(BeaconItem beaconItem) {
        this(beaconItem.bytes);
    }

    public BeaconParser(byte[] bytes) {
        this.bytes = bytes;
        this.mByteBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * The Buffer cast makes the call resolve to Buffer.position rather than the ByteBuffer
     * override added in Java 9, which older runtimes lack.
     */
    public void setPosition(int position) {
        ((Buffer) mByteBuffer).position(position);
    }

    public int readByte() {
        return mByteBuffer.get() & 0xFF;
    }

    public int readShort() {
        // Reads the low byte first and masks off sign extension, e.g. 0x34 0x12 gives 0x1234; like
        // readByte it advances the position and throws BufferUnderflowException when too few bytes
        // remain.
        return mByteBuffer.getShort() & 0xFFFF;
    }

    public static List<BeaconItem> parseBeacon(byte[] bytes) {
        List<BeaconItem> beaconItems = new ArrayList<>();
        int offset = 0;
        while (offset < bytes.length) {
            BeaconItem beaconItem = parse(bytes, offset);
            if (beaconItem == null) {
                break;
            }
            beaconItems.add(beaconItem);
            // The length byte counts type and data but not itself, so payload 02 01 06 moves
            // offset from 0 to 3.
            offset += 1; // Len
            offset += beaconItem.len; // Content
        }
        return beaconItems;
    }

    private static BeaconItem parse(byte[] bytes, int offset) {
        // 最低长度两个字节
        if (bytes.length - offset >= 2) {
            // The byte is signed, so lengths of 0x80 and above read as negative and end parsing
            // like a zero length.
            int len = bytes[offset];
            if (len <= 0) {
                // 长度为负 或者 长度为 0 直接不解析
                return null;
            }
            int type = bytes[offset + 1];
            // At least one byte must follow the type; a trailing 01 09 at the very end yields null
            // and stops parsing.
            if (offset + 2 < bytes.length) {
                BeaconItem beaconItem = new BeaconItem();
                // Index of the record's last byte, offset + len: offset 3 with len 5 gives 8.
                int end = offset + 2 + len - 2;
                // An overrunning record is cut at the payload's last byte, but len keeps the
                // declared value, so parseBeacon then steps past the end and stops.
                if (end >= bytes.length) {
                    // 如果截取的字节数据越界了,那么缩短数据长度
                    end = bytes.length - 1;
                }

                // type was read signed; the mask restores bytes 0x80 to 0xFF as 128 to 255.
                beaconItem.type = type & 0xFF;
                beaconItem.len = len;
                beaconItem.bytes = ByteUtil.getBytes(bytes, offset + 2, end);
                return beaconItem;
            }
        }

        return null;
    }

    /**
     * Index 0 is the lowest bit, so data 5 (binary 101) gives true for indices 0 and 2, false for
     * 1.
     */
    public boolean getBit(int data, int index) {
        return (data & (1 << index)) != 0;
    }

}
