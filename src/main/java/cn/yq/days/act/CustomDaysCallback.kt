/*
 * Handles the result of the custom-days input dialog for EventCreateActivity. It first closes the
 * soft keyboard, then either rebuilds the remind label with 0 when nothing was entered, or stores
 * a custom-days remind option, refreshes the remind-type text and dismisses the remind picker.
 */
package cn.yq.days.act

import cn.yq.days.model.RemindOptionA
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.umeng.analytics.util.widget2.DebugLog

class CustomDaysCallback(private val activity: EventCreateActivity) : com.umeng.analytics.util.U0.CustomDayInputCallback {
    override fun onComplete(content: String?) {
        DebugLog.debug(activity.TAG, "showInputDayDialog(),onComplete(),content=" + content)

        // The toggle only runs when the activity reports the keyboard as shown; it flips the
        // keyboard state rather than forcing it closed.
        if (EventCreateActivity.isKeyboardShown(activity)) {
            EventCreateActivity.getInputMethodManager(activity)?.apply {
                toggleSoftInput(0, 0)
            }
        }
        // A second check runs on the UI thread 400 ms later and hides the keyboard if it is still
        // visible, whether or not the toggle ran.
        ThreadUtils.runOnUiThreadDelayed({
            hideKeyboardIfVisible(
                activity
            )
        }, 400)

        // Null, empty or whitespace-only input skips the option update, and the remind picker is
        // not dismissed in this branch.
        if (content.isNullOrBlank()) {
            activity.buildRemindLabel(0)
        } else {
            // The content must parse as an Int: "30" gives a custom option of 30 days, while text
            // such as "30天" makes toInt throw NumberFormatException.
            EventCreateActivity.setRemindOption(
                activity,
                RemindOptionA.createRemindOption(EventCreateActivity.getRemindTypeCustom(activity))
                    .setCustomDays(content.toInt())
            )
            // This runs after the option is stored, so the label is read from the new custom
            // option.
            EventCreateActivity.setRemindTypeTextFrom(
                activity, EventCreateActivity.getRemindTypeText(
                    activity
                ), "showInputDayDialog()"
            )
            DebugLog.debug(
                activity.TAG,
                "showInputDayDialog(),onComplete(),keyBoardVisible=" + EventCreateActivity.isKeyboardShown(activity)
            )
            EventCreateActivity.getRemindPicker(activity).dismiss()
        }
    }

    companion object {
        /**
         * The hide call is made only when KeyboardUtils sees the soft input as visible.
         */
        private fun hideKeyboardIfVisible(activity: EventCreateActivity) {
            if (KeyboardUtils.isSoftInputVisible(activity.getThis())) {
                KeyboardUtils.hideSoftInput(activity.getThis())
            }
        }
    }
}
