// Stand-in for the room around the phone: places stand-in Bluetooth LE studio lights within reach, each
// registered with Robolectric's Bluetooth shadows as a device with its advertised name and scan result.
package standin.light;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NearbyLights {
    /** The product codes the app knows (LightControlConst.NEW_DEVICES_MAP). */
    public static final String[] PRODUCTS = {"20210012", "20200049", "20200015"};

    private static final List<StandInLight> lights = new ArrayList<>();
    private static final Map<StandInLight, ScanResult> adverts = new HashMap<>();
    private static Application app;

    private NearbyLights() {
    }

    /**
     * Places a new light (not yet in any network) near the phone. The phone's Bluetooth is on and the app
     * holds its Bluetooth permissions, as its user allowed them.
     */
    public static StandInLight place(String mac, String productCode) {
        phone();
        StandInLight light = new StandInLight(mac, productCode);
        lights.add(light);
        shadowOf(device(mac)).setGattConnectionInterceptor(light::accept);
        advertise(light);
        return light;
    }

    /**
     * Places count new lights after those already placed: MACs 5A:4E:57:00:00:01, :02 and on, product codes
     * in turn (CB60 RGB, RGB1200, RGB1). place(0) only readies the phone. The start command calls it before
     * the app starts.
     */
    public static List<StandInLight> place(int count) {
        phone();
        List<StandInLight> placed = new ArrayList<>();
        for (int n = lights.size() + 1; placed.size() < count; n++) {
            placed.add(place(String.format("5A:4E:57:00:00:%02X", n), PRODUCTS[(n - 1) % PRODUCTS.length]));
        }
        return placed;
    }

    /** The placed light with this MAC, or null. */
    public static StandInLight get(String mac) {
        phone();
        for (StandInLight l : lights) {
            if (l.mac.equalsIgnoreCase(mac)) {
                return l;
            }
        }
        return null;
    }

    static List<StandInLight> all() {
        return new ArrayList<>(lights);
    }

    /** The light with this MAC if it is within reach. */
    static StandInLight reach(byte[] mac) {
        StringBuilder s = new StringBuilder();
        for (byte b : mac) {
            s.append(s.length() > 0 ? ":" : "").append(String.format("%02X", b));
        }
        StandInLight l = get(s.toString());
        return l != null && l.near ? l : null;
    }

    /** Shows the light's current name in its device and in a fresh scan result (flags, complete local name). */
    static void advertise(StandInLight light) {
        if (!light.near) {
            return;
        }
        withdraw(light);
        BluetoothDevice device = device(light.mac);
        shadowOf(device).setName(light.name());
        byte[] name = light.name().getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[name.length + 5];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (name.length + 1);
        record[4] = 0x09;
        System.arraycopy(name, 0, record, 5, name.length);
        ScanResult advert = new ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0);
        adverts.put(light, advert);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(advert);
    }

    static void withdraw(StandInLight light) {
        Set<ScanResult> results = ReflectionHelpers.getField(
                shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()), "scanResults");
        results.remove(adverts.remove(light));
    }

    private static BluetoothDevice device(String mac) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }

    /** A new app (each test has its own) starts with an empty room and sets up the phone once. */
    private static void phone() {
        Application now = RuntimeEnvironment.getApplication();
        if (now == app) {
            return;
        }
        app = now;
        lights.clear();
        adverts.clear();
        shadowOf(now.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(now).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
