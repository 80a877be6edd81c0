package cn.yq.days.holder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 两边小 中间大
 */
public class Zoom1 implements ViewPager.PageTransformer {

    private static final float maxScale = 1.0f;
    private static final float minScale = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // position 中左边view为-1~0变化
        // position = 0，当前view
        // position 0~1中右边view变化
        if (position >= -1 && position <= 1) {
            // Scale falls linearly from 1.0 at the center to 0.5 at distance 1; position 0.5 gives
            // 0.75.
            float f = (1.0f - Math.abs(position)) * (maxScale - minScale) + minScale;
            page.setScaleX(f);
            if (position > 0) {
                page.setTranslationX(-f * 2);
            } else if (position < 0) {
                page.setTranslationX(f * 2);
            }
            page.setScaleY(f);
        } else {
            // Pages farther than 1 on either side are pinned here to the minimum scale.
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}
