package cn.yq.days.assembly.editer

/**
 * Combines StatementDialogListener and N0.d and declares no members of its own.
 */
interface EditorScreen : StatementDialogListener, com.umeng.analytics.util.editlistener.PicChangeListener {
}
