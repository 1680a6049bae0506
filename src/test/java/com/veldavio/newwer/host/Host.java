package com.veldavio.newwer.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.veldavio.bluetoothlib.core.BluetoothLEDevice;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.bluetoothlib.core.BluetoothScanner;
import com.veldavio.newwer.R;
import com.veldavio.newwer.WelcomeActivity;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.db.AppDatabase;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.view.MyDeviceActivity;
import com.veldavio.newwer.module.user.view.SetPassActivity;
import com.veldavio.newwer.utils.StringUtils;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The host's part, as a phone's system would do it: starts the program from the manifest's launcher
 * intent, launches every activity the app asks for, runs the main looper while the app's background
 * work (HTTP to the stand-in server) comes back, and shows the screen reached.
 */
public final class Host {
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static long lastTap;
    private static Intent external;

    private Host() {
    }

    /** The stand-in cloud server's address (HostRunner starts it before the app). */
    public static String serverUrl() {
        return System.getProperty(App.SERVER_URL_PROPERTY);
    }

    /** Starts the program as the launcher does and lets it go where it goes. */
    public static Activity start() {
        stack.clear();
        endProcess();
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        return settle();
    }

    /**
     * A user who signs in with an email code from a first start: the agreement, the login screen, the
     * code the stand-in server sent, then (a new account) skips setting a password. Ends on the main screen.
     */
    public static Activity signIn(String email) {
        if (start() instanceof WelcomeActivity) {
            click(R.id.cbAgree);
            click(R.id.tvAgree);
        }
        type(R.id.edPhone, email);
        click(R.id.cb);
        click(R.id.tvLogin);
        type(R.id.verify_code, code(email));
        if (settle() instanceof SetPassActivity) {
            click(R.id.tvSkip);
        }
        return settle();
    }

    /** The verification code the stand-in server last sent to this account, as its user reads it. */
    public static String code(String account) {
        try {
            URL url = new URL(serverUrl() + "standin/codes?account=" + URLEncoder.encode(account, "UTF-8"));
            try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject().get("code").getAsString();
            }
        } catch (IOException e) {
            throw new AssertionError("no code was sent to " + account, e);
        }
    }

    /** A new process: the app's Room singletons of an earlier run (its files are gone) go with the old one. */
    private static void endProcess() {
        AppDatabase app = ReflectionHelpers.getStaticField(AppDatabase.class, "instance");
        if (app != null) {
            app.getDatabase().close();
        }
        ColorDatabase colors = ReflectionHelpers.getStaticField(ColorDatabase.class, "instance");
        if (colors != null) {
            colors.close();
        }
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(ColorDatabase.class, "instance", null);
        // and so do the Bluetooth singletons, with the links and listeners of an earlier run's screens
        BluetoothManager ble = BluetoothManager.getInstance();
        for (BluetoothLEDevice d : ble.getConnectedDevices()) {
            ble.remove(d.getDeviceMac());
        }
        ((Map<?, ?>) ReflectionHelpers.getField(ble, "devices")).clear();
        ((List<?>) ReflectionHelpers.getField(ble, "stateListeners")).clear();
        ((List<?>) ReflectionHelpers.getField(ble, "dataCallbacks")).clear();
        ReflectionHelpers.setStaticField(BluetoothScanner.class, "instance", null);
        // the app's clock starts again with the process: an earlier run's last tap would make every tap "too fast"
        ReflectionHelpers.setStaticField(StringUtils.class, "lastClickTime", 0L);
        MyDeviceActivity.ONCLICK_TYPE = -1;
    }

    /** The system creates the content providers of the manifest (the Facebook SDK starts in one). */
    @SuppressWarnings("unchecked")
    private static void installProviders(Application app) {
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(p.name)).create(p);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the app until nothing is left to do: posted work, replies from the server, new screens. */
    public static Activity settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 15000;
        while (System.currentTimeMillis() < deadline) {
            boolean busy = dropFinished() | !shadowOf(Looper.getMainLooper()).isIdle() || httpCallsRunning();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (!stack.isEmpty()) {
                frame(top().getWindow().getDecorView());
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                launch(next);
                busy = true;
            }
            busy |= dropFinished();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                break;
            }
            sleep(20);
        }
        return top();
    }

    /** What a display frame does for animations that step as views are drawn (a drawer sliding open). */
    private static void frame(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                frame(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The last intent the app started for another app (a web page, a store): the host only keeps it. */
    public static Intent external() {
        return external;
    }

    private static boolean httpCallsRunning() {
        return ((OkHttpClient) App.Companion.getRetrofitFactory().callFactory()).dispatcher().runningCallsCount() > 0;
    }

    /** The activity on top of the stack. */
    public static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private static void launch(Intent intent) {
        if (intent.getComponent() == null) {
            external = intent;
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No activity for " + intent, e);
        }
    }

    private static boolean dropFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                c.pause().stop().destroy();
                changed = true;
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).restart().start().resume();
                }
            }
        }
        return changed;
    }

    /** Taps the view with this id on the top screen (or its popups), then lets the app run. */
    public static Activity click(int id) {
        View v = view(id);
        // screens drop a second tap within 500 ms of the last (StringUtils.isFastClick): a user is slower
        sleep(lastTap + 550 - System.currentTimeMillis());
        lastTap = System.currentTimeMillis();
        if (v instanceof CompoundButton) {
            ((CompoundButton) v).toggle();
        } else if (!v.performClick()) {
            throw new AssertionError("view " + name(v) + " takes no click");
        }
        return settle();
    }

    /** Taps the shown text (a list row, a menu entry): the text's view or the first clickable view around it. */
    public static Activity clickText(String text) {
        View v = findText(top().getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (v == null && dialog != null && dialog.isShowing()) {
            v = findText(dialog.getWindow().getDecorView(), text);
        }
        if (v == null) {
            throw new AssertionError("no shown text \"" + text + "\"\n" + screen());
        }
        sleep(lastTap + 550 - System.currentTimeMillis());
        lastTap = System.currentTimeMillis();
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return settle();
            }
            v = (View) v.getParent();
        }
        v.performClick();
        return settle();
    }

    /** The phone turns: the top screen is rebuilt from the state it saved, as the system does. */
    public static Activity turn() {
        stack.get(stack.size() - 1).recreate();
        return settle();
    }

    /** The back key on the top screen. */
    public static Activity back() {
        top().onBackPressed();
        return settle();
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        View found = v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    found = f;
                }
            }
        }
        return found;
    }

    /** Types text into the field with this id on the top screen. */
    public static void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** The shown view with this id on the top screen, a dialog over it, or a popup. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return (T) dialog.findViewById(id);
        }
        View found = find(top().getWindow().getDecorView(), id);
        if (found == null) {
            throw new AssertionError("no shown view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                    + " on " + top().getClass().getSimpleName() + "\n" + screen());
        }
        return (T) found;
    }

    /** The last shown view with this id (popups are laid over the content, so they come last). */
    private static View find(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        View found = v.getId() == id ? v : null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), id);
                if (f != null) {
                    found = f;
                }
            }
        }
        return found;
    }

    /** The screen reached: the activity, the latest toast, and each shown view with an id or a text. */
    public static String screen() {
        StringBuilder out = new StringBuilder("Screen: ").append(top().getClass().getName()).append('\n');
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("  toast \"").append(toast).append("\"\n");
        }
        dump(top().getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("  dialog:\n");
            dump(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void dump(View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (v.getId() != View.NO_ID || !text.isEmpty()) {
            out.append("  ").append(name(v)).append(' ').append(v.getClass().getSimpleName());
            if (!text.isEmpty()) {
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static String name(View v) {
        try {
            return v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(v.getId());
        }
    }

    private static void sleep(long ms) {
        if (ms <= 0) {
            return;
        }
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
