package com.veldavio.newwer.jobs.square;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.db.entity.ReqSaveLightEffect;
import com.veldavio.newwer.db.entity.ReqSaveLightPreset;
import com.veldavio.newwer.http.HTTPRepository;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.control.bean.req.ReqShareLightPreset;
import com.veldavio.newwer.module.scene.view.SceneActivity;
import com.veldavio.newwer.host.Host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** A user's steps around the square, and what another user or the moderator does meanwhile. */
final class Square {
    private Square() {
    }

    static String account(String who) {
        return "square-" + who + System.nanoTime() + "@example.com";
    }

    /** A name no other test's share carries. */
    static String unique(String name) {
        return name + " " + Long.toString(System.nanoTime() % 1_000_000_000L, 36);
    }

    static HTTPRepository api() {
        return App.Companion.getHttpRepository();
    }

    /**
     * The signed-in user saves a preset and shares it with one picture, through the app's own server calls
     * (as its preset and share screens send them); returns the shareId.
     */
    static int sharePreset(String name, String desc, String lightType) {
        ReqSaveLightPreset p = new ReqSaveLightPreset();
        p.setLightName(name);
        p.setLightType(lightType);
        p.setLightEffect("WHITE_LIGHT".equals(lightType) ? "COLOR_TEMPERATURE" : "HSI");
        p.setBrightness(60);
        p.setColorTemperature("3200");
        return share(api().getSLightImpl().saveLightPreset(p).blockingFirst().getResultData(), name, desc, "PICTURE", "PRESET_LIGHT");
    }

    /** The same for a saved light effect, shared with a video. */
    static int shareEffect(String name, String desc) {
        ReqSaveLightEffect e = new ReqSaveLightEffect();
        e.setLightName(name);
        e.setLightEffect("SYSTEM");
        e.setBrightness(80);
        return share(api().getSLightImpl().saveLightEffect(e).blockingFirst().getResultData(), name, desc, "VIDEO", "LIGHT_EFFECT");
    }

    private static int share(int lightId, String name, String desc, String type, String dataType) {
        ReqShareLightPreset s = new ReqShareLightPreset();
        s.setEffectName(name);
        s.setEffectDesc(desc);
        s.setEffectType(type);
        s.setEffectUrl(Host.serverUrl() + "oss/standin-bucket/" + name.replace(' ', '-') + (type.equals("VIDEO") ? ".mp4" : ".png"));
        s.setVideoDuration(type.equals("VIDEO") ? 12 : 0);
        api().getSLightImpl().shareLightPreset(lightId, s).blockingFirst();
        return api().getSShareImpl().getShareList(1, dataType).blockingFirst().getResultData().getRecords().get(0).getShareId();
    }

    /** The moderator's decision on a share (the stand-in server's review hook). */
    static void review(int shareId, String status) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.serverUrl() + "standin/shares/" + shareId
                    + "/check?status=" + status + "&reason=Too+dark").openConnection();
            c.setRequestMethod("POST");
            if (c.getResponseCode() != 200) throw new AssertionError("review of " + shareId + ": " + c.getResponseCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static byte[] download(String url) {
        try {
            return new URL(url).openStream().readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /** Back to the main screen, then an entry of its drawer. */
    static Activity drawer(int entry) {
        for (int n = 0; n < 8 && !(Host.top() instanceof SceneActivity); n++) {
            Host.back();
        }
        Host.click(R.id.rlMenu);
        return Host.click(entry);
    }

    static void logOut() {
        drawer(R.id.itemSetting);
        Host.click(R.id.itemLogout);
        Host.click(R.id.btn_sure);
    }

    /**
     * After Fixture.sceneWithLights: taps the light's tile (its controls open on the white-light page), then
     * that page's "presets" entry; ends on the preset library.
     */
    static void presetLibrary() {
        Fixture.openLight(Fixture.tiles().get(0));
        Fixture.tap(page(0).findViewById(R.id.tvEffectLib1));
    }

    /** Page i of the top screen's tabs (its pager vpContent). */
    static View page(int i) {
        return ((FragmentActivity) Host.top()).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpContent + ":" + i).requireView();
    }

    /** The shown fragment of this class on the top screen (pages of its pagers included). */
    static <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : ((FragmentActivity) Host.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + "\n" + Host.screen());
    }

    static String text(int id) {
        return ((TextView) Host.view(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The shown list row (a RecyclerView item) that shows this text, or null. */
    static View row(String text) {
        return row(Host.top().getWindow().getDecorView(), text);
    }

    /** The shown row that shows this text; fails with the screen when there is none. */
    static View the(String text) {
        View r = row(text);
        if (r == null) throw new AssertionError("no row \"" + text + "\"\n" + Host.screen());
        return r;
    }

    /** The same on page i of the top screen's tabs. */
    static View row(int i, String text) {
        return row(page(i), text);
    }

    static View row(View v, String text) {
        if (!v.isShown()) return null;
        if (v.getParent() instanceof RecyclerView && shows(v, text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = row(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A small picture in the phone's storage. */
    static File picture(String name) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), png.toByteArray());
        return f;
    }

    /**
     * Taps what opens PictureSelector's gallery, a device screen: the user picks the file there, and the
     * gallery hands it back as PictureSelector does (its putIntentResult, read by obtainMultipleResult).
     */
    static void pick(View opener, File file, String mimeType, long millis) throws InterruptedException {
        Thread.sleep(550);
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = Host.top();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        if (gallery == null || !PictureSelectorActivity.class.getName().equals(shadowOf(screen).getNextStartedActivity().getComponent().getClassName())) {
            throw new AssertionError("no gallery opened\n" + Host.screen());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(mimeType);
        media.setDuration(millis);
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Host.settle();
    }

    /** Lets the app run until the condition holds (background uploads end off the app's HTTP client). */
    static void until(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 40 && !done.getAsBoolean(); n++) {
            Thread.sleep(100);
            Host.settle();
        }
        if (!done.getAsBoolean()) throw new AssertionError("never: " + what + "\n" + Host.screen());
    }
}
