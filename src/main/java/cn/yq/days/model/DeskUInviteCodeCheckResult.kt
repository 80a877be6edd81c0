package cn.yq.days.model

/**
 * 设备邀请码绑定/获取结果
 *
 * [errorMsg] 如果是邀请码无效，则errMsg 是提醒错误内容，允许直接展示
 * 如果是执行绑定或者初始化邀请码，errMsg 可能为空，此时可使用功能不可用 string 内容信息
 * [exeCuteBind] 如果为true 表示为重新绑定
 * [bindUserNickName] 绑定的用户nickname，允许随便展示
 * [checkStepDesc] inviteCode Check 流程的描述信息，提供无效/空的理由
 *
 */
data class DeskUInviteCodeCheckResult(val exeCuteBind: Boolean,
                                      val bindUserNickName: String?,
                                      val errorMsg: String,
                                      val checkStepDesc: String?) {
    /**
     * Prints the same four fields as the generated one would. The nickname and error text appear
     * as given, and nulls print as "null".
     */
    override fun toString(): String {
        return "DeskUInviteCodeCheckResult(exeCuteBind=$exeCuteBind, bindUserNickName=$bindUserNickName, errorMsg=$errorMsg, checkStepDesc=$checkStepDesc)"
    }
}
