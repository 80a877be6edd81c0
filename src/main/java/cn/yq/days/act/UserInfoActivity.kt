/*
 * Shows the signed-in user's profile from the locally stored user info and lets the user edit the
 * nickname, intro and avatar, bind or unbind WeChat, QQ and Weibo, switch accounts and cancel the
 * account. Each edit sends a request through launchStart and HttpService. On success,
 * reloadUserInfo fetches the user again, bindUserInfo redraws the views from MySharePrefUtil, and
 * a RefreshUserEvent is posted. A bind opens LoginActivity and sets a per-type pending flag; the
 * OnUserLoginSucEvent that comes back later redraws the page and clears that flag. An avatar goes
 * from the media picker to onResult, which chooses a file path, then to uploadAvatar, which
 * uploads the image before saving its URL to the profile.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import cn.yq.days.R
import cn.yq.days.base.ActionCallback
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityUserInfoBinding
import cn.yq.days.db.EventManager
import cn.yq.days.db.RemindCategoryDao
import cn.yq.days.event.OnUserLoginSucEvent
import cn.yq.days.event.RefreshUserEvent
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.NicknameEditDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.UserType
import cn.yq.days.model.remarks.RemarkImage
import cn.yq.days.tj.StatActionType
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.exception.ErrorCodeException
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.isEmptyText
import com.umeng.analytics.util.notch.isNotEmptyText
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import org.apache.commons.lang3.exception.ExceptionUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class UserInfoActivity : SupperActivity<NoViewModel, ActivityUserInfoBinding>()
    , OnResultCallbackListener<LocalMedia> {

    /**
     * Builds the launch intent and holds the page tag that every FailStatReporter event here uses.
     * The anonymous dialog listeners read the tag through getPageTag().
     */
    companion object Navigator {
        private val pageTag = "321_person"

        fun createIntent(context: Context): Intent {
            return Intent(context, UserInfoActivity::class.java)
        }

        fun getPageTag() = pageTag
    }

    /**
     * Receives the text from the intro edit dialog. Null or empty text is dropped, so no request
     * is sent; anything else goes to updateIntro.
     */
    class IntroCallback(private val activity: UserInfoActivity) : ActionCallback {
        override fun onComplete(content: String?) {
            DebugLog.debug(activity.TAG, "onComplete()")
            if (content.isEmptyText()) {
                return
            }
            content?.let { activity.updateIntro(it) }
        }

    }

    /**
     * Receives the text from the nickname edit dialog and handles it the same way, but forwards
     * non-empty text to updateNickname.
     */
    class NicknameCallback(private val activity: UserInfoActivity) : ActionCallback {
        override fun onComplete(content: String?) {
            DebugLog.debug(activity.TAG, "onComplete()")
            if (content.isEmptyText()) {
                return
            }
            content?.let { activity.updateNickname(it) }
        }

    }

    /**
     * Stays null until doOnCreate fetches it, and is then handed to every NicknameEditDialog this
     * page opens.
     */
    private var inputMethodManager: InputMethodManager? = null
    // Set to 1 while a bind started from this page waits for its login result
    private val wxBindPending = AtomicInteger(0)
    /**
     * Same pending flag for QQ binds; only a QQ login event that arrives while it is 1 clears it.
     */
    private val qqBindPending = AtomicInteger(0)
    private val wbBindPending = AtomicInteger(0)
    /**
     * A single flag object passed to whichever edit dialog is opened, so the nickname and intro
     * dialogs share it.
     */
    private var contentChanged = AtomicBoolean(false)
    /**
     * Created once for each activity and reused every time the edit dialog is opened again.
     */
    private val nicknameCallback by lazy {
        NicknameCallback(this)
    }
    private val introCallback by lazy {
        IntroCallback(this)
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)

        // Records the page-view event before any views are set up.
        FailStatReporter.addEvent(pageTag, "321_person_view")

        val actionBarView = mBinding.actionBar
        actionBarView.layoutActionBarTitleTv.text = ""
        // The status-bar spacer is sized and shown, and the right icon hidden, only when immersive
        // status bars are supported; otherwise both keep their layout defaults.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            MyViewUtils.setLayoutParamsByPX(actionBarView.layoutActionBarStatusBarView, -1, statusBarHeight)
            actionBarView.layoutActionBarStatusBarView.visibility = View.VISIBLE
            actionBarView.layoutActionBarRightIv.visibility = View.GONE
        }
        actionBarView.layoutActionBarBackIv.setOnClickListener {
            FailStatReporter.addEvent(pageTag, "321_person_back_click")
            finish()
        }

        // Fetched before the first render so that the edit dialogs opened later get a non-null
        // manager.
        inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        bindUserInfo("onCreate()")
    }

    /**
     * Fills every profile view from the stored user info. The `from` argument is only logged.
     */
    @SuppressLint("")
    private fun bindUserInfo(from: String) {
        // The event-bus and network callbacks can call this after the page has closed; the guard
        // keeps them from touching views then.
        if (isFinishing || isDestroyed) {
            return
        }

        val userInfo = MySharePrefUtil.getUserInfo()
        DebugLog.debug(TAG, "updateUserInfo(),from=" + from + "" + userInfo)
        // With no stored user the views keep whatever they already show.
        if (userInfo != null) {
            mBinding.actUserInfoNickName.text = userInfo.emojiNickName()
            mBinding.actUserInfoUid.text = "${userInfo.userNum}"
            mBinding.actUserInfoDescTv.text = userInfo.userIntro

            val wxName = userInfo.getBindInfo(UserType.Wx)?.nickName
            val qqName = userInfo.getBindInfo(UserType.QQ)?.nickName
            val wbName = userInfo.getBindInfo(UserType.Wb)?.nickName
            //微信
            val wxBindStatusTv = mBinding.actUserInfoWxBindStatus
            // When bound, the shortened account nickname is appended as a coloured span; when
            // unbound, the prompt text is set in black. QQ and Weibo below follow the same
            // pattern.
            if (userInfo.isBindWx()) {
                SpanUtils.with(wxBindStatusTv)
                    .append("")
                    .append(formatBindNickname(wxName))
                    .setForegroundColor(Color.parseColor("#979797"))
                    .create()
            } else {
                wxBindStatusTv.text = "绑定后可使用${UserType.getTypeStr(UserType.Wx)}" + ""
                wxBindStatusTv.setTextColor(Color.BLACK)
            }
            //QQ
            val qqBindStatusTv = mBinding.actUserInfoQqBindStatus
            if (userInfo.isBindQQ()) {
                SpanUtils.with(qqBindStatusTv)
                    .append("")
                    .append(formatBindNickname(qqName))
                    .setForegroundColor(Color.parseColor("#979797"))
                    .create()
            } else {
                qqBindStatusTv.text = "绑定后可使用${UserType.getTypeStr(UserType.QQ)}" + ""
                qqBindStatusTv.setTextColor(Color.BLACK)
            }
            //微博
            val wbBindStatusTv = mBinding.actUserInfoSinaBindStatus
            if (userInfo.isBindSina()) {
                SpanUtils.with(wbBindStatusTv)
                    .append("")
                    .append(formatBindNickname(wbName))
                    .setForegroundColor(Color.parseColor("#979797"))
                    .create()
            } else {
                wbBindStatusTv.text = "绑定后可使用${UserType.getTypeStr(UserType.Wb)}" + ""
                wbBindStatusTv.setTextColor(Color.BLACK)
            }

            // Loads a non-empty icon URL through Glide; otherwise shows the bundled placeholder
            // image.
            if (userInfo.userIconUrl.isNotEmptyText()) {
                GlideApp.with(mBinding.actUserInfoHeadImg)
                    .load(userInfo.userIconUrl)
                    .into(mBinding.actUserInfoHeadImg)
            }else{
                mBinding.actUserInfoHeadImg.setImageResource(R.mipmap.ic_user_tmp)
            }
        }
    }

    /**
     * Wraps the nickname in parentheses, keeping at most 7 characters. "abc" gives "(abc)"; the
     * 8-character "abcdefgh" gives "(abcdefg...)"; null or empty gives "". A 7-character name
     * stays whole.
     */
    private fun formatBindNickname(nickName: String?): String {
        if (nickName.isNullOrEmpty()) {
            return ""
        } else {
            var bindName = "($nickName)"
            if (nickName.length >= 8) {
                val result = nickName.substring(0, 7)
                bindName = "($result...)"
            }
            return bindName
        }
    }

    /**
     * Opts in to the event bus; handOnLoginSucEvent depends on it.
     */
    override fun useEventBus(): Boolean = true

    /**
     * Runs on the main thread for every login event, including the Temp events this page posts
     * itself after an unbind or account cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoginSucEvent(sucEvent: OnUserLoginSucEvent) {
        // Redraws on every event, whatever its type.
        bindUserInfo("")
        // Only the first branch whose type matches with its pending flag at 1 records a bind stat
        // and resets the flag. Events of other types leave all the flags untouched.
        if (sucEvent.userType == UserType.Wx && wxBindPending.get() == 1) {
            wxBindPending.set(0)

            RecordUploader.addToDB(makePageCenterSR(StatActionType.view, "").addParamForAction("bind", ""))
        } else if (sucEvent.userType == UserType.QQ && qqBindPending.get() == 1) {
            qqBindPending.set(0)

            RecordUploader.addToDB(makePageCenterSR(StatActionType.view, "").addParamForAction("bind", "QQ"))
        } else if (sucEvent.userType == UserType.Wb && wbBindPending.get() == 1) {
            wbBindPending.set(0)

            RecordUploader.addToDB(makePageCenterSR(StatActionType.view, "").addParamForAction("bind", ""))
        }

        // The bind-done event is logged for every login event, whether or not a bind was pending.
        FailStatReporter.addEvent(
            pageTag,
            "321_person_bind_done",
            UserType.getTypeStr(sucEvent.userType)
        )
    }

    /**
     * Copies the displayed UID with surrounding whitespace trimmed.
     */
    fun handCopyUID(view: View) {
        val textView = mBinding.actUserInfoUid
        ClipboardUtils.copyText(textView.text.trim())

        ToastHelper.showSuccessToast("已复制到剪贴板~")
    }

    fun handEditRemark(view: View) {
        showIntroEditDialog()
    }

    /**
     * Opens the intro editor prefilled with the text currently shown. The result comes back
     * through introCallback to updateIntro.
     */
    private fun showIntroEditDialog() {
        val dialog = NicknameEditDialog.create(
            supportFragmentManager,
            introCallback,
            inputMethodManager,
            "修改个人简介"
        )
        dialog.setContentStr(mBinding.actUserInfoDescTv.text.toString(), contentChanged)
        dialog.show()

    }

    fun handEditUserIcon(view: View) {
        FailStatReporter.addEvent(pageTag, "321_person_edit_photo_click")
        openAvatarPicker()
    }

    fun handEditUserName(view: View) {
        FailStatReporter.addEvent(pageTag, "321_person_edit_nickname_click")
        showNicknameEditDialog()
    }

    /**
     * Opens the editor prefilled with the current nickname and without a title argument. The
     * result goes through nicknameCallback to updateNickname.
     */
    private fun showNicknameEditDialog() {
        val dialog = NicknameEditDialog.create(
            supportFragmentManager,
            nicknameCallback,
            inputMethodManager
        )
        dialog.setContentStr(mBinding.actUserInfoNickName.text.toString(), contentChanged)
        dialog.show()

    }

    /**
     * Sends only the new nickname, with an empty iconUrl. The profile is reloaded only when the
     * result is exactly true, so null and false are both ignored.
     */
    private fun updateNickname(nickname: String) {
        launchStart({
            HttpService.updateUserInfo2(
                nickName = nickname,
                iconUrl = ""
            )
        }, {
            if (true == it) {
                reloadUserInfo("昵称修改成功")
            }
        }, {
            DebugLog.error(TAG, "handUpdateName(),errMsg=${it.message}")
            // A failure toast appears only when AppConstants.checkNeedToast approves the
            // exception; otherwise the error is only logged.
            if (AppConstants.checkNeedToast(it)) {
                ToastHelper.showFailToast(it.message ?: "")
            }
        })

    }

    /**
     * Sends only the intro, with nickName and iconUrl both empty, and handles the result and
     * errors the same way as updateNickname.
     */
    private fun updateIntro(intro: String) {
        launchStart({
            HttpService.updateUserInfo2(
                nickName = "",
                iconUrl = "",
                userIntro = intro
            )
        }, {
            if (true == it) {
                reloadUserInfo("简介修改成功")
            }
        }, {
            DebugLog.error(TAG, "handUpdateName(),errMsg=${it.message}")
            if (AppConstants.checkNeedToast(it)) {
                ToastHelper.showFailToast(it.message ?: "")
            }
        })

    }

    /**
     * A cancelled pick does nothing; the avatar stays as it is.
     */
    override fun onCancel() {

    }

    /**
     * Only the first picked item is used. A null or empty result list does nothing.
     */
    override fun onResult(result: List<LocalMedia>?) {
        result?.firstOrNull()?.let { ret ->
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "onResult()=${MyGsonUtil.getGson().toJson(ret)}")
            }

            // The compressed path counts only when the item is marked compressed and the path is
            // non-empty; otherwise it is null.
            val path = if (ret.isCompressed && ret.compressPath.isNotEmptyText()) {
                ret.compressPath
            } else {
                null
            }
            // Path priority is the cropped path, then androidQToPath, then the compressed path.
            // For example, with isCut false, an empty androidQToPath and isCompressed true,
            // compressPath is chosen. If none applies, filePath is null and nothing is uploaded.
            var filePath = if (ret.isCut && ret.cutPath.isNotEmptyText()) {
                ret.cutPath
            }else if(ret.androidQToPath.isNotEmptyText()){
                ret.androidQToPath
            }else {
                path
            }

            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "onResult(),result=${MyGsonUtil.getGson().toJson(result)}")
            }
            filePath?.let {
                uploadAvatar(it)
            }


        }
    }

    /**
     * Works in two steps inside a single launchStart: upload the image, then save its URL to the
     * profile. A loading dialog is shown before the request and closed in complete, whether the
     * request succeeds or fails.
     */
    private fun uploadAvatar(filePath: String) {
        // A blank path stops here with a toast, before any request is made.
        if (filePath.isBlank()) {
            ToastHelper.showFailToast("")
            return
        }
        launchStart({
            val imageUrl = HttpService.let {
                val imgList = ArrayList<RemarkImage>()
                imgList.add(RemarkImage.createInstance(filePath))
                val uploadRs = it.uploadRemarkImages(imgList)
                // A null upload result or an empty image list throws, so the failure reaches the
                // error block below as an exception message.
                val uploadedImg = uploadRs?.imageList?.firstOrNull()
                    ?: throw RuntimeException("图片上传失败~")
                val imageUrl = uploadedImg.img
                if (imageUrl.isEmptyText()) {
                    throw ErrorCodeException("图片上传失败~")
                }
                // The profile is updated only after a non-empty URL has been obtained. A false
                // result throws, so the success block never runs.
                if (!it.updateUserInfo2(
                    nickName = "",
                    iconUrl = imageUrl!!
                )) {
                    throw ErrorCodeException("头像修改失败~")
                }

                imageUrl
            }
            imageUrl
        }, { t ->
            if (t.isNotEmptyText()) {
                ToastHelper.showSuccessToast("头像修改成功~")
                GlideApp.with(mBinding.actUserInfoHeadImg)
                    .load(t)
                    .into(mBinding.actUserInfoHeadImg)
                reloadUserInfo("头像修改成功")
            }
        }, { e ->
            DebugLog.error(TAG, "handUpdateIcon(),errMsg=${e.message}")
            if (AppConstants.checkNeedToast(e)) {
                ToastHelper.showFailToast(e.message ?: "")
            }
        }, pre = {
            showLoadingDialog("")
        }, complete = {
            closeLoadingDialog()
        })

    }

    /**
     * Fetches the user from the server. A non-null result redraws this page and posts
     * RefreshUserEvent carrying msg for other listeners. Errors are only logged and shown to no
     * one.
     */
    private fun reloadUserInfo(msg: String) {
        DebugLog.info(TAG, "loadUserInfo(),from=${msg}")
        launchStart({
            HttpService.loadUserInfo3()
        }, {
            if (null != it) {
                bindUserInfo("loadUserInfo()")
                BusUtil.get().postEvent(RefreshUserEvent("" + msg))
            }
        }, {
            DebugLog.error(TAG, "loadUserInfo()_error,errMsg=${ExceptionUtils.getMessage(it)}")
        }, complete = {

        })
    }

    /**
     * Opens an image-only picker with compression (minimumCompressSize 500) and a square crop
     * (50:50 ratio, 100dp converted to pixels on each side). The picked result goes to this
     * activity's onResult or onCancel.
     */
    private fun openAvatarPicker() {
        val size = 100f.dpInt
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isCompress(true)
            .minimumCompressSize(500)
            .isEnableCrop(true)
            .cropImageWideHigh(size, size)
            .withAspectRatio(50, 50)
            .compressSavePath(getCompressedIconPath())
            .forResult(this)
    }

    /**
     * Builds a fixed file name under AppConstants.baseDirPath.
     */
    private fun getCompressedIconPath(): String {
        val file = File(AppConstants.baseDirPath, "custom_usr_icon_compress.png")
        return file.absolutePath
    }

    /**
     * Opens LoginActivity without a login type and records the click.
     */
    fun onClickByAccountChange(view: View) {
        val intent = LoginActivity.createIntent(this)
        startActivity(intent)

        RecordUploader.addToDB(makePageCenterSR(StatActionType.click, ""))
        FailStatReporter.addEvent(pageTag, "321_person_switch_click")
    }

    /**
     * Does nothing when no user is stored. Otherwise it shows a confirm dialog: the coloured left
     * button cancels the account, and the right button only dismisses the dialog.
     */
    fun onClickByAccountOff(view: View) {
        RecordUploader.addToDB(makePageCenterSR(StatActionType.click, ""))
        FailStatReporter.addEvent(pageTag, "321_person_unsubscribe_click")

        MySharePrefUtil.getUserInfo()?.let {
            val dialog = IpConfirmDialog.create(supportFragmentManager)
            val leftBtnTextColor = Color.parseColor("#ed6863")
            val confirmModel = PublicConfirmModel(
                "", "", "注销", -1,
                "取消", -1, leftBtnTextColor, Color.BLACK
            )
            dialog.confirmModel = (confirmModel)
            dialog.listener = (object : ConfirmDialogListener {
                override fun onConfirmRightClick() {
                    dialog.dismiss()
                }

                override fun onConfirmLeftClick() {
                    RecordUploader.addToDB(makePageCenterSR(StatActionType.click, ""))
                    FailStatReporter.addEvent(
                        Navigator.getPageTag(),
                        "321_person_unsubscribe_confirm_click"
                    )

                    unsubscribeAccount()
                }

                // Fills the description once the dialog is shown, colouring the key phrases, and
                // records a view stat.
                override fun onDisplayed() {
                    super.onDisplayed()
                    val leftBtnTextColor = Color.parseColor("#ed6863")
                    SpanUtils.with(dialog.descView)
                        .append("")
                        .append("清除所有数据").setForegroundColor(leftBtnTextColor)
                        .append("")
                        .append("解绑所有登录方式").setForegroundColor(leftBtnTextColor)
                        .append("")
                        .append("").setForegroundColor(leftBtnTextColor)
                        .append("，请慎重操作奥")
                        .create()

                    RecordUploader.addToDB(makePageCenterSR(StatActionType.view, ""))
                }

            })

            dialog.show()
        }

    }

    /**
     * In the request block, the stored user is read before cancelUser2. On success, the local
     * events and remind categories for that userId are deleted (skipped when the id is empty) and
     * the user is loaded again from the server; on failure, the old stored user is returned.
     */
    private fun unsubscribeAccount() {
        // An AtomicBoolean because it is set in the request block and read in the result block.
        val isNeedBindTempAccount = AtomicBoolean(false)
        launchStart({
            val userInfo = MySharePrefUtil.getUserInfo()

            val res = HttpService.cancelUser2()
            if (res) {
                isNeedBindTempAccount.set(true)
                userInfo?.userId?.let {
                    if (it.isNotEmptyText()) {
                        EventManager.get().removeByUserId(it)
                        RemindCategoryDao.get().removeByUserId(it)
                    }
                }

                HttpService.loadUserInfo3()
            } else {
                userInfo
            }
        }, {
            // Any non-null user is posted as a Temp login event, which also reaches
            // handOnLoginSucEvent on this page.
            it?.let {
                BusUtil.get().postEvent(OnUserLoginSucEvent(it, UserType.Temp))
            }

            if (null != it && isNeedBindTempAccount.get()) {
                ToastHelper.showFailToast("")
            } else {
                ToastHelper.showFailToast("")
            }
        }, {
            // The full stack trace is logged; the user only sees a toast.
            DebugLog.error(TAG, "onError(),errMsg=${ExceptionUtils.getStackTrace(it)}")
            ToastHelper.showFailToast("")
        }, complete = {
            bindUserInfo("")
        })
    }

    /**
     * Does nothing when no user is stored. A bound account opens the unbind dialog. Otherwise
     * LoginActivity starts with the Wx type and the pending flag is set, so the later login event
     * counts as a bind from this page.
     */
    fun onClickByWxLayout(view: View) {
        MySharePrefUtil.getUserInfo()?.let { user ->
            if (user.isBindWx()) {
                showUnbindDialog(UserType.Wx)

                RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "").addParamForAction("bind", ""))
                FailStatReporter.addEvent(
                    pageTag,
                    "321_person_unbind_click",
                    ""
                )
            } else {
                val intent = LoginActivity.createIntent(this, UserType.Wx)
                startActivity(intent)
                wxBindPending.set(1)

                RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "").addParamForAction("bind", ""))
                FailStatReporter.addEvent(pageTag, "321_person_bind_click", "")
            }
        }
    }

    /**
     * QQ counterpart of onClickByWxLayout, with its own pending flag.
     */
    fun onClickByQQLayout(view: View) {
        MySharePrefUtil.getUserInfo()?.let { user ->
            if (user.isBindQQ()) {
                showUnbindDialog(UserType.QQ)

                RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "").addParamForAction("bind", "QQ"))
                FailStatReporter.addEvent(pageTag, "321_person_unbind_click", "QQ")
            } else {
                val intent = LoginActivity.createIntent(this, UserType.QQ)
                startActivity(intent)
                qqBindPending.set(1)

                RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "").addParamForAction("bind", "QQ"))
                FailStatReporter.addEvent(pageTag, "321_person_bind_click", "QQ")
            }
        }
    }

    /**
     * Weibo counterpart, checked with isBindSina and using the Wb type.
     */
    fun onClickBySinaLayout(view: View) {
        MySharePrefUtil.getUserInfo()?.let { user ->
            if (user.isBindSina()) {
                showUnbindDialog(UserType.Wb)

                RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "").addParamForAction("bind", ""))
                FailStatReporter.addEvent(pageTag, "321_person_unbind_click", "")
            } else {
                val intent = LoginActivity.createIntent(this, UserType.Wb)
                startActivity(intent)
                wbBindPending.set(1)

                RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "").addParamForAction("bind", ""))
                FailStatReporter.addEvent(pageTag, "321_person_bind_click", "")
            }
        }
    }

    /**
     * Shows a confirm dialog for one account type. The coloured left button runs the unbind; the
     * right button only dismisses the dialog.
     */
    private fun showUnbindDialog(userType: UserType) {
        val nameStr = UserType.getTypeStr(userType)
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        val contentStr =
            "${"解绑之后，不能再通过该${nameStr}登录到你的账户了奥，可以再次进行绑定"}"
        val leftBtnTextColor = Color.parseColor("#ed6863")
        dialog.confirmModel = (
            PublicConfirmModel(
                "", contentStr, "解绑", -1,
                "取消", -1, leftBtnTextColor, Color.BLACK
            )
        )
        dialog.listener = (object : ConfirmDialogListener {
            override fun onConfirmRightClick() {
                dialog.dismiss()
            }

            override fun onConfirmLeftClick() {
                RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "").addParamForAction("unbind", nameStr))
                FailStatReporter.addEvent(
                    Navigator.getPageTag(),
                    "321_person_unbind_confirm_click",
                    nameStr
                )

                // The request runs through the dialog's own launchStart, while the loading dialog
                // belongs to the activity and is closed in complete.
                dialog.launchStart({
                    // The stored user is read before unBindUser2, so a failed unbind returns that
                    // old info.
                    val user = MySharePrefUtil.getUserInfo()
                    val res = HttpService.unBindUser2(userType)
                    val newUserInfo = if (res) {
                        DebugLog.info(dialog.TAG, "")
                        HttpService.loadUserInfo3()
                    } else {
                        DebugLog.error(dialog.TAG, "")
                        user
                    }
                    newUserInfo
                }, {
                    it?.let {
                        BusUtil.get().postEvent(OnUserLoginSucEvent(it, UserType.Temp))
                    }

                    // Success is judged by the returned user no longer having this type bound, not
                    // by the request result alone.
                    if (null != it && !it.isBindUserType(userType)) {
                        ToastHelper.showFailToast("")
                    } else {
                        ToastHelper.showFailToast("")
                    }
                }, {
                    DebugLog.error(dialog.TAG, "onError(),errMsg=${ExceptionUtils.getStackTrace(it)}")
                    ToastHelper.showFailToast("")
                }, pre = {
                    showLoadingDialog()
                }, complete = {
                    bindUserInfo("")
                    closeLoadingDialog()
                })
            }

            // Records a view stat carrying the account type name each time the dialog is shown.
            override fun onDisplayed() {
                super.onDisplayed()

                RecordUploader.addToDB(
                    makePageCenterSR(StatActionType.view, "").addParamForAction(
                        "bind",
                        UserType.getTypeStr(userType)
                    )
                )
            }

        })

        dialog.show()

    }
}
