/*
 * Checks how the preset library acts when the server and the phone disagree. A preset deleted on
 * the server is neither applied nor removed from the list, and its local row gets an isUpdate of
 * "-1". A preset saved after the server session was logged out stays in the phone's database with
 * its add and update flags set. stored reads those local rows by name from EFFECT_DATA_BASE_DAO.
 */
package com.veldavio.newwer.jobs.presets;

import static com.veldavio.newwer.jobs.presets.Library.WHITE;
import static com.veldavio.newwer.jobs.presets.Library.on;
import static org.junit.Assert.assertEquals;

import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.effectdb.EffectEntity;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.user.bean.req.ReqLogout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.light.StandInLight;

@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class PresetRulesTest {
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void aPresetDeletedOnAnotherPhoneIsNeitherAppliedNorDeletedAgain() {
        StandInLight light = Library.openLight();
        Library.save(on(WHITE, 0, R.id.tvFavourite1), "Gone key");
        // The preset's server id, so that it can be deleted outside the controller, as another
        // phone would delete it.
        int id = Fixture.server("home/lights?pageSize=10000&dataType=WHITE_LIGHT").getAsJsonObject("resultData")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("lightId").getAsInt();
        // The app's own HTTP client makes the delete with "0" as the second argument, and
        // blockingFirst waits until it is done.
        App.Companion.getHttpRepository().getSLightImpl().deleteLightPreset(id, "0").blockingFirst();
        // The preset was saved at the panel's start, 5500K (55). One step up makes 56, so an apply
        // that went through would show as a change.
        Library.tap(on(WHITE, 0, R.id.sbColorTemp).findViewById(R.id.ivSeekBarAdd));
        Fixture.tap(on(WHITE, 0, R.id.tvEffectLib1));
        Library.use("Gone key");
        // The apply gets the server's not-found code, and the light keeps 56.
        assertEquals(Fixture.text(R.string.neewer_master_code_000404), ShadowToast.getTextOfLatestToast());
        assertEquals(56, light.cct);

        Fixture.tap(on(WHITE, 0, R.id.tvEffectLib1));
        Library.menu("Gone key", R.string.light_control_delete);
        Host.click(R.id.tvConfirm);
        assertEquals(Fixture.text(R.string.neewer_master_code_000404), ShadowToast.getTextOfLatestToast());
        // The delete fails with not-found as well. The row stays in the list, and its local row is
        // marked "-1" in isUpdate.
        assertEquals(List.of("Gone key"), Library.rows(0));
        assertEquals("-1", stored("Gone key").getIsUpdate());
    }

    @Test
    public void aPresetTheServerRefusesIsKeptToBeSentAgain() {
        Library.openLight();
        // Logging out through the app's client ends the server session while the controller stays
        // open, so the save that follows is refused.
        App.Companion.getHttpRepository().getSUserImplement().logout(new ReqLogout()).blockingFirst();
        Library.save(on(WHITE, 0, R.id.tvFavourite1), "Kept key");
        EffectEntity row = stored("Kept key");
        // The refused preset keeps a local row flagged as a new add and as updated.
        assertEquals(AppConstant.IS_UPDATE_ADD + "", row.getIsNewAdd());
        assertEquals(AppConstant.IS_UPDATE_DATE + "", row.getIsUpdate());
    }

    /** The phone's stored library row with this name (what the next sync reads). */
    private static EffectEntity stored(String name) {
        // A linear scan over every stored row returns the first name match, and no match fails the
        // test.
        for (EffectEntity e : AppConstant.EFFECT_DATA_BASE_DAO.queryAll()) {
            if (name.equals(e.getLightName())) return e;
        }
        throw new AssertionError("no stored " + name);
    }
}
