/*
 * Upload credentials with target bucket and region, all as required strings.
 */
package com.daltatia.robot.base.model

data class Upload(
        val accessKeyId: String,
        val securityToken: String,
        val bucket: String,
        val accessKeySecret: String,
        val region: String)
