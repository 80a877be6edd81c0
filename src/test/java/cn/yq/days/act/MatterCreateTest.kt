package cn.yq.days.act

import android.os.Looper
import android.view.View
import android.widget.EditText
import cn.yq.days.AgainstAMockWebServer
import cn.yq.days.R
import cn.yq.days.fragment.MatterDialogPlan
import cn.yq.days.fragment.MatterDialogPriority
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The todo create screen: its plan and priority rows open their pickers, and 保存 sends the todo and closes. */
@RunWith(RobolectricTestRunner::class)
class MatterCreateTest : AgainstAMockWebServer() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun answerEveryRequestOk() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    MockResponse().setBody("""{"status":200,"code":200,"msg":"ok","data":true}""")
            }
        }
    }

    @Test
    fun todoIsSavedFromTheCreateScreen() {
        val act = Robolectric.buildActivity(MatterCreateActivity::class.java,
            MatterCreateActivity.newCreateIntent(RuntimeEnvironment.getApplication())).setup().get()
        act.findViewById<EditText>(R.id.act_matter_create_evt_title).setText("买牛奶")
        act.findViewById<View>(R.id.act_matter_create_plan_tv).performClick()
        act.findViewById<View>(R.id.act_matter_create_pri_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = act.supportFragmentManager.fragments
        assertTrue(shown.any { it is MatterDialogPlan } && shown.any { it is MatterDialogPriority })

        act.findViewById<View>(R.id.act_matter_create_save_tv).performClick()
        repeat(50) { if (!act.isFinishing) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(act.isFinishing)
        val sent = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.path == "/api/b0" }
        assertTrue(sent.body.readUtf8().contains("买牛奶"))
    }
}
