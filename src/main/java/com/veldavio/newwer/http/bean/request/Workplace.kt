/*
 * Holds one workplace's location, times and finished status, with every property mutable.
 */
package com.veldavio.newwer.http.bean.request

/**
 * Most fields are nullable; taskId, workplaceId and finishedStatus are not.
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
    var adCode: String?

) {

}
