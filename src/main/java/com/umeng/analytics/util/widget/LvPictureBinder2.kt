/*
 * Binds album pictures into a three-column grid of square cells, each showing its local file while
 * it still needs uploading or its remote URL otherwise, plus a selection checkbox and a video
 * marker. Binding a picture that needs uploading starts at most one UploadTask per picture id,
 * kept in a map in the companion object that every binder instance shares; binding the same id
 * again only moves progress display to the new cell. A task either reuses a server URL already
 * cached for the file's MD5 or uploads the file through OssUploader, then adds the picture to the
 * album with HttpService and removes the cache entry when that succeeds. Each finished task
 * removes itself from the map, and once the map is empty an OnLvPictureLstChangedEvent with an
 * empty list is posted.
 */
package com.umeng.analytics.util.widget

import android.view.View
import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.db.WaitUploadFileItemDao
import cn.yq.days.event.OnLvPictureLstChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.lover.LvPicture
import cn.yq.days.widget.RoundCornerProgressBar
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.NetWordRequest
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.upload.UploadCallback
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.OssUploader
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class LvPictureBinder2(private val albumId: String) : QuickItemBinder<LvPicture>() {

    /**
     * Holds the binder only weakly, so a listener left on a recycled view does not keep the binder
     * alive, and a click after the binder is gone does nothing; it reports the inverse of
     * tempChecked to the listener without changing tempChecked itself.
     */
    class CheckClickListener(
        val picture: LvPicture, holder: LvPictureBinder2
    ) : View.OnClickListener {
        private val holderRef = WeakReference(holder)
        override fun onClick(v: View?) {
            val binder = holderRef.get() ?: return
            binder.selectionListener?.onCheckChanged(picture, picture.tempChecked.not())
        }
    }

    /**
     * One upload of one picture into albumId; the task serves as its own OSS upload callback, and
     * its background work runs through launchStart with success, error and complete hooks.
     */
    class UploadTask(
        private val albumId: String,
        private val picture: LvPicture,
        pb: RoundCornerProgressBar,
    ) : UploadCallback, NetWordRequest {
        /**
         * The progress bar is weak and replaceable because the cell's view can be recycled;
         * setProgressBar points updates at whichever cell shows this picture now.
         */
        private var progressBarRef: WeakReference<RoundCornerProgressBar> = WeakReference(pb)

        // 协程体内的 this 指向 CoroutineScope，这里取回任务自身作为上传回调
        private fun asUploadCallback(): UploadCallback {
            return this
        }

        /**
         * Returns false and does nothing when the path is null, empty or not an existing file, so
         * the caller registers no task; otherwise it launches the work and returns true before the
         * upload finishes.
         */
        fun start(): Boolean {//检查要上传的文件是否存在
            val filePath = picture.imgFilePath
            if (filePath.isNullOrEmpty() || FileUtils.isFileExists(filePath).not()) {
                return false
            }
            // Stays true on the cached-URL path and when an exception is thrown before the
            // hand-off; once the file goes to OssUploader the task must stay registered until
            // onSuccess or onFailure, so complete skips removal.
            var finishedHere = true
            launchStart({//H1.1计算MD5,并从缓存中查找文件，看下是否已经在服务器保存过
                val md5String =
                    FileUtils.getFileMD5ToString(filePath).uppercase()
                val uploadedPicture = WaitUploadFileItemDao.get().getByMd5(md5String)
                // A non-empty cached URL for this MD5 means the file already reached the server,
                // so only the album add is repeated; if that add fails the cache entry is kept for
                // a later attempt.
                if (StringHelper.isNotEmptyText(uploadedPicture.imgHttpUrl)) {//H3.1已经上传过，直接添加到服务器
                    DebugLog.info(tag, "startUpload_A1(),开始添加")
                    picture.imgUrl = uploadedPicture.imgHttpUrl
                    val list = mutableListOf<LvPicture>()
                    list.add(picture)
                    //将图片添加到相册
                    val addOk = HttpService.addPhotos2(albumId, list)
                    if (addOk) {//H3.1.1添加成功，则删除
                        DebugLog.info(tag, "startUpload_A2(),添加成功")
                        WaitUploadFileItemDao.get().removeByMd5(md5String)
                    } else {
                        DebugLog.error(tag, "startUpload_A2(),添加失败")
                    }
                } else {
                    DebugLog.info(tag, "startUpload_B1(),开始_异步上传")
                    finishedHere = false
                    // Progress, success and failure of this upload arrive later at this task's own
                    // callbacks.
                    OssUploader.getInstance().uploadPic(filePath, asUploadCallback(), OssModuleType.Album)
                }
            }, success = {
                DebugLog.info(tag, "startUpload_success()")
            }, error = {
                DebugLog.error(tag, "startUpload_error(),errMsg=${it.message}")
            }, complete = {
                if (finishedHere) {
                    // Reached after either the success or the error hook on the paths that did not
                    // hand off to OssUploader.
                    removeTask(picture.id)
                    if (isEmpty2()) {
                        BusUtil.get().postEvent(OnLvPictureLstChangedEvent(1, arrayListOf()))
                    }
                }
            })
            return true
        }

        override fun onProgress(currentSize: Long, totalSize: Long, file: File?) {
            val progressBar = progressBarRef.get() ?: return
            // Float percent of bytes sent, for example 512 of 2048 bytes gives 25f.
            val percent = currentSize * 100f / totalSize
            // View changes are launched on mainScope instead of being made in the callback
            // directly.
            mainScope.launch {
                progressBar.currentProgress = percent
                if (progressBar.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE
                }
                // At 100 percent the bar is hidden and mainScope is cancelled, so coroutines
                // launched on that scope afterwards do not run.
                if (percent >= 100f) {
                    progressBar.visibility = View.INVISIBLE
                    mainScope.cancel()
                }
            }
        }

        /**
         * Hashes the file again to find its cache entry, then adds the picture to the album with
         * the URL that was just uploaded.
         */
        override fun onSuccess(file: File, url: String?) {//H2图片上传成功后的回调
            val filePath = picture.imgFilePath
            launchStart({//H3.1计算MD5
                val md5String =
                    FileUtils.getFileMD5ToString(filePath).uppercase()
                // A null url becomes an empty string, which is still assigned and sent.
                val imgUrl = (url ?: "").trim()
                DebugLog.info(tag, "onSuccess_01(),图片上传成功,imgUrl=$imgUrl")
                picture.imgUrl = imgUrl //H3.1.1将最新的图片地址赋给图片对象
                val list = mutableListOf<LvPicture>()
                list.add(picture)
                //将图片添加到相册
                val addOk = HttpService.addPhotos2(albumId, list)
                if (addOk) {//H3.1.1添加成功，则删除
                    DebugLog.info(tag, "onSuccess_02(),添加成功")
                    WaitUploadFileItemDao.get().removeByMd5(md5String)
                } else {//H3.1.2添加失败，待下次重试
                    DebugLog.info(tag, "onSuccess_02(),添加失败")
                    // Storing the uploaded URL in the existing cache entry lets a later start for
                    // the same file take the cached-URL branch instead of uploading again; nothing
                    // is stored if no entry exists.
                    WaitUploadFileItemDao.get().getByMd5(md5String)?.apply {
                        this.imgHttpUrl = imgUrl
                        WaitUploadFileItemDao.get().addOrUpdate(this)
                    }
                }
            }, success = {
            }, complete = {
                removeTask(picture.id)
                if (isEmpty2()) {
                    BusUtil.get().postEvent(OnLvPictureLstChangedEvent(1, arrayListOf()))
                }
            })
        }

        /**
         * The cache entry is left as it was; since the task is removed, a later bind of a picture
         * that still needs uploading creates a new task.
         */
        override fun onFailure(ex: Exception?) {
            DebugLog.error(tag, "onFailure(),errMsg=${ex?.message}")
            removeTask(picture.id)
            if (isEmpty2()) {
                BusUtil.get().postEvent(OnLvPictureLstChangedEvent(1, arrayListOf()))
            }
        }

        fun getAlbumId(): String {
            return albumId
        }

        fun getPicture(): LvPicture {
            return picture
        }

        fun setProgressBar(pb: RoundCornerProgressBar) {
            progressBarRef = WeakReference(pb)
        }
    }

    /**
     * The registry lives in the companion object, so it outlives binder and adapter instances; it
     * is keyed by picture id, and register with an existing id replaces the earlier task.
     */
    companion object {
        private val tag = LvPictureBinder2::class.java.simpleName

        private val tasks = LinkedHashMap<String, UploadTask>()

        fun register(id: String, task: UploadTask) {
            tasks[id] = task
        }

        fun getTask(id: String): UploadTask? {
            return tasks[id]
        }

        fun hasTask(id: String): Boolean {
            return tasks.containsKey(id)
        }

        fun removeTask(id: String) {
            tasks.remove(id)
        }

        fun isEmpty2(): Boolean {
            return tasks.isEmpty()
        }
    }

    /**
     * Affects only cells bound afterwards; hideSelection and showSelection do not rebind anything.
     */
    private var selectionMode: Boolean = false

    private var selectionListener: PictureSelectionListener? = null

    override fun getLayoutId(): Int = R.layout.lv_item_by_picture
    override fun convert(holder: BaseViewHolder, data: LvPicture) {
        val ivView = holder.getView<ImageView>(R.id.lv_item_by_picture_iv)
        val layoutView = holder.getView<View>(R.id.lv_item_by_picture_layout)
        // Three cells share the screen width minus 16dp; for example a 1080px screen at density 3
        // gives (1080 - 48) / 3 = 344px, and the height equals the width.
        val itemWidth = ((ScreenUtils.getScreenWidth() - 16f.dpInt) / 3f).roundToInt()
        val itemHeight = (itemWidth * 1f).roundToInt()
        MyViewUtils.setLayoutParamsByPX(layoutView, itemWidth, itemHeight)
        //---------------------------------------------
        val pb = holder.getView<RoundCornerProgressBar>(R.id.lv_item_by_progress_bar)
        val needUploadFile = data.isNeedUploadFile()
        // Pending uploads show the local file path, which Glide loads directly.
        val itemPicUrl = if (needUploadFile) data.imgFilePath else data.imgUrl
        DebugLog.info(tag, "convert(),needUpload=$needUploadFile,url=[$itemPicUrl]")
        if (StringHelper.isNotEmptyText(itemPicUrl)) {
            GlideApp
                .with(AppConstants.context)
                .load(itemPicUrl)
                .error(R.mipmap.default_res_by_mei_tu)
                .placeholder(R.mipmap.default_res_by_mei_tu)
                .fallback(R.mipmap.default_res_by_mei_tu)
                .into(ivView)
        } else {
            ivView.setImageResource(R.mipmap.default_res_by_mei_tu)
        }
        // Every bind of a pending picture reaches startUpload; the task map keeps repeated binds
        // from starting a second upload.
        if (needUploadFile) {
            startUpload(data, pb)
        }
        //---------------------------------------------
        val checkIv = holder.getView<ImageView>(R.id.lv_item_by_check_box)
        // A new listener is attached on each bind with the current data, so a recycled view
        // reports the picture it shows now.
        checkIv.setOnClickListener(CheckClickListener(data, this@LvPictureBinder2))
        checkIv.visibility = if (selectionMode) View.VISIBLE else View.INVISIBLE
        if (checkIv.visibility == View.VISIBLE) {
            if (data.tempChecked) {
                checkIv.setImageResource(R.mipmap.ic_lv_photo_album_checked_yes)
            } else {
                checkIv.setImageResource(R.mipmap.ic_lv_photo_album_checked_no)
            }
        }
        //-------------------------------------------------------------------------------
        holder.setVisible(R.id.lv_item_by_video_play_iv, data.isVideo())
    }

    /**
     * The task is registered only when start returns true, so for a missing file each later bind
     * builds a task and checks the file again.
     */
    private fun startUpload(picture: LvPicture, pb: RoundCornerProgressBar) {
        val uploadPicId = picture.id
        if (hasTask(uploadPicId)) {
            DebugLog.info(tag, "startUploadFile_A()")
            // Rebinding hands the new cell's progress bar to the running task.
            getTask(uploadPicId)?.also {
                it.setProgressBar(pb)
            }
        } else {
            val task = UploadTask(albumId, picture, pb)
            val started = task.start()
            DebugLog.info(tag, "startUploadFile_B(),started=$started")
            if (started) {
                register(uploadPicId, task)
            }
        }
    }

    fun hideSelection() {
        selectionMode = false
    }

    fun showSelection() {
        selectionMode = true
    }

    fun getAlbumId(): String {
        return albumId
    }

    fun setSelectionListener(selectionListener: PictureSelectionListener) {
        this.selectionListener = selectionListener
    }
}
