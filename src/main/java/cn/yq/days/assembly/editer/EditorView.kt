package cn.yq.days.assembly.editer

/**
 * Unlike EditorPage, EditorScreen and EditorFragment, this also requires StartChoiceAppListener.
 */
interface EditorView : AwEditListener, com.umeng.analytics.util.N0.StartChoiceAppListener {
}
