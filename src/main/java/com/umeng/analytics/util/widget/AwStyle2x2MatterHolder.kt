/*
 * Renders a 2x2 memo widget. bindContent turns the item into a matter config and, when that is
 * non-null, calls bindBackground. bindBackground first fills the memo list and then sets the
 * content background. fillMatterList gets matters from loadMatterList on the IO dispatcher, shows
 * the no-data image only for an empty result, and inflates one row per matter into the container.
 * It then re-measures and re-lays out the container at its previous measured size. loadMatterList
 * swallows request exceptions, so a failure gives an empty list instead of an error.
 */
package com.umeng.analytics.util.widget

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.yq.days.R
import cn.yq.days.assembly.AwPageType
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.AppConstants
import cn.yq.days.event.OnMatterSettingChangedEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.MatterInfo
import cn.yq.days.model.aw.AwTemplateConfByMatter
import cn.yq.days.model.lover.MatterInfoLstResp
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 备忘录UI;2x2
 */
class AwStyle2x2MatterHolder(
    pt: AwPageType, awSize: AwWidgetSize,
) : BaseWidgetBinder<MultiItemEntity>(pt, awSize) {

    private val simpleTag = AwStyle2x2MatterHolder::class.java.simpleName

    /**
     * Links this holder to the view type of STYLE_2X2_MATTER_01, so the adapter picks it for items
     * of that style.
     */
    override val itemViewType: Int
        get() {
            return WidgetStyleType.STYLE_2X2_MATTER_01.viewType;
        }

    override fun getContentLayoutId(): Int {
        return R.layout.layout_style_2x2_matter_01_app;
    }

    override suspend fun bindContent(holderView: View, item: MultiItemEntity) {
        // Items that asConfByMatter maps to null are left unbound: neither the list nor the
        // background is touched.
        val configInfo = asConfByMatter(item)
        if (configInfo != null) {
            bindBackground(holderView, configInfo)
        }
    }


    companion object {
        /**
         * All three companion functions log under this tag.
         */
        const val TAG4 = "AwStyle_2x2_Matter_01_Holder";

        /**
         * 先填充事项列表，再设置背景
         */
        suspend fun bindBackground(holderView: View, config: AwTemplateConfByMatter) {
            // This suspends until the network load and the row inflation finish, so the background
            // is applied only after the rows are in place.
            fillMatterList(holderView, config)

            val tempPreviewFlag = config.tempPreviewFlag;
            val bgImgUrl = config.bgImgUrl

            var bgView = holderView.findViewById<ImageView>(R.id.aw_widget_pub_content_bg)
            val sizeStyle = config.sizeStyle
            val context = holderView.getContext()
            val bgIsTrans = config.bgIsTrans

            // The background comes from the stored config: sizeStyle is converted through
            // fromDbValue, and awPicItemId is looked up as a picture item before both are passed
            // along with the matter drawable.
            BaseWidgetBinder.setContentBg2(
                context, bgIsTrans, bgView, bgImgUrl,
                R.drawable.sh_2x2_matter_01_bg_content,
                AwWidgetSize.Companion.fromDbValue(sizeStyle),
                AwPicItem.Companion.findByItemId(config.awPicItemId),
                tempPreviewFlag
            )

        }

        /**
         * 填充事项列表;
         */
        suspend fun fillMatterList(holderView: View, matter: AwTemplateConfByMatter) {

            DebugLog.info(TAG4, "convertView_start()")

            // A stored color of 0 counts as unset and becomes black, so the value 0 can never
            // reach the title text.
            var textColor = matter.textColor

            //未设置文字颜色时使用黑色
            if (0 == textColor) {
                textColor = Color.BLACK;
            }


            //1.获取数据
            val dataResult = withContext(Dispatchers.IO) {
                // The result is never null. If the request fails or returns nothing, the list is
                // empty and only the no-data image is shown.
                return@withContext loadMatterList(TAG4);
            }


            //2.刷新UI
            val crossVisible = holderView.findViewById<View>(R.id.layout_widget_2x2_matter_no_data_iv)
            if (dataResult.size > 0) {
                crossVisible.visibility= View.GONE;
            } else {
                crossVisible.visibility= View.VISIBLE;
            }

            var mLayout = holderView.findViewById<LinearLayout>(R.id.layout_widget_2x2_matter_app_layout);

            val size = dataResult.size;

            if (size > 0) {

                // Each matter adds one row after any children the container already holds. For
                // example, 3 matters append 3 rows at indices 0 to 2 of dataResult.
                for (index in 0..size - 1) {
                    // The row is inflated with a null parent, so its size comes from the
                    // LayoutParams built below instead of from the child layout's root.
                    val layoutView = LayoutInflater.from(AppConstants.context)
                        .inflate(R.layout.layout_style_2x2_matter_01_child, null);


                    val checkIv = layoutView.findViewById<ImageView>(R.id.matter_pub_check_iv)
                    // The check icon is whatever resource the matter's getCheckImageResByA
                    // returns, so done and undone matters can show different icons.
                    checkIv.setImageResource(dataResult[index].getCheckImageResByA());
                    val titleTv = layoutView.findViewById<TextView>(R.id.matter_pub_title_tv)
                    titleTv.setText(dataResult[index].title)
                    titleTv.setTextColor(textColor);


                    val layoutParams = LinearLayout.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT
                    )


                    mLayout.addView(layoutView, layoutParams)


                }

            }

            // 重新测量布局
            mLayout.measure(
                View.MeasureSpec.makeMeasureSpec(
                    mLayout.getMeasuredWidth(),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    mLayout.getMeasuredHeight(),
                    View.MeasureSpec.EXACTLY
                )
            )

            // 更新布局
            mLayout.layout(
                mLayout.getLeft(),
                mLayout.getTop(),
                mLayout.getRight(),
                mLayout.getBottom()
            )

            // The re-measure above uses the container's previous measured width and height as
            // EXACTLY specs, so the container keeps its earlier size and only lays out the new
            // rows inside it. The logged height is therefore that earlier size.
            DebugLog.info(TAG4, "convertView_end(),dataResult.size=" + dataResult.size
                    + ",mLayout.measuredHeight=" + mLayout.getMeasuredHeight()
            )

        }


        /**
         * 接口数据加载
         */
        suspend fun loadMatterList(
            from: String,
        ): MutableList<MatterInfo> {

            // This list is created fresh on each call, and it stays empty when the response is
            // null or the request throws.
            val dataResult = mutableListOf<MatterInfo>();

            withContext(Dispatchers.IO) {
                val event = OnMatterSettingChangedEvent()
                var resultResp: MatterInfoLstResp? = null
                try {
                    DebugLog.info(TAG4, "startLoadData_begin(),from=" + from);
                    // One request per call, using a newly created OnMatterSettingChangedEvent each
                    // time.
                    val resp = HttpService.loadMatterInfos(1, event, 100, 1);
                    if (null != resp) {
                        DebugLog.info(
                            TAG4,
                            "startLoadData_end(),from=" + from + ",size=" + resp.lists?.size
                        );
                        resultResp = resp
                    }
                } catch (e: Exception) {
                    // 加载失败时返回空列表
                }
                // A null result skips the let block, and a response with null lists adds nothing,
                // so both cases give an empty list.
                return@withContext resultResp
            }?.let {
                dataResult.addAll(
                    it.lists ?: mutableListOf()
                )
            }

            return dataResult;
        }


    }//~object.end


}
