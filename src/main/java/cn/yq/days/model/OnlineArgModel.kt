/*
 * Holds a set of app configuration values in which every constructor parameter has a default, so a
 * bare instance serves as the fallback configuration. All fields except qq are var, so individual
 * values can be overwritten after construction. Two methods turn the cattle and chris start/end
 * pairs into display strings through DateUtil, returning null when a pair is unset. The companion
 * object supplies a default-built instance and the constant used for qq.
 */
package cn.yq.days.model

import com.umeng.analytics.util.widget2.DateUtil

/**
 * 记录服务端的配置数据
 */
data class OnlineArgModel(

    val qq: String? = DEFAULT_VALUE_QQ_GROUP,

    var chrisStartTime: Long = 0L,
    var chrisEndTime: Long = 0L,

    var cattleStartTime: Long = 0L,

    var cattleEndTime: Long = 0L,

    var intervalTime: Int = 0,

    // 广告加载的超时时间
    var adLoadTimeOut: Int = 6,

    // 广点通广告的超时时间
    var adLoadTimeOutByGDT: Int = 5000,

    // 穿山甲广告的超时时间
    var adLoadTimeOutByCSJ: Int = 5000,

    var adMaxShowTime: Int = 6,
    var adSwitch: Int = 1,             // 是否显示广告
    var adSdkSortType: Int = 0,        // 广告 SDK 排序方式
    var rewardPrice1: Float = 6f,
    var rewardPrice2: Float = 12f,
    var rewardPrice3: Float = 36f,
    var adRequestType: Int? = 2,        // 广告服务请求的方式
    var slowMotionAnimState: Int = 1,      // 慢动作动画渲染方式

    var qqNumByForgotPwd: String = "123456789",
    var telNumByForgotPwd: String = "13800000000",

    // 是否需要展示提示对话框
    var needShowDialogOnDown: Int? = 0,

    // 控制是否能够开启特效功能
    var effectStatus: Int = 1,

    // 观看广告奖励的间隔时间
    var adRewardIntervalTime: Long = 60000L,

    // 控制广告奖励的功能开启和关闭
    var adRewardSwitch: Int = 1,

    var deerPrice: Float = 8f,
    var deerWatchCount: Int = 3,
    var cattlePrice: Float = 6f,
    var cattleWatchCount: Int = 2,
    var cattleV2Price: Float = 8f,
    var cattleV2WatchCount: Int = 3,
    var normalUserMaxRecord: Int = 3,                          // 非在线会员的最大记录数量

    var videoPlayURL: String? = "https://media.example/daymasster/feagaeg.mp4",

    var videoPlayUrlV2: String? = "https://media.example/daymasster/widgets/xzj.mp4",
    var videoPlayUrlByDeskU: String? = "https://media.example/daymasster/widgets/plcnew.mp4",
    var videoPlayUrlByDeskUM: String? = "https://media.example/daymasster/widgets/hepai.mp4",

    // 活动最大的允许看广告的次数
    var actMaxWatchCount: Int = 0,

    var actVipCount: Int = 0,

    var dynamicUseFirstFrame: Int = 1,

    var globalDialogAlertNow: Int = 0,

    var vipAlertModeA: Int = 0,

    var vipAlertModeB: Int = 0,

    //  新用户多久失去标志位 单位是 小时
    var newUserFlagHours: Int = 24,

    //  事件保存的时间  单位是 天
    var evtSaveDays: Int = 15,

    var ugcAdTotalSwitch: Int = 0,

    var ugcForVipNeedWatchAd: Int = 0,

    var ugcMaxWatchCount: Int = 5,

    /**
     * 选项之间用#分割
     */
    var vipOpenFailAnswer: String? = "价格不合适#点错了#随便点点看看#价格或支付方式选错了",

    var vipOpenFailReason: String? = "笨蛋熊起摸摸自己秃秃的头顶，实在想不出你取消订单的原因，请主人明示~",

    var redPointIntervalHour: Int = 0,

    var oppoModelStr: String? = "",

    // 万年历的主页地址
    var wnlMainPageURL: String? = "https://calendar.example/tt_test/index.html#/pages/index/index/index?posId=daoshu321",

    // 万年历的detail界面的FLAG
    var wnlDetailPageFLAG: String? = "index.html#/pages/detail/index",

    // 提醒间隔的天数
    var helpAIntervalDay: Int = 1,

    // 单日弹出的最大次数
    var helpAToastCountOfDay: Int = 3,

    var bxmAdIdA: String? = "YOUR_BXM_AD_ID_A",

    var bxmAdSwitch: Int = 0,

    var bxmAdIdB: String? = "YOUR_BXM_AD_ID_B",


    // 应用宝上的下载链接
    var apkYyBUrl: String? = "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days",

    var albumFlipVersionSwitch: Int = 0,

    // 自定义背景图的时候判断是否需要VIP
    var eventBgCustomIsVip: Int = 0,

    var habitMaxCount: Int = 5,

    // 在桌面U部件提示词
    var deskUCourseTip: String = "拍立传功能图片数量限制为：100张/天，单张图片的保存时间为半年哦～",

    var gdBackgroundLocState: Int = 0,

    var deskUItemImgUrl: String? = "https://img.example/DESK_U/1029501/20220411/1e4bef0a15eb4b82999dd91e91279849.png",

    var posEmailAddress: String = "feedback@mail.example",

    var deskUMergeFreeCount: Int = -1,

    var deskUSingleFreeCount: Int = -1,
    var deskUInviteH5Url: String? = null,

    var vipSwitchMode: Int = 0,

    var vipWxPayMode: Int = 1,

    // 问题反馈URL
    var feedBackUrl: String? = "",

    // 可变的广告相关的KEY
    var advertKey1: String? = "",
    var advertKey2: String? = "",


    var tarotSwitch: String = "1",
    var tarotTitle: String? = "用三张牌测测昨日梦境",

    var urlByUserCollect: String? = "",

    var urlByOtherShare: String? = "",

    var vipExplain: String? = ""

) {

    // Returns a "start - end" label for the cattle period, or null when neither bound has been
    // set.
    fun cattleDes(): String? {
        // This yields null only when both bounds are 0L. If just one is 0L (for example, the start
        // is 0L and the end is set), the zero is still formatted and appears in the label instead
        // of being treated as missing.
        if (cattleStartTime == 0L && cattleEndTime == 0L) {
            return null
        }
        // Each bound is passed to DateUtil.formatTime with the pattern "yyyy.MM.dd", and the two results are
        // joined as "start - end".
        return DateUtil.formatTime(cattleStartTime, "yyyy.MM.dd") +
                " - " +
                DateUtil.formatTime(cattleEndTime, "yyyy.MM.dd")
    }

    // Applies the same scheme as cattleDes to chrisStartTime and chrisEndTime. The two methods
    // read separate fields and share no state, so they can be called in any order.
    fun chrisDes(): String? {
        if (chrisStartTime == 0L && chrisEndTime == 0L) {
            return null
        }
        // When both bounds are nonzero the result has the shape "yyyy.MM.dd - yyyy.MM.dd". The
        // bounds are not checked for order, so an end earlier than the start is still joined as
        // given.
        return DateUtil.formatTime(chrisStartTime, "yyyy.MM.dd") +
                " - " +
                DateUtil.formatTime(chrisEndTime, "yyyy.MM.dd")
    }


    companion object {


        /**
         * Builds an instance purely from the constructor defaults. Each call returns a new object,
         * so changing the var fields of one instance does not alter the defaults seen by later
         * calls.
         */
        fun defaultInstance(): OnlineArgModel {
            return OnlineArgModel()
        }

        /**
         * Compile-time constant used as the default of qq. It applies only when qq is omitted:
         * because the parameter is nullable, passing null explicitly stores null instead of this
         * value.
         */
        const val DEFAULT_VALUE_QQ_GROUP = "-RJdTQ0NggVDLRrYA-1DbzwPOryj8dVe"

    }
}
