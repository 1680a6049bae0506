/*
 * Drives the account and profile screens as a user would, each test starting from a signed-in app
 * and going through the drawer, then checks the outcome both on screen and at the test server.
 * Each test makes its own address or number with Account.email or Account.phone, whose shared
 * counter rises on every call, so tests sharing the JVM's one server never reuse an account.
 * Server-side checks sign in again through Account.token, as a second client, and read the stored
 * profile. The avatar and WeChat tests also feed in the results that an outside picker or app
 * would hand back.
 */
package com.veldavio.newwer.jobs.account;

import static com.veldavio.newwer.jobs.account.Account.right;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veldavio.base.extension.MD5;
import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.utils.AppPermissionUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** The account and profile jobs, each from the program's start through the drawer. */
@RunWith(HostRunner.class)
public class AccountJobsTest {

    @Test
    public void editGenderRegionAndOccupation() {
        String email = Account.email("profile");
        Host.signIn(email);
        Host.click(R.id.rlMenu);
        Host.click(R.id.llPersonal);
        Host.click(R.id.itemSex);
        // Each picker is a dialog: the value is tapped by its shown text, then tvConfirm saves it
        // before the next row is opened.
        Host.clickText("Female");
        Host.click(R.id.tvConfirm);
        Host.click(R.id.itemCity);
        Host.clickText("United Kingdom");
        Host.click(R.id.tvConfirm);
        Host.click(R.id.itemEmploy);
        Host.clickText("Director");
        Host.click(R.id.tvConfirm);
        // Leaving and reopening the personal screen means the asserts read a freshly opened screen
        // rather than the one the pickers just changed.
        Host.back();
        Host.click(R.id.rlMenu);
        Host.click(R.id.llPersonal);
        assertEquals("Female", right(R.id.itemSex));
        assertEquals("United Kingdom", right(R.id.itemCity));
        assertEquals("Director", right(R.id.itemEmploy));
    }

    @Test
    public void changeAvatar() throws Exception {
        String email = Account.email("avatar");
        Application app = RuntimeEnvironment.getApplication();
        // The storage and camera permissions are granted up front, so no permission prompt stands
        // between the tap on the avatar and the picker.
        shadowOf(app).grantPermissions(AppPermissionUnit.REQUIRED_PERMISSION_STORAGE_CAMERA);
        Host.signIn(email);
        Host.click(R.id.rlMenu);
        Activity personal = Host.click(R.id.llPersonal);
        Host.click(R.id.headImg);
        // The picker is started for a result, so this same intent is needed later to hand the
        // result back through receiveResult.
        Intent gallery = shadowOf(personal).getNextStartedActivityForResult().intent;

        // The gallery hands back the picked photo, compressed, as PictureSelector's result.
        byte[] photo = "a picked photo".getBytes();
        // The original and compressed paths point at one file, so whichever path the app uploads,
        // the bytes are the same and can be compared at the end.
        File picked = new File(app.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), photo);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCompressPath(picked.getPath());
        media.setCompressed(true);
        Intent result = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        // The activity on top must be the one the intent named; setting its result and finishing
        // it stands for the picker closing itself.
        Activity picker = Host.top();
        assertEquals(gallery.getComponent().getClassName(), picker.getClass().getName());
        picker.setResult(Activity.RESULT_OK, result);
        picker.finish();
        // receiveResult delivers the picked photo to the personal screen, and that is what leads
        // to the upload checked below.
        shadowOf(personal).receiveResult(gallery, Activity.RESULT_OK, result);
        // The upload can outlast one settle, so the profile is polled, up to 40 settles in
        // Account.until, until it has an avatar field.
        String token = Account.token(email);
        Account.until("the avatar is stored", () -> Account.data(token, "/account/profile").has("avatar"));
        // Reading the stored avatar URL back and matching its bytes shows the photo arrived
        // unchanged, not just that some avatar was set.
        try (InputStream in = new URL(Account.data(token, "/account/profile").get("avatar").getAsString()).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    @Test
    public void changeNickname() {
        String email = Account.email("name");
        Host.signIn(email);
        Host.click(R.id.rlMenu);
        Host.click(R.id.llPersonal);
        Host.click(R.id.itemName);
        // The surrounding spaces check trimming: " Nova " must end up as "Nova" on every screen
        // and at the server.
        Host.type(R.id.edName, " Nova ");
        Host.clickText("Save");
        assertEquals("Nova", right(R.id.itemName));
        Host.back();
        // The same name is checked in three places: the personal screen, the drawer header after
        // going back, and the server profile.
        NavigationView drawer = Host.top().findViewById(R.id.navigation_view);
        assertEquals("Nova", ((TextView) drawer.getHeaderView(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("Nova", Account.data(Account.token(email), "/account/profile").get("nickname").getAsString());
    }

    @Test
    public void setThenChangePassword() {
        String email = Account.email("pass");
        Host.signIn(email);
        Account.account();
        // A fresh email account has no password, so this first pass fills only the new and confirm
        // fields; the old-password field is used only on the second pass, once the row reads
        // Change password.
        Host.click(R.id.item_update_pass);
        Host.type(R.id.edPassNew, "light42");
        Host.type(R.id.edPassConfirm, "light42");
        Host.click(R.id.tvLogin);
        Host.click(R.id.tvConfirm);
        assertEquals("Change password", ((TextView) Host.view(R.id.item_update_pass).findViewById(R.id.left)).getText().toString());
        Host.click(R.id.item_update_pass);
        Host.type(R.id.edPassOld, "light42");
        Host.type(R.id.edPassNew, "studio7");
        Host.type(R.id.edPassConfirm, "studio7");
        Host.click(R.id.tvLogin);
        Host.click(R.id.tvConfirm);
        // Both logins go to the server directly, so they prove the stored password changed,
        // whatever the screen showed.
        assertTrue(passwordLogin(email, "studio7"));
        assertFalse(passwordLogin(email, "light42"));
    }

    /**
     * Tries a password login at the server and returns its resultStatus; the password is sent as
     * its MD5 hash. AccountRulesTest reuses this to check a password was kept.
     */
    static boolean passwordLogin(String email, String password) {
        return Account.call(null, "POST", "/account/login/common", "{\"validateMethod\":\"EMAIL\",\"loginMethod\":\"PASSWORD\","
                + "\"validateParam\":\"" + email + "\",\"loginParam\":\"" + MD5.encryption(password) + "\"}").get("resultStatus").getAsBoolean();
    }

    @Test
    public void bindPhone() {
        String phone = Account.phone();
        Host.signIn(Account.email("phone"));
        Account.account();
        Host.click(R.id.item_phone_num);
        Host.type(R.id.edAccount, phone);
        // tvSendCode asks the server for a code to this number; enterCode then types the code the
        // server issued for it.
        Host.click(R.id.tvSendCode);
        Account.enterCode(phone);
        // Account.phone gives 11 digits, 137 plus eight; the row shows them masked, so 13712345678
        // becomes 137****5678: the first three, four stars, then the digits from index 7 on.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), right(R.id.item_phone_num));
    }

    @Test
    public void changeEmail() {
        String old = Account.email("old"), fresh = Account.email("new");
        Host.signIn(old);
        Account.account();
        Host.click(R.id.item_mail);
        // Changing the email first confirms the old address with a code sent to it, and only then
        // takes the new address and a code sent there.
        Host.click(R.id.tvConfirm);
        Account.enterCode(old);
        Host.type(R.id.edAccount, fresh);
        Host.click(R.id.tvSendCode);
        Account.enterCode(fresh);
        assertEquals(fresh, right(R.id.item_mail));
        assertEquals(fresh, Account.data(Account.token(fresh), "/account/profile").get("email").getAsString());
    }

    /**
     * The Chinese locale is set because the account screen shows the WeChat row under it;
     * switchLanguage checks the same for a language picked at run time.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void linkAndUnlinkWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        // Installing a package named com.tencent.mm makes the app find WeChat present, so the tap
        // launches it; the assert below checks that the started activity belongs to that package.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        Host.signIn(Account.phone());
        Account.account();
        assertEquals("Not linked", right(R.id.item_wechat));
        Host.view(R.id.item_wechat).performClick();
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // WeChat answers the sign-in request in the app's WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        // The answer is built as the WeChat SDK sends one: an auth response packed into a bundle
        // and delivered to this app's package through MMessageActV2.send. The openId takes a fresh
        // Account.phone value, so it differs from test to test.
        resp.code = "auth-code";
        resp.state = "wechat_sdk_demo_test";
        resp.openId = "wx-" + Account.phone();
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, answer);
        // settle lets the app's entry activity handle the answer and the link reach the server
        // before the toast and the row are checked.
        Host.settle();
        assertEquals("Account linked", ShadowToast.getTextOfLatestToast());
        assertFalse("Not linked".equals(right(R.id.item_wechat)));

        // Tapping a linked row now offers unlinking; tvConfirm accepts it, and the row must read
        // Not linked again.
        Host.click(R.id.item_wechat);
        Host.click(R.id.tvConfirm);
        assertEquals("Account unlinked", ShadowToast.getTextOfLatestToast());
        assertEquals("Not linked", right(R.id.item_wechat));
    }
}
