/*
 * Shows the editor rows for a shortcut widget (app choice, picture choice, background transparency
 * toggle and background picker) in a list, and passes user actions on to a listener attached from
 * outside. attachActionListener stores that listener and fills the adapter with fresh rows. Taps
 * on rows and child views become listener callbacks. Outside code pushes state back through
 * handOnAppChoice, handOnBgTransChanged and handOnItemScrollChanged; each finds a row by its type,
 * changes that row model in place and refreshes the adapter. Until attachActionListener runs,
 * every forwarding method drops its event, because the listener is still null.
 */
package cn.yq.days.assembly.editer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ToggleButton
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.ImageItem
import cn.yq.days.model.aw.AwTemplateConfByShortcut
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.AwBgTransItem
import com.umeng.analytics.util.shortcut.AppChoiceItem
import com.umeng.analytics.util.shortcut.ChoosePicItem
import java.util.concurrent.atomic.AtomicBoolean

/**
 * S栈的编辑区域
 * 包括应用选择、图片选择、背景透明、背景选择
 */
class AwTypeSLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
) : AwTypeBaseLayout<AwTypeSAdapter, EditorView>(context, attrs), EditorView, OnItemClickListener {

    /**
     * Set after the first scroll that carries isPeriming=true and finds a background row, so
     * bgTemplateV gets a config only once.
     */
    private val initBgTemplateState = AtomicBoolean(false)

    /**
     * Null until attachActionListener; every forwarder uses a safe call, so events sent before
     * then are lost.
     */
    private var mTypeSListener: EditorView? = null

    override fun createListener(): EditorView {
        return this
    }

    override fun createAdapter(): AwTypeSAdapter {
        // The adapter gets this layout as its action listener, so row callbacks land in the
        // overrides below and are forwarded from there.
        return AwTypeSAdapter(this)
    }

    fun attachActionListener(actionListener: EditorView, awSize: AwWidgetSize){
        mTypeSListener = actionListener
        // Replaces the whole list with new, empty row models, so app names or toggle states from
        // an earlier call are discarded.
        mAdapter.setNewInstance(buildItems(awSize))
        mAdapter.setOnItemClickListener(this)
    }

    override fun buildChildClickViewIds(): List<Int> {
        // Must list every id that handOnItemChildClick checks.
        return mutableListOf(R.id.aw_bg_trans_toggle_btn,R.id.aw_bg_select_more_tv)
    }

    override fun buildItemLst(): List<Any> {
        // Left empty because the real rows arrive in attachActionListener.
        return mutableListOf()
    }

    /**
     * Changes the first AppChoiceItem in place and redraws only that row; if no such row exists
     * (for example before attach), it returns without doing anything; null names are stored as
     * given.
     */
    fun handOnAppChoice(appName:String?,appPkg:String?){
        val index = mAdapter.data.indexOfFirst {
            it is AppChoiceItem
        }
        if (index < 0){
            return
        }
        val appChoiceItem = mAdapter.getItem(index) as? AppChoiceItem
        appChoiceItem?.apply {
            this.appName = appName
            this.pkgName = appPkg
            mAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Only changes the row model and does not call onBgTransCheckedChange, so pushing state in
     * does not echo back to the listener.
     */
    fun handOnBgTransChanged(isTrans:Boolean){
        val index = mAdapter.data.indexOfFirst {
            it is AwBgTransItem
        }
        if (index < 0){
            return
        }
        val item = mAdapter.getItem(index) as? AwBgTransItem
        item?.apply {
            this.bgTransItem = BgTransState(isTrans)
            mAdapter.notifyItemChanged(index)
        }
    }

    override fun handOnItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.aw_bg_trans_toggle_btn){
            // Assumes the view with this id is a ToggleButton; CompoundButton flips its state
            // before the click callback, so isChecked is already the new value.
            val checked = (view as ToggleButton).isChecked
            onBgTransCheckedChange(BgTransState(checked))
        }else if(view.id == R.id.aw_bg_select_more_tv){
            mBinding.bgTemplateV.showAnim()
        }
    }

    /**
     * 轮播的数据变化
     */
    fun handOnItemScrollChanged(item: AwTemplateConfByShortcut,isPeriming:Boolean){
        // Gathers whether any row changed, so the adapter refreshes once at the end, and not at
        // all when neither row exists.
        var isEffect = false
        val bgIsTrans = mAdapter.data.find {
            it is AwBgTransItem
        }?.let {
            it as AwBgTransItem
            it.bgTransItem = BgTransState(item.bgIsTrans)
            true
        } ?: false
        isEffect = isEffect || bgIsTrans
        // With isPeriming false, only the transparency row follows the template and the background
        // picker is left as it was.
        if (isPeriming) {
            val awWidgetConfig = item.toAwWidgetConfigBySimple()
            val selectBgOk = mAdapter.data.find {
                it is AwBgSelectItem
            }?.let {
                it as AwBgSelectItem
                // Example: scrolling to template A and then B attaches A's config to bgTemplateV,
                // while the row's awConfig ends up as B's.
                val b = initBgTemplateState.get()
                if (!b){
                    mBinding.bgTemplateV.attachAwWidgetConfig(awWidgetConfig)
                    initBgTemplateState.set(true)
                }
                it.awConfig = awWidgetConfig
                // Checks only the ImageItem whose itemId equals awPicItemId and clears all the
                // others; options of other types are left alone.
                it.bgItems
                    ?.filterIsInstance<ImageItem>()
                    ?.forEach { itx ->
                        itx.checkState = itx.itemId == item.awPicItemId
                    }
                true
            } ?: false
            isEffect = isEffect || selectBgOk
        }
        if (isEffect){
            // A full refresh, because up to two rows may have changed.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * This forwarder and the ones below pass events straight to the attached listener and never
     * change row state.
     */
    override fun handResetClick() {
        mTypeSListener?.handResetClick()
    }

    override fun handSaveClick() {
        mTypeSListener?.handSaveClick()
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        mTypeSListener?.onBgSelectChange(bgItem)
    }

    /**
     * 背景透明开关变化，转交给监听者
     */
    override fun onBgTransCheckedChange(item: BgTransState) {
        mTypeSListener?.onBgTransCheckedChange(item)
    }

    override fun onClickStartChoiceApp() {
        mTypeSListener?.onClickStartChoiceApp()
    }

    override fun onClickStartChoicePic() {
        mTypeSListener?.onClickStartChoicePic()
    }

    /**
     * Only items of type AppChoiceItem or ChoosePicItem react to a tap; taps on other items are ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        if (item is AppChoiceItem){
            mTypeSListener?.onClickStartChoiceApp()
        }else if (item is ChoosePicItem){
            mTypeSListener?.onClickStartChoicePic()
        }
    }

    companion object {
        /**
         * 创建编辑项
         */
        private fun buildItems(
            size: AwWidgetSize
        ) = mutableListOf<Any>().apply {
            // Sets the on-screen order; the handOn methods search by type, so reordering does not
            // break them.
            add(AppChoiceItem())
            add(ChoosePicItem())
            add(AwBgTransItem())
            // The background options come from AwTypeXLayout's helper for the given widget size.
            add(AwBgSelectItem(AwTypeXLayout.createBgOptionItems(size)))
        }
    }
}
