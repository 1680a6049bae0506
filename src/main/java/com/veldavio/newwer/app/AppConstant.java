package com.veldavio.newwer.app;

import com.veldavio.newwer.db.calculatordb.CalculatorDataBaseDao;
import com.veldavio.newwer.db.effectdb.EffectPresetDataBaseDao;
import com.veldavio.newwer.db.groupdb.GroupDataBaseDao;
import com.veldavio.newwer.db.numbercctdb.NumberTemperDataBaseDao;
import com.veldavio.newwer.db.scenedb.DeviceDataBaseDao;
import com.veldavio.newwer.db.scenedb.SceneDataBaseDao;
import com.veldavio.newwer.module.scene.bean.DevicesBean;

import java.util.ArrayList;
import java.util.List;

public class AppConstant {
    /**
     * Network reachable; App keeps it current. Server calls are made only while it is true, local
     * changes wait for the next synchronisation otherwise.
     */
    public static boolean STATUS;

    /**
     * dialogType values of UpdateDateLadingDialogUnit.
     */
    public static final int UPDATE_DIALOG = 1;
    public static final int UPDATE_FAIL_DIALOG = 2;
    public static final int MANUAL_UPDATE_FAIL_DIALOG = 3;
    public static final int UPDATE_SUCCESS_DIALOG = 4;
    public static final int NO_INTERNET = 5;
    public static final int NO_INTERNET_LOGINOUT = 6;
    public static final int LOGIN_OUT = 7;
    public static final int LOGIN_OUT_MUST = 8;
    public static final int DEVICE_INFO = 9;

    /**
     * Sync state of local rows (isUpdate / isNewAdd / isAddScene): unchanged since the last sync,
     * changed, deleted, newly added locally, scene created locally.
     */
    public static final int IS_UPDATE_DEFASULT = 0;
    public static final int IS_UPDATE_DATE = 1;
    public static final int IS_DELETE_DATE = -1;
    public static final int IS_UPDATE_ADD = 1;
    public static final int IS_ADD_SCENE = 1;

    /**
     * Effect play state sent with a scene: play, stop, pause.
     */
    public static final int OPEN_STATUS_PALY = 1;
    public static final int OPEN_STATUS_STOP = 2;
    public static final int OPEN_STATUS_PAUSE = 3;

    /**
     * Full f-stops in ascending order; the calculators read a value between two neighbours as the
     * lower one plus a fraction.
     */
    public static final float[] APERTURES = {1.0f, 1.4f, 2.0f, 2.8f, 4.0f, 5.6f, 8.0f, 11f, 16f, 22f, 32f, 45f, 64f};

    /**
     * User agreement (UG) and privacy policy (PP) pages, Chinese and English.
     */
    public static final String NEEWER_MASTER_UG_CH = "https://vendor.example/agreement/user_agreement_zh.html";
    public static final String NEEWER_MASTER_UG_US = "https://vendor.example/agreement/user_agreement_en.html";
    public static final String NEEWER_MASTER_PP_CH = "https://vendor.example/agreement/privacy_policy_zh.html";
    public static final String NEEWER_MASTER_PP_US = "https://vendor.example/agreement/privacy_policy_en.html";

    /**
     * Local SQLite stores: SceneActivity creates them, App the effect preset one.
     */
    public static SceneDataBaseDao SCENE_DATA_BASE_DAO;
    public static DeviceDataBaseDao DEVICE_DATA_BASE_DAO;
    public static GroupDataBaseDao GROUP_DATA_BASE_DAO;
    public static EffectPresetDataBaseDao EFFECT_DATA_BASE_DAO;
    public static CalculatorDataBaseDao CALCULATOR_DATA_BASE_DAO;
    public static NumberTemperDataBaseDao NUMBER_TEMPER_DATA_BASE_DAO;

    /**
     * Requests sent and answered by one synchronisation, per kind of data.
     */
    public static int SYNCHRONIZE_SCENE_NUM;
    public static int SYNCHRONIZE_SCENE_SUCCESS_NUM;
    public static int SYNCHRONIZE_GROUP_NUM;
    public static int SYNCHRONIZE_GROUP_USCCESS_NUM;
    public static int SYNCHRONIZE_DEVICE_NUM;
    public static int SYNCHRONIZE_DEVICE_SUCCESS_NUM;
    public static int SYNCHRONIZE_PRESEET_EFFECT_NUM;
    public static int SYNCHRONIZE_PRESEET_EFFECT_SUCCESS_NUM;
    public static int SYNCHRONIZE_CALUCATOR_NUM;
    public static int SYNCHRONIZE_CALUCATOR_SUCCESS_NUM;
    public static int SYNCHRONIZE_NUMCALUCATOR_NUM;
    public static int SYNCHRONIZE_NUMCALUCATOR_SUCCESS_NUM;

    /**
     * Lights chosen for a firmware update, handed from MyDeviceActivity to ChoiceUpdateDeviceActivity.
     */
    public static List<DevicesBean> UPDATE_DEVICES = new ArrayList<>();

    /**
     * Copies of the DataPreferences login flags, loaded by its get...Data methods.
     */
    public static boolean IS_FIRST_LOGIN;
    public static boolean IS_SHARE_FIRST_LOGIN;
    public static boolean LOGIN_STATUS;
    public static boolean CLICK_STATUS;

    /**
     * Resets the login flag copies, as DataPreferences.removeData clears the stored ones.
     */
    public static void clearData() {
        IS_FIRST_LOGIN = false;
        IS_SHARE_FIRST_LOGIN = false;
        LOGIN_STATUS = false;
        CLICK_STATUS = false;
    }
}
