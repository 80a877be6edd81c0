/*
 * Groups integer level constants under a singleton holder: 499 and 500 for VIP flip and global
 * dialog, 997 to 1024 for notice, event choice, widget and deep link, and 9999 for a normal task,
 * with no two equal.
 */
package cn.yq.days.model.worker;

import org.jetbrains.annotations.NotNull;

public final class WorkLevel {

    private WorkLevel(){}

    @NotNull
    public final static WorkLevel INSTANCE = new WorkLevel();

    public static final int LEVEL_BY_VIP_FLIP = 499;

    public static final int LEVEL_BY_GLOBAL_DIALOG = 500;

    public static final int LEVEL_BY_WIDGET = 999;

    public static final int LEVEL_BY_EVENT_CHOICE = 998;

    public static final int LEVEL_BY_NOTICE = 997;

    public static final int LEVEL_BY_DEEP_LINK = 1024;

    public static final int LEVEL_BY_TASK_NORMAL = 9999;

}
