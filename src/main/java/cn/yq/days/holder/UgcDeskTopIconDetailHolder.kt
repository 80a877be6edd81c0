/*
 * Binds one page of a desktop-icon preview. The page is sized to 67.8% of screen width with a
 * 244:434 shape and holds a fresh 4-column grid of app icons in its own BaseBinderAdapter. Each
 * page gets a header row: the first page shows the current time and date, and later pages get an
 * invisible spacer of matching height. Text color comes from ugcRawSource.fontColor. The page's
 * background image loads from data.bgUrl, and a page indicator is set from indicatorNum and the
 * holder's position.
 */
package cn.yq.days.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.AppIconByOtherItem
import cn.yq.days.model.AppIconByOtherItemResult
import cn.yq.days.model.ugc.UgcRawSource
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dpInt
import com.kj.core.util.MyViewUtils
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator
import com.umeng.analytics.util.widget.AppIconBinder
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DateUtil
import java.util.Calendar
import kotlin.math.roundToInt

class UgcDeskTopIconDetailHolder(val ugcRawSource: UgcRawSource) :
    QuickItemBinder<AppIconByOtherItemResult>() {
    /**
     * Page count shown by the indicator; it stays 1 unless setIndicatorNum is called.
     */
    private var indicatorNum = 1

    override fun getLayoutId(): Int {
        return R.layout.ugc_detail_item_by_desktop_icon_result
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: AppIconByOtherItemResult) {
        // E.g. 1080px wide: 1080 × 0.678 = 732.24 → 732 wide, and 732 × 434 / 244 = 1302 high.
        val itemWidth = (ScreenUtils.getScreenWidth() * 0.678f * 1f).roundToInt()
        val itemHeight = (itemWidth*434f/244).roundToInt()
        MyViewUtils.setLayoutParamsByPX(holder.itemView, itemWidth, itemHeight)

        val fontColor = ugcRawSource.fontColor?.trim()?.toString()
        // Only a value starting with "#" is parsed, and Color.parseColor throws for a malformed
        // one such as "#12"; anything else falls back to black.
        val parsedFontColor = if (fontColor != null && fontColor.startsWith("#")){
            Color.parseColor(fontColor)
        }else 0xFF000000.toInt()

        val headerHeight = 95f.dpInt
        // A new adapter is built on every bind, so nothing from the page's previous contents
        // carries over.
        val multiTypeDelegate = BaseBinderAdapter()                //多类型Adapter
        multiTypeDelegate.addItemBinder(AppIconByOtherItem::class.java, AppIconBinder(parsedFontColor))
        //把头部作为item插入进去
        if (holder.adapterPosition == 0) {
            val headerView = LayoutInflater.from(AppConstants.context).inflate(R.layout.layout_ugc_item_desktop_header, null)
            val calendar = Calendar.getInstance()
            val locale = DateUtil.getLocale()
            // 24-hour, zero-padded time, e.g. 9:05 → "09:05"; Calendar.MONTH is 0-based, hence the
            // +1.
            val hour = String.format(locale, "%02d", calendar.get(Calendar.HOUR_OF_DAY))
            val minute = String.format(DateUtil.getLocale(), "%02d", calendar.get(Calendar.MINUTE))
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val week = DateUtil.getChineseWeekChar(calendar.get(Calendar.DAY_OF_WEEK))

            val timeTv = headerView.findViewById<TextView>(R.id.act_pub_preview_time_tv)
            val dateTv = headerView.findViewById<TextView>(R.id.act_pub_preview_date_tv)
            timeTv.text = hour+":"+minute
            dateTv.text = month.toString()+"月"+day+"日　星期"+week
            timeTv.setTextColor(parsedFontColor)
            dateTv.setTextColor(parsedFontColor)
            headerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight)
            multiTypeDelegate.addHeaderView(headerView,0,LinearLayout.VERTICAL)
        }else{
            val headerView = LayoutInflater.from(AppConstants.context).inflate(R.layout.layout_ugc_item_desktop_header, null)
            headerView.visibility = View.INVISIBLE

            val itemPadding = 20f.dpInt
            val itemLeftRightDistance = 80f.dpInt
            // Spacer height is the 95dp header minus one icon row plus 27dp, e.g. at density 3:
            // (732 − 60 − 240) / 4 = 108, 285 − (108 + 81) = 96px.
            val gridWidth = ((itemWidth - itemPadding - itemLeftRightDistance) * 1f / 4).roundToInt()
            val secondScreenRealHeaderHeight = gridWidth+27f.dpInt  //第二屏实际空白头部高度
            val secondScreenHeight = headerHeight-secondScreenRealHeaderHeight
            headerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, secondScreenHeight)
            multiTypeDelegate.addHeaderView(headerView,0,LinearLayout.VERTICAL)
        }
        val mRecycler = holder.getView<RecyclerView>(R.id.ugc_detail_item_parent_rv)
        val layoutManager = GridLayoutManager(context, 4)
        mRecycler.layoutManager = layoutManager
        // Position 0 is the header and spans all 4 columns; each icon takes one cell.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) {
                    4
                } else 1
            }
        }
        mRecycler.adapter = multiTypeDelegate
        // 设置列表数据
        val dataList = mutableListOf<Any>()
        // A null itemLst yields an empty grid, though the header is still added.
        if(data.itemLst != null){
            dataList.addAll(data.itemLst!!)
        }
        multiTypeDelegate.setNewInstance(dataList)

        //加入通用背景
        val backgroundImage = holder.getView<ImageView>(R.id.ugc_detail_bg_iv)
        val bgUrl = data.bgUrl
        // The background is loaded only when StringHelper.isNotEmptyText(bgUrl) holds. Otherwise the ImageView is left
        // unchanged.
        if (StringHelper.isNotEmptyText(bgUrl)){
            GlideApp.with(AppConstants.context)
                .load(bgUrl)
                .error(R.mipmap.ic_user_tmp)
                .placeholder(R.mipmap.ic_user_tmp)
                .fallback(R.mipmap.ic_user_tmp)
                .into(backgroundImage)
        }
        val indicator = holder.getView<ViewPagerIndicator>(R.id.item_vp_indicator)
        // The holder's adapter position is used as the selected page.
        indicator.setNum(indicatorNum)
        indicator.move(0F,holder.adapterPosition,false)

    }

    /**
     * Read on each bind, so pages already bound keep the count they were given.
     */
    fun setIndicatorNum(indicatorNum: Int) {
        this.indicatorNum = indicatorNum
    }
}
