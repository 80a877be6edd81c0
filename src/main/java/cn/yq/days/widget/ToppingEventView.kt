package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.yq.days.model.RemindEvent
import kotlin.math.abs

/**
 * 首页置顶事件: 显示事件标题与天数
 */
class ToppingEventView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    var mRemindEvent: RemindEvent? = null
        private set

    var mOnToppingEventViewEventListener: OnToppingEventViewEventListener? = null

    private val titleTv = TextView(context)
    private val daysTv = TextView(context).apply { textSize = 36f }
    private val tipsTv = TextView(context).apply {
        visibility = View.GONE
        setOnClickListener {
            val event = mRemindEvent ?: return@setOnClickListener
            mOnToppingEventViewEventListener?.onIpClick(0, event.brandName ?: "")
        }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(titleTv)
        addView(daysTv)
        addView(tipsTv)
    }

    fun attachToppingEvent(event: RemindEvent) {
        mRemindEvent = event
        visibility = View.VISIBLE
        titleTv.text = event.title
        // differDayCount is negative before the target day; the count is shown without its sign.
        daysTv.text = if (event.differDayCount == 0) "今天" else abs(event.differDayCount).toString()
        updateTips()
    }

    fun hideView() {
        mRemindEvent = null
        visibility = View.GONE
    }

    /**
     * showMode 1: 背景图模式(白字), 其它: 纯色模式(深色字)
     */
    fun notifySkinTheme(showMode: Int, brandName: String, from: String) {
        val color = if (showMode == 1) Color.WHITE else Color.parseColor("#333333")
        titleTv.setTextColor(color)
        daysTv.setTextColor(color)
        tipsTv.setTextColor(color)
        tipsTv.text = brandName
    }

    fun updateTips() {
        val brand = mRemindEvent?.brandName
        tipsTv.visibility = if (brand.isNullOrEmpty()) View.GONE else View.VISIBLE
        tipsTv.text = brand
    }
}
