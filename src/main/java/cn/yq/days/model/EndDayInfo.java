/*
 * Holds a countdown result, made of a day-truncated remind time, a signed day count and a
 * direction, and turns it into the prefix and count text of a day display. Both text methods
 * branch first on direction and then on the DateShowStyle. The fields stay 0 and null until the
 * setters run.
 */
package cn.yq.days.model;

import cn.yq.days.dm.DateShowStyle;

import com.umeng.analytics.util.widget2.DateUtil;

import java.io.Serializable;
import java.util.Locale;

public class EndDayInfo implements Serializable {
    private final String TAG = EndDayInfo.class.getSimpleName();
    private static final long serialVersionUID = 1L;
    private long remindTime;// 到期时间
    private int differCount;// 天数
    private DifferDateDirection direction;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
    public int getDifferCount() {
        return differCount;
    }

    public DifferDateDirection getDirection() {
        return direction;
    }

    public long getRemindTime() {
        return remindTime;
    }

    /**
     * Picks the lead word: now gives "已经" in DHMS style and "就是" otherwise, before gives "已经",
     * after gives "还有", gong gives "共", and none or a null direction gives an empty string.
     */
    public String getExtPrefix(DateShowStyle dayStyle){
        if(direction == DifferDateDirection.now){
            if(dayStyle == DateShowStyle.DHMS){
                return "已经";
            }
            return "就是";
        }else if(direction == DifferDateDirection.before){
            return "已经";
        }else if(direction == DifferDateDirection.after){
            return "还有";
        }else if(direction == DifferDateDirection.gong){
            return "共";
        }
        return "";
    }

    /**
     * gong shows the absolute count whatever the style, so -12 gives "12天".
     */
    public String getExtDayCountDesc(DateShowStyle dayStyle){
        if(direction == DifferDateDirection.gong){
            return String.format(Locale.getDefault(),"%d天",Math.abs(differCount));
        }
        // DHMS text is built from the current clock up to remindTime, so it changes between calls.
        if(dayStyle == DateShowStyle.DHMS){
            return RemindEvent.buildByDHMS(System.currentTimeMillis(),getRemindTime());
        }else{
            // A zero count shows "今天"; otherwise the sign is dropped, so both 3 and -3 show "3天".
            if(differCount == 0){
                return "今天";
            }
            return String.format(Locale.getDefault(),"%d天",Math.abs(differCount));
        }
    }


    public void setDifferCount(int differCount) {
        this.differCount = differCount;
    }

    public void setDirection(DifferDateDirection type) {
        this.direction = type;
    }

    /**
     * Stores the result of DateUtil.truncateToDay, so getRemindTime may differ from the value passed in.
     */
    public void setRemindTime(long remindTime1) {
        this.remindTime = DateUtil.truncateToDay(remindTime1);
    }
}
