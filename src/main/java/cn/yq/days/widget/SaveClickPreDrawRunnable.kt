/*
 * Runnable that, when run, logs and launches saveBackgroundFromView in the view model's mainScope
 * for the given view and settings. run returns at once, while the capture and save continue in the
 * launched coroutine.
 */
package cn.yq.days.widget

import android.util.Log
import android.view.View

import cn.yq.days.model.EventBackgroundSettingInfo

import kotlinx.coroutines.launch

/**
 * 将自定义背景的根布局加载为图片放入本地存储
 */
internal class SaveClickPreDrawRunnable(
    private val boxBgCacheView: View,
    private val model: BackgroundSettingDisPlayViewModel2,
    private val tempSettingModel: EventBackgroundSettingInfo
) :
    Runnable {

    override fun run() {
        Log.i(BackgroundSettingDisPlayViewModel2.TAG, "saveBoxPic>>>doOnPreDraw>>>")
        model.mainScope.launch {
            model.saveBackgroundFromView(boxBgCacheView, tempSettingModel)
        }
    }
}
