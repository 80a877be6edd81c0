/*
 * Keeps a theme's resource ids and opaque ARGB colors in its own private fields, which hide
 * DefaultTheme's fields of the same names. DefaultTheme's constructor runs before these
 * initializers, so both sets of fields are filled, but the getters and setters overridden here
 * read and write only this class's set. For any one property, a value written through its setter
 * is what its getter returns next. Card style 5 to 8 (b) and custom background flag 5 to 8
 * accessors are not overridden, so they keep DefaultTheme's values.
 */
package com.umeng.analytics.util.P0;

/**
 * Resource ids and colors of the "tz" theme.
 */
public final class RabbitTheme extends DefaultTheme {

  /**
   * Each field holds the theme default and changes only through the setters below; none checks its
   * argument, so any int, including 0, replaces the value.
   */
  private int ipHomeIcon = cn.yq.days.R.mipmap.icon_ip_home_tz;

  /**
   * primaryColor and tertiaryColor both start at 0xFFF8D9D6 but are separate fields, so changing
   * one leaves the other as it was.
   */
  private int primaryColor = 0xFFF8D9D6;

  /**
   * Hides DefaultTheme's secondaryColor, which its constructor filled from Color.parseColor;
   * getSecondaryColor below returns 0xFFE2938D instead.
   */
  private int secondaryColor = 0xFFE2938D;

  private int tertiaryColor = 0xFFF8D9D6;

  private int surfaceColor = 0xFFFFECEA;

  private int textColor = 0xFFE3B6B3;

  private int slowMotionIcon = cn.yq.days.R.mipmap.icon_slow_motion_xtz;

  /**
   * Styles 1 to 4 only; getCardBgStyle5B on this object returns R.mipmap.card_bg_style5_xx_b from
   * DefaultTheme unless set.
   */
  private int cardBgStyle1B = cn.yq.days.R.mipmap.card_bg_style1_tz_b;

  private int cardBgStyle2B = cn.yq.days.R.mipmap.card_bg_style2_tz_b;

  private int cardBgStyle3B = cn.yq.days.R.mipmap.card_bg_style3_tz_b;

  private int cardBgStyle4B = cn.yq.days.R.mipmap.card_bg_style4_tz_b;

  private int cardBgStyle1 = cn.yq.days.R.mipmap.card_bg_style1_tz;

  private int cardBgStyle2 = cn.yq.days.R.mipmap.card_bg_style2_tz;

  private int cardBgStyle3 = cn.yq.days.R.mipmap.card_bg_style3_tz;

  private int cardBgStyle4 = cn.yq.days.R.mipmap.card_bg_style4_tz;

  private int eventDetailIcon = cn.yq.days.R.mipmap.icon_event_detail_ip_tz;

  private int widgetIcon = cn.yq.days.R.mipmap.icon_widget_ip_tz;

  private int widgetBgFlag = cn.yq.days.R.mipmap.icon_widget_bg_flag_tz;

  /**
   * Widget backgrounds default to R.drawable ids, unlike the R.mipmap ids above; the setters store
   * whichever kind they are given.
   */
  private int widgetRootBg = cn.yq.days.R.drawable.sh_widget_root_bg_tz;

  private int widgetCategoryTopBg = cn.yq.days.R.drawable.sh_widget_category_bg_top_tz;

  private int widget2x2Style2TopBg = cn.yq.days.R.drawable.sh_widget_2x2_style2_top_bg_tz;

  private int widgetCategoryBottomBg = cn.yq.days.R.drawable.sh_widget_category_bg_bottom_tz;

  private int highlightColor = 0xFFFFC6C1;

  private int dividerColor = 0xFFD6A5A1;

  /**
   * Changes only this class's field; after setSurfaceColor(0), getSurfaceColor returns 0 while
   * DefaultTheme's copy stays at -984577.
   */
  @Override
  public void setSurfaceColor(int color) {
    surfaceColor = color;
  }

  @Override
  public void setPrimaryColor(int color) {
    primaryColor = color;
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
  public void setSecondaryColor(int color) {
    secondaryColor = color;
  }

  @Override
  public int getSlowMotionIcon() {
    return slowMotionIcon;
  }

  @Override
  public void setWidgetBgFlag(int resId) {
    widgetBgFlag = resId;
  }

  @Override
  public int getHighlightColor() {
    return highlightColor;
  }

  @Override
  public void setEventDetailIcon(int resId) {
    eventDetailIcon = resId;
  }

  @Override
  public void setTertiaryColor(int color) {
    tertiaryColor = color;
  }

  @Override
  public void setWidgetRootBg(int resId) {
    widgetRootBg = resId;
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
  public void setSlowMotionIcon(int resId) {
    slowMotionIcon = resId;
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
   * Returns 0xFFF8D9D6 until setPrimaryColor runs, never DefaultTheme's -2496270, since this
   * override reads the hiding field.
   */
  @Override
  public int getPrimaryColor() {
    return primaryColor;
  }

  @Override
  public void setIpHomeIcon(int resId) {
    ipHomeIcon = resId;
  }

  @Override
  public void setWidgetIcon(int resId) {
    widgetIcon = resId;
  }

  @Override
  public int getCardBgStyle3() {
    return cardBgStyle3;
  }

  @Override
  public void setCardBgStyle2(int resId) {
    cardBgStyle2 = resId;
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
  public void setHighlightColor(int color) {
    this.highlightColor = color;
  }

  @Override
  public int getCardBgStyle4() {
    return cardBgStyle4;
  }

  /**
   * This getter and setWidgetBgFlag both use this class's field, so a value set is the value
   * returned.
   */
  @Override
  public int getWidgetBgFlag() {
    return widgetBgFlag;
  }

  @Override
  public void setCardBgStyle4(int resId) {
    cardBgStyle4 = resId;
  }

  @Override
  public int getCardBgStyle1() {
    return cardBgStyle1;
  }

  @Override
  public void setCardBgStyle3(int resId) {
    cardBgStyle3 = resId;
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
  public void setWidgetCategoryTopBg(int resId) {
    widgetCategoryTopBg = resId;
  }

  @Override
  public void setCardBgStyle1B(int resId) {
    cardBgStyle1B = resId;
  }

  @Override
  public void setTextColor(int color) {
    textColor = color;
  }

  @Override
  public int getDividerColor() {
    return dividerColor;
  }

  @Override
  public void setCardBgStyle1(int resId) {
    cardBgStyle1 = resId;
  }

  /**
   * Writes widget2x2Style2TopBg alone; widgetCategoryTopBg and widgetCategoryBottomBg keep their
   * own values.
   */
  @Override
  public void setWidget2x2Style2TopBg(int resId) {
    this.widget2x2Style2TopBg = resId;
  }

  @Override
  public void setCardBgStyle2B(int resId) {
    cardBgStyle2B = resId;
  }

  @Override
  public void setCardBgStyle3B(int resId) {
    cardBgStyle3B = resId;
  }

  @Override
  public void setCardBgStyle4B(int resId) {
    cardBgStyle4B = resId;
  }

  @Override
  public void setDividerColor(int color) {
    this.dividerColor = color;
  }

  @Override
  public int getWidgetCategoryTopBg() {
    return widgetCategoryTopBg;
  }

  @Override
  public int getSurfaceColor() {
    return surfaceColor;
  }

  /**
   * Last override; setters for card styles 5 to 8 (b) and custom flags 5 to 8 on this object still
   * write DefaultTheme's fields.
   */
  @Override
  public void setWidgetCategoryBottomBg(int resId) {
    this.widgetCategoryBottomBg = resId;
  }
}
