/*
 * Holds shared constants for the timetable code and starts its background initialization.
 * startInit hands an InitKcbTask to the IO thread pool from Blankj's ThreadUtils and returns at
 * once, so the task's work is not finished when the call returns. DEFAULT_KCB_ID is a thread-safe
 * counter that starts at 0. It can be reached statically or through INSTANCE.
 */
package cn.yq.days.model.kcb;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

public final class KcbHelper {

    @NotNull
    public static final String TAG = "KcbHelper";

    @NotNull
    public static final KcbHelper INSTANCE = new KcbHelper();

    @NotNull
    public static final String SEP_BY_TIME = "-";

    /**
     * Has the same value as SEP_BY_TIME, so text joined with one can be split with the other.
     */
    @NotNull
    public static final String SEP_BY_NODE_INDEX = "-";

    /**
     * Starts at 0. Being an AtomicLong, it can be updated from the IO task and read on other
     * threads without extra locking.
     */
    @NotNull
    public static final AtomicLong DEFAULT_KCB_ID = new AtomicLong(0);

    @NotNull
    public final AtomicLong getDEFAULT_KCB_ID() {
        return DEFAULT_KCB_ID;
    }

    private KcbHelper() {
    }

    public static void startInit() {
        // Every call submits a new task, and nothing here stops a second initialization from
        // running alongside the first.
        ThreadUtils.executeByIo(new InitKcbTask());
    }


}
