/*
 * Persists the chosen UI language under the key "lang" and applies it as the locale of a Context's
 * Resources. setLanguageLocal stores the tag in MMKV and default SharedPreferences and applies it
 * at once. getLanguageLocal reads only SharedPreferences and falls back to the current locale.
 * changeAppLanguage maps that value onto a fixed set of locales before applying it, and restartApp
 * relaunches an activity in a new task and ends the process.
 */
package com.veldavio.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

public class Store {
    public static void setLanguageLocal(Context context, String language) {
        // Only the SharedPreferences copy written below is read back by getLanguageLocal.
        MMKV.defaultMMKV().putString("lang", language);
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putString("lang", language);
        // apply() updates memory at once and writes to disk in the background.
        edit.apply();
        Resources resources = context.getResources();

        DisplayMetrics dm = resources.getDisplayMetrics();
        //获取两个信息（configuration、metric）
        Configuration config = resources.getConfiguration();
        // The tag is split into language and country: "zh-CN" gives language zh, country CN.
        config.locale = Locale.forLanguageTag(language.replace('_', '-'));

        Log.e("getLanguageLocal", "guide3---->00000setLanguageLocal" + config.locale.getCountry());
        // Changes only this context's Resources object, used by later lookups through it.
        resources.updateConfiguration(config, dm);
    }

    public static String getLanguageLocal(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("lang", null);
        //如果没有存储值，就使用系统语言，设置为默认语言
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();//资源文件所有与显示有关的信息
        Configuration config = resources.getConfiguration();
        // Locale.toString uses an underscore, e.g. "en_US", while stored values may be hyphenated
        // like "zh-CN"; the contains() checks in changeAppLanguage accept either form.
        String referAppname = config.locale.toString();
        Log.e("getLanguageLocal", "guide3---->111111getLanguageLocal" + language + "------language2---->" + referAppname);
        if (null == language) {//没存储就使用系统语言
            language = referAppname;
        }
        Log.e("getLanguageLocal", "guide3---->2222222getLanguageLocal" + language + "------language2---->" + referAppname);
        return language;
    }

    /**
     * Clears the existing task and starts clazz as the root of a new one, then ends the process,
     * so no code after this call runs.
     */
    public static void restartApp(Activity activity, Class<?> clazz) {
        final Intent intent = new Intent(activity, clazz);
        // 设置启动模式
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static void changeAppLanguage(Context context) {
        String language = Store.getLanguageLocal(context);
        Log.e("guide3", "guide3---->33333changeAppLanguage" + language);
        // An empty stored string skips the update and keeps the current locale.
        if (language != null && !"".equals(language)) {
            Locale locale;
            // Branches are tried top to bottom with contains(), so the first match wins: "en_US"
            // passes zh and fr and lands in en. Only Locale.CHINA (CN) and Locale.FRANCE (FR) carry
            // a country; the other constants give an empty country, so those locales are language-only.
            if (language.equalsIgnoreCase("zh-CN") || language.equalsIgnoreCase("zh-cn") || language.contains("zh")) {
                // Any Chinese tag becomes language "zh" with country CN.
                locale = new Locale("zh", Locale.CHINA.getCountry());
            } else if (language.equalsIgnoreCase("fr-FR") || language.equalsIgnoreCase("fr-fr") || language.contains("fr")) {
                // "fr_CA" also lands here and becomes fr with country FR, since only the substring
                // is checked.
                locale = new Locale("fr", Locale.FRANCE.getCountry());
            } else if (language.equalsIgnoreCase("en") || language.equalsIgnoreCase("en-US") || language.equalsIgnoreCase("en-us")
                    || language.contains("en")) {
                locale = new Locale("en", Locale.ENGLISH.getCountry());
            } else if (language.equalsIgnoreCase("nl-NL") || language.equalsIgnoreCase("nl-nl") || language.contains("nl")) {
                // "nl_NL" contains neither zh, fr nor en, so it reaches this branch and becomes
                // language nl.
                locale = new Locale("nl", Locale.ROOT.getCountry());
            } else if (language.equalsIgnoreCase("es-ES") || language.equalsIgnoreCase("es-es") || language.contains("es")) {
                locale = new Locale("es", Locale.ROOT.getCountry());
            } else if (language.equalsIgnoreCase("it-IT") || language.equalsIgnoreCase("it_IT") || language.equalsIgnoreCase("it_it")
                    || language.contains("it")) {
                // The explicit checks here use underscores, unlike the branches above, but
                // contains("it") accepts either form anyway.
                locale = new Locale("it", Locale.ITALIAN.getCountry());
            } else if (language.equalsIgnoreCase("ja-JP") || language.equalsIgnoreCase("ja-jp") || language.contains("ja")) {
                locale = new Locale("ja", Locale.JAPANESE.getCountry());
            } else if (language.equalsIgnoreCase("de-DE") || language.equalsIgnoreCase("de-de") || language.contains("de")) {
                locale = new Locale("de", Locale.GERMAN.getCountry());
            } else {
                // Unmatched values, e.g. "ko", are used whole as the language, giving Locale ko
                // with no country.
                locale = new Locale(language, Locale.CHINESE.getCountry());//其他默认中文
            }
            Resources res = context.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = locale;
            // The Resources' own Configuration is mutated and reapplied, so later lookups through
            // this context use the new locale.
            res.updateConfiguration(conf, dm);
        }
    }
}
