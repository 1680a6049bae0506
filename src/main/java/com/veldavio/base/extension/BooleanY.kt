package com.veldavio.base.extension

/**
 * Sealed in-between result of Boolean.yes, which the otherwise function after it turns into a
 * value.
 */
sealed class BooleanY<out T>
