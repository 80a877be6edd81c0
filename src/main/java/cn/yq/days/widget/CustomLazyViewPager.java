/*
 * Pager that sets ViewPager's offscreen page limit to 0 right after construction, so ViewPager
 * does not keep neighbouring pages alongside the current one.
 */
package cn.yq.days.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomLazyViewPager extends CustomViewPager {
	
	public CustomLazyViewPager(@NonNull Context context) {
		super(context);
		forceOffscreenPageLimit(0);
	}
	
	public CustomLazyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		forceOffscreenPageLimit(0);
	}
	
	
	// Sets ViewPager's private offscreen page limit directly, bypassing the public setter's minimum
	private void forceOffscreenPageLimit(int DEFAULT_OFFSCREEN_PAGES) {
		try {
			Field field = ViewPager.class.getDeclaredField("mOffscreenPageLimit");
			field.setAccessible(true);
			// If reflection throws, the stack trace is printed and the limit left untouched.
			field.setInt(this, DEFAULT_OFFSCREEN_PAGES);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
