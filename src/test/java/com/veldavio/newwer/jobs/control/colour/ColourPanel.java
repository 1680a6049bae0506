package com.veldavio.newwer.jobs.control.colour;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.jobs.lights.Fixture;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

import standin.light.StandInLight;

/** Steps of the colour tests: the controller's colour panel of one light, its tabs and their pages. */
final class ColourPanel {
    /** The panel's tabs, in their order. */
    static final int GEL = 0, HSI = 1, RGB = 2, XY = 3, CAMERA = 4;
    private static final int[] TITLES = {R.string.light_control_tab_color_paper, R.string.light_control_hsi,
            R.string.light_control_tab_RGB, R.string.light_control_tab_color_position, R.string.light_control_tab_color_picker};

    private ColourPanel() {
    }

    /**
     * A new user's scene with one light (on a phone with a back camera the app may use), its controller
     * opened from the light's tile and the colour panel chosen; ends on the panel's first tab (gels).
     */
    static StandInLight open() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        reopen();
        return light;
    }

    /** From the scene's device screen: the light's tile, then the colour panel. */
    static void reopen() {
        Fixture.openLight(Fixture.tiles().get(0));
        Host.click(R.id.tvColorfulLight);
        Fixture.pass(1);
        draw();
    }

    /** Chooses the panel's tab by its title. */
    static void tab(int tab) {
        Host.clickText(Fixture.text(TITLES[tab]));
        Fixture.pass(1);
        draw();
    }

    /** The display draws the screen, as a phone does each frame (views that lay out their shapes as they draw). */
    static void draw() {
        View d = Host.top().getWindow().getDecorView();
        d.draw(new Canvas(Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static Fragment page(int tab) {
        return ((FragmentActivity) Host.top()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpContent1 + ":" + tab);
    }

    static <T extends View> T view(int tab, int id) {
        return page(tab).requireView().findViewById(id);
    }

    static String text(int tab, int id) {
        return ((TextView) view(tab, id)).getText().toString();
    }

    /** Taps a view of a tab's page. */
    static void tap(int tab, int id) {
        Fixture.tap(view(tab, id));
        Fixture.pass(1);
    }

    /** Taps the + (or -) button of a tab's slider. */
    static void step(int tab, int slider, boolean up) {
        Fixture.tap(view(tab, slider).findViewById(up ? R.id.ivSeekBarAdd : R.id.ivSeekBarMinus));
        Fixture.pass(1);
    }

    /** A finger put down on the bar at this fraction of its width and lifted. */
    static void touch(View bar, float fraction) {
        float x = bar.getWidth() * fraction;
        long t = System.currentTimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
        Fixture.pass(1);
    }

    /** The camera shows a plain scene of this YUV colour: one preview frame (NV21) reaches the app. */
    static void film(Camera camera, int y, int u, int v) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int pixels = size.width * size.height;
        byte[] frame = new byte[pixels * 3 / 2];
        Arrays.fill(frame, 0, pixels, (byte) y);
        for (int i = pixels; i < frame.length; i += 2) {
            frame[i] = (byte) v;
            frame[i + 1] = (byte) u;
        }
        shadowOf(camera).invokePreviewCallback(frame);
        Host.settle();
    }

    /** What the light shows: its mode, then hue, saturation and brightness. */
    static String hsi(StandInLight light) {
        return light.mode + " " + light.hue + " " + light.saturation + " " + light.brightness;
    }
}
