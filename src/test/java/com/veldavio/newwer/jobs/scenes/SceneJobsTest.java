/*
 * Runs the main screen's jobs from sign-in: seeing, creating, renaming and deleting scenes,
 * opening one's own and shared scenes, using and hiding the demo scene, and the side drawer's
 * profile and unread badge. Server setup and checks go through Cloud, and the UI is driven through
 * Host. The tests that open a scene call bluetoothOn before signing in. Only the demo test uses
 * the phone-sized qualifier, because it reads light tiles, groups and controller pages.
 */
package com.veldavio.newwer.jobs.scenes;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.control.effects.Effects;
import com.veldavio.newwer.jobs.groups.Groups;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.jobs.presets.Library;
import com.veldavio.newwer.module.control.LightControllerActivity;
import com.veldavio.newwer.module.scene.view.MyDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

/** The main screen's jobs, each from the program's start. */
@RunWith(HostRunner.class)
public class SceneJobsTest {

    @Test
    public void seeMyScenes() {
        // The scene is made on the server before the app signs in, so the main screen has to load
        // it from there, light name included.
        new Cloud("see@scenes.test").scene("Studio A", "C4:00:00:00:0A:01", "Key light");
        Host.signIn("see@scenes.test");
        assertThat(Host.screen(), containsString("\"Studio A\""));
        assertThat(Host.screen(), containsString("\"Key light\""));
    }

    @Test
    public void createScene() {
        Host.signIn("create@scenes.test");
        Host.click(R.id.llAdd);
        Host.type(R.id.etContent, "Studio B");
        Host.click(R.id.tvConfirm);
        assertThat(Host.screen(), containsString("\"Studio B\""));
        // A separate Cloud session for the same email must find exactly the one new scene.
        assertEquals("Studio B;", new Cloud("create@scenes.test").scenes("MINE"));
    }

    @Test
    public void renameScene() {
        Cloud me = new Cloud("rename@scenes.test");
        me.scene("Old name", "C4:00:00:00:0B:01", "Fill");
        Host.signIn("rename@scenes.test");
        // The scene's more button opens a list dialog, whose rows pick reaches.
        Host.click(R.id.mImgMore);
        pick("Rename");
        Host.type(R.id.etContent, "New name");
        Host.click(R.id.tvConfirm);
        // After Host.start the new name is checked on screen again, along with the server's list.
        Host.start();
        assertThat(Host.screen(), containsString("\"New name\""));
        assertThat(Host.screen(), not(containsString("\"Old name\"")));
        assertEquals("New name;", me.scenes("MINE"));
    }

    @Test
    public void deleteScene() {
        Cloud me = new Cloud("delete@scenes.test");
        me.scene("Gone soon", "C4:00:00:00:0C:01", "Rim");
        Host.signIn("delete@scenes.test");
        Host.click(R.id.mImgMore);
        pick("Delete scene");
        Host.click(R.id.tvConfirm);
        Host.start();
        assertThat(Host.screen(), not(containsString("\"Gone soon\"")));
        assertEquals("", me.scenes("MINE"));
    }

    @Test
    public void openScene() {
        int id = new Cloud("open@scenes.test").scene("Studio C", "C4:00:00:00:0D:01", "Back");
        bluetoothOn();
        Host.signIn("open@scenes.test");
        Host.clickText("Studio C");
        // The screen must carry the server's scene id and name and must not be marked shared.
        assertScreen(id, "Studio C", false);
    }

    @Test
    public void openSharedSceneReadOnly() {
        Cloud owner = new Cloud("owner@scenes.test"), me = new Cloud("member@scenes.test");
        int id = owner.scene("Their studio", "C4:00:00:00:0E:01", "Top");
        // The owner makes a team, the member applies with the team's code, and the owner then adds
        // the member to the scene.
        int team = owner.call("POST", "/teams", "{\"teamName\":\"Crew\"}").getAsJsonObject().get("teamId").getAsInt();
        me.call("POST", "/teams/apply", "{\"teamCode\":\"" + owner.call("GET", "/teams/" + team + "/code", null).getAsString() + "\"}");
        owner.call("POST", "/teams/" + team + "/scenes/" + id + "/members", "{\"accountIds\":[" + me.accountId + "]}");
        bluetoothOn();
        Host.signIn("member@scenes.test");
        // The shared scene is not in the member's own list. It appears under the shared tab,
        // labelled with the owner as user plus the account id.
        assertThat(Host.screen(), not(containsString("\"Their studio\"")));
        Host.click(R.id.tvSharedScene);
        assertThat(Host.screen(), containsString("\"Created by: user" + owner.accountId + "\""));
        Host.clickText("Their studio");
        assertScreen(id, "Their studio", true);
        // A shared scene opens with isShareScene true and with the edit button gone.
        assertEquals(View.GONE, Host.top().findViewById(R.id.tvEdit).getVisibility());
    }

    @Test
    @Config(qualifiers = Fixture.PHONE)
    public void tryOrHideDemoScene() {
        bluetoothOn();
        Host.signIn("demo@scenes.test");
        Host.click(R.id.llDemo);
        // The demo scene opens with scene id 0, the id the matrix tests use in their server paths.
        assertScreen(0, "Demo scene", false);
        List<String> demoLights = List.of("NW-Apollo 150D", "NW-CB60 RGB", "NW-RGB1", "NW-RGB1200", "NW-SL90");
        assertEquals(demoLights, Fixture.tiles());
        Host.click(R.id.tvGroupPop);
        // Choosing "No groups" keeps all five demo tiles, in name order.
        Host.clickText("No groups");
        assertEquals("No groups", ((TextView) Host.view(R.id.tvGroupPop)).getText().toString());
        assertEquals(demoLights, Fixture.tiles());
        // The list stays in name order, so the renamed light moves to the front. The refresh-name
        // entry restores the old name and order.
        demoMenu("NW-SL90", R.id.rlReName);
        Host.type(R.id.etContent, "Key light");
        Fixture.tap(Host.view(R.id.tvConfirm));
        assertEquals(List.of("Key light", "NW-Apollo 150D", "NW-CB60 RGB", "NW-RGB1", "NW-RGB1200"), Fixture.tiles());
        demoMenu("Key light", R.id.rlRefreshName);
        Fixture.tap(Host.view(R.id.tvConfirm));
        assertEquals(demoLights, Fixture.tiles());

        // Two ticked lights make one group with the default name Group-0 and a count of 2.
        Host.click(R.id.llNoGroupData);
        Fixture.tap(Groups.row(R.id.tvName, "NW-RGB1200").findViewById(R.id.checkbox));
        Fixture.tap(Groups.row(R.id.tvName, "NW-CB60 RGB").findViewById(R.id.checkbox));
        Host.click(R.id.tvReSearch);
        assertEquals(List.of("Group-0(2)"), Groups.shown());
        Groups.open("Group-0");
        Host.click(R.id.rlReName);
        Host.type(R.id.etContent, "Demo pair");
        Fixture.tap(Host.view(R.id.tvConfirm));
        // Back returns to the group list, which shows the new name.
        Host.back();
        assertEquals(List.of("Demo pair(2)"), Groups.shown());
        Groups.open("Demo pair");
        // Group members are listed in name order, not in the order they were ticked.
        assertEquals(List.of("NW-CB60 RGB", "NW-RGB1200"), Groups.rows(R.id.tvDeviceName));
        Fixture.tap(Groups.row(R.id.tvDeviceName, "NW-RGB1200"));
        assertEquals(LightControllerActivity.class, Host.top().getClass());
        Host.click(R.id.tvColorfulLight);
        // The RGB tab is page 2 of the colour pager. An empty name is refused, and the dialog
        // stays open so typing a name then saves.
        Host.clickText(Fixture.text(R.string.light_control_tab_RGB));
        Fixture.pass(1);
        Library.save(Library.on(Library.COLOUR, 2, R.id.tvFavourite), "");
        assertEquals(Fixture.text(R.string.common_content_not_empty), ShadowToast.getTextOfLatestToast());
        Host.type(R.id.etContent, "Demo red");
        Host.click(R.id.tvConfirm);
        Library.save(Library.on(Library.COLOUR, 2, R.id.tvFavourite), "Demo blue");
        Fixture.tap(Library.on(Library.COLOUR, 2, R.id.tvEffectLib));
        assertEquals(List.of("Demo red", "Demo blue"), Library.rows(1));
        Host.back();
        Host.click(R.id.tvLightEffect);
        Fixture.pass(1);
        Effects.play(0);
        Library.save(Library.on(Library.EFFECT, 0, R.id.tvFavourite), "Demo storm");
        Effects.play(1);
        Library.save(Library.on(Library.EFFECT, 0, R.id.tvFavourite), "Demo breeze");
        Fixture.tap(Library.on(Library.EFFECT, 0, R.id.tvEffectLib));
        assertEquals(List.of("Demo storm", "Demo breeze"), Library.rows(-1));
        // The demo presets and effects appear in the libraries, but none reach the server, and the
        // demo scene is not among the user's scenes.
        assertEquals(List.of(), Library.names("COLORAMA"));
        assertEquals(List.of(), Library.names("LIGHT_EFFECT"));
        assertEquals("", new Cloud("demo@scenes.test").scenes("MINE"));
        // Four backs lead from the effect library to the main screen.
        for (int i = 0; i < 4; i++) Host.back();
        Host.click(R.id.mImgMore);
        pick("Hide demo scene");
        // Hiding is confirmed, and the demo entry stays hidden after Host.start.
        Host.click(R.id.tv_img_tips_sure);
        assertFalse(Host.top().findViewById(R.id.llDemo).isShown());
        Host.start();
        assertFalse(Host.top().findViewById(R.id.llDemo).isShown());
    }

    @Test
    public void drawerProfileAndUnreadBadge() throws IOException {
        Cloud me = new Cloud("drawer@scenes.test");
        // The profile is set on the server before sign-in, with an uploaded picture's address as
        // the avatar.
        me.call("POST", "/account/profile", "{\"nickname\":\"Ann\",\"avatar\":\"" + png("ann.png") + "\"}");
        Host.signIn("drawer@scenes.test");
        // The header image is taken before the drawer opens and compared by identity, to show that
        // the avatar was loaded into it.
        Drawable before = ((ImageView) Host.top().findViewById(R.id.headImg)).getDrawable();
        openDrawer();
        assertEquals("Ann", ((TextView) Host.view(R.id.tvName)).getText().toString());
        assertEquals("drawer@scenes.test", ((TextView) Host.view(R.id.tvAccount)).getText().toString());
        assertNotSame(before, ((ImageView) Host.view(R.id.headImg)).getDrawable());
        assertEquals(View.GONE, Host.top().findViewById(R.id.tvNewsTips).getVisibility());

        // A team invitation from another user must turn the unread badge on the next time the
        // drawer opens.
        Cloud friend = new Cloud("friend@scenes.test");
        int team = friend.call("POST", "/teams", "{\"teamName\":\"Friends\"}").getAsJsonObject().get("teamId").getAsInt();
        friend.call("POST", "/teams/" + team + "/invite", "{\"username\":\"drawer@scenes.test\"}");
        openDrawer();
        assertEquals(View.VISIBLE, Host.top().findViewById(R.id.tvNewsTips).getVisibility());
    }

    /** On the demo scene: taps the name bar of this light's tile, then this entry of the popup it opens. */
    private static void demoMenu(String light, int entry) {
        Fixture.tap(Fixture.tile(light, R.id.llBottom));
        // The popup is the latest one Robolectric has recorded for the application, and the entry
        // is found in its content view.
        Fixture.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    /** Scene permissions granted, Bluetooth LE present and on. */
    static void bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private static void assertScreen(int sceneId, String name, boolean shared) {
        Activity top = Host.top();
        assertTrue(Host.screen(), top instanceof MyDeviceActivity);
        // The scene's details travel in the intent's "into_my_device" bundle.
        Bundle scene = top.getIntent().getBundleExtra("into_my_device");
        assertEquals(sceneId, scene.getInt("scene_id"));
        assertEquals(name, scene.getString("scene_name"));
        assertEquals(shared, scene.getBoolean("isShareScene"));
    }

    /** The menu button; the drawer's slide is then finished (the host draws no frames, so it never animates). */
    static void openDrawer() {
        Host.click(R.id.rlMenu);
        ((DrawerLayout) Host.view(R.id.dl)).openDrawer(GravityCompat.START, false);
        Host.settle();
    }

    /** Taps an entry of the shown list dialog (a ListView row, which Host.clickText does not reach). */
    static void pick(String entry) {
        ListView list = Host.view(R.id.content_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (entry.equals(list.getItemAtPosition(i))) {
                // getChildAt takes an index relative to the first visible row, so the position is
                // shifted by getFirstVisiblePosition. The position is also passed as the item id.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                Host.settle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry + "\n" + Host.screen());
    }

    /** A small picture put in the stand-in's file store; its address. */
    private static String png(String name) throws IOException {
        // An 8x8 PNG is put with PUT into the store at Host.serverUrl() and must answer 200. Its
        // URL is returned for use as an avatar address.
        URL url = new URL(Host.serverUrl() + "oss/standin-bucket/" + name);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "image/png");
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", b);
        try (OutputStream out = c.getOutputStream()) {
            out.write(b.toByteArray());
        }
        assertEquals(200, c.getResponseCode());
        return url.toString();
    }
}
