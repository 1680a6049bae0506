/*
 * Checks the edge cases of the white-light controller. They are: values kept per light across
 * reopening, a write the Bluetooth link refuses, a light dropping its link, dark and warm camera
 * readings, and a cct of 57 reached by two steps. Like the jobs test, it acts through the White
 * helpers and reads results from both the StandInLight fields and the panel's labels. The
 * match-tab tests feed preview frames with White.see, after White.camera.
 */
package com.veldavio.newwer.jobs.control.white;

import static com.veldavio.newwer.jobs.control.white.White.CB60;
import static com.veldavio.newwer.jobs.control.white.White.CCT;
import static com.veldavio.newwer.jobs.control.white.White.MATCH;
import static com.veldavio.newwer.jobs.control.white.White.RGB1200;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothStatusCodes;
import android.widget.TextView;

import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.control.LightControllerActivity;
import com.veldavio.newwer.module.scene.view.MyDeviceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import standin.light.StandInLight;

/** The rules and error paths the white-light jobs rest on. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class WhiteLightRulesTest {
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void eachLightGetsItsOwnLastValuesBackWhenReopened() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        White.open(CB60);
        // Only the first light is raised to 51. The second then opens at 50, so a value is not
        // carried over from one light to the next.
        White.step(CCT, R.id.seekBarBrightness, R.id.ivSeekBarAdd);
        Host.back();
        White.open(RGB1200);
        assertEquals("50%", White.text(CCT, R.id.tvColorTempBrightness));
        Host.back();
        // Setting the light's own field to 10 while its controller is closed does not win. On
        // reopening, the panel shows 51 and the light is set back to 51, so the app resends the
        // value it kept.
        lights.get(0).brightness = 10;
        White.open(CB60);
        assertEquals("51%", White.text(CCT, R.id.tvColorTempBrightness));
        assertEquals(51, lights.get(0).brightness);
    }

    @Test
    public void aCommandTheLightRefusesLeavesTheControllerWorking() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        White.open(CB60);
        // Reaches the BluetoothGatt that BluetoothManager holds for this light's MAC, through its
        // private gatt field, so the shadow can make the next characteristic writes fail.
        ShadowBluetoothGatt link = shadowOf((BluetoothGatt) ReflectionHelpers.getField(BluetoothManager.getInstance().getDevice(light.mac), "gatt"));
        link.setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_UNKNOWN);
        // With writes refused, the step leaves the light at 50. Once writes succeed again, the
        // next step gives 52, not 51, because the panel had already moved to 51 on the refused
        // step. The controller stays open throughout.
        White.step(CCT, R.id.seekBarBrightness, R.id.ivSeekBarAdd);
        assertEquals(50, light.brightness);
        link.setWriteCharacteristicResult(BluetoothStatusCodes.SUCCESS);
        White.step(CCT, R.id.seekBarBrightness, R.id.ivSeekBarAdd);
        assertEquals(LightControllerActivity.class, Host.top().getClass());
        assertEquals(52, light.brightness);
    }

    @Test
    public void aLightThatDropsItsLinkClosesTheController() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        White.open(CB60);
        // After takeAway and one pass, the app shows the device_disconnected dialog, and
        // confirming it returns to MyDeviceActivity.
        light.takeAway();
        Fixture.pass(1);
        assertEquals(Fixture.text(R.string.device_disconnected), ((TextView) Host.view(R.id.tvContent)).getText().toString());
        Host.click(R.id.tvConfirm);
        assertEquals(MyDeviceActivity.class, Host.top().getClass());
    }

    @Test
    public void aCoveredLensGivesNoReadingAndAWarmSourceIsHeldToTheLightsRange() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        White.open(CB60);
        White.camera();
        White.tab(R.string.light_control_light_source_match);
        // An all-black frame gives no reading: the label stays a bare 'CCT'. The warm frame 255,
        // 140, 40 then reads 3200K, and matching sends cct 32.
        White.see(0, 0, 0);
        assertEquals("CCT", White.text(MATCH, R.id.tvCCT));
        White.see(255, 140, 40);
        assertEquals("CCT:3200K", White.text(MATCH, R.id.tvCCT));
        Fixture.tap(White.view(MATCH, R.id.tvMatch));
        assertEquals(32, light.cct);
    }

    @Test
    public void aTemperatureBeyondTheCommonRangeComesBackAsItWasSet() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        White.open(CB60);
        // Two '+' steps reach cct 57. Reopening must show 5700K, so a value this high is restored
        // exactly as it was sent.
        White.step(CCT, R.id.sbColorTemp, R.id.ivSeekBarAdd);
        White.step(CCT, R.id.sbColorTemp, R.id.ivSeekBarAdd);
        assertEquals(57, light.cct);
        Host.back();
        White.open(CB60);
        assertEquals("5700K", White.text(CCT, R.id.tvColorTemp));
    }

    @Test
    public void theMatchPageGoesOnFromItsRestoredValuesAndStaysInTheLightsRange() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        White.open(CB60);
        White.camera();
        White.tab(R.string.light_control_light_source_match);
        // Matches, taps tvMatch again, meters the same warm frame and matches once more. It then
        // drags the colour-temperature bar 1000 pixels to the left, and the light must still end
        // at cct 32.
        White.see(255, 140, 40);
        Fixture.tap(White.view(MATCH, R.id.tvMatch));
        Fixture.tap(White.view(MATCH, R.id.tvMatch));
        White.see(255, 140, 40);
        Fixture.tap(White.view(MATCH, R.id.tvMatch));
        White.drag(White.view(MATCH, R.id.rsbColorTemperature), -1000, 0);
        assertEquals(32, light.cct);
        Host.back();

        // After reopening and matching, the brightness label must equal the brightness bar's
        // private left field, rounded, with a percent sign.
        White.open(CB60);
        White.tab(R.string.light_control_light_source_match);
        Fixture.tap(White.view(MATCH, R.id.tvMatch));
        assertEquals(White.text(MATCH, R.id.tvBrightness), Math.round((float) ReflectionHelpers.getField(White.view(MATCH, R.id.rsbBrightness), "left")) + "%");
        Host.back();
        White.open(CB60);
        White.tab(R.string.light_control_light_source_match);
        // After one more reopening, a brightness drag on the match page must leave cct at 32.
        White.drag(White.view(MATCH, R.id.rsbBrightness), 50, 0);
        assertEquals(32, light.cct);
    }
}
