/*
 * Shows the pictures of one couple album in a three-column grid, grouped under date title rows,
 * and lets the user either check many pictures to save, move or delete them (action type 1) or
 * check exactly one as a cover (any other action type). Pages are fetched through HttpService
 * inside launchStart, grouped by formatted take date, then passed to start, success, error and
 * complete callbacks that fill the adapter and switch the loading, empty and no-data views.
 * Checked state lives on each LvPicture's tempChecked flag, and every action scans the adapter for
 * it. Delete and move results go out on the event bus, and this screen reloads page one when it
 * receives a list-changed event of type 2 or 3. Companion fields hold the loaded pictures and last
 * response for the picture browser opened from here, and are reset on create and destroy.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActLvPhotoAlbumManageBinding
import cn.yq.days.event.OnLoverBindSucEvent
import cn.yq.days.event.OnLvPictureLstChangedEvent
import cn.yq.days.event.OnLvPictureMovedEvent
import cn.yq.days.event.OnLvPictureSelectOneEvent
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.LvPictureMoveDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.fragment.VideoPlayDialogV4
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvCardTitle
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvPhotoAlbum
import cn.yq.days.model.lover.LvPicture
import cn.yq.days.model.lover.LvPictureResp
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.widget.LvPictureBinder2
import com.umeng.analytics.util.widget.LvCardTitleBinder
import com.umeng.analytics.util.widget.PictureSelectionListener
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.bgupload.ImageSaveTask
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.U0.LoverInviteCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class LvPhotoAlbumManageActivity : SupperActivity<NoViewModel, ActLvPhotoAlbumManageBinding>() {

    fun isReadOnly() = false

    /**
     * Read from the "_lv_photo_album_item_" extra in onCreate; its id keys every page load, the
     * picture binder and the move dialog.
     */
    private lateinit var album: LvPhotoAlbum

    private lateinit var pictureHolder: LvPictureBinder2

    /**
     * Read on first use from the "_action_type_" extra, defaulting to 1. A value of 1 means
     * multi-select management with the bottom bar; any other value means single cover picking.
     */
    private val actionType by lazy { readActionType(this) }

    private lateinit var adapter: MyLvPictureAdapter

    /**
     * Null until the first page's background block runs. Its isEnd flag stops load-more, and it is
     * copied into the companion's lastPictureResp before the browser opens.
     */
    private var latestResp: LvPictureResp? = null

    /**
     * Set by loadHomePage only when a non-null model comes back, so a failed fetch keeps the
     * previous one.
     */
    private var homePageModel: LvHomePageModel? = null

    /**
     * Last page that returned a non-empty result. Load-more asks for this plus one, so an empty
     * later page leaves it unchanged and the next scroll asks for the same page again.
     */
    private val pageIndex = AtomicInteger(1)

    //日期卡片缓存
    private val cardTitles = linkedMapOf<String, LvCardTitle>()

    /**
     * Filled by handAlbumUpload and handAlbumEdit when an action starts. The delete call and the
     * move handler read ids from checkedPictures later, so this snapshot must not change until
     * those calls finish.
     */
    private val checkedPositions: MutableList<Int> = mutableListOf()
    private val checkedPictures: MutableList<LvPicture> = mutableListOf()

    /**
     * Builds a new id list from the snapshot in adapter order, not from the current tempChecked
     * flags.
     */
    private fun getCheckedPictureIds(): MutableList<String> = checkedPictures.map { it.id }.toMutableList()

    /**
     * Set to a new UUID each time the move dialog opens; move events carrying any other id are
     * ignored.
     */
    private var moveCallId = ""
    /**
     * Holds the activity weakly, so each callback does nothing once the activity is gone. When a
     * lover is bound, a fresh home page fetch runs (request type 2). Sharing the invite code opens
     * a share sheet with the invite message and a download link, and uses a fixed store link when
     * the online argument has none.
     */
    private class InviteShareCallback(paramAct: LvPhotoAlbumManageActivity) : LoverInviteCallback {
        private val activityRef = WeakReference(paramAct)

        override fun onLoverBound() {
            ToastHelper.showSuccessToast("")
            activityRef.get()?.loadHomePage(2)
        }

        override fun onShareInviteCode(userNum: String) {
            activityRef.get()?.let { act ->
                val url = MySharePrefUtil.getOnlineArgument().apkYyBUrl
                    ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
                val title = LvInviteCodeDialog.buildInviteMessage(userNum)
                val txt = LvInviteCodeDialog.buildInviteHint()
                ShareFragment.create(
                    act.supportFragmentManager,
                    ShareParam(ShareActionType.IMAGE_TEXT).setTitle(title)
                        .setImgResourceId(R.mipmap.ic_launcher)
                        .setContent(txt).setTargetURL(url), mapOf(Pair("type", "")), ""
                ).show()
            }
        }

        override fun onExperienceModeEntered() {
            activityRef.get()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the companion's shared page index, picture list and last response, which outlive
        // any single instance of this activity.
        clearState()
        // The extra must be a LvPhotoAlbum; if it is missing or of another type, this cast throws
        // and the screen cannot open.
        album = intent.getSerializableExtra("_lv_photo_album_item_") as LvPhotoAlbum
        pictureHolder = LvPictureBinder2(album.id)
        DebugLog.info(TAG, "onCreate(),albumId=" + album.id)
        adapter = MyLvPictureAdapter().apply {
            // Two binders let one adapter mix picture cells with date title rows; the span lookup
            // below gives each title a full row.
            addItemBinder(LvPicture::class.java, pictureHolder)
            addItemBinder(LvCardTitle::class.java, LvCardTitleBinder())
        }
        pictureHolder.showSelection()
        // In multi mode a tick redraws and refreshes the counter title. In cover mode checking a
        // picture clears all the others, so at most one stays checked.
        pictureHolder.setSelectionListener(object : PictureSelectionListener {
            override fun onCheckChanged(vo: LvPicture, checked: Boolean) {
                if (actionType == 1) {
                    vo.tempChecked = checked
                    adapter.notifyDataSetChanged()
                    updateBtnText2("handOnCheckBoxChanged()")
                } else {
                    vo.tempChecked = checked
                    uncheckOthers(vo)
                }
            }
        })
        // Sets the action bar's spacer to the status bar height so content starts below it. A zero
        // height leaves the layout default.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            if (statusBarHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(
                    mBinding.actionBar.layoutActionBarStatusBarView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    statusBarHeight
                )
            }
        }

        mBinding.actionBar.layoutActionBarTitleTv.text = if (actionType == 1) "" else ""
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener {
            finish()
        }
        // the shared bar's select-all / confirm has no word here: a placeholder gives it a size to tap
        mBinding.actionBar.layoutActionBarRightTv.setBackgroundResource(R.drawable.sh_placeholder_control)
        // The tag tracks the next action of the right button: "1" checks all pictures and "2"
        // clears them. updateBtnText2 sets it back to "1" whenever nothing is checked.
        if (actionType == 1) {
            mBinding.actAlbumBottomLayout.isVisible = true
            mBinding.actionBar.layoutActionBarRightTv.run {
                text = ""
                tag = "1"
                isVisible = true
                setOnClickListener {
                    if ("1" == tag) {
                        setAllChecked(true)
                        text = ""
                        tag = "2"
                    } else {
                        setAllChecked(false)
                        text = ""
                        tag = "1"
                    }
                }
            }
        } else {
            // Cover mode has no bottom action bar; the right button confirms the single checked
            // picture instead.
            mBinding.actAlbumBottomLayout.isVisible = false
            mBinding.actionBar.layoutActionBarRightTv.run {
                text = ""
                isVisible = true
                setOnClickListener {
                    selectCoverAndFinish()
                }
            }
        }

        // Retry hides the empty view and reloads from page 1 with the full-screen loader.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            hideEmptyView()
            showLoadingView()
            loadPictures(1, "")
        }

        // Auto load-more is on, but it does not fire for a first page that does not fill the
        // screen.
        adapter.loadMoreModule.run {
            isEnableLoadMoreIfNotFullPage = false
            isAutoLoadMore = true
            setOnLoadMoreListener {
                // Nothing happens before the first response; once the response says isEnd, the
                // footer is settled without asking for another page.
                if (latestResp == null) return@setOnLoadMoreListener
                if (latestResp!!.isEnd) {
                    adapter.loadMoreModule.loadMoreComplete()
                    return@setOnLoadMoreListener
                }
                loadPictures(pageIndex.get() + 1, "上拉加载更多~")
            }
        }

        // A picture takes one of three spans and any other item (a date title) takes all three, so
        // each day starts a new row. For example, a day with 4 pictures fills one row of 3 and one
        // row of 1.
        mBinding.actLvPhotoAlbumRv.layoutManager = GridLayoutManager(getThis(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = adapter.getItem(position)
                    if(item is LvPicture) return 1
                    return 3
                }
            }
        }
        mBinding.actLvPhotoAlbumRv.adapter = adapter
        // Title rows ignore taps. Videos play in a dialog. Images open the browser with the shared
        // state first copied into the companion; the browser is read-only only for action type 2.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item !is LvPicture) return@setOnItemClickListener
            val picture = item as LvPicture
            if (picture.isVideo()) {
                VideoPlayDialogV4.newInstance(
                    supportFragmentManager,
                    "", picture.imgUrl.toString()
                ).show()
            } else {
                lastPictureResp = latestResp
                // allPictures holds only pictures, so this index counts pictures and skips title
                // rows. It is 0 when the picture is not found.
                selectedIndex.set(indexOfPicture(picture))
                val readOnly = actionType == 2
                startActivity(
                    LvPictureBrowseActivity.createIntent(
                        getThis(), picture, album, readOnly,
                        2, // 相册管理来的：2
                        pageIndex.get(),
                        pageSize,
                        selectedIndex.get()
                    )
                )
            }
        }

        // The first page and the home page model load in parallel; loadHomePage(1) may use a
        // cached model.
        loadPictures(1, "onCreate()")
        loadHomePage(1)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the class-wide state again so the next instance does not see this album's
        // pictures.
        clearState()
    }

    /**
     * Title rows are skipped. The finally block refreshes the counter title even if the loop or
     * the redraw throws.
     */
    private fun setAllChecked(checked: Boolean) {
        try {
            for (i in 0 until adapter.data.size) {
                val item = adapter.getItem(i)
                if (item is LvPicture) item.tempChecked = checked
            }
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            updateBtnText2("handSelect()")
        }
    }

    @SuppressLint("")
    private fun updateBtnText2(from: String) {
        DebugLog.debug(TAG, "updateBtnText(),from=$from")
        var checkedCount = 0
        for (i in 0 until adapter.data.size) {
            val item = adapter.getItem(i)
            if (item !is LvPicture) continue
            if ((item as LvPicture).tempChecked) checkedCount++
        }
        if (checkedCount > 0) {
            mBinding.actionBar.layoutActionBarTitleTv.text = "" + checkedCount + ")"
        } else {
            mBinding.actionBar.layoutActionBarTitleTv.text = ""
            mBinding.actionBar.layoutActionBarRightTv.run {
                text = ""
                tag = "1"
                isVisible = true
            }
        }
    }

    /**
     * Keeps the last checked picture it finds; in cover mode uncheckOthers normally leaves only
     * one. With none checked it shows a hint and stays; otherwise it posts the picture on the bus
     * and closes.
     */
    private fun selectCoverAndFinish() {
        var selectedOne: LvPicture? = null
        for (i in 0 until adapter.data.size) {
            val item = adapter.getItem(i)
            if (item !is LvPicture) continue
            val ei = item as LvPicture
            if (ei.tempChecked) selectedOne = ei
        }
        if (selectedOne == null) {
            ToastHelper.showInfoToastWithDuration("请选择一张封面~")
            return
        }
        BusUtil.get().postEvent(OnLvPictureSelectOneEvent(selectedOne))
        finish()
    }

    /**
     * Clears tempChecked on every picture except the given one, then redraws the whole grid.
     */
    private fun uncheckOthers(item: LvPicture) {
        try {
            for (i in 0 until adapter.data.size) {
                val other = adapter.getItem(i)
                if (other == item) continue
                if (other !is LvPicture) continue
                other.tempChecked = false
            }
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.isVisible = false
    }

    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.isVisible = true
    }

    /**
     * Fetching and grouping run in launchStart's first block, which must not touch views. ab is
     * set true only by onLoadSuccess, which tells onLoadComplete whether the load succeeded.
     */
    private fun loadPictures(pageIndex2: Int, from: String, refresh: Boolean = false) {
        DebugLog.info(TAG, "startLoadData_begin(),from=$from,pageIndex=$pageIndex2")
        val ab = AtomicBoolean(false)
        launchStart({
            val rst = HttpService.loadPhotos(album.id, pageIndex2, pageSize)

            // latestResp and the title cache are changed on the main thread because the UI
            // callbacks read them there. Page 1 clears the cache so a reload rebuilds every date
            // title.
            withContext(Dispatchers.Main) {
                latestResp = rst
                if (pageIndex2 == 1) cardTitles.clear()
            }

            //-----------------------------------------------------------------------
            //各种逻辑判断--后台线程，不能修改mBinding对象的ui属性
            //-----------------------------------------------------------------------
            val tempData = arrayListOf<LvPicture>()
            if (rst != null) {
                val photos = rst.photos
                if (photos != null) {
                    DebugLog.info(TAG, "" + photos.size)
                    tempData.addAll(photos)
                }
            }
            //按日期分组排列
            val daysSorted = linkedMapOf<String, ArrayList<LvPicture>>()
            // Groups pictures by formatted take date in the order they arrive. For example, dates
            // A, A, B give A→[p1,p2] and B→[p3], and the linked map keeps A before B.
            tempData.forEach {
                val dayPrefix = DateUtil.formatDate(it.imgTakeTime)
                if (daysSorted.containsKey(dayPrefix)) {
                    daysSorted[dayPrefix]?.add(it)
                } else {
                    val lst = arrayListOf<LvPicture>()
                    lst.add(it)
                    daysSorted[dayPrefix] = lst
                }
            }
            //生成日期卡片标题
            val result = mutableListOf<Any>()
            // A day's title row is added only the first time that day is seen across pages. So
            // page 1 may give [title A, p1, p2, title B, p3], and if page 2 starts with more B
            // pictures they are appended under the existing B title.
            daysSorted.forEach { entry ->
                val key = entry.key
                val value = entry.value
                val firstOne = value.getOrNull(0)
                if (firstOne == null) return@forEach
                if (!cardTitles.containsKey(key)) {
                    val title = LvCardTitle(firstOne.imgTakeTime)
                    cardTitles[key] = title
                    result.add(title)
                }
                result.addAll(value)
            }
            result
        }, {
            onLoadSuccess(ab, pageIndex2, it)
        }, {
            onLoadError(it)
        }, {
            onLoadStart(pageIndex2)
        }, {
            onLoadComplete(ab, pageIndex2)
        })
    }

    private fun onLoadError(it: Exception) {
        DebugLog.error(TAG, "startLoadData_error(),errMsg=" + it.message)
    }

    /**
     * On success the empty view hides, a later page's footer completes, and the no-data layout
     * shows only when the adapter is empty. On failure a later page marks the footer failed so it
     * can be retried, while page 1 shows the empty view with its retry button.
     */
    private fun onLoadComplete(ab: AtomicBoolean, pageIndex2: Int) {
        DebugLog.error(TAG, "startLoadData_complete()")
        closeLoadingView()
        val success = ab.get()
        if (success) {
            hideEmptyView()
            if (pageIndex2 > 1) adapter.loadMoreModule.loadMoreComplete()
            if (adapter.data.isNotEmpty()) {
                mBinding.fgToolsNoDataLayout.isInvisible = true
            } else {
                mBinding.fgToolsNoDataLayout.isVisible = true
            }
        } else {
            if (pageIndex2 > 1) adapter.loadMoreModule.loadMoreFail()
            mBinding.fgToolsNoDataLayout.isInvisible = true
            if (pageIndex2 == 1) showEmptyView()
        }

        //判断是否已加载了所有数据
        if (latestResp?.isEnd ?: false) {
            adapter.loadMoreModule.isEnableLoadMore = false
            adapter.loadMoreModule.loadMoreEnd(true)
        }

    }

    /**
     * Only page 1 shows the full-screen loader; later pages rely on the load-more footer.
     */
    private fun onLoadStart(pageIndex2: Int) {
        if (pageIndex2 == 1) {
            showLoadingView()
        }
    }

    private fun showLoadingView() {
        mBinding.fgToolsLoadingLayout.isVisible = true
    }

    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.isVisible = false
    }

    /**
     * Success is marked first so onLoadComplete sees it even for an empty page. Page 1 replaces
     * the adapter data and the shared list, and later pages append to both. An empty page 1 clears
     * everything, while an empty later page changes nothing.
     */
    private fun onLoadSuccess(
        rightNow: AtomicBoolean,
        pageIndex2: Int,
        it: MutableList<Any>?
    ) {
        rightNow.set(true)
        if (it.isNullOrEmpty()) {
            DebugLog.info(TAG, "startLoadData_success(),result is null or empty")
            if (pageIndex2 == 1) {
                adapter.setNewInstance(arrayListOf())
                allPictures.clear()
                loadedPageIndex.set(1)
            }
        } else {
            DebugLog.info(TAG, "startLoadData_success(),result.size()=" + it.size)
            if (pageIndex2 > 1) adapter.loadMoreModule.loadMoreComplete()
            if (pageIndex2 == 1) {
                adapter.setNewInstance(it)
                allPictures.clear()
            } else {
                adapter.addData(it)
            }
            // Only LvPicture items go into the shared list, so its indices skip title rows and
            // match what indexOfPicture returns.
            allPictures
                .addAll(it.filterIsInstance<LvPicture>())
            loadedPageIndex.set(pageIndex2)
            pageIndex.set(pageIndex2)
        }
    }

    /**
     * Collects the URL of every checked picture that has a non-empty URL and runs an ImageSaveTask
     * for them on ThreadUtils' IO executor. With none, it shows a failure toast.
     */
    fun handAlbumManage(v: View) {
        if (isReadOnly()) return
        val imgUrls = mutableListOf<String>()
        for (i in 0 until adapter.data.size) {
            val item = adapter.getItem(i)
            if (item !is LvPicture) continue
            if (item.imgUrl.isNullOrEmpty()) continue
            if (item.tempChecked) {
                imgUrls.add(item.imgUrl!!)
            }
        }

        if (imgUrls.isEmpty()) {
            ToastHelper.showFailToast("")
            return
        }

        //在IO线程中执行
        ThreadUtils.executeByIo(ImageSaveTask(imgUrls))

    }

    /**
     * Snapshots the checked pictures, then opens the move dialog with a new call id, their ids and
     * the current album id. The move itself runs in handOnLvPictureMovedEvent when the dialog's
     * event comes back.
     */
    fun handAlbumUpload(v: View) {
        if (isReadOnly()) return
        checkedPositions.clear()
        checkedPictures.clear()
        for (i in 0 until adapter.data.size) {
            val item = adapter.getItem(i)
            if (item !is LvPicture) continue
            if (item.tempChecked) {
                checkedPositions.add(i)
                checkedPictures.add(item)
            }
        }

        if (checkedPictures.isEmpty()) {
            ToastHelper.showFailToast("")
            return
        }

        moveCallId = AppConstants.buildUUID()
        LvPictureMoveDialog.create(
            supportFragmentManager,
            moveCallId,
            getCheckedPictureIds(),
            album.id
        ).show()

    }

    /**
     * Snapshots the checked pictures and asks for delete confirmation. Only the right button calls
     * startAlbumEdit; the left one just dismisses.
     */
    fun handAlbumEdit(v: View) {
        if (isReadOnly()) return
        checkedPositions.clear()
        checkedPictures.clear()
        for (i in 0 until adapter.data.size) {
            val item = adapter.getItem(i)
            if (item !is LvPicture) continue
            if (item.tempChecked) {
                checkedPositions.add(i)
                checkedPictures.add(item)
            }
        }

        if (checkedPictures.isEmpty()) {
            ToastHelper.showFailToast("")
            return
        }

        val dialog = IpConfirmDialog.create(supportFragmentManager)
        dialog.confirmModel = (
            PublicConfirmModel(
                "",
                "删除后不可恢复哦~，确认要删除吗？",
                "",
                -1,
                "",
                -1
            )
        )
        dialog.listener = (object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialog.dismiss()
            }

            override fun onConfirmRightClick() {
                startAlbumEdit()
                dialog.dismiss()
            }

            override fun onDisplayed() {
            }
        })
        dialog.show()
    }

    /**
     * Deletes the snapshot's ids. A true result shows the count, posts a type-2 list-changed event
     * (which also makes this screen reload page 1) and passes the snapshot pictures to
     * OssUploader. A null or false result shows a failure toast.
     */
    private fun startAlbumEdit() {
        val typeIds = getCheckedPictureIds()
        launchStart({
            HttpService.deletePhotos(typeIds)
        }, {
            if (it != null && it) {
                ToastHelper.showSuccessToast("${typeIds.size}")
                BusUtil.get().postEvent(OnLvPictureLstChangedEvent(2, typeIds))
                OssUploader.getInstance().uploadPictures(checkedPictures)
            } else {
                ToastHelper.showFailToast("")
            }
        }, {
            DebugLog.error(TAG, "handAlbumEdit(),errMsg=" + it.message)
        }, {
            showLoadingView()
        }, {
            closeLoadingView()
        })
    }

    /**
     * Reloads from page 1 after a lover is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoverBindSucEvent(evt: OnLoverBindSucEvent) {
        loadPictures(1, "", true)
    }

    /**
     * Types 2 and 3 are the ones this screen posts after delete and move. Both reload page 1,
     * which resets the title cache and the shared list; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPictureLstChangedEvent(evt: OnLvPictureLstChangedEvent) {
        DebugLog.info(TAG, "handOnLvPictureLstChangedEvent(),evt.type=" + evt.type)
        if (evt.type == 2 || evt.type == 3) {
            loadPictures(1, "图片数量发生了变化", true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPictureMovedEvent(evt: OnLvPictureMovedEvent) {
        // Each move dialog carries the id created in handAlbumUpload; events from any other dialog
        // are dropped.
        if (evt.callFromId != moveCallId) {
            DebugLog.error(TAG, "handOnLvPictureMovedEvent(),fromId 不一致~")
            return
        }
        DebugLog.error(TAG, "handOnLvPictureMovedEvent(),evt.newAlbumId=" + evt.newAlbumId)
        // The ids come from the snapshot taken when the dialog opened, not from the current
        // checks.
        val typeIds = getCheckedPictureIds()
        launchStart({
            HttpService.movePhotos2(evt.newAlbumId, typeIds)
        }, {
            // A true result posts a type-3 event, which this screen also receives and uses to
            // reload page 1.
            if (it != null && it) {
                ToastHelper.showSuccessToast("")
                BusUtil.get().postEvent(OnLvPictureLstChangedEvent(3, typeIds))
            } else {
                ToastHelper.showFailToast("")
            }
        }, {
            DebugLog.error(TAG, "handOnLvPictureMovedEvent(),errMsg=" + it.message)
        }, {
            showLoadingView()
        }, {
            closeLoadingView()
        })
    }

    /**
     * Class-wide state, not per instance. Its public getters expose the last response and the
     * loaded pictures to other classes, which is why clearState runs in both onCreate and
     * onDestroy.
     */
    companion object ActivityHelper {

        /**
         * Used both for each page request and in the browser intent, so both sides page the same
         * way.
         */
        private const val pageSize = 30
        private var lastPictureResp: LvPictureResp? = null
        /**
         * Set to the last non-empty page in onLoadSuccess, or back to 1 when page 1 is empty.
         */
        private val loadedPageIndex = AtomicInteger(1) //当前相册加载到第几页了
        private val allPictures = mutableListOf<Any>() //当前相册所有图片
        /**
         * Set just before the browser opens and passed in its intent as the starting picture.
         */
        private val selectedIndex = AtomicInteger(0)


        fun getLastPictureResp() = lastPictureResp

        fun getAllPictures(): MutableList<Any> = allPictures

        fun setLastPictureResp(v: LvPictureResp?) {
            lastPictureResp = v
        }

        private fun clearState() {
            loadedPageIndex.set(1)
            getAllPictures().clear()
            setLastPictureResp(null)
        }

        /**
         * Linear search by equality that returns the first match. It returns 0 when the list is
         * empty or the picture is missing, so an unknown picture opens at the first one.
         */
        private fun indexOfPicture(vo: LvPicture): Int {
            //先添加的都是排在前面的
            if (!getAllPictures().isNullOrEmpty()) {
                for (i in 0 until getAllPictures().size) {
                    if (getAllPictures()[i] == vo) return i
                }
            }
            return 0
        }

        /**
         * actionType defaults to 1, multi-select management; pass another value to pick a cover.
         */
        fun createIntent(context: Context, item: LvPhotoAlbum, actionType: Int = 1): Intent {
            return Intent(context, LvPhotoAlbumManageActivity::class.java).apply {
                putExtra("_lv_photo_album_item_", item)
                putExtra("_action_type_", actionType)
            }
        }

    }

    override fun useEventBus() = true

    /**
     * Falls back to 1, multi-select management, when the extra is absent.
     */
    private fun readActionType(activity: LvPhotoAlbumManageActivity): Int {
        return activity.intent.getIntExtra("_action_type_", 1)
    }


    //-----------------------------------
    // 加载 LvHomePageModel 首页信息
    //-----------------------------------
    private fun loadHomePage(requestType: Int) {
        // Request type 1 uses the model cached by LvHomePageFragment and fetches only when that
        // cache is null. Type 2 always fetches fresh.
        launchStart({
            var info0: LvHomePageModel? = null
            if (requestType == 1) {
                info0 = LvHomePageFragment.getCachedHomePageModel()
            }

            if (info0 == null || requestType == 2) {
                HttpService.loadLoveHomePage2()
            } else {
                info0
            }
        }, {
            if (it != null) {
                homePageModel = it
            }
        })
    }


    /**
     * Implements LoadMoreModule so the adapter has the loadMoreModule used above for paging.
     */
    class MyLvPictureAdapter : BaseBinderAdapter(), LoadMoreModule

}
