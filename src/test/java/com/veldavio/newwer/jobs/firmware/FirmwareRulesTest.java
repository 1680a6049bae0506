/*
 * Checks when no update is offered and how a failed upgrade leaves a light, reusing publish, shown
 * and serverVersion from FirmwareJobsTest. A published version that is equal or older must hide
 * tvUpdate on both the single-light and batch screens. A light taken away after its update screen
 * opens must fail with a connect error and keep 1.1.38, both on the light and on the server.
 */
package com.veldavio.newwer.jobs.firmware;

import static com.veldavio.newwer.jobs.firmware.FirmwareJobsTest.publish;
import static com.veldavio.newwer.jobs.firmware.FirmwareJobsTest.serverVersion;
import static com.veldavio.newwer.jobs.firmware.FirmwareJobsTest.shown;
import static com.veldavio.newwer.jobs.lights.Fixture.edit;
import static com.veldavio.newwer.jobs.lights.Fixture.name;
import static com.veldavio.newwer.jobs.lights.Fixture.pass;
import static com.veldavio.newwer.jobs.lights.Fixture.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.scene.view.LightHardwareUpdateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import standin.light.StandInLight;

/** The rules the firmware jobs rest on: which version counts as newer, and a light that is gone when the upgrade starts. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class FirmwareRulesTest {
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void neitherTheSameVersionNorAnOlderOneIsOffered() throws IOException {
        Fixture.sceneWithLights(2);
        // The first model gets a file equal to its 1.1.38 and the second an older 1.0.40; both
        // cases must read as current.
        publish("CB60 RGB", "OTA", "1.1.38", new byte[64]);
        publish("RGB1200", "OTA", "1.0.40", new byte[64]);
        edit(R.string.scene_light_update, FirmwareJobsTest.CB60);
        pass(3);
        assertEquals(text(R.string.scene_current_is_recent), shown(R.id.tvTips));
        assertFalse(Host.top().findViewById(R.id.tvUpdate).isShown());
        Host.back();
        edit(R.string.scene_light_update, FirmwareJobsTest.CB60, FirmwareJobsTest.RGB1200);
        pass(3);
        assertEquals(text(R.string.scene_current_is_recent), shown(R.id.tvCount));
        assertFalse(Host.top().findViewById(R.id.tvUpdate).isShown());
    }

    @Test
    public void aLightCarriedAwayBeforeItsUpgradeFailsToConnect() throws IOException {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        int scene = Fixture.sceneId();
        // other is whichever of the two lights Fixture.mainNode did not return.
        StandInLight main = Fixture.mainNode(lights), other = lights.get(main == lights.get(0) ? 1 : 0);
        publish("CB60 RGB", "OTA", "1.5.0", new byte[64]);
        publish("RGB1200", "OTA", "1.5.0", new byte[64]);
        edit(R.string.scene_light_update, name(other));
        pass(3);
        // takeAway comes after the update screen has opened and before tvUpdate. The error is
        // therefore the update-fail format filled with the connect-failed text.
        other.takeAway();
        Host.click(R.id.tvUpdate);
        pass(10);
        assertEquals(LightHardwareUpdateActivity.class, Host.top().getClass());
        assertEquals(String.format(text(R.string.device_upgrade_firmware_update_fail), text(R.string.device_connect_failed)),
                shown(R.id.tvContent));
        assertArrayEquals(new byte[]{1, 1, 38}, other.firmware);
        assertEquals("1.1.38", serverVersion(scene, other));
    }
}
