/*
 * Drives the course-table screens under Robolectric, mostly as a user would. openCourseTable
 * accepts the guide's 同意, waits until a default table is stored, moves the main pager to its last
 * tab and taps the 课程表 entry. Grid cells are reached in three steps: the week ViewPager2's inner
 * RecyclerView, then the page holder at currentItem, then that page's course_node_detail_rv by
 * adapter position. The node comments assume seven cells a row, so position 10 is row 1 (node 2),
 * column 3. Stored tables, intervals and courses are read and changed through the DAOs inside
 * onWorker, and tests that store their own tables remove them before asserting.
 */
package cn.yq.days.act

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.R
import cn.yq.days.act.kcb.KcbHomePageActivity
import cn.yq.days.allFragments
import cn.yq.days.db.KcbCourseDao
import cn.yq.days.db.KcbCourseTableDao
import cn.yq.days.db.KcbCourseTimeIntervalDao
import cn.yq.days.event.OnKcbCourseTableSavedEvent
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.kcb.KcbCourseNodeClassTimeDialog
import cn.yq.days.fragment.kcb.KcbCourseNodeEditDialog
import cn.yq.days.fragment.kcb.KcbModifyCourseNodeTimeDialog
import cn.yq.days.fragment.kcb.KcbModifyCurrentWeekDialog
import cn.yq.days.fragment.kcb.KcbTableSettingDialog
import cn.yq.days.model.kcb.KcbCourseTable
import cn.yq.days.model.kcb.KcbCourseTimeInterval
import cn.yq.days.onWorker
import cn.yq.days.settle
import cn.yq.days.start.AppStart
import cn.yq.days.startedActivity
import cn.yq.days.tapRow
import cn.yq.days.texts
import cn.yq.days.touch
import cn.yq.days.waitFor
import com.contrarywind.view.WheelView
import com.kj.core.base.BusUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import kotlin.math.abs

/** The course table, opened from the 我的 tab after 同意 as a user opens it: a course added from a grid cell shows on that cell, one added inside
 * another course's nodes is a conflict, and the week picked as the current one moves the term's start. */
@RunWith(RobolectricTestRunner::class)
class CourseTableTest : AgainstTheBackendReplacement() {

    /**
     * Gives [x, y, width, height], with x and y on screen, so index 2 is the width and index 3 the
     * height.
     */
    private fun View.rect() = IntArray(2).also { getLocationOnScreen(it) }.toList() + listOf(width, height)

    /** 同意, then the 我的 tab's 课程表 entry: the course table screen. */
    private fun openCourseTable(): FragmentActivity {
        val guide = Robolectric.buildActivity(NewUserGuideActivity::class.java).setup().get()
        AppStart.find(guide.window.decorView, "同意")!!.performClick()
        // Without a stored table the course screen has nothing to show, so the test waits for the
        // count before going on.
        assertTrue("the default table is stored", waitFor { onWorker { KcbCourseTableDao.get().count } > 0 })
        val main = startedActivity()
        val tabs = main.findViewById<ViewPager>(R.id.act_main_view_pager)
        // The last tab is count - 1, so four tabs give index 3. Passing false switches tabs
        // without a smooth scroll.
        tabs.setCurrentItem(tabs.adapter!!.count - 1, false)
        // The menu list may not be inflated yet, so a missing view or an empty list both count as
        // 0 children.
        assertTrue(waitFor { (main.findViewById<RecyclerView>(R.id.layout_menu_vip_1_rv)?.childCount ?: 0) > 0 })
        val entries = main.findViewById<RecyclerView>(R.id.layout_menu_vip_1_rv)
        (0 until entries.childCount).map { entries.getChildAt(it) }.first { "课程表" in texts(it) }.performClick()
        return startedActivity() as FragmentActivity
    }

    @Test
    fun courseAddedFromAGridCellShowsOnIt() {
        val kcb = openCourseTable()
        val pages = kcb.findViewById<ViewPager2>(R.id.kcb_week_view_vp2)
        // The ViewPager2's first child is its internal RecyclerView, and the holder at currentItem
        // is the week shown. It is null until that page is bound, which is why this is a function
        // that is called again.
        fun page() = (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pages.currentItem)?.itemView
        // Position 10 with seven cells a row: 10 / 7 = 1, so node 2, and 10 % 7 = 3, so the 4th
        // column.
        fun cell() = page()?.findViewById<RecyclerView>(R.id.course_node_detail_rv)?.findViewHolderForAdapterPosition(10)?.itemView
        assertTrue("the grid's add cells", waitFor { cell() != null })
        val at = cell()!!.rect()
        // A zero-size cell would make the later position check meaningless, so a real width and
        // height are required first.
        assertTrue("the cell takes room: $at", at[2] > 0 && at[3] > 0)
        // the first tap shows the cell's add layout, the second opens the course editor for its day and node
        cell()!!.performClick()
        // Idling runs what the first click posted, so the second click hits the cell in its add
        // state.
        shadowOf(Looper.getMainLooper()).idle()
        cell()!!.performClick()
        assertTrue(waitFor { allFragments(kcb).any { it is KcbCourseNodeEditDialog } })
        // single() also fails if more than one editor dialog is attached.
        val edit = allFragments(kcb).filterIsInstance<KcbCourseNodeEditDialog>().single().dialog!!.window!!.decorView
        edit.findViewById<EditText>(R.id.course_node_name_edi).setText("高数")
        edit.findViewById<View>(R.id.save_tv).performClick()
        // The page is looked up again here, since holders can be rebound between calls.
        val blocks = page()!!.findViewById<ViewGroup>(R.id.course_node_info_container)
        assertTrue(waitFor { (0 until blocks.childCount).any { "高数" in texts(blocks.getChildAt(it)) } })
        val block = (0 until blocks.childCount).map { blocks.getChildAt(it) }.first { "高数" in texts(it) }
        // the block's start is cut to whole pixels from the day's width: a pixel left of the cell at most
        val on = block.rect()
        // y must match exactly; only x gets the one-pixel rounding slack.
        assertTrue("the block $on lies on the cell $at", abs(on[0] - at[0]) <= 1 && on[1] == at[1])
    }

    @Test
    fun aCourseAddedInsideAStoredCoursesNodesIsAConflict() {
        val kcb = openCourseTable()
        val pages = kcb.findViewById<ViewPager2>(R.id.kcb_week_view_vp2)
        fun page() = (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pages.currentItem)?.itemView
        fun cell(at: Int) = page()?.findViewById<RecyclerView>(R.id.course_node_detail_rv)?.findViewHolderForAdapterPosition(at)?.itemView
        fun addAt(at: Int, name: String) {
            cell(at)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            cell(at)!!.performClick()
            // Dialogs from an earlier add can still be attached, so only a resumed editor counts,
            // and last picks the newest one.
            assertTrue(waitFor { allFragments(kcb).any { it is KcbCourseNodeEditDialog && it.isResumed } })
            val edit = allFragments(kcb).filterIsInstance<KcbCourseNodeEditDialog>().last { it.isResumed }.dialog!!.window!!.decorView
            edit.findViewById<EditText>(R.id.course_node_name_edi).setText(name)
            edit.findViewById<View>(R.id.save_tv).performClick()
        }
        // Position 17 is row 2, column 3: node 3 in the same column as position 10. The second add
        // needs it bound.
        assertTrue("the grid's add cells", waitFor { cell(17) != null })
        addAt(10, "高数") // the grid's 4th column, node 2
        val table = onWorker { KcbCourseTableDao.get().allByCurUserId.first() }
        // The interval is read back only once the first save has stored it, since it is edited
        // next.
        assertTrue(waitFor { onWorker { KcbCourseTimeIntervalDao.get().getTimeIntervalListByKcbTableId(table.rrId) }.orEmpty().isNotEmpty() })
        // 高数 takes nodes 2 to 4 of that day, as a course stored over three nodes does
        onWorker { KcbCourseTimeIntervalDao.get().getTimeIntervalListByKcbTableId(table.rrId)!!.single().also { it.nodeIndexEnd = 4 }
            .let { KcbCourseTimeIntervalDao.get().addOrUpdate(it) } }
        addAt(17, "英语") // the same column, node 3
        assertTrue("the conflict is shown", waitFor { allFragments(kcb).any { it is IpConfirmDialog } })
        // Only 高数 is stored, so the conflicting 英语 was not saved.
        assertEquals(listOf("高数"), onWorker { KcbCourseDao.get().getByKcbTableId(table.rrId).map { it.name } })
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun theWeekPickedAsCurrentMovesTheStartDate() {
        val kcb = openCourseTable()
        touch(kcb.window.decorView, kcb.findViewById(R.id.action_bar_title_layout)) // the week strip opens, with 当前周
        settle(1)
        touch(kcb.window.decorView, kcb.findViewById(R.id.change_current_week_layout))
        assertTrue(waitFor { allFragments(kcb).any { it is KcbModifyCurrentWeekDialog } })
        val dialog = allFragments(kcb).filterIsInstance<KcbModifyCurrentWeekDialog>().single().dialog!!.window!!.decorView
        // Wheel index 2 is 第3周, with index 0 as week 1. The start date should therefore become
        // today minus two weeks.
        dialog.findViewById<WheelView>(R.id.modify_week_wv).currentItem = 2 // 第3周: the term began two weeks ago
        touch(dialog, dialog.findViewById(R.id.complete_tv))
        // Converting to a LocalDate in the system zone compares start dates by day, ignoring the
        // time of day.
        fun day(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
        assertTrue(waitFor { onWorker { KcbCourseTableDao.get().allByCurUserId }.any { day(it.schoolStartDate) == LocalDate.now().minusWeeks(2) } })
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun theCurrentWeekConfirmedUnchangedKeepsTheStartDate() {
        val kcb = openCourseTable()
        fun day(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
        touch(kcb.window.decorView, kcb.findViewById(R.id.action_bar_title_layout))
        settle(1)
        // A null scroll leaves the wheel where the dialog opened it, which is confirming
        // unchanged.
        fun pickWeek(scroll: Int?) {
            touch(kcb.window.decorView, kcb.findViewById(R.id.change_current_week_layout))
            assertTrue(waitFor { allFragments(kcb).any { it is KcbModifyCurrentWeekDialog && it.dialog?.isShowing == true } })
            // The dialog from the first pick may still be attached, so the one currently showing
            // is taken.
            val dialog = allFragments(kcb).filterIsInstance<KcbModifyCurrentWeekDialog>().single { it.dialog?.isShowing == true }.dialog!!.window!!.decorView
            scroll?.let { dialog.findViewById<WheelView>(R.id.modify_week_wv).currentItem = it }
            touch(dialog, dialog.findViewById(R.id.complete_tv))
            settle(1)
        }
        pickWeek(2) // 第3周
        assertTrue(waitFor { onWorker { KcbCourseTableDao.get().allByCurUserId }.any { day(it.schoolStartDate) == LocalDate.now().minusWeeks(2) } })
        pickWeek(null) // opened again on 第3周, 完成 without scrolling
        // A second 完成 on the same week must not shift the start again; it stays two weeks back.
        assertTrue(waitFor { onWorker { KcbCourseTableDao.get().allByCurUserId }.any { day(it.schoolStartDate) == LocalDate.now().minusWeeks(2) } })
    }

    @Test
    fun aCellTappedAfterTheTableLostNodesIsChecked() {
        val kcb = openCourseTable()
        val pages = kcb.findViewById<ViewPager2>(R.id.kcb_week_view_vp2)
        fun page() = (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pages.currentItem)?.itemView
        assertTrue("the grid's add cells", waitFor { page()?.findViewById<RecyclerView>(R.id.course_node_detail_rv)?.findViewHolderForAdapterPosition(10) != null })
        // Two settle rounds let the grid finish its layout before the course view is driven
        // directly.
        settle(2)
        val course = page()!!.findViewById<cn.yq.days.widget.kcb.KcbCourseView>(R.id.kcb_course_node_v)
        val grid = course.findViewById<RecyclerView>(R.id.course_node_detail_rv)
        val cells = grid.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // 63 = 9 × 7, so row 9 (node 10), column 0.
        course.onItemClick(cells, grid, 63) // node 10's first cell: its add layout shows
        // the table is shown again with 5 nodes a day (35 cells), then another cell is tapped
        val table = onWorker { KcbCourseTableDao.get().allByCurUserId.first() }.also { it.nodeCountOfDay = 5 }
        // Passing currentWeekPos redraws the same week with 5 nodes.
        course.setUpKcbCourseTableData(table, course.currentWeekPos)
        settle(1)
        course.onItemClick(cells, grid, 3)
        // 5 nodes × 7 days = 35 cells. Cell 3 lies in the new range, and its checkState must be
        // set.
        assertEquals(35, cells.itemCount)
        assertTrue((cells.getItem(3) as cn.yq.days.model.kcb.KcbAdapterDetailAddItem).checkState)
    }

    @Test
    fun aCourseTableScreenAskedAgainForAnotherTableShowsThatTable() {
        val app = RuntimeEnvironment.getApplication()
        // Two tables are stored so the screen can be switched from one to the other.
        val (first, second) = listOf("大一上", "大一下").map { name ->
            KcbCourseTable.createNewInstance().also { it.name = name; onWorker { KcbCourseTableDao.get().addOrUpdate(it) } }
        }
        val controller = Robolectric.buildActivity(KcbHomePageActivity::class.java, KcbHomePageActivity.createIntent(app, first.rrId)).setup()
        settle(1)
        // the open course table screen gets the other table
        controller.newIntent(KcbHomePageActivity.createIntent(app, second.rrId))
        settle(1)
        // 切换课表 opens the table list on the table the screen shows
        controller.get().findViewById<View>(R.id.change_kcb_course_table_iv).performClick()
        // Reads the table id the list screen was started with; an absent extra gives 0.
        val listedOn = shadowOf(app).nextStartedActivity.getLongExtra("_KCB_ID_", 0)
        // Cleanup comes before assertEquals, so a failing assertion still leaves only the app's
        // table.
        onWorker { listOf(first, second).forEach { KcbCourseTableDao.get().removeById(it.rrId) } } // the other cases count on the app's own table only
        assertEquals(second.rrId, listedOn)
    }

    @Test
    fun aTableSavedToStartThisWeekWhileItsFirstWeekShowsMarksThatWeekCurrent() {
        // 14 × 86,400,000 ms is two weeks, so today falls in the term's 3rd week.
        val table = KcbCourseTable.createNewInstance().also { it.schoolStartDate = System.currentTimeMillis() - 14 * 86_400_000L; onWorker { KcbCourseTableDao.get().addOrUpdate(it) } }
        val kcb = Robolectric.buildActivity(KcbHomePageActivity::class.java, KcbHomePageActivity.createIntent(RuntimeEnvironment.getApplication(), table.rrId)).setup().get()
        settle(1)
        // Item 0 is 第1周, which is not the current week at this point.
        kcb.findViewById<ViewPager2>(R.id.kcb_week_view_vp2).setCurrentItem(0, false) // 第1周 of a term in its 3rd week
        settle(1)
        // its settings are saved with the term starting this week: the week shown is the current one
        BusUtil.get().postEvent(OnKcbCourseTableSavedEvent(table.also { it.schoolStartDate = System.currentTimeMillis() }, 0, 1))
        settle(1)
        onWorker { KcbCourseTableDao.get().removeById(table.rrId) } // the other cases count on the app's own table only
        // After the save, the week shown is current: the tip shows and the return-to-current-week
        // button is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.current_week_tip_tv, R.id.kcb_return_current_week_iv).map { kcb.findViewById<View>(it).visibility })
    }

    @Test
    fun theNodeTimePickerIsStillThereWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(KcbHomePageActivity::class.java, KcbHomePageActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup()
        settle(1)
        // 设置 → the first node's time
        controller.get().findViewById<View>(R.id.set_kcb_course_table_iv).performClick()
        assertTrue(waitFor { allFragments(controller.get()).any { it is KcbTableSettingDialog && it.isResumed } })
        val nodes = allFragments(controller.get()).filterIsInstance<KcbTableSettingDialog>().single().requireView().findViewById<RecyclerView>(R.id.class_detail_of_day_rv)
        assertTrue(waitFor { nodes.childCount > 0 })
        tapRow(nodes, 0)
        assertTrue(waitFor { allFragments(controller.get()).any { it is KcbModifyCourseNodeTimeDialog && it.isResumed } })
        // The recreate comes while the picker is resumed, so the picker must survive it.
        controller.recreate() // e.g. the dark mode is switched while the picker shows
        settle(1)
        // There is no waitFor here: the picker must already be resumed after one settle.
        assertTrue(allFragments(controller.get()).any { it is KcbModifyCourseNodeTimeDialog && it.isResumed })
    }

    @Test
    fun aClassTimeRefusedAsTakenLeavesTheEditedTimeAsItWas() {
        val kcb = Robolectric.buildActivity(KcbHomePageActivity::class.java, KcbHomePageActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get()
        settle(1)
        // Monday's nodes 1-2 are edited while Monday's nodes 3-4 are taken
        val edited = KcbCourseTimeInterval.makeInstance(Calendar.MONDAY, 1, 2, 0)
        val taken = KcbCourseTimeInterval.makeInstance(Calendar.MONDAY, 3, 4, 0)
        // The taken interval is Monday nodes 3-4; the edited one is Monday nodes 1-2.
        val picker = KcbCourseNodeClassTimeDialog.create(kcb.supportFragmentManager, 10, listOf(taken), edited).also { it.show() }
        shadowOf(Looper.getMainLooper()).idle()
        val view = picker.requireView()
        // Wheel items start at node 1, so index 2 is node 3 and index 3 is node 4, exactly the
        // taken range.
        view.findViewById<WheelView>(R.id.node_start_wv).currentItem = 2 // 第3节
        view.findViewById<WheelView>(R.id.node_end_wv).currentItem = 3 // 第4节
        view.findViewById<View>(R.id.complete_tv).performClick() // refused: Monday's nodes 3-4 are taken
        picker.dismiss() // closed without another choice
        // The refused choice was not written into edited; its day and nodes are still Monday 1-2.
        assertEquals(listOf(Calendar.MONDAY, 1, 2), listOf(edited.dayOfWeek, edited.nodeIndexStart, edited.nodeIndexEnd))
    }

    @Test
    fun theClassTimePickerRecreatedWithTheScreenClosesOnDone() {
        val controller = Robolectric.buildActivity(KcbHomePageActivity::class.java, KcbHomePageActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup()
        settle(1)
        // + → 上课时间's add tile
        controller.get().findViewById<View>(R.id.add_kcb_course_table_iv).performClick()
        assertTrue(waitFor { allFragments(controller.get()).any { it is KcbCourseNodeEditDialog && it.isResumed } })
        val times = allFragments(controller.get()).filterIsInstance<KcbCourseNodeEditDialog>().single().requireView().findViewById<RecyclerView>(R.id.course_node_class_time_rv)
        assertTrue(waitFor { times.childCount > 0 })
        // The last row is the add tile, at itemCount - 1.
        tapRow(times, times.adapter!!.itemCount - 1)
        assertTrue(waitFor { allFragments(controller.get()).any { it is KcbCourseNodeClassTimeDialog && it.isResumed } })
        controller.recreate() // e.g. the dark mode is switched while the picker shows
        settle(1)
        // single() requires exactly one picker instance after the recreate.
        val picker = allFragments(controller.get()).filterIsInstance<KcbCourseNodeClassTimeDialog>().single()
        picker.requireView().findViewById<View>(R.id.complete_tv).performClick() // 完成
        shadowOf(Looper.getMainLooper()).idle()
        // After 完成 and an idle, no picker is left attached.
        assertTrue(allFragments(controller.get()).none { it is KcbCourseNodeClassTimeDialog })
    }
}
