package com.kj.core.ext

/**
 * Result of a boolean branch: [WithData] carries the value of the taken branch, [Otherwise] marks
 * the other one.
 */
abstract class BooleanExt<T>(private val flag: Boolean, private val value: T?)
