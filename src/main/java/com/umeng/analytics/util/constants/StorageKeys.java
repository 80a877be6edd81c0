/*
 * Gathers storage key strings for the last channel, the agreement time, and the last-operation and
 * first/last save times of events. The private constructor leaves INSTANCE as the only object.
 */
package com.umeng.analytics.util.constants;

import org.jetbrains.annotations.NotNull;

public final class StorageKeys {
    @NotNull
    public static final String lastChannelKey = "last_channel";          //最后的渠道

    @NotNull
    public static final String agreeTimeKey = "agree_time";     //同意的时间

    @NotNull
    public static final String lastOpItemTimeKey = "last_op_item_time";     //最后操作事件的时间

    @NotNull
    public static final String firstSaveItemTimeKey = "first_save_item_time";     //首次保存事件的时间

    @NotNull
    public static final String lastSaveItemTimeKey = "last_save_item_time";     //最后保存事件的时间

    public static final StorageKeys INSTANCE = new StorageKeys();

    private StorageKeys() {
    }
}
