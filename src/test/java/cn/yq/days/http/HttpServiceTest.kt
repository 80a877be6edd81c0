package cn.yq.days.http

import android.app.Application
import cn.yq.days.AgainstAMockWebServer
import com.blankj.utilcode.util.Utils
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** HttpService reaches the server named by days.api.base_url and unwraps the response envelope. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpServiceTest : AgainstAMockWebServer() {

    @Before
    fun init() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun successEnvelopeIsUnwrapped() {
        server.enqueue(MockResponse().setBody("""{"status":200,"code":200,"msg":"ok","data":{"title":"新版本","appVersion":2600,"url":"https://app.example/a.apk"}}"""))

        val info = HttpService.checkAppUpdate()

        assertEquals(2600, info!!.appVersion)
        assertTrue(info.hasUpdate())
        assertEquals("/api/r2", server.takeRequest().path)
    }

    @Test
    fun errorCodeBecomesAnExceptionWithTheServerMessage() {
        server.enqueue(MockResponse().setBody("""{"status":0,"code":1001,"msg":"验证码发送过于频繁"}"""))

        try {
            HttpService.sendSmsCode2("13800000000")
            fail("an error code must not pass as success")
        } catch (e: Exception) {
            assertEquals("验证码发送过于频繁", e.message)
        }
        val request = server.takeRequest()
        assertEquals("/api/O", request.path)
        assertTrue(request.body.readUtf8().contains("phoneNumber=13800000000"))
    }
}
