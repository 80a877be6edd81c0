/*
 * Wraps a MyAppInfo in a var, so holders can replace it after construction.
 */
package cn.yq.days.event

import cn.yq.days.model.MyAppInfo

data class OnAppInfoSelectedEvent(var info: MyAppInfo)
