/*
 * Covers the effect picker tab end to end. It turns camera frames into a live colour on the light,
 * records a short series of frames into a favourite kept on the server, then downloads that
 * favourite into the light's first effect slot and plays it. The test registers a back camera and
 * grants camera permission. It reaches the picker view's private camera by reflection and feeds
 * that camera one evenly coloured NV21 frame built by frame(). Steps run in order: the picker must
 * be opened before the camera can be read, and the recording must be saved before it can be
 * downloaded.
 */
package com.veldavio.newwer.jobs.control.effects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import standin.light.StandInLight;

/** The effect picker averages the camera's frames over bitmaps, which need Robolectric's native graphics. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectPickerTest {
    /**
     * JUnit runs this after every test, pass or fail.
     */
    @After
    public void closeApp() {
        Fixture.closeApp();
    }

    @Test
    public void streamsRecordsDownloadsAndPlaysAnEffect() throws InterruptedException {
        StandInLight light = Effects.open();
        Camera.CameraInfo back = new Camera.CameraInfo();
        // A back camera turned by 90 degrees is registered before the picker tab opens, together
        // with the camera permission.
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Host.clickText(Fixture.text(R.string.light_control_tab_light_effect_picker));
        Effects.tap(Effects.on(1, R.id.stvPick));
        Fixture.pass(2);
        View picker = Effects.on(1, R.id.vLightEffectPickup);
        // The pickup view keeps its camera in a private field named "camera", which is read by
        // reflection so frames can be fed to it.
        Camera camera = ReflectionHelpers.getField(picker, "camera");
        byte[] orange = frame(camera);

        Effects.tap(picker.findViewById(R.id.tvLive));
        shadowOf(camera).invokePreviewCallback(orange);
        Host.settle();
        // In live mode, one frame is enough to put the light in HSI mode with hue 16 and
        // saturation 56. The second tap below ends live mode.
        assertEquals("HSI", light.mode);
        assertEquals(16, light.hue);
        assertEquals(56, light.saturation);
        Effects.tap(picker.findViewById(R.id.tvLive));

        Effects.tap(Effects.on(1, R.id.tvFavourite));
        // Saving before anything is recorded is refused with the empty-save toast.
        assertEquals(Fixture.text(R.string.light_effect_save_empty_tips), ShadowToast.getTextOfLatestToast());
        Effects.tap(picker.findViewById(R.id.ivStartRecord));
        for (int i = 0; i < 10; i++) {
            // Real time passes between frames: ten frames 210 ms apart, about 2.1 s in all. The
            // record saved below is named Effect-2s.
            Thread.sleep(210);
            shadowOf(camera).invokePreviewCallback(orange);
        }
        Effects.tap(picker.findViewById(R.id.ivStopRecord));
        // Confirms the dialog that follows the stop, before the favourite is saved.
        Host.click(R.id.tvConfirm);
        Effects.tap(Effects.on(1, R.id.tvFavourite));
        Host.click(R.id.tvConfirm);
        JsonObject saved = Fixture.server("home/lights?pageSize=10000&dataType=LIGHT_EFFECT")
                .getAsJsonObject("resultData").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("Effect-2s", saved.get("lightName").getAsString());
        assertEquals("COLOR_EFFECT_PICKER", saved.get("lightEffect").getAsString());
        JsonArray colours = saved.getAsJsonArray("colorEffectPickDataList");
        // Each of the ten recorded frames gives one colour entry, and the last has hue 16.
        assertEquals(10, colours.size());
        assertEquals(16, colours.get(9).getAsJsonObject().get("hue").getAsInt());

        // Downloaded to the light's first slot in its HSI form, then played there.
        Effects.tap(Effects.on(1, R.id.stvSetting));
        Effects.tap(Effects.on(1, R.id.llEffectLib));
        Host.clickText("Effect-2s");
        Host.click(R.id.tvConfirm);
        Host.click(R.id.llHSI);
        Host.click(R.id.tvConfirm);
        Fixture.pass(1);
        // The expected last three bytes of the slot: 0x10, the hue 16, then the saturation as the
        // server stored it.
        byte[] hsi = {0x10, 16, colours.get(9).getAsJsonObject().get("saturation").getAsByte()};
        assertEquals(30, light.effects[0].length);
        // The slot holds 30 bytes, and its last three match the HSI form.
        assertArrayEquals(hsi, Arrays.copyOfRange(light.effects[0], 27, 30));
        Effects.tap(Effects.on(1, R.id.llStart));
        assertEquals("PICK", light.mode);
        assertEquals(1, light.pick);
        // Starting puts the light in PICK mode with pick and pickState both 1.
        assertEquals(1, light.pickState);

        // Into the filled slot again, in its CCT form: the app asks before it replaces the light's effect.
        Effects.tap(Effects.on(1, R.id.llEffectLib));
        Host.clickText("Effect-2s");
        Host.click(R.id.tvConfirm);
        Host.click(R.id.tvConfirm);
        Fixture.pass(1);
        // The light's slot is already filled, so a replace prompt appears and waits for its own
        // confirm.
        assertTrue(Host.screen(), Effects.shown(Fixture.text(R.string.light_control_replace_effect)));
        Host.click(R.id.tvConfirm);
        Fixture.pass(1);
        // After the replacement, byte 27 is 0, so the HSI form's 0x10 is gone from the slot.
        assertEquals(0, light.effects[0][27]);
    }

    /** A preview frame (NV21) of an evenly lit orange scene, in the camera's preview size. */
    private static byte[] frame(Camera camera) {
        // The frame is as large as the camera's preview size, so the callback receives a frame of
        // the expected length.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int pixels = size.width * size.height;
        // NV21 holds a full Y plane plus half as many bytes of chroma, 1.5 bytes per pixel. A 640
        // by 480 preview, for example, gives 307200 Y bytes and 460800 in total.
        byte[] f = new byte[pixels * 3 / 2];
        Arrays.fill(f, 0, pixels, (byte) 150);
        // The chroma bytes alternate V then U, as NV21 orders them, so every pair is V 200 and U
        // 100.
        for (int i = pixels; i < f.length; i += 2) {
            f[i] = (byte) 200;
            f[i + 1] = (byte) 100;
        }
        return f;
    }
}
