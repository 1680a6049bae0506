/*
 * Drives one BluetoothLEDevice against Robolectric's shadow Bluetooth stack. A shared Recorder
 * turns every listener and callback call into a line of text in events, so each test can assert
 * exactly what was reported and in what order. lightOffers installs a light that answers the GATT
 * connect at once; without it the connect is never answered, which is how the timeout test works.
 * Device callbacks run on the main looper, so tests call idle() before asserting. The manager is a
 * singleton, so setUp and tearDown register and remove the recorder and the device around each
 * test.
 */
package com.veldavio.bluetoothlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.veldavio.bluetoothlib.bean.BluetoothDeviceData;
import com.veldavio.bluetoothlib.bean.BluetoothOptions;
import com.veldavio.bluetoothlib.core.BluetoothLEDevice;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A device's GATT path against a light that offers the service: connect until ready, writes one at a time to
 * the write characteristic, notifications and lost links to the listeners, timeouts with retries.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothLEDeviceTest {

    private static final String MAC = "AA:BB:CC:DD:EE:01";
    private static final String SERVICE = "69400001-b5a3-f393-e0a9-e50e24dcca99";
    private static final String WRITE = "69400002-b5a3-f393-e0a9-e50e24dcca99";
    private static final String NOTIFY = "69400003-b5a3-f393-e0a9-e50e24dcca99";

    /**
     * Every reported event in order, as "kind mac detail" strings; tests clear it between phases
     * so each assertion sees only that phase.
     */
    private final List<String> events = new ArrayList<>();
    private final Recorder recorder = new Recorder();
    /**
     * Set by the interceptor in lightOffers when the device connects; stays null in the timeout
     * test, which installs no light.
     */
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    /**
     * An inner class so it can add to events. The notification test subclasses it and overrides
     * only onDataChanged, so the subclass's other calls still land in events.
     */
    private class Recorder implements BluetoothDeviceStateListener, BluetoothDeviceDataCallback {
        @Override
        public void onStateChange(String deviceMac, int oldState, int newState) {
            // The states as the device passes them; the assertions expect 0 before a link and 2
            // once linked.
            events.add("state " + deviceMac + " " + oldState + "->" + newState);
        }

        @Override
        public void onReady(String deviceMac) {
            events.add("ready " + deviceMac);
        }

        @Override
        public void onConnectTimeout(String deviceMac) {
            events.add("timeout " + deviceMac);
        }

        @Override
        public void onDiscoverServicesError(String deviceMac, String errorMessage) {
            events.add("services error " + deviceMac);
        }

        @Override
        public void onDataChanged(BluetoothDeviceData deviceData) {
            // Records the payload length rather than the bytes, so an 11-byte notification reads
            // "data MAC 11".
            events.add("data " + deviceData.getDeviceMac() + " " + deviceData.getData().length);
        }

        @Override
        public void onDataWrite(BluetoothDeviceData deviceData, int status) {
            events.add("written " + deviceData.getData().length);
        }

        /**
         * Read errors are not recorded because no test here reads.
         */
        @Override
        public void onReadError(String deviceMac, String serviceUUID, String characteristicUUID, String errorMessage) {
        }

        @Override
        public void onWriteError(String deviceMac, String serviceUUID, String characteristicUUID, String errorMessage) {
            events.add("write error " + characteristicUUID);
        }
    }

    @Before
    public void setUp() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The manager is process-wide, so the recorder is added here and taken off in tearDown;
        // otherwise recorders would pile up from test to test.
        BluetoothManager.getInstance().addDeviceStateListener(recorder);
        BluetoothManager.getInstance().addDeviceDataCallback(recorder);
    }

    @After
    public void tearDown() {
        // Drops the device by MAC so the next test starts with no connected device; the tests
        // assert getConnectedDevices is exactly this device or empty.
        BluetoothManager.getInstance().remove(MAC);
        BluetoothManager.getInstance().removeDeviceStateListener(recorder);
        BluetoothManager.getInstance().removeDeviceDataCallback(recorder);
    }

    /** The light answers a GATT connection at once, offering the service with the given characteristic UUIDs. */
    private void lightOffers(String serviceUuid) {
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        // Runs when the device opens a GATT connection to this MAC. It builds the service, makes
        // it discoverable, allows notifications on the notify characteristic and reports the link
        // as connected.
        shadowOf(remote).setGattConnectionInterceptor(newGatt -> {
            gatt = newGatt;
            // Only the service UUID varies. Passing one other than SERVICE keeps the
            // characteristics but leaves the device without its service, as the discover-services
            // test needs.
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(serviceUuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(WRITE),
                    BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            notify = new BluetoothGattCharacteristic(UUID.fromString(NOTIFY), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            // The descriptor the device writes to switch notifications on; the first test checks
            // that the last bytes written are ENABLE_NOTIFICATION_VALUE.
            notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(notify);
            shadowOf(newGatt).addDiscoverableService(service);
            shadowOf(newGatt).allowCharacteristicNotification(notify);
            shadowOf(newGatt).notifyConnection(MAC);
        });
    }

    private static BluetoothLEDevice device(int retryConnectCount) {
        // A 5000 ms connect timeout. retryConnectCount is the number of extra attempts after a
        // timeout, so 1 gives two attempts in the timeout test.
        return new BluetoothLEDevice(RuntimeEnvironment.getApplication(), new BluetoothOptions.Builder()
                .setConnectTimeout(5000L).setRetryConnectCount(retryConnectCount).setDeviceMac(MAC)
                .setServiceUUID(SERVICE).setWriteCharacteristicUUID(WRITE).setNotifyCharacteristicUUID(NOTIFY).build());
    }

    private static void idle() {
        // Runs only the main-looper tasks already due, without moving the clock on, so a timeout 5
        // s ahead stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectedDeviceBecomesReadyWritesInTurnAndHearsNotifications() {
        lightOffers(SERVICE);
        BluetoothLEDevice device = device(0);
        BluetoothManager.getInstance().connect(device);
        idle();
        // Connected, then ready, with no timeout or error in between.
        assertEquals(List.of("state " + MAC + " 0->2", "ready " + MAC), events);
        assertTrue(device.isReady());
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(gatt).getLatestWrittenBytes());
        assertEquals(List.of(device), BluetoothManager.getInstance().getConnectedDevices());
        events.clear();

        byte[] first = {0x78, (byte) 0x82, 0x01, 0x32, (byte) 0xAD};
        byte[] second = {0x78, (byte) 0x84, 0x00, (byte) 0xFC};
        // The first write goes out at once. The second waits until the first's write callback is
        // handled on the looper, so first is the latest write before idle() and second is the
        // latest after it.
        device.writeData(first);
        device.writeData(second);
        assertArrayEquals(first, shadowOf(gatt).getLatestWrittenBytes());
        idle();
        assertArrayEquals(second, shadowOf(gatt).getLatestWrittenBytes());
        // Written lengths 5 then 4, in the order given.
        assertEquals(List.of("written 5", "written 4"), events);
        events.clear();

        List<String> ownEvents = new ArrayList<>();
        // A callback added on this device alone. It hears the notification alongside the
        // manager-wide recorder; because it overrides onDataChanged, its data goes to ownEvents
        // and not to events.
        device.addDeviceDataCallback(new Recorder() {
            @Override
            public void onDataChanged(BluetoothDeviceData deviceData) {
                ownEvents.add(deviceData.getDeviceMac());
            }
        });
        // Calls the device's GATT callback directly, as the stack would on a notification, with an
        // 11-byte payload.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, new byte[]{0x78, 0x05, 0x07, 1, 2, 3, 4, 5, 6, 80, 0});
        idle();
        assertEquals(List.of("data " + MAC + " 11"), events);
        assertEquals(List.of(MAC), ownEvents);
    }

    @Test
    public void lostConnectionReachesTheStateListenerAndStopsWrites() {
        lightOffers(SERVICE);
        BluetoothLEDevice device = device(0);
        BluetoothManager.getInstance().connect(device);
        idle();
        events.clear();

        shadowOf(gatt).notifyDisconnection(MAC);
        idle();
        // Only the state change is reported; there is no timeout or error.
        assertEquals(List.of("state " + MAC + " 2->0"), events);
        assertFalse(device.isConnected());
        assertFalse(device.isReady());
        assertTrue(BluetoothManager.getInstance().getConnectedDevices().isEmpty());

        device.writeData(new byte[]{1});
        // A write on the dropped link is reported at once, without idle(). Index 0 is the state
        // change, so the error is at index 1.
        assertEquals("write error " + WRITE, events.get(1));
    }

    @Test
    public void missingServiceIsReportedAsDiscoverServicesError() {
        lightOffers("0000fff0-0000-1000-8000-00805f9b34fb");
        BluetoothLEDevice device = device(0);
        // Connects through the device instead of the manager; the recorder on the manager still
        // gets both events, as the assertion shows.
        device.connect();
        idle();
        // The link comes up but the service is absent, so the device reports a services error and
        // never becomes ready.
        assertEquals(List.of("state " + MAC + " 0->2", "services error " + MAC), events);
        assertFalse(device.isReady());
    }

    @Test
    public void unansweredConnectTimesOutAndIsRetriedTheGivenNumberOfTimes() {
        // With no lightOffers, the shadow never answers, so only the timeout ends each attempt.
        BluetoothLEDevice device = device(1);
        BluetoothManager.getInstance().connect(device);
        // 30 s of looper time is well past two 5 s timeouts, so one try plus one retry both run
        // and both time out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(List.of("timeout " + MAC, "timeout " + MAC), events);
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        // Each attempt opens its own BluetoothGatt; the second one is closed after timing out.
        assertEquals(2, shadowOf(remote).getBluetoothGatts().size());
        assertTrue(shadowOf(shadowOf(remote).getBluetoothGatts().get(1)).isClosed());
    }
}
