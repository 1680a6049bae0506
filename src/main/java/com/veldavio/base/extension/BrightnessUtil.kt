/*
 * Reads and sets screen brightness at two levels. One is a single Activity window's
 * screenBrightness override. The other is the system-wide brightness and auto mode in
 * Settings.System, reached through the BaseApplication content resolver. Writing system settings
 * needs the WRITE_SETTINGS permission.
 */
@file:JvmName("BrightnessUtil")

package com.veldavio.base.extension

import android.app.Activity
import android.provider.Settings

import com.veldavio.base.BaseApplication

fun Activity.getWindowBrightness(): Float {
    // A value of -1 means the window has no override and follows the system brightness.
    return window.attributes.screenBrightness
}

fun Activity.setWindowBrightness(brightness: Float) {
    val window = window
    val lp = window.attributes
    // Values outside [0, 1] fall back to the system default brightness
    lp.screenBrightness = if (brightness > 1 || brightness < 0) -1f else brightness
    // The change takes effect only when the attributes are assigned back to the window. For
    // example, 1.5 is stored as -1, while 0.4 is stored as it is.
    window.attributes = lp
}

fun isAutoBrightness(): Boolean {
    var automicBrightness = false
    try {
        automicBrightness = Settings.System.getInt(BaseApplication.baseApplication.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
    }
    return automicBrightness
}

fun setAutoBrightness(enable: Boolean): Boolean {
    // Returns whether Settings accepted the write.
    return Settings.System.putInt(BaseApplication.baseApplication.contentResolver,
        Settings.System.SCREEN_BRIGHTNESS_MODE,
        if (enable) Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
        else Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
}

fun getSystemBrightness(): Int {
    var systemBrightness = -1
    try {
        systemBrightness = Settings.System.getInt(BaseApplication.baseApplication.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS)
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
    }
    // Stays -1 when the setting cannot be found.
    return systemBrightness
}

fun setSystemBrightness(brightness: Int) {
    // Manual mode is switched on first so that the value written next is used as a fixed level.
    if (isAutoBrightness()) {
        setAutoBrightness(false)
    }
    val uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS)
    Settings.System.putInt(BaseApplication.baseApplication.contentResolver,
        Settings.System.SCREEN_BRIGHTNESS,
        brightness)
    // Tells observers of the brightness URI that its value has changed.
    BaseApplication.baseApplication.contentResolver.notifyChange(uri, null)
}
