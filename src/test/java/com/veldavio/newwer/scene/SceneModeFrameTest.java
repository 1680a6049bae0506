/*
 * Checks the byte frames built to send a scene effect to one light by its MAC. Each case fills a
 * scene's settings, builds the frame through frame() and compares it with a literal frame. The
 * fire and light-cycle cases also pass their scene through a Gson round trip and expect the same
 * frame.
 */
package com.veldavio.newwer.scene;

import static org.junit.Assert.assertArrayEquals;

import com.google.gson.Gson;
import com.veldavio.newwer.device.communication.ProtocolHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scene-mode command by MAC that carries each light effect's settings to a light. */
@RunWith(RobolectricTestRunner.class)
public class SceneModeFrameTest {

    private static final String MAC = "C4 7F 51 0A 1B 2C";

    /** The data LightDevice.setSceneModeByMac frames: MAC, 0x8B, then the effect's bytes. */
    private static byte[] frame(Scene scene) {
        byte[] values = scene.toData();
        byte[] head = hex(MAC + " 8B");
        byte[] data = new byte[head.length + values.length];
        System.arraycopy(head, 0, data, 0, head.length);
        System.arraycopy(values, 0, data, head.length, values.length);
        // Each expected frame reads 78 91, a length byte, the data, then a byte equal to the sum
        // of all earlier bytes mod 256: for lightning the length is 6 MAC bytes + 8B + 4 effect
        // bytes = 11 = 0B, and the bytes sum to 1011, which mod 256 is 243 = F3.
        return ProtocolHelper.INSTANCE.generateSetSceneModeByMacCmd(data);
    }

    private static byte[] hex(String s) {
        String[] parts = s.split(" ");
        byte[] b = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Each pair is parsed as an int and then narrowed, so pairs above 7F wrap: "C4" is 196
            // and is stored as -60, with the same bits the frame carries.
            b[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return b;
    }

    private static <T extends Scene> T saveAndRestore(T scene, Class<T> type) {
        Gson gson = new Gson();
        // The Gson round trip stands for storing a scene; an equal frame afterwards shows that no
        // setting was lost.
        return gson.fromJson(gson.toJson(scene), type);
    }

    @Test
    public void sceneModeFramesCarryEachEffectsSettings() {
        // Defaults: lightness 50, 5500K sent as 55, rate 5.
        assertArrayEquals(hex("78 91 0B " + MAC + " 8B 01 32 37 05 F3"), frame(new LightningScene()));

        // Lightness range 20-80, 3200K as 32, GM -20 shifted to 30, rate 7, ember 3.
        FireScene fire = new FireScene();
        fire.getLightness().setCustomStartValue(20);
        fire.getLightness().setCustomEndValue(80);
        fire.getColorTemperature().setCustomValue(3200);
        fire.getGm().setCustomValue(-20);
        fire.getRate().setCustomValue(7);
        fire.getEmber().setCustomValue(3);
        byte[] fireFrame = hex("78 91 0E " + MAC + " 8B 0B 14 50 20 1E 07 03 3E");
        assertArrayEquals(fireFrame, frame(fire));
        assertArrayEquals(fireFrame, frame(saveAndRestore(fire, FireScene.class)));

        // Hue range 0-360, each end in two bytes, low byte first.
        assertArrayEquals(hex("78 91 0E " + MAC + " 8B 0C 32 00 00 68 01 05 33"), frame(new ColorCycleScene()));

        // HSI mode (2), lightness 10-60, hue 300, 4000K, rate 9.
        LightCycleScene cycle = new LightCycleScene();
        cycle.setCCT(false);
        cycle.getLightness().setCustomStartValue(10);
        cycle.getLightness().setCustomEndValue(60);
        // Hue 300 goes out in two bytes, low byte first: 0x012C gives 2C 01.
        cycle.getHue().setCustomValue(300);
        cycle.getColorTemperature().setCustomValue(4000);
        cycle.getRate().setCustomValue(9);
        byte[] cycleFrame = hex("78 91 0F " + MAC + " 8B 0E 02 0A 3C 2C 01 28 09 3C");
        assertArrayEquals(cycleFrame, frame(cycle));
        assertArrayEquals(cycleFrame, frame(saveAndRestore(cycle, LightCycleScene.class)));

        PartyScene party = new PartyScene();
        party.getEffect().setCustomValue(3);
        assertArrayEquals(hex("78 91 0B " + MAC + " 8B 11 32 05 03 CF"), frame(party));

        MusicScene music = new MusicScene();
        music.getLightness().setCustomValue(80);
        // Music carries only its lightness: 80 is 0x50.
        assertArrayEquals(hex("78 91 09 " + MAC + " 8B 12 50 E4"), frame(music));
    }
}
