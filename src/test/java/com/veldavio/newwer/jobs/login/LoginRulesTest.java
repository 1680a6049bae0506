/*
 * Checks what login refuses and what ends a session: codes and passwords checked by the server,
 * input checked by the screen itself, and a session ended by another client. It reaches the login
 * screen through LoginJobsTest's helpers and prepares accounts or ends sessions through StandIn.
 * Each refusal is read from the latest toast and from the activity that stays on top.
 */
package com.veldavio.newwer.jobs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.user.view.GetVerifyCodeActivity;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.module.user.view.SetPassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** What login rests on: codes and passwords checked by the server, input checked by the screen, the session. */
@RunWith(HostRunner.class)
public class LoginRulesTest {
    /**
     * Resolves string resources through the app, so the expected toast texts match the locale the
     * test runs in.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aWrongCodeIsRefusedAndTheSentOneStillWorks() {
        String email = StandIn.email("code");
        LoginJobsTest.toLogin();
        Host.type(R.id.edPhone, email);
        Host.click(R.id.cb);
        Host.click(R.id.tvLogin);
        String code = Host.code(email);
        // A code other than the sent one is always typed: 111111 when the sent code is 000000, and
        // 000000 otherwise.
        Host.type(R.id.verify_code, code.equals("000000") ? "111111" : "000000");
        assertEquals(GetVerifyCodeActivity.class, Host.settle().getClass());
        assertEquals(text(R.string.neewer_master_code_100003), ShadowToast.getTextOfLatestToast());
        // The sent code still goes through after the refusal, so one wrong try does not void it.
        Host.type(R.id.verify_code, code);
        assertEquals(SetPassActivity.class, Host.settle().getClass());
    }

    @Test
    public void anEmptyOrWrongPasswordKeepsTheUserOnTheLoginScreen() throws InterruptedException {
        String email = StandIn.email("wrong");
        StandIn.register("EMAIL", email, "light42");
        LoginJobsTest.toLogin();
        // An empty password is refused by the screen itself, with the input-password toast.
        LoginJobsTest.passwordLogin(email, "");
        assertEquals(text(R.string.user_input_pass), ShadowToast.getTextOfLatestToast());
        Host.type(R.id.edPass, "light43");
        // This tap follows the first login tap closely, so it goes through tapAgain. The server
        // refuses light43, and the screen stays on LoginActivity.
        assertEquals(LoginActivity.class, LoginJobsTest.tapAgain(R.id.tvLogin).getClass());
        assertEquals(text(R.string.neewer_master_code_100002), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMistypedEmailIsRefusedBeforeAnyCodeIsSent() {
        LoginJobsTest.toLogin();
        // The address has no dot after the @, and the screen refuses it before any code request,
        // staying on LoginActivity with the mail-error toast.
        Host.type(R.id.edPhone, "ann@example");
        Host.click(R.id.cb);
        assertEquals(LoginActivity.class, Host.click(R.id.tvLogin).getClass());
        assertEquals(text(R.string.user_input_mail_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEndedSessionForcesTheUserBackToLogin() {
        Host.signIn(StandIn.email("session"));
        // the first sync's dialog closes itself after 8 s, and its timer closes whatever dialog the screen then holds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // The token the app stored is ended on the server through a second client, so the app
        // learns of it only on its next request.
        String token = App.application.mmkv.getString("accessToken", null);
        assertTrue("the stored token is the session the server knows",
                StandIn.call("POST", "/account/logout", token, null).get("resultStatus").getAsBoolean());
        Host.click(R.id.rlMenu);
        // The next action after the logout must land on LoginActivity.
        assertEquals(LoginActivity.class, Host.click(R.id.btn_sure).getClass());
        assertEquals("signed out at the next start", LoginActivity.class, Host.start().getClass());
    }
}
