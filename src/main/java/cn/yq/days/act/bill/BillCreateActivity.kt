/*
 * Runs a screen for creating or editing one bill, driven by a calculator-style keypad, an
 * expense/income tab, a paged category grid and a date picker. The intent action picks the mode:
 * the update intent also carries a Bill, which is read lazily and pre-fills the form once category
 * loading finishes. Keypad handlers rebuild the text of the amount field, which can hold one
 * pending "+" or "-" expression, and the complete key evaluates it, checks it and saves the bill.
 * The selected category is tracked as a separate grid index for each tab, and each tab switch
 * rebuilds the grid from the loaded category lists. The grid layout manager reports page changes
 * back to this screen, which rebuilds and highlights the page dots.
 */
package cn.yq.days.act.bill

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActBillCreateBinding
import cn.yq.days.event.OnBillLstChangedEvent
import cn.yq.days.model.Bill
import cn.yq.days.model.BillCategory
import cn.yq.days.model.bill.BillType
import cn.yq.days.model.bill.RespByBillCategory
import cn.yq.days.widget.grid.PagerConfig
import cn.yq.days.widget.grid.PagerGridLayoutManager
import cn.yq.days.widget.grid.PagerGridSnapHelper
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThrowableUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.view.WheelView
import com.google.android.material.tabs.TabLayout
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DecimalUtil
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.FeedbackPlayer
import com.umeng.analytics.util.widget2.AmountCalculator
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/**
 * 描述：账单创建
 */
class BillCreateActivity : SupperActivity<NoViewModel, ActBillCreateBinding>(),
    PagerGridLayoutManager.PageListener, OnItemClickListener, KeyboardUtils.OnSoftInputChangedListener {


    /**
     * The two action strings are the only thing that tells create mode from edit mode;
     * isCreateAction compares against actionCreate, so any other action, including a missing one,
     * is treated as editing.
     */
    companion object {

        /**
         * 创建账单时[Intent].[action]
         * */
        private const val actionCreate = "ACTION_BY_CREATE"

        /**
         * 更新账单时[Intent].[action]
         * */
        private const val actionUpdate = "ACTION_BY_UPDATE"

        /*
        * 新建创建账单意图
        * */
        fun newCreateIntent(context: Context): Intent {
            return Intent(context, BillCreateActivity::class.java).apply {

                this.action = actionCreate
            }
        }

        /*
        * 新建更新账单意图
        * */
        fun newUpdateIntent(context: Context, bill: Bill): Intent {
            // The bill goes in as a Serializable extra under "_bill_data_", the same key
            // loadBillFromIntent reads back.
            return Intent(context, BillCreateActivity::class.java).apply {
                //传递参数
                this.putExtra("_bill_data_", bill)
                //操作
                this.action = actionUpdate
            }
        }
    }

    /**
     * 键盘高度
     * */
    private var keyboardHeight = 0

    /**
     * 收入选中分类位置（默认0）
     * */
    private var incomePosition = 0

    /**
     * 支出选中分类位置（默认0）
     * */
    private var expensePosition = 0

    /**
     * 已选日期（毫秒）
     * */
    private var selectedDateMillis = 0L

    /**
     * 账单分类数据
     * */
    private var categoryData: RespByBillCategory? = null

    /**
     * 总页数
     * */
    private var pageCount = 0

    /**
     * 已选页码
     * */
    private var currentPage = 0

    /*
    * 时间选择器
    * */
    private lateinit var pvCustomLunar: TimePickerView

    /**
     * 账单对象
     */
    private val bill by lazy { loadBillFromIntent() }

    /**
     * 账单分类适配器
     * */
    private val adapter = BaseBinderAdapter().apply {
        // The adapter holds a mixed list of Any, and only BillCategory items are registered, so
        // every item put into it must be a BillCategory.
        addItemBinder(BillCategory::class.java, BillCategoryBinder())
    }

    /*
    * 每页行数
    * */
    private val rows = 4

    /*
    * 每页列数
    * */
    private val columns = 4

    /*
    * 金额监听器
    * */
    private val moneyWatcher = MoneyTextWatcher()

    /*
    * 金额过滤器
    * */
    private val moneyFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val oldStr =  mBinding.actBillCreateNumMoney.text.toString()
        // The source is the newly typed characters, not the whole field, so the operator check and
        // the length test look only at this chunk.
        val inputStr = source?.toString()?.trim() ?: ""
        var lastChar = if (inputStr.isEmpty()) null else inputStr.substring(inputStr.length - 1)
        val isAdd = inputStr.length > oldStr.length
        if (!lastChar.isNullOrEmpty()){
            DebugLog.info(TAG, "filter(),oldStr=$oldStr")

            // Keeps the text after the last operator, so "123+456789012" is checked as
            // "456789012".
            var calOldStr = inputStr
            if (calOldStr.contains("+")) {
                //取最后一个数
                calOldStr= calOldStr.split("\\+".toRegex()).last()
            }
            else if (calOldStr.contains("-")) {
                //取最后一个数
                calOldStr= calOldStr.split("-").last()
            }

            // When that last operand is longer than 8 characters, the chunk is longer than the
            // current text, and it does not end in an operator, the current field text is returned
            // as the replacement; returning null keeps the typed characters unchanged.
            if(calOldStr.length > 8 && isAdd && "+" != lastChar && "-"!= lastChar){
                oldStr
            }else{
                null
            }
        }else{
            null
        }

    }
    /*
    * 分页页码指示器
    * */
    private val dotsLayout by lazy { createDotsLayout() }

    /**
     * 金额输入框
     * */
    private val moneyView by lazy { createMoneyView() }

    /**
     * 备注输入框
     * */
    private val remarkView by lazy { createRemarkView() }

    /**
     * 日期选择控件
     * */
    private val dateView by lazy { createDateView() }


    private fun createRemarkView(): EditText {
        return mBinding.actBillCreateNumBeiZhu
    }


    private fun createDateView(): TextView {
        return mBinding.actBillCreateNumDate
    }

    private fun createMoneyView(): TextView {
        return mBinding.actBillCreateNumMoney
    }

    private fun createDotsLayout(): LinearLayout {
        return mBinding.actBillCreateDotsLayout
    }

    /**
     * 设置遮罩层显示效果
     * */
    private fun fadeIn(v: View) {
        ObjectAnimator.ofFloat(v, "alpha", 0f, 0.6f).apply {
            duration = 500
            addListener(FadeInAnimatorListener(v))
            start()
        }
    }

    /*
    * 取消遮罩显示效果
    * */
    private fun fadeOut(v: View) {
        ObjectAnimator.ofFloat(v, "alpha", 0.6f, 0f).apply {
            duration = 500
            addListener(FadeOutAnimatorListener(v))
            start()
        }
    }

    /**
     * 输出结果（数据绑定）
     */
    private fun bindCategories(from: String) {
        DebugLog.info(TAG, "bindResult(),from=$from")
        // Does nothing until loadCategories has succeeded, so a tab switch before then leaves the
        // grid empty.
        val categories = this.categoryData ?: return
        //内容数据
        val dataLst = arrayListOf<Any>()
        // The tab decides which list is shown; each list keeps its own selected index, so
        // switching tabs does not lose the other tab's choice.
        val isZhichu= this.billType == BillType.ZhiChu
        if (isZhichu) {
            //支出
            categories.outLst.forEachIndexed { index, outBean ->
                val isChecked = if (isCreateAction()) {
                    //默认值
                    index == this.expensePosition
                } else {
                    // In edit mode the item is checked by matching the bill's category name rather
                    // than by index; if no name matches, no item is checked and the stored
                    // position stays as it was.
                    outBean.categoryName == bill?.categoryName
                }
                if (isChecked) this.expensePosition = index
                outBean.isTmpIsChecked = isChecked
                dataLst.add(outBean)
            }
        } else {
            //收入
            categories.inLst.forEachIndexed { index, inBean ->
                val isChecked = if (isCreateAction()) {
                    //默认值
                    index == this.incomePosition
                } else {
                    inBean.categoryName == bill?.categoryName
                }
                if (isChecked) this.incomePosition = index
                inBean.isTmpIsChecked = isChecked
                dataLst.add(inBean)
            }
        }

        // Replaces the whole adapter list, so the isTmpIsChecked flags set above are what the
        // binder draws.
        adapter.setNewInstance(dataLst)
    }

     /**
      * 获取浮点数
     */
     private fun parseAmount(oldStr: String): Float{
         return if(!oldStr.endsWith("+") && !oldStr.endsWith("-")){
              AmountCalculator.evaluate(oldStr)!!.toFloat()
        }else{
              oldStr.substring(0, oldStr.length - 1).let {
                  try {
                      it.toFloat()
                  } catch (e: Exception) {
                      e.printStackTrace()
                      ToastHelper.showInfoToastWithDuration("数字转换出错,oldStr=$it")
                      0F
                  }
            }
        }
     }

    /*
    * 计算表达式
    * */
    private fun calcExpression(oldStr: String): String {
        // Only called with text that contains an operator. A trailing operator is simply dropped
        // ("12+" gives "12"); otherwise the two sides are combined with BigDecimal, for example
        // "12.5+3" gives a=12.5, b=3 and "15.5".
        var newStr = ""
        if (oldStr.endsWith("+")) {
            //去掉最后一个+号
            newStr = oldStr.substring(0, oldStr.length - 1)
        }
        else if (oldStr.endsWith("-")) {
            //去掉最后一个-号
            newStr = oldStr.substring(0, oldStr.length - 1)
        }
        else {
            // 计算
            var a = BigDecimal("0")
            var b = BigDecimal("0")
            // 1相加 2相减
            var syb = 0
            if (oldStr.contains("+")) {
                // A side that fails to parse stays BigDecimal zero, so "+5" evaluates to 0+5 =
                // "5".
                val nums = oldStr.split("\\+".toRegex())
                try {
                    a = BigDecimal(nums[0])
                } catch (e: Exception) {
                }
                try {
                    b = BigDecimal(nums[1])
                } catch (e: Exception) {
                }
                syb = 1
            }
            else if (oldStr.contains("-")) {
                // The text is split on every "-", and only the first two pieces are used.
                val nums = oldStr.split("-")
                try {
                    a = BigDecimal(nums[0])
                } catch (e: Exception) {
                }
                try {
                    b = BigDecimal(nums[1])
                } catch (e: Exception) {
                }
                syb = 2
            }

            // With no operator found, syb stays 0 and the subtract branch runs on the two zero
            // defaults, giving "0".
            val result = if (syb == 1) {
                a.add(b).toString()
            } else {
                a.subtract(b).toString()
            }
            newStr = result

            DebugLog.info(TAG, "calcStringNum2(),a=$a,b=$b,syb=$syb,result=$newStr")
        }

        return newStr
    }

    /**
     * 重置表单
     */
    private fun resetForm() {
        // Clears the amount, remark, date label and both category indexes so the form starts over
        // from today.
        moneyView.text = null
        remarkView.setText(null)
        dateView.text = "今天"
        selectedDateMillis = System.currentTimeMillis()
        incomePosition = 0
        expensePosition = 0
    }

    /**
     * 账单类型
     * */
    private val billType
        get() =
        if (selectedTabPosition == 0) BillType.ZhiChu else BillType.ShouRu


    /**
     * 选中Tab位置
     * */
    private val selectedTabPosition
        get() = mBinding.actBillCreateTabLayout.selectedTabPosition


    /**
     * 获取金额输入值
     */
    private fun getInputText(): String {
        return moneyView.text.toString().trim()
    }

    /**
     * 根据页数重建指示器点点
     * @param pageCount 总页数
     */
     private fun rebuildDots(pageCount: Int) {
        // Dots are built only while the container is visible, and at most one set is kept, because
        // old dots are removed before a rebuild.
        if (dotsLayout.visibility != View.VISIBLE) return  // 容器不可见 → 直接返回
        if (dotsLayout.childCount > 0) dotsLayout.removeAllViews()                   // 清除已有点点
        if (pageCount <= 1) return   // ≤1页不需要点点
        // Building is posted to the view's message queue, so the new dots are added after the
        // current layout pass rather than inside the page-size callback.
        dotsLayout.post {
            buildDots(pageCount)
        }
    }

    private fun buildDots(pageCount: Int) {
        // dp转px
        val margin = 5f.dpInt       // 间距
        val dotSize = 7f.dpInt      // 点的大小
        var addViewCount = 0
        // One 7dp dot per page with 5dp side margins and a 20dp bottom margin; three pages add
        // three dots with the first one highlighted.
        for (i in 0..< pageCount) {
            // 创建点
            val dotView = ImageView(this)
            val lp = LinearLayout.LayoutParams(dotSize, dotSize)
            lp.leftMargin = margin
            lp.rightMargin = margin
            lp.bottomMargin = margin * 4
            dotView.scaleType = ImageView.ScaleType.FIT_CENTER
            // 默认状态：第一个亮，其余灭
            setDotImage(dotView, i == 0)
            // 加入容器
            dotsLayout.addView(dotView, lp)
            addViewCount++
        }
        DebugLog.debug(TAG, "initDotsView(),addViewCount=$addViewCount")
    }


 private fun setupRecycler() {
        // 分页网格布局管理器
        val manager = PagerGridLayoutManager(rows, columns, 1)
        manager.setPageListener(this)
        manager.setOrientationType(1)
        mBinding.actBillCreateRv.layoutManager = manager
        // 分页滚动辅助类
        PagerGridSnapHelper().attachToRecyclerView(mBinding.actBillCreateRv)
        PagerConfig.setShowLog(AppConstants.isDebug)
        // 列表适配器
        adapter.setOnItemClickListener(this)
        mBinding.actBillCreateRv.adapter = adapter
    }

    /*
    * 设置时间选择器
    * */
    private fun setupTimePicker() {
        // 日期选择
        val selectedDate = Calendar.getInstance()
        // When no date has been chosen yet (0), the picker opens on the current time.
        if (selectedDateMillis != 0L)
            selectedDate.timeInMillis = selectedDateMillis
        val startDate = Calendar.getInstance()
        // The selectable range runs from 1 January 2020 (month 0 is January) up to the current
        // moment, so future dates cannot be picked.
        startDate.set(2020, 0, 1)
        val endDate = Calendar.getInstance()
        pvCustomLunar = TimePickerBuilder(this) { date, _ ->
            onTimePicked(date)
        }.setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_lunar) { view ->
                val tvFinish = view.findViewById<View>(R.id.tv_finish) as TextView
                tvFinish.setOnClickListener {
                    // returnData sends the wheel values to the builder's callback, which calls
                    // onTimePicked, and dismiss then closes the picker.
                    pvCustomLunar.returnData()
                    pvCustomLunar.dismiss()
                }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#FFd8d8d8"))
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(Color.parseColor("#A4A4A4"))
            .setLineSpacingMultiplier(2.3f)
            .setOutSideColor(-0x1)
            .setItemVisibleCount(5)
            .setContentTextSize(17)
            .setOutSideCancelable(true)
            .isAlphaGradient(false)
            .setDividerType(WheelView.DividerType.FILL)
            .isDialog(false)
            .setLunarCalendar(false)
            .build()
    }

    /**
     * 时间选择
     */
    private fun onTimePicked(date: Date) {
        // Keeps the millisecond value for saving and shows it on the date label as "MM.dd".
        selectedDateMillis = date.time
        updateDateText(date.time)
    }


    /*
    * 是否为创建动作
    * */
    private fun isCreateAction(): Boolean {
        return actionCreate == intent.action
    }

    /**
     *  载入预选账单数据
     */
    private fun loadBillFromIntent(): Bill? {
        // Returns null when the extra is absent or not a Bill, which is always the case for the
        // create intent.
        return intent?.getSerializableExtra("_bill_data_").let {bill->
            if(bill is Bill) bill else null
        }
    }

private fun onSaveResult(bill: Bill, saved: Boolean?) {
        // A false or null result does nothing: no message, no reset and the screen stays open.
        if (saved == true) {
            // The event carries the saved bill so list screens can refresh, and both widget
            // actions are broadcast to every widget.
            BusUtil.get().postEvent(OnBillLstChangedEvent(1, bill))
            //触发Widget更新
            val broadcaster=AwBaseDaysAppWidget.Companion
            broadcaster.broadcastToAllWidgets(this, AwBaseDaysAppWidget.ACTION_KCB_CHANGE)
            broadcaster.broadcastToAllWidgets(this, AwBaseDaysAppWidget.ACTION_EVENT_CHANGE)
            //恢复默认值
            resetForm()
            ToastHelper.showInfoToastWithDuration("保存成功~")
            //关闭当前页面
            finish()
        }
    }

   private fun onBackClicked(v: View) {
        finish()
    }

    private fun onPopupBackgroundClicked(v: View) {
        KeyboardUtils.hideSoftInputByToggle(this)
        // The backdrop is faded out after the keyboard is hidden.
        fadeOut(v)
    }

    private fun updateDotsSelection(pageIndex: Int) {
        val dotsLayout = dotsLayout
        val childCount = dotsLayout.childCount
        if (childCount == 0) {
            DebugLog.error(TAG, "onTabChangedForDotsLayout(),childCount=$childCount")
            return
        }
        // 限制选中索引在点点范围内
        val safePosition = if (pageIndex > childCount - 1) {
            // Wraps an index that is out of range, so with 4 dots page 5 highlights dot 1.
            pageIndex % childCount
        } else {
            pageIndex
        }
        // 遍历更新所有点点样式
        for (i in 0 until childCount) {
            val dotView = dotsLayout.getChildAt(i) as ImageView
            setDotImage(dotView, i == safePosition)
        }
    }

    private fun setDotImage(dotView: ImageView, isSelected: Boolean) {
        if (isSelected)
            dotView.setImageResource(R.drawable.point_tab_checked)
        else
            dotView.setImageResource(R.drawable.point_tab_normal)
    }

     /*
     * 设置输入框数字
     * */
    private fun setMoneyText(number: String?, from:String) {
        // The from argument is not used; whatever is set here still passes through the InputFilter
        // and the TextWatcher attached in onCreate.
        moneyView.text = number
    }

     /*
     * 显示选日期弹窗
     * */
    private fun showTimePicker() {
        pvCustomLunar.show()
    }

    /**
     * 加载数据
     */
    private fun loadCategories() {
        DebugLog.info(TAG,"startLoadData()")
        //启动协程执行网络请求任务
        launchStart(
            block = { LoadCategoriesRequest() },
            success = {
                onCategoriesLoaded(it)
            },
            error = {
                onCategoriesError(it)
            },
            complete = {
                onLoadFinished()
            })
    }

    private fun onCategoriesLoaded(it: RespByBillCategory) {
        categoryData = it
        bindCategories("startLoadData_success()")
    }

    private fun onCategoriesError(it: Exception) {
        it.printStackTrace()
        DebugLog.error(TAG, "startLoadData_error(),errMsg=${ThrowableUtils.getFullStackTrace(it)}")
    }

    private fun onLoadFinished() {
        fillFromBill()
    }

    /**
     * TimeUtils formats in the default locale, so a bill dated 3 March shows "03.03".
     */
    private fun updateDateText(millis: Long) {
        val strMonthDay= TimeUtils.millis2String(millis, "MM.dd")
        mBinding.actBillCreateNumDate.text = strMonthDay
    }


    /*
    * 载入已选账单
    *
    * 注：当作预输入
    * */
    private fun fillFromBill() {
        // New bills default to today; edit mode uses the bill's date, or now when the bill is
        // missing.
        if (isCreateAction()) {
            //默认：今天
            selectedDateMillis = System.currentTimeMillis()
            return
        }
        selectedDateMillis = bill?.date ?: System.currentTimeMillis()
        bill?.also { bill ->
            mBinding.actBillCreateNumBeiZhu.setText(bill.remarks)
            mBinding.actBillCreateNumMoney.setText(DecimalUtil.formatTwoDecimals(bill.money))
            updateDateText(bill.date)
        }
        //收入账单选中“收入”Tab
        val tabLayout = mBinding.actBillCreateTabLayout
        // Selecting tab 1 fires onTabSelected, which rebinds the grid with the income list and
        // restyles the tab; expense bills stay on the default tab 0.
        when(bill?.isShouRu == true){
            true->{
                //选择“收入”
                val tab= tabLayout.getTabAt(1)
                tabLayout.selectTab(tab)
            }
            else->{
            }
        }
    }

    /**
     * 设置 Tab 内字体样式（仅负责字体控制，无业务逻辑）
     */
    private fun styleTab(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Both states keep the 15dip size; only the weight and colour change.
        tab?.customView?.let { view ->
            val tvTab = view.findViewById<TextView>(R.id.tv_tab)
            tvTab?.apply {
                if (isSelected) {
                    // 选中：加粗 + 指定颜色
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(Color.BLACK)
                } else {
                    // 未选中：正常 + 默认颜色
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    typeface = Typeface.DEFAULT
                    setTextColor(Color.parseColor("#7D7D8A"))
                }
            }
        }
    }

    /*
    * 删除最后一个字符(Clear)
    * */
    fun onActionClear(v: View?) {
        FeedbackPlayer.getInstance().playFeedback()
        val oldStr = getInputText()
        val newStr = StringBuilder(oldStr)
        // Removes one character, so a trailing operator or decimal point is deleted the same way
        // as a digit.
        if (newStr.isNotEmpty()) {
            newStr.deleteCharAt(newStr.length - 1)
            val str = newStr.toString()
            setMoneyText(str, "onActionClear()")
        }else{
            setMoneyText(null, "onActionClear()")
        }
    }

    /*
    * 完成键(Complete)
    * */
    fun onActionComplete(v: View?) {
        FeedbackPlayer.getInstance().playFeedback()
        // First evaluates any pending expression: "10-2.5" becomes "7.5" before validation; a
        // result such as "5-8" = "-3" is then rejected as not above zero.
        run {
            val oldStr = getInputText()
            if (oldStr.contains("+") || oldStr.contains("-")) {
                //执行计算
                val numStr = calcExpression(oldStr)
                setMoneyText("$numStr", "onActionComplete()")
            }
        }
        //保存账单
        run {
            val strMoney = getInputText()
            // An empty field stops the save with the "amount can't be 0" message.
            if (StringHelper.isEmptyText(strMoney)) {
                ToastHelper.showInfoToastWithDuration("记账金额不能为0")
                return
            }
            val money = try {
                strMoney.toDouble()
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
            // A value that does not parse counts as invalid, so the money!! below only runs on a
            // parsed positive number.
            val isMoneyVaild = money != null && money > 0

            if (!isMoneyVaild) {
                ToastHelper.showInfoToastWithDuration("记账金额必须大于0")
                return
            }
            /**
             * 目标账单
             * */
            val target = bill ?: Bill().also { newTarget ->
                if (selectedDateMillis <= 0) {
                    selectedDateMillis = System.currentTimeMillis()
                }
            }
            if (selectedDateMillis > 0) {
                target.date = selectedDateMillis
            }
            target.money = money!!
            // 当前选中位置
            val position = if (billType == BillType.ZhiChu) {
                expensePosition
            } else {
                incomePosition
            }
            // The stored index for the current tab is looked up in the list now shown; an index
            // past the end, or an empty list, stops the save with "please choose a category".
            val item = adapter.data.getOrNull(position) as? BillCategory
            if (item == null) {
                ToastHelper.showInfoToastWithDuration("请选择分类")
                return
            }
            target.categoryName = item.categoryName
            target.userId = AppConstants.getUserID()
            // The type comes from the category item, not from the tab.
            target.type = item.type

            // 备注
            val remark = remarkView.text.toString()
            // An empty remark is written only when editing, so clearing the remark on an existing
            // bill does clear it; a new bill with no remark leaves the field as the new Bill sets
            // it.
            if (StringHelper.isNotEmptyText(remark) || bill != null)
                target.remarks = remark

            // 数据提交
            if (isCreateAction()) {
                //创建事件
                FailStatReporter.addEvent("321_jz_create","321_jz_create_btn_click")
            }

            // Only success is handled; the result goes to onSaveResult, which acts only on true.
            launchStart(
                block = { SaveBillRequest(target) },
                success = {
                    onSaveResult(target, it)
                }
            )
        }
    }

    /**
     * 选择日期
     */
    fun onActionDate(v: View?) {
        FeedbackPlayer.getInstance().playFeedback()
        showTimePicker()
    }


    /**
     * 加减图标
     */
    fun onActionSymbol(v: View) {
        FeedbackPlayer.getInstance().playFeedback()

        val oldStr = getInputText()
        if (StringHelper.isEmptyText(oldStr)) {
            return
        }

        // The operator to add is the text of the tapped key.
        val joinStr = (v as TextView).text.toString()
        if (oldStr.endsWith(joinStr)) return

        var newStr: String
        val joinInnerStr = oldStr.substring(oldStr.length - 1)
        // A different trailing operator is replaced, so "5+" with "-" gives "5-"; pressing the
        // same operator again was already ignored above.
        if (joinInnerStr.equals("+", ignoreCase = true)
            || joinInnerStr.equals("-", ignoreCase = true)
        ) {
            newStr = oldStr.substring(0, oldStr.length - 1)
        } else {
            // Only one operator is kept in the field at a time: "3+4" with "-" is evaluated first
            // and gives "7-".
            if (oldStr.contains("+") || oldStr.contains("-")) {
                //  计算
                newStr = calcExpression(oldStr)
            } else {
                newStr = oldStr
            }
            DebugLog.debug(TAG, "onActionSymbol(),oldStr=$oldStr,newStr=$newStr")
        }

        setMoneyText(newStr + joinStr, "onActionSymbol()")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(isCreateAction()) {
            //创建
            FailStatReporter.addEvent("321_jz_create", "321_jz_create_view")
        }

        //异形适配
        handNotchWidget(mBinding.layoutActionBarStatusBarView)
        //拾取器
        setupTimePicker()
        //返回
        mBinding.layoutActionBarBackIv.setOnClickListener { v -> onBackClicked(v) }
        //点击遮罩层
        mBinding.actBillCreatePopupWindowBg.setOnClickListener { v: View -> onPopupBackgroundClicked(v) }

        //创建顶部Tab
        mBinding.actBillCreateTabLayout.apply {
            /**
             * Tab数据
             * */
            val tabDataLst = listOf("支出", "收入")
            // addTab runs before the listener is registered; the first tab added is selected by
            // TabLayout without firing onTabSelected, which is why tab 0 is styled by hand here.
            for ((index, title) in tabDataLst.withIndex()) {
                val tab = this.newTab()
                this.addTab(tab)
                //设置样式
                val tabView = layoutInflater.inflate(R.layout.item_tab_layout_by_jz, null)
                tab.customView = tabView
                (tabView.findViewById<TextView>(R.id.tv_tab)).text = title
                if (index == 0) {
                    //默认选中
                    styleTab(tab, true)
                }
            }

            // 监听 Tab 切换
            this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                // Each switch redraws the grid from the stored index of the new tab.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    FeedbackPlayer.getInstance().playFeedback()
                    // 切换后刷新列表
                    bindCategories("Tab切换")
                    // 更新当前 Tab 样式
                    styleTab(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // 重置上一个 Tab 样式
                    styleTab(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

        //设置分类列表
        setupRecycler()

        //获取账单分类数据
        loadCategories()

        // 注册键盘高度监听器
        KeyboardUtils.registerSoftInputChangedListener(this,this)
        // The watcher and the filter act on the same field that setMoneyText writes, so they also
        // see text set by the keypad.
        mBinding.actBillCreateNumMoney.addTextChangedListener(moneyWatcher)
        mBinding.actBillCreateNumMoney.filters = arrayOf(moneyFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The watcher is detached and the keyboard listener unregistered here because onCreate
        // registered both.
        mBinding.actBillCreateNumMoney.removeTextChangedListener(moneyWatcher)
        // 取消注册键盘高度监听器
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        // 防止Activity内存泄露
        KeyboardUtils.fixSoftInputLeaks(this)
        // 防止Activity不能全屏显示
        KeyboardUtils.fixAndroidBug5497(this)

    }

    /**
     * item 点击事件监听
     * */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        FeedbackPlayer.getInstance().playFeedback()
        // The clicked index becomes the stored choice for the current tab only.
        val item = this.adapter.getItem(position) as BillCategory
        if (billType == BillType.ZhiChu) {
            expensePosition = position
        } else {
            incomePosition = position
        }
        var i = 0
        val size = this.adapter.data.size
        while (i < size) {
            val item2 = this.adapter.getItem(i) as BillCategory
            // Items are checked by category name, so every item that shares the clicked name is
            // shown as selected.
            val isChecked: Boolean = item2.categoryName == item.categoryName
            item2.isTmpIsChecked = isChecked
            i++
        }
        this.adapter.notifyDataSetChanged()
    }

    /**
     * 输入单个数字
     */
    fun onNumClick(v: View) {
        FeedbackPlayer.getInstance().playFeedback()
        // 原有的记账数字
        val oldStr = getInputText()
        // After a trailing ".", "+" or "-" another point is refused, and the two-decimal limit
        // below is skipped because the current number has no digits after the point yet.
        val isInCalcState = oldStr.endsWith(".") ||
                oldStr.endsWith("+") ||
                oldStr.endsWith("-")
        //待追加的字符
        var appendStr = ""


        if (v.id == R.id.act_bill_create_num_point) {
            if (StringHelper.isEmptyText(oldStr)) return
            if (isInCalcState ) return

            //一个数多个点
            val calcStr = oldStr.replace("\\+".toRegex(), "#")
                .replace("-".toRegex(), "#")
            // Both operators are turned into "#" so the last piece is the number being typed:
            // "1+2" gives "2", which can take a point, and "1.5+2.3" gives "2.3", which cannot.
            val nums = calcStr.split("#".toRegex())
            val curNum = nums[nums.size - 1]
            //已有小数点，不允许再追加
            if (curNum.contains(".")) return

            //空字符串不允许追加小数点
            if (StringHelper.isEmptyText(curNum)) return
            appendStr = "."
        } else {
            appendStr = (v as TextView).text.toString()

            if (!isInCalcState) {
                //判断是否为数字，且小数点后有2位或以上
                val calcStr = oldStr.replace("\\+".toRegex(), "#")
                    .replace("-".toRegex(), "#")
                val nums = calcStr.split("#".toRegex())
                val curNum = nums[nums.size - 1]
                if (curNum.contains(".")) {
                    //小数部分
                    val afterPointStr = curNum.substring(curNum.lastIndexOf(".") + 1)
                    // Limits input to two decimals: "3.14" refuses another digit, while "3.1"
                    // accepts one.
                    if (StringHelper.isNotEmptyText(afterPointStr) && afterPointStr.length >= 2) {
                        return
                    }
                }
            }
        }
        setMoneyText(oldStr + appendStr , "onNumClick()")
    }


    /**
     * 选中页码
     */
    override fun onPageSelect(pageIndex: Int) {
        // Stored page indexes are zero-based, and the dot with the same index is highlighted.
        currentPage = pageIndex
        DebugLog.error(TAG, "onPageSelect(),选中页码 = $pageIndex")
        updateDotsSelection(pageIndex)
    }

    /**
     * 总页数变化
     * */
    override fun onPageSizeChanged(pageSize: Int) {
        this.pageCount = pageSize
        DebugLog.error(TAG, "onPageSizeChanged(),总页数 = $pageCount")
        // Each change in the page count rebuilds the dots, for example when switching to a tab
        // with fewer categories.
        rebuildDots(pageCount)
    }


    override fun onSoftInputChanged(height: Int) {
        if (keyboardHeight == height) {
            return
        }
        // The backdrop fades in only when the keyboard goes from hidden to shown; any other height
        // change, including closing, fades it out, and an unchanged height does nothing.
        if (keyboardHeight == 0 && height > 0) {
            fadeIn(mBinding.actBillCreatePopupWindowBg)
        } else {
            fadeOut(mBinding.actBillCreatePopupWindowBg)
        }
        keyboardHeight = height
    }



    /* ========================= 分类项绑定（私有内部类） ========================= */
    private class BillCategoryBinder : QuickItemBinder<BillCategory>() {
        /**
         * Draws one grid cell, with the background set from the isTmpIsChecked flag that
         * bindCategories and onItemClick set.
         */
        override fun convert(holder: BaseViewHolder, item: BillCategory) {
            // 绑定视图控件
            val tvName: TextView = holder.getView(R.id.item_bill_category_tv)
            val ivIcon: ImageView = holder.getView(R.id.item_bill_category_iv)

            // 设置文字与图标
            tvName.text = item.categoryName
            ivIcon.setImageResource(item.imgResId)

            // 选中状态背景切换
            val parentLayout: View = holder.getView(R.id.item_bill_category_parent)
            if (item.isTmpIsChecked) {
                parentLayout.setBackgroundResource(R.drawable.sh_item_bill_category_bg_sel)
            } else {
                parentLayout.setBackgroundResource(R.drawable.sh_item_bill_category_bg_nor)
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.item_bill_category
        }
    }
}
