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
import cn.yq.days.allFragments
import cn.yq.days.db.KcbCourseTableDao
import cn.yq.days.fragment.kcb.KcbCourseNodeEditDialog
import cn.yq.days.onWorker
import cn.yq.days.start.AppStart
import cn.yq.days.startedActivity
import cn.yq.days.texts
import cn.yq.days.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.abs

/** The course table, opened from the 我的 tab after 同意 as a user opens it: a course added from a grid cell shows on that cell. */
@RunWith(RobolectricTestRunner::class)
class CourseTableTest : AgainstTheBackendReplacement() {

    private fun View.rect() = IntArray(2).also { getLocationOnScreen(it) }.toList() + listOf(width, height)

    @Test
    fun courseAddedFromAGridCellShowsOnIt() {
        val guide = Robolectric.buildActivity(NewUserGuideActivity::class.java).setup().get()
        AppStart.find(guide.window.decorView, "同意")!!.performClick()
        assertTrue("the default table is stored", waitFor { onWorker { KcbCourseTableDao.get().count } > 0 })
        val main = startedActivity()
        val tabs = main.findViewById<ViewPager>(R.id.act_main_view_pager)
        tabs.setCurrentItem(tabs.adapter!!.count - 1, false)
        assertTrue(waitFor { (main.findViewById<RecyclerView>(R.id.layout_menu_vip_1_rv)?.childCount ?: 0) > 0 })
        val entries = main.findViewById<RecyclerView>(R.id.layout_menu_vip_1_rv)
        (0 until entries.childCount).map { entries.getChildAt(it) }.first { "课程表" in texts(it) }.performClick()
        val kcb = startedActivity() as FragmentActivity
        val pages = kcb.findViewById<ViewPager2>(R.id.kcb_week_view_vp2)
        fun page() = (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pages.currentItem)?.itemView
        fun cell() = page()?.findViewById<RecyclerView>(R.id.course_node_detail_rv)?.findViewHolderForAdapterPosition(10)?.itemView
        assertTrue("the grid's add cells", waitFor { cell() != null })
        val at = cell()!!.rect()
        assertTrue("the cell takes room: $at", at[2] > 0 && at[3] > 0)
        // the first tap shows the cell's add layout, the second opens the course editor for its day and node
        cell()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        cell()!!.performClick()
        assertTrue(waitFor { allFragments(kcb).any { it is KcbCourseNodeEditDialog } })
        val edit = allFragments(kcb).filterIsInstance<KcbCourseNodeEditDialog>().single().dialog!!.window!!.decorView
        edit.findViewById<EditText>(R.id.course_node_name_edi).setText("高数")
        edit.findViewById<View>(R.id.save_tv).performClick()
        val blocks = page()!!.findViewById<ViewGroup>(R.id.course_node_info_container)
        assertTrue(waitFor { (0 until blocks.childCount).any { "高数" in texts(blocks.getChildAt(it)) } })
        val block = (0 until blocks.childCount).map { blocks.getChildAt(it) }.first { "高数" in texts(it) }
        // the block's start is cut to whole pixels from the day's width: a pixel left of the cell at most
        val on = block.rect()
        assertTrue("the block $on lies on the cell $at", abs(on[0] - at[0]) <= 1 && on[1] == at[1])
    }
}
