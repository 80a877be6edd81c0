/*
 * Implements a text-formatting panel with four lists (bold/italic/underline/strikethrough toggles,
 * three alignments, text colors, background colors), a text-size seek bar and two color-picker
 * panels. A tap changes flags on the adapters' item objects, the lists redraw from those flags,
 * and the view then rebuilds a style list and hands it to mOnOperaFontEventListener. In the other
 * direction, applyBaseStyle and applyAlignmentStyle take spans and set the same flags so the panel
 * reflects them. The adapter data filled in init is the shared state every method reads. In both
 * color lists, index 0 is the custom slot that holds a freely picked color.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.ParcelableSpan
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.act.RemarkCreateActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.databinding.LayoutMarkOperationFontBinding
import cn.yq.days.model.FontOperaAlignmentItem
import cn.yq.days.model.FontOperaBaseItem
import cn.yq.days.model.FontOperaBgColorItem
import cn.yq.days.model.FontOperaColorItem
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.N1.FontBgColorStyle
import com.umeng.analytics.util.N1.FontBoldStyle
import com.umeng.analytics.util.N1.FontColorStyle
import com.umeng.analytics.util.N1.FontSizeStyle
import com.umeng.analytics.util.N1.FontItalicStyle
import com.umeng.analytics.util.N1.FontStrikeStyle
import com.umeng.analytics.util.N1.FontUnderlineStyle
import com.umeng.analytics.util.N1.BaseFontStyle
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * Handles its own list clicks, color-picker events and seek-bar events, and implements
 * OperaFontResponseImpl, whose applyAlignmentStyle and applyBaseStyle let callers push existing
 * styles into the panel.
 */
class MarkCreateOperaFontView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    OnItemClickListener,
    OnWidgetEditColorPanelViewEventListener, OnSeekChangeListener, OperaFontResponseImpl {

    /**
     * Item ids are grouped by hundreds: 1xx for the base toggles, 2xx for alignment, 3xx for text
     * colors and 4xx for background colors. Most branching matches these ids, but the custom color
     * slots are also reached as index 0, so they must stay first in their lists.
     */
    companion object {
        private const val ITEM_ID_FONT_BASE_B = 101
        private const val ITEM_ID_FONT_BASE_I = 102
        private const val ITEM_ID_FONT_BASE_U = 103
        private const val ITEM_ID_FONT_BASE_S = 104

        //文本字体颜色
        private const val ITEM_ID_FONT_COLOR_STYLE_CUSTOM = 318
        private const val ITEM_ID_FONT_COLOR_STYLE1 = 310
        private const val ITEM_ID_FONT_COLOR_STYLE2 = 311
        private const val ITEM_ID_FONT_COLOR_STYLE3 = 312
        private const val ITEM_ID_FONT_COLOR_STYLE4 = 313
        private const val ITEM_ID_FONT_COLOR_STYLE5 = 314
        private const val ITEM_ID_FONT_COLOR_STYLE6 = 315
        private const val ITEM_ID_FONT_COLOR_STYLE7 = 316
        private const val ITEM_ID_FONT_COLOR_STYLE8 = 317

        //文本字体底色
        private const val ITEM_ID_FONT_BG_COLOR_STYLE_CUSTOM = 418
        private const val ITEM_ID_FONT_BG_COLOR_STYLE_NONE = 419
        private const val ITEM_ID_FONT_BG_COLOR_STYLE1 = 410
        private const val ITEM_ID_FONT_BG_COLOR_STYLE2 = 411
        private const val ITEM_ID_FONT_BG_COLOR_STYLE3 = 412
        private const val ITEM_ID_FONT_BG_COLOR_STYLE4 = 413
        private const val ITEM_ID_FONT_BG_COLOR_STYLE5 = 414
        private const val ITEM_ID_FONT_BG_COLOR_STYLE6 = 415
        private const val ITEM_ID_FONT_BG_COLOR_STYLE7 = 416

        //文字对齐方式
        private const val ITEM_ID_FONT_ALIGNMENT_L = 201
        private const val ITEM_ID_FONT_ALIGNMENT_C = 202
        private const val ITEM_ID_FONT_ALIGNMENT_R = 203

        private const val DISPATCHER_NONE = 0
        private const val DISPATCHER_TXT_COLOR = 1
        private const val DISPATCHER_BG_COLOR = 2

        private fun getStyleSpanByItemId(itemId: Int): ParcelableSpan {
            return when (itemId) {
                ITEM_ID_FONT_BASE_B -> StyleSpan(Typeface.BOLD)
                ITEM_ID_FONT_BASE_I -> StyleSpan(Typeface.ITALIC)
                ITEM_ID_FONT_BASE_U -> UnderlineSpan()
                else -> StrikethroughSpan()
            }
        }
    }

    /**
     * Receives every style change made in this panel. Each dispatch uses a safe call, so without a
     * listener taps still update the panel but nothing is reported.
     */
    var mOnOperaFontEventListener: OnOperaFontEventListener? = null

    /**
     * Text-color choices. The first entry is the custom slot, whose value is replaced by a color
     * saved from the picker or by a color that applyBaseStyle finds outside the presets. Other
     * code reaches it as data[0] or getItem(0).
     */
    private val fontColorList = mutableListOf(
        FontOperaColorItem(
            ITEM_ID_FONT_COLOR_STYLE_CUSTOM,
            R.mipmap.icon_widget_edit_txt_color_style_cus,
            Color.BLACK,
            Color.BLACK
        ),
        FontOperaColorItem(ITEM_ID_FONT_COLOR_STYLE1, R.mipmap.icon_widget_edit_txt_color_style1, 0xffAE6262.toInt()),
        FontOperaColorItem(ITEM_ID_FONT_COLOR_STYLE2, R.mipmap.icon_widget_edit_txt_color_style2, 0xffDC9B54.toInt()),
        FontOperaColorItem(ITEM_ID_FONT_COLOR_STYLE3, R.mipmap.icon_widget_edit_txt_color_style3, 0xffC9B163.toInt()),
        FontOperaColorItem(ITEM_ID_FONT_COLOR_STYLE4, R.mipmap.icon_widget_edit_txt_color_style4, 0xff769C7D.toInt()),
        FontOperaColorItem(ITEM_ID_FONT_COLOR_STYLE5, R.mipmap.icon_widget_edit_txt_color_style5, 0xff74B8BA.toInt()),
        FontOperaColorItem(ITEM_ID_FONT_COLOR_STYLE6, R.mipmap.icon_widget_edit_txt_color_style6, 0xff7AADE6.toInt()),
        FontOperaColorItem(ITEM_ID_FONT_COLOR_STYLE7, R.mipmap.icon_widget_edit_txt_color_style7, 0xff8E8BD0.toInt()),
        FontOperaColorItem(ITEM_ID_FONT_COLOR_STYLE8, R.mipmap.icon_widget_edit_txt_color_style8, 0xffE4E9EC.toInt())
    )

    /**
     * The four toggle items, each with an unselected and a selected icon; FontOperaBaseAdapter
     * picks between them by checkState.
     */
    private val fontBaseList = listOf(
        FontOperaBaseItem(ITEM_ID_FONT_BASE_B, R.mipmap.font_opera_b_n, R.mipmap.font_opera_b_s),
        FontOperaBaseItem(ITEM_ID_FONT_BASE_I, R.mipmap.font_opera_i_n, R.mipmap.font_opera_i_s),
        FontOperaBaseItem(ITEM_ID_FONT_BASE_U, R.mipmap.font_opera_u_n, R.mipmap.font_opera_u_s),
        FontOperaBaseItem(
            ITEM_ID_FONT_BASE_S,
            R.mipmap.font_opera_center_line_n,
            R.mipmap.font_opera_center_line_s
        )
    )

    /**
     * Background-color choices. Index 0 is the custom slot, as in fontColorList, and
     * getCurrFontBaseStyle skips the NONE entry, so choosing it yields no background span there.
     */
    private val fontBgColorList = mutableListOf(
        FontOperaBgColorItem(
            ITEM_ID_FONT_BG_COLOR_STYLE_CUSTOM,
            R.mipmap.icon_widget_edit_txt_color_style_cus,
            0x00000000
        ),
        FontOperaBgColorItem(
            ITEM_ID_FONT_BG_COLOR_STYLE_NONE,
            R.mipmap.icon_widget_edit_txt_bg_color_style_none,
            0,
            0,
            Color.BLACK
        ),
        FontOperaBgColorItem(ITEM_ID_FONT_BG_COLOR_STYLE1, R.mipmap.icon_widget_edit_txt_bg_color_style1, 0xffFFEAEA.toInt()),
        FontOperaBgColorItem(ITEM_ID_FONT_BG_COLOR_STYLE2, R.mipmap.icon_widget_edit_txt_bg_color_style2, 0xffFDE9D6.toInt()),
        FontOperaBgColorItem(ITEM_ID_FONT_BG_COLOR_STYLE3, R.mipmap.icon_widget_edit_txt_bg_color_style3, 0xffF3E9D6.toInt()),
        FontOperaBgColorItem(ITEM_ID_FONT_BG_COLOR_STYLE4, R.mipmap.icon_widget_edit_txt_bg_color_style4, 0xffD2DFD1.toInt()),
        FontOperaBgColorItem(ITEM_ID_FONT_BG_COLOR_STYLE5, R.mipmap.icon_widget_edit_txt_bg_color_style5, 0xffCCDFDF.toInt()),
        FontOperaBgColorItem(ITEM_ID_FONT_BG_COLOR_STYLE6, R.mipmap.icon_widget_edit_txt_bg_color_style6, 0xffD5E4F5.toInt()),
        FontOperaBgColorItem(ITEM_ID_FONT_BG_COLOR_STYLE7, R.mipmap.icon_widget_edit_txt_bg_color_style7, 0xffDDDCF1.toInt())
    )

    /**
     * Alignment choices; onItemClick and applyAlignmentStyle keep exactly one of them checked.
     */
    private val fontAlignmentList = listOf(
        FontOperaAlignmentItem(ITEM_ID_FONT_ALIGNMENT_L, R.mipmap.icon_widget_edit_txt_alignment_style1, true),
        FontOperaAlignmentItem(ITEM_ID_FONT_ALIGNMENT_C, R.mipmap.icon_widget_edit_txt_alignment_style2),
        FontOperaAlignmentItem(ITEM_ID_FONT_ALIGNMENT_R, R.mipmap.icon_widget_edit_txt_alignment_style3)
    )

    /**
     * One adapter per list. onItemClick tells them apart by reference, so each must be a distinct
     * instance.
     */
    private val fontOperaBaseAdapter = FontOperaBaseAdapter()
    private val fontOperaAlignAdapter = FontOperaAlignmentAdapter()
    private val fontTxtColorAdapter = FontOperaTxtColorAdapter()
    private val fonTxtBgColorAdapter = FontOperaTxtBgColorAdapter()

    /**
     * Reusable style holders returned by getCurrFontBaseStyle2. They are vals mutated on each
     * call, so every call returns the same seven objects, and a listener that kept an earlier list
     * sees later changes.
     */
    private val boldSpan = FontBoldStyle(context)
    private val italicSpan = FontItalicStyle(context)
    private val underLineSpan = FontUnderlineStyle(context)
    private val strikeSpan = FontStrikeStyle(context)
    private val fontSizeSpan = FontSizeStyle(context, 15)
    private val fontColorSpan = FontColorStyle(context, Color.BLACK)
    private val fontBgColorSpan = FontBgColorStyle(context, Color.WHITE)

    /**
     * Inflated with no parent, so the root's own layout_* attributes are ignored; init attaches it
     * with MATCH_PARENT (-1) in both directions.
     */
    private val mBinding = LayoutMarkOperationFontBinding.inflate(LayoutInflater.from(context))

    /**
     * The lists must be filled here before applyBaseStyle is called, because that method looks up
     * base items with first, which throws when no item matches.
     */
    init {
        addView(mBinding.root, FrameLayout.LayoutParams(-1, -1))
        initFontOperaBaseRv()
        initAlignmentRv()
        initTxtColorRv()
        initTxtBgColorRv()
        mBinding.markOperationBgColorPanelV.mOnWidgetEditColorPanelViewEventListener = this
        mBinding.markOperationColorPanelV.mOnWidgetEditColorPanelViewEventListener = this
        // An empty click listener makes the text-color panel clickable, so taps on its blank area
        // are consumed by it instead of reaching the views beneath.
        mBinding.markOperationColorPanelV.setOnClickListener { }
        // Size changes reach the listener only through onStopTrackingTouch.
        mBinding.txtSizePro.setOnSeekChangeListener(this)
    }

    /**
     * Inverse of loadAlignStyleByAlignItemId; ALIGN_NORMAL and any other value fall to the left
     * item.
     */
    private fun calcAlignItemIdByAlignment(alignment: Layout.Alignment): Int {
        return when (alignment) {
            Layout.Alignment.ALIGN_CENTER -> ITEM_ID_FONT_ALIGNMENT_C
            Layout.Alignment.ALIGN_OPPOSITE -> ITEM_ID_FONT_ALIGNMENT_R
            else -> ITEM_ID_FONT_ALIGNMENT_L
        }
    }

    private fun hideBgColorPanel() {
        mBinding.markOperationBgColorPanelV.visibility = GONE
    }

    private fun hideColorPanel() {
        mBinding.markOperationColorPanelV.visibility = GONE
    }

    private fun initAlignmentRv() {
        mBinding.operationFontAlignRv.adapter = fontOperaAlignAdapter
        fontOperaAlignAdapter.addData(fontAlignmentList)
        fontOperaAlignAdapter.setOnItemClickListener(this)
    }

    private fun initFontOperaBaseRv() {
        mBinding.operationFontBaseRv.adapter = fontOperaBaseAdapter
        fontOperaBaseAdapter.addData(fontBaseList)
        fontOperaBaseAdapter.setOnItemClickListener(this)
    }

    private fun initTxtBgColorRv() {
        mBinding.operationFontBgColorRv.adapter = fonTxtBgColorAdapter
        fonTxtBgColorAdapter.addData(fontBgColorList)
        fonTxtBgColorAdapter.setOnItemClickListener(this)
    }

    private fun initTxtColorRv() {
        mBinding.operationFontTxtColorRv.adapter = fontTxtColorAdapter
        fontTxtColorAdapter.addData(fontColorList)
        fontTxtColorAdapter.setOnItemClickListener(this)
    }


    /**
     * Builds a new alignment span for an item id; any id other than left or center gives
     * ALIGN_OPPOSITE.
     */
    private fun loadAlignStyleByAlignItemId(itemId: Int): AlignmentSpan.Standard {
        return when (itemId) {
            ITEM_ID_FONT_ALIGNMENT_L -> AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL)
            ITEM_ID_FONT_ALIGNMENT_C -> AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
            else -> AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE)
        }
    }

    private fun showBgColorPanel() {
        mBinding.markOperationBgColorPanelV.visibility = VISIBLE
    }

    private fun showColorPanel() {
        mBinding.markOperationColorPanelV.visibility = VISIBLE
    }

    /**
     * Checks only the item matching the given alignment; for example, ALIGN_CENTER checks 202 and
     * clears 201 and 203. The early return leaves the panel unchanged if this runs before the list
     * is filled.
     */
    override fun applyAlignmentStyle(alignment: Layout.Alignment) {
        if (fontOperaAlignAdapter.data.isEmpty()) return
        val alignItemId = calcAlignItemIdByAlignment(alignment)
        fontOperaAlignAdapter.data.forEach { it.checkState = it.itemId == alignItemId }
        fontOperaAlignAdapter.notifyDataSetChanged()
    }

    /**
     * Sets the panel from spans, where a null span means that style is absent. The toggles are
     * always set and the seek bar moves only for a positive size. Each color list is re-marked
     * only when its span is non-null, so a null color leaves that list as it was.
     */
    override fun applyBaseStyle(
        style: StyleSpan?,
        under: UnderlineSpan?,
        strike: StrikethroughSpan?,
        size: Int,
        foregroundColor: ForegroundColorSpan?,
        bgForegroundColorSpan: BackgroundColorSpan?
    ) {
        // first throws NoSuchElementException if an id is missing; the list filled in init holds
        // all four ids.
        fontOperaBaseAdapter.data.first {
            it.itemId == ITEM_ID_FONT_BASE_U
        }.checkState = under != null
        fontOperaBaseAdapter.data.first {
            it.itemId == ITEM_ID_FONT_BASE_S
        }.checkState = strike != null
        fontOperaBaseAdapter.data.first {
            it.itemId == ITEM_ID_FONT_BASE_B
        }.checkState = style != null && (style.style == Typeface.BOLD || style.style == Typeface.BOLD_ITALIC)
        fontOperaBaseAdapter.data.first {
            it.itemId == ITEM_ID_FONT_BASE_I
        }.checkState = style != null && (style.style == Typeface.ITALIC || style.style == Typeface.BOLD_ITALIC)
        fontOperaBaseAdapter.notifyDataSetChanged()
        // A size of 0 or less leaves the seek bar where it is.
        if (size > 0)
            mBinding.txtSizePro.setProgress(size.toFloat())

        if (foregroundColor != null) {
            val color = foregroundColor.foregroundColor
            // The custom slot is left out of the match so that a color it still holds cannot count
            // as a preset; a matching preset always wins over the custom slot.
            val itemInList = fontTxtColorAdapter.data.firstOrNull {
                it.value == color && it.itemId != ITEM_ID_FONT_COLOR_STYLE_CUSTOM
            }
            // Every mark is cleared first so that exactly one item ends up highlighted.
            fontTxtColorAdapter.data.forEach {
                it.topLayerColor = 0
                it.stokeColor = 0
            }
            // A matched preset gets a black ring. Otherwise the custom slot takes the color as
            // both its fill and its value, so an unlisted color appears as the custom swatch.
            if (itemInList != null) {
                itemInList.stokeColor = Color.BLACK
                itemInList.topLayerColor = 0
            } else {
                fontTxtColorAdapter.data[0].let {
                    it.stokeColor = 0
                    it.topLayerColor = color
                    it.value = color
                }
            }
            fontTxtColorAdapter.notifyDataSetChanged()
        }

        // Same matching and marking as above, applied to the background list; the NONE entry takes
        // part in the preset search like any other item.
        if (bgForegroundColorSpan != null) {
            val cur = bgForegroundColorSpan.backgroundColor
            val itemInList = fonTxtBgColorAdapter.data.firstOrNull {
                it.value == cur && it.itemId != ITEM_ID_FONT_BG_COLOR_STYLE_CUSTOM
            }
            fonTxtBgColorAdapter.data.forEach {
                it.topLayerColor = 0
                it.stokeColor = 0
            }
            if (itemInList != null) {
                itemInList.stokeColor = Color.BLACK
                itemInList.topLayerColor = 0
            } else {
                fonTxtBgColorAdapter.data[0].let {
                    it.stokeColor = 0
                    it.topLayerColor = cur
                    it.value = cur
                }
            }
            fonTxtBgColorAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Builds Android spans for the current panel state in this order: base toggles, then checked
     * colors, then one AbsoluteSizeSpan.
     */
    fun getCurrFontBaseStyle(): List<ParcelableSpan> {
        val currFontSpans = mutableListOf<ParcelableSpan>()
        // Counts checked bold and italic items; a count of 2 means both are on.
        var checkBiCount = 0
        fontOperaBaseAdapter.data.forEach {
            if (it.checkState && (it.itemId == ITEM_ID_FONT_BASE_B || it.itemId == ITEM_ID_FONT_BASE_I)) {
                checkBiCount++
            }
        }
        // Items that still need their own span added.
        val styleSp = mutableListOf<FontOperaBaseItem>()
        // bold and italic both checked: merged into a single BOLD_ITALIC span
        if (checkBiCount == 2) currFontSpans.add(StyleSpan(Typeface.BOLD_ITALIC)).also {
            styleSp.addAll(
                fontOperaBaseAdapter.data.filter { it.itemId == ITEM_ID_FONT_BASE_U || it.itemId == ITEM_ID_FONT_BASE_S })
        }
        else
            styleSp.addAll(fontOperaBaseAdapter.data)

        // Unchecked items are skipped; return@forEach acts as continue.
        styleSp.forEach {
            if (!it.checkState) return@forEach
            currFontSpans.add(getStyleSpanByItemId(it.itemId))
        }

        // Every checked color item adds its own span, in list order.
        fontTxtColorAdapter.data.forEach {
            if (!it.isCheck()) return@forEach
            currFontSpans.add(it.style())
        }

        fonTxtBgColorAdapter.data.forEach {
            if (!it.isCheck()) return@forEach
            // The NONE item is skipped, so selecting it adds no background span.
            if (it.itemId == ITEM_ID_FONT_BG_COLOR_STYLE_NONE) return@forEach
            currFontSpans.add(it.style())
        }

        // The progress becomes the size, and the true flag makes AbsoluteSizeSpan read it as dip,
        // so progress 15 gives 15dp text.
        val bl = mBinding.txtSizePro.progress
        currFontSpans.add(AbsoluteSizeSpan(bl, true))
        return currFontSpans
    }

    /**
     * Reads the same state as getCurrFontBaseStyle but writes it into the reusable holders. It
     * always returns seven entries in a fixed order: bold, italic, underline, strike, size, text
     * color, background color. Every change handler sends this list to the listener.
     */
    fun getCurrFontBaseStyle2(): MutableList<BaseFontStyle> {
        // any is used here, so a missing id gives false instead of throwing.
        boldSpan.setChecked(fontOperaBaseAdapter.data.any { it.itemId == ITEM_ID_FONT_BASE_B && it.checkState })
        italicSpan.setChecked(fontOperaBaseAdapter.data.any { it.itemId == ITEM_ID_FONT_BASE_I && it.checkState })
        underLineSpan.setChecked(fontOperaBaseAdapter.data.any { it.itemId == ITEM_ID_FONT_BASE_U && it.checkState })
        strikeSpan.setChecked(fontOperaBaseAdapter.data.any { it.itemId == ITEM_ID_FONT_BASE_S && it.checkState })
        fontSizeSpan.setSize(mBinding.txtSizePro.progress)
        // If several color items are checked, the last one in list order wins; if none is, the
        // holder keeps its earlier color.
        fontTxtColorAdapter.data.forEach {
            if (!it.isCheck()) return@forEach
            fontColorSpan.setColor(it.value)
        }
        // Unlike getCurrFontBaseStyle, this loop does not skip the NONE item, so a checked NONE
        // item's value reaches fontBgColorSpan.
        fonTxtBgColorAdapter.data.forEach {
            if (!it.isCheck()) return@forEach
            fontBgColorSpan.setColor(it.value)
        }
        return mutableListOf(
            boldSpan, italicSpan,
            underLineSpan, strikeSpan,
            fontSizeSpan, fontColorSpan, fontBgColorSpan
        )
    }


    /**
     * Picker events arrive from both panels, and the panel reference decides which one to hide.
     * Cancelling changes no selection.
     */
    override fun onColorCancelClick(view: WidgetEditColorPanelView) {
        when (view) {
            mBinding.markOperationColorPanelV -> {
                hideColorPanel()
            }

            mBinding.markOperationBgColorPanelV -> {
                hideBgColorPanel()
            }
        }
    }

    override fun onColorChange(color: Int) {

    }

    /**
     * A saved color always goes to the custom slot at index 0: all marks are cleared, slot 0 takes
     * the color as fill and value, the panel hides, and the full style is sent.
     */
    override fun onColorSaveClick(color: Int, view: WidgetEditColorPanelView) {
        when (view) {
            mBinding.markOperationColorPanelV -> {
                fontTxtColorAdapter.data.forEach {
                    it.topLayerColor = 0
                    it.stokeColor = 0
                }
                fontTxtColorAdapter.getItem(0).let {
                    it.topLayerColor = color
                    it.value = color
                }
                fontTxtColorAdapter.notifyDataSetChanged()
                hideColorPanel()
            }

            mBinding.markOperationBgColorPanelV -> {
                fonTxtBgColorAdapter.data.forEach {
                    it.topLayerColor = 0
                    it.stokeColor = 0
                }
                fonTxtBgColorAdapter.getItem(0).let {
                    it.topLayerColor = color
                    it.value = color
                }
                fonTxtBgColorAdapter.notifyDataSetChanged()
                hideBgColorPanel()
            }
        }
        // Runs for either panel, so the listener receives the whole style list even when only the
        // background changed.
        mOnOperaFontEventListener?.onBaseOperaStyleChange(getCurrFontBaseStyle2())
    }

    /**
     * Dispatches on which adapter was tapped; each branch changes item flags, redraws, and then
     * reports to the listener.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            // Each toggle flips on its own, so bold and italic may both be on; they are combined
            // only when spans are built.
            fontOperaBaseAdapter -> {
                val fontOperaItem = fontOperaBaseAdapter.getItem(position)
                fontOperaItem.checkState = !fontOperaItem.checkState
                fontOperaBaseAdapter.notifyItemChanged(position)
                mOnOperaFontEventListener?.onBaseOperaStyleChange(getCurrFontBaseStyle2())
            }

            // Exclusive choice: clear all, check the tapped item, then send a new alignment span
            // through onAlignmentStyleChange instead of the base style list.
            fontOperaAlignAdapter -> {
                fontOperaAlignAdapter.data.forEach { it.checkState = false }
                val alignItem = fontOperaAlignAdapter.getItem(position)
                alignItem.checkState = true
                fontOperaAlignAdapter.notifyDataSetChanged()
                val alignmentSpan = loadAlignStyleByAlignItemId(alignItem.itemId)
                mOnOperaFontEventListener?.onAlignmentStyleChange(alignmentSpan)
            }

            fontTxtColorAdapter -> {
                val isVip = MySharePrefUtil.isVip()
                // Unless AppConstants.isDebug is true, a non-VIP user only triggers onVipOpen with
                // a label and no selection changes.
                if (!AppConstants.isDebug && !isVip) {
                    mOnOperaFontEventListener?.onVipOpen("文字颜色选择")
                    return
                }
                val colorItem = fontTxtColorAdapter.getItem(position)
                // Tapping the custom slot only opens the picker; the selection changes when
                // onColorSaveClick runs.
                if (colorItem.itemId == ITEM_ID_FONT_COLOR_STYLE_CUSTOM) {
                    showColorPanel()
                } else {
                    fontTxtColorAdapter.data.forEach {
                        it.stokeColor = 0
                        it.topLayerColor = 0
                        // Zeroing the custom slot's value drops any color kept from an earlier
                        // custom pick or from applyBaseStyle.
                        if (it.itemId == ITEM_ID_FONT_COLOR_STYLE_CUSTOM) it.value = 0
                    }
                    // The black ring marks the tapped preset as the selected one.
                    fontTxtColorAdapter.getItem(position).stokeColor = Color.BLACK
                    fontTxtColorAdapter.notifyDataSetChanged()
                    // Tracking runs only when the view's activity is RemarkCreateActivity and is
                    // skipped in any other host.
                    val activityByContext = ActivityUtils.getActivityByContext(context)
                    if (activityByContext is RemarkCreateActivity) {
                        activityByContext.trackWordsColorClick()
                    }
                    // Reported only for a preset tap; opening the picker sends nothing until a
                    // color is saved.
                    mOnOperaFontEventListener?.onBaseOperaStyleChange(getCurrFontBaseStyle2())
                }
            }

            // Mirrors the text-color branch for backgrounds, with its own gate label and tracking
            // call; the NONE item is selected like any preset.
            fonTxtBgColorAdapter -> {
                val isVip = MySharePrefUtil.isVip()
                if (!AppConstants.isDebug && !isVip) {
                    mOnOperaFontEventListener?.onVipOpen("文字底色选择")
                    return
                }
                val colorItem = fonTxtBgColorAdapter.getItem(position)
                if (colorItem.itemId == ITEM_ID_FONT_BG_COLOR_STYLE_CUSTOM) {
                    showBgColorPanel()
                } else {
                    fonTxtBgColorAdapter.data.forEach {
                        it.stokeColor = 0
                        it.topLayerColor = 0
                        if (it.itemId == ITEM_ID_FONT_BG_COLOR_STYLE_CUSTOM) it.value = 0
                    }
                    fonTxtBgColorAdapter.getItem(position).stokeColor = Color.BLACK
                    fonTxtBgColorAdapter.notifyDataSetChanged()
                    val activityByContext = ActivityUtils.getActivityByContext(context)
                    if (activityByContext is RemarkCreateActivity) {
                        activityByContext.trackWordsBottomColorClick()
                    }
                    mOnOperaFontEventListener?.onBaseOperaStyleChange(getCurrFontBaseStyle2())
                }
            }
        }
    }

    override fun onSeeking(seekParams: SeekParams?) {
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
    }

    /**
     * Only the release of txtSizePro is reported, so one drag produces one report; onSeeking and
     * onStartTrackingTouch do nothing.
     */
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        if (seekBar == mBinding.txtSizePro) {
            mOnOperaFontEventListener?.onBaseOperaStyleChange(getCurrFontBaseStyle2())
        }
    }


    /**
     * Draws each alignment icon with a black ring of width 2 when checked and a transparent,
     * zero-width ring otherwise.
     */
    inner class FontOperaAlignmentAdapter :
        BaseQuickAdapter<FontOperaAlignmentItem, BaseViewHolder>(R.layout.item_font_opera_alignment) {
        override fun convert(holder: BaseViewHolder, item: FontOperaAlignmentItem) {
            val riv = holder.getView<RoundImageView>(R.id.item_font_opera_alignment_riv)
            riv.setImageResource(item.itemRes)
            if (item.checkState) {
                riv.setStrokeColor(Color.BLACK)
                riv.setStrokeWidth(2.toFloat())
            } else {
                riv.setStrokeColor(Color.TRANSPARENT)
                riv.setStrokeWidth(0f)
            }
        }
    }


    /**
     * Shows the checked or normal icon according to checkState.
     */
    inner class FontOperaBaseAdapter :
        BaseQuickAdapter<FontOperaBaseItem, BaseViewHolder>(R.layout.item_font_opera_base) {
        override fun convert(holder: BaseViewHolder, item: FontOperaBaseItem) {
            holder.setImageResource(
                R.id.item_font_opera_base_iv,
                if (item.checkState) item.checkedRes else item.normalRes
            )
        }
    }

    /**
     * Each row sets three images: the swatch icon, a ring drawn from stokeColor and a filled oval
     * from topLayerColor. A color int of 0 is fully transparent ARGB, so an unmarked item shows
     * only its icon.
     */
    inner class FontOperaTxtBgColorAdapter :
        BaseQuickAdapter<FontOperaBgColorItem, BaseViewHolder>(R.layout.item_widget_edit_container_txt_color_layout) {
        override fun convert(holder: BaseViewHolder, item: FontOperaBgColorItem) {
            holder.setImageResource(R.id.item_widget_edit_container_txt_color_icon_iv, item.colorRes)
            val stokeIv = holder.getView<ImageView>(R.id.item_widget_edit_container_txt_color_stoke_iv)
            val stokeIvBg = GradientDrawable()
            // The ring is 2f.dpInt wide and uses stokeColor; black marks the selected preset.
            val color = if (item.stokeColor != 0) item.stokeColor else 0
            stokeIvBg.shape = GradientDrawable.OVAL
            stokeIvBg.setStroke(2f.dpInt, color)
            stokeIv.background = stokeIvBg

            val topLayerIv = holder.getView<ImageView>(R.id.item_widget_edit_container_txt_color_top_layer_iv)
            val topLayerIvBg = GradientDrawable()
            // A non-zero fill paints the oval with that color, which is how the custom slot shows
            // a picked or unlisted color.
            val topLayerIvColor = if (item.topLayerColor != 0) item.topLayerColor else 0
            topLayerIvBg.shape = GradientDrawable.OVAL
            topLayerIvBg.setColor(topLayerIvColor)
            topLayerIv.background = topLayerIvBg
        }
    }

    /**
     * Draws text-color items in the same way FontOperaTxtBgColorAdapter draws background items,
     * using the same row layout.
     */
    inner class FontOperaTxtColorAdapter :
        BaseQuickAdapter<FontOperaColorItem, BaseViewHolder>(R.layout.item_widget_edit_container_txt_color_layout) {
        override fun convert(holder: BaseViewHolder, item: FontOperaColorItem) {
            holder.setImageResource(R.id.item_widget_edit_container_txt_color_icon_iv, item.colorRes)
            val stokeIv = holder.getView<ImageView>(R.id.item_widget_edit_container_txt_color_stoke_iv)
            val stokeIvBg = GradientDrawable()
            val color = if (item.stokeColor != 0) item.stokeColor else 0
            stokeIvBg.shape = GradientDrawable.OVAL
            stokeIvBg.setStroke(2f.dpInt, color)
            stokeIv.background = stokeIvBg

            val topLayerIv = holder.getView<ImageView>(R.id.item_widget_edit_container_txt_color_top_layer_iv)
            val topLayerIvBg = GradientDrawable()
            val topLayerIvColor = if (item.topLayerColor != 0) item.topLayerColor else 0
            topLayerIvBg.shape = GradientDrawable.OVAL
            topLayerIvBg.setColor(topLayerIvColor)
            topLayerIv.background = topLayerIvBg
        }
    }
}
