/*
 * Shows a reminder event as a card: its title with status, a tip line from differByD, and a style
 * chosen by the event's background show mode. attachRemindEvent fills the texts and sizes the
 * title, then notifyUiByShowMode recolours the title bar, card background and divider and sets the
 * title's top padding.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import cn.yq.days.databinding.LayoutMarkEventVBinding
import cn.yq.days.model.RemindEvent

import com.blankj.utilcode.util.ColorUtils
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.theme.ThemeFactory
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.notch.displayLength

/**
 * 标记事件视图
 */
class MarkEventView @JvmOverloads constructor(
    context: Context,
    pAttr: AttributeSet? = null,
    pDefStyleInt: Int = 0
) : FrameLayout(context, pAttr, pDefStyleInt) {

    /**
     * Inflated without a parent and attached with MATCH_PARENT width and WRAP_CONTENT height.
     */
    private val mBinding: LayoutMarkEventVBinding =
        LayoutMarkEventVBinding.inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root, LayoutParams(-1, -2))
    }

    /**
     * 通过背景样式更新UI
     */
    private fun notifyUiByShowMode(pShowMode: Int,pRemindEvent:RemindEvent) {
        // The defaults give a light card with the theme's highlight title bar, black text and
        // divider, and a white background; only mode 1 replaces them with a 30% black card, white
        // text, a 1dp faint divider and no title top padding.
        val themeColor = ThemeFactory.INSTANCE.getThemeByForm(pRemindEvent.brandName).highlightColor

        var titleBgColor = themeColor
        var titlePaddingTop = 6F.dpInt
        var titleTextColor = Color.BLACK

        var lineColor = Color.BLACK
        var lineColumnDpInt = 3F.dpInt

        var bgColor = Color.WHITE
        var strokeColor = Color.BLACK

        when(pShowMode){
            1 ->{
                bgColor = ColorUtils.setAlphaComponent(Color.BLACK,0.3F)
                strokeColor = Color.TRANSPARENT

                lineColor = ColorUtils.setAlphaComponent(Color.WHITE,0.1F)
                lineColumnDpInt = 1F.dpInt
                titleBgColor = Color.TRANSPARENT
                titleTextColor = Color.WHITE

                titlePaddingTop = 0
            }
        }
        mBinding.markTitleLayer.setBackgroundColor(titleBgColor)

        mBinding.markEventTitleTv.setTextColor(titleTextColor)
        mBinding.markEventMasterTv.setTextColor(titleTextColor)

        // The stroke is added only in mode 0, so any mode other than 0 and 1 gets the light
        // colours without a border, and mode 1's transparent stroke colour is never applied.
        mBinding.markEventRootLayout.setBackground(
            GradientDrawable().apply {
                setColor(bgColor)
                cornerRadius = 12F.dp
                // 仅样式 0 绘制描边
                if (pShowMode == 0){
                    setStroke(3F.dpInt, strokeColor)
                }
            }
        )

        mBinding.markEventDividerTv.setBackgroundColor(lineColor)
        // Reassigning the same params object requests a new layout, so the changed divider height
        // takes effect.
        mBinding.markEventDividerTv.layoutParams.apply {
            height = lineColumnDpInt
            mBinding.markEventDividerTv.layoutParams = this
        }

        mBinding.markTitleRootLayout.setPadding(0,titlePaddingTop,0,0)
    }


    /**
     * 更新数据
     */
    fun attachRemindEvent(remindEvent: RemindEvent) {
        val markTitle = remindEvent.getTitleWithStatus()

        mBinding.markEventTitleTv.text = markTitle
        val title = markTitle
        val length = title.displayLength()
        // Display length decides the title size: 25 or more gives 13dp text, and 24 or less gives
        // 17dp.
        if (length > 24) {
            // 设置下字体
            mBinding.markEventTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
        } else {
            mBinding.markEventTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17F)
        }

        mBinding.markEventMasterTv.text = remindEvent.differByD.tipMsg

        //处理样式
        notifyUiByShowMode(
            pShowMode = remindEvent.backgroundURL.showMode,
            remindEvent
        )
    }
}
