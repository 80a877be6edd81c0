package com.umeng.analytics.util.R1;

/**
 * Told which index a picker wheel settled on (the wheel library's item-selected listener under the app's shrunk
 * name).
 */
public interface b {
    void onItemSelected(int index);
}
