/*
 * Checks the clipboard for invite codes wrapped in # marks and, when one is found, tries to bind
 * the current user with it, then reports the outcome through a callback. start hands the callback
 * to runCheck, which does its work in launchStart's block. The block's result and a step string
 * showing how far it got both go to the success callback. The shared hasInviteCode flag decides in
 * the complete callback whether the clipboard is cleared.
 */
package com.umeng.analytics.util.bgupload

import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.DeskUInviteCodeCheckResult
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.exception.ErrorCodeException
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

class DeskInviteCodeChecker : NetWordRequest {
    /**
     * Tag under which the final step string is logged on success.
     */
    private val taskName = "Check_DeskU_Invite_Code_Task"
    /**
     * The callback gets a null result when the clipboard is blank or holds no code, together with
     * the last step reached.
     */
    fun start(onComplete: (DeskUInviteCodeCheckResult?, String) -> Unit) {
        runCheck(onComplete)
    }

    // Reads invite codes from the clipboard and, if the user is not bound yet, binds with the first one
    private fun runCheck(function: (DeskUInviteCodeCheckResult?, String) -> Unit) {
        // Overwritten at each stage so the log and callback show where the check stopped.
        var step = "step1-1"
        var hasInviteCode = false
        launchStart(block = {
            delay(1500)
            val clipBoardStr = withContext(Dispatchers.Main) {
                try {
                    ClipboardUtils.getText().toString()
                }catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
            step = "step1-clipBoardStr = $clipBoardStr"
            var result: DeskUInviteCodeCheckResult? = null
            if (clipBoardStr.isNotBlank()) {
                val list = findInviteCodes(clipBoardStr)
                if (list.isNotEmpty()) {
                    step = "step2-存在符合规则的邀请码"
                    hasInviteCode = true
                    var isNeedSync = false
                    val modelBind = LvHomePageFragment.getCachedHomePageModel()
                    // An already bound user is not rebound: the result reports false with the
                    // current lover's nickname and no error.
                    if (modelBind?.isBind() == true) {
                        step = "step3-用户已经绑定"
                        val lover = LvHomePageFragment.getCachedHomePageModel()?.lover?.emojiNickName()
                        result = DeskUInviteCodeCheckResult(false, lover?:"", "",step)
                    }else {
                        step = "step3-用户未绑定1111"
                        val userInfo = MySharePrefUtil.getUserInfo()
                        // User info is reloaded first when it is missing or has an empty userId.
                        if (userInfo == null) {
                            isNeedSync =true
                        }else if (userInfo.userId.isNullOrEmpty()) {
                            isNeedSync =true
                        }
                        if (isNeedSync) {
                            HttpService.loadUserInfo3()
                        }
                        step = "step3-执行绑定2222"
                        // Only the first code is used when several are present.
                        val inviteCode = list.first()
                        val queryUserInfo = HttpService.loadUserInfoByUserNum2(inviteCode)
                        step = "step3-执行绑定3333"

                        var isBindSuc = false
                        var errMsg = ""
                        // A failed bind leaves isBindSuc false; only an ErrorCodeException
                        // supplies errMsg, and any other exception leaves it empty.
                        try {
                            isBindSuc = HttpService.bindLover2(inviteCode, 2)
                        } catch (e: Exception) {
                            if (e is ErrorCodeException) {
                                errMsg = e.message ?: ""
                            }

                        }
                        step = "step3-执行绑定4444"

                        val lover = queryUserInfo?.emojiLoverNickName()?:""
                        result = DeskUInviteCodeCheckResult(isBindSuc, lover, errMsg, step)
                    }
                }else {
                    step = "step2-没有符合规则的邀请码"
                }
            }
            result
        }, success = {
            DebugLog.debug(taskName, step)
            function(it, step)
        }, error = {

        }, complete = {
            if (hasInviteCode) {
                // Runs whenever a code was found, so the code is removed even when binding failed.
                ClipboardUtils.clear()
            }
        })
    }

    private fun findInviteCodes(clipboardStr: String): List<String> {
        // Captures digits and underscores between two # marks: "a#123_4#b#56#" gives 123_4 and 56,
        // but "#12#34#" gives only 12, because the first match consumes the shared #.
        val regex = "#([0-9_]+)#"
        val matcher = Pattern.compile(regex).matcher(clipboardStr)
        val list = mutableListOf<String>()
        while (matcher.find()) {
            val inviteCode = matcher.group(1)
            list.add(inviteCode)
        }
        return list
    }
}
