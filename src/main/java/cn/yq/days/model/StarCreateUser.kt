/*
 * Holds a nullable nickname and user ID, used as StarInfoQo.user.
 */
package cn.yq.days.model

data class StarCreateUser(
    val nickName: String?,
    val userId: String?
)
