package com.umeng.analytics.util.P0;

import android.graphics.Color;

import cn.yq.days.R;

/**
 * Default xx theme and base class of CatTheme, CatV2Theme, CattleTheme and CattleV2Theme. Each subclass declares its own private copies
 * of most fields and overrides the matching accessors. Any accessor a subclass leaves alone still
 * reads and writes the fields here.
 */
public class DefaultTheme implements SkinTheme{
    // Theme colors and resource ids
    private int a; // home IP icon
    /**
     * Colors are signed ARGB ints. Opaque values are negative because an alpha byte of 0xFF sets
     * the sign bit, e.g. -2496270 is 0xFFD9E8F2.
     */
    private int b; // primary color
    private int c; // secondary color
    private int d; // tertiary color
    private int e; // surface color
    private int f; // text color
    private int g; // slow motion icon
    private int h; // card background style 1 (b)

    private int i; // card background style 2 (b)
    private int j; // card background style 3 (b)
    private int k; // card background style 4 (b)

    private int l; // card background style 1
    private int m; // card background style 2
    private int n; // card background style 3
    private int o; // card background style 4
    private int p; // card background style 5 (b)

    private int q; // custom background flag 5
    private int r; // card background style 6 (b)
    private int s; // custom background flag 6
    private int t; // card background style 7 (b)
    private int u; // custom background flag 7
    private int v; // card background style 8 (b)
    private int w; // custom background flag 8

    private int x; // event detail icon
    private int y; // widget icon
    private int z; // widget background flag
    private int A; // widget root background
    private int B; // widget category top background
    private int C; // widget 2x2 style 2 top background
    private int D; // widget category bottom background
    private int E; // highlight color
    private int F; // divider color

    /**
     * This runs before every subclass constructor. Its defaults therefore stay in effect for
     * accessors no subclass overrides, namely card styles 5 to 8 (b) and custom flags 5 to 8.
     */
    public DefaultTheme() {
        this.a = R.mipmap.icon_ip_home_xx;
        this.b = -2496270;
        // Six hex digits give alpha 0xFF. A malformed string throws IllegalArgumentException while
        // the theme is being constructed.
        this.c = Color.parseColor("#85ADDF");
        this.d = -2100997;
        this.e = -984577;
        this.f = -3549973;

        this.g = R.mipmap.icon_slow_motion_xx;

        this.h = R.mipmap.card_bg_style1_xx_b;
        this.i = R.mipmap.card_bg_style2_xx_b;
        this.j = R.mipmap.card_bg_style3_xx_b;
        this.k = R.mipmap.card_bg_style4_xx_b;

        this.l = R.mipmap.card_bg_style1_xx;
        this.m = R.mipmap.card_bg_style2_xx;
        this.n = R.mipmap.card_bg_style3_xx;
        this.o = R.mipmap.card_bg_style4_xx;

        this.p = R.mipmap.card_bg_style5_xx_b;
        // Styles 5 to 8 pair a (b) background with a custom background flag icon instead of a
        // plain background.
        this.q = R.mipmap.icon_custom_bg_b_flag5;

        this.r = R.mipmap.card_bg_style6_xx_b;
        this.s = R.mipmap.icon_custom_bg_b_flag6;

        this.t = R.mipmap.card_bg_style7_xx_b;
        this.u = R.mipmap.icon_custom_bg_b_flag7;

        this.v = R.mipmap.card_bg_style8_xx_b;
        this.w = R.mipmap.icon_custom_bg_b_flag8;

        this.x = R.mipmap.icon_event_detail_ip_xx;
        this.y = R.mipmap.icon_widget_ip_xx;
        this.z = R.mipmap.icon_widget_bg_flag_xx;

        // These four are R.drawable ids, unlike the mipmap ids above.
        this.A = R.drawable.sh_widget_root_bg_xx;
        this.B = R.drawable.sh_widget_category_bg_top_xx;
        this.C = R.drawable.sh_widget_2x2_style2_top_bg_xx;
        this.D = R.drawable.sh_widget_category_bg_bottom_xx;
        this.E  = -2956801;
        this.F = -6703155;
    }

    /**
     * Setters do no validation and accept any int, including 0 or an id of the wrong resource
     * type.
     */
    @Override
    public void setSurfaceColor(int surfaceColor) {
        this.e = surfaceColor;
    }

    @Override
    public void setPrimaryColor(int primaryColor) {
        this.b = primaryColor;
    }

    /**
     * Each getter must stay paired with its setter. A subclass that overrides only one side would
     * read from a different field than it writes to.
     */
    @Override
    public int getWidgetRootBg() {
        return A;
    }

    @Override
    public void setCardBgStyle6B(int cardBgStyle6B) {
        this.r = cardBgStyle6B;
    }

    @Override
    public int getCardBgStyle8B() {
        return v;
    }

    @Override
    public void setCardBgStyle7B(int cardBgStyle7B) {
        this.t = cardBgStyle7B;
    }

    @Override
    public int getTextColor() {
        return f;
    }

    @Override
    public int getCardBgStyle7B() {
        return t;
    }

    @Override
    public void setSecondaryColor(int secondaryColor) {
        this.c = secondaryColor;
    }

    @Override
    public int getSlowMotionIcon() {
        return g;
    }

    /**
     * Writes z, which getWidgetBgFlag returns.
     */
    @Override
    public void setWidgetBgFlag(int flag) {
        this.z = flag;
    }

    @Override
    public int getHighlightColor() {
        return E;
    }

    @Override
    public void setCardBgStyle8B(int cardBgStyle8B) {
        this.v = cardBgStyle8B;
    }

    @Override
    public int getCardBgStyle6B() {
        return r;
    }

    @Override
    public void setEventDetailIcon(int eventDetailIcon) {
        this.x = eventDetailIcon;
    }

    @Override
    public void setTertiaryColor(int tertiaryColor) {
        this.d = tertiaryColor;
    }

    @Override
    public int getCardBgStyle5B() {
        return p;
    }

    @Override
    public void setWidgetRootBg(int rootBg) {
        this.A = rootBg;
    }

    @Override
    public int getCardBgStyle3B() {
        return j;
    }

    @Override
    public int getCardBgStyle4B() {
        return k;
    }

    @Override
    public int getWidgetCategoryBottomBg() {
        return D;
    }

    @Override
    public void setSlowMotionIcon(int slowMotionIcon) {
        this.g = slowMotionIcon;
    }

    @Override
    public int getWidgetIcon() {
        return y;
    }

    @Override
    public int getCardBgStyle2B() {
        return i;
    }

    @Override
    public void setCustomBgFlag7(int customBgFlag7) {
        this.u = customBgFlag7;
    }

    @Override
    public int getPrimaryColor() {
        return b;
    }

    @Override
    public void setIpHomeIcon(int ipHomeIcon) {
        this.a = ipHomeIcon;
    }

    @Override
    public void setWidgetIcon(int widgetIcon) {
        this.y = widgetIcon;
    }

    @Override
    public int getCardBgStyle3() {
        return n;
    }

    @Override
    public void setCustomBgFlag8(int customBgFlag8) {
        this.w = customBgFlag8;
    }

    @Override
    public void setCardBgStyle2(int cardBgStyle2) {
        this.m = cardBgStyle2;
    }

    @Override
    public int getCardBgStyle1B() {
        return h;
    }

    @Override
    public int getSecondaryColor() {
        return c;
    }

    @Override
    public void setHighlightColor(int highlightColor) {
        this.E = highlightColor;
    }

    @Override
    public int getCardBgStyle4() {
        return o;
    }

    @Override
    public int getWidgetBgFlag() {
        return z;
    }

    @Override
    public void setCardBgStyle4(int cardBgStyle4) {
        this.o = cardBgStyle4;
    }

    @Override
    public int getCardBgStyle1() {
        return l;
    }

    @Override
    public void setCardBgStyle3(int cardBgStyle3) {
        this.n = cardBgStyle3;
    }

    @Override
    public void setCustomBgFlag5(int customBgFlag5) {
        this.q = customBgFlag5;
    }

    @Override
    public int getCustomBgFlag5() {
        return q;
    }

    @Override
    public int getTertiaryColor() {
        return d;
    }

    @Override
    public int getWidget2x2Style2TopBg() {
        return C;
    }

    @Override
    public int getIpHomeIcon() {
        return a;
    }

    @Override
    public int getEventDetailIcon() {
        return x;
    }

    @Override
    public int getCardBgStyle2() {
        return m;
    }

    @Override
    public void setWidgetCategoryTopBg(int widgetCategoryTopBg) {
        this.B = widgetCategoryTopBg;
    }

    @Override
    public void setCustomBgFlag6(int customBgFlag6) {
        this.s = customBgFlag6;
    }

    @Override
    public void setCardBgStyle1B(int cardBgStyle1B) {
        this.h = cardBgStyle1B;
    }

    @Override
    public void setTextColor(int textColor) {
        this.f = textColor;
    }

    @Override
    public int getCustomBgFlag6() {
        return s;
    }

    @Override
    public int getDividerColor() {
        return F;
    }

    @Override
    public void setCardBgStyle1(int cardBgStyle1) {
        this.l = cardBgStyle1;
    }

    @Override
    public void setWidget2x2Style2TopBg(int widget2x2TopBg) {
        this.C = widget2x2TopBg;
    }

    @Override
    public int getCustomBgFlag7() {
        return u;
    }

    @Override
    public void setCardBgStyle2B(int cardBgStyle2B) {
        this.i = cardBgStyle2B;
    }

    @Override
    public int getCustomBgFlag8() {
        return w;
    }

    @Override
    public void setCardBgStyle3B(int cardBgStyle3B) {
        this.j = cardBgStyle3B;
    }

    @Override
    public void setCardBgStyle4B(int cardBgStyle4B) {
        this.k = cardBgStyle4B;
    }

    @Override
    public void setDividerColor(int dividerColor) {
        this.F = dividerColor;
    }

    @Override
    public int getWidgetCategoryTopBg() {
        return B;
    }

    @Override
    public int getSurfaceColor() {
        return e;
    }

    @Override
    public void setCardBgStyle5B(int cardBgStyle5B) {
        this.p = cardBgStyle5B;
    }

    @Override
    public void setWidgetCategoryBottomBg(int widgetCategoryBottomBg) {
        this.D = widgetCategoryBottomBg;
    }
}
