/*
 * Holds the shared keys, defaults and lookup tables for the light control screens. These include
 * string identifiers for lamp types, film levels, light modes and saved advanced-setting entries,
 * plus numeric ranges and a color palette. The tables that differ by device are picked from one
 * flag, read from MMKV under "is_rgb1" when the companion is first loaded, so a change to that
 * stored value only takes effect in a new process. The light source map is built eagerly with that
 * flag, while the two film-level lists are built lazily and resolve their string resources on
 * first use.
 */
package com.veldavio.newwer.constant

import android.graphics.Color
import com.veldavio.base.extension.ResUtil
import com.veldavio.newwer.R
import com.veldavio.newwer.app.App
import com.veldavio.newwer.module.control.bean.ColorTempFilmDataBean

/**
 * Serves only as a namespace: it declares no abstract members, and everything is reached through
 * the companion, for example LightControlConst.LIGHT_MODE_CCT.
 */
interface LightControlConst {
    /**
     * Non-const properties here are initialized in declaration order when the companion is first
     * touched, which needs App.application and its mmkv to be ready. isRGB1 must stay above
     * LIGHT_SOURCE_LIB_DATA_MAP, because a val read before its initializer runs yields false and
     * would quietly select the non-RGB1 table. Some keys share string values: TUNGSTEN_LAMP and
     * COLOR_TEMPER_FILM_LIGHT_TYPE_TUNGSTEN are both "TUNGSTEN_LAMP", and LIGHT_MODE_HSI equals
     * DEVICE_SETTING_COLORFUL_LIGHT_HSI, so a when or map keyed on these strings cannot tell such
     * pairs apart.
     */
    companion object {
        /**
         * Key in LIGHT_SOURCE_LIB_DATA_MAP whose entry depends on the device. On RGB1 its array is
         * 5000, 5600 and 5300, and on other devices it is 5300, 5900 and 5600, so the lower bound,
         * the upper bound and the third value all shift by 300.
         */
        const val WRITE_DAY = "WRITE_DAY"

        /**
         * 钨丝灯
         */
        const val TUNGSTEN_LAMP = "TUNGSTEN_LAMP"

        /**
         * 5600K镝灯
         */
        const val DYSPROSIUM_LAMP_5600 = "5600_DYSPROSIUM_LAMP"

        /**
         * 定制色温灯珠/钨丝灯
         */
        const val COLOR_TEMPER_FILM_LIGHT_TYPE_TUNGSTEN = "TUNGSTEN_LAMP"

        /**
         * 定制色温灯珠/镝灯
         */
        const val COLOR_TEMPER_FILM_LIGHT_TYPE_DYSPROSIUM = "DYSPROSIUM_LAMP"

        /**
         * 定制色温,留空
         */
        const val LIGHT_LEVEL_NONE = "NONE"

        /**
         * 定制色温,1/1滤光片
         */
        const val LIGHT_LEVEL_ONE = "ONE"

        /**
         * 定制色温,3/4滤光片
         */
        const val LIGHT_LEVEL_THREE_QUARTER = "THREE_QUARTER"

        /**
         * 定制色温,1/2滤光片
         */
        const val LIGHT_LEVEL_HALF = "HALF"

        /**
         * 定制色温,1/4滤光片
         */
        const val LIGHT_LEVEL_QUARTER = "QUARTER"

        /**
         * 定制色温,1/8滤光片
         */
        const val LIGHT_LEVEL_ONE_EIGHTH = "EIGHTH"

        /**
         * 白光-太阳光
         */
        const val SUNLIGHT_LAMP = "SUNLIGHT_LAMP"

        /**
         * 白光-卤素灯
         */
        const val WHITE_HALOGEN_LAMP = "WHITE_HALOGEN_LAMP"

        /**
         * 白光-氙气灯
         */
        const val XENON_SHORT_LAMP = "XENON_SHORT_LAMP"

        /**
         * 白光-地平线灯
         */
        const val HORIZON_LAMP = "HORIZON_LAMP"

        /**
         * 造型灯
         */
        const val MODELLING_LAMP = "MODELLING_LAMP"

        /**
         * 影室灯
         */
        const val STUDIO_LIGHT_LAMP = "STUDIO_LIGHT_LAMP"

        /**
         * 日光镝灯
         */
        const val DYSPROSIUM_DAYLIGHT_LAMP = "DYSPROSIUM_DAYLIGHT_LAMP"

        /**
         * 点击显示色温/灯珠具体参数的控制间隔，大于此时间才显示色温/灯珠具体参数
         */
        const val MAX_SHOW_CCT_PARAM_INTERVAL = 1000L

        /**
         * 标记是否还是RGB1老设备
         */
        val isRGB1 = App.application.mmkv.getBoolean("is_rgb1", false)

        /**
         * 光源库中的数据源，第一、二个是色温，第三个是灯珠，对应不同灯珠的色温范围
         */
        val LIGHT_SOURCE_LIB_DATA_MAP = if (isRGB1) hashMapOf(
            SUNLIGHT_LAMP to intArrayOf(5900, 6500, 6200),
            WHITE_HALOGEN_LAMP to intArrayOf(4000, 4600, 4300),
            XENON_SHORT_LAMP to intArrayOf(5900, 6500, 6200),
            HORIZON_LAMP to intArrayOf(4700, 5300, 5000),
            WRITE_DAY to intArrayOf(5000, 5600, 5300),
            TUNGSTEN_LAMP to intArrayOf(3200, 3800, 3500),
            STUDIO_LIGHT_LAMP to intArrayOf(3200, 3800, 3500),
            MODELLING_LAMP to intArrayOf(3200, 3800, 3500),
            DYSPROSIUM_LAMP_5600 to intArrayOf(5000, 5600, 5300),
            DYSPROSIUM_DAYLIGHT_LAMP to intArrayOf(5700, 6300, 6000)
        ) else hashMapOf(
            SUNLIGHT_LAMP to intArrayOf(5900, 6500, 6200),
            WHITE_HALOGEN_LAMP to intArrayOf(4000, 4600, 4300),
            XENON_SHORT_LAMP to intArrayOf(5900, 6500, 6200),
            HORIZON_LAMP to intArrayOf(4700, 5300, 5000),
            WRITE_DAY to intArrayOf(5300, 5900, 5600),
            TUNGSTEN_LAMP to intArrayOf(3200, 3800, 3200),
            STUDIO_LIGHT_LAMP to intArrayOf(3200, 3800, 3200),
            MODELLING_LAMP to intArrayOf(3200, 3800, 3500),
            DYSPROSIUM_LAMP_5600 to intArrayOf(5300, 5900, 5600),
            DYSPROSIUM_DAYLIGHT_LAMP to intArrayOf(5700, 6300, 6000)
        )

        /**
         * 最大显示HSI(CB系列)/RGB(RGB1)参数的间隔，大于此时间差则显示
         */
        const val MAX_SHOW_HSV_PARAM_INTERVAL = 1000L

        /**
         * 色温模式
         */
        const val LIGHT_MODE_CCT = "CCT"

        /**
         * HSI/RGB模式
         */
        const val LIGHT_MODE_HSI = "HSI"

        /**
         * 光效模式
         */
        const val LIGHT_MODE_LIGHT_EFFECT = "LIGHT_EFFECT"

        /**
         * 默认亮度50
         */
        const val DEFAULT_BRIGHTNESS = 50

        /**
         * 默认色温55
         */
        const val DEFAULT_COLOR_TEMPERATURE = 55

        /**
         * 默认绿色/品红50
         */
        const val DEFAULT_GM = 50

        /**
         * 默认的HSI色板
         */
        val DEFAULT_HSI_COLOR: ArrayList<Int>
            get() {
                // This is a getter, not a stored list: each read allocates a fresh ArrayList of
                // nine fully opaque colors, since Color.rgb sets alpha to 255. A caller may
                // reorder or edit its copy without changing what the next caller receives.
                return arrayListOf(
                    Color.rgb(255, 26, 140),
                    Color.rgb(216, 25, 254),
                    Color.rgb(64, 26, 255),
                    Color.rgb(26, 140, 255),
                    Color.rgb(26, 255, 217),
                    Color.rgb(140, 255, 26),
                    Color.rgb(26, 255, 64),
                    Color.rgb(255, 217, 26),
                    Color.rgb(255, 64, 26)
                )
            }

        /**
         * 定制色温 灯光镝 级别信息
         */
        val COLOR_TEMPER_FILM_LIGHT_DYSPROSIUM_LEVELS: ArrayList<ColorTempFilmDataBean> by lazy {
            // Evaluated once on first access and then cached, using the isRGB1 value fixed at
            // companion load. The labels are resolved at that moment too, so a later locale change
            // does not relabel them. Entries run NONE, ONE, THREE_QUARTER, HALF, QUARTER, and only
            // the non-RGB1 list adds ONE_EIGHTH, giving six entries against five on RGB1. Code
            // that reads index 5, or maps a saved EIGHTH level back to an entry, must allow for it
            // being absent on RGB1. The shared levels carry the same integers in both lists; for
            // example, HALF is 38.
            if (isRGB1) arrayListOf(
                ColorTempFilmDataBean(App.application.getString(R.string.light_control_color_temper_dysprosium_light_level_0), LIGHT_LEVEL_NONE, 65),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_dysprosium_light_level_1), LIGHT_LEVEL_ONE, 32),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_dysprosium_light_level_2), LIGHT_LEVEL_THREE_QUARTER, 36),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_dysprosium_light_level_3), LIGHT_LEVEL_HALF, 38),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_dysprosium_light_level_4), LIGHT_LEVEL_QUARTER, 46)
                ) else arrayListOf(
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_dysprosium_light_level_0), LIGHT_LEVEL_NONE, 65),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_dysprosium_light_level_1), LIGHT_LEVEL_ONE, 32),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_dysprosium_light_level_2), LIGHT_LEVEL_THREE_QUARTER, 36),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_dysprosium_light_level_3), LIGHT_LEVEL_HALF, 38),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_dysprosium_light_level_4), LIGHT_LEVEL_QUARTER, 46),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_dysprosium_light_level_5), LIGHT_LEVEL_ONE_EIGHTH, 55)
            )
        }

        /**
         * 定制色温 灯光钨丝 级别信息
         */
        val COLOR_TEMPER_FILM_LIGHT_TUNGSTEN_LEVELS: ArrayList<ColorTempFilmDataBean> by lazy {
            // Unlike the dysprosium list, this one is the same on every device: six levels in the
            // order NONE, ONE, THREE_QUARTER, HALF, QUARTER, EIGHTH, cached after first access.
            // Its integers (32, 57, 49, 43, 36, 34) differ from the dysprosium values for the same
            // level names, so a level string alone does not pick a value. The lamp type must
            // select the list first.
            arrayListOf(
                ColorTempFilmDataBean(App.application.getString(R.string.light_control_color_temper_tungsten_light_level_0), LIGHT_LEVEL_NONE, 32),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_tungsten_light_level_1), LIGHT_LEVEL_ONE, 57),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_tungsten_light_level_2), LIGHT_LEVEL_THREE_QUARTER, 49),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_tungsten_light_level_3), LIGHT_LEVEL_HALF, 43),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_tungsten_light_level_4), LIGHT_LEVEL_QUARTER, 36),
                ColorTempFilmDataBean(ResUtil.getString(R.string.light_control_color_temper_tungsten_light_level_5), LIGHT_LEVEL_ONE_EIGHTH, 34)
            )
        }

        /**
         * 灯具移谱高级设置，所保存数据对应的key
         */
        const val DEVICE_SETTING_WHITE_LIGHT_SOURCE_MATCH = "LIGHT_SOURCE_MATCH"

        /**
         *灯具移谱高级设置，色温库界面，所保存数据对应的key
         */
        const val DEVICE_SETTING_WHITE_LIGHT_SOURCE_LIB = "LIGHT_SOURCE_LIB"

        /**
         *灯具移谱高级设置，定制色温界面，所保存数据对应的key
         */
        const val DEVICE_SETTING_WHITE_LIGHT_COLOR_TEMPER_FILM = "COLOR_TEMPER_FILM"

        /**
         *灯具移谱高级设置，CCT界面，所保存数据对应的key
         */
        const val DEVICE_SETTING_WHITE_LIGHT_CCT = "WHITE_LIGHT_CCT"

        /**
         * 灯具移谱高级设置，RGB界面，所保存数据对应的key
         */
        const val DEVICE_SETTING_COLORFUL_LIGHT_RGB = "RGB"

        /**
         * 灯具移谱高级设置，HSI界面，所保存数据对应的key
         */
        const val DEVICE_SETTING_COLORFUL_LIGHT_HSI = "HSI"

        /**
         * 灯具移谱高级设置，RGB色板界面，所保存数据对应的key
         */
        const val DEVICE_SETTING_COLORFUL_COLOR_PICKER = "COLOR_PICKER"

        /**
         * 灯具移谱高级设置，色卡界面，所保存数据对应的key
         */
        const val DEVICE_SETTING_COLORFUL_COLOR_PAPER = "COLOR_PAPER"

        /**
         * 灯具移谱高级设置，色度坐标界面，所保存数据对应的key
         */
        const val DEVICE_SETTING_COLORFUL_COLOR_COORDINATE = "COLOR_COORDINATE"

        /**
         * 灯具移谱高级设置，内置光效界面，所保存数据对应的key
         */
        const val DEVICE_SETTING_LIGHT_EFFECT_SCENE = "LIGHT_EFFECT_SCENE"

        /**
         * 新设备型号与名称的对应表
         */
        val NEW_DEVICES_MAP = mapOf(
            "20210012" to "CB60 RGB",
            "20200049" to "RGB1200",
            "20200015" to "RGB1"
        )
    }
}
