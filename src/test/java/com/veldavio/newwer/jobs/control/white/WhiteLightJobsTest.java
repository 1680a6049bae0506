/*
 * Drives a light's white-light controller with the White helpers and checks each result in two
 * places: the StandInLight's fields (channel, on, brightness, cct, gm) and the panel's own labels.
 * Each test gets its lights from Fixture.sceneWithLights and opens one light with White.open or a
 * group with White.openGroup. It then acts on a tab by its index constant (CCT, LIB, MATCH, GEL),
 * which White.view turns into the ViewPager fragment tag. Labels show cct in hundreds of kelvin,
 * so a cct of 56 reads 5600K.
 */
package com.veldavio.newwer.jobs.control.white;

import static com.veldavio.newwer.jobs.control.white.White.CB60;
import static com.veldavio.newwer.jobs.control.white.White.CCT;
import static com.veldavio.newwer.jobs.control.white.White.GEL;
import static com.veldavio.newwer.jobs.control.white.White.LIB;
import static com.veldavio.newwer.jobs.control.white.White.MATCH;
import static com.veldavio.newwer.jobs.control.white.White.RGB1200;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.control.LightControllerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.light.StandInLight;

/** The white-light jobs of a light's controller, from a scene opened on the main screen. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class WhiteLightJobsTest {
    /**
     * JUnit runs this after every test, also after one whose assertion failed.
     */
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void aGroupsControllerReachesEachOfItsLightsByChannel() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        White.openGroup(CB60, RGB1200);
        assertEquals(LightControllerActivity.class, Host.top().getClass());
        // A single '+' step on the colour-temperature slider of the group's controller must reach
        // both lights: each ends on channel 1 with cct 56, the same value one step gives a single
        // light below.
        White.step(CCT, R.id.sbColorTemp, R.id.ivSeekBarAdd);
        for (StandInLight light : lights) {
            assertEquals(1, light.channel);
            assertEquals(56, light.cct);
        }
    }

    @Test
    public void aLightIsTurnedOffThenOnFromAnotherTab() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        White.open(CB60);
        // Switching off on the CCT tab masks that tab with vMask; the LIB tab opened next is
        // masked too, so the off state holds across tabs. That tab's own switch has a different id
        // (iv_Switch) and turns the light back on.
        Fixture.tap(White.view(CCT, R.id.ivSwitch));
        assertFalse(light.on);
        assertEquals(View.VISIBLE, White.view(CCT, R.id.vMask).getVisibility());
        White.tab(R.string.light_control_light_source_lib);
        assertEquals(View.VISIBLE, White.view(LIB, R.id.vMask).getVisibility());
        Fixture.tap(White.view(LIB, R.id.iv_Switch));
        assertTrue(light.on);
    }

    @Test
    public void brightnessColourTemperatureAndGreenMagentaAreSet() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        White.open(CB60);
        // Each step taps a slider's button once: brightness goes from 50 to 51 and green-magenta
        // goes down to 49. The label for gm 49 reads -1, so the green label shows gm minus 50.
        White.step(CCT, R.id.seekBarBrightness, R.id.ivSeekBarAdd);
        White.step(CCT, R.id.sbColorTemp, R.id.ivSeekBarAdd);
        White.step(CCT, R.id.sbGreen, R.id.ivSeekBarMinus);
        assertEquals(List.of(51, 56, 49), List.of(light.brightness, light.cct, light.gm));
        assertEquals(List.of("51%", "5600K", "-1"), List.of(White.text(CCT, R.id.tvColorTempBrightness),
                White.text(CCT, R.id.tvColorTemp), White.text(CCT, R.id.tvGreen)));
        // The two preset taps, then one pass, set brightness 100 and cct 32 on the light and in
        // both labels.
        Fixture.tap(White.view(CCT, R.id.stv3200));
        Fixture.tap(White.view(CCT, R.id.stvAll));
        Fixture.pass(1);
        assertEquals(List.of(100, 32), List.of(light.brightness, light.cct));
        assertEquals(List.of("100%", "3200K"), List.of(White.text(CCT, R.id.tvColorTempBrightness), White.text(CCT, R.id.tvColorTemp)));
        // In the coordinate view, a 30-pixel drag to the right on vTouch moves cct one step, from
        // 32 to 33, read back as 3300K from tvXValue.
        Fixture.tap(White.view(CCT, R.id.stvCoordinate));
        White.drag(White.view(CCT, R.id.vTouch), 30, 0);
        assertEquals(33, light.cct);
        assertEquals("3300K", White.text(CCT, R.id.tvXValue));
    }

    @Test
    public void aPresetLightSourceIsPicked() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        White.open(CB60);
        White.tab(R.string.light_control_light_source_lib);
        // Opening the light-source library already sends cct 62 before any preset is picked.
        // Picking the halogen lamp then sends 43, shown as 4300K.
        assertEquals(62, light.cct);
        Host.clickText(Fixture.text(R.string.light_control_light_source_lib_white_halogen_lamp));
        Fixture.pass(1);
        assertEquals(43, light.cct);
        assertEquals("4300K", White.text(LIB, R.id.tvColorTemp));
    }

    @Test
    public void theWhiteLightMatchesASourceMeteredWithTheCamera() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        White.open(CB60);
        // White.camera runs before the match tab is shown, so the tab finds a back camera and the
        // permission already in place.
        White.camera();
        White.tab(R.string.light_control_light_source_match);
        // White.see fills a whole preview frame with this colour, and the tab reads it as 4100K.
        // The light's cct changes only when tvMatch is tapped, after which tvMatch shows the retry
        // text.
        White.see(255, 214, 170);
        assertEquals("CCT:4100K", White.text(MATCH, R.id.tvCCT));
        Fixture.tap(White.view(MATCH, R.id.tvMatch));
        assertEquals(41, light.cct);
        assertEquals("4100K", White.text(MATCH, R.id.tvBigCCT));
        assertEquals(Fixture.text(R.string.common_retry), White.text(MATCH, R.id.tvMatch));
    }

    @Test
    public void aColourTemperatureGelIsApplied() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        White.open(CB60);
        White.tab(R.string.light_control_color_temperature_film);
        // Opening the gel tab sends cct 32. A tap centred across the wheel and 5 pixels above its
        // bottom edge picks the gel that sends cct 57 and gm 50.
        assertEquals(32, light.cct);
        View wheel = White.view(GEL, R.id.main_wheel_center);
        White.tap(wheel, wheel.getWidth() / 2f, wheel.getHeight() - 5);
        assertEquals(57, light.cct);
        assertEquals(50, light.gm);
    }
}
