/*
 * Holds an upload result: a nullable url that starts empty, plus an error message string.
 */
package cn.yq.days.model.oss

data class UploadPicResp(
    var url: String? = "",
    var errorMsg: String = ""
)
