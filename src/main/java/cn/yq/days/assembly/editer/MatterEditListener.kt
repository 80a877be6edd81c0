package cn.yq.days.assembly.editer

/**
 * Adds only the matter-item click on top of AwEditListener.
 */
interface MatterEditListener : AwEditListener {
    /** 选择 事项 */
    fun onItemClickByMatterEdit()
}
