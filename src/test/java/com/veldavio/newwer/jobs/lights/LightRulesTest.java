/*
 * Checks the rules the light jobs keep by driving the app through Host and the Fixture helpers,
 * while StandInLight objects play the nearby lights and report their network number, link and
 * flash state back. Each test builds its own scene through Fixture and acts on the screen. It then
 * checks the scene tiles, the latest toast, the lights' own state and the account's device list
 * that serverDevices reads back. closeApp runs after every test, so each test starts its own app
 * session.
 */
package com.veldavio.newwer.jobs.lights;

import static com.veldavio.newwer.jobs.lights.Fixture.edit;
import static com.veldavio.newwer.jobs.lights.Fixture.name;
import static com.veldavio.newwer.jobs.lights.Fixture.pass;
import static com.veldavio.newwer.jobs.lights.Fixture.serverDevices;
import static com.veldavio.newwer.jobs.lights.Fixture.tap;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.light.NearbyLights;
import standin.light.StandInLight;

/** The rules the light jobs rest on: which lights can be added, edit-bar refusals, a main node that is gone. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class LightRulesTest {
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void theAddScreenListsOnlyLightsOfNoOtherNetworkAndWantsOneTicked() {
        Fixture.signInWithScene();
        Fixture.openScene();
        // Two lights are placed nearby, and the second is joined to a network before the add
        // screen opens, so only the first may be offered for adding.
        List<StandInLight> lights = NearbyLights.place(2);
        lights.get(1).join(0x7FFF0001, 1);
        Host.click(R.id.llNoDeviceData);
        pass(6);
        RecyclerView rows = Host.view(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        // Reads the shown name of every row the RecyclerView has laid out, in row order, so the
        // comparison fixes both the count and the order of the offered lights.
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        assertEquals(List.of(name(lights.get(0))), names);
        // Tapping this with no row ticked must be refused with the no-device toast, and light 0
        // must stay out of any network, with networkNo still 0.
        Host.click(R.id.tvReSearch);
        pass(2);
        assertEquals(text(R.string.scene_no_device_add), ShadowToast.getTextOfLatestToast());
        assertEquals(0, lights.get(0).networkNo);
    }

    @Test
    public void moreLightsJoinThroughTheConnectedMainNode() {
        StandInLight main = Fixture.sceneWithLights(1).get(0);
        StandInLight more = Fixture.addMoreLights(1).get(0);
        assertTrue(main.isConnected());
        assertFalse(more.isConnected());
        assertEquals(main.networkNo, more.networkNo);
        assertEquals(List.of(name(main), name(more)), tiles());
        // The account must hold both lights as mac=name entries, the main node first and the added
        // light after it.
        assertEquals(List.of(main.mac + "=" + name(main), more.mac + "=" + name(more)), serverDevices());
    }

    @Test
    public void editEntriesWantATickedLightAndTheMainNodeIsNotSetAgain() {
        List<StandInLight> lights = Fixture.sceneWithLights(1);
        Host.click(R.id.tvEdit);
        // With no tile ticked, the rename entry only raises the select-device toast.
        Host.clickText(text(R.string.scene_re_name));
        assertEquals(text(R.string.scene_select_device), ShadowToast.getTextOfLatestToast());
        // Once the main node's tile is ticked, asking to make it the main node again is refused
        // with the already-main toast, and its link stays up.
        tap(tile(name(lights.get(0)), R.id.view));
        Host.clickText(text(R.string.scene_set_main));
        assertEquals(text(R.string.neewer_master_already_have_master), ShadowToast.getTextOfLatestToast());
        assertTrue(lights.get(0).isConnected());
    }

    @Test
    public void aSceneWhoseMainNodeIsGoneConnectsThroughAnotherLight() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        // Whichever light Fixture reports as the main node is the one taken away; the other is the
        // light expected to carry the link when the scene reopens.
        StandInLight gone = Fixture.mainNode(lights), near = lights.get(gone == lights.get(0) ? 1 : 0);
        Host.back();
        gone.takeAway();
        Fixture.openScene();
        assertTrue(near.isConnected());
        // The gone light's tile carries the offline suffix. A null comparator sorts the names in
        // natural String order, the order tiles() is expected to return here.
        List<String> expected = new ArrayList<>(List.of(name(gone) + "(" + text(R.string.common_offline) + ")", name(near)));
        expected.sort(null);
        assertEquals(expected, tiles());
        // The tag image marks the light the app now links through.
        assertEquals(View.VISIBLE, tile(name(near), R.id.mImgTag).getVisibility());
        // Choosing the offline light as main node is refused with the device-offline toast, and no
        // link to it is made.
        edit(R.string.scene_set_main, name(gone));
        Host.click(R.id.tvConfirm);
        assertEquals(text(R.string.device_offline), ShadowToast.getTextOfLatestToast());
        assertFalse(gone.isConnected());
    }

    @Test
    public void aDroppedMainNodeIsReconnectedOnRequest() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        // Dropping the only light must raise the disconnected dialog and mark its tile offline.
        light.takeAway();
        pass(1);
        assertEquals(text(R.string.device_disconnected), ((TextView) Host.view(R.id.tvContent)).getText().toString());
        assertEquals(List.of(name(light) + "(" + text(R.string.common_offline) + ")"), tiles());
        // The light comes back before confirm is tapped, so the reconnect it asks for can find it.
        light.bringBack();
        Host.click(R.id.tvConfirm);
        pass(12);
        assertTrue(light.isConnected());
        assertEquals(List.of(name(light)), tiles());
    }

    @Test
    public void removingEveryLightTakesTheMainNodeOutLastAndDropsItsLink() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        StandInLight main = Fixture.mainNode(lights);
        // Both lights are ticked in one delete. Afterwards the scene has no tiles, the main node's
        // link is down, both lights are out of their network and the account lists no device.
        edit(R.string.scene_delete_device, name(lights.get(0)), name(lights.get(1)));
        Host.click(R.id.tvConfirm);
        pass(2);
        assertEquals(List.of(), tiles());
        assertFalse(main.isConnected());
        assertEquals(0, lights.get(0).networkNo + lights.get(1).networkNo);
        assertEquals(List.of(), serverDevices());
    }
}
