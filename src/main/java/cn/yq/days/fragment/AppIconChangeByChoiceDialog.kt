/*
 * Shows a bottom-anchored dialog with two ways to choose a custom app icon: a photo from the
 * system picker, cropped square and compressed, or the in-app icon library screen. A chosen
 * photo's path is posted on the event bus as an OnAppIconSelectedEvent, and the dialog subscribes
 * to that same sticky event to close itself. Dismissing a fragment after its state is saved is not
 * allowed, so isSaved tracks the window between onResume and onSaveInstanceState. An event that
 * arrives outside that window is parked in pendingEvent and handled on the next onResume.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.act.OtherTabItemActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.FragmentChoiceImageBinding
import cn.yq.days.event.OnAppIconSelectedEvent
import cn.yq.days.model.AppIconByOtherItem
import cn.yq.days.util.MyGsonUtil
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.isNotEmptyText
import com.umeng.analytics.util.widget2.DebugLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class AppIconChangeByChoiceDialog : SupperDialogFragment<NoViewModel, FragmentChoiceImageBinding>(),
    OnResultCallbackListener<LocalMedia> {

    companion object Factory {

        @JvmStatic
        private fun onPhotoClicked(dialog: AppIconChangeByChoiceDialog, view: View) {
            FailStatReporter.addEvent("321_desktop_icon", "321_desktop_icon_shortcut_album_click")
            dialog.openPhotoPicker()
        }

        /**
         * 图库选择
         */
        @JvmStatic
        private fun onIconLibraryClicked(dialog: AppIconChangeByChoiceDialog, view: View) {
            FailStatReporter.addEvent("321_desktop_icon", "321_desktop_icon_shortcut_iconLibrary_click")
            dialog.openIconLibrary()
        }

        @JvmStatic
        private fun bindFragmentManager(dialog: AppIconChangeByChoiceDialog, fragmentManager: FragmentManager) {
            dialog.setFragmentManager(fragmentManager)
        }

        /**
         * Builds the dialog and binds the given FragmentManager through bindFragmentManager, so
         * the returned instance already carries its manager.
         */
        fun create(fragmentManager: FragmentManager): AppIconChangeByChoiceDialog {
            val dialog = AppIconChangeByChoiceDialog()
            bindFragmentManager(dialog, fragmentManager)
            return dialog
        }
    }

    /**
     * Only whether this is null matters; the stored event's contents are never read.
     */
    private var pendingEvent: OnAppIconSelectedEvent? = null// 待处理事件
    /**
     * Starts false, so an event delivered before the first onResume is deferred rather than
     * dismissing too early.
     */
    private var isSaved: Boolean = false// onResume 后为 true,onSaveInstanceState 后为 false

    /**
     * 关闭弹框
     */
    private fun closeDialog() {
        dismiss()
    }

    /**
     *  打开相册
     *
     */
    private fun openPhotoPicker() {
        // Picks images only, crops them to a 1:1 square of 50dp per side, and writes compressed
        // output to shortcut.png under the base directory. The result comes back to onResult
        // because this dialog is passed as the listener.
        SystemMediaPicker.open(
            this@AppIconChangeByChoiceDialog,
            PictureMimeType.ofImage()
        )
            .isCompress(true)
            .minimumCompressSize(300)
            .isEnableCrop(true)
            .cropImageWideHigh(50f.dpInt, 50f.dpInt)//截图宽高
            .withAspectRatio(1, 1)
            .compressSavePath(
                File(
                    AppConstants.baseDirPath,
                    "shortcut.png"
                ).absolutePath
            )
            .forResult(this@AppIconChangeByChoiceDialog)
    }

    /**
     *  打开图片库
     */
    private fun openIconLibrary() {
        // If the fragment is detached and activity is null, nothing happens and the dialog stays
        // open.
        activity?.let { activity ->
            startActivity(OtherTabItemActivity.createIntent(activity))
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * 注册粘性事件总线,关闭此弹框
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handOnAppIconSelectedEvent(event: OnAppIconSelectedEvent) {
        DebugLog.info(TAG, "handOnAppIconSelectedEvent(),mIsSaved=$isSaved")
        if (isSaved) {
            closeDialog()
        } else {
            pendingEvent = event
        }
    }

    override fun onCancel() {
        DebugLog.info(TAG, "handGotoPhoto()_onCancel()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DebugLog.info(TAG, "onCreateView()")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DebugLog.info(TAG, "onDestroyView()")
    }

    /**
     * Only the first item is used; a null or empty list returns without posting anything.
     */
    override fun onResult(list: MutableList<LocalMedia>?) {
        list?.let {
            val media = list.firstOrNull() ?: return
            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "handGotoPhoto()_onResult()=" + MyGsonUtil.getGson().toJson(media))
            }

            // Prefers the compressed file, then the cropped file, then androidQToPath. For
            // example, with isCompressed false, isCut true and a non-empty cutPath, the result is
            // cutPath. If no path qualifies, an empty string is still posted.
            val lastPath = when {
                media.isCompressed && media.compressPath.isNotEmptyText() -> {
                    media.compressPath
                }

                media.isCut && media.cutPath.isNotEmptyText() -> {
                    media.cutPath
                }

                media.androidQToPath.isNotEmptyText() -> {
                    media.androidQToPath
                }

                else -> {
                    ""
                }
            }

            if (AppConstants.isDebug) {
                DebugLog.info(TAG, "handGotoPhoto()_onResult(),lastPath=$lastPath")
            }
         // This event also reaches this dialog's own sticky subscriber, which then closes the
         // dialog.
         BusUtil.get().postEvent(OnAppIconSelectedEvent(AppIconByOtherItem(lastPath, 1)))
        }
    }

    override fun onResume() {
        super.onResume()
        DebugLog.info(TAG, "onResume(),mIsSaved=$isSaved")
        // The flag is set before the pending check so that closeDialog runs only inside the
        // resumed window. pendingEvent is cleared whether or not a close happened.
        isSaved = true
        pendingEvent?.let {
            closeDialog()
        }
        pendingEvent = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        DebugLog.info(TAG, "onSaveInstanceState()")
        // From here until the next onResume, incoming events are deferred instead of dismissing
        // the dialog.
        isSaved = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLog.info(TAG, "onViewCreated()")
        mBinding.fgChoiceImgByPhoto.setOnClickListener { view -> onPhotoClicked(this@AppIconChangeByChoiceDialog, view) }
        mBinding.fgChoiceImgByServer.setOnClickListener { view -> onIconLibraryClicked(this@AppIconChangeByChoiceDialog, view) }
    }

    /**
     * Returning true enables bus registration, which handOnAppIconSelectedEvent depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }
}
