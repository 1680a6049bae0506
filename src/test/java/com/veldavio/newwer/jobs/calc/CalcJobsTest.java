package com.veldavio.newwer.jobs.calc;

import static com.veldavio.newwer.jobs.calc.Calc.assertText;
import static com.veldavio.newwer.jobs.calc.Calc.enter;
import static com.veldavio.newwer.jobs.calc.Calc.equal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        Calc.openTools("light");
        Host.click(R.id.llLight);
        enter(R.id.tvDistance, "2");
        enter(R.id.tvLightAngle, "60");
        enter(R.id.tvLuminousFlux, "1000");
        assertEquals("202.92", equal());
        Host.click(R.id.btnF);
        Host.click(R.id.stv100);
        Host.click(R.id.stvSpeed25);
        Host.click(R.id.tvConfirm);
        assertText("F1.4+0.7", R.id.tvResult);
    }

    /** A neutral frame under the daylight white balance reads 6500 K; a 3200 K tungsten frame reads 3200. */
    @Test
    public void colourTemperatureMeterReadsTheCameraFrames() throws InterruptedException {
        openMeter("meter");
        Calc.frame(160, 128, 128);
        assertText("6500", R.id.stvAuxiliaryLightValue);
        Calc.frame(185, 90, 161);
        assertText("3200", R.id.stvAuxiliaryLightValue);
        Host.click(R.id.tvCatch);
        assertText("Retry", R.id.tvCatch);
    }

    @Test
    public void aResultIsSavedToTheParameterLibrary() throws InterruptedException {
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

        Host.back();
        Host.back();
        grantCamera();
        Host.click(R.id.llNum);
        Calc.frame(160, 128, 128);
        Host.click(R.id.tvStoreHouse);
        Host.click(R.id.tvSaveStore);
        Host.back();
        Host.click(R.id.tvStoreHouse);
        assertText("6500K-0Lx", R.id.tvName);
        assertEquals("6500K-0Lx", Calc.serverNames("/account/tool/illuminance", "LUMINOUS_COLOR_TEMP"));
    }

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

    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    static void openMeter(String name) {
        grantCamera();
        Calc.openTools(name);
        Host.click(R.id.llNum);
    }
}
