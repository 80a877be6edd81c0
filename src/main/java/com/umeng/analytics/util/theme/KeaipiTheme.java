/*
 * Supplies the skin values for this form by overriding only part of the superclass accessors. The
 * overridden ones cover the tertiary, text, divider and highlight colors, the icons, card style 1
 * and the widget backgrounds. Surface, primary and secondary colors and card styles 2 to 4 are not
 * overridden, so their values and storage come from the superclass. Each overridden getter reads
 * one instance field that its paired setter writes.
 */
package com.umeng.analytics.util.theme;

import android.graphics.Color;

import cn.yq.days.R;

/**
 * <b>功能描述：</b>KEAIPI 形象的皮肤 <br/>
 */
public final class KeaipiTheme extends com.umeng.analytics.util.P0.DefaultTheme {
    /**
     * Fields are per instance, so each new object starts from these defaults.
     */
    private int ipIcon = R.mipmap.icon_ip_home_dog;

    /**
     * This field backs getTertiaryColor. Every color here comes from Color.parseColor at
     * construction time.
     */
    private int ipSecondaryColor = Color.parseColor("#C2D8DB");
    /**
     * This field backs getTextColor. It starts with the same string as ipShadowColor, but the two
     * fields change independently.
     */
    private int ipTitleColor = Color.parseColor("#99BDC2");
    private int slowMotionIcon = R.mipmap.icon_slow_motion_dog;

    /**
     * Only style 1 has fields here. The style 2 to 4 getters, in both Big and plain forms, fall
     * through to the superclass.
     */
    private int cardBgStyle1Big = R.mipmap.card_bg_style1_dog_b;
    private int cardBgStyle1 = R.mipmap.card_bg_style1_dog;

    private int eventDetailIcon = R.mipmap.icon_event_detail_ip_dog;

    private int widgetIcon = R.mipmap.icon_widget_ip_dog;
    private int widgetBgFlag = R.mipmap.icon_widget_bg_flag_dog;
    /**
     * The widget background fields come from R.drawable, while the icon fields come from R.mipmap.
     */
    private int widgetRootBg = R.drawable.sh_widget_root_bg_dog;

    private int widgetCategoryTopBg = R.drawable.sh_widget_category_bg_top_dog;
    private int widget2x2TopBg = R.drawable.sh_widget_2x2_style2_top_bg_dog;

    private int widgetCategoryBottomBg = R.drawable.sh_widget_category_bg_bottom_dog;

    /**
     * This field backs getHighlightColor.
     */
    private int ipHintColor = Color.parseColor("#D9E5E7");
    /**
     * This field backs getDividerColor.
     */
    private int ipShadowColor = Color.parseColor("#99BDC2");

    @Override
    public int getTertiaryColor() {
        // Tertiary reads ipSecondaryColor. setSecondaryColor is not overridden here, so it cannot
        // reach this field.
        return this.ipSecondaryColor;
    }

    @Override
    public void setTertiaryColor(int secondaryColor) {
        this.ipSecondaryColor = secondaryColor;
    }

    @Override
    public int getTextColor() {
        // For example, after setTextColor(x) this returns x, while getDividerColor still returns
        // the value parsed from #99BDC2.
        return this.ipTitleColor;
    }

    @Override
    public void setTextColor(int textColor) {
        this.ipTitleColor = textColor;
    }

    @Override
    public int getDividerColor() {
        // Divider reads ipShadowColor.
        return this.ipShadowColor;
    }

    @Override
    public void setDividerColor(int dividerColor) {
        this.ipShadowColor = dividerColor;
    }

    @Override
    public int getHighlightColor() {
        // Highlight reads ipHintColor.
        return this.ipHintColor;
    }

    @Override
    public void setHighlightColor(int highlightColor) {
        this.ipHintColor = highlightColor;
    }

    @Override
    public int getIpHomeIcon() {
        return this.ipIcon;
    }

    @Override
    public void setIpHomeIcon(int iconIpIcon) {
        this.ipIcon = iconIpIcon;
    }

    @Override
    public int getSlowMotionIcon() {
        return this.slowMotionIcon;
    }

    @Override
    public void setSlowMotionIcon(int mipmapSlowMotion) {
        this.slowMotionIcon = mipmapSlowMotion;
    }

    @Override
    public int getCardBgStyle1B() {
        // Returns the Big variant, independent of the plain style 1 field below.
        return this.cardBgStyle1Big;
    }

    @Override
    public void setCardBgStyle1B(int bgStyle1B) {
        this.cardBgStyle1Big = bgStyle1B;
    }

    @Override
    public int getCardBgStyle1() {
        return this.cardBgStyle1;
    }

    @Override
    public void setCardBgStyle1(int bgStyle1) {
        this.cardBgStyle1 = bgStyle1;
    }

    @Override
    public int getEventDetailIcon() {
        return this.eventDetailIcon;
    }

    @Override
    public void setEventDetailIcon(int iconEventDetailIp) {
        this.eventDetailIcon = iconEventDetailIp;
    }

    @Override
    public int getWidgetIcon() {
        return this.widgetIcon;
    }

    @Override
    public void setWidgetIcon(int iconWidgetIp) {
        this.widgetIcon = iconWidgetIp;
    }

    @Override
    public int getWidgetBgFlag() {
        return this.widgetBgFlag;
    }

    @Override
    public void setWidgetBgFlag(int iconWidgetBgFlag) {
        this.widgetBgFlag = iconWidgetBgFlag;
    }

    @Override
    public int getWidgetRootBg() {
        return this.widgetRootBg;
    }

    @Override
    public void setWidgetRootBg(int bgWidgetRoot) {
        this.widgetRootBg = bgWidgetRoot;
    }

    @Override
    public int getWidgetCategoryTopBg() {
        return this.widgetCategoryTopBg;
    }

    @Override
    public void setWidgetCategoryTopBg(int widgetCategoryBgTop) {
        this.widgetCategoryTopBg = widgetCategoryBgTop;
    }

    @Override
    public int getWidget2x2Style2TopBg() {
        // Reads widget2x2TopBg without the this prefix, which is the same instance field that the
        // setter writes.
        return widget2x2TopBg;
    }

    @Override
    public void setWidget2x2Style2TopBg(int widget2x2Style2TopBg) {
        this.widget2x2TopBg = widget2x2Style2TopBg;
    }

    @Override
    public int getWidgetCategoryBottomBg() {
        return this.widgetCategoryBottomBg;
    }

    @Override
    public void setWidgetCategoryBottomBg(int widgetCategoryBgBottom) {
        this.widgetCategoryBottomBg = widgetCategoryBgBottom;
    }
}
