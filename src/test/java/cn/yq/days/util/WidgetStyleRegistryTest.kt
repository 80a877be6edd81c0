/*
 * Walks every widget size (SMALL, MIDDLE), every widget type and layout numbers 1 to 7 through
 * WidgetEditRouter.resolveStyleType. For each resolved style it builds the holder and checks that
 * the holder's layout resource name matches the style name and the size. Mismatches are collected
 * instead of failing at the first one, so a single run lists them all. At the end, the styles
 * reached must cover every WidgetStyleType.
 */
package cn.yq.days.util

import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.appwidget.createStyleHolder
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.model.AwWidgetConfig
import com.umeng.analytics.util.widgetsupport.WidgetEditRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A stored widget config (size, type, layout number) resolves to a style, and the style to the holder drawing its layout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetStyleRegistryTest {

    @Test
    fun everyStyleIsReachedFromAConfigAndDrawnOnItsOwnLayout() {
        val res = RuntimeEnvironment.getApplication().resources
        // Seeded with the two empty styles so the final all-styles check does not need a config to
        // reach them.
        val reached = mutableSetOf(WidgetStyleType.STYLE_2X2_EMPTY, WidgetStyleType.STYLE_4X2_EMPTY)
        val wrong = mutableListOf<String>()
        for (size in listOf(AwWidgetSize.SMALL, AwWidgetSize.MIDDLE)) for (type in AwWidgetType.values()) for (layout in 1..7) {
            val conf = AwWidgetConfig(sizeStyle = size.dbValue, widgetType = type.dbValue, layoutStyle = layout)
            // A combination the router rejects by throwing or maps to null is skipped, not counted
            // as wrong.
            val style = runCatching { WidgetEditRouter.resolveStyleType(conf) }.getOrNull() ?: continue
            reached += style
            // layout_style_2x2_time_clock_03_launcher draws STYLE_2X2_TIME_CLOCK_03
            val holder = WidgetStyleType.createStyleHolder(style)
            if (holder == null) { wrong += "$style has no holder"; continue }
            val layoutName = res.getResourceEntryName(holder.getLayoutId())
            // Both sides are reduced to bare lowercase text:
            // layout_style_2x2_time_clock_03_launcher becomes 2x2timeclock03, and
            // STYLE_2X2_TIME_CLOCK_03 also becomes 2x2timeclock03, so they match. A SMALL config
            // must also yield a STYLE_2X2 style and a MIDDLE one a STYLE_4X2 style.
            if (layoutName.removePrefix("layout_style_").removeSuffix("_launcher").replace("_", "") !=
                style.name.removePrefix("STYLE_").replace("_", "").lowercase() ||
                !style.name.startsWith(if (size == AwWidgetSize.SMALL) "STYLE_2X2" else "STYLE_4X2")
            ) wrong += "$size/$type/$layout -> $style -> $layoutName"
        }
        assertEquals(emptyList<String>(), wrong)
        // Every style must come from some stored config unless it is one of the two seeded empty
        // styles.
        assertEquals(WidgetStyleType.values().toSet(), reached)
    }
}
