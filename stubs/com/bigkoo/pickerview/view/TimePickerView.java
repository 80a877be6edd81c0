// Stand-in for Android-PickerView (com.bigkoo.pickerview): year/month/day/hour/minute/second wheels (solar, or lunar
// year/month/day) that return the chosen date to the caller's listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.utils.LunarCalendar;
import com.contrarywind.view.WheelView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] NAMES = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    private boolean lunar;
    /** Lunar mode: the months shown for the selected year, as {month, isLeap}. */
    private final List<int[]> lunarMonths = new ArrayList<>();

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : at(1900, 0, 1);
        end = options.endDate != null ? options.endDate : at(2100, 11, 31);
        LinearLayout defaultLayout = new LinearLayout(context);
        defaultLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit);
        defaultLayout.addView(bar);
        LinearLayout row = new LinearLayout(context);
        defaultLayout.addView(row);
        for (int i = 0; i < 6; i++) {
            row.addView(new WheelView(context), new LinearLayout.LayoutParams(0, -2, 1));
        }
        View layout = inflate(defaultLayout);
        for (int i = 0; i < 6; i++) {
            View v = layout.findViewById(id(NAMES[i]));
            wheels[i] = v instanceof WheelView ? (WheelView) v
                    : (mPickerOptions.layoutRes == 0 ? (WheelView) row.getChildAt(i) : new WheelView(context));
            options.style(wheels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            // Only the hour, minute and second wheels take the cyclic setting here, while the
            // library's setCyclic applies it to every wheel, including year, month and day.
            wheels[i].setCyclic(i >= 3 && options.cyclic);
        }
        for (int i = 0; i < 3; i++) {
            wheels[i].setOnItemSelectedListener(index -> refill(selected()));
        }
        lunar = options.lunar;
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar at(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d, 0, 0, 0);
        return c;
    }

    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) {
            c = (Calendar) start.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        refill(c);
    }

    public boolean isLunarCalendar() {
        return lunar;
    }

    public void setLunarCalendar(boolean lunar) {
        Calendar c = selected();
        this.lunar = lunar;
        refill(c);
    }

    /** Fills the wheels for the given date in the current mode and selects it. */
    private void refill(Calendar c) {
        int y = c.get(Calendar.YEAR);
        int sy = start.get(Calendar.YEAR);
        int ey = end.get(Calendar.YEAR);
        if (lunar) {
            int[] l = LunarCalendar.solarToLunar(y, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            setWheel(0, new NumericWheelAdapter(sy, ey), Math.max(0, Math.min(l[0] - sy, ey - sy)), "");
            lunarMonths.clear();
            List<String> names = new ArrayList<>();
            int leap = LunarCalendar.leapMonth(l[0]);
            int pick = 0;
            for (int m = 1; m <= 12; m++) {
                for (int isLeap = 0; isLeap <= (m == leap ? 1 : 0); isLeap++) {
                    if (m == l[1] && isLeap == l[3]) {
                        pick = names.size();
                    }
                    lunarMonths.add(new int[]{m, isLeap});
                    names.add((isLeap == 1 ? "闰" : "") + MONTHS[m - 1] + "月");
                }
            }
            setWheel(1, new ArrayWheelAdapter<>(names), pick, "");
            List<String> days = new ArrayList<>();
            for (int d = 1, n = LunarCalendar.daysInMonth(l[0], l[1], l[3] == 1); d <= n; d++) {
                days.add(lunarDay(d));
            }
            setWheel(2, new ArrayWheelAdapter<>(days), Math.min(l[2], days.size()) - 1, "");
        } else {
            setWheel(0, new NumericWheelAdapter(sy, ey), y - sy, LABELS[0]);
            int minM = y == sy ? start.get(Calendar.MONTH) + 1 : 1;
            int maxM = y == ey ? end.get(Calendar.MONTH) + 1 : 12;
            int m = Math.max(minM, Math.min(maxM, c.get(Calendar.MONTH) + 1));
            setWheel(1, new NumericWheelAdapter(minM, maxM), m - minM, LABELS[1]);
            Calendar first = at(y, m - 1, 1);
            int minD = y == sy && m == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
            int maxD = y == ey && m == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH)
                    : first.getActualMaximum(Calendar.DAY_OF_MONTH);
            int d = Math.max(minD, Math.min(maxD, c.get(Calendar.DAY_OF_MONTH)));
            setWheel(2, new NumericWheelAdapter(minD, maxD), d - minD, LABELS[2]);
        }
        if (wheels[3].getAdapter() == null) {
            setWheel(3, new NumericWheelAdapter(0, 23), c.get(Calendar.HOUR_OF_DAY), LABELS[3]);
            setWheel(4, new NumericWheelAdapter(0, 59), c.get(Calendar.MINUTE), LABELS[4]);
            setWheel(5, new NumericWheelAdapter(0, 59), c.get(Calendar.SECOND), LABELS[5]);
        } else {
            wheels[3].setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
            wheels[4].setCurrentItem(c.get(Calendar.MINUTE));
            wheels[5].setCurrentItem(c.get(Calendar.SECOND));
        }
    }

    private void setWheel(int i, com.contrarywind.adapter.WheelAdapter<?> adapter, int item, String label) {
        wheels[i].setAdapter(adapter);
        wheels[i].setLabel(label.isEmpty() ? null : label);
        wheels[i].setCurrentItem(item);
    }

    private static String lunarDay(int d) {
        String[] tens = {"初", "十", "廿", "三"};
        String[] ones = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        if (d == 10) {
            return "初十";
        } else if (d == 20) {
            return "二十";
        } else if (d == 30) {
            return "三十";
        }
        return tens[d / 10] + ones[d % 10];
    }

    /** The date the wheels show now. */
    private Calendar selected() {
        int y = (Integer) wheels[0].getAdapter().getItem(wheels[0].getCurrentItem());
        Calendar c = Calendar.getInstance();
        if (lunar) {
            int[] m = lunarMonths.get(Math.min(wheels[1].getCurrentItem(), lunarMonths.size() - 1));
            int[] s = LunarCalendar.lunarToSolar(y, m[0], wheels[2].getCurrentItem() + 1, m[1] == 1);
            c.set(s[0], s[1] - 1, s[2]);
        } else {
            int m = (Integer) wheels[1].getAdapter().getItem(wheels[1].getCurrentItem());
            c.set(y, m - 1, 1);
            int d = (Integer) wheels[2].getAdapter().getItem(wheels[2].getCurrentItem());
            c.set(Calendar.DAY_OF_MONTH, Math.min(d, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        c.set(Calendar.HOUR_OF_DAY, wheels[3].getCurrentItem());
        c.set(Calendar.MINUTE, wheels[4].getCurrentItem());
        c.set(Calendar.SECOND, wheels[5].getCurrentItem());
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Hands the chosen date to the builder's listener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected().getTime(), clickView);
        }
    }
}
