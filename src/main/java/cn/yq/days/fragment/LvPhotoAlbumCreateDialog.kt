/*
 * Shows a centered dialog where the user types an album name and creates the album on the server.
 * When the view is created, optional texts and colors from confirmModel are applied to the title
 * and two buttons: the left button dismisses and the right one runs submitCreate. A post on the
 * title field focuses it, opens the soft keyboard and registers a keyboard-height listener whose
 * reports land in keyboardHeight and keyboardShowing, and onDismiss hides the keyboard and
 * unregisters that listener. A confirmed create closes the dialog and announces the new album
 * through BusUtil.
 */
package cn.yq.days.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogLvPhotoCreateBinding
import cn.yq.days.event.OnLvPhotoAlbumLstChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvPhotoAlbum
import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.KeyboardHeightHelper

class LvPhotoAlbumCreateDialog : SupperDialogFragment<NoViewModel, DialogLvPhotoCreateBinding>(){


    companion object Factory {

        /**
         * Only stores the manager, so confirmModel must be assigned on the returned dialog before
         * its view is created, because onViewCreated reads it once and never again.
         */
        fun create(manager: FragmentManager): LvPhotoAlbumCreateDialog {
            val dialog = LvPhotoAlbumCreateDialog()
            dialog.setFragmentManager(manager)
            return dialog
        }
    }

    /**
     * Last height reported by the keyboard listener, reset to 0 when the keyboard hides; needFocus
     * treats a value above 0 as the keyboard being open.
     */
    private var keyboardHeight = 0
    private var keyboardShowing = false
    var confirmModel: PublicConfirmModel? = null
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Resolved once, on first use; if no activity is attached at that moment, the null result
     * stays cached and showSoftInput and hideSoftInput do nothing for the life of this dialog.
     */
    private val inputMethodManager by lazy {
        resolveInputMethodManager()
    }


    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * The keyboard listener is handed back to KeyboardHeightHelper.removeKeyboardListener only while
     * an activity is attached. It is the same instance stored when it was registered.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val etInput = mBinding.evtTitle
        // Hiding only needs the title field's window token, so it runs even without an activity;
        // the leak fix and listener removal below need one.
        hideSoftInput(etInput)
        activity?.also {
            KeyboardUtils.fixSoftInputLeaks(it)
            keyboardListener?.also {
                listener-> KeyboardHeightHelper.removeKeyboardListener(it, listener)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no confirmModel the layout's own texts and colors stay, and the click listeners
        // below are attached either way.
        confirmModel?.let {
            mBinding.dialogIpConfirmTitleTv.text = it.title

            mBinding.dialogIpConfirmLeftBtn.text = it.leftBtnText
            mBinding.dialogIpConfirmLeftBtn.setTextColor(it.leftBtnTextColor)
            // Each button gets its own GradientDrawable with 18dp corners, filled with the model's
            // background color for that side.
            val lBg = GradientDrawable().apply {
                setCornerRadius(18F.dp)
                setColor(it.leftBtnBgColor)
            }
            mBinding.dialogIpConfirmLeftBtn.background = lBg

            mBinding.dialogIpConfirmRightBtn.text = it.rightBtnText
            mBinding.dialogIpConfirmRightBtn.setTextColor(it.rightBtnTextColor)
            val rBg = GradientDrawable().apply {
                setCornerRadius(18F.dp)
                setColor(it.rightBtnBgColor)
            }
            mBinding.dialogIpConfirmRightBtn.background = rBg

        }

        mBinding.dialogIpConfirmLeftBtn.setOnClickListener {
            onCancelClick()
        }
        mBinding.dialogIpConfirmRightBtn.setOnClickListener {
            onConfirmClick()
        }

        // Posting defers focusing and the keyboard request to the view's message queue, after the
        // view is attached, so the field has a window to receive focus and input.
        mBinding.evtTitle.post {
            onTitlePosted()
        }
    }

    /**
     * 隐藏软件盘
     */
    private fun hideSoftInput(text:EditText) {
        inputMethodManager?.hideSoftInputFromWindow(
            text.windowToken,
            0
        )
    }

    private fun onTitlePosted() {
        val title = mBinding.evtTitle
        needFocus(true, title,"新建")
        // Kept in a field so onDismiss can pass this exact listener to
        // KeyboardHeightHelper.removeKeyboardListener.
        keyboardListener = KeyboardHeightHelper.addKeyboardListener(activity) {
            keyboardHeight,isShowing->
            onKeyboardVisibilityChanged(title,keyboardHeight,isShowing)
        }
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onConfirmClick() {
        submitCreate()
    }

    /**
     * 创建
     */
    private fun submitCreate(){
        val title = mBinding.evtTitle.text.toString()
        // The checked and submitted name is StringHelper.trimOrEmpty(title), not the raw field text. When StringHelper.isEmptyText rejects
        // it, no request is sent.
        val albumName = StringHelper.trimOrEmpty(title)
        if (StringHelper.isEmptyText(albumName)) {
            ToastHelper.showFailToast("相册名字不能为空~")
            return
        }
        FailStatReporter.addEvent("321_lovers_album", "321_lovers_album_add_confirm_click")
        // launchStart is given createAlbum as the work, onAlbumCreated as the success handler and
        // onCreateFailed for errors, with the loading dialog opened in pre and closed in complete.
        launchStart(
            block = {
                createAlbum(albumName)
            },success = {
                onAlbumCreated(it)
            }, error = {
                onCreateFailed(it)
            }, pre = {
                showLoading()
            }, complete = {
                hideLoading()
            })
    }

    /**
     * Builds the album locally with a fresh UUID and the current time, sends its id, name and
     * image url, and returns that same local object only when the service answers true; false or
     * null yields null.
     */
    private suspend fun createAlbum(albumName:String):LvPhotoAlbum?{
        val photoId = AppConstants.buildUUID()
        val photoAlbum = LvPhotoAlbum(photoId,albumName,"",System.currentTimeMillis())
        val result = HttpService.addOrUpdateAlbum2(photoAlbum.id.toString(),albumName,photoAlbum.imgUrl)
        return if(result==true){
            photoAlbum
        }else{
            null
        }
    }

    private fun showLoading(){
        showLoadingDialog()
    }

    private fun hideLoading(){
        closeLoadingDialog()
    }

    /**
     * A null album, meaning the server did not confirm, leaves the dialog open with no message;
     * only on success is it dismissed and an OnLvPhotoAlbumLstChangedEvent carrying 1 and the new
     * album posted.
     */
    private fun onAlbumCreated(photoAlbum: LvPhotoAlbum?){
        if(photoAlbum!=null){
            dismiss()
            BusUtil.get()
                .postEvent(
                    OnLvPhotoAlbumLstChangedEvent(
                        1,
                        photoAlbum
                    )
                )
        }
    }

    private fun onCreateFailed(e:Exception){
        ToastHelper.showFailToast("创建失败，请重试~")
    }

    /**
     * The safe cast gives null when no activity is attached or the service is not an
     * InputMethodManager.
     */
    private fun resolveInputMethodManager(): InputMethodManager? {
        return activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    /**
     * With isFocus true the field is made focusable, focused and the keyboard requested; with
     * false, focus is cleared and the keyboard hidden only if keyboardHeight says it is open.
     */
    private fun needFocus(isFocus: Boolean, text:EditText, from: String) {
        DebugLog.debug(TAG, "needFocus(),focus=$isFocus,from=$from")
        //有焦点，要弹出输入法
        if (isFocus) {
            text.isFocusable = true
            text.isFocusableInTouchMode = true
            text.isCursorVisible = true
            text.requestFocus()
            //显示软件盘
            showSoftInput(text)
        } else {
            text.clearFocus()
            if(keyboardHeight>0){
                //隐藏软件盘
                hideSoftInput(text)
            }
        }
    }

    /**
     * 显示软件盘
     * @param text EditText
     */
    private fun showSoftInput(text:EditText) {
        inputMethodManager?.showSoftInput(
            text, InputMethodManager.RESULT_UNCHANGED_SHOWN
        )
    }

    /**
     * Called from the KeyboardHeightHelper listener. Example: (720, true) stores 720 and shows the
     * cursor; a later (720, false) stores 0 and hides it, so keyboardHeight never keeps a height
     * after the keyboard closes.
     */
    private fun onKeyboardVisibilityChanged(text:EditText,keyboardHeight: Int, isVisible: Boolean) {
        this.keyboardShowing = isVisible
        this.keyboardHeight = if(isVisible){
            keyboardHeight
        } else {
            0
        }
        text.isCursorVisible = isVisible
    }

}
