/*
 * Checks the refusals and failures the account and settings jobs rest on. Each test sets up the
 * server state it needs, often by calling the server directly as another client, then drives the
 * app and asserts the toast, the screen left on top, and what the server still holds. The success
 * paths of the same screens are run in AccountJobsTest and SettingsJobsTest.
 */
package com.veldavio.newwer.jobs.account;

import static com.veldavio.newwer.jobs.account.Account.right;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.veldavio.base.extension.MD5;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.menu.view.AccountActivity;
import com.veldavio.newwer.module.menu.view.BindActivity;
import com.veldavio.newwer.module.menu.view.BindActivity2;
import com.veldavio.newwer.module.menu.view.PersonalUpdateNameActivity;
import com.veldavio.newwer.module.menu.view.UnRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the account and settings jobs rest on. */
@RunWith(HostRunner.class)
public class AccountRulesTest {

    /** A name of spaces only is refused on the phone; nothing is sent. */
    @Test
    public void blankNicknameIsRefused() {
        String email = Account.email("blank");
        Host.signIn(email);
        Host.click(R.id.rlMenu);
        Host.click(R.id.llPersonal);
        Host.click(R.id.itemName);
        Host.type(R.id.edName, "   ");
        Host.clickText("Save");
        assertEquals("Please enter a user name", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.top() instanceof PersonalUpdateNameActivity);
        // A server nickname that still starts with user means the name the account got at sign-in
        // was kept, so the blank save never reached the server.
        assertTrue(Account.data(Account.token(email), "/account/profile").get("nickname").getAsString().startsWith("user"));
    }

    /** A phone already used by another account gets no code; a wrong code binds nothing. */
    @Test
    public void phoneBindingNeedsAFreePhoneAndItsCode() {
        // Two fresh numbers: the first is registered at the server as an account of its own by a
        // code login, so it counts as taken; the second stays free.
        String taken = Account.phone(), phone = Account.phone();
        Account.call(null, "GET", "/common/validatecode?validateMethod=PHONE&msgType=LOGIN&validateParam=" + taken, null);
        Account.call(null, "POST", "/account/login/common", "{\"validateMethod\":\"PHONE\",\"loginMethod\":\"VALIDATE_CODE\","
                + "\"validateParam\":\"" + taken + "\",\"loginParam\":\"" + Host.code(taken) + "\"}");
        Host.signIn(Account.email("bind"));
        Account.account();
        Host.click(R.id.item_phone_num);
        Host.type(R.id.edAccount, taken);
        Host.click(R.id.tvSendCode);
        assertEquals("This account is already in use", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the app on the number entry screen, BindActivity2; the free number
        // then moves on to BindActivity to enter its code.
        assertTrue(Host.top() instanceof BindActivity2);

        Host.type(R.id.edAccount, phone);
        Host.click(R.id.tvSendCode);
        String code = Host.code(phone);
        // The typed code can never match the real one: if the server sent 000000 the test types
        // 111111, otherwise 000000.
        Host.type(R.id.verify_code, code.equals("000000") ? "111111" : "000000");
        Host.settle();
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.top() instanceof BindActivity);
        // Two backs return to the account screen, where the phone row must still read Not linked.
        Host.back();
        Host.back();
        assertEquals("Not linked", right(R.id.item_phone_num));
    }

    /** Facebook's sign-in gets no answer here (no provider reachable): nothing is linked, the screen stays. */
    @Test
    public void facebookWithoutAnAnswerLinksNothing() {
        Host.signIn(Account.email("fb"));
        Account.account();
        Host.click(R.id.item_facebook);
        assertTrue(Host.top() instanceof AccountActivity);
        assertEquals("Not linked", right(R.id.item_facebook));
    }

    /** Changing a password needs the old one. */
    @Test
    public void wrongOldPasswordKeepsThePassword() {
        String email = Account.email("oldpass");
        // The password is set at the server first, as its MD5 hash, so the app shows the full
        // change form with an old-password field.
        Account.call(Account.token(email), "PUT", "/account/password", "{\"newPassword\":\"" + MD5.encryption("light42") + "\"}");
        Host.signIn(email);
        Account.account();
        Host.click(R.id.item_update_pass);
        Host.type(R.id.edPassOld, "guess123");
        Host.type(R.id.edPassNew, "studio7");
        Host.type(R.id.edPassConfirm, "studio7");
        Host.click(R.id.tvLogin);
        Host.click(R.id.tvConfirm);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // The login check goes to the server, so it proves the stored password is still light42,
        // not only that the screen showed an error.
        assertTrue(AccountJobsTest.passwordLogin(email, "light42"));
    }

    /** An account whose team still has members cannot be deleted; the reasons are listed. */
    @Test
    public void teamWithMembersBlocksDeletion() {
        String email = Account.email("owner"), token = Account.token(email);
        // The owner creates the team and fetches its join code, then a second fresh account
        // applies with that code, so the team has a member before the owner opens the app.
        int team = Account.call(token, "POST", "/teams", "{\"teamName\":\"Crew\"}").getAsJsonObject("resultData").get("teamId").getAsInt();
        String code = Account.call(token, "GET", "/teams/" + team + "/code", null).get("resultData").getAsString();
        Account.call(Account.token(Account.email("member")), "POST", "/teams/apply", "{\"teamCode\":\"" + code + "\"}");
        Host.signIn(email);
        Account.settings();
        Host.click(R.id.itemUnRegister);
        // The tips text names the team, Crew, as the reason; tapping delete anyway must leave the
        // user on UnRegisterActivity.
        assertEquals("The account cannot be deleted", Host.<TextView>view(R.id.tvInputTips).getText().toString());
        assertTrue(Host.<TextView>view(R.id.tvTips).getText().toString().contains("Crew"));
        Host.click(R.id.tvUnRegister);
        assertTrue(Host.top() instanceof UnRegisterActivity);
    }

    /** At the server's latest version no update is offered. */
    @Test
    public void latestVersionOffersNoUpdate() {
        // The hook sets the version the JVM's one server reports, and that value lasts across
        // tests, so each test that depends on it sets it first; checkForUpdate sets 1.3.0 and gets
        // an offer.
        Account.hook("app-version?versionCode=1.2.0");
        Host.signIn(Account.email("latest"));
        Account.settings();
        Host.click(R.id.itemVersionUpdate);
        assertEquals("This is already the latest version", ShadowToast.getTextOfLatestToast());
    }

    /** A change the server refuses (the scene was deleted on another phone) ends the sync as failed. */
    @Test
    public void refusedChangeFailsTheSync() {
        String email = Account.email("syncfail"), token = Account.token(email);
        int scene = Account.call(token, "POST", "/home/scenes/0", "{\"sceneName\":\"Studio\"}").get("resultData").getAsInt();
        Host.signIn(email);
        // With the flag false the rename stays on the phone, as pushOfflineChangesByHand shows by
        // the server keeping the old name; deleting the scene at the server afterwards leaves that
        // pending change nothing to apply to.
        AppConstant.STATUS = false;
        Host.click(R.id.mImgMore);
        Account.tapListRow("Rename");
        Host.type(R.id.etContent, "Night shoot");
        Host.click(R.id.tvConfirm);
        Account.call(token, "DELETE", "/home/scenes/" + scene, null);
        AppConstant.STATUS = true;
        Account.settings();
        // mImgDemo starts the sync by hand; the failure message can take several settles to
        // appear, so it is polled.
        Host.click(R.id.mImgDemo);
        Account.until("the sync fails", () -> "Synchronisation failed".equals(Host.<TextView>view(R.id.tv_msg).getText().toString()));
    }
}
