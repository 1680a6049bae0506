package com.veldavio.base.extension

/**
 * The branches of the Boolean.yes / Boolean.otherwise chains (BooleanExtKt): a value carried from
 * the branch that ran, or the marker that the other branch must supply it.
 */
class TransferDataY<T>(val data: T) : BooleanY<T>()

object Otherwise : BooleanY<Nothing>()

class TransferDataO<T>(val data: T) : BooleanExtO<T>()

object Yes : BooleanExtO<Nothing>()
