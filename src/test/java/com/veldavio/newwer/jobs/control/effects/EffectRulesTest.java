/*
 * Checks three rules of the effect panel. The controller reopens on the effect last played, with
 * its option. A colour flash favourite is stored with hue and saturation. A light model decides
 * which effects and tabs are offered. The first two tests start from Effects.open, and the last
 * opens the panel for a named model on a one-light scene.
 */
package com.veldavio.newwer.jobs.control.effects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.control.SystemAdapter;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.light.StandInLight;

/**
 * Each test builds its own scene, either through Effects.open or through Fixture.
 */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class EffectRulesTest {
    /**
     * JUnit runs this after every test, pass or fail.
     */
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    /** The light's controller reopens on the effect it last played, with its options. */
    @Test
    public void reopensOnTheLastEffect() {
        StandInLight light = Effects.open();
        Effects.play(9);
        Effects.tap(Effects.on(0, R.id.tv2));
        Host.back();
        Effects.openPanel(Effects.LIGHT);
        // The system list's adapter still marks position 9, and the option label still reads Blue.
        assertEquals(9, ((SystemAdapter) Effects.effects().getAdapter()).getthisPosition());
        assertEquals("Blue", ((TextView) Effects.on(0, R.id.tvPoliceCar)).getText().toString());
        Effects.tap(Effects.on(0, R.id.llPlay));
        // Playing again sends brightness 50 with the same option. The frame's trailing 1 means
        // play.
        assertArrayEquals(new byte[]{10, 50, 1, 5, 1}, light.scene);
    }

    /** A colour flash favourite keeps the hue and saturation it plays with, not a colour temperature. */
    @Test
    public void aColourFlashFavouriteKeepsItsHueAndSaturation() {
        Effects.open();
        Effects.play(6);
        Effects.tap(Effects.on(0, R.id.tvFavourite));
        // The suggested name is read before Confirm, so it can be compared with the stored hue.
        String name = ((TextView) Host.view(R.id.etContent)).getText().toString();
        Host.click(R.id.tvConfirm);
        JsonObject saved = Fixture.server("home/lights?pageSize=10000&dataType=LIGHT_EFFECT")
                .getAsJsonObject("resultData").getAsJsonArray("records").get(0).getAsJsonObject();
        // The name ends with a dash, the stored hue and a degree sign.
        assertTrue(saved.toString(), saved.has("hue") && name.endsWith("-" + saved.get("hue").getAsString() + "°"));
        assertTrue(saved.toString(), saved.has("saturation"));
        assertFalse(saved.toString(), saved.has("colorTemperature"));
    }

    /** A 17-effect model without the effect picker: no music effect, the System tab alone. */
    @Test
    public void theModelDecidesTheEffectsOffered() {
        Fixture.sceneWithLights(1);
        // Opens the panel for the "NW-CB60 RGB" model instead of the light that Effects.open would
        // give.
        Effects.openPanel("NW-CB60 RGB");
        assertEquals(17, Effects.effects().getAdapter().getItemCount());
        // Only one tab is shown in the tab layout.
        assertEquals(1, ((TabLayout) Host.top().findViewById(R.id.tabLayout2)).getTabCount());
    }
}
