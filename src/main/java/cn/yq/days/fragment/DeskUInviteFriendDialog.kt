/*
 * Shows the user's own invite code with buttons to share it to WeChat or QQ, and takes a code
 * typed by someone else to bind the two users as friends. Sharing builds one ShareParam lazily,
 * with a link carrying the user's details, and reuses it for each platform. Binding runs in steps:
 * a lookup of the typed code, a confirm dialog showing the other user's nickname, then the bind
 * request. Both requests share one loading overlay. A success posts a BindLoverSuccessEvent and
 * closes the dialog.
 */
package cn.yq.days.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogDeskUInviteFriendBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.DeskUInviteItem
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.BindLoverSuccessEvent
import cn.yq.days.model.lover.LvUserInfoByCodeResult
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareImplByQQ
import cn.yq.days.share.ShareParam
import cn.yq.days.share.SharePlatform
import cn.yq.days.share.ShareUtil
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.SpanUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.exception.ErrorCodeException
import com.umeng.analytics.util.widget2.ToastHelper
import kotlin.text.isBlank

/**
 * 分享我的邀请码，或输入对方的邀请码绑定好友关系
 */
class DeskUInviteFriendDialog : SupperDialogFragment<NoViewModel, DialogDeskUInviteFriendBinding>(), View.OnClickListener {

    companion object {
        /**
         * isBindMode is set here before the dialog is shown. It goes into the share link's payload
         * and the invite text, and is read only when shareParam is first built.
         */
        fun newInstance(fmManager: FragmentManager, isForceFollowModel: Boolean = false): DeskUInviteFriendDialog {
            val dialog = DeskUInviteFriendDialog()
            dialog.setFragmentManager(fmManager)
            dialog.isBindMode = isForceFollowModel
            return dialog
        }
    }

    private var isBindMode = false

    override fun getHeight(): Int = FrameLayout.LayoutParams.WRAP_CONTENT

    override fun initView(rootView: View) {
        val account = MySharePrefUtil.getUserInfo()
        // Falls back to an empty string when no user info is stored, so the highlighted part of
        // the tip is then empty.
        val inviteCode = account?.userNum ?: ""
        //画面第一行提示文本样式设置
        SpanUtils.with(mBinding.inviteShareTipTv)
                .append("分享你的邀请码").append(inviteCode).setForegroundColor(Color.parseColor("#ED769A"))
                .append("到").create()
        mBinding.shareWxIv.setOnClickListener(this)
        mBinding.shareQqIv.setOnClickListener(this)
        mBinding.bindLoverIv.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Matches the clicked view by identity against the bound views; any other view is ignored.
        when (view) {
            mBinding.shareQqIv -> {
                shareToPlatform(SharePlatform.QQ)
                FailStatReporter.addEvent("321_widget_img", "321_widget_img_shareInvite_click", "qq")
            }
            mBinding.shareWxIv -> {
                shareToPlatform(SharePlatform.WX)
                FailStatReporter.addEvent("321_widget_img", "321_widget_img_shareInvite_click", "wx")
            }
            mBinding.bindLoverIv -> {
                val inputCode = mBinding.inputInviteCodeEdi.text.toString()
                // Blank or whitespace-only input stops before any request. Non-blank input is sent
                // as typed, without trimming.
                if (inputCode.isBlank()) {
                    ToastHelper.showInfoToastWithDuration("请输入对方的邀请码")
                    return
                }
                FailStatReporter.addEvent("321_widget_img", "321_widget_img_befriend_click")
                confirmLoverByCode(inputCode)
            }
        }
    }

    //用邀请码查询用户信息
    private fun confirmLoverByCode(code: String) {
        // Passes the lookup request, then handlers that by their calls take the result, take an
        // exception, and show and hide the overlay.
        launchStart({
            HttpService.loadUserInfoByUserNum2(code)
        }, {
            showConfirmDialog(code, it)
        }, {
            showUserInfoError(it)
        }, {
            showUserInfoLoading()
        }, {
            hideUserInfoLoading()
        })
    }

    //开启确认绑定DIALOG
    private fun showConfirmDialog(code: String, result: LvUserInfoByCodeResult?) {
        // A null lookup result ends the flow silently, with no toast and no confirm dialog.
        result?.let {
            showBindConfirm(code, it.emojiLoverNickName())
        }
    }

    //邀请码查询用户错误
    private fun showUserInfoError(it: Exception) {
        var errorMsg = "建立关系失败，请稍后再试～"
        // Only exceptions of type ErrorCodeException surface their own message; anything else
        // shows the generic text.
        if (it is ErrorCodeException) {
            // An ErrorCodeException with a null message still falls back to the generic text.
            errorMsg = it.message ?: errorMsg
        }
        ToastHelper.showInfoToastWithDuration(errorMsg)
    }

    private fun showUserInfoLoading() {
        showLoading()
    }

    private fun hideUserInfoLoading() {
        hideLoading()
    }

    //绑定邀请码
    private fun bindLover(code: String) {
        launchStart({
            HttpService.bindLover2(code, 2)
        }, {
            onBindResult(it)
        }, {
            showBindError(it)
        }, {
            showBindLoading()
        }, {
            hideBindLoading()
        })
    }

    private fun showBindError(it: Exception) {
        // An exception without a message shows an empty toast.
        ToastHelper.showInfoToastWithDuration(it.message
                ?: "")
    }

    private fun showBindLoading() {
        showLoading()
    }

    private fun hideBindLoading() {
        hideLoading()
    }

    private fun onBindResult(result: Boolean?) {
        // Null does nothing. False shows a failure toast and leaves the dialog open. True notifies
        // listeners and dismisses.
        result?.let {
            if (result) {
                ToastHelper.showInfoToastWithDuration("绑定好友关系成功！")
                notifyBindResult(true, false)
                FailStatReporter.addEvent("321_widget_img", "321_desk_u_click_add_suc")
            } else {
                ToastHelper.showInfoToastWithDuration("绑定好友关系失败！")
            }
        }
    }

    /**
     * Built once on first share, so later changes to the stored user info or isBindMode do not
     * reach it.
     */
    private val shareParam: ShareParam? by lazy {
        buildShareParam()
    }

    private val shareUtil: ShareUtil = ShareUtil.getInstance()

    //点击分享到某个平台
    private fun shareToPlatform(platform: SharePlatform) {
        shareParam?.let {
            // Overwrites the platform on the one cached instance, so each click shares the same
            // content to the newly chosen platform.
            it.platform = platform
            // buildShareParam constructs the param as IMAGE_TEXT, so with that builder only the
            // image-and-text branch runs.
            when (it.actionType) {
                ShareActionType.IMAGE -> {
                    shareUtil.shareImage(it, activity)
                }
                ShareActionType.TEXT -> {
                    shareUtil.shareText(it, activity)
                }
                ShareActionType.IMAGE_TEXT -> {
                    shareUtil.shareImageAndText(it, activity)
                }
                else -> {}
            }
        }
    }

    //绑定邀请码成功通知
    private fun notifyBindResult(bindOrUnBind: Boolean, isAutoSelect: Boolean) {
        // Posts before dismissing. From onBindResult the event carries bindOrUnBind true and
        // isAutoSelect false.
        BusUtil.get().postEvent(BindLoverSuccessEvent("守护页面", bindOrUnBind, isAutoSelect))
        dismiss()
    }

    //构建分享内容
    private fun buildShareParam(): ShareParam {
        //获取目标跳转URL
        val prefUtil = MySharePrefUtil
        val account = prefUtil.getUserInfo()
        val inviteCode = account?.userNum ?: ""
        val item = DeskUInviteItem(inviteCode, account?.userId, account?.userIconUrl, account?.nickName, isBindMode)
        // The invite item is serialized to JSON, then Base64-encoded, then URL-encoded. That last
        // step escapes Base64 characters such as '+', '/' and '=' for the query string, so '+'
        // becomes "%2B".
        val json = MyGsonUtil.getGson().toJson(item)
        val base64Param = EncodeUtils.base64Encode2String(json.toByteArray())
        val config = prefUtil.getOnlineArgument()
        // Uses the built-in default address when the online config has no deskUInviteH5Url.
        val baseUrl = config.deskUInviteH5Url ?: "https://h5.example/ds-invite/"
        val realUrl = "${baseUrl}?param=${EncodeUtils.urlEncode(base64Param)}"
        //生成分享内容
        val title = LvInviteCodeDialog.buildInviteMessage(inviteCode, true, isBindMode)
        val content = LvInviteCodeDialog.buildInviteHint(true, isBindMode)
        return ShareParam(ShareActionType.IMAGE_TEXT).setTitle(title)
                .setImgResourceId(R.mipmap.ic_launcher)
                .setContent(content)
                .setTargetURL(realUrl)
    }

    //确认绑定对方为好友
    private fun showBindConfirm(code: String, nickName: String?) {
        // Uses the child fragment manager, so the confirm dialog belongs to this dialog rather
        // than to the host activity.
        val confirmDialog = IpConfirmDialog.create(childFragmentManager)
        confirmDialog.confirmModel = PublicConfirmModel(
                "确认提示",
                "是否确认和${nickName}绑定好友关系",
                null, -1, null, -1
        )
        confirmDialog.listener = object : ConfirmDialogListener {
            // Only the right-hand confirm action starts the bind; other dismissals leave nothing
            // bound.
            override fun onConfirmRightClick() {
                //发起绑定
                bindLover(code)
            }
        }
        confirmDialog.show()
    }

    private fun showLoading() {
        // The overlay is one view shared by the lookup and the bind request, which show and hide
        // it the same way.
        mBinding.loadingRootLayout.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mBinding.loadingRootLayout.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the QQ share API's resources when this view is destroyed; the safe call skips
        // this when no API instance exists.
        ShareImplByQQ.getInstance().api?.releaseResource();
    }

}
