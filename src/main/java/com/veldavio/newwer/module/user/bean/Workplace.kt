/*
 * Holds one workplace of a task: its location, task and outage times, and whether it is finished.
 */
package com.veldavio.newwer.module.user.bean

/**
 * All fields are var; only finishedStatus, taskId and workplaceId are non-null.
 */
data class Workplace(
    var address: String?,
    var finishedStatus: Boolean,
    var latitude: Double?,
    var longitude: Double?,
    var outageEndTime: String?,
    var outageStartTime: String?,
    var taskEndTime: String?,
    var taskId: Int,
    var taskStartTime: String?,
    var workplaceId: Int,
    var adCode:String?
)
