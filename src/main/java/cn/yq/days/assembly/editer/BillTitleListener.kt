package cn.yq.days.assembly.editer

/**
 * Implementers must also satisfy AwEditListener and N0.d; this adds only the title-click
 * callback.
 */
interface BillTitleListener : AwEditListener, com.umeng.analytics.util.editlistener.PicChangeListener {
    /** 选择标题 */
    fun onBillTitleClick()
}
