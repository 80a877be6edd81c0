/*
 * Exception that carries a numeric error code with its message; the code defaults to 0.
 */
package com.umeng.analytics.util.exception

class ErrorCodeException(
    message: String,
    val errorCode: Int = 0
) : Exception(message)
