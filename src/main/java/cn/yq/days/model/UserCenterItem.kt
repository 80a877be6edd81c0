/*
 * Models one user-center entry, with a check for bxm entries.
 */
package cn.yq.days.model

data class UserCenterItem(
    var id:String?,
    var imgUrl: String?,
    var content: String?,
    var intentUrl: String?,
    var businessType: Int = 0
) {

    /**
     * An item with businessType 0 still counts when its id is "bxm".
     */
    fun isBxm(): Boolean {
        return businessType == 1 || id == "bxm"
    }
}
