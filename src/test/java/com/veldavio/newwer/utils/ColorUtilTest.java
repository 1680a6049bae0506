/*
 * Checks ColorUtil's conversions against colours whose values are known: HSV to RGB and back, RGB
 * to hex and back, colour temperature to RGB and back, and a blend between two colours.
 */
package com.veldavio.newwer.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The colour maths behind the HSI, RGB, CCT and camera-pickup control screens. */
public class ColorUtilTest {

    private final ColorUtil color = ColorUtil.INSTANCE;

    @Test
    public void hsvAndHexConversionsAgreeOnKnownColours() {
        assertEquals(Arrays.asList(255, 0, 0), color.hsvToRgb(0f, 1f, 1f));
        // Hue 210° at full saturation gives green 0.5 × 255 = 127.5, which is expected as 128.
        assertEquals(Arrays.asList(0, 128, 255), color.hsvToRgb(210 / 360f, 1f, 1f));
        assertEquals(Arrays.asList(128, 128, 128), color.hsvToRgb(0.5f, 0f, 128 / 255f));
        assertEquals("#0080FF", color.rgbToHex(0, 128, 255));
        assertEquals(Arrays.asList(0x33, 0x66, 0x99), color.hexToRgb("#336699"));

        float[] hsv = color.rgbToHsv(Arrays.asList(0, 128, 255));
        // Going back from (0, 128, 255) gives a hue of 240 − 60 × 128/255 ≈ 209.9, hence the
        // tolerance of half a degree.
        assertEquals(210f, hsv[0], 0.5f);
        assertEquals(1f, hsv[1], 1e-6f);
        assertEquals(1f, hsv[2], 1e-6f);
        assertArrayEquals(new float[]{300f, 1f, 1f}, color.rgbToHsv(Arrays.asList(255, 0, 255)), 1e-3f);
        assertArrayEquals(new float[]{0f, 0f, 0f}, color.rgbToHsv(Arrays.asList(0, 0, 0)), 0f);
    }

    @Test
    public void colourTemperaturesRoundTripThroughRgb() {
        for (int cct : new int[]{2700, 3200, 4000, 5600, 6500, 8500, 10000}) {
            List<Integer> rgb = color.colorTemperatureToRGB(cct);
            double back = color.convertRGBToCCT(rgb.get(0), rgb.get(1), rgb.get(2));
            // The round trip may drift by 1.5 %: ±40.5 K at 2700 K and ±150 K at 10000 K.
            assertEquals("CCT " + cct, cct, back, cct * 0.015);
        }
    }

    @Test
    public void knownWhitesHaveTheirTemperatures() {
        // sRGB white is D65.
        assertEquals(6504, color.convertRGBToCCT(255, 255, 255), 10);
        // Black has no colour and so no temperature: the result is NaN, not a number.
        assertTrue(Double.isNaN(color.convertRGBToCCT(0, 0, 0)));
        List<Integer> warm = color.colorTemperatureToRGB(3200);
        List<Integer> cool = color.colorTemperatureToRGB(10000);
        assertEquals(255, (int) warm.get(0));
        assertTrue(warm.get(2) < warm.get(1) && warm.get(1) < warm.get(0));
        assertEquals(255, (int) cool.get(2));
        assertTrue(cool.get(0) < cool.get(1) && cool.get(1) < cool.get(2));
    }

    @Test
    public void linearGradientBlendsEachChannel() {
        ColorUtil.LinearGradient gradient = new ColorUtil.LinearGradient(0xFF000000, 0xFFFF8040);
        assertEquals(0xFF000000, gradient.getColor(0f));
        assertEquals(0xFFFF8040, gradient.getColor(1f));
        // Halfway, each channel moves half the distance: FF becomes 0x80 (127.5 rounded up), 80
        // becomes 40, 40 becomes 20, and alpha stays FF.
        assertEquals(0xFF804020, gradient.getColor(0.5f));
    }
}
