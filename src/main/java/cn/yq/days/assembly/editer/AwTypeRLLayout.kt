/*
 * Drives a widget editor panel whose list holds three rows: a background-transparency toggle, a
 * background picker and a text-color row. attachActionListener stores the outside listener and
 * fills the adapter for the given widget size, so it must run before the rows exist or any
 * callback is forwarded. User actions on the rows are passed on to that listener, while
 * handOnBgTransChanged and handOnItemScrollChanged push state from outside back into the rows. The
 * background template view receives a config only once, from the first scrolled template.
 */
package cn.yq.days.assembly.editer

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ToggleButton

import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.ImageItem
import cn.yq.days.model.WidgetEditBgOptionItem
import cn.yq.days.model.aw.AwTemplateConfByRL

import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState

import java.util.concurrent.atomic.AtomicBoolean

class AwTypeRLLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null):
    AwTypeBaseLayout<AwTypeRLAdapter, EditorPage>(context, attrs), EditorPage {

    // Stays null until attachActionListener runs, so forwarded callbacks before that are dropped
    // through the safe calls.
    private var mTypeXListener: EditorPage? = null
    //背景设置 模版只需要初始化一次
    private val initBgTemplateState = AtomicBoolean(false)

    // Last template passed to handOnItemScrollChanged; onCustomColorTxtClick reads its text color.
    private var currentTemplateConfByX: AwTemplateConfByRL? = null

    fun attachActionListener(actionListener: EditorPage, awSize: AwWidgetSize) {
        this.mTypeXListener = actionListener
        // setNewInstance replaces the whole list with fresh default rows, so a second call
        // discards any state set on the previous rows.
        mAdapter.setNewInstance(createDefaultItems(awSize).toMutableList())
    }

    override fun createAdapter(): AwTypeRLAdapter {
        return AwTypeRLAdapter(this)
    }

    override fun createListener(): EditorPage {
        return this
    }

    override fun buildItemLst(): List<Any> {
        // Starts empty; the rows are supplied by attachActionListener once the widget size is
        // known.
        return mutableListOf()
    }

    override fun buildChildClickViewIds(): MutableList<Int> {
        // Matches the two ids that handOnItemChildClick handles.
        return mutableListOf(
            R.id.aw_bg_trans_toggle_btn,
            R.id.aw_bg_select_more_tv
        )
    }

    // Updates only the displayed row and does not call the listener, unlike a tap on the toggle.
    fun handOnBgTransChanged(isChecked: Boolean) {
        // Only the first AwBgTransItem is updated. If there is none, the call does nothing.
        val foundIndex = mAdapter.data.indexOfFirst { it is com.umeng.analytics.util.widgetbg.AwBgTransItem }.takeIf { it > -1 } ?: return
        val lookItem: com.umeng.analytics.util.widgetbg.AwBgTransItem = mAdapter.getItem(foundIndex) as? com.umeng.analytics.util.widgetbg.AwBgTransItem ?: return
        lookItem.bgTransItem = BgTransState(isChecked)
        mAdapter.notifyItemChanged(foundIndex)
    }

    override fun handOnItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.aw_bg_trans_toggle_btn) {
            // isChecked already holds the state after the tap, and that state is what gets
            // forwarded.
            val button = view as ToggleButton
            onBgTransCheckedChange(BgTransState(button.isChecked))
            return
        }
        if (view.id == R.id.aw_bg_select_more_tv) {
            // Opens the template view rather than a new screen, so the list stays in place behind
            // it.
            mBinding.bgTemplateV.showAnim()
            return
        }
    }

    // Each row type is looked up by class with firstOrNull, so a missing row is skipped instead of
    // failing.
    fun handOnItemScrollChanged(item: AwTemplateConfByRL) {

        //note 特殊业务处理 外接逻辑依赖 模版配置项
        currentTemplateConfByX = item

        var needNotifyAdapter = false
        mAdapter.data.filterIsInstance<com.umeng.analytics.util.widgetbg.AwBgTransItem>()
            .firstOrNull()?.also {
                it.bgTransItem = BgTransState(item.bgIsTrans)
                needNotifyAdapter = true
            }

        val config = item.toAwWidgetConfigBySimple()

        mAdapter.data.filterIsInstance<com.umeng.analytics.util.widgetbg.AwBgSelectItem>()
            .firstOrNull()?.also { bgSelectItem ->
                if (initBgTemplateState.get().not()) {
                    mBinding.bgTemplateV.attachAwWidgetConfig(config)
                    initBgTemplateState.set(true)
                }

                bgSelectItem.awConfig = config
                bgSelectItem.bgItems?.filterIsInstance<ImageItem>()?.forEach {
                    // Marks exactly the images whose id equals awPicItemId, so with awPicItemId
                    // 6001 only that image is checked and every other image is cleared.
                    it.checkState = it.itemId == item.awPicItemId
                }
                needNotifyAdapter = true
            }
        mAdapter.data.filterIsInstance<com.umeng.analytics.util.widgetbg.AwTextColorItem>()
            .firstOrNull()?.also {
                it.currentColor = item.textColor
                needNotifyAdapter = true
            }
        // One full refresh covers all three possible row updates instead of a separate notify for
        // each row.
        if (needNotifyAdapter){
            mAdapter.notifyDataSetChanged()
        }
    }

//    +++++++++++++++++++++++++++++外界接口注入实现+++++++++++++++++++++++++++++++↓++↓++↓++↓++↓++↓++↓

    override fun checkCurAbilityOpenVip() = super.checkCurAbilityOpenVip()

//    +++++++++++++++++++++++++++++外界接口注入实现+++++++++++++++++++++++++++++++↑++↑++↑++↑++↑++↑++↑

//    +++++++++++++++++++++++++++++ 子布局情况分发 +++++++++++++++++++++++++++++++↓++↓++↓++↓++↓++↓++↓

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        mTypeXListener?.onBgSelectChange(bgItem)
    }

    override fun onCustomColorBgClick() {
    }

    override fun onCustomColorTxtClick() {
        // Does nothing until a template has been scrolled to, because the text color comes from
        // currentTemplateConfByX.
        showTxtColorV(currentTemplateConfByX?.textColor ?: return)
    }

//    +++++++++++++++++++++++++++++ 子布局情况分发 +++++++++++++++++++++++++++++++↑++↑++↑++↑++↑++↑++↑

//    +++++++++++++++++++++++++++++共同使用编辑器调起+++++++++++++++++++++++++++++++↓++↓++↓++↓++↓++↓++↓

    override fun handResetClick() {
        mTypeXListener?.handResetClick()
    }

    override fun handSaveClick() {
        mTypeXListener?.handSaveClick()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val lookItem = mAdapter.getItem(position)
        // Only ChoosePicItem rows react to a plain item click.
        if (lookItem is com.umeng.analytics.util.shortcut.ChoosePicItem){
            onClickStartChoicePic()
        }
    }

    override fun onClickStartChoicePic() {
        mTypeXListener?.onClickStartChoicePic()
    }

    override fun onMediaPickerResult(action: String, requestData: Bundle, result: List<LocalMedia>) {
        super.onMediaPickerResult(action, requestData, result)
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
        mTypeXListener?.onBgTransCheckedChange(item)
    }

    override fun onTextColorChange(color: Int) {
        mTypeXListener?.onTextColorChange(color)
    }

    override fun onBgCustomColor(color: Int) {
        mTypeXListener?.onBgCustomColor(color)
    }

    override fun onBgCustomColorCancelClick(color: Int, source: String?) {
        super.onBgCustomColorCancelClick(color, source)
    }

//    +++++++++++++++++++++++++++++共同使用编辑器调起+++++++++++++++++++++++++++++++↑++↑++↑++↑++↑++↑++↑

    companion object {

        /**
         * Order is fixed: AwBgTransItem, then AwBgSelectItem, then AwTextColorItem. Lookups by type
         * still work if it changes.
         */
        private fun createDefaultItems(size: AwWidgetSize): List<Any> {
            val processItems = mutableListOf<Any>()
            //常规背景透明选择项
            processItems.add(com.umeng.analytics.util.widgetbg.AwBgTransItem())
            //常规背景选择项
            processItems.add(com.umeng.analytics.util.widgetbg.AwBgSelectItem(createPicItems(size)))
            //字体颜色选择项
            processItems.add(com.umeng.analytics.util.widgetbg.AwTextColorItem())
            return processItems
        }

        /**
         * Starts with the custom background option, then adds only the pictures that fit the size.
         * With SMALL, an item with itemId 5999 is kept and one with 6000 is skipped, and with
         * MIDDLE the reverse happens. Any other size yields the custom option alone.
         */
        fun createPicItems(awSize: AwWidgetSize): List<Any> {
            val lst = mutableListOf<Any>()
            //添加选择背景
            val addLikeItem = WidgetEditBgOptionItem(
                1000,
                R.mipmap.icon_widget_edit_container_bg_option_custom,
                false
            )
            lst.add(addLikeItem)
            // The images keep the declaration order of AwPicItem.
            AwPicItem.values().forEach { item ->
                //小组件item 只展示小组件的图片
                if (awSize == AwWidgetSize.SMALL && item.itemId < 6000) {
                    lst.add(ImageItem(item.itemId, item.resId))
                } else if (awSize == AwWidgetSize.MIDDLE && item.itemId >= 6000) {
                    //中组件item 只展示中组件的图片
                    lst.add(ImageItem(item.itemId, item.resId))
                }
            }
            return lst
        }
    }
}
