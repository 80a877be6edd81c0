/*
 * Drives the editor panel for a course-table widget: a list of a course-table choice row, a
 * background row and a text color row. The panel loads the current user's course tables off the
 * main thread and passes most user actions on to the listener given to attachActionListener.
 * handOnItemScrollChanged makes the rows match the template now on screen, and
 * handOnKcbCourseTableSavedEvent reloads the tables after one is saved. Until attachActionListener
 * runs, the passed-on callbacks do nothing; until the first load finishes, table lookups find no
 * match.
 */
package cn.yq.days.assembly.editer

import android.content.Context
import android.util.AttributeSet
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ToggleButton

import cn.yq.days.R
import cn.yq.days.act.kcb.KcbHomePageActivity
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.db.KcbCourseTableDao
import cn.yq.days.event.OnKcbCourseTableSavedEvent
import cn.yq.days.model.ImageItem
import cn.yq.days.model.aw.AwTemplateConfByKCB
import cn.yq.days.model.kcb.KcbCourseTable
import cn.yq.days.widget.aw.AwChoiceKcbTableV
import cn.yq.days.widget.aw.OnAwChoiceKcbTableVListener

import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kj.core.ext.dpInt
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.util.kcbchoice.KcbChoiceItem
import com.umeng.analytics.util.kcbchoice.KcbChoiceListener
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.AwBgTransItem
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.AwTextColorItem

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AwTypeKcbLayout @JvmOverloads constructor(context: Context, set: AttributeSet? = null) :
    AwTypeBaseLayout<AwTypeKcbAdapter, KcbChoiceListener>(context, set),
    KcbChoiceListener,
    OnAwChoiceKcbTableVListener {

    /**
     * Receives every passed-on callback; while it is null, forwarding does nothing.
     */
    private var mTypeXListener: KcbChoiceListener? = null
    /**
     * Cached course tables of the current user; null until the first load succeeds, and replaced
     * whenever a saved-table event arrives.
     */
    private var kcbTableLst: MutableList<KcbCourseTable>? = null
    /**
     * Overlay for picking among several tables, kept hidden until onItemClick shows it.
     */
    private var mKcbTableChoiceV: AwChoiceKcbTableV? = null

    /**
     * Makes the background template view get its config only once, on the first scroll change that
     * finds a background row.
     */
    private val initBgTemplateState = AtomicBoolean(false)
    /**
     * The last template given to handOnItemScrollChanged; the custom text color action and the
     * chooser reload both read it.
     */
    private var currentTemplateConfByX: AwTemplateConfByKCB? = null

    init {
        addEventChoiceV()
    }

    override fun createAdapter(): AwTypeKcbAdapter = AwTypeKcbAdapter(this)

    override fun createListener(): KcbChoiceListener = this

    /**
     * The chooser starts hidden and fully transparent, filling the root with a 5dp top margin;
     * registering this class as its listener routes picks to onKcbTableChoice.
     */
    private fun addEventChoiceV() {
        mKcbTableChoiceV = AwChoiceKcbTableV(context).apply {
            visibility = GONE
            alpha = 0f
        }
        mKcbTableChoiceV?.also {
            mBinding.root.addView(it, LinearLayout.LayoutParams(-1, -1).apply {
                topMargin = 5f.dpInt
            })

            it.mListener = this
        }
    }

    /**
     * Queries on an IO thread and stores the list in the success callback; a null result keeps the
     * previous list.
     */
    private fun startLoadData(){
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<MutableList<KcbCourseTable>>() {
            override fun doInBackground(): MutableList<KcbCourseTable> = KcbCourseTableDao.get().allByCurUserId

            override fun onSuccess(result: MutableList<KcbCourseTable>?) {
                if (result != null) {
                    kcbTableLst = result
                }
            }
        })
    }

    /**
     * The rows are set before the load starts, so early clicks see the rows but an empty table
     * cache.
     */
    fun attachActionListener(actionListener: KcbChoiceListener, awSize: AwWidgetSize) {
        mTypeXListener = actionListener
        mAdapter.setNewInstance(createItems(awSize))
        startLoadData()
    }

    override fun buildItemLst(): MutableList<Any> = mutableListOf()

    override fun buildChildClickViewIds(): MutableList<Int> {
        return mutableListOf(R.id.aw_bg_trans_toggle_btn, R.id.aw_bg_select_more_tv)
    }

    /**
     * Updates only the transparency row's shown state and does not notify the listener; does
     * nothing if no such row exists.
     */
    fun handOnBgTransChanged(checked: Boolean) {
        val position = mAdapter.data.indexOfFirst { it is AwBgTransItem }
        if (position < 0)return

        (mAdapter.getItem(position) as? AwBgTransItem)?.also {
            it.bgTransItem = BgTransState(checked)
            mAdapter.notifyItemChanged(position)
        }
    }

    /**
     * The toggle's checked state is passed on as a BgTransState, while the "more" text opens the
     * background template view.
     */
    override fun handOnItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.aw_bg_trans_toggle_btn) {
            onBgTransCheckedChange(BgTransState((view as ToggleButton).isChecked))
            return
        }

        if (view.id == R.id.aw_bg_select_more_tv) {
            mBinding.bgTemplateV.showAnim()
        }
    }

    /**
     * For example, if the template's referCourseTableRrId matches a loaded table, the choice row
     * shows that table; with no match or no loaded list, the old selection stays. Image items get
     * checked only where itemId equals awPicItemId, and one full refresh covers every row that was
     * touched.
     */
    fun handOnItemScrollChanged(item: AwTemplateConfByKCB) {
        currentTemplateConfByX = item

        var isChangedByKcbItem = false
        val kcbChoiceItem = mAdapter.data
            .filterIsInstance<KcbChoiceItem>()
            .firstOrNull()

        if (kcbChoiceItem != null) {
            val kcbTable = kcbTableLst?.find { it.rrId == item.referCourseTableRrId }
            if (kcbTable != null) {
                kcbChoiceItem.curSelItem = kcbTable
                isChangedByKcbItem = true
            }
        }
        val itemSimple = item.toAwWidgetConfigBySimple()

        var isChangedByBgItem = false
        val bgSelectItem = mAdapter.data
            .filterIsInstance<AwBgSelectItem>()
            .firstOrNull()
        if (bgSelectItem != null) {
            // compareAndSet succeeds only on the first call, so later scrolls do not re-attach the
            // template view.
            if (initBgTemplateState.compareAndSet(false, true)) {
                mBinding.bgTemplateV.attachAwWidgetConfig(itemSimple)
            }

            bgSelectItem.awConfig = itemSimple
            val bgItems = bgSelectItem.bgItems?.filterIsInstance<ImageItem>()
            bgItems?.forEach {
                it.checkState = it.itemId == item.awPicItemId
            }

            isChangedByBgItem = true
        }

        var isChangedByTxtItem = false
        val textColorItem = mAdapter.data
            .filterIsInstance<AwTextColorItem>()
            .firstOrNull()
        if (textColorItem != null) {
            textColorItem.currentColor = item.textColor
            isChangedByTxtItem = true
        }

        if (isChangedByKcbItem || isChangedByBgItem || isChangedByTxtItem) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun handResetClick() {
        mTypeXListener?.handResetClick()
    }

    override fun handSaveClick() {
        mTypeXListener?.handSaveClick()
    }

    override fun onTextColorChange(textColor: Int) {
        mTypeXListener?.onTextColorChange(textColor)
    }

    override fun onCustomColorTxtClick() {
        // Does nothing until a template has been scrolled to.
        val template = currentTemplateConfByX ?: return
        showTxtColorV(template.textColor)
    }

    override fun onCustomColorBgClick() {
    }

    /**
     * Explicitly uses KcbChoiceListener's implementation, which is needed because more than one
     * supertype offers this member.
     */
    override fun checkCurAbilityOpenVip(): Boolean = super<KcbChoiceListener>.checkCurAbilityOpenVip()

    override fun onMediaPickerResult(prickTag: String, bindData: Bundle, resultLst: List<LocalMedia>) {
        super<KcbChoiceListener>.onMediaPickerResult(prickTag, bindData, resultLst)
    }

    override fun onBgCustomColorCancelClick(curColor: Int, prickTag: String?) {
        super<KcbChoiceListener>.onBgCustomColorCancelClick(curColor, prickTag)
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        mTypeXListener?.onBgSelectChange(bgItem)
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
        mTypeXListener?.onBgTransCheckedChange(item)
    }

    override fun onBgCustomColor(curColor: Int) {
        mTypeXListener?.onBgCustomColor(curColor)
    }

    override fun onClickStartChoiceKcb(kcbTable: KcbCourseTable?) {
        mTypeXListener?.onClickStartChoiceKcb(kcbTable)
    }

    /**
     * Position 0 is refreshed because createItems puts the choice row first; the pick is then
     * passed on as a start-choice action.
     */
    override fun onKcbTableChoice(kcbTable: KcbCourseTable) {
        mAdapter.data.filterIsInstance<KcbChoiceItem>()
            .firstOrNull()?.also {
                it.curSelItem = kcbTable
            }
        mAdapter.notifyItemChanged(0)

        onClickStartChoiceKcb(kcbTable)
    }

    /**
     * Runs the DAO query on Dispatchers.IO and resumes in the caller's context. Only request code
     * 1 touches the choice row: a table already selected is kept, and only an empty selection
     * takes the saved table. The chooser reloads only while visible, preselecting the current
     * template's table.
     */
    suspend fun handOnKcbCourseTableSavedEvent(event: OnKcbCourseTableSavedEvent) {
        kcbTableLst = withContext(Dispatchers.IO) {
            KcbCourseTableDao.get().allByCurUserId
        }

        if(event.kcbReqCode == 1){
            val kcbChoiceItem = mAdapter.data
                .filterIsInstance<KcbChoiceItem>()
                .firstOrNull()
            if (kcbChoiceItem != null) {
                if (kcbChoiceItem.curSelItem == null) {
                    val kcbTable = kcbTableLst?.find { it.rrId == event.kcbCourseTable.rrId }
                    kcbChoiceItem.curSelItem = kcbTable
                }
            }

            mAdapter.notifyItemChanged(0)
            mKcbTableChoiceV?.also {
                if(it.visibility == View.VISIBLE){
                    it.startLoadData(currentTemplateConfByX?.referCourseTableRrId)
                }
            }
        }
    }

    /**
     * With zero or one table, the course page opens directly; with two or more, the chooser opens
     * with the current selection preselected.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        if (item is KcbChoiceItem) {
            // With no table or a single one, open the course table page directly
            if (kcbTableLst.isNullOrEmpty()||kcbTableLst?.size == 1) {
                // A list that is not loaded yet also falls here, giving rrId 0 just as an empty
                // list does.
                val rrId = kcbTableLst?.firstOrNull()?.rrId?:0L

                val intent = KcbHomePageActivity.createIntent(
                    context, rrId, 1)
                context.startActivity(intent)
                return
            }

            mKcbTableChoiceV?.startLoadData(item.curSelItem?.rrId)
            mKcbTableChoiceV?.showAnim()
        }
    }

    companion object {

        /**
         * The order matters: KcbChoiceItem must stay at index 0, because the code refreshes it
         * with notifyItemChanged(0).
         */
        private fun createItems(awSize: AwWidgetSize): MutableList<Any> {
            val itemLst = ArrayList<Any>()
            itemLst.add(KcbChoiceItem())
            itemLst.add(AwBgSelectItem(AwTypeXLayout.createBgOptionItems(awSize)))
            itemLst.add(AwTextColorItem())

            return itemLst
        }

    }


}
