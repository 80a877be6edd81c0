/*
 * Renders the text-color row of the widget editor as one binder that owns a horizontal list of
 * preset color swatches plus a custom entry. It marks the swatch that matches the bound item's
 * current color and reports taps through AwTypeColorListener. convert attaches the single
 * FontColorAdapter on first bind and afterwards only recomputes the selection. updateSelection and
 * the click handler both change stokeColor and topLayerColor on the shared ColorItem objects, and
 * FontColorAdapter.convert draws those as an outline ring and a filled dot.
 */
package cn.yq.days.assembly.editer

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.model.ColorItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widgetbg.AwTextColorItem

/**
 * 字体颜色显示
 */
class AwTextColorHolder(val actionListener: AwTypeColorListener): QuickItemBinder<AwTextColorItem>() {
    companion object{
        /**
         * 自定义颜色
         */
        private const val ITEM_ID_CUSTOM = 218

        /**
         * The style ids are only distinct keys; the order of the swatches on screen comes from
         * colorItems, not from these values.
         */
        private const val ITEM_ID_STYLE1 = 210
        private const val ITEM_ID_STYLE2 = 211
        private const val ITEM_ID_STYLE3 = 212
        private const val ITEM_ID_STYLE4 = 213
        private const val ITEM_ID_STYLE5 = 214
        private const val ITEM_ID_STYLE6 = 215
        private const val ITEM_ID_STYLE7 = 216
        private const val ITEM_ID_STYLE8 = 217
        private const val ITEM_ID_STYLE9 = 219
        private const val ITEM_ID_STYLE10 = 220
    }
    /** 字体颜色选项 */
    private val colorItems: MutableList<ColorItem> = mutableListOf(
        ColorItem(ITEM_ID_CUSTOM,R.mipmap.icon_widget_edit_txt_color_style_cus, Color.WHITE),
        ColorItem(ITEM_ID_STYLE10,R.mipmap.icon_widget_edit_txt_color_style10, Color.BLACK),
        ColorItem(ITEM_ID_STYLE9,R.mipmap.icon_widget_edit_txt_color_style9, Color.WHITE),
        ColorItem(ITEM_ID_STYLE1,R.mipmap.icon_widget_edit_txt_color_style1, -5348766),
        ColorItem(ITEM_ID_STYLE2,R.mipmap.icon_widget_edit_txt_color_style2, -2319532),
        ColorItem(ITEM_ID_STYLE3,R.mipmap.icon_widget_edit_txt_color_style3, -3559069),
        ColorItem(ITEM_ID_STYLE4,R.mipmap.icon_widget_edit_txt_color_style4, -9003907),
        ColorItem(ITEM_ID_STYLE5,R.mipmap.icon_widget_edit_txt_color_style5, -9127750),
        ColorItem(ITEM_ID_STYLE6,R.mipmap.icon_widget_edit_txt_color_style6, -8737306),
        ColorItem(ITEM_ID_STYLE7,R.mipmap.icon_widget_edit_txt_color_style7,-7435312),
        ColorItem(ITEM_ID_STYLE8,R.mipmap.icon_widget_edit_txt_color_style8, -1775124),
    )

    /**
     * 字体颜色列表适配器
     */
    private val fontColorAdapter: FontColorAdapter = FontColorAdapter()

    /**
     * 更新当前颜色
     * @param txColorItem 文字颜色项
     */
    private fun updateSelection(txColorItem: AwTextColorItem) {
        // Only presets are searched, so a current color equal to the custom entry's Color.WHITE
        // still matches the white style9 swatch at index 2. Example: Color.BLACK gives index 1
        // (style10).
        var selectedIndex = colorItems.indexOfFirst {
            it.value == txColorItem.currentColor && it.itemId != ITEM_ID_CUSTOM
        }
        // On a preset match the custom fill is cleared and only the match is ringed. The custom
        // entry at index 0 is left out of the search, so it never gets the ring here.
        if (selectedIndex != -1) {
            colorItems[0].topLayerColor = 0
            colorItems.indices.forEach { index ->
                colorItems[index].stokeColor = if (index == selectedIndex) -0x1000000 else 0
            }
        } else {
            // When no preset matches, the custom swatch is filled with the current color and no
            // swatch is ringed, so any other color shows as a dot on the custom entry.
            colorItems[0].topLayerColor = txColorItem.currentColor
            colorItems.forEach{
                it.stokeColor = 0
            }
        }
    }

    /**
     * The preset click handler redraws every swatch with notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: AwTextColorItem) {
        val fontColorRv:RecyclerView = holder.getView(R.id.aw_text_color_rv)
        // The binder holds a single adapter instance. When a RecyclerView that already uses it is
        // bound again, only the selection is recomputed, and all rows are redrawn from the changed
        // ColorItem objects, which the adapter rows share.
        if (fontColorRv.adapter == fontColorAdapter) {
            updateSelection(item)
            fontColorAdapter.notifyItemRangeChanged(0,fontColorAdapter.itemCount)
        }else{
            fontColorRv.adapter = fontColorAdapter
            // Selection is computed before setList, so the rows drawn first already carry their
            // ring and fill states.
            fontColorRv.post {
                updateSelection(item)
                fontColorAdapter.setList(colorItems)
            }
            // The click listener is installed once, together with the adapter.
            fontColorAdapter.setOnItemClickListener { adapter, view, position ->
                val itemM = fontColorAdapter.getItem(position)
                // The custom entry only asks the listener to open a color picker. No ring or fill
                // changes here.
                if (itemM.itemId == ITEM_ID_CUSTOM) {
                    actionListener.onCustomColorTxtClick()
                }else{
                    // A preset tap clears any custom fill, rings only the tapped row, redraws, and
                    // then reports that preset's color value.
                    fontColorAdapter.data.indices.forEach { idx ->
                        val colorItem = fontColorAdapter.getItem(idx)
                        colorItem.topLayerColor = 0
                        if (idx == position) {
                            colorItem.stokeColor = -0x1000000
                        } else {
                            colorItem.stokeColor = 0
                        }
                    }
                    fontColorAdapter.notifyDataSetChanged()
                    actionListener.onTextColorChange(itemM.value)
                }
            }
        }
    }

    /**
     * This is the outer row layout; it must contain the RecyclerView aw_text_color_rv that convert
     * reads.
     */
    override fun getLayoutId(): Int = R.layout.aw_text_color_item

    /**
     * 字颜色item
     */
    private inner class FontColorAdapter: BaseQuickAdapter<ColorItem, BaseViewHolder>(
        R.layout.item_aw_widget_edit_txt_color_layout
    ) {
        /**
         * Each bind builds new oval drawables: a 2dp outline in stokeColor and a solid fill in
         * topLayerColor. A value of 0 is fully transparent, so an unselected swatch shows neither
         * ring nor fill.
         */
        override fun convert(holder: BaseViewHolder, item: ColorItem) {
            holder.setImageResource(R.id.item_widget_edit_container_txt_color_icon_iv, item.colorRes)

            val stokeColorImageView = holder.getView<ImageView>(R.id.item_widget_edit_container_txt_color_stoke_iv)
            val stokeColorDrawable = GradientDrawable()
            val stokeColor = if (item.stokeColor != 0) item.stokeColor else 0
            stokeColorDrawable.shape = GradientDrawable.OVAL
            stokeColorDrawable.setStroke(2f.dpInt, stokeColor)
            stokeColorImageView.background = stokeColorDrawable

            val topLayerColorImageView = holder.getView<ImageView>(R.id.item_widget_edit_container_txt_color_top_layer_iv)
            val topLayerColorDrawable = GradientDrawable()
            val topLayerColor = if (item.topLayerColor != 0) item.topLayerColor else 0
            topLayerColorDrawable.shape = GradientDrawable.OVAL
            topLayerColorDrawable.setColor(topLayerColor)
            topLayerColorImageView.background = topLayerColorDrawable
        }
    }
}
