/*
 * Drives the drawer's photography tools end to end. Calc.openTools signs a fresh user in on every
 * call, so each test starts with an empty library on the server. The light tests then type on the
 * calculator's keypad, while the meter tests feed camera frames and a JPEG through Calc.frame and
 * Calc.picture. Each save is checked twice: once on screen and once in what Calc.serverNames reads
 * back from the server for that user.
 */
package com.veldavio.newwer.jobs.calc;

import static com.veldavio.newwer.jobs.calc.Calc.assertText;
import static com.veldavio.newwer.jobs.calc.Calc.enter;
import static com.veldavio.newwer.jobs.calc.Calc.equal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.menu.view.LightCalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/** The four jobs of the drawer's photography tools, from the program's start. */
@RunWith(HostRunner.class)
public class CalcJobsTest {

    /** 1000 lm in a 60° beam at 2 m: E = 0.85 Φ / (π (d tan 30°)²); then N² / t = E S / 250. */
    @Test
    public void lightCalculatorGivesIlluminanceThenTheApertureForTheCamera() {
        // Worked number: 2 m × tan 30° = 1.1547 m, whose square is 1.3333 m²; π × 1.3333 = 4.1888,
        // and 850 / 4.1888 = 202.92 lx.
        Calc.openTools("light");
        Host.click(R.id.llLight);
        enter(R.id.tvDistance, "2");
        enter(R.id.tvLightAngle, "60");
        enter(R.id.tvLuminousFlux, "1000");
        assertEquals("202.92", equal());
        // F mode at ISO 100, reading the speed as 1/25 s: N² = 202.92 × 100 / 250 / 25 ≈ 3.25, so
        // N ≈ 1.80, which is log2(1.80² / 1.4²) ≈ 0.7 stop above f/1.4.
        Host.click(R.id.btnF);
        Host.click(R.id.stv100);
        Host.click(R.id.stvSpeed25);
        Host.click(R.id.tvConfirm);
        assertText("F1.4+0.7", R.id.tvResult);
    }

    /**
     * A neutral frame under the daylight white balance reads 6500 K, a 3200 K tungsten frame 3200; a picture at
     * f/1.8, 1/125 s, ISO 100 meters 2.5 N² / t × 100 / ISO = 1012 lx, its fill light at 1:4 253 lx; for the
     * aperture at ISO 800 and 1/60 s, N = √(E / 2.5 × 8 / 60): F5.6+0.7 (7.35) and F2.8+0.7 (3.67).
     */
    @Test
    public void theMeterReadsColourTemperatureAndIlluminanceThenTheFillLight() throws Exception {
        openMeter("meter");
        // These two frames are compared only by the temperature they yield: a neutral grey frame
        // gives 6500, and the second frame's Y, U and V give 3200.
        Calc.frame(160, 128, 128);
        assertText("6500", R.id.stvAuxiliaryLightValue);
        Calc.frame(185, 90, 161);
        assertText("3200", R.id.stvAuxiliaryLightValue);
        // Worked number: 2.5 × 1.8² / 0.008 × 100 / 100 = 1012.5, and the screen shows 1012.
        Calc.picture("1.8", "17/10", "0.008", "100");
        assertText("1012", R.id.stvTargetValue);
        Host.click(R.id.tvCatch);
        assertText("Retry", R.id.tvCatch);
        // With the reading caught, a 1:4 light ratio gives the fill light as the key's quarter:
        // 1012 / 4 = 253.
        Host.click(R.id.stvAuxiliaryLight);
        Host.click(R.id.stvLightRatio4);
        Host.click(R.id.tvConfirm);
        assertText("253", R.id.tvFillLightValue);
        // stvA turns both the key and the fill value from lux into apertures.
        Host.click(R.id.stvA);
        assertText("F5.6+0.7", R.id.tvKeyLightValue);
        assertText("F2.8+0.7", R.id.tvFillLightValue);
    }

    /**
     * The saved name is the result with "lx" appended. Once saved, the save button turns disabled.
     * The server lists exactly this one LUMINOUS record, because the user is new.
     */
    @Test
    public void aResultIsSavedToTheParameterLibrary() {
        Calc.openTools("save");
        Host.click(R.id.llLight);
        enter(R.id.tvDistance, "2");
        enter(R.id.tvLightAngle, "60");
        enter(R.id.tvLuminousFlux, "1000");
        equal();
        Host.click(R.id.btnStoreHouse);
        Host.click(R.id.tvSaveStore);
        assertText("202.92lx", R.id.tvName);
        assertFalse(Host.view(R.id.tvSaveStore).isEnabled());
        assertEquals("202.92lx", Calc.serverNames("/account/tool/calculator", "LUMINOUS"));
    }

    /** A colour-temperature result keeps its key and fill lights (1:8 by default); the library renames and deletes it. */
    @Test
    public void aColourTemperatureResultIsSavedThenRenamedAndDeleted() throws Exception {
        // The ratio is not picked here, so the default 1:8 applies. The saved name joins the
        // temperature and the illuminance.
        openMeter("cct-library");
        Calc.frame(160, 128, 128);
        Calc.picture("1.8", "17/10", "0.008", "100");
        Host.click(R.id.tvCatch);
        Host.click(R.id.stvAuxiliaryLight);
        Host.click(R.id.tvConfirm);
        Host.click(R.id.tvStoreHouse);
        Host.click(R.id.tvSaveStore);
        assertEquals("6500K-1012Lx", Calc.serverNames("/account/tool/illuminance", "LUMINOUS_COLOR_TEMP"));
        // Going back leaves the meter screen, and tvStoreHouse reopens the library so that the
        // record can be picked by its name.
        Host.back();
        Host.click(R.id.tvStoreHouse);
        Host.clickText("6500K-1012Lx");
        String params = Calc.text(R.id.tvParams);
        // Worked number: the fill light at 1:8 is 1012 / 8 = 126.5, which shows as 126lx.
        assertTrue(params, params.contains("1012lx") && params.contains("126lx") && params.contains("1:8"));
        Host.clickText("Rename");
        Host.type(R.id.etContent, "Portrait");
        Host.click(R.id.tvConfirm);
        assertText("Portrait", R.id.tvName);
        assertEquals("Portrait", Calc.serverNames("/account/tool/illuminance", "LUMINOUS_COLOR_TEMP"));

        // serverNames joins the record names with commas, so an empty string means the server kept
        // no record of this type.
        Host.click(R.id.mImgMore);
        Host.clickText("Delete");
        Host.click(R.id.tvConfirm);
        assertFalse(Calc.shown(R.id.tvName));
        assertEquals("", Calc.serverNames("/account/tool/illuminance", "LUMINOUS_COLOR_TEMP"));
    }

    /**
     * btnReset clears the inputs. The distance field is then empty, which proves the values below
     * come back from the library.
     */
    @Test
    public void savedResultsAreLoadedBackRenamedAndDeleted() {
        Calc.openTools("library");
        Host.click(R.id.llLight);
        enter(R.id.tvDistance, "2");
        enter(R.id.tvLightAngle, "60");
        enter(R.id.tvLuminousFlux, "1000");
        equal();
        Host.click(R.id.btnStoreHouse);
        Host.click(R.id.tvSaveStore);
        Host.back();
        Host.click(R.id.btnReset);
        assertText("", R.id.tvDistance);

        Host.click(R.id.btnStoreHouse);
        Host.clickText("202.92lx");
        // Confirming a picked record must land back on the light calculator, with its inputs and
        // units filled in from that record.
        assertEquals(LightCalculatorActivity.class, Host.click(R.id.tvConfirm).getClass());
        assertText("2 m", R.id.tvDistance);
        assertText("1000 lm", R.id.tvLuminousFlux);
        assertText("202.92", R.id.tvResult);

        Host.click(R.id.btnStoreHouse);
        Host.click(R.id.mImgMore);
        Host.clickText("Rename");
        Host.type(R.id.etContent, "Key light");
        Host.click(R.id.tvConfirm);
        assertText("Key light", R.id.tvName);
        assertEquals("Key light", Calc.serverNames("/account/tool/calculator", "LUMINOUS"));

        Host.click(R.id.mImgMore);
        Host.clickText("Delete");
        Host.click(R.id.tvConfirm);
        assertFalse(Calc.shown(R.id.tvName));
        assertEquals("", Calc.serverNames("/account/tool/calculator", "LUMINOUS"));
    }

    /**
     * Grants the CAMERA permission and registers camera 0 as a back camera turned 90°, so the
     * meter has a camera to open. This must run before the meter screen opens.
     */
    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    /**
     * Grants the camera first, then signs in and opens the meter from the tools (llNum).
     */
    static void openMeter(String name) {
        grantCamera();
        Calc.openTools(name);
        Host.click(R.id.llNum);
    }
}
