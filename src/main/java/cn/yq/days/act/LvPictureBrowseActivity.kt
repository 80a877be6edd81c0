/*
 * Shows one album's pictures full-screen in a horizontal RecyclerView, where a PagerSnapHelper
 * makes each swipe settle on exactly one item. The first list comes from data shared by the album
 * detail screen (pageFrom 1) or the album manage screen (pageFrom 2); any other pageFrom loads
 * page 1 from the server. Further pages come through the adapter's load-more module, driven by
 * lastResp.isEnd and pageCounter. Delete, save and move act on the first visible item. Delete and
 * move fill selectedPositions and selectedIds, call the server, remove the item, lower the album's
 * photo or video count and post an OnLvPictureLstChangedEvent; move first waits for an
 * OnLvPictureMovedEvent whose callFromId matches callId.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActLvPictureBrowserBinding
import cn.yq.days.event.OnLoverBindSucEvent
import cn.yq.days.event.OnLvPictureLstChangedEvent
import cn.yq.days.event.OnLvPictureMovedEvent
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.LvPictureMoveDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.http.HttpService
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
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.X0.LvPictureBrowseBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.bgupload.ImageSaveTask
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.OssUploader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

class LvPictureBrowseActivity : SupperActivity<NoViewModel, ActLvPictureBrowserBinding>() {

    /**
     * Each extra key written here must match the key its lazy reader below uses. pageIndex and
     * pageItemPos describe where the calling screen's list stood, so browsing can continue from
     * that page and item.
     */
    companion object IntentFactory {
        fun createIntent(context: Context, item: LvPicture, albumItem: LvPhotoAlbum,
                         needHide: Boolean = false, pageFrom: Int,
                         pageIndex: Int,pageSize:Int,pageItemPos:Int): Intent {
            return Intent(context, LvPictureBrowseActivity::class.java).apply {
                putExtra("_lv_picture_item_", item)
                putExtra("_album_item_", albumItem)
                putExtra("_need_hide_bottom_layout_", needHide)
                putExtra("_page_from_", pageFrom)
                putExtra("_page_index_", pageIndex)
                putExtra("_page_size_", pageSize)
                putExtra("_page_item_pos_", pageItemPos)
            }
        }
    }

    /**
     * The binder is built with album.id, so the first use of the adapter also reads the album
     * extra.
     */
    private val adapter: MyLvPictureBrowseAdapter by lazy {
        MyLvPictureBrowseAdapter().apply {
            addItemBinder(LvPicture::class.java, LvPictureBrowseBinder(album.id), null)
        }
    }
    /**
     * Latest page response; its isEnd flag decides whether load-more asks for another page. It is
     * replaced by every load result, including a null one.
     */
    private var lastResp: LvPictureResp? = null
    /**
     * Number of the last page that returned pictures; load-more requests the page after it.
     */
    private val pageCounter = AtomicInteger(1)
    /**
     * Each of these two lists holds one entry, set for the item on screen when delete or move
     * starts. They are read again when the server replies, so a move uses the values stored when
     * its dialog was opened.
     */
    private val selectedPositions = mutableListOf<Int>()
    private val selectedIds = mutableListOf<String>()
    /**
     * A new UUID is made each time the move dialog opens; a moved event carrying any other id is
     * ignored.
     */
    private var callId: String = ""
    /**
     * Replaced only when requestHomePage gets a non-null model, so an earlier value survives a
     * failed refresh.
     */
    private var homePageModel: LvHomePageModel? = null

    /**
     * The cast fails if the extra is missing. photoNum and videoNum are lowered in place after
     * delete and move, and the title total reads them.
     */
    private val album:LvPhotoAlbum by lazy {
        intent.getSerializableExtra("_album_item_") as LvPhotoAlbum
    }

    private val picture:LvPicture by lazy {
        intent.getSerializableExtra("_lv_picture_item_") as LvPicture
    }

    private val isHideBottomLayout:Boolean by lazy {
        intent.getBooleanExtra("_need_hide_bottom_layout_",false)
    }

    private val pageSize:Int by lazy {
        intent.getIntExtra("_page_size_",30)
    }

    private val pageIndex:Int by lazy {
        intent.getIntExtra("_page_index_",1)
    }

    /**
     * Any value other than 1 or 2 makes onCreate fetch page 1 itself instead of reusing a shared
     * list.
     */
    private val pageFrom:Int by lazy {//1表示相册详情，2表示相册管理
        intent.getIntExtra("_page_from_",1)
    }

    /**
     * Adapter position to scroll to once the shared list is set; defaults to 1 when absent.
     */
    private val pageItemPos:Int by lazy {
        intent.getIntExtra("_page_item_pos_",1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取手机状态栏高度
        val rid:Boolean = RomDetector.supportsImmersiveStatusBar(this)
        // The status bar spacer is resized only when immersive mode is supported and a positive
        // height is reported; otherwise it keeps its layout size.
        if (rid){
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            if (statusBarHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView,
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
            }
        }

        // Black bar with white title and back arrow, to suit the dark full-screen viewer.
        mBinding.actionBar.root.setBackgroundColor(Color.parseColor("#000000"))
        mBinding.actionBar.layoutActionBarTitleTv.setTextColor(Color.WHITE)
        mBinding.actionBar.layoutActionBarBackIv.setColorFilter(Color.WHITE)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { v ->
            finish()
        }
        if (isHideBottomLayout){
            mBinding.actAlbumBottomLayout.visibility = View.GONE
        }

        // Retry always restarts from page 1 and shows the loading layer before the request begins.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener { v ->
            hideEmptyView()
            showLoadingView()
            loadData(1,"")
        }

        // Load-more does not fire while the list is shorter than the screen. Once the list is long
        // enough it fires on its own near the end of the list.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.isAutoLoadMore = true
        // Nothing happens until a first response is stored in lastResp. At the last page the
        // spinner is simply completed; otherwise the next page is asked for, e.g. pageCounter 3
        // requests page 4.
        adapter.loadMoreModule.setOnLoadMoreListener {
            lastResp?.let {
                if (it.isEnd){
                    adapter.loadMoreModule.loadMoreComplete()
                }else{
                    loadData(pageCounter.get() + 1, "上拉加载更多~")
                }
            }
        }

        val rv = mBinding.actLvPhotoAlbumRv
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = layoutManager
        rv.adapter = adapter
        // With one item snapped per page, findFirstVisibleItemPosition is the picture on screen,
        // which the title and all three action handlers rely on.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(rv)
        // The title is refreshed on every scroll step. The id of each visible picture is also
        // recorded in tjMap, once per id for the life of the listener.
        rv.addOnScrollListener(object :RecyclerView.OnScrollListener(){

            val tjMap = mutableMapOf<String,String>()

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var firstItemPos = layoutManager.findFirstVisibleItemPosition()
                updateTitleBarText2("")
                val lastItemPos = layoutManager.findLastVisibleItemPosition()

                val headerCount = adapter.headerLayoutCount
                val dataCount = adapter.data.size
                val itemCount = adapter.itemCount

                if (dataCount <=0){
                    return
                }

                // Visible adapter positions are walked and header rows are skipped. Adapter
                // positions become data indices by subtracting headerCount, e.g. headerCount 1
                // with positions 1..2 gives indices 0..1.
                while (firstItemPos <= lastItemPos) {
                    if (firstItemPos < itemCount && firstItemPos >= 0) {

                        if (headerCount > 0){
                            if (firstItemPos <= (headerCount -1)){
                                firstItemPos++
                                continue
                            }
                        }

                        val i = firstItemPos - headerCount
                        if (i < dataCount){
                            // A failed cast is logged and the loop moves on, so a wrong item type
                            // never ends the scroll callback.
                            try {
                                val albumItem = adapter.getItem(i) as LvPicture
                                if (!tjMap.containsKey(albumItem.id)){
                                    tjMap[albumItem.id] = albumItem.id
                                }
                            }catch (e:Exception){
                                DebugLog.errorWithThrowable(TAG,"errMsg=",e)
                            }
                        }
                    }
                    firstItemPos++
                }
            }
        })

        // pageCounter starts at the caller's page so load-more asks for the page after the ones
        // already shown. updateLoadMoreState turns load-more off at once if the shared response
        // was already the last page.
        if (pageFrom == 1){
            pageCounter.set(pageIndex)
            lastResp = LvPhotoAlbumDetailActivity.getSharedResp()
            adapter.setNewInstance(LvPhotoAlbumDetailActivity.getSharedPictures())
            scrollToIndex(mBinding.actLvPhotoAlbumRv,pageItemPos)
            updateLoadMoreState()
            updateTitleBarText2("onCreate_A()")
        }else if (pageFrom == 2){
            pageCounter.set(pageIndex)
            lastResp = LvPhotoAlbumManageActivity.getLastPictureResp()
            adapter.setNewInstance(LvPhotoAlbumManageActivity.getAllPictures())
            scrollToIndex(mBinding.actLvPhotoAlbumRv,pageItemPos)
            updateLoadMoreState()
            updateTitleBarText2("onCreate_B()")
        }else{
            loadData(1,"onCreate()")
        }
        // Flag 1 lets the cached home page model be reused before any network call.
        requestHomePage(1)
    }

    /**
     * Flag 1 uses the cached model from LvHomePageFragment and goes to the network only when none
     * is cached. Flag 2 always fetches, which the invite callback uses after a lover is bound.
     */
    private fun requestHomePage(flag:Int){
        launchStart({
            val homePageModel = if (flag == 1) LvHomePageFragment.getCachedHomePageModel() else null
            if (homePageModel == null || flag == 2){
                HttpService.loadLoveHomePage2()
            }else{
                homePageModel
            }
        },{
            if (it != null){
                homePageModel = it
            }
        })
    }

    @SuppressLint("")
    private fun updateTitleBarText2(from: String) {
        DebugLog.info(TAG,"updateTitleBarText(),from=$from")

        // The title is the position plus one over the album's video and photo totals, e.g. first
        // visible 4 with 10 photos and 2 videos gives "5/12". The totals come from the album, not
        // the adapter size. from is only logged, and the title is left unchanged when the layout
        // manager is not a LinearLayoutManager.
        val mLayoutManager = mBinding.actLvPhotoAlbumRv.layoutManager as? LinearLayoutManager
        val firstItem = mLayoutManager?.findFirstVisibleItemPosition()

        if (firstItem != null) {
            mBinding.actionBar.layoutActionBarTitleTv.text = "${firstItem+1}/${album.videoNum +album.photoNum}"
        }
    }

    /**
     * Acts only on the last page: load-more is disabled and its footer is hidden; otherwise the
     * module's state is left alone.
     */
    private fun updateLoadMoreState(){
        lastResp?.let {
            if (it.isEnd){
                adapter.loadMoreModule.isEnableLoadMore = false
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    /**
     * Counts only LvPicture entries. After a delete or move, a count of zero closes the screen.
     */
    private fun countPhotos():Int{
        var result = 0
        for (i in adapter.data.indices){
            val item = adapter.getItem(i)
            if (item is LvPicture){
                result ++
            }
        }
        return result
    }

    private fun closeLoadingView(){
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun showLoadingView(){
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    private fun hideEmptyView(){
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun showEmptyView(){
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    /**
     * 滚动recyclerView到指定位置
     */
    private fun scrollToIndex(recyclerView: RecyclerView, index: Int) {
        // When called from onCreate right after setNewInstance, no child is laid out yet and both
        // visible positions are -1, so any non-negative index takes the final branch. In the
        // middle branch the child is found relative to the first visible one, e.g. index 5 with
        // first visible 3 reads child 2.
        val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()
        if (index <= firstVisibleItemPosition) {
            recyclerView.scrollToPosition(index)// 若跳转位置在第一个可见位置之前，使用常规方法跳转
        } else if (index <= lastVisibleItemPosition) {
            val top = recyclerView.getChildAt(index - firstVisibleItemPosition).top// 跳转位置在第一个可见项之后，且已经显示在当前页面，则让其滑动到头部
            recyclerView.scrollBy(0, top)
        } else {
            recyclerView.scrollToPosition(index)// 若为不可见的，直接跳转
        }
    }

    /**
     * The three action handlers check this first; returning true would make each of them do
     * nothing.
     */
    fun isEditLocked():Boolean{
        return false
    }

    /**
     * The action bar follows the bottom layout's state, so both show or hide together. If the
     * bottom layout was hidden at launch, the first call makes both visible.
     */
    fun toggleBottomLayout(){
        if (mBinding.actAlbumBottomLayout.visibility == View.VISIBLE){
            mBinding.actAlbumBottomLayout.visibility = View.GONE
            mBinding.actionBar.root.visibility = View.GONE
        }else{
            mBinding.actAlbumBottomLayout.visibility = View.VISIBLE
            mBinding.actionBar.root.visibility = View.VISIBLE
        }
    }

    /**
     * Always asks for 30 items. On page 1 the launching picture is put first, and on every page
     * any copy of it from the server is dropped, so it appears once. Page 1 replaces the list and
     * later pages append to it. pageCounter moves forward only when the page holds pictures; an
     * empty or null result leaves the list and counter unchanged.
     */
    private fun loadData(pageIndex:Int,from:String){
        DebugLog.info(TAG,"startLoadData_begin(),from=$from,pageIndex=$pageIndex")
        launchStart({
            HttpService.loadPhotos(album.id,pageIndex,30)
        },{result->
            lastResp = result
            val photos = result?.photos
            if (!photos.isNullOrEmpty()){
                DebugLog.info(TAG,"startLoadData_success(),result.size()=${photos.size}")
                // Only pages after the first are started by load-more, so only they must clear its
                // loading state.
                if (pageIndex > 1){
                    adapter.loadMoreModule.loadMoreComplete()
                }
                pageCounter.set(pageIndex)
                val tmpList = mutableListOf<Any>()
                if (pageIndex == 1){
                    tmpList.add(picture)
                }
                photos.forEach {
                    DebugLog.info(TAG,"startLoadData()_success()")
                    if (it.id != picture.id){
                        tmpList.add(it)
                    }
                }
                if (pageIndex == 1){
                    adapter.setNewInstance(tmpList)
                    updateTitleBarText2("")
                }else{
                    adapter.addData(tmpList)
                }
            }else{
                DebugLog.error(TAG,"startLoadData_success(),result is null or empty")
            }
        },{
            DebugLog.error(TAG,"startLoadData_error(),errMsg=${it.message}")
            showEmptyView()
            if (pageIndex > 1){
                adapter.loadMoreModule.loadMoreFail()
            }
        },{
            // The loading layer covers only first-page loads; later pages use the load-more
            // footer.
            if (pageIndex == 1){
                showLoadingView()
            }
        },{
            DebugLog.info(TAG,"startLoadData_complete()")
            if (pageIndex == 1){
                closeLoadingView()
            }
            // The empty view is hidden whenever the adapter has data.
            if (adapter.data.isNotEmpty()){
                hideEmptyView()
            }
            updateLoadMoreState()
        })
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Deletes the picture on screen. The bounds check compares the adapter position with the data
     * size directly, with no header offset. On success each stored position is removed by object,
     * and the album count is lowered only for photoType 0 (photo) or 1 (video). An event with code
     * 2 and the deleted ids follows.
     */
    fun handAlbumEdit(v:View){
        if (isEditLocked()){
            return
        }
        val mLayoutManager = mBinding.actLvPhotoAlbumRv.layoutManager as? LinearLayoutManager
        val firstItem = mLayoutManager?.findFirstVisibleItemPosition() ?: -1

        val dataCount = adapter.data.size

        if (firstItem >= 0 && firstItem < dataCount) {
            val item = adapter.getItem(firstItem)
            if (item is LvPicture){
                selectedPositions.clear()
                selectedPositions.add(firstItem)
                selectedIds.clear()
                selectedIds.add(item.id)

                launchStart({
                    HttpService.deletePhotos(selectedIds)
                },{
                    if (it == true){
                        for (pos in selectedPositions){
                            val picture = adapter.getItem(pos) as LvPicture
                            adapter.remove(picture)
                            if (picture.photoType == 0){
                                album.photoNum --
                            }else if (picture.photoType == 1){
                                album.videoNum --
                            }

                        }

                        OssUploader.getInstance().uploadPictures(listOf(item))

                        ToastHelper.showSuccessToast("")
                        updateTitleBarText2("")

                        BusUtil.get().postEvent(OnLvPictureLstChangedEvent(2, selectedIds))

                    }else{
                        ToastHelper.showFailToast("")
                    }
                },{
                    DebugLog.error(TAG,"handAlbumEdit(),errMsg=${it.message}")
                },{
                    showLoadingView()
                },{
                    closeLoadingView()
                    // Runs after success or failure alike, closing the browser once no pictures
                    // remain.
                    if (countPhotos() == 0){
                        finish()
                    }
                })
            }
        }
    }

    /**
     * Saves the on-screen picture's image on an IO thread through ImageSaveTask. Items that are
     * not pictures, or have no URL, are skipped.
     */
    fun handAlbumManage(v:View){
        if (isEditLocked()){
            return
        }
        val mLayoutManager = mBinding.actLvPhotoAlbumRv.layoutManager as? LinearLayoutManager
        val firstItem = mLayoutManager?.findFirstVisibleItemPosition()
        if (firstItem != null && firstItem >= 0) {

            val itemData = adapter.getItem(firstItem)
            if (itemData !is LvPicture){
                return
            }

            val url = itemData.imgUrl
            if (url.isNullOrEmpty()){
                return
            }

            val list = mutableListOf<String>()
            val item = url
            list.add(item)
            ThreadUtils.executeByIo(ImageSaveTask(list));
        }
    }

    /**
     * Stores the on-screen picture as the selection and opens the move dialog with a fresh callId.
     * The actual move happens in handOnLvPictureMovedEvent.
     */
    fun handAlbumUpload(v:View){
        if (isEditLocked()){
            return
        }
        try {
            val mLayoutManager = mBinding.actLvPhotoAlbumRv.layoutManager as? LinearLayoutManager
            val firstItem = mLayoutManager?.findFirstVisibleItemPosition() ?: -1

            val dataCount = adapter.data.size
            if (firstItem < 0 || dataCount <= 0){
                return
            }
            if (firstItem >= adapter.data.size){
                return
            }
            val item = adapter.getItem(firstItem)

            if (item is LvPicture){
                selectedPositions.clear()
                selectedPositions.add(firstItem)
                selectedIds.clear()
                selectedIds.add(item.id)

                callId = AppConstants.buildUUID()
                LvPictureMoveDialog.create(supportFragmentManager, callId, selectedIds,album.id).show()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * After a lover is bound the whole list is reloaded from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoverBindSucEvent(evt: OnLoverBindSucEvent){
        loadData(1,"")
    }

    /**
     * Finishes a move started from this screen's dialog. It sends the ids stored when the dialog
     * opened to evt.newAlbumId, then removes and counts items the same way delete does, posting
     * code 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPictureMovedEvent(evt: OnLvPictureMovedEvent){
        if (evt.callFromId != callId){
            return
        }
        launchStart({
            HttpService.movePhotos2(evt.newAlbumId, selectedIds)
        },{
            if (it == true){
                for (pos in selectedPositions){
                    val picture = adapter.getItem(pos) as LvPicture
                    adapter.remove(picture)
                    if (picture.photoType == 0){
                        album.photoNum --
                    }else if (picture.photoType == 1){
                        album.videoNum --
                    }
                }
                ToastHelper.showSuccessToast("")
                BusUtil.get().postEvent(OnLvPictureLstChangedEvent(3, selectedIds))
                updateTitleBarText2("")

            }else{
                ToastHelper.showFailToast("")
            }
        },{
            DebugLog.error(TAG,"handOnLvPictureMovedEvent(),errMsg=${it.message}")
        },{
            showLoadingView()
        },{
            closeLoadingView()
            if (countPhotos() ==0){
                finish()
            }
        })
    }

    /**
     * Holds the activity only weakly, so a pending callback does not keep a finished screen alive.
     * The callbacks below quietly stop once the activity is gone.
     */
    private class InviteShareListener(paramAct: LvPictureBrowseActivity) : LoverInviteCallback {
        private val activityRef: WeakReference<LvPictureBrowseActivity?> = WeakReference(paramAct)

        override fun onShareInviteCode(userNum: String) {
            val mAct: FragmentActivity? = activityRef.get()

            if (mAct == null) {
                return
            }
            // A built-in store URL is used when the online argument gives none.
            var url = MySharePrefUtil.getOnlineArgument().apkYyBUrl
            if (url == null) {
                url = "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
            }

            val message = LvInviteCodeDialog.buildInviteMessage(userNum)
            val content = LvInviteCodeDialog.buildInviteHint()

            // Image-and-text share: the invite message is the title, the app launcher icon is the
            // image, and the hint is the body.
            val shareParam = ShareParam(
                ShareActionType.IMAGE_TEXT
            )
                .setTitle(message)
                .setImgResourceId(R.mipmap.ic_launcher)
                .setContent(content)
                .setTargetURL(url)

            ShareFragment
                .create(
                    mAct.supportFragmentManager, shareParam, mapOf("type" to ""),
                    ""
                )
                .show()
        }

        /**
         * A bound lover forces a network refresh of the home page (flag 2) instead of reusing the
         * cache.
         */
        override fun onLoverBound() {
            ToastHelper.showSuccessToast("")
            val act = activityRef.get()
            act?.requestHomePage(2)
        }

        override fun onExperienceModeEntered() {
            val act = activityRef.get()
        }
    }

    /**
     * Adding the LoadMoreModule interface is what gives the binder adapter its loadMoreModule used
     * above.
     */
    class MyLvPictureBrowseAdapter:BaseBinderAdapter(), LoadMoreModule
}
