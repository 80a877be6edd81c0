package cn.yq.days.assembly.editer

/**
 * Combines AwEditListener and N0.d and declares no members of its own.
 */
interface EditorScreen : AwEditListener, com.umeng.analytics.util.editlistener.PicChangeListener {
}
