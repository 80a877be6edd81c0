/*
 * Builds the option list for one widget editor type (a title row, a background picker with
 * pictures for the widget size, and a text colour row) and relays the list's events to an outer
 * BillTitleListener. The adapter reports back to this layout, which forwards most callbacks to
 * mTypeXListener. attachActionListener must run first: it stores that listener and fills the list.
 * Before that, forwarded callbacks are skipped. handOnItemScrollChanged copies a template's
 * background and text settings into the rows. It also keeps the template so the text colour picker
 * can open on its colour.
 */
package cn.yq.days.assembly.editer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ToggleButton

import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.ImageItem
import cn.yq.days.model.WidgetEditBgOptionItem
import cn.yq.days.model.aw.AwTemplateConfByJZ

import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState

import java.util.concurrent.atomic.AtomicBoolean

class AwTypeJZLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): AwTypeBaseLayout<AwTypeJZAdapter, BillTitleListener>(context, attrs),
    BillTitleListener {

    /**
     * Stays null until attachActionListener runs, so every forwarding method below does nothing
     * while it is null.
     */
    private var mTypeXListener: BillTitleListener? = null
    private var currentTemplateConfByX: AwTemplateConfByJZ? = null
    /**
     * Set after the first template reaches handOnItemScrollChanged, so the background template
     * view gets a config only once.
     */
    private val initBgTemplateState = AtomicBoolean(false)

    /**
     * The layout is its own listener, so row binders report here before anything reaches
     * mTypeXListener.
     */
    override fun createListener(): BillTitleListener {
        return this
    }

    override fun createAdapter(): AwTypeJZAdapter {
        return AwTypeJZAdapter(this)
    }

    fun attachActionListener(actionListener: BillTitleListener, awSize: AwWidgetSize) {
        mTypeXListener = actionListener
        // setNewInstance replaces the whole list, so calling this again drops any state pushed in
        // by handOnItemScrollChanged.
        mAdapter.setNewInstance(buildDefaultItems(awSize))
    }

    override fun buildChildClickViewIds(): MutableList<Int> {
        return mutableListOf(R.id.aw_bg_trans_toggle_btn, R.id.aw_bg_select_more_tv)
    }

    override fun buildItemLst(): MutableList<Any> {
        return mutableListOf()
    }

    fun handOnBgTransChanged(isTrans: Boolean) {
        // When the list holds no AwBgTransItem, as with the rows from buildDefaultItems, the
        // method returns at the next check.
        val bgTransItemIndex = mAdapter.data.indexOfFirst { it is com.umeng.analytics.util.widgetbg.AwBgTransItem }
        if (bgTransItemIndex < 0) {
            return
        }
        val recItem = mAdapter.getItem(bgTransItemIndex) as? com.umeng.analytics.util.widgetbg.AwBgTransItem
        if (recItem != null) {
            recItem.bgTransItem = BgTransState(isTrans)
            // Rebinds only this row, unlike handOnItemScrollChanged, which refreshes the whole
            // list.
            mAdapter.notifyItemChanged(bgTransItemIndex)
        }
    }

    override fun handOnItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.aw_bg_trans_toggle_btn) {
            // The new transparency is read from the toggle and forwarded. The row's item itself is
            // updated only through handOnBgTransChanged.
            val bgTrans = (view as ToggleButton).isChecked
            onBgTransCheckedChange(BgTransState(bgTrans))
        } else if (view.id == R.id.aw_bg_select_more_tv) {
            mBinding.bgTemplateV.showAnim()
        }
    }

    /**
     * Each row type is updated only if present, and the list is refreshed once at the end if any
     * row changed.
     */
    fun handOnItemScrollChanged(item: AwTemplateConfByJZ) {
        currentTemplateConfByX = item
        var mChanged = false
        val bgTrans = mAdapter.data.filterIsInstance<com.umeng.analytics.util.widgetbg.AwBgTransItem>().firstOrNull()
        if (bgTrans != null) {
            bgTrans.bgTransItem = BgTransState(item.bgIsTrans)
            mChanged = true
        }
        val awConfig = item.toAwWidgetConfigBySimple()
        val tempBgSelectItem = mAdapter.data.filterIsInstance<com.umeng.analytics.util.widgetbg.AwBgSelectItem>().firstOrNull()
        if (tempBgSelectItem != null) {
            // The template view only needs the config once
            if (!initBgTemplateState.get()) {
                mBinding.bgTemplateV.attachAwWidgetConfig(awConfig)
                initBgTemplateState.set(true)
            }
            tempBgSelectItem.awConfig = awConfig
            // Checks only the picture whose itemId equals the template's awPicItemId and unchecks
            // the rest. For example, 6002 on a SMALL list, where ids are below 6000, leaves none
            // checked. The custom option is not an ImageItem and is never touched.
            tempBgSelectItem.bgItems?.filterIsInstance<ImageItem>()?.forEach {
                it.checkState = it.itemId == item.awPicItemId
            }
            mChanged = true
        }
        val colorTxtItems = mAdapter.data.filterIsInstance<com.umeng.analytics.util.widgetbg.AwTextColorItem>().firstOrNull()
        if (colorTxtItems != null) {
            colorTxtItems.currentColor = item.textColor
            mChanged = true
        }
        if (mChanged) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun handResetClick() {
        mTypeXListener?.handResetClick()
    }

    override fun handSaveClick() {
        mTypeXListener?.handSaveClick()
    }

    override fun onBgCustomColor(color: Int) {
        mTypeXListener?.onBgCustomColor(color)
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        mTypeXListener?.onBgSelectChange(bgItem)
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
        mTypeXListener?.onBgTransCheckedChange(item)
    }

    override fun onBillTitleClick() {
        mTypeXListener?.onBillTitleClick()
    }

    override fun onClickStartChoicePic() {
        mTypeXListener?.onClickStartChoicePic()
    }

    override fun onCustomColorBgClick() {

    }

    override fun onCustomColorTxtClick() {
        // Nothing opens until a template has come through handOnItemScrollChanged.
        val config = currentTemplateConfByX ?: return
        showTxtColorV(config.textColor)
    }

    /**
     * Whole-row taps land here. Only ChoosePicItem and BillTitleItem rows are forwarded, and taps
     * on other rows are ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        if (item is com.umeng.analytics.util.shortcut.ChoosePicItem) {
            onClickStartChoicePic()
        } else if (item is com.umeng.analytics.util.bill.BillTitleItem) {
            onBillTitleClick()
        }
    }

    override fun onTextColorChange(color: Int) {
        mTypeXListener?.onTextColorChange(color)
    }


    companion object {

        /**
         * Shows the rows in this order. handOnItemScrollChanged finds rows by type, so their order
         * only affects display.
         */
        private fun buildDefaultItems(size: AwWidgetSize): MutableList<Any> {
            val items = mutableListOf<Any>()
            items.add(com.umeng.analytics.util.bill.BillTitleItem())
            items.add(com.umeng.analytics.util.widgetbg.AwBgSelectItem(buildPicItems(size)))
            items.add(com.umeng.analytics.util.widgetbg.AwTextColorItem())
            return items
        }

        // Small widgets use picture ids below 6000, middle widgets the rest
        fun buildPicItems(awSize: AwWidgetSize): MutableList<Any> {
            val imgItems = mutableListOf<Any>()
            // The custom background option with id 1000 always comes first and starts unchecked.
            imgItems.add(
                WidgetEditBgOptionItem(
                    1000,
                    R.mipmap.icon_widget_edit_container_bg_option_custom,
                    false
                )
            )
            AwPicItem.values().forEach {
                // For example, itemId 5999 is kept for SMALL and 6000 for MIDDLE. Any other size
                // gets only the custom option.
                if (awSize == AwWidgetSize.SMALL && it.itemId < 6000) {
                    imgItems.add(
                        ImageItem(
                            it.itemId,
                            it.resId
                        )
                    )
                } else if (awSize == AwWidgetSize.MIDDLE && it.itemId >= 6000) {
                    imgItems.add(
                        ImageItem(
                            it.itemId,
                            it.resId
                        )
                    )
                }
            }
            return imgItems
        }
    }

}
