/*
 * Reads and writes app flags and ids in the MMKV store held by App.application, each under a fixed
 * key. Getters fall back to false when a flag is absent, except the device and group switch, which
 * default to true. The get...Data methods copy stored flags into AppConstant statics, so those
 * statics reflect storage only as of the last such call, while the save methods write only to
 * storage. removeData clears the store and then calls AppConstant.clearData.
 */
package com.veldavio.newwer.utils;

import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;

public class DataPreferences {


    /**
     * These values are the stored keys: renaming one leaves earlier values under the old key, so
     * its getter reads the default false again.
     */
    private static final String  IS_LIGHT_EFFECT_FITST_LOGIN="isLightEffectLogin";
    private static final String  IS_LIGHT_EFFECT_PICKER_FITST_LOGIN="isLightEffectPivkerLogin";
    private static final String  IS_PRESEET_WHITE_LIGHT_FITST_LOGIN="isPreseetWhiteLogin";
    private static final String  IS_PRESEET_COLORAMA_FITST_LOGIN="isPreseetColoramaLogin";
    /**
     * Six calculator keys and two temper keys, each written by one save method and read by one get
     * method.
     */
    private static final String  IS_TOOL_CALCULATOR_A="isCalculator_a";
    private static final String  IS_TOOL_CALCULATOR_B="isCalculator_b";
    private static final String  IS_TOOL_CALCULATOR_C="isCalculator_c";
    private static final String  IS_TOOL_CALCULATOR_D="isCalculator_d";
    private static final String  IS_TOOL_CALCULATOR_E="isCalculator_e";
    private static final String  IS_TOOL_CALCULATOR_F="isCalculator_f";
    private static final String  IS_TOOL_NUM_TEMPER_A="isNumTemper_a";
    private static final String  IS_TOOL_NUM_TEMPER_B="isNumTemper_b";


    /**
     * Keys for the share, first-login, login and click flags; these four are the ones copied into
     * AppConstant.
     */
    private static final String  IS_SHARE_FITST_LOGIN="isShareFirstLogin";
    private static final String  IS_FITST_LOGIN="isFirstLogin";
    private static final String  IS_LOGIN="isLogin";
    private static final String  IS_CLICK="isClick";


    /**
     * get Login Status
     */
    public static Boolean getLoginStatus() {
        // An absent key reads as false, so a fresh install is treated as not logged in.
        return App.application.mmkv.getBoolean(IS_LOGIN, false);
    }


    /**
     * get Light Effect First LoginStatus
     */
    public static Boolean getLightEffectLoginStatus() {
        return App.application.mmkv.getBoolean(IS_LIGHT_EFFECT_FITST_LOGIN, false);
    }

    /**
     * get Light Effect Picker First LoginStatus
     */
    public static Boolean getLightEffectPickerLoginStatus() {
        return App.application.mmkv.getBoolean(IS_LIGHT_EFFECT_PICKER_FITST_LOGIN, false);
    }

    /**
     * get White Light  First LoginStatus
     */
    public static Boolean getPreseetWhiteLoginStatus() {
        return App.application.mmkv.getBoolean(IS_PRESEET_WHITE_LIGHT_FITST_LOGIN, false);
    }


    /**
     * get Colorama Light  First LoginStatus
     */
    public static Boolean getPreseetColoramaLoginStatus() {
        return App.application.mmkv.getBoolean(IS_PRESEET_COLORAMA_FITST_LOGIN, false);
    }


    /**
     * get First Login Status
     */
    public static Boolean getFirstLoginStatus() {
        return App.application.mmkv.getBoolean(IS_FITST_LOGIN, false);
    }

    /**
     * get Share Fitst Login Status
     */
    public static Boolean getShareFirstLoginStatus() {
        return App.application.mmkv.getBoolean(IS_SHARE_FITST_LOGIN, false);
    }

    /**
     * get Click Status
     */
    public static Boolean getClickStatus() {
        return App.application.mmkv.getBoolean(IS_CLICK, false);
    }


    /**
     * get NetworkId
     */
    public static int getNetworkId() {
        // Stored as an int, and 0 when never saved.
        return App.application.mmkv.getInt("network_id", 0);
    }

    /**
     * get AccoutId
     */
    public static Integer getAccoutId() {
        // The account id is kept as a string and parsed on each read: a missing value gives 0, and
        // a non-numeric stored value throws NumberFormatException.
        return Integer.parseInt(App.application.mmkv.getString("account_id", "0"));
    }





    /**
     *      get First Login Data
     *
     *
     */
    public static void getFirstLoginData() {
        // Copies the stored flag into AppConstant.IS_FIRST_LOGIN; later saves do not reach that
        // field until this runs again.
        AppConstant.IS_FIRST_LOGIN = DataPreferences.getFirstLoginStatus();
    }

    /**
     *      get Share First Login Data
     *
     *
     */
    public static void getShareFirstLoginData() {
        // Performs the same copy for the share flag into AppConstant.IS_SHARE_FIRST_LOGIN.
        AppConstant.IS_SHARE_FIRST_LOGIN = DataPreferences.getShareFirstLoginStatus();
    }


    /**
     *       get Login Data
     *
     *
     */
    public static void getLoginData() {
        // Refreshes AppConstant.LOGIN_STATUS from storage; call it after saveLoginStatus for the
        // new value to show there.
        AppConstant.LOGIN_STATUS = DataPreferences.getLoginStatus();
    }

    /**
     *       get ClickData
     *
     *
     */
    public static void getClickData() {
        // Refreshes AppConstant.CLICK_STATUS from storage in the same way.
        AppConstant.CLICK_STATUS = DataPreferences.getClickStatus();
    }


    /**
     *       save LoginStatus
     *
     *
     */
    public static void saveLoginStatus(boolean b) {
        // Writes only to storage; AppConstant.LOGIN_STATUS keeps its old value until getLoginData
        // runs.
        App.application.mmkv.putBoolean(IS_LOGIN, b);
    }

    /**
     *       save ClickStatus
     *
     *
     */
    public static void saveClickStatus(boolean b) {
        // Writes only to storage; AppConstant.CLICK_STATUS changes on the next getClickData.
        App.application.mmkv.putBoolean(IS_CLICK, b);
    }

    /**
     *       save First Login Status
     *
     *
     */
    public static void saveFirstLoginStatus(boolean b) {
        // Read back by getFirstLoginStatus and copied into AppConstant by getFirstLoginData.
        App.application.mmkv.putBoolean(IS_FITST_LOGIN, b);
    }


    /**
     *       save Share First Login Status
     *
     *
     */
    public static void saveShareFirstLoginStatus(boolean b) {
        App.application.mmkv.putBoolean(IS_SHARE_FITST_LOGIN, b);
    }

    /**
     *       save NetworkId
     *
     *
     */
    public static void saveNetworkId(String networkId) {
        // Integer.valueOf parses the string, so "12" stores 12, while null or non-numeric input
        // throws before anything is written.
        App.application.mmkv.putInt("network_id",Integer.valueOf(networkId));
    }


    /**
     *       save AccoutId
     *
     *
     */
    public static void saveAccoutId(String AccoutId) {
        // Stored unchanged; getAccoutId parses it, so only numeric strings read back without an
        // exception.
        App.application.mmkv.putString("account_id",AccoutId);
    }



    /**
     *       save First Init LightEffect
     *
     *
     */
    public static void saveLightEffectFirst(boolean b) {
        // Read back by getLightEffectLoginStatus, which defaults to false.
        App.application.mmkv.putBoolean(IS_LIGHT_EFFECT_FITST_LOGIN, b);
    }


    /**
     *       save First Init LightEffectPickert
     *
     *
     */
    public static void saveLightEffectPickertFirst(boolean b) {
        // Read back by getLightEffectPickerLoginStatus.
        App.application.mmkv.putBoolean(IS_LIGHT_EFFECT_PICKER_FITST_LOGIN, b);
    }

    /**
     *       save First Init Preseet White
     *
     *
     */
    public static void savePreseetWhiteFirst(boolean b) {
        // Read back by getPreseetWhiteLoginStatus.
        App.application.mmkv.putBoolean(IS_PRESEET_WHITE_LIGHT_FITST_LOGIN, b);
    }


    /**
     *       save First Init Preseet Colorama
     *
     *
     */
    public static void savePreseetColoramaFirst(boolean b) {
        // Read back by getPreseetColoramaLoginStatus.
        App.application.mmkv.putBoolean(IS_PRESEET_COLORAMA_FITST_LOGIN, b);
    }


    /**
     *       save Calculator A First
     *
     *
     */
    public static void saveCalculatorAFirst(boolean b) {
        // Read back by getCalculatorAStatus; the B to F pairs below follow the same pattern, each
        // with its own key.
        App.application.mmkv.putBoolean(IS_TOOL_CALCULATOR_A, b);
    }

    /**
     *       get Calculator A First
     *
     *
     */
    public static Boolean getCalculatorAStatus() {
        return App.application.mmkv.getBoolean(IS_TOOL_CALCULATOR_A, false);
    }




    /**
     *      save Calculator B First
     *
     *
     */
    public static void saveCalculatorBFirst(boolean b) {
        App.application.mmkv.putBoolean(IS_TOOL_CALCULATOR_B, b);
    }


    /**
     *       get Calculator B First
     *
     *
     */
    public static Boolean getCalculatorBStatus() {
        return App.application.mmkv.getBoolean(IS_TOOL_CALCULATOR_B, false);
    }



    /**
     *       save Calculator C First
     *
     *
     */
    public static void saveCalculatorCFirst(boolean b) {
        App.application.mmkv.putBoolean(IS_TOOL_CALCULATOR_C, b);
    }


    /**
     *       get Calculator C First
     *
     *
     */
    public static Boolean getCalculatorCStatus() {
        return App.application.mmkv.getBoolean(IS_TOOL_CALCULATOR_C, false);
    }



    /**
     *       save Calculator D First
     *
     *
     */
    public static void saveCalculatorDFirst(boolean b) {
        App.application.mmkv.putBoolean(IS_TOOL_CALCULATOR_D, b);
    }


    /**
     *       get Calculator D First
     *
     *
     */
    public static Boolean getCalculatorDStatus() {
        return App.application.mmkv.getBoolean(IS_TOOL_CALCULATOR_D, false);
    }



    /**
     *       save Calculator E First
     *
     *
     */
    public static void saveCalculatorEFirst(boolean b) {
        App.application.mmkv.putBoolean(IS_TOOL_CALCULATOR_E, b);
    }


    /**
     *       get Calculator E First
     *
     *
     */
    public static Boolean getCalculatorEStatus() {
        return App.application.mmkv.getBoolean(IS_TOOL_CALCULATOR_E, false);
    }


    /**
     *       save Calculator F First
     *
     *
     */
    public static void saveCalculatorFFirst(boolean b) {
        App.application.mmkv.putBoolean(IS_TOOL_CALCULATOR_F, b);
    }


    /**
     *       get Calculator F First
     *
     *
     */
    public static Boolean getCalculatorFStatus() {
        return App.application.mmkv.getBoolean(IS_TOOL_CALCULATOR_F, false);
    }


    /**
     *       get Number TemperA First
     *
     *
     */
    public static Boolean getNumTepmerAStatus() {
        // Paired with saveNmTemperAFirst through IS_TOOL_NUM_TEMPER_A, and defaults to false.
        return App.application.mmkv.getBoolean(IS_TOOL_NUM_TEMPER_A, false);
    }


    /**
     *       save NmTemperA First
     *
     *
     */
    public static void saveNmTemperAFirst(boolean b) {
        App.application.mmkv.putBoolean(IS_TOOL_NUM_TEMPER_A, b);
    }




    /**
     *       get Number TemperB First
     *
     *
     */
    public static Boolean getNumTepmerBStatus() {
        // Paired with saveNmTemperBFirst through IS_TOOL_NUM_TEMPER_B.
        return App.application.mmkv.getBoolean(IS_TOOL_NUM_TEMPER_B, false);
    }


    /**
     *       save NmTemperB First
     *
     *
     */
    public static void saveNmTemperBFirst(boolean b) {
        App.application.mmkv.putBoolean(IS_TOOL_NUM_TEMPER_B, b);
    }


    /**
     *       set Devcie Switch
     *
     *
     */
    public static void setDeviceSwitch(boolean switchStatus) {
        // The group switch methods use this same key, so saving either switch changes what both
        // getters return.
        App.application.mmkv.putBoolean("device_swicth", switchStatus);
    }


    /**
     *       get Devcie Switch
     *
     *
     */
    public static Boolean getDeviceSwitch() {
        // Defaults to true, unlike the other flags, so the switch reads as on until it is set.
        return App.application.mmkv.getBoolean("device_swicth", true);
    }


    /**
     *       set Group Switch
     *
     *
     */
    public static void setGroupSwitch(boolean switchStatus) {
        // Writes the same key as setDeviceSwitch.
        App.application.mmkv.putBoolean("device_swicth", switchStatus);
    }


    /**
     *       get Group Switch
     *
     *
     */
    public static Boolean getGroupSwitch() {
        // Reads the same key as getDeviceSwitch, with the same default of true.
        return App.application.mmkv.getBoolean("device_swicth", true);
    }




    /**
     *        remove Data
     */
    public static void removeData(){
        // clearAll removes every key in this MMKV instance, including the account and network ids
        // and not only the keys listed here; AppConstant.clearData is called after it.
        App.application.mmkv.clearAll();
        AppConstant.clearData();
    }

}
