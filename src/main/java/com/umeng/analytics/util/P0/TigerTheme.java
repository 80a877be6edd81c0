package com.umeng.analytics.util.P0;

import android.graphics.Color;

/**
 * Resource ids and colors of the "tiger" theme.
 */
public final class TigerTheme extends DefaultTheme {

  private int G = cn.yq.days.R.mipmap.icon_ip_home_tiger;

  private int H = Color.parseColor("#FFD6AB");

  private int I = Color.parseColor("#F2BE86");

  private int J = cn.yq.days.R.mipmap.icon_slow_motion_tiger;

  private int K = cn.yq.days.R.mipmap.card_bg_style1_tiger_b;

  private int L = cn.yq.days.R.mipmap.card_bg_style2_tiger_b;

  private int M = cn.yq.days.R.mipmap.card_bg_style3_tiger_b;

  private int N = cn.yq.days.R.mipmap.card_bg_style4_tiger_b;

  private int O = cn.yq.days.R.mipmap.card_bg_style1_tiger;

  private int P = cn.yq.days.R.mipmap.card_bg_style2_tiger;

  private int Q = cn.yq.days.R.mipmap.card_bg_style3_tiger;

  private int R = cn.yq.days.R.mipmap.card_bg_style4_tiger;

  private int S = cn.yq.days.R.mipmap.icon_event_detail_ip_tiger;

  private int T = cn.yq.days.R.mipmap.icon_widget_ip_tiger;

  private int U = cn.yq.days.R.mipmap.icon_widget_bg_flag_tiger;

  private int V = cn.yq.days.R.drawable.sh_widget_root_bg_tiger;

  private int W = cn.yq.days.R.drawable.sh_widget_category_bg_top_tiger;

  private int X = cn.yq.days.R.drawable.sh_widget_2x2_style2_top_bg_tiger;

  private int Y = cn.yq.days.R.drawable.sh_widget_category_bg_bottom_tiger;

  private int Z = Color.parseColor("#E6B6AF");

  private int a0 = Color.parseColor("#F2BE86");

  @Override
  public int getWidgetRootBg() {
    return V;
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
    U = resId;
  }

  @Override
  public int getHighlightColor() {
    return Z;
  }

  @Override
  public void setEventDetailIcon(int resId) {
    S = resId;
  }

  @Override
  public void setTertiaryColor(int color) {
    H = color;
  }

  @Override
  public void setWidgetRootBg(int resId) {
    V = resId;
  }

  @Override
  public int getCardBgStyle3B() {
    return M;
  }

  @Override
  public int getCardBgStyle4B() {
    return N;
  }

  @Override
  public int getWidgetCategoryBottomBg() {
    return Y;
  }

  @Override
  public void setSlowMotionIcon(int resId) {
    J = resId;
  }

  @Override
  public int getWidgetIcon() {
    return T;
  }

  @Override
  public int getCardBgStyle2B() {
    return L;
  }

  @Override
  public void setIpHomeIcon(int resId) {
    G = resId;
  }

  @Override
  public void setWidgetIcon(int resId) {
    T = resId;
  }

  @Override
  public int getCardBgStyle3() {
    return Q;
  }

  @Override
  public void setCardBgStyle2(int resId) {
    P = resId;
  }

  @Override
  public int getCardBgStyle1B() {
    return K;
  }

  @Override
  public void setHighlightColor(int color) {
    Z = color;
  }

  @Override
  public int getCardBgStyle4() {
    return R;
  }

  @Override
  public int getWidgetBgFlag() {
    return U;
  }

  @Override
  public void setCardBgStyle4(int resId) {
    R = resId;
  }

  @Override
  public int getCardBgStyle1() {
    return O;
  }

  @Override
  public void setCardBgStyle3(int resId) {
    Q = resId;
  }

  @Override
  public int getTertiaryColor() {
    return H;
  }

  @Override
  public int getWidget2x2Style2TopBg() {
    return X;
  }

  @Override
  public int getIpHomeIcon() {
    return G;
  }

  @Override
  public int getEventDetailIcon() {
    return S;
  }

  @Override
  public int getCardBgStyle2() {
    return P;
  }

  @Override
  public void setWidgetCategoryTopBg(int resId) {
    W = resId;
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
    return a0;
  }

  @Override
  public void setCardBgStyle1(int resId) {
    O = resId;
  }

  @Override
  public void setWidget2x2Style2TopBg(int resId) {
    X = resId;
  }

  @Override
  public void setCardBgStyle2B(int resId) {
    L = resId;
  }

  @Override
  public void setCardBgStyle3B(int resId) {
    M = resId;
  }

  @Override
  public void setCardBgStyle4B(int resId) {
    N = resId;
  }

  @Override
  public void setDividerColor(int color) {
    this.a0 = color;
  }

  @Override
  public int getWidgetCategoryTopBg() {
    return W;
  }

  @Override
  public void setWidgetCategoryBottomBg(int resId) {
    Y = resId;
  }
}
