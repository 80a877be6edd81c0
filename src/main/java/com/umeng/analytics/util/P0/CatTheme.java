package com.umeng.analytics.util.P0;

import android.graphics.Color;

/**
 * mm theme. Its fields shadow DefaultTheme's fields of the same meaning, so each value here is read and
 * written only through the overrides below. DefaultTheme's copies keep their defaults and are not touched by
 * these accessors.
 */
public final class CatTheme extends DefaultTheme {
    // This theme's own colors and resource ids
    private int ipHomeIcon; // home IP icon
    private int tertiaryColor; // tertiary color
    private int textColor; // text color
    private int slowMotionIcon; // slow motion icon
    private int cardBgStyle1B; // card background style 1 (b)

    private int cardBgStyle2B; // card background style 2 (b)
    private int cardBgStyle3B; // card background style 3 (b)
    private int cardBgStyle4B; // card background style 4 (b)

    private int cardBgStyle1; // card background style 1
    private int cardBgStyle2; // card background style 2
    private int cardBgStyle3; // card background style 3
    private int cardBgStyle4; // card background style 4

    private int eventDetailIcon; // event detail icon
    private int widgetIcon; // widget icon
    private int widgetBgFlag; // widget background flag
    private int widgetRootBg; // widget root background
    private int widgetCategoryTopBg; // widget category top background
    private int widget2x2Style2TopBg; // widget 2x2 style 2 top background
    private int widgetCategoryBottomBg; // widget category bottom background
    private int highlightColor; // highlight color
    private int dividerColor; // divider color
    private int primaryColor; // primary color
    private int secondaryColor; // secondary color
    private int surfaceColor; // surface color

    /**
     * DefaultTheme's constructor has already run. Card styles 5 to 8 (b), custom flags 5 to 8 and their
     * setters therefore still use DefaultTheme's xx values and fields.
     */
    public CatTheme() {
        this.ipHomeIcon = cn.yq.days.R.mipmap.icon_ip_home_mm;
        // Primary color as an opaque ARGB int; -6699852 is 0xFF99C4B4.
        this.primaryColor = -6699852;
        // Parsed once at construction, so a malformed string throws here rather than when the
        // color is used.
        this.secondaryColor = Color.parseColor("#70A28F");
        this.tertiaryColor = -1065092;
        this.surfaceColor = -3414565;
        this.textColor = -2516413;

        this.slowMotionIcon = cn.yq.days.R.mipmap.icon_slow_motion_mm;

        this.cardBgStyle1B = cn.yq.days.R.mipmap.card_bg_style1_mm_b;
        this.cardBgStyle2B = cn.yq.days.R.mipmap.card_bg_style2_mm_b;
        this.cardBgStyle3B = cn.yq.days.R.mipmap.card_bg_style3_mm_b;
        this.cardBgStyle4B = cn.yq.days.R.mipmap.card_bg_style4_mm_b;

        this.cardBgStyle1 = cn.yq.days.R.mipmap.card_bg_style1_mm;
        this.cardBgStyle2 = cn.yq.days.R.mipmap.card_bg_style2_mm;
        this.cardBgStyle3 = cn.yq.days.R.mipmap.card_bg_style3_mm;
        this.cardBgStyle4 = cn.yq.days.R.mipmap.card_bg_style4_mm;

        this.eventDetailIcon = cn.yq.days.R.mipmap.icon_event_detail_ip_mm;
        this.widgetIcon = cn.yq.days.R.mipmap.icon_widget_ip_mm;
        this.widgetBgFlag = cn.yq.days.R.mipmap.icon_widget_bg_flag_mm;

        // Drawable ids, unlike the mipmap ids above.
        this.widgetRootBg = cn.yq.days.R.drawable.sh_widget_root_bg_mm;
        this.widgetCategoryTopBg = cn.yq.days.R.drawable.sh_widget_category_bg_top_mm;
        this.widget2x2Style2TopBg = cn.yq.days.R.drawable.sh_widget_2x2_style2_top_bg_mm;
        this.widgetCategoryBottomBg = cn.yq.days.R.drawable.sh_widget_category_bg_bottom_mm;
        // Highlight and divider colors are raw ARGB ints, as in DefaultTheme.
        this.highlightColor = -665941;
        this.dividerColor = -2385602;
    }

    /**
     * Overridden together with getSurfaceColor(). Overriding only one side would split reads and
     * writes between this class and DefaultTheme.
     */
    @Override
    public void setSurfaceColor(int surfaceColor) {
        this.surfaceColor = surfaceColor;
    }

    @Override
    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    @Override
    public int getWidgetRootBg() {
        return widgetRootBg;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    @Override
    public int getSlowMotionIcon() {
        return slowMotionIcon;
    }

    /**
     * The same pairing applies to every accessor below, e.g. setWidgetBgFlag with getWidgetBgFlag
     * and setWidgetRootBg with getWidgetRootBg.
     */
    @Override
    public void setWidgetBgFlag(int flag) {
        this.widgetBgFlag = flag;
    }

    @Override
    public int getHighlightColor() {
        return highlightColor;
    }

    @Override
    public void setEventDetailIcon(int eventDetailIcon) {
        this.eventDetailIcon = eventDetailIcon;
    }

    @Override
    public void setTertiaryColor(int tertiaryColor) {
        this.tertiaryColor = tertiaryColor;
    }

    @Override
    public void setWidgetRootBg(int rootBg) {
        this.widgetRootBg = rootBg;
    }

    @Override
    public int getCardBgStyle3B() {
        return cardBgStyle3B;
    }

    @Override
    public int getCardBgStyle4B() {
        return cardBgStyle4B;
    }

    @Override
    public int getWidgetCategoryBottomBg() {
        return widgetCategoryBottomBg;
    }

    @Override
    public void setSlowMotionIcon(int slowMotionIcon) {
        this.slowMotionIcon = slowMotionIcon;
    }

    @Override
    public int getWidgetIcon() {
        return widgetIcon;
    }

    @Override
    public int getCardBgStyle2B() {
        return cardBgStyle2B;
    }

    @Override
    public int getPrimaryColor() {
        return primaryColor;
    }

    @Override
    public void setIpHomeIcon(int ipHomeIcon) {
        this.ipHomeIcon = ipHomeIcon;
    }

    @Override
    public void setWidgetIcon(int widgetIcon) {
        this.widgetIcon = widgetIcon;
    }

    @Override
    public int getCardBgStyle3() {
        return cardBgStyle3;
    }

    @Override
    public void setCardBgStyle2(int cardBgStyle2) {
        this.cardBgStyle2 = cardBgStyle2;
    }

    @Override
    public int getCardBgStyle1B() {
        return cardBgStyle1B;
    }

    @Override
    public int getSecondaryColor() {
        return secondaryColor;
    }

    @Override
    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    @Override
    public int getCardBgStyle4() {
        return cardBgStyle4;
    }

    @Override
    public int getWidgetBgFlag() {
        return widgetBgFlag;
    }

    @Override
    public void setCardBgStyle4(int cardBgStyle4) {
        this.cardBgStyle4 = cardBgStyle4;
    }

    @Override
    public int getCardBgStyle1() {
        return cardBgStyle1;
    }

    @Override
    public void setCardBgStyle3(int cardBgStyle3) {
        this.cardBgStyle3 = cardBgStyle3;
    }

    @Override
    public int getTertiaryColor() {
        return tertiaryColor;
    }

    @Override
    public int getWidget2x2Style2TopBg() {
        return widget2x2Style2TopBg;
    }

    @Override
    public int getIpHomeIcon() {
        return ipHomeIcon;
    }

    @Override
    public int getEventDetailIcon() {
        return eventDetailIcon;
    }

    @Override
    public int getCardBgStyle2() {
        return cardBgStyle2;
    }

    @Override
    public void setWidgetCategoryTopBg(int widgetCategoryTopBg) {
        this.widgetCategoryTopBg = widgetCategoryTopBg;
    }

    @Override
    public void setCardBgStyle1B(int cardBgStyle1B) {
        this.cardBgStyle1B = cardBgStyle1B;
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public int getDividerColor() {
        return dividerColor;
    }

    @Override
    public void setCardBgStyle1(int cardBgStyle1) {
        this.cardBgStyle1 = cardBgStyle1;
    }

    @Override
    public void setWidget2x2Style2TopBg(int widget2x2TopBg) {
        this.widget2x2Style2TopBg = widget2x2TopBg;
    }

    @Override
    public void setCardBgStyle2B(int cardBgStyle2B) {
        this.cardBgStyle2B = cardBgStyle2B;
    }

    @Override
    public void setCardBgStyle3B(int cardBgStyle3B) {
        this.cardBgStyle3B = cardBgStyle3B;
    }

    @Override
    public void setCardBgStyle4B(int cardBgStyle4B) {
        this.cardBgStyle4B = cardBgStyle4B;
    }

    @Override
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    @Override
    public int getWidgetCategoryTopBg() {
        return widgetCategoryTopBg;
    }

    @Override
    public int getSurfaceColor() {
        return surfaceColor;
    }

    @Override
    public void setWidgetCategoryBottomBg(int widgetCategoryBottomBg) {
        this.widgetCategoryBottomBg = widgetCategoryBottomBg;
    }
}
