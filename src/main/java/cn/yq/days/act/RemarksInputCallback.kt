/*
 * Handles the remarks dialog result: it stores the remark on the activity, shows it in the remarks
 * view and closes the keyboard if it is open.
 */
package cn.yq.days.act

import cn.yq.days.base.ActionCallback
import com.umeng.analytics.util.widget2.DebugLog

class RemarksInputCallback(private val activity: EventCreateActivity) : ActionCallback {
    override fun onComplete(content: String?) {
        EventCreateActivity.setRemark(activity, content)
        // A null remark is stored as null and shown as empty text.
        activity.mBinding.remarks.text = content

        DebugLog.debug(
            activity.TAG,
            "onComplete(),keyBoardVisible=" + EventCreateActivity.isKeyboardShown(activity)
        )
        if (EventCreateActivity.isKeyboardShown(activity)) {
            EventCreateActivity.getInputMethodManager(activity)?.apply {
                toggleSoftInput(0, 0)
            }
        }
    }
}
