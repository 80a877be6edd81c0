package com.umeng.analytics.util.Q1;

/**
 * An item a picker wheel shows by the text it gives (the wheel library's picker-data interface under the app's
 * shrunk name).
 */
public interface a {
    String getPickerViewText();
}
