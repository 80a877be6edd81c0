package cn.yq.days.act

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.R
import cn.yq.days.allFragments
import cn.yq.days.event.OnMatterSettingChangedEvent
import cn.yq.days.fragment.MatterDialogPlan
import cn.yq.days.fragment.MatterDialogPriority
import cn.yq.days.fragment.MatterFragmentA
import cn.yq.days.fragment.MatterFragmentBChild
import cn.yq.days.fragment.MatterFragmentPlanChildA
import cn.yq.days.http.HttpService
import cn.yq.days.model.MatterInfo
import cn.yq.days.onWorker
import cn.yq.days.settle
import cn.yq.days.tapRow
import cn.yq.days.texts
import cn.yq.days.touch
import cn.yq.days.waitFor
import com.contrarywind.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The todo create screen: the plan, priority and remind time picked are stored; an edited todo's reminder is the
 * one its picker opens on (the backend replacement answers); a refused save shows a fail toast. Each quadrant lists its own
 * priority's todos, and a todo's box in the list or a quadrant goes back when finishing fails.
 */
@RunWith(RobolectricTestRunner::class)
class MatterCreateTest : AgainstTheBackendReplacement() {

    private fun createScreen() = Robolectric.buildActivity(MatterCreateActivity::class.java,
        MatterCreateActivity.newCreateIntent(RuntimeEnvironment.getApplication())).setup().get()

    @Test
    fun thePlanPriorityAndRemindTimePickedAreStored() {
        val act = createScreen()
        act.findViewById<EditText>(R.id.act_matter_create_evt_title).setText("交水费")
        act.findViewById<View>(R.id.act_matter_create_plan_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val plan = act.supportFragmentManager.fragments.filterIsInstance<MatterDialogPlan>().single()
        val planWindow = plan.requireDialog().window!!.decorView
        // Child A of the plan dialog holds the time point layout; touching it opens a time picker,
        // which is confirmed without change.
        touch(planWindow, plan.childFragmentManager.fragments.filterIsInstance<MatterFragmentPlanChildA>().single() // 时间点: its picker, on now
            .requireView().findViewById(R.id.fg_matter_plan_time_layout))
        // The picker is the most recent dialog shown, the one the touch above opened.
        val picker = ShadowDialog.getLatestDialog()
        touch(picker.window!!.decorView, picker.findViewById(R.id.dialog_matter_time_btn_ok))
        touch(planWindow, plan.requireView().findViewById(R.id.fg_matter_plan_ok))
        act.findViewById<View>(R.id.act_matter_create_pri_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val priority = act.supportFragmentManager.fragments.filterIsInstance<MatterDialogPriority>().single().requireView()
        // Row 2 of the priority list is THREE, which the assertion below reads back as wdLevel 3.
        tapRow(priority.findViewById(R.id.dialog_matter_pri_rv), 2) // THREE
        priority.findViewById<View>(R.id.dialog_matter_pri_btn_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The remind picker is added as the last child of android.R.id.content, so it is looked up
        // there again after each click; options1 sets the remind type and options2 the hour.
        fun pick(type: Int, hour: Int) {
            act.findViewById<View>(R.id.act_matter_create_remind_tv).performClick()
            val content = act.findViewById<ViewGroup>(android.R.id.content)
            val picker = content.getChildAt(content.childCount - 1)
            picker.findViewById<WheelView>(R.id.options1).currentItem = type
            picker.findViewById<WheelView>(R.id.options2).currentItem = hour
            picker.findViewById<View>(R.id.btnSubmit).performClick()
        }
        // The first pick selects type row 1 only so that the picker, when opened again, lists
        // hours; the second pick sets hour 14.
        pick(1, 0) // 当天提醒: opened again on it, the picker lists its hours
        pick(1, 14)
        act.findViewById<View>(R.id.act_matter_create_save_tv).performClick()
        assertTrue(waitFor { act.isFinishing })
        val stored = onWorker { HttpService.loadMatterInfos(1, OnMatterSettingChangedEvent())!!.lists!!.single() }
        // Traced from the steps: planType 1 from the time point, wdLevel 3 from row 2,
        // remindAtHour 14 and remindAtMinute 0 from the second pick, and remindType 9 stored after
        // picking type row 1.
        assertEquals(listOf(1, 3, 9, 14, 0), listOf(stored.planType, stored.wdLevel, stored.remindType, stored.remindAtHour, stored.remindAtMinute))
        // A time point stores a single instant, so its end must equal its start.
        assertTrue(stored.startTime > 0 && stored.endTime == stored.startTime)
    }

    @Test
    fun theStoredTimePointIsConfirmedWithoutPickingItAgain() {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms puts the stored time point one day after now.
        val at = System.currentTimeMillis() + 24 * 60 * 60 * 1000L
        val act = Robolectric.buildActivity(MatterCreateActivity::class.java, MatterCreateActivity.newEditIntent(
            RuntimeEnvironment.getApplication(), MatterInfo("交水费", planType = 1, startTime = at, endTime = at, id = "matter1"))).setup().get()
        act.findViewById<View>(R.id.act_matter_create_plan_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val plan = act.supportFragmentManager.fragments.filterIsInstance<MatterDialogPlan>().single()
        touch(plan.requireDialog().window!!.decorView, plan.requireView().findViewById(R.id.fg_matter_plan_ok)) // 时间点 shows the stored time
        // Passes only if pressing ok closes the plan dialog without the time being picked again.
        assertTrue("the plan is taken and its dialog closes", waitFor { act.supportFragmentManager.fragments.none { it is MatterDialogPlan } })
    }

    @Test
    fun anEditedTodosReminderPickerOpensOnItsReminder() {
        val act = Robolectric.buildActivity(MatterCreateActivity::class.java, MatterCreateActivity.newEditIntent(RuntimeEnvironment.getApplication(),
            MatterInfo("交水费", remindType = 2, remindAtHour = 14, remindAtMinute = 30, id = "matter1"))).setup().get()
        val remind = act.findViewById<TextView>(R.id.act_matter_create_remind_tv)
        val shown = remind.text.toString()
        remind.performClick()
        // A remindType of 2 shows in the summary as 提前1天.
        assertTrue(shown.startsWith("提前1天"))
        assertEquals("the summary stays", shown, remind.text.toString())
        val content = act.findViewById<ViewGroup>(android.R.id.content)
        val picker = content.getChildAt(content.childCount - 1) // 不提醒, 当天提醒, 提前1天, ...; 00时 to 23时; 00分, 30分
        // The wheels must open on the stored reminder: type 2, hour 14, and minute item 1, which
        // is 30分 in the 00分, 30分 list.
        assertEquals(listOf(2, 14, 1), listOf(R.id.options1, R.id.options2, R.id.options3).map { picker.findViewById<WheelView>(it).currentItem })
    }

    @Test
    fun aSaveTheServerRefusesShowsAFailToast() {
        val act = Robolectric.buildActivity(MatterCreateActivity::class.java, MatterCreateActivity.newEditIntent(
            RuntimeEnvironment.getApplication(), MatterInfo("交水费", id = "deleted1"))).setup().get() // deleted on another device
        act.findViewById<View>(R.id.act_matter_create_save_tv).performClick()
        assertTrue(waitFor { ShadowToast.getLatestToast() != null })
        val icon = ShadowToast.getLatestToast().view!!.findViewById<ImageView>(R.id.item_custom_toast_iv).drawable
        // Equal constantState means the toast's icon was loaded from the fail drawable.
        assertEquals(ContextCompat.getDrawable(act, R.mipmap.ic_toast_fail)!!.constantState, icon.constantState)
        // A refused save leaves the screen open, so the user's input is not lost.
        assertFalse(act.isFinishing)
    }

    @Test
    fun anImportantUrgentTodoShowsInTheFirstQuadrant() {
        onWorker { HttpService.addMatterInfo2(MatterInfo("交房租", 1)) } // 重要且紧急
        val list = Robolectric.buildActivity(MatterListActivity::class.java).setup().get()
        // Quadrant pages are MatterFragmentBChild with a pos argument, and pos 0 is the first one;
        // singleOrNull and the safe calls keep rows() null until that page and its view exist,
        // which the waitFor below allows for.
        fun rows() = allFragments(list).filterIsInstance<MatterFragmentBChild>().singleOrNull { it.requireArguments().getInt("pos") == 0 }
            ?.view?.findViewById<RecyclerView>(R.id.fg_matter_b_child_srv)
        assertTrue(waitFor { (rows()?.childCount ?: 0) > 0 })
        assertTrue(texts(rows()!!).contains("交房租"))
    }

    @Test
    fun aTodoThatCannotBeFinishedShowsUncheckedAgainInTheListAndTheQuadrant() {
        onWorker { HttpService.addMatterInfo2(MatterInfo("买牛奶", 4)) } // 不重要不紧急: the fourth quadrant
        val list = Robolectric.buildActivity(MatterListActivity::class.java).setup().get()
        fun rows() = allFragments(list).filterIsInstance<MatterFragmentBChild>().singleOrNull { it.requireArguments().getInt("pos") == 3 }
            ?.view?.findViewById<RecyclerView>(R.id.fg_matter_b_child_srv)
        val listRows = allFragments(list).filterIsInstance<MatterFragmentA>().single().requireView().findViewById<RecyclerView>(R.id.fg_matter_srv)
        // Both the quadrant and the list are waited for, because the boxes in each are tapped
        // below.
        assertTrue(waitFor { (rows()?.childCount ?: 0) > 0 && texts(listRows).contains("买牛奶") })
        onWorker { // removed on another device meanwhile
            HttpService.deleteRecord(HttpService.loadMatterInfos(1, OnMatterSettingChangedEvent())!!.lists!!.single { it.title == "买牛奶" }.id!!)
        }
        val box = rows()!!.getChildAt(0).findViewById<CheckBox>(R.id.item_matter_info_lst_checked_iv)
        val listBox = listRows.getChildAt(0).findViewById<CheckBox>(R.id.item_matter_info_lst_checked_iv)
        // Each tap checks a box at once; after settle lets the failing requests come back, both
        // boxes must be unchecked again.
        box.performClick()
        listBox.performClick()
        settle()
        assertFalse(box.isChecked)
        assertFalse(listBox.isChecked)
    }
}
