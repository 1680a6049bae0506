/*
 * Checks the rules under the light calculator: the formula solved for each of its inputs, the
 * efficacies, the metre/foot switch, the keypad's refusals, the local store used when offline, and
 * the login prompt after a session ends. Each test signs in a new user through Calc.openTools, so
 * no test sees another test's records. Calc.enter taps a field and then presses keys, and those
 * keys append to what the field already holds.
 */
package com.veldavio.newwer.jobs.calc;

import static com.veldavio.newwer.jobs.calc.Calc.assertText;
import static com.veldavio.newwer.jobs.calc.Calc.enter;
import static com.veldavio.newwer.jobs.calc.Calc.equal;
import static com.veldavio.newwer.jobs.calc.Calc.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.user.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

/** The rules the photography tools rest on: the light formulas, the keypad, the library's local store. */
@RunWith(HostRunner.class)
public class CalcRulesTest {

    /** Each type inverts E = 0.85 Φ / (π (d tan(θ/2))²); Φ = efficacy × W (12.5, 60, 80, 100 lm/W); 1 ft = 0.3048 m. */
    @Test
    public void eachCalculationTypeGivesThePhotometricResult() {
        // stvM solves for distance, so the first field takes the illuminance. √(850 / (π ×
        // 202.92)) = 1.1547 and 1.1547 / tan 30° = 2.00 m.
        Calc.openTools("formulas");
        Host.click(R.id.llLight);
        tap(R.id.stvM);
        enter(R.id.tvDistance, "202.92");
        enter(R.id.tvLightAngle, "60");
        enter(R.id.tvLuminousFlux, "1000");
        assertEquals("distance", "2.00", equal());
        // In angle mode the second field takes the distance: 2 × atan(1.1547 / 2) = 2 × 30° =
        // 60.00.
        tap(R.id.stvJd);
        enter(R.id.tvDistance, "202.92");
        enter(R.id.tvLightAngle, "2");
        enter(R.id.tvLuminousFlux, "1000");
        assertEquals("beam angle", "60.00", equal());
        // Worked number: 250 × π × (2 × tan 30°)² / 0.85 = 250 × 4.1888 / 0.85 = 1232.00 lm.
        tap(R.id.stvLm);
        enter(R.id.tvDistance, "250");
        enter(R.id.tvLightAngle, "2");
        enter(R.id.tvLuminousFlux, "60");
        assertEquals("luminous flux", "1232.00", equal());
        // LED at 100 lm/W: 1232 / 100 = 12.32 W. tvFluo switches to 60 lm/W: 1232 / 60 = 20.53 W,
        // and 1200 lm / 60 = 20.00 W.
        tap(R.id.stvW);
        enter(R.id.tvDistance, "250");
        enter(R.id.tvLightAngle, "2");
        enter(R.id.tvLuminousFlux, "60");
        assertEquals("LED power", "12.32", equal());
        tap(R.id.tvFluo);
        assertText("20.53", R.id.tvResult);
        enter(R.id.tvPower, "1200");
        assertEquals("power of 1200 lm of fluorescent light", "20.00", equal());

        // Worked number: 10 W × 60 lm/W = 600 lm, and 0.85 × 600 / 4.1888 = 121.75 lx. At 12.5
        // lm/W the same 10 W gives 125 lm, hence 25.37 lx.
        tap(R.id.stvLx);
        enter(R.id.tvDistance, "2");
        enter(R.id.tvLightAngle, "60");
        enter(R.id.tvPower, "10");
        assertEquals("illuminance of 10 W fluorescent", "121.75", equal());
        tap(R.id.tvWsLight);
        assertText("25.37", R.id.tvResult);
        // The distance becomes 2 / 0.3048 = 6.5617 ft, and the result is scaled by 0.3048²: 25.37
        // × 0.0929 ≈ 2.36.
        tap(R.id.btnMFT);
        assertText("6.5617 ft", R.id.tvDistance);
        assertText("2.36", R.id.tvResult);
    }

    /** In F mode the stop comes from the picker: f/3.4 (2.8 and half the way to 4) at ISO 100 and 90° at 25 fps (1/100 s) is 2.5 × 3.4² × 100 = 2890 lx. */
    @Test
    public void theDistanceForAStopPickedWithAShutterAngle() {
        // Worked number: √(850 / (π × 2890)) = 0.306, and 0.306 / tan 30° = 0.53 m.
        Calc.openTools("stop");
        Host.click(R.id.llLight);
        tap(R.id.stvM);
        Host.click(R.id.btnF);
        Host.click(R.id.stv100);
        Host.click(R.id.tvAngel);
        Host.click(R.id.stvRate25);
        Host.click(R.id.stvAngel90);
        Host.click(R.id.tvConfirm);
        Host.click(R.id.tvDistance);
        Host.click(R.id.stv4);
        Host.click(R.id.stv21);
        Host.click(R.id.tvConfirm);
        assertText("F2.8+0.5", R.id.tvDistance);
        enter(R.id.tvLightAngle, "60");
        enter(R.id.tvLuminousFlux, "1000");
        assertEquals("0.53", equal());
    }

    @Test
    public void theKeypadRefusesWhatIsNoNumberAndAMissingInputIsAskedFor() {
        Calc.openTools("keypad");
        Host.click(R.id.llLight);
        // The keypad keeps only "2.5": the point typed before any digit is dropped, and so is
        // every point after the first.
        enter(R.id.tvDistance, ".2.5.");
        assertText("2.5 m", R.id.tvDistance);
        // After "18" the keys 1 and 5 leave the angle unchanged.
        enter(R.id.tvLightAngle, "1815");
        assertText("18 °", R.id.tvLightAngle);
        // Two C taps erase both digits, so "=" runs with no beam angle; the app asks for it and
        // leaves the result at 0.
        tap(R.id.btnC);
        tap(R.id.btnC);
        tap(R.id.tvEqual);
        assertEquals("Please enter the beam angle", ShadowToast.getTextOfLatestToast());
        assertText("0", R.id.tvResult);
    }

    /** Without network the library keeps each result in the local database; an empty new name is refused. */
    @Test
    public void offlineResultsStayInTheLibraryAndAnEmptyNameIsRefused() {
        // The shadowed network is cleared and every registered callback hears it lost, so the app
        // saves to its local database.
        Calc.openTools("offline");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) {
            c.onLost(ShadowNetwork.newInstance(1));
        }
        Host.click(R.id.llLight);
        enter(R.id.tvDistance, "2");
        enter(R.id.tvLightAngle, "60");
        enter(R.id.tvLuminousFlux, "1000");
        equal();
        Host.click(R.id.btnStoreHouse);
        Host.click(R.id.tvSaveStore);
        Host.back();
        // The field still holds "1000", so typing "0" makes it 10000 lm. That gives ten times the
        // first result, 2029.23, which is saved as a second record.
        enter(R.id.tvLuminousFlux, "0");
        equal();
        Host.click(R.id.btnStoreHouse);
        Host.click(R.id.tvSaveStore);
        Host.back();
        Host.click(R.id.btnStoreHouse);
        Host.clickText("202.92lx");
        Host.click(R.id.tvCancel);
        assertText("2029.23lx", R.id.tvName);
        // Neither offline save reached the server.
        assertEquals("", Calc.serverNames("/account/tool/calculator", "LUMINOUS"));

        Host.click(R.id.mImgMore);
        Host.clickText("Rename");
        // The empty name brings a toast, and after cancel the record keeps its name.
        Host.type(R.id.etContent, "");
        Host.click(R.id.tvConfirm);
        assertEquals("The content cannot be empty", ShadowToast.getTextOfLatestToast());
        Host.click(R.id.tvCancel);
        assertText("2029.23lx", R.id.tvName);
    }

    @Test
    public void aSaveAfterTheSessionEndedSendsTheUserToLogIn() {
        Calc.openTools("session");
        Host.click(R.id.llLight);
        Host.click(R.id.btnStoreHouse);
        // The app's own token is logged out on the server, so the save that follows must send the
        // user to log in.
        Calc.call("POST", "/account/logout");
        Host.click(R.id.tvSaveStore);
        assertEquals(LoginActivity.class, Host.click(R.id.btn_sure).getClass());
    }
}
