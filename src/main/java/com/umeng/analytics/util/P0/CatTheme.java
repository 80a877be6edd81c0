package com.umeng.analytics.util.P0;

import android.graphics.Color;

/**
 * mm theme. Its fields shadow DefaultTheme's fields of the same meaning, so each value here is read and
 * written only through the overrides below. DefaultTheme's copies keep their defaults and are not touched by
 * these accessors.
 */
public final class CatTheme extends DefaultTheme {
    // This theme's own colors and resource ids
    private int G; // home IP icon
    private int H; // tertiary color
    private int I; // text color
    private int J; // slow motion icon
    private int K; // card background style 1 (b)

    private int L; // card background style 2 (b)
    private int M; // card background style 3 (b)
    private int N; // card background style 4 (b)

    private int O; // card background style 1
    private int P; // card background style 2
    private int Q; // card background style 3
    private int R; // card background style 4

    private int S; // event detail icon
    private int T; // widget icon
    private int U; // widget background flag
    private int V; // widget root background
    private int W; // widget category top background
    private int X; // widget 2x2 style 2 top background
    private int Y; // widget category bottom background
    private int Z; // highlight color
    private int a0; // divider color
    private int b0; // primary color
    private int c0; // secondary color
    private int d0; // surface color

    /**
     * DefaultTheme's constructor has already run. Card styles 5 to 8 (b), custom flags 5 to 8 and their
     * setters therefore still use DefaultTheme's xx values and fields.
     */
    public CatTheme() {
        this.G = cn.yq.days.R.mipmap.icon_ip_home_mm;
        // Primary color as an opaque ARGB int; -6699852 is 0xFF99C4B4.
        this.b0 = -6699852;
        // Parsed once at construction, so a malformed string throws here rather than when the
        // color is used.
        this.c0 = Color.parseColor("#70A28F");
        this.H = -1065092;
        this.d0 = -3414565;
        this.I = -2516413;

        this.J = cn.yq.days.R.mipmap.icon_slow_motion_mm;

        this.K = cn.yq.days.R.mipmap.card_bg_style1_mm_b;
        this.L = cn.yq.days.R.mipmap.card_bg_style2_mm_b;
        this.M = cn.yq.days.R.mipmap.card_bg_style3_mm_b;
        this.N = cn.yq.days.R.mipmap.card_bg_style4_mm_b;

        this.O = cn.yq.days.R.mipmap.card_bg_style1_mm;
        this.P = cn.yq.days.R.mipmap.card_bg_style2_mm;
        this.Q = cn.yq.days.R.mipmap.card_bg_style3_mm;
        this.R = cn.yq.days.R.mipmap.card_bg_style4_mm;

        this.S = cn.yq.days.R.mipmap.icon_event_detail_ip_mm;
        this.T = cn.yq.days.R.mipmap.icon_widget_ip_mm;
        this.U = cn.yq.days.R.mipmap.icon_widget_bg_flag_mm;

        // Drawable ids, unlike the mipmap ids above.
        this.V = cn.yq.days.R.drawable.sh_widget_root_bg_mm;
        this.W = cn.yq.days.R.drawable.sh_widget_category_bg_top_mm;
        this.X = cn.yq.days.R.drawable.sh_widget_2x2_style2_top_bg_mm;
        this.Y = cn.yq.days.R.drawable.sh_widget_category_bg_bottom_mm;
        // Highlight and divider colors are raw ARGB ints, as in DefaultTheme.
        this.Z = -665941;
        this.a0 = -2385602;
    }

    /**
     * Overridden together with getSurfaceColor(). Overriding only one side would split reads and
     * writes between this class and DefaultTheme.
     */
    @Override
    public void setSurfaceColor(int surfaceColor) {
        this.d0 = surfaceColor;
    }

    @Override
    public void setPrimaryColor(int primaryColor) {
        this.b0 = primaryColor;
    }

    @Override
    public int getWidgetRootBg() {
        return V;
    }

    @Override
    public int getTextColor() {
        return I;
    }

    @Override
    public void setSecondaryColor(int secondaryColor) {
        this.c0 = secondaryColor;
    }

    @Override
    public int getSlowMotionIcon() {
        return J;
    }

    /**
     * The same pairing applies to every accessor below, e.g. setWidgetBgFlag with getWidgetBgFlag
     * and setWidgetRootBg with getWidgetRootBg.
     */
    @Override
    public void setWidgetBgFlag(int flag) {
        this.U = flag;
    }

    @Override
    public int getHighlightColor() {
        return Z;
    }

    @Override
    public void setEventDetailIcon(int eventDetailIcon) {
        this.S = eventDetailIcon;
    }

    @Override
    public void setTertiaryColor(int tertiaryColor) {
        this.H = tertiaryColor;
    }

    @Override
    public void setWidgetRootBg(int rootBg) {
        this.V = rootBg;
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
    public void setSlowMotionIcon(int slowMotionIcon) {
        this.J = slowMotionIcon;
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
    public int getPrimaryColor() {
        return b0;
    }

    @Override
    public void setIpHomeIcon(int ipHomeIcon) {
        this.G = ipHomeIcon;
    }

    @Override
    public void setWidgetIcon(int widgetIcon) {
        this.T = widgetIcon;
    }

    @Override
    public int getCardBgStyle3() {
        return Q;
    }

    @Override
    public void setCardBgStyle2(int cardBgStyle2) {
        this.P = cardBgStyle2;
    }

    @Override
    public int getCardBgStyle1B() {
        return K;
    }

    @Override
    public int getSecondaryColor() {
        return c0;
    }

    @Override
    public void setHighlightColor(int highlightColor) {
        this.Z = highlightColor;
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
    public void setCardBgStyle4(int cardBgStyle4) {
        this.R = cardBgStyle4;
    }

    @Override
    public int getCardBgStyle1() {
        return O;
    }

    @Override
    public void setCardBgStyle3(int cardBgStyle3) {
        this.Q = cardBgStyle3;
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
    public void setWidgetCategoryTopBg(int widgetCategoryTopBg) {
        this.W = widgetCategoryTopBg;
    }

    @Override
    public void setCardBgStyle1B(int cardBgStyle1B) {
        this.K = cardBgStyle1B;
    }

    @Override
    public void setTextColor(int textColor) {
        this.I = textColor;
    }

    @Override
    public int getDividerColor() {
        return a0;
    }

    @Override
    public void setCardBgStyle1(int cardBgStyle1) {
        this.O = cardBgStyle1;
    }

    @Override
    public void setWidget2x2Style2TopBg(int widget2x2TopBg) {
        this.X = widget2x2TopBg;
    }

    @Override
    public void setCardBgStyle2B(int cardBgStyle2B) {
        this.L = cardBgStyle2B;
    }

    @Override
    public void setCardBgStyle3B(int cardBgStyle3B) {
        this.M = cardBgStyle3B;
    }

    @Override
    public void setCardBgStyle4B(int cardBgStyle4B) {
        this.N = cardBgStyle4B;
    }

    @Override
    public void setDividerColor(int dividerColor) {
        this.a0 = dividerColor;
    }

    @Override
    public int getWidgetCategoryTopBg() {
        return W;
    }

    @Override
    public int getSurfaceColor() {
        return d0;
    }

    @Override
    public void setWidgetCategoryBottomBg(int widgetCategoryBottomBg) {
        this.Y = widgetCategoryBottomBg;
    }
}
