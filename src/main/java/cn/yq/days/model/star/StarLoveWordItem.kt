/*
 * Selectable love-word entry. checkState is a var, so the selection can be toggled in place
 * without copying the item.
 */
package cn.yq.days.model.star

data class StarLoveWordItem(
    val title: String,
    var checkState: Boolean = false
) {
    companion object {

        /**
         * 创建一个word列表数据
         */
        fun createInstance(title: String, checkState: Boolean = false): StarLoveWordItem {
            return StarLoveWordItem(title, checkState)
        }
    }
}
