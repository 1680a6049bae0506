/*
 * Holds one length-type-data record of a beacon payload and renders it for logs: length and type
 * in hex, then the data after an arrow.
 */
package com.veldavio.bluetoothlib.beacon;

import com.veldavio.bluetoothlib.util.ByteUtil;

import java.util.Locale;

public class BeaconItem {

    public int len;

    public int type;

    public byte[] bytes;

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append(String.format(Locale.ENGLISH,
                "@Len = %02X, @Type = 0x%02X", len, type));

        // Data of types 0x08 and 0x09 prints one character per byte; other types print
        // space-separated hex pairs such as "02 0A ".
        String fmt = (type == 0x08 || type == 0x09) ? "%c" : "%02X ";
        sb.append(" -> ");
        StringBuilder sp = new StringBuilder();
        try {
            for (byte b : bytes) {
                sp.append(String.format(Locale.ENGLISH, fmt, b & 0xFF));
            }
            sb.append(sp.toString());
        } catch (Exception e) {
            // If formatting fails, for example when bytes is null, the partial text is dropped and
            // the whole array goes through ByteUtil.bytesToHex.
            sb.append(ByteUtil.bytesToHex(bytes));
        }

        return sb.toString();
    }



}
