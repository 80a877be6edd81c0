/*
 * Lets the user pick a background image for the lovers home page, preview it with a blurred copy
 * behind it, and save it to the server. The selection lives in selectedBgUrl: an empty string
 * means the built-in default, a path to an existing file means a picked local image, and anything
 * else is a remote image URL. Item clicks and picker results change selectedBgUrl, then call
 * refreshPreview, or rebuildItems, which also refreshes the preview. On save, a local file is
 * uploaded before its returned URL is stored. A successful save posts OnLvBgUpdateEvent and closes
 * the screen.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityLvBackgroundSettingBinding
import cn.yq.days.event.OnLoverBindSucEvent
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvBgAddItem
import cn.yq.days.model.lover.LvBgImageItem
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.OnLvBgUpdateEvent
import cn.yq.days.model.remarks.RemarkImage
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LvBackgroundSettingActivity : SupperActivity<NoViewModel, ActivityLvBackgroundSettingBinding>(), View.OnClickListener,
    OnItemClickListener, OnResultCallbackListener<LocalMedia> {

    /**
     * The three item ids tell the kinds of LvBgAddItem apart in onItemClick: the add tile, the
     * built-in default tile, and the tile for a picked local file.
     */
    companion object IntentFactory {
        private const val EXTRA_BG_URL = "ARG_EXIST_BG_URL"
        /**
         * Together with CROP_HEIGHT this gives a 180 by 320 dp crop, a 9:16 ratio used for both
         * the output size and the crop frame.
         */
        private val CROP_WIDTH = 180f.dpInt;
        private val CROP_HEIGHT = 320f.dpInt
        private const val ADD_ITEM_ID: Int = 100;
        private const val DEFAULT_BG_ITEM_ID: Int = 101;
        private const val LOCAL_BG_ITEM_ID: Int = 102;

        /**
         * A null existBg is stored as a null extra, which initialBgUrl turns into "", the default
         * background.
         */
        fun createIntent(
            context: Context,
            existBg: String?
        ): Intent {
            val intent = Intent(context, LvBackgroundSettingActivity::class.java)
            intent.putExtra(EXTRA_BG_URL, existBg)
            return intent
        }
    }

    private var homePageModel : LvHomePageModel? = null
    /**
     * This is the background in use when the screen opened; handSaveClick compares it with the
     * current selection.
     */
    private val initialBgUrl: String by lazy {
        intent.getStringExtra(EXTRA_BG_URL) ?: ""
    }

    /**
     * Both item types go into one adapter, each with its own binder; the binders share one item
     * layout.
     */
    private val adapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(LvBgAddItem::class.java, AddItemBinder())
            addItemBinder(LvBgImageItem::class.java, ImageItemBinder())
        }
    }

    private var selectedBgUrl: String = ""
    /**
     * These same objects are handed to the adapter in rebuildItems and get their checkState
     * changed there and in onItemClick, so this list and the adapter data share instances.
     */
    private val remoteBgItems = mutableListOf<LvBgImageItem>()

    override fun useEventBus(): Boolean {
        return true
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        // The bottom menu height is a fixed fraction of the app screen height, e.g. a 1920 px
        // screen gives 1920 × 0.18148148 ≈ 348 px after toInt.
        val bottomLayoutHeight = ScreenUtils.getAppScreenHeight() * 0.18148148F
        val cs = ConstraintSet()
        // Cloning first keeps all existing constraints, so applying the set changes only the menu
        // height.
        cs.clone(mBinding.root)
        cs.constrainHeight(mBinding.bottomMenuLayout.id, bottomLayoutHeight.toInt())
        cs.applyTo(mBinding.root)

        FailStatReporter.addEvent("321_lovers_bg", "321_lovers_bg_view")
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.apply {
            layoutActionBarBackIv.setOnClickListener(this@LvBackgroundSettingActivity)
            layoutActionBarRightTv.text = "保存"
            layoutActionBarRightTv.visibility = View.VISIBLE
            layoutActionBarRightIv.visibility = View.GONE
            layoutActionBarBackIv.setColorFilter(Color.WHITE)
            layoutActionBarRightTv.setTextColor(Color.WHITE)
            layoutActionBarRightTv.setOnClickListener(this@LvBackgroundSettingActivity)
        }
        // The list must exist before loadBgData completes, because rebuildItems clears and refills
        // this same adapter.
        setupBgList()
        refreshPreview()
        loadBgData("configWidgetEvent()")
        loadHomePage(1)
    }

    private fun setupBgList() {
        // The selection starts from the intent so the current background shows as checked once the
        // list is rebuilt.
        selectedBgUrl = initialBgUrl
        // Until the remote list loads, only the add tile is shown.
        adapter.addData(
            LvBgAddItem(
                ADD_ITEM_ID,
                R.drawable.layer_bg_for_item_add, showVipCard = true
            )
        )
        mBinding.bgRv.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    private fun openImagePicker() {
        SystemMediaPicker.open(this, PictureMimeType.ofImage())
            .isEnableCrop(true)
            .cropImageWideHigh(CROP_WIDTH, CROP_HEIGHT)
            .withAspectRatio(CROP_WIDTH, CROP_HEIGHT)
            .forResult(this)
    }

    private fun loadBgData(from: String) {
        DebugLog.info(TAG, "startLoadData(),from=$from")
        // The fourth callback shows the loading dialog and the fifth closes it and rebuilds the
        // list; the rebuild sits in that last callback, not in the success callback.
        launchStart({
            HttpService.loadLoveBgImages2()
        }, { result ->
            result?.let {
                // A null result leaves the previous remote items in place; a result whose urls is
                // null empties them.
                remoteBgItems.clear()
                remoteBgItems.addAll(it.urls ?: emptyList())
            }
        }, {

        }, {
            showLoadingDialog()
        }, {
            closeLoadingDialog()
            rebuildItems()
        })
    }

    /**
     * from is 1 on first open and 2 after a lover binds, which always goes to the network so the
     * model reflects the new binding.
     */
    private fun loadHomePage(from: Int) {
        launchStart({
            // Only the first load may reuse the cached home page model
            val cached = if (from == 1) LvHomePageFragment.getCachedHomePageModel() else null
            if (cached == null || from == 2) HttpService.loadLoveHomePage2() else cached
        }, { result ->
            result?.let {
                homePageModel = it
            }
        })
    }

    /**
     * Order of tiles: add, then the local-file tile, then the default tile, then remote images.
     * Example: with selectedBgUrl = "/sdcard/a.jpg" and that file present, the list is add, local,
     * default (unchecked), then every remote item unchecked.
     */
    private fun rebuildItems() {
        refreshPreview()
        adapter.setNewInstance(mutableListOf())
        adapter.addData(
            LvBgAddItem(
                ADD_ITEM_ID,
                R.drawable.layer_bg_for_item_add, showVipCard = true
            )
        )
        // A path counts as local only if it is non-blank, does not start with "http" and names an
        // existing file; a picked file deleted since then gets no tile.
        if (selectedBgUrl.isNotBlank() && !selectedBgUrl.startsWith("http") && FileUtils.isFileExists(selectedBgUrl)){
            adapter.addData(
                LvBgAddItem(
                    LOCAL_BG_ITEM_ID,
                    0,
                    selectedBgUrl,
                    true
                )
            )
        }
        adapter.addData(
            LvBgAddItem(
                DEFAULT_BG_ITEM_ID,
                R.mipmap.lv_home_page_bg,
                checkState =  selectedBgUrl.isBlank()
            )
        )
        if (remoteBgItems.isNotEmpty()) {
            remoteBgItems.forEach {
                // A remote item is checked when its bigIcon equals the selection, so each item
                // whose bigIcon matches is checked.
                it.checkState = it.bigIcon == selectedBgUrl
                it.showVipCard = true
            }

            adapter.addData(remoteBgItems)
        }
    }

    /**
     * The sharp image goes into bgPreviewIv right away; a blurred copy at scale 0.4 with radius 25
     * is built in the launched block for bgIv behind it.
     */
    private fun refreshPreview() {
        val isDefaultBg = selectedBgUrl.isBlank()
        if (isDefaultBg) {
            mBinding.bgPreviewIv.setImageResource(R.mipmap.lv_home_page_bg)
        } else {
            GlideApp.with(this).load(selectedBgUrl).into(mBinding.bgPreviewIv)
        }
        // The URL is captured so the result can be checked against the selection when it arrives.
        val bgUrl = selectedBgUrl
        launchStart({
            if (isDefaultBg) {
                ImageUtils.fastBlur(
                    ImageUtils.getBitmap(R.mipmap.lv_home_page_bg),
                    0.4F,
                    25F
                )
            } else {
                // Glide's submit().get() blocks until the bitmap is decoded, so this must not run
                // on the main thread.
                ImageUtils.fastBlur(
                    GlideApp.with(this@LvBackgroundSettingActivity)
                        .asBitmap()
                        .load(bgUrl)
                        .submit()
                        .get(),
                    0.4F,
                    25F
                )
            }
        }, {
            // If the user picked another background while this blur was being built, the old
            // bitmap is dropped so it cannot replace the newer one.
            it?.let { bit ->
                if (bgUrl == selectedBgUrl) mBinding.bgIv.setImageBitmap(bit)
            }
        })
    }

    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            FailStatReporter.addEvent("321_lovers_bg", "321_lovers_bg_back_click")
            finish()
        } else if (v == mBinding.actionBar.layoutActionBarRightTv) {
            handSaveClick()
        }
    }

    fun isSaveBlocked(): Boolean {
        return false
    }

    private fun handSaveClick() {
        if (isSaveBlocked()) {
            return
        }
        // Both empty means the default was kept and was already in use, so the screen closes
        // without a request.
        if (initialBgUrl.isBlank() && initialBgUrl == selectedBgUrl) {
            ToastHelper.showInfoToastWithDuration("修改成功")
            finish()
            return
        }
        // Only a non-default choice needs an active lover card; going back to the default ("")
        // skips this check.
        if (selectedBgUrl.isNotEmpty() && !MySharePrefUtil.isLoverCardActive()){
            ToastHelper.showInfoToastWithDuration("请先开通情侣卡哦~")
            startActivity(LoversVipIntents.createIntent(this , 2))
            return;
        }
        launchStart({
            // An existing file path marks a local image; remote URLs and "" take the built-in
            // branch.
            if (FileUtils.isFileExists(selectedBgUrl)) {
                // A local file has to be uploaded first
                val list = mutableListOf(RemarkImage.createInstance(selectedBgUrl))
                val imgResult = HttpService.uploadRemarkImages(list)
                // Only the first uploaded image's URL is used; a missing or blank URL means the
                // save fails.
                val t = imgResult?.imageList?.first()?.img ?: ""
                val saved = t.isNotBlank() && HttpService.updateLvHomePageBg2(t) == true
                if (saved) {
                    // The stored selection becomes the server URL, so the posted event carries a
                    // remote address and not a device path.
                    selectedBgUrl = t
                }
                FailStatReporter.addEvent("321_lovers_bg", "321_lovers_bg_save_click", "自定义")
                if (!saved) return@launchStart false
            }else{
                FailStatReporter.addEvent("321_lovers_bg", "321_lovers_bg_save_click", "内置")
                // For the default background this sends "", which resets the server value to the
                // built-in image.
                return@launchStart HttpService.updateLvHomePageBg2(selectedBgUrl)
            }
            return@launchStart true;
        }, { suc ->
            if (suc == true) {
                BusUtil.get().postEvent(OnLvBgUpdateEvent(selectedBgUrl))
                ToastHelper.showInfoToastWithDuration("修改成功！")
                finish()
            } else {
                ToastHelper.showInfoToastWithDuration("修改失败")
            }
        })
    }

    /**
     * Items are read from this.adapter, the only adapter this listener is registered on.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        if (item is LvBgAddItem) {
            // The local-file tile has no branch here, so clicking it changes nothing.
            when (item.itemId) {
                ADD_ITEM_ID -> {
                    openImagePicker()
                }

                DEFAULT_BG_ITEM_ID -> {
                    // The list is not rebuilt here, so the local-file tile stays in place, just
                    // unchecked.
                    selectedBgUrl = ""
                    refreshPreview()
                    // Check flags are updated in place and one full refresh redraws every tile.
                    this.adapter.data.forEach { it ->
                        if (it is LvBgAddItem){
                            it.checkState = it.itemId == DEFAULT_BG_ITEM_ID
                        }else if (it is LvBgImageItem){
                            it.checkState = false
                        }

                    }
                    this.adapter.notifyDataSetChanged()
                }
            }
        } else if (item is LvBgImageItem) {
            // bigIcon is the full image used for preview and save; a null bigIcon becomes "",
            // which is treated as the default.
            selectedBgUrl = item.bigIcon ?: ""
            refreshPreview()
            this.adapter.data.forEach { it ->
                if (it is LvBgAddItem){
                    it.checkState = false
                }else if (it is LvBgImageItem){
                    it.checkState = it.bigIcon == selectedBgUrl
                }

            }
            this.adapter.notifyDataSetChanged()
        }
    }

    override fun onCancel() {

    }

    /**
     * Only the first picked item is used; an empty or null result does nothing.
     */
    override fun onResult(result: List<LocalMedia?>?) {
        val lastMedia = result?.firstOrNull() ?: return
        var lastPath = lastMedia.path
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "handGotoPhoto()_onResult()=${MyGsonUtil.getGson().toJson(lastMedia)}")
        }

        // Path priority: the cropped file if a crop was made, then the Android Q copy path, then
        // the original path.
        if (lastMedia.isCut && StringHelper.isNotEmptyText(lastMedia.cutPath)) {
            // 已裁剪
            lastPath = lastMedia.cutPath
        } else if (StringHelper.isNotEmptyText(lastMedia.androidQToPath)) {
            lastPath = lastMedia.androidQToPath
        }
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "handGotoPhoto()_onResult(),lastPath=${lastPath}")
        }
        selectedBgUrl = lastPath
        // A full rebuild, not an in-place update, is needed so the new local-file tile is added
        // and checked.
        rebuildItems()
    }

    /**
     * The activity is held weakly, so a callback that outlives the screen does not keep it alive.
     */
    private class BindSuccessCallback(paramAct: LvBackgroundSettingActivity) : LoverInviteCallback {

        private val activityRef = WeakReference(paramAct)

        /**
         * The toast shows even if the activity is gone; the home page is only reloaded from the
         * network if it still exists.
         */
        override fun onLoverBound() {
            ToastHelper.showSuccessToast("绑定成功~")
            activityRef.get()?.let {
                it.loadHomePage(2)
            }
        }

        override fun onExperienceModeEntered() {

        }

        override fun onShareInviteCode(userNum: String) {
            activityRef.get()?.let {
                // The fallback address is used when the online arguments hold no URL.
                val inviteUrl = MySharePrefUtil.getOnlineArgument().apkYyBUrl ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
                val title = LvInviteCodeDialog.buildInviteMessage(userNum)
                val text = LvInviteCodeDialog.buildInviteHint()
                val param = ShareParam(ShareActionType.IMAGE_TEXT)
                    .setTitle(title)
                    .setImgResourceId(R.mipmap.ic_launcher)
                    .setContent(text)
                    .setTargetURL(inviteUrl)

                ShareFragment.create(
                    it.supportFragmentManager,
                    param,
                    mapOf("type" to "邀请码"),
                    "100件小事"
                ).show()
            }
        }

    }

    /**
     * Registered because useEventBus returns true; after a lover binds, the background list is
     * reloaded with a loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoverBindSucEvent(evt: OnLoverBindSucEvent) {
        loadBgData("绑定成功~")
    }

    inner class AddItemBinder : QuickItemBinder<LvBgAddItem>() {

        override fun getLayoutId(): Int {
            return R.layout.lv_item_bg_setting
        }

        /**
         * The same binder draws the add, default and local-file tiles: a non-blank itemUrl is
         * loaded with Glide, and otherwise the drawable itemRes is shown.
         */
        override fun convert(holder: BaseViewHolder, data: LvBgAddItem) {
            holder.setVisible(R.id.lv_item_bg_card_flag_iv, data.showVipCard)
            holder.setVisible(R.id.lv_item_bg_checked_iv, data.checkState)
            if (data.itemUrl != null && data.itemUrl!!.isNotBlank()) {
                val imageView = holder.getView<ImageView>(R.id.lv_item_bg_cover_iv)
                GlideApp.with(imageView).load(data.itemUrl).into(imageView)
            } else {
                holder.setImageResource(R.id.lv_item_bg_cover_iv, data.itemRes)
            }
        }
    }

    inner class ImageItemBinder : QuickItemBinder<LvBgImageItem>() {

        override fun getLayoutId(): Int {
            return R.layout.lv_item_bg_setting
        }

        /**
         * The thumbnail uses smallIcon, while selection, preview and save use bigIcon.
         */
        override fun convert(holder: BaseViewHolder, data: LvBgImageItem) {
            holder.setVisible(R.id.lv_item_bg_card_flag_iv, data.showVipCard)
            val imageView = holder.getView<ImageView>(R.id.lv_item_bg_cover_iv)
            GlideApp.with(imageView).load(data.smallIcon).into(imageView)
            holder.setVisible(R.id.lv_item_bg_checked_iv, data.checkState)
        }
    }
}
