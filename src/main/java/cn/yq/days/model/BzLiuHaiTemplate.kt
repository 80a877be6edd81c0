/*
 * Template entry whose image and icon URLs default to empty strings and whose checked and removal
 * flags default to false.
 */
package cn.yq.days.model

data class BzLiuHaiTemplate(var imgUrl : String? = "",
                            var iconUrl : String? = "",
                            var checked : Boolean = false,
                            var isRemove : Boolean = false)
