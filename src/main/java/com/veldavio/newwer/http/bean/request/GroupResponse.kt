/*
 * Models a device group as a Serializable tree node with location and devices.
 */
package com.veldavio.newwer.http.bean.request

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/**
 * childNode is set by the caller and is not derived from devices.
 */
data class GroupResponse(
    var devices: MutableList<Device>?,
    val groupId: Int,
    val groupNo: String,
    val groupStatus: String,
    val powerStatus: String,
    val organizationLatitude: Double,
    val organizationLongitude: Double,
    override val childNode: MutableList<BaseNode>?
) : BaseNode(), Serializable
