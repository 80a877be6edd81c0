package cn.yq.days.assembly.editer

/**
 * Adds nothing beyond StatementDialogListener and N0.d, the same contract as EditorPage.
 */
interface EditorFragment : StatementDialogListener, com.umeng.analytics.util.editlistener.PicChangeListener {
}
