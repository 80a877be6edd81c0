/*
 * Shows a paged history of photos from HttpService.loadDeskUPics, either as a horizontal
 * one-at-a-time gallery or as a three-column grid with a date title row above each day's photos.
 * loadData fetches a page in launchStart, inserts title rows, and hands the list to setPictures
 * for page 1 or to appendPictures for later pages. Both methods keep the full list in pictures and
 * feed the current adapter; the big adapter receives only LvPicture items. Switching style
 * rebuilds the adapter and layout manager, then re-feeds pictures. selectedIndex, set from gallery
 * selection, picks the photo that delete and download act on.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.act.aw.DeskUBigAdapter
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActDeskUHistoryBinding
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvCardTitle
import cn.yq.days.model.lover.LvPicture
import cn.yq.days.model.lover.LvPictureResp
import cn.yq.days.widget.DeskUBigLoadMoreView
import cn.yq.days.widget.gallery.GalleryItemSelectedListener
import cn.yq.days.widget.gallery.GalleryScrollHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget.LoverPictureBinder
import com.umeng.analytics.util.widget.LvCardTitleBinder
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DateUtil
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Receives three kinds of callbacks: onClick for the action-bar icon and the two buttons,
 * onItemSelected from GalleryScrollHelper in BIG mode, and onItemClick from the small adapter.
 */
class DeskUHistoryActivity : SupperActivity<NoViewModel, ActDeskUHistoryBinding>(), View.OnClickListener, GalleryItemSelectedListener, OnItemClickListener {

    /**
     * The intent carries no extras, so the screen always starts from page 1.
     */
    companion object IntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(context, DeskUHistoryActivity::class.java)
        }
    }

    /** 大图标或小图标状态切换*/
    private var pictureAdapter: BaseBinderAdapter? = null
    /** 数据源切换*/
    private val pictures : MutableList<Any> = mutableListOf<Any>()
    /** 请求响应*/
    private var pictureResp: LvPictureResp? = null
    /** 页码控制*/
    private val pageIndex = AtomicInteger(1)
    /** 日期标题缓存*/
    private val titleCache = LinkedHashMap<String, LvCardTitle>()
    /** 大图和小图显示状态*/
    private var layoutStyle : LayoutStyle = LayoutStyle.BIG
    /** 记录当前选中的大图*/
    var selectedIndex: Int = 0
    /** 记录点击的图片Id*/
    private var selectedPictureId: String? = null

    /**
     * BIG is the horizontal gallery and SMALL is the titled three-column grid.
     */
    private enum class LayoutStyle {
        SMALL,
        BIG
    }

    /**
     * Declared as a separate subclass so that setPictures and appendPictures can tell the grid
     * adapter from the big one by type; LoadMoreModule supplies loadMoreModule.
     */
    class DeskUSmallAdapter : BaseBinderAdapter(), LoadMoreModule

    /**
     * Rebuilds the list for a style: layout params first, then a fresh adapter with load-more,
     * then the layout manager, and only then attaches the adapter. BIG uses a fixed item height
     * from dimens, while SMALL fills the parent.
     */
    private fun applyLayoutStyle(style : LayoutStyle) {
        val marginTop: Int
        val marginLeft: Int
        val marginRight: Int
        val height: Int
        if (style == LayoutStyle.BIG) {
            marginTop = AppConstants.context.resources.getDimensionPixelSize(R.dimen.desk_u_big_top_margin)
            marginLeft = AppConstants.context.resources.getDimensionPixelSize(R.dimen.desk_u_big_left_margin)
            marginRight = AppConstants.context.resources.getDimensionPixelSize(R.dimen.desk_u_big_right_margin)
            height = AppConstants.context.resources.getDimensionPixelSize(R.dimen.desk_u_big_item_height)

        } else {
            marginTop = AppConstants.context.resources.getDimensionPixelSize(R.dimen.desk_u_small_top_margin)
            marginLeft = AppConstants.context.resources.getDimensionPixelSize(R.dimen.desk_u_small_left_margin)
            marginRight = AppConstants.context.resources.getDimensionPixelSize(R.dimen.desk_u_small_right_margin)
            height = ViewGroup.LayoutParams.MATCH_PARENT

        }
        //height
        applyRecyclerMargins(mBinding.actPubRv, ViewGroup.LayoutParams.MATCH_PARENT, height, marginTop, marginLeft, marginRight)
        //adapter
        val pictureAdapter = if (style == LayoutStyle.SMALL) createSmallAdapter() else createBigAdapter()
        this.pictureAdapter = pictureAdapter
        pictureAdapter.loadMoreModule.run {
            // A page that does not fill the screen will not trigger further loads by itself.
            isEnableLoadMoreIfNotFullPage = false
            isAutoLoadMore = true
            loadMoreView = when(style) {
                LayoutStyle.BIG -> DeskUBigLoadMoreView()
                else -> LoadMoreModuleConfig.defLoadMoreView
            }

            // If no response has arrived yet, nothing is requested. Otherwise, for example after
            // page 3 loaded, pageIndex is 3 and page 4 is requested, unless the server marked the
            // last response as the end.
            setOnLoadMoreListener {
                pictureResp?.let {
                    if(it.isEnd) {
                        pictureAdapter.loadMoreModule.loadMoreComplete()
                        updateLoadMoreState()
                    } else {
                        loadData(pageIndex.get() + 1, from = "上拉加载更多~")
                    }
                }
            }
        }
        //layoutManager
        mBinding.actPubRv.run {
            if (style == LayoutStyle.SMALL) {
                val gridLayoutManager = GridLayoutManager(getThis(), 3)
                // Photos take 1 of the 3 columns and every other item (the title rows) takes all
                // 3, so each date header starts a full-width row.
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val item = pictureAdapter.getItem(position)
                        return when(item) {
                            is LvPicture -> 1
                            else -> 3
                        }
                    }
                }
                layoutManager = gridLayoutManager
            } else {
                //默认是横向
                val linearLayoutManager = LinearLayoutManager(this@DeskUHistoryActivity)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                layoutManager = linearLayoutManager
            }
            //此时设置Adapter
            adapter = pictureAdapter
            // In BIG mode GalleryScrollHelper reports the centred position to onItemSelected. In
            // SMALL mode the fling listener and all scroll listeners are removed, so the grid
            // scrolls without gallery handling.
            when(style) {
                LayoutStyle.BIG -> GalleryScrollHelper().attachToRecyclerView(this, this@DeskUHistoryActivity)
                else -> {
                    onFlingListener = null
                    clearOnScrollListeners()
                }
            }
        }
    }

    /**
     * The action-bar icon tracks the style. The list is re-fed from a copy because setPictures
     * clears pictures before adding; passing pictures itself would empty it first.
     */
    private fun setLayoutStyle(f : LayoutStyle) {
        this.layoutStyle = f
        when(this.layoutStyle) {
            LayoutStyle.BIG -> mBinding.actionBar.layoutActionBarRightIv.setImageResource(R.mipmap.ic_desk_u_history_1)
            else -> mBinding.actionBar.layoutActionBarRightIv.setImageResource(R.mipmap.ic_desk_u_history_2)
        }
        applyLayoutStyle(this.layoutStyle)
        if(pictures.isNotEmpty()) {
            //重新设置数据
            setPictures(mutableListOf<Any>().apply { addAll(pictures) })
        } else {
            //无数据时重置下标
            this.selectedIndex = 0
        }
    }

    /**
     * Registers only the LvPicture binder, which is why title rows are filtered out before data
     * reaches this adapter.
     */
    private fun createBigAdapter(): BaseBinderAdapter {
        //大图适配器维度
        val imgWidth = AppConstants.context.resources.getDimensionPixelSize(R.dimen.desk_u_big_item_width)
        val imgPaddingLeft = AppConstants.context.resources.getDimensionPixelSize(R.dimen.desk_u_big_padding_left)
        //参数: imgWidth 宽度,imgPaddingLeft 左边距
        return DeskUBigAdapter(imgWidth, imgPaddingLeft).run {
            //大图
            addItemBinder(LvPicture::class.java, LoverPictureBinder(true))
        }
    }

    /**
     * The grid registers binders for both photos and date titles. It also routes taps to
     * onItemClick, which switches to the gallery.
     */
    private fun createSmallAdapter(): DeskUSmallAdapter {
        return DeskUSmallAdapter().apply{
            //小图
            addItemBinder(LvPicture::class.java, LoverPictureBinder(false))
            //日期标题
            addItemBinder(LvCardTitle::class.java, LvCardTitleBinder())
            //小图需要注册点击事件
            setOnItemClickListener(this@DeskUHistoryActivity)
        }
    }

    /**
     * Indexes the adapter's data, not pictures. It returns null when selectedIndex is out of range
     * or points at a title row. For example, selectedIndex 5 with 3 items gives null.
     */
    private fun getCurrentPicture(): LvPicture? {
        return if (pictureAdapter != null && selectedIndex < pictureAdapter!!.data.size) {
            pictureAdapter!!.getItem(selectedIndex) as? LvPicture
        } else {
            null
        }
    }

    /**
     * After the server returns true, the photo is removed from pictures and from the adapter. The
     * adapter position is found with indexOf, so it stays correct even if the selection moved
     * while the request ran.
     */
    private fun deleteCurrentPicture() {
        val fItem = getCurrentPicture()

        if(fItem == null) {
            ToastHelper.showInfoToastWithDuration("item is null")
            return
        } else {
            launchStart({
                HttpService.deleteSendPhoto(fItem.id)
            }, { bl ->
                if(bl == true) {
                    pictures.remove(fItem)
                    val removedIndex = pictureAdapter?.data?.indexOf(fItem) ?: -1
                    if (removedIndex >= 0) {
                        pictureAdapter?.data?.removeAt(removedIndex)
                        pictureAdapter?.notifyItemRangeRemoved(removedIndex, 1)
                    }
                    ToastHelper.showInfoToastWithDuration("删除成功~")
                } else {
                    ToastHelper.showInfoToastWithDuration("删除失败~")
                }
            })
        }
    }

    /**
     * Does nothing when no photo is selected or its URL is empty.
     */
    private fun downloadCurrentPicture() {
        val fItem = getCurrentPicture()?:return
        val imgUrl = fItem.imgUrl
        if(imgUrl.isNullOrEmpty()) {
            DebugLog.info(TAG, "handBtnDownload(),imgUrl is null")
            return
        }
        // Glide's submit().get() blocks until the bitmap is ready. The result is true only if the
        // file path returned by save2Album exists.
        launchStart({
            //保存本地
            val saveFile = ImageUtils.save2Album(GlideApp.with(AppConstants.context)
                    .asBitmap()
                    .load(imgUrl)
                    .submit()
                    .get(),
                    Bitmap.CompressFormat.JPEG
            )
            FileUtils.isFileExists(saveFile)
        }, {
            if(it == true) {
                ToastHelper.showInfoToastWithDuration("下载成功，已保存至相册~")
            } else {
                ToastHelper.showInfoToastWithDuration("下载失败~")
            }
        })
    }

    /**
     * Dispatches by comparing the clicked view with the binding's views.
     */
    override fun onClick(v: View?) {
        if(v == null) return
        when(v) {
            mBinding.actionBar.layoutActionBarRightIv -> {
                //切换布局
                setLayoutStyle(f = if(layoutStyle == LayoutStyle.SMALL) LayoutStyle.BIG else LayoutStyle.SMALL)
            }
            mBinding.actDeskUBtnRemove -> {
                //删除
                showDeleteConfirm()
            }
            mBinding.actDeskUBtnDownload -> {
                //保存
                downloadCurrentPicture()
            }
        }
    }

    /**
     * setupListeners applies the initial BIG style before the first request, so an adapter already
     * exists when page 1 arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)

        mBinding.actionBar.layoutActionBarTitleTv.text = "历史照片"

        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { finish() }

        setupListeners()

        loadData(1, from = "onCreate()")
    }

    private fun setupListeners() {
        mBinding.run {
            actDeskUBtnRemove.setOnClickListener(this@DeskUHistoryActivity)

            actDeskUBtnDownload.setOnClickListener(this@DeskUHistoryActivity)
            //切换布局
            setLayoutStyle(layoutStyle)
            //空数据异常
            dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
                hideEmptyView()
                showLoadingView()
                loadData(pageIndex = 1, from = "点击重试")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Taps on title rows are ignored. A tapped photo's id is stored so that setPictures, run
     * through setLayoutStyle, can scroll the gallery to it.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //小图只需要响应点击事件
        val fItem = pictureAdapter?.getItem(position) as? LvPicture
        if(fItem != null) {
            selectedPictureId = fItem.id
            setLayoutStyle(LayoutStyle.BIG)
        }
    }

    /**
     * Positions outside the adapter's data are ignored. A valid position becomes selectedIndex,
     * and in BIG mode the user name and date below are refreshed.
     */
    override fun onItemSelected(view: RecyclerView?, itemView: View?, position: Int) {
        DebugLog.info(TAG, "onItemSelected(),pos=$position")
        val size = pictureAdapter?.data?.size ?: 0
        if(size <= 0) {
            return
        }
        if(position < size && position >= 0) {
            //大图只需要响应滚动事件
            val fItem = pictureAdapter?.getItem(position) as? LvPicture
            selectedPictureId = fItem?.id
            //刷新上传时间和用户昵称坐标
            selectedIndex = position
            if(this.layoutStyle == LayoutStyle.BIG) {
                showPictureInfo(getCurrentPicture())
            }
        }
    }


    /**
     * pictures keeps titles and photos in load order whatever the style, so a later style switch
     * can rebuild either adapter. The gallery adapter gets only the photos.
     */
    private fun appendPictures(result: MutableList<Any>) {
        pictures.addAll(result)
        if(pictureAdapter == null) {
            return
        }
        if(pictureAdapter is DeskUSmallAdapter) {
            pictureAdapter?.addData(result)
        } else {
            pictureAdapter?.addData(result.filterIsInstance<LvPicture>())
        }
    }

    /**
     * Replaces the data for page 1 or after a style switch. The grid takes the titled list as is.
     */
    private fun setPictures(result: MutableList<Any>) {
        pictures.clear()
        pictures.addAll(result)
        if(pictureAdapter == null) {
            return
        }
        when(pictureAdapter) {
            is DeskUSmallAdapter -> {
                (pictureAdapter as? DeskUSmallAdapter)?.setNewInstance(result)
            }
            else -> {
                // Finds selectedPictureId among the photos only. For example, [title, A, B, title,
                // C] with C selected becomes [A, B, C] with targetPosition 2. An id that is not
                // found leaves position 0 and no scroll.
                var targetPosition = 0
                val targetData = result.filterIsInstance<LvPicture>()
                val fResult = mutableListOf<Any>()
                targetData.forEach {
                    fResult.add(it)
                    if(selectedPictureId == it.id) {
                        targetPosition = fResult.size - 1
                    }
                }
                pictureAdapter?.setNewInstance(fResult)
                //首次滚动到指定元素下标
                selectedIndex = targetPosition
                if(targetPosition != 0) {
                    // Posted so the scroll runs after the RecyclerView has taken the new data.
                    mBinding.actPubRv.post {
                        mBinding.actPubRv.scrollToPosition(targetPosition)
                    }
                }
            }
        }

    }

    /**
     * When the view already has LinearLayout.LayoutParams, they are changed and reassigned only if
     * the width, height or any of the three margins differ, which avoids a needless layout
     * request.
     */
    private fun applyRecyclerMargins(target: View, width: Int, height: Int, top: Int, left: Int, right: Int) {
        val oldLayoutParams = target.layoutParams as? LinearLayout.LayoutParams
        val lp = oldLayoutParams ?: LinearLayout.LayoutParams(width, height)
        //是否需要赋值
        var needAssign = false
        if (oldLayoutParams == null) {
            needAssign = true
        } else {
            if (oldLayoutParams.width != width
                || oldLayoutParams.height != height
                || oldLayoutParams.topMargin != top
                || oldLayoutParams.leftMargin != left
                || oldLayoutParams.rightMargin != right) {
                needAssign = true
                lp.width = width
                lp.height = height
                lp.topMargin = top
                lp.leftMargin = left
                lp.rightMargin = right
            }
        }
        if (needAssign) {
            target.layoutParams = lp
        }
    }
    /**
     * "确认删除" on the right deletes the current photo and then dismisses the dialog; the left button
     * only dismisses it.
     */
    private fun showDeleteConfirm() {
        IpConfirmDialog.create(supportFragmentManager).apply {
            val dm = PublicConfirmModel("温馨提示",
                    "确定从彼此的历史记录中删除该照片吗？",
                    "我再想想",
                    -1,
                    "确认删除",
                    -1)
            confirmModel = (dm)

            listener = (object : ConfirmDialogListener {
                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    this@apply.dismiss()
                }

                override fun onConfirmRightClick() {
                    deleteCurrentPicture()
                    this@apply.dismiss()
                }

                override fun onDisplayed() {

                }
            })

            show()
        }
    }

    private fun hideNoDataLayout() {
        mBinding.fgToolsNoDataLayout.setVisibility(View.GONE)
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.setVisibility(View.GONE)
    }

    private fun showNoDataLayout() {
        mBinding.fgToolsNoDataLayout.setVisibility(View.VISIBLE)
    }

    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.setVisibility(View.VISIBLE)
    }

    /**
     * The lambdas after the fetch block run on success, on failure, at start and on completion, as
     * their bodies show. Each page asks for 50 photos.
     */
    private fun loadData(pageIndex: Int, from: String) {
        DebugLog.info(TAG, "startLoadData_begin(),from=$from,pageIndex=$pageIndex")

        // Lets the completion lambda know whether the success lambda ran.
        val hasSuccess = AtomicBoolean(false)

        launchStart({
            //加载
            val result = HttpService.loadDeskUPics(pageIndex, 50)
            // pictureResp and titleCache are updated on the main thread. Clearing the cache on
            // page 1 lets titles be rebuilt from scratch.
            withContext(Dispatchers.Main) {
                pictureResp = result
                if(pageIndex == 1) {
                    titleCache.clear()
                }
            }
            val responseList = mutableListOf<LvPicture>()
            val photos = result?.photos
            if (photos != null) {
                DebugLog.info(TAG, "startLoadData_block(),服务器返回列表=" + photos.size)
                responseList.addAll(photos)
            }
            val dataWithTitle = mutableListOf<Any>()
            //按日期分组并给数据加上日期标题
            val pubListGroup = responseList.groupBy { DateUtil.formatDate(it.imgTakeTime) }
                    .toMutableMap()

            pubListGroup.forEach { (k, v) ->
                v.firstOrNull()?.run {
                    if (!titleCache.containsKey(k)) {
                        DebugLog.info(TAG, "startLoadData(),title_添加=$k,v.size=${v.size}")
                        // The title is built from the first photo of the group, so it shares that
                        // photo's imgTakeTime.
                        val newTitle = LvCardTitle(imgTakeTime)
                        titleCache[k] = newTitle
                        dataWithTitle.add(newTitle)

                    } else {
                        DebugLog.info(TAG, "startLoadData(),title_忽略=$k,v.size=${v.size}")
                    }
                }
                dataWithTitle.addAll(v)
            }

            dataWithTitle
        }, {
            hasSuccess.set(true)
            if(!it.isNullOrEmpty()) {
                DebugLog.info(TAG, "startLoadData_success(),result.size()=${it.size}")
                if (pageIndex == 1) {
                    setPictures(it)
                } else {
                    appendPictures(it)
                }
                // The page counter moves only on a non-empty success, so a failed or empty page is
                // requested again on the next load-more.
                this@DeskUHistoryActivity.pageIndex.set(pageIndex)
            } else {
                DebugLog.info(TAG, "startLoadData_success(),result is null or empty")
                // An empty first page still clears any earlier data, so stale photos do not remain
                // after a retry.
                if (pageIndex == 1) {
                    setPictures(mutableListOf())
                }
            }
        }, {
            hasSuccess.set(false)
            DebugLog.error(TAG, "startLoadData_error(),errMsg=${it.message}")

        }, {
            // Only the first page shows the full-screen loading view; later pages use the
            // load-more footer.
            if (pageIndex == 1) {
                showLoadingView()
            }

        }, {
            DebugLog.info(TAG, "startLoadData_complete()")
            // On success the error view is hidden, and the no-data layout is shown only when the
            // adapter holds nothing. On failure a later page marks load-more as failed, and only
            // page 1 shows the error view.
            closeLoadingView()
            //重置加载更多状态
            if (hasSuccess.get()) {
                hideEmptyView()
                if(pageIndex > 1) {
                    pictureAdapter?.loadMoreModule?.loadMoreComplete()
                }
                if (pictureAdapter?.data.isNullOrEmpty()) {
                    showNoDataLayout()
                } else {
                    mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
                }
            } else {
                if(pageIndex > 1) {
                    pictureAdapter?.loadMoreModule?.loadMoreFail()
                }
                mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
                if (pageIndex == 1) {
                    showEmptyView()
                }
            }
            //更新加载更多
            updateLoadMoreState()
            val size = pictureAdapter?.data?.size ?: 0
            // After a first page in BIG mode, shows details for item 0, since the gallery starts
            // there.
            if (pageIndex == 1 && size > 0 && layoutStyle == LayoutStyle.BIG) {
                showPictureInfo(pictureAdapter?.data?.get(0) as? LvPicture)
            }

        })


    }

    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    /**
     * Acts only once the latest response is marked as the end: load-more is disabled and ended.
     * Otherwise the state set by loadData stays as it is.
     */
    private fun updateLoadMoreState() {
        if (pictureResp?.isEnd == true) {
            pictureAdapter?.loadMoreModule?.run {
                isEnableLoadMore = false
                loadMoreEnd(true)
            }
        }
    }

    /**
     * A null photo leaves the previous name and date on screen.
     */
    private fun showPictureInfo(f : LvPicture?) {
        if (f != null) {
            mBinding.actDeskUUsrNameTv.text = f.sendUser?.nickName
            //目前就只有日期
            mBinding.actDeskUUploadTimeTv.text = DateUtil.formatTime(f.imgTakeTime, "yyyy-MM-dd")
        }
    }

    private fun showLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }
}
