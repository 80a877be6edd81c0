/*
 * Shows a paged list of diary entries grouped by day, with a header that reflects the couple's
 * state and the current star mode. The header comes from a LvHomePageModel passed in the intent;
 * onLoverBound later replaces it with a freshly loaded one. refreshLoverState derives
 * loverStateFlag from that model and redraws the empty-state header. loadDiaryPage fetches pages,
 * sorts entries newest first and appends them to one BaseBinderAdapter as a flat run of title,
 * diary, divider and card items, merging a page's first day into the last loaded day when the two
 * match. Diary change and delete events restart from page one, and a scroll listener reports each
 * diary item once as it comes into view.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityLvDiaryBinding
import cn.yq.days.databinding.FooterLvDiaryListBinding
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.BaseLoadingImpl
import cn.yq.days.model.lover.LvDiaryCardItem
import cn.yq.days.model.lover.LvDiaryDividerItem
import cn.yq.days.model.lover.LvDiaryItem
import cn.yq.days.model.lover.LvDiaryTitleItem
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.OnDiaryChangeEvent
import cn.yq.days.model.lover.OnDiaryDeleteEvent
import cn.yq.days.model.star.StarMode
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MySharePrefUtil

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.LoverInviteCallback

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the click listener for the toolbar and empty view, the item-click listener for the list,
 * the loading and empty-view callbacks used by loadDiaryPage, and the invite-code callback.
 */
class LvDiaryActivity : SupperActivity<NoViewModel, ActivityLvDiaryBinding>(), View.OnClickListener, OnItemClickListener, BaseLoadingImpl, LoverInviteCallback {

    /**
     * Holds the flat item list, where each element is drawn by the binder registered for its
     * class; LoadMoreModule supplies the load-more footer and its listener.
     */
    inner class LvDiaryListAdapter : BaseBinderAdapter(), LoadMoreModule

    inner class DividerItemBinder : QuickItemBinder<LvDiaryDividerItem>() {

        override fun getLayoutId(): Int {
            return R.layout.item_lv_diary_list_divider_layout
        }

        override fun convert(holder: BaseViewHolder, data: LvDiaryDividerItem) {

        }
    }

    inner class TitleItemBinder : QuickItemBinder<LvDiaryTitleItem>() {

        override fun getLayoutId(): Int {
            return R.layout.item_lv_diary_list_title_layout
        }

        override fun convert(holder: BaseViewHolder, data: LvDiaryTitleItem) {
            // The count uses the lover start time and section time stored in the title when
            // loadDiaryPage built it, so a title keeps the start time that was current at that
            // moment.
            val total = LvHomePageModel.calcTotalLoverDayCount(data.loverTime, data.time)
            // In LOVER mode the wording depends on loverStateFlag; every other mode, SECRET
            // included, uses the third format.
            val txt = if (starMode == StarMode.LOVER) if (loverStateFlag.get()) "恋爱第%d天" else "记录第%d天" else "守护第%d天"
            holder.setText(R.id.item_lv_diary_title_tv, String.format(Locale.getDefault(), txt, total))
        }
    }

    inner class CardItemBinder : QuickItemBinder<LvDiaryCardItem>() {

        override fun getLayoutId(): Int {
            return R.layout.item_lv_diary_list_card_layout
        }

        override fun convert(holder: BaseViewHolder, data: LvDiaryCardItem) {

        }
    }

    inner class DiaryItemBinder : QuickItemBinder<LvDiaryItem>() {

        override fun getLayoutId(): Int {
            return R.layout.item_lv_diary_list_diary_layout
        }

        override fun convert(holder: BaseViewHolder, data: LvDiaryItem) {
            holder.setText(R.id.item_lv_diary_list_diary_user_nick_tv, data.emojiNickName())

            val userIconIv = holder.getView<ImageView>(R.id.item_lv_diary_list_diary_icon_iv)
            // The avatar is circle-cropped, and the user placeholder is shown while it loads or if
            // it fails.
            GlideApp.with(userIconIv).load(data.userIconUrl ?: "").transform(CircleCrop()).placeholder(R.mipmap.ic_user_tmp).error(R.mipmap.ic_user_tmp).into(userIconIv)
            holder.setText(R.id.item_lv_diary_list_diary_create_time_tv, TimeUtils.millis2String(data.addTime, "yyyy.MM.dd"))
            holder.setText(R.id.item_lv_diary_list_diary_create_content_tv, data.emojiDiaryContent())

            val screenWidth = ScreenUtils.getAppScreenWidth().toFloat()
            // Worked example: a 1080 px wide screen at density 3 gives 1080 - 126 - 102 - 99 = 753
            // px of content, so each image is 251 px square.
            val contentWidth = screenWidth - 21f.dp * 2 - 17f.dp * 2 - 33f.dp
            val imgWidth = contentWidth / 3

            val imgLayout = holder.getView<LinearLayout>(R.id.item_lv_diary_list_diary_create_img_layout)
            // Holders are recycled, so thumbnails added for a previous diary must be cleared
            // before this one's are built.
            imgLayout.removeAllViews()
            val imgList = data.imgList ?: emptyList()
            if (imgList.isEmpty()) {
                imgLayout.visibility = View.GONE
            } else {
                imgLayout.visibility = View.VISIBLE
                // At most three thumbnails are shown, however many images the entry has.
                val loopCount = if (imgList.size > 3) 3 else imgList.size
                for (m in 0 until loopCount) {
                    val cardV = CardView(context)
                    cardV.cardElevation = 0f
                    cardV.radius = 8f.dp

                    val imgIv = ImageView(context)
                    imgIv.scaleType = ImageView.ScaleType.CENTER_CROP
                    val params = FrameLayout.LayoutParams(imgWidth.toInt(), imgWidth.toInt())
                    GlideApp.with(imgIv).load(imgList[m]).into(imgIv)
                    cardV.addView(imgIv, params)
                    val cardParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // Only the gaps between cards get a right margin, so the last card sits flush
                    // with the row's end.
                    if (m < loopCount - 1) {
                        cardParams.rightMargin = 17f.dpInt
                    }
                    imgLayout.addView(cardV, cardParams)
                }
            }
        }
    }

    private var homePageModel: LvHomePageModel? = null
    private var loverStartTime: Long = 0L
    private val loverStateFlag = AtomicBoolean(false)
    /**
     * Every item type that loadDiaryPage adds needs a binder registered here. A section is laid
     * out as a title, then diaries with dividers between them, then a closing card.
     */
    private val diaryAdapter = LvDiaryListAdapter().apply {
        addItemBinder(LvDiaryTitleItem::class.java, TitleItemBinder(), null)
        addItemBinder(LvDiaryDividerItem::class.java, DividerItemBinder(), null)
        addItemBinder(LvDiaryItem::class.java, DiaryItemBinder(), null)
        addItemBinder(LvDiaryCardItem::class.java, CardItemBinder(), null)
    }
    /**
     * This is only the starting value; applyModeTheme overwrites it from preferences through
     * loadStarMode.
     */
    private var starMode: StarMode = StarMode.LOVER

    // Reports a view event once per diary item that becomes visible
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            try {
                if (diaryAdapter.data.isEmpty()) {
                    return
                }
                val layoutManager = mBinding.diaryListRv.layoutManager as LinearLayoutManager
                // The range runs from the first partly visible row to the last fully visible one,
                // so a diary counts as viewed once it is fully on screen or is the top row.
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                if (firstVisible > lastVisible) {
                    return
                }
                for (m in firstVisible..lastVisible) {
                    try {
                        val item = diaryAdapter.getItem(m)
                        if (item is LvDiaryItem) {
                            // Each id is reported at most once for the life of the activity.
                            if (!viewedIds.containsKey(item.id ?: "")) {
                                viewedIds[item.id ?: ""] = ""
                                FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_item_view")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (m == lastVisible) {
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This is the last page that loaded successfully. Load-more asks for pageIndex + 1, and the
     * index advances only on success, so a failed page is asked for again next time.
     */
    private var pageIndex = 1
    /**
     * Set while a request is in flight, so loadDiaryPage drops any call made during that time,
     * refreshes included.
     */
    private val loadingFlag = AtomicBoolean(false)

    /**
     * Used as a set of ids already reported. It is never cleared, so reloading after a change or
     * delete does not report the same entries again.
     */
    private val viewedIds = mutableMapOf<String, String>()

    override fun onLoverBound() {
        // The header is redrawn only when the reload returns a model; a null result keeps the
        // current one.
        launchStart({ HttpService.loadLoveHomePage2() }, {
            if (it != null) {
                homePageModel = it
                refreshLoverState()
            }
        })
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_view")

        // The safe cast leaves the model null when the extra is missing or of another type, and
        // the header then stays empty until onLoverBound supplies one.
        homePageModel = intent?.getSerializableExtra(extraHomePageKey) as? LvHomePageModel

        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)

        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.visibility = View.VISIBLE
        mBinding.actionBar.layoutActionBarRightTv.visibility = View.GONE
        mBinding.actionBar.layoutActionBarRightIv.setImageResource(R.mipmap.lv_diary_add_icon)

        diaryAdapter.setOnItemClickListener(this)

        mBinding.emptyWriteDiaryTv.setOnClickListener(this)

        addFooterView()
        // Reads the star mode from preferences and picks the header images for it.
        applyModeTheme()
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        // This fills the header from the model passed in the intent, if any. onLoverBound() later replaces it
        // with the one loaded from the server.
        refreshLoverState()
        loadDiaryPage(pageIndex, true)

        // Without this, load-more would fire straight away when the first page doesn't fill the
        // screen.
        diaryAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        diaryAdapter.loadMoreModule.setOnLoadMoreListener {
            loadDiaryPage(pageIndex + 1, false)
        }
        mBinding.diaryListRv.adapter = diaryAdapter
        mBinding.diaryListRv.addOnScrollListener(scrollListener)
    }

    private fun refreshLoverState() {
        // The flag must be set before updateHeaderViews runs, because that method and
        // TitleItemBinder both read it.
        loverStateFlag.set(LvHomePageModel.hashLoverState(homePageModel))
        updateHeaderViews()
    }

    private fun loadDiaryPage(page: Int, showLoadingFirst: Boolean) {
        if (loadingFlag.get()) {
            return
        }
        // A page-one load clears the list before the request, so a refresh replaces the content
        // rather than appending to it.
        if (page == 1) {
            diaryAdapter.setNewInstance(arrayListOf())
        }
        launchStart({ HttpService.loadLvDiaryList2(page) }, {
            if (it != null) {
                var list = it.notes ?: emptyList()
                if (list.isNotEmpty()) {
                    // Sorting newest first is what makes the day-grouping below work, since
                    // entries from one day then sit next to each other.
                    list = list.sortedWith(DiaryTimeComparator())
                    // If the last loaded diary's day also occurs in the new page, those entries
                    // join the existing section. For example, if the list ends with day A and the
                    // new page holds two day-A entries and one day-B entry, the day-A card is
                    // removed, the two entries are appended with dividers, a new card closes day
                    // A, and only the day-B entry goes on to get a fresh title.
                    if (diaryAdapter.data.isNotEmpty()) {
                        val oldData = diaryAdapter.data
                        val oldDiaryList = mutableListOf<LvDiaryItem>()
                        oldData.forEach { any ->
                            if (any is LvDiaryItem) {
                                oldDiaryList.add(any)
                            }
                        }
                        val lastItem = oldDiaryList.last()
                        val lastTimeStr = TimeUtils.millis2String(lastItem.addTime, "yyyy/MM/dd")
                        list.filter { any ->
                            TimeUtils.millis2String(any.addTime, "yyyy/MM/dd") == lastTimeStr
                        }.apply {
                            if (isNotEmpty()) {
                                // The last element of data is the closing card of the final
                                // section; the footer view is not part of data.
                                diaryAdapter.removeAt(diaryAdapter.data.size - 1)
                                diaryAdapter.addData(LvDiaryDividerItem())
                                forEachIndexed { index, any ->
                                    diaryAdapter.addData(any)
                                    if (index < size - 1) {
                                        diaryAdapter.addData(LvDiaryDividerItem())
                                    }
                                }
                                diaryAdapter.addData(LvDiaryCardItem())
                            }
                        }
                        // Drops the entries already merged so they are not added a second time
                        // under a new title.
                        list = list.filter { any ->
                            TimeUtils.millis2String(any.addTime, "yyyy/MM/dd") != lastTimeStr
                        }
                    }

                    // mutableMapOf keeps insertion order, so sections are emitted newest day
                    // first, following the sorted list.
                    val diarySectionMap = mutableMapOf<String, MutableList<LvDiaryItem>>()
                    list.forEach { any ->
                        val section = TimeUtils.millis2String(any.addTime, "yyyy/MM/dd")
                        diarySectionMap.getOrPut(section, {
                            mutableListOf()
                        }).add(any)
                    }

                    diarySectionMap.keys.forEach { key ->
                        val itemList = diarySectionMap[key] ?: emptyList()
                        val firstItem = itemList.firstOrNull()
                        val sectionTime = firstItem?.addTime ?: 0L
                        // Each title stores its day key, the current loverStartTime and the time
                        // of the section's newest entry, which TitleItemBinder uses for the day
                        // count.
                        diaryAdapter.addData(LvDiaryTitleItem(key, loverStartTime, sectionTime))

                        itemList.forEachIndexed { index, any ->
                            diaryAdapter.addData(any)
                            if (index < itemList.size - 1) {
                                diaryAdapter.addData(LvDiaryDividerItem())
                            }
                        }
                        diaryAdapter.addData(LvDiaryCardItem())
                    }
                }

                // Only a non-null result advances the page index and updates the end-of-list
                // state; a null result just completes the load-more without advancing.
                pageIndex = page
                diaryAdapter.loadMoreModule.loadMoreEnd(it.isEnd)
            }
            diaryAdapter.loadMoreModule.loadMoreComplete()
        }, {
            // Marks the load-more as failed, so the footer lets the user try again, and pageIndex
            // stays where it was.
            diaryAdapter.loadMoreModule.loadMoreFail()
        }, {
            // Only the first load shows the blocking dialog. Load-more and event-driven reloads
            // just set the guard flag.
            if (showLoadingFirst) {
                showLoading()
            }
            loadingFlag.set(true)
        }, {
            if (showLoadingFirst) {
                loadingComplete()
            }
            loadingFlag.set(false)
            // Runs after every attempt, success or failure, so the empty-state group matches
            // whatever the adapter holds.
            if (diaryAdapter.data.isEmpty()) {
                showEmptyV()
            } else {
                hideEmptyV()
            }
        })
    }

    private fun isWriteAllowed(): Boolean {
        return true
    }

    private fun isAddAllowed(): Boolean {
        return true
    }

    private fun addFooterView() {
        val footerBinding = FooterLvDiaryListBinding.inflate(LayoutInflater.from(this))
        diaryAdapter.addFooterView(footerBinding.root)

    }

    override fun showEmptyV() {
        mBinding.emptyGroup.visibility = View.VISIBLE
    }

    override fun hideEmptyV() {
        mBinding.emptyGroup.visibility = View.GONE
    }

    private fun updateHeaderViews() {
        // Updated even when the model is null, in which case it drops to 0 and no header views
        // change.
        loverStartTime = homePageModel?.loverTime ?: 0L
        homePageModel?.apply {
            // The date line always shows today, not the relationship start date.
            mBinding.emptyLoverTimeTv.text = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd")
            val isLover = loverStateFlag.get()
            if (isLover) {
                val total = LvHomePageModel.calcTotalLoverDayCount(loverStartTime)
                // A count of zero means the relationship started today and gets its own wording
                // instead of a formatted count.
                mBinding.emptyDayTv.text = if (total == 0L) "恋爱当天" else String.format(Locale.getDefault(), "恋爱第%d天", total)
                val lover = lover
                mBinding.emptyLoverNickTv.text = lover?.emojiNickName()
                mBinding.emptyLoverContentTv.text = "亲爱的，这么特别的日子，写篇日记记录下吧～ 关于你的一切，我都想好好珍藏。"
                GlideApp.with(mBinding.emptyLoverIconIv).load(lover?.userIcon ?: "").transform(CircleCrop()).error(lover?.defaultHolderRes() ?: R.mipmap.lv_user_default_wm).placeholder(lover?.defaultHolderRes()
                        ?: R.mipmap.lv_user_default_wm).into(mBinding.emptyLoverIconIv)
            } else {
                val self = oneSelf
                GlideApp.with(mBinding.emptyLoverIconIv).load(self?.userIcon ?: "").transform(CircleCrop()).error(self?.defaultHolderRes() ?: R.mipmap.lv_user_default_wm).placeholder(self?.defaultHolderRes()
                        ?: R.mipmap.lv_user_default_wm).into(mBinding.emptyLoverIconIv)
                // Modes other than LOVER and SECRET leave the day and content texts as they were;
                // only the avatar and nickname are set.
                when (starMode) {
                    StarMode.LOVER -> {
                        mBinding.emptyDayTv.text = "记录第0天"
                        mBinding.emptyLoverContentTv.text = "花自飘零水自流，一种相思，两处闲愁。"
                    }
                    StarMode.SECRET -> {
                        mBinding.emptyDayTv.text = "守护第0天"
                        mBinding.emptyLoverContentTv.text = "雨守候彩虹，彩虹守护阳光，阳光守候着雨的来临。"
                    }
                    else -> {}
                }
                mBinding.emptyLoverNickTv.text = self?.emojiNickName()
            }
        }
    }

    private fun loadStarMode() {
        // "1" maps to LOVER, "2" to SECRET, and any other stored id falls back to LOVER.
        starMode = when (MySharePrefUtil.getStarModeId()) {
            "1" -> {
                StarMode.LOVER
            }
            "2" -> {
                StarMode.SECRET
            }
            else -> {
                StarMode.LOVER
            }
        }
    }

    private fun applyModeTheme() {
        loadStarMode()
        // Any mode other than LOVER gets the secret-mode images.
        if (starMode == StarMode.LOVER) {
            mBinding.headerLayout.setImageResource(R.mipmap.icon_lv_diary_top_bg)
            mBinding.headerIv2.setImageResource(R.mipmap.icon_lv_diary_header_flag)
        } else {
            mBinding.headerLayout.setImageResource(R.mipmap.icon_lv_diary_top_bg_secret)
            mBinding.headerIv2.setImageResource(R.mipmap.icon_lv_diary_header_flag_secret)
        }
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun loadingComplete() {
        closeLoadingDialog()
    }

    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_back_click")
            finish()
            return
        }
        // The toolbar add icon and the empty-view button open the same create screen with no
        // existing diary; they differ only in the event they report.
        if (v == mBinding.actionBar.layoutActionBarRightIv) {
            val loginAllow = isWriteAllowed()
            if (!loginAllow) {
                return
            }
            val addAllow = isAddAllowed()
            if (!addAllow) {
                return
            }
            startActivity(LvDiaryCreateActivity.newIntent(this, null))
            FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_add_click")
            return
        }
        if (v == mBinding.emptyWriteDiaryTv) {
            val loginAllow = isWriteAllowed()
            if (!loginAllow) {
                return
            }
            val addAllow = isAddAllowed()
            if (!addAllow) {
                return
            }
            startActivity(LvDiaryCreateActivity.newIntent(this, null))
            FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_add_bottom_click")
            return
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Title, divider and card rows are ignored. A diary opens its detail page only when it has
        // an id, and the current user's profile from the home model is passed along, which may be
        // null.
        val item = diaryAdapter.getItem(position)
        if (item is LvDiaryItem) {
            item.id?.let {
                startActivity(LvDiaryDetailActivity.createIntent(this, it, homePageModel?.oneSelf))
                FailStatReporter.addEvent("321_lovers_diary", "321_lovers_diary_item_click")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener captures diaryAdapter and the binding, so it is removed along with the
        // activity.
        mBinding.diaryListRv.removeOnScrollListener(scrollListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handLvDiaryChange(event: OnDiaryChangeEvent) {
        // Any diary change reloads the whole list from page one, which also clears the current
        // items; the call is dropped if a load is already running.
        pageIndex = 1
        loadDiaryPage(pageIndex, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handLvDiaryDelete(event: OnDiaryDeleteEvent) {
        // A delete rebuilds from page one, the same way a change does, rather than removing one
        // row.
        pageIndex = 1
        loadDiaryPage(pageIndex, false)
    }

    companion object IntentFactory {

        /**
         * The extra holds a serializable LvHomePageModel. It may be null, in which case the header
         * waits for onLoverBound().
         */
        private const val extraHomePageKey = "ARG_LV_HOME_PAGE_D"
        /**
         * A null model is allowed; the activity then waits for onLoverBound to fill the header.
         */
        fun createIntent(context: Context, model: LvHomePageModel?): Intent {
            return Intent(context, LvDiaryActivity::class.java).apply {
                putExtra(extraHomePageKey, model)
            }
        }
    }

    override fun onShareInviteCode(userNum: String) {
        // Uses the download URL from the online settings when it is present, and otherwise a fixed
        // fallback.
        val url = MySharePrefUtil.getOnlineArgument().apkYyBUrl ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
        val msg = LvInviteCodeDialog.buildInviteMessage(userNum)
        val hint = LvInviteCodeDialog.buildInviteHint()
        val param = ShareParam(ShareActionType.IMAGE_TEXT).setTitle(msg).setImgResourceId(R.mipmap.ic_launcher).setContent(hint).setTargetURL(url)
        // Shares an image-and-text card that carries the invite message as its title and the hint
        // as its content, with the launcher icon and the download URL attached.
        ShareFragment.create(supportFragmentManager, param, mapOf("type" to "邀请码"), "日记").show()
    }

    class DiaryTimeComparator : Comparator<LvDiaryItem> {

        override fun compare(o1: LvDiaryItem, o2: LvDiaryItem): Int {
            // Arguments are swapped to sort newest first: an entry with addTime 200 comes before
            // one with addTime 100.
            return compareValues(o2.addTime, o1.addTime)
        }
    }

    override fun onExperienceModeEntered() {
        super.onExperienceModeEntered()
    }
}
