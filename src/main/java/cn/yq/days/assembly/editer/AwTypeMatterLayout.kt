/*
 * Drives the matter widget editor panel and acts as the adapter's listener, forwarding most edit
 * events to the listener passed to attachActionListener. Call attachActionListener first: it
 * stores that listener and loads the option rows, and until then forwarded events are dropped.
 * handOnItemScrollChanged and handOnBgTransChanged push template state back into the rows. The
 * stored template later seeds the text colour picker.
 */
package cn.yq.days.assembly.editer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ToggleButton
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.ImageItem
import cn.yq.days.model.aw.AwTemplateConfByMatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import java.util.concurrent.atomic.AtomicBoolean

class AwTypeMatterLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : AwTypeBaseLayout<AwTypeMatterAdapter, MatterEditListener>(
    context, attributeSet
), MatterEditListener {

    /**
     * Set by the first handOnItemScrollChanged that finds a background row, so bgTemplateV is
     * attached only to the first template's config; later scrolls update the row but not that
     * view.
     */
    private val initBgTemplateState = AtomicBoolean(false)

    /**
     * Stays null until attachActionListener, so every forwarding call made before then is a no-op.
     */
    private var mTypeXListener: MatterEditListener? = null

    /**
     * Holds the latest template from handOnItemScrollChanged; onCustomColorTxtClick does nothing
     * while it is null.
     */
    private var currentTemplateConfByX: AwTemplateConfByMatter? = null

    override fun createListener(): MatterEditListener = this

    /**
     * The layout is its own listener, so the binders report to it and it chooses what to forward.
     */
    override fun createAdapter(): AwTypeMatterAdapter = AwTypeMatterAdapter(this)

    fun attachActionListener(actionListener: MatterEditListener, awSize: AwWidgetSize) {
        this.mTypeXListener = actionListener
        this.mAdapter.setNewInstance(buildItems(awSize))
    }

    /**
     * These are the two view ids that handOnItemChildClick tells apart: the transparency toggle
     * and the background-select more view.
     */
    override fun buildChildClickViewIds(): MutableList<Int> {
        return mutableListOf<Int>().apply {
            add(R.id.aw_bg_trans_toggle_btn)
            add(R.id.aw_bg_select_more_tv)
        }
    }

    override fun buildItemLst(): MutableList<Any> {
        return mutableListOf()
    }

    /**
     * Updates only the transparency row and redraws just that position; if the list has no such
     * row, nothing happens.
     */
    fun handOnBgTransChanged(isTrans: Boolean) {
        val index = mAdapter.data.indexOfFirst { it is com.umeng.analytics.util.widgetbg.AwBgTransItem }
        if (index < 0) {
            return
        }
        mAdapter.getItem(index).takeIf { it is com.umeng.analytics.util.widgetbg.AwBgTransItem }?.apply {
            (this as com.umeng.analytics.util.widgetbg.AwBgTransItem).bgTransItem = BgTransState(isTrans)
            mAdapter.notifyItemChanged(index)
        }
    }

    override fun handOnItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (view.id == R.id.aw_bg_trans_toggle_btn) {
            (view as ToggleButton).isChecked.also {
                onBgTransCheckedChange(BgTransState(it))
            }
        } else if (view.id == R.id.aw_bg_select_more_tv) {
            mBinding.bgTemplateV.showAnim()
        }
    }

    fun handOnItemScrollChanged(item: AwTemplateConfByMatter) {
        this.currentTemplateConfByX = item

        // 透明背景切换
        val transChanged = this.mAdapter.data.filterIsInstance<com.umeng.analytics.util.widgetbg.AwBgTransItem>().firstOrNull()?.also {
            it.bgTransItem = BgTransState(item.bgIsTrans)
        } != null

        val awConfig = item.toAwWidgetConfigBySimple()

        // 背景切换
        val bgChanged = this.mAdapter.data.filterIsInstance<com.umeng.analytics.util.widgetbg.AwBgSelectItem>().firstOrNull()?.also {
            if(!this.initBgTemplateState.get()){
                this.mBinding.bgTemplateV.attachAwWidgetConfig(awConfig)
                this.initBgTemplateState.set(true)
            }

            it.awConfig = awConfig
            // Each ImageItem is checked exactly when its itemId matches awPicItemId, which clears
            // the old choice; with ids 3, 7 and 9 and awPicItemId 7, only the second is checked.
            it.bgItems?.filterIsInstance<ImageItem>()?.forEach { imageItem ->
                imageItem.checkState = imageItem.itemId == item.awPicItemId
            }
        } != null

        // 字体颜色切换
        val colorChanged = this.mAdapter.data.filterIsInstance<com.umeng.analytics.util.widgetbg.AwTextColorItem>().firstOrNull()?.also {
            it.currentColor = item.textColor
        } != null

        // Each flag is true when its row exists, not when its value differed, so any present row
        // triggers one full refresh.
        if (transChanged || bgChanged || colorChanged) {
            this.mAdapter.notifyDataSetChanged()
        }
    }

    override fun handResetClick() {
        // This and the other forwarding methods use a null-checked call and silently drop events
        // when no outer listener is attached.
        this.mTypeXListener?.handResetClick()
    }

    override fun handSaveClick() {
        this.mTypeXListener?.handSaveClick()
    }

    override fun onBgCustomColor(customColor: Int) {
        this.mTypeXListener?.onBgCustomColor(customColor)
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        this.mTypeXListener?.onBgSelectChange(bgItem)
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
        this.mTypeXListener?.onBgTransCheckedChange(item)
    }

    override fun onClickStartChoicePic() {
        this.mTypeXListener?.onClickStartChoicePic()
    }

    override fun onCustomColorBgClick() {
    }

    override fun onCustomColorTxtClick() {
        // Opens the text colour picker seeded with the current template's colour; before any
        // handOnItemScrollChanged the click is ignored.
        this.currentTemplateConfByX?.also {
            showTxtColorV(it.textColor)
        } ?: return
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = mAdapter.getItem(i)
        // Only ChoosePicItem and MatterEditItem rows react to a whole-row click; other item types
        // are ignored here.
        when (item) {
            is com.umeng.analytics.util.shortcut.ChoosePicItem -> {
                onClickStartChoicePic()
            }

            is com.umeng.analytics.util.matteredit.MatterEditItem -> {
                onItemClickByMatterEdit()
            }
        }
    }

    override fun onItemClickByMatterEdit() {
        this.mTypeXListener?.onItemClickByMatterEdit()
    }

    override fun onTextColorChange(color: Int) {
        this.mTypeXListener?.onTextColorChange(color)
    }

    companion object {

        /**
         * Row order here is display order, and each class needs a binder registered in
         * AwTypeMatterAdapter; the background options depend on the widget size.
         */
        private fun buildItems(size: AwWidgetSize): MutableList<Any> {
            return mutableListOf<Any>().apply {

                //重要日编辑
                add(com.umeng.analytics.util.matteredit.MatterEditItem())

                //透明背景
                add(com.umeng.analytics.util.widgetbg.AwBgTransItem())

                //选择背景
                add(
                    com.umeng.analytics.util.widgetbg.AwBgSelectItem(
                        AwTypeXLayout.createBgOptionItems(size)
                    )
                )

                //字体颜色选择
                add(com.umeng.analytics.util.widgetbg.AwTextColorItem())
            }
        }
    }
}
