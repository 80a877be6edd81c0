package cn.yq.days.assembly.editer

/**
 * Adds only the title-click callback to AwEditListener.
 */
interface BillTitleListener : AwEditListener {
    /** 选择标题 */
    fun onBillTitleClick()
}
