/*
 * Shows one reminder event in a detail screen and keeps it current. The event comes from the
 * fragment arguments and is handed to the display view, which reports clicks back through the
 * listener methods. Two event-bus handlers react to background and remark changes, but only for
 * the same uuid. Changing the date style saves the event, then broadcasts it. Remark text is
 * loaded through launchStart: server notes are merged with local ones by modify time, the local
 * database is the fallback, and the result goes to the display view.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View

import cn.yq.days.act.RemarkListActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentEventDetailBinding
import cn.yq.days.db.RemarkInfoDao
import cn.yq.days.db.RemindEventDao
import cn.yq.days.dm.DateShowStyle
import cn.yq.days.event.EventBackGroundChangeEvent
import cn.yq.days.event.OnRemindEventDateShowStyleChangeEvent
import cn.yq.days.event.RemarkChangeEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.remarks.RemarkInfo
import cn.yq.days.tj.StatActionType
import cn.yq.days.widget.OnEventDetailDisplayViewEventListener

import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.notch.decodeEmoji
import com.umeng.analytics.util.upload.RecordUploader

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EventDetailFragment : SupperFragment<NoViewModel, FragmentEventDetailBinding>(),OnEventDetailDisplayViewEventListener {



    companion object{
        const val REMIND_EVENT_KEY = "KEY_REMIND_EVENT"
    }

    /** 从参数中读取的提醒事件，首次使用时才初始化 */
    private val remindEvent: RemindEvent by lazy {
        // Callers must store a RemindEvent under REMIND_EVENT_KEY, because requireArguments throws
        // when no arguments bundle was set and the cast fails on any other type.
        requireArguments().getSerializable(REMIND_EVENT_KEY) as RemindEvent
    }



    override fun doOnCreate(view: View, savedInstanceState: Bundle?) {
        super.doOnCreate(view, savedInstanceState)
        // The event, lifecycle and listener are all attached before display() is called. Remarks
        // are loaded afterwards, so the remark text fills in once it is ready.
        mBinding.fgDisplayV
            .attachRemindEvent(remindEvent)
            .attachLifeCycle(lifecycle)
            .attachEventListener(this)
            .display()

        refreshRemarks()
    }


    /** 背景图更换广播 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handEventBackGroundChangeEvent(event:EventBackGroundChangeEvent){
        // Broadcasts for other events are ignored. Only the two background fields are copied onto
        // the held instance, and then the view redraws from it.
        if(event.remindEvent.uuid==remindEvent.uuid){
            remindEvent.backgroundURL = event.remindEvent.backgroundURL
            remindEvent.customBgUrl = event.remindEvent.customBgUrl
            mBinding.fgDisplayV.remindEventChange(remindEvent)
        }

    }

    /** 备注更新广播 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handRemarkChange(changeEvent:RemarkChangeEvent){
        // Any remark change for this event reloads only the first remark.
        if(changeEvent.remindEvent.uuid==remindEvent.uuid){
            refreshRemarks()
        }

    }



    override fun useEventBus(): Boolean {
        return true
    }

    override fun onMasterTvClick(countDownDisType: DateShowStyle) {
        RecordUploader.addToDB(makePageCenterSR(StatActionType.click, "时间显示_button", actionParams = mapOf("format" to countDownDisType.name)))
        FailStatReporter.addEvent("321_event_detail", "321_event_detail_switch_click", countDownDisType.name)
        //显示格式有变化
        saveDateShowStyle(countDownDisType)
    }


    private fun saveDateShowStyle(countDownDisType: DateShowStyle){
        launchStart({
            // The style is set on the same instance the display view holds, and then persisted.
            remindEvent.dateShowStyle = countDownDisType.value
            RemindEventDao.get().update(remindEvent)
        },{
            // The change is broadcast only when the update result is non-null and true.
            if(it!=null&&it){
                BusUtil.get().postEvent(OnRemindEventDateShowStyleChangeEvent(remindEvent))
            }

        })
    }

    /** 显示事件备注内容 */
    private fun showRemarkContent(remarkContent: String?) {
        mBinding.fgDisplayV.remarkChange(remarkContent)
    }


    override fun onRemarkClick() {
        activity?.run {
            startActivity(RemarkListActivity.createIntent(this, remindEvent))
            FailStatReporter.addEvent("321_event_detail", "321_event_detail_notes1_click")
        }
    }

    /** 刷新事件备注 */
    private fun refreshRemarks() {
        // The value returned by the first block is passed to the second, so any exception (for
        // example, a null uuid at the !!) gives null and no remark text.
        launchStart({
            try {
                val remindEventUuid = remindEvent.uuid
                val page = HttpService.loadRemarks2(remindEventUuid!!, pageIndex = 1, 1)
                page?.notes?.let { its ->
                    val latestRecords = mutableListOf<RemarkInfo>()

                    its.forEach { info ->
                        val loaclInfo = RemarkInfoDao.get().getRemarkInfoByRemarkId(info.remarkId)
                        // Ties go to the local copy. With local 200 and server 150 the local note
                        // is kept. With local 100 and server 150 the server note is used.
                        if (loaclInfo != null
                            && loaclInfo.lastModifyTime >= info.lastModifyTime
                        ) {
                            latestRecords.add(loaclInfo)
                        } else {
                            latestRecords.add(info)
                        }
                    }

                    // An empty server list leaves notes untouched, and control falls through to
                    // the local-database lookup below.
                    if (latestRecords.isNotEmpty()) {
                        page.notes = latestRecords
                    }
                }

                page?.run {
                    if (!notes.isNullOrEmpty()) {
                        val remarkInfo = notes!!.first()
                        // The server path shows remarkContentNormal, while the local fallback
                        // below shows remarkContentHtml.
                        return@launchStart remarkInfo.remarkContentNormal.decodeEmoji()
                    }
                }

                val list = RemarkInfoDao.get().getListByEventId(remindEventUuid)
                list.firstOrNull()?.let { it.remarkContentHtml.decodeEmoji() }
            } catch (e: Exception) {
                null
            }

        },{
            showRemarkContent(it)
        })
    }


}
