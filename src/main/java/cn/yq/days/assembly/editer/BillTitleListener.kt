package cn.yq.days.assembly.editer

/**
 * Implementers must also satisfy StatementDialogListener and N0.d; this adds only the title-click
 * callback.
 */
interface BillTitleListener : StatementDialogListener, com.umeng.analytics.util.editlistener.PicChangeListener {
    /** 选择标题 */
    fun onBillTitleClick()
}
