/*
 * Holds one started task for an account: its organization and coordinates, task and outage times
 * kept as strings, status, warning messages typed as Any, and its workplaces and groups.
 */
package com.veldavio.newwer.module.user.bean

/**
 * Only groups is var and nullable, so it alone can be replaced after construction; equals and
 * hashCode compare its list contents.
 */
data class UserStartedTask(
    val accountId: Int,
    val condition: Condition,
    val employeeNo: String,
    val groupNum: Int,
    var groups: MutableList<GroupResponse>?,
    val organizationId: Int,
    val organizationLatitude: Double,
    val organizationLongitude: Double,
    val organizationName: String,
    val outageEndTime: String,
    val outageStartTime: String,
    val taskEndTime: String,
    val taskId: Int,
    val taskName: String,
    val taskNo: String,
    val taskStartTime: String,
    val taskStatus: String,
    val username: String,
    val warningMsgs: Any,
    val workplaces: List<Workplace>
)
