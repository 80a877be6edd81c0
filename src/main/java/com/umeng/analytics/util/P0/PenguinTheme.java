package com.umeng.analytics.util.P0;

import android.graphics.Color;

/**
 * Resource ids and colors of the "qe" theme.
 */
public final class PenguinTheme extends DefaultTheme {

  /**
   * Each field starts at this theme's default and changes only through the setters below; no
   * setter checks its argument, so any int replaces the value.
   */
  private int G = cn.yq.days.R.mipmap.icon_ip_home_qe;

  private int H = 0xFFEBCDCD;

  /**
   * Color.parseColor reads "#RRGGBB" as opaque, giving 0xFFEC95AC, the same form as the literals
   * beside it; a malformed string would throw IllegalArgumentException when the object is built.
   */
  private int I = Color.parseColor("#EC95AC");

  private int J = 0xFFFFDAE6;

  private int K = 0xFFFFEEEE;

  private int L = 0xFFEDBECC;

  private int M = cn.yq.days.R.mipmap.icon_slow_motion_xqe;

  private int N = cn.yq.days.R.mipmap.card_bg_style1_qe_b;

  private int O = cn.yq.days.R.mipmap.card_bg_style2_qe_b;

  private int P = cn.yq.days.R.mipmap.card_bg_style3_qe_b;

  private int Q = cn.yq.days.R.mipmap.card_bg_style4_qe_b;

  private int R = cn.yq.days.R.mipmap.card_bg_style1_qe;

  private int S = cn.yq.days.R.mipmap.card_bg_style2_qe;

  private int T = cn.yq.days.R.mipmap.card_bg_style3_qe;

  private int U = cn.yq.days.R.mipmap.card_bg_style4_qe;

  private int V = cn.yq.days.R.mipmap.icon_event_detail_ip_qe;

  private int W = cn.yq.days.R.mipmap.icon_widget_ip_qe;

  private int X = cn.yq.days.R.mipmap.icon_widget_bg_flag_qe;

  private int Y = cn.yq.days.R.drawable.sh_widget_root_bg_qe;

  private int Z = cn.yq.days.R.drawable.sh_widget_category_bg_top_qe;

  private int a0 = cn.yq.days.R.drawable.sh_widget_2x2_style2_top_bg_qe;

  private int b0 = cn.yq.days.R.drawable.sh_widget_category_bg_bottom_qe;

  private int c0 = 0xFFFFC6D7;

  private int d0 = 0xFFDFA6BA;

  /**
   * Writes field K, read back by getSurfaceColor(); setWidgetBgFlag() instead writes field X,
   * which getWidgetBgFlag() reads.
   */
  @Override
  public void setSurfaceColor(int color) {
    K = color;
  }

  @Override
  public void setPrimaryColor(int color) {
    H = color;
  }

  @Override
  public int getWidgetRootBg() {
    return Y;
  }

  @Override
  public int getTextColor() {
    return L;
  }

  @Override
  public void setSecondaryColor(int color) {
    I = color;
  }

  @Override
  public int getSlowMotionIcon() {
    return M;
  }

  @Override
  public void setWidgetBgFlag(int resId) {
    X = resId;
  }

  /**
   * Returns c0, which setHighlightColor() writes; field L belongs to getTextColor() and
   * setTextColor().
   */
  @Override
  public int getHighlightColor() {
    return c0;
  }

  @Override
  public void setEventDetailIcon(int resId) {
    V = resId;
  }

  @Override
  public void setTertiaryColor(int color) {
    J = color;
  }

  @Override
  public void setWidgetRootBg(int resId) {
    Y = resId;
  }

  @Override
  public int getCardBgStyle3B() {
    return P;
  }

  @Override
  public int getCardBgStyle4B() {
    return Q;
  }

  @Override
  public int getWidgetCategoryBottomBg() {
    return b0;
  }

  @Override
  public void setSlowMotionIcon(int resId) {
    M = resId;
  }

  @Override
  public int getWidgetIcon() {
    return W;
  }

  @Override
  public int getCardBgStyle2B() {
    return O;
  }

  @Override
  public int getPrimaryColor() {
    return H;
  }

  @Override
  public void setIpHomeIcon(int resId) {
    G = resId;
  }

  @Override
  public void setWidgetIcon(int resId) {
    W = resId;
  }

  @Override
  public int getCardBgStyle3() {
    return T;
  }

  @Override
  public void setCardBgStyle2(int resId) {
    S = resId;
  }

  @Override
  public int getCardBgStyle1B() {
    return N;
  }

  @Override
  public int getSecondaryColor() {
    return I;
  }

  @Override
  public void setHighlightColor(int color) {
    this.c0 = color;
  }

  @Override
  public int getCardBgStyle4() {
    return U;
  }

  @Override
  public int getWidgetBgFlag() {
    return X;
  }

  @Override
  public void setCardBgStyle4(int resId) {
    U = resId;
  }

  @Override
  public int getCardBgStyle1() {
    return R;
  }

  @Override
  public void setCardBgStyle3(int resId) {
    T = resId;
  }

  @Override
  public int getTertiaryColor() {
    return J;
  }

  @Override
  public int getWidget2x2Style2TopBg() {
    return a0;
  }

  @Override
  public int getIpHomeIcon() {
    return G;
  }

  @Override
  public int getEventDetailIcon() {
    return V;
  }

  @Override
  public int getCardBgStyle2() {
    return S;
  }

  @Override
  public void setWidgetCategoryTopBg(int resId) {
    Z = resId;
  }

  @Override
  public void setCardBgStyle1B(int resId) {
    N = resId;
  }

  @Override
  public void setTextColor(int color) {
    L = color;
  }

  @Override
  public int getDividerColor() {
    return d0;
  }

  @Override
  public void setCardBgStyle1(int resId) {
    R = resId;
  }

  @Override
  public void setWidget2x2Style2TopBg(int resId) {
    this.a0 = resId;
  }

  @Override
  public void setCardBgStyle2B(int resId) {
    O = resId;
  }

  @Override
  public void setCardBgStyle3B(int resId) {
    P = resId;
  }

  @Override
  public void setCardBgStyle4B(int resId) {
    Q = resId;
  }

  @Override
  public void setDividerColor(int color) {
    this.d0 = color;
  }

  @Override
  public int getWidgetCategoryTopBg() {
    return Z;
  }

  @Override
  public int getSurfaceColor() {
    return K;
  }

  @Override
  public void setWidgetCategoryBottomBg(int resId) {
    this.b0 = resId;
  }
}
