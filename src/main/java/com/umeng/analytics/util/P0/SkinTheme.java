package com.umeng.analytics.util.P0;

/**
 * Theme colors plus mipmap/drawable resource ids for icons, cards and widgets.
 */
public interface SkinTheme {
    /**
     * Every value is either an ARGB color int or an Android resource id. Nothing checks which one
     * is passed, so passing one where the other is expected goes unnoticed.
     */
    void setSurfaceColor(int surfaceColor);

    void setPrimaryColor(int primaryColor);

    int getWidgetRootBg(); // widget root background

    void setCardBgStyle6B(int cardBgStyle6B);

    int getCardBgStyle8B(); // card background style 8 (b)

    void setCardBgStyle7B(int cardBgStyle7B);

    int getTextColor(); // text color

    int getCardBgStyle7B(); // card background style 7 (b)

    void setSecondaryColor(int secondaryColor);

    int getSlowMotionIcon(); // slow motion icon

    /**
     * setWidgetBgFlag stores the widget background flag that getWidgetBgFlag returns. It is
     * separate from the numbered custom background flags 5 to 8.
     */
    void setWidgetBgFlag(int flag);

    int getHighlightColor(); // highlight color

    void setCardBgStyle8B(int cardBgStyle8B);

    int getCardBgStyle6B(); // card background style 6 (b)

    void setEventDetailIcon(int eventDetailIcon);

    void setTertiaryColor(int tertiaryColor);

    /**
     * Card styles 5 to 8 have only a (b) variant plus a custom background flag. Unlike styles 1 to
     * 4, they have no plain variant.
     */
    int getCardBgStyle5B(); // card background style 5 (b)

    void setWidgetRootBg(int rootBg);

    int getCardBgStyle3B(); // card background style 3 (b)

    int getCardBgStyle4B(); // card background style 4 (b)

    int getWidgetCategoryBottomBg(); // widget category bottom background

    void setSlowMotionIcon(int slowMotionIcon);

    int getWidgetIcon(); // widget icon

    int getCardBgStyle2B(); // card background style 2 (b)

    void setCustomBgFlag7(int customBgFlag7);

    int getPrimaryColor(); // primary color

    void setIpHomeIcon(int ipHomeIcon);

    void setWidgetIcon(int widgetIcon);

    int getCardBgStyle3(); // card background style 3

    void setCustomBgFlag8(int customBgFlag8);

    void setCardBgStyle2(int cardBgStyle2);

    int getCardBgStyle1B(); // card background style 1 (b)

    int getSecondaryColor(); // secondary color

    void setHighlightColor(int highlightColor);

    int getCardBgStyle4(); // card background style 4

    int getWidgetBgFlag(); // widget background flag

    void setCardBgStyle4(int cardBgStyle4);

    int getCardBgStyle1(); // card background style 1

    void setCardBgStyle3(int cardBgStyle3);

    void setCustomBgFlag5(int customBgFlag5);

    int getCustomBgFlag5(); // custom background flag 5

    int getTertiaryColor(); // tertiary color

    int getWidget2x2Style2TopBg(); // widget 2x2 style 2 top background

    int getIpHomeIcon(); // home IP icon

    int getEventDetailIcon(); // event detail icon

    int getCardBgStyle2(); // card background style 2

    void setWidgetCategoryTopBg(int widgetCategoryTopBg);

    void setCustomBgFlag6(int customBgFlag6);

    void setCardBgStyle1B(int cardBgStyle1B);

    void setTextColor(int textColor);

    int getCustomBgFlag6(); // custom background flag 6

    int getDividerColor(); // divider color

    void setCardBgStyle1(int cardBgStyle1);

    void setWidget2x2Style2TopBg(int widget2x2TopBg);

    int getCustomBgFlag7(); // custom background flag 7

    void setCardBgStyle2B(int cardBgStyle2B);

    int getCustomBgFlag8(); // custom background flag 8

    void setCardBgStyle3B(int cardBgStyle3B);

    void setCardBgStyle4B(int cardBgStyle4B);

    void setDividerColor(int dividerColor);

    int getWidgetCategoryTopBg(); // widget category top background

    int getSurfaceColor(); // surface color

    void setCardBgStyle5B(int cardBgStyle5B);

    void setWidgetCategoryBottomBg(int widgetCategoryBottomBg);
}
