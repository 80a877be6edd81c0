/*
 * Shows one diary entry with its images and a paged list of replies, and lets the user add, delete
 * and edit. The diary sits in a header view at the top of the reply list. Page 1 fills that header
 * and replaces the replies, and later pages append to them. Reloads start again from page 1 after
 * a reply is sent or deleted, or a diary change event arrives. A sequence number and an atomic
 * flag keep stale or overlapping page responses from corrupting the list.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityOptionsCompat

import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityLvDiaryDetailBinding
import cn.yq.days.databinding.HeaderLvDiaryDetailBinding
import cn.yq.days.fragment.DialogLvDiaryAddReply
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvDiaryItem
import cn.yq.days.model.lover.LvDiaryReplyItem
import cn.yq.days.model.lover.LvUserInfo
import cn.yq.days.model.lover.OnDiaryChangeEvent
import cn.yq.days.model.lover.OnDiaryDeleteEvent
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.DiaryReplyCallback
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LvDiaryDetailActivity :
    SupperActivity<NoViewModel, ActivityLvDiaryDetailBinding>(),
    View.OnClickListener,
    OnItemChildClickListener,
    DiaryReplyCallback {

    /**
     * Read lazily from the launching intent on first access; createIntent is the only writer of
     * these extras.
     */
    private val ownUserInfo: LvUserInfo? by lazy { readOwnUserInfo() }
    private val diaryId: String by lazy { readDiaryId() }
    private val replyAdapter: LvDiaryReplyAdapter = LvDiaryReplyAdapter()

    private var diaryItem: LvDiaryItem? = null
    private var replyCount = 0
    /**
     * Inflated without a parent; setupHeader attaches it to the reply adapter as a header view.
     */
    private val headerBinding: HeaderLvDiaryDetailBinding by lazy {
        HeaderLvDiaryDetailBinding.inflate(LayoutInflater.from(this@LvDiaryDetailActivity))
    }
    private val headerImgAdapter: LvDiaryDetailHeaderImgAdapter = LvDiaryDetailHeaderImgAdapter()

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        replyAdapter.loadMoreModule.apply {
            // The first page does not trigger load-more when its replies do not fill the screen;
            // scrolling to the end does.
            isEnableLoadMoreIfNotFullPage = false
            isAutoLoadMore = true
            setOnLoadMoreListener {
                loadNextPage()
            }
        }
        mBinding.lvDetailRv.adapter = replyAdapter
        replyAdapter.setOnItemChildClickListener(this)
        // pageIndex is still 1 here, so the first request fetches the diary and its first replies
        // with a loading dialog.
        loadDiary(pageIndex, true)
    }

    // Adds the diary header to the reply list and opens the image gallery on image click
    private fun setupHeader() {
        replyAdapter.addHeaderView(headerBinding.root)
        headerBinding.headerLvDiaryDetailImgRv.adapter = headerImgAdapter
        // The gallery receives a new ArrayList copy of all header image URLs plus the tapped
        // position.
        headerImgAdapter.setOnItemClickListener { _, view, position ->
            val intent = PicGarryActivity.createIntent(
                this@LvDiaryDetailActivity,
                ArrayList(headerImgAdapter.data),
                position
            )
            // The tapped thumbnail is the shared element under the transition name "image".
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this@LvDiaryDetailActivity,
                view,
                "image"
            )
            startActivity(intent, options.toBundle())
            // Passing 0 for both animations suppresses the default window animation so only the
            // shared-element transition plays.
            overridePendingTransition(0, 0)
        }
    }

    //私有实现
    private fun deleteReply(reply: LvDiaryReplyItem) {
        // A reply without an id cannot be deleted, so nothing is requested.
        val id = reply.id ?: return
        launchStart({
            HttpService.deleteLvDiaryReply(id)
        }, { rest ->
            rest?.also {
                // A true result reloads from page 1 without a dialog, so the deleted reply
                // disappears and the count refreshes; a null result shows no message.
                if (it) {
                    ToastHelper.showInfoToastWithDuration("删除成功！")
                    pageIndex = 1
                    loadDiary(pageIndex, isShowLoading = false)
                } else {
                    ToastHelper.showInfoToastWithDuration("删除失败,请稍后再试!")
                }
            }
        }, {
            ToastHelper.showInfoToastWithDuration("删除异常,请稍后再试!")
        }, {
            showLoadingDialog()
        }, {
            closeLoadingDialog()
        })
    }

    private fun bindDiaryDetail() {
        // For example, a count of 3 gives "留言(3)", and 0 gives the plain label.
        headerBinding.headerLvDiaryReplyCountTv.text = if (replyCount > 0) {
            String.format(Locale.getDefault(), "留言(%d)", replyCount)
        } else {
            "留言"
        }
        diaryItem?.also { model ->
            GlideApp.with(headerBinding.headerLvDiaryDetailIconIv)
                .load(model.userIconUrl)
                .transform(CircleCrop())
                .into(headerBinding.headerLvDiaryDetailIconIv)
            headerBinding.headerLvDiaryDetailNickTv.text = model.emojiNickName()
            headerBinding.headerLvDiaryDetailTimeTv.text =
                TimeUtils.millis2String(model.addTime, "yyyy.MM.dd")
            headerBinding.headerLvDiaryDetailContentTv.text = model.emojiDiaryContent()
            // Once shown for the owner, the edit button is not hidden again by later rebinds.
            if (model.userId == MySharePrefUtil.getUserInfo()?.userId ?: "") {
                mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
            }
            val imgUrl = model.imgList ?: emptyList()
            // With no images the grid is removed and the content text is pinned to the header's
            // bottom with a 15dp margin.
            if (imgUrl.isEmpty()) {
                val set = ConstraintSet()
                set.clone(headerBinding.root)
                set.setVisibility(headerBinding.headerLvDiaryDetailImgRv.id, View.GONE)
                set.connect(headerBinding.headerLvDiaryDetailContentTv.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 15f.dpInt)
                set.applyTo(headerBinding.root)
            } else {
                val set = ConstraintSet()
                set.clone(headerBinding.root)
                set.setVisibility(headerBinding.headerLvDiaryDetailImgRv.id, View.VISIBLE)
                // With images the content text's bottom link is cleared so it is no longer pinned
                // to the parent bottom.
                set.clear(headerBinding.headerLvDiaryDetailContentTv.id, ConstraintSet.BOTTOM)
                set.applyTo(headerBinding.root)
                // Emptying before adding stops a page-1 refresh from appending its images after
                // the old ones.
                headerImgAdapter.setNewInstance(mutableListOf())
                headerImgAdapter.addData(imgUrl)
            }
        }
    }

    private var pageIndex = 1
    private var loadSeq = 0
    private fun loadDiary(index: Int, isShowLoading: Boolean = false) {
        // A load-more made while another request is in flight is dropped. A page-1 refresh, after
        // a delete or an edit event, still runs, and the responses of older requests are ignored.
        if (isLoading.get() && index != 1) return
        // Each call takes a new number; only the response whose number still matches loadSeq is
        // applied.
        val seq = ++loadSeq
        launchStart({
            HttpService.loadLvDiaryDetail2(diaryId, index)
        }, { result ->
            if (seq != loadSeq) return@launchStart
            result?.also {
                if (1 == index) {
                    diaryItem = it.noteItem
                    replyCount = it.totalNum
                    bindDiaryDetail()
                    // Page 1 clears existing replies before appending, so a refresh replaces the
                    // list instead of growing it.
                    replyAdapter.setNewInstance(mutableListOf())
                }
                val list: List<LvDiaryReplyItem> = it.replys ?: mutableListOf()
                replyAdapter.addData(list)
                // pageIndex advances only after a successful response, so a failed load-more
                // retries the same next page.
                pageIndex = index
                // isEnd stops further load-more callbacks; otherwise the adapter is ready to load
                // the next page.
                if (it.isEnd) replyAdapter.loadMoreModule.loadMoreEnd(true) else replyAdapter.loadMoreModule.loadMoreComplete()
            } ?: replyAdapter.loadMoreModule.loadMoreComplete()
        }, {
            // Only the latest request marks load-more as failed, so an outdated failure does not
            // disturb the current state.
            if (seq == loadSeq) replyAdapter.loadMoreModule.loadMoreFail()
        }, {
            // The flag is set in the start callback and cleared in the finish callback of the
            // latest request.
            isLoading.set(true)
            if (isShowLoading) {
                showLoadingDialog()
            }
        }, {
            // Only the latest request clears the flag; an older one finishing early would
            // otherwise allow a load-more while the newer request is still pending.
            if (seq == loadSeq) isLoading.set(false)
            if (isShowLoading) {
                closeLoadingDialog()
            }
        })
    }

    // Guards against overlapping page requests
    private val isLoading = AtomicBoolean(false)
    /**
     * Requests the page after the last one applied; loadDiary drops it if a request is in flight.
     */
    private fun loadNextPage() {
        loadDiary(pageIndex + 1)
    }

    /**
     * Called through the listener registered on the reply dialog; reloading page 1 shows the new
     * reply and updated count.
     */
    override fun onReplySent() {
        pageIndex = 1
        loadDiary(pageIndex, false)
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        DebugLog.debug(TAG, "DiaryId is $diaryId")
        FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_detail_view")
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarRightTv.text = "编辑"
        // The edit button is hidden while keeping its space; bindDiaryDetail makes it visible only
        // when the diary's userId matches the stored user's.
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.INVISIBLE
        mBinding.actionBar.layoutActionBarTitleTv.text = "详情"
        mBinding.actionBar.layoutActionBarRightTv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.diaryDetailReplyLayout.setOnClickListener(this)
        val icon = ownUserInfo?.userIcon ?: ""
        // lv_user_default_wm is used only when isMan() returns false; a null ownUserInfo or true
        // gives lv_user_default_man.
        val loadDefault =
            if (ownUserInfo?.isMan() == false) {
                R.mipmap.lv_user_default_wm
            } else {
                R.mipmap.lv_user_default_man
            }
        GlideApp.with(mBinding.diaryDetailReplyIconIv)
            .load(icon)
            .transform(CircleCrop())
            .placeholder(loadDefault)
            .error(loadDefault)
            .into(mBinding.diaryDetailReplyIconIv)

        setupHeader()
    }

    private fun canOperate(): Boolean? {
        return true
    }

    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            finish()
        } else if (v == mBinding.actionBar.layoutActionBarRightTv) {
            canOperate() ?: return
            // Before the first page-1 response, diaryItem is null and the edit tap does nothing.
            diaryItem?.also {
                val intent = LvDiaryCreateActivity.newIntent(this, it)
                startActivity(intent)
                FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_edit_click")
            }
        } else if (v == mBinding.diaryDetailReplyLayout) {
            canOperate() ?: return
            diaryId?.also {
                FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_detail_message_add_click")
                // The dialog gets the diary id as its target and this activity as its
                // DiaryReplyCallback, which reloads page 1 after sending.
                val dialog = DialogLvDiaryAddReply.create8(supportFragmentManager)
                dialog.setTargetId(it)
                dialog.setListener(this@LvDiaryDetailActivity)
                dialog.show()
            }
        }
    }

    /**
     * Only the delete view registered in the reply adapter's init raises this callback.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        canOperate() ?: return
        // The reply is captured now; deletion runs only when the dialog's right button is
        // confirmed.
        val item = replyAdapter.getItem(position)
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        dialog.confirmModel = (
            PublicConfirmModel(
                title = "删除提示",
                content = "是否确认删除本条留言？",
                leftBtnTextColor = -1,
                rightBtnTextColor = -1
            )
        )
        dialog.listener = (object : ConfirmDialogListener {
            override fun onConfirmRightClick() {
                deleteReply(item)
                FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_detail_message_delete_click")
            }
        })
        dialog.show()
    }

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handLvDiaryChange(event: OnDiaryChangeEvent) {
        // An edited diary is refetched from page 1 so both the header and replies reflect the
        // change.
        pageIndex = 1
        loadDiary(pageIndex, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handLvDiaryDelete(event: OnDiaryDeleteEvent) {
        // The diary no longer exists, so the detail screen closes.
        finish()
    }

    /*
    * infra
    */
    companion object IntentFactory {
        private const val ARG_DIARY_ID = "ARG_DIARY_ID"
        private const val ARG_OWN_USER_INFO = "ARG_OWN_USER_INFO"
        /**
         * Puts the diary id and the optional user info under the keys read back by readDiaryId and
         * readOwnUserInfo.
         */
        fun createIntent(context: Context, diaryId: String, info: LvUserInfo?): Intent {
            val intent = Intent(context, LvDiaryDetailActivity::class.java)
            intent.putExtra(ARG_DIARY_ID, diaryId)
            intent.putExtra(ARG_OWN_USER_INFO, info)
            return intent
        }
    }

    private fun readDiaryId(): String {
        return intent.getStringExtra(ARG_DIARY_ID).toString()
    }

    private fun readOwnUserInfo(): LvUserInfo? {
        // The safe cast yields null when the extra is missing or not an LvUserInfo.
        return intent.getSerializableExtra(ARG_OWN_USER_INFO) as? LvUserInfo
    }

    /*
    * adapter
    */
    inner class LvDiaryReplyAdapter :
        BaseQuickAdapter<LvDiaryReplyItem, BaseViewHolder>(R.layout.item_lv_detail_reply_layout),
        LoadMoreModule {

        init {
            // Registers the delete view so its taps go to onItemChildClick instead of item clicks.
            addChildClickViewIds(R.id.item_diary_reply_delete_tv)
        }

        override fun convert(holder: BaseViewHolder, item: LvDiaryReplyItem) {
            val replyIconTmp = holder.getView<ImageView>(R.id.item_diary_reply_icon_iv)
            GlideApp.with(replyIconTmp)
                .load(item.userIconUrl)
                .placeholder(R.mipmap.ic_user_tmp)
                .error(R.mipmap.ic_user_tmp)
                .transform(CircleCrop())
                .into(replyIconTmp)
            holder.setText(R.id.item_diary_reply_nick_tv, item.emojiNickName())
            holder.setText(
                R.id.item_diary_reply_time_tv,
                TimeUtils.millis2String(item.addTime, "yyyy.MM.dd")
            )
            holder.setText(R.id.item_diary_reply_content_tv, item.emojiReplyContent())
        }
    }

    // Square thumbnails, three per row
    inner class LvDiaryDetailHeaderImgAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_lv_diary_detail_header_img) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // The side is the screen width minus two 21dp margins and 51dp of gaps, divided by 3;
            // at 1080px wide and density 3 that is (1080 - 126 - 153) / 3 = 267px.
            val size = (ScreenUtils.getAppScreenWidth() - 2 * 21f.dp - 51f.dp) / 3f
            val imgIv = holder.getView<ImageView>(R.id.item_lv_diary_detail_header_img_iv)
            // The size is set in pixels on every bind, so recycled views always get the same
            // square size.
            MyViewUtils.setLayoutParamsByPX(imgIv, size.toInt(), size.toInt())
            GlideApp.with(imgIv)
                .load(item)
                .into(imgIv)
        }
    }
}
