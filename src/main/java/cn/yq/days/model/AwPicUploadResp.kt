/*
 * Holds a response carrying a list of AwPicUploadItem entries; the list is reassignable.
 */
package cn.yq.days.model

data class AwPicUploadResp(
    var lists: List<AwPicUploadItem>,
)
