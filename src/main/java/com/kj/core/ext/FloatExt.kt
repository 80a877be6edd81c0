@file:JvmName("FloatExt")

package com.kj.core.ext

/** This dp value in pixels. */
val Float.dp: Float
    get() = FloatExtKt.getDp(this)

/** This dp value in whole pixels, truncated toward zero. */
val Float.dpInt: Int
    get() = FloatExtKt.getDpInt(this)
