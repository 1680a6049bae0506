/*
 * Drives the settings screens from a signed-in start and checks the phone's storage and its sync
 * with the server: logging out, deleting an account, language and legal pages, clearing the cache,
 * update checks, pushing offline changes by hand and the first-login download. Server state is set
 * up or read directly with Account.call under a token from Account.token. Two tests read the app's
 * local database helpers directly to check what was saved or downloaded.
 */
package com.veldavio.newwer.jobs.account;

import static com.veldavio.newwer.jobs.account.Account.right;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.calculatordb.CalculatorEntity;
import com.veldavio.newwer.db.entity.ReqSaveLightEffect;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.menu.view.UnRegisterResultActivity;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.EffectPresetDateUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The settings and data jobs, each from the program's start through the drawer. */
@RunWith(HostRunner.class)
public class SettingsJobsTest {

    @Test
    public void logOut() {
        Host.signIn(Account.email("logout"));
        Account.settings();
        Host.click(R.id.itemLogout);
        Host.click(R.id.btn_sure);
        assertEquals(LoginActivity.class, Host.top().getClass());
        // Host.start launches the app anew; landing on LoginActivity shows the sign-in was not
        // kept on the phone.
        assertEquals("not signed in at the next start", LoginActivity.class, Host.start().getClass());
    }

    @Test
    public void deleteAccount() {
        String email = Account.email("delete");
        Host.signIn(email);
        Account.settings();
        Host.click(R.id.itemUnRegister);
        Host.click(R.id.tvUnRegister);
        // Deletion is confirmed with the code the server sent to this address; the result screen
        // must follow, and going back from it must lead to sign-in.
        Account.enterCode(email);
        Host.click(R.id.tvCancel);
        assertEquals(UnRegisterResultActivity.class, Host.top().getClass());
        assertEquals(LoginActivity.class, Host.back().getClass());
        // A fresh code login at the server must report logoffStatus true: the account still signs
        // in but is marked for deletion.
        assertTrue("deletion pending", Account.call(null, "POST", "/account/login/common", "{\"validateMethod\":\"EMAIL\","
                + "\"loginMethod\":\"VALIDATE_CODE\",\"validateParam\":\"" + email + "\",\"loginParam\":\"" + code(email) + "\"}")
                .getAsJsonObject("resultData").get("logoffStatus").getAsBoolean());
    }

    /**
     * Asks the server to send a LOGIN code before reading it, since the last code sent to this
     * address was the one used to confirm the deletion.
     */
    private static String code(String email) {
        Account.call(null, "GET", "/common/validatecode?validateMethod=EMAIL&msgType=LOGIN&validateParam=" + email, null);
        return Host.code(email);
    }

    @Test
    public void switchLanguage() {
        Host.signIn(Account.email("lang"));
        Account.settings();
        Host.click(R.id.itemLanguage);
        Host.clickText("简体中文");
        Host.clickText("Save");
        Host.click(R.id.itemUserAgreement);
        // After saving Chinese the agreement page loads the Chinese URL, and the account screen
        // shows the WeChat row and hides the Facebook row.
        assertEquals(AppConstant.NEEWER_MASTER_UG_CH, shadowOf(Host.<WebView>view(R.id.tvContent)).getLastLoadedUrl());
        Host.back();
        Host.click(R.id.itemAccount);
        assertTrue(Host.view(R.id.item_wechat).isShown());
        assertFalse(Host.top().findViewById(R.id.item_facebook).isShown());
    }

    @Test
    public void readAgreementAndPrivacyPolicy() {
        Host.signIn(Account.email("legal"));
        Account.settings();
        Host.click(R.id.itemUserAgreement);
        assertEquals("User agreement", Host.<TextView>view(R.id.tv_title).getText().toString());
        // With no language change the pages load the _US constants; switchLanguage checks the
        // Chinese one.
        assertEquals(AppConstant.NEEWER_MASTER_UG_US, shadowOf(Host.<WebView>view(R.id.tvContent)).getLastLoadedUrl());
        Host.back();
        Host.click(R.id.itemPolicy);
        assertEquals(AppConstant.NEEWER_MASTER_PP_US, shadowOf(Host.<WebView>view(R.id.tvContent)).getLastLoadedUrl());
    }

    @Test
    public void clearCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/cached.jpg");
        cached.getParentFile().mkdirs();
        // 4096 bytes in a folder under the cache directory make the shown size nonzero, so a later
        // 0B can only come from clearing.
        Files.write(cached.toPath(), new byte[4096]);
        Host.signIn(Account.email("cache"));
        Account.settings();
        assertFalse("0B".equals(right(R.id.itemClearCache)));
        Host.click(R.id.itemClearCache);
        Host.click(R.id.tvConfirm);
        // Clearing runs over several settles; once the row reads 0B, the file itself must be gone
        // as well.
        Account.until("the cache shows empty", () -> "0B".equals(right(R.id.itemClearCache)));
        assertFalse(cached.exists());
    }

    @Test
    public void checkForUpdate() {
        // Unlike 1.2.0 in latestVersionOffersNoUpdate, a server version of 1.3.0 makes the app
        // offer an update.
        Account.hook("app-version?versionCode=1.3.0");
        Host.signIn(Account.email("update"));
        Account.settings();
        Host.click(R.id.itemVersionUpdate);
        assertEquals("A new version is available. Update now?", Host.<TextView>view(R.id.tvContent).getText().toString());
        Host.click(R.id.tvConfirm);
        // Confirming sends the user outside the app; Host.external returns that view intent, and
        // its data must carry this package as apkName.
        Intent store = Host.external();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("apkName=com.veldavio.newwer"));
    }

    @Test
    public void pushOfflineChangesByHand() {
        String email = Account.email("sync"), token = Account.token(email);
        int scene = Account.call(token, "POST", "/home/scenes/0", "{\"sceneName\":\"Studio\"}").get("resultData").getAsInt();
        Host.signIn(email);
        AppConstant.STATUS = false; // the network is lost (App's network callback keeps this flag)
        Host.click(R.id.mImgMore);
        Account.tapListRow("Rename");
        Host.type(R.id.etContent, "Night shoot");
        Host.click(R.id.tvConfirm);
        // While offline the rename is kept on the phone only, so the server still has Studio.
        assertEquals("Studio", sceneName(token, scene));
        AppConstant.STATUS = true;
        Account.settings();
        Host.click(R.id.mImgDemo);
        // The manual sync has pushed the rename by the time the tap settles; the progress dialog
        // can stay up longer, so its closing is polled.
        assertEquals("Night shoot", sceneName(token, scene));
        Account.until("the sync ends without a failure", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOfflineEffectKeepsItsTimingFieldsForTheSync() {
        Host.signIn(Account.email("fx"));
        ReqSaveLightEffect fx = new ReqSaveLightEffect();
        fx.setLightEffect("FLASH");
        fx.setBrightness(80);
        fx.setGm(0);
        fx.setEmber(0);
        fx.setFlickerFrequency(5);
        fx.setFadeOutTime("3");
        fx.setFadeOutCurve("EASE");
        fx.setUnitTime("7");
        fx.setIdleTime("2");
        fx.setCoincidePattern("RANDOM");
        // saveEffect stores the effect locally and returns its id; reading it back by that id and
        // converting it to a request is the path an offline effect takes into a sync.
        String id = String.valueOf(EffectPresetDateUnit.saveEffect(fx));
        ReqSaveLightEffect sent = EffectPresetDateUnit.changeEffectEntityToReqSaveLightEffect(AppConstant.EFFECT_DATA_BASE_DAO.query(id).get(0));
        // The four timing fields are joined into one string so that any dropped field shows in a
        // single failure; the expected value is EASE 7 2 RANDOM.
        assertEquals("EASE 7 2 RANDOM", sent.getFadeOutCurve() + " " + sent.getUnitTime() + " " + sent.getIdleTime() + " " + sent.getCoincidePattern());
    }

    /**
     * Reads one scene's name from the server's scene detail, asking with groupType=NO_GROUP.
     */
    static String sceneName(String token, int scene) {
        return Account.data(token, "/home/scenes/" + scene + "?groupType=NO_GROUP").getAsJsonObject("sceneDetail").get("sceneName").getAsString();
    }

    @Test
    public void firstLoginDownloadsTheCloudData() {
        String email = Account.email("pull"), token = Account.token(email);
        // A light preset and a calculator are created at the server before the phone signs in, so
        // only a download at first login can put them in the local database.
        Account.call(token, "POST", "/home/lights", "{\"lightType\":\"WHITE_LIGHT\",\"lightEffect\":\"LIGHT_SOURCE_MATCH\",\"lightName\":\"Warm key\",\"colorTemperature\":3200,\"brightness\":80}");
        Account.call(token, "POST", "/account/tool/calculator/0", "{\"lightCalculateType\":\"LUMINOUS\",\"lightCalculateName\":\"Portrait\"}");
        Host.signIn(email);
        assertEquals("Warm key", EffectPresetDateUnit.getAllNativeEffectPresetDate("WHITE_LIGHT", false).getRecords().get(0).getLightName());
        StringBuilder calculators = new StringBuilder();
        // Joining every stored calculator name with a semicolon makes extras or duplicates
        // visible: exactly one Portrait gives Portrait;.
        for (CalculatorEntity c : AppConstant.CALCULATOR_DATA_BASE_DAO.queryAll()) {
            calculators.append(c.getLightCalculateName()).append(';');
        }
        assertEquals("Portrait;", calculators.toString());
    }
}
