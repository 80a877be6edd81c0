/*
 * Holds the pig theme's icon, widget background and card style 1 resource ids, plus its tertiary,
 * text, highlight and divider colors, in per-instance fields. Each getter returns its field and
 * each setter overwrites it, so values stay per object. Any call this class does not override runs
 * DefaultTheme's version, both getter and setter, for example card styles 2 to 4 and their (b)
 * variants.
 */
package com.umeng.analytics.util.P0;

import android.graphics.Color;

/**
 * Resource ids and colors of the "pig" theme.
 */
public final class ZiwuzhuTheme extends DefaultTheme {

  /**
   * Keeps a single card background pair (style1); the surface, primary and secondary colors and
   * card styles 2 to 4 are not overridden, so calls to them run DefaultTheme's versions.
   */
  private int ipHomeIcon = cn.yq.days.R.mipmap.icon_ip_home_pig;

  /**
   * Parsed once per instance. The string has no alpha digits, so Color.parseColor makes the color
   * opaque, giving 0xFFFFE6E5.
   */
  private int tertiaryColor = Color.parseColor("#FFE6E5");

  /**
   * Same starting color as dividerColor but a separate field, so setTextColor does not touch the
   * divider.
   */
  private int textColor = Color.parseColor("#EECAC9");

  private int slowMotionIcon = cn.yq.days.R.mipmap.icon_slow_motion_pig;

  /**
   * getCardBgStyle1B and getCardBgStyle1 read this field and the next, which are independent of
   * each other.
   */
  private int cardBgStyle1B = cn.yq.days.R.mipmap.card_bg_style1_pig_b;

  private int cardBgStyle1 = cn.yq.days.R.mipmap.card_bg_style1_pig;

  private int eventDetailIcon = cn.yq.days.R.mipmap.icon_event_detail_ip_pig;

  private int widgetIcon = cn.yq.days.R.mipmap.icon_widget_ip_pig;

  /**
   * A mipmap id, while the four widget backgrounds below hold drawable ids. Nothing checks which
   * kind a setter receives.
   */
  private int widgetBgFlag = cn.yq.days.R.mipmap.icon_widget_bg_flag_pig;

  private int widgetRootBg = cn.yq.days.R.drawable.sh_widget_root_bg_pig;

  private int widgetCategoryTopBg = cn.yq.days.R.drawable.sh_widget_category_bg_top_pig;

  private int widget2x2Style2TopBg = cn.yq.days.R.drawable.sh_widget_2x2_style2_top_bg_pig;

  private int widgetCategoryBottomBg = cn.yq.days.R.drawable.sh_widget_category_bg_bottom_pig;

  private int highlightColor = Color.parseColor("#FFEFEE");

  private int dividerColor = Color.parseColor("#EECAC9");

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
  public void setIpHomeIcon(int resId) {
    ipHomeIcon = resId;
  }

  @Override
  public void setWidgetIcon(int resId) {
    widgetIcon = resId;
  }

  @Override
  public int getCardBgStyle1B() {
    return cardBgStyle1B;
  }

  @Override
  public void setHighlightColor(int color) {
    highlightColor = color;
  }

  @Override
  public int getWidgetBgFlag() {
    return widgetBgFlag;
  }

  @Override
  public int getCardBgStyle1() {
    return cardBgStyle1;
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
  public void setWidgetCategoryTopBg(int resId) {
    widgetCategoryTopBg = resId;
  }

  /**
   * Writes only the (b) field. getCardBgStyle1 keeps returning cardBgStyle1.
   */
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

  @Override
  public void setWidget2x2Style2TopBg(int resId) {
    widget2x2Style2TopBg = resId;
  }

  /**
   * Changes only dividerColor. textColor keeps its own value even though both start at #EECAC9.
   */
  @Override
  public void setDividerColor(int color) {
    dividerColor = color;
  }

  @Override
  public int getWidgetCategoryTopBg() {
    return widgetCategoryTopBg;
  }

  @Override
  public void setWidgetCategoryBottomBg(int resId) {
    widgetCategoryBottomBg = resId;
  }
}
