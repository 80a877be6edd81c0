package cn.yq.days.fragment

/**
 * Other names the dialogs' callers use for the same listeners.
 */
typealias StatementDialogListener = ConfirmDialogListener

typealias ConfirmLeftListener = ConfirmDialogListener

typealias OnConfirmListener = ConfirmDialogListener

typealias Callback = ConfirmDialogListener

typealias OnDialogStateListener = DialogLifecycleListener
