package com.veldavio.newwer.jobs.groups;

import android.content.ClipData;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.jobs.lights.Fixture;

import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.light.StandInLight;

/** Steps on a scene's groups, through the device screen and the group screens. */
public final class Groups {
    static final String CB60 = "NW-CB60 RGB", RGB1200 = "NW-RGB1200";

    private Groups() {
    }

    /** On the device screen: "+", "Create group", ticks these lights and confirms; ends back on the device screen. */
    static void create(String... lights) {
        Host.click(R.id.layout_right);
        Host.clickText(Fixture.text(R.string.scene_create_group));
        for (String light : lights) {
            Fixture.tap(row(R.id.tvName, light).findViewById(R.id.checkbox));
        }
        Host.click(R.id.tvReSearch);
    }

    /** The device screen's group tiles as shown ("name(count)"), sorted. */
    public static List<String> shown() {
        List<String> names = new ArrayList<>();
        for (View t : tiles()) {
            names.add(((TextView) t.findViewById(R.id.tvDeviceName)).getText().toString());
        }
        Collections.sort(names);
        return names;
    }

    /** The device screen's tile of the group with this name. */
    static View group(String name) {
        for (View t : tiles()) {
            String shown = ((TextView) t.findViewById(R.id.tvDeviceName)).getText().toString();
            if (shown.equals(name) || shown.startsWith(name + "(")) {
                return t;
            }
        }
        throw new AssertionError("no group " + name + "\n" + Host.screen());
    }

    /** Long-presses the group's tile: its lights get the group's channel and its screen opens. */
    public static void open(String name) {
        group(name).performLongClick();
        Fixture.pass(6);
    }

    /**
     * Long-presses a light's tile and drops it on this view, as the system hands a drag over: the
     * window hears that a drag started, the view gets the drop, the window hears that it ended.
     */
    static void drag(String light, View target) {
        ShadowWindowManagerGlobal.clearLastDragClipData();
        Fixture.tile(light, R.id.rlTop).performLongClick();
        ClipData clip = ShadowWindowManagerGlobal.getLastDragClipData();
        View window = Host.top().getWindow().getDecorView();
        window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED)
                .setClipDescription(clip.getDescription()).build());
        target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setClipData(clip).build());
        window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).build());
        Fixture.pass(4);
    }

    /**
     * On the light control screen of this light, once the screen has restored the light's settings from
     * its database (read in the background; it sends them, 5500 K, to the light), taps "+" of the brightness bar.
     */
    static void brighter(StandInLight light) {
        for (int i = 0; i < 10 && light.cct == 50; i++) {
            Fixture.pass(1);
        }
        Fragment f = ((FragmentActivity) Host.top()).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpContent + ":0");
        Fixture.tap(f.requireView().findViewById(R.id.seekBarBrightness).findViewById(R.id.ivSeekBarAdd));
        Fixture.pass(1);
    }

    /** The texts (view textId) of the rows in the top screen's list R.id.recyclerView, sorted. */
    public static List<String> rows(int textId) {
        List<String> texts = new ArrayList<>();
        for (View r : items(Host.view(R.id.recyclerView))) {
            texts.add(((TextView) r.findViewById(textId)).getText().toString());
        }
        Collections.sort(texts);
        return texts;
    }

    /** The row of the top screen's list whose view textId shows text. */
    public static View row(int textId, String text) {
        for (View r : items(Host.view(R.id.recyclerView))) {
            if (((TextView) r.findViewById(textId)).getText().toString().equals(text)) {
                return r;
            }
        }
        throw new AssertionError("no row " + text + "\n" + Host.screen());
    }

    /** The scene's groups on the server: "name channel device…", sorted. */
    static List<String> onServer(int sceneId) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : Fixture.server("home/scenes/" + sceneId).getAsJsonObject("resultData").getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            List<String> codes = new ArrayList<>();
            for (JsonElement d : g.getAsJsonArray("devices")) {
                codes.add(d.getAsJsonObject().get("deviceCode").getAsString());
            }
            Collections.sort(codes);
            out.add((g.get("groupName").getAsString() + " " + g.get("channelNo").getAsInt() + " " + String.join(" ", codes)).trim());
        }
        Collections.sort(out);
        return out;
    }

    private static List<View> tiles() {
        List<View> tiles = new ArrayList<>();
        ViewGroup pager = Host.top().findViewById(R.id.viewPager);
        for (int p = 0; pager.isShown() && p < pager.getChildCount(); p++) {
            tiles.addAll(items((RecyclerView) pager.getChildAt(p)));
        }
        return tiles;
    }

    private static List<View> items(RecyclerView list) {
        List<View> views = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            views.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return views;
    }
}
