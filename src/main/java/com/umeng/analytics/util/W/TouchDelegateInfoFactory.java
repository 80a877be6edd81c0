/*
 * Passes a raw Map of touch regions unchanged to the AccessibilityNodeInfo.TouchDelegateInfo
 * constructor and returns the new object.
 */
package com.umeng.analytics.util.W;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public final class TouchDelegateInfoFactory {
    public static AccessibilityNodeInfo.TouchDelegateInfo create(Map regions) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(regions);
    }
}
