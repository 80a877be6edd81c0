package com.umeng.analytics.util.P0;

public final class CatV2Theme extends DefaultTheme {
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

    /**
     * No primary, secondary or surface color is set here. Those come from DefaultTheme's constructor, which
     * has already run.
     */
    public CatV2Theme() {
        this.G = cn.yq.days.R.mipmap.icon_ip_home_mm2;
        // Tertiary color as an opaque ARGB int; -8996 is 0xFFFFDCDC.
        this.H = -8996;
        this.I = -1657169;

        this.J = cn.yq.days.R.mipmap.icon_slow_motion_mm2;

        this.K = cn.yq.days.R.mipmap.card_bg_style1_mm2_b;
        this.L = cn.yq.days.R.mipmap.card_bg_style2_mm2_b;
        this.M = cn.yq.days.R.mipmap.card_bg_style3_mm2_b;
        this.N = cn.yq.days.R.mipmap.card_bg_style4_mm2_b;

        this.O = cn.yq.days.R.mipmap.card_bg_style1_mm2;
        this.P = cn.yq.days.R.mipmap.card_bg_style2_mm2;
        this.Q = cn.yq.days.R.mipmap.card_bg_style3_mm2;
        this.R = cn.yq.days.R.mipmap.card_bg_style4_mm2;

        this.S = cn.yq.days.R.mipmap.icon_event_detail_ip_mm2;
        this.T = cn.yq.days.R.mipmap.icon_widget_ip_mm2;
        this.U = cn.yq.days.R.mipmap.icon_widget_bg_flag_mm2;

        // Drawable ids; the icons above are mipmaps.
        this.V = cn.yq.days.R.drawable.sh_widget_root_bg_mm2;
        this.W = cn.yq.days.R.drawable.sh_widget_category_bg_top_mm2;
        this.X = cn.yq.days.R.drawable.sh_widget_2x2_style2_top_bg_mm2;
        this.Y = cn.yq.days.R.drawable.sh_widget_category_bg_bottom_mm2;
        // Highlight and divider colors are opaque ARGB ints, negative because the alpha byte is
        // 0xFF.
        this.Z = -4370;
        this.a0 = -1723991;
    }

    /**
     * Each override here comes with its matching setter or getter. Keep them paired so both sides
     * use this class's field.
     */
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

    /**
     * Writes U, which getWidgetBgFlag reads; DefaultTheme's z keeps its default.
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
    public void setWidgetCategoryBottomBg(int widgetCategoryBottomBg) {
        this.Y = widgetCategoryBottomBg;
    }
}
