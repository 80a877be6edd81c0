/*
 * Makes sure the database holds an IP-theme widget config for every IPForm value in both the small
 * and middle sizes. When no IP config exists yet, it creates one of each size per form. It also
 * adds one extra small PENGUIN config with the calendar layout. When some already exist, it
 * compares the forms found among normal-layout records with all forms and creates small and middle
 * configs only for the missing ones.
 */
package cn.yq.days.base

import cn.yq.days.assembly.appwidget.AwEventLayoutStyle
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.IPForm

/**
 * 检查IP类型组件配置，如果不存在，则创建之
 */
suspend fun createIpAwWidgetConfigTask() {
    val dao = AwWidgetConfigDao.getInstance()
    val ipWidgetConfigList = dao.ipWidgetConfigList()
    if (ipWidgetConfigList.isEmpty()) {
        val configSmall = ArrayList<AwWidgetConfig>()
        val configMiddle = ArrayList<AwWidgetConfig>()
        IPForm.values().forEach {
            configSmall.add(AwWidgetConfig.createIpThemeConfig(it, AwWidgetSize.SMALL))
            configMiddle.add(AwWidgetConfig.createIpThemeConfig(it, AwWidgetSize.MIDDLE))
        }
        //添加一个日历样式的小尺寸企鹅组件
        val calendarSmall = AwWidgetConfig.createIpThemeConfig(IPForm.PENGUIN, AwWidgetSize.SMALL)
        calendarSmall.layoutStyle = AwEventLayoutStyle.CALENDAR.dbValue
        // Index 0 puts the calendar entry ahead of the per-form small entries when the list is
        // saved.
        configSmall.add(0, calendarSmall)
        dao.saveOrAddList(configSmall)
        dao.saveOrAddList(configMiddle)
    } else {
        // Only NORMAL-layout records count, so the calendar PENGUIN entry alone does not mark
        // PENGUIN as present.
        val haveList = ipWidgetConfigList.filter {
            it.layoutStyle == AwEventLayoutStyle.NORMAL.dbValue
        }.map { it.decodeConfig() }
        val allConfigStr = IPForm.values().map { it.name }
        // Only enum names that no stored record decodes to are kept, and stored values that are
        // not enum names are ignored, so valueOf below always receives a valid name.
        val subtract = allConfigStr.subtract(haveList)
        if (subtract.isNotEmpty()) {
            val configSmall = ArrayList<AwWidgetConfig>()
            val configMiddle = ArrayList<AwWidgetConfig>()
            subtract.forEach {
                val ipForm = IPForm.valueOf(it)
                configSmall.add(AwWidgetConfig.createIpThemeConfig(ipForm, AwWidgetSize.SMALL))
                configMiddle.add(AwWidgetConfig.createIpThemeConfig(ipForm, AwWidgetSize.MIDDLE))
            }
            dao.saveOrAddList(configSmall)
            dao.saveOrAddList(configMiddle)
        }
    }
}
