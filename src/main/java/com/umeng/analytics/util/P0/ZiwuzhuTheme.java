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
  private int G = cn.yq.days.R.mipmap.icon_ip_home_pig;

  private int H = Color.parseColor("#FFE6E5");

  private int I = Color.parseColor("#EECAC9");

  private int J = cn.yq.days.R.mipmap.icon_slow_motion_pig;

  private int K = cn.yq.days.R.mipmap.card_bg_style1_pig_b;

  private int L = cn.yq.days.R.mipmap.card_bg_style1_pig;

  private int M = cn.yq.days.R.mipmap.icon_event_detail_ip_pig;

  private int N = cn.yq.days.R.mipmap.icon_widget_ip_pig;

  private int O = cn.yq.days.R.mipmap.icon_widget_bg_flag_pig;

  private int P = cn.yq.days.R.drawable.sh_widget_root_bg_pig;

  private int Q = cn.yq.days.R.drawable.sh_widget_category_bg_top_pig;

  private int R = cn.yq.days.R.drawable.sh_widget_2x2_style2_top_bg_pig;

  private int S = cn.yq.days.R.drawable.sh_widget_category_bg_bottom_pig;

  private int T = Color.parseColor("#FFEFEE");

  private int U = Color.parseColor("#EECAC9");

  @Override
  public int getWidgetRootBg() {
    return P;
  }

  @Override
  public int getTextColor() {
    return I;
  }

  @Override
  public int getSlowMotionIcon() {
    return J;
  }

  @Override
  public void setWidgetBgFlag(int resId) {
    O = resId;
  }

  @Override
  public int getHighlightColor() {
    return T;
  }

  @Override
  public void setEventDetailIcon(int resId) {
    M = resId;
  }

  /**
   * Writes H, which getTertiaryColor() reads; getHighlightColor() returns T, written by
   * setHighlightColor().
   */
  @Override
  public void setTertiaryColor(int color) {
    H = color;
  }

  @Override
  public void setWidgetRootBg(int resId) {
    P = resId;
  }

  @Override
  public int getWidgetCategoryBottomBg() {
    return S;
  }

  @Override
  public void setSlowMotionIcon(int resId) {
    J = resId;
  }

  @Override
  public int getWidgetIcon() {
    return N;
  }

  @Override
  public void setIpHomeIcon(int resId) {
    G = resId;
  }

  @Override
  public void setWidgetIcon(int resId) {
    N = resId;
  }

  @Override
  public int getCardBgStyle1B() {
    return K;
  }

  @Override
  public void setHighlightColor(int color) {
    T = color;
  }

  @Override
  public int getWidgetBgFlag() {
    return O;
  }

  @Override
  public int getCardBgStyle1() {
    return L;
  }

  @Override
  public int getTertiaryColor() {
    return H;
  }

  @Override
  public int getWidget2x2Style2TopBg() {
    return R;
  }

  @Override
  public int getIpHomeIcon() {
    return G;
  }

  @Override
  public int getEventDetailIcon() {
    return M;
  }

  @Override
  public void setWidgetCategoryTopBg(int resId) {
    Q = resId;
  }

  @Override
  public void setCardBgStyle1B(int resId) {
    K = resId;
  }

  @Override
  public void setTextColor(int color) {
    I = color;
  }

  @Override
  public int getDividerColor() {
    return U;
  }

  @Override
  public void setCardBgStyle1(int resId) {
    L = resId;
  }

  @Override
  public void setWidget2x2Style2TopBg(int resId) {
    R = resId;
  }

  @Override
  public void setDividerColor(int color) {
    U = color;
  }

  @Override
  public int getWidgetCategoryTopBg() {
    return Q;
  }

  @Override
  public void setWidgetCategoryBottomBg(int resId) {
    S = resId;
  }
}
