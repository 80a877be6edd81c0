/*
 * Picker row for choosing a reminder type, holding the type and an optional custom day count. Its
 * label comes from RemindEvent.getRemindTypeStrByType.
 */
package cn.yq.days.model;

import com.umeng.analytics.util.Q1.IPickerViewData;

public class RemindOptionA implements IPickerViewData {
    private int remindType;
    private int customDays;

    /**
     * Leaves customDays at 0; chain setCustomDays on the result to set it.
     */
    public static RemindOptionA createRemindOption(int remindType) {
        RemindOptionA option = new RemindOptionA();
        option.setRemindType(remindType);
        return option;
    }


    public int getCustomDays() {
        return customDays;
    }

    @Override
    public String getPickerViewText() {
        return RemindEvent.getRemindTypeStrByType(remindType, customDays);
    }

    public int getRemindType() {
        return remindType;
    }

    /**
     * Returns this, unlike setRemindType, so it can be chained after createRemindOption.
     */
    public RemindOptionA setCustomDays(int customDays) {
        this.customDays = customDays;
        return this;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }
}
