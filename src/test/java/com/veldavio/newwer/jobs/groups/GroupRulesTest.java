package com.veldavio.newwer.jobs.groups;

import static com.veldavio.newwer.jobs.groups.Groups.CB60;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.scene.view.MyDeviceActivity;
import com.veldavio.newwer.module.scene.view.MyGroupActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.light.StandInLight;

/** The rules groups rest on: a light belongs to one group, an empty group can't be controlled, a name can't be empty. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class GroupRulesTest {
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void aLightBelongsToOneGroupAndAnEmptyGroupIsNotControlled() {
        List<StandInLight> lights = Fixture.sceneWithLights(1);
        int scene = Fixture.sceneId();
        Groups.create(CB60);
        Groups.drag(CB60, Groups.group("group-1").findViewById(R.id.rlGroup));
        assertEquals(Fixture.text(R.string.scene_device_already_exists), ShadowToast.getTextOfLatestToast());
        Groups.create(CB60);
        assertEquals(List.of("group-1", "group-2(1)"), Groups.shown());
        assertEquals(List.of("group-1 1", "group-2 2 " + lights.get(0).mac), Groups.onServer(scene));
        Fixture.tap(Groups.group("group-1"));
        assertEquals(Fixture.text(R.string.neewer_master_add_devices_to_group), ShadowToast.getTextOfLatestToast());
        assertEquals(MyDeviceActivity.class, Host.top().getClass());
    }

    /** A tile held down and then let go opens the group's screen; letting go is no tap as well. */
    @Test
    public void aHeldTileOpensTheGroupAndNotItsController() {
        Fixture.sceneWithLights(1);
        Groups.create(CB60);
        View tile = Groups.group("group-1");
        long down = SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        tile.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        Fixture.pass(6);
        assertEquals(MyGroupActivity.class, Host.top().getClass());
    }

    /** Offline, a deleted group stays in the phone's database only as a mark for the sync; it is no longer shown. */
    @Test
    public void aGroupDeletedOfflineIsNoLongerShown() {
        Fixture.sceneWithLights(1);
        Groups.create(CB60);
        Groups.open("group-1");
        AppConstant.STATUS = false; // the network is lost (App's network callback keeps this flag)
        Host.click(R.id.rlDelete);
        Host.click(R.id.tvConfirm);
        Fixture.pass(2);
        assertEquals(List.of(), Groups.shown());
    }

    @Test
    public void anEmptyNameIsRefused() {
        Fixture.sceneWithLights(1);
        int scene = Fixture.sceneId();
        Groups.create(CB60);
        Groups.open("group-1");
        Host.click(R.id.rlReName);
        Host.type(R.id.etContent, "");
        Host.click(R.id.tvConfirm);
        assertEquals(Fixture.text(R.string.common_content_not_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("group-1", ((TextView) Host.view(R.id.tv_title)).getText().toString());
        assertEquals("group-1 1", Groups.onServer(scene).get(0).substring(0, 9));
    }
}
