/*
 * Checks BluetoothScanner's timed scan against three devices advertised on the shadow LE scanner.
 * A result reaches the listener only when every added filter accepts it, and the scan stops by
 * itself once its timeout passes on the main looper. The scanner comes from getInstance and is
 * shared, so the test takes its filters and listener off again in a finally block.
 */
package com.veldavio.bluetoothlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import com.veldavio.bluetoothlib.core.BluetoothScanner;
import com.veldavio.bluetoothlib.listener.BluetoothScanListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A timed scan: only what every filter accepts is reported, and the scan ends by itself. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothScannerTest {

    private final List<String> events = new ArrayList<>();

    /**
     * Queues a scan result that the shadow scanner hands to whoever scans. Every device gets the
     * same 6-byte record, so only name and RSSI set them apart.
     */
    private static void advertise(String mac, String name, int rssi) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        byte[] record = {3, 0x09, 'N', 'W', 0, 0};
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(record), rssi, 0));
    }

    @Test
    public void scanReportsOnlyResultsEveryFilterAcceptsAndStopsAtItsTimeout() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // 01 passes both filters. 02 has the name, but -99 fails the rssi > -90 check. 03 fails
        // byName. So only 01 is reported.
        advertise("AA:BB:CC:DD:EE:01", "NW-20210012&00000000", -50);
        advertise("AA:BB:CC:DD:EE:02", "NW-20210012&00000000", -99);
        advertise("AA:BB:CC:DD:EE:03", "Other", -40);

        BluetoothScanner scanner = BluetoothScanner.getInstance(RuntimeEnvironment.getApplication());
        BluetoothScanner.Filter byName = (device, rssi, scanRecord) -> device.getName().startsWith("NW-");
        // Also requires the 6-byte record length that advertise gives every device, so only RSSI
        // decides here.
        BluetoothScanner.Filter byRssi = (device, rssi, scanRecord) -> rssi > -90 && scanRecord.length == 6;
        scanner.addFilter(byName);
        scanner.addFilter(byRssi);
        scanner.setBluetoothScanListener(new BluetoothScanListener() {
            @Override
            public void onStartScan() {
                events.add("start");
            }

            @Override
            public void onStopScan() {
                events.add("stop");
            }

            @Override
            public void onScanFailed(String errorMessage) {
                events.add("failed");
            }

            @Override
            public void onDeviceFounded(BluetoothDevice device, int rssi, byte[] scanRecord) {
                events.add(device.getAddress());
            }
        });
        try {
            scanner.startScan(5000);
            assertTrue(scanner.isScanning());
            // The queued results are reported during startScan itself, before the looper runs.
            assertEquals(List.of("start", "AA:BB:CC:DD:EE:01"), events);

            // 4900 ms is short of the 5000 ms timeout; the next 200 ms passes it, so the stop runs
            // as a delayed main-looper task.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
            assertTrue(scanner.isScanning());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertFalse(scanner.isScanning());
            assertEquals(List.of("start", "AA:BB:CC:DD:EE:01", "stop"), events);
            // Stopping also unregisters the scanner's callback from the LE scanner.
            assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        } finally {
            // The scanner is shared, so filters or a listener left here would filter and report in
            // later tests.
            scanner.removeFilter(byName);
            scanner.removeFilter(byRssi);
            scanner.setBluetoothScanListener(null);
        }
    }
}
