/*
 * Builds and drives the settings list for a QR-code widget editor: city choice, background
 * selection and text color entries, held in an adapter and synced to a template config.
 * attachActionListener fills the list and sets the outer listener. Until it runs, every forwarded
 * action is dropped. handOnItemScrollChanged copies the shown template into the entries and keeps
 * currentTemplateConfByX for later clicks. A city chooser view is added hidden at construction;
 * tapping the city entry reveals it, and its pick comes back through onCityChoice.
 */
package cn.yq.days.assembly.editer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ToggleButton

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.ImageItem
import cn.yq.days.model.aw.AwCityItem
import cn.yq.days.model.aw.AwTemplateConfByQrCode
import cn.yq.days.widget.aw.AwCityChoiceV
import cn.yq.days.widget.aw.OnAwCityChoiceVEventListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.AwBgTransItem
import com.umeng.analytics.util.widgetbg.AwTextColorItem
import com.umeng.analytics.util.location.LocationChoiceItem
import com.umeng.analytics.util.location.LocationChoiceListener

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmOverloads

/**
 * 小组件设置器，Q码类型
 */
class AwTypeQrCodeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null
) : AwTypeBaseLayout<AwTypeQrCodeAdapter,LocationChoiceListener>(context,attrs),
    LocationChoiceListener, OnAwCityChoiceVEventListener {

    /**
     * 类型监听
     */
    private var mTypeListener:LocationChoiceListener?=null

    /**
     * Set true only inside handOnItemScrollChanged and never cleared here, so it flips once for
     * the life of this layout.
     */
    private val initBgTemplateState = AtomicBoolean(false)

    /**
     * Null until the first handOnItemScrollChanged call; until then onCustomColorTxtClick and the
     * city-name prefill in onItemClick do nothing.
     */
    private var currentTemplateConfByX: AwTemplateConfByQrCode? = null

    init {
        // Uses mBinding.root, so the binding from the base layout must already be usable here.
        addAwCityChoiceV()
    }

    override fun createAdapter(): AwTypeQrCodeAdapter {
        // The adapter gets this layout as its listener, so row events land in the overrides below.
        return AwTypeQrCodeAdapter(this)
    }

    override fun createListener(): LocationChoiceListener {
        // The layout is its own listener; most callbacks below just pass the event on to
        // mTypeListener.
        return this
    }

    override fun buildChildClickViewIds(): MutableList<Int> {
        // Only clicks on these two child ids reach handOnItemChildClick.
        return mutableListOf(R.id.aw_bg_trans_toggle_btn, R.id.aw_bg_select_more_tv)
    }

    override fun buildItemLst(): MutableList<Any> {
        // The list starts empty; entries arrive only through attachActionListener.
        return arrayListOf()
    }

    private var awCityChoiceV: AwCityChoiceV?=null
    private fun addAwCityChoiceV(){
        awCityChoiceV = AwCityChoiceV(context)
        // Starts gone and fully transparent; showAnim in onItemClick makes it visible.
        awCityChoiceV?.visibility = View.GONE
        awCityChoiceV?.alpha = 0f
        val toplp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
        toplp.topMargin = 5f.dpInt
        mBinding.root.addView(awCityChoiceV, toplp)
        // Picks made in the chooser come back to onCityChoice.
        awCityChoiceV?.mOnAwCityChoiceVEventListener = this@AwTypeQrCodeLayout
    }

    private fun applyChoiceCityName(name: String?){
        awCityChoiceV?.applyChoiceCityName(name)
    }

    /**
     * 设置Action监听器
     * @param actionListener TypeX类型所有的监听器
     */
    fun attachActionListener(actionListener: LocationChoiceListener, awSize: AwWidgetSize){
        mTypeListener = actionListener
        // Each call replaces the whole list with fresh LocationChoiceItem, AwBgSelectItem and
        // AwTextColorItem entries for awSize.
        mAdapter.setNewInstance(buildItems(awSize))
    }

    companion object {
        /**
         * 默认条目：城市选择、背景选择、文字颜色
         */
        private fun buildItems(size: AwWidgetSize):MutableList<Any> {
            val t = arrayListOf<Any>()
            t.add(LocationChoiceItem())
            // Background options depend on the widget size given to attachActionListener.
            t.add(AwBgSelectItem(AwTypeXLayout.createBgOptionItems(size)))
            t.add(AwTextColorItem())
            // Resulting order is city at 0, background at 1, text color at 2.
            return t
        }
    }

    fun handOnItemScrollChanged(item: AwTemplateConfByQrCode){
        currentTemplateConfByX = item
        val dataList = mAdapter.data
        var needRefreshAdapter = false
        // Takes the first AwBgTransItem in the list, or null when there is none.
        val bgTransItem = dataList.filter { it is AwBgTransItem }.firstNotNullOfOrNull { it as? AwBgTransItem }
        if (bgTransItem != null){
            needRefreshAdapter = true
            bgTransItem.bgTransItem = BgTransState(item.bgIsTrans)
        }
        val cityItem = mAdapter.data.filter { it is LocationChoiceItem }.firstNotNullOfOrNull { it as? LocationChoiceItem }
        // A LocationChoiceItem entry is kept only for SMALL size with layoutStyle 1 or 2. It is inserted
        // at index 0 when absent and removed in every other case, so the list length can change here.
        if (AwWidgetSize.fromDbValue(item.sizeStyle) == AwWidgetSize.SMALL
            && (item.layoutStyle == 1 || item.layoutStyle == 2
                    ))
        {
            // Example: a SMALL template with layoutStyle 2 keeps or adds the city entry; with
            // layoutStyle 3 the entry is removed.
            needRefreshAdapter = true
            if (cityItem == null) {
                // Inserting at 0 keeps the city entry first, as in buildItems.
                mAdapter.addData(0, LocationChoiceItem().apply {
                    this.item = AwCityItem(item.qrCodeName, item.qrCityName)
                })
            } else {
                cityItem.item = AwCityItem(item.qrCodeName, item.qrCityName)
            }
        } else if (cityItem != null) {
            needRefreshAdapter = true
            mAdapter.remove(cityItem)
        }
        // One config object is shared by the template view, on the first pass only, and by bgItem.
        val config = item.toAwWidgetConfigBySimple()
        val bgItem = mAdapter.data.filter { it is AwBgSelectItem }.firstNotNullOfOrNull { it as? AwBgSelectItem }
        if (bgItem != null){
            needRefreshAdapter = true
            // The template view gets the config only on the first scroll with an AwBgSelectItem entry
            // present; after that initBgTemplateState stays true and later scrolls update only bgItem.
            if (!initBgTemplateState.get()) {
                mBinding.bgTemplateV.attachAwWidgetConfig(config)
                initBgTemplateState.set(true)
            }
            bgItem.awConfig = config
            bgItem.bgItems?.filter { it is ImageItem }
                ?.map { it as ImageItem }
                ?.forEach {
                    // Example: with awPicItemId 7 only the ImageItem whose itemId is 7 is checked
                    // and every other ImageItem is unchecked.
                    it.checkState = it.itemId == item.awPicItemId
                }
        }
        val textColorItem = dataList.filter { it is AwTextColorItem }.firstNotNullOfOrNull { it as? AwTextColorItem }
        if (textColorItem != null){
            textColorItem.currentColor = item.textColor
            needRefreshAdapter = true
        }

        // One full refresh covers every edit above, including the LocationChoiceItem insert or
        // removal that shifts positions.
        if (needRefreshAdapter) {
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 重置
     */
    override fun handResetClick() {
        // Dropped when attachActionListener has not been called.
        mTypeListener?.handResetClick()
    }

    /**
     * 保存
     */
    override fun handSaveClick() {
        mTypeListener?.handSaveClick()
    }

    fun handOnBgTransChanged(checked: Boolean) {
        val listData = mAdapter.data
        val findBgTransIndex = listData.indexOfFirst { it is AwBgTransItem }
        // Only the first AwBgTransItem entry is updated. Without one this returns silently.
        if (findBgTransIndex < 0) return
        val findItem = mAdapter.getItem(findBgTransIndex)
        // Re-reads through the adapter and checks the type again before writing.
        if (findItem !is AwBgTransItem) return
        findItem.bgTransItem = BgTransState(checked)
        // Only that one row is redrawn.
        mAdapter.notifyItemChanged(findBgTransIndex)
    }

    override fun handOnItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.aw_bg_trans_toggle_btn) {
            // The id check above makes the cast hold; isChecked already reflects the new toggle
            // state.
            val button = view as ToggleButton
            // Only tells the outer listener; the list entry changes only when handOnBgTransChanged
            // is called.
            onBgTransCheckedChange(BgTransState(button.isChecked))
            return
        }
        if (view.id == R.id.aw_bg_select_more_tv) {
            // Reveals the background template view.
            mBinding.bgTemplateV.showAnim()
        }
    }

    /**
     * Location changes reported to this layout are ignored; city picks arrive through
     * onCityChoice.
     */
    override fun onLocationChanged(awCityItem: AwCityItem){
    }

    override fun onCityChoice(awCityItem: AwCityItem) {
        // The listener is told before the lookup, so it fires even when the list has no
        // LocationChoiceItem entry.
        mTypeListener?.onLocationChanged(awCityItem)
        val listData = mAdapter.data
        val findLocationIndex = listData.indexOfFirst { it is LocationChoiceItem }
        if (findLocationIndex < 0) return
        val findItem = mAdapter.getItem(findLocationIndex)
        if (findItem !is LocationChoiceItem) return
        findItem.item = awCityItem
        // Only the first LocationChoiceItem row is updated and redrawn.
        mAdapter.notifyItemChanged(findLocationIndex)
    }

    /**
     * Custom background color clicks are ignored here.
     */
    override fun onCustomColorBgClick() {
    }

    override fun onCustomColorTxtClick() {
        currentTemplateConfByX?.also {
            // The text color view opens on the current template's color.
            showTxtColorV(it.textColor)
        }
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
        // Forwarded as is.
        mTypeListener?.onBgTransCheckedChange(item)
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        mTypeListener?.onBgSelectChange(bgItem)
    }

    override fun onBgCustomColor(color: Int) {
        mTypeListener?.onBgCustomColor(color)
    }

    override fun onClickStartChoicePic() {
        // Forwarded as is; picture choosing is handled outside this layout.
        mTypeListener?.onClickStartChoicePic()
    }

    override fun onTextColorChange(color: Int) {
        mTypeListener?.onTextColorChange(color)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows of other types are ignored.
        val item = mAdapter.getItem(position)
        if (item is LocationChoiceItem) {
            awCityChoiceV?.showAnim()
            currentTemplateConfByX?.also {
                // Prefills the chooser with the city name of the last template seen.
                applyChoiceCityName(it.qrCityName)
            }
        }
    }

}
