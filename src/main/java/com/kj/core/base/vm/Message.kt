package com.kj.core.base.vm

/**
 * A custom message a view model posts to its page through defUI.msgEvent.
 */
class Message @JvmOverloads constructor(
    var code: Int = 0,
    var msg: String = "",
    var obj: Any? = null
)
