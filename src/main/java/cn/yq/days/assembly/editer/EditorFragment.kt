package cn.yq.days.assembly.editer

/**
 * Adds nothing beyond AwEditListener, the same contract as EditorPage.
 */
interface EditorFragment : AwEditListener {
}
