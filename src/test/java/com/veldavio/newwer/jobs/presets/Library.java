package com.veldavio.newwer.jobs.presets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.jobs.lights.Fixture;

import java.util.ArrayList;
import java.util.List;

import standin.light.StandInLight;

/** Steps of the library tests: a light's controller, its favourite buttons and the library screens. */
public final class Library {
    /** The controller's pagers: white-light tabs, colour tabs, effect tabs. */
    public static final int WHITE = R.id.vpContent, COLOUR = R.id.vpContent1, EFFECT = R.id.vpContent2;

    private Library() {
    }

    /** A new user's scene with one light, its controller open (on the white-light panel's first tab). */
    static StandInLight openLight() {
        StandInLight light = Fixture.sceneWithLights(1).get(0);
        Fixture.openLight(Fixture.tiles().get(0));
        return light;
    }

    /** The view with this id on page i of the controller's pager. */
    public static <T extends View> T on(int pager, int i, int id) {
        return ((FragmentActivity) Host.top()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":" + i).requireView().findViewById(id);
    }

    /** Taps a view and lets a second pass. */
    static void tap(View v) {
        Fixture.tap(v);
        Fixture.pass(1);
    }

    /** Taps a favourite button and names the setting in its dialog. */
    public static void save(View favourite, String name) {
        Fixture.tap(favourite);
        Host.type(R.id.etContent, name);
        Host.click(R.id.tvConfirm);
    }

    /** Opens the menu of the library row that shows this name and taps its entry. */
    static void menu(String name, int entry) {
        View row = row(Host.top().getWindow().getDecorView(), name);
        if (row == null) throw new AssertionError("no row " + name + "\n" + Host.screen());
        Fixture.tap(row.findViewById(R.id.mImgMore));
        Host.clickText(Fixture.text(entry));
    }

    /** Taps the library row with this name and confirms "use this light". */
    static void use(String name) {
        Host.clickText(name);
        Host.click(R.id.tvConfirm);
        Fixture.pass(1);
    }

    /** The names the library list holds, in order: the effect library's (page -1) or a preset tab's (0 white, 1 colour). */
    public static List<String> rows(int page) {
        List<String> names = new ArrayList<>();
        RecyclerView list = page < 0 ? Host.view(R.id.recyclerView) : on(R.id.viewPager, page, R.id.recyclerView);
        for (int i = 0; list.isShown() && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    /** The user's library of this type as the server keeps it: "name|brightness|colorTemperature|hue|saturation" each. */
    static List<String> server(String dataType) {
        return fields(dataType, "lightName", "brightness", "colorTemperature", "hue", "saturation");
    }

    /** The names in the user's library of this type on the server. */
    public static List<String> names(String dataType) {
        return fields(dataType, "lightName");
    }

    /** The user's presets of this type on the server: "name|selected" each. */
    static List<String> selected(String dataType) {
        return fields(dataType, "lightName", "ausleseStatus");
    }

    /** These fields of each item of the user's library of this type on the server, joined with "|". */
    private static List<String> fields(String dataType, String... keys) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : Fixture.server("home/lights?pageSize=10000&dataType=" + dataType)
                .getAsJsonObject("resultData").getAsJsonArray("records")) {
            List<String> values = new ArrayList<>();
            for (String k : keys) values.add(str(e, k));
            l.add(String.join("|", values));
        }
        return l;
    }

    private static String str(JsonElement e, String k) {
        JsonElement v = e.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "-" : v.getAsString();
    }

    private static View row(View v, String text) {
        if (!v.isShown()) return null;
        if (v.getParent() instanceof RecyclerView && v.findViewById(R.id.tvName) != null
                && text.contentEquals(((TextView) v.findViewById(R.id.tvName)).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = row(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }
}
