/*
 * Supplies colors and mm2 resource ids through the SkinTheme accessors. DefaultTheme's constructor
 * runs first and fills its own private fields with xx values, then the constructor here fills this
 * class's twenty-one copies. Each copy has both its getter and its setter overridden, so reads and
 * writes of it stay on this class's field. The primary, secondary and surface colors, card styles
 * 5 to 8 (b) and custom flags 5 to 8 are not overridden, so on this class they still read and
 * write DefaultTheme's fields and keep its xx values until set.
 */
package com.umeng.analytics.util.P0;

/**
 * Extends DefaultTheme directly rather than CatTheme, so no CatTheme value, including its primary
 * color, reaches this class.
 */
public final class CatV2Theme extends DefaultTheme {
    // This theme's own colors and resource ids
    private int ipHomeIcon; // home IP icon
    /**
     * Colors here are raw ARGB ints, the same form as the values DefaultTheme stores.
     */
    private int tertiaryColor; // tertiary color
    private int textColor; // text color
    private int slowMotionIcon; // slow motion icon
    /**
     * The four (b) card ids replace only styles 1 to 4; getCardBgStyle5B to getCardBgStyle8B are
     * inherited and return DefaultTheme's xx ids.
     */
    private int cardBgStyle1B; // card background style 1 (b)

    private int cardBgStyle2B; // card background style 2 (b)
    private int cardBgStyle3B; // card background style 3 (b)
    private int cardBgStyle4B; // card background style 4 (b)

    private int cardBgStyle1; // card background style 1
    private int cardBgStyle2; // card background style 2
    private int cardBgStyle3; // card background style 3
    private int cardBgStyle4; // card background style 4

    /**
     * The widget fields below mix mipmap ids for icons with drawable ids for backgrounds; the
     * setters store any int without checking which kind it is.
     */
    private int eventDetailIcon; // event detail icon
    private int widgetIcon; // widget icon
    private int widgetBgFlag; // widget background flag
    private int widgetRootBg; // widget root background
    private int widgetCategoryTopBg; // widget category top background
    private int widget2x2Style2TopBg; // widget 2x2 style 2 top background
    private int widgetCategoryBottomBg; // widget category bottom background
    private int highlightColor; // highlight color
    private int dividerColor; // divider color

    /**
     * No primary, secondary or surface color is set here. Those come from DefaultTheme's constructor, which
     * has already run.
     */
    public CatV2Theme() {
        // DefaultTheme's own ipHomeIcon still holds icon_ip_home_xx after this line, but
        // getIpHomeIcon here never reads it.
        this.ipHomeIcon = cn.yq.days.R.mipmap.icon_ip_home_mm2;
        // The alpha byte 0xFF sets the sign bit, so opaque colors are negative: -8996 is
        // 0xFFFFDCDC.
        this.tertiaryColor = -8996;
        this.textColor = -1657169;

        this.slowMotionIcon = cn.yq.days.R.mipmap.icon_slow_motion_mm2;

        this.cardBgStyle1B = cn.yq.days.R.mipmap.card_bg_style1_mm2_b;
        this.cardBgStyle2B = cn.yq.days.R.mipmap.card_bg_style2_mm2_b;
        this.cardBgStyle3B = cn.yq.days.R.mipmap.card_bg_style3_mm2_b;
        this.cardBgStyle4B = cn.yq.days.R.mipmap.card_bg_style4_mm2_b;

        this.cardBgStyle1 = cn.yq.days.R.mipmap.card_bg_style1_mm2;
        this.cardBgStyle2 = cn.yq.days.R.mipmap.card_bg_style2_mm2;
        this.cardBgStyle3 = cn.yq.days.R.mipmap.card_bg_style3_mm2;
        this.cardBgStyle4 = cn.yq.days.R.mipmap.card_bg_style4_mm2;

        this.eventDetailIcon = cn.yq.days.R.mipmap.icon_event_detail_ip_mm2;
        this.widgetIcon = cn.yq.days.R.mipmap.icon_widget_ip_mm2;
        this.widgetBgFlag = cn.yq.days.R.mipmap.icon_widget_bg_flag_mm2;

        this.widgetRootBg = cn.yq.days.R.drawable.sh_widget_root_bg_mm2;
        this.widgetCategoryTopBg = cn.yq.days.R.drawable.sh_widget_category_bg_top_mm2;
        this.widget2x2Style2TopBg = cn.yq.days.R.drawable.sh_widget_2x2_style2_top_bg_mm2;
        this.widgetCategoryBottomBg = cn.yq.days.R.drawable.sh_widget_category_bg_bottom_mm2;
        // Likewise -4370 is 0xFFFFEEEE, an opaque color.
        this.highlightColor = -4370;
        this.dividerColor = -1723991;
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
    public int getSlowMotionIcon() {
        return slowMotionIcon;
    }

    /**
     * Writes this class's widgetBgFlag; DefaultTheme's widgetBgFlag keeps its default.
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

    /**
     * Paired with getTertiaryColor below. If only one of the two were overridden, writes would
     * land in one class's field while reads came from the other's.
     */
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

    /**
     * Changes only this instance's icon; other theme instances keep their own values.
     */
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
    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    @Override
    public int getCardBgStyle4() {
        return cardBgStyle4;
    }

    /**
     * Returns the value set in the constructor or by setWidgetBgFlag, never DefaultTheme's
     * icon_widget_bg_flag_xx.
     */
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

    /**
     * Overriding this getter is what makes the mm2 home icon visible; without it DefaultTheme's
     * icon_ip_home_xx would be returned.
     */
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

    /**
     * Writes the field that getWidgetCategoryBottomBg above returns.
     */
    @Override
    public void setWidgetCategoryBottomBg(int widgetCategoryBottomBg) {
        this.widgetCategoryBottomBg = widgetCategoryBottomBg;
    }
}
