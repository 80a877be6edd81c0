package cn.yq.days.assembly

import android.app.Application
import android.appwidget.AppWidgetManager
import android.os.Looper
import cn.yq.days.R
import cn.yq.days.act.aw.AwWidgetEditByPictureActivity
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.db.DBHelper
import cn.yq.days.model.AwWidgetConfig
import com.blankj.utilcode.util.Utils
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A picture widget saved in its editor is bound to the placed widget, and the provider renders that config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetEditorSaveTest {

    @Before
    fun openStore() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        DBHelper.get().init(app)
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // One reader thread: ObjectBox keeps a read transaction per thread, so a new thread per poll runs out of readers.
    private val dbThread = Executors.newSingleThreadExecutor()

    private fun mappedConfigId(widgetId: Int): Long? =
        dbThread.submit<Long?> {
            AwWidgetMappingDao.getInstance().queryByWidgetId(widgetId)?.configId
        }.get()

    @Test
    fun savedPictureConfigIsWhatTheWidgetRenders() {
        val app = RuntimeEnvironment.getApplication()
        val widgetId = shadowOf(AppWidgetManager.getInstance(app))
            .createWidget(DaysAppWidget2x2::class.java, R.layout.layout_widget_2x2)
        val config = AwWidgetConfig(0, AwWidgetSize.SMALL.dbValue, AwWidgetType.PIC.dbValue, 1)

        val editor = Robolectric.buildActivity(
            AwWidgetEditByPictureActivity::class.java,
            AwWidgetEditByPictureActivity.createIntent(app, config, widgetId)
        ).setup().get()
        idleUntil { false }
        editor.handSaveClick()
        idleUntil { mappedConfigId(widgetId) != null }

        val used = runBlocking { DaysAppWidget2x2().loadWidgetConfig(widgetId) }
        assertEquals(mappedConfigId(widgetId), used.aId)
        assertEquals(AwWidgetType.PIC, used.toAwWidgetType())
    }
}
