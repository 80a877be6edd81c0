package cn.yq.days.assembly.appwidget

import android.app.PendingIntent
import android.util.Size
import android.widget.RemoteViews
import cn.yq.days.R
import cn.yq.days.assembly.BadgeBroadcastReceiver
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwTemplateConfByMood

class MoodAppWidget : AbstractWidgetStyleHolder() {

    override fun getLayoutId(): Int {
        return R.layout.layout_style_4x2_mood_01_launcher
    }

    private suspend fun updateMoodViews(
        views: RemoteViews,
        moodConf: AwTemplateConfByMood?,
        appWidgetId: Int
    ) {
        if (moodConf == null) {
            com.umeng.analytics.util.widget2.DebugLog.error(TAG, "setAttrForRemoveViews(),confByX is null,appWidgetId=$appWidgetId")
            return
        }


        ////////////////////////// 心情内容 ///////////////////////////////////////////////////////////////////////////////////////////
        val moodTxt = moodConf.moodIntro?: ""
        val awWidthSize = AwWidgetSize.MIDDLE
        // The text is rendered into a bitmap sized to the MIDDLE widget's width and height, then
        // shown through an ImageView.
        val moodTxtBitmap = com.umeng.analytics.util.widget.MoodWidgetStyle.createMoodTextBitmap(
            moodTxt,
            Size(
                AbstractWidgetStyleHolder.FACTORY.getWidgetWidth(awWidthSize),
                AbstractWidgetStyleHolder.FACTORY.getWidgetHeight(awWidthSize)
            ),
            moodConf.textColor,
            330f,
            143f
        )
        views.setImageViewBitmap(R.id.mood_txt_iv,moodTxtBitmap);


        ////////////////////////// 心情图标 ///////////////////////////////////////////////////////////////////////////////////////////
        // 获取 moodRes 的值，如果为 null，则使用 defaultMoodResFlag
        val moodRes = moodConf.moodResFlagArray?: moodConf.defaultMoodResFlagArray()

        // 定义所有的 ImageView id
        val imageViewIds = arrayOf(
            R.id.mood_iv_1, R.id.mood_iv_2, R.id.mood_iv_3, R.id.mood_iv_4, R.id.mood_iv_5
        )

        // 遍历 moodRes，将 flag 值映射到资源 ID 上
        for (i in moodRes.indices) {
            // Each flag fills the slot with the same index. There are only five slots, so moodRes
            // must hold at most five flags, and slots past its length keep their layout image.
            val flag = moodRes[i]
            // 获取对应的 AwMoodRes
            val awMoodRes = AwMoodRes.fromDbValue(flag)
            // 设置图像资源
            views.setImageViewResource(imageViewIds[i], awMoodRes.resIdM)
        }
    }

    override suspend fun buildRemoteViews(): RemoteViews {

        val packageName = ctx.packageName
        val moodViews = RemoteViews(packageName, getLayoutId())
        val data = config?.toConfByMood()

        this.updateMoodViews(moodViews,data,widgetId)

        // The root click is set even when the config is null, and it receives the raw value of config
        // rather than the converted data.
        moodViews.setOnClickPendingIntent(cn.yq.days.R.id.layout_widget_4x2_mood_01_root_layout,
            AbstractWidgetStyleHolder.FACTORY.buildEditPendingIntent(widgetId,config))

        ///////////////////////////// 更换心情事件监听器 /////////////////////////////////////////////////////////////////////////
        val moodConf = config
        // The change-mood listeners are attached only for a non-null config. Slot index i is passed
        // so each view maps to one mood position.
        if(moodConf != null){
            val moodViewIds = intArrayOf(
                R.id.mood_iv_1, R.id.mood_iv_2, R.id.mood_iv_3, R.id.mood_iv_4, R.id.mood_iv_5
            )
            for (i in moodViewIds.indices) {
                val changeMoodIntent =  BadgeBroadcastReceiver.FACTORY.
                createChangeMoodIntent(ctx, widgetId, moodConf, i)
                // Request code widgetId+i gives each of the five slots its own PendingIntent. For
                // example, widgetId = 10 gives the codes 10 to 14.
                val changePendingIntent = PendingIntent.getBroadcast(
                    ctx,
                    widgetId +i,
                    changeMoodIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                moodViews.setOnClickPendingIntent(moodViewIds[i], changePendingIntent)
            }
        }

        // Without a config, the background is opaque, there is no image URL, and the picture id is
        // 0.
        val transBgIV :Boolean = data?.bgIsTrans?:false
        val bgImgUrl:String? = data?.bgImgUrl
        val aWpIc = AwPicItem.findByItemId(data?.awPicItemId?:0)
        setContentBackground(moodViews,R.drawable.sh_2x2_mood_01_bg_content,bgImgUrl,transBgIV,AwWidgetSize.MIDDLE,aWpIc)


        return moodViews
    }

}
