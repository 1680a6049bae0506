/*
 * Lets a Boolean choose between two blocks, as in cond yes { a } otherwise { b } or the reverse
 * order. The first call runs its block only on a match and wraps the result. The second call runs
 * its block only when the first did not match.
 */
@file:JvmName("BooleanExtKt")

package com.veldavio.base.extension

/**
 * Boolean的扩展函数们。
 */
infix fun <T> Boolean.yes(block: () -> T): BooleanY<T> {
    return if (this) {
        TransferDataY(block())
    } else {
        Otherwise
    }
}

infix fun <T> BooleanY<T>.otherwise(block: () -> T): T {
    return when (this) {
        is TransferDataY -> this.data
        Otherwise -> block()
    }
}

infix fun <T> Boolean.otherwise(block: () -> T): BooleanExtO<T> {
    return if (!this) {
        TransferDataO(block())
    } else {
        Yes
    }
}

infix fun <T> BooleanExtO<T>.yes(block: () -> T): T {
    return when (this) {
        is TransferDataO -> this.data
        Yes -> block()
    }
}
