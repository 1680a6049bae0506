/*
 * Covers the login screen's main jobs when email is the default: registering with an email code,
 * signing in with a password and resetting a forgotten password. Its static helpers walk the
 * shared steps and are also used by LoginRulesTest and LoginZhTest; each helper expects the screen
 * it starts on to be showing already. After the app's part is done, each test asks StandIn, as a
 * second client of the same server, whether the account now takes the expected password.
 */
package com.veldavio.newwer.jobs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.scene.view.SceneActivity;
import com.veldavio.newwer.module.user.view.GetVerifyCodeActivity;
import com.veldavio.newwer.module.user.view.SetPassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The login screen's jobs where email is the default (any locale but Chinese). */
@RunWith(HostRunner.class)
public class LoginJobsTest {
    /** From a first start to the login screen, the agreement accepted. */
    static void toLogin() {
        Host.start();
        Host.click(R.id.cbAgree);
        Host.click(R.id.tvAgree);
    }

    /** On the login screen: switches to the email-and-password form and signs in. */
    static void passwordLogin(String email, String password) {
        // The caller must be on the login screen; tvLeftTips switches it to the email-and-password
        // form first.
        Host.click(R.id.tvLeftTips);
        Host.type(R.id.edPhone, email);
        Host.type(R.id.edPass, password);
        // The cb box is ticked before each login tap, as every login path in these tests does.
        Host.click(R.id.cb);
        Host.click(R.id.tvLogin);
    }

    /** A tap that follows a guarded tap: a user's pace, past StringUtils.isFastClick's 500 ms. */
    static Activity tapAgain(int id) throws InterruptedException {
        // The sleep is real time, so each call adds half a second to the test.
        Thread.sleep(500);
        return Host.click(id);
    }

    /** On SetPassActivity: a password typed twice and confirmed. */
    static void setPassword(String password) {
        Host.type(R.id.edPassOld, password);
        Host.type(R.id.edPassConfirm, password);
        Host.click(R.id.tvLogin);
        Host.click(R.id.tvConfirm);
    }

    @Test
    public void newUserRegistersWithAnEmailCodeAndSetsAPassword() {
        String email = StandIn.email("reg");
        toLogin();
        Host.type(R.id.edPhone, email);
        Host.click(R.id.cb);
        assertEquals(GetVerifyCodeActivity.class, Host.click(R.id.tvLogin).getClass());
        // Host.code gives the code issued for this address; no submit tap follows, and settle must
        // still land on SetPassActivity.
        Host.type(R.id.verify_code, Host.code(email));
        assertEquals(SetPassActivity.class, Host.settle().getClass());
        setPassword("light42");
        assertEquals(SceneActivity.class, Host.top().getClass());
        // A fresh password login through StandIn proves the server stored the new password, apart
        // from any state the app holds.
        assertTrue(StandIn.passwordLogin("EMAIL", email, "light42").get("resultStatus").getAsBoolean());
    }

    @Test
    public void userLogsInWithEmailAndPassword() {
        String email = StandIn.email("pwd");
        StandIn.register("EMAIL", email, "light42");
        toLogin();
        passwordLogin(email, "light42");
        assertEquals(SceneActivity.class, Host.top().getClass());
        // A fresh start landing on SceneActivity shows the session was kept.
        assertEquals("signed in at the next start", SceneActivity.class, Host.start().getClass());
    }

    @Test
    public void forgottenPasswordIsResetWithAnEmailCode() {
        String email = StandIn.email("forget");
        StandIn.register("EMAIL", email, "light42");
        toLogin();
        // The forgotten-password link is reached from the password form, so the form is switched
        // first.
        Host.click(R.id.tvLeftTips);
        Host.click(R.id.tvForgetPass);
        Host.type(R.id.edAccount, email);
        assertEquals(GetVerifyCodeActivity.class, Host.click(R.id.tvSendCode).getClass());
        Host.type(R.id.verify_code, Host.code(email));
        assertEquals(SetPassActivity.class, Host.settle().getClass());
        setPassword("fresh77");
        assertEquals(SceneActivity.class, Host.top().getClass());
        assertTrue(StandIn.passwordLogin("EMAIL", email, "fresh77").get("resultStatus").getAsBoolean());
        // After the reset, the new password is accepted and the old one refused.
        assertFalse(StandIn.passwordLogin("EMAIL", email, "light42").get("resultStatus").getAsBoolean());
    }
}
