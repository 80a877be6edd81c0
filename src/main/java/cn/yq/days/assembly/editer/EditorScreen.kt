package cn.yq.days.assembly.editer

/**
 * Declares no members beyond AwEditListener.
 */
interface EditorScreen : AwEditListener {
}
