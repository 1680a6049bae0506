/*
 * Looks up package details through PackageManager: version name, version code, size of the
 * installed APK file and icon. Each lookup targets the calling app unless another package name is
 * given. A blank name or a NameNotFoundException gives a fixed value instead of an exception:
 * "unKnown" for the name, -1 for the code and size, and null for the icon.
 */
@file:JvmName("AppUtil")

package com.veldavio.base.extension

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

import java.io.File

private const val UNKOWN = "unKnown"

/**
 * @param packageName 包名
 * @return String 版本名称
 */
fun Context.getAppVersionName(packageName: String = this.packageName): String {
    return try {
        // This return leaves the whole function at once, before any PackageManager call is made.
        if (packageName.isBlank()) {
            return UNKOWN
        }
        val packageManager = this.packageManager
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // A package with no versionName also gets the fallback.
        packageInfo?.versionName ?: UNKOWN
    } catch (e: PackageManager.NameNotFoundException) {
        UNKOWN
    }

}

/**
 * @param packageName 包名
 * @return Int 版本号
 */
fun Context.getAppVersionCode(packageName: String = this.packageName): Int {
    return try {
        if (packageName.isBlank()) return -1
        val packageManager = this.packageManager
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        packageInfo?.versionCode ?: -1
    } catch (e: PackageManager.NameNotFoundException) {
        -1
    }
}

/**
 * @param packageName 包名
 * @return Long 文件大小
 */
fun Context.getAppSize(packageName: String = this.packageName): Long {
    return try {
        if (packageName.isBlank()) return -1
        val packageManager = this.packageManager
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        val file = File(applicationInfo.sourceDir)
        // This is the size in bytes of the file at sourceDir only. File.length gives 0 rather than
        // throwing when that path cannot be read.
        file.length()
    } catch (e: PackageManager.NameNotFoundException) {
        -1
    }
}

/**
 * @param packageName 包名
 * @return Drawable 应用图标
 */
fun Context.getAppIcon(packageName: String = this.packageName): Drawable? {
    return try {
        if (packageName.isBlank()) return null
        val packageManager = this.packageManager
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        applicationInfo.loadIcon(packageManager)

    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
