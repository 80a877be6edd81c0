/*
 * Handles a widget's request to change its mood. The handler rewrites that widget's stored mood
 * template, saves it and tells the matching widgets to redraw. createChangeMoodIntent builds an
 * explicit intent that carries the widget id, the serialized AwWidgetConfig and a mood position.
 * onReceive accepts only that action and runs applyMoodChange in the mainScope coroutine scope,
 * which this class gets from NetWordRequest. The new config is saved through AwWidgetConfigDao on
 * the IO dispatcher. Only a positive save result triggers the widget broadcasts and the
 * handMoodChange event.
 */
package cn.yq.days.assembly

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.yq.days.act.aw.AwMyWidgetActivity
import cn.yq.days.assembly.appwidget.AwBaseDaysAppWidget
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.util.MyGsonUtil
import com.kj.core.base.NetWordRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BadgeBroadcastReceiver : BroadcastReceiver(), NetWordRequest {

    companion object FACTORY {

        /**
         * The extra keys and the action are private, so the only way to build a valid intent is
         * through createChangeMoodIntent.
         */
        private const val EXTRA_WIDGET_CONFIG_KEY = "KEY_ARG_AW_WIDGET_CONFIG"
        private const val EXTRA_CHANGE_MOOD_POS_KEY = "KEY_ARG_AW_CHANGE_MOOD_POS"

        private const val ACTION_CHANGE_MOOD = "cn.yq.days.aw.widget.change.mood"

        /**
         * 创建更换整体心情的广播意图对象
         */
        fun createChangeMoodIntent(context: Context, appWidgetId: Int, awWidgetConfig: AwWidgetConfig, changeMoodPos: Int = 0): Intent {
            // Naming this receiver's class makes the intent explicit, so the broadcast reaches
            // only this receiver.
            val intent = Intent(context, BadgeBroadcastReceiver::class.java)
            intent.action = ACTION_CHANGE_MOOD
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            intent.putExtra(EXTRA_WIDGET_CONFIG_KEY, awWidgetConfig)
            intent.putExtra(EXTRA_CHANGE_MOOD_POS_KEY, changeMoodPos)
            return intent
        }

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // onReceive returns right after launching. A null context or intent ends the coroutine
        // without doing any work.
        mainScope.launch {
            if (context == null) return@launch
            if (intent == null) return@launch

            if (intent.action == ACTION_CHANGE_MOOD) {
                applyMoodChange(context, intent)
            }
        }
    }

    /**
     * 提交更换心情操作
     */
    private suspend fun applyMoodChange(context: Context, intent: Intent) {
        try {
            // If the extra is missing or is not an AwWidgetConfig, this cast throws, and the outer
            // catch only prints the error.
            val awWidgetConfig = intent.getSerializableExtra(EXTRA_WIDGET_CONFIG_KEY) as AwWidgetConfig
            // When toConfByMood yields null, the method stops silently and writes nothing.
            val confModel = awWidgetConfig.toConfByMood() ?: return
            // An intent without a position falls back to mood index 0.
            confModel.changeMoodRes(intent.getIntExtra(EXTRA_CHANGE_MOOD_POS_KEY, 0))
            val awTemplateConfigStr = MyGsonUtil.getGson().toJson(confModel)
            //更新数据为新的心情模板配置
            awWidgetConfig.conf = AwWidgetConfig.proxyEncodeToStr(awTemplateConfigStr)
            //执行更新动作，更新配置数据到数据库
            val result = withContext(Dispatchers.IO) {
                // A failing DAO call becomes 0L, which counts as a failed write, so no widget is
                // refreshed.
                try {
                    AwWidgetConfigDao.getInstance().addOrUpdate(awWidgetConfig)
                }catch (e : Exception) {
                    0L
                }
            }
            //通知组件更新
            if (result > 0) {
                // SMALL configs refresh the 2x2 widgets. Every other size, for example MIDDLE,
                // refreshes the large widgets.
                when (awWidgetConfig.toAwWidgetSize()) {
                    AwWidgetSize.SMALL -> {
                        AwBaseDaysAppWidget.broadcastTo2x2Widgets(context)
                    }
                    else -> {
                        AwBaseDaysAppWidget.broadcastToLargeWidgets(context)
                    }
                }

                //通知更新
                AwMyWidgetActivity.postWidgetEvent("handMoodChange")
            }
        } catch (e: Exception) {
            // Errors are only printed and never rethrown, so a failed change leaves the widgets as
            // they were.
            e.printStackTrace()
        }
    }

}
