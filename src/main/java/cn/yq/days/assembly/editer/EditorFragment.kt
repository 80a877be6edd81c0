package cn.yq.days.assembly.editer

/**
 * Adds nothing beyond AwEditListener and N0.d, the same contract as EditorPage.
 */
interface EditorFragment : AwEditListener, com.umeng.analytics.util.editlistener.PicChangeListener {
}
