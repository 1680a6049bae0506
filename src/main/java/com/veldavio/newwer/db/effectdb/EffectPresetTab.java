/*
 * Holds the SQL table name and column names for stored light effect presets, and assembles them
 * into one create table statement. A query that names a column should use these constants so it
 * matches the schema CREATE_TABLE builds. The database sees a column's string value, not the
 * constant's name. CREATE_TABLE declares lightId as a text primary key and every other column as
 * text. Its column order mostly, but not fully, follows the declarations below. All members are
 * static, and nothing here opens or touches a database.
 */
package com.veldavio.newwer.db.effectdb;

/**
 * 预设特效数据库
 *
 */
public class EffectPresetTab {

    /**
     * 数据库表名称
     */
    public static final String TAB_NAME = "tab_effect_preset";

    /**
     * 表字段名称
     *
     */
    public static final String KEY_PID = "lightId";
    /**
     * Only lightId is the primary key, so many rows may share one accountId, while inserting a
     * second row with an existing lightId breaks the key constraint. CREATE_TABLE has no if not
     * exists clause, so running it on a database that already has the table fails.
     */
    public static final String EFFECT_ACCOUNT_ID = "accountId";
    /**
     * Each value is joined into CREATE_TABLE by plain concatenation, so it must be a bare SQL
     * identifier with no spaces or quotes. Changing a value renames the column only for newly
     * created tables, while existing tables keep the old name.
     */
    public static final String EFFECT_NAME = "lightName";
    public static final String EFFECT_LIGHT_TYPE = "lightType";
    public static final String EFFECT_LIGHT_EFFECT = "lightEffect";
    public static final String EFFECT_PARAM_INDEX = "paramIndex";
    public static final String EFFECT_PARAM_PATTERN = "paramPattern";
    public static final String EFFECT_COLOR_TEM = "colorTemperature";
    public static final String EFFECT_COLOR_TEM_CHANGE_PATTERN = "colorTemperatureChangePattern";
    /**
     * Like every column this is declared text, so brightness and other numeric-looking values come
     * back as strings and must be parsed. An ORDER BY on them compares text, which puts "9" after
     * "10".
     */
    public static final String EFFECT_BRIGHTNESS = "brightness";
    public static final String EFFECT_BRIGHTNESS_CHANGE_PATTERN = "brightnessChangePattern";
    public static final String EFFECT_BRIGHTNESS_CYCLE_MODEL = "brightnessCycleModel";
    public static final String EFFECT_DIMMING_CURVE = "dimmingCurve";
    /**
     * EFFECT_CHROMTICITY and its change-pattern constant name the columns chromaticity and
     * chromaticityChangePattern.
     */
    public static final String EFFECT_CHROMTICITY = "chromaticity";
    public static final String EFFECT_CHROMTICITY_CHANGE_PATTERN = "chromaticityChangePattern";
    public static final String EFFECT_CTB = "ctb";
    public static final String EFFECT_CTO = "cto";
    public static final String EFFECT_HUE = "hue";
    public static final String EFFECT_HUE_CHANGE_PATTERN = "hueChangePattern";
    public static final String EFFECT_SATURATION = "saturation";
    public static final String EFFECT_SATURATION_CHANGE_PATTERN = "saturationChangePattern";
    /**
     * The constant is spelled EFFECT_INTRNSITY but the column it names is intensity, so SQL
     * written by hand must use the value.
     */
    public static final String EFFECT_INTRNSITY = "intensity";
    public static final String EFFECT_INTRNSITY_CHANGE_PATTERN = "intensityChangePattern";
    public static final String EFFECT_RGB = "rgb";
    public static final String EFFECT_FREQUENCY = "frequency";
    public static final String EFFECT_GM = "gm";
    /**
     * EFFECT_EMBLE names the column ember.
     */
    public static final String EFFECT_EMBLE = "ember";
    public static final String EFFECT_COLORAMA = "colorama";
    public static final String EFFECT_FLICKER_FREQUENCY = "flickerFrequency";
    public static final String EFFECT_COLOR_EFFECT = "colorEffect";
    public static final String EFFECT_COLOR_EFFECT_UNIT_PATTERN = "colorEffectUnitPattern";
    public static final String EFFECT_UNIT_TIME = "unitTime";
    public static final String EFFECT_UNIT_TIME_CHANGE_PATTERN = "unitTimeChangePattern";
    public static final String EFFECT_IDLE_TIME = "idleTime";
    public static final String EFFECT_IDLE_TIME_CHANGE_PATTERN = "idleTimeChangePattern";
    public static final String EFFECT_CYCLE_TIME = "cycleTime";
    public static final String EFFECT_CYCLE_TIME_CHANGE_PATTERN = "cycleTimeChangePattern";
    public static final String EFFECT_FLASH_FREQUENCY = "flashFrequency";
    public static final String EFFECT_FLASH_FREQUENCY_CHANGE_PATTERN = "flashFrequencyChangePattern";
    public static final String EFFECT_CYCLE_TYPE = "cycleType";
    public static final String EFFECT_CYCLE_NUM = "cycleNum";
    public static final String EFFECT_FADE_IN_TIME = "fadeInTime";
    public static final String EFFECT_FADE_IN_CURVE = "fadeInCurve";
    public static final String EFFECT_FADE_OUT_TIME = "fadeOutTime";
    public static final String EFFECT_FADE_OUT_CURVE = "fadeOutCurve";
    /**
     * In CREATE_TABLE this column comes right after fadeOutTime and before fadeInCurve and
     * fadeOutCurve, not in declaration order. Anything that reads columns by position, such as a
     * select * cursor indexed by number, must follow the CREATE_TABLE order.
     */
    public static final String EFFECT_FADE_IN_TIME_CHANGE_PATTERN = "fadeInTimeChangePattern";
    public static final String EFFECT_FADE_OUT_TIME_CHANGE_PATTERN = "fadeOutTimeChangePattern";
    public static final String EFFECT_COINCIDE_PATTERN = "coincidePattern";
    public static final String EFFECT_COINCIDE_PROBABILITY = "coincideProbability";
    public static final String EFFECT_COINCIDE_PROBABILITY_CHANGE_PATTERN = "coincideProbabilityChangePattern";
    public static final String EFFECT_COINCIDE_RATE = "coincideRate";
    public static final String EFFECT_COINCIDE_RATE_CHANGE_PATTERN = "coincideRateChangePattern";
    public static final String EFFECT_VIDEO_URL = "videoUrl";
    public static final String EFFECT_AUSLESE_STATUS = "ausleseStatus";
    /**
     * createTime and updateTime are plain text like the rest, so their format is whatever string
     * the writer supplies. The table adds no default or automatic update for them.
     */
    public static final String EFFECT_CREAT_TIME = "createTime";
    public static final String EFFECT_UPDATE_TIME = "updateTime";
    public static final String EFFECT_LIGHT_SOURCE_TYPE = "lightSourceType";
    public static final String EFFECT_LIGHT_SYSTEM_TYPE = "lightSystemType";
    public static final String EFFECT_XTAXIS = "xtAxis";
    public static final String EFFECT_YTAXIS = "ytAxis";
    public static final String EFFECT_COLOR_COORDDINATE_TYPE = "colorCoordinateType";
    public static final String EFFECT_DURATION = "duration";
    /**
     * The constant name EFFECT_EFFECT_PICK_PARAM_MPDEL differs in spelling from its column,
     * effectPickParamModel.
     */
    public static final String EFFECT_EFFECT_PICK_PARAM_MPDEL = "effectPickParamModel";
    public static final String EFFECT_PHOTE_STATUS = "photoStatus";
    public static final String EFFECT_SPEED = "speed";
    /**
     * isNewAdd and isUpdate are the last two columns of CREATE_TABLE. They are text, not boolean,
     * so a flag is stored as whatever string is written in, and queries must compare against that
     * same string.
     */
    public static final String EFFECT_IS_NEW_ADD = "isNewAdd";
    public static final String EFFECT_IS_UPDATE = "isUpdate";

    /**
     * 创建预设特效数据库表
     *
     */
    public static final String CREATE_TABLE =
            "create table "
                    + TAB_NAME
            + " ("
            + KEY_PID
            + " text primary key"
            + ","+EFFECT_ACCOUNT_ID+ " text"
            + ","+EFFECT_NAME+ " text"
            + ","+EFFECT_LIGHT_TYPE+ " text"
            + ","+EFFECT_LIGHT_EFFECT+ " text"
            + ","+EFFECT_PARAM_INDEX+ " text"
            + ","+EFFECT_PARAM_PATTERN+ " text"
            + ","+EFFECT_COLOR_TEM+ " text"
            + ","+EFFECT_COLOR_TEM_CHANGE_PATTERN+ " text"
            + ","+EFFECT_BRIGHTNESS+ " text"
            + ","+EFFECT_BRIGHTNESS_CHANGE_PATTERN+ " text"
            + ","+EFFECT_BRIGHTNESS_CYCLE_MODEL+ " text"
            + ","+EFFECT_DIMMING_CURVE+ " text"
            + ","+EFFECT_CHROMTICITY+ " text"
            + ","+EFFECT_CHROMTICITY_CHANGE_PATTERN+ " text"
            + ","+EFFECT_CTB+ " text"
            + ","+EFFECT_CTO+ " text"
            + ","+EFFECT_HUE+ " text"
            + ","+EFFECT_HUE_CHANGE_PATTERN+ " text"
            + ","+EFFECT_SATURATION+ " text"
            + ","+EFFECT_SATURATION_CHANGE_PATTERN+ " text"
            + ","+EFFECT_INTRNSITY+ " text"
            + ","+EFFECT_INTRNSITY_CHANGE_PATTERN+ " text"
            + ","+EFFECT_RGB+ " text"
            + ","+EFFECT_FREQUENCY+ " text"
            + ","+EFFECT_GM+ " text"
            + ","+EFFECT_EMBLE+ " text"
            + ","+EFFECT_COLORAMA+ " text"
            + ","+EFFECT_FLICKER_FREQUENCY+ " text"
            + ","+EFFECT_COLOR_EFFECT+ " text"
            + ","+EFFECT_COLOR_EFFECT_UNIT_PATTERN+ " text"
            + ","+EFFECT_UNIT_TIME+ " text"
            + ","+EFFECT_UNIT_TIME_CHANGE_PATTERN+ " text"
            + ","+EFFECT_IDLE_TIME+ " text"
            + ","+EFFECT_IDLE_TIME_CHANGE_PATTERN+ " text"
            + ","+EFFECT_CYCLE_TIME+ " text"
            + ","+EFFECT_CYCLE_TIME_CHANGE_PATTERN+ " text"
            + ","+EFFECT_FLASH_FREQUENCY+ " text"
            + ","+EFFECT_FLASH_FREQUENCY_CHANGE_PATTERN+ " text"
            + ","+EFFECT_CYCLE_TYPE+ " text"
            + ","+EFFECT_CYCLE_NUM+ " text"
            + ","+EFFECT_FADE_IN_TIME+ " text"
            + ","+EFFECT_FADE_OUT_TIME+ " text"
            + ","+EFFECT_FADE_IN_TIME_CHANGE_PATTERN+ " text"
            + ","+EFFECT_FADE_IN_CURVE+ " text"
            + ","+EFFECT_FADE_OUT_CURVE+ " text"
            + ","+EFFECT_FADE_OUT_TIME_CHANGE_PATTERN+ " text"
            + ","+EFFECT_COINCIDE_PATTERN+ " text"
            + ","+EFFECT_COINCIDE_PROBABILITY+ " text"
            + ","+EFFECT_COINCIDE_PROBABILITY_CHANGE_PATTERN+ " text"
            + ","+EFFECT_COINCIDE_RATE+ " text"
            + ","+EFFECT_COINCIDE_RATE_CHANGE_PATTERN+ " text"
            + ","+EFFECT_VIDEO_URL+ " text"
            + ","+EFFECT_AUSLESE_STATUS+ " text"
            + ","+EFFECT_CREAT_TIME+ " text"
            + ","+EFFECT_UPDATE_TIME+ " text"
            + ","+EFFECT_LIGHT_SOURCE_TYPE+ " text"
            + ","+EFFECT_LIGHT_SYSTEM_TYPE+ " text"
            + ","+EFFECT_XTAXIS+ " text"
            + ","+EFFECT_YTAXIS+ " text"
            + ","+EFFECT_COLOR_COORDDINATE_TYPE+ " text"
            + ","+EFFECT_DURATION+ " text"
            + ","+EFFECT_EFFECT_PICK_PARAM_MPDEL+ " text"
            + ","+EFFECT_PHOTE_STATUS+ " text"
            + ","+EFFECT_SPEED+ " text"
            + ","+EFFECT_IS_NEW_ADD+ " text"
            + ","+EFFECT_IS_UPDATE+ " text"
            + ")";
}
