package com.kj.core.base

import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.ModalDialog

/**
 * The dialog behaviour of the loading dialogs: a centred modal dialog.
 */
object CustomDialogBehavior : DialogBehavior by ModalDialog
