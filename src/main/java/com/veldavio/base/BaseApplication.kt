/*
 * Application subclass that turns on MultiDex before anything else, then in onCreate stores itself
 * in a static field and sets up MMKV storage, the toast helper and XLog logging.
 */
package com.veldavio.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV

/**
 * 主要做了一些该module的初始化工作
 */
open class BaseApplication : Application() {
    /**
     * 全局使用的MMKV 此处使用最简单的默认配置
     */
    lateinit var mmkv: MMKV

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext so the extra dex files are loaded before other app classes are
        // used.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first in onCreate. Reading baseApplication before this point throws
        // UninitializedPropertyAccessException.
        baseApplication = this

        //初始化MMKV
        MMKV.initialize(this)

        //此处可以指定多进程模式 这里以最基础的的默认配置为例
        mmkv = MMKV.defaultMMKV()

        //初始化ToastUtils
        ToastUtils.init(this)

        //日志工具 打印
        val config = LogConfiguration.Builder()
            .tag("Base_XLog")
            .build()

        // After this, XLog messages go to logcat under the tag Base_XLog.
        XLog.init(
            config,
            AndroidPrinter()             // 通过 logcat 打印日志
        )
    }

    companion object {
        lateinit var baseApplication: BaseApplication
    }
}
