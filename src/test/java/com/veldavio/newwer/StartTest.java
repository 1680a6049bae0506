/*
 * Uses Host to start the program as the launcher would and to tap the agreement page. The second
 * Host.start ends the process first, so landing on login there shows that the agreement is kept
 * across processes.
 */
package com.veldavio.newwer;

import static org.junit.Assert.assertEquals;

import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.user.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The program's start: the agreement page on a first run, the login screen after it. */
@RunWith(HostRunner.class)
public class StartTest {
    @Test
    public void firstStartAsksForTheAgreementLaterStartsGoToLogin() {
        assertEquals(WelcomeActivity.class, Host.start().getClass());
        Host.click(R.id.tvAgree);
        // Tapping agree does nothing until the cbAgree box is ticked.
        assertEquals("agree without the box ticked stays", WelcomeActivity.class, Host.top().getClass());
        Host.click(R.id.cbAgree);
        assertEquals(LoginActivity.class, Host.click(R.id.tvAgree).getClass());
        assertEquals(LoginActivity.class, Host.start().getClass());
    }
}
