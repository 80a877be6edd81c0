package cn.yq.days.assembly.editer

/**
 * Unlike EditorPage, EditorScreen and EditorFragment, this also requires N0.a.
 */
interface EditorView : AwEditListener, com.umeng.analytics.util.N0.a {
}
