/*
 * Page transformer that shrinks and fades pages as they move away from the centre, pivoting each
 * side page on the edge nearest the centre.
 */
package cn.yq.days.holder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.util.widget2.DebugLog;

/**
 * 中间大 两边小透明
 */
public class Zoom2 implements ViewPager.PageTransformer {

    //缩小比
    final float scale = 0.8f;
    //透明度
    final float alpha = 0.5f;


    public Zoom2() {
    }

    /**
     * Both values fall linearly with distance: at position -0.5, alpha = 1 + 0.5 * -0.5 = 0.75 and
     * scale = 1 + 0.2 * -0.5 = 0.9; at position 1 they are 0.5 and 0.8.
     */
    @Override
    public void transformPage(View page, float position) {
        //根据下标计算透明度
        float alpha = position < 0 ? 1 + (1 - this.alpha) * position : 1 - (1 - this.alpha) * position;
        //根据下标计算缩放
        float scale = position < 0 ? 1 + (1 - this.scale) * position : 1 - (1 - this.scale) * position;

        int horVaule = page.getHeight() / 2;
        int py = horVaule;

        int px = position < 0 ? page.getWidth() : 0;
        page.setPivotX(px);
        page.setPivotY(py);

        DebugLog.error("Zoom2", "position=" + position + ",px=" + px + ",py=" + py + ",scale=" + scale + ",alpha=" + alpha);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Past distance 2 alpha goes negative; it is held at 0, so the page stays faded.
        page.setAlpha(Math.max(0f, alpha));
    }
}
