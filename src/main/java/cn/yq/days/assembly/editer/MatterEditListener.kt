package cn.yq.days.assembly.editer

/**
 * Adds only the matter-item click on top of AwEditListener and N0.d.
 */
interface MatterEditListener : AwEditListener, com.umeng.analytics.util.editlistener.PicChangeListener {
    /** 选择 事项 */
    fun onItemClickByMatterEdit()
}
