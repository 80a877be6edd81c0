/*
 * Editor panel for the mood and title widget type. When a controller attaches, it fills its
 * adapter with four setting rows. It then mirrors each scrolled-to template into those rows and
 * relays every user action to the attached listener. The layout acts as its own listener, so
 * adapter callbacks reach the overrides here and go on to mTypeXListener. Until
 * attachActionListener runs, the list is empty and relays do nothing. The last scrolled template
 * is kept so the text-color picker can open at its color.
 */
package cn.yq.days.assembly.editer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ToggleButton
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.ImageItem
import cn.yq.days.model.aw.AwTemplateConfByMood
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.AwBgTransItem
import com.umeng.analytics.util.widgetbg.AwTextColorItem
import com.umeng.analytics.util.moodtitle.MoodTitleItem
import com.umeng.analytics.util.shortcut.ChoosePicItem
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @title:  心情、标题 布局
 */
class AwTypeMoodLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AwTypeBaseLayout<AwTypeMoodAdapter, MoodIntroListener>(
    context, attrs
), MoodIntroListener {

    /**
     * Guards a one-time step: only the first scrolled template's config is attached to the
     * background template view. Later scrolls update only the row.
     */
    private val initBgTemplateState = AtomicBoolean(false)

    /* 当前选中的主题 */
    private var currentTemplateConfByX: AwTemplateConfByMood? = null

    override fun createAdapter(): AwTypeMoodAdapter {
        // The adapter gets this layout as its callback target, so row events arrive at the
        // overrides below.
        return AwTypeMoodAdapter(this)
    }

    override fun createListener(): MoodIntroListener {
        return this
    }

    override fun buildChildClickViewIds(): MutableList<Int> {
        // Clicks on children with these two ids are routed to handOnItemChildClick.
        return mutableListOf(R.id.aw_bg_trans_toggle_btn, R.id.aw_bg_select_more_tv)
    }

    override fun buildItemLst(): MutableList<Any?> {
        // Starts empty; rows are added only in attachActionListener.
        return mutableListOf()
    }

    /**
     * 外部的操作回调
     */
    private var mTypeXListener: MoodIntroListener? = null

    /**
     * 外部绑定controller，进来的时候，就添加各自的数据
     */
    fun attachActionListener(actionListener: MoodIntroListener, awSize: AwWidgetSize) {
        // Stored before the rows are set, so any row callback from this point on is relayed.
        mTypeXListener = actionListener
        // setNewInstance replaces the whole list with freshly created rows, so attaching again
        // discards earlier row state.
        mAdapter.setNewInstance(
            createItems(awSize).toMutableList()
        )
    }


    fun handOnBgTransChanged(value: Boolean) {
        // Updates the toggle row from outside without firing onBgTransCheckedChange. Returns
        // quietly if there is no transparency row, as before attach.
        val idx = mAdapter.data.indexOfFirst { it is AwBgTransItem }
        if (idx < 0) {
            return
        }
        (mAdapter.getItem(idx) as? AwBgTransItem)?.let { item ->
            item.bgTransItem = BgTransState(value)
            mAdapter.notifyItemChanged(idx)
        }
    }

    override fun handOnItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if(view.id == R.id.aw_bg_trans_toggle_btn) {
            // Relays the toggle's checked state as read after the click. The row's own bgTransItem
            // is not changed here.
            onBgTransCheckedChange(
                BgTransState((view as ToggleButton).isChecked)
            )
            return
        }
        if(view.id == R.id.aw_bg_select_more_tv) {
            // The "more" link opens the background template view.
            mBinding.bgTemplateV.showAnim()
            return
        }
    }

    // 滚动回调
    fun handOnItemScrollChanged(item: AwTemplateConfByMood) {
        currentTemplateConfByX = item
        // Set whenever a known row type is found, so that one full refresh covers every change.
        // With no rows, nothing is redrawn.
        var refreshFlg = false

        /* 透明度数据 - 关联透明度开关：- Dat*/
        val bgTrans = mAdapter.data.filterIsInstance<AwBgTransItem>().firstOrNull()
        bgTrans?.let {
            it.bgTransItem = BgTransState(item.bgIsTrans)
            refreshFlg = true
        }

        // Built once and shared by the template view and the background row.
        val awWidgetConfig = item.toAwWidgetConfigBySimple()
        /* 背景选择数据- Dat*/
        mAdapter.data.filterIsInstance<AwBgSelectItem>().firstOrNull()?.let {
            // For example, scrolling to template A and then to template B attaches only A's config
            // to the template view.
            if(!initBgTemplateState.get()) {
                // 仅执行一次
                mBinding.bgTemplateV.attachAwWidgetConfig(awWidgetConfig)
                initBgTemplateState.set(true)
            }// if - End

            // Then marks as checked exactly the ImageItems whose itemId equals the template's
            // awPicItemId and unchecks the rest; other entries are left as they are.
            it.awConfig = awWidgetConfig
            // 选中的更新
            it.bgItems?.let { itemsLst ->
                itemsLst.filterIsInstance<ImageItem>().forEach { childItem ->
                    childItem.checkState = childItem.itemId == item.awPicItemId
                }
            }
            refreshFlg = true
        }

        /* 文 本 颜 色 - Dat*/
        mAdapter.data.filterIsInstance<AwTextColorItem>().firstOrNull()?.let {
            it.currentColor = item.textColor
            refreshFlg = true
        }

        /* 心 情 选 择 - Dat*/
        mAdapter.data.filterIsInstance<MoodTitleItem>().firstOrNull()?.let {
            // A null intro becomes an empty title.
            it.currentTitle = item.moodIntro ?: ""
            refreshFlg = true
        }

        if(refreshFlg) {
            // A full refresh, since up to four rows may have changed at once.
            mAdapter.notifyDataSetChanged()
        }

    }


    /* 操 作 事 件 回 调 - Region Event*/

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        // Each relay below is dropped silently while no controller is attached.
        mTypeXListener?.onBgSelectChange(bgItem)
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
        mTypeXListener?.onBgTransCheckedChange(item)
    }

    override fun onBgCustomColor(selectColor: Int) {
        mTypeXListener?.onBgCustomColor(selectColor)
    }

    override fun onTextColorChange(textColor: Int) {
        mTypeXListener?.onTextColorChange(textColor)
    }

    override fun onMoodIntroChange(moodIntro: String) {
        mTypeXListener?.onMoodIntroChange(moodIntro)
    }

    override fun onClickStartChoicePic() {
        mTypeXListener?.onClickStartChoicePic()
    }

    /* 提 交 - Region Handle*/

    override fun handSaveClick() {
        mTypeXListener?.handSaveClick()
    }

    override fun handResetClick() {
        mTypeXListener?.handResetClick()
    }


    /* 自 定 义 响 应 - Region Handle*/
    override fun onCustomColorBgClick() {
        // Nothing
    }

    override fun onCustomColorTxtClick() {
        // Does nothing until some template has been scrolled to. After that, it opens the
        // text-color picker at that template's color.
        currentTemplateConfByX?.let { conf ->
            showTxtColorV(conf.textColor)
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 点击选图项时开始选择图片
        if (mAdapter.getItem(position) is ChoosePicItem) {
            // Goes through the relay, so the attached controller handles the picture choice.
            onClickStartChoicePic()
        }
    }


    companion object {
        /**
         * 数据工厂
         * 定义顺序：
         *    心情标题 -> 透明度开关 -> 背景模板选择 -> 文字颜色
         */
        private fun createItems(size: AwWidgetSize): List<Any> {
            val items = mutableListOf<Any>()

            // 1. 文字输入框
            val inputItem = MoodTitleItem("")
            // The title starts empty; handOnItemScrollChanged fills it from the template.
            items.add(inputItem)

            // 2. 透明度开关
            val transItem = AwBgTransItem()
            items.add(transItem)

            // 3. 背景模板选择
            val bgTemplate = AwBgSelectItem(
                AwTypeXLayout.createBgOptionItems(size)
            )
            // The background options come from AwTypeXLayout for the given widget size.
            items.add(bgTemplate)

            // 4. 文字颜色选择
            val colorItem = AwTextColorItem()
            items.add(colorItem)

            return items
        }
    }

}
