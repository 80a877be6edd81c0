/*
 * Hosts the combined editor panel and acts as its own edit listener. The adapter's binders call
 * back into this layout, which forwards most events to the external listener given to
 * attachActionListener. attachActionListener must run first, because it is the only place that
 * creates rows; until then handOnItemScrollChanged and handOnBgTransChanged find no rows and
 * change nothing. handOnItemScrollChanged pushes a template config into the transparency,
 * background and text-color rows, and keeps the config for the custom text-color picker.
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
import cn.yq.days.model.aw.AwTemplateConfByCX
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.AwBgTransItem
import com.umeng.analytics.util.widgetbg.AwTextColorItem
import com.umeng.analytics.util.shortcut.ChoosePicItem
import java.util.concurrent.atomic.AtomicBoolean

class AwTypeCXLayout : AwTypeBaseLayout<AwTypeCXAdapter,ExtendedEditListener>, ExtendedEditListener{
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object{
        // Rows are added as AwBgTransItem, then AwBgSelectItem holding the background options, then
        // AwTextColorItem. handOnItemScrollChanged finds each row by type, so this order only affects
        // display.
        private fun createAdapterItems(size:AwWidgetSize):MutableList<Any> {
            val items = ArrayList<Any>()
            //透明度
            items.add(AwBgTransItem())
            //背景
            items.add(AwBgSelectItem(buildImageOptionItems(size)))
            //字色字体
            items.add(AwTextColorItem())

            return items
        }

        /**
         * 背景选项列表
         */
        fun buildImageOptionItems(awSize: AwWidgetSize): List<Any> {
            val items = ArrayList<Any>()
            items.add(WidgetEditBgOptionItem(
                1000,R.mipmap.icon_widget_edit_container_bg_option_custom,false))
            // The custom option (id 1000, unchecked) comes first, followed by AwPicItem entries
            // split at itemId 6000. SMALL takes ids below 6000, MIDDLE takes 6000 and above, and
            // any other size gets only the custom option. Example: id 5999 appears only for SMALL,
            // id 6000 only for MIDDLE.
            AwPicItem.values().forEach{
                if (awSize == AwWidgetSize.SMALL && it.itemId < 6000) {
                    val item = ImageItem(it.itemId,it.resId)
                    items.add(item)
                }else if (awSize == AwWidgetSize.MIDDLE && it.itemId >= 6000) {
                    val item = ImageItem(it.itemId,it.resId)
                    items.add(item)
                }
            }
            return items
        }
    }

    /**
     * This is the external listener for forwarded events. It is null until attachActionListener
     * runs, and while it is null the forwarding calls do nothing.
     */
    private var mTypeXListener: ExtendedEditListener? = null

    /**
     * Holds the last config from handOnItemScrollChanged; onCustomColorTxtClick depends on it.
     */
    private var currentTemplateConfByX: AwTemplateConfByCX? = null

    /**
     * Ensures the background template view receives a config only on the first
     * handOnItemScrollChanged that finds the background row.
     */
    private val initBgTemplateState = AtomicBoolean(false)

    /**
     * The layout is itself the listener, so binder events arrive here before being forwarded.
     */
    override fun createListener(): ExtendedEditListener {
        return this
    }

    override fun createAdapter(): AwTypeCXAdapter {
        return AwTypeCXAdapter( this)
    }


    /**
     * The adapter starts with no rows; attachActionListener supplies them, because the background
     * options depend on the widget size.
     */
    override fun buildItemLst(): List<Any> {
        return ArrayList()
    }

    /**
     * These are the ids of the transparency toggle and the background "more" text, the two views
     * that handOnItemChildClick handles.
     */
    override fun buildChildClickViewIds(): List<Int> {
        val idArray: ArrayList<Int> = arrayListOf(
            R.id.aw_bg_trans_toggle_btn,
            R.id.aw_bg_select_more_tv
        )
        return idArray
    }

    fun attachActionListener(actionListener: ExtendedEditListener,awSize: AwWidgetSize) {
        this.mTypeXListener = actionListener
        // Replaces every row, so state set by an earlier handOnItemScrollChanged is lost until the
        // next config arrives.
        mAdapter.setNewInstance(createAdapterItems(awSize))
    }


    /**
     * 在透明度按钮点击时回调
     *
     * @param item 透明度状态
     */
    fun handOnBgTransChanged(isTrans: Boolean) {
        // Finds the row by type, returns quietly if rows have not been created yet, and otherwise
        // refreshes only that row.
        val index = mAdapter.data.indexOfFirst { it is AwBgTransItem }
        if (index < 0) return
        (mAdapter.getItem(index) as? AwBgTransItem)?.let {
            it.bgTransItem = BgTransState(isTrans)
            mAdapter.notifyItemChanged(index)
        }
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
        this.mTypeXListener?.onBgTransCheckedChange(item)
    }


    /**
     * Uses the ExtendedEditListener default instead of forwarding to mTypeXListener. The cancel
     * and media-picker overrides below do the same.
     */
    override fun checkCurAbilityOpenVip(): Boolean = super<ExtendedEditListener>.checkCurAbilityOpenVip()

    /**
     * 描述：处理背景选择改变时回调
     *
     * @param bgItem [TempBgSelect]
     */
    override fun onBgSelectChange(bgItem : TempBgSelect) {
        this.mTypeXListener?.onBgSelectChange(bgItem)
    }

    /**
     * 描述：处理背景自定义色改变时回调
     *
     * @param color [Int]
     */
    override fun onBgCustomColor(color : Int) {
        this.mTypeXListener?.onBgCustomColor(color)
    }

    /**
     * 自定义背景色
     */
    override fun onCustomColorBgClick() {

    }

    override fun onBgCustomColorCancelClick(
        templateIndex: Int,
        colorHex: String?
    ) = super<ExtendedEditListener>.onBgCustomColorCancelClick(templateIndex, colorHex)


    /**
     * 开始选图
     */
    override fun onClickStartChoicePic() {
        this.mTypeXListener?.onClickStartChoicePic()
    }

    /**
     * 选图返回
     */
    override fun onMediaPickerResult(
        requestKey: String,
        result: Bundle,
        selectList: List<LocalMedia>
    ) = super<ExtendedEditListener>.onMediaPickerResult(requestKey, result, selectList)


    /**
     * 处理字体颜色改变时回调
     *
     * @param color 颜色
     */
    override fun onTextColorChange(color: Int) {
        mTypeXListener?.onTextColorChange(color)
    }

    /**
     * 自定义字体颜色
     *
     */
    override fun onCustomColorTxtClick() {
        // Does nothing until a template config has arrived; after that it opens the text color
        // view with that template's text color.
        val config = currentTemplateConfByX ?: return
        showTxtColorV(config.textColor)
    }

    /**
     * 通知点击
     *
     * @param adapter Adapter对象
     * @param view    [View]
     * @param position      当前项
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        // Only rows of type ChoosePicItem (imported from shortcut, not widgetbg) react to a row click;
        // all others are ignored.
        when(item) {
            is ChoosePicItem -> {//选图
                onClickStartChoicePic()
            }
        }
    }

    override fun handOnItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.aw_bg_trans_toggle_btn){
            // isChecked is read after the click, so the new toggle state is what gets forwarded to
            // the external listener.
            val transBtn = view as ToggleButton
            val isToggle = transBtn.isChecked
            onBgTransCheckedChange(BgTransState(isToggle))
        }else if (view.id == R.id.aw_bg_select_more_tv){
            // Opens the background template view, which received its config on the first
            // handOnItemScrollChanged.
            mBinding.bgTemplateV.showAnim()
        }
    }

    /**
     * 主动更新改变时回调
     */
    fun handOnItemScrollChanged(item: AwTemplateConfByCX) {
        this.currentTemplateConfByX = item
        // Each section runs only if its row exists, and a single notifyDataSetChanged at the end
        // redraws all rows instead of refreshing each row separately.
        var isUpDate = false
        // 检查透明度样式
        val bgTransItem = mAdapter.data.filterIsInstance<AwBgTransItem>().firstOrNull()
        if (null != bgTransItem) {
            val bgIsTrans = item.bgIsTrans
            bgTransItem.bgTransItem = BgTransState(bgIsTrans)
            isUpDate = true
        }

        // 检查背景相关样式
        val typeConfig = item.toAwWidgetConfigBySimple()
        val selectItem = mAdapter.data.filterIsInstance<AwBgSelectItem>().firstOrNull()
        if (null != selectItem) {
            if (!initBgTemplateState.get()) {
                mBinding.bgTemplateV.attachAwWidgetConfig(typeConfig)
                initBgTemplateState.set(true)
            }
            selectItem.awConfig = typeConfig
            // Checks only the ImageItem whose itemId equals awPicItemId. The custom
            // WidgetEditBgOptionItem is not an ImageItem, so its state is untouched. Example:
            // awPicItemId 6003 checks that image and unchecks every other image.
            val imageItems = selectItem.bgItems?.filterIsInstance<ImageItem>()
            imageItems?.forEach{
                it.checkState = (it.itemId == item.awPicItemId)
            }
            isUpDate = true
        }

        // 检查文字颜色
        val txItem = mAdapter.data.filterIsInstance<AwTextColorItem>().firstOrNull()
        if (null != txItem) {
            // On redraw, AwTextColorHolder compares this color with its presets: a match gets a
            // ring, and any other color fills the custom swatch.
            txItem.currentColor = item.textColor
            isUpDate = true
        }
        if (isUpDate) {
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reset and save clicks are passed on unchanged.
     */
    override fun handResetClick() {
        mTypeXListener?.handResetClick()
    }

    override fun handSaveClick() {
        mTypeXListener?.handSaveClick()
    }
}
