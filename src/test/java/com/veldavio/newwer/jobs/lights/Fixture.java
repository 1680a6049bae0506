package com.veldavio.newwer.jobs.lights;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldavio.bluetoothlib.core.BluetoothLEDevice;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.device.util.LightDeviceUtil;
import com.veldavio.newwer.host.Host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.light.NearbyLights;
import standin.light.StandInLight;

/**
 * Steps that light tests share, done through the app's own screens as a user does them. A test class
 * using them runs with {@code @RunWith(HostRunner.class) @Config(qualifiers = Fixture.PHONE)} and calls
 * {@link #closeApp()} in its {@code @After}. Typical start: {@code List<StandInLight> lights =
 * Fixture.sceneWithLights(2);} leaves the device screen (MyDeviceActivity) of the scene "Studio" open,
 * connected to {@link #mainNode} with both lights configured into the scene's light network; each
 * {@link StandInLight} then shows what the app's commands set (power, CCT, HSI, effect, network, channel).
 * Light names on the device screen are {@link #name}; {@link #tile} finds a light's tile by it.
 */
public final class Fixture {
    /** A phone's screen (Robolectric's default is too small for the device screen's edit bar and tiles). */
    public static final String PHONE = "w411dp-h891dp";
    /** The scene the fixture creates. */
    public static final String SCENE = "Studio";
    private static final AtomicInteger users = new AtomicInteger();

    private Fixture() {
    }

    /** On a phone with Bluetooth on (NearbyLights.place(0)), a new user signs in; ends on the main screen. */
    public static void signIn() {
        NearbyLights.place(0);
        Host.signIn("lights" + users.incrementAndGet() + "-" + System.nanoTime() + "@example.com");
    }

    /** {@link #signIn()}, then adds the scene "Studio" with the main screen's "Add scene"; ends on the main screen. */
    public static void signInWithScene() {
        signIn();
        Host.click(R.id.llAdd);
        Host.type(R.id.etContent, SCENE);
        Host.click(R.id.tvConfirm);
    }

    /** Taps the scene "Studio" on the main screen and lets it connect to a light near it; ends on its device screen. */
    public static Activity openScene() {
        Host.clickText(SCENE);
        pass(12);
        return Host.top();
    }

    /**
     * On the open, empty scene: places count new lights near the phone (NearbyLights.place(count)), finds them
     * with "Add light", selects all and configures them into the scene; ends back on the device screen, connected.
     */
    public static List<StandInLight> addLights(int count) {
        List<StandInLight> lights = NearbyLights.place(count);
        Host.click(R.id.llNoDeviceData);
        pass(6);
        Host.click(R.id.tv_right_left);
        Host.click(R.id.tvReSearch);
        pass(5 + 3 * count);
        withResult(() -> Host.click(R.id.tvConfirm));
        pass(5);
        return lights;
    }

    /**
     * On a scene that has lights: places count more new lights near the phone and adds them with the title's
     * "+" ▸ "Add light", configured through the connected main node; ends back on the device screen.
     */
    public static List<StandInLight> addMoreLights(int count) {
        List<StandInLight> lights = NearbyLights.place(count);
        Host.click(R.id.layout_right);
        Activity chooser = Host.top();
        Host.clickText(text(R.string.scene_add_new_light_device));
        pass(6);
        Host.click(R.id.tv_right_left);
        Host.click(R.id.tvReSearch);
        pass(5 + 3 * count);
        withResult(() -> Host.click(R.id.tvConfirm));
        shadowOf(Host.top()).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        pass(5);
        return lights;
    }

    /** A new user, the scene "Studio" open with count lights added to it (signInWithScene, openScene, addLights). */
    public static List<StandInLight> sceneWithLights(int count) {
        signInWithScene();
        openScene();
        return addLights(count);
    }

    /** The light the app is connected to (the scene's main node, which relays the app's commands), or null. */
    public static StandInLight mainNode(List<StandInLight> lights) {
        for (StandInLight l : lights) {
            if (l.isConnected()) {
                return l;
            }
        }
        return null;
    }

    /** The name the app gives a light it adds: "NW-" and the product name of its product code, e.g. "NW-RGB1200". */
    public static String name(StandInLight light) {
        return "NW-" + LightDeviceUtil.getProductNameByProductCode(light.productCode);
    }

    /**
     * On the device screen: taps the light's tile as a user does to control it, and lets the app check
     * the lights' versions first; ends on the light's control screen (LightControllerActivity).
     */
    public static Activity openLight(String name) {
        View tile = tile(name, R.id.rlTop);
        int count = tiles().size();
        tap(tile);
        pass(2 * count + 1);
        return Host.top();
    }

    /**
     * After a test (@After): closes the screens still open and drops the phone's Bluetooth links, as the
     * end of the app's process would; the app's Bluetooth singletons outlive a test otherwise.
     */
    public static void closeApp() {
        List<ActivityController<? extends Activity>> stack = ReflectionHelpers.getStaticField(Host.class, "stack");
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            if (i == stack.size() && !c.get().isFinishing()) {
                c.pause().stop();
            }
            c.destroy();
        }
        for (BluetoothLEDevice d : BluetoothManager.getInstance().getConnectedDevices()) {
            BluetoothManager.getInstance().remove(d.getDeviceMac());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets this many seconds of the app's time pass (scans, connections, polls), then settles. */
    public static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Host.settle();
    }

    /** The top screen closes by this step; its result goes back to the screen below, as the system does. */
    public static void withResult(Runnable step) {
        Activity from = Host.top();
        step.run();
        shadowOf(Host.top()).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Host.settle();
    }

    /**
     * The view with this id in the device screen's tile of the light named name (shown with or without "(Offline)");
     * as a user does, waits up to 10 s for the screen to show it (it reloads its tiles when it comes back).
     */
    public static <T extends View> T tile(String name, int id) {
        for (int wait = 0; wait <= 10; wait++) {
            for (View t : tileViews()) {
                if (((TextView) t.findViewById(R.id.tvDeviceName)).getText().toString().startsWith(name)) {
                    return t.findViewById(id);
                }
            }
            pass(1);
        }
        throw new AssertionError("no tile " + name + "\n" + Host.screen());
    }

    /** Taps this view as a user does (screens drop a tap within 500 ms of the last), then lets the app run. */
    public static void tap(View v) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        v.performClick();
        Host.settle();
    }

    /** Enters edit mode (the device screen's edit button), ticks the tiles of these lights and taps this entry of the edit bar. */
    public static void edit(int entry, String... names) {
        Host.click(R.id.tvEdit);
        for (String name : names) {
            tap(tile(name, R.id.view));
        }
        Host.clickText(text(entry));
    }

    /** The texts of the device screen's tiles (a light's name, "(Offline)" added when it is), sorted; empty if none is shown. */
    public static List<String> tiles() {
        List<String> names = new ArrayList<>();
        for (View t : tileViews()) {
            names.add(((TextView) t.findViewById(R.id.tvDeviceName)).getText().toString());
        }
        Collections.sort(names);
        return names;
    }

    private static List<View> tileViews() {
        RecyclerView grid = Host.top().findViewById(R.id.rvDevice);
        List<View> views = new ArrayList<>();
        for (int i = 0; grid != null && grid.isShown() && i < grid.getAdapter().getItemCount(); i++) {
            views.add(grid.findViewHolderForAdapterPosition(i).itemView);
        }
        return views;
    }

    /** The stand-in server's reply at this path (after /bluetoothlight/app/v1/), asked as the signed-in user. */
    public static JsonObject server(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.serverUrl() + "bluetoothlight/app/v1/" + path).openConnection();
            c.setRequestProperty("accessToken", App.application.mmkv.getString("accessToken", null));
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /** The open scene's lights as the server keeps them: "deviceCode=deviceName" each, sorted. */
    public static List<String> serverDevices() {
        List<String> devices = new ArrayList<>();
        for (JsonElement d : server("home/scenes/" + sceneId()).getAsJsonObject("resultData").getAsJsonArray("devices")) {
            devices.add(d.getAsJsonObject().get("deviceCode").getAsString() + "=" + d.getAsJsonObject().get("deviceName").getAsString());
        }
        Collections.sort(devices);
        return devices;
    }

    /** The open device screen's scene id. */
    public static int sceneId() {
        return Host.top().getIntent().getBundleExtra("into_my_device").getInt("scene_id");
    }

    /** A string of the app. */
    public static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
