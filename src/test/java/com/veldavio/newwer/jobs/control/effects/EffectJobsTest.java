package com.veldavio.newwer.jobs.control.effects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.control.LightEffectLibActivity;
import com.veldavio.newwer.module.control.UseTutorialActivity;
import com.veldavio.newwer.module.control.UseTutorialDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.light.StandInLight;

/**
 * Each test starts its own app from Effects.open.
 */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class EffectJobsTest {
    /** The frame type of each built-in effect, in the panel's order (lightning ... music). */
    private static final byte[] TYPES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};

    /**
     * JUnit runs this after every test, pass or fail.
     */
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void playsEachBuiltInEffectAndAdjustsIt() {
        StandInLight light = Effects.open();
        // The panel lists exactly as many effects as TYPES has entries, 18.
        assertEquals(TYPES.length, Effects.effects().getAdapter().getItemCount());
        for (int i = 0; i < TYPES.length; i++) {
            Effects.play(i);
            assertEquals("SCENE", light.mode);
            // For each position, the frame's first byte is that effect's type from TYPES, and its
            // last byte is 1.
            assertEquals("effect " + i, TYPES[i], light.scene[0]);
            assertEquals("effect " + i + " plays", 1, light.scene[light.scene.length - 1]);
        }
        Effects.play(10);
        // The effect at position 10 (type 11) is pinned down to its whole eight-byte frame.
        assertArrayEquals(new byte[]{11, 50, 100, 32, 50, 5, 5, 1}, light.scene);
        Effects.play(9);
        Effects.tap(Effects.on(0, R.id.tv2));
        // Picks the option labelled tv2, then steps brightness up once, from 50 to 51 in the
        // second byte.
        Effects.tap(Effects.on(0, R.id.seekBarBrightnessSys).findViewById(R.id.ivSeekBarAdd));
        assertArrayEquals(new byte[]{10, 51, 1, 5}, light.scene);
        Effects.tap(Effects.on(0, R.id.llPlay));
        // Tapping play appends a 2 to the frame, and the button's label returns to the start
        // string.
        assertArrayEquals(new byte[]{10, 51, 1, 5, 2}, light.scene);
        assertEquals(Fixture.text(R.string.light_control_start), ((TextView) Effects.on(0, R.id.tvPlay)).getText().toString());
    }

    @Test
    public void savesTheEffectAsFavourite() {
        Effects.open();
        Effects.play(9);
        Effects.tap(Effects.on(0, R.id.tv2));
        Effects.tap(Effects.on(0, R.id.tvFavourite));
        // The suggested name is built as E, effect name, brightness and option, joined with
        // dashes.
        assertEquals("E-Police car-50%-Blue", ((TextView) Host.view(R.id.etContent)).getText().toString());
        Host.type(R.id.etContent, "Night patrol");
        Host.click(R.id.tvConfirm);
        assertEquals(Fixture.text(R.string.menu_collect_success), ShadowToast.getTextOfLatestToast());
        // The newest saved effect is the first record of the server's LIGHT_EFFECT list.
        JsonObject saved = Fixture.server("home/lights?pageSize=10000&dataType=LIGHT_EFFECT")
                .getAsJsonObject("resultData").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("Night patrol", saved.get("lightName").getAsString());
        assertEquals("SYSTEM", saved.get("lightEffect").getAsString());
        assertEquals("PATROL_WAGON", saved.get("lightSystemType").getAsString());
        assertEquals("Blue", saved.get("colorama").getAsString());
        Effects.tap(Effects.on(0, R.id.tvEffectLib));
        assertTrue(Host.top() instanceof LightEffectLibActivity);
        // The effect library screen lists the saved favourite by its new name. On failure, the
        // screen's text is the message.
        assertTrue(Host.screen(), Effects.shown("Night patrol"));
    }

    @Test
    public void readsTheTutorialOfTheTabAndComments() {
        Effects.open();
        Host.clickText(Fixture.text(R.string.light_control_tab_light_effect_picker));
        Host.click(R.id.ivHelp);
        assertTrue(Host.top() instanceof UseTutorialActivity);
        // The picker tab's help button opens the tutorial list, showing the picker's tutorial.
        assertTrue(Host.screen(), Effects.shown("Using light picker"));
        Host.back();
        Host.clickText(Fixture.text(R.string.light_control_tab_system));
        Host.click(R.id.ivHelp);
        Host.clickText("Using system light");
        assertTrue(Host.top() instanceof UseTutorialDetailActivity);
        assertEquals("Using system light", ((TextView) Host.top().findViewById(R.id.tvName)).getText().toString());
        Host.click(R.id.tvSend);
        // Sending an empty comment is refused with a toast.
        assertEquals(Fixture.text(R.string.light_control_input_share_content), ShadowToast.getTextOfLatestToast());
        Host.type(R.id.edShare, "Works on my RGB1200");
        Host.click(R.id.tvSend);
        assertTrue(Host.screen(), Effects.shown("Works on my RGB1200"));
        Host.back();
        Host.clickText("Using system light");
        // Going back and opening the tutorial again shows the comment, so it comes from the server
        // rather than from the screen that was left.
        assertTrue("the server keeps the comment\n" + Host.screen(), Effects.shown("Works on my RGB1200"));
    }
}
