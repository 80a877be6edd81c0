/*
 * Shows the user's own invite code for copying or sharing, and takes the other person's code to
 * bind a relationship. A tap on the bind button validates the input and then looks the code up. A
 * result with an archive opens an archive tip, and any other result opens a confirmation whose
 * right button calls bindLover. Every successful ending goes through notifyBindSuccess, which
 * tells inviteListener, posts a BindLoverSuccessEvent and dismisses. isFriendInvite is set through
 * Factory.create and picks the header, tip text and stats label in initView.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.LvInviteCodeDialogBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.BindLoverSuccessEvent
import cn.yq.days.model.lover.LvUserInfoByCodeResult
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.exception.ErrorCodeException
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.Locale

class LvInviteCodeDialog : SupperDialogFragment<NoViewModel, LvInviteCodeDialogBinding>(), View.OnClickListener {
    /**
     * Read only in initView, so it must be set before the view is created.
     */
    var isFriendInvite: Boolean = false
    var inviteListener: LoverInviteCallback? = null
    /**
     * Becomes the notify flag of BindLoverSuccessEvent after a normal bind or a cancelled archive
     * tip; the archive-shown path always passes false instead.
     */
    var notifyOnBind = true

    /**
     * Filled in initView from the saved user's number, or empty if there is no saved user. It is
     * the value that gets copied and shared.
     */
    var inviteCode: String=""


    /**
     * A result with an archive goes to the archive tip, and any other result goes to the bind
     * confirmation. A null result does nothing. Only failures of type ErrorCodeException carry
     * their own message; all others get the fixed fallback text.
     */
    private fun lookupInviteCode(code: String) {
        // The fourth and fifth lambdas show and hide the loading overlay for this request.
        launchStart({
            HttpService.loadUserInfoByUserNum2(code)
        }, {
            it?.run {
                if (hasArchive()) {
                    showArchiveTip(code, this)
                } else {
                    showBindConfirm(code, emojiLoverNickName())
                }
            }
        }, {
            val msg =  if (it is ErrorCodeException) it.message?:"建立关系失败，请稍后再试～" else "建立关系失败，请稍后再试～"
            ToastHelper.showInfoToastWithDuration(msg)
        }, {
            showLoading()
        }, {
            hideLoading()
        })
    }

    /**
     * A true result gives a success toast and a non-archive success notification. A false result
     * gives a failure toast, and a null result does nothing.
     */
    private fun bindLover(code:String){
        launchStart({
            HttpService.bindLover2(code)
        },{
            if (it != null) {
                if (it) {
                    ToastHelper.showInfoToastWithDuration("绑定恋人关系成功！")
                    notifyBindSuccess(notifyOnBind, false)
                } else {
                    ToastHelper.showInfoToastWithDuration("绑定恋人关系失败！")
                }
            }
        },{
            // A failure with no message shows an empty toast text.
            ToastHelper.showInfoToastWithDuration(it.message?:"")
        },{
            showLoading()
        },{
            hideLoading()
        })
     }


    private fun hideLoading() {
        mBinding.loadingRootLayout.visibility = View.GONE
    }

    private fun showLoading() {
        mBinding.loadingRootLayout.visibility = View.VISIBLE
    }

    private fun copyInviteCode(){
        // This runs even when inviteCode is empty, so an empty string can be copied.
        ClipboardUtils.copyText(inviteCode)
        mBinding.copyTv.visibility = View.VISIBLE
        // The "copied" label stays visible for 3000 ms and is then hidden again.
        mBinding.copyTv.postDelayed(
            {
                mBinding.copyTv.visibility = View.GONE
            }, 3000
        )
    }

    /**
     * The listener is called first, then the bus event tagged with the source "守护页面", and only
     * then is the dialog closed. For example, a shown archive gives (false, true), and a plain
     * bind gives (notifyOnBind, false).
     */
    private fun notifyBindSuccess(notify: Boolean, archive: Boolean) {
        inviteListener?.onLoverBound()
        BusUtil.get().postEvent(BindLoverSuccessEvent("守护页面", notify, archive))
        dismiss()
    }

    private fun showArchiveTip(code: String, userInfo: LvUserInfoByCodeResult) {
        // The tip is opened on childFragmentManager, so it belongs to this dialog. Both of its
        // outcomes end in notifyBindSuccess, which also closes this dialog.
        LvArchiveTipDialog.create(childFragmentManager).apply {
            this.userInfo = userInfo
            archiveCode = code
            listener = object : ActionListener {
                override fun onShown() {
                    notifyBindSuccess(false, true)
                }
                override fun onCancelled() {
                    notifyBindSuccess(notifyOnBind, false)
                }
            }
        }.show()
    }


    private fun showBindConfirm(code: String,nickName:String?){
        // Only the right button acts: it binds the same code that was looked up. The left button
        // and the other callbacks keep their default behavior.
        IpConfirmDialog.create(childFragmentManager).apply {
            confirmModel = PublicConfirmModel(
                title = "确认提示",
                content = "是否确认和${nickName}建立情侣关系",
                leftBtnTextColor = -1,
                rightBtnTextColor = -1
            )
            listener = object : ConfirmDialogListener {
                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                }

                override fun onConfirmRightClick() {
                    bindLover(code)
                }

                override fun onDisplayed() {
                    super.onDisplayed()
                }

                override fun onDismissed(bundle: Bundle?) {
                    super.onDismissed(bundle)
                }
            }
        }.show()
    }


    override fun initView(rootView: View) {
        super.initView(rootView)
        // The friend and lover variants differ only in the stats label, header image and tip text.
        if (isFriendInvite){
            FailStatReporter.addEvent("321_lovers", "321_lovers_add_pop-ups_view", "拍立传")
            mBinding.bindLoverHeaderIv.setImageResource(R.mipmap.lv_invite_dialog_top_iv1_friend)
            mBinding.addTipTv.text = "添加好友后，点击小组件，拍照发送，照片即可传送到好友的桌面小组件上~"
        }else{
            FailStatReporter.addEvent("321_lovers", "321_lovers_add_pop-ups_view", "情侣")
            mBinding.bindLoverHeaderIv.setImageResource(R.mipmap.lv_invite_dialog_top_iv1)
            mBinding.addTipTv.text = "添加另一半后，可共享位置，查看轨迹，还可用相册、日记等功能一起记录恋爱中的点点滴滴~"
        }
        val userInfo = MySharePrefUtil.getUserInfo()
        inviteCode = userInfo?.userNum ?: ""
        mBinding.inviteCodeTv.text = inviteCode
        // Empty listeners make these views clickable, so taps on them are consumed and do not
        // reach the root, which dismisses the dialog.
        mBinding.bottomLayout.setOnClickListener {}
        mBinding.root.setOnClickListener { dismissAllowingStateLoss() }
        mBinding.uuidTipTv.setOnClickListener { }
        mBinding.copyCodeTv.setOnClickListener(this)
        mBinding.shareCodeIv.setOnClickListener(this)
        mBinding.bindLoverIv.setOnClickListener(this)
    }

    /**
     * Sharing happens only when the user has a non-blank code. Binding needs non-blank input, and
     * the click stat is logged only after that check passes.
     */
    override fun onClick(view: View?) {

        if(view == mBinding.copyCodeTv){
            copyInviteCode()
        }else if(view==mBinding.shareCodeIv){
            if (inviteCode.isNotBlank()){
                inviteListener?.onShareInviteCode(inviteCode)
                dismiss()
            }

        }else if(view==mBinding.bindLoverIv){
            // The input is passed on without trimming. isBlank rejects both empty and
            // whitespace-only text.
            val text= mBinding.inputInviteCodeEdi.text.toString()
            if (text.isBlank()){
                ToastHelper.showInfoToastWithDuration("请输入对方的UID")
                return
            }
            FailStatReporter.addEvent("321_lovers", "321_lovers_add_invite_click")
            lookupInviteCode(text)
        }
    }


    companion object Factory {
        fun create(fmManager: FragmentManager, isFriend:Boolean=false): LvInviteCodeDialog {
            val dialog = LvInviteCodeDialog()
            dialog.setFragmentManager(fmManager)
            dialog.isFriendInvite = isFriend
            return dialog
        }


        /**
         * isFemale matters only when isFriend is true. For example, (true, false) gives the
         * desktop-photo hint, and (false, true) gives the same lover hint as (false, false).
         */
        fun buildInviteHint(isFriend :Boolean=false,isFemale:Boolean=false): String {
            return if (isFriend){
                if (isFemale)
                    "立即接受邀请！我的照片有你一半"
                else "立即接受邀请！拍张照片霸占TA的桌面"
            }else{
                "立即接受邀请！一起打造浪漫私密空间"
            }
        }

        /**
         * Reads the saved user on each call to build the sender name. For example, userNum "123"
         * with isFriend false gives "<name> 邀请你绑定亲密关系，邀请码【123】".
         */
        fun buildInviteMessage(userNum: String,isFriend :Boolean=false,isFemale:Boolean=false): String {
            val userInfo = MySharePrefUtil.getUserInfo()
            // A temporary account is shown as a generic friend instead of its placeholder nickname
            val userName = if (userInfo?.nickName=="临时用户") "你的好友" else userInfo?.nickName
            return  if (isFriend){
                if (isFemale){
                    // This female-friend template starts with a leading space, unlike the other
                    // two.
                    String.format(
                        Locale.getDefault(), " %s 邀请你一起咔咔合拍，邀请码【%s】",
                        userName, userNum
                    )
                }else{
                    String.format(
                        Locale.getDefault(),"%s 邀请你一起玩拍立传，邀请码【%s】",
                        userName, userNum
                    )
                }
            }else{
                String.format(
                    Locale.getDefault(),"%s 邀请你绑定亲密关系，邀请码【%s】",
                    userName, userNum
                )
            }
        }

    }
}
