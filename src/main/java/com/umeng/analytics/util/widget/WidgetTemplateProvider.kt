/*
 * Lays out one widget-template cell of a grid. It applies the config to an AwWidgetEffectView,
 * then uses a ConstraintSet to size the preview and its two side dividers. MIDDLE templates fit
 * two per row at the fixed width-to-height ratio below; all other sizes fit three per row and are
 * square. Divider widths depend on the item's column, taken from position.
 */
package com.umeng.analytics.util.widget

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.widget.AwWidgetEffectView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt

class WidgetTemplateProvider:BaseItemProvider<MultiItemEntity>() {

    override val itemViewType: Int get() {
        return 204
    }

    override val layoutId: Int get() {
        return R.layout.item_aw_my_widget_template_sys_layout
    }

    /**
     * The cast requires every item sent to view type 204 to be an AwWidgetConfig.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val data = item as AwWidgetConfig

        val widgetView = helper.getView<AwWidgetEffectView>(R.id.item_my_widget_template_apv)
        widgetView.applyAwWidgetConfig(data)

        val cl = helper.getView<ConstraintLayout>(R.id.root_layout)
        // 中号每行两个、其余每行三个，扣除间距后均分屏幕宽度
        val widthDp = if(data.toAwWidgetSize() == AwWidgetSize.MIDDLE){
            (ScreenUtils.getAppScreenWidth() - 20f.dp - 20f.dp) / 2f
        } else{
            (ScreenUtils.getAppScreenWidth() - 30f.dp - 20f.dp) / 3f
        }

        // 宽高比
        val ratio = if(data.toAwWidgetSize() == AwWidgetSize.MIDDLE){
            // Width divided by height. For example, with screen width 1080 and 20f.dp=60,
            // middle gives (1080-60-60)/2 = 480 wide and 480/2.2857144 = 210 high.
            2.2857144f
        } else{
            // Other sizes are square: if 30f.dp is 90 on the same scale, the width is
            // (1080-90-60)/3 = 310 and the height is also 310.
            1f
        }

        val divLeft = helper.getView<TextView>(R.id.divider_left_tv)
        val divRight = helper.getView<TextView>(R.id.divider_right_tv)
        val leftLineWidth = if(data.toAwWidgetSize() == AwWidgetSize.MIDDLE){
            if(data.position % 2==0){
                15f.dpInt
            }else{
                5f.dpInt
            }
        } else{
            // With three columns, positions 0, 3, 6 and so on form the left column and get 15 dp
            // on the left; the middle column gets 5 dp on both sides.
            if(data.position % 3==0){
                15f.dpInt
            } else{
                5f.dpInt
            }
        }
        val rightLineWidth = if(data.toAwWidgetSize() == AwWidgetSize.MIDDLE){
            if(data.position % 2==0){
                5f.dpInt
            }else{
                15f.dpInt
            }
        } else{
           // The dividers in a row add up to what the width formula subtracts: 20+10+20 = 50 dp
           // for three columns and 20+20 = 40 dp for two.
           if(data.position % 3==2){
                15f.dpInt
            } else{
                5f.dpInt
            }
        }

        val targetWidgetH = widthDp / ratio

        val cs = ConstraintSet()
        cs.clone(cl)
        cs.constrainWidth(divLeft.id, leftLineWidth)
        cs.constrainWidth(divRight.id, rightLineWidth)
        cs.constrainWidth(widgetView.id, widthDp.toInt())
        cs.constrainHeight(widgetView.id, targetWidgetH.toInt())
        cs.applyTo(cl)
    }

}
