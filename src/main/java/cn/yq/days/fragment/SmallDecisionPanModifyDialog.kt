/*
 * Edits a question and its options in a dialog at the bottom of the screen. optionAdapter holds
 * SmallDecisionAnswerItem rows followed by a single OptionAddRow. OptionBinder writes each edit
 * straight back into its item, and OptionAddBinder inserts new empty items just above the add row.
 * On open, initView either starts with two empty options or loads the existing ones from
 * HttpService. save collects the non-blank options through answers(), checks them, sends them and
 * posts the result event, with showLoading switched on and off around each network call.
 */
package cn.yq.days.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogDecisionPanModifyBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.SmallDecisionAnswerItem
import cn.yq.days.model.SmallDecisionModifyEvent
import cn.yq.days.model.SmallDecisionProblemItem
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

/**
 * Adds a small decision (a question and its options) or edits or deletes an existing one. The
 * result goes out as a SmallDecisionModifyEvent: action 1 added, 2 edited, 0 deleted.
 */
class SmallDecisionPanModifyDialog :
    SupperDialogFragment<NoViewModel, DialogDecisionPanModifyBinding>(), View.OnClickListener {

    /** The problem being edited; null when a new one is added. */
    private var problem: SmallDecisionProblemItem? = null

    /**
     * Items are sent to a binder by class: answer items to OptionBinder and the OptionAddRow
     * object to OptionAddBinder.
     */
    private val optionAdapter = BaseBinderAdapter().apply {
        addItemBinder(SmallDecisionAnswerItem::class.java, OptionBinder(), null)
        addItemBinder(OptionAddRow::class.java, OptionAddBinder(), null)
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView(rootView: View) {
        super.initView(rootView)
        // problem is set before the view is built, so whether this is an add or an edit is decided
        // once, here.
        val editing = problem
        mBinding.titleTv.text = if (editing == null) "添加决定" else "编辑决定"
        mBinding.decisionDeleteTv.visibility = if (editing == null) View.GONE else View.VISIBLE
        mBinding.qaEdi.setText(editing?.title ?: "")
        mBinding.optionRv.layoutManager = LinearLayoutManager(context)
        mBinding.optionRv.adapter = optionAdapter
        mBinding.qaClearIv.setOnClickListener(this)
        mBinding.decisionSaveTv.setOnClickListener(this)
        mBinding.decisionDeleteTv.setOnClickListener(this)
        mBinding.loadingV.root.visibility = View.GONE
        if (editing == null) {
            // A new decision starts with two empty options, the minimum that save accepts.
            showOptions(listOf(SmallDecisionAnswerItem(), SmallDecisionAnswerItem()))
        } else {
            loadOptions(editing)
        }
    }

    private fun loadOptions(item: SmallDecisionProblemItem) {
        // A missing uuId is sent as an empty string; the request is not skipped, and a null
        // response becomes an empty list that leaves only the add row.
        val uuId = item.uuId ?: ""
        launchStart({
            HttpService.loadSmallDecisionAnswers(uuId)?.lists ?: emptyList()
        }, {
            showOptions(it)
        }, {
            DebugLog.error(TAG, "loadOptions(),errMsg=${it.message}")
            // If loading fails, the user gets two empty options to fill in instead of an empty
            // list.
            showOptions(listOf(SmallDecisionAnswerItem(), SmallDecisionAnswerItem()))
        }, {
            showLoading(true)
        }, {
            showLoading(false)
        })
    }

    private fun showOptions(options: List<SmallDecisionAnswerItem>) {
        val data = mutableListOf<Any>()
        data.addAll(options)
        // The add row must stay last, because OptionAddBinder inserts at size - 1.
        data.add(OptionAddRow)
        optionAdapter.setList(data)
    }

    private fun showLoading(show: Boolean) {
        mBinding.loadingV.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun answers(): List<String> {
        // Reads the items, not the EditTexts, and relies on the watchers having copied the text
        // in. For example, contents " Yes ", "  ", null and "No" give ["Yes", "No"].
        return optionAdapter.data.filterIsInstance<SmallDecisionAnswerItem>()
            .map { (it.answerContent ?: "").trim() }
            .filter { it.isNotEmpty() }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.qaClearIv -> mBinding.qaEdi.setText("")
            mBinding.decisionSaveTv -> save()
            mBinding.decisionDeleteTv -> confirmDelete()
        }
    }

    private fun save() {
        val title = mBinding.qaEdi.text.toString().trim()
        if (title.isEmpty()) {
            ToastHelper.showInfoToastWithDuration("请输入问题~")
            return
        }
        val answerList = answers()
        // Counted after blanks are dropped: three rows with one blank pass with two answers, while
        // two rows with one blank fail.
        if (answerList.size < 2) {
            ToastHelper.showInfoToastWithDuration("请至少填写两个选项~")
            return
        }
        val editing = problem
        // An edit reuses the existing uuId; a new decision, or an edited one without a uuId, gets
        // a fresh id from AppConstants.buildUUID.
        val uuId = editing?.uuId ?: AppConstants.buildUUID()
        launchStart({
            HttpService.addOrModifySmallDecision2(uuId, title, answerList)
        }, { suc ->
            if (suc) {
                // The posted item is rebuilt from the saved values; problemType and addTime carry
                // over from the edited item and are null for a new one.
                val saved = SmallDecisionProblemItem(uuId, title, editing?.problemType, editing?.addTime)
                BusUtil.get().postEvent(SmallDecisionModifyEvent(if (editing == null) 1 else 2, saved))
                dismiss()
            } else {
                ToastHelper.showFailToast("保存失败，请稍后再试~")
            }
        }, {
            ToastHelper.showFailToast(it.message ?: "保存失败，请稍后再试~")
        }, {
            showLoading(true)
        }, {
            showLoading(false)
        })
    }

    private fun confirmDelete() {
        // Only an edit can be deleted; for a new decision the delete button is hidden and this
        // returns.
        val editing = problem ?: return
        IpConfirmDialog.create(childFragmentManager).apply {
            confirmModel = PublicConfirmModel("删除提示", "是否确认删除该决定?", leftBtnTextColor = -1, rightBtnTextColor = -1)
            listener = object : ConfirmDialogListener {
                override fun onConfirmRightClick() {
                    delete(editing)
                }
            }
        }.show()
    }

    private fun delete(item: SmallDecisionProblemItem) {
        // Without a uuId no request is made and the dialog stays open.
        val uuId = item.uuId ?: return
        launchStart({
            HttpService.deleteSmallDecision2(uuId)
        }, { suc ->
            if (suc) {
                BusUtil.get().postEvent(SmallDecisionModifyEvent(0, item))
                dismiss()
            } else {
                ToastHelper.showFailToast("删除失败，请稍后再试~")
            }
        }, {
            ToastHelper.showFailToast(it.message ?: "删除失败，请稍后再试~")
        }, {
            showLoading(true)
        }, {
            showLoading(false)
        })
    }

    /** The last row of the option list: a tap adds an empty option above it. */
    private object OptionAddRow

    private inner class OptionBinder : QuickItemBinder<SmallDecisionAnswerItem>() {
        override fun getLayoutId(): Int = R.layout.item_decision_option_layout

        override fun convert(holder: BaseViewHolder, data: SmallDecisionAnswerItem) {
            val edi = holder.getView<EditText>(R.id.option_desc_edi)
            // Rows are recycled: the previous row's watcher is removed before the text is set.
            (edi.tag as? TextWatcher)?.let { edi.removeTextChangedListener(it) }
            edi.setText(data.answerContent ?: "")
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Edits go into the data item, so answers() and save see them without reading
                    // the views.
                    data.answerContent = s?.toString() ?: ""
                }
            }
            // The watcher is added after setText, so filling in the field does not write back into
            // the item.
            edi.addTextChangedListener(watcher)
            edi.tag = watcher
            holder.getView<View>(R.id.delete_option_iv).setOnClickListener {
                // Removal is by item and may leave fewer than two options; save rejects that case.
                optionAdapter.remove(data)
            }
        }
    }

    private inner class OptionAddBinder : QuickItemBinder<OptionAddRow>() {
        override fun getLayoutId(): Int = R.layout.item_decision_option_add_layout

        override fun convert(holder: BaseViewHolder, data: OptionAddRow) {
            holder.itemView.setOnClickListener {
                // Inserts just before the add row: with [A, B, add row] the size is 3, so the new
                // item goes to index 2, giving [A, B, new, add row].
                optionAdapter.addData(optionAdapter.data.size - 1, SmallDecisionAnswerItem())
            }
        }
    }

    companion object {
        fun createAddDialog(fm: FragmentManager): SmallDecisionPanModifyDialog {
            val dialog = SmallDecisionPanModifyDialog()
            dialog.setFragmentManager(fm)
            return dialog
        }

        fun createEditDialog(fm: FragmentManager, bean: SmallDecisionProblemItem): SmallDecisionPanModifyDialog {
            // Built the same way as an add dialog; setting problem before the dialog is shown
            // turns it into an edit.
            val dialog = createAddDialog(fm)
            dialog.problem = bean
            return dialog
        }
    }
}
