/*
 * Holds one wish record that can be Java-serialized; isFinished is true only when status equals 1.
 */
package cn.yq.days.model.lover

import java.io.Serializable

data class LvWish(
    var id: String = "",
    var type: Int = 0,
    var status: Int = 0,
    var title: String? = "",
    var createTime: Long = 0,
    var finishTime: Long = 0,
    var imgUrl: String? = "",
    var creator: String? = "",
    var creatorName: String? = "",
    var desc: String? = "",
) : Serializable {
    /**
     * 是否已经实现
     */
    fun isFinished() = status == 1

    companion object {
        /**
         * A fixed serialVersionUID stops Java serialization from deriving one from the class
         * shape.
         */
        private const val serialVersionUID: Long = 1L
    }
}
