package com.veldavio.newwer.jobs.control.white;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.jobs.lights.Fixture;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** Steps on a light's controller (its white-light panel), reached from the scene's device screen. */
final class White {
    static final String CB60 = "NW-CB60 RGB", RGB1200 = "NW-RGB1200";
    /** The white-light panel's tabs, in order. */
    static final int CCT = 0, LIB = 1, MATCH = 2, GEL = 3;

    private White() {
    }


    /** Taps the light's tile on the device screen; ends on its controller. */
    static void open(String light) {
        Fixture.openLight(light);
    }

    /** Groups these lights (the device screen's "+", "Create group") and taps the group's tile; ends on its controller. */
    static void openGroup(String... lights) {
        Host.click(R.id.layout_right);
        Host.clickText(Fixture.text(R.string.scene_create_group));
        RecyclerView list = Host.view(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (Arrays.asList(lights).contains(((TextView) row.findViewById(R.id.tvName)).getText().toString())) {
                Fixture.tap(row.findViewById(R.id.checkbox));
            }
        }
        Host.click(R.id.tvReSearch);
        RecyclerView groups = (RecyclerView) ((ViewGroup) Host.view(R.id.viewPager)).getChildAt(0);
        Fixture.tap(groups.findViewHolderForAdapterPosition(0).itemView);
        Fixture.pass(2 * lights.length + 1);
    }

    /** Shows this tab of the white-light panel. */
    static void tab(int title) {
        Host.clickText(Fixture.text(title));
        Fixture.pass(1);
    }

    /** The view with this id on this tab of the white-light panel. */
    static <T extends View> T view(int tab, int id) {
        return ((FragmentActivity) Host.top()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpContent + ":" + tab).requireView().findViewById(id);
    }

    static String text(int tab, int id) {
        return ((TextView) view(tab, id)).getText().toString();
    }

    /** Taps a slider's "+" or "-" (button) on this tab. */
    static void step(int tab, int slider, int button) {
        Fixture.tap(view(tab, slider).findViewById(button));
        Fixture.pass(1);
    }

    /** A finger drags over this view by (dx, dy) pixels. */
    static void drag(View v, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        Fixture.pass(1);
    }

    /** A finger taps this view at (x, y). */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        Fixture.pass(2);
    }

    /** The phone has a back camera, and the app the user's leave to use it. */
    static void camera() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The match tab's camera preview sees this colour all over for a second (the app reads a frame a second). */
    static void see(int r, int g, int b) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Camera camera = ReflectionHelpers.getField(((ViewGroup) view(MATCH, R.id.cameraPreview)).getChildAt(0), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        int pixels = size.width * size.height;
        byte[] frame = new byte[pixels * 3 / 2];
        Arrays.fill(frame, 0, pixels, (byte) (0.299 * r + 0.587 * g + 0.114 * b));
        for (int i = pixels; i < frame.length; i += 2) {
            frame[i] = (byte) (0.5 * r - 0.419 * g - 0.081 * b + 128);
            frame[i + 1] = (byte) (-0.169 * r - 0.331 * g + 0.5 * b + 128);
        }
        shadowOf(camera).invokePreviewCallback(frame);
        Fixture.pass(2);
    }
}
