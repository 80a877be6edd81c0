/*
 * Picker row holding a reminder hour, shown as the number followed by 时.
 */
package cn.yq.days.model;

import com.umeng.analytics.util.Q1.IPickerViewData;

public class RemindOptionB implements IPickerViewData {
    private int hour;

    public static RemindOptionB createRemindOption(int hour) {
        RemindOptionB option = new RemindOptionB();
        option.setHour(hour);
        return option;
    }

    public int getHour() {
        return hour;
    }

    @Override
    public String getPickerViewText() {
        // No zero padding is applied, so hour 9 shows as 9时 and hour 12 as 12时.
        return hour + "时";
    }

    public void setHour(int hour) {
        this.hour = hour;
    }
}
