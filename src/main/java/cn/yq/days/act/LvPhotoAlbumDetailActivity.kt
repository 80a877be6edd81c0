/*
 * Shows one photo album as a three-column grid of pictures and videos under a header card, grouped
 * by the date each was taken, with a date title row before each group. onCreate reads the album
 * from the intent, wires the list, and starts four loads: the picture pages, the album details,
 * the used-space info and the home-page model. loadPictures merges pending local uploads from
 * WaitUploadFileItemDao with each server page and groups them by date, tracking titles in
 * mCardTitleMap so a date gets only one title across pages. The companion object keeps the loaded
 * pictures, the last response and the page index in static fields for other code to read, and
 * resets them on create and destroy. Media picked in onResult is checked against free space and
 * then stored as pending uploads, which reloads the first page.
 */
package cn.yq.days.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActLvPhotoAlbumDetailBinding
import cn.yq.days.databinding.LayoutHeaderByPhotoAlbumDetailBinding
import cn.yq.days.db.WaitUploadFileItemDao
import cn.yq.days.event.OnLoverBindSucEvent
import cn.yq.days.event.OnLvPhotoAlbumLstChangedEvent
import cn.yq.days.event.OnLvPictureLstChangedEvent
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.fragment.VideoPlayDialogV4
import cn.yq.days.http.HttpService
import cn.yq.days.model.WaitUploadFileItem
import cn.yq.days.model.lover.LvCardTitle
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvPhotoAlbum
import cn.yq.days.model.lover.LvPhotoAlbumUsedInfo
import cn.yq.days.model.lover.LvPicture
import cn.yq.days.model.lover.LvPictureResp
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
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
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.widget.LvPictureBinder2
import com.umeng.analytics.util.widget.LvCardTitleBinder
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DateUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 相册详情
 */
class LvPhotoAlbumDetailActivity : SupperActivity<NoViewModel, ActLvPhotoAlbumDetailBinding>(), OnResultCallbackListener<LocalMedia> {

    //<editor-fold desc="字段">

    companion object{
        /**
         * Page key passed with every FailStatReporter event sent from this screen.
         */
        const val PAGE_KEY = "321_lovers_album_detail"
        /**
         * Used as the page size for loadPhotos and passed on to the browse screen, so both request
         * pages of the same size.
         */
        private const val PAGE_SIZE = 30      //每页30条数据
        /**
         * Static copy of the last picture response, set in onPictureItemClick just before the
         * browse screen opens and cleared by resetShared.
         */
        private var sharedPictureResp: LvPictureResp? = null

        /**
         * Page index of the last non-empty page, kept in step with mPageIndex. Static, so it
         * outlives the activity instance until resetShared runs.
         */
        private val sharedPageIndex = AtomicInteger(1)
        /**
         * Holds only LvPicture items, never the LvCardTitle rows, so an index into it differs from
         * an adapter position.
         */
        private val sharedPictureLst = mutableListOf<Any>()
        /**
         * Index of the last tapped picture within sharedPictureLst, as found by findPictureIndex.
         */
        private val browseIndex = AtomicInteger(0)

        /**
         * Builds the launch intent. The three extra keys must match the ones read in onCreate,
         * readCallFrom and readFreeSizeExtra.
         */
        fun newIntent(context: Context, item: LvPhotoAlbum, callFrom:Int, freeSize:Long): Intent {
            val intent = Intent(context, LvPhotoAlbumDetailActivity::class.java)
            intent.putExtra("_lv_photo_album_item_", item)
            intent.putExtra("_call_from_", callFrom)
            intent.putExtra("_free_size_", freeSize)
            return intent
        }

        fun getSharedResp(): LvPictureResp? {
            return sharedPictureResp
        }

        fun getSharedPictures(): MutableList<Any> {
            return sharedPictureLst
        }

        fun setSharedResp(resp: LvPictureResp?) {
            sharedPictureResp = resp
        }

        /**
         * Scans sharedPictureLst linearly with equals. It returns the first match, or 0 if the
         * list is empty or nothing matches, so a miss and a match at index 0 give the same result.
         */
        private fun findPictureIndex(picture: LvPicture): Int {
            var result=0
            val sharedPicList = getSharedPictures()
            if(sharedPicList.isNotEmpty()){
                for(index in sharedPicList.indices){
                    if(sharedPicList[index]==picture){
                        result=index
                        break
                    }
                }
            }
            return result
        }

        /**
         * Resets the static state to page 1, an empty list and no response. It is called from both
         * onCreate and onDestroy, so a new screen never shows a previous screen's pictures.
         */
        private fun resetShared() {
            sharedPageIndex.set(1)
            getSharedPictures().clear()
            setSharedResp(null)
        }
    }

    /**
     * 调用来源-可选
     * 1-空数据页打开
     * 0-其他方式打开
     */
    private val mCallFrom by lazy { readCallFrom() }
    /**
     * Inflated once on first use. onCreate adds the same root as the adapter's header, and
     * updateHeaderView fills its views.
     */
    private val mHeaderBinding by lazy { LayoutHeaderByPhotoAlbumDetailBinding.inflate(layoutInflater) }

    /**
     * 当前查询结果所在页码
     */
    private val mPageIndex = AtomicInteger(1)

    /**
     * 相册信息
     */
    private lateinit var mLvPhotoAlbum: LvPhotoAlbum

    /**
     * 图片列表项
     */
    private lateinit var mLvPictureHolder: LvPictureBinder2

    /**
     * 图片列表适配器
     */
    private lateinit var mAdapter:MyLvPictureAdapter

    /**
     * 列表的滚动距离
     */
    private var mScrollY = 0

    /**
     * 图片列表的查询结果
     */
    private var mPictureResp: LvPictureResp? = null

    /**
     * Null until loadUsedInfo succeeds. While it is null, getFreeSize falls back to the free size
     * passed in the intent.
     */
    private var mUsedInfo: LvPhotoAlbumUsedInfo? = null

    /**
     * Set by loadHomePageFrom. A null result leaves the old value in place.
     */
    private var mHomePageModel: LvHomePageModel? = null

    /**
     * 执行修改相册封面的状态
     * 0-未进行
     * 1-正在进行
     * 2-已经成功进行
     */
    private val mCoverState = AtomicInteger(0)

    /**
     * 相片标题
     */
    private val mCardTitleMap = mutableMapOf<String,LvCardTitle>()

    //</editor-fold>

    fun isReadOnly():Boolean{
        // Always false, so the read-only checks in the handAlbum methods never return early.
        return false
    }

    //<editor-fold desc="方法">

    private fun readCallFrom():Int{
        val intent = this.intent
        // Gives 0 when the extra is absent or the intent is null, so only an explicit 1 opens the
        // screen in no-data mode.
        return intent?.getIntExtra("_call_from_", 0)?:0
    }

    private fun getCallFrom():Int{
        return mCallFrom
    }

    private fun readFreeSizeExtra():Long{
        val intent = this.intent
        // Gives 0 when the extra is absent. getFreeSize then also falls back to 0.
        return intent?.getLongExtra("_free_size_", 0)?:0
    }

    /**
     * 默认的相册剩余空间
     */
    private val mDefaultFreeSize by lazy { readFreeSizeExtra() }
    private fun getDefaultFreeSize():Long{
        return mDefaultFreeSize
    }

    private fun getFreeSize():Long{
        // The server value wins unless it is 0 or missing. For example, with mUsedInfo null and an
        // intent extra of 10485760, the result is 10485760. With a server freeSize of 2048, the
        // result is 2048.
        return (this.mUsedInfo?.freeSize()?:0L).let { if(it==0L) getDefaultFreeSize() else it }
    }

    private fun getHeaderBinding(): LayoutHeaderByPhotoAlbumDetailBinding {
        return mHeaderBinding
    }

    /**
     * 更新相册的封面
     */
    private fun updateAlbumCover(from:String){
        // The do/while(false) only gives break an early-exit path. The body runs once.
        do{
            val album=mLvPhotoAlbum
            // Leaves the album alone when it already has a cover.
            if(StringHelper.isNotEmptyText(album.imgUrl)){
                //已经存在封面
                break
            }
            // Runs at most one cover update per screen. The state is 1 during the request and 2
            // afterwards, and both stop later calls.
            if(mCoverState.get()!=0){
                //已经开始修改
                break
            }
            //1.在相册第一个图片列表中查找第一个为http开头的图片
            var imgHttpUrl:String?=null
            // Walks the adapter data in display order, skips the title rows, and takes the first
            // picture whose URL starts with http in any letter case.
            val size = mAdapter.data.size
            for(index in 0 until size){
                val picture = mAdapter.getItem(index)
                if(picture is LvPicture){
                    val imgUrl = picture.imgUrl
                    if(!imgUrl.isNullOrEmpty() && imgUrl.lowercase(Locale.ROOT).startsWith("http")){
                        imgHttpUrl=imgUrl
                        break
                    }
                }
            }
            //2.执行修改相册
            if(!imgHttpUrl.isNullOrEmpty()){
                //已找到满足条件的图片
                mCoverState.set(1)
                // The cover is set locally before the request, so the check at the top of this
                // method stops any later call even if the request fails.
                album.imgUrl = imgHttpUrl
                DebugLog.info(TAG, "updateAlbumCover(),from=$from,imgHttpUrl=$imgHttpUrl")
                launchStart({
                    HttpService.addOrUpdateAlbum2(mLvPhotoAlbum.id,mLvPhotoAlbum.title.toString(), imgHttpUrl)
                },{
                    // On success, this posts a type-3 album change.
                    // handOnLvPhotoAlbumLstChangedEvent on this screen answers it by reloading the
                    // album info for the header.
                    if(it==true){
                        //success
                        BusUtil.get().postEvent(OnLvPhotoAlbumLstChangedEvent(3,mLvPhotoAlbum))
                    }
                },{},{},{
                    //finish
                    mCoverState.set(2)
                })
            }
        }while(false)
    }

    private fun showUsedInfo(){
        val usedInfo = this.mUsedInfo ?: return
        // The right-hand text depends on openStatus: 0 and 1 each map to a purchase prompt, and
        // any other value leaves the text empty. Only status 2 gets the blue-tinted background.
        mBinding.actLvPhotoAlbumFreeSize.text=usedInfo.tipStr()
        mBinding.actLvPhotoAlbumRightTv.text= when(usedInfo.openStatus()){
            0-> "解锁无限空间、相册"
            1-> "续费无限空间"
            else-> ""
        }
        mBinding.actLvPhotoAlbumHeaderLayout.let {
            it.visibility=View.VISIBLE
            if(usedInfo.openStatus()==2){
                it.setBackgroundColor(Color.parseColor("#2EB6DFFB"))
            }else{
                it.setBackgroundColor(Color.parseColor("#FFF2F3"))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateHeaderView(from:String){
        // Writes the title to both the action bar and the header. updateTitleView then decides
        // whether the action-bar copy is visible.
        DebugLog.info(TAG, "updateHeaderView(),from=$from")
        val albumNow = mLvPhotoAlbum
        val title = albumNow.title.toString()
        //1.标题
        mBinding.actionBar.layoutActionBarTitleTv.text=title
        getHeaderBinding().photoAlbumTitleTv.text=title
        //2.创建时间
        val pattern = "yyyy年MM月dd日"
        // The pattern is passed to DateUtil.formatTime together with createTime to build the creation-date text.
        getHeaderBinding().photoAlbumTimeTv.text = "${pattern.let { DateUtil.formatTime(mLvPhotoAlbum.createTime,it) }}创建"
        //3.照片和视频
        getHeaderBinding().photoAlbumCountTv.text="${mLvPhotoAlbum.photoNum}张照片　${mLvPhotoAlbum.videoNum}个视频"
        //4.封面
        val imgUrl = mLvPhotoAlbum.imgUrl
        // When StringHelper.isNotEmptyText rejects the URL, a fixed default icon is shown instead of a Glide load.
        if(StringHelper.isNotEmptyText(imgUrl)){
            // Uses the same default image for placeholder, error and fallback, so a failed or null
            // load looks like the loading state.
            GlideApp.with(AppConstants.context)
                .load(imgUrl)
                .error(R.mipmap.default_res_by_mei_tu)
                .placeholder(R.mipmap.default_res_by_mei_tu)
                .fallback(R.mipmap.default_res_by_mei_tu)
                .into(getHeaderBinding().photoAlbumCoverIv)
        }else {
            getHeaderBinding().photoAlbumCoverIv.setImageResource(R.mipmap.ic_lv_photo_album_default)
        }
    }

    /**
     * 根据滚动距离和数据情况显示或隐藏标题
     */
    private fun updateTitleView(from:String){
        DebugLog.info(TAG, "updateTitleView(),from=$from,mScrollY=$mScrollY")
        val titleTv = mBinding.actionBar.layoutActionBarTitleTv
        // When the no-data layout is showing, the header scrolls out of view or is empty, so the
        // action-bar title is always shown.
        if(mBinding.fgToolsNoDataLayout.visibility==View.VISIBLE){
            titleTv.visibility=View.VISIBLE
            return
        }
        // Hides the action-bar title while the header title is still on screen, that is, within
        // 30dp of scroll with data present. At a density of 3 the limit is 90px, so mScrollY 60
        // hides the title and 120 shows it.
        if(mScrollY<30f.dpInt && mAdapter.data.size>0){
            if(titleTv.visibility!=View.GONE){
                titleTv.visibility=View.GONE
            }
            return
        }
        if(titleTv.visibility!=View.VISIBLE){
            titleTv.visibility=View.VISIBLE
        }
    }

    private fun loadUsedInfo(from: String) {
        DebugLog.info(TAG, "startLoadUsedInfo_begin(),from=$from")
        // Refreshes the used-space info. A null result or an error keeps the previous mUsedInfo
        // and its display.
        launchStart({
            //开始请求用户的已用空间
            HttpService.loadUserAlbumSize2()
        },{
            if(it!=null){
                this.mUsedInfo = it
                //显示已用空间
                showUsedInfo()
            }
            DebugLog.info(TAG, "startLoadUsedInfo_success()")
        },{
            DebugLog.info(TAG, "startLoadUsedInfo_error(),errMsg=${it.message}")
        },{
        },{
        })
    }

    private fun onAlbumInfoLoaded(from: String, album: LvPhotoAlbum?) {
        // A null album from the server is ignored, so the header keeps its current values.
        if (album!= null) {
            this.mLvPhotoAlbum = album
            // 更新头部信息
            updateHeaderView("$from->startLoadInfo()")
            // 更新标题
            updateTitleView("$from->startLoadInfo()")
        }
    }

    private fun loadAlbumInfo(from: String){
        //1.数据准备
        DebugLog.info(TAG, "startLoadInfo(),from=$from")
        launchStart({
            //开始请求取当前相册的详细信息
            val album = mLvPhotoAlbum
            // Reads mLvPhotoAlbum at request time, so a reload always asks for the album currently
            // held, including one replaced by an earlier load.
            HttpService.loadAlbumInfo2(album.id)
        },{
            onAlbumInfoLoaded(from, it)
        })

    }

    /**
     * 加载情侣首页的数据
     */
    private fun loadHomePageFrom(from: Int){
        // When from is 1, the cached home-page model is tried first and the network is used only
        // if the cache is empty. When from is 2, which is used after binding, the network is
        // always used. Any other value also goes to the network.
        launchStart({
            var tmpM:LvHomePageModel?=null
            if(from==1){
                tmpM=LvHomePageFragment.getCachedHomePageModel()
            }
            if(null==tmpM|| from==2){
                tmpM= HttpService.loadLoveHomePage2()
            }
            tmpM
        },{
            if(null!=it){
                this.mHomePageModel=it
            }
        })
    }

    /**
     * 加载相册的图片
     */
    private fun loadPictures(pageIndex:Int, from:String){
        DebugLog.info(TAG, "startLoadData_begin(),from=$from,pageIndex=$pageIndex")
        // Records whether the request reached the success callback. The completion callback reads
        // it to choose between the success and failure layouts.
        val result = AtomicBoolean(false)
        launchStart({
            // Pages start at 1. The same page size is later handed to the browse screen.
            val resp = HttpService.loadPhotos(mLvPhotoAlbum.id, pageIndex, PAGE_SIZE)
            // Switches to the main thread to store the response and clear the titles, so the
            // completion callback and onLoadMore read a value set on the UI thread.
            withContext(Dispatchers.Main){
                //保存查询结果，用于加载更多和预览
                mPictureResp = resp
                //查询第一页时清空已有的标题
                if(pageIndex==1){
                    // A first-page load restarts the title set. Without the clear, dates already
                    // seen would lose their title rows after a refresh.
                    synchronized(mCardTitleMap){ mCardTitleMap.clear() }
                }
            }
            val result = mutableListOf<Any>()
            //先获取未上传的文件列表
            val needUploadItems = WaitUploadFileItemDao.get().getLstByAlbumId(mLvPhotoAlbum.id)
            if(null!=needUploadItems){
                DebugLog.info(TAG, "startLoadData_block(),待上传列表=${needUploadItems.size}")
                for(item in needUploadItems){
                    val upItem = item.toLvPicture()
                    if(null!=upItem){
                        result.add(upItem)
                    }
                }
            }
            if(resp!=null){
                val photos = resp.photos
                if(null!=photos){
                    DebugLog.info(TAG, "startLoadData_block(),服务器返回列表=${photos.size}")
                    result.addAll(photos)
                }
            }
            //图片按时间分组
            val needShowLst = mutableListOf<Any>()
            // Groups by the key DateUtil.formatDate derives from imgTakeTime. groupBy keeps the order in which
            // each key first appears, so pending uploads stay ahead of server photos within a
            // group. Every element is cast to LvPicture, so nothing else may be added to the
            // result list above.
            synchronized(mCardTitleMap){
            for(elItem in result.groupBy { DateUtil.formatDate((it as LvPicture).imgTakeTime) }){
                val firstItem = elItem.value.firstOrNull() as LvPicture? ?: continue
                //每组前面加上标题
                val title = elItem.key
                // mCardTitleMap persists across pages. When page 2 begins with the same date as
                // the end of page 1, no second title is added and the pictures continue under the
                // existing one.
                if(!mCardTitleMap.containsKey(title)){
                    val model = LvCardTitle(firstItem.imgTakeTime)
                    mCardTitleMap[title]=model
                    needShowLst.add(model)
                }
                needShowLst.addAll(elItem.value)
            }
            }
            // The list mixes LvCardTitle and LvPicture items in display order, ready for the
            // adapter.
            return@launchStart needShowLst
        },{
            // Marks the load a success even when the list is empty. An empty first page then shows
            // the no-data layout rather than the error view.
            result.set(true)
            if(!it.isNullOrEmpty()){
                DebugLog.info(TAG, "startLoadData_success(),result.size()=${it.size}")
                //加载成功
                if(pageIndex==1){
                    // Page 1 replaces the adapter data and the shared list. Later pages append to
                    // both.
                    mAdapter.setNewInstance(it)
                    sharedPictureLst.clear()
                }else{
                    mAdapter.addData(it)
                }
                // Copies only the pictures into the shared list, so title rows never appear there.
                val newLst = mutableListOf<Any>()
                it.forEach {
                    if(it is LvPicture){
                        newLst.add(it)
                    }
                }
                sharedPictureLst.addAll(newLst)
                //当前查询的第几页
                sharedPageIndex.set(pageIndex)
                mPageIndex.set(pageIndex)
            }else{
                DebugLog.info(TAG, "startLoadData_success(),result is null or empty")
                //加载失败，无数据等情况
                if(pageIndex==1){
                    // An empty first page clears the grid and the shared list and resets the
                    // shared page to 1. mPageIndex is left unchanged.
                    mAdapter.setNewInstance(mutableListOf())
                    sharedPictureLst.clear()
                    //当前查询的第几页
                    sharedPageIndex.set(1)
                }
            }
        },{
            // Marks the load failed so the completion callback shows the retry view for page 1 or
            // reports load-more failure for later pages.
            result.set(false)
            DebugLog.error(TAG, "startLoadData_error(),errMsg=${it.message}")
        },{
            if(pageIndex==1){
                // Only page 1 shows the full-screen loading layout. Later pages use the adapter's
                // load-more footer.
                showLoadingView()
            }
        },{
            DebugLog.info(TAG, "startLoadData_complete()")
            updateTitleView("$from->startLoadData()")
            // The loading layout is closed whether the load succeeded or failed.
            closeLoadingView()
            if(result.get()){
                hideEmptyView()
                //加载成功
                if(pageIndex>1){
                    //加载更多完成
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                // On success, data in the adapter decides between the grid and the no-data layout.
                // On failure, the no-data layout stays hidden and page 1 shows the retry view
                // instead.
                if(mAdapter.data.isNotEmpty()){
                    //加载成功并且有数据
                    mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
                }else{
                    //加载成功，但是没数据
                    mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
                }
            }else{
                //加载失败
                if(pageIndex>1){
                    mAdapter.loadMoreModule.loadMoreFail()
                }
                mBinding.fgToolsNoDataLayout.visibility = View.INVISIBLE
                if(pageIndex==1){
                    showEmptyView()
                }
            }
            val resp = this.mPictureResp
            // Once the response reports the end, load-more is switched off and the end footer is
            // shown. This is checked after every load, using the latest stored response.
            if(null!=resp && resp.isEnd){
                //已经没有更多的数据了
                mAdapter.loadMoreModule.isEnableLoadMore=false
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        })
    }
    //</editor-fold>

    //<editor-fold desc="事件">
    private fun onBackClick(view: View){
        // Records the back click before closing the screen.
        FailStatReporter.addEvent(PAGE_KEY, "321_lovers_album_detail_back_click")
        finish()
    }

    private fun onUploadClick(view:View){
        openMediaPicker()
    }

    private fun onRetryClick(view: View){
        // Swaps the retry view for the loading layout at once, then reloads from page 1.
        hideEmptyView()
        showLoadingView()
        loadPictures(1,"点击重试")
    }

    private fun showEmptyView(){
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyView(){
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun closeLoadingView(){
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun showLoadingView(){
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    /**
     * 点击照片、视频
     */
    private fun onPictureItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Title rows are ignored. Only LvPicture items open a player or the browser.
        val picture = mAdapter.getItem(position)
        if (picture is LvPicture) {
            if (picture.isVideo()) {
                // 视频播放
                VideoPlayDialogV4.newInstance(supportFragmentManager, "照片详情", picture.imgUrl.toString()).show()
            } else {
                // 图片浏览
                sharedPictureResp = mPictureResp
                // The browse index counts pictures only. For example, with a title row, a picture
                // and then a tapped picture in the adapter, the shared list holds just the two
                // pictures and the index is 1.
                browseIndex.set(findPictureIndex(picture))
                startActivity(LvPictureBrowseActivity.IntentFactory.createIntent(getThis(), picture, mLvPhotoAlbum, false, 1, mPageIndex.get(), PAGE_SIZE, browseIndex.get()))
            }
        }
    }

    fun handAlbumEdit(v: View){
        FailStatReporter.addEvent(PAGE_KEY, "321_lovers_album_detail_edit_click")
        if(isReadOnly()){
            return
        }
        startActivity(LvPhotoAlbumEditActivity.createIntent(this,mLvPhotoAlbum))
    }

    fun handAlbumManage(v: View){
        FailStatReporter.addEvent(PAGE_KEY, "321_lovers_album_detail_manage_click")
        if(isReadOnly()){
            return
        }
        startActivity(LvPhotoAlbumManageActivity.createIntent(this,mLvPhotoAlbum,1))
    }

    fun handAlbumUpload(v: View){
        FailStatReporter.addEvent(PAGE_KEY, "321_lovers_album_detail_upload_click")
        if(isReadOnly()){
            return
        }
        openMediaPicker()
    }

    /**
     * 弹窗选择图片或者视频
     */
    private fun openMediaPicker(){
        // Lets the user pick up to 9 images or videos. The result is delivered to this activity's
        // onResult or onCancel.
        SystemMediaPicker.open(this, PictureMimeType.ofAll())
            .selectionMode(2)
            .maxSelectNum(9)
            .forResult(this)
    }

    /**
     * 绑定、体验模式和邀请码分享的回调
     */
    private class EventCallback(paramAct: LvPhotoAlbumDetailActivity) : LoverInviteCallback{
        /**
         * Holds the activity weakly, so the callback does not keep a finished screen alive. Once
         * the activity is collected, each callback does nothing.
         */
        private val actRef = WeakReference<LvPhotoAlbumDetailActivity>(paramAct)
        override fun onLoverBound() {
            ToastHelper.showSuccessToast("绑定成功~")
            // Passes 2 to force a network reload of the home page, since the cached model predates
            // the binding.
            actRef.get()?.loadHomePageFrom(2)
        }

        override fun onExperienceModeEntered() {
            actRef.get()?.loadPictures(1, "进入体验模式")
        }

        override fun onShareInviteCode(userNum: String) {
            actRef.get()?.let {
                val bUrl = MySharePrefUtil.getOnlineArgument().apkYyBUrl
                // Falls back to a fixed download URL when the online configuration gives none.
                val url = bUrl ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
                val title = LvInviteCodeDialog.buildInviteMessage(userNum)
                val desc = LvInviteCodeDialog.buildInviteHint()
                val shreParam = ShareParam(ShareActionType.IMAGE_TEXT).setTitle(title)
                    .setImgResourceId(R.mipmap.ic_launcher)
                    .setContent(desc)
                    .setTargetURL(url)
                // Opens the share sheet on the activity's own fragment manager, with the invite
                // message as the title and the hint as the body.
                ShareFragment.create(it.supportFragmentManager,shreParam, mapOf("type" to "邀请码"), "100件小事").show()
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="EventBus">
    /**
     * 绑定成功
     */
    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoverBindSucEvent(evt: OnLoverBindSucEvent) {
        // Reloads from page 1, which rebuilds the titles, the grid and the shared list.
        loadPictures(1,"绑定成功~")
    }

    /**
     * 监听相册列表的修改
     */
    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPhotoAlbumLstChangedEvent(evt: OnLvPhotoAlbumLstChangedEvent) {
        DebugLog.info(TAG, "handOnLvPhotoAlbumLstChangedEvent(),evt.type=${evt.type}")
        // Events for other albums are ignored. Type 2 closes this screen and type 3 reloads the
        // header info. Other types do nothing here.
        if(evt.data.id==mLvPhotoAlbum.id){
            if(evt.type==2){
                //相册被删除了
                finish()
            }else if(evt.type==3){
                loadAlbumInfo("相册修改了名称或封面")
            }
        }
    }

    /**
     * 监听图片的增减
     */
    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPictureLstChangedEvent(evt: OnLvPictureLstChangedEvent) {
        DebugLog.info(TAG, "handOnLvPictureLstChangedEvent(),evt.type=${evt.type}")
        val from = "图片数量发生了变化_${evt.type}"
        // Types 2 and 3 reload the list from page 1, and type 1 only tries to set a cover from the
        // loaded pictures. Every type, including unknown ones, then refreshes the album info and
        // the used space.
        if(evt.type== 2 || evt.type== 3){
            loadPictures(1,from)
        }else if(evt.type== 1){
            //更新相册封面
            updateAlbumCover("A")
        }
        loadAlbumInfo(from)
        this.loadUsedInfo(from)
    }

    //</editor-fold>

    //<editor-fold desc="生命周期">

    private inner class MyScrollListener: RecyclerView.OnScrollListener(){

        /**
         * Adds up dy from zero since the listener was attached, giving the scroll distance that
         * updateTitleView compares with the 30dp limit.
         */
        private var tmpScrollY=0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            tmpScrollY+=dy
            mScrollY=tmpScrollY
            DebugLog.info(TAG, "onScrolled(),tmpScrollY=$tmpScrollY")
            //刷新title
            updateTitleView("onScrolled()")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static state so the pictures and response are not held after the screen is
        // gone.
        resetShared()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the static state before any load starts, so results from this screen never mix
        // with a previous screen's.
        resetShared()
        FailStatReporter.addEvent(PAGE_KEY, "321_lovers_album_detail_view")

        // The extra must be present and be an LvPhotoAlbum. Otherwise the cast throws and creation
        // fails.
        mLvPhotoAlbum = intent.getSerializableExtra("_lv_photo_album_item_") as LvPhotoAlbum
        //图片列表项
        mLvPictureHolder = LvPictureBinder2(mLvPhotoAlbum.id)
        //列表
        mAdapter = MyLvPictureAdapter().apply {
            // Each item class gets its own binder, so the adapter can hold both pictures and date
            // titles in one list.
            addItemBinder(LvPicture::class.java, mLvPictureHolder, null)
            addItemBinder(LvCardTitle::class.java, LvCardTitleBinder(), null)
        }

        //状态栏
        if(RomDetector.supportsImmersiveStatusBar(this)){
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            if(statusBarHeight>0){
                //当前设备是全面屏
                MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView,ViewGroup.LayoutParams.MATCH_PARENT,statusBarHeight)
            }
        }
        //返回
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { onBackClick(it) }
        //上传
        mBinding.btnUpload.setOnClickListener { onUploadClick(it) }

        //空布局
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener { onRetryClick(it) }

        //加载更多
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage=false
        mAdapter.loadMoreModule.isAutoLoadMore=true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            //查询数据并且不是最后一页
            onLoadMore()
        }

        //列表布局
        val recyclerView = mBinding.actLvPhotoAlbumRv
        // Three columns. Position 0 is the header and spans the full row. Later positions are
        // shifted by one to reach the adapter data, so pictures take one cell each and title rows
        // span all three.
        recyclerView.layoutManager = GridLayoutManager(getThis(), 3).apply {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if(position<=0){
                        return 3
                    }
                    val item = mAdapter.getItem(position - 1)
                    return if(item is LvPicture){
                        1
                    } else{
                        3
                    }
                }
            })
        }
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(MyScrollListener())
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onPictureItemClick(adapter, view, position)
        }
        mAdapter.addHeaderView(getHeaderBinding().root.apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        })
        // A call-from value of 1 skips the first picture load and shows the no-data layout at
        // once. The album info, used space and home-page model still load.
        if(getCallFrom()==1){
            mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
        }else{
            loadPictures(1,"onCreate()")
        }

        loadAlbumInfo("onCreate()")

        loadUsedInfo("onCreate()")

        loadHomePageFrom(1)
    }

    /**
     * 加载更多的图片列表
     */
    private fun onLoadMore(){
        // Does nothing before the first response arrives. Once the end is reached, it only
        // completes the footer. Otherwise it asks for the page after mPageIndex.
        val resp = mPictureResp
        if(null!=resp){
            if(resp.isEnd){
                //数据已经加载完毕
                mAdapter.loadMoreModule.loadMoreComplete()
            }else{
                loadPictures(mPageIndex.get()+1,"上拉加载更多~")
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="OnResultCallbackListener">
    override fun onCancel() {}

    override fun onResult(result: MutableList<LocalMedia>?) {
        // A null or empty selection is ignored.
        if (null != result && result.isNotEmpty()) {
            //计算已选择的图片总大小
            var selectedSizeTotalByte=0L
            // Adds up the byte size of every selected item before comparing the total with the
            // free space.
            result.forEach { selectedSizeTotalByte+=it.size }
            val freeSizeTotalByte=getFreeSize()

            fun bytesConvertToMB(numBytes:Long):String{
                // Converts bytes to megabytes for the log only. For example, 5242880 bytes becomes
                // 5.0 before formatting by fsNum.
                return LvPhotoAlbumUsedInfo.fsNum(numBytes * 1.0f / (1024 * 1024))
            }
            val selectedSizeTotalMb = bytesConvertToMB(selectedSizeTotalByte)
            val freeSizeTotalMb = bytesConvertToMB(freeSizeTotalByte)
            DebugLog.info(TAG, "onResult(),所选图片=${selectedSizeTotalMb}MB,剩于空间=${freeSizeTotalMb}MB")
            // Compares bytes, not the formatted strings. For example, three 2MB files (6291456
            // bytes) against 5MB free (5242880 bytes) open the membership screen and nothing is
            // saved.
            if(selectedSizeTotalByte>freeSizeTotalByte){
                //所选图片总共的空间超过了可用空间，提示用户购买会员
                startActivity(LoversVipIntents.createIntent(getThis(),1))
            }else{
                //添加到数据库
                this.saveSelectedMedia(result)
            }
        }
    }

    /**
     * 将当前上传的文件加入到等待上传的表
     */
    private fun saveSelectedMedia(medias:MutableList<LocalMedia>){
        //1.获取需要保存到等待上传文件表的文件
        launchStart({
            // Runs the per-file work inside launchStart and returns how many items were stored as
            // pending uploads.
            saveMediaAction(medias)
        },{
            if(null!=it){
                // Reloads page 1 only when at least one item was stored, so the new pending
                // uploads appear at the head of their date groups.
                if(it>0){
                    DebugLog.info(TAG, "addToWaitUploadFileDB(),成功添加[$it]张图片")
                    loadPictures(1,"上传了图片")
                }
            }
        })
    }

    private suspend fun saveMediaAction(medias:MutableList<LocalMedia>):Int{
        // Counts items whose database write reported success. Skipped or failed items do not
        // count.
        val successNum= AtomicInteger(0)
        medias.forEach {
            try {
                // Starts from the original path. Processed variants below override it when
                // StringHelper accepts their value.
                var tmpPath: String? = it.path
                // Path precedence: the compressed path first, then the cut path. If not cut,
                // androidQToPath overrides both the original and the compressed path whenever StringHelper.isNotEmptyText
                // accepts it.
                if (it.isCompressed && StringHelper.isNotEmptyText(it.compressPath)) {
                    // 1.如果压缩了优先取压缩路径
                    tmpPath = it.compressPath
                }
                if (it.isCut && StringHelper.isNotEmptyText(it.cutPath)) {
                    // 2.裁剪过取裁剪路径
                    tmpPath = it.cutPath
                } else if (StringHelper.isNotEmptyText(it.androidQToPath)) {
                    // 3.开启了Android Q版本特性，取Android Q特有的Path
                    tmpPath = it.androidQToPath
                }
                // An item whose path stays null is skipped.
                tmpPath?.let { path ->
                    DebugLog.info(TAG, "addToWaitUploadFileDB(),tmpPath=$path")
                    val ff =
                        if (path.startsWith("content:")) {
                            val uri = Uri.parse(path)
                            // 将content类型的Uri转换成File对象
                            UriUtils.uri2File(uri)
                        } else {
                            File(path)
                        }
                    DebugLog.info(TAG, "addToWaitUploadFileDB(),ff.path=${ff.absolutePath}")
                    // Files that do not exist are skipped without counting. The MD5 and length are
                    // computed only for files that do.
                    if (FileUtils.isFileExists(ff)) {
                        val filePath = ff.absolutePath
                        val md5Str = FileUtils.getFileMD5ToString(filePath)
                        val fileSize = FileUtils.getFileLength(filePath)
                        //地址存在，保存到等待上传列表
                        val upItem = WaitUploadFileItem.create(
                            mLvPhotoAlbum.id, filePath,md5Str, fileSize,it.mimeType
                        )
                        // Each stored record is tied to this album's id, which is how loadPictures
                        // later finds it.
                        if(WaitUploadFileItemDao.get().addOrUpdate(upItem)){
                            //保存数据库成功
                            successNum.incrementAndGet()
                        }
                    }
                }
            }catch (e:Exception){
                // A failure on one item is logged and skipped, so the remaining items are still
                // processed.
                e.printStackTrace()
            }
        }
        return successNum.get()
    }

    //</editor-fold>
    class MyLvPictureAdapter : BaseBinderAdapter(), LoadMoreModule

    override fun useEventBus(): Boolean {
        return true
    }
}
