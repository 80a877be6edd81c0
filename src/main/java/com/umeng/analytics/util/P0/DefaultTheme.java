/*
 * Holds the xx values for every SkinTheme property and serves as the base of the four theme
 * subclasses. The constructor assigns each private field directly, and every accessor is a plain
 * unchecked read or write of one field. Subclasses keep separate private copies of selected fields
 * and override both accessors of each, so their writes never touch the fields here. Any accessor a
 * subclass leaves alone falls through to this class. Card styles 5 to 8 (b) and custom flags 5 to
 * 8 are overridden by none of CatTheme, CatV2Theme, CattleTheme or CattleV2Theme, so all of them
 * share these values.
 */
package com.umeng.analytics.util.P0;

import android.graphics.Color;

import cn.yq.days.R;

/**
 * Default xx theme and base class of CatTheme, CatV2Theme, CattleTheme and CattleV2Theme. Each subclass declares its own private copies
 * of most fields and overrides the matching accessors. Any accessor a subclass leaves alone still
 * reads and writes the fields here.
 */
public class DefaultTheme implements SkinTheme{
    // Theme colors and resource ids
    private int ipHomeIcon; // home IP icon
    /**
     * CatV2Theme overrides neither accessor for this field or for secondary and surface color, so
     * on that theme these three colors come from here.
     */
    private int primaryColor; // primary color
    private int secondaryColor; // secondary color
    private int tertiaryColor; // tertiary color
    private int surfaceColor; // surface color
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
    /**
     * The style 5 to 8 (b) ids and custom flags 5 to 8 below exist only in this class; each
     * numbered card style is set together with its flag in the constructor.
     */
    private int cardBgStyle5B; // card background style 5 (b)

    private int customBgFlag5; // custom background flag 5
    private int cardBgStyle6B; // card background style 6 (b)
    private int customBgFlag6; // custom background flag 6
    private int cardBgStyle7B; // card background style 7 (b)
    private int customBgFlag7; // custom background flag 7
    private int cardBgStyle8B; // card background style 8 (b)
    private int customBgFlag8; // custom background flag 8

    private int eventDetailIcon; // event detail icon
    private int widgetIcon; // widget icon
    /**
     * Separate from the numbered custom flags 5 to 8; this one has its own accessor pair.
     */
    private int widgetBgFlag; // widget background flag
    private int widgetRootBg; // widget root background
    private int widgetCategoryTopBg; // widget category top background
    private int widget2x2Style2TopBg; // widget 2x2 style 2 top background
    private int widgetCategoryBottomBg; // widget category bottom background
    private int highlightColor; // highlight color
    private int dividerColor; // divider color

    /**
     * Fields are assigned directly and no overridable method is called. A subclass constructor
     * then runs after this one and overwrites nothing here, because its fields are its own copies.
     */
    public DefaultTheme() {
        this.ipHomeIcon = R.mipmap.icon_ip_home_xx;
        // Raw ARGB int with full alpha, hence negative: -2496270 is 0xFFD9E8F2.
        this.primaryColor = -2496270;
        // For a six-digit string Color.parseColor sets alpha to 0xFF, giving 0xFF85ADDF, the same
        // form as the literal ints. A malformed string would throw IllegalArgumentException here
        // and so from every subclass constructor as well.
        this.secondaryColor = Color.parseColor("#85ADDF");
        this.tertiaryColor = -2100997;
        this.surfaceColor = -984577;
        this.textColor = -3549973;

        this.slowMotionIcon = R.mipmap.icon_slow_motion_xx;

        this.cardBgStyle1B = R.mipmap.card_bg_style1_xx_b;
        this.cardBgStyle2B = R.mipmap.card_bg_style2_xx_b;
        this.cardBgStyle3B = R.mipmap.card_bg_style3_xx_b;
        this.cardBgStyle4B = R.mipmap.card_bg_style4_xx_b;

        this.cardBgStyle1 = R.mipmap.card_bg_style1_xx;
        this.cardBgStyle2 = R.mipmap.card_bg_style2_xx;
        this.cardBgStyle3 = R.mipmap.card_bg_style3_xx;
        this.cardBgStyle4 = R.mipmap.card_bg_style4_xx;

        // No subclass here changes this id or the flag set with it, so every theme returns
        // card_bg_style5_xx_b unless setCardBgStyle5B is called.
        this.cardBgStyle5B = R.mipmap.card_bg_style5_xx_b;
        this.customBgFlag5 = R.mipmap.icon_custom_bg_b_flag5;

        this.cardBgStyle6B = R.mipmap.card_bg_style6_xx_b;
        this.customBgFlag6 = R.mipmap.icon_custom_bg_b_flag6;

        this.cardBgStyle7B = R.mipmap.card_bg_style7_xx_b;
        this.customBgFlag7 = R.mipmap.icon_custom_bg_b_flag7;

        this.cardBgStyle8B = R.mipmap.card_bg_style8_xx_b;
        this.customBgFlag8 = R.mipmap.icon_custom_bg_b_flag8;

        this.eventDetailIcon = R.mipmap.icon_event_detail_ip_xx;
        this.widgetIcon = R.mipmap.icon_widget_ip_xx;
        this.widgetBgFlag = R.mipmap.icon_widget_bg_flag_xx;

        // The widget backgrounds are drawable ids while the icons and card styles above are mipmap
        // ids.
        this.widgetRootBg = R.drawable.sh_widget_root_bg_xx;
        this.widgetCategoryTopBg = R.drawable.sh_widget_category_bg_top_xx;
        this.widget2x2Style2TopBg = R.drawable.sh_widget_2x2_style2_top_bg_xx;
        this.widgetCategoryBottomBg = R.drawable.sh_widget_category_bg_bottom_xx;
        this.highlightColor  = -2956801;
        this.dividerColor = -6703155;
    }

    /**
     * Accepts any int without range checks. On CatV2Theme this method is not overridden, so
     * calling it there changes the surface color that theme reports.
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

    /**
     * None of the four subclasses override this setter, so on any of them it writes this class's
     * field, which the inherited getCardBgStyle6B then returns.
     */
    @Override
    public void setCardBgStyle6B(int cardBgStyle6B) {
        this.cardBgStyle6B = cardBgStyle6B;
    }

    @Override
    public int getCardBgStyle8B() {
        return cardBgStyle8B;
    }

    @Override
    public void setCardBgStyle7B(int cardBgStyle7B) {
        this.cardBgStyle7B = cardBgStyle7B;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public int getCardBgStyle7B() {
        return cardBgStyle7B;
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
     * Writes widgetBgFlag, which getWidgetBgFlag returns.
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
    public void setCardBgStyle8B(int cardBgStyle8B) {
        this.cardBgStyle8B = cardBgStyle8B;
    }

    @Override
    public int getCardBgStyle6B() {
        return cardBgStyle6B;
    }

    @Override
    public void setEventDetailIcon(int eventDetailIcon) {
        this.eventDetailIcon = eventDetailIcon;
    }

    @Override
    public void setTertiaryColor(int tertiaryColor) {
        this.tertiaryColor = tertiaryColor;
    }

    /**
     * Returns the constructor's card_bg_style5_xx_b id until setCardBgStyle5B replaces it.
     */
    @Override
    public int getCardBgStyle5B() {
        return cardBgStyle5B;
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
     * Pairs with getCustomBgFlag7 below; like flags 5, 6 and 8, it is not overridden by any of the
     * four subclasses.
     */
    @Override
    public void setCustomBgFlag7(int customBgFlag7) {
        this.customBgFlag7 = customBgFlag7;
    }

    /**
     * CatTheme, CattleTheme and CattleV2Theme override this getter and return their own field; on
     * CatV2Theme this method runs and returns the value set here.
     */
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
    public void setCustomBgFlag8(int customBgFlag8) {
        this.customBgFlag8 = customBgFlag8;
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

    /**
     * Flag 5 is the value set alongside card style 5 (b); changing one leaves the other as it was.
     */
    @Override
    public void setCustomBgFlag5(int customBgFlag5) {
        this.customBgFlag5 = customBgFlag5;
    }

    @Override
    public int getCustomBgFlag5() {
        return customBgFlag5;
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
     * All four subclasses override this getter, so the icon_ip_home_xx id stored here is returned
     * only when this class's own getter runs.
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
    public void setCustomBgFlag6(int customBgFlag6) {
        this.customBgFlag6 = customBgFlag6;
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
    public int getCustomBgFlag6() {
        return customBgFlag6;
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
    public int getCustomBgFlag7() {
        return customBgFlag7;
    }

    @Override
    public void setCardBgStyle2B(int cardBgStyle2B) {
        this.cardBgStyle2B = cardBgStyle2B;
    }

    @Override
    public int getCustomBgFlag8() {
        return customBgFlag8;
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
     * On CatV2Theme this returns -984577, the value from this constructor, unless setSurfaceColor
     * has changed it.
     */
    @Override
    public int getSurfaceColor() {
        return surfaceColor;
    }

    /**
     * Writes the field that getCardBgStyle5B returns for this class and for each of the four
     * subclasses.
     */
    @Override
    public void setCardBgStyle5B(int cardBgStyle5B) {
        this.cardBgStyle5B = cardBgStyle5B;
    }

    /**
     * Like the other setters, it stores the id without checking that it names a drawable.
     */
    @Override
    public void setWidgetCategoryBottomBg(int widgetCategoryBottomBg) {
        this.widgetCategoryBottomBg = widgetCategoryBottomBg;
    }
}
