/*
 * Groups seven upload-related string fields, each empty by default, so the class can be built with
 * no arguments.
 */
package cn.yq.days.model.oss

data class OssResp(
    var accessid: String = "",
    var host: String = "",
    var policy: String = "",
    var signature: String = "",
    var callback: String = "",
    var expire: String = "",
    var dir: String = ""
)
