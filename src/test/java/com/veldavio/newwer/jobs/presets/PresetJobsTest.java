/*
 * Covers the preset and effect library reached from a light's controller. Each test saves the
 * current white, colour or effect setting under a name, applies it again from the library, and
 * renames, marks or deletes it. Each test opens a one-light scene with Library.openLight and
 * compares three things: the state the light reports, the library list on screen (Library.rows)
 * and the server's records (Library.server, names, selected).
 */
package com.veldavio.newwer.jobs.presets;

import static com.veldavio.newwer.jobs.presets.Library.COLOUR;
import static com.veldavio.newwer.jobs.presets.Library.EFFECT;
import static com.veldavio.newwer.jobs.presets.Library.WHITE;
import static com.veldavio.newwer.jobs.presets.Library.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.control.effects.Effects;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.control.ControlLightPresetActivity;
import com.veldavio.newwer.module.control.LightControllerActivity;
import com.veldavio.newwer.module.control.LightEffectLibActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.light.StandInLight;

/** My presets and effects library: saving a setting, browsing and applying, renaming, marking as selected, deleting. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class PresetJobsTest {
    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void aCctSettingIsSavedAsAPresetAndAppliedFromTheLibrary() {
        StandInLight light = Library.openLight();
        // One step up on brightness and on colour temperature. The prefilled name then reads
        // CCT-51%-5600K, so the panel started at 50% and 5500K.
        Library.tap(on(WHITE, 0, R.id.seekBarBrightness).findViewById(R.id.ivSeekBarAdd));
        Library.tap(on(WHITE, 0, R.id.sbColorTemp).findViewById(R.id.ivSeekBarAdd));
        // The favourite button opens a name dialog prefilled from the setting. An empty name is
        // refused with a toast, and the dialog stays open for the second try.
        Fixture.tap(on(WHITE, 0, R.id.tvFavourite1));
        assertEquals("CCT-51%-5600K", ((TextView) Host.view(R.id.etContent)).getText().toString());
        Host.type(R.id.etContent, "");
        Host.click(R.id.tvConfirm);
        assertEquals(Fixture.text(R.string.common_content_not_empty), ShadowToast.getTextOfLatestToast());
        Host.type(R.id.etContent, "Warm key");
        Host.click(R.id.tvConfirm);
        assertEquals(Fixture.text(R.string.menu_collect_success), ShadowToast.getTextOfLatestToast());
        // The white preset is stored with brightness 51 and colour temperature 5600. Hue and
        // saturation are absent, so they print as "-".
        assertEquals(List.of("Warm key|51|5600|-|-"), Library.server("WHITE_LIGHT"));

        Library.tap(on(WHITE, 0, R.id.sbColorTemp).findViewById(R.id.ivSeekBarMinus));
        Library.tap(on(WHITE, 0, R.id.seekBarBrightness).findViewById(R.id.ivSeekBarMinus));
        // The light reports colour temperature in hundreds of kelvin: 55 for 5500K here, and 56
        // for 5600K below.
        assertEquals(List.of(50, 55), List.of(light.brightness, light.cct));
        Library.save(on(WHITE, 0, R.id.tvFavourite1), "Soft fill");
        // White presets are listed in save order, and the colour tab is empty because only white
        // settings were saved.
        Fixture.tap(on(WHITE, 0, R.id.tvEffectLib1));
        assertEquals(ControlLightPresetActivity.class, Host.top().getClass());
        assertEquals(List.of("Warm key", "Soft fill"), Library.rows(0));
        assertEquals(List.of(), Library.rows(1));
        // Applying "Warm key" returns to the controller and sets both the panel and the light back
        // to 51% and 5600K.
        Library.use("Warm key");
        assertEquals(LightControllerActivity.class, Host.top().getClass());
        assertEquals("5600K", ((TextView) on(WHITE, 0, R.id.tvColorTemp)).getText().toString());
        assertEquals(List.of(51, 56), List.of(light.brightness, light.cct));
        Fixture.tap(on(WHITE, 0, R.id.tvEffectLib1));
        Library.use("Soft fill");
        assertEquals(List.of(50, 55), List.of(light.brightness, light.cct));
    }

    @Test
    public void aColourPresetIsAppliedRenamedAndDeleted() {
        StandInLight light = Library.openLight();
        // Switches to the colour panel's HSI tab, which is page 1 of the colour pager.
        // Fixture.pass(1) follows the switch before the page's views are looked up.
        Host.click(R.id.tvColorfulLight);
        Host.clickText(Fixture.text(R.string.light_control_hsi));
        Fixture.pass(1);
        Library.tap(on(COLOUR, 1, R.id.sbHue).findViewById(R.id.ivSeekBarAdd));
        Library.save(on(COLOUR, 1, R.id.tvFavourite), "Teal rim");
        // Hue and saturation are recorded at save time and compared after the hue has moved on
        // again, so a match shows that the preset was applied.
        String saved = light.hue + " " + light.saturation;
        Library.tap(on(COLOUR, 1, R.id.sbHue).findViewById(R.id.ivSeekBarAdd));
        Fixture.tap(on(COLOUR, 1, R.id.tvEffectLib));
        assertEquals(List.of("Teal rim"), Library.rows(1));
        Library.use("Teal rim");
        assertEquals(saved, light.hue + " " + light.saturation);

        Fixture.tap(on(COLOUR, 1, R.id.tvEffectLib));
        // The rename is checked both in the list and on the server under the COLORAMA type.
        Library.menu("Teal rim", R.string.scene_re_name);
        Host.type(R.id.etContent, "Teal edge");
        Host.click(R.id.tvConfirm);
        assertEquals(List.of("Teal edge"), Library.rows(1));
        assertEquals(List.of("Teal edge"), Library.names("COLORAMA"));
        // The select entry toggles. The first use marks the preset (ausleseStatus true) and shows
        // one centred toast, and the second clears it and shows the other. layout_right leaves the
        // library between the two uses, and it is then opened again.
        Library.menu("Teal edge", R.string.light_control_special_select);
        assertEquals(Fixture.text(R.string.light_control_collection_to_my_special), centreToast());
        assertEquals(List.of("Teal edge|true"), Library.selected("COLORAMA"));
        Host.click(R.id.layout_right);
        Fixture.tap(on(COLOUR, 1, R.id.tvEffectLib));
        Library.menu("Teal edge", R.string.light_control_special_select);
        assertEquals(Fixture.text(R.string.light_control_cancel_collection_to_my_special), centreToast());
        assertEquals(List.of("Teal edge|false"), Library.selected("COLORAMA"));
        // After the delete the list and the server are empty, and a reopened library is empty too.
        Library.menu("Teal edge", R.string.light_control_delete);
        Host.click(R.id.tvConfirm);
        assertEquals(List.of(), Library.rows(1));
        assertEquals(List.of(), Library.server("COLORAMA"));
        Host.click(R.id.layout_right);
        Fixture.tap(on(COLOUR, 1, R.id.tvEffectLib));
        assertEquals(List.of(), Library.rows(1));
    }

    @Test
    public void aSavedEffectIsAppliedRenamedAndDeletedInTheEffectLibrary() {
        StandInLight light = Library.openLight();
        Host.click(R.id.tvLightEffect);
        Fixture.pass(1);
        // Effects.play starts an effect, and the light's first scene byte tells effects apart. The
        // second effect must change it, and applying "Storm" must bring it back.
        Effects.play(0);
        byte first = light.scene[0];
        Library.save(on(EFFECT, 0, R.id.tvFavourite), "Storm");
        Effects.play(1);
        assertNotEquals(first, light.scene[0]);
        Library.save(on(EFFECT, 0, R.id.tvFavourite), "Breeze");
        Fixture.tap(on(EFFECT, 0, R.id.tvEffectLib));
        assertEquals(LightEffectLibActivity.class, Host.top().getClass());
        // The effect library is its own screen, read with rows(-1), and lists effects in save
        // order.
        assertEquals(List.of("Storm", "Breeze"), Library.rows(-1));
        Library.use("Storm");
        assertEquals(LightControllerActivity.class, Host.top().getClass());
        assertEquals(first, light.scene[0]);

        // The renamed effect keeps its place in the list and on the server under LIGHT_EFFECT.
        Fixture.tap(on(EFFECT, 0, R.id.tvEffectLib));
        Library.menu("Storm", R.string.scene_re_name);
        Host.type(R.id.etContent, "Night storm");
        Host.click(R.id.tvConfirm);
        assertEquals(List.of("Night storm", "Breeze"), Library.rows(-1));
        assertEquals(List.of("Night storm", "Breeze"), Library.names("LIGHT_EFFECT"));
        Library.menu("Night storm", R.string.light_control_delete);
        Host.click(R.id.tvConfirm);
        assertEquals(List.of("Breeze"), Library.rows(-1));
        assertEquals(List.of("Breeze"), Library.names("LIGHT_EFFECT"));
    }

    /** The text of the library's last centred toast (a toast with a view of its own). */
    private static String centreToast() {
        // The text is read from the toast's own tvTips view, not through getTextOfLatestToast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvTips)).getText().toString();
    }
}
