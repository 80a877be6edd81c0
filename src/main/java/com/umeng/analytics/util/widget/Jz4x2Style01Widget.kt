/*
 * Renders the 4x2 bookkeeping widget style 01: a background, a bill summary and a short list of
 * today's bills. The instance bindContent only turns the item into its JZ config and hands off to
 * the companion functions, which can also be called directly with a config. bindBackground sets
 * the background and then calls bindBills. bindBills queries today's bills off the main thread,
 * builds a BaseBinderAdapter from the two private binders, and binds every row by hand before
 * forcing a measure and layout.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.db.BillDao
import cn.yq.days.model.Bill
import cn.yq.days.model.Divider
import cn.yq.days.model.aw.AwTemplateConfByJZ
import cn.yq.days.model.bill.RespByBillCategory
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DecimalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Jz4x2Style01Widget(pt: AwPageType, awSize: AwWidgetSize)
    : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val tag = Jz4x2Style01Widget::class.java.simpleName

    override val itemViewType: Int get() {
        return WidgetStyleType.STYLE_4X2_JZ_01.viewType
    }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_4x2_jz_01
    }

    /**
     * Items that asConfByJZ cannot turn into a config are skipped, which leaves the layout
     * unbound.
     */
    override suspend fun bindContent(holder: View, item: MultiItemEntity) {
        asConfByJZ(item)?.let { itemConf ->
            bindBackground(holder, itemConf)
        }
    }

    companion object {
        suspend fun bindBackground(holder: View, itemConf: AwTemplateConfByJZ) {
            val picBgUrl = itemConf.bgImgUrl
            val imgBg = holder.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            // The shape drawable is this style's fallback background; the widget size and picture
            // item are looked up from the ids stored in the config.
            setContentBg2(
                holder.context, itemConf.bgIsTrans, imgBg, picBgUrl,
                R.drawable.sh_4x2_jz_01_bg_content,
                AwWidgetSize.fromDbValue(itemConf.sizeStyle),
                AwPicItem.findByItemId(itemConf.awPicItemId),
                itemConf.tempPreviewFlag
            )

            bindBills(holder, itemConf)
        }

        suspend fun bindBills(holder: View, itemConfByJZ: AwTemplateConfByJZ) {
            com.umeng.analytics.util.X0.Jz2x2Style01Binder.bindBillSummary(holder, itemConfByJZ)

            val rv = holder.findViewById<RecyclerView>(R.id.jz_4x2_01_rv)
            // A text color of 0 is treated as unset and falls back to black, so a fully
            // transparent color can never be applied to the rows.
            val billTexTColor = if (itemConfByJZ.textColor!= 0) {
                itemConfByJZ.textColor
            } else {
                Color.BLACK
            }
            // A fresh adapter is built on each bind. It has one binder per row type, so Bill and
            // Divider entries can share a single list.
            val mAdapter = BaseBinderAdapter()
            mAdapter.addItemBinder(Bill::class.java, BillItemBinder(billTexTColor), null)
            mAdapter.addItemBinder(Divider::class.java, DividerBinder(), null)
            rv.adapter = mAdapter
            val now = System.currentTimeMillis()
            val todayStr = DateUtil.formatTime(now, "yyyy-MM-dd")
            // The day's bounds are built by appending 00:00:00 and 23:59:59 to today's date string
            // and parsing them back with the matching pattern. This makes queryByTime cover the
            // whole current calendar day.
            val startDay = "$todayStr 00:00:00"
            val endDay = "$todayStr 23:59:59"
            val startTimeMillis = DateUtil.parseDateMillis(startDay, "yyyy-MM-dd HH:mm:ss")
            val endTimeMillis = DateUtil.parseDateMillis(endDay, "yyyy-MM-dd HH:mm:ss")

            val emptyIv = holder.findViewById<ImageView>(R.id.jz_4x2_01_empty_iv)

            var startIndex = 0

            val todayBills = mutableListOf<Any>()

            // Only the database query runs on the IO dispatcher; the view work below continues on
            // the caller's context.
            val allBills = withContext(Dispatchers.IO) {
                BillDao.get().queryByTime(startTimeMillis, endTimeMillis)
            }

            // at most three bills, separated by dividers
            for (i in allBills.indices) {
                val mBill = allBills[i]
                todayBills.add(mBill)
                startIndex++
                if (startIndex >= 3) {
                    break
                }

                // When there are fewer than three bills, this stops a divider from being added
                // after the last one.
                if (i != allBills.size - 1) {
                    todayBills.add(Divider())
                }
            }
            if (todayBills.isEmpty()) {
                emptyIv.isVisible = true
                // The list is made invisible rather than gone, so it keeps its space while the
                // empty image shows.
                rv.isInvisible = true
            } else {
                emptyIv.isVisible = false
                rv.isVisible = true
            }
            mAdapter.setNewInstance(todayBills)


            if (todayBills.isNotEmpty()) {
                // 填充数据
                (0 until todayBills.size).forEach { i ->
                    val vh = mAdapter.createViewHolder(rv, mAdapter.getItemViewType(i))
                    mAdapter.onBindViewHolder(vh, i)
                }
                // The list is measured and laid out again at the size and position it already has,
                // so its children are placed without waiting for another layout pass.
                val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(rv.measuredWidth, View.MeasureSpec.EXACTLY)
                val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(rv.measuredHeight, View.MeasureSpec.EXACTLY)
                rv.measure(wMeasureSpec, hMeasureSpec)
                rv.layout(rv.left, rv.top, rv.right, rv.bottom)
            }
        }
    }

    /**
     * textColor is applied to both text views; the icon keeps its own resource colors.
     */
    private class BillItemBinder(val textColor:Int) : QuickItemBinder<Bill>() {
        override fun convert(holder: BaseViewHolder, data: Bill) {
            val resIcon = RespByBillCategory.getImgResByCategoryName(data.categoryName)
            holder.setImageResource(R.id.item_jz_4x2_01_iv, resIcon)
            holder.setText(R.id.item_jz_4x2_01_category_name_tv, data.categoryName)

            val money = data.money
            // Expenses (isZhiChu) get a minus sign and income gets a plus sign, placed in front of
            // the formatted amount.
            val minus = if (data.isZhiChu) "-" else "+"
            val moneyStr = DecimalUtil.formatTwoDecimals(money)
            holder.setText(R.id.item_jz_4x2_01_money_tv, minus + moneyStr)
            holder.setTextColor(R.id.item_jz_4x2_01_category_name_tv, textColor)
            holder.setTextColor(R.id.item_jz_4x2_01_money_tv, textColor)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_jz_for_4x2_jz_01
        }
    }

    private class DividerBinder : QuickItemBinder<Divider>() {
        /**
         * Divider rows carry no data; their look comes entirely from the layout.
         */
        override fun convert(holder: BaseViewHolder, data: Divider) {
        }

        override fun getLayoutId(): Int {
            return R.layout.item_jz_4x2_01_divider
        }
    }
}
