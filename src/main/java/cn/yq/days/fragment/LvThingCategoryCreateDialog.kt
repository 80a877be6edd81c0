/*
 * A centered dialog takes a category name and creates that category through HttpService. When the
 * view is created, the dialog styles its title and two buttons from an optional
 * PublicConfirmModel. After the title field is laid out, it focuses the field, opens the keyboard
 * and registers a keyboard listener. The right button trims and checks the name, then runs the
 * server call through launchStart, which also takes callbacks for errors and for the loading
 * dialog. A non-null result closes the dialog and posts a list-changed event, and dismissal hides
 * the keyboard and removes the listener.
 */
package cn.yq.days.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.FragmentManager

import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogLvThingCategoryCreateBinding
import cn.yq.days.event.OnLvThingCategoryLstChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvThingCategory

import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.KeyboardHeightHelper

class LvThingCategoryCreateDialog :
    SupperDialogFragment<NoViewModel, DialogLvThingCategoryCreateBinding>() {

    /**
     * Read only once, in onViewCreated, so it must be set before the view is created; if it is
     * null, the title and buttons keep their layout defaults.
     */
    internal var confirmModel: PublicConfirmModel? = null

    /**
     * Resolved on first use and then cached. It is null if there is no activity at that moment or
     * the service is not an InputMethodManager, and then showSoftInput and hideSoftInput do
     * nothing.
     */
    private val inputMethod by lazy {

        activity?.let {

            val manager = it.getSystemService(Context.INPUT_METHOD_SERVICE)

            if (manager is InputMethodManager) {

                manager

            } else {

                null
            }

        }

    }

    /**
     * Assigned in initInputFocus and kept so that onDismiss can remove the same listener that was
     * added.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Written only by onKeyboardChanged, which sets keyboardHeight to 0 whenever the keyboard is
     * reported hidden, so a positive height also means the keyboard was last seen open.
     */
    private var keyboardVisible = false
    private var keyboardHeight = 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        confirmModel?.let {

            this.mBinding.dialogIpConfirmTitleTv.text = it.title

            this.mBinding.dialogIpConfirmLeftBtn.text = it.leftBtnText
            this.mBinding.dialogIpConfirmLeftBtn.setTextColor(it.leftBtnTextColor)
            this.mBinding.dialogIpConfirmLeftBtn.background = GradientDrawable().apply {

                cornerRadius = 18f.dp
                setColor(it.leftBtnBgColor)

            }

            this.mBinding.dialogIpConfirmRightBtn.text = it.rightBtnText
            this.mBinding.dialogIpConfirmRightBtn.setTextColor(it.rightBtnTextColor)
            this.mBinding.dialogIpConfirmRightBtn.background = GradientDrawable().apply {

                cornerRadius = 18f.dp
                setColor(it.rightBtnBgColor)

            }

        }

        this.mBinding.dialogIpConfirmLeftBtn.setOnClickListener(this::onLeftButtonClick)
        this.mBinding.dialogIpConfirmRightBtn.setOnClickListener(this::onRightButtonClick)

        // Posting waits until the field has been attached and laid out, so that requestFocus and
        // showSoftInput run against a view that already has a window.
        this.mBinding.evtTitle.post(this::onPostLayout)

    }

    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)

        // Uses the field's window token to close the keyboard.
        this.hideSoftInput(this.mBinding.evtTitle)

        activity?.let {

            KeyboardUtils.fixSoftInputLeaks(it)

            // The listener is null when onPostLayout never ran before dismissal, so nothing is
            // passed to KeyboardHeightHelper.removeKeyboardListener.
            this.layoutListener?.let { listener ->

                KeyboardHeightHelper.removeKeyboardListener(it, listener)

            }
        }

    }

    override fun getHeight(): Int {

        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {

        return Gravity.CENTER
    }


    private fun onPostLayout() {

        this.initInputFocus()

    }


    private fun onLeftButtonClick(view: View) {

        this.dismiss()

    }

    private fun onRightButtonClick(view: View) {

        this.submitCategory()

    }

    private fun initInputFocus() {


        val evtTitle = this.mBinding.evtTitle

        // The "from" text only goes into the debug log and does not change behaviour.
        this.updateFocus(true, evtTitle, "新建")

        // Tracks keyboard height and visibility while the dialog is shown
        this.layoutListener = KeyboardHeightHelper.addKeyboardListener(activity) { height, visible ->
            this@LvThingCategoryCreateDialog.onKeyboardChanged(evtTitle, height, visible)
        }

    }

    /**
     * Example: if the helper reports height 300 with visible false, keyboardHeight becomes 0 and
     * the cursor is hidden; if it reports 300 with visible true, keyboardHeight becomes 300 and
     * the cursor shows.
     */
    private fun onKeyboardChanged(text: EditText, height: Int, visible: Boolean) {

        this.keyboardVisible = visible
        this.keyboardHeight = if (this.keyboardVisible) height else 0

        text.isCursorVisible = visible

    }

    private fun updateFocus(needFocus: Boolean,
                            text: EditText,
                            from: String) {

        DebugLog.debug(TAG, "needFocus(),focus=$needFocus,from=$from")

        if (needFocus) {

            text.isFocusable = true
            text.isFocusableInTouchMode = true
            text.isCursorVisible = true

            text.requestFocus()

            this.showSoftInput(text)

        } else {

            text.clearFocus()

            // Hides the keyboard only when the last report had a positive height, so a keyboard
            // that was never shown is not hidden again.
            if (this.keyboardHeight > 0) {

                this.hideSoftInput(text)

            }
        }
    }

    private fun hideSoftInput(text: EditText) {

        this.inputMethod?.hideSoftInputFromWindow(text.windowToken, 0)

    }

    private fun showSoftInput(text: EditText) {

        this.inputMethod?.showSoftInput(text, 0)

    }

    private fun submitCategory() {

        // Example: "  Trip  " becomes "Trip". Input made only of spaces becomes empty and is
        // rejected here, before any stat event or network call.
        val title = StringHelper.trimOrEmpty(this.mBinding.evtTitle.text.toString())

        if (StringHelper.isEmptyText(title)) {

            ToastHelper.showFailToast("分类名字不能为空~")

            return
        }

        // Recorded only after the name passes the empty check, so rejected input is not counted as
        // a confirm click.
        FailStatReporter.addEvent("321_lovers_album",
                "321_lovers_album_add_confirm_click")

        // The work block returns the new entity only when the server call returns true, and null
        // otherwise; that value is passed to onCategoryCreated. The third lambda logs the error
        // and shows a failure toast, and showLoading and hideLoading are passed as the last two
        // callbacks.
        launchStart({

            val entity = LvThingCategory(null, title)

            if (HttpService.addOrUpdateSmallEventCategory2(entity)) {

                entity
            } else {

                null
            }

        }, this::onCategoryCreated,

                {

                    DebugLog.error(TAG, "handBtnOk(),errMsg=${it.message}")

                    ToastHelper.showFailToast("创建失败，请重试~")

                }, this::showLoading,

                this::hideLoading)

    }

    private fun showLoading() {

        this.showLoadingDialog()

    }

    private fun hideLoading() {

        this.closeLoadingDialog()

    }

    /**
     * A null result, meaning the server call returned false, leaves the dialog open and shows no
     * message.
     */
    private fun onCategoryCreated(entity: LvThingCategory?) {

        if (entity != null) {

            // Dismissing here runs onDismiss, which hides the keyboard and removes the keyboard
            // listener before the event is posted.
            this.dismiss()

            BusUtil.get()
                    .postEvent(OnLvThingCategoryLstChangedEvent(1))

        }

    }


    companion object {

        /**
         * Only binds the new dialog to the given manager; the caller sets confirmModel before the
         * view is created and then shows the dialog.
         */
        fun create(manager: FragmentManager): LvThingCategoryCreateDialog {

            val instance = LvThingCategoryCreateDialog()

            instance.setFragmentManager(manager)

            return instance
        }

    }

    /**
     * Reads the same internal confirmModel property that onViewCreated uses.
     */
    fun getConfirmModel(): PublicConfirmModel? {

        return this.confirmModel
    }

    fun setConfirmModel(value: PublicConfirmModel?) {

        this.confirmModel = value
    }


}
