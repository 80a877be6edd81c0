/*
 * Bottom-anchored dialog for creating or editing a wish, with a title, a description and one
 * picked image. The mode set in `create` decides whether the delete button shows and whether an
 * image is required, and a non-null wish fills the fields. Saving uploads a newly picked image
 * first, then sends the new or edited wish through `HttpService`. Successful saves and deletes
 * close the dialog and post `OnLvWishLstChangedEvent(1)`. A keyboard listener is added once the
 * view has been laid out and removed again in `onDismiss`.
 */
package cn.yq.days.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import cn.yq.days.act.LvWishLstActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.DialogLvWishCreateBinding
import cn.yq.days.event.OnLvWishLstChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvWish
import cn.yq.days.model.remarks.RemarkImage
import cn.yq.days.util.MyGsonUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.isEmptyText
import com.umeng.analytics.util.notch.isNotEmptyText
import com.umeng.analytics.util.notch.trimOrEmpty
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.KeyboardHeightHelper
import java.util.concurrent.atomic.AtomicInteger

class LvWishCreateOrUpdateDialog : SupperDialogFragment<NoViewModel, DialogLvWishCreateBinding>(),
    OnResultCallbackListener<LocalMedia> {

    companion object {
        /**
         * Builds the dialog before it is shown, so mode and wish are already set when
         * `onViewCreated` calls `updateViewState`. The default mode 1 is what `isAddMode` treats
         * as adding; any other value shows the delete button and fills the fields from `wish`.
         */
        fun create(manager: FragmentManager, mode: Int = 1, wish: LvWish? = null): LvWishCreateOrUpdateDialog {
            val dialog = LvWishCreateOrUpdateDialog()
            dialog.setFragmentManager(manager)
            dialog.mode.set(mode)
            dialog.wish = wish
            return dialog
        }
    }

    /**
     * Wish being edited; null when adding. On save, its fields are changed in place and the same
     * object is sent to the server.
     */
    private var wish: LvWish? = null
    /**
     * Starts at 0, which `isAddMode` reads as edit mode, until `create` sets it.
     */
    private val mode = AtomicInteger(0)
    /**
     * Local path of the image picked in `onResult`; it stays null until a picture has been chosen
     * in this dialog.
     */
    private var imagePath: String? = null
    /**
     * Last keyboard height from the listener, reset to 0 when the keyboard hides;
     * `requestInputFocus` hides the keyboard only when this is above 0.
     */
    private var keyboardHeight = 0
    private var keyboardVisible = false
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Kotlin `lazy` computes the value once, so whatever the first call returns, null included, is
     * kept for every later call.
     */
    private val inputManagerLazy = lazy {
        obtainInputMethodManager()
    }

    /*************************************************************************************************************/
    /*******************************
     * +++++++ private func +++++++
     ********************************/
    /*************************************************************************************************************/

    private fun getInputMethodManager(): InputMethodManager? {
        return inputManagerLazy.value
    }

    /**
     * 展示[删除]心愿之前的弹窗。
     * 使用[IpConfirmDialog]弹窗，用户二次确认是否删除。
     */
    private fun showDeleteConfirm() {
        // Nothing can be deleted without a server id; a wish with a null or empty id exits
        // quietly.
        val deleteId = wish?.id
        if (deleteId.isNullOrEmpty()) {
            return
        }
        val lvActicity = this.activity as? LvWishLstActivity
        // Returns early only when the host is a `LvWishLstActivity` whose `canAddWish()` returns
        // true; any other host goes on.
        if (lvActicity?.canAddWish() == true) {
            return
        }
        val supperConfirmDialog = IpConfirmDialog.create(childFragmentManager)
        val confirmModel = PublicConfirmModel(
            "温馨提示",
            "删除后不可恢复哦~，确认要删除吗？",
            "我再想想",
            -1,
            "确认删除",
            -1,
        )
        supperConfirmDialog.confirmModel = confirmModel
        supperConfirmDialog.listener = object : ConfirmDialogListener {
            override fun onDisplayed() {
            }

            override fun onDismissed(data: Bundle?) {
                super.onDismissed(data)
            }

            // The right button confirms: the delete request starts first, then the confirm dialog
            // closes while this dialog stays open until the result arrives.
            override fun onConfirmRightClick() {
                deleteWish(deleteId)
                supperConfirmDialog.dismiss()
            }

            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                supperConfirmDialog.dismiss()
            }
        }
        supperConfirmDialog.show()
    }

    private fun saveWish() {
        val lvActicity = this.activity as? LvWishLstActivity
        if (lvActicity?.canAddWish() == true) {
            return
        }
        // The title is trimmed, so a title made only of spaces counts as empty and is rejected.
        val title = mBinding.evtTitle.text.toString().trimOrEmpty()
        if (title.isEmptyText()) {
            // 请输入标题
            ToastHelper.showFailToast("标题不能为空~")
            return
        }
        val desc = mBinding.evtDesc.text.toString()

        // An image is only required in add mode; in edit mode an empty `imagePath` keeps the
        // wish's current image.
        if (isAddMode()) {
            if (imagePath.isNullOrEmpty()) {
                // 带上一张图片
                ToastHelper.showFailToast("请添加一张图片~")
                return
            }

        }
        launchStart<Boolean?>(block = {
            var imgUrl: String? = null
            if (imagePath.isNotEmptyText()) {
                // Uploads the single picked image and keeps the first returned URL. A missing
                // result throws, which ends in `onSaveError` rather than saving a wish without an
                // image.
                val imageList = mutableListOf<RemarkImage>()
                imageList.add(RemarkImage.createInstance(imagePath.toString()))
                val httpResult = HttpService.uploadRemarkImages(imageList)
                val httpImage = httpResult?.imageList?.firstOrNull() ?: throw RuntimeException("图片上传失败~")
                imgUrl = httpImage.img

            }
            val requestWish: LvWish
            if (null == wish) {
                // A brand-new wish must carry an uploaded image, so this step checks `wish` again
                // inside the coroutine as well as the earlier mode check.
                if (imgUrl.isEmptyText()) {
                    throw RuntimeException("图片上传失败~")
                }
                requestWish = LvWish(
                    AppConstants.buildUUID(),
                    1,
                    0,
                    title,
                    System.currentTimeMillis(),
                    0,
                    imgUrl,
                    null,
                    null,
                    desc
                )
            } else {
                requestWish = wish!!
                // Only a fresh upload replaces the old image URL; title and description are always
                // overwritten.
                if (imgUrl.isNotEmptyText()) {
                    requestWish.imgUrl = imgUrl
                }
                requestWish.title = title
                requestWish.desc = desc
            }
            return@launchStart HttpService.addOrUpdateWish2(requestWish)
        }, success = {
            onSaveResult(it)
        }, error = {
            onSaveError(it)
        }, pre = {
            showSaveLoading()
        }, complete = {
            hideSaveLoading()
        })
    }

    private fun onSaveResult(b: Boolean?) {
        // A null result is ignored, so the dialog stays open and no refresh event is sent.
        if (null != b) {
            this@LvWishCreateOrUpdateDialog.dismiss()
            BusUtil.get().postEvent(OnLvWishLstChangedEvent(1))
        }
    }

    private fun onSaveError(it: Exception) {
        ToastHelper.showFailToast("创建失败，请重试~")
    }

    private fun showSaveLoading() {
        showLoadingDialog("")
    }

    private fun hideSoftInput(text: EditText) {
        getInputMethodManager()?.hideSoftInputFromWindow(text.windowToken, 0)
    }

    private fun hideSaveLoading() {
        closeLoadingDialog()
    }

    private fun setupKeyboardListener() {
        val evtTitle = mBinding.evtTitle
        requestInputFocus(true, evtTitle, "新建")
        // 添加键盘监听
        layoutListener = KeyboardHeightHelper.addKeyboardListener(this.activity) { keyboardHeight, keyboardVisible ->
            onKeyboardVisibilityChanged(evtTitle, keyboardHeight, keyboardVisible)
        }
    }

    private fun onKeyboardVisibilityChanged(
        text: EditText,
        keyboardHeight: Int,
        keyboardVisible: Boolean
    ) {
        // Keeps the visibility and the height, storing 0 when hidden. For example, a shown
        // keyboard of 800 px stores 800, and a hidden one stores 0.
        this.keyboardVisible = keyboardVisible
        this.keyboardHeight = if (keyboardVisible) {
            // 显示键盘
            keyboardHeight
        } else {
            // 隐藏键盘
            0
        }
        // 设置光标显示状态
        text.isCursorVisible = keyboardVisible
    }

    private fun obtainInputMethodManager(): InputMethodManager? {
        // Returns null when the fragment has no activity or the service is not an
        // `InputMethodManager`, which the callers skip through `?.`.
        return this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    /**
     * 点击[删除]服务请求。
     */
    private fun deleteWish(deleteId: String) {
        // Same flow as saving: `pre` shows the loading dialog, `complete` closes it, and the
        // result or exception goes to `onDeleteResult` or `onDeleteError`.
        launchStart(
            block = {
                HttpService.deleteWish(deleteId)
            },
            success = {
                onDeleteResult(it)
            },
            error = {
                onDeleteError(it)
            },
            pre = {
                showDeleteLoading()
            },
            complete = {
                hideDeleteLoading()
            }
        )
    }

    /**
     * 删除心愿失败。
     */
    private fun onDeleteError(it: Exception) {
        ToastHelper.showFailToast("删除失败，请重试~")
    }

    /**
     * 显示正在[删除]加载中。
     */
    private fun showDeleteLoading() {
        showLoadingDialog("")
    }

    /**
     * 关闭正在[删除]加载中。
     */
    private fun hideDeleteLoading() {
        closeLoadingDialog()
    }

    /**
     * [删除]成功。
     */
    private fun onDeleteResult(b: Boolean?) {
        if (b != null) {
            // 关闭弹窗
            dismiss()
            // 通知列表刷新
            BusUtil.get().postEvent(OnLvWishLstChangedEvent(1))
        }
    }

    private fun isAddMode(): Boolean {
        // Only mode 1 counts as adding; 0 (the field default) and every other value count as
        // editing.
        return mode.get() == 1
    }

    /*************************************************************************************************************/
    /*******************************
     * +++++++ click event +++++++
     ********************************/
    /*************************************************************************************************************/

    private fun requestInputFocus(focus: Boolean, text: EditText, from: String) {
        DebugLog.debug(TAG, "needFocus(),focus=$focus,from=$from")
        if (focus) {
            // 获取光标
            text.isFocusable = true
            text.isFocusableInTouchMode = true
            text.isCursorVisible = true
            // 请求焦点
            text.requestFocus()
            // 打开键盘
            showSoftInput(text)
        } else {
            // 禁用光标获取
            text.clearFocus()
            // 只有键盘展示的时候才隐藏键盘
            if (keyboardHeight > 0) {
                // 关闭键盘
                hideSoftInput(text)
            }
        }
    }

    private fun showSoftInput(text: EditText) {
        getInputMethodManager()?.showSoftInput(text, 0)
    }

    /**
     * 选择心愿图片
     */
    private fun onAddImageClick(view: View) {
        // The `view` parameter is not used; any tap on the image area opens the picker.
        openImagePicker()
    }

    private fun onSaveClick(view: View?) {
        if (isAddMode()) {
            // The stats event names the mode, add or edit, before the shared save runs.
            FailStatReporter.addEvent("321_lovers_wishes", "321_lovers_wishes_add_save_click")
        } else {
            FailStatReporter.addEvent("321_lovers_wishes", "321_lovers_wishes_edit_save_click")
        }
        saveWish()
    }

    private fun onDeleteClick(view: View?) {
        FailStatReporter.addEvent("321_lovers_wishes", "321_lovers_wishes_edit_delete_click")
        showDeleteConfirm()
    }

    private fun requestInitialFocus() {
        // Runs from a posted callback in `onViewCreated`, so focus and the keyboard are requested
        // after the title field is attached.
        setupKeyboardListener()

    }

    private fun openImagePicker() {
        // Crop output is 100 dp on each side, converted to pixels, with a 50:50 (square) aspect
        // ratio; results come back to this fragment's `onResult`.
        val wh = 100.0f.dpInt
        SystemMediaPicker.open(
            this, PictureMimeType.ofImage()
        ).isEnableCrop(true).cropImageWideHigh(wh, wh).withAspectRatio(50, 50)
            .forResult(this)
    }

    private fun updateViewState() {
        if (isAddMode()) {
            // 隐藏[删除按钮]
            mBinding.dialogIpConfirmDelBtn.visibility = View.GONE
            mBinding.dialogIpConfirmSepBtn.visibility = View.GONE
        } else {
            // 展示[删除按钮]
            mBinding.dialogIpConfirmDelBtn.visibility = View.VISIBLE
            mBinding.dialogIpConfirmSepBtn.visibility = View.VISIBLE
            // 编辑模式填充数据
            wish?.let {
                // 标题
                val sbTitle = it.title.toString()
                mBinding.evtTitle.setText(sbTitle)
                val sbSize = sbTitle.length
                // The cursor goes to the end of the title but no later than index 10. A
                // 14-character title puts it at 10; a 6-character title puts it at 6.
                val endIndex = if (sbSize > 10) 10 else sbSize
                mBinding.evtTitle.setSelection(endIndex)
                mBinding.evtDesc.setText(it.desc)
                // 图片
                val imgUrl = it.imgUrl
                // Only a non-empty URL is loaded; otherwise the image view keeps what the layout
                // gives it.
                if (imgUrl.isNotEmptyText()) {
                    GlideApp.with(this).load(imgUrl).into(mBinding.dialogIpAddIv)
                }
            }
        }
    }

    /**
     * 弹窗宽度。
     */
    override fun getWidth(): Int {
        // Full width, content height and bottom gravity together make the dialog a panel across
        // the bottom of the screen.
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 弹窗高度。
     */
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * 弹窗展示位置。
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 弹窗取消回调方法。
     */
    override fun onCancel() {
    }

    /**
     * 弹窗隐藏回调方法
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // `mBinding` is used here, so the binding must still exist when the dialog is dismissed.
        val evtTitle = mBinding.evtTitle
        // 关闭键盘
        hideSoftInput(evtTitle)
        val activity = this.activity
        if (null != activity) {
            // Cleanup needs the activity: it fixes input-method leaks and removes the listener
            // added in `setupKeyboardListener`. If the activity is already gone, both steps are
            // skipped.
            KeyboardUtils.fixSoftInputLeaks(activity)
            layoutListener?.let {
                KeyboardHeightHelper.removeKeyboardListener(activity, it)
            }
        }
    }

    /**
     * 弹窗视图创建完毕。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // [上传照片按钮]
        mBinding.dialogIpAddIvLayout.setOnClickListener {
            onAddImageClick(it)
        }
        // [保存按钮]
        mBinding.dialogIpConfirmSaveBtn.setOnClickListener {
            onSaveClick(it)
        }
        // [删除按钮]
        mBinding.dialogIpConfirmDelBtn.setOnClickListener {
            onDeleteClick(it)
        }
        // 标题编辑框获取焦点并监听键盘
        mBinding.evtTitle.post {
            requestInitialFocus()
        }
        updateViewState()
    }

    /**
     * Handles the picker result; only the first picked item is used, and a null list does nothing.
     */
    override fun onResult(result: MutableList<LocalMedia>?) {
        if (null != result) {
            // 拿到第一张图片
            result.firstOrNull()?.also {
                if (AppConstants.isDebug) {
                    DebugLog.info(TAG, "onResult()=" + MyGsonUtil.getGson().toJson(it))
                }
                var imagePath: String? = null
                // The path is chosen in order: a compressed path first, then a crop path replaces
                // it. If the item is not cropped, a non-empty `androidQToPath` replaces it
                // instead. For example, a compressed, uncropped item that has `androidQToPath`
                // ends up using `androidQToPath`.
                if (it.isCompressed && it.compressPath.isNotEmptyText()) {
                    imagePath = it.compressPath
                }
                if (it.isCut && it.cutPath.isNotEmptyText()) {
                    imagePath = it.cutPath
                } else if (it.androidQToPath.isNotEmptyText()) {
                    imagePath = it.androidQToPath
                }
                if (AppConstants.isDebug) {
                    DebugLog.info(TAG, "onResult(),result=${MyGsonUtil.getGson().toJson(result)}")
                }
                // The stored path and the preview change only when a path was found, so a result
                // with no usable path keeps the earlier image.
                if (imagePath != null) {
                    this.imagePath = imagePath
                    GlideApp.with(this).load(imagePath).into(mBinding.dialogIpAddIv)
                }
            }
        }
    }
}
