package cn.yq.days.assembly.editer

/**
 * Declares nothing itself, so one implementer must cover all seven listed listener types.
 */
interface EditorCallbacks : AwEditListener,
    AwTypeColorListener, com.umeng.analytics.util.D0.g, com.umeng.analytics.util.D0.c, com.umeng.analytics.util.L0.k, com.umeng.analytics.util.L0.e, com.umeng.analytics.util.L0.a {
}
