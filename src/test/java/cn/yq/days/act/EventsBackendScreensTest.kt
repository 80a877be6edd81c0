/*
 * Drives the event screens under Robolectric and checks each outcome twice: once in what the
 * screens show, and once in what storage or HttpService returns from the backend's replacement.
 * makeEvent builds an event through the home's add flow, while detailOf stores one directly and
 * opens its detail screen. Each test starts from a fresh activity built by Robolectric. Tests
 * follow the same order of calls: click, idle the main looper so a shown dialog fragment is
 * attached, find that dialog, tap it, then settle before asserting.
 */
package cn.yq.days.act

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.db.EventManager
import cn.yq.days.db.RemindCategoryDao
import cn.yq.days.event.OnRemindEventCreatedEvent
import cn.yq.days.event.OnRemindEventRemovedEvent
import cn.yq.days.event.OnRemindEventUpdatedEvent
import cn.yq.days.fragment.CategoryEditDialog
import cn.yq.days.fragment.CategoryLstFragment
import cn.yq.days.fragment.CategoryLstFragmentV2
import cn.yq.days.fragment.EventBackgroundSettingStaticFragment
import cn.yq.days.fragment.EventTypeFragment
import cn.yq.days.fragment.HomeFragment
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.StatementDialog
import cn.yq.days.http.HttpService
import cn.yq.days.model.EventTemplate
import cn.yq.days.model.RemindEvent
import cn.yq.days.allFragments
import cn.yq.days.listed
import cn.yq.days.onWorker
import cn.yq.days.pickTargetDayAYearOn
import cn.yq.days.pressRowMenu
import cn.yq.days.start.AppStart.Companion.texts
import cn.yq.days.startedActivity
import cn.yq.days.tapRow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.kj.core.base.BusUtil
import com.umeng.analytics.util.bgupload.RemindCategorySync
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Server

/** Events, the recycle bin, categories, remarks and templates through the app's screens, against the backend's replacement. */
@RunWith(RobolectricTestRunner::class)
class EventsBackendScreensTest : AgainstTheBackendReplacement() {

    /**
     * Delegates to the package-level settle with the given count; callers pass 1 or 2 where a
     * short wait is enough, and the default is 6.
     */
    private fun settle(times: Int = 6) = cn.yq.days.settle(times)

    /** The dialog fragment of that class shown last, wherever it was shown from. */
    private inline fun <reified T : Fragment> FragmentActivity.dialog(): T = allFragments(this).filterIsInstance<T>().last()

    /**
     * single() fails the test if the activity holds no HomeFragment or more than one.
     */
    private fun home(main: FragmentActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** Home's + → 自定义 → a title and a target day a year on → 保存. */
    private fun makeEvent(main: MainActivity, title: String) {
        main.findViewById<View>(R.id.fg_home_add_iv).performClick()
        // DialogFragment.show commits its transaction later, so the looper must run before
        // EventTypeFragment can be found among the fragments.
        shadowOf(Looper.getMainLooper()).idle()
        main.dialog<EventTypeFragment>().requireView().findViewById<View>(R.id.fg_evt_type_by_custom).performClick()
        // The screen that the 自定义 tap started; its fields are filled directly, without typing.
        val create = startedActivity()
        create.findViewById<TextView>(R.id.evt_title).text = title
        pickTargetDayAYearOn(create)
        create.findViewById<View>(R.id.save_tv).performClick()
        settle()
        // The create screen finishes only after the save went through, so this is the check that
        // saving succeeded.
        assertTrue(create.isFinishing)
    }

    /** The detail screen of a stored event [title], 30 days on. */
    private fun detailOf(title: String): Activity {
        // The L makes the product a Long: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, which is past
        // Int's 2,147,483,647 and would overflow as an Int.
        val event = RemindEvent.createInstance(title, System.currentTimeMillis() + 30L * 24 * 3600 * 1000, 0, 0)
        // The event is stored before the detail screen is built, so the screen loads it rather
        // than an empty list.
        onWorker { EventManager.get().add(event) }
        return Robolectric.buildActivity(EventDetailActivity::class.java,
            EventDetailActivity.createIntent(RuntimeEnvironment.getApplication(), event)).setup().get().also { settle(2) }
    }

    /**
     * Live events by title; the !! fails the test if the load returns null.
     */
    private fun serverEvents() = onWorker { HttpService.loadRemindEvents()!!.map { it.title } }
    /**
     * The recycle bin's titles, loaded through a different HttpService call from serverEvents.
     */
    private fun recycleBin() = onWorker { HttpService.loadRemindEventList()!!.map { it.title } }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi") // 完成 is tapped where it shows
    fun twoEventsMadeOnTheHomeAreOnTheServer() {
        // w360dp-h740dp at xxhdpi gives a 1080 × 2220 px screen, large enough that 完成 is visible
        // when it is tapped.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        makeEvent(main, "期末考试")
        makeEvent(main, "毕业旅行")
        assertTrue(serverEvents().containsAll(listOf("期末考试", "毕业旅行")))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi") // 完成 is tapped where it shows
    fun twoDeletedEventsAreRestoredAtOnceFromTheRecycleBinThenDeletedForGood() {
        // The controller is kept so the home can be paused and resumed after the bin screen
        // closes.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val titles = listOf("周年纪念", "春游")
        titles.forEach { makeEvent(main, it) }
        val home = home(main)
        // Defined once and run twice: before the restore and again before the final delete. Menu
        // item 2 of each row is 删除, and every delete needs its confirm tapped.
        fun deleteOnHome() = titles.forEach { title ->
            pressRowMenu(home, title, 2) // 删除
            shadowOf(Looper.getMainLooper()).idle()
            main.dialog<IpConfirmDialog>().requireView().findViewById<View>(R.id.dialog_ip_confirm_right_btn).performClick()
            settle()
        }
        deleteOnHome()
        // Compared as sets, so the order in which the bin lists the events does not matter.
        assertEquals(titles.toSet(), recycleBin().toSet())

        // 我的 → 事件回收站: tick both rows, 恢复
        var bin = Robolectric.buildActivity(EventRemovedLstActivity::class.java).setup().get()
        settle()
        val rows = bin.findViewById<RecyclerView>(R.id.lv_mark_day_rv)
        // mapNotNull skips child views without a tick box; only laid-out rows are children, and
        // both deleted events must be among them.
        val ticks = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<View>(R.id.item_lv_mark_day_cb_layout) }
        assertEquals(2, ticks.size)
        ticks.forEach { it.performClick() }
        bin.findViewById<View>(R.id.act_evt_removed_bottom_recover).performClick()
        settle()
        // Closing the bin and cycling the home through pause and resume mirrors the user returning
        // to it, before the home's rows are read.
        bin.finish()
        controller.pause().resume()
        settle()
        assertTrue("back on the home", titles.all { t -> listed(home).any { it.title == t } })
        assertTrue(serverEvents().containsAll(titles))
        // After the restore the bin must be empty, not merely hold fewer entries.
        assertEquals(emptyList<String>(), recycleBin())

        // deleted again: 全选, 彻底删除, confirmed
        deleteOnHome()
        // A fresh bin screen is needed because the first one was finished.
        bin = Robolectric.buildActivity(EventRemovedLstActivity::class.java).setup().get()
        settle()
        // bottom_left is 全选 and bottom_remove is 彻底删除, so both rows are chosen without ticking
        // each one.
        bin.findViewById<View>(R.id.act_evt_removed_bottom_left).performClick()
        bin.findViewById<View>(R.id.act_evt_removed_bottom_remove).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (bin as FragmentActivity).dialog<IpConfirmDialog>().requireView().findViewById<View>(R.id.dialog_ip_confirm_right_btn).performClick()
        settle()
        // No rows remain in the bin's list after the permanent delete.
        assertEquals(0, bin.findViewById<RecyclerView>(R.id.lv_mark_day_rv).childCount)
        assertEquals(emptyList<String>(), recycleBin())
        // The events must be gone from the live list too, not only from the bin.
        assertTrue(serverEvents().none { it in titles })
    }

    @Test
    fun aCategoryMadeInTheAppSurvivesTheNextSync() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the home title's category list → 编辑 → 新建
        main.findViewById<View>(R.id.fg_home_title_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.dialog<CategoryLstFragment>().requireView().findViewById<View>(R.id.fcl_btn_edit).performClick()
        val edit = startedActivity() as FragmentActivity
        // The action bar's right icon is 新建, which shows CategoryEditDialog.
        edit.findViewById<View>(R.id.layout_action_bar_right_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = edit.dialog<CategoryEditDialog>().requireView()
        dialog.findViewById<EditText>(R.id.category_name_edi).setText("考研")
        dialog.findViewById<View>(R.id.save_category_tv).performClick()
        settle()

        // A sync is run after creating the category, with an empty callback. The category must
        // then be both in the local dao and on the server, so the sync did not drop it.
        RemindCategorySync().startSync({})
        settle()
        assertTrue(onWorker { RemindCategoryDao.get().all }.any { it.categoryName == "考研" })
        assertTrue(onWorker { HttpService.loadCategories()!! }.any { it.categoryName == "考研" })
    }

    @Test
    fun twoRemarksOnAnEventAreListedAfterReopeningIt() {
        // The remark list is opened from the detail screen; each pass of the loop adds one remark
        // through its own create screen.
        val detail = detailOf("考驾照")
        detail.findViewById<View>(R.id.event_detail_remark_tv).performClick()
        val list = startedActivity()
        settle(2)
        for (text in listOf("科目一通过", "科目二通过")) {
            list.findViewById<View>(R.id.layout_action_bar_right_iv).performClick()
            val create = startedActivity()
            create.findViewById<EditText>(R.id.mark_content_edi).setText(text)
            create.findViewById<View>(R.id.layout_action_bar_right_tv).performClick()
            settle()
            // The create screen finishes only once the remark is saved.
            assertTrue(create.isFinishing)
        }
        // The list is closed and opened again from the detail screen, so the second list is built
        // afresh rather than reused.
        list.finish()

        detail.findViewById<View>(R.id.event_detail_remark_tv).performClick()
        val again = startedActivity()
        settle()
        // texts collects the strings shown under the remark list's RecyclerView; it is printed if
        // the assertion fails.
        val shown = texts(again.findViewById(R.id.remark_list_rv))
        assertTrue(shown.toString(), shown.containsAll(listOf("科目一通过", "科目二通过")))
    }

    @Test
    fun aFestivalAddedFromTheTemplatesIsOnTheHome() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // + → 传统节日 → the statement's 同意
        main.findViewById<View>(R.id.fg_home_add_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // 传统节日 first shows StatementDialog; agreeing with it starts EventTemplateActivity.
        main.dialog<EventTypeFragment>().requireView().findViewById<View>(R.id.fg_evt_type_by_chuang_tong).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.dialog<StatementDialog>().requireView().findViewById<View>(R.id.dialog_ip_confirm_right_btn).performClick()
        val templates = startedActivity() as EventTemplateActivity
        settle()
        val rv = templates.findViewById<RecyclerView>(R.id.act_event_template_rv)
        val adapter = rv.adapter as BaseQuickAdapter<*, *>
        // tick 国庆节, 添加, the category list's 确定
        tapRow(rv, adapter.data.indexOfFirst { (it as EventTemplate).title == "国庆节" })
        templates.findViewById<View>(R.id.act_event_template_add_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // In CategoryLstFragmentV2 the fcl_btn_edit button serves as 确定, as the comment above
        // says. The template screen then finishes.
        templates.dialog<CategoryLstFragmentV2>().requireView().findViewById<View>(R.id.fcl_btn_edit).performClick()
        settle()
        assertTrue(templates.isFinishing)
        // Pause and resume the home so it shows the added festival before it is read.
        controller.pause().resume()
        settle()
        val home = home(main)
        // The festival may appear either as a list row or in the fg_home_tev text; startsWith
        // allows text after the name.
        assertTrue((listed(home).map { it.title } + texts(home.requireView().findViewById(R.id.fg_home_tev))).any { it.startsWith("国庆节") })
        assertTrue(serverEvents().contains("国庆节"))
    }

    @Test
    fun theEventBackgroundShowsTheWallpaperTabsAndTheLocalPictureTile() {
        val detail = detailOf("看海")
        detail.findViewById<View>(R.id.event_detail_bg_tv).performClick()
        val bg = startedActivity() as FragmentActivity
        settle()
        // the wallpaper cards (part 4's loadCards2) are the tabs, each page starts with the 添加 tile
        val tabs = bg.findViewById<View>(R.id.font_view).findViewById<TabLayout>(R.id.layout_event_bg_set_tab)
        // The expected tab titles come from the seed's cards.WallPaper array. Concatenated in tab
        // order, they must equal that array exactly.
        val wallpapers = Server.seed("beautify").getAsJsonObject("cards").getAsJsonArray("WallPaper").map { it.asJsonObject["title"].asString }
        assertEquals(wallpapers, (0 until tabs.tabCount).flatMap { texts(tabs.getTabAt(it)!!.customView!!) })
        // Several page fragments can exist, so the one whose view is shown is used.
        val page = bg.supportFragmentManager.fragments.filterIsInstance<EventBackgroundSettingStaticFragment>().first { it.requireView().isShown }
        // Child 0 of the page's list is the 添加 tile; tapping it must start the system image picker
        // for a result.
        page.requireView().findViewById<RecyclerView>(R.id.layout_event_bg_set_rv).getChildAt(0).performClick()
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(bg).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun theTextColourChosenForTheEventBackgroundIsStored() {
        val detail = detailOf("听雨")
        detail.findViewById<View>(R.id.event_detail_bg_tv).performClick()
        val bg = startedActivity()
        settle()
        // on the one face the page shows: 其他 → 白 → 保存
        val face = listOf(R.id.font_view, R.id.back_view).map { bg.findViewById<View>(it) }.single { it.isShown }
        // The three taps run in order: the 其他 menu, then white text, then 保存.
        for (id in listOf(R.id.event_background_menu_else, R.id.text_color_white_tv, R.id.layout_action_bar_right_tv)) face.findViewById<View>(id).performClick()
        settle()
        assertTrue(bg.isFinishing)
        // The colour is checked in storage as the string "WHITE", read back by title.
        assertEquals("WHITE", onWorker { EventManager.get().all }.single { it.title == "听雨" }.backgroundURL.textColor)
    }

    @Test
    fun theWallpaperAddressOfAStoredEventKeepsItsQuery() {
        // an image service's address, whose query holds '=' and ','
        val url = "https://img.app.example/wallpaper/1.png?x-oss-process=image/resize,w_750"
        val event = RemindEvent.createInstance("观星", System.currentTimeMillis() + 30L * 24 * 3600 * 1000, 0, 0)
        event.backgroundURL.serverThemeBigUrl = url
        onWorker { EventManager.get().add(event) }
        assertEquals(url, onWorker { EventManager.get().all }.single { it.title == "观星" }.backgroundURL.serverThemeBigUrl)
    }

    @Test
    fun aDetailScreenAskedAgainForAnotherCategoryShowsThatCategorysEvents() {
        val inAMonth = System.currentTimeMillis() + 30L * 24 * 3600 * 1000
        // Each event gets its own category id before it is stored; the destructuring takes them in
        // list order.
        val (report, trip) = listOf("work" to "交周报", "travel" to "去海边").map { (category, title) ->
            RemindEvent.createInstance(title, inAMonth, 0, 0).also { it.categoryId = category; onWorker { EventManager.get().add(it) } }
        }
        val app = RuntimeEnvironment.getApplication()
        // The screen first opens on 交周报 in the work category.
        val controller = Robolectric.buildActivity(EventDetailActivity::class.java, EventDetailActivity.createIntent(app, report, "work")).setup()
        settle(2)
        // the open detail screen gets the travel category's event
        controller.newIntent(EventDetailActivity.createIntent(app, trip, "travel"))
        settle()
        val pages = texts(controller.get().findViewById(R.id.event_detail_vp))
        // Every page must belong to the travel category: 去海边 shown, 交周报 on none.
        assertTrue(pages.toString(), pages.any { "去海边" in it } && pages.none { "交周报" in it })
    }

    @Test
    fun theDetailPagerAndItsHeaderFollowTheEventsMadeChangedAndDeletedWhileItIsOpen() {
        // Target days rise with the index: 10, 20, 30 and 40 days on for 白墙, 书桌, 台灯 and 椅子. All
        // four share the category room.
        val (wall, desk, lamp, chair) = listOf("白墙", "书桌", "台灯", "椅子").mapIndexed { i, title ->
            RemindEvent.createInstance(title, System.currentTimeMillis() + (i + 1) * 10L * 24 * 3600 * 1000, 0, 0).also { it.categoryId = "room" }
        }
        wall.backgroundURL.apply { showMode = 1; textColor = "WHITE" } // white menus; the others' are black
        // 椅子 is not stored; it reaches the screen only through the created-event post below.
        listOf(wall, desk, lamp).forEach { onWorker { EventManager.get().add(it) } }
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java,
            EventDetailActivity.createIntent(RuntimeEnvironment.getApplication(), desk, "room")).setup().get()
        settle(2)
        val pager = detail.findViewById<ViewPager>(R.id.event_detail_vp)
        val adapter = pager.adapter as EventDetailActivity.RemindEventViewPagerAdapter<*>
        // Posts one bus event and settles once. It then checks, in order: the full page titles,
        // the title on the current page, and the text colour of the background menu.
        fun post(event: Any, shown: String, menuColour: Int, vararg pages: String) {
            BusUtil.get().postEvent(event)
            settle(1)
            assertEquals(pages.toList(), (0 until adapter.count).map { (adapter.getEvent(it) as RemindEvent).title })
            assertEquals(shown, (adapter.getEvent(pager.currentItem) as RemindEvent).title)
            assertEquals(menuColour, detail.findViewById<TextView>(R.id.event_detail_bg_tv).currentTextColor)
        }
        // on 书桌: 椅子 made, 台灯 deleted
        post(OnRemindEventCreatedEvent(chair), "书桌", Color.BLACK, "白墙", "书桌", "台灯", "椅子")
        post(OnRemindEventRemovedEvent(lamp), "书桌", Color.BLACK, "白墙", "书桌", "椅子")
        // the last page's 椅子 deleted: back to the first page; then 书桌 renamed
        pager.currentItem = 2
        // Removing the current last page returns the pager to page 0, 白墙. That event's white text
        // colour turns the menu white.
        post(OnRemindEventRemovedEvent(chair), "白墙", Color.WHITE, "白墙", "书桌")
        // desk is renamed in place before the post. The pager is expected to show the renamed
        // event, with black menus again.
        post(OnRemindEventUpdatedEvent(desk.also { it.title = "书架" }), "书架", Color.BLACK, "白墙", "书架")
    }
}
