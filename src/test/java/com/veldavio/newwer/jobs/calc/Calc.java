package com.veldavio.newwer.jobs.calc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.exifinterface.media.ExifInterface;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.host.Host;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** The user's steps on the photography tools, and what the stand-in server holds for the user. */
final class Calc {
    private static final int[] DIGITS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
            R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
    private static int next;

    private Calc() {
    }

    /** Signs a new user in and opens the drawer's photography tools. */
    static void openTools(String name) {
        Host.signIn("calc-" + name + (++next) + "@example.com");
        Host.click(R.id.rlMenu);
        DrawerLayout dl = Host.view(R.id.dl);
        for (int i = 0; i < 200 && !dl.isDrawerOpen(GravityCompat.START); i++) {
            dl.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        Host.click(R.id.itemPhoto);
    }

    /** A tap on the light calculator, whose keys answer at once (the looper lets the next tap through). */
    static void tap(int id) {
        Host.view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an input field of the light calculator and types the value on its keypad. */
    static void enter(int field, String value) {
        tap(field);
        for (char c : value.toCharArray()) {
            tap(c == '.' ? R.id.btnPointer : DIGITS[c - '0']);
        }
    }

    /** Taps "=" and reads the result. */
    static String equal() {
        tap(R.id.tvEqual);
        return text(R.id.tvResult);
    }

    static String text(int id) {
        return ((TextView) Host.view(id)).getText().toString();
    }

    /** A second later (the screen meters once a second), the back camera shows a flat NV21 frame of colour (Y, U, V). */
    static void frame(int y, int u, int v) throws InterruptedException {
        Thread.sleep(1001);
        Camera camera = ReflectionHelpers.getField(Host.top(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] data = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(data, 0, size.width * size.height, (byte) y);
        for (int i = size.width * size.height; i < data.length; i += 2) {
            data[i] = (byte) v;
            data[i + 1] = (byte) u;
        }
        shadowOf(camera).invokePreviewCallback(data);
        Host.settle();
    }

    /** The back camera takes a picture; its EXIF holds the f-number, the APEX aperture value (phones write both), exposure time and ISO. */
    static void picture(String fNumber, String apex, String time, String iso) throws IOException {
        File f = File.createTempFile("shot", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ExifInterface exif = new ExifInterface(f.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_F_NUMBER, fNumber);
        exif.setAttribute(ExifInterface.TAG_APERTURE_VALUE, apex);
        exif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, time);
        exif.setAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, iso);
        exif.saveAttributes();
        Camera.PictureCallback jpeg = ReflectionHelpers.getField(Host.top(), "pictureCallback");
        jpeg.onPictureTaken(Files.readAllBytes(f.toPath()), ReflectionHelpers.getField(Host.top(), "camera"));
        Host.settle();
    }

    /** The names the server keeps for the user's saved results of this type. */
    static String serverNames(String path, String type) {
        JsonArray records = JsonParser.parseString(call("GET", path + "?" + (path.endsWith("calculator")
                ? "lightCalculateType=" : "colorTempilluminanceType=") + type)).getAsJsonObject()
                .getAsJsonObject("resultData").getAsJsonArray("records");
        StringBuilder names = new StringBuilder();
        records.forEach(r -> names.append(names.length() == 0 ? "" : ",").append(r.getAsJsonObject()
                .get(path.endsWith("calculator") ? "lightCalculateName" : "colorTempilluminanceName").getAsString()));
        return names.toString();
    }

    /** A call to the server with the user's session, as the app makes it. */
    static String call(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.serverUrl() + "bluetoothlight/app/v1" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("accessToken", App.application.mmkv.getString("accessToken", ""));
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                StringBuilder s = new StringBuilder();
                for (int ch; (ch = in.read()) >= 0; ) {
                    s.append((char) ch);
                }
                return s.toString();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static boolean shown(int id) {
        try {
            Host.view(id);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    static void assertText(String expected, int id) {
        assertEquals(expected, text(id));
    }
}
