package com.veldavio.newwer.jobs.console;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.jobs.lights.Fixture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Steps on a scene's console (ConsoleActivity) and its presets screen (ScenePresetActivity). */
final class Console {
    static final String CB60 = "NW-CB60 RGB", RGB1200 = "NW-RGB1200";

    private Console() {
    }

    /** On the scene's device screen: taps "Console"; ends on the console's dimming tab with each light's row. */
    static void open() {
        Host.click(R.id.rlConsole);
        Fixture.pass(2);
    }

    /** The rows of the console's shown tab (dimming or colour temperature). */
    static RecyclerView list() {
        View tab = ((FragmentActivity) Host.top()).getSupportFragmentManager().findFragmentById(R.id.fl).requireView();
        RecyclerView rows = tab.findViewById(R.id.recycler_view);
        return rows.getAdapter() != null ? rows : tab.findViewById(R.id.recyclerView);
    }

    /** The row of this light, scrolled into view as a user does. */
    static View row(String light) {
        RecyclerView rows = list();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
            rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (shown(row).endsWith(" " + light)) {
                return row;
            }
        }
        throw new AssertionError("no row " + light + "\n" + Host.screen());
    }

    /** What a light's row shows: "value% name". */
    static String shown(String light) {
        return shown(row(light));
    }

    private static String shown(View row) {
        return ((TextView) row.findViewById(R.id.tvProgress)).getText().toString();
    }

    /** A finger taps this light's slider where it means value (0..100). */
    static void slide(String light, int value) {
        SeekBar bar = row(light).findViewById(R.id.seekBar);
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * value / 100f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        Fixture.pass(1);
    }

    /** Taps this light's power box. */
    static void power(String light) {
        Fixture.tap(row(light).findViewById(R.id.checkbox));
    }

    /** Whether this light's power box shows on. */
    static boolean on(String light) {
        return ((CheckBox) row(light).findViewById(R.id.checkbox)).isChecked();
    }

    /** "Save", types the preset's name and confirms; a saved preset opens the presets screen. */
    static void save(String name) {
        Host.click(R.id.tvSave);
        Host.type(R.id.etContent, name);
        Host.click(R.id.tvConfirm);
        Fixture.pass(1);
    }

    /** From the console: the presets screen, this preset, "configure"; ends back on the console. */
    static void apply(String preset) {
        Host.click(R.id.layout_right);
        Host.clickText(preset);
        Host.click(R.id.tvConfig);
        Fixture.pass(2);
    }

    /** On the presets screen: the row's "more", then this entry of its menu. */
    static void more(String preset, int entry) {
        Fixture.tap(Host.<RecyclerView>view(R.id.recyclerView).findViewHolderForAdapterPosition(names().indexOf(preset)).itemView.findViewById(R.id.mImgMore));
        Host.clickText(Fixture.text(entry));
    }

    /** The preset names the presets screen lists. */
    static List<String> names() {
        List<String> names = new ArrayList<>();
        RecyclerView rows = Host.top().findViewById(R.id.recyclerView);
        for (int i = 0; rows.isShown() && i < rows.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    /** The scene's presets as the server keeps them: "name" each, or "name:code=brightness,..." (codes sorted) with details. */
    static List<String> server(int scene, boolean details) {
        List<String> out = new ArrayList<>();
        for (JsonElement p : Fixture.server("home/scenes/" + scene + "/presets").getAsJsonArray("resultData")) {
            StringBuilder s = new StringBuilder(p.getAsJsonObject().get("sceneName").getAsString());
            if (details) {
                List<String> values = new ArrayList<>();
                for (JsonElement d : Fixture.server("home/scenes/" + scene + "/presets/" + p.getAsJsonObject().get("presetId").getAsInt())
                        .getAsJsonObject("resultData").getAsJsonArray("presetDetails")) {
                    values.add(d.getAsJsonObject().get("deviceCode").getAsString() + "=" + d.getAsJsonObject().get("brightness").getAsInt());
                }
                Collections.sort(values);
                s.append(':').append(String.join(",", values));
            }
            out.add(s.toString());
        }
        return out;
    }
}
