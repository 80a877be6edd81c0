/*
 * Binds an AwWidgetConfig list item into a widget preview and sizes that preview to fit a grid
 * row. Middle-size widgets get two columns of the screen width minus 40dp. Other sizes get three
 * columns of the width minus 50dp. The preview's width and height are then written back through a
 * ConstraintSet.
 */
package com.umeng.analytics.util.X0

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

/**
 * 小组件属性配置模板
 */

class MyWidgetTemplateProvider : BaseItemProvider<MultiItemEntity>() {
    /**
     * The adapter uses this type to send items to this provider, so it must differ from other
     * providers in the same adapter, such as the divider's 202.
     */
    override val itemViewType: Int
        get() {
            return 203
        }

    override val layoutId: Int
        get() {
            return R.layout.item_aw_my_widget_template_layout
        }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // The cast throws ClassCastException for any item of this view type that is not an
        // AwWidgetConfig.
        val config = item as AwWidgetConfig
        val awWidget = holder.getView<AwWidgetEffectView>(R.id.item_my_widget_template_apv)
        awWidget.applyAwWidgetConfig(config)


        val rootLayout = holder.getView<ConstraintLayout>(R.id.root_layout)
        var itemW: Float
        // Example at density 3 on a 1080px screen: a middle widget gets (1080-60-60)/2 = 480px
        // wide and 480/2.2857144 ≈ 210px high, while other sizes get (1080-90-60)/3 = 310px
        // square.
        val isMiddleWidget = config.toAwWidgetSize() == AwWidgetSize.MIDDLE
        val columns: Float
        if(isMiddleWidget) {
            itemW = ScreenUtils.getAppScreenWidth() - 20f.dp - 20f.dp
            columns = 2f
        }else {
            itemW = ScreenUtils.getAppScreenWidth() - 30f.dp - 20f.dp
            columns = 3f
        }
        //单挂件宽度 = (屏幕宽度-间隔) / 列数
        itemW /= columns
        //中挂件：单挂件宽 / 2.2857144  其它：单挂件宽 / 1
        val itemH = itemW / (if (isMiddleWidget) 2.2857144f else 1f)

        // The clone copies the layout's current constraints, so applyTo changes only the preview's
        // width and height and keeps its other constraints.
        val clone = ConstraintSet().also { it.clone(rootLayout) }
        clone.constrainWidth(awWidget.id, itemW.toInt())
        clone.constrainHeight(awWidget.id, itemH.toInt())
        clone.applyTo(rootLayout)
    }
}
