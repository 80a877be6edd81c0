/*
 * Wraps a list of UGC raw sources; lists defaults to null, so callers must handle it being absent.
 */
package cn.yq.days.model.ugc

import java.io.Serializable

/**
 *@描述        UGC多模板列表
 */
data class UgcRawSourceLstResult(
    var lists: MutableList<UgcRawSource>? = null
): Serializable {
    companion object{
        private const val serialVersionUID: Long = 1
    }
}
