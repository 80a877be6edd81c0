/*
 * Lets the user pick a reminder event either for a home-screen widget or for a background-setting
 * screen, and the launching intent's extras decide which. The list is cleared and reloaded from
 * EventManager on every resume. A tap either forwards the event to EventBackgroundSettingActivity,
 * or hands it to BaseDaysAppWidget.sendEventChoice and then runs one of two delayed finish paths
 * through launchStart. A footer button opens EventCreateActivity for the same widget id.
 */
package cn.yq.days.act

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.assembly.BaseDaysAppWidget
import cn.yq.days.assembly.DaysAppWidget2x2Style2
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityWidgetEventChoiceBinding
import cn.yq.days.databinding.FooterEventChoiceAddBinding
import cn.yq.days.databinding.HeaderWidgetEventChoiceBinding
import cn.yq.days.db.EventManager
import cn.yq.days.event.WidgetEventChangeSuccessEvent
import cn.yq.days.model.DifferDateDirection
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.ugc.UgcRawSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.NetWordRequest
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.ext.getDayColor
import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.ToastHelper
import kotlinx.coroutines.delay

class WidgetEventChoiceActivity : SupperActivity<NoViewModel, ActivityWidgetEventChoiceBinding>(),
    OnItemClickListener, NetWordRequest {
    companion object {
        private const val EXTRA_CHANGE_EVENT = "KEY_ARG_CHANGE_EVENT"
        private const val EXTRA_UGC_SOURCE = "KEY_ARG_UGC_SOURCE"

        /**
         * The change flag and the widget id travel as extras, and the lazy fields below read them
         * back. MainActivity.addNewTaskFlags then adds its task flags to the same intent.
         */
        fun createIntent(context: Context, appWidgetId: Int, isChangeEvent: Boolean = false): Intent {
            return Intent(context, WidgetEventChoiceActivity::class.java).apply {
                putExtra(EXTRA_CHANGE_EVENT, isChangeEvent)
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                MainActivity.addNewTaskFlags(this)
            }
        }

        /**
         * The widget id is 0 and the change flag is false. A null rawSource leaves the UGC extra
         * out, so the screen then behaves as a plain widget selection for id 0.
         */
        fun createUgcIntent(context: Context, rawSource: UgcRawSource?): Intent {
            return createIntent(context, 0, false).apply {
                rawSource?.let { putExtra(EXTRA_UGC_SOURCE, it) }
            }
        }
    }

    private val adapter = WidgetEventChoiceAdapter()
    /**
     * Falls back to INVALID_APPWIDGET_ID when the extra is missing.
     */
    private val appWidgetId: Int by lazy { intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) }
    private val changeEvent: Boolean by lazy { intent.getBooleanExtra(EXTRA_CHANGE_EVENT, false) }
    /**
     * The safe cast yields null when the extra is absent or of another type, and null selects the
     * widget flow in onItemClick.
     */
    private val ugcSource: UgcRawSource? by lazy {
        intent.getSerializableExtra(EXTRA_UGC_SOURCE) as? UgcRawSource
    }
    private val appWidgetManager: AppWidgetManager by lazy { AppWidgetManager.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FailStatReporter.addEvent("321_widget_select", "321_widget_select_view")
        val headerView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(headerView)

        // A UGC source wins over the change flag, so a UGC intent always shows the
        // background-setting title.
        val title = when {
            ugcSource != null -> "背景设置-事件选择"
            changeEvent -> "事件更换"
            else -> "事件选择"
        }
        mBinding.actionBar.layoutActionBarTitleTv.text = title
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(::onBackClicked)
        mBinding.eventRoot.setOnClickListener(::onEventRootClicked)
        val headerChoiceBinding = HeaderWidgetEventChoiceBinding.inflate(layoutInflater)
        adapter.addHeaderView(headerChoiceBinding.root)
        val footerChoiceBinding = FooterEventChoiceAddBinding.inflate(layoutInflater)
        adapter.addFooterView(footerChoiceBinding.root)
        footerChoiceBinding.footerEventChoiceNewEventTv.setOnClickListener(::onNewEventClicked)
        mBinding.eventRv.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        loadEvents()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 这里可能有三种情况：背景设置选择事件、直接添加桌面小部件、更换事件
        val event = this.adapter.getItem(position)
        // The UGC path opens background setting for the tapped event and finishes at once. It
        // skips the click statistic and any widget update.
        if (ugcSource != null) {
            startActivity(
                EventBackgroundSettingActivity.createIntent2(
                    this,
                    event,
                    false,
                    ugcSource
                )
            )
            finish()
            return
        }
        FailStatReporter.addEvent("321_widget_select", "321_widget_select_event_click")
        BaseDaysAppWidget.run {
            sendEventChoice(this@WidgetEventChoiceActivity, event, appWidgetId)
        }
        // In change mode the bus event is posted first, then a 500 ms coroutine delay runs before
        // the success toast and finish.
        if (changeEvent) {
            BusUtil.get().postEvent(WidgetEventChangeSuccessEvent(event, appWidgetId))
            launchStart({ delay(500) }, { onChangeSucceeded(it) })
        } else {
            // The block returns 0 when the id is already among the DaysAppWidget2x2Style2
            // instances; otherwise it waits 500 ms and returns the id. For example, id 42 found in
            // the list returns 0 and shows the toast, while id 42 not found returns 42 and shows
            // nothing. onDelayedFinish is passed as the completion callback.
            launchStart({
                val widgetId = appWidgetId
                val widgetIds =
                    appWidgetManager.getAppWidgetIds(
                        ComponentName(
                            this@WidgetEventChoiceActivity,
                            DaysAppWidget2x2Style2::class.java
                        )
                    )
                // 已是 2x2 样式2 的小部件时直接返回 0，否则稍等后返回小部件 id
                for (id in widgetIds) {
                    if (id == appWidgetId) {
                        return@launchStart 0
                    }
                }
                delay(500)
                widgetId
            }, { onSelectionResult(it) }, complete = { onDelayedFinish() })
        }
    }

    private fun onBackClicked(view: View) {
        FailStatReporter.addEvent("321_widget_select", "321_widget_select_back_click")
        finish()
    }

    private fun onEventRootClicked(view: View) {}

    /**
     * Assigning flags replaces any flags createCreateIntent set, leaving only
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private fun onNewEventClicked(view: View) {
        EventCreateActivity.createCreateIntent(this, null, appWidgetId, true).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(this)
        }
    }

    /**
     * Reuses the home-screen event item layout and always hides its two remind views.
     */
    private inner class WidgetEventChoiceAdapter :
        BaseQuickAdapter<RemindEvent, BaseViewHolder>(R.layout.item_home_event_adapter) {
        override fun convert(holder: BaseViewHolder, item: RemindEvent) {
            val title = "" + item.getTitleWithStatus()
            holder.getView<TextView>(R.id.item_home_event_title_tv).run {
                text = title
                // Titles whose StringHelper.displayLength value exceeds 24 use 12dip. Shorter ones use 15dip.
                if (StringHelper.displayLength(title) > 24) {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                }
            }
            val differ = item.differByD
            holder.getView<TextView>(R.id.item_home_event_days_master_tv)
                .run {
                    // Every "天" is removed unless the text is empty or equals "今天", so "5天" shows
                    // as "5" while "今天" stays unchanged.
                    var tipMsg = differ.tipMsg
                    if (tipMsg.isNotEmpty() && !tipMsg.equals("今天", true)) {
                        tipMsg = tipMsg.replace("天", "")
                    }
                    text = tipMsg
                    setTextColor(item.getDayColor())
                    // The smaller 18sp size applies only when the difference direction is now;
                    // every other direction uses 25sp.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        if (differ.direction == DifferDateDirection.now) 18f else 25f
                    )
                }
            // The description is hidden when the day count is 0, and the repeat flag is hidden
            // when repeatCycle is 0.
            holder.setGone(R.id.item_home_event_days_master_desc_tv, item.differDayCount == 0)
            holder.setGone(R.id.item_home_event_repeat_flag_iv, item.repeatCycle == 0)
            holder.setText(R.id.item_home_event_target_day_tv, item.getTargetDayText(0))
            holder.setGone(R.id.item_home_event_remind_flag_iv, true)
            holder.setGone(R.id.item_home_event_remind_tv, true)
        }
    }

    /**
     * The Unit parameter receives the result of the delay block used in the change path.
     */
    private fun onChangeSucceeded(unit: Unit) {
        ToastHelper.showInfoToastWithDuration("事件更换成功!")
        finish()
    }

    /**
     * Only the 0 result, meaning the widget was already a 2x2 style-2 instance, shows a toast. Any
     * widget id returned after the delay stays silent.
     */
    private fun onSelectionResult(integer: Int?) {
        if (integer == 0) {
            ToastHelper.showInfoToastWithDuration("事件选择成功，回桌面查看吧～")
        }
    }

    private fun onDelayedFinish() {
        finish()
    }

    /**
     * Clearing first matters because onEventsLoaded appends, and without it every resume would
     * duplicate the list. The events come from EventManager.get().all inside launchStart.
     */
    private fun loadEvents() {
        adapter.setNewInstance(ArrayList())
        launchStart({ EventManager.get().all }, { onEventsLoaded(it) })
    }

    /**
     * A null result leaves the adapter with the empty list set in loadEvents.
     */
    private fun onEventsLoaded(list: List<RemindEvent>?) {
        list?.run {
            adapter.addData(this)
        }
    }
}
