package com.veldavio.newwer.jobs.console;

import static com.veldavio.newwer.jobs.console.Console.CB60;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.light.StandInLight;

/** The console's and the presets screen's rules: names, picks, a group's own lights. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class ConsoleRulesTest {
    /**
     * JUnit runs this after every test, whether the test passed or failed.
     */
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void aPresetNeedsANameAndConfigNeedsAPick() {
        Fixture.sceneWithLights(1);
        int scene = Fixture.sceneId();
        Console.open();
        // The save dialog is confirmed with its name field left empty.
        Host.click(R.id.tvSave);
        Host.click(R.id.tvConfirm);
        // An empty name is refused with the not-empty toast, and nothing is stored: the scene's
        // preset list read back from the server is still empty.
        assertEquals(Fixture.text(R.string.common_content_not_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), Console.server(scene, false));
        // The refused dialog has to be cancelled before Console.save can open a new one and save a
        // named preset.
        Host.click(R.id.tvCancel);
        Console.save("Morning");
        // Config is tapped while a preset exists but none is picked, so the app shows a toast
        // asking for a pick.
        Host.click(R.id.tvConfig);
        assertEquals(Fixture.text(R.string.scene_selece_config_preset), ShadowToast.getTextOfLatestToast());
        // After the tap, the presets screen is still the top activity.
        assertEquals(ScenePresetActivity.class, Host.top().getClass());
    }

    @Test
    public void aGroupsConsoleHoldsOnlyItsLightsOnItsChannel() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        // Opens the side menu and starts a new group from the scene's lights.
        Host.click(R.id.layout_right);
        Host.clickText(Fixture.text(R.string.scene_create_group));
        RecyclerView choose = Host.view(R.id.recyclerView);
        // Every row must already be laid out, because findViewHolderForAdapterPosition returns
        // null for a position that has no bound holder.
        for (int i = 0; i < choose.getAdapter().getItemCount(); i++) {
            View row = choose.findViewHolderForAdapterPosition(i).itemView;
            // Only rows whose name text equals CB60 get their checkbox ticked.
            if (CB60.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) {
                Fixture.tap(row.findViewById(R.id.checkbox));
            }
        }
        Host.click(R.id.tvReSearch);
        ((RecyclerView) ((ViewGroup) Host.view(R.id.viewPager)).getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Lets the long click's work finish before the console is opened.
        Fixture.pass(6);
        Host.click(R.id.rlConsole);
        Fixture.pass(2);
        assertEquals(ConsoleActivity.class, Host.top().getClass());
        // The group's console lists one row, not one per light of the scene.
        assertEquals(1, Console.list().getAdapter().getItemCount());
        Console.slide(CB60, 70);
        // Only the first light moves to channel 1 and takes the slider's 70. The second light
        // keeps channel 0 and brightness 50.
        assertEquals(List.of(1, 0), List.of(lights.get(0).channel, lights.get(1).channel));
        assertEquals(List.of(70, 50), List.of(lights.get(0).brightness, lights.get(1).brightness));
        // A console row's label is the level in percent, a space, then the light's name.
        assertEquals("70% " + CB60, Console.shown(CB60));
    }

    @Test
    public void aColourTabPresetKeepsEachLevelAsColourTemperatureAndAppliesItThere() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        int scene = Fixture.sceneId();
        Console.open();
        // Switches the console to its colour tab before the slider is moved and the preset is
        // saved.
        Host.click(R.id.rlColor);
        Fixture.pass(2);
        Console.slide(CB60, 30);
        Console.save("Warm");
        // The kept entry reads name:mac=value and holds 50, not the 30 the slider was set to.
        assertEquals(List.of("Warm:" + light.mac + "=50"), Console.server(scene, true));
        // Moving the slider to 60 after saving changes the light, so the later apply has a
        // different level to restore.
        Host.back();
        Console.slide(CB60, 60);
        assertEquals(60, light.brightness);
        Console.apply("Warm");
        assertEquals("30% " + CB60, Console.shown(CB60));
        // Applying "Warm" restores 30 on both the row's label and the light, and sets the light's
        // colour temperature field to 56.
        assertEquals(List.of(30, 56), List.of(light.brightness, light.cct));
    }
}
