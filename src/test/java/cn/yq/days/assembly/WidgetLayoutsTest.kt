/*
 * Checks home-screen widgets and their editors under Robolectric. Widget tests create a widget on
 * the AppWidgetManager shadow, store a config and its mapping on the single db thread, call the
 * provider's onUpdate and read the views the shadow keeps; editor tests build activities with
 * setup() and drive clicks, idling the main looper between steps. Other tests render RemoteViews
 * directly for course rows and the QR widget, read the days MatterRemoteViewsFactory marks, and
 * send a clock template through HttpService's upload and hot list. Tests that store configs or
 * mappings remove them afterwards where the store would carry them into later tests.
 */
package cn.yq.days.assembly

import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.R
import cn.yq.days.act.aw.AwMyWidgetActivity
import cn.yq.days.act.aw.AwWidgetEditByEventActivity
import cn.yq.days.act.aw.AwWidgetEditByPhotoWallActivity
import cn.yq.days.act.aw.AwWidgetEditBySActivity
import cn.yq.days.assembly.appwidget.WidgetStyle2x2Qr02
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.assembly.editer.AwTypeEventLayout
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.fragment.AwMyWidgetFragmentMiddle
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.MatterInfo
import cn.yq.days.model.aw.AwTemplateConfByKCB
import cn.yq.days.model.aw.AwTemplateConfByMood
import cn.yq.days.model.aw.AwTemplateConfByQrCode
import cn.yq.days.model.aw.AwTemplateConfByShortcut
import cn.yq.days.model.aw.AwTemplateConfByTimeClock
import cn.yq.days.model.kcb.KcbQueryItemInfo
import cn.yq.days.onWorker
import cn.yq.days.storedCalendarEventConfig
import cn.yq.days.util.MyGsonUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.util.widgetrender.MatterRemoteViewsFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import java.util.Calendar
import java.util.concurrent.Executors

/** Home-screen widgets draw what their holders set (todos from the backend's replacement); the widget editors draw and open their colour panel. */
@RunWith(RobolectricTestRunner::class)
class WidgetLayoutsTest : AgainstTheBackendReplacement() {

    /**
     * This is a getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Store calls go through this single thread and are awaited with get(), so each write is
     * finished before the next step.
     */
    private val db = Executors.newSingleThreadExecutor()

    /**
     * Twenty rounds of a 50 ms sleep and a main-looper drain, about one second, so work posted
     * back from other threads can run.
     */
    private fun idle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The view draws into a throwaway bitmap of its own size, at least 1x1 because
     * Bitmap.createBitmap rejects zero sizes; the pixels go unchecked, and only an exception
     * thrown while drawing fails the test.
     */
    private fun draw(v: View) = v.draw(Canvas(Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))

    @Test
    fun unboundWidgetTapOpensTheWidgetPicker() {
        // Both providers are placed with no mapping stored, so neither has a config bound.
        for ((provider, layout) in listOf(DaysAppWidget2x2::class.java to R.layout.layout_widget_2x2,
                DaysAppWidget4x2Oppo2::class.java to R.layout.layout_widget_3x2)) {
            val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(provider, layout)
            idle()
            // The tap goes to the pub background view of the unbound widget.
            shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById<View>(R.id.aw_widget_pub_content_bg).performClick()
            // nextStartedActivity removes the activity it returns, so each round reads only its
            // own launch, and the !! fails the test when nothing was started.
            assertEquals(AwMyWidgetActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun boundMoodAndMatterWidgetsDrawTheirImages() {
        // The mood conf carries an intro text and two resource flags, stored as encoded JSON.
        val mood = AwTemplateConfByMood(moodIntro = "开心", moodResFlagArray = mutableListOf(1, 2))
        // Each case is the provider, the config it is bound to, and the image view whose drawable
        // must be set after the redraw.
        val cases = listOf(
            Triple(DaysAppWidget4x2Oppo1(), AwWidgetConfig(sizeStyle = AwWidgetSize.MIDDLE.dbValue, widgetType = AwWidgetType.MOOD.dbValue,
                conf = AwWidgetConfig.proxyEncodeToStr(MyGsonUtil.getGson().toJson(mood))), R.id.mood_iv_2),
            Triple(DaysAppWidget2x2Style2(), AwWidgetConfig(sizeStyle = AwWidgetSize.SMALL.dbValue, widgetType = AwWidgetType.MATTER.dbValue,
                layoutStyle = 2, conf = AwWidgetConfig.proxyEncodeToStr("{}")), R.id.aw_widget_2x2_matter_02_fg))
        for ((provider, config, imageId) in cases) {
            val manager = AppWidgetManager.getInstance(app)
            // Both providers start from the 2x2 layout; the redraw decides what is shown.
            val id = shadowOf(manager).createWidget(provider.javaClass, R.layout.layout_widget_2x2)
            // Config and mapping are both written and awaited before onUpdate, so the provider
            // finds the binding.
            db.submit {
                config.aId = AwWidgetConfigDao.getInstance().addOrUpdate(config)
                AwWidgetMappingDao.getInstance().addOrUpdate(AwWidgetMappingInfo.createNew(id, config.aId))
            }.get()
            provider.onUpdate(app, manager, intArrayOf(id))
            idle()
            assertNotNull(shadowOf(manager).getViewFor(id).findViewById<ImageView>(imageId).drawable)
        }
    }

    @Test
    fun theMonthTodoWidgetMarksOnlyThisMonthsPlannedDays() {
        // the 15th of this month: never the day of the unplanned todo's time 0 (the 1st, or the 31st west of Greenwich)
        val the15th = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 15) }.timeInMillis
        fun todo(title: String, plan: Int, at: Long) = HttpService.addMatterInfo2(MatterInfo(title, planType = plan, startTime = at, endTime = at))
        todo("开会", 1, the15th); todo("体检", 1, the15th + 40L * 24 * 3600 * 1000); todo("读书", 0, 0)
        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(DaysAppWidget4x2Oppo1::class.java, R.layout.layout_widget_2x2)
        val config = AwWidgetConfig(sizeStyle = AwWidgetSize.MIDDLE.dbValue, widgetType = AwWidgetType.MATTER.dbValue, layoutStyle = 3,
            conf = AwWidgetConfig.proxyEncodeToStr("{}"))
        db.submit {
            config.aId = AwWidgetConfigDao.getInstance().addOrUpdate(config)
            AwWidgetMappingDao.getInstance().addOrUpdate(AwWidgetMappingInfo.createNew(id, config.aId))
        }.get()
        // A fresh provider instance redraws the widget bound to the month layout, layoutStyle 3.
        DaysAppWidget4x2Oppo1().onUpdate(app, manager, intArrayOf(id))
        idle()
        // Every day from 1 to 31 that MatterRemoteViewsFactory reports as marked is collected
        // after the redraw.
        val marked = (1..31).filter { MatterRemoteViewsFactory.containsDay(it) }
        db.submit { AwWidgetMappingDao.getInstance().deleteByWidgetId(id) }.get() // removed again: the store outlives the test
        assertEquals(listOf(15), marked)
    }

    @Test
    fun editorDrawsAndItsColourPanelOpensAndSaves() {
        // The helper returns a stored calendar-layout event config that is shared with the other
        // test file.
        val config = storedCalendarEventConfig(db)
        val editor = Robolectric.buildActivity(AwWidgetEditByEventActivity::class.java,
            AwWidgetEditByEventActivity.createIntent(app, config, 0)).setup().get()
        repeat(5) { if (editor.checkCurAbilityOpenVip()) idle() } // loaded: the calendar layout hides the VIP mark
        // Drawing the whole window before the panel opens makes any drawing error fail the test
        // here.
        draw(editor.window.decorView)
        val attributes = editor.findViewById<AwTypeEventLayout>(R.id.attribute_v)
        // This opens the custom background colour panel just as the attribute view's button would.
        attributes.onCustomColorBgClick()
        idle()
        val panel = attributes.findViewById<View>(R.id.bg_color_panel_v)
        // isShown requires the panel and every ancestor to be visible, so a panel inside a hidden
        // container fails.
        assertTrue(panel.isShown)
        draw(editor.window.decorView)
        // Pressing the panel's save button must close the panel again.
        panel.findViewById<View>(R.id.color_panel_save_btn).performClick()
        idle()
        assertFalse(panel.isShown)
    }

    @Test
    fun photoWallEditorShowsThePhotosOfItsConfig() {
        // The conf is a JSON list of two picture URLs taken from the server replacement.
        val config = AwWidgetConfig(sizeStyle = AwWidgetSize.MIDDLE.dbValue, widgetType = AwWidgetType.PHOTO_WALL.dbValue,
            conf = AwWidgetConfig.proxyEncodeToStr(MyGsonUtil.getGson().toJson(listOf(Server.pic("a.png"), Server.pic("b.png")))))
        val editor = Robolectric.buildActivity(AwWidgetEditByPhotoWallActivity::class.java,
            AwWidgetEditByPhotoWallActivity.createConfigIntent(app, config)).setup().get()
        idle()
        // a middle wall has three photos to change: the config's two, then an empty one
        val rv = editor.findViewById<RecyclerView>(R.id.aw_type_base_rv)
        // Each position is scrolled into view and idled so its holder is bound; rows without a
        // title_tv are dropped by mapNotNull.
        val shown = (0 until rv.adapter!!.itemCount).mapNotNull { i ->
            rv.scrollToPosition(i)
            idle()
            // The !! fails the test if the row at this position was not laid out after scrolling.
            val row = rv.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<TextView>(R.id.title_tv)?.let { it.text.toString() to (row.findViewById<ImageView>(R.id.icon_riv).drawable != null) }
        }
        // The photo row titles must come in order, with the third one empty.
        assertEquals(listOf("更换照片1" to true, "更换照片2" to true, "更换照片3" to false), shown)
    }

    @Test
    fun shortcutEditorDrawsItsWidgetAndATapOnAnIconPicksThatIcon() {
        val config = AwWidgetConfig(sizeStyle = AwWidgetSize.SMALL.dbValue, widgetType = AwWidgetType.SHORTCUT.dbValue, layoutStyle = 1,
            conf = AwWidgetConfig.proxyEncodeToStr("""{"sizeStyle":1}"""))
        val editor = Robolectric.buildActivity(AwWidgetEditBySActivity::class.java,
            AwWidgetEditBySActivity.createWidgetEditIntent(app, config, 0)).setup().get()
        idle()
        // The editor's preview image must be drawn once the activity has idled.
        assertNotNull(editor.findViewById<ImageView>(R.id.tmp_include_child_iv).drawable)
        // Tapping icon b on the preview should make it the icon being edited.
        editor.findViewById<View>(R.id.aw_style_2x2_s_01_iv_b).performClick()
        val styles = editor.findViewById<RecyclerView>(R.id.act_type_s_rv).adapter as BaseQuickAdapter<*, *>
        // The first style entry records the id of the tapped view as its temporary selection.
        assertEquals(R.id.aw_style_2x2_s_01_iv_b, (styles.data[0] as AwTemplateConfByShortcut).tempSelectedViewId)
    }

    @Test
    fun aMiddleWidgetIsListedOnceAfterTwoSavesCloseTogether() {
        val config = AwWidgetConfig(sizeStyle = AwWidgetSize.MIDDLE.dbValue, widgetType = AwWidgetType.XPanel.dbValue, layoutStyle = 1,
            conf = AwWidgetConfig.proxyEncodeToStr("""{"sizeStyle":2,"layoutStyle":1}"""))
        db.submit { // the store outlives a test: only this config is listed
            // Every stored config is deleted, so the list can only contain the one written next.
            AwWidgetConfigDao.getInstance().all.forEach { AwWidgetConfigDao.getInstance().deleteByAId(it.aId) }
            config.aId = AwWidgetConfigDao.getInstance().addOrUpdate(config)
        }.get()
        val mine = Robolectric.buildActivity(AwMyWidgetActivity::class.java).setup().get()
        mine.findViewById<TabLayout>(R.id.tab_v).getTabAt(1)!!.select() // 中号
        idle()
        // single() fails if the middle fragment is missing or present more than once.
        val middle = mine.supportFragmentManager.fragments.filterIsInstance<AwMyWidgetFragmentMiddle>().single()
        // two editors' saves close together: each tells the list, whose reloads overlap
        AwMyWidgetActivity.postWidgetEvent("x-edit")
        AwMyWidgetActivity.postWidgetEvent("x-edit")
        idle()
        // The grid's adapter is private, so it is read through reflection.
        val grid = AwMyWidgetFragmentMiddle::class.java.getDeclaredField("middleAdapter").apply { isAccessible = true }.get(middle) as BaseQuickAdapter<*, *>
        db.submit { AwWidgetConfigDao.getInstance().deleteByAId(config.aId) }.get() // removed again: the store outlives the test
        // An overlapping reload that appends to the grid instead of replacing it would list this
        // config twice and give 2.
        assertEquals(1, grid.data.count { (it as? AwWidgetConfig)?.aId == config.aId })
    }

    @Test
    fun aCourseWidgetWithNoTextColourChosenShowsItsRowsText() {
        val id = 9105 // a config as the editor saves it when no colour is picked: textColor 0
        // The default course conf and a single row are stored under the same id that the factory
        // is given below.
        KcbRemoteService.putKcbConfig(id, AwTemplateConfByKCB())
        KcbRemoteService.putKcbItems(id, listOf(KcbQueryItemInfo(nodeIndexDesc = "第1节")))
        // The first row's RemoteViews are inflated into a throwaway FrameLayout parent so the real
        // TextView can be read.
        val row = KcbRemoteViewsFactory(id, 1L).getViewAt(0)!!.apply(app, FrameLayout(app))
        // ushr 24 keeps only the alpha byte: a text colour of 0 has alpha 0 and fails, while an
        // opaque colour such as 0xFF000000 gives 255 and passes.
        assertTrue(row.findViewById<TextView>(R.id.item_4x2_k01_node_time_tv).currentTextColor ushr 24 != 0)
    }

    @Test
    fun theSmallQrWidgetShowsItsCityNameAndItsCodeName() {
        // The QR theme is applied to bare RemoteViews, with no widget placed and no provider
        // involved.
        val rv = RemoteViews(app.packageName, R.layout.layout_style_2x2_qr02)
        WidgetStyle2x2Qr02.applyQrCodeTheme(rv, AwTemplateConfByQrCode(qrCityName = "杭州", qrCodeName = "健康码"))
        // Applying the views inflates the layout, so the TextViews that were set can be read back.
        val widget = rv.apply(app, FrameLayout(app))
        assertEquals("杭州", widget.findViewById<TextView>(R.id.layout_widget_2x2_qr_02_city_name).text.toString())
        assertEquals("健康码", widget.findViewById<TextView>(R.id.layout_widget_2x2_qr_02_code_name).text.toString())
    }

    @Test
    fun aClockTemplateUploadedWithRedTextReadsBackWithRedText() {
        // A red-text clock template is converted to the form that is uploaded.
        val uploaded = AwTemplateConfByTimeClock(textColor = Color.RED).toUploadTemplate()
        // onWorker runs the upload and then the small-clock hot list, and its result is that list.
        val listed = onWorker {
            HttpService.uploadTemplateData2(uploaded)
            HttpService.loadHotWidgets(AwWidgetSize.SMALL, AwWidgetType.TIME_CLOCK)
        }
        // single() fails if no listed template, or more than one, has the uploaded title.
        val mine = listed!!.single { it.title == uploaded.title }
        // The first template read back must convert to a clock conf whose text colour is still
        // red.
        assertEquals(Color.RED, mine.templates!!.first().toAwTemplateConfByTimeClock().textColor)
    }
}
