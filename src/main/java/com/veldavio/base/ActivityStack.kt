/*
 * Keeps one process-wide list of live activities so other code can find the newest one, close some
 * or all of them, or end the process. Callers add an activity when it starts and remove it when it
 * ends, so the last element is the most recently added one. The closing methods call finish only
 * on activities not already finishing, and then drop them from the list.
 */
package com.veldavio.base

import android.app.Activity
import java.util.Stack
import kotlin.system.exitProcess

/**
 * 进行 activity 管理
 */
class ActivityStack private constructor() {
    companion object {
        /**
         * The default Kotlin lazy mode is synchronized, so only one instance is built even if
         * first used from several threads.
         */
        val INSTANCE: ActivityStack by lazy { ActivityStack() }
    }

    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun reduceActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    fun finishActivity(activity: Activity) {
        if (!activity.isFinishing) {
            activity.finish()
        }
        // Removal happens even if the activity was already finishing, so a later reduceActivity
        // from onDestroy finds nothing and does nothing.
        activityStack.remove(activity)
    }

    fun getTopActivity(): Activity? {
        return if (activityStack.empty())
            null
        else
            activityStack.lastElement()
    }

    fun getAllActivity(): MutableList<Activity> {
        // A new list is returned, so adding to it or removing from it leaves the stack unchanged.
        val list = ArrayList<Activity>()
        activityStack.forEach {
            list.add(it)
        }
        return list
    }

    fun finishAll() {
        activityStack
            .filter { item -> !item.isFinishing }
            .forEach(Activity::finish)
        // Clearing right after finishing means the reduceActivity calls made later from onDestroy
        // remove nothing.
        activityStack.clear()
    }

    fun <T> finishActivityExcept(clazz: Class<T>) {
        // Matches the exact class only, so subclasses of clazz are closed too. With [Main, Login,
        // Detail] and Main as clazz, Login and Detail are finished and Main stays. The filtered
        // copy also lets finishActivity remove items without changing the collection being looped
        // over.
        val exceptActivity = activityStack
            .filterNot { item -> item.javaClass == clazz }

        exceptActivity.forEach {
            finishActivity(it)
        }
    }

    /**
     * 退出应用程序
     */
    fun exitApp() {
        activityStack
            .filter { !it.isFinishing }
            .forEach {
                it.finish()
            }
        activityStack.clear()
        // Ends the process with status 0 without waiting for the finish calls above to complete.
        exitProcess(0)
    }
}
