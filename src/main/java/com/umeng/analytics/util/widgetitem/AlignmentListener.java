package com.umeng.analytics.util.widgetitem;

/**
 * Callback fired with the new alignment, passed as a plain int.
 */
public interface AlignmentListener {
    /**
     * 位置改变时调用
     * @param alignment 位置
     */
    void onAlignmentChange(int alignment);
}
