/*
 * Checks the rules that the colour panel's jobs depend on. One test covers how the HSI and CIE xy
 * dialogs correct typed values before they are confirmed. Another changes a value on four tabs,
 * leaves the controller and reopens it from the light's tile, then checks that each tab shows the
 * light's last value. A third picks gels from the other series and by keyword search, and reads
 * the filtered list's size through the found helper. Like the colour job tests, it uses
 * ColourPanel's steps; each tab must be chosen with tab() before its page's views are read.
 */
package com.veldavio.newwer.jobs.control.colour;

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
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.control.LightControllerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.light.StandInLight;

/** The rules the colour jobs rest on: typed values, what is kept per light, the gel series and search. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class ColourRulesTest {
    /**
     * JUnit runs this after every test, pass or fail.
     */
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void typedValuesAreKeptInRange() {
        StandInLight light = ColourPanel.open();
        tab(HSI);
        tap(HSI, R.id.tvSaturation);
        Host.type(R.id.etValue1, "");
        Host.type(R.id.etValue2, "150");
        // The dialog corrects the fields before Confirm is tapped: the emptied first field reads 0
        // and the 150 is lowered to the upper limit of 100.
        assertEquals("0 100", field(R.id.etValue1) + " " + field(R.id.etValue2));
        Host.click(R.id.tvConfirm);
        Fixture.pass(1);
        assertEquals("HSI 0 100 50", hsi(light));

        tab(XY);
        // Only y is typed, and it is out of range.
        tap(XY, R.id.tvY);
        Host.type(R.id.etValue2, "0.7000");
        // A y of 0.7000 is pulled back to 0.6358, and x is moved to 0.2631 at the same time, so
        // the pair is corrected together.
        assertEquals("0.2631 0.6358", field(R.id.etValue1) + " " + field(R.id.etValue2));
        Host.click(R.id.tvConfirm);
        Fixture.pass(1);
        assertEquals("0.2631 0.6358", text(XY, R.id.tvX) + " " + text(XY, R.id.tvY));
        // The corrected point is what gets sent: hue 120, full saturation.
        assertEquals("HSI 120 100 50", hsi(light));
    }

    @Test
    public void eachTabShowsTheLightsLastValuesWhenReopened() {
        ColourPanel.open();
        // One change per tab. A gel hue step, a hue step in the HSI slider view, a blue minus
        // step, and an xy mode chip with a brightness step.
        ColourPanel.step(GEL, R.id.seekBarColorPaperHue, true);
        tab(HSI);
        tap(HSI, R.id.ivColorList);
        ColourPanel.step(HSI, R.id.sbHue, true);
        tab(RGB);
        ColourPanel.step(RGB, R.id.sbBlue, false);
        tab(XY);
        tap(XY, R.id.stvMode2);
        ColourPanel.step(XY, R.id.sbBrightness, true);

        Host.back();
        // Reopening from the light's tile lands on the gel tab, whose view is read first.
        ColourPanel.reopen();
        assertEquals("1°", text(GEL, R.id.tvColorPaperHue));
        tab(HSI);
        // The hue set by the single + step before leaving still reads 211°.
        assertEquals("H:211° S:100%", text(HSI, R.id.tvHue) + " " + text(HSI, R.id.tvSaturation));
        tab(RGB);
        // Blue reads one below red and green after its single minus step.
        assertEquals("128 128 127", text(RGB, R.id.tvRed) + " " + text(RGB, R.id.tvGreen) + " " + text(RGB, R.id.tvBlue));
        tab(XY);
        assertEquals("51%", text(XY, R.id.tvBrightness1));
        // The mode chip chosen before leaving is still selected.
        assertTrue(view(XY, R.id.stvMode2).isSelected());
    }

    @Test
    public void gelsOfEitherSeriesAndFoundBySearch() {
        StandInLight light = ColourPanel.open();
        tap(GEL, R.id.tvSelectColorPaper);
        // Switches the gel list to the Rosco series before the name is tapped.
        Host.click(R.id.tvRosco);
        Host.clickText("1/3 CTB");
        assertEquals(LightControllerActivity.class, Host.top().getClass());
        assertEquals("1/3 CTB", text(GEL, R.id.tvSelectColorPaper));

        tap(GEL, R.id.tvSelectColorPaper);
        Host.click(R.id.mImgSearch);
        // Searching "minus green" lists four gels. An empty keyword lists none, so clearing the
        // search does not bring the whole list back.
        assertEquals(4, found("minus green"));
        assertEquals(0, found(""));
        // The keyword is typed again so that the list holds the gel about to be tapped.
        found("minus green");
        Host.clickText("1/2 Minus Green");
        assertEquals(LightControllerActivity.class, Host.top().getClass());
        assertEquals("1/2 Minus Green", text(GEL, R.id.tvSelectColorPaper));
        ColourPanel.step(GEL, R.id.seekBarSaturation, true);
        // One + step on saturation moves the chosen gel's saturation to 15.
        assertEquals("HSI 356 15 99", hsi(light));
    }

    /** Types the keyword into the search field; the number of gels listed. */
    private static int found(String keyword) {
        // Replaces the field's text with the keyword, then settles so the list has filtered before
        // its size is read.
        Host.type(R.id.edSearch, keyword);
        Host.settle();
        return ((RecyclerView) Host.view(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static String field(int id) {
        // Reads the current text of a dialog field by id.
        return ((TextView) Host.view(id)).getText().toString();
    }
}
