/*
 * Shows one month of bills as a list grouped by day, with income, expense and balance totals for
 * the month. A year/month wheel picker, a delete confirmation and an event subscription all lead
 * into reloadBills. reloadBills stores the month in queryDateMillis and runs a background BillDao
 * query; bindBills then flattens the result into header, bill and divider items for a multi-type
 * adapter and recomputes the totals. Swiping a bill row shows a single delete button, which opens
 * a confirm dialog and then removes the bill and reloads the same month.
 */
package cn.yq.days.act.bill

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActBillLstBinding
import cn.yq.days.db.BillDao
import cn.yq.days.event.OnBillLstChangedEvent
import cn.yq.days.fragment.Callback
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.model.Bill
import cn.yq.days.model.Divider
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.bill.BillCardTitle
import cn.yq.days.model.bill.RespByBillCategory

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.view.WheelView
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DecimalUtil
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.DateUtil
import com.yanzhenjie.recyclerview.OnItemClickListener
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own click listener, swipe-menu creator and handler for both row clicks and
 * swipe-menu clicks on the list.
 */
class BillLstActivity : SupperActivity<NoViewModel, ActBillLstBinding>(), View.OnClickListener, SwipeMenuCreator,
    OnItemMenuClickListener, OnItemClickListener {

    // -----------------------------------------------------------------------------------------------------------------
    companion object {
        /**
         * The intent carries no extras, so the screen always opens on the month containing the
         * current time.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, BillLstActivity::class.java)
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    private val adapter = BaseBinderAdapter().apply {
        // The adapter holds a mixed list of BillCardTitle, Bill and Divider objects built by
        // bindBills, and each object is routed to its binder by its class.
        addItemBinder(BillCardTitle::class.java, BillCardTitleBinder())
        addItemBinder(Bill::class.java, BillItemBinder())
        addItemBinder(Divider::class.java, DividerBinder())
    }
    /**
     * Running totals for the month on screen; bindBills resets and recomputes them, and
     * updateSummary only reads them.
     */
    private var moneyOut: Double = 0.0
    private var moneyIn: Double = 0.0
    /**
     * Any instant inside the month on screen; it stays 0 until the first reloadBills call, and
     * deletes and events reuse it so they reload the selected month rather than the current one.
     */
    private var queryDateMillis: Long = 0
    /**
     * Assigned in initDatePicker, which onCreate calls before any click can reach showDatePicker.
     */
    private lateinit var datePicker: TimePickerView

    // -----------------------------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handNotchWidget(mBinding.layoutActionBarStatusBarView)
        // At this point queryDateMillis is still 0, so the picker opens on the current date.
        initDatePicker()
        mBinding.layoutActionBarTitleTv.text = ""
        mBinding.layoutActionBarBackIv.setOnClickListener {
            finish()
        }

        mBinding.actRv.setSwipeMenuCreator(this)
        mBinding.actRv.setOnItemMenuClickListener(this)
        mBinding.actRv.setOnItemClickListener(this)
        mBinding.actRv.isItemViewSwipeEnabled = false // 关闭滑动删除
        mBinding.actRv.adapter = adapter
        mBinding.actBillAddTv.setOnClickListener(this)
        mBinding.actBillLstDataPickerLayout.setOnClickListener(this)
        // The first load uses the current time, which selects the current month.
        reloadBills(queryDateMillis = System.currentTimeMillis(), from = "onCreate()")
    }

    // -----------------------------------------------------------------------------------------------------------------
    override fun onClick(v: View?) {
        v ?: return
        if (v == mBinding.actBillAddTv) {
            // No result is awaited here; the list only refreshes through
            // handOnBillLstChangedEvent.
            startActivity(BillCreateActivity.newCreateIntent(this))
        } else if (v == mBinding.actBillLstDataPickerLayout) {
            showDatePicker()
        }
    }

    private fun showDatePicker() {
        datePicker.show()
    }

    private fun initDatePicker() {
        // The picker defaults to now and uses queryDateMillis only when it is non-zero.
        val selectedDate = Calendar.getInstance()
        if (queryDateMillis != 0L) {
            selectedDate.timeInMillis = queryDateMillis
        }
        val startDate = Calendar.getInstance()
        // Kotlin turns this indexed assignment into Calendar.set(year, month, date), giving
        // January 1, 2020 as the earliest date the picker offers. The latest date is the current
        // moment.
        startDate[2020, 0] = 1
        val endDate = Calendar.getInstance()
        // TimePickerBuilder
        datePicker = TimePickerBuilder(this) { date, _ ->
            // onSelected
            reloadBills(queryDateMillis = date.time, from = "")
        }.setDate(selectedDate)
            .setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_lunar) {
                // The custom layout's finish button calls returnData, which fires the selection
                // callback above with the wheel values and reloads that month, and then closes the
                // picker.
                val finishTv: TextView = it.findViewById(R.id.tv_finish)
                finishTv.setOnClickListener { _ ->
                    datePicker.returnData()
                    datePicker.dismiss()
                }
            }.setType(booleanArrayOf(true, true, false, false, false, false)).isCenterLabel(false).setDividerColor(
                Color.parseColor("#FFd8d8d8")
            ).setTextColorCenter(Color.BLACK).setTextColorOut(Color.parseColor("#A4A4A4")).setLineSpacingMultiplier(2.3f)
            .setOutSideColor(Color.WHITE).setItemVisibleCount(5).setContentTextSize(17).setOutSideCancelable(true)
            .isAlphaGradient(false).setDividerType(WheelView.DividerType.FILL).isDialog(false).setLunarCalendar(false).build()
    } // end of 'initDatePicker'

    // ---------------------
    override fun onItemClick(view: View?, position: Int) {
        // Only Bill rows open the editor; taps on day headers and dividers are ignored.
        val item = adapter.getItem(position) as? Bill ?: return
        startActivity(BillCreateActivity.newUpdateIntent(this, item))
    }

    // -----------------------------------------------------------------------------------------------------------------
    override fun onCreateMenu(leftMenu: SwipeMenu?, rightMenu: SwipeMenu?, position: Int) {
        // These guards make sure only Bill rows get a menu: empty data, header positions,
        // positions past the data (the footer) and non-Bill items all return without adding
        // anything.
        if (adapter.data.isEmpty()) return
        if (adapter.hasHeaderLayout() && position < adapter.headerLayoutCount) return
        if (position >= adapter.data.size) return // 底部
        adapter.getItem(position) as? Bill ?: return
        // This is the only menu item, so it sits at index 0 of the right menu, which is the slot
        // onItemClick checks for a delete.
        val item = SwipeMenuItem(this).apply {
            text = ""
            textSize = 12
            width = 51f.dpInt
            height = 51f.dpInt
            background = ResourcesCompat.getDrawable(resources, R.drawable.sh_matter_fga_menu_bg_remove, null)
            setTextColor(Color.WHITE)
        }
        rightMenu?.addMenuItem(item)
    }

    override fun onItemClick(menuBridge: SwipeMenuBridge?, adapterPosition: Int) {
        menuBridge ?: return
        // The menu is closed first so the row slides back before the dialog opens.
        menuBridge.closeMenu()
        val direction = menuBridge.direction
        val menuPosition = menuBridge.position
        when {
            // Only index 0 of the right menu means delete; any other direction or index does
            // nothing.
            direction == SwipeRecyclerView.RIGHT_DIRECTION && menuPosition == 0 -> { // RIGHT Menu
                deleteItemAt(adapterPosition)
            }
        }
    } // end of'onItemClick(menuBridge: SwipeMenuBridge?, adapterPosition: Int) 实现RecyclerView item的菜单点击监听。'

    /**
     * @param adapterPosition 从0开始，0表示第一个item
     */
    private fun deleteItemAt(adapterPosition: Int) {
        val cntItems = adapter.data.size
        // The bounds check drops positions that no longer exist in the data before the item is
        // read.
        if (cntItems == 0 || adapterPosition !in 0 until cntItems) return
        val item = adapter.getItem(adapterPosition) as? Bill ?: return
        showDeleteConfirm(item)
    }

    private fun showDeleteConfirm(bill: Bill) {
        IpConfirmDialog.create(supportFragmentManager).apply {
            // The right button confirms the delete and the left button cancels; both handlers
            // dismiss the dialog themselves.
            confirmModel = (PublicConfirmModel("", "删除后不可恢复哦~，确认要删除吗？", "", -1, "", -1))
            listener = (object : Callback {

                override fun onDisplayed() {

                }

                override fun onDismissed(extras: Bundle?) {
                    super.onDismissed(extras)
                }

                override fun onConfirmRightClick() {
                    deleteBill(bill)
                    this@apply.dismiss()
                }

                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                    this@apply.dismiss()
                }

            })
            show()
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    private fun updateTitleDate(date: Long) {
        // The action-bar text is a four-digit year, a dot and a two-digit month.
        val dateStr = TimeUtils.millis2String(date, "yyyy.MM")
        mBinding.layoutActionBarRightTv.text = dateStr
    } // end of'updateTitleDate'

    private fun showNoDataLayout() {
        mBinding.fgToolsNoDataLayout.visibility = View.VISIBLE
    }

    private fun hideNoDataLayout() {
        mBinding.fgToolsNoDataLayout.visibility = View.GONE
    }

    private fun showEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        mBinding.fgToolsEmptyView.visibility = View.GONE
    }

    private fun closeLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.GONE
    }

    private fun showLoadingView() {
        mBinding.fgToolsLoadingLayout.visibility = View.VISIBLE
    }

    private fun updateSummary() {
        // The balance is income minus expense. For example, income 100 and expense 250.5 gives
        // -150.5, which can be negative.
        val freeMoney = moneyIn - moneyOut
        // 结余
        mBinding.actMoneyFreeTv.text = DecimalUtil.formatTwoDecimals(freeMoney)
        // 支出
        mBinding.actMoneyOutTv.apply {
            val txt = "" + DecimalUtil.formatTwoDecimals(moneyOut)
            text = txt
            // The font size steps down as the formatted text grows: more than 10 characters uses
            // 12dp, 8 to 10 uses 13dp, and anything shorter uses 14dp. For example, "12345.67" is
            // 8 characters and gets 13dp. The income field below uses the same thresholds.
            if (txt.length > 10) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            } else if (txt.length > 7) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
        }
        // 收入
        mBinding.actMoneyInTv.apply {
            val txt = "" + DecimalUtil.formatTwoDecimals(moneyIn)
            text = txt
            if (txt.length > 10) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            } else if (txt.length > 7) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
        }
    } // end of'updateSummary'

    // -----------------------------------------------------------------------------------------------------------------
    private fun deleteBill(bill: Bill) {
        val ab = AtomicBoolean(false)
        launchStart({
            // The removal runs in the launchStart block, and the success branch receives its
            // Boolean result. A null result skips the reload; otherwise the list reloads for the
            // month still on screen.
            BillDao.get().remove(bill.bid)
        }, {
            if (it == null) return@launchStart
            ab.set(it)
            reloadBills(queryDateMillis, "")
        }, {
            logError(it)
        }, {
            onLaunchCancelled()
        }, {
            onLaunchFinished()
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnBillLstChangedEvent(evt: OnBillLstChangedEvent) {
        reloadBills(queryDateMillis, from = "handOnBillLstChangedEvent(),evt.actionType=" + evt.actionType)
    }

    // -----------------------------------------------------------------------------------------------------------------
    override fun onDestroy() {
        super.onDestroy()
    }

    // -----------------------------------------------------------------------------------------------------------------
    override fun useEventBus(): Boolean {
        return true
    }

    // -----------------------------------------------------------------------------------------------------------------
    private fun reloadBills(queryDateMillis: Long, from: String) {
        // The title and the stored month are updated before the query starts, so they change even
        // if the query fails.
        updateTitleDate(date = queryDateMillis)
        this.queryDateMillis = queryDateMillis
        val cal = Calendar.getInstance()
        cal.timeInMillis = queryDateMillis
        // Calendar.MONTH is zero-based (January is 0), and it is passed to DateUtil unchanged
        // together with the year to get the month's start and end bounds.
        val queryMonth: Int = cal.get(Calendar.MONTH)
        val queryYear: Int = cal.get(Calendar.YEAR)
        val startTime: Long = DateUtil.getYearMonthStartMillis(queryMonth, queryYear)
        val endTime: Long = DateUtil.getYearMonthEndMillis(queryMonth, queryYear)
        if (AppConstants.isDebug) {
            DebugLog.info(
                TAG,
                "startLoadData()" + ",from=" + from + ",queryDate=" + DateUtil.formatTime(
                    queryDateMillis,
                    "yyyy-MM-dd HH:mm:ss"
                ) + ",startTime=" + DateUtil.formatTime(
                    startTime, "yyyy-MM-dd HH:mm:ss"
                ) + ",endTime=" + DateUtil.formatTime(endTime, "yyyy-MM-dd HH:mm:ss")
            )
        }
        // complete runs after success, so the no-data layout reflects the adapter after binding.
        // If the query fails, the adapter keeps the previous month's items and the check uses
        // those.
        launchStart(block = {
            BillDao.get().queryByTime(startTime, endTime)
        }, success = {
            if (it == null) return@launchStart
            bindBills(bills = it)
        }, complete = {
            if (adapter.data.isEmpty()) {
                showNoDataLayout()
            } else {
                hideNoDataLayout()
            }
        })
    }

    private fun bindBills(bills: List<Bill>) {
        // The totals are reset so that each bind counts only the bills passed in.
        moneyIn = 0.0
        moneyOut = 0.0
        val resultData: MutableList<Any> = mutableListOf()
        // The map is keyed by the day string, so each day gets exactly one header object. The
        // header is added to the list where the first bill of that day appears.
        val titlesMap: MutableMap<String, BillCardTitle> = mutableMapOf()
        val len = bills.size
        for (i in 0 until len) {
            val bill = bills[i]
            var titleModel: BillCardTitle
            val dateStr = bill.getDateStrByYMD()
            // Trace: bills A(day1), B(day1), C(day2) produce [T1, A, Divider, B, T2, C]. B reuses
            // T1 from the map, and C creates T2.
            if (titlesMap.containsKey(dateStr)) {
                titleModel = titlesMap[dateStr]!!
            } else {
                val weekStr = DateUtil.getChineseWeekday(bill.date)
                titleModel = BillCardTitle(dateStr, weekStr)
                titlesMap[dateStr] = titleModel
                resultData.add(titleModel)
            }
            // The list is never empty here because the first iteration always adds a header. A
            // divider goes only between two consecutive bills, never directly after a header.
            val lastItem = resultData[resultData.size - 1]
            if (lastItem is Bill) {
                resultData.add(Divider())
            }
            // Each bill is handed to its day's header, whose moneyOfZhiChu and moneyOfShouRu
            // fields BillCardTitleBinder later displays.
            titleModel.fillFromBill(bill)
            resultData.add(bill)
            // Bills with isShouRu set count toward income; every other bill counts toward expense.
            if (bill.isShouRu) {
                moneyIn += bill.money
            } else {
                moneyOut += bill.money
            }
        } // end of for
        // The whole list is replaced rather than diffed, and the summary is refreshed from the
        // totals just computed.
        adapter.setNewInstance(resultData)
        updateSummary()
    }

    private fun logError(it: Exception) {
        ToastHelper.showFailToast("")
    }

    private fun onLaunchCancelled() {

    }

    private fun onLaunchFinished() {

    }

    // -----------------------------------------------------------------------------------------------------------------
    private class BillCardTitleBinder : QuickItemBinder<BillCardTitle>() {

        /**
         * The day header shows the date, the weekday, and the header's expense and income amounts,
         * each formatted to two decimals.
         */
        override fun convert(holder: BaseViewHolder, data: BillCardTitle) {
            holder.setText(R.id.item_bill_card_title_date_tv, data.dateStr)
            holder.setText(R.id.item_bill_card_title_week_tv, data.weekStr)
            holder.setText(R.id.item_bill_card_title_zhi_chu_tv, "" + DecimalUtil.formatTwoDecimals(data.moneyOfZhiChu))
            holder.setText(R.id.item_bill_card_title_shou_ru_tv, "" + DecimalUtil.formatTwoDecimals(data.moneyOfShouRu))
        }

        override fun getLayoutId(): Int {
            return R.layout.item_bill_card_title
        }

    }

    private class DividerBinder : QuickItemBinder<Divider>() {

        /**
         * Dividers carry no data, so nothing is bound and only the layout is inflated.
         */
        override fun convert(holder: BaseViewHolder, data: Divider) {
        }

        override fun getLayoutId(): Int {
            return R.layout.item_bill_divider
        }

    }

    private class BillItemBinder : QuickItemBinder<Bill>() {

        override fun convert(holder: BaseViewHolder, data: Bill) {
            // The icon is looked up from the category name, so the name stored on the bill
            // controls both the label and the image.
            holder.setImageResource(
                R.id.item_bill_info_category_img_iv,
                RespByBillCategory.getImgResByCategoryName(data.categoryName)
            )
            holder.setText(R.id.item_bill_info_category_name_tv, data.categoryName)
            holder.setText(
                R.id.item_bill_info_money_tv,
                (if (data.isShouRu) "+" else "-") + "" + DecimalUtil.formatTwoDecimals(data.money)
            )
            val remarksTv = holder.getView<TextView>(R.id.item_bill_info_remarks_tv)
            // Remarks are hidden when null or empty. VISIBLE is set explicitly in the other branch
            // because view holders are recycled and may arrive still hidden from an earlier row.
            if (data.remarks == null || data.remarks.isEmpty()) {
                remarksTv.visibility = View.GONE
            } else {
                remarksTv.text = data.remarks
                remarksTv.visibility = View.VISIBLE
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.item_bill_info
        }

    }

    // -----------------------------------------------------------------------------------------------------------------
}
