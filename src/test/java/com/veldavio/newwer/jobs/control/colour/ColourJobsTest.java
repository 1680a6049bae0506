package com.veldavio.newwer.jobs.control.colour;

import static com.veldavio.newwer.jobs.control.colour.ColourPanel.CAMERA;
import static com.veldavio.newwer.jobs.control.colour.ColourPanel.GEL;
import static com.veldavio.newwer.jobs.control.colour.ColourPanel.HSI;
import static com.veldavio.newwer.jobs.control.colour.ColourPanel.RGB;
import static com.veldavio.newwer.jobs.control.colour.ColourPanel.XY;
import static com.veldavio.newwer.jobs.control.colour.ColourPanel.hsi;
import static com.veldavio.newwer.jobs.control.colour.ColourPanel.tab;
import static com.veldavio.newwer.jobs.control.colour.ColourPanel.tap;
import static com.veldavio.newwer.jobs.control.colour.ColourPanel.text;
import static com.veldavio.newwer.jobs.control.colour.ColourPanel.view;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.control.LightControllerActivity;
import com.veldavio.newwer.module.control.colorfullight.CameraColorPickerFragment;
import com.veldavio.newwer.module.control.colorfullight.SelectColorPaperActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.light.StandInLight;

/** The colour panel's jobs, each from the light's tile to what the light shows. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class ColourJobsTest {
    /**
     * JUnit runs this after every test, pass or fail.
     */
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void hsiColourFromTheWheelTypedValuesAndSliders() {
        StandInLight light = ColourPanel.open();
        tab(HSI);
        // Tapping the third colour swatch sets hue and saturation. Brightness stays at 50.
        tap(HSI, R.id.ivColor3);
        assertEquals("HSI 250 90 50", hsi(light));
        assertEquals("H:250°", text(HSI, R.id.tvHue));

        tap(HSI, R.id.tvHue);
        // The hue dialog takes hue in its first field and saturation in its second.
        Host.type(R.id.etValue1, "120");
        Host.type(R.id.etValue2, "80");
        ((EditText) Host.view(R.id.etValue1)).getText().append("-");
        Host.click(R.id.tvConfirm);
        Fixture.pass(1);
        assertEquals("HSI 120 80 50", hsi(light));

        // Switches the HSI page to its slider view, where the hue and brightness sliders live.
        tap(HSI, R.id.ivColorList);
        ColourPanel.step(HSI, R.id.sbHue, true);
        ColourPanel.step(HSI, R.id.sbBrightness1, true);
        // Each + step moves its value by exactly one: hue 120 to 121, brightness 50 to 51.
        assertEquals("HSI 121 80 51", hsi(light));
        assertEquals("121°", text(HSI, R.id.tvHue1));
    }

    @Test
    public void rgbColourIsSentAsHsi() {
        StandInLight light = ColourPanel.open();
        tab(RGB);
        // The red bar is touched at its full width and the green bar at its start. Blue is left
        // where it was.
        ColourPanel.touch(view(RGB, R.id.sbRed).findViewById(R.id.rangeSeekBar), 1);
        ColourPanel.touch(view(RGB, R.id.sbGreen).findViewById(R.id.rangeSeekBar), 0);
        assertEquals("255 0 128", text(RGB, R.id.tvRed) + " " + text(RGB, R.id.tvGreen) + " " + text(RGB, R.id.tvBlue));
        // The light stays in HSI mode, so the RGB values are converted to hue, saturation and
        // brightness before they are sent.
        assertEquals("HSI 329 100 100", hsi(light));
    }

    @Test
    public void colourByCieCoordinate() {
        StandInLight light = ColourPanel.open();
        tab(XY);
        // This preset point sends zero hue and zero saturation and leaves brightness at 50.
        tap(XY, R.id.stvMode3);
        assertEquals("HSI 0 0 50", hsi(light));

        tap(XY, R.id.tvX);
        // Only x is typed. The y label below still reads 0.3290.
        Host.type(R.id.etValue1, "0.6000");
        Host.click(R.id.tvConfirm);
        Fixture.pass(1);
        assertEquals("0.6000 0.3290", text(XY, R.id.tvX) + " " + text(XY, R.id.tvY));
        assertEquals("HSI 359 81 50", hsi(light));
    }

    @Test
    public void colourPickedWithTheCameraThenFineTuned() {
        StandInLight light = ColourPanel.open();
        tab(CAMERA);
        CameraColorPickerFragment picker = (CameraColorPickerFragment) ColourPanel.page(CAMERA);
        // One NV21 preview frame is fed in, of one even colour with Y 41, U 240, V 110. The labels
        // then read hue 240 and saturation 94.
        ColourPanel.film(picker.getCamera(), 41, 240, 110);
        assertEquals("H:240° S:94%", text(CAMERA, R.id.tvHue) + " " + text(CAMERA, R.id.tvSaturation));

        tap(CAMERA, R.id.tvPickColor);
        // Picking freezes the sampled colour, and the button's label changes to the retry string.
        assertEquals(Fixture.text(R.string.common_retry), text(CAMERA, R.id.tvPickColor));
        ColourPanel.touch(view(CAMERA, R.id.rsbBrightness), .8f);
        // The brightness is read back from its label with the "%" removed, so the assertion does
        // not need the level that the 0.8 touch produces.
        String brightness = text(CAMERA, R.id.tvBrightness).replace("%", "");
        assertEquals("HSI 240 94 " + brightness, hsi(light));

        ColourPanel.touch(view(CAMERA, R.id.rsbSaturation), 1);
        assertEquals("S:100%", text(CAMERA, R.id.tvBigSaturation));
        // Full saturation changes only the saturation. Hue 240 and the brightness just read stay
        // as they were.
        assertEquals("HSI 240 100 " + brightness, hsi(light));
    }

    @Test
    public void leeGelChosenFromTheList() {
        StandInLight light = ColourPanel.open();
        tap(GEL, R.id.tvSelectColorPaper);
        Fixture.pass(2);
        // Tapping the gel name opens the gel list as its own activity, and choosing a gel returns
        // to the controller.
        assertEquals(SelectColorPaperActivity.class, Host.top().getClass());
        Host.clickText("Double CTB");
        Fixture.pass(1);
        assertEquals(LightControllerActivity.class, Host.top().getClass());
        assertEquals("Double CTB 212° 53% 96%", text(GEL, R.id.tvSelectColorPaper) + " " + text(GEL, R.id.tvColorPaperHue)
                + " " + text(GEL, R.id.tvSaturation) + " " + text(GEL, R.id.tvColorPaperBrightness));
        assertEquals("HSI 212 53 96", hsi(light));

        ColourPanel.step(GEL, R.id.seekBarBrightness, false);
        // One minus step lowers brightness from 96 to 95 and keeps the gel's hue and saturation.
        assertEquals("HSI 212 53 95", hsi(light));
    }
}
