package com.umeng.analytics.util.P0;

import android.graphics.Color;

/**
 * xn theme. Like CatTheme, it overrides every color, the card styles 1 to 4, icons and widget
 * backgrounds. Card styles 5 to 8 (b) and custom flags 5 to 8 fall back to DefaultTheme's xx values.
 */
public final class CattleTheme extends DefaultTheme {
    // This theme's own colors and resource ids
    private int G; // home IP icon
    private int H; // primary color
    private int I; // secondary color
    private int J; // tertiary color
    private int K; // surface color
    private int L; // text color
    private int M; // slow motion icon
    private int N; // card background style 1 (b)

    private int O; // card background style 2 (b)
    private int P; // card background style 3 (b)
    private int Q; // card background style 4 (b)

    private int R; // card background style 1
    private int S; // card background style 2
    private int T; // card background style 3
    private int U; // card background style 4

    private int V; // event detail icon
    private int W; // widget icon
    private int X; // widget background flag
    private int Y; // widget root background
    private int Z; // widget category top background
    private int a0; // widget 2x2 style 2 top background
    private int b0; // widget category bottom background
    private int c0; // highlight color
    private int d0; // divider color

    /**
     * CattleV2Theme repeats these same values except for three _v2 icons, so a change here does not reach CattleV2Theme.
     */
    public CattleTheme() {
        this.G = cn.yq.days.R.mipmap.icon_ip_home_xn;
        this.H = -1460816;
        // Six hex digits give alpha 0xFF. A malformed string throws IllegalArgumentException here.
        this.I = Color.parseColor("#E26D5F");
        this.J = -1938081;
        this.K = -7457;
        // Text color as an opaque ARGB int; -4631480 is 0xFFB95448.
        this.L = -4631480;

        this.M = cn.yq.days.R.mipmap.icon_slow_motion_xn;

        this.N = cn.yq.days.R.mipmap.card_bg_style1_xn_b;
        this.O = cn.yq.days.R.mipmap.card_bg_style2_xn_b;
        this.P = cn.yq.days.R.mipmap.card_bg_style3_xn_b;
        this.Q = cn.yq.days.R.mipmap.card_bg_style4_xn_b;

        this.R = cn.yq.days.R.mipmap.card_bg_style1_xn;
        this.S = cn.yq.days.R.mipmap.card_bg_style2_xn;
        this.T = cn.yq.days.R.mipmap.card_bg_style3_xn;
        this.U = cn.yq.days.R.mipmap.card_bg_style4_xn;

        this.V = cn.yq.days.R.mipmap.icon_event_detail_ip_xn;
        this.W = cn.yq.days.R.mipmap.icon_widget_ip_xn;
        this.X = cn.yq.days.R.mipmap.icon_widget_bg_flag_xn;

        // Drawable ids rather than mipmaps.
        this.Y = cn.yq.days.R.drawable.sh_widget_root_bg_xn;
        this.Z = cn.yq.days.R.drawable.sh_widget_category_bg_top_xn;
        this.a0 = cn.yq.days.R.drawable.sh_widget_2x2_style2_top_bg_xn;
        this.b0 = cn.yq.days.R.drawable.sh_widget_category_bg_bottom_xn;
        this.c0  = -11912;
        this.d0 = -4632251;
    }

    /**
     * Setters accept any int without checks. Each must stay paired with its getter
     * (setSurfaceColor with getSurfaceColor) so both use this class's field.
     */
    @Override
    public void setSurfaceColor(int surfaceColor) {
        this.K = surfaceColor;
    }

    @Override
    public void setPrimaryColor(int primaryColor) {
        this.H = primaryColor;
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
    public void setSecondaryColor(int secondaryColor) {
        this.I = secondaryColor;
    }

    @Override
    public int getSlowMotionIcon() {
        return M;
    }

    /**
     * Stores the widget background flag that getWidgetBgFlag returns.
     */
    @Override
    public void setWidgetBgFlag(int flag) {
        this.X = flag;
    }

    @Override
    public int getHighlightColor() {
        return c0;
    }

    @Override
    public void setEventDetailIcon(int eventDetailIcon) {
        this.V = eventDetailIcon;
    }

    @Override
    public void setTertiaryColor(int tertiaryColor) {
        this.J = tertiaryColor;
    }

    @Override
    public void setWidgetRootBg(int rootBg) {
        this.Y = rootBg;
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
    public void setSlowMotionIcon(int slowMotionIcon) {
        this.M = slowMotionIcon;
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
    public void setIpHomeIcon(int ipHomeIcon) {
        this.G = ipHomeIcon;
    }

    @Override
    public void setWidgetIcon(int widgetIcon) {
        this.W = widgetIcon;
    }

    @Override
    public int getCardBgStyle3() {
        return T;
    }

    @Override
    public void setCardBgStyle2(int cardBgStyle2) {
        this.S = cardBgStyle2;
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
    public void setHighlightColor(int highlightColor) {
        this.c0 = highlightColor;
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
    public void setCardBgStyle4(int cardBgStyle4) {
        this.U = cardBgStyle4;
    }

    @Override
    public int getCardBgStyle1() {
        return R;
    }

    @Override
    public void setCardBgStyle3(int cardBgStyle3) {
        this.T = cardBgStyle3;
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
    public void setWidgetCategoryTopBg(int widgetCategoryTopBg) {
        this.Z = widgetCategoryTopBg;
    }

    @Override
    public void setCardBgStyle1B(int cardBgStyle1B) {
        this.N = cardBgStyle1B;
    }

    @Override
    public void setTextColor(int textColor) {
        this.L = textColor;
    }

    @Override
    public int getDividerColor() {
        return d0;
    }

    @Override
    public void setCardBgStyle1(int cardBgStyle1) {
        this.R = cardBgStyle1;
    }

    @Override
    public void setWidget2x2Style2TopBg(int widget2x2TopBg) {
        this.a0 = widget2x2TopBg;
    }

    @Override
    public void setCardBgStyle2B(int cardBgStyle2B) {
        this.O = cardBgStyle2B;
    }

    @Override
    public void setCardBgStyle3B(int cardBgStyle3B) {
        this.P = cardBgStyle3B;
    }

    @Override
    public void setCardBgStyle4B(int cardBgStyle4B) {
        this.Q = cardBgStyle4B;
    }

    @Override
    public void setDividerColor(int dividerColor) {
        this.d0 = dividerColor;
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
    public void setWidgetCategoryBottomBg(int widgetCategoryBottomBg) {
        this.b0 = widgetCategoryBottomBg;
    }
}
