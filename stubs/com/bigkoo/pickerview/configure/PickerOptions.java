// Stand-in for Android-PickerView (com.bigkoo.pickerview): the settings a builder collects for a picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean lunar;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int itemsVisibleCount = 9;
    public int bgColorWheel = Color.WHITE;
    public int outSideColor = 0x60000000;
    public boolean cancelable = true;
    public boolean centerLabel = true;
    public boolean alphaGradient;
    public boolean isDialog;
    public boolean cyclic;

    public PickerOptions(Context context) {
        this.context = context;
    }

    /** Gives a wheel this picker's look. */
    public void style(WheelView wv) {
        wv.setTextSize(textSizeContent);
        wv.setLineSpacingMultiplier(lineSpacingMultiplier);
        wv.setTextColorCenter(textColorCenter);
        wv.setTextColorOut(textColorOut);
        wv.setDividerColor(dividerColor);
        wv.setDividerType(dividerType);
        wv.setItemsVisibleCount(itemsVisibleCount);
        wv.setAlphaGradient(alphaGradient);
        wv.isCenterLabel(centerLabel);
        wv.setCyclic(cyclic);
    }
}
