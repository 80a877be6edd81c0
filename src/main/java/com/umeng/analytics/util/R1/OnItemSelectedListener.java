package com.umeng.analytics.util.R1;

/**
 * Told which index a picker wheel settled on (the wheel library's item-selected listener).
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
