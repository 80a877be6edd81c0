package cn.yq.days.act

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.fragment.MatterDialogPlan
import cn.yq.days.fragment.MatterDialogPriority
import com.contrarywind.view.WheelView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The todo create screen: its plan and priority rows open their pickers, and the remind chosen shows on its row. */
@RunWith(RobolectricTestRunner::class)
class MatterCreateTest {

    private fun createScreen() = Robolectric.buildActivity(MatterCreateActivity::class.java,
        MatterCreateActivity.newCreateIntent(RuntimeEnvironment.getApplication())).setup().get()

    @Test
    fun planAndPriorityRowsOpenTheirPickers() {
        val act = createScreen()
        act.findViewById<View>(R.id.act_matter_create_plan_tv).performClick()
        act.findViewById<View>(R.id.act_matter_create_pri_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = act.supportFragmentManager.fragments
        assertTrue(shown.any { it is MatterDialogPlan } && shown.any { it is MatterDialogPriority })
    }

    @Test
    fun theRemindChosenShowsOnItsRow() {
        val act = createScreen()
        val remind = act.findViewById<TextView>(R.id.act_matter_create_remind_tv)
        remind.performClick()
        val content = act.findViewById<ViewGroup>(android.R.id.content)
        val picker = content.getChildAt(content.childCount - 1)
        picker.findViewById<WheelView>(R.id.options1).currentItem = 1 // 当天提醒
        picker.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(remind.text.toString(), remind.text.startsWith("当天提醒"))
    }
}
