// Stand-in for the ThinkingData SDK's event types that the in-tree plugin code dispatches on.
package cn.thinkingdata.analytics.utils;

public enum v {
    TRACK,
    USER_SET
}
