package com.veldavio.newwer.jobs.scenes;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.widget.EditText;

import com.veldavio.bluetoothlib.core.BluetoothScanner;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.scene.bean.req.ReqEditScene;
import com.veldavio.newwer.module.scene.view.MyDeviceActivity;
import com.veldavio.newwer.module.scene.view.SceneActivity;
import com.veldavio.newwer.utils.SaveSceneDateUnitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The rules and error paths the scene jobs rest on. */
@RunWith(HostRunner.class)
public class SceneRulesTest {

    /** A new scene is offered the next free default name; an empty name is refused. */
    @Test
    public void newSceneName() {
        Cloud me = new Cloud("names@scenes.test");
        me.scene("Scene1", "C4:00:00:00:1A:01", "A");
        me.scene("Scene3", "C4:00:00:00:1A:02", "B");
        Host.signIn("names@scenes.test");
        Host.click(R.id.llAdd);
        assertEquals("Scene4", ((EditText) Host.view(R.id.etContent)).getText().toString());
        Host.type(R.id.etContent, "");
        Host.click(R.id.tvConfirm);
        assertEquals("The content cannot be empty", ShadowToast.getTextOfLatestToast());
        assertEquals("Scene1;Scene3;", me.scenes("MINE"));
    }

    /** Offline, a new scene is kept on the phone; Settings' sync sends it when the network is back. */
    @Test
    public void offlineSceneSyncedLater() {
        new Cloud("neighbour@scenes.test").call("POST", "/home/scenes/0", "{\"sceneName\":\"Next door\"}"); // server ids run ahead
        Host.signIn("offline@scenes.test");
        AppConstant.STATUS = false; // the network is lost (App's network callback keeps this flag)
        Host.click(R.id.llAdd);
        Host.type(R.id.etContent, "Field trip");
        Host.click(R.id.tvConfirm);
        assertThat(Host.screen(), containsString("\"Field trip\""));
        Cloud me = new Cloud("offline@scenes.test");
        assertEquals("", me.scenes("MINE"));

        AppConstant.STATUS = true;
        SceneJobsTest.openDrawer();
        Host.click(R.id.itemSetting);
        Host.click(R.id.mImgDemo);
        assertEquals("Field trip;", me.scenes("MINE"));
        Host.back();
        String screen = Host.screen();
        assertEquals(screen, screen.indexOf("\"Field trip\""), screen.lastIndexOf("\"Field trip\""));
    }

    /** The phone turns while a scene's menu is open: the main screen comes back with the scene. */
    @Test
    public void turningWithASceneMenuOpen() {
        new Cloud("turn@scenes.test").scene("Turned", "C4:00:00:00:1D:01", "D");
        Host.signIn("turn@scenes.test");
        Fixture.tap(Host.view(R.id.recyclerview).findViewById(R.id.mImgMore));
        Host.turn();
        assertTrue(Host.top() instanceof SceneActivity);
        assertThat(Host.screen(), containsString("\"Turned\""));
    }

    /** A scene edit for an id the phone does not hold stores nothing and gives no local id. */
    @Test
    public void editOfAnUnknownScene() {
        Host.signIn("unknown@scenes.test");
        ReqEditScene edit = new ReqEditScene();
        edit.setSceneName("Nowhere");
        assertEquals(0, SaveSceneDateUnitl.updateDate(404, edit, AppConstant.IS_UPDATE_DATE));
        assertEquals(0, AppConstant.SCENE_DATA_BASE_DAO.query("404").size());
    }

    /** With Bluetooth off a scene does not open: the user is asked to turn it on. */
    @Test
    public void sceneNeedsBluetoothOn() {
        new Cloud("btoff@scenes.test").scene("Dark studio", "C4:00:00:00:1C:01", "C");
        SceneJobsTest.bluetoothOn();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Host.signIn("btoff@scenes.test");
        Host.clickText("Dark studio");
        assertTrue(Host.top() instanceof SceneActivity);
        assertThat(Host.screen(), containsString("Bluetooth is off. Please turn it on."));
    }

    /** A scene's screen, left with back, is no longer held by the shared scanner it filtered for. */
    @Test
    public void aLeftSceneScreenIsLetGo() {
        new Cloud("left@scenes.test").scene("Left behind", "C4:00:00:00:1E:01", "E");
        SceneJobsTest.bluetoothOn();
        Host.signIn("left@scenes.test");
        Host.clickText("Left behind");
        Activity scene = Host.top();
        assertTrue(Host.screen(), scene instanceof MyDeviceActivity);
        assertTrue(Host.screen(), Host.back() instanceof SceneActivity);
        List<?> filters = ReflectionHelpers.getField(BluetoothScanner.getInstance(scene), "filters");
        assertFalse(filters.contains(scene));
    }
}
