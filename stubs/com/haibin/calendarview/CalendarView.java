// Stand-in for the haibin CalendarView library (com.haibin.calendarview): a month calendar (a pager of month pages, or of week pages
// when the app shows the week) that marks the app's scheme days and tells its listeners which day is picked and
// which month is shown.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    /**
     * The range is fixed to 1900 to 2099 in this stub, while the library reads min_year and
     * max_year from the layout and lets the app change them.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;
    /**
     * Weeks always start on Sunday in this stub, while the library takes week_start from the
     * layout and has setters for a Sunday, Monday or Saturday start.
     */
    private final int weekStart = java.util.Calendar.SUNDAY;
    private final String monthViewClass;
    private final String weekViewClass;
    private final WeekBar weekBar;
    private final CalendarPager monthPager;
    private final CalendarPager weekPager;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final Calendar today = day(java.util.Calendar.getInstance());
    private Calendar selected = today;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnWeekChangeListener weekListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthViewClass = attr(attrs, "month_view");
        weekViewClass = attr(attrs, "week_view");
        String barClass = attr(attrs, "week_bar_view");
        WeekBar bar = barClass == null ? null : (WeekBar) create(barClass);
        weekBar = bar != null ? bar : WeekBar.simple(context);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChange(weekStart);
        monthPager = new CalendarPager(this, false);
        weekPager = new CalendarPager(this, true);
        // Nothing in this stub makes the week pager visible again. In the library, CalendarLayout
        // shows the week view when the calendar is shrunk to one row.
        weekPager.setVisibility(GONE);
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showSelected(false);
    }

    /** The layout's value of the named attribute (any namespace), or null. */
    private static String attr(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private Object create(String className) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    int rowHeight() {
        // Rows are a fixed 56dp in this stub, while the library reads calendar_height from the
        // layout, with 56dp as its default.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
    }

    int monthCount() {
        return (MAX_YEAR - MIN_YEAR + 1) * 12;
    }

    int weekCount() {
        return weekIndex(day(MAX_YEAR, 12, 31)) + 1;
    }

    BaseView newPage(boolean week) {
        Object view = create(week ? weekViewClass != null ? weekViewClass : "" : monthViewClass != null ? monthViewClass : "");
        BaseView page = view instanceof BaseView ? (BaseView) view
                : week ? new DefaultWeekView(getContext()) : new DefaultMonthView(getContext());
        page.owner = this;
        return page;
    }

    /** Puts the days of a month page (with the neighbouring months' days) or a week page into the view. */
    void fill(BaseView page, int position, boolean week) {
        page.mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        int shownMonth = -1;
        if (week) {
            c.set(MIN_YEAR, 0, 1);
            c.add(java.util.Calendar.DAY_OF_MONTH, -lead(c) + position * 7);
        } else {
            c.set(MIN_YEAR + position / 12, position % 12, 1);
            shownMonth = position % 12;
            c.add(java.util.Calendar.DAY_OF_MONTH, -lead(c));
        }
        for (int i = 0; i < (week ? 7 : 42); i++) {
            Calendar d = day(c);
            d.setCurrent(d.sameDay(today), week || c.get(java.util.Calendar.MONTH) == shownMonth);
            page.mItems.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private int lead(java.util.Calendar c) {
        return (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    private int weekIndex(Calendar d) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(MIN_YEAR, 0, 1);
        first.add(java.util.Calendar.DAY_OF_MONTH, -lead(first));
        return (int) Math.round((d.getTimeInMillis() - first.getTimeInMillis()) / 86400000.0) / 7;
    }

    private static Calendar day(java.util.Calendar c) {
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar d = new Calendar();
        d.setYear(year);
        d.setMonth(month);
        d.setDay(day);
        return d;
    }

    Calendar scheme(Calendar day) {
        return schemes.get(day.toString());
    }

    /** A tap on a day or a scroll to a day. */
    void select(Calendar day, boolean isClick) {
        if (day.getYear() < MIN_YEAR || day.getYear() > MAX_YEAR) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        Calendar d = day(day.getYear(), day.getMonth(), day.getDay());
        d.setCurrent(d.sameDay(today), true);
        selected = d;
        showSelected(isClick);
    }

    private void showSelected(boolean isClick) {
        int month = (selected.getYear() - MIN_YEAR) * 12 + selected.getMonth() - 1;
        int week = weekIndex(selected);
        if (monthPager.getCurrentItem() != month) {
            monthPager.setCurrentItem(month, false);
        }
        if (weekPager.getCurrentItem() != week) {
            weekPager.setCurrentItem(week, false);
        }
        monthPager.redraw();
        weekPager.redraw();
        weekBar.onDateSelected(selected, weekStart, isClick);
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    /** A page was scrolled to: the first day of the month (today in today's month), or the same weekday. */
    void onPage(int position, boolean week) {
        if (week) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(selected.getTimeInMillis());
            c.add(java.util.Calendar.DAY_OF_MONTH, (position - weekIndex(selected)) * 7);
            if (position != weekIndex(selected)) {
                select(day(c), false);
            }
            if (weekListener != null) {
                List<Calendar> days = new ArrayList<>();
                BaseView page = new DefaultWeekView(getContext());
                fill(page, position, true);
                days.addAll(page.mItems);
                weekListener.onWeekChange(days);
            }
            return;
        }
        int year = MIN_YEAR + position / 12;
        int month = position % 12 + 1;
        if (selected.getYear() != year || selected.getMonth() != month) {
            select(year == today.getYear() && month == today.getMonth() ? today : day(year, month, 1), false);
        }
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(day(year, month, day), false);
    }

    public void scrollToCurrent() {
        select(today, false);
    }

    public void scrollToNext() {
        CalendarPager pager = monthPager.getVisibility() == VISIBLE ? monthPager : weekPager;
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }

    public void scrollToPre() {
        CalendarPager pager = monthPager.getVisibility() == VISIBLE ? monthPager : weekPager;
        pager.setCurrentItem(pager.getCurrentItem() - 1, true);
    }

    public void setSchemeDate(Map<String, ? extends Calendar> schemeDates) {
        schemes.clear();
        // The map's keys are ignored in this stub, and each value is filed under its own yyyyMMdd
        // text, while the library looks each day up by the map's keys.
        for (Calendar c : schemeDates.values()) {
            schemes.put(c.toString(), c);
        }
        monthPager.redraw();
        weekPager.redraw();
    }

    public void clearSchemeDate() {
        schemes.clear();
        monthPager.redraw();
        weekPager.redraw();
    }

    public CalendarPager getMonthViewPager() {
        return monthPager;
    }

    public CalendarPager getWeekViewPager() {
        return weekPager;
    }

    public void setMonthViewScrollable(boolean scrollable) {
        monthPager.scrollable = scrollable;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekListener = listener;
    }
}
