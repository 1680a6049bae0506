/*
 * Sealed in-between result of Boolean.otherwise, which the yes function after it turns into a
 * value.
 */
package com.veldavio.base.extension

sealed class BooleanExtO<out T>
