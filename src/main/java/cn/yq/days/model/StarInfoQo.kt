/*
 * Describes a star by ID, names, icon and optional user, with indexTag defaulting to "#".
 */
package cn.yq.days.model

/**
 * 明星
 */
data class StarInfoQo(
    var id: String?,
    var realName: String?,
    var stagName: String?,
    var icon: String?,
    val user: StarCreateUser?,
    var indexTag: String = "#",
) {

    /**
     * Builds a new map each call: "name" from realName, "from" from user's nickName, null when
     * user is null.
     */
    fun createStatAP(): Map<String, String?> {
        val mutableMapOf: MutableMap<String, String?> = mutableMapOf<String, String?>()
        mutableMapOf["name"] = realName
        mutableMapOf["from"] = user?.nickName
        return mutableMapOf
    }
}
