package com.veldavio.newwer.jobs.control.effects;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.jobs.lights.Fixture;

import standin.light.NearbyLights;
import standin.light.StandInLight;

/** Steps of the effect tests, through the light controller's effects panel. */
public final class Effects {
    /** The light the tests control: an RGB1200 (18 effects and the effect picker). */
    static final String LIGHT = "NW-RGB1200";

    private Effects() {
    }

    /**
     * A new user's scene with one RGB1200 light, added as Fixture.addLights does (which places its own models);
     * the light's controller open on its effects panel.
     */
    static StandInLight open() {
        Fixture.signInWithScene();
        Fixture.openScene();
        StandInLight light = NearbyLights.place("5A:4E:57:00:00:01", "20200049");
        Host.click(R.id.llNoDeviceData);
        Fixture.pass(6);
        Host.click(R.id.tv_right_left);
        Host.click(R.id.tvReSearch);
        Fixture.pass(8);
        Fixture.withResult(() -> Host.click(R.id.tvConfirm));
        Fixture.pass(5);
        openPanel(LIGHT);
        return light;
    }

    /** From the scene's device screen: taps the light's tile and the controller's effects panel. */
    static void openPanel(String name) {
        Fixture.openLight(name);
        Fixture.tap(Host.top().findViewById(R.id.tvLightEffect));
        Fixture.pass(1);
    }

    /** The view with this id on the page of the effects panel (0: System). */
    static <T extends View> T on(int page, int id) {
        return ((FragmentActivity) Host.top()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpContent2 + ":" + page).requireView().findViewById(id);
    }

    /** The System page's effect list. */
    static RecyclerView effects() {
        return on(0, R.id.recyclerView);
    }

    /** Taps the effect at this position of the System page's list, then its play button. */
    public static void play(int position) {
        RecyclerView list = effects();
        list.scrollToPosition(position);
        Host.settle();
        tap(list.findViewHolderForAdapterPosition(position).itemView);
        tap(on(0, R.id.llPlay));
    }

    /** Taps a view of the panel (it takes taps in quick succession) and lets the app run. */
    static void tap(View v) {
        v.performClick();
        Host.settle();
    }

    /** Whether this text is shown on the top screen or over it. */
    static boolean shown(String text) {
        return Host.screen().contains("\"" + text + "\"");
    }
}
