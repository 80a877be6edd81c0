/*
 * Holds one reminder or countdown event as an ObjectBox entity that is also mapped by Gson and is
 * Java-serializable, and turns its stored dates into display text. The day-count, DHMS and YMD
 * methods all start from targetDay, repeatCycle and endDay. Repeating events go through
 * getNextRemindDate or DifferDateParam, while non-repeating events with an end day go through
 * getEndDayInfo. Results are cached in transient maps keyed by target day, cycle, end day and
 * today's date, so a new day or a change to those fields forces a new computation. compareTo
 * orders events by these day counts, and toMap flattens the fields into a name-to-value map.
 */
package cn.yq.days.model;

import cn.yq.days.base.AppConstants;
import cn.yq.days.dm.DateShowStyle;

import com.bigkoo.pickerview.utils.LunarCalendar;
import com.google.gson.annotations.SerializedName;
import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.widget2.DebugLog;
import com.umeng.analytics.util.widget2.LunarDateText;
import com.umeng.analytics.util.widget2.DateUtil;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;
import io.objectbox.annotation.Transient;
import io.objectbox.annotation.Unique;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.time.DurationFormatUtils;

/**
 * 每日提醒事件对象实体类
 */
@Entity
public class RemindEvent implements Serializable, Comparable<RemindEvent> {
    private static final long serialVersionUID = 1L;

    /**
     * Marked transient so ObjectBox does not store it; toMap also skips it by its name prefix.
     */
    @Transient
    private final String TAG = RemindEvent.class.getSimpleName();

    //id
    @Id
    private long rid;
    /**
     * compareTo ignores this value and sorts by day counts only.
     */
    @NameInDb("sort_order_no")
    private long sortOrderNo;
    @NameInDb("category_id")
    private String categoryId;//分类ID
    @NameInDb("user_id")
    private String userId;//用户ID
    /**
     * Unique column; Gson reads it from either uuid or uuId, and createInstance fills it with a
     * random UUID.
     */
    @NameInDb("uuid")
    @Unique
    @SerializedName(value = "uuid", alternate = {"uuId"})
    private String uuid;
    @NameInDb("title")
    private String title;//事件标题
    @NameInDb("desc")
    private String desc;//详细描述
    /**
     * Epoch milliseconds of the target day; it is part of every cache key, so changing it makes
     * the next call recompute cached day counts.
     */
    @NameInDb("target_day")
    private long targetDay;//目标的操作时间
    /**
     * Epoch milliseconds; zero means no end day, and it only takes effect while repeatCycle is 0
     * (see hasEndDay).
     */
    @NameInDb("end_day")
    private long endDay;//结束的操作时间
    @NameInDb("target_show_type")
    private int targetDayShowType;//日历类型
    @NameInDb("is_ji_nian")
    private boolean isJiNian;


    /**
     * Codes 0 to 9 map to fixed texts in getRemindTypeStrByType; 8 uses customDays, and any other
     * value is shown through its absolute value as a day number.
     */
    @NameInDb("remind_type")
    private int remindType;//提醒方式
    @NameInDb("custom_days")
    private int customDays;//自定义提醒天数
    @NameInDb("create_time")
    private long createTime;//创建时间
    @NameInDb("last_modify_time")
    private long lastModifyTime;//版本号/最后修改时间

    @NameInDb("sync_status")
    private int syncStatus;//同步状态

    /**
     * Together with remindAtMinute this gives new events a reminder time of 09:00.
     */
    @NameInDb("remind_at_hour")
    private int remindAtHour = 9;//指点提醒整点时分提醒
    @NameInDb("remind_at_minute")
    private int remindAtMinute = 0;//指定提醒分钟时分提醒

    /**
     * Values other than 1 to 4 display as 不重复 in getRepeatCycleStr, yet any value above 0 still
     * counts as repeating in the day-count logic and in hasEndDay.
     */
    @NameInDb("repeat_cycle")
    private int repeatCycle;//重复周期|0：不重复，1：每天，2：每周，3：每月，4：每年

    @NameInDb("custom_bg_url")
    private String customBgUrl;
    /**
     * Stored as a String column through EventBackGroundConverter; it starts as the default model,
     * and isSame and toMap use its toString form.
     */
    @NameInDb("background_url")
    @Convert(converter = EventBackGroundConverter.class, dbType = String.class)
    private EventBackgroundModel backgroundURL = EventBackgroundModel.defaultInstance();
    @NameInDb("brand_name")
    private String brandName = IPForm.PENGUIN.name();

    @NameInDb("animation_type")
    private int animationType;

    /**
     * The value 1 marks a pinned event (isTopEvent); isSame compares the raw value.
     */
    @NameInDb("top")
    private int top;
    @NameInDb("date_show_style")
    private int dateShowStyle = DateShowStyle.D.getValue();/*默认按天显示*/

    /**
     * Gson writes this as tid and also accepts extraA on input; toMap uses the same tid name.
     */
    @SerializedName(value = "tid", alternate = {"extraA"})
    @NameInDb("extra_a")
    private String extraA;//扩展字段A

    /**
     * Gson writes this as starId and also accepts extraB on input; toMap renames it the same way.
     */
    @SerializedName(value = "starId", alternate = {"extraB"})
    @NameInDb("extra_b")
    private String extraB;//星座id

    /**
     * The exact value "-1" marks a tips event in isTipsEvent; unlike extraA and extraB, it keeps
     * its field name in JSON and in toMap.
     */
    @NameInDb("extra_cb")
    private String extraC;//扩展字段C,用于标识tips事件


    //用于重复周期计算
    @Transient
    private final HashMap<String, Integer>  tempMap_D   = new HashMap<>();
    /**
     * Sort position kept only in memory; it is not stored and toMap skips it by the temp prefix.
     */
    @Transient
    private int                             tempPos     = 0;//排序位置临时属性
    /**
     * These maps and tempMap_D are per-instance caches keyed by tempGetKeyByDiffer. The D, YMD and
     * DHMS maps are cleared before each insert, so each holds at most one entry. None of them is
     * persisted.
     */
    @Transient
    private final HashMap<String, String>   tempMap_YMD = new HashMap<>();//用于缓存
    @Transient
    private final HashMap<String, Long>     tempMap_DHMS = new HashMap<>();//用于缓存
    @Transient
    private final HashMap<String, EndDayInfo> tempMap_END_DAY = new HashMap<>();//用于缓存


    //获取重复周期显示文字
    public String getRepeatCycleStr() {
        return getRepeatCycleStr(repeatCycle);
    }

    //获取重复周期显示文字
    public static String getRepeatCycleStr(int __repeatCycle) {
        if (__repeatCycle == 1) {
            return "每日重复";
        } else if (__repeatCycle == 2) {
            return "每周重复";
        } else if (__repeatCycle == 3) {
            return "每月重复";
        } else if (__repeatCycle == 4) {
            return "每年重复";
        }
        // Zero, negative and unknown cycle values all fall back to 不重复.
        return "不重复";
    }

    //实现事件列表按照剩余天数排序的比较函数[与剩余天数成正比]
    @Override
    public int compareTo(RemindEvent o) {
        // End-day events rank by the absolute count from getEndDayInfo, and other events by the
        // absolute day count, so a passed date and an upcoming date the same distance away compare
        // as equal. Both sides read through their caches.
        int dayCount = hasEndDay() ? getEndDayDifferCount() : Math.abs(getDifferDayCount());
        int dayCount2 = o.hasEndDay() ? o.getEndDayDifferCount() : Math.abs(o.getDifferDayCount());
        if (dayCount < dayCount2) {
            return -1;
        } else if (dayCount > dayCount2) {
            return 1;
        } else {
            return 0;
        }
    }


    private String buildByD(int __differCount) {
        // Formats a plain day count with the app locale, e.g. 12 becomes 12天.
        return String.format(DateUtil.getLocale(), "%d天", __differCount);
    }

    //按照：天 时 分 秒的格式拼接剩余时间长度
    public static String buildByDHMS(long nowTime, long remindTime) {
        // The absolute gap drops the direction, and callers choose before or after themselves.
        // Example: 90061000 ms is 1 day plus 3661000 ms, which is 1 hour, 1 minute and 1 second,
        // giving 1天 01时 01分 01秒.
        long differTimeMillis = Math.abs(remindTime - nowTime);

        /* 获得相差天数 86400000=1000*60*60*24 A天=86400000毫秒 */
        long days = differTimeMillis / (1000 * 60 * 60 * 24);
        /* 获得相差小时 山寨版・B时= (C毫秒% A天) / (1000毫秒 * 60秒 *  60分))*/
        long hours = (differTimeMillis % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        /* 获得相差分钟 山寨版・D分= ((C毫秒 % A天) % (1000毫秒 * 60秒 * 60分))/(1000毫秒 * 60秒) */
        long minutes = (differTimeMillis % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
        /* 获得相差秒数 山寨版・E秒= (((C毫秒 % A天) % (1000毫秒 * 60秒 * 60分)) %(1000毫秒 * 60秒)) / 1000 */
        long seconds = ((differTimeMillis % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // Leading zero units are omitted; a gap of 59000 ms prints only 59秒.
        if (days > 0) {
            return String.format(DateUtil.getLocale(), "%d天 %02d时 %02d分 %02d秒", days, hours, minutes, seconds);
        } else if (hours > 0) {
            return String.format(DateUtil.getLocale(), "%02d时 %02d分 %02d秒", hours, minutes, seconds);
        } else if (minutes > 0) {
            return String.format(DateUtil.getLocale(), "%02d分 %02d秒", minutes, seconds);
        } else {
            return String.format(DateUtil.getLocale(), "%02d秒", seconds);
        }

    }

    private String buildByYMD(int year, int month, int day) {
        // Zero leading units are dropped but the day part is always printed, so 0 years, 2 months
        // and 5 days becomes 2月5天, and all zeros become 0天.
        if (year > 0) {
            return String.format(DateUtil.getLocale(), "%d年%d月%d天", year, month, day);
        }
        if (month > 0) {
            return String.format(DateUtil.getLocale(), "%d月%d天", month, day);
        } else {
            return String.format(DateUtil.getLocale(), "%d天", day);
        }
    }

    private String buildByYMDStr(String dateStr) {
        // Expects a y-M-d period string from DurationFormatUtils.formatPeriod such as 1-2-3, which
        // becomes 1年2月3天; any other shape throws while parsing or indexing.
        String[] arrays = dateStr.split("-");
        return buildByYMD(Integer.parseInt(arrays[0]), Integer.parseInt(arrays[1]), Integer.parseInt(arrays[2]));
    }

    //创建提醒事件实体对象
    public static RemindEvent createInstance(String title, long targetDay, int repeatCycle, int remindType) {
        // Only title, target day, cycle and remind type come from the caller. The uuid is new and
        // random, the user id comes from AppConstants, and the other fields keep their declared
        // defaults. The title is stored emoji-encoded through setTitle.
        RemindEvent remindEvent = new RemindEvent();
        remindEvent.setTitle(title);
        remindEvent.setTargetDay(targetDay);
        remindEvent.setRepeatCycle(repeatCycle);
        remindEvent.setRemindType(remindType);
        remindEvent.setUuid(UUID.randomUUID().toString());
        remindEvent.setUserId(AppConstants.INSTANCE.getUserID());
        return remindEvent;
    }


    ///////////////////日历形式显示///////////////////

    //获取标准农历日期显示字符串
    public static String getLunarDate(long __date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(__date);

        // Calendar months are zero-based, so one is added before the solar date is passed to
        // LunarDateText.
        return LunarDateText.fromSolar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    ///////////////////提醒时间形式显示///////////////////

    //返回提醒方式描述字符串
    public static String getRemindTypeStrByType(int remindType, int customDays) {
        if (remindType == 1) {
            return "每天";

        } else if (remindType == 2) {
            return "提前1天";
        } else if (remindType == 3) {
            return "提前3天";
        } else if (remindType == 4) {
            return "提前1周";
        } else if (remindType == 5) {
            return "提前1个月";
        } else if (remindType == 6) {
            return "第100天提醒";
        } else if (remindType == 7) {
            return "第520天提醒";
        } else if (remindType == 8) {
            return String.format(DateUtil.getLocale(), "第%d天提醒", customDays);
        } else if (remindType == 9) {
            return "当天提醒";
        } else if (remindType == 0) {
            return "不提醒";
        } else {
            // Fallback for codes outside 0 to 9; for example, -30 gives 第30天提醒.
            return String.format(DateUtil.getLocale(), "第%d天提醒", Math.abs(remindType));
        }
    }

    //判断标题是否为默认事件文案
    private boolean isDefaultEvent() {
        // Returns true only when the stored title exactly equals one of the three built-in hint
        // texts; a null title never matches.
        Map<String, String> defaultEvents = new HashMap<>();
        defaultEvents.put("点击查看事件详情", "");
        defaultEvents.put("长按可手动排序", "");
        defaultEvents.put("左滑可「置顶/编辑/删除」", "");

        if (defaultEvents.containsKey(this.title)) {//包含了默认文案
            return true;
        }

        return false;
    }

    //重复周期缓存key
    private String tempGetKeyByDiffer() {
        // Combines target day, repeat cycle, today's formatted date and end day, so cached results
        // go stale at the next day boundary or when any of those fields changes.
        return this.targetDay + "_" + this.repeatCycle + "_" + DateUtil.formatDate(System.currentTimeMillis()) + "_" + this.endDay;
    }

    public void clearCustomUrl(String from) {
        if (this.backgroundURL != null) {
            DebugLog.debug(TAG, "clearCustomUrl(),from=" + from);
            // Only the custom URL inside backgroundURL is cleared; the separate customBgUrl field
            // keeps its value.
            this.backgroundURL.setCustomUrl(null);
        }
    }


    public int getAnimationType() {
        return animationType;
    }

    public EventBackgroundModel getBackgroundURL() {
        return backgroundURL;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCustomBgUrl() {
        return customBgUrl;
    }

    public int getCustomDays() {
        return customDays;
    }

    public int getDateShowStyle() {
        return dateShowStyle;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 获取重复周期计算的天数
     */
    public DifferDayResult getDifferByD() {
        // Events with an end day skip the count below and take their text from EndDayInfo in the D
        // style.
        if (hasEndDay()) {
            EndDayInfo endDayInfo = getEndDayInfo();
            return DifferDayResult.create(endDayInfo.getExtDayCountDesc(DateShowStyle.D), endDayInfo.getDirection());
        }
        int countDay = getDifferDayCount();
        String tipMsg = null;
        DifferDateDirection direction;
        String fg;
        // The sign of getDifferDayCount picks the direction: 0 is today, a positive count is
        // treated as passed (before), and a negative one as still ahead (after). The text shows
        // only the magnitude, so -3 gives 3天 with direction after.
        if (countDay == 0) {//如果相等;
            direction = DifferDateDirection.now;
            tipMsg = "今天";
            fg = "A";
        } else if (countDay > 0) {
            direction = DifferDateDirection.before;//距离提醒前
            tipMsg = buildByD(countDay);
            fg = "B,提醒时间已过";//说明提醒时间已经过了

        } else {
            direction = DifferDateDirection.after;//距离提醒后
            tipMsg = buildByD(Math.abs(countDay));
            fg = "C,提醒时间还未到";//说明提醒时间还未就到了
        }

        DebugLog.debug(TAG, "getDifferByD(),fg=" + fg + ",tipMsg=" + tipMsg);

        return DifferDayResult.create(tipMsg, direction);
    }

    /**
     * 获取重复周期计算的天数 --> 天 时 分 秒
     */
    public DifferDayResult getDifferByDHMS() {
        // As in getDifferByD, end-day events use the EndDayInfo text, here in DHMS style.
        if (hasEndDay()) {
            EndDayInfo endDayInfo = getEndDayInfo();
            return DifferDayResult.create(endDayInfo.getExtDayCountDesc(DateShowStyle.DHMS), endDayInfo.getDirection());
        }
        long nowTime = System.currentTimeMillis();
        long remindTime = 0;
        //缓存
        String cacheKey = tempGetKeyByDiffer();
        if (tempMap_DHMS.containsKey(cacheKey)) {
            remindTime = tempMap_DHMS.get(cacheKey);
        } else {
            DifferDateParam param = DifferDateParam.create(this);
            remindTime = param.getRemindTime();

            if (tempMap_DHMS.size() > 0) {
                tempMap_DHMS.clear();
            }
            tempMap_DHMS.put(cacheKey, remindTime);
        }
        String tipMsg = null;
        DifferDateDirection direction;
        // The 今天 case needs exact millisecond equality; otherwise an earlier reminder instant is
        // before and a later one is after, both formatted from the absolute gap.
        if (nowTime == remindTime) {//如果相等;
            direction = DifferDateDirection.now;
            tipMsg = "今天";
        } else if (remindTime < nowTime) {//目标日期比现在的日期小
            direction = DifferDateDirection.before;//距离提醒前
            tipMsg = buildByDHMS(nowTime, remindTime);

        } else {//目标日期比现在的日期大
            direction = DifferDateDirection.after;//距离提醒后
            tipMsg = buildByDHMS(nowTime, remindTime);

        }

        return DifferDayResult.create(tipMsg, direction);
    }


    public DifferDayResult getDifferByYMD() {
        if (hasEndDay()) {
            EndDayInfo endDayInfo = getEndDayInfo();
            return DifferDayResult.create(endDayInfo.getExtDayCountDesc(DateShowStyle.YMD), endDayInfo.getDirection());
        }
        final String cacheKey = tempGetKeyByDiffer();
        String tipMsg = null;
        String fg = null;
        DifferDateDirection direction;

        // A cached entry has the form text#DIRECTION and is split back into its two parts; an
        // empty entry falls through and is recomputed.
        if (this.tempMap_YMD.containsKey(cacheKey)) {
            String cacheInfo = this.tempMap_YMD.get(cacheKey);
            if (StringHelper.isNotEmptyText(cacheInfo)) {
                String[] arrays = cacheInfo.split("#");
                return DifferDayResult.create(arrays[0], DifferDateDirection.valueOf(arrays[1]));
            }
        }

        DifferDateParam param = DifferDateParam.create(this);
        // Formatting now as yyyy-MM-dd and parsing it back gives the start of today, so the
        // comparison works on whole days rather than the current time of day.
        String curDateStr = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        long curDate = DateUtil.parseDateMillis(curDateStr, "yyyy-MM-dd");
        final long remindTime = param.getRemindTime();
        String remindTimeStr = DateUtil.formatTime(remindTime, "yyyy-MM-dd HH:mm:ss");

        // 今天 is returned only when the reminder time is exactly that start of day. formatPeriod
        // always receives the earlier instant first, so the period is never negative.
        if (curDate == remindTime) {//如果相等;
            direction = DifferDateDirection.now;
            tipMsg = "今天";
            fg = "A";
        } else if (remindTime < curDate) {//目标日期比现在的日期小
            direction = DifferDateDirection.before;//距离提醒前
            tipMsg = buildByYMDStr(DurationFormatUtils.formatPeriod(remindTime, curDate, "y-M-d"));
            fg = "B,提醒时间已过";//说明提醒时间已经过了

        } else {//目标日期比现在的日期大
            direction = DifferDateDirection.after;//距离提醒后
            tipMsg = buildByYMDStr(DurationFormatUtils.formatPeriod(curDate, remindTime, "y-M-d"));
            fg = "C,提醒时间还未到";//说明提醒时间还未就到了

        }

        DebugLog.debug(TAG, "getDifferByYMD(),fg=" + fg + ",tipMsg=" + tipMsg + ",curDateStr=" + curDateStr + ",提醒日=" + remindTimeStr);
        DifferDayResult dayResult = DifferDayResult.create(tipMsg, direction);

        if (this.tempMap_YMD.size() > 0) {
            tempMap_YMD.clear();
        }
        // Stored after the clear, so only the current key remains; the direction is saved by enum
        // name so that valueOf can restore it.
        this.tempMap_YMD.put(cacheKey, tipMsg + "#" + direction.name());


        return dayResult;
    }


    /**
     * 获取重复周期计算的天数
     */
    public int getDifferDayCount() {
        String key = tempGetKeyByDiffer();
        // The cache is checked before the end-day branch; end-day counts are returned below
        // without being put here, since getEndDayInfo keeps its own cache.
        if (this.tempMap_D.containsKey(key)) {
            Integer dayCount = this.tempMap_D.get(key);
            if (dayCount != null) {
                return dayCount.intValue();
            }
        }

        if (this.hasEndDay()) {
            return getEndDayDifferCount();
        }

        boolean debug = System.currentTimeMillis() < 0;
        String msg = "";
        int intervalCount = 0;
        if (repeatCycle > 0) {//以重复的日子
            // Repeating events measure from the next occurrence given by getNextRemindDate rather
            // than the original target day. The sign comes from DateUtil.daysBetween, with the
            // date passed first and now second.
            long nextDate = getNextRemindDate();
            intervalCount = DateUtil.daysBetween(nextDate, System.currentTimeMillis());//间隔天数
            String originalDate = DateUtil.formatDate(targetDay);
            String nextDateStr = DateUtil.formatDate(nextDate);
            if (debug) {
                msg = String.format(DateUtil.getLocale(), "【要重复】title=【" + getTitle() + "】,目标日=%s,重复类型=【%s】,下个目标日=%s,间隔天数=%d,提醒时机=【%s】", originalDate, getRepeatCycleStr(), nextDateStr, intervalCount, getRemindTypeStr());
            }

        } else {//不重复的日子
            // Non-repeating events measure directly from targetDay with the same argument order.
            intervalCount = DateUtil.daysBetween(targetDay, System.currentTimeMillis());//间隔天数
            long nextDate = targetDay;
            String originalDate = DateUtil.formatDate(targetDay);
            String nextDateStr = DateUtil.formatDate(nextDate);
            if (debug) {
                msg = String.format(DateUtil.getLocale(), "【不重复】title=【" + getTitle() + "】,目标日=%s,重复类型=【%s】,下个目标日=%s,间隔天数=%d,提醒时机=【%s】", originalDate, getRepeatCycleStr(), nextDateStr, intervalCount, getRemindTypeStr());
            }
        }

        if (debug) {
            DebugLog.debug(TAG, "getDifferDayCount()," + msg);
        }
        if (this.tempMap_D.size() > 0) {
            this.tempMap_D.clear();
        }
        this.tempMap_D.put(key, intervalCount);
        return intervalCount;
    }

    public long getEndDay() {
        return endDay;
    }

    public int getEndDayDifferCount() {
        EndDayInfo endDayInfo = getEndDayInfo();
        int differ = endDayInfo.getDifferCount();
        // The absolute distance is used for display and sorting; getEndDayDifferCountReally
        // returns the same count with its sign.
        return Math.abs(differ);
    }

    public int getEndDayDifferCountReally() {
        EndDayInfo endDayInfo = getEndDayInfo();
        int differ = endDayInfo.getDifferCount();
        return differ;
    }

    public EndDayInfo getEndDayInfo() {
        EndDayInfo info = new EndDayInfo();
        // Without an end day, a new, unfilled EndDayInfo is returned and nothing is cached.
        if (!hasEndDay()) {
            return info;
        }
        String key = tempGetKeyByDiffer();
        if (this.tempMap_END_DAY.containsKey(key)) {
            return tempMap_END_DAY.get(key);
        }

        long now = System.currentTimeMillis();
        // Dates are compared as yyyyMMdd integers, which sort in calendar order and ignore the
        // time of day.
        int curDate = Integer.parseInt(DateUtil.formatTime(now, "yyyyMMdd"));
        int tarDate = Integer.parseInt(DateUtil.formatTime(targetDay, "yyyyMMdd"));
        int endDate = Integer.parseInt(DateUtil.formatTime(endDay, "yyyyMMdd"));

        DifferDateDirection direction = DifferDateDirection.none;
        int differCount = 0;//距目标日期相差天数
        long remindTime = 0;


        // Before the start day: the count runs toward targetDay and the direction is after.
        if (curDate < tarDate) {
            //提醒时间一定是目标日期
            differCount = DateUtil.daysBetween(targetDay, now);
            direction = DifferDateDirection.after;
            remindTime = targetDay;

        }
        // On the start day, differCount stays 0 and the direction is now.
        if (curDate == tarDate) {
            direction = DifferDateDirection.now;
            remindTime = targetDay;
        }

        // Strictly between the start and end days: the count is taken from targetDay and the
        // direction is before.
        if (curDate > tarDate && curDate < endDate) {
            differCount = DateUtil.daysBetween(targetDay, now);
            direction = DifferDateDirection.before;
            remindTime = targetDay;

        }

        // On or after the end day, the count is the full span from targetDay to endDay and the
        // remind time becomes endDay. This block runs last, so when the end day is on or before
        // the start day it overrides the now case.
        if (curDate >= endDate) {//更大 或者等于
            differCount = DateUtil.daysBetween(targetDay, endDay);
            direction = DifferDateDirection.gong;
            remindTime = endDay;
        }

        info.setDifferCount(differCount);
        info.setDirection(direction);
        info.setRemindTime(remindTime);
        // Cached under the same key used by the other maps, so later calls on the same day reuse
        // this object.
        tempMap_END_DAY.put(key, info);
        return info;
    }

    public String getEndDayPrefix(DateShowStyle style) {
        return getEndDayInfo().getExtPrefix(style);
    }

    public String getExtraA() {
        return extraA;
    }

    public String getExtraB() {
        return extraB;
    }

    public String getExtraC() {
        return extraC;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }


    //获取下一次重复时间
    public long getNextRemindDate() {
        // Non-repeating events always use the stored target day; repeating ones pass the calendar
        // type read from targetDayShowType to DateUtil.
        if (repeatCycle == 0) {
            return targetDay;
        }

        //此处需要判断是公历还是农历
        CalendarType calendarType = CalendarType.intValueOf(targetDayShowType);
        return DateUtil.getNextRemindDate(calendarType, targetDay, repeatCycle);
    }

    public long getNextRemindDate2(Calendar toDateTime) {
        if (repeatCycle == 0) {
            return targetDay;
        }

        //此处需要判断是公历还是农历
        CalendarType calendarType = CalendarType.intValueOf(targetDayShowType);
        // Same as getNextRemindDate, but it also passes toDateTime on to DateUtil.
        return DateUtil.getNextRemindDate(calendarType, targetDay, repeatCycle, toDateTime);
    }

    public int getRemindAtHour() {
        return remindAtHour;
    }

    public int getRemindAtMinute() {
        return remindAtMinute;
    }

    public int getRemindType() {
        return remindType;
    }


    public String getRemindTypeStr() {
        return getRemindTypeStrByType(remindType, customDays);
    }

    public int getRepeatCycle() {
        return repeatCycle;
    }

    public long getRid() {
        return rid;
    }

    public long getSortOrderNo() {
        return sortOrderNo;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public long getTargetDay() {
        return targetDay;
    }

    //根据重复周期获取目标日的显示文本文案
    public String getTargetDayDesc1() {

        if (repeatCycle > 0) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(targetDay);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            if (repeatCycle == 1) {
                return "每日";
            } else if (repeatCycle == 2) {
                return String.format(DateUtil.getLocale(), "每%s", getTargetDayOfWeek());
            } else if (repeatCycle == 3) {
                return String.format(DateUtil.getLocale(), "每月%d日", day);
            } else if (repeatCycle == 4) {
                // Calendar.MONTH is zero-based, hence month + 1; a yearly target on the 15th of
                // the third month gives 每年3月15日.
                return String.format(DateUtil.getLocale(), "每年%d月%d日", month + 1, day);
            }
            // Cycle values above 4 return this diagnostic text instead of a label.
            return "getTargetDayDesc1(),un support repeatCycle:" + repeatCycle;
        }

        // Non-repeating events show the full date as yyyy-MM-dd.
        return DateUtil.formatTime(targetDay, "yyyy-MM-dd");
    }

    //根据重复周期获取目标日的显示文本文案
    public String getTargetDayDesc2() {

        if (repeatCycle > 0) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(targetDay);
            // Converts the solar target date to lunar; index 1 of the result selects the month
            // name and index 2 the day name for the monthly and yearly texts.
            int[] lunarData = LunarCalendar.solarToLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            String monthName = LunarDateText.MONTH_NAMES[lunarData[1]];
            String dayName = LunarDateText.dayName(lunarData[2]);

            if (repeatCycle == 1) {
                return "每日";
            } else if (repeatCycle == 2) {
                return String.format(DateUtil.getLocale(), "每%s", getTargetDayOfWeek());
            } else if (repeatCycle == 3) {
                return String.format(DateUtil.getLocale(), "每月%s", dayName);
            } else if (repeatCycle == 4) {
                return String.format(DateUtil.getLocale(), "每年%s月%s", monthName, dayName);
            }
            return "getTargetDayDesc2(),un support repeatCycle:" + repeatCycle;
        }

        // Non-repeating events show the full lunar date text from getLunarDate.
        return getLunarDate(targetDay);
    }

    //获取目标日是星期几
    public String getTargetDayOfWeek() {
        return DateUtil.getChineseWeekday(targetDay);
    }

    public int getTargetDayShowType() {
        return targetDayShowType;
    }


    public int getTempPos() {
        return tempPos;
    }

    //获取事件的标题，标题为空时返回空串
    public String getTitle() {
        // setTitle stores the title emoji-encoded, so it is decoded here; a null or empty title
        // gives an empty string.
        if (StringHelper.isEmptyText(title)) {
            return "";
        }
        return StringHelper.decodeEmoji(title);
    }

    /**
     * 是否置顶事件
     */
    public int getTop() {
        return this.top;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean hasEndDay() {
        // End days apply only to non-repeating events; a repeating event keeps endDay stored but
        // the end-day paths ignore it.
        return repeatCycle == 0 && this.getEndDay() != 0;
    }

    public boolean isJiNian() {
        return isJiNian;
    }

    public boolean isSame(RemindEvent other) {
        if (other == null) {
            return false;
        }
        // Returns false unless the other event's title is one of the built-in hint texts, so only
        // those events can match. The checks that follow compare title, timing fields, pin state
        // and backgrounds; uuid, desc, endDay and categoryId are not compared.
        if (!other.isDefaultEvent()) {//是否默认日程
            return false;
        }
        if (!getTitle().equals(other.getTitle())) {//判断标题

            return false;
        }

        {//时间相关属性
            //判断目标日
            if (this.getTargetDay() != other.getTargetDay()) {
                return false;
            }
            //判断提醒方式
            if (this.getRemindType() != other.getRemindType()) {
                return false;
            }
            //判断提醒时间（小时）
            if (this.getRemindAtHour() != other.getRemindAtHour()) {
                return false;
            }

            if (this.getRemindAtMinute() != other.getRemindAtMinute()) {
                return false;
            }

            //判断重复周期
            if (this.getRepeatCycle() != other.getRepeatCycle()) {
                return false;
            }

            //日历形式
            if (this.getTargetDayShowType() != other.getTargetDayShowType()) {
                return false;
            }
        }

        {
            //置顶状态
            if (this.getTop() != other.getTop()) {
                return false;
            }

            //自定义UIL
            if (!("" + customBgUrl).equalsIgnoreCase("" + other.customBgUrl)) {
                return false;
            }

            //DiyUI背景
            if (!this.getBackgroundURL().toString().equalsIgnoreCase(other.getBackgroundURL().toString())) {
                return false;
            }
        }


        return true;
    }

    public boolean isTipsEvent() {
        // Only the exact string -1 counts; a null extraC gives false.
        return "-1".equals(this.extraC);
    }

    /**
     * 是否置顶事件
     */
    public boolean isTopEvent() {
        // Any value other than 1 counts as not pinned.
        return this.top == 1;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    public void setBackgroundURL(EventBackgroundModel backgroundURL) {
        this.backgroundURL = backgroundURL;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }


    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }



    @Deprecated
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustomBgUrl(String customBgUrl) {
        this.customBgUrl = customBgUrl;
    }

    public void setCustomDays(int customDays) {
        this.customDays = customDays;
    }

    public void setDateShowStyle(int dateShowStyle) {
        this.dateShowStyle = dateShowStyle;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndDay(long endDay) {
        this.endDay = endDay;
    }

    public void setExtraA(String extraA) {
        this.extraA = extraA;
    }

    public void setExtraB(String extraB) {
        this.extraB = extraB;
    }

    public void setExtraC(String extraC) {
        this.extraC = extraC;
    }

    public void setJiNian(boolean jiNian) {
        isJiNian = jiNian;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setRemindAtHour(int remindAtHour) {
        this.remindAtHour = remindAtHour;
    }


    public void setRemindAtMinute(int remindAtMinute) {
        this.remindAtMinute = remindAtMinute;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setRepeatCycle(int repeatCycle) {
        this.repeatCycle = repeatCycle;
    }



    @Deprecated
    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setSortOrderNo(long sortOrderNo) {
        this.sortOrderNo = sortOrderNo;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * 设置事件的目标日期
     *
     * @param targetDay 目标日期毫秒值
     */
    public void setTargetDay(long targetDay) {
        this.targetDay = targetDay;
    }

    /**
     * 日期显示类型，农历还是公历，方便显示对应格式日期，如农历对应数字格式，国历对应xxxx-xx-xx格式
     */
    public void setTargetDayShowType(int targetDayShowType) {
        this.targetDayShowType = targetDayShowType;
    }

    public void setTempPos(int tempPos) {
        this.tempPos = tempPos;
    }

    /**
     * 设置title
     */
    public void setTitle(String title) {
        this.title = StringHelper.encodeEmoji(title);
    }

    /**
     * 标记是否置顶事件
     */
    public void setTop(int top) {
        this.top = top;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Deprecated
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    //将对象序列化成Map对象
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> fields = new HashMap<>();
        try {
            // Reads every declared field by reflection, static ones included, so serialVersionUID
            // also ends up in the map; names starting with temp or TAG are skipped.
            Field[] fieldList = RemindEvent.class.getDeclaredFields();
            for (Field field : fieldList) {

                String announce = field.getName();
                if (announce.startsWith("temp") || announce.startsWith("TAG")) {//过滤临时字段和TAG
                    continue;
                }
                String fieldName = field.getName();
                Object fieldValue = field.get(this);
                // Null values are left out entirely rather than stored under their names.
                if (fieldValue != null) {
                    if ("backgroundURL".equalsIgnoreCase(fieldName)) {
                        fieldValue = fieldValue.toString();
                    }

                    // extraA and extraB are renamed to tid and starId, the same names their
                    // SerializedName annotations use.
                    if ("extraA".equalsIgnoreCase(fieldName)) {
                        fieldName = "tid";
                    }

                    if ("extraB".equalsIgnoreCase(fieldName)) {
                        fieldName = "starId";
                    }
                    fields.put(fieldName, fieldValue);
                }
            }
        } catch (Exception e) {
            // Any reflection error is printed, and the fields collected so far are still returned.
            e.printStackTrace();
        }
        return fields;
    }


}
