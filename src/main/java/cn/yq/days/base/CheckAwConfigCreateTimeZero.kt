/*
 * Reads every desktop widget config from the singleton DAO and returns the list.
 */
package cn.yq.days.base

import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.model.AwWidgetConfig

/**
 * 获取全部桌面小组件配置
 */
suspend fun awConfigCreateTimeZeroTask(): List<AwWidgetConfig> {
    return AwWidgetConfigDao.getInstance().all
}
