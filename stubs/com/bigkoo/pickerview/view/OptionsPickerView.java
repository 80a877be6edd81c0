// Stand-in for Android-PickerView (com.bigkoo.pickerview): one to three linked option wheels that return the chosen
// indexes to the caller's listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<? extends T> items1;
    private List<? extends List<? extends T>> items2;
    private List<? extends List<? extends List<? extends T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout defaultLayout = new LinearLayout(context);
        defaultLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setId(id("tvTitle"));
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit);
        defaultLayout.addView(bar);
        LinearLayout row = new LinearLayout(context);
        defaultLayout.addView(row);
        for (int i = 0; i < 3; i++) {
            row.addView(new WheelView(context), new LinearLayout.LayoutParams(0, -2, 1));
        }
        View layout = inflate(defaultLayout);
        for (int i = 0; i < 3; i++) {
            View v = layout.findViewById(id("options" + (i + 1)));
            wheels[i] = v instanceof WheelView ? (WheelView) v
                    : (mPickerOptions.layoutRes == 0 ? (WheelView) row.getChildAt(i) : new WheelView(context));
            options.style(wheels[i]);
        }
        wheels[0].setOnItemSelectedListener(index -> changed(0));
        wheels[1].setOnItemSelectedListener(index -> changed(1));
        wheels[2].setOnItemSelectedListener(index -> changed(2));
    }

    public void setPicker(List<? extends T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(items1));
        wheels[0].setCurrentItem(0);
        wheels[1].setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        linkFrom(0);
    }

    private void changed(int wheel) {
        linkFrom(wheel);
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
        }
    }

    /** Refills the wheels after the given one from the item it now shows. */
    private void linkFrom(int wheel) {
        int o1 = wheels[0].getCurrentItem();
        if (wheel == 0 && items2 != null) {
            wheels[1].setAdapter(new ArrayWheelAdapter<>(at(items2, o1)));
        }
        if (items3 != null) {
            wheels[2].setAdapter(new ArrayWheelAdapter<>(at(at(items3, o1), wheels[1].getCurrentItem())));
        }
    }

    private static <E> List<? extends E> at(List<? extends List<? extends E>> lists, int index) {
        return lists != null && index >= 0 && index < lists.size() && lists.get(index) != null
                ? lists.get(index) : Collections.<E>emptyList();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        linkFrom(0);
        wheels[1].setCurrentItem(option2);
        linkFrom(1);
        wheels[2].setCurrentItem(option3);
    }

    public void setTitleText(String text) {
        View title = findViewById(id("tvTitle"));
        if (title instanceof TextView) {
            ((TextView) title).setText(text);
        }
    }

    /** Hands the chosen indexes to the builder's listener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
        }
    }
}
