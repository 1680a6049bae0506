/*
 * Covers creating, filling, opening, renaming, emptying and deleting groups through the Groups
 * helpers. Each test checks what the device screen lists and what the server holds. As the
 * assertions read them, Groups.shown gives each group tile as its name with the light count in
 * parentheses, and Groups.onServer gives the name, channel and member MACs per group. Tests also
 * read each StandInLight's channel and networkNo to see what reached the lights.
 */
package com.veldavio.newwer.jobs.groups;

import static com.veldavio.newwer.jobs.groups.Groups.CB60;
import static com.veldavio.newwer.jobs.groups.Groups.RGB1200;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.control.LightControllerActivity;
import com.veldavio.newwer.module.scene.view.MyDeviceActivity;
import com.veldavio.newwer.module.scene.view.MyGroupActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.light.StandInLight;

/** The jobs on groups of lights, from a scene with lights opened on the main screen. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class GroupJobsTest {
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void aGroupIsCreatedFromLightsOfTheScene() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        int scene = Fixture.sceneId();
        Groups.create(CB60, RGB1200);
        assertEquals(List.of("group-1(2)"), Groups.shown());
        // The first group is named group-1 and gets channel 1. Its server entry lists both lights'
        // MACs after the channel.
        assertEquals(List.of("group-1 1 " + lights.get(0).mac + " " + lights.get(1).mac), Groups.onServer(scene));
    }

    @Test
    public void aLightDraggedOntoAGroupJoinsItsChannel() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        int scene = Fixture.sceneId();
        Groups.create(CB60);
        Groups.create(RGB1200);
        // Dropping the first light on group-2's rlGroup view moves it to channel 2 and gives it
        // the second light's networkNo. group-1 is left with no light: its tile shows no count and
        // its server entry only a name and channel.
        Groups.drag(CB60, Groups.group("group-2").findViewById(R.id.rlGroup));
        assertEquals(List.of("group-1", "group-2(2)"), Groups.shown());
        assertEquals(2, lights.get(0).channel);
        assertEquals(lights.get(1).networkNo, lights.get(0).networkNo);
        assertEquals(List.of("group-1 1", "group-2 2 " + lights.get(0).mac + " " + lights.get(1).mac), Groups.onServer(scene));
    }

    @Test
    public void aGroupOpensOnItsLightsAndOneOfThemIsControlled() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        StandInLight main = Fixture.mainNode(lights), other = lights.get(main == lights.get(0) ? 1 : 0);
        Groups.create(CB60, RGB1200);
        Groups.open("group-1");
        assertEquals(MyGroupActivity.class, Host.top().getClass());
        assertEquals(List.of(CB60, RGB1200), Groups.rows(R.id.tvDeviceName));
        assertEquals(1, lights.get(0).channel);
        assertEquals(1, lights.get(1).channel);
        // Only the main node's row is tapped, so one brightness step reaches that light alone
        // (51), while the other light in the same group stays at 50.
        Fixture.tap(Groups.row(R.id.tvDeviceName, Fixture.name(main)));
        assertEquals(LightControllerActivity.class, Host.top().getClass());
        Groups.brighter(main);
        assertEquals(51, main.brightness);
        assertEquals(50, other.brightness);
    }

    @Test
    public void aGroupIsRenamed() {
        Fixture.sceneWithLights(1);
        int scene = Fixture.sceneId();
        Groups.create(CB60);
        Groups.open("group-1");
        Host.click(R.id.rlReName);
        Host.type(R.id.etContent, "Key lights");
        Host.click(R.id.tvConfirm);
        assertEquals("Key lights", ((TextView) Host.view(R.id.tv_title)).getText().toString());
        Host.back();
        assertEquals(List.of("Key lights(1)"), Groups.shown());
        // Compares only the first 12 characters, 'Key lights 1', so the MAC that follows is not
        // checked.
        assertEquals("Key lights 1", Groups.onServer(scene).get(0).substring(0, 12));
    }

    @Test
    public void aLightIsTakenOutOfItsGroup() {
        List<StandInLight> lights = Fixture.sceneWithLights(2);
        int scene = Fixture.sceneId();
        Groups.create(CB60, RGB1200);
        Groups.open("group-1");
        Host.click(R.id.rlManageDevice);
        Fixture.tap(Groups.row(R.id.tvName, CB60).findViewById(R.id.checkbox));
        Host.click(R.id.tvReSearch);
        assertEquals(List.of(RGB1200), Groups.rows(R.id.tvDeviceName));
        assertEquals(List.of("group-1 1 " + lights.get(1).mac), Groups.onServer(scene));
        Host.back();
        Fixture.pass(2);
        assertEquals(List.of("group-1(1)"), Groups.shown());
        // The light taken out goes back to channel 0, while the one left keeps channel 1.
        assertEquals(0, lights.get(0).channel);
        assertEquals(1, lights.get(1).channel);
    }

    @Test
    public void aGroupIsDeleted() {
        Fixture.sceneWithLights(1);
        int scene = Fixture.sceneId();
        Groups.create(CB60);
        Groups.open("group-1");
        Host.click(R.id.rlDelete);
        Host.click(R.id.tvConfirm);
        assertEquals(MyDeviceActivity.class, Host.top().getClass());
        assertEquals(List.of(), Groups.shown());
        // Only looks up the no-group placeholder on the device screen; its result is not used.
        Host.view(R.id.llNoGroupData);
        assertEquals(List.of(), Groups.onServer(scene));
    }
}
