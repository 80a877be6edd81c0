/*
 * Holds the id returned for an upload, which may be null.
 */
package cn.yq.days.model.lover

data class UploadTravelResult(
    val id : String?
)
