package com.umeng.analytics.util.Q1;

/**
 * An item a wheel picker can show: the text of its row.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
