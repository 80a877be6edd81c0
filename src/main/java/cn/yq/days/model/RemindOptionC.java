/*
 * Picker row holding a reminder minute, shown zero-padded to two digits and followed by 分.
 */
package cn.yq.days.model;

import com.umeng.analytics.util.Q1.IPickerViewData;
import com.umeng.analytics.util.widget2.DateUtil;

public class RemindOptionC implements IPickerViewData {
    private int minute;

    public static RemindOptionC createRemindOption(int minute) {
        RemindOptionC option = new RemindOptionC();
        option.setMinute(minute);
        return option;
    }

    public int getMinute() {
        return minute;
    }

    @Override
    public String getPickerViewText() {
        // %02d pads single digits, so minute 5 becomes 05分, formatted in the locale returned by
        // DateUtil.getLocale().
        return String.format(DateUtil.getLocale(), "%02d分", this.minute);
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
