package cn.yq.days.assembly.appwidget

import cn.yq.days.assembly.aw.Style2x2Jz01Widget
import cn.yq.days.assembly.aw.Style4x2X01Widget
import cn.yq.days.assembly.aw.Style4x2X02Widget

/**
 * The holder that renders a style on the home screen, each one on the layout of its name; null
 * for a style that has no home-screen holder (X_05), which leaves the widget's container empty.
 */
fun WidgetStyleType.Companion.createStyleHolder(type: WidgetStyleType): AwWidgetBase? {
    return when (type) {
        WidgetStyleType.STYLE_2X2_EMPTY -> SmallEmptyWidgetLayout()
        WidgetStyleType.STYLE_2X2_X_01 -> XWidget2x2()
        WidgetStyleType.STYLE_2X2_X_02 -> Style2x2X02Widget()
        WidgetStyleType.STYLE_2X2_X_03 -> Style2x2X03Widget()
        WidgetStyleType.STYLE_2X2_X_04 -> Style2x2X04()
        WidgetStyleType.STYLE_2X2_S_01 -> WidgetStyleHolderBy2x2S01()
        WidgetStyleType.STYLE_2X2_S_02 -> WidgetStyle2x2S02()
        WidgetStyleType.STYLE_2X2_S_03 -> WidgetStyle2x2S03()
        WidgetStyleType.STYLE_2X2_QR_01 -> WidgetStyle2x2Qr01()
        WidgetStyleType.STYLE_2X2_QR_02 -> WidgetStyle2x2Qr02()
        WidgetStyleType.STYLE_2X2_QR_03 -> WidgetStyle2x2Qr03()
        WidgetStyleType.STYLE_2X2_QR_04 -> QrWidgetStyle04()
        WidgetStyleType.STYLE_2X2_QR_05 -> QrWidgetStyle05()
        WidgetStyleType.STYLE_2X2_QR_06 -> QrWidgetStyle06()
        WidgetStyleType.STYLE_2X2_MATTER_01 -> MatterWidgetProvider2()
        WidgetStyleType.STYLE_2X2_MATTER_02 -> MatterWidgetProvider3()
        WidgetStyleType.STYLE_2X2_RL_01 -> WidgetStyle2x2Rl01()
        WidgetStyleType.STYLE_2X2_RL_02 -> WidgetStyle2x2Rl02()
        WidgetStyleType.STYLE_2X2_CX_01 -> CxWidget01()
        WidgetStyleType.STYLE_2X2_CX_02 -> CxWidget02()
        WidgetStyleType.STYLE_2X2_JZ_01 -> Style2x2Jz01Widget()
        WidgetStyleType.STYLE_2X2_JZ_02 -> JzWidgetBuilder()
        WidgetStyleType.STYLE_2X2_CLOCK_IN_01 -> ClockInWidget()
        WidgetStyleType.STYLE_2X2_TIME_CLOCK_01 -> WidgetStyle2x2TimeClock01()
        WidgetStyleType.STYLE_2X2_TIME_CLOCK_02 -> TimeClockWidget2x2Style02()
        WidgetStyleType.STYLE_2X2_TIME_CLOCK_03 -> TimeClockWidget2x2Style03()
        WidgetStyleType.STYLE_2X2_TIME_CLOCK_04 -> AwTimeClockBuilder()
        WidgetStyleType.STYLE_2X2_TIME_CLOCK_05 -> TimeClock05Widget()
        WidgetStyleType.STYLE_2X2_MOOD_01 -> MoodWidgetProvider()
        WidgetStyleType.STYLE_2X2_MS_01 -> MsWidgetBuilder()
        WidgetStyleType.STYLE_2X2_MS_02 -> MsSmallWidgetStyle()
        WidgetStyleType.STYLE_4X2_EMPTY -> MiddleEmptyWidgetLayout()
        WidgetStyleType.STYLE_4X2_X_01 -> Style4x2X01Widget()
        WidgetStyleType.STYLE_4X2_X_02 -> Style4x2X02Widget()
        WidgetStyleType.STYLE_4X2_X_03 -> XWidgetBuilder()
        WidgetStyleType.STYLE_4X2_X_04 -> Style4x2X04Provider()
        WidgetStyleType.STYLE_4X2_S_01 -> AwStyle4x2S01()
        WidgetStyleType.STYLE_4X2_S_02 -> AwStyle4x2S02()
        WidgetStyleType.STYLE_4X2_S_03 -> AwStyle4x2S03()
        WidgetStyleType.STYLE_4X2_K_01 -> KcbAppWidgetRenderer()
        WidgetStyleType.STYLE_4X2_K_02 -> KcbAppWidget()
        WidgetStyleType.STYLE_4X2_MATTER_01 -> MatterStyle4x2Widget()
        WidgetStyleType.STYLE_4X2_MATTER_02 -> MatterWidgetProvider()
        WidgetStyleType.STYLE_4X2_MATTER_03 -> MatterAppWidget()
        WidgetStyleType.STYLE_4X2_RL_01 -> WidgetStyle4x2Rl01()
        WidgetStyleType.STYLE_4X2_RL_02 -> WidgetStyle4x2Rl02()
        WidgetStyleType.STYLE_4X2_CX_01 -> Style4x2Cx01()
        WidgetStyleType.STYLE_4X2_CX_02 -> Style4x2Cx02()
        WidgetStyleType.STYLE_4X2_JZ_01 -> JzWidget4x2Style01()
        WidgetStyleType.STYLE_4X2_JZ_02 -> JzWidget4x2Style02()
        WidgetStyleType.STYLE_4X2_CLOCK_IN_01 -> ClockIn4x2Widget()
        WidgetStyleType.STYLE_4X2_TIME_CLOCK_01 -> AwTimeClock4x2Style()
        WidgetStyleType.STYLE_4X2_TIME_CLOCK_02 -> TimeClockWeekWidget()
        WidgetStyleType.STYLE_4X2_TIME_CLOCK_03 -> TimeClockDateWidget()
        WidgetStyleType.STYLE_4X2_TIME_CLOCK_04 -> TimeClockCalendarWidget()
        WidgetStyleType.STYLE_4X2_TIME_CLOCK_05 -> TimeClockWidget()
        WidgetStyleType.STYLE_4X2_MOOD_01 -> MoodAppWidget()
        WidgetStyleType.STYLE_4X2_MS_01 -> MsAppWidget()
        WidgetStyleType.STYLE_4X2_MS_02 -> MsStyle4x2Widget()
        WidgetStyleType.STYLE_2X2_X_05, WidgetStyleType.STYLE_4X2_X_05 -> null
    }
}
