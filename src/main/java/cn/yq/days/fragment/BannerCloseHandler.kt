package cn.yq.days.fragment

import cn.yq.days.widget.OperateConfig
import com.umeng.analytics.util.events.FailStatReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports the banner close click, hides the header and records the dismissal.
 */
suspend fun bannerCloseHandler(cfgModel: OperateConfig, fragment: HomeFragment) {
    FailStatReporter.addEvent(
        "321_home",
        "321_home_banner_close_click", cfgModel.statVal()
    )
    // Hidden before the record is saved on IO, so the UI does not wait for the database.
    fragment.hideOperaHeaderView()

    withContext(Dispatchers.IO) {
        dialogShowRecordSaver(cfgModel)
    }
}
