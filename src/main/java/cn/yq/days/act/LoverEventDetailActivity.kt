/*
 * Shows the detail screen for a lover-type remind event that arrives as a serializable intent
 * extra. Once the activity is created, it attaches the background and event display views to the
 * lifecycle and tints the action bar to suit the background. It then loads the event's remark off
 * the main path: the server's remarks are merged with local records, the newest copy of each wins,
 * and the local database is the fallback. The first remark found, decoded, or null, is handed to
 * the display view.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityLoverEventDetailBinding
import cn.yq.days.db.RemarkInfoDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.remarks.RemarkInfo
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.notch.StringHelper

class LoverEventDetailActivity : SupperActivity<NoViewModel, ActivityLoverEventDetailBinding>(),
    View.OnClickListener {

    companion object LoverEventIntentFactory {

        private const val EXTRA_REMIND_EVENT = "ARG_REMIND_EVENT"

        /**
         * The extra key used here is the one the lazy remindEvent property reads back, so this is
         * the expected way to start the screen.
         */
        fun createIntent(context: Context, remindEvent: RemindEvent): Intent {
            val intent = Intent(context, LoverEventDetailActivity::class.java)
            intent.putExtra(EXTRA_REMIND_EVENT, remindEvent)
            return intent
        }
    }

    /**
     * The activity must be started with the event extra; if it is missing, the non-null cast fails
     * on first access, which happens during doOnCreate.
     */
    private val remindEvent: RemindEvent by lazy {
        intent.getSerializableExtra(EXTRA_REMIND_EVENT) as RemindEvent
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        mBinding.eventDetailBgV.attachLifecycle(lifecycle)
        mBinding.eventDetailBgV.notifyBgDisPlayByEvent(
            remindEvent,
            "EventDetail-lover"
        )
        applyTitleTint()
        val eventDisplay = mBinding.eventDisplayV
            .attachRemindEvent(remindEvent)
        eventDisplay.attachLifeCycle(lifecycle).display()
        loadRemarkText()
    }

    private fun applyTitleTint() {
        // Show mode 0 forces black whatever textColor says. Otherwise only the exact,
        // case-sensitive string "WHITE" gives white, so "white" or null falls through to black.
        if (remindEvent.backgroundURL.showMode == 0) {
            // 显示模式为 0 时，返回、标题和右侧按钮统一为黑色
            mBinding.actionBar.layoutActionBarBackIv.setColorFilter(Color.BLACK)
            mBinding.actionBar.layoutActionBarTitleTv.setTextColor(Color.BLACK)
            mBinding.actionBar.layoutActionBarRightIv.setColorFilter(Color.BLACK)
        } else {
            if (remindEvent.backgroundURL.textColor == "WHITE") {
                // 文字指定为白色
                mBinding.actionBar.layoutActionBarBackIv.setColorFilter(Color.WHITE)
                mBinding.actionBar.layoutActionBarTitleTv.setTextColor(Color.WHITE)
                mBinding.actionBar.layoutActionBarRightIv.setColorFilter(Color.WHITE)
            } else {
                // 文字指定为黑色
                mBinding.actionBar.layoutActionBarBackIv.setColorFilter(Color.BLACK)
                mBinding.actionBar.layoutActionBarTitleTv.setTextColor(Color.BLACK)
                mBinding.actionBar.layoutActionBarRightIv.setColorFilter(Color.BLACK)
            }
        }
    }

    private fun loadRemarkText() {
        launchStart(block = {
            try {
                val uuid = remindEvent.uuid
                // A null uuid makes the !! throw. The catch below then yields null, so neither the
                // server nor the local fallback is consulted.
                val result = HttpService.loadRemarks2(uuid!!, 1, 1)
                if (result != null) {
                    // 本地记录的修改时间不早于服务端时，以本地记录为准
                    val merged = ArrayList<RemarkInfo>()
                    val notes = result.notes
                    if (notes != null) {
                        for (info in notes) {
                            val localInfo = RemarkInfoDao.get().getRemarkInfoByRemarkId(info.remarkId)
                            // Ties keep the local copy. For example, local 200 against server 150
                            // keeps local, 150 against 150 keeps local, and 100 against 150 keeps
                            // the server note.
                            if (localInfo != null && localInfo.lastModifyTime >= info.lastModifyTime) {
                                merged.add(localInfo)
                                continue
                            }
                            merged.add(info)
                        }
                    }
                    // When the server sent no notes, merged stays empty and result.notes is left
                    // as it was.
                    if (merged.size > 0) {
                        result.notes = merged
                    }
                }
                // Only the first note is shown. Server notes use remarkContentNormal, while the
                // local fallback below uses remarkContentHtml.
                if (result != null && !result.notes.isNullOrEmpty()) {
                    StringHelper.decodeEmoji(result.notes.first().remarkContentNormal)
                } else {
                    // Reached when the server returned nothing or an empty list. The first local
                    // remark for the event, if any, is used.
                    val first = RemarkInfoDao.get()
                        .getListByEventId(uuid)
                        .firstOrNull()
                    if (first != null) StringHelper.decodeEmoji(first.remarkContentHtml) else null
                }
            } catch (e: Exception) {
                // ignore any error
                null
            }
        }, success = { data ->
            showRemark(data)
        })
    }

    private fun showRemark(remarkData: String?) {
        mBinding.eventDisplayV.remarkChange(remarkData)
    }

    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            finish()
        }
    }

}
