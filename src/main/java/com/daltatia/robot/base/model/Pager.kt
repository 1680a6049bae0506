/*
 * One page of records with paging counters; pageTime is the only mutable field.
 */
package com.daltatia.robot.base.model

data class Pager<T>(
    val current: Int,
    val pages: Int,
    val records: List<T>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int,
    var pageTime:Long
)
