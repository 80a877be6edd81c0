/*
 * Widens the strip at the left edge of a DrawerLayout from which the drawer can be dragged open,
 * by changing private fields through reflection.
 */
package com.umeng.analytics.util.widget2;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

public class DrawerEdgeHelper {
    /**
     * @param activity
     * @param drawer
     * @param percentage      左边栏可拖出的边缘宽度占屏宽的比例
     */
    public static void setDrawerEdgeSize(Activity activity, DrawerLayout drawer, float percentage) {
        if (activity == null || drawer == null) {
            return;
        }

        try {
            // getDeclaredField sees only fields declared by the exact runtime class, so it reads
            // DrawerLayout's ViewDragHelper for the left drawer.
            Field leftDraggerField26 = drawer.getClass().getDeclaredField("mLeftDragger");//这个是ViewDragHelper类型的对象
            leftDraggerField26.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField26.get(drawer);
            Field edgeSizeFieldViewDragHelper26 = leftDragger.getClass().getDeclaredField("mEdgeSize");//得到ViewDragHalper的mEdgeSize变量

            edgeSizeFieldViewDragHelper26.setAccessible(true);//设置为可接触对象，也就是不是私有化的
            int edgeSize = edgeSizeFieldViewDragHelper26.getInt(leftDragger);//获取原始默认值
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The edge is only ever widened: on a 1080 px wide screen with percentage 0.1 it
            // becomes at least 108 px, and a larger default is kept.
            edgeSizeFieldViewDragHelper26.setInt(leftDragger, Math.max(edgeSize, (int) (dm.widthPixels * percentage)));//边缘触发距离取原始值与屏宽比例中的较大者
        } catch (NoSuchFieldException e) {
            // Each reflection failure is logged and the default edge size stays in place.
            Log.e("NoSuchFieldException", e.getMessage().toString());
        } catch (IllegalArgumentException e) {
            Log.e("IllegalArgumentException", e.getMessage().toString());
        } catch (IllegalAccessException e) {
            Log.e("IllegalAccessException", e.getMessage().toString());
        }
    }
}
