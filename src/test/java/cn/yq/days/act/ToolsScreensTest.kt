package cn.yq.days.act

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.R
import cn.yq.days.allFragments
import cn.yq.days.event.OnMatterSettingChangedEvent
import cn.yq.days.event.VipV2PayFailEvent
import cn.yq.days.fragment.ClockInAllFragment
import cn.yq.days.fragment.ClockInTodayFragment
import cn.yq.days.fragment.DialogClockInCreateHabitSample
import cn.yq.days.fragment.DialogClockInDetailMore
import cn.yq.days.fragment.DialogVipXyFragment
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.MatterDialogSXX
import cn.yq.days.fragment.MatterDialogUpdate
import cn.yq.days.fragment.PayFragmentDialog
import cn.yq.days.fragment.PaySucFragmentDialog
import cn.yq.days.fragment.RewardFragment
import cn.yq.days.fragment.SmallDecisionPanModifyDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.ClockInDayItem
import cn.yq.days.model.ClockInHabitItem
import cn.yq.days.model.ClockInHabitStatus
import cn.yq.days.model.OrderSource
import cn.yq.days.model.SmallDecisionProblemItem
import cn.yq.days.model.VipItemByRecharge
import cn.yq.days.onWorker
import cn.yq.days.settle
import cn.yq.days.startedActivity
import cn.yq.days.tapRow
import cn.yq.days.touch
import cn.yq.days.util.MySharePrefUtil
import cn.yq.pay.OnPaySucEvent
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cretin.view.WheelSurfView
import com.google.android.material.tabs.TabLayout
import com.kj.core.base.BusUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.Server
import server.VipOrders
import java.util.Calendar

/** Habits, todos, small decisions and the VIP page through the app's screens, against the backend's replacement. */
@RunWith(RobolectricTestRunner::class)
class ToolsScreensTest : AgainstTheBackendReplacement() {

    /** The screen the last press started. */
    private fun next(): Activity = startedActivity().also { settle() }

    /**
     * single() fails the test when the activity's own fragment manager holds no fragment of type T
     * or more than one; child fragments (such as the pay dialogs) are not in this list and are
     * looked up through childFragmentManager instead.
     */
    private inline fun <reified T : Fragment> FragmentActivity.fragment() = supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * The adapter's backing list holds every row, including rows scrolled out of view, so it is
     * used for counts and positions; the cast fails with an exception for a list whose adapter is
     * not a BaseQuickAdapter.
     */
    private fun rows(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data

    /** The list row that shows [text]. */
    private fun row(root: View, text: String): View {
        // Depth-first, in child order: the first TextView whose text equals text exactly wins, so
        // a second row with the same text is never found.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The !! fails the test when no laid-out view shows the text. The walk then climbs until
        // the parent is the RecyclerView, giving the row's item view; text outside any
        // RecyclerView climbs past the root and fails on the cast.
        var v = find(root)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** 我的 → 习惯打卡 → + : a habit due today, named or picked from the library. */
    private fun createHabit(home: Activity, name: String?) {
        // The add button starts the create screen, which next() returns once the looper has
        // settled.
        home.findViewById<View>(R.id.add_clock_in_iv).performClick()
        val create = next() as FragmentActivity
        // With no name, the habit is picked from the library dialog: the row showing 晨跑 is tapped
        // and submitted, which fills the create screen.
        if (name == null) {
            create.findViewById<View>(R.id.clock_in_library_tv).performClick()
            settle()
            val library = create.fragment<DialogClockInCreateHabitSample>().requireView()
            row(library, "晨跑").performClick()
            library.findViewById<View>(R.id.submit_iv).performClick()
            settle()
        } else {
            create.findViewById<EditText>(R.id.clock_in_name_edi).setText(name)
        }
        val days = create.findViewById<RecyclerView>(R.id.clock_in_complete_rv)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 for Sunday up
        // to 6 for Saturday; on a Wednesday, 4 - 1 = 3 selects the row whose dayCount is 3. With
        // no matching row, indexOfFirst gives -1 and the next line throws.
        val today = rows(days).indexOfFirst { (it as ClockInDayItem).dayCount == Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1 }
        // Clicks only when today is unchecked, so the habit ends up due today whether or not the
        // screen pre-checks it; getChildAt(today) relies on every day row being laid out from the
        // first, so the child index equals the data index.
        if (!(rows(days)[today] as ClockInDayItem).checkState) days.getChildAt(today).performClick()
        create.findViewById<View>(R.id.layout_action_bar_right_tv).performClick()
        settle()
        // The create screen finishes only when the save went through, so this checks that the
        // habit was accepted.
        assertTrue(create.isFinishing)
    }

    @Test
    fun twoHabitsOneFromTheLibraryShowUnderToday() {
        // Both habits are created from the same home screen, one from the library and one typed,
        // before the today list is read.
        val home = Robolectric.buildActivity(ClockInHomePageActivity::class.java).setup().get()
        createHabit(home, null)
        createHabit(home, "早睡")

        val today = home.fragment<ClockInTodayFragment>().requireView().findViewById<RecyclerView>(R.id.clock_in_today_rv)
        // containsAll ignores order and any other rows, and filterIsInstance skips rows that are
        // not habits.
        assertTrue(rows(today).filterIsInstance<ClockInHabitItem>().map { it.title }.containsAll(listOf("晨跑", "早睡")))
    }

    @Test
    fun allHabitsPastTheFirstPageLoadWhenScrolledToTheEnd() {
        // Saved on a worker thread, before any screen opens, so the list below loads them from the
        // start; the expected total is taken from the first page's totalCount rather than counted
        // here.
        onWorker { repeat(51) { HttpService.saveClockInHabit(ClockInHabitItem.createInStanceByTitle("习惯$it")) } }
        val total = onWorker { HttpService.loadAllClockInHabitItems(1, ClockInHabitStatus.ENABLE) }!!.totalCount
        val home = Robolectric.buildActivity(ClockInHomePageActivity::class.java, ClockInHomePageActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get()
        settle()
        val fragment = home.fragment<ClockInAllFragment>()
        val all = fragment.requireView().findViewById<RecyclerView>(R.id.clock_in_srv)
        // Each scroll to the current last row lets the list ask for its next page, and the settle
        // lets that page append; three rounds give room for up to three further pages.
        repeat(3) { all.scrollToPosition(all.adapter!!.itemCount - 1); settle() }
        // The fragment's adapter field is private, so it is read by reflection; renaming that
        // field breaks this line.
        val listed = ClockInAllFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(fragment) as BaseQuickAdapter<*, *>
        assertEquals(total, listed.data.size)
    }

    /**
     * The screen size is fixed so the menu's views are laid out where the touch lands.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi") // 更多's 完成 is touched where it shows
    fun aClockInIsCountedUndoneAndCountedInTheDetailWhoseMoreMenuFinishesTheHabit() {
        val home = Robolectric.buildActivity(ClockInHomePageActivity::class.java).setup().get()
        createHabit(home, "喝水")
        val today = home.fragment<ClockInTodayFragment>().requireView().findViewById<RecyclerView>(R.id.clock_in_today_rv)
        val pos = rows(today).indexOfFirst { (it as? ClockInHabitItem)?.title == "喝水" }
        // The view holder is looked up again on every press, since a rebind after each change can
        // put the row in another holder.
        fun press() = today.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.item_clock_in_today_state_iv).performClick()
        // Reads the row's data afresh from the adapter each time, so each assert sees the state
        // after the last press.
        fun habit() = rows(today)[pos] as ClockInHabitItem

        press()
        settle()
        assertTrue(habit().isClock())
        press() // 取消
        settle()
        assertFalse(habit().isClock())
        // The undo is checked on the backend too, not only in the list row.
        assertFalse(HttpService.loadTodayClockInHabitItems()!!.lists!!.single { it.title == "喝水" }.isClock())
        press()
        settle()

        // After clock, undo, clock, the habit has one clock-in, which the detail screen reports.
        today.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        val detail = next()
        assertEquals("实际打卡\t1天", detail.findViewById<TextView>(R.id.clock_in_realy_clock_tv).text.toString())

        // The more menu is a dialog in its own window, so its touches go to that dialog's decor
        // view rather than the activity's.
        touch(detail.window.decorView, detail.findViewById(R.id.layout_action_bar_right_iv))
        settle()
        val more = (detail as FragmentActivity).fragment<DialogClockInDetailMore>().dialog!!.window!!.decorView
        touch(more, more.findViewById(R.id.complete_tv))
        settle()
        val confirm = detail.fragment<IpConfirmDialog>()
        touch(confirm.dialog!!.window!!.decorView, confirm.requireView().findViewById(R.id.dialog_ip_confirm_right_btn))
        settle()
        // Confirming moves the habit into the list of habits with status COMPLETE.
        assertTrue(HttpService.loadAllClockInHabitItems(1, ClockInHabitStatus.COMPLETE)!!.lists!!.any { it.title == "喝水" })
    }

    @Test
    fun twoTodosFinishedOneByItsBoxOneWithANoteShowCheckedInTheList() {
        val list = Robolectric.buildActivity(MatterListActivity::class.java).setup().get()
        for (title in listOf("买牛奶", "交水费")) {
            list.findViewById<View>(R.id.fg_matter_lst_add_iv).performClick()
            val create = next()
            create.findViewById<EditText>(R.id.act_matter_create_evt_title).setText(title)
            create.findViewById<View>(R.id.act_matter_create_save_tv).performClick()
            settle()
        }
        touch(list.window.decorView, row(list.findViewById(R.id.fg_matter_srv), "买牛奶").findViewById(R.id.item_matter_info_lst_checked_iv)) // finished by its box
        settle()
        touch(list.window.decorView, row(list.findViewById(R.id.fg_matter_srv), "交水费"))
        settle()
        // The update dialog may sit under another fragment, so it is searched for across all
        // fragment managers.
        val update = allFragments(list).filterIsInstance<MatterDialogUpdate>().single() // finished with a note
        update.requireView().findViewById<EditText>(R.id.evt_desc).setText("月底前")
        touch(update.requireDialog().window!!.decorView, update.requireView().findViewById(R.id.dialog_ip_confirm_edit_btn))
        settle()

        // open again: both checked, the newest first
        val again = Robolectric.buildActivity(MatterListActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.fg_matter_srv)
        settle()
        // Only laid-out children that have a title view are read, so rows of other kinds are
        // skipped.
        val shown = (0 until again.childCount).map { again.getChildAt(it) }.filter { it.findViewById<View>(R.id.item_matter_info_lst_title_tv) != null }
            .map { it.findViewById<TextView>(R.id.item_matter_info_lst_title_tv).text.toString() to it.findViewById<CompoundButton>(R.id.item_matter_info_lst_checked_iv).isChecked }
        // 交水费 was created second, so it is expected first.
        assertEquals(listOf("交水费" to true, "买牛奶" to true), shown)
        assertEquals("月底前", HttpService.loadMatterInfos(1, OnMatterSettingChangedEvent())!!.lists!!.single { it.title == "交水费" }.emojiDesc())
    }

    @Test
    fun aDecisionWithThreeAnswersSpinsAndLandsOnOne() {
        val home = Robolectric.buildActivity(SmallDecisionHomePageActivity::class.java).setup().get()
        home.findViewById<View>(R.id.layout_action_bar_right_iv).performClick()
        val list = next() as FragmentActivity
        list.findViewById<View>(R.id.layout_action_bar_right_iv).performClick()
        settle()
        val dialog = list.fragment<SmallDecisionPanModifyDialog>().requireView()
        dialog.findViewById<EditText>(R.id.qa_edi).setText("晚饭吃什么")
        val options = dialog.findViewById<RecyclerView>(R.id.option_rv)
        // The dialog starts with two answer rows followed by the add row at child 2; after the
        // click there are three answer rows at children 0 to 2, which the next line fills.
        options.getChildAt(2).performClick() // + 添加选项
        settle()
        listOf("面", "饭", "饺子").forEachIndexed { i, answer -> options.getChildAt(i).findViewById<EditText>(R.id.option_desc_edi).setText(answer) }
        dialog.findViewById<View>(R.id.decision_save_tv).performClick()
        settle()
        val panList = list.findViewById<RecyclerView>(R.id.pan_list_rv)
        val mine = rows(panList).indexOfFirst { (it as? SmallDecisionProblemItem)?.title == "晚饭吃什么" }
        // Tapping the saved decision in the list makes it the home screen's current decision.
        panList.findViewHolderForAdapterPosition(mine)!!.itemView.performClick()
        settle()

        assertEquals("晚饭吃什么", home.findViewById<TextView>(R.id.small_decision_title_tv).text.toString())
        val wheel = home.findViewById<WheelSurfView>(R.id.surf_v)
        wheel.performClickByStart()
        settle()
        // the wheel stopped with the middle of one of its three slices under the pointer
        assertEquals(View.GONE, home.findViewById<View>(R.id.click_layer_tv).visibility)
        // Three slices of 360 / 3 = 120 degrees each have their middles at 60, 180 and 300
        // degrees, so the wheel's rotation modulo 360 must be one of those.
        assertTrue(wheel.getChildAt(0).rotation % 360 in listOf(60f, 180f, 300f))
    }

    /**
     * Collects the payment method of each failure event in the order it is posted; the subscriber
     * method must stay public for the EventBus to call it.
     */
    class PayFails {
        val methods = mutableListOf<String>()

        @Subscribe
        fun onFail(evt: VipV2PayFailEvent) {
            methods += evt.payMethod.name
        }
    }

    @Test
    fun theTodoQuadrantGateOpensTheVipPageWhosePaymentsStayUnpaid() {
        val list = Robolectric.buildActivity(MatterListActivity::class.java).setup().get()
        // The second tab shows the quadrant gate, whose button starts the VIP page.
        list.findViewById<TabLayout>(R.id.act_tab_layout).getTabAt(1)!!.select()
        settle()
        list.fragment<MatterDialogSXX>().requireView().findViewById<View>(R.id.act_matter_sxx_btn).performClick()
        val vip = next() as FragmentActivity
        val page = vip.fragment<VipOpenFragment>()
        val prices = page.requireView().findViewById<RecyclerView>(R.id.act_vip_open_recharge_rv)
        // The prices shown are the server's seeded configs, in the same order.
        assertEquals(Server.seed<List<VipItemByRecharge>>("tools", "vipConfigs").map { it.title },
            rows(prices).map { (it as VipItemByRecharge).title })

        val fails = PayFails().also { EventBus.getDefault().register(it) }
        for (method in listOf(R.id.dialog_pay_type_by_wx, R.id.dialog_pay_type_by_zfb, R.id.dialog_pay_type_by_qq)) {
            page.requireView().findViewById<RadioButton>(method).isChecked = true
            page.requireView().findViewById<View>(R.id.act_vip_open_btn_pay_layout).performClick()
            settle()
            // The agreement dialog appears only on the first press, so later rounds find none and
            // go straight on.
            page.childFragmentManager.fragments.filterIsInstance<DialogVipXyFragment>().firstOrNull()
                ?.let { touch(it.dialog!!.window!!.decorView, it.requireView().findViewById(R.id.dg_vip_open_btn_ok_tv)) } // the agreement, once
            settle()
        }
        // Unregistered before the asserts, so the list stops growing and later tests' events do
        // not reach it.
        EventBus.getDefault().unregister(fails)

        val orders = Server.part<VipOrders>().orders.filter { it.type == Order_Type.BUY }
        // One BUY order per press, in the order of the methods pressed.
        assertEquals(listOf("WX", "ZFB", "QQ"), orders.map { it.method.name })
        assertTrue(orders.all { it.money == 298f })
        assertEquals(listOf("ZFB", "QQ"), fails.methods) // Alipay and the QQ wallet answer unpaid; WeChat, not installed, never answers
        // the page shows no VIP end date
        assertFalse(page.requireView().findViewById<TextView>(R.id.act_vip_open_status_tv).text.startsWith("会员到期时间"))
        // Neither the stored flag nor the server's user info may show VIP, since no payment
        // succeeded.
        assertFalse(MySharePrefUtil.isVip())
        assertFalse(HttpService.loadUserInfo3()!!.isVip())
    }

    @Test
    fun theCardPickedStaysPickedWhenTheVipPageComesBack() {
        val vip = Robolectric.buildActivity(VipOpenV2Activity::class.java,
            VipOpenV2Activity.buildIntent(RuntimeEnvironment.getApplication(), 2)).setup()
        settle()
        val page = vip.get().fragment<VipOpenFragment>().requireView()
        // Taps the second row of the price list.
        tapRow(page.findViewById(R.id.act_vip_open_recharge_rv), 1) // 年卡
        val price = page.findViewById<TextView>(R.id.act_vip_open_recharge_btn).text.toString()
        assertTrue(price, price.contains("68"))
        vip.pause().resume() // back from the payment app: the page reloads the same prices
        settle()
        assertEquals(price, page.findViewById<TextView>(R.id.act_vip_open_recharge_btn).text.toString())
        // Destroying the activity unregisters it before the next test starts.
        vip.pause().stop().destroy() // off the event bus, where it would answer the other tests' payments
    }

    @Test
    fun theNewUserVipPageCreatesAnOrderThatStaysUnpaid() {
        val page = Robolectric.buildActivity(VipPayHomePageActivity::class.java).setup().get()
        settle()
        // The first press moves to the price, the second pays.
        repeat(2) { page.findViewById<View>(R.id.next_iv).performClick() } // the price, then pay (Alipay, the default)
        settle()
        // single() makes the test fail unless exactly one order carries the new-user source; the
        // field is stored as text, so the enum's value is compared as a string.
        Server.part<VipOrders>().orders.single { it.fields["OrderSource"] == OrderSource.NEW_USER_TO_VIP.value.toString() }
        assertFalse(MySharePrefUtil.isVip())
        assertFalse(HttpService.loadUserInfo3()!!.isVip())
    }

    @Test
    fun aTipOrderIsStoredAndStaysUnpaidAndOncePaidShowsTheThanks() {
        val gifts = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<RewardFragment>().first { it.view != null }
        gifts.requireView().findViewById<View>(R.id.fg_reward_layout_1).performClick()
        settle()
        val pay = gifts.childFragmentManager.fragments.filterIsInstance<PayFragmentDialog>().single()
        pay.requireView().findViewById<RadioButton>(R.id.dialog_pay_type_by_zfb).isChecked = true
        pay.requireView().findViewById<View>(R.id.dialog_pay_confirm_btn).performClick()
        settle()

        val order = Server.part<VipOrders>().orders.single { it.type == Order_Type.REWARD }
        // The price text is parsed as a float, so it must hold a plain number for this to pass.
        assertEquals(pay.requireView().findViewById<TextView>(R.id.dialog_pay_price_tv).text.toString().toFloat(), order.money)
        assertTrue(pay.isAdded) // an unpaid tip leaves the pay dialog open, with no thanks
        assertTrue(gifts.childFragmentManager.fragments.none { it is PaySucFragmentDialog })
        assertFalse(MySharePrefUtil.isVip())
        // what the pay module posts when the order is paid
        BusUtil.get().postEvent(OnPaySucEvent(OrderInfo(order.id, order.id, "打赏", order.money, Order_Type.REWARD, Pay_Method.ZFB).apply { isStatus = true }))
        settle()
        assertTrue(gifts.childFragmentManager.fragments.any { it is PaySucFragmentDialog })
    }

    @Test
    fun theThanksForATipIsStillThereWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(RewardActivity::class.java).setup()
        val gifts = controller.get().supportFragmentManager.fragments.filterIsInstance<RewardFragment>().first { it.view != null }
        // Shown in the reward fragment's child fragment manager, where a paid tip puts it.
        PaySucFragmentDialog.show(gifts.childFragmentManager, "感谢打赏", R.mipmap.ic_launcher).show() // as a paid tip shows it
        settle()
        controller.recreate() // e.g. the dark mode is switched while the thanks shows
        settle()
        // After recreation the thanks must be restored in the new activity and resumed, not only
        // still present in the fragment list.
        assertTrue(allFragments(controller.get()).any { it is PaySucFragmentDialog && it.isResumed })
    }
}
