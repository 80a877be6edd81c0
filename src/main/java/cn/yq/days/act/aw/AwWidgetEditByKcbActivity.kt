package cn.yq.days.act.aw

import android.graphics.Bitmap
import cn.yq.days.act.UgcWidgetPreviewActivity
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.db.KcbCourseTableDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.aw.AwTemplateConfByKCB
import cn.yq.days.model.kcb.KcbCourseTable
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.util.MyGsonUtil
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.umeng.analytics.util.X0.l
import com.umeng.analytics.util.notch.k
import com.umeng.analytics.util.widget2.A
import com.umeng.analytics.util.widget2.O
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 课程表Widget组件的编辑窗口
 *
 */
class AwWidgetEditByKcbActivity {

    private suspend fun saveWidgetConfig(kcb: AwTemplateConfByKCB, activity: AwWidgetEditByKcbActivity): Long {
        val json = MyGsonUtil.getGson().toJson(kcb)
        val proxyEncodeStr = AwWidgetConfig.proxyEncodeToStr(json)

        val widgetConfig = getWidgetConfig(activity)
        val info: AwWidgetConfig
        val modeStr: String
        // An existing config is updated in place so it keeps its id. Only a missing config creates
        // a new row.
        if (widgetConfig != null) {
            modeStr = "修改"
            widgetConfig.sizeStyle = kcb.sizeStyle
            widgetConfig.widgetType = getWidgetType(activity).dbValue
            widgetConfig.layoutStyle = kcb.layoutStyle
            widgetConfig.conf = proxyEncodeStr
            info = widgetConfig
        } else {
            modeStr = "新增"
            info = AwWidgetConfig(
                sizeStyle = kcb.sizeStyle,
                widgetType = getWidgetType(activity).dbValue,
                layoutStyle = kcb.layoutStyle,
                conf = proxyEncodeStr
            )
        }

        val row = AwWidgetConfigDao.getInstance().addOrUpdate(info)
        val appWidgetId = getAppWidgetIdOf(activity)
        // The widget mapping is written only after a successful save (row > 0) and for a valid
        // widget id. An existing mapping is saved again without changes.
        if (row > 0 && appWidgetId > 0) {
            val mappingInfo = AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)
            val awWidgetMappingInfo = if (mappingInfo != null) {
                mappingInfo
            } else {
                AwWidgetMappingInfo.createNew(appWidgetId, info.aId)
            }
            AwWidgetMappingDao.getInstance().addOrUpdate(awWidgetMappingInfo)
        }
        A.d(activity.TAG, "handBtnSave(),row=${row},opMode=${modeStr}")
        return row
    }

    /**
     * When saving took less than `least` ms, this waits a further full `least` ms; with 300 and a
     * 100 ms save, the loading text stays up about 400 ms in total.
     */
    private suspend fun saveBitmapToFile(bitmap: Bitmap, tmpFilePath: String?, sTime: Long, least: Long) {
        ImageUtils.save(bitmap, tmpFilePath, Bitmap.CompressFormat.PNG)
        val interval = System.currentTimeMillis() - sTime
        if (interval < least) {
            delay(least)
        }
    }

    private suspend fun generatePreview(kcb: AwTemplateConfByKCB, activity: AwWidgetEditByKcbActivity, holder: l<MultiItemEntity>) {
        kcb.tempPreviewFlag = true
        val ominStartTime = System.currentTimeMillis()
        try {
            try {
                showLoadingText(activity, "图片生成中~")
                val bitmap = holder.w(kcb)
                if (bitmap != null) {
                    val tmpFilePath = getTemplateConf(activity)?.imageTempSavePath
                    withContext(Dispatchers.IO) {
                        saveBitmapToFile(bitmap, tmpFilePath, ominStartTime, 300L)
                    }
                    // The preview opens only if the PNG was actually written to the temp path.
                    if (k.o(tmpFilePath) && com.blankj.utilcode.util.FileUtils.isFileExists(tmpFilePath)) {
                        val widgetSize = getWidgetSize(activity)
                        activity.startActivity(UgcWidgetPreviewActivity.launcher.createIntent(activity.getThis(), widgetSize, tmpFilePath!!))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            // The loading view is hidden even when rendering or saving throws, or the bitmap is
            // null.
            hideLoading(activity)
        }
    }

    private suspend fun uploadTemplate(kcb: AwTemplateConfByKCB): Boolean {
        val preImageUrl = kcb.preImageUrl
        val imageTempSavePath = kcb.imageTempSavePath
        // Only a non-blank preview URL that does not start with "http" (any case) is treated as
        // local and uploaded, and only if the temp file exists. Otherwise the URL is sent
        // unchanged.
        if (!preImageUrl.isNullOrBlank() && !preImageUrl.lowercase(Locale.getDefault()).startsWith("http") && k.o(imageTempSavePath)
            && com.blankj.utilcode.util.FileUtils.isFileExists(imageTempSavePath)) {
            val remoteUrl = O.e().f(imageTempSavePath, OssModuleType.Widget)
            kcb.preImageUrl = remoteUrl
        }
        val uploadTemplate = kcb.toUploadTemplate()
        return HttpService.uploadTemplateData2(uploadTemplate)
    }

    private suspend fun queryCourseTables(): List<KcbCourseTable> {
        return KcbCourseTableDao.get().getAllByCurUserId()
    }

    private suspend fun fetchRawSource(ugcId: String?): UgcRawSource? {
        // A null or blank id returns null without making a request.
        return if (ugcId.isNullOrBlank())
            null
        else
            HttpService.loadScDetail2(ugcId)
    }

    private suspend fun fetchRawSourceInIo(ugcId: String?): UgcRawSource? {
        return withContext(Dispatchers.IO) { fetchRawSource(ugcId) }
    }


}
