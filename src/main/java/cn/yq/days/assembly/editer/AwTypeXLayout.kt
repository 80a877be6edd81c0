/*
 * Editor panel for type X widgets, with rows for picking a picture, background transparency,
 * background choice and text colour. The adapter is built with this layout as its listener, so row
 * events arrive here and are passed on to the listener given to attachActionListener. buildItemLst
 * supplies no rows; attachActionListener fills the list. handOnItemScrollChanged then brings the
 * rows in line with the template shown, adding or dropping the picture row, and refreshes the list
 * once.
 */
package cn.yq.days.assembly.editer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ToggleButton
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.ImageItem
import cn.yq.days.model.WidgetEditBgOptionItem
import cn.yq.days.model.aw.AwTemplateConfByX
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import java.util.concurrent.atomic.AtomicBoolean

/**
 * AwType 'X' 编辑面板，选项操作转发给 [attachActionListener] 传入的监听
 */
class AwTypeXLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AwTypeBaseLayout<AwTypeXAdapter, EditorFragment>(context, attrs),
    EditorFragment {
    companion object {

        /**
         * Rows start in this order: picture, transparency, background choice, text colour.
         * handOnItemScrollChanged may later remove the picture row or put it back at index 0.
         */
        private fun createEditorItems(size: AwWidgetSize): MutableList<Any> {
            val lst: MutableList<Any> = mutableListOf<Any>()
            lst.add(com.umeng.analytics.util.shortcut.ChoosePicItem())
            lst.add(com.umeng.analytics.util.widgetbg.AwBgTransItem())
            lst.add(com.umeng.analytics.util.widgetbg.AwBgSelectItem(createBgOptionItems(size)))
            lst.add(com.umeng.analytics.util.widgetbg.AwTextColorItem())
            return lst
        }


        /**
         * 生成 widget 背景选项数据
         */
        fun createBgOptionItems(awSize: AwWidgetSize): List<Any> {
            // The custom-background entry comes first (id 1000, unchecked), then AwPicItem images
            // filtered by size. An item with itemId 6001 is kept for MIDDLE and skipped for SMALL;
            // any other size gets only the custom entry.
            return mutableListOf<Any>().apply {
                add(
                    WidgetEditBgOptionItem(
                        1000,
                        R.mipmap.icon_widget_edit_container_bg_option_custom,
                        false
                    )
                )
                AwPicItem.values().forEach {
                    // SMALL 取 itemId < 6000 的图片，MIDDLE 取 itemId >= 6000 的图片
                    if (awSize == AwWidgetSize.SMALL && it.itemId < 6000) {
                        add(ImageItem(it.itemId, it.resId))
                    } else if (awSize == AwWidgetSize.MIDDLE && it.itemId >= 6000) {
                        add(ImageItem(it.itemId, it.resId))
                    }
                }
            }
        }

    }

    /**
     * Passing this layout makes it the listener for the text-colour and background binders, so
     * their callbacks reach the overrides below.
     */
    override fun createAdapter(): AwTypeXAdapter {
        return AwTypeXAdapter(this)
    }

    override fun createListener(): EditorFragment {
        return this
    }

    /**
     * Clicks on these two child views arrive in handOnItemChildClick.
     */
    override fun buildChildClickViewIds(): List<Int> {
        return mutableListOf<Int>().apply {
            //开启透明度
            add(R.id.aw_bg_trans_toggle_btn)
            add(R.id.aw_bg_select_more_tv)
        }
    }

    override fun buildItemLst(): List<Any> {
        return mutableListOf<Any>()
    }

    /**
     * Every forwarded action goes here; while it is null, each forward does nothing.
     */
    private var mTypeXListener: EditorFragment? = null

    /**
     * Template from the last handOnItemScrollChanged; a custom text-colour tap is ignored until it
     * is set.
     */
    private var currentTemplateConfByX: AwTemplateConfByX? = null

    /**
     * Replaces all adapter data, so states set by an earlier handOnItemScrollChanged are lost
     * until it runs again.
     */
    fun attachActionListener(actionListener: EditorFragment, awWidgetSize: AwWidgetSize) {
        this.mTypeXListener = actionListener
        //关联editor界面选项
        mAdapter.setNewInstance(createEditorItems(awWidgetSize))
    }

    /**
     * Only the picture row reacts to a whole-row tap; the other rows act through child clicks or
     * their binders.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemData = mAdapter.getItem(position)
        when (itemData) {
            is com.umeng.analytics.util.shortcut.ChoosePicItem -> {
                //点击选择图片
                onClickStartChoicePic()
            }
        }
    }

    override fun handOnItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.aw_bg_trans_toggle_btn) {
            // The view with this id must be a ToggleButton; its checked state after the tap
            // becomes the new transparency state.
            view as ToggleButton
            this.onBgTransCheckedChange(BgTransState(view.isChecked))
            return
        } else if (view.id == R.id.aw_bg_select_more_tv) {
            // The "more" text opens the background template panel with its animation.
            mBinding.bgTemplateV.showAnim()
        }
    }

    override fun onCustomColorTxtClick() {
        //点击自定义文字颜色
        val c = this.currentTemplateConfByX?.textColor ?: return
        this.showTxtColorV(c)
    }

    /**
     * Custom background colour taps have no effect in this panel.
     */
    override fun onCustomColorBgClick() {
        //点击自定义背景颜色
    }

    /**
     * @param isTrans 背景是否透明
     */
    fun handOnBgTransChanged(isTrans: Boolean) {
        // Updates only the first transparency row and then stops; with no such row, nothing
        // changes.
        mAdapter.data.forEachIndexed { index, any ->
            if (any is com.umeng.analytics.util.widgetbg.AwBgTransItem) {
                val transItem = mAdapter.getItem(index)
                if (transItem is com.umeng.analytics.util.widgetbg.AwBgTransItem) {
                    transItem.bgTransItem = BgTransState(isTrans)
                    mAdapter.notifyItemChanged(index)
                }
                return
            }
        }
    }

    /**
     * This and the following overrides forward to mTypeXListener unchanged.
     */
    override fun onBgTransCheckedChange(item: BgTransState) {
        //点击透明度
        mTypeXListener?.onBgTransCheckedChange(item)
    }

    override fun onBgCustomColor(color: Int) {
        mTypeXListener?.onBgCustomColor(color)
    }

    /**
     * 当点击选择背景
     */
    override fun onBgSelectChange(bgItem: TempBgSelect) {
        //点击选择背景
        mTypeXListener?.onBgSelectChange(bgItem)
    }

    override fun onClickStartChoicePic() {
        mTypeXListener?.onClickStartChoicePic()
    }

    override fun onTextColorChange(color: Int) {
        //点击选择自定义文字颜色
        mTypeXListener?.onTextColorChange(color)
    }

    /**
     * 滚动切换模板后同步各选项的状态
     */
    fun handOnItemScrollChanged(awData: AwTemplateConfByX) {

        // Stored first so a later custom text-colour tap starts from this template's colour.
        this.currentTemplateConfByX = awData

        var updated: Boolean = false

        val selectionItem = mAdapter.data.firstOrNull { item ->
            item is com.umeng.analytics.util.widgetbg.AwBgTransItem
        }
        if (selectionItem != null) {
            (selectionItem as? com.umeng.analytics.util.widgetbg.AwBgTransItem)?.bgTransItem = BgTransState(awData.bgIsTrans)
            updated = true
        }

        //是否编辑图片布局更新
        if (AwWidgetSize.fromDbValue(awData.sizeStyle) == AwWidgetSize.MIDDLE
            && (awData.layoutStyle == 1 || awData.layoutStyle == 3)
        ) {
            // Reached for MIDDLE size with layoutStyle 1 or 3. The picture row is added at the top
            // only when missing, so repeated scrolls never duplicate it.
            val itemChoosePic =
                mAdapter.data.firstOrNull { item ->
                    item is com.umeng.analytics.util.shortcut.ChoosePicItem
                }
            if (null == itemChoosePic) {
                updated = true
                //没有选择图片item,增加选择图片
                mAdapter.addData(0, com.umeng.analytics.util.shortcut.ChoosePicItem())
            }
        } else {
            // Any other case, such as MIDDLE with layoutStyle 2, drops the picture row if it is
            // there.
            val itemChoosePic =
                mAdapter.data.firstOrNull { item ->
                    item is com.umeng.analytics.util.shortcut.ChoosePicItem
                }
            if (null != itemChoosePic) {
                updated = true
                //不需要选择图片时，把选择图片item去掉
                mAdapter.remove(itemChoosePic)
            }
        }

        // The same config goes to the background row and, on first use, to the background template
        // panel.
        val config: AwWidgetConfig = awData.toAwWidgetConfigBySimple()
        val selection = mAdapter.data.firstOrNull { item ->
            item is com.umeng.analytics.util.widgetbg.AwBgSelectItem
        }

        if (selection != null) {

            // The panel gets a config only on the first sync that finds a background row; later
            // templates update just the row.
            if (!initBgTemplateState.get()) {
                mBinding.bgTemplateV.attachAwWidgetConfig(config)
                initBgTemplateState.set(true)
            }

            (selection as? com.umeng.analytics.util.widgetbg.AwBgSelectItem)?.awConfig = config
            updated = true
            if (selection is com.umeng.analytics.util.widgetbg.AwBgSelectItem) {
                // Checks only the image whose itemId equals the template's awPicItemId, so at most
                // one is checked for unique ids. The custom entry is not an ImageItem and is left
                // alone.
                selection.bgItems?.filterIsInstance<ImageItem>()?.forEach {
                    it.checkState = it.itemId == awData.awPicItemId
                }
            }
        }

        val itemTextColor =
            mAdapter.data.firstOrNull { item ->
                item is com.umeng.analytics.util.widgetbg.AwTextColorItem
            }
        if (itemTextColor != null) {
            (itemTextColor as com.umeng.analytics.util.widgetbg.AwTextColorItem).currentColor = awData.textColor
            updated = true

        }

        // One full refresh covers every change above; updated becomes true whenever any of these
        // rows exists.
        if (updated) mAdapter.notifyDataSetChanged()

    }

    /**
     * Set once by the first sync and never reset here, so a later attachActionListener does not
     * hand the panel a new config.
     */
    private val initBgTemplateState = AtomicBoolean(false)

    override fun handResetClick() {
        //重置
        this.mTypeXListener?.handResetClick()
    }

    override fun handSaveClick() {
        //保存
        this.mTypeXListener?.handSaveClick()
    }
}
