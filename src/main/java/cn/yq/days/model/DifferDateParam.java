/*
 * Wraps one remind time, cut to the date, that create derives from a RemindEvent.
 */
package cn.yq.days.model;

import com.umeng.analytics.util.widget2.DateUtil;

public class DifferDateParam {
    private final long remindTime;

    public DifferDateParam(long remindTime){
        this.remindTime = remindTime;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public static DifferDateParam create(RemindEvent event){
        long time = event.getTargetDay();
        if(event.getRepeatCycle() > 0){// 重复事件，取下次提醒时间为目标时间
            time = event.getNextRemindDate();
        }
        // Formats the time with the date-only pattern yyyy-MM-dd and parses it back, so only year,
        // month and day carry into the result.
        long remindTime = DateUtil.parseDateMillis(DateUtil.formatTime(time,"yyyy-MM-dd"),"yyyy-MM-dd");
        return new DifferDateParam(remindTime);
    }
}
