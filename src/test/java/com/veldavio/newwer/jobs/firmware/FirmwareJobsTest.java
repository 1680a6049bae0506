/*
 * Publishes firmware files to the server over HTTP, walks the scene's update screens, and checks
 * three results. These are the StandInLight's firmware bytes, the version text on screen, and the
 * firmwareVersion the server keeps under the light's deviceCode. The OTA tests only pass time
 * after tapping tvUpdate, while the DFU test has to run the started DfuService itself through
 * runStartedDfu. PhoneRoot is a shadow that lets the DFU library unpack the ZIP built by
 * dfuPackage on the JVM.
 */
package com.veldavio.newwer.jobs.firmware;

import static com.veldavio.newwer.jobs.lights.Fixture.edit;
import static com.veldavio.newwer.jobs.lights.Fixture.pass;
import static com.veldavio.newwer.jobs.lights.Fixture.tap;
import static com.veldavio.newwer.jobs.lights.Fixture.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.veldavio.newwer.R;
import com.veldavio.newwer.device.dfu.service.DfuService;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.scene.view.ChoiceUpdateDeviceActivity;
import com.veldavio.newwer.module.scene.view.LightHardwareGroupUpdateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.light.NearbyLights;
import standin.light.StandInLight;

/** The firmware jobs from a scene's device screen: one light over the air, a batch, and the prompt for outdated RGB1 lights. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class FirmwareJobsTest {
    /**
     * Device names as the scene shows them; publish takes the model name without the NW- prefix.
     */
    static final String CB60 = "NW-CB60 RGB", RGB1200 = "NW-RGB1200";

    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void aLightIsUpgradedOverTheAirAndReportsItsNewVersion() throws IOException {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        int scene = Fixture.sceneId();
        // The second light reads 1.1.38 before the upgrade, so a published 1.2.0 is offered.
        // Afterwards its firmware bytes are 1, 2, 0 and the server holds 1.2.0.
        publish("RGB1200", "OTA", "1.2.0", new byte[300]);
        edit(R.string.scene_light_update, RGB1200);
        pass(3);
        assertEquals(String.format(text(R.string.device_upgrade_firmware_current_version), "1.1.38"), shown(R.id.tvVersionUpdateTips));
        Host.click(R.id.tvUpdate);
        pass(10);
        assertArrayEquals(new byte[]{1, 2, 0}, lights.get(1).firmware);
        assertEquals(String.format(text(R.string.device_upgrade_firmware_current_version), "1.2.0"), shown(R.id.tvVersionTips));
        assertEquals("1.2.0", serverVersion(scene, lights.get(1)));
    }

    @Test
    public void selectedLightsAreUpgradedInOneBatch() throws IOException {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        // Both models get 1.3.0 files of different sizes. Picking both names opens the group
        // update screen, where one tap on tvUpdate upgrades each light.
        publish("CB60 RGB", "OTA", "1.3.0", new byte[200]);
        publish("RGB1200", "OTA", "1.3.0", new byte[260]);
        edit(R.string.scene_light_update, CB60, RGB1200);
        pass(3);
        assertEquals(LightHardwareGroupUpdateActivity.class, Host.top().getClass());
        Host.click(R.id.tvUpdate);
        pass(20);
        assertArrayEquals(new byte[]{1, 3, 0}, lights.get(0).firmware);
        assertArrayEquals(new byte[]{1, 3, 0}, lights.get(1).firmware);
        assertEquals(text(R.string.neewer_master_update_more_3), shown(R.id.tvTitle));
    }

    @Test
    @Config(shadows = PhoneRoot.class)
    public void anOutdatedRgb1PromptsAnUpdateWhichGoesThroughDfu() throws Exception {
        Fixture.signInWithScene();
        Fixture.openScene();
        // Both lights placed here are taken away before Fixture.addLights(1) runs.
        NearbyLights.place(2).forEach(StandInLight::takeAway); // the third light placed is an RGB1
        StandInLight rgb1 = Fixture.addLights(1).get(0);
        int scene = Fixture.sceneId();
        // A version of 1.1.20 is below the published 1.2.0, so opening the light raises the update
        // prompt.
        rgb1.firmware = new byte[]{1, 1, 20};
        publish("RGB1", "DFU", "1.2.0", dfuPackage(1, 2, 0));
        Fixture.openLight("NW-RGB1");
        assertEquals(text(R.string.neewer_master_update_count), shown(R.id.tvContent));
        Host.click(R.id.tvConfirm);
        assertEquals(ChoiceUpdateDeviceActivity.class, Host.top().getClass());
        assertEquals("NW-RGB1", shown(R.id.tvName));
        // Tapping tvReSearch with nothing ticked only shows the select-device toast; the flow goes
        // on after the checkbox is ticked.
        Host.click(R.id.tvReSearch);
        assertEquals(text(R.string.scene_select_device), ShadowToast.getTextOfLatestToast());
        tap(Host.view(R.id.checkbox));
        Host.click(R.id.tvReSearch);
        pass(3);
        Host.click(R.id.tvUpdate);
        String updated = String.format(text(R.string.device_upgrade_firmware_current_version), "1.2.0");
        TextView version = Host.top().findViewById(R.id.tvVersionTips);
        // Polls for at most 40 rounds, each running any started DFU service and then passing time.
        // It stops as soon as tvVersionTips is visible with the 1.2.0 text; if it never is, the
        // assertions below fail.
        for (int i = 0; i < 40 && !(version.isShown() && updated.contentEquals(version.getText())); i++) {
            runStartedDfu();
            pass(1);
        }
        assertArrayEquals(new byte[]{1, 2, 0}, rgb1.firmware);
        assertEquals(updated, shown(R.id.tvVersionTips));
        assertEquals("1.2.0", serverVersion(scene, rgb1));
    }

    /** The system runs the DFU service the app started (the host launches activities only). */
    private static void runStartedDfu() throws InterruptedException {
        // Takes each started-service intent off the application's queue until none is left;
        // intents for other services are dropped.
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (DfuService.class.getName().equals(s.getComponent().getClassName())) {
                // Builds the service from the intent and starts it with no flags and start id 1.
                Robolectric.buildService(DfuService.class, s).create().startCommand(0, 1);
            }
        }
        // Sleeps 200 ms of wall time between rounds, on top of the Fixture.pass that follows.
        Thread.sleep(200);
    }

    /** A phone's working directory is "/", from which the DFU library names a ZIP's entries (the JVM's is the build's). */
    @Implements(className = "no.nordicsemi.android.dfu.internal.ArchiveInputStream", isInAndroidSdk = false)
    public static class PhoneRoot {
        @Implementation
        protected String validateFilename(String filename, String intendedDir) {
            // Returns the entry name unchanged, so no entry is rejected because of the JVM's
            // working directory.
            return filename;
        }
    }

    /** A legacy DFU package: the application image and its init packet, which carries the application version. */
    private static byte[] dfuPackage(int major, int minor, int patch) throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            // The image is 320 zero bytes. In application.dat, the version is written as patch,
            // minor, major at the fifth to seventh bytes.
            z.putNextEntry(new ZipEntry("application.bin"));
            z.write(new byte[320]);
            z.putNextEntry(new ZipEntry("application.dat"));
            z.write(new byte[]{-1, -1, -1, -1, (byte) patch, (byte) minor, (byte) major, 0, 1, 0, -2, -1, 0, 0});
        }
        return zip.toByteArray();
    }

    static String shown(int id) {
        return ((TextView) Host.view(id)).getText().toString();
    }

    /** The firmware version the server keeps for the light in the scene. */
    static String serverVersion(int scene, StandInLight light) {
        // Scans the devices array of the scene's resultData for the entry whose deviceCode equals
        // the light's MAC. The first match wins, and no match fails the test.
        for (JsonElement d : Fixture.server("home/scenes/" + scene).getAsJsonObject("resultData").getAsJsonArray("devices")) {
            if (light.mac.equals(d.getAsJsonObject().get("deviceCode").getAsString())) {
                return d.getAsJsonObject().get("firmwareVersion").getAsString();
            }
        }
        throw new AssertionError("no device " + light.mac);
    }

    /** Publishes a firmware file for a model on the stand-in server (its /standin/firmware hook). */
    static void publish(String model, String type, String version, byte[] file) throws IOException {
        // Model, update type and version go in the query string; only the model is URL-encoded,
        // since model names can contain a space. The file is sent as the POST body.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.serverUrl() + "standin/firmware?deviceModel="
                + URLEncoder.encode(model, "UTF-8") + "&updateType=" + type + "&versionCode=" + version).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(file);
        }
        // Reading the whole response completes the request. getInputStream throws on an error
        // status, so a refused publish fails the test.
        c.getInputStream().readAllBytes();
    }
}
