/*
 * Holds the tiger theme's resource ids and ARGB colors in per-instance fields, each starting at a
 * tiger mipmap or drawable id or at a color parsed when the object is built. Every getter here
 * returns its field and every setter overwrites it, so a value set on one instance comes back from
 * the matching getter on that instance only. Surface, primary and secondary colors, card styles 5B
 * to 8B and the custom background flags are not overridden here, so those calls run DefaultTheme's
 * versions.
 */
package com.umeng.analytics.util.P0;

import android.graphics.Color;

/**
 * Resource ids and colors of the "tiger" theme.
 */
public final class TigerTheme extends DefaultTheme {

  private int ipHomeIcon = cn.yq.days.R.mipmap.icon_ip_home_tiger;

  /**
   * Color.parseColor reads a six-digit #RRGGBB string as fully opaque, so this field starts at
   * 0xFFFFD6AB. A malformed string would throw IllegalArgumentException during construction.
   */
  private int tertiaryColor = Color.parseColor("#FFD6AB");

  /**
   * Starts at the same color as dividerColor, but the two are separate fields, so setTextColor
   * leaves the divider unchanged.
   */
  private int textColor = Color.parseColor("#F2BE86");

  private int slowMotionIcon = cn.yq.days.R.mipmap.icon_slow_motion_tiger;

  /**
   * The (b) variant and the plain variant of each card style 1 to 4 are independent fields, so
   * setting cardBgStyle1 does not update cardBgStyle1B.
   */
  private int cardBgStyle1B = cn.yq.days.R.mipmap.card_bg_style1_tiger_b;

  private int cardBgStyle2B = cn.yq.days.R.mipmap.card_bg_style2_tiger_b;

  private int cardBgStyle3B = cn.yq.days.R.mipmap.card_bg_style3_tiger_b;

  private int cardBgStyle4B = cn.yq.days.R.mipmap.card_bg_style4_tiger_b;

  private int cardBgStyle1 = cn.yq.days.R.mipmap.card_bg_style1_tiger;

  private int cardBgStyle2 = cn.yq.days.R.mipmap.card_bg_style2_tiger;

  private int cardBgStyle3 = cn.yq.days.R.mipmap.card_bg_style3_tiger;

  private int cardBgStyle4 = cn.yq.days.R.mipmap.card_bg_style4_tiger;

  private int eventDetailIcon = cn.yq.days.R.mipmap.icon_event_detail_ip_tiger;

  private int widgetIcon = cn.yq.days.R.mipmap.icon_widget_ip_tiger;

  /**
   * Holds a mipmap id, while the widget root and category backgrounds below hold drawable ids. The
   * getters return whichever id is stored, with no check of its kind.
   */
  private int widgetBgFlag = cn.yq.days.R.mipmap.icon_widget_bg_flag_tiger;

  private int widgetRootBg = cn.yq.days.R.drawable.sh_widget_root_bg_tiger;

  private int widgetCategoryTopBg = cn.yq.days.R.drawable.sh_widget_category_bg_top_tiger;

  private int widget2x2Style2TopBg = cn.yq.days.R.drawable.sh_widget_2x2_style2_top_bg_tiger;

  private int widgetCategoryBottomBg = cn.yq.days.R.drawable.sh_widget_category_bg_bottom_tiger;

  /**
   * Parsed as opaque, giving 0xFFE6B6AF.
   */
  private int highlightColor = Color.parseColor("#E6B6AF");

  private int dividerColor = Color.parseColor("#F2BE86");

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
   * Replaces the tiger flag for this instance only. From then on, getWidgetBgFlag returns the new
   * id.
   */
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
  public void setHighlightColor(int color) {
    highlightColor = color;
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

  @Override
  public void setWidget2x2Style2TopBg(int resId) {
    widget2x2Style2TopBg = resId;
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

  /**
   * Changes only dividerColor. textColor keeps its own value even though both start at #F2BE86.
   */
  @Override
  public void setDividerColor(int color) {
    this.dividerColor = color;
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
