package cn.yq.days

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.assembly.appwidget.AwEventLayoutStyle
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.db.AwWidgetAttributeInfoDao
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.fragment.HomeFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.UserBindParam
import cn.yq.days.model.UserType
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.util.MySharePrefUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.contrarywind.view.WheelView
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Accounts
import server.Server
import java.io.File
import java.time.Duration
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// What several test classes share: the servers and the store they start, and the steps they take on the app's screens.

/** Tests against the backend's replacement (stubs/server): it starts on a free port of this machine, before the Application is created. */
abstract class AgainstTheBackendReplacement {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Server.start()
        }
    }
}

/** Tests whose app talks to [server], a MockWebServer on this machine (the system property days.api.base_url), one for the class. */
abstract class AgainstAMockWebServer {
    companion object {
        val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            System.setProperty("days.api.base_url", server.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.shutdown()
    }
}

/** The requests run on background threads and post back to the main looper (animations included). */
fun settle(times: Int = 4) = repeat(times) {
    Thread.sleep(300)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}

/** Runs the main looper until [done] holds (the screens' work goes to background threads and back). */
fun waitFor(done: () -> Boolean): Boolean {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(100)
    }
    return false
}

/** Runs the main looper until [done] holds, for five seconds at most. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The app's requests and store refuse the main thread. */
fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().run {
    try { submit<T> { block() }.get() } finally { shutdown() }
}

/** Signs in by SMS code at the backend's replacement, as the login screen does. */
fun signIn(phone: String) {
    HttpService.sendSmsCode2(phone)
    HttpService.registerUser2(UserBindParam(unionId = phone, platform = UserType.Tel.value,
        openId = Server.part<Accounts>().codeSentTo(phone)))
}

/** B signs in, then A, and A binds with B's invite code (the user number); A's home page model. */
fun couple(phoneA: String, phoneB: String): LvHomePageModel {
    signIn(phoneB)
    val codeB = MySharePrefUtil.getUserInfo()!!.userNum!!
    signIn(phoneA)
    HttpService.bindLover2(codeB)
    return HttpService.loadLoveHomePage2()!!
}

/** The activity the app started last, created and shown. */
fun startedActivity(): Activity {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
}

/** The activity's fragments and, of those added, their children, depth first. */
fun allFragments(activity: FragmentActivity): List<Fragment> {
    fun walk(f: Fragment): List<Fragment> = listOf(f) + if (f.isAdded) f.childFragmentManager.fragments.flatMap(::walk) else emptyList()
    return activity.supportFragmentManager.fragments.flatMap(::walk)
}

/** The text of the app's last toast. */
fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.item_custom_toast_tv).text.toString()

/** The texts of every TextView in [v], shown or not (AppStart.texts takes the visible, non-blank ones). */
fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the row of [rv]'s item [index] (past the adapter's headers), scrolled into view first, as a user does. */
fun tapRow(rv: RecyclerView, index: Int) {
    val at = index + ((rv.adapter as? BaseQuickAdapter<*, *>)?.headerLayoutCount ?: 0)
    rv.scrollToPosition(at)
    shadowOf(Looper.getMainLooper()).idle()
    rv.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
}

/** A picture the picker hands back after the user picked and cropped one: a 20x20 PNG [name] in the app's cache. */
fun pickedPng(name: String = "picked.png"): LocalMedia {
    val png = File(RuntimeEnvironment.getApplication().cacheDir, name)
    png.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return LocalMedia().apply { path = png.path; isCompressed = true; compressPath = png.path }
}

/** The events the home list holds: its adapter's data. */
@Suppress("UNCHECKED_CAST")
fun listed(home: HomeFragment): List<RemindEvent> =
    (HomeFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(home) as BaseQuickAdapter<RemindEvent, *>).data

/** On the home list, scrolled from its top down to the row of [title]: presses its swipe menu's item [item] (0 置顶, 1 编辑, 2 删除). */
fun pressRowMenu(home: HomeFragment, title: String, item: Int) {
    val list = home.requireView().findViewById<RecyclerView>(R.id.fg_home_srv)
    fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.startsWith(title) } }
    repeat(20) { if (list.canScrollVertically(-1)) list.scrollBy(0, -list.height) }
    repeat(20) { if (row() == null && list.canScrollVertically(1)) list.scrollBy(0, list.height / 2) }
    row()!!.findViewById<ViewGroup>(R.id.swipe_right).getChildAt(item).performClick()
}

/** On the event create screen (a phone-sized one): the target day's picker, a year on, 完成 tapped where it shows. */
fun pickTargetDayAYearOn(create: Activity) {
    create.findViewById<View>(R.id.target_by_ymd).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val content = create.findViewById<ViewGroup>(android.R.id.content)
    val picker = content.getChildAt(content.childCount - 1)
    picker.findViewById<WheelView>(R.id.year).apply { currentItem += 1 }
    touch(create.window.decorView, picker.findViewById(R.id.tv_finish))
}

/** A user's tap: a touch down and up at the middle of [view], through the window [root] that shows it. */
fun touch(root: View, view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    shadowOf(Looper.getMainLooper()).idle() // the click runs after the touch
}

/** A stored event-widget config (calendar layout, which the editor offers without VIP) with its attribute row, as the app keeps them. */
fun storedCalendarEventConfig(db: ExecutorService): AwWidgetConfig {
    val config = AwWidgetConfig(0, AwWidgetSize.SMALL.dbValue, AwWidgetType.EVENT.dbValue, AwEventLayoutStyle.CALENDAR.dbValue)
    db.submit {
        val attr = AwWidgetAttributeInfo()
        attr.attrId = AwWidgetAttributeInfoDao.get().addOrUpdate(attr)
        config.conf = attr.getAwConfigStr()
        config.aId = AwWidgetConfigDao.getInstance().addOrUpdate(config)
    }.get()
    return config
}
