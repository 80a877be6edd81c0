/*
 * Holds a user's binding details; every field is nullable and defaults to null.
 */
package cn.yq.days.model

data class BindInfo(var userId : String? = null,
                    var unionId: String? = null,
                    var userSource: String? = null,
                    var nickName: String? = null,
                    var openId: String? = null)
