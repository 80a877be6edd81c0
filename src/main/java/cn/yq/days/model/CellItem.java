/*
 * Holds one cell of a calendar grid, either a day cell built from a day number and a millisecond
 * timestamp (contentType 1) or a weekday header built from a label (contentType 2). getDescStr and
 * isToDay branch on contentType, so the constructor or factory used decides which fields matter.
 * The setters can change any field afterwards, including the type.
 */
package cn.yq.days.model;

import java.util.Calendar;

public class CellItem {
    private int contentType;// 内容类型。1：时间；2 星期
    private int day;
    private String weekStr;
    private long datetime;
    /**
     * Every cell starts black and disabled until setTextColor or setEnable changes it.
     */
    private String textColor = "#000000";
    private boolean enable = false;

    public CellItem(int day, long datetime){
        this.day = day;
        this.datetime = datetime;
        this.contentType = 1;
    }

    public CellItem(String weekStr){
        this.weekStr = weekStr;
        this.contentType = 2;
    }

    public int getContentType() {
        return contentType;
    }
    public long getDatetime() {
        return datetime;
    }
    public int getDay() {
        return day;
    }

    /**
     * Any contentType other than 1 falls to weekStr: day 5 gives "5", a header gives its label,
     * and a day cell switched to type 2 gives null.
     */
    public String getDescStr(){
        if(contentType == 1){
            return String.valueOf(getDay());
        }else{
            return weekStr;
        }
    }

    public String getTextColor() {
        return textColor;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public static CellItem createWeek(String weekStr){
        return new CellItem(weekStr);
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Compares day of month, month and year of datetime with the current time, both in the default
     * time zone, so any moment of today matches; header cells return false.
     */
    public boolean isToDay() {
        if(contentType != 1){
            return false;
        }
        Calendar nowDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(datetime);
        return nowDate.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
                && nowDate.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && nowDate.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }
}
