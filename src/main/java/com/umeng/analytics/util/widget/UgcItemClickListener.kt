/*
 * Handles a click on one UGC item: it finds the hosting Activity from the clicked view's context
 * and, if there is one, opens a detail screen chosen by item.scType, passing scId and cardTitle.
 */
package com.umeng.analytics.util.widget

import android.app.Activity
import android.content.Context
import android.view.View
import cn.yq.days.act.UgcBzDetailActivity
import cn.yq.days.act.UgcRecommendDetailActivity
import cn.yq.days.base.SupperActivity
import cn.yq.days.fragment.ToolsFragment
import cn.yq.days.model.ugc.UgcRawSource

class UgcItemClickListener(
    val item: UgcRawSource,
    val cardTitle: String,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity: Activity? = ToolsFragment.findActivity(view?.context)
        if (activity != null) {
            // Only SupperActivity hosts record an order-source label, one per supported scType;
            // other hosts skip this step.
            if (activity is SupperActivity<*, *>) {
                when (item.scType) {
                    4 -> activity.setOrderSourceValue("精选-推荐")
                    3 -> activity.setOrderSourceValue("精选-美图")
                }
            }
            val context: Context = activity
            // Type 4 opens the recommend detail screen and type 3 the Bz detail screen; any other
            // type gives no intent, so the click does nothing.
            val intent = when (item.scType) {
                4 -> {
                    UgcRecommendDetailActivity.createIntent(
                        context,
                        item.scId,
                        cardTitle
                    )
                }

                3 -> {
                    UgcBzDetailActivity.createIntent(context, item.scId, cardTitle)
                }

                else -> null
            }

            intent?.apply {
                context.startActivity(intent)
            }
        }
    }

}
