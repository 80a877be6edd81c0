/*
 * Holds the duck skin's resource ids and color values as mutable instance fields and serves them
 * through overrides of the superclass getter and setter pairs. Each getter returns one field, and
 * the matching setter overwrites that field, so changes are visible only to later calls on the
 * same object. Accessor names and field names often differ, for example getSecondaryColor reads
 * ipAccentColor. No setter checks its argument.
 */
package com.umeng.analytics.util.theme;

import cn.yq.days.R;

/**
 * <b>功能描述：</b>鸭形象的皮肤 <br/>
 */
public final class DuckTheme extends com.umeng.analytics.util.P0.DefaultTheme {
    /**
     * Each new instance starts from these initializer values, and setter calls on one instance
     * never reach another.
     */
    private int ipIcon = R.mipmap.icon_ip_home;

    /**
     * This field backs getSurfaceColor, not getTextColor, which reads ipTitleColor.
     */
    private int ipTextColor = 0xFFFFEBC5;
    /**
     * The 0X and 0x prefixes are the same hexadecimal notation in Java, so the mixed spelling has
     * no effect.
     */
    private int ipAccentColor = 0XFFE9B34D;
    /**
     * This field backs getPrimaryColor.
     */
    private int ipPrimaryColor = 0XFFF5DAA7;
    /**
     * This field backs getTertiaryColor, not getSecondaryColor.
     */
    private int ipSecondaryColor = 0XFFFFD688;
    /**
     * This field backs getTextColor.
     */
    private int ipTitleColor = 0XFFECBC61;
    private int slowMotionIcon = R.mipmap.icon_slow_motion_xyz;

    /**
     * The Big fields back getCardBgStyle1B to getCardBgStyle4B. The plain fields below back
     * getCardBgStyle1 to getCardBgStyle4, and each is set independently.
     */
    private int cardBgStyle1Big = R.mipmap.card_bg_style1_yz_b;
    private int cardBgStyle2Big = R.mipmap.card_bg_style2_yz_b;
    private int cardBgStyle3Big = R.mipmap.card_bg_style3_yz_b;
    private int cardBgStyle4Big = R.mipmap.card_bg_style4_yz_b;

    private int cardBgStyle1 = R.mipmap.card_bg_style1_yz;
    private int cardBgStyle2 = R.mipmap.card_bg_style2_yz;
    private int cardBgStyle3 = R.mipmap.card_bg_style3_yz;
    private int cardBgStyle4 = R.mipmap.card_bg_style4_yz;

    private int eventDetailIcon = R.mipmap.icon_event_detail_ip_yz;

    private int widgetIcon = R.mipmap.icon_widget_ip_yz;
    private int widgetBgFlag = R.mipmap.icon_widget_bg_flag_yz;
    /**
     * The widget background fields come from R.drawable, while the icon fields come from R.mipmap.
     */
    private int widgetRootBg = R.drawable.sh_widget_root_bg_yz;

    private int widgetCategoryTopBg = R.drawable.sh_widget_category_bg_top_yz;
    private int widget2x2TopBg = R.drawable.sh_widget_2x2_style2_top_bg_yz;

    private int widgetCategoryBottomBg = R.drawable.sh_widget_category_bg_bottom_yz;

    /**
     * This field backs getHighlightColor.
     */
    private int ipHintColor = 0xFFFFC758;
    /**
     * This field backs getDividerColor.
     */
    private int ipShadowColor = 0xFFECB449;

    @Override
    public int getSurfaceColor() {
        // Surface reads ipTextColor, so setSurfaceColor changes this value but not getTextColor.
        return this.ipTextColor;
    }

    @Override
    public void setSurfaceColor(int surfaceColor) {
        this.ipTextColor = surfaceColor;
    }

    @Override
    public int getPrimaryColor() {
        return this.ipPrimaryColor;
    }

    @Override
    public void setPrimaryColor(int primaryColor) {
        this.ipPrimaryColor = primaryColor;
    }

    @Override
    public int getSecondaryColor() {
        // For example, after setSecondaryColor(c) this returns c, while getTertiaryColor still
        // returns 0XFFFFD688 because it reads ipSecondaryColor.
        return this.ipAccentColor;
    }

    @Override
    public void setSecondaryColor(int accentColor) {
        this.ipAccentColor = accentColor;
    }

    @Override
    public int getTertiaryColor() {
        // Tertiary reads ipSecondaryColor.
        return this.ipSecondaryColor;
    }

    @Override
    public void setTertiaryColor(int secondaryColor) {
        this.ipSecondaryColor = secondaryColor;
    }

    @Override
    public int getTextColor() {
        // Text reads ipTitleColor.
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
        // Returns the Big variant for style 1, which is separate from the plain cardBgStyle1
        // field.
        return this.cardBgStyle1Big;
    }

    @Override
    public void setCardBgStyle1B(int bgStyle1B) {
        this.cardBgStyle1Big = bgStyle1B;
    }

    @Override
    public int getCardBgStyle2B() {
        return this.cardBgStyle2Big;
    }

    @Override
    public void setCardBgStyle2B(int bgStyle2B) {
        this.cardBgStyle2Big = bgStyle2B;
    }

    @Override
    public int getCardBgStyle3B() {
        return this.cardBgStyle3Big;
    }

    @Override
    public void setCardBgStyle3B(int cardBgStyle3B) {
        this.cardBgStyle3Big = cardBgStyle3B;
    }

    @Override
    public int getCardBgStyle4B() {
        return this.cardBgStyle4Big;
    }

    @Override
    public void setCardBgStyle4B(int cardBgStyle4B) {
        this.cardBgStyle4Big = cardBgStyle4B;
    }

    @Override
    public int getCardBgStyle1() {
        // Returns the plain variant, so setCardBgStyle1B does not affect it.
        return this.cardBgStyle1;
    }

    @Override
    public void setCardBgStyle1(int bgStyle1) {
        this.cardBgStyle1 = bgStyle1;
    }

    @Override
    public int getCardBgStyle2() {
        return this.cardBgStyle2;
    }

    @Override
    public void setCardBgStyle2(int bgStyle2) {
        this.cardBgStyle2 = bgStyle2;
    }

    @Override
    public int getCardBgStyle3() {
        return this.cardBgStyle3;
    }

    @Override
    public void setCardBgStyle3(int bgStyle3) {
        this.cardBgStyle3 = bgStyle3;
    }

    @Override
    public int getCardBgStyle4() {
        return this.cardBgStyle4;
    }

    @Override
    public void setCardBgStyle4(int cardBgStyle4) {
        this.cardBgStyle4 = cardBgStyle4;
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
