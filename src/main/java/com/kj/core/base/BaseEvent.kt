package com.kj.core.base

/**
 * EventBus事件BaseEvent
 * @property id Int 消息码
 * @property data T? 任意类型数据
 */
data class BaseEvent<T>(val id: Int, val data: T?)
