/*
 * Shows the splash screen, applies the user's saved in-app language to the app resources, sets the
 * pull-to-refresh header and footer labels in that language, and after a short delay opens either
 * the login screen or the welcome screen depending on a stored agreement flag. onCreate applies
 * the language before inflating the layout so the layout's strings resolve in that locale, then
 * checkPermission hands off to gotoMainActivity. onResume shares the isWaitingGrantPermission flag
 * with the settings dialog, so returning from the system app-details screen re-enters the same
 * navigation path.
 */
package com.veldavio.newwer;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.veldavio.base.util.Store;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    private static final String[] REQUIRED_PERMISSION_LIST = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
    };

    private AlertDialog alertDialog;

    private CommonCenterTipsDialog commonCenterTipsDialog;
    /**
     * Set only when the user confirms the settings dialog; onResume reads it to resume navigation
     * after returning from system settings.
     */
    private boolean isWaitingGrantPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the inflated layout and every later getString call use
        // the updated locale.
        changeAppLanguage();
        setContentView(R.layout.activity_splash);
        checkPermission();

    }


    public void changeAppLanguage() {


        Log.e("getLanguageLocal","getLanguageLocal--->1");
        //消除历史数据
        SharedPreferences sp = getSharedPreferences("lang", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writing null for the key removes the "lang" entry from the "lang" preferences file;
        // commit writes it synchronously before the language is read below.
        editor.putString("lang", null);
        editor.commit();

        String locale_language = Store.getLanguageLocal(this);
        Log.e("LOGIN", "locale_language--->" + locale_language + "-------sta----->" + locale_language);
        // 应用内语言切换设置
        // 本地语言设置
        String language = Store.getLanguageLocal(SplashActivity.this);
        Log.e("guide3", "guide3---->sp" + language);
        // A null or empty stored language leaves the current configuration untouched, but the
        // refresh labels below are still set.
        if (language != null && !"".equals(language)) {
            Locale locale = null;

            // Branches are tested in order, and each also accepts any value containing its
            // two-letter code, so the first match wins: "fr-CA" contains "fr" and gets French with
            // the France country, while an unmatched value such as "pt" falls to the last branch
            // and is used as the language code itself.
            if(language.equalsIgnoreCase("zh-CN") || language.equalsIgnoreCase("zh-cn") || (language.contains("zh"))){
                locale = new Locale("zh", Locale.CHINA.getCountry());
            }else if(language.equalsIgnoreCase("fr-FR") || language.equalsIgnoreCase("fr-fr") || (language.contains("fr"))){
                locale = new Locale("fr", Locale.FRANCE.getCountry());
            }else if(language.equalsIgnoreCase("en") || language.equalsIgnoreCase("en-US") || language.equalsIgnoreCase("en-us") || (language.contains("en"))){
                locale = new Locale("en", Locale.ENGLISH.getCountry());
            }else if(language.equalsIgnoreCase("nl-NL") || language.equalsIgnoreCase("nl-nl") || (language.contains("nl"))){
                locale = new Locale("nl", Locale.ROOT.getCountry());
            }else if(language.equalsIgnoreCase("es-ES") || language.equalsIgnoreCase("es-es") || (language.contains("es"))){
                locale = new Locale("es", Locale.ROOT.getCountry());
            }else if(language.equalsIgnoreCase("it-IT") || language.equalsIgnoreCase("it_IT") || language.equalsIgnoreCase("it_it") || (language.contains("it"))){
                locale = new Locale("it", Locale.ITALIAN.getCountry());
            }else if(language.equalsIgnoreCase("ja-JP") || language.equalsIgnoreCase("ja-jp") || (language.contains("ja"))){
                locale = new Locale("ja", Locale.JAPANESE.getCountry());
            }else if(language.equalsIgnoreCase("de-DE") || language.equalsIgnoreCase("de-de") || (language.contains("de"))){
                locale = new Locale("de", Locale.GERMAN.getCountry());
            }else {
                locale = new Locale(language, Locale.CHINESE.getCountry());
            }
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            // Changes the resources configuration in place; updateConfiguration applies it to this
            // context's Resources, which the getString calls below rely on.
            config.locale = locale;
            resources.updateConfiguration(config, dm);

        }
        // These are static fields of the refresh library, so the labels set here apply to every
        // ClassicsHeader and ClassicsFooter created afterwards anywhere in the app, in the
        // language just chosen.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.zhengzaishuaxin);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.zhengzaijiazhai);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.shifangshuaxin);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.shuanxinwancheng);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.shuaxinshibai);
        ClassicsHeader.REFRESH_HEADER_LASTTIME = getString(R.string.shangcigengxin);

        ClassicsFooter.REFRESH_FOOTER_PULLUP = getString(R.string.shanglajiazhaigengduo);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.shifanglijijiazhai);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.zhengzaishuaxin);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.zhengzaijiazhai);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.jiazhaiwancheng);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.jiazhaoshibai);
        ClassicsFooter.REFRESH_FOOTER_ALLLOADED = getString(R.string.quanbujiazhaiwancheng);
    }

    private void checkPermission() {

        // Goes straight to the delayed navigation with a 500 ms pause; onResume calls this again
        // after the user returns from system settings.
        gotoMainActivity(500);
    }


    private void showSystemSettingGrantDialog() {
        commonCenterTipsDialog = new CommonCenterTipsDialog(this);
        commonCenterTipsDialog.setContent(getString(R.string.common_permission_use_tips));
        commonCenterTipsDialog.setTitle(getString(R.string.common_tips));
        commonCenterTipsDialog.setConfirm(getString(R.string.common_confirm));
        commonCenterTipsDialog.setCancel(getString(R.string.common_cancel));
        commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {

                // Marks the pending return so onResume re-runs checkPermission once the
                // app-details settings screen is closed.
                isWaitingGrantPermission = true;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package-scheme URI built from this app's package name tells the settings
                // screen which app's details to open.
                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void clickCancel() {
                // Declining continues with a longer 1000 ms pause before navigating.
                gotoMainActivity(1000);
            }
        });
        // Touching outside cannot dismiss the dialog, so the user must pick confirm or cancel to
        // move on.
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asCustom(commonCenterTipsDialog)
                .show();

    }

    @Override
    protected void onResume() {
        // Setting the navigation bar color needs API 21 or higher, so older devices keep the
        // default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(ContextCompat.getColor(SplashActivity.this, R.color.main_bg_color));
        }
        super.onResume();
        if (isWaitingGrantPermission) {
            // While the tips dialog is still on screen the user has not chosen yet, so navigation
            // waits for their choice.
            if (commonCenterTipsDialog != null && commonCenterTipsDialog.isShow()) {
                return;
            }
            checkPermission();
        }

    }

    private void gotoMainActivity(long delay) {
        // The agreement flag is read once when the delay is scheduled, not when it fires; it
        // defaults to false when never stored.
        boolean isAgree = App.application.mmkv.getBoolean("is_agree", false);

        // A no-argument Handler posts to the looper of the calling thread, here the main thread,
        // so the activity start runs on the UI thread after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A user who agreed before goes to LoginActivity, otherwise to WelcomeActivity;
                // finish removes the splash so Back does not return to it.
                if (isAgree) {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, delay);
    }

}
