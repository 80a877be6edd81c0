package cn.yq.days.act

import android.os.Looper
import android.view.View
import android.widget.EditText
import cn.yq.days.AgainstAMockWebServer
import cn.yq.days.R
import cn.yq.days.waitFor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/** A search the server answers with an error (which the backend replacement never gives) shows its retry, which searches the query again. */
@RunWith(RobolectricTestRunner::class)
class UgcSearchRetryTest : AgainstAMockWebServer() {

    private fun settle() = repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun searchRetrySearchesTheQuery() {
        val requests = CopyOnWriteArrayList<String>() // each request's path and decoded form
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.path + " " + URLDecoder.decode(request.body.readUtf8(), "UTF-8")
                return MockResponse().setBody("""{"status":0,"code":1001,"msg":"服务器忙"}""")
            }
        }
        val act = Robolectric.buildActivity(UgcSearchActivity::class.java).setup().get()
        act.findViewById<EditText>(R.id.act_search_edit_text).setText("壁纸")
        waitFor { requests.isNotEmpty() } // the search as typed has reached the server, however slow the machine
        settle()
        requests.clear()
        act.findViewById<View>(R.id.item_empty_view_retry_btn_layout).performClick()
        waitFor { requests.isNotEmpty() }
        settle()
        assertEquals(listOf("/api/h0 keyWord=壁纸"), requests)
    }
}
