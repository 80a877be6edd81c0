/*
 * Fills a small mood widget from its stored config: a text bitmap rendered from the mood intro, a
 * flag image chosen from the first stored mood value, and a background. buildRemoteViews sets the
 * values first, then attaches two taps: the root opens editing, and a separate view broadcasts a
 * change-mood intent to BadgeBroadcastReceiver. The edit tap is attached even with no config,
 * while the change-mood tap needs the stored config to exist.
 */
package cn.yq.days.assembly.appwidget

import android.app.PendingIntent
import android.util.Size
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.BadgeBroadcastReceiver
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByMood
import com.umeng.analytics.util.widget2.DebugLog

class MoodWidgetProvider : AbstractWidgetStyleHolder() {

    private suspend fun RemoteViews.setAttrForRemoveViews(
        config: AwTemplateConfByMood?,
        appWidgetId: Int) {
        if(config==null){
            DebugLog.error(TAG,"setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId")
            return
        }

        // 设置 bitmap
        val bitMap = com.umeng.analytics.util.widget.MoodWidgetStyle.createMoodTextBitmap(
            config.moodIntro?:"",
            Size(AbstractWidgetStyleHolder.FACTORY.getWidgetWidth(AwWidgetSize.SMALL).toInt(),
                AbstractWidgetStyleHolder.FACTORY.getWidgetHeight(AwWidgetSize.SMALL).toInt()),
            config.textColor)
        setImageViewBitmap(R.id.mood_txt_iv, bitMap)

        // 设置图片资源
        val moodResFlagItem = config.moodResFlagArray?.firstOrNull()?: AwMoodRes.NONE.dbValue
        val awMoodRes = AwMoodRes.fromDbValue(moodResFlagItem)
        // The flag is applied as the view's background through the reflective
        // setBackgroundResource call rather than as its image source.
        setInt(R.id.mood_flag_iv,"setBackgroundResource",awMoodRes.resId)
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        // 1、实例化 RemoteViews
        val rv = RemoteViews(ctx.packageName, getLayoutId())
        // The converted config shadows the property; this.config below still refers to the
        // unconverted one.
        val config = config?.toConfByMood()

        // 值
        rv.setAttrForRemoveViews(config,widgetId)

        // 编辑 Launcher 行为事件
        rv.setOnClickPendingIntent(R.id.layout_widget_2x2_mood_01_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId,this.config))

        // 「切换心情」行为事件
        val awConfig = this.config
        if(awConfig!=null){
            val clickIntent = BadgeBroadcastReceiver.createChangeMoodIntent(ctx,widgetId,awConfig)
            // The widget id as request code keeps a separate broadcast per widget, and
            // FLAG_IMMUTABLE stops the intent from being altered when sent.
            val pendingIntent = PendingIntent.getBroadcast(ctx, widgetId, clickIntent,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            rv.setOnClickPendingIntent(R.id.mood_click_iv,pendingIntent)
        }

        // - 背景
        val bgIsTrans = config?.bgIsTrans?.equals(true) ?: false
        val bgImgUrl = config?.bgImgUrl
        val awPicItem = AwPicItem.findByItemId(config?.awPicItemId ?: 0)
        this@MoodWidgetProvider.setContentBackground(rv,
            R.drawable.sh_2x2_mood_01_bg_content,
            bgImgUrl,bgIsTrans,AwWidgetSize.SMALL,awPicItem)
        return rv
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_style_2x2_mood_01_launcher
    }
}
