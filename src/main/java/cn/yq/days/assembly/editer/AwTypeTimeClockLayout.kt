/*
 * Shows the clock widget editor rows (transparency toggle, background picker and text colour) and
 * passes user actions to a listener attached from outside. attachActionListener stores the
 * listener and replaces the rows. handOnItemScrollChanged copies the shown template into all three
 * rows and keeps that template for later text colour clicks. Unlike the shortcut layout, it always
 * syncs the background picker, because there is no isPeriming flag. Every forwarder drops its
 * events until a listener has been attached.
 */
package cn.yq.days.assembly.editer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ToggleButton
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.ImageItem
import cn.yq.days.model.aw.AwTemplateConfByTimeClock
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.AwBgTransItem
import com.umeng.analytics.util.widgetbg.AwTextColorItem
import com.umeng.analytics.util.shortcut.ChoosePicItem
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 时钟小部件的编辑区域
 * 包括背景透明、背景选择、文字颜色
 */
class AwTypeTimeClockLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
) : AwTypeBaseLayout<AwTypeTimeClockAdapter, EditorScreen>(context, attrs), EditorScreen {

    /**
     * Ensures bgTemplateV receives only the first scrolled template's config.
     */
    private val initBgTemplateState = AtomicBoolean(false)

    /**
     * Last template from handOnItemScrollChanged; while it is null, onCustomColorTxtClick does
     * nothing.
     */
    private var currentTemplateConfByX: AwTemplateConfByTimeClock? = null

    /**
     * Null until attachActionListener; forwarders use safe calls, so earlier events are dropped.
     */
    private var mTypeXListener: EditorScreen? = null

    override fun createListener(): EditorScreen {
        return this
    }

    override fun createAdapter(): AwTypeTimeClockAdapter {
        // Passing this layout lets binder callbacks such as colour and background changes reach
        // the overrides below.
        return AwTypeTimeClockAdapter(this)
    }

    fun attachActionListener(actionListener: EditorScreen,awSize: AwWidgetSize){
        mTypeXListener = actionListener
        // No item click listener is set here, unlike the shortcut layout.
        mAdapter.setNewInstance(buildItems(awSize))
    }

    override fun buildChildClickViewIds(): List<Int> {
        return mutableListOf(R.id.aw_bg_trans_toggle_btn,R.id.aw_bg_select_more_tv)
    }

    override fun buildItemLst(): List<Any> {
        return mutableListOf()
    }

    /**
     * Updates only the toggle row model and redraws it; it never calls the listener, so there is
     * no feedback loop.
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
            // The cast assumes this id belongs to a ToggleButton, whose state has already flipped
            // when the click arrives.
            val checked = (view as ToggleButton).isChecked
            onBgTransCheckedChange(BgTransState(checked))
        }else if(view.id == R.id.aw_bg_select_more_tv){
            mBinding.bgTemplateV.showAnim()
        }
    }

    /**
     * 轮播的数据变化
     */
    fun handOnItemScrollChanged(item: AwTemplateConfByTimeClock) {
        // Stored before the rows are updated, so a text colour click after this scroll opens with
        // this template's colour.
        this.currentTemplateConfByX = item
        var isEffect = false
        val bgIsTrans = mAdapter.data.find {
            it is AwBgTransItem
        }?.let {
            it as AwBgTransItem
            it.bgTransItem = BgTransState(item.bgIsTrans)
            true
        } ?: false
        isEffect = isEffect || bgIsTrans

        // Unlike the shortcut layout, this runs on every scroll.
        val awWidgetConfig = item.toAwWidgetConfigBySimple()
        val selectBgOk = mAdapter.data.find {
            it is AwBgSelectItem
        }?.let {
            it as AwBgSelectItem
            val b = initBgTemplateState.get()
            if (!b){
                mBinding.bgTemplateV.attachAwWidgetConfig(awWidgetConfig)
                initBgTemplateState.set(true)
            }
            it.awConfig = awWidgetConfig
            // Marks only the ImageItem whose itemId matches awPicItemId as checked; all other
            // image options are cleared.
            it.bgItems
                ?.filterIsInstance<ImageItem>()
                ?.forEach { itx ->
                    itx.checkState = itx.itemId == item.awPicItemId
                }
            true
        } ?: false
        isEffect = isEffect || selectBgOk

        // The text colour row takes the template's colour; if the row is missing, the result is
        // false.
        val color = mAdapter.data.find {
            it is AwTextColorItem
        }?.let {
            it as AwTextColorItem
            it.currentColor = item.textColor
            true
        } ?: false
        isEffect = isEffect || color

        // One full refresh if any of the three rows was found.
        if (isEffect){
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun handResetClick() {
        mTypeXListener?.handResetClick()
    }

    override fun handSaveClick() {
        mTypeXListener?.handSaveClick()
    }

    /**
     * Custom background colours go straight to the listener without touching the rows.
     */
    override fun onBgCustomColor(color: Int) {
        mTypeXListener?.onBgCustomColor(color)
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        mTypeXListener?.onBgSelectChange(bgItem)
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
        mTypeXListener?.onBgTransCheckedChange(item)
    }

    override fun onClickStartChoicePic() {
        mTypeXListener?.onClickStartChoicePic()
    }

    override fun onCustomColorBgClick() {
        // 忽略背景色点击
    }

    override fun onCustomColorTxtClick() {
        // Before the first scroll there is no template, so the click is ignored.
        val widgetConfig = this.currentTemplateConfByX?: return
        // Passes the current template's text colour to showTxtColorV.
        showTxtColorV(widgetConfig.textColor)

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        // Only ChoosePicItem items react to taps here; the picture choice goes through this layout's own
        // forwarding method.
        if (item is ChoosePicItem){
            onClickStartChoicePic()
        }
    }

    /**
     * The chosen text colour goes to the listener only; the row shows it after the next scroll
     * update.
     */
    override fun onTextColorChange(color: Int) {
        mTypeXListener?.onTextColorChange(color)
    }

    companion object {
        /**
         * 创建编辑项
         */
        private fun buildItems(
            size: AwWidgetSize
        ) = mutableListOf<Any>().apply {
            // Sets the on-screen order; updates find rows by type, so the order does not affect
            // them.
            add(AwBgTransItem())
            add(AwBgSelectItem(AwTypeXLayout.createBgOptionItems(size)))
            // Starts without a colour of its own; handOnItemScrollChanged fills currentColor.
            add(AwTextColorItem())
        }
    }
}
