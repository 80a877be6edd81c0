/*
 * Edits the title of the LvThingCategory handed in through create, or deletes it after a
 * confirmation dialog. Once the view exists it prefills the title (capped at five characters),
 * focuses the field, opens the soft keyboard and registers a keyboard listener; onDismiss hides
 * the keyboard and unregisters that listener. Save and delete each run an HttpService call through
 * launchStart, and only on a successful result dismiss this dialog and post an
 * OnLvThingCategoryLstChangedEvent on the bus.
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

import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogLvThingCategoryEditBinding
import cn.yq.days.event.OnLvThingCategoryLstChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.lover.LvThingCategory

import com.blankj.utilcode.util.KeyboardUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.KeyboardHeightHelper
import com.umeng.analytics.util.widget2.ToastHelper

class LvThingCategoryEditDialog : SupperDialogFragment<NoViewModel, DialogLvThingCategoryEditBinding>() {

    /**
     * Set by create before the dialog is shown; a null id on save makes the request carry no id,
     * and a null or empty id makes delete do nothing.
     */
    var category: LvThingCategory? = null
    /**
     * Forced to 0 whenever the keyboard is reported hidden, so needFocus(false) only asks to hide
     * the keyboard while it is open.
     */
    private var keyboardHeight = 0
    private var keyboardVisible = false
    /**
     * Kept so onDismiss can unregister the same listener; it stays null if the posted focus step
     * never ran.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Resolved once on first use; if the activity is gone at that moment it stays null and the
     * show and hide helpers become no-ops.
     */
    private val  inputMethodManager: InputMethodManager? by lazy {
        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val mActivity = activity
        // Hidden before the activity check so the keyboard is closed even when the fragment is
        // already detached.
        mBinding.evtTitle.hideSoftInput()
        if (mActivity != null) {
            KeyboardUtils.fixSoftInputLeaks(mActivity)
            keyboardListener?.let {
                KeyboardHeightHelper.removeKeyboardListener(mActivity, it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so focusing and opening the keyboard run after the field is attached to a window.
        mBinding.evtTitle.post {
            focusTitleAndWatchKeyboard()
        }
        category?.let {
            mBinding.evtTitle.let { editText ->
                val category = it.categoryName
                when {
                    category == null ->{}
                    // Titles up to five characters are shown whole; longer ones are cut, e.g.
                    // "Weekend" becomes "Weeke", with the cursor placed at the end either way.
                    category.length <= 5 -> editText.setText(category).also { _ ->
                        editText.setSelection(category.length)
                    }
                    else -> category.substring(0, 5).let { sub ->
                        editText.setText(sub)
                        editText.setSelection(sub.length)
                    }
                }
            }
        }
        mBinding.btnRemove.setOnClickListener {
            FailStatReporter.addEvent("321_lovers_trifle",  "321_lovers_trifle_type_delete_click")
            showRemoveConfirm()
        }
        mBinding.btnSave.setOnClickListener {
            saveCategory()
        }
        // The delete button and its separator are hidden only when isSystem equals 0.
        if (category?.isSystem == 0) {
            mBinding.btnRemove.visibility = View.GONE
            mBinding.btnSepLine.visibility = View.GONE
        }
    }

    private fun saveCategory() {
        val title = StringHelper.trimOrEmpty(mBinding.evtTitle.text.toString())
        if (StringHelper.isEmptyText(title)) {
            ToastHelper.showFailToast("")
            return
        }
        // The task returns the new category only if the HttpService call reports true; a false
        // result yields null, and success then returns without dismissing or showing a toast.
        launchStart<LvThingCategory?>({
            LvThingCategory(category?.id, title).let { category ->
                category.takeIf {
                    HttpService.addOrUpdateSmallEventCategory2(it)
                }
            }
        },success = {
            it?: return@launchStart
            dismiss()
            BusUtil.get().postEvent(OnLvThingCategoryLstChangedEvent(3))
        }, error = {
            DebugLog.error(TAG, "handBtnOk(),errMsg=${it.message}")
            ToastHelper.showFailToast("")
        }, pre = {
            showLoadingDialog()
        }, complete = {
            closeLoadingDialog()
        })
    }

    private fun removeCategory() {
        val id = category?.id
        // Delete needs a stored id; without one the click does nothing and no request is sent.
        if (id.isNullOrEmpty()) return
        // Unlike save, no loading dialog is shown around this request.
        launchStart({
          HttpService.deleteSmallEventCategory(id)
        }, success = {
            if (it != null && it) {
                dismiss()
                BusUtil.get().postEvent(OnLvThingCategoryLstChangedEvent(2))
            } else ToastHelper.showFailToast("")
        }, error = {
            //删除事件分类失败
            ToastHelper.showFailToast("")
            DebugLog.error(TAG, "handBtnRemove(),errMsg=${it.message}")
        })
    }

    private fun focusTitleAndWatchKeyboard() {
        mBinding.evtTitle.let { editText ->
            editText.needFocus(true, "")
            keyboardListener = KeyboardHeightHelper.addKeyboardListener(activity) {
                keyboardHeightObs,
                visibleObs,
                ->
                this.keyboardVisible = visibleObs
                // The height is recorded only while the keyboard is visible, and the cursor is
                // shown or hidden to match.
                this.keyboardHeight = if (!visibleObs) 0 else keyboardHeightObs
                editText.isCursorVisible = visibleObs
            }
        }
    }

    // 隐藏输入法
    private fun EditText.hideSoftInput() {
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
    }

    // 弹出输入法
    private fun EditText.showSoftInput() {
        inputMethodManager?.showSoftInput(this, 0)
    }

    private fun EditText.needFocus(focus: Boolean, from: String) {
        DebugLog.debug(TAG, "needFocus(),focus=$focus,from=$from")
        if (focus) {
            isFocusable = true
            this.isFocusableInTouchMode = true
            this.isCursorVisible = true
            requestFocus()
            showSoftInput()
        } else {
            clearFocus()
            // Hiding is skipped while the recorded keyboard height is 0, i.e. when the keyboard is
            // already reported closed.
            if (keyboardHeight > 0) hideSoftInput()
        }
    }

    //显示删除事件分类提示框
    private fun showRemoveConfirm() {
        // Uses childFragmentManager so the confirmation is owned by this dialog.
        IpConfirmDialog.create(childFragmentManager).let { dialog ->
            dialog.confirmModel = (
                PublicConfirmModel("",
                    "删除分类会同时删除该分类下的所有小事哦~，确认要删除吗？",
                "",
                    -1,
                    "",
                    -1)
            )
            dialog.listener = (object : ConfirmDialogListener {
                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    dialog.dismiss()
                }

                // The delete request is started and the confirmation closed at once; this edit
                // dialog closes later, only if the request succeeds.
                override fun onConfirmRightClick() {
                    removeCategory()
                    dialog.dismiss()
                }

                override fun onDisplayed() {}
            })
            dialog.show()
        }
    }

    companion object {
        /**
         * Stores the manager and category on a fresh instance; the caller still has to show it.
         */
        fun create(manager: FragmentManager, category: LvThingCategory): LvThingCategoryEditDialog {
            return LvThingCategoryEditDialog().also {
                it.setFragmentManager(manager)
                it.category = category
            }
        }
    }

}
