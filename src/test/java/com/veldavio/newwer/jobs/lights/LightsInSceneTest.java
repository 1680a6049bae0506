/*
 * Drives the everyday jobs on a scene's lights: showing the lights and their battery, flashing
 * one, renaming it and restoring its name, moving the main node and removing a light, plus
 * choosing the group order in the demo scene. Most tests start from Fixture.sceneWithLights, which
 * returns the StandInLight objects behind the tiles. They act through Host and Fixture.edit, then
 * check the screen, the lights' own state and the account's device list. The first light made
 * shows as the CB60 model and the second as the RGB1200, which fixes the tile order the checks
 * expect.
 */
package com.veldavio.newwer.jobs.lights;

import static com.veldavio.newwer.jobs.lights.Fixture.edit;
import static com.veldavio.newwer.jobs.lights.Fixture.name;
import static com.veldavio.newwer.jobs.lights.Fixture.pass;
import static com.veldavio.newwer.jobs.lights.Fixture.serverDevices;
import static com.veldavio.newwer.jobs.lights.Fixture.text;
import static com.veldavio.newwer.jobs.lights.Fixture.tile;
import static com.veldavio.newwer.jobs.lights.Fixture.tiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.scene.view.NotFoundDeviceTipsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.light.StandInLight;

/** The jobs on a scene's lights, from a scene opened on the main screen. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class LightsInSceneTest {
    /**
     * The names sceneWithLights(2) puts on the two tiles, in that order; the tests find tiles by
     * these names.
     */
    private static final String CB60 = "NW-CB60 RGB", RGB1200 = "NW-RGB1200";

    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void lightsFoundNearbyAreConfiguredIntoTheScene() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        assertEquals(List.of(CB60, RGB1200), tiles());
        // A networkNo above 0 means the light has joined a network, and both lights sharing one
        // number means the scene forms a single network.
        assertTrue(lights.get(0).networkNo > 0);
        assertEquals(lights.get(0).networkNo, lights.get(1).networkNo);
        assertEquals(List.of(lights.get(0).mac + "=" + CB60, lights.get(1).mac + "=" + RGB1200), serverDevices());
    }

    @Test
    public void withNoLightNearbyTheAddScreenPointsToTips() {
        Fixture.signInWithScene();
        Fixture.openScene();
        Host.click(R.id.llNoDeviceData);
        pass(6);
        // The class of the activity Host.click returns shows that the tips screen opened.
        assertEquals(NotFoundDeviceTipsActivity.class, Host.click(R.id.tvNoFind).getClass());
    }

    @Test
    public void theSceneShowsEachLightsBatteryAndMainsPower() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        // The values change after the scene is open, so the checks below pass only once the app
        // has read them again.
        lights.get(0).battery = 35;
        // For this value the RGB1200 tile is expected to show the mains-power icon.
        lights.get(1).battery = 0xF0;
        pass(12);
        assertEquals("35%", ((TextView) tile(CB60, R.id.tvPercent)).getText().toString());
        assertEquals(View.VISIBLE, tile(RGB1200, R.id.mImgPower).getVisibility());
    }

    @Test
    public void tappingALightsStripMakesItFlash() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        Fixture.tap(tile(RGB1200, R.id.llBottom));
        // Only the tapped light's find count rises, from 0 to 1; the other light's stays at 0.
        assertEquals(0, lights.get(0).finds);
        assertEquals(1, lights.get(1).finds);
    }

    @Test
    public void aLightIsRenamedThenItsNameRestored() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        edit(R.string.scene_re_name, CB60);
        Host.type(R.id.etContent, "Key light");
        Host.click(R.id.tvConfirm);
        assertEquals(List.of("Key light", RGB1200), tiles());
        // The account entry is keyed by the light's mac, so a rename changes only the name after
        // the equals sign.
        assertEquals(lights.get(0).mac + "=Key light", serverDevices().get(0));
        // The restore edit finds the tile by its current name, and the model name comes back on
        // both the tile and the account entry.
        edit(R.string.scene_refresh_name, "Key light");
        Host.click(R.id.tvConfirm);
        assertEquals(List.of(CB60, RGB1200), tiles());
        assertEquals(lights.get(0).mac + "=" + CB60, serverDevices().get(0));
    }

    @Test
    public void anotherLightBecomesTheMainNode() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        // The light that is not the main node is found by index, whichever of the two Fixture
        // reports as main.
        StandInLight main = Fixture.mainNode(lights), other = lights.get(main == lights.get(0) ? 1 : 0);
        edit(R.string.scene_set_main, name(other));
        Host.click(R.id.tvConfirm);
        pass(10);
        // After the switch, the link has moved: the new main node is connected, the old one is
        // not, and the tag image has followed it.
        assertTrue(other.isConnected());
        assertFalse(main.isConnected());
        assertEquals(View.VISIBLE, tile(name(other), R.id.mImgTag).getVisibility());
        assertEquals(View.GONE, tile(name(main), R.id.mImgTag).getVisibility());
    }

    @Test
    public void aRemovedLightLeavesTheSceneAndItsNetwork() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        StandInLight main = Fixture.mainNode(lights), other = lights.get(main == lights.get(0) ? 1 : 0);
        edit(R.string.scene_delete_device, name(other));
        Host.click(R.id.tvConfirm);
        pass(2);
        // Removing the light that is not the main node leaves only the main node's tile and
        // account entry, and the removed light's networkNo drops to 0.
        assertEquals(List.of(name(main)), tiles());
        assertEquals(0, other.networkNo);
        assertEquals(List.of(main.mac + "=" + name(main)), serverDevices());
    }

    @Test
    public void theGroupsOrderIsChosenInTheDemoScene() {
        // The demo scene is opened straight after sign-in, with no lights at all.
        Fixture.signIn();
        Host.click(R.id.llDemo);
        Host.click(R.id.tvGroupPop);
        Host.clickText(text(R.string.scene_detail_group_nav));
        // The chosen order becomes the popup button's label.
        assertEquals(text(R.string.scene_detail_group_nav), ((TextView) Host.view(R.id.tvGroupPop)).getText().toString());
        Host.click(R.id.tvGroupPop);
        RecyclerView rows = Host.view(R.id.recycler_view);
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.tv_name);
            // Reopening the popup draws only the selected row in main_color, so collecting rows by
            // text color finds exactly the current choice.
            if (row.getCurrentTextColor() == Host.top().getColor(R.color.main_color)) {
                marked.add(row.getText().toString());
            }
        }
        assertEquals(List.of(text(R.string.scene_detail_group_nav)), marked);
    }
}
