/*
 * Runs the login jobs in a Chinese locale, where a phone number is the default account and WeChat
 * is one of the sign-in services. The tests reuse LoginJobsTest's helpers to reach the login
 * screen and StandIn to prepare or inspect accounts on the server. The WeChat test installs a
 * package under WeChat's name and builds WeChat's reply itself, handing it to the app through the
 * WeChat SDK. It then follows the bind screens to a scene and checks on the server that the phone
 * now signs in to the WeChat account.
 */
package com.veldavio.newwer.jobs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.menu.view.BindActivity;
import com.veldavio.newwer.module.menu.view.BindActivity2;
import com.veldavio.newwer.module.scene.view.SceneActivity;
import com.veldavio.newwer.module.user.view.SetPassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login screen's jobs in a Chinese locale: phone first, and WeChat among the sign-in services. */
@RunWith(HostRunner.class)
@Config(qualifiers = "zh-rCN")
public class LoginZhTest {
    @Test
    public void newUserSignsInWithAPhoneCodeAndSkipsThePassword() {
        // StandIn.phone gives a different number on each call, so every run registers a new
        // account.
        String phone = StandIn.phone();
        LoginJobsTest.toLogin();
        Host.type(R.id.edPhone, phone);
        Host.click(R.id.cb);
        Host.click(R.id.tvLogin);
        Host.type(R.id.verify_code, Host.code(phone));
        assertEquals(SetPassActivity.class, Host.settle().getClass());
        // A phone-code sign-in can skip setting a password and still reach the scene, and the
        // session survives a fresh start.
        assertEquals(SceneActivity.class, Host.click(R.id.tvSkip).getClass());
        assertEquals("signed in at the next start", SceneActivity.class, Host.start().getClass());
    }

    @Test
    public void accountPendingDeletionIsRestoredAtLogin() throws InterruptedException {
        String phone = StandIn.phone();
        // The token register returns is used to mark the account for deletion before the app signs
        // in.
        StandIn.call("DELETE", "/account/logoff", StandIn.register("PHONE", phone, "light42"), null);
        LoginJobsTest.toLogin();
        LoginJobsTest.passwordLogin(phone, "light42");
        // The login shows the cancel-deletion dialog instead of going straight to the scene.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.menu_cancel_logoff_tips_content),
                Host.<TextView>view(R.id.tvContent).getText().toString());
        // Confirm follows the login tap closely, so it goes through tapAgain.
        assertEquals(SceneActivity.class, LoginJobsTest.tapAgain(R.id.tvConfirm).getClass());
        JsonObject again = StandIn.passwordLogin("PHONE", phone, "light42").getAsJsonObject("resultData");
        // The server's logoffStatus turning false shows the confirm restored the account.
        assertFalse(again.get("logoffStatus").getAsBoolean());
        assertEquals("signed in at the next start", SceneActivity.class, Host.start().getClass());
    }

    @Test
    public void newWeChatUserSignsInAndBindsAPhone() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // With a package under WeChat's name installed, the tap on mImgRight sends its request
        // there, as the assertion below checks.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // Both values come from StandIn's counter, so the openId and the phone never repeat within
        // a run.
        String openId = "wx" + StandIn.phone(), phone = StandIn.phone();
        LoginJobsTest.toLogin();
        Host.click(R.id.cb);
        Host.view(R.id.mImgRight).performClick();
        // Robolectric records started activities instead of running them, so the request can be
        // read back here.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("the request goes to WeChat", "com.tencent.mm", request.getComponent().getPackageName());

        // The reply is built as a SendAuth.Resp, written into a bundle and sent to the app's own
        // package through MMessageActV2.send, the path the app's WeChat callback receives.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        resp.state = "wechat_sdk_demo_test";
        resp.openId = openId;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, answer);
        // An openId the server does not know leads to BindActivity2, which asks for a phone.
        assertEquals(BindActivity2.class, Host.settle().getClass());

        Host.type(R.id.edAccount, phone);
        // the WeChat tap went around Host.click, so its spacing does not know it: isFastClick would drop this tap
        assertEquals(BindActivity.class, LoginJobsTest.tapAgain(R.id.tvSendCode).getClass());
        Host.type(R.id.verify_code, Host.code(phone));
        assertEquals(SceneActivity.class, Host.settle().getClass());
        // The phone then signs in on its own, and the account it reaches lists WX as its first
        // third-party account, so the phone is bound to the WeChat account.
        String token = StandIn.codeLogin("PHONE", phone).get("accessToken").getAsString();
        assertEquals("the phone signs in to the WeChat account", "WX", StandIn.call("GET", "/account/setting", token, null)
                .getAsJsonObject("resultData").getAsJsonArray("thirdAccounts").get(0).getAsJsonObject().get("thirdAccountType").getAsString());
    }
}
