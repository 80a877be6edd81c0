package cn.yq.days.assembly

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.act.aw.AwWidgetEditByClockInActivity
import cn.yq.days.act.aw.AwWidgetEditByEventActivity
import cn.yq.days.act.aw.AwWidgetEditByJZActivity
import cn.yq.days.act.aw.AwWidgetEditByKcbActivity
import cn.yq.days.act.aw.AwWidgetEditByMSActivity
import cn.yq.days.act.aw.AwWidgetEditByQrCodeActivity
import cn.yq.days.act.aw.AwWidgetEditByRLActivity
import cn.yq.days.act.aw.AwWidgetEditBySActivity
import cn.yq.days.act.aw.AwWidgetEditByXActivity
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.db.EventManager
import cn.yq.days.idleUntil
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.pickedPng
import cn.yq.days.storedCalendarEventConfig
import cn.yq.days.touch
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.SystemMediaPickerActivity
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An event widget (calendar layout, which the editor offers without VIP) saved in its editor is bound to
 * the placed widget, and the provider's redraw uses that config with the chosen event. The X 4x2 editor's
 * 选择图片 row opens the picker, and the picked picture is saved. The bookkeeping editor opens on the template it
 * was given; the course-table editor shows its widget to a user without a table. A config saved from a template for a
 * placed widget that showed an older one is what the widget shows (clock-in, menstruation, calendar, shortcut); the QR
 * code editor opens on a source without templates.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetEditorSaveTest {

    // One DB thread: ObjectBox keeps a read transaction per thread.
    private val db = Executors.newSingleThreadExecutor()

    private fun mappedConfigId(widgetId: Int): Long? =
        db.submit<Long?> { AwWidgetMappingDao.getInstance().queryByWidgetId(widgetId)?.configId }.get()

    private fun clickedEvent(widgetId: Int): RemindEvent? {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).findViewById<View>(R.id.layout_widget_2x2_iv).performClick()
        return shadowOf(app).nextStartedActivity?.getSerializableExtra("_evt_") as? RemindEvent
    }

    @Test
    fun savedEventConfigIsWhatTheWidgetUses() {
        val app = RuntimeEnvironment.getApplication()
        val evt = RemindEvent.createInstance("期末考试", System.currentTimeMillis() + 86_400_000L * 10, 0, 0)
        db.submit { EventManager.get().add(evt) }.get()
        val widgetId = shadowOf(AppWidgetManager.getInstance(app))
            .createWidget(DaysAppWidget2x2::class.java, R.layout.layout_widget_2x2)
        val config = storedCalendarEventConfig(db)

        val editor = Robolectric.buildActivity(
            AwWidgetEditByEventActivity::class.java,
            AwWidgetEditByEventActivity.createIntent(app, config, widgetId)
        ).setup().get()
        idleUntil { !editor.checkCurAbilityOpenVip() } // loaded: the calendar layout hides the VIP mark
        editor.onRemindEventChoice(evt)
        editor.handSaveClick()
        idleUntil { mappedConfigId(widgetId) != null }

        assertEquals(config.aId, mappedConfigId(widgetId))
        // The save's broadcast makes the provider redraw from that config: its picture now opens the chosen event.
        var opened: RemindEvent? = null
        idleUntil { opened = clickedEvent(widgetId); opened != null }
        assertEquals(evt.uuid, opened?.uuid)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun theXEditorSavesThePicturePickedFromItsChoosePictureRow() {
        val config = AwWidgetConfig(sizeStyle = AwWidgetSize.MIDDLE.dbValue, widgetType = AwWidgetType.XPanel.dbValue,
            conf = AwWidgetConfig.proxyEncodeToStr("""{"sizeStyle":2,"layoutStyle":1}"""))
        db.submit { config.aId = AwWidgetConfigDao.getInstance().addOrUpdate(config) }.get()
        val editor = Robolectric.buildActivity(AwWidgetEditByXActivity::class.java,
            AwWidgetEditByXActivity.createWidgetIntent(RuntimeEnvironment.getApplication(), config, 0)).setup().get()
        val options = editor.findViewById<View>(R.id.act_type_x_layout).findViewById<RecyclerView>(R.id.aw_type_base_rv)
        idleUntil { options.childCount > 0 }
        touch(editor.window.decorView, options.getChildAt(0)) // 选择图片
        assertEquals(SystemMediaPickerActivity::class.java.name, shadowOf(editor).nextStartedActivityForResult?.intent?.component?.className)
        val picked = pickedPng("x-child.png")
        editor.onResult(mutableListOf(picked))
        MySharePrefUtil.updateAdVipFreeCount(true, "点击了广告") // a free use, as an ad's click gives
        touch(editor.window.decorView, editor.findViewById<View>(R.id.act_type_x_layout).findViewById(R.id.save_btn)) // 保存
        fun saved() = db.submit<String?> { AwWidgetConfigDao.getInstance().queryConfigById(config.aId)?.toConfByX()?.xChildImgUrl }.get()
        idleUntil { saved() != null }
        assertEquals(picked.compressPath, saved())
    }

    @Test
    fun bookkeepingEditorShowsTheTemplateItWasGiven() {
        // a template from a user's page (not the gallery): no hot list is asked for, and none is reachable here
        val source = MyGsonUtil.getGson().fromJson(
            """{"scId":"s1","scType":2,"templates":[{"id":"t1","templateType":1,"widgetType":${AwWidgetType.JZ.dbValue},"layoutType":1}]}""",
            UgcRawSource::class.java)
        val editor = Robolectric.buildActivity(AwWidgetEditByJZActivity::class.java,
            AwWidgetEditByJZActivity.start(RuntimeEnvironment.getApplication(), AwWidgetSize.SMALL, source, 0)).setup().get()
        @Suppress("UNCHECKED_CAST")
        val templates = AwWidgetEditByJZActivity::class.java.getDeclaredField("templateAdapter").apply { isAccessible = true }
            .get(editor) as BaseQuickAdapter<Any, *>
        idleUntil { templates.data.isNotEmpty() }
        assertEquals(1, templates.data.size)
    }

    @Test
    fun courseTableEditorShowsItsWidgetToAUserWithoutACourseTable() {
        val config = AwWidgetConfig(sizeStyle = AwWidgetSize.MIDDLE.dbValue, widgetType = AwWidgetType.KCB.dbValue,
            conf = AwWidgetConfig.proxyEncodeToStr("""{"sizeStyle":2}"""))
        val editor = Robolectric.buildActivity(AwWidgetEditByKcbActivity::class.java,
            AwWidgetEditByKcbActivity.createWidgetIntent(RuntimeEnvironment.getApplication(), config, 0)).setup().get()
        @Suppress("UNCHECKED_CAST")
        val templates = AwWidgetEditByKcbActivity::class.java.getDeclaredField("templateAdapter").apply { isAccessible = true }
            .get(editor) as BaseQuickAdapter<Any, *>
        idleUntil { templates.data.isNotEmpty() }
        assertEquals(1, templates.data.size)
    }

    /** A widget placed on the home screen that shows an older config of [type]: the widget's id and that config's id. */
    private fun placedWidgetShowingAnOlderConfig(type: AwWidgetType, size: AwWidgetSize): Pair<Int, Long> {
        val widgetId = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
            .createWidget(DaysAppWidget2x2::class.java, R.layout.layout_widget_2x2)
        val older = AwWidgetConfig(sizeStyle = size.dbValue, widgetType = type.dbValue)
        db.submit {
            older.aId = AwWidgetConfigDao.getInstance().addOrUpdate(older)
            AwWidgetMappingDao.getInstance().deleteByWidgetId(widgetId) // the store outlives a test; its widget ids start again
            AwWidgetMappingDao.getInstance().addOrUpdate(AwWidgetMappingInfo.createNew(widgetId, older.aId))
        }.get()
        return widgetId to older.aId
    }

    /** A template of [type] from a user's page (not the gallery), which the editor shows without asking the server. */
    private fun templateFromAUsersPage(type: AwWidgetType, size: AwWidgetSize): UgcRawSource = MyGsonUtil.getGson().fromJson(
        """{"scId":"s1","scType":2,"templates":[{"id":"t1","templateType":${size.dbValue},"widgetType":${type.dbValue},"layoutType":1}]}""",
        UgcRawSource::class.java)

    /** Once [editor] shows its templates (its adapter [adapterField]), presses 保存 ([save]) with a free use, as an ad's click gives, and waits for the editor to close. */
    private fun saveOnceShown(editor: Activity, adapterField: String, save: () -> Unit) {
        val templates = editor.javaClass.getDeclaredField(adapterField).apply { isAccessible = true }
        idleUntil { (templates.get(editor) as BaseQuickAdapter<*, *>?)?.data?.isNotEmpty() == true }
        MySharePrefUtil.updateAdVipFreeCount(true, "点击了广告")
        save()
        idleUntil { editor.isFinishing }
    }

    /** The id of the config saved last. */
    private fun newestConfigId(): Long = db.submit<Long> { AwWidgetConfigDao.getInstance().getAll().maxOf { it.aId } }.get()

    @Test
    fun aConfigSavedFromATemplateForAPlacedWidgetIsWhatTheWidgetShows() {
        val app = RuntimeEnvironment.getApplication()
        // each editor with its widget type and size: opened on a template for the placed widget, then saved
        val editors: List<Triple<AwWidgetType, AwWidgetSize, (UgcRawSource, Int) -> Unit>> = listOf(
            Triple(AwWidgetType.CLOCK_IN, AwWidgetSize.SMALL) { source: UgcRawSource, widgetId: Int ->
                val editor = Robolectric.buildActivity(AwWidgetEditByClockInActivity::class.java,
                    AwWidgetEditByClockInActivity.createEditByNormalIntent(app, AwWidgetSize.SMALL, source, widgetId)).setup().get()
                saveOnceShown(editor, "adapter") { editor.handSaveClick() }
            },
            Triple(AwWidgetType.MENSTRUATION, AwWidgetSize.SMALL) { source: UgcRawSource, widgetId: Int ->
                val editor = Robolectric.buildActivity(AwWidgetEditByMSActivity::class.java,
                    AwWidgetEditByMSActivity.createIntent(app, AwWidgetSize.SMALL, source, widgetId)).setup().get()
                saveOnceShown(editor, "pubAdapter") { editor.handSaveClick() }
            },
            Triple(AwWidgetType.CALENDAR, AwWidgetSize.MIDDLE) { source: UgcRawSource, widgetId: Int ->
                val editor = Robolectric.buildActivity(AwWidgetEditByRLActivity::class.java,
                    AwWidgetEditByRLActivity.createUgcIntent(app, AwWidgetSize.MIDDLE, source, widgetId)).setup().get()
                saveOnceShown(editor, "adapter") { editor.handSaveClick() }
            },
            Triple(AwWidgetType.SHORTCUT, AwWidgetSize.MIDDLE) { source: UgcRawSource, widgetId: Int ->
                val editor = Robolectric.buildActivity(AwWidgetEditBySActivity::class.java,
                    AwWidgetEditBySActivity.createNormalEditIntent(app, AwWidgetSize.MIDDLE, source, widgetId)).setup().get()
                saveOnceShown(editor, "adapter") { editor.handSaveClick() }
            })
        for ((type, size, openAndSave) in editors) {
            val (widgetId, older) = placedWidgetShowingAnOlderConfig(type, size)
            openAndSave(templateFromAUsersPage(type, size), widgetId)
            assertNotEquals(type.name, older, newestConfigId())
            assertEquals(type.name, newestConfigId(), mappedConfigId(widgetId))
        }
    }

    @Test
    fun theQrCodeEditorOpensOnASourceWithoutTemplates() {
        val source = MyGsonUtil.getGson().fromJson("""{"scId":"s1","scType":2,"templates":[]}""", UgcRawSource::class.java)
        val editor = Robolectric.buildActivity(AwWidgetEditByQrCodeActivity::class.java,
            AwWidgetEditByQrCodeActivity.createNormalIntent(RuntimeEnvironment.getApplication(), AwWidgetSize.SMALL, source, 0)).setup().get()
        val templates = AwWidgetEditByQrCodeActivity::class.java.getDeclaredField("adapter").apply { isAccessible = true }
            .get(editor) as BaseQuickAdapter<*, *>
        assertEquals(0, templates.data.size)
    }
}
