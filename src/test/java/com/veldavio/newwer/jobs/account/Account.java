package com.veldavio.newwer.jobs.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.widget.TextItem;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** The user's steps to the drawer, Settings and Account; and the stand-in server seen as another client. */
final class Account {
    private static long next = System.nanoTime() % 1_000_000_000L;

    private Account() {
    }

    static String email(String name) {
        return name + (++next) + "@account.test";
    }

    static String phone() {
        return "137" + String.format("%08d", ++next % 100_000_000L);
    }

    static Activity settings() {
        Host.click(R.id.rlMenu);
        return Host.click(R.id.itemSetting);
    }

    static Activity account() {
        settings();
        return Host.click(R.id.itemAccount);
    }

    static String right(int item) {
        return Host.<TextItem>view(item).getRightText();
    }

    /** Types the code the server sent to this account into the code field. */
    static void enterCode(String account) {
        Host.type(R.id.verify_code, Host.code(account));
        Host.settle();
    }

    /** Taps the row of the dialog's list that shows this text (a list row takes the tap through its list). */
    static void tapListRow(String text) {
        View row = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no row \"" + text + "\"\n" + Host.screen(), row);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Host.settle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets the app run until the condition holds (an upload or a pull that outlasts one settle). */
    static void until(String what, BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Host.settle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** Signs in at the server with an email code, as the user's other phone; its token. */
    static String token(String email) {
        call(null, "GET", "/common/validatecode?validateMethod=EMAIL&msgType=LOGIN&validateParam=" + email, null);
        return call(null, "POST", "/account/login/common", "{\"validateMethod\":\"EMAIL\",\"loginMethod\":\"VALIDATE_CODE\","
                + "\"validateParam\":\"" + email + "\",\"loginParam\":\"" + Host.code(email) + "\"}").get("resultData")
                .getAsJsonObject().get("accessToken").getAsString();
    }

    /** A stand-in server hook (POST /standin/...), as whoever runs the server. */
    static void hook(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.serverUrl() + "standin/" + path).openConnection();
            c.setRequestMethod("POST");
            assertTrue(path, c.getResponseCode() == 200);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's whole reply (resultStatus, errorCode, resultData). */
    static JsonObject call(String token, String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.serverUrl() + "bluetoothlight/app/v1" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("accessToken", token);
            }
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static JsonObject data(String token, String path) {
        return call(token, "GET", path, null).getAsJsonObject("resultData");
    }
}
