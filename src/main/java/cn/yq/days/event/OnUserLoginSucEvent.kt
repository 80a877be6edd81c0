package cn.yq.days.event

import cn.yq.days.model.UserInfo
import cn.yq.days.model.UserType

/**
 * 用户账号成功切换
 */
data class OnUserLoginSucEvent(val usr: UserInfo, val userType: UserType)
