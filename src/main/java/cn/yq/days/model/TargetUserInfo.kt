package cn.yq.days.model

/**
 * Every field has a default, so TargetUserInfo() is valid; both counts start at 0.
 */
data class TargetUserInfo(
    var userId: String? = null, //用户ID
    var nickName: String? = null, //用户昵称
    var userIconUrl: String? = null, //用户头像
    var userIntro: String? = null, //用户个人简介
    var wordNum: Int = 0, //所发表的文章数量
    var likeNum: Int = 0, //点赞数量
)
