/*
 * Places home-screen widgets on Robolectric's AppWidgetManager shadow, binds each to a stored
 * config, lets the provider redraw, and then checks the views and bitmaps that come out, drawn
 * with native graphics. The placed helper writes the config and its widget mapping on the single
 * db thread before it calls the provider's onUpdate, so the redraw can find the mapping; idle then
 * drains the main looper so posted drawing work can finish. xEditor opens the X editor on a config
 * that is never stored. The other tests check the photo widget's tip, the alarm broadcast, one
 * pixel of a clock face and how much event text survives a right shift.
 */
package cn.yq.days.assembly

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.os.Looper
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.R
import cn.yq.days.act.aw.AwWidgetEditByXActivity
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.couple
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.http.HttpService
import cn.yq.days.idleUntil
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.WidgetConfig
import cn.yq.days.model.WidgetSizeInfo
import cn.yq.days.model.extWidgetSize
import cn.yq.days.signIn
import cn.yq.days.widget.WidgetType
import com.bumptech.glide.Glide
import com.umeng.analytics.util.photowall2.WidgetPreviewRenderer
import com.umeng.analytics.util.widget.TimeClock04Style
import com.umeng.analytics.util.widgetrender.WidgetRenderer
import com.umeng.analytics.util.widgetrender.WidgetRenderer2
import com.umeng.analytics.util.z0.EventWidgetRenderer
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executors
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Server

/**
 * Placed widgets draw what their editor shows: its background, a 拍立传 photo without its tip once current;
 * the X editor draws its 4x2 previews and lists several background templates side by side. Pictures are drawn: native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlacedWidgetsTest : AgainstTheBackendReplacement() {

    /**
     * This is a getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every store call runs on this one thread; submit(...).get() blocks the test until the work
     * there is done, so later steps see its writes.
     */
    private val db = Executors.newSingleThreadExecutor()

    /**
     * Thirty rounds of a 50 ms sleep followed by draining the main looper, about 1.5 s in all, so
     * work that other threads post back to the main thread has time to arrive and run.
     */
    private fun idle() = repeat(30) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * True when the ImageView holds a bitmap whose centre pixel is not fully transparent; a
     * drawable of any other type fails the cast and so fails the test.
     */
    private fun drawn(iv: ImageView) = (iv.drawable as BitmapDrawable).bitmap.let { Color.alpha(it.getPixel(it.width / 2, it.height / 2)) != 0 }

    /** A widget of [type] bound to its config as the editor saves it ([extra]: more of its conf), drawn by its provider. */
    private fun placed(size: AwWidgetSize, type: AwWidgetType, layout: Int, extra: String = ""): View {
        // SMALL gets the 2x2 provider and every other size, MIDDLE in these tests, gets the 4x2
        // one.
        val provider: AppWidgetProvider = if (size == AwWidgetSize.SMALL) DaysAppWidget2x2() else DaysAppWidget4x2Oppo1()
        val manager = AppWidgetManager.getInstance(app)
        // The starting layout is the same for both providers; the assertions read whatever the
        // provider's redraw leaves in the shadow.
        val id = shadowOf(manager).createWidget(provider.javaClass, R.layout.layout_widget_2x2)
        // The extra text is spliced in just before the closing brace, so it must begin with a
        // comma: layout 1 with extra ,"awPicItemId":N gives
        // {"sizeStyle":s,"layoutStyle":1,"awPicItemId":N}.
        val config = AwWidgetConfig(sizeStyle = size.dbValue, widgetType = type.dbValue, layoutStyle = layout,
            conf = AwWidgetConfig.proxyEncodeToStr("""{"sizeStyle":${size.dbValue},"layoutStyle":$layout$extra}"""))
        db.submit {
            config.aId = AwWidgetConfigDao.getInstance().addOrUpdate(config)
            AwWidgetMappingDao.getInstance().deleteByWidgetId(id) // the store outlives a test; widget ids start again
            // This mapping ties the shadow's widget id to the config's new aId, and it must be in
            // place before onUpdate below.
            AwWidgetMappingDao.getInstance().addOrUpdate(AwWidgetMappingInfo.createNew(id, config.aId))
        }.get()
        // The provider is called directly with just this id; idle() then lets its asynchronous
        // drawing land.
        provider.onUpdate(app, manager, intArrayOf(id))
        idle()
        return shadowOf(manager).getViewFor(id)
    }

    /**
     * The config goes into the intent without being stored first, with 0 as the last argument;
     * setup() runs the activity through create, start and resume, and idle() lets its previews
     * load.
     */
    private fun xEditor(layout: Int) = Robolectric.buildActivity(AwWidgetEditByXActivity::class.java, AwWidgetEditByXActivity.createWidgetIntent(app,
        AwWidgetConfig(sizeStyle = 2, widgetType = AwWidgetType.XPanel.dbValue, layoutStyle = layout,
            conf = AwWidgetConfig.proxyEncodeToStr("""{"sizeStyle":2,"layoutStyle":$layout}""")), 0)).setup().get().also { idle() }

    @Test
    fun constellationWidgetsDrawTheirBackground() {
        // Both sizes with layouts 1 and 2 make four cases; the message names the one that fails.
        for ((size, layout) in listOf(AwWidgetSize.SMALL to 1, AwWidgetSize.SMALL to 2, AwWidgetSize.MIDDLE to 1, AwWidgetSize.MIDDLE to 2))
            assertTrue("$size $layout", drawn(placed(size, AwWidgetType.CONSTELLATION, layout).findViewById(R.id.aw_widget_pub_content_bg)))
    }

    @Test
    fun clockWidgetsDrawTheirBackground() {
        // Every small clock layout from 1 to 5 must draw a non-transparent centre in its
        // background.
        for (layout in 1..5) assertTrue(drawn(placed(AwWidgetSize.SMALL, AwWidgetType.TIME_CLOCK, layout).findViewById(R.id.aw_widget_pub_content_bg)))
    }

    @Test
    fun theXEditorDrawsItsFourByTwoPreviews() {
        // The child preview image of the 4x2 editor must be drawn for layouts 1 and 2.
        for (layout in 1..2) assertTrue(drawn(xEditor(layout).findViewById(R.id.tmp_include_child_iv)))
    }

    @Test
    fun theBackgroundTemplateRowShowsSeveralPictures() {
        // More than one laid-out child means several templates are shown side by side, not just
        // one.
        assertTrue(xEditor(1).findViewById<RecyclerView>(R.id.ugc_style_parent_rv).childCount > 1)
    }

    @Test
    fun thePhotoWidgetsTipIsGoneOnceItsPhotoIsCurrent() {
        couple("13500000031", "13500000032")
        HttpService.sendPhoto2(Server.pic()) // A sends B a photo
        signIn("13500000032")
        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(DaysAppWidget2x2U::class.java, R.layout.layout_widget_2x2_u)
        // The intent carries no widget ids, so any redraw of the widget created above depends on
        // the provider's own onReceive.
        DaysAppWidget2x2U().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
        val widget = shadowOf(manager).getViewFor(id)
        val tip = widget.findViewById<TextView>(R.id.layout_widget_2x2_u_tips_tv)
        // The test waits for the tip to say the photo is current before it checks where the tip is
        // shown.
        idleUntil { tip.text == "已是最新图片" }
        idleUntil { widget.findViewById<View>(R.id.layout_widget_2x2_u_bottom_layout).visibility != View.VISIBLE }
        assertNotNull(widget.findViewById<ImageView>(R.id.layout_widget_2x2_iv_u).drawable)
        // This walks from the tip up through its ancestors and passes when any one of them is not
        // VISIBLE, so a hidden parent counts even while the tip itself stays VISIBLE.
        assertFalse(generateSequence<View>(tip) { it.parent as? View }.all { it.visibility == View.VISIBLE })
    }

    @Test
    fun theFourByTwoStatusWidgetShowsDateAndBatteryOnAWideBuiltInBackground() {
        db.submit { Glide.get(app).clearDiskCache() }.get() // the cache outlives a run: no picture drawn from an older one
        // The extra selects the built-in picture PIC_3b as the background.
        val widget = placed(AwWidgetSize.MIDDLE, AwWidgetType.XPanel, 1, ""","awPicItemId":${AwPicItem.PIC_3b.itemId}""")
        for (id in listOf(R.id.aw_style_2x2_x_01_ym_tv, R.id.aw_style_2x2_x_01_battery_tv)) assertTrue(widget.findViewById<TextView>(id).text.isNotBlank())
        // A background that is not a BitmapDrawable fails this cast, and that fails the test.
        val bg = (widget.findViewById<ImageView>(R.id.aw_widget_pub_content_bg).drawable as BitmapDrawable).bitmap
        assertTrue("${bg.width}x${bg.height}", bg.width > 2 * bg.height) // the widget's width, not a square in its middle
    }

    @Test
    fun theHourlyAlarmTellsTheWidgetsToRefresh() {
        WidgetUpdateReceiver().onReceive(app, Intent(WidgetUpdateReceiver.ACTION_ALARM_UPDATE))
        // The alarm passes only if the receiver sent a broadcast whose component is the 2x2
        // provider class.
        assertTrue(shadowOf(app).broadcastIntents.any { it.component?.className == DaysAppWidget2x2::class.java.name })
    }

    @Test
    fun theClockFacesVolumeRingIsEmptyAtZeroVolume() {
        // Ring volume is set to 0 before the face is drawn, so the ring's left edge must show only
        // the track colour.
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 0, 0)
        val face = TimeClock04Style.createClockBitmap(Size(272, 272))
        // the ring's box is 66px at (36, 104) on a 272px face: its left edge (9 o'clock) shows the track, not progress
        assertEquals(Integer.toHexString(Color.parseColor("#764B4B")), Integer.toHexString(face.getPixel(36, 104 + 33)))
    }

    @Test
    fun eventWidgetsTextSetFullyRightStaysWhole() {
        val event = WidgetPreviewRenderer.createPreviewEvent()
        val middle = AwWidgetConfig(sizeStyle = AwWidgetSize.MIDDLE.dbValue, widgetType = AwWidgetType.EVENT.dbValue)
        val size = middle.extWidgetSize()
        fun inked(r: WidgetRenderer, w: Int, h: Int) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).let { b ->
            runBlocking { r.drawBackground(Canvas(b)) } // the title and day count only
            IntArray(w * h).also { b.getPixels(it, 0, w, 0, 0, w, h) }.count { Color.alpha(it) != 0 }
        }
        fun aw(x: Float) = inked(EventWidgetRenderer(app, middle, event, AwWidgetAttributeInfo(txtTitleTransX = x)), size.width, size.height)
        fun old(x: Float) = inked(WidgetRenderer2(app, event, WidgetSizeInfo(0, 600, 280, WidgetType.STYLE3X2), WidgetConfig(txtTitleTransX = x)), 600, 280)
        // 0 centres the text, 1 sets it flush right: as much of it is drawn
        assertTrue("${aw(1f)} of ${aw(0f)}", aw(1f) > aw(0f) * 9 / 10)
        // The older renderer is held to the same integer bound: if centred text inks 1000 pixels,
        // 1000*9/10 = 900, so flush-right text must ink more than 900, and text clipped at the
        // right edge fails.
        assertTrue("${old(1f)} of ${old(0f)}", old(1f) > old(0f) * 9 / 10)
    }
}
