package cn.yq.days.assembly.editer

import android.os.Bundle
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.getPreferredPath

interface BgActionListener : SystemMediaPicker.ViewReceiver {

    fun onBgCustomColor(color: Int) {}

    fun onCustomColorBgClick() {}

    fun onBgCustomColorCancelClick(color: Int, tag: String?) {}

    fun onBgSelectChange(bgItem: TempBgSelect)

    /**
     * arguments 参数携带传递参数
     * 单个图片或多个图片选择后回调 [media] 数据集合。
     */
    override fun onMediaPickerResult(
        action: String,
        arguments: Bundle,
        media: List<LocalMedia>
    ) {
        // 系统选择的多媒体文件处理，最多选择一个
        if (action == WIDGET_BG_KEY) {
            // Only the first picked file is used. It is ignored when getPreferredPath() returns null or the
            // action is not WIDGET_BG_KEY.
            media.firstOrNull()?.let {
                val result = it.getPreferredPath()
                if (result != null) {
                    this.onBgSelectChange(TempBgSelect(result))
                }
            }
        }
    }

    companion object {
        /**
         * This must match the action used when the background picker is started, or results are
         * ignored.
         */
        const val WIDGET_BG_KEY: String = "widget_background"
    }
}
