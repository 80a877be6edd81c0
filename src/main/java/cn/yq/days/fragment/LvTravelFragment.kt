/*
 * Shows a user's travel records as a list with one row per calendar day, each running from that
 * day's earliest to latest record. Once the widgets are set up, the fragment fetches the list for
 * the user passed in its arguments and groups it into day items in buildDayItems. It appends those
 * items to the inner adapter. Tapping a row opens the detail screen for that day and logs a click
 * event tagged with whether the user is viewing their own records.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View

import cn.yq.days.R
import cn.yq.days.act.LvTravelDetailActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentLvTravelBinding
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvTravelDayItem
import cn.yq.days.model.lover.LvTravelItem
import cn.yq.days.model.lover.LvTravelListResult
import cn.yq.days.model.lover.LvUserInfo

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter

class LvTravelFragment: SupperFragment<NoViewModel,FragmentLvTravelBinding>(), OnItemClickListener{
    companion object {
        private const val userArgKey = "ARG_LV_USER"
        private const val lookOwnArgKey = "ARG_LOOK_OWN"

        /**
         * Packs the view mode and the user into arguments; the user may be null, in which case the
         * fragment never loads anything.
         */
        fun newInstance(lookOwn: Boolean = true, info: LvUserInfo?): LvTravelFragment {
            val fragment = LvTravelFragment()
            val bundle = Bundle()
            bundle.putBoolean(lookOwnArgKey, lookOwn)
            bundle.putSerializable(userArgKey, info)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun readLookOwnArgument(): Boolean{
        // When no arguments are set this falls back to false, even though newInstance defaults
        // lookOwn to true.
        return arguments?.getBoolean(lookOwnArgKey) ?: false
    }

    private fun readUserArgument(): LvUserInfo?{
        return arguments?.getSerializable(userArgKey) as? LvUserInfo
    }

    /**
     * Arguments are read on first access, so these must not be touched before the arguments are
     * set.
     */
    private val userInfo: LvUserInfo? by lazy { readUserArgument() }
    private val lookOwn: Boolean by lazy { readLookOwnArgument() }
    private val adapter = LvTravelAdapter()

    private fun loadTravelList() {
        // With no user id, no request is made and the list stays empty.
        userInfo?.userId?.also {
            launchStart(block = {
                HttpService.loadLvTravelList(it)
            }, success = {
                buildDayItems(it)
            }, error = {
                ignoreError(it)
            })
        }
    }

    // Groups the records by day and adds one item per day, spanning its earliest and latest record.
    private fun buildDayItems(result: LvTravelListResult?) {
        val list = result?.items ?: listOf()
        // The key is the formatted calendar day, so records from different hours of one day share
        // a group; groupBy keeps the days in first-seen order.
        val groups = list.groupBy { item->
            TimeUtils.millis2String(item.addTime, "yyyy年MM月dd日")
        }
        groups.forEach {
            val items = it.value ?: listOf()
            if (items.isNotEmpty()) {
                // Example: records at 19:30, 08:00 and 12:10 give start 08:00 and end 19:30.
                val sorted = items.sortedBy {
                    it.addTime
                }
                val startItem = sorted.first()
                val endItem = sorted.last()
                // Appends without clearing, so each load adds its days after any rows already
                // there.
                adapter.addData(
                    LvTravelDayItem(
                        dayStr = it.key,
                        startAddTime = startItem.addTime,
                        startLocation = startItem.location,
                        startLatitude = startItem.latitude,
                        startLongitude = startItem.longitude,
                        endAddTime = endItem.addTime,
                        endLocation = endItem.location,
                        endLatitude = endItem.latitude,
                        endLongitude = endItem.longitude
                    )
                )
            }
        }
    }

    private fun ignoreError(it: Exception) {
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()

        // The adapter and listener are attached before loading, so results arriving later land in
        // a bound list.
        mBinding.travelRv.adapter = adapter
        adapter.setOnItemClickListener(this)
        loadTravelList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's own adapter field rather than the callback parameter.
        val item = this.adapter.getItem(position)
        activity?.also {ac->
            userInfo?.userId?.also {
                // The detail screen gets the day as "yyyy-MM-dd", not the Chinese-formatted label
                // used for grouping.
                val dayStr = TimeUtils.millis2String(item.startAddTime, "yyyy-MM-dd")
                startActivity(LvTravelDetailActivity.createIntent(ac, lookOwn, it, dayStr))
                // The third value is the event label, chosen by whether the user is viewing their
                // own records or the other person's.
                FailStatReporter.addEvent(
                    "321_lovers_care", "321_lovers_care_trail_item_click", if (lookOwn) "我的" else "Ta的"
                )
            }
        }
    }

    inner class LvTravelAdapter :
        BaseQuickAdapter<LvTravelDayItem, BaseViewHolder>(R.layout.item_lv_travel_list_layout) {
        override fun convert(holder: BaseViewHolder, item: LvTravelDayItem) {
            holder.setText(R.id.item_lv_travel_list_start_address_tv, item.startLocation)
            holder.setText(R.id.item_lv_travel_list_end_address_tv, item.endLocation)
            val weekday = TimeUtils.getChineseWeek(item.startAddTime)
            val time = TimeUtils.millis2String(item.startAddTime, "yyyy年MM月dd日")
            // Shows the start date, a tab, then the weekday of the day's first record.
            holder.setText(R.id.item_lv_travel_list_time_tv,
            StringBuffer().append(time).append("\t").append(weekday).toString())
        }
    }
}
