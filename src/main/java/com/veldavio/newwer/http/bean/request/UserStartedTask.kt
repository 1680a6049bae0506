/*
 * Holds a started task's data: account, employee, organization with coordinates, outage and task
 * times as strings, status and workplaces.
 */
package com.veldavio.newwer.http.bean.request

/**
 * Only groups is mutable and nullable, so it may be assigned after construction.
 */
data class UserStartedTask(
    val accountId: Int,
    val condition: Condition,
    val employeeNo: String,
    val groupNum: Int,
    var groups: List<GroupResponse>?,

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
