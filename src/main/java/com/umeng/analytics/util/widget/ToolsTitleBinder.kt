/*
 * Binds one title row of the tools list by showing its left icon and right text. A tap on the
 * right-hand area picks a destination screen from itemId, records a click event and starts that
 * screen. The password row reads the stored password to choose between the manage screen and the
 * set screen. It reads the password again so the event carries the matching label. Rows whose
 * itemId is not 1 to 4 still render but do nothing when tapped.
 */
package com.umeng.analytics.util.widget

import android.content.Intent
import android.view.View
import cn.yq.days.R
import cn.yq.days.act.AppIconChangeActivity
import cn.yq.days.act.CustomSplashNewActivity
import cn.yq.days.act.PwdManageActivity
import cn.yq.days.act.PwdSetActivity
import cn.yq.days.act.aw.AwToolsByWidgetActivity
import cn.yq.days.model.RowItemByTitle
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.StringHelper

class ToolsTitleBinder : QuickItemBinder<RowItemByTitle>() {

    override fun getLayoutId(): Int {
        return R.layout.row_item_by_title
    }

    override fun convert(holder: BaseViewHolder, data: RowItemByTitle) {
        holder.setImageResource(R.id.item_left_title_iv, data.leftIcon)
        holder.setText(R.id.item_right_title_tv, data.rightTxt)

        // The listener is set again on every bind, so a recycled holder replaces the previous
        // row's listener and acts on the current data.
        holder.getView<View>(R.id.item_right_layout).setOnClickListener {v ->
            // 优先使用视图所在的宿主 Activity，取不到时使用栈顶 Activity
            val activity = ActivityUtils.getActivityByContext(v.context)
                ?: ActivityUtils.getTopActivity()
            // Stays null for any itemId outside 1 to 4, so the apply block below records no event
            // and starts nothing.
            var intent: Intent? = null
            when (data.itemId) {
                1 -> {//桌面组件
                    intent = AwToolsByWidgetActivity.createIntent(activity, 0, "正标题")
                }
                2->{//应用图标
                    intent = AppIconChangeActivity.createIntent(activity)
                }
                3->{//全屏动画
                    intent = CustomSplashNewActivity.createIntent(activity)
                }

                4->{//口令
                    //判断是否设置过口令
                    intent = if(StringHelper.isNotEmptyText(MySharePrefUtil.getPassword())){
                        //修改口令
                        PwdManageActivity.createIntent(activity)
                    }else{
                        //启用口令
                        PwdSetActivity.createIntent(activity, 1)
                    }
                }
            }

            intent?.apply {
                // If neither the view's context nor the activity stack gives an activity, the tap
                // ends here, before any event is recorded.
                if (activity==null){
                    return@setOnClickListener
                }
                when (data.itemId) {
                    1->{//桌面组件
                        FailStatReporter.addEvent("321_Featured", "321_tools_widget_click")
                    }
                    2->{//应用图标
                        FailStatReporter.addEvent("321_Featured", "321_tools_appicon_click")
                    }
                    3->{//全屏动画
                        FailStatReporter.addEvent("321_Featured", "321_tools_splash_click")
                    }
                    4->{//口令
                        // This is the same test used to choose the intent, so the event label
                        // matches the screen being opened.
                        if(StringHelper.isNotEmptyText(MySharePrefUtil.getPassword())){
                            //修改口令
                            FailStatReporter.addEvent("321_Featured", "321_tools_password_click", "去更改")
                        }else{
                            //启用口令
                            FailStatReporter.addEvent("321_Featured", "321_tools_password_click", "去开启")
                        }
                    }
                }
                activity.startActivity(this)
            }
        }
    }
}
