/*
 * This activity shows a couple's certificate page: it fills the names and day count from the
 * home-page model passed in the intent, then asks the server for an existing certificate. If one
 * is returned, it replaces the form with read-only data; otherwise the user edits the nicknames,
 * the proverb and a cropped photo and claims through a confirm dialog whose ClaimConfirmListener
 * reads this activity's internal fields. The isPaired flag gates every edit, share and claim
 * action through ensurePaired, which opens the invite-code dialog instead. The isCertificateLoaded
 * flag blocks photo picking and decides whether the share icon is shown.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityLoveCertificateBinding
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.LvCertificateInputDialog
import cn.yq.days.fragment.LvCertificateNameInputDialog
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LoverCertificateResult
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.CertificateProverbCallback
import com.umeng.analytics.util.U0.CertificateNameCallback
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Serves as the click listener for every tappable view, the result callback for the media picker
 * and the invite callback for LvInviteCodeDialog, which ensurePaired registers.
 */
class LoverCertificateActivity :
    SupperActivity<NoViewModel, ActivityLoveCertificateBinding>(),
    View.OnClickListener,
    OnResultCallbackListener<LocalMedia>,
    LoverInviteCallback {

    companion object {
        /**
         * Read back with getSerializableExtra, so an absent or differently typed extra leaves
         * homePageModel null.
         */
        private const val EXTRA_HOME_PAGE_MODEL = "ARG_HOME_PAGE_MODEL"

        /**
         * A null model adds no extra at all; the page then shows no names and a day count is never
         * computed from it.
         */
        fun createIntent(context: Context, model: LvHomePageModel?): Intent {
            val intent = Intent(context, LoverCertificateActivity::class.java)
            if (model != null) {
                intent.putExtra(EXTRA_HOME_PAGE_MODEL, model)
            }
            return intent
        }
    }

    private var homePageModel: LvHomePageModel? = null
    /**
     * Set from the picker result and read by ClaimConfirmListener; it becomes an empty string when
     * the picker gave no usable path.
     */
    internal var imagePath: String? = null
    /**
     * This field and the next two are internal so ClaimConfirmListener can read them;
     * claimCertificate refreshes them from the text views just before confirming.
     */
    internal var oneselfNickName: String? = null
    internal var loverNickName: String? = null
    internal var loveProverb: String? = null
    /**
     * Refreshed by each bindHomePage call and read by ensurePaired.
     */
    private val isPaired = AtomicBoolean(false)
    /**
     * Set once a certificate arrives and never cleared, so the page stays read-only for the rest
     * of its life.
     */
    private val isCertificateLoaded = AtomicBoolean(false)

    override fun onShareInviteCode(userNum: String) {
        // When the online configuration has no store URL, the share falls back to a fixed one.
        val shareUrl = MySharePrefUtil.getOnlineArgument().apkYyBUrl
            ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
        val message = LvInviteCodeDialog.buildInviteMessage(userNum)
        val content = LvInviteCodeDialog.buildInviteHint()
        val shareParam = ShareParam(ShareActionType.IMAGE_TEXT)
            .setTitle(message)
            .setImgResourceId(R.mipmap.ic_launcher)
            .setContent(content)
            .setTargetURL(shareUrl)
        val extra = mapOf("type" to "邀请码")
        ShareFragment.create(supportFragmentManager, shareParam, extra, "恋爱证书")
            .show()
    }

    /**
     * Cancelling the invite dialog needs no action here.
     */
    override fun onCancel() = Unit

    /**
     * After binding succeeds, the home page is fetched again so isPaired, the names and the day
     * count are updated; a null response is ignored.
     */
    override fun onLoverBound() {
        launchStart({ HttpService.loadLoveHomePage2() }, { onHomePageLoaded(it) })
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        homePageModel = intent?.getSerializableExtra(EXTRA_HOME_PAGE_MODEL) as? LvHomePageModel
        FailStatReporter.addEvent("321_lovers_certificate", "321_lovers_certificate_view")
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        // The share icon starts hidden; hideLoading shows it only after a certificate has loaded.
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightIv.setImageResource(R.mipmap.icon_lv_cer_share)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
        mBinding.lvCerPeoplePaintIv.setOnClickListener(this)
        mBinding.lvCerSyPaintIv.setOnClickListener(this)
        mBinding.cerReceiveBtn.setOnClickListener(this)
        mBinding.lvCerPhotoLayout.setOnClickListener(this)
        // The home page is bound before the certificate is requested, so a loaded certificate
        // overwrites the nicknames that came from the home page.
        bindHomePage()
        loadCertificate()
    }

    override fun onClick(view: View?) {
        // Matches by view identity against the binding's views; clicks on other views do nothing.
        when (view) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                FailStatReporter.addEvent("321_lovers_certificate", "321_lovers_certificate_back_click")
                finish()
            }

            mBinding.actionBar.layoutActionBarRightIv -> shareCertificate()
            mBinding.lvCerPeoplePaintIv -> showNicknameDialog()
            mBinding.lvCerSyPaintIv -> showLoveProverbDialog()
            mBinding.cerReceiveBtn -> claimCertificate()
            mBinding.lvCerPhotoLayout -> pickPhoto()
        }
    }

    override fun onResult(result: List<LocalMedia>?) {
        result ?: return
        val choice = result.firstOrNull() ?: return
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "handGotoPhoto()_onResult()=" + MyGsonUtil.getGson().toJson(choice))
        }
        // Path precedence is compressed, then cropped, then the Android Q copy. For example, a
        // cropped but uncompressed image with a cutPath uses cutPath.
        val lastPath = if (choice.isCompressed && StringHelper.isNotEmptyText(choice.compressPath)) {
            choice.compressPath
        } else if (choice.isCut && StringHelper.isNotEmptyText(choice.cutPath)) {
            choice.cutPath
        } else if (StringHelper.isNotEmptyText(choice.androidQToPath)) {
            choice.androidQToPath
        } else {
            ""
        }
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "handGotoPhoto()_onResult(),lastPath=$lastPath")
        }
        imagePath = lastPath
        // Skips loading the preview when the context is no longer valid, such as after the
        // activity has finished.
        if (AppConstants.checkContextIsValid(this)) {
            GlideApp.with(this)
                .load(lastPath)
                .transform(RoundedCorners(12f.dpInt))
                .into(mBinding.lvCerPhotoIv)
        }
    }
    private fun bindHomePage() {
        // The pairing flag and the card badge are updated before the null check, so they change
        // even when there is no model.
        isPaired.set(LvHomePageModel.hashLoverState(homePageModel))
        mBinding.lvCerLoverCardIv.isVisible = MySharePrefUtil.isLoverCardActive().not()
        val model = homePageModel ?: return
        val oneself = model.oneSelf?.emojiNickName()
        val lover = model.lover?.emojiNickName()
        mBinding.lvCerPeopleOneselfTv.text = oneself
        mBinding.lvCerPeopleLoverTv.text = lover
        loverNickName = lover
        oneselfNickName = oneself
        // An unpaired couple shows 0 days instead of a count from loverTime.
        val totalDays = if (isPaired.get()) {
            LvHomePageModel.calcTotalLoverDayCount(model.loverTime)
        } else {
            0L
        }
        // Only the number is coloured and enlarged to 25 dp; the text before and after it keeps
        // the default style.
        SpanUtils.with(mBinding.cerLoverDayCountTv)
            .append("恋爱")
            .append(totalDays.toString())
            .setForegroundColor(Color.parseColor("#D47B84"))
            .setFontSize(25f.dpInt)
            .append("天")
            .create()
    }

    /**
     * A null result leaves the editable form in place; hideLoading then decides whether the share
     * icon is shown.
     */
    private fun loadCertificate() {
        launchStart(
            block = { HttpService.loadMyLoveCertificate2() },
            success = { onCertificateLoaded(it) },
            pre = { showLoading() },
            complete = { hideLoading() }
        )
    }

    private fun onCertificateLoaded(result: LoverCertificateResult?) {
        result ?: return
        isCertificateLoaded.set(true)
        bindCertificate(result)
    }

    private fun bindCertificate(result: LoverCertificateResult) {
        // INVISIBLE hides the edit icons, the claim button and the card badge while keeping their
        // layout space, so the certificate does not shift.
        mBinding.lvCerSyPaintIv.visibility = View.INVISIBLE
        mBinding.lvCerPeoplePaintIv.visibility = View.INVISIBLE
        mBinding.cerReceiveBtn.visibility = View.INVISIBLE
        mBinding.lvCerLoverCardIv.visibility = View.INVISIBLE
        mBinding.lvCerDateTv.text = String.format(Locale.getDefault(), "颁证日期:%s", result.addTime)
        mBinding.lvCerNumTv.text =
            String.format(Locale.getDefault(), "证书编号:%s", result.certificateNum)
        mBinding.lvCerPeopleOneselfTv.text = result.emojiNickName()
        mBinding.lvCerPeopleLoverTv.text = result.emojiLoveNickName()
        mBinding.lvCerSyTv.text = result.emojiProverbs()
        GlideApp.with(this)
            .load(result.imgUrl)
            .transform(RoundedCorners(6f.dpInt))
            .into(mBinding.lvCerPhotoIv)
    }

    private fun showLoading() {
        showLoadingDialog()
    }

    private fun hideLoading() {
        closeLoading()
        // The share icon is tied to whether a certificate exists, since only a claimed certificate
        // can be shared.
        if (isCertificateLoaded.get()) {
            mBinding.actionBar.layoutActionBarRightIv.visibility = View.VISIBLE
        } else {
            mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        }
    }

    private fun onHomePageLoaded(homePage: LvHomePageModel?) {
        homePage ?: return
        homePageModel = homePage
        bindHomePage()
    }

    private fun checkAccount(): Boolean? {
        return true
    }

    private fun pickPhoto() {
        // Unpaired users get the invite dialog instead, and once a certificate is loaded the photo
        // can no longer change.
        val canPickPhoto = ensurePaired() != null && checkAccount() != null
        if (!canPickPhoto) {
            return
        }
        if (isCertificateLoaded.get()) {
            return
        }
        // The crop output and aspect ratio both use 123×82 dp, so the result fits the photo frame.
        val width = 123f.dpInt
        val height = 82f.dpInt
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isEnableCrop(true)
            .cropImageWideHigh(width, height)
            .withAspectRatio(width, height)
            .forResult(this)
    }

    private fun shareCertificate() {
        if (ensurePaired() == null || checkAccount() == null) {
            return
        }
        FailStatReporter.addEvent("321_lovers_certificate", "321_lovers_certificate_share_click")
        // The action bar and the claim button are hidden so the screenshot shows only the
        // certificate; the button's earlier visibility is kept so it can be restored.
        mBinding.actionBar.root.visibility = View.GONE
        val receiveVisible = mBinding.cerReceiveBtn.isVisible
        if (receiveVisible) {
            mBinding.cerReceiveBtn.visibility = View.GONE
        }
        // Posting defers the capture until the visibility changes have been laid out.
        mBinding.root.post {
            captureCertificate(receiveVisible)
        }
    }

    /**
     * Renders the root view to a bitmap and saves it as a JPEG at a fixed cache path, overwriting
     * the previous share image. A failed save yields null, which skips the share sheet, while
     * complete restores the hidden views in either case.
     */
    private fun captureCertificate(receiveVisible: Boolean) {
        launchStart(
            block = {
                val filePath = "${PathUtils.getExternalAppCachePath()}/cer-share.jpg"
                val bitmap = ImageUtils.view2Bitmap(mBinding.root)
                val saved = ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG)
                if (saved) filePath else null
            },
            success = {
                it ?: return@launchStart
                val shareParam = ShareParam(ShareActionType.IMAGE).setImgFilePath(it)
                val extra = mapOf("type" to "恋爱证书")
                ShareFragment.create(supportFragmentManager, shareParam, extra, "恋爱证书")
                    .show()
            },
            complete = {
                restoreActionBar(receiveVisible)
            }
        )
    }

    private fun restoreActionBar(receiveVisible: Boolean) {
        mBinding.actionBar.root.visibility = View.VISIBLE
        // The claim button comes back only if it was visible before the capture, so a loaded
        // certificate keeps it hidden.
        if (receiveVisible) {
            mBinding.cerReceiveBtn.visibility = View.VISIBLE
        }
    }

    private fun showLoveProverbDialog() {
        if (ensurePaired() == null || checkAccount() == null) {
            return
        }
        // The dialog is prefilled with the current proverb; the entered text updates both the
        // field and the displayed line.
        LvCertificateInputDialog.create(supportFragmentManager).apply {
            content = (loveProverb)
            listener = (object : CertificateProverbCallback {
                override fun onProverbEntered(syContent: String) {
                    loveProverb = syContent
                    this@LoverCertificateActivity.mBinding.lvCerSyTv.text = syContent
                }
            })
        }.show()
    }

    private fun showNicknameDialog() {
        if (ensurePaired() == null || checkAccount() == null) {
            return
        }
        LvCertificateNameInputDialog.create(supportFragmentManager).apply {
            // Null names are passed as empty strings so the dialog always gets text to prefill.
            loverNickName = (this@LoverCertificateActivity.loverNickName ?: "")
            oneselfNickName = (this@LoverCertificateActivity.oneselfNickName ?: "")
            nameListener = (object : CertificateNameCallback {
                override fun onNamesEntered(oneselfNickName: String, loverNickName: String) {
                    this@LoverCertificateActivity.mBinding.lvCerPeopleLoverTv.text = loverNickName
                    this@LoverCertificateActivity.mBinding.lvCerPeopleOneselfTv.text = oneselfNickName
                    this@LoverCertificateActivity.oneselfNickName = oneselfNickName
                    this@LoverCertificateActivity.loverNickName = loverNickName
                }
            })
        }.show()
    }

    /**
     * Returns null rather than false when unpaired, after opening the invite-code dialog whose
     * callback is this activity; callers test for null.
     */
    private fun ensurePaired(): Boolean? {
        if (!isPaired.get()) {
            LvInviteCodeDialog.create(supportFragmentManager).apply {
                inviteListener = (this@LoverCertificateActivity)
            }.show()
            return null
        }
        return true
    }

    /**
     * Checks run in order: pairing, then an active lover card (otherwise the membership page
     * opens), then a photo, both nicknames and the proverb. The first failure stops with a toast
     * or redirect, and only when all pass is the confirm dialog shown.
     */
    private fun claimCertificate() {
        FailStatReporter.addEvent("321_lovers_certificate", "321_lovers_certificate_get_click")
        if (ensurePaired() == null || checkAccount() == null) {
            return
        }
        if (MySharePrefUtil.isLoverCardActive().not()) {
            setOrderSourceValue("爱情证书")
            startActivity(LoversVipIntents.createIntent(this, 8))
            return
        }
        val localImage = imagePath
        if (localImage.isNullOrBlank()) {
            ToastHelper.showInfoToastWithDuration("图片不能为空哦～")
            return
        }
        // Names and proverb are read from the text views because the home page, the dialogs and a
        // loaded certificate all write there.
        oneselfNickName = mBinding.lvCerPeopleOneselfTv.text.toString()
        if (oneselfNickName.isNullOrBlank()) {
            ToastHelper.showInfoToastWithDuration("请输入我的昵称！")
            return
        }
        loverNickName = mBinding.lvCerPeopleLoverTv.text.toString()
        if (loverNickName.isNullOrBlank()) {
            ToastHelper.showInfoToastWithDuration("请输入Ta的昵称！")
            return
        }
        loveProverb = mBinding.lvCerSyTv.text.toString()
        if (loveProverb.isNullOrBlank()) {
            ToastHelper.showInfoToastWithDuration("爱情箴言不能为空！")
            return
        }
        showConfirmDialog()
    }

    private fun showConfirmDialog() {
        IpConfirmDialog.create(supportFragmentManager).apply {
            confirmModel = (
                PublicConfirmModel(
                    title = "提示",
                    content = "请确认好信息哟，领取证书之后将不支持修改!",
                    leftBtnTextColor = -1,
                    rightBtnTextColor = -1
                )
            )
            // The dialog itself is passed in so the claim request runs in the dialog's
            // launchStart.
            listener = (ClaimConfirmListener(this, this@LoverCertificateActivity))
            show()
        }
    }

    internal fun closeLoading() {
        closeLoadingDialog()
    }

    /**
     * Called after a successful claim; loading the certificate sets the loaded flag and switches
     * the page to its read-only state.
     */
    internal fun reloadCertificate() {
        loadCertificate()
    }

    override fun useEventBus(): Boolean = true
}
