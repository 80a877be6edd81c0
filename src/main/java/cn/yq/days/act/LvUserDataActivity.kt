/*
 * Shows a profile screen for either the signed-in user or their partner, built from an LvUserInfo
 * and an LvHomePageModel carried in the launching intent. configWidgetEvent reads the home-page
 * model, decides whether the profile is the user's own by comparing user ids, wires the click
 * handlers and then calls refreshViews, which recomputes the lover state and redraws avatars,
 * member card and lover group. Avatar, nickname, sex and birthday edits each run a server update
 * through launchStart and, on success, call loadUserInfo2, which copies fresh server fields into
 * both homePageModel.oneSelf and userInfo and redraws. Unbinding and invite sharing go through
 * dialogs whose callbacks lead back into this activity.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.base.ActionCallback
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityLvUserDataBinding
import cn.yq.days.event.RefreshUserEvent
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.LvUnbindLoverTipDialog
import cn.yq.days.fragment.LvUserDataSexDialog
import cn.yq.days.fragment.NicknameEditDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvUserInfo
import cn.yq.days.model.lover.OnUnbindLoverEvent
import cn.yq.days.model.remarks.RemarkImage
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.contrarywind.view.WheelView
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.U0.UnbindLoverCallback
import com.umeng.analytics.util.U0.SexChoiceCallback
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import org.apache.commons.lang3.exception.ExceptionUtils
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The activity is itself the media-picker result listener and the invite-dialog callback, so
 * onResult, onCancel, onLoverBound and onShareInviteCode are entered from those components rather
 * than from this class.
 */
class LvUserDataActivity : SupperActivity<NoViewModel, ActivityLvUserDataBinding>(), View.OnClickListener,
    OnResultCallbackListener<LocalMedia>, LoverInviteCallback {
    /**
     * Set once in configWidgetEvent; every editing handler returns early while it is false, and
     * the unbind button is shown only when it is false.
     */
    private val isSelf = AtomicBoolean(false)
    /**
     * Lazy, so every nickname dialog opened from this screen receives the same callback instance.
     */
    private val nicknameCallbackLazy: NicknameCallback by lazy{ NicknameCallback(this) }
    /**
     * Recomputed from homePageModel at the start of each refreshViews; refreshUserIcons and
     * showInviteDialog branch on it.
     */
    private val isLover = AtomicBoolean(false)
    /**
     * Unchecked cast on first access: throws if the extra is missing or of another type, so the
     * intent must carry an LvUserInfo as createIntent does. loadUserInfo2 later mutates this same
     * object in place.
     */
    private val userInfo: LvUserInfo by lazy{ intent.getSerializableExtra(userInfoExtraKey) as LvUserInfo }
    /**
     * Null until configWidgetEvent reads the extra (a safe cast, so an absent extra leaves it
     * null); replaced in onLoverBound, and every read goes through ?. so a null model only skips
     * drawing.
     */
    private var homePageModel: LvHomePageModel? = null
    private var pendingNickname: String? = ""
    private var inputMethodManager: InputMethodManager? = null
    /**
     * The same AtomicBoolean object is handed to the nickname dialog through setContentStr, so
     * both sides see one flag.
     */
    private var isNicknameEditing = AtomicBoolean(false)
    /**
     * Built by initLunarPicker at the end of configWidgetEvent; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lunarPicker: TimePickerView
    /**
     * Falls back to false when the intent or the extra is absent; when true, refreshLoverGroup
     * hides the lover group.
     */
    private val isFromDesk: Boolean by lazy{ intent?.getBooleanExtra(fromDeskExtraKey,false)?:false }

    override fun useEventBus(): Boolean = true

    companion object {
        private const val userInfoExtraKey = "ARG_USER_INFO"
        private const val homePageExtraKey = "ARG_HOME_PAGE_MODEL"
        private const val fromDeskExtraKey = "ARG_FROM_DESK_U"
        /**
         * Both models travel as Serializable extras and are read back with getSerializableExtra
         * under the same keys; fromDesk defaults to false.
         */
        fun createIntent(context: Context, lvUserInfo: LvUserInfo,homePageModel: LvHomePageModel,fromDesk: Boolean = false): Intent {
            val intent = Intent(context, LvUserDataActivity::class.java)
            intent.putExtra(userInfoExtraKey, lvUserInfo)
            intent.putExtra(homePageExtraKey, homePageModel)
            intent.putExtra(fromDeskExtraKey, fromDesk)
            return intent
        }
    }

    /**
     * Reached after a partner is bound through the invite dialog; reloads the home page, and a
     * null response leaves the old model and views as they are.
     */
    override fun onLoverBound() {
        launchStart({
            HttpService.loadLoveHomePage2()
        }, {
            if (it != null) {
                homePageModel = it
                refreshViews()
            }
        })
    }

    /**
     * The from argument only tags the log line and the posted RefreshUserEvent. The four fields
     * are copied to both places because refreshUserIcons draws the top avatar from
     * homePageModel.oneSelf and the rows from userInfo. A null response changes nothing, and
     * errors are only logged, with no toast.
     */
    private fun loadUserInfo2(from: String) {
        DebugLog.info(TAG, "loadUserInfo(),from=$from")
        launchStart({
            HttpService.loadUserInfo3()
        }, {
            it?.let {
                homePageModel?.oneSelf?.userIcon=it.userIconUrl
                homePageModel?.oneSelf?.nickName=it.nickName
                homePageModel?.oneSelf?.sex=it.sex
                homePageModel?.oneSelf?.birthDay=it.birthDay
                userInfo.sex=it.sex
                userInfo.userIcon=it.userIconUrl
                userInfo.nickName=it.nickName
                userInfo.birthDay=it.birthDay
                refreshUserIcons()
                BusUtil.get().postEvent(RefreshUserEvent("个人中心_${from}",false))
            }
        }, {
            DebugLog.error(TAG, "loadUserInfo()_error,errMsg=${ExceptionUtils.getMessage(it)}")
        }) {
        }
    }
    
    @JvmName("getUserInfoValue") // the lazy userInfo already compiles to getUserInfo()
    private fun getUserInfo() = userInfo
    private fun refreshViews() {
        // Must run before refreshUserIcons, which chooses between the lover and no-lover layouts
        // from this flag.
        isLover.set(LvHomePageModel.hashLoverState(homePageModel))
        refreshUserIcons()
        refreshVipCard()
        refreshLoverGroup()
    }

    private fun getNicknameCallback() = nicknameCallbackLazy

    private fun showNicknameDialog() {
        // The dialog is seeded with the nickname currently shown on screen, not with
        // userInfo.nickName.
        val dialog = NicknameEditDialog.create(supportFragmentManager, getNicknameCallback(),inputMethodManager)
        dialog.setContentStr(mBinding.userNickTv.text.toString(),isNicknameEditing)
        dialog.roundButton = (true)
        dialog.show()
    }

    /**
     * Reads the locally stored user; when none is stored the card keeps whatever it showed before.
     * A long-term member gets a fixed label, another member the card expiry millis formatted as
     * yyyy-MM-dd, and a non-member the promotion text with the receive image.
     */
    private fun refreshVipCard() {
        val isVip = MySharePrefUtil.getUserInfo()
        if(isVip!=null){
            if(isVip.isVip()){
                var time1="永久"
                if(!isVip.isLongVip()){
                    time1= TimeUtils.millis2String(MySharePrefUtil.getLoverCardExpireTime(),"yyyy-MM-dd")
                }
                mBinding.loverOpenVTitleTv.text=String.format(Locale.getDefault(),"会员到期时间：%s",time1)
                mBinding.loverOpenVReceiveIv.setImageResource(R.mipmap.icon_lv_lover_card_open_look)
            }else{
                mBinding.loverOpenVTitleTv.text="永久会员，限时1折呦~"
                mBinding.loverOpenVReceiveIv.setImageResource(R.mipmap.icon_lv_lover_card_open_receive)
            }
        }
    }

    /**
     * For each person the gender picks both the fallback image and the border colour (light blue
     * for men, pink otherwise); the fallback doubles as placeholder and error image, so an empty
     * or failing icon URL still shows the gender default.
     */
    private fun refreshUserIcons() {
        homePageModel?.oneSelf?.let {
            val defIcon = if (it.isMan()) {
                R.mipmap.lv_user_default_man
            } else {
                R.mipmap.lv_user_default_wm
            }
            val bColor = if (it.isMan()) {
                0xFF97CCFF.toInt()
            } else {
                0xFFFFB4D2.toInt()
            }
            mBinding.oneselfIconIv.setBorderColor(bColor)
            mBinding.oneselfIconIv.setBorderWidthDP(1.5f)
            mBinding.oneselfIconIv.setBorderRadius(11f.dp)
            GlideApp.with(mBinding.oneselfIconIv).load(it.userIcon)
                .error(defIcon).placeholder(defIcon)
                .transform(CircleCrop())
                .into(mBinding.oneselfIconIv)
        }
        if (isLover.get()) {
            //已绑定
            val totalDays = LvHomePageModel.calcTotalLoverDayCount(homePageModel?.loverTime?:0L)
            mBinding.lvDiaryTopEventDayTv.text = totalDays.toString()

            mBinding.loverIconIv.visibility = View.VISIBLE
            mBinding.loverAddIv.visibility = View.GONE

            homePageModel?.lover?.let {
                val defIcon = if (it.isMan()) {
                    R.mipmap.lv_user_default_man
                } else {
                    R.mipmap.lv_user_default_wm
                }
                val bColor = if (it.isMan()) {
                    0xFF97CCFF.toInt()
                } else {
                    0xFFFFB4D2.toInt()
                }
                mBinding.loverIconIv.setBorderColor(bColor)
                mBinding.loverIconIv.setBorderWidthDP(1.5f)
                mBinding.loverIconIv.setBorderRadius(11f.dp)
                GlideApp.with(mBinding.loverIconIv).load(it.userIcon)
                    .error(defIcon).placeholder(defIcon)
                    .transform(CircleCrop())
                    .into(mBinding.loverIconIv)
            }

        } else {
            mBinding.lvDiaryTopEventDayTv.text = "0"

            mBinding.loverIconIv.visibility = View.GONE
            mBinding.loverAddIv.visibility = View.VISIBLE

            // With no partner, the add button's image is chosen by the model, which may itself be
            // null.
            mBinding.loverAddIv.setImageResource(LvHomePageModel.addLoverRes(homePageModel))
        }
        // The rows below come from userInfo, not oneSelf, so when viewing a partner they show the
        // partner's data; a null birthday shows the set-birthday prompt instead.
        val userInfo=getUserInfo()
        GlideApp.with(mBinding.userIconIv).load(userInfo.userIcon)
            .into(mBinding.userIconIv)
        mBinding.userNickTv.text = userInfo.emojiNickName()
        mBinding.userSexTv.text = userInfo.sexStr()
        mBinding.userBirthdayTv.text=userInfo.birthDay?:"设置生日"
    }

    private fun refreshLoverGroup() {
        // Only the fromDesk flag decides this; the lover state plays no part.
        mBinding.loverInfoGroup.visibility=if(isFromDesk){
            View.GONE
        }else{
            View.VISIBLE
        }
    }

    override fun onCancel() {
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        // Read here, before refreshViews runs at the end of this method, so the first draw already
        // has the model.
        homePageModel=intent?.getSerializableExtra(homePageExtraKey) as? LvHomePageModel
        FailStatReporter.addEvent("321_lovers_person", "321_lovers_person_view")
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.userNickTv.setOnClickListener(this)
        mBinding.userIconLayout.setOnClickListener(this)
        mBinding.userSexTv.setOnClickListener(this)
        mBinding.userBirthdayTv.setOnClickListener(this)
        mBinding.loverOpenVReceiveIv.setOnClickListener(this)

        mBinding.userIconArrowRightIv.setOnClickListener(this)
        mBinding.userNickTvArrowRightIv.setOnClickListener(this)
        mBinding.userSexTvArrowRightIv.setOnClickListener(this)
        mBinding.userBirthdayTvArrowRightIv.setOnClickListener(this)
        mBinding.loverAddIv.setOnClickListener(this)
        // With no stored user the left side is null, so the result is true only when
        // userInfo.userId is also null.
        isSelf.set(MySharePrefUtil.getUserInfo()?.userId==getUserInfo().userId)
        if(isSelf.get()){
            mBinding.userUnbindIv.visibility=View.GONE
            mBinding.actionBar.layoutActionBarTitleTv.text="我的资料"
            mBinding.userIconTv.text="我的头像"
            mBinding.userNickTitleTv.text="我的昵称"
        }else{
            mBinding.actionBar.layoutActionBarTitleTv.text="TA的资料"
            mBinding.userIconTv.text="TA的头像"
            mBinding.userNickTitleTv.text="TA的昵称"
            mBinding.userUnbindIv.visibility=View.VISIBLE
            // The unbind listener is attached only on a partner's profile, so on the user's own
            // profile the hidden button has no handler.
            mBinding.userUnbindIv.setOnClickListener(this)
        }
        // Edit arrows are visible only on the user's own profile, matching the isSelf guards in
        // the handlers they trigger.
        val vi=if(isSelf.get()){
            View.VISIBLE
        }else{
            View.GONE
        }
        mBinding.userIconArrowRightIv.visibility=vi
        mBinding.userNickTvArrowRightIv.visibility=vi
        mBinding.userSexTvArrowRightIv.visibility=vi
        mBinding.userBirthdayTvArrowRightIv.visibility=vi
        refreshViews()
        // The picker is built last; it is only needed once the user taps a birthday row.
        initLunarPicker()
    }

    override fun onClick(v: View?) {
        // Matches by equality against the bound views; a row and its arrow share one branch so
        // both open the same editor.
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                FailStatReporter.addEvent("321_lovers_person", "321_lovers_person_back_click")
                finish()
            }
            mBinding.loverAddIv -> {
                FailStatReporter.addEvent("321_lovers_person", "321_lovers_person_add_click")
                showInviteDialog()
            }
            mBinding.loverOpenVReceiveIv->{
                FailStatReporter.addEvent("321_lovers_person", "321_lovers_person_vip_click")
                startActivity(LoversVipIntents.createIntent(this,6))
            }
            mBinding.userUnbindIv->{
                if(canEdit()==null){
                    return
                }
                FailStatReporter.addEvent("321_lovers_person", "321_lovers_person_unbind_click")
                showUnbindTip()
            }
            mBinding.userIconLayout,mBinding.userIconArrowRightIv->{
                pickIcon()
            }
            mBinding.userNickTv,mBinding.userNickTvArrowRightIv->{
                showNicknameEdit()
            }
            mBinding.userSexTv,mBinding.userSexTvArrowRightIv->{
                showSexDialog()
            }
            mBinding.userBirthdayTv,mBinding.userBirthdayTvArrowRightIv->{
                showLunarPicker()
            }
        }
    }
    
    private fun canEdit(): Boolean? = true

    /**
     * The dialog receives the profile being viewed; confirming logs the click and starts
     * unbindLover.
     */
    private fun showUnbindTip(){
        val dialog = LvUnbindLoverTipDialog.newInstance(supportFragmentManager)
        dialog.userInfo = (getUserInfo())
        dialog.listener = (object : UnbindLoverCallback {
            override fun onUnbindConfirmed(info: LvUserInfo?) {
                FailStatReporter.addEvent("321_lovers_person", "321_lovers_person_unbind_confirm_click")
                unbindLover()
            }
        })
        dialog.show()
    }

    /**
     * A true result shows a toast, posts OnUnbindLoverEvent and closes the screen; false shows a
     * retry toast; null does nothing. The last two lambdas show and close the loading dialog
     * around the request.
     */
    private fun unbindLover() {
        launchStart({
            HttpService.unbindLover()
        }, {
            it?.let {
                if (it) {
                    ToastHelper.showInfoToastWithDuration("解除恋爱关系成功！")
                    BusUtil.get().postEvent(OnUnbindLoverEvent())
                    finish()
                } else {
                    ToastHelper.showInfoToastWithDuration("解除失败，请稍后再试～")
                }

            }
        }, { e ->
            ToastHelper.showInfoToastWithDuration("解除失败:${e.message}")
        },{
            showLoadingDialog()
        },{
            closeLoadingDialog()
        })
    }

    /**
     * Already bound: returns true without opening anything. Otherwise opens the invite dialog with
     * this activity as listener and returns null.
     */
    private fun showInviteDialog(): Boolean? {
        if (isLover.get()) {
            return true
        }
        val dialog = LvInviteCodeDialog.create(supportFragmentManager)
        dialog.inviteListener = (this)
        dialog.show()
        return null
    }

    override fun onShareInviteCode(userNum: String) {
        // A missing online download URL falls back to a fixed store link.
        val appUrl = MySharePrefUtil.getOnlineArgument().apkYyBUrl
        val realAppUrl = appUrl
            ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
        val realShareTitle = LvInviteCodeDialog.buildInviteMessage(userNum)
        val realShareContent = LvInviteCodeDialog.buildInviteHint()
        // Builds an image-and-text share with the launcher icon, the invite message built from
        // userNum as title and the invite hint as content.
        val param = ShareParam(ShareActionType.IMAGE_TEXT).setTitle(realShareTitle)
            .setImgResourceId(R.mipmap.ic_launcher)
            .setContent(realShareContent)
            .setTargetURL(realAppUrl)

        val mPageParams: Map<String, String> =
            mapOf("type" to "邀请码")
        val shareFragment = ShareFragment.create(supportFragmentManager, param, mPageParams, "个人资料")
        shareFragment.show()
    }

    /**
     * Each opening resets the wheels to today's date rather than to the stored birthday.
     */
    private fun showLunarPicker() {
        if(!isSelf.get()){
            return
        }
        canEdit()?.let {
            val nowDate = Calendar.getInstance()
            nowDate.timeInMillis = System.currentTimeMillis()
            lunarPicker.setDate(nowDate)
            lunarPicker.show()
        }
    }

    /**
     * The range runs from 1900-01-01 to 2099-12-31. Choosing a date formats it as yyyy-MM-dd (8
     * March 1995 becomes "1995-03-08") and hands it to updateBirthday.
     */
    private fun initLunarPicker() {
        // 农历日期选择器
        val nowDate = Calendar.getInstance()
        nowDate.timeInMillis = System.currentTimeMillis()
        // 开始时间
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January and 11 on the end date is December.
        startDate.set(1900, 0, 1)
        // 结束时间
        val endDate = Calendar.getInstance()
        endDate.set(2099, 11, 31)
        lunarPicker = TimePickerBuilder(this) { date: Date, v: View? ->
            val millis = date.time
            val timeStr = TimeUtils.millis2String(
                millis,
                "yyyy-MM-dd"
            )
            updateBirthday(timeStr)
        }.setDate(nowDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(
                R.layout.pickerview_custom_lunar
            ) { v: View ->
                val tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
                tvFinish.setTextColor(0xFFED769A.toInt())
                // returnData fires the select listener with the wheel's current date before
                // dismiss closes the picker; without it the chosen date would be dropped.
                tvFinish.setOnClickListener {
                    lunarPicker.returnData()
                    lunarPicker.dismiss()
                }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#FFd8d8d8"))
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(Color.parseColor("#A4A4A4"))
            .setLineSpacingMultiplier(2.3f).setOutSideColor(Color.WHITE)
            .setItemVisibleCount(5).setContentTextSize(17)
            .setOutSideCancelable(true)
            .isAlphaGradient(false)
            .setDividerType(WheelView.DividerType.FILL)
            .isDialog(false).setLunarCalendar(false).build()
    }

    /**
     * Sends the birthday as the fourth argument with empty strings in the other three. Only a true
     * result reloads the profile; false or null ends silently, and exceptions show a fail toast.
     */
    private fun updateBirthday(timeStr: String) {
        launchStart({
            HttpService.updateUserInfo2("", "", "", timeStr)
        }, {
            if(it!=null&&it){
                loadUserInfo2("生日修改成功")
            }
        }, {
            ToastHelper.showFailToast("生日修改失败~")
            DebugLog.error(TAG, "handUpdateName(),errMsg=${it.message}")
        })
    }

    private fun showNicknameEdit() {
        if(!isSelf.get()){
            return
        }
        canEdit()?.let {
            showNicknameDialog()
        }
    }

    private fun showSexDialog() {
        if(!isSelf.get()){
            return
        }
        canEdit()?.let {
            val dialog = LvUserDataSexDialog.newInstance(supportFragmentManager)
            // Falls back to "1" when there is no own-user model.
            dialog.sex = (homePageModel?.oneSelf?.realSex() ?: "1")
            dialog.listener = (object : SexChoiceCallback {
                override fun onSexChosen(choiceSex: String) {
                    updateSex(choiceSex)
                }
            })
            dialog.show()
        }
        
    }

    //头像相关
    private fun getCustomIconPath(): String {
        return File(AppConstants.baseDirPath, "custom_usr_icon_compress.png").absolutePath
    }

    private fun pickIcon() {
        if(!isSelf.get()){
            return
        }
        // The crop box is 100dp converted to pixels, and the 50:50 aspect keeps the crop square.
        val whRatio = 100f.dpInt
        val outputFilePath: String = getCustomIconPath()
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isCompress(true).minimumCompressSize(500)
            .isEnableCrop(true).cropImageWideHigh(whRatio, whRatio)
            .withAspectRatio(50, 50).compressSavePath(outputFilePath)
            .forResult(this)
    }

    /**
     * Only the first returned item is used. The path is chosen in this order: cutPath when the
     * image was cropped, otherwise androidQToPath, otherwise compressPath. For example, an
     * uncropped compressed image that also has an androidQToPath uploads the androidQToPath. If
     * none is set, nothing is uploaded.
     */
    override fun onResult(result: MutableList<LocalMedia>?) {
        result?.let {
            it.firstOrNull()?.let {
                if (AppConstants.isDebug) {
                    DebugLog.info(TAG, "onResult()=${MyGsonUtil.getGson().toJson(it)}")
                }
                var realOutputPath: String? = null
                if (it.isCompressed && StringHelper.isNotEmptyText(it.compressPath)) {
                    realOutputPath = it.compressPath
                }
                if (it.isCut && StringHelper.isNotEmptyText(it.cutPath)) {
                    realOutputPath = it.cutPath
                } else if (StringHelper.isNotEmptyText(it.androidQToPath)) {
                    realOutputPath = it.androidQToPath
                }

                if (AppConstants.isDebug) {
                    DebugLog.info(TAG, "onResult(),result=${MyGsonUtil.getGson().toJson(result)}")
                }
                realOutputPath?.let {
                    uploadIcon(it)
                }
            }
        }

    }

    /**
     * Two requests run in sequence in the background: the image upload, then updateUserInfo2 with
     * the returned URL as the second argument. A failure at either step throws, so the error
     * lambda shows the fail toast and the saving dialog still closes.
     */
    private fun uploadIcon(mIconUrlStr: String) {
        // Blank paths stop here, before any loading dialog or request.
        if (mIconUrlStr.isBlank()) {
            ToastHelper.showFailToast("bigIconUrl is null")
            return
        }
        launchStart({
            val images = mutableListOf<RemarkImage>()
            images.add(RemarkImage.createInstance(mIconUrlStr))
            val uploadImg = HttpService.uploadRemarkImages(images)?.imageList?.firstOrNull()?.img
            if (StringHelper.isEmptyText(uploadImg)) {
                throw RuntimeException("图片上传失败~")
            } else {
                if (HttpService.updateUserInfo2("", uploadImg!!) != true) {
                    throw RuntimeException("头像修改失败~")
                }
                // The uploaded URL is the lambda's result, which the success branch checks for
                // non-empty before toasting and reloading.
                uploadImg
            }
        }, {
            if(StringHelper.isNotEmptyText(it)){
                ToastHelper.showSuccessToast("头像修改成功~")
                loadUserInfo2("UpdateIcon")
            }
        }, {
            ToastHelper.showFailToast("头像修改失败")
            DebugLog.error(TAG, "handUpdateIcon(),errMsg=${it.message}")
        },{
            showLoadingDialog("保存中...")
        },{
            closeLoadingDialog()
        })
    }

    private fun updateSex(sex: String) {
        launchStart({
            // Sends sex as the third argument with empty strings in the first two; a true result
            // reloads the profile.
            HttpService.updateUserInfo2("", "", sex)
        }, {
            if(it!=null&&it){
                loadUserInfo2("性别修改成功")
            }
        }, {
            ToastHelper.showFailToast("性别修改失败~")
            DebugLog.error(TAG, "handUpdateName(),errMsg=${it.message}")
        })
    }

    // 昵称编辑
    private fun updateNickname(nickname: String) {
        // Emoji are encoded before sending. The label already shows the new name, set by
        // NicknameCallback before this request.
        launchStart({
            val realName = StringHelper.encodeEmoji(nickname)
            HttpService.updateUserInfo2(realName, "")
        }, {
            if(it!=null&&it){
                loadUserInfo2("昵称修改成功")
            }
        }, {
            ToastHelper.showFailToast("昵称修改失败~")
            DebugLog.error(TAG, "handUpdateName(),errMsg=${it.message}")
        })
    }

    /**
     * Holds a direct reference to the activity and reaches its private members and binding. Empty
     * or null results are ignored; otherwise the label updates at once and the server update
     * follows.
     */
    class NicknameCallback(private val activity: LvUserDataActivity) : ActionCallback {
        override fun onComplete(result: String?) {
            DebugLog.debug(activity.TAG,"onComplete()")
            if(StringHelper.isEmptyText(result)){
                return
            }
            // Already ruled out by the empty check, but this null test lets result be used as a
            // non-null String below.
            if(result!=null){
                activity.pendingNickname = result
                activity.mBinding.userNickTv.text = result
                activity.updateNickname(result)
            }
        }
    }
}
