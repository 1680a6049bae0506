package com.veldavio.newwer.jobs.console;

import static com.veldavio.newwer.jobs.console.Console.CB60;
import static com.veldavio.newwer.jobs.console.Console.RGB1200;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.scene.view.ConsoleActivity;
import com.veldavio.newwer.module.scene.view.ScenePresetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.light.StandInLight;

/** The scene console and its presets, from a scene opened on the main screen. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class ConsoleJobsTest {
    /**
     * Runs after every test, so the next test starts with the app closed.
     */
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void theConsoleSetsEachLightOfTheScene() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        StandInLight cb60 = lights.get(0), rgb = lights.get(1);
        assertEquals(CB60, Fixture.name(cb60));
        Console.open();
        // Only the row's own light moves: the CB60 keeps its brightness of 50.
        Console.slide(RGB1200, 80);
        assertEquals(List.of(50, 80), List.of(cb60.brightness, rgb.brightness));
        assertEquals("80% " + RGB1200, Console.shown(RGB1200));
        // The power box switches off the CB60 alone.
        Console.power(CB60);
        assertFalse(cb60.on);
        assertTrue(rgb.on);
        // rlColor shows the colour temperature tab. There, one slide sets the RGB1200 to
        // brightness 30 and cct 56 together.
        Host.click(R.id.rlColor);
        Fixture.pass(2);
        Console.slide(RGB1200, 30);
        assertEquals(List.of(30, 56), List.of(rgb.brightness, rgb.cct));
    }

    @Test
    public void theConsoleIsSavedAsAScenePreset() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        int scene = Fixture.sceneId();
        Console.open();
        Console.slide(CB60, 80);
        Console.save("Morning");
        assertEquals(ScenePresetActivity.class, Host.top().getClass());
        assertEquals(List.of("Morning"), Console.names());
        // Console.server sorts the "code=brightness" entries, so this list holds only while light
        // 0's mac sorts before light 1's.
        assertEquals(List.of("Morning:" + lights.get(0).mac + "=80," + lights.get(1).mac + "=50"), Console.server(scene, true));
    }

    @Test
    public void aSavedPresetIsApplied() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        StandInLight cb60 = lights.get(0), rgb = lights.get(1);
        Console.open();
        Console.slide(CB60, 80);
        Console.slide(RGB1200, 35);
        Console.save("Morning");
        // Back from the presets screen, both lights are moved away from the preset so that
        // applying it shows a change.
        Host.back();
        Console.slide(CB60, 20);
        Console.slide(RGB1200, 100);
        assertEquals(List.of(20, 100), List.of(cb60.brightness, rgb.brightness));
        Console.apply("Morning");
        assertEquals(ConsoleActivity.class, Host.top().getClass());
        assertEquals(List.of(80, 35), List.of(cb60.brightness, rgb.brightness));
        assertEquals("80% " + CB60, Console.shown(CB60));
        assertEquals("35% " + RGB1200, Console.shown(RGB1200));
        // Applying the preset also leaves both power boxes checked.
        assertTrue(Console.on(CB60) && Console.on(RGB1200));
    }

    @Test
    public void aPresetIsRenamedThenDeleted() {
        Fixture.sceneWithLights(1);
        int scene = Fixture.sceneId();
        Console.open();
        Console.save("Morning");
        // Console.more finds the row by the preset's index in names(), taps its "more" button and
        // picks the rename entry.
        Console.more("Morning", R.string.scene_re_name);
        Host.type(R.id.etContent, "Evening");
        Host.click(R.id.tvConfirm);
        assertEquals(List.of("Evening"), Console.names());
        assertEquals(List.of("Evening"), Console.server(scene, false));
        Console.more("Evening", R.string.light_control_delete);
        Host.click(R.id.tvConfirm);
        assertEquals(List.of(), Console.names());
        // With no preset left, llNoPreset is shown in place of the list.
        assertTrue(Host.view(R.id.llNoPreset).isShown());
        assertEquals(List.of(), Console.server(scene, false));
    }
}
