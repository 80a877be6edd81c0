/*
 * Shows an app-update prompt built from an AppUpdateInfo and, on confirm, either opens a web page,
 * installs an APK already on disk, joins a running download or starts a new one. The factory sets
 * cancelability, onViewCreated fills the view and wires the buttons, and the update button goes
 * through the companion's stat logging into handleUpdateClick. For a forced update (updateModel 0)
 * the dialog itself is the DownLoadListener: it shows status and progress and installs on success.
 * Other updates hand the download to one shared InstallOnSuccessListener and dismiss. Download
 * callbacks post their UI work through mainScope onto Dispatchers.Main.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.WebViewActivity
import cn.yq.days.databinding.DialogForAppUpdateBinding
import cn.yq.days.http.down.DownLoadStatus
import cn.yq.days.model.AppUpdateInfo
import cn.yq.days.tj.StatActionType
import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.download.TaskBase
import com.umeng.analytics.util.download.DownLoadProgress
import com.umeng.analytics.util.download.DownLoadListener
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.Md5Util
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DateUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.exception.ExceptionUtils

class AppUpdateFragmentDialog : SupperDialogFragment<NoViewModel, DialogForAppUpdateBinding>(), DownLoadListener {

    companion object {

        /**
         * Use this rather than the constructor, because updateInfo is private and must be set
         * before the view is built. A null info makes the dialog cancelable, updateModel 0 makes
         * it non-cancelable, and any other value such as 1 makes it cancelable.
         */
        fun create(
            fragmentManager: FragmentManager,
            info: AppUpdateInfo?
        ): AppUpdateFragmentDialog {
            val fragment = AppUpdateFragmentDialog()
            fragment.setFragmentManager(fragmentManager)
            fragment.updateInfo = info
            fragment.setCancelable(if (info == null) true else info.updateModel != 0)
            return  fragment
        }

        /**
         * It lives in the companion, so every dialog shares one instance, and that instance
         * outlives any single dialog. Background downloads passed to it can therefore still
         * install after their dialog is gone.
         */
        private val installListener = InstallOnSuccessListener()

        /**
         * With a null info the click does nothing. Otherwise it records a click stat carrying the
         * info, then a labelled event: updateModel 1 gets the non-forced label and every other
         * value gets the forced label, each followed by appVersion.
         */
        private fun onUpdateButtonClick(dialog: AppUpdateFragmentDialog, view: View) {
            val info = dialog.updateInfo ?: return
            com.umeng.analytics.util.upload.RecordUploader.addToDB(
                dialog.makePageCenterSR(
                    StatActionType.click,
                    "立即更新版本_button",
                    "she_zhi"
                ).addParamForAction("info", info)
            )
            val builder = StringBuilder()
            if (info.updateModel == 1) {
                builder.append("非强制更新")
                builder.append(info.appVersion)
            } else {
                builder.append("强制更新")
                builder.append(info.appVersion)
            }
            com.umeng.analytics.util.events.FailStatReporter.addEvent("321_set", "321_set_update_confirm_click", builder.toString())
            dialog.handleUpdateClick(info)
        }

        private fun onCloseClick(dialog: AppUpdateFragmentDialog, view: View) {
            dialog.dismiss()
        }

    }

    /**
     * 更新信息
     */
    private var updateInfo: AppUpdateInfo? = null

    /**
     * 是否页面销毁
     */
    private var viewDestroyed = false

    /**
     * 任务ID列表
     */
    private val taskIdList = mutableSetOf<String>()

    // 强制更新（updateModel == 0）时不允许点击外部关闭
    override fun getCancelOutside(): Boolean {
            val info = updateInfo
            return info == null || info.updateModel != 0
        }

    /**
     * The checks run in priority order. A blank url stops here. A non-zero updateChannel opens the
     * url in WebViewActivity, and only while the fragment is attached to an activity. Only channel
     * 0 reaches the download path.
     */
    private fun handleUpdateClick(info: AppUpdateInfo) {
        val url = info.url
        if (url.isNullOrBlank()) {
            DebugLog.debug(TAG, "handClickUpdate(),url is null or empty")
            return
        }

        if (info.updateChannel != 0) {
            activity?.let {
                val intent = WebViewActivity.createIntent(it, info.url, info.title)
                startActivity(intent)
            }
            DebugLog.debug(TAG, "handClickUpdate(),直接跳转至网页")
            return
        }

        // The task id is the MD5 hex of the url, so the same url always maps to the same task.
        // That is how isTaskRunning finds a download started by an earlier dialog. The file is
        // named from appVersion, for example "2.1.0" gives baseDirPath/2.1.0.apk, and
        // onViewCreated builds the same path.
        val taskId = Md5Util.md5Hex(info.url)
        val fileName = "${info.appVersion}.apk"
        val file = File(AppConstants.baseDirPath, fileName)

        DebugLog.debug(
            TAG,
            "handClickUpdate(),id=$taskId,savePath=${file.absolutePath}"
        )

        // For a task that is already running, this dialog is attached as an extra listener so it
        // can show progress. No second download is started.
        if (com.umeng.analytics.util.download.DownLoadManager.getInstance().isTaskRunning(taskId)){
            ToastHelper.showInfoToastWithDuration("下载中~")
            com.umeng.analytics.util.download.DownLoadManager.getInstance().addTaskListener(taskId, this)
            return
        }

        // Any file already at that path goes straight to the installer. A forced update keeps the
        // dialog on screen, while other modes dismiss it.
        if (FileUtils.isFileExists(file.absolutePath)){
            mBinding.dialogAppUpdateBtn.text = "立即安装"
            AppUtils.installApp(file.absolutePath)
            if (info.updateModel != 0) {
                dismiss()
            }
            return
        }

        // A forced update passes this dialog as the listener, so status and progress appear in the
        // still-open dialog.
        if (info.updateModel == 0){
            com.umeng.analytics.util.download.DownLoadManager.getInstance().startDownload(taskId, info.url, file.absolutePath, this)
        } else {
            //非强制更新走后台下载，下载完成后提示安装
            com.umeng.analytics.util.download.DownLoadManager.getInstance().startDownload(taskId, info.url, file.absolutePath, installListener)
            ToastHelper.showInfoToastWithDuration("已加入到下载列表~")
            dismiss()
        }
    }

    /**
     * These are the ids of tasks whose creation was reported to this listener. onCreated adds an
     * id, and success, error and cancel each remove it again.
     */
    override fun getTaskIdList(): MutableSet<String> {
        return taskIdList
    }

    /**
     * A null taskBase is ignored, so no id is recorded for it.
     */
    override fun onCreated(taskBase: TaskBase<*>?) {
        DebugLog.debug(TAG, "onCreated(),taskId=${taskBase?.id}")
        taskBase?.let { taskIdList.add(it.id) }
    }

    /**
     * The launch switches to Dispatchers.Main so that mBinding is only touched on the UI thread. A
     * null newStatus, or a status not listed below, leaves the text unchanged.
     */
    override fun onStatusChanged(
        taskId: String?,
        taskBase: TaskBase<*>?,
        newStatus: DownLoadStatus?,
        oldStatus: DownLoadStatus?
    ) {
        DebugLog.debug(TAG, "onStatusChanged(),taskId=${taskBase?.id},oldStatus=${oldStatus?.name},newStatus=${newStatus?.name}")
        mainScope.launch {
            withContext(Dispatchers.Main){
                mBinding.apply {
                    newStatus?.apply {
                        if (newStatus == DownLoadStatus.ERROR_STOPED) {
                            dialogAppUpdateProgressTv.text = "下载失败，请点击重试~"
                        }
                        if (newStatus == DownLoadStatus.FINISHED) {
                            dialogAppUpdateProgressTv.text = "下载完成"
                        }
                        if (newStatus == DownLoadStatus.PENDING) {
                            dialogAppUpdateProgressTv.text = "准备下载..."
                        }
                        if (newStatus == DownLoadStatus.CANCELED) {
                            dialogAppUpdateProgressTv.text = "已取消"
                        }
                        if (newStatus == DownLoadStatus.RUNNING) {
                            dialogAppUpdateProgressTv.text = "下载中..."
                        }
                    }
                }
            }
        }
    }

    /**
     * A null progress is ignored. Byte counts become megabytes by float division by
     * MemoryConstants.MB. For example, 5,242,880 of 20,971,520 bytes gives "(5.00MB/20.00MB)"
     * followed by progress.progress, which %d requires to be an integer type. The first update
     * also makes the text view visible.
     */
    override fun onProgressUpdate(taskBase: TaskBase<*>?, progress: DownLoadProgress?) {
        DebugLog.debug(TAG, "onProgressUpdate(),taskId=${taskBase?.id},progress=${progress?.progress}")
        if (progress != null) {
            mainScope.launch {
                withContext(Dispatchers.Main){
                    mBinding.apply {
                        if (dialogAppUpdateProgressTv.visibility != View.VISIBLE) {
                            dialogAppUpdateProgressTv.visibility = View.VISIBLE
                        }
                        val currentMb = progress.downloaded.toFloat() / MemoryConstants.MB
                        val totalMb = progress.total.toFloat() / MemoryConstants.MB
                        val progressStr = String.format(
                            DateUtil.getLocale(),
                            "(%.2fMB/%.2fMB)已完成%d",
                            currentMb,
                            totalMb,
                            progress.progress
                        )
                        dialogAppUpdateProgressTv.text = progressStr
                    }
                }
            }
        }
    }

    /**
     * The task id is dropped first. The result's toString is then treated as the saved file path.
     * Install runs, and the button is relabelled, only if a file exists there.
     */
    override fun onSuccess(taskId: String?, result: Any?) {
        DebugLog.debug(TAG, "onSuccess(),taskId=${taskId},result=${result}")
        taskId?.let { taskIdList.remove(it) }
        result?.toString()?.let { path ->
            if (FileUtils.isFileExists(path)){
                mainScope.launch {
                    withContext(Dispatchers.Main){
                        mBinding.dialogAppUpdateBtn.text = "立即安装"
                        AppUtils.installApp(path)
                    }
                }
            }
        }
    }

    /**
     * Only the exception message is logged here. The button is relabelled so that the next click
     * re-enters handleUpdateClick. Because this task is no longer tracked, that click can start a
     * new download.
     */
    override fun onError(taskId: String?, t: Throwable?) {
        t?.printStackTrace()
        DebugLog.error(TAG, "onError(),taskId=${taskId},e=${ExceptionUtils.getMessage(t)}")
        mainScope.launch {
            withContext(Dispatchers.Main){
                mBinding.dialogAppUpdateBtn.text = "下载失败，点击重试"
            }
        }
        taskId?.let { taskIdList.remove(it) }
    }

    override fun onCanceled(taskId: String?) {
        DebugLog.debug(TAG, "onCanceled(),taskId=${taskId}")
        taskId?.let { taskIdList.remove(it) }
    }

    /**
     * This returns true once onDestroyView has run and mBinding's views are gone. onViewCreated
     * resets it, because a fragment's view can be created again.
     */
    override fun isDisabled(): Boolean {
        return viewDestroyed
    }

    override fun getType(): Int {
        return 1
    }

    /**
     * Both click listeners are set even when info is null. In that case the texts keep their
     * layout defaults and no view stat is recorded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDestroyed = false
        val dialog = this
        val info = updateInfo
        mBinding.apply {
            dialogAppUpdateBtn.setOnClickListener { view -> onUpdateButtonClick(dialog, view) }
            info?.let {
                dialogAppUpdateTitleTv.text = info.title
                dialogAppUpdateDescTv.text = info.updateDesc
                // A forced update hides the close icon. Together with the non-cancelable setting
                // from create, this leaves the update button as the only way to act.
                if (info.updateModel == 0){
                    dialogAppUpdateCloseIv.visibility = View.GONE
                }
                val fileName = "${info.appVersion}.apk"
                val file = File(AppConstants.baseDirPath, fileName)
                // This checks the same appVersion-based path as handleUpdateClick, so the button
                // already offers install when the APK is on disk.
                if (FileUtils.isFileExists(file.absolutePath)){
                    dialogAppUpdateBtn.text = "立即安装"
                }

                com.umeng.analytics.util.upload.RecordUploader.addToDB(
                    dialog.makePageCenterSR(
                        StatActionType.view,
                        "版本更新弹窗",
                        "she_zhi"
                    ).addParamForAction("info", info)
                )
            }
            dialogAppUpdateCloseIv.setOnClickListener { view -> onCloseClick(dialog, view) }
        }
    }

    /**
     * Setting the flag after super.onDestroyView lets isDisabled report the destroyed view to the
     * download code.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    /**
     * 后台下载监听，下载完成后直接安装
     */
    class InstallOnSuccessListener : DownLoadListener {

        /**
         * This tag is used by the logging calls below, kept separate from the dialog's TAG.
         */
        val tag: String = InstallOnSuccessListener::class.java.simpleName

        /**
         * This set is separate from the dialog's. Because there is one shared instance, it
         * collects ids from every background download started with it.
         */
        private val taskIdList = mutableSetOf<String>()

        override fun getTaskIdList(): MutableSet<String> {
            return taskIdList
        }

        override fun getType(): Int {
            return 1
        }

        /**
         * Unlike the dialog, this listener never ties its disabled state to a view lifetime and
         * always returns false.
         */
        override fun isDisabled(): Boolean {
            return false
        }

        override fun onCanceled(taskId: String?) {
            DebugLog.debug(tag, "onCanceled(),taskId=${taskId}")
            taskId?.let { taskIdList.remove(it) }
        }

        override fun onCreated(taskBase: TaskBase<*>?) {
            DebugLog.debug(tag, "onCreated(),taskId=${taskBase?.id}")
            taskBase?.let { taskIdList.add(it.id) }
        }

        /**
         * The full stack trace is logged and the id is dropped. There is no UI to update here.
         */
        override fun onError(taskId: String?, t: Throwable?) {
            t?.printStackTrace()
            DebugLog.error(tag, "onError(),taskId=${taskId},e=${ExceptionUtils.getStackTrace(t)}")
            taskId?.let { taskIdList.remove(it) }
        }

        /**
         * Progress and status are only logged, because no view is attached to this listener.
         */
        override fun onProgressUpdate(taskBase: TaskBase<*>?, progress: DownLoadProgress?) {
            DebugLog.debug(tag, "onProgressUpdate(),taskId=${taskBase?.id},progress=${progress?.progress}")
        }

        override fun onStatusChanged(
            taskId: String?,
            taskBase: TaskBase<*>?,
            newStatus: DownLoadStatus?,
            oldStatus: DownLoadStatus?
        ) {
            DebugLog.debug(tag, "onStatusChanged(),taskId=${taskBase?.id},oldStatus=${oldStatus?.name},newStatus=${newStatus?.name}")
        }

        /**
         * This follows the dialog's onSuccess path check, but installs directly, with no UI thread
         * switch or button label.
         */
        override fun onSuccess(taskId: String?, result: Any?) {
            DebugLog.debug(tag, "onSuccess(),taskId=${taskId},result=${result}")
            taskId?.let { taskIdList.remove(it) }
            result?.toString()?.let { path ->
                if (FileUtils.isFileExists(path)) {
                    AppUtils.installApp(path)
                }
            }
        }
    }

}
