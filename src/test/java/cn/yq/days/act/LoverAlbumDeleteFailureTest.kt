/*
 * Serves the album manager from a MockWebServer whose only success is the album's picture page;
 * every other request gets an error body. The test selects all pictures, confirms the delete, and
 * expects the server's refusal to leave the loading overlay hidden.
 */
package cn.yq.days.act

import android.view.View
import cn.yq.days.AgainstAMockWebServer
import cn.yq.days.R
import cn.yq.days.allFragments
import cn.yq.days.model.lover.LvPhotoAlbum
import cn.yq.days.settle
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A delete of an album's pictures that the server refuses (which the backend replacement never does) closes the loading overlay. */
@RunWith(RobolectricTestRunner::class)
class LoverAlbumDeleteFailureTest : AgainstAMockWebServer() {

    @Test
    fun aRefusedDeleteOfTheCheckedPicturesClosesTheLoadingOverlay() {
        // Requests whose path ends in /j0 get one picture and isEnd true. Every other request, the
        // delete included, gets status 0 with code 1001.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.endsWith("/j0")) // the album's pictures
                    """{"status":200,"data":{"photos":[{"id":"p1","imgUrl":"${server.url("/a.png")}","imgTakeTime":1700000000000}],"isEnd":true}}"""
                else """{"status":0,"code":1001,"msg":"服务器忙"}""")
        }
        val album = LvPhotoAlbum().apply { id = "album-1"; title = "旅行" }
        val intent = LvPhotoAlbumManageActivity.ActivityHelper.createIntent(RuntimeEnvironment.getApplication(), album, 1)
        val act = Robolectric.buildActivity(LvPhotoAlbumManageActivity::class.java, intent).setup().get()
        settle()
        act.findViewById<View>(R.id.layout_action_bar_right_tv).performClick() // 全选
        act.findViewById<View>(R.id.act_album_edit_layout).performClick() // 删除
        settle(1)
        // The confirm button is searched for in every fragment's view; firstNotNullOf fails the
        // test if none holds it.
        allFragments(act).firstNotNullOf { it.view?.findViewById<View>(R.id.dialog_ip_confirm_right_btn) }.performClick()
        settle()
        // The overlay must be GONE after the failed delete, not merely invisible.
        assertEquals(View.GONE, act.findViewById<View>(R.id.fg_tools_loading_layout).visibility)
    }
}
