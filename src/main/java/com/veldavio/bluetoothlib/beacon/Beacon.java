/*
 * Holds one raw beacon payload and the records parsed from it: the constructor passes the input
 * through ByteUtil.trimLast, keeps the result in mBytes and fills mItems through
 * BeaconParser.parseBeacon. toString prints the payload in hex followed by one line per item.
 */
package com.veldavio.bluetoothlib.beacon;

import android.os.Handler;
import android.os.Message;

import com.veldavio.bluetoothlib.util.ByteUtil;

import java.util.LinkedList;
import java.util.List;

public class Beacon {

    public byte[] mBytes;

    public List<BeaconItem> mItems = new LinkedList<>();

    public Beacon(byte[] bytes) {
        // For input that ByteUtil.isEmpty rejects, mBytes stays null and mItems stays empty.
        if (!ByteUtil.isEmpty(bytes)) {
            this.mBytes = ByteUtil.trimLast(bytes);
            mItems.addAll(BeaconParser.parseBeacon(this.mBytes));
        }
    }

    /**
     * Field initialisers run before the constructor body and Handler(Callback) binds to the
     * calling thread's Looper, so a Beacon must be built on a thread with a Looper; the callback
     * consumes every message without acting on it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            return true;
        }
    });

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("preParse: %s\npostParse:\n", ByteUtil.bytesToHex(mBytes)));
        for (int i = 0; i < mItems.size(); i++) {
            BeaconItem beaconItem = mItems.get(i);
            sb.append(beaconItem.toString());
            // Items are separated by newlines, with none after the last.
            if (i != mItems.size() - 1) {
                sb.append("\n");
            }
        }
        return sb.toString();
    }
}
