/*
 * Event carrying a payload and success flag; the code-taking constructor forces ok to true, and
 * code otherwise stays 0.
 */
package com.daltatia.robot.base.model

open class BaseEvent<T>(var ok: Boolean, var bean: T) {
    constructor(code: Int, bean: T) : this(true, bean) {
        this.code = code
    }

    private var code = 0

    fun code(): Int = code
}
