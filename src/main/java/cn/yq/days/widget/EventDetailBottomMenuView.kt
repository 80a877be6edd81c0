/*
 * Builds the three-button bottom menu (background, remark, widget) of an event detail screen,
 * forwards each button click to an optional listener, and shows a marker on the background and
 * widget buttons when the server reports a higher version than the one saved in shared
 * preferences. The constructor inflates the layout and starts the version request through
 * launchStart. The result handler stores the server versions in fields and sets marker visibility.
 * A later click on a marked button hides the marker and saves the stored server version.
 * notifyWidgetByRemindEvent restyles icons and text colours from an event's background settings.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.R
import cn.yq.days.databinding.LayoutEventDetailBottomMenuBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.BackgroundPicVersionResult
import cn.yq.days.model.RemindEvent
import cn.yq.days.util.MySharePrefUtil
import com.kj.core.base.NetWordRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * @Description: 事件详情的底部菜单布局
 */
class EventDetailBottomMenuView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, set, defStyleAttr), View.OnClickListener, NetWordRequest,
    LifecycleObserver {

    /**
     * Assigned once in init; every child view below is reached through this binding.
     */
    private val mBinding: LayoutEventDetailBottomMenuBinding
    private var mOnEventDetailBottomMenuListener: OnEventDetailBottomMenuListener? = null

    /**
     * Server versions from the last successful request; they stay 0 until the result handler sets
     * them, and onClick saves them to preferences.
     */
    private var bgServerVersion = 0f
    private var widgetServerVersion = 0f

    init {
        // Inflated with no parent, so the root's own layout params are ignored; addView then sets
        // width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT).
        mBinding = LayoutEventDetailBottomMenuBinding.inflate(LayoutInflater.from(context))
        this.addView(mBinding.root, -1, -2)
        mBinding.eventDetailBgTv.setOnClickListener(this)
        mBinding.eventDetailRemarkTv.setOnClickListener(this)
        mBinding.eventDetailWidgetTv.setOnClickListener(this)

        // Runs from init, so each new instance of the view issues its own version request.
        checkShowBgNewGuide()
    }

    /**
     * 检测更新
     */
    private fun checkShowBgNewGuide() {
        // The first lambda loads the version result and the second handles it; the field
        // assignments and marker updates happen only inside that handler.
        launchStart(
            { HttpService.loadBackgroundPicVersion2() },
            { it: BackgroundPicVersionResult? ->
                when (it) {
                    // A null result changes nothing, so both markers keep their layout visibility
                    // and both server versions stay 0.
                    null -> {

                    }

                    else -> {
                        val lastBgVersion = MySharePrefUtil.getServerBackgroundPicVersion()
                        val bgVersion = it.bgVersion
                        bgServerVersion = bgVersion
                        // Strict comparison: with a saved version of 2.0, a server value of 3.0
                        // shows the marker, while 2.0 or 1.5 hides it. INVISIBLE keeps the
                        // marker's space in the layout.
                        if (bgVersion > lastBgVersion) {
                            mBinding.eventDetailBgNewGuideV.visibility = View.VISIBLE
                        } else {
                            mBinding.eventDetailBgNewGuideV.visibility = View.INVISIBLE
                        }
                        val lastWidgetVersion =
                            MySharePrefUtil.getServerWidgetBgStickerVersion()
                        val widgetVersion = it.widgetVersion
                        widgetServerVersion = widgetVersion
                        // Same rule as the background marker, but checked against the separately
                        // saved widget sticker version.
                        if (widgetVersion > lastWidgetVersion) {
                            mBinding.eventDetailWidgetNewGuideV.visibility = View.VISIBLE
                        } else {
                            mBinding.eventDetailWidgetNewGuideV.visibility = View.INVISIBLE
                        }

                    }
                }
            })

    }

    /**
     * Called only if this view is added as an observer to a Lifecycle; otherwise mainScope is
     * never cancelled here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        mainScope.cancel()

    }

    /**
     * showMode 0 uses the default icons with black text. showMode 1 picks the _b icons with white
     * text or the _b2 icons with black text. Any other showMode leaves the current styling as it
     * is.
     */
    fun notifyWidgetByRemindEvent(remindEvent: RemindEvent) {

        when (remindEvent.backgroundURL.showMode) {
            0 -> {
                mBinding.eventDetailBgTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.icon_event_detail_flag_bg,
                    0,
                    0
                )
                mBinding.eventDetailBgTv.setTextColor(Color.BLACK)
                mBinding.eventDetailRemarkTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.icon_event_detail_flag_remark,
                    0,
                    0
                )
                mBinding.eventDetailRemarkTv.setTextColor(Color.BLACK)
                mBinding.eventDetailWidgetTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.icon_event_detail_flag_widget,
                    0,
                    0
                )
                mBinding.eventDetailWidgetTv.setTextColor(Color.BLACK)
            }

            1 -> {
                // Exact, case-sensitive match: "white" or a null textColor falls to the else
                // branch.
                if (remindEvent.backgroundURL.textColor == "WHITE") {
                    mBinding.eventDetailBgTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.icon_event_detail_flag_bg_b,
                        0,
                        0
                    )
                    mBinding.eventDetailBgTv.setTextColor(Color.WHITE)
                    mBinding.eventDetailRemarkTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.icon_event_detail_flag_remark_b,
                        0,
                        0
                    )
                    mBinding.eventDetailRemarkTv.setTextColor(Color.WHITE)
                    mBinding.eventDetailWidgetTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.icon_event_detail_flag_widget_b,
                        0,
                        0
                    )
                    mBinding.eventDetailWidgetTv.setTextColor(Color.WHITE)
                } else {
                    mBinding.eventDetailBgTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.icon_event_detail_flag_bg_b2,
                        0,
                        0
                    )
                    mBinding.eventDetailBgTv.setTextColor(Color.BLACK)
                    mBinding.eventDetailRemarkTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.icon_event_detail_flag_remark_b2,
                        0,
                        0
                    )
                    mBinding.eventDetailRemarkTv.setTextColor(Color.BLACK)
                    mBinding.eventDetailWidgetTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.icon_event_detail_flag_widget_b2,
                        0,
                        0
                    )
                    mBinding.eventDetailWidgetTv.setTextColor(Color.BLACK)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // The listener is only reached for the three views registered in init; other views fall
        // through every branch.
        if (v == mBinding.eventDetailBgTv) {
            // The preference is written only while the marker shows. That saves the server version
            // once, so the marker stays hidden until the server reports a higher value.
            if (mBinding.eventDetailBgNewGuideV.visibility == View.VISIBLE) {
                mBinding.eventDetailBgNewGuideV.visibility = View.INVISIBLE
                MySharePrefUtil.setServerBackgroundPicVersion(bgServerVersion)
            }

            // Null-safe call: with no listener set, the click still clears the marker and saves
            // the version.
            mOnEventDetailBottomMenuListener?.onBgSettingClick()
        } else if (v == mBinding.eventDetailRemarkTv) {
            mOnEventDetailBottomMenuListener?.onRemarkClick()
        } else if (v == mBinding.eventDetailWidgetTv) {
            // Mirrors the background branch, using the widget marker and widget version fields.
            if (mBinding.eventDetailWidgetNewGuideV.visibility == View.VISIBLE) {
                mBinding.eventDetailWidgetNewGuideV.visibility = View.INVISIBLE
                MySharePrefUtil.setServerWidgetBgStickerVersion(widgetServerVersion)
            }
            mOnEventDetailBottomMenuListener?.onWidgetClick()
        }
    }

    fun getMOnEventDetailBottomMenuListener(): OnEventDetailBottomMenuListener? {
        return mOnEventDetailBottomMenuListener
    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding but not marker clearing.
     */
    fun setMOnEventDetailBottomMenuListener(l: OnEventDetailBottomMenuListener?) {
        mOnEventDetailBottomMenuListener = l
    }
}
