/*
 * Binds a text-size row. The seek bar starts at the item's current size. When the user lifts their
 * finger, the bar's float progress is passed to the listener given to the constructor. Changes
 * during dragging are not reported.
 */
package com.umeng.analytics.util.editor

import cn.yq.days.R
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class TxtSizeBinder(private val listener:TxtSizeActionListener): QuickItemBinder<TxtSizeItem>() {
    override fun convert(holder: BaseViewHolder, data: TxtSizeItem) {
        val sizePb = holder.getView<IndicatorSeekBar>(R.id.txt_size_pro)
        sizePb.setProgress(data.currentSize)
        // Setting the listener on each bind replaces the one left by a recycled row.
        sizePb.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Skips the callback when the library passes no seek bar.
                if (seekBar == null) return
                getActionListener().onTxtSizeChange(seekBar.progressFloat)
            }
        })

    }

    fun getActionListener() = listener

    override fun getLayoutId(): Int {
        return R.layout.aw_edit_txt_size_layout
    }
}
