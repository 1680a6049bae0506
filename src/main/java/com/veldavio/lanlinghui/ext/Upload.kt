/*
 * Holds mutable, nullable credential, bucket and region settings for uploads, each with a default
 * value.
 */
package com.veldavio.lanlinghui.ext

data class Upload(
    var accessKeyId: String? = "YOUR_ACCESS_KEY_ID",
    var accessKeySecret: String? = "YOUR_ACCESS_KEY_SECRET",
    var bucket: String? = "lanlinghui",
    var region: String? = "oss-cn-hangzhou",
    var stsToken: String? = "YOUR_STS_TOKEN",
)
