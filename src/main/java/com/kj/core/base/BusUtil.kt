/*
 * Single shared wrapper around the default EventBus, reached through get(). Events are posted
 * right away or after a delay. The class delegates to MainScope, so delayed work is launched on
 * the main dispatcher, and the returned Job can be cancelled to drop it before it runs.
 */
package com.kj.core.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * EventBus工具类
 */
class BusUtil private constructor() : CoroutineScope by MainScope() {

    private val bus: EventBus by lazy {
        EventBus.getDefault()
    }

    companion object {
        fun get(): BusUtil {
            return BusUtilHolder.instance
        }
    }

    /**
     * 发送事件
     */
    fun <T> sendEvent(event: BaseEvent<T>) {
        bus.post(event)
    }

    /**
     * 发送黏性事件
     */
    fun postSticky(event: Any) {
        bus.postSticky(event)
    }

    /**
     * 注册EventBus
     */
    fun register(subscriber: Any) {
        bus.register(subscriber)
    }

    /**
     * 解绑
     */
    fun unRegister(subscriber: Any) {
        bus.unregister(subscriber)
    }

    fun postEvent(event: Any) {
        bus.post(event)
    }

    /**
     * 延迟发送事件
     */
    fun postDelayEvent(timeMillis: Long, event: Any): Job = launch {
        // The wait happens in the IO context, but the post and block() run after returning to the
        // main dispatcher.
        withContext(Dispatchers.IO) {
            delay(timeMillis)
        }
        bus.post(event)
    }

    fun <T> postDelay(timeMillis: Long, block: () -> T): Job = launch {
        withContext(Dispatchers.IO) {
            delay(timeMillis)
        }
        block()
    }

    /**
     * The holder object creates the instance on first access to get().
     */
    private object BusUtilHolder {
        val instance = BusUtil()
    }

}
