package com.umeng.analytics.util.P0;

/**
 * Resource ids and colors of the "tz" theme.
 */
public final class RabbitTheme extends DefaultTheme {

  /**
   * Each field holds the theme default and changes only through the setters below; none checks its
   * argument, so any int, including 0, replaces the value.
   */
  private int G = cn.yq.days.R.mipmap.icon_ip_home_tz;

  /**
   * H and J both start at 0xFFF8D9D6 but are separate fields: setPrimaryColor() and
   * getPrimaryColor() touch only H, setTertiaryColor() and getTertiaryColor() only J, so changing
   * one leaves the other as it was.
   */
  private int H = 0xFFF8D9D6;

  private int I = 0xFFE2938D;

  private int J = 0xFFF8D9D6;

  private int K = 0xFFFFECEA;

  private int L = 0xFFE3B6B3;

  private int M = cn.yq.days.R.mipmap.icon_slow_motion_xtz;

  private int N = cn.yq.days.R.mipmap.card_bg_style1_tz_b;

  private int O = cn.yq.days.R.mipmap.card_bg_style2_tz_b;

  private int P = cn.yq.days.R.mipmap.card_bg_style3_tz_b;

  private int Q = cn.yq.days.R.mipmap.card_bg_style4_tz_b;

  private int R = cn.yq.days.R.mipmap.card_bg_style1_tz;

  private int S = cn.yq.days.R.mipmap.card_bg_style2_tz;

  private int T = cn.yq.days.R.mipmap.card_bg_style3_tz;

  private int U = cn.yq.days.R.mipmap.card_bg_style4_tz;

  private int V = cn.yq.days.R.mipmap.icon_event_detail_ip_tz;

  private int W = cn.yq.days.R.mipmap.icon_widget_ip_tz;

  private int X = cn.yq.days.R.mipmap.icon_widget_bg_flag_tz;

  private int Y = cn.yq.days.R.drawable.sh_widget_root_bg_tz;

  private int Z = cn.yq.days.R.drawable.sh_widget_category_bg_top_tz;

  private int a0 = cn.yq.days.R.drawable.sh_widget_2x2_style2_top_bg_tz;

  private int b0 = cn.yq.days.R.drawable.sh_widget_category_bg_bottom_tz;

  private int c0 = 0xFFFFC6C1;

  private int d0 = 0xFFD6A5A1;

  /**
   * Method and field names do not line up: setSurfaceColor() writes field K, read by
   * getSurfaceColor(), while setWidgetBgFlag() writes field X, read by getWidgetBgFlag().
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
   * Returns c0, written by setHighlightColor(); field L is read by getTextColor() and written by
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

  /**
   * Reads d0, written by setDividerColor(); setSecondaryColor() and getSecondaryColor() share
   * field I.
   */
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
