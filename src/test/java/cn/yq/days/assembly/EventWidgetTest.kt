package cn.yq.days.assembly

import android.appwidget.AppWidgetManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.GuideActivity
import cn.yq.days.act.WidgetEventChoiceActivity
import cn.yq.days.db.EventManager
import cn.yq.days.idleUntil
import cn.yq.days.model.RemindEvent
import cn.yq.days.startedActivity
import cn.yq.days.tapRow
import cn.yq.days.util.MySharePrefUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.concurrent.Executors
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Event widgets: an old one gets the event chosen for it. */
@RunWith(RobolectricTestRunner::class)
class EventWidgetTest : AgainstTheBackendReplacement() {

    @Test
    fun oldEventWidgetShowsTheEventChosenForIt() {
        val app = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(app)
        val widgetId = shadowOf(manager).createWidget(DaysAppWidget2x2Event::class.java, R.layout.layout_day_widget_2x2)
        MySharePrefUtil.setNewUserGuideState(true) // the user agreed to the terms before

        // a tap on the widget with no event opens the start screen with this intent; it opens the home and, closing, has the home run the widget's worker
        val guide = Robolectric.buildActivity(GuideActivity::class.java, MainActivity.createWidgetEditIntent(app, widgetId)).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        startedActivity() // the home
        val evt = RemindEvent.createInstance("结婚纪念日", System.currentTimeMillis() + 86_400_000L * 20, 0, 0) // the user's, now the app has its user
        Executors.newSingleThreadExecutor().submit { EventManager.get().add(evt) }.get()
        guide.pause().stop().destroy()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val choice = startedActivity() as WidgetEventChoiceActivity
        val rv = choice.findViewById<RecyclerView>(R.id.event_rv)
        @Suppress("UNCHECKED_CAST")
        val list = rv.adapter as BaseQuickAdapter<RemindEvent, *>
        idleUntil { list.data.any { it.uuid == evt.uuid } }
        tapRow(rv, list.data.indexOfFirst { it.uuid == evt.uuid })

        idleUntil { manager.getAppWidgetOptions(widgetId).getString(BaseDaysAppWidget.EXTRA_REMIND_EVENT).orEmpty().contains(evt.uuid) }
        assertTrue(manager.getAppWidgetOptions(widgetId).getString(BaseDaysAppWidget.EXTRA_REMIND_EVENT).orEmpty().contains(evt.uuid))
    }
}
