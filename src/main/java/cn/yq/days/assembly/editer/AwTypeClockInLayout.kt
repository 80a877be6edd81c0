/*
 * Builds and drives the settings panel for a clock-in widget. attachActionListener fills the
 * adapter with four fixed rows: an edit entry, a background transparency toggle, a background
 * picker and a text color row. The layout is its own listener for those rows, so adapter callbacks
 * land here first and are then relayed to the outside listener. handOnItemScrollChanged copies the
 * shown template's transparency, background config, picked image and text color into the rows and
 * redraws them. Callbacks that arrive before attachActionListener are dropped.
 */
package cn.yq.days.assembly.editer

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ToggleButton

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.ImageItem
import cn.yq.days.model.aw.AwTemplateConfByClockIn

import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.util.clockinedit.ClockInEditItem
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.AwBgTransItem
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.AwTextColorItem

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 打卡布局
 */
class AwTypeClockInLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AwTypeBaseLayout<AwTypeClockInAdapter, ClockInEditListener>(context, attrs), ClockInEditListener {
    /**
     * Receiver for relayed callbacks; it stays null until attachActionListener, so every relay
     * before then does nothing.
     */
    private var mTypeXListener : ClockInEditListener ?= null
    //当前的模板小组件配置
    private var currentTemplateConfByX: AwTemplateConfByClockIn ?= null
    /**
     * 是否已经初始化背景模板配置
     */
    private val initBgTemplateState = AtomicBoolean(false)

    /**
     * Returning this routes each adapter row callback into this class, which relays it to
     * mTypeXListener.
     */
    override fun createListener(): ClockInEditListener = this
    override fun createAdapter(): AwTypeClockInAdapter {
        return AwTypeClockInAdapter(this)
    }

    /**
     * Each call replaces the whole row list with fresh default rows for awSize, so earlier row
     * state is lost.
     */
    fun attachActionListener(actionListener: ClockInEditListener,awSize: AwWidgetSize) {
        mTypeXListener = actionListener
        mAdapter.setNewInstance(buildItems(awSize))
    }
    /**
     * Clicks on these child views are what reach handOnItemChildClick.
     */
    override fun buildChildClickViewIds(): MutableList<Int> {
         return mutableListOf(R.id.aw_bg_trans_toggle_btn,R.id.aw_bg_select_more_tv)
    }
    /**
     * Returns no rows; the real rows are set by attachActionListener through buildItems.
     */
    override fun buildItemLst(): MutableList<Any> {
        return mutableListOf()
    }

    /**
     * If no transparency row exists, for example before attachActionListener, nothing changes;
     * otherwise only that one row is redrawn.
     */
    fun handOnBgTransChanged(isTrans: Boolean) {
        val index = mAdapter.data.indexOfFirst { it is AwBgTransItem }
        if (index < 0) return
        (mAdapter.getItem(index) as? AwBgTransItem)?.apply {
            bgTransItem = BgTransState(isTrans)
            mAdapter.notifyItemChanged(index)
        }
    }

    /**
     * The toggle's isChecked is wrapped in a BgTransState and relayed, while the "more" view opens
     * the background template view with an animation.
     */
    override fun handOnItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.aw_bg_trans_toggle_btn) {
            onBgTransCheckedChange(BgTransState((view as ToggleButton).isChecked))
            return
        }else if (view.id == R.id.aw_bg_select_more_tv) {
            mBinding.bgTemplateV.showAnim()
        }
    }

    /**
     * 响应小组件滚动变更监听回调
     */
    fun handOnItemScrollChanged(item: AwTemplateConfByClockIn){
        currentTemplateConfByX = item
        val data = mAdapter.data
        // Each ?.apply yields null when its row is missing, so each flag is true only if that row
        // exists and was updated.
        val isBgTransModify = data.filterIsInstance<AwBgTransItem>().firstOrNull()?.apply {
            bgTransItem = BgTransState(item.bgIsTrans)
        } != null
        val awConfig = item.toAwWidgetConfigBySimple()
        val isBgSelectModify = data.filterIsInstance<AwBgSelectItem>().firstOrNull()?.apply {
            if (!initBgTemplateState.get()) {
                mBinding.bgTemplateV.attachAwWidgetConfig(awConfig)
                initBgTemplateState.set(true)
            }
            this.awConfig = awConfig
            // Checks exactly the images whose itemId equals the template's awPicItemId and
            // unchecks the rest; options that are not ImageItem are left alone.
            bgItems?.filterIsInstance<ImageItem>()?.forEach {
                it.checkState = it.itemId == item.awPicItemId
            }
        } != null
        val isTextColorModify = data.filterIsInstance<AwTextColorItem>().firstOrNull()?.apply {
            currentColor = item.textColor
        } != null
        // One full refresh covers all three updated rows; if none of them is present, nothing is
        // redrawn.
        if (isBgTransModify || isBgSelectModify || isTextColorModify) mAdapter.notifyDataSetChanged()
    }

    /**
     * 重置点击
     */
    override fun handResetClick() {
        mTypeXListener?.handResetClick()
    }

    /**
     * 保存点击
     */
    override fun handSaveClick() {
        mTypeXListener?.handSaveClick()
    }

    override fun onBgCustomColor(color: Int) {
        mTypeXListener?.onBgCustomColor(color)
    }
    override fun onBgCustomColorCancelClick(position: Int, data: String?) {
        // Runs the interface's own default body instead of relaying to mTypeXListener.
        super<ClockInEditListener>.onBgCustomColorCancelClick(position, data)
    }
    override fun onBgSelectChange(bgItem: TempBgSelect) {
        mTypeXListener?.onBgSelectChange(bgItem)
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
        mTypeXListener?.onBgTransCheckedChange(item)
    }

    /**
     * 点击启动图片选择
     */
    override fun onClickStartChoicePic() {
        mTypeXListener?.onClickStartChoicePic()
    }

    override fun onCustomColorBgClick() {

    }

    override fun onCustomColorTxtClick() {
       // Opens the text color view preset to the current template's color.
       currentTemplateConfByX?.apply {
           showTxtColorV(this.textColor)
       }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the edit row reacts to a row click; every other row type is ignored here.
        when(mAdapter.getItem(position)) {
            is ClockInEditItem -> onItemClickByClockInEdit()
            else -> {}
        }
    }

    override fun onItemClickByClockInEdit() {
        mTypeXListener?.onItemClickByClockInEdit()
    }

    override fun onMediaPickerResult(
        resultKey: String,
        result: Bundle,
        list: List<LocalMedia>
    ) {
        super<ClockInEditListener>.onMediaPickerResult(resultKey, result, list)
    }

    override fun onTextColorChange(color: Int) {
       mTypeXListener?.onTextColorChange(color)
    }

    override fun checkCurAbilityOpenVip(): Boolean {
        return super<ClockInEditListener>.checkCurAbilityOpenVip()
    }

    companion object {
        /**
         * Only the background picker depends on awSize, because its options are built for that
         * widget size; the other three rows start empty.
         */
        private fun buildItems(awSize: AwWidgetSize): MutableList<Any> {
            val items = mutableListOf<Any>()

            //编辑
            items.add(ClockInEditItem())
            //背景透明开关
            items.add(AwBgTransItem())
            //自定义背景
            items.add(
                AwBgSelectItem(
                    AwTypeXLayout.createBgOptionItems(
                        awSize
                    )
                )
            )
            //文本颜色
            items.add(AwTextColorItem())
            return items
        }

    }
}
