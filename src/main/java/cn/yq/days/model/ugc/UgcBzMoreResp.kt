/*
 * Carries one page of UgcRawSource items in a Serializable wrapper; the list defaults to null
 * rather than empty.
 */
package cn.yq.days.model.ugc

import java.io.Serializable

/**
 * @desc   : 图片版本分页包
 */
data class UgcBzMoreResp(
    var rawSourceLst: List<UgcRawSource>? = null
) : Serializable {

    companion object {
        /**
         * 为了让JAVA的IO识别序列化版本一致
         */
        private const val serialVersionUID: Long = 1
    }
}
