package com.veldavio.newwer.jobs.matrix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.module.scene.view.fragment.LightDeviceFragment;
import com.veldavio.newwer.widget.matrixview.MatrixItemView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Steps the arrangement tests share, on the demo scene's arrangement screens. */
final class Matrix {
    /** A phone's screen (Robolectric's default is too small for the matrix and the light list). */
    static final String PHONE = "w411dp-h891dp";

    private Matrix() {
    }

    /** A new user (Bluetooth on) opens the demo scene and its arrangement screen. */
    static void open(String email) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Host.signIn(email);
        Host.click(R.id.llDemo);
        Host.click(R.id.rlLight);
    }

    private static MatrixItemView cellView(int cell) {
        return (MatrixItemView) ((ViewGroup) Host.view(R.id.matrixView)).getChildAt(cell);
    }

    /** Taps a cell of the matrix, then a light's tile. */
    static void place(int cell, String light) {
        cellView(cell).performClick();
        Host.clickText(light);
    }

    /** Takes the light off a cell with the cell's delete button. */
    static void remove(int cell) {
        cellView(cell).ivDel.performClick();
        Host.settle();
    }

    static String cell(int cell) {
        return cellView(cell).tvText.getText().toString();
    }

    static int cells() {
        return ((ViewGroup) Host.view(R.id.matrixView)).getChildCount();
    }

    /** The grid of the setting screen's page of this class. */
    static ViewGroup grid(Class<? extends Fragment> page) {
        for (Fragment f : ((FragmentActivity) Host.top()).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.requireView().findViewById(R.id.autoGridVi);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Taps a cell of the Lights page. */
    static void tap(int cell) {
        grid(LightDeviceFragment.class).getChildAt(cell).performClick();
        Host.settle();
    }

    static String text(int id) {
        return ((TextView) Host.view(id)).getText().toString();
    }

    /** The names the effect library lists, comma-separated. */
    static String names() {
        RecyclerView list = Host.view(R.id.recyclerView);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.append(i == 0 ? "" : ",").append(((TextView) row.findViewById(R.id.tvName)).getText());
        }
        return names.toString();
    }

    /** A call to the server with the user's session, as the app makes it; its resultData. */
    static JsonObject call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.serverUrl() + "bluetoothlight/app/v1" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("accessToken", App.application.mmkv.getString("accessToken", ""));
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** An arrangement of the demo scene saved on the server (as the setting screen saves one); its id. */
    static int saved(String name) {
        return call("POST", "/home/scenes/0/arrays", "{\"name\":\"" + name + "\",\"matrixNum\":2,\"content\":\"[]\"}")
                .getAsJsonObject("resultData").get("id").getAsInt();
    }
}
