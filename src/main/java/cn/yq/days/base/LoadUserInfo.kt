package cn.yq.days.base

import cn.yq.days.http.HttpService

/**
 * 加载用户信息
 */
suspend fun loadUserInfoTask() = HttpService.loadUserInfo3()
