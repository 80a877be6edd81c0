/*
 * Holds one user-generated content item as Gson reads it from JSON, with flags the UI sets, plus
 * helpers that copy it and decide whether a recommended item can be shown. Several JSON keys are
 * mapped to alternate names, so either spelling fills the same property. For items whose scType is
 * 4, checkTuiJiangSupported walks every entry in layoutTypes and asks checkWidgetSupported about
 * it. That call looks up a per-size table of allowed layout values for each widget type.
 * makeNewInstance builds a copy, and createUgcByDeskU reuses that copy to mark a desktop widget
 * variant through tmpLocalDeskUFlag.
 */
package cn.yq.days.model.ugc

import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.model.AppIconByOtherItem
import cn.yq.days.model.SplashItem
import cn.yq.days.model.WidgetTemplateItem

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Defaults let Gson or callers omit any field; scId is the only non-null string, so a missing id
 * becomes an empty string rather than null.
 */
data class UgcRawSource(
    var userId: String? = "",
    var userNickName: String? = "",
    @SerializedName(value = "userIcon", alternate = ["userIconURL"])
    var userIconURL: String? = "",
    @SerializedName(value = "scId", alternate = ["id"])
    var scId: String = "",
    var scType: Int = 0,
    var scImgUrl: String? = null,
    var scImgSpec: Int = 0,
    var articleId: String? = "",
    var createTime: Long = 0,
    var likeCount: Int = 0,//点赞数
    var collectCount: Int = 0,//收藏数
    var shareCount: Int = 0,//分享量
    // 默认 = 0
    var recommendStatus: Int = 0,//被推荐状态
    var type: Int = 2,//ugc类别
    var opType: Int = 0,//操作类型
    var templates: List<WidgetTemplateItem>? = null,//小组件模板定义
    var icons: List<AppIconByOtherItem>? = null,//桌面图片标定义
    var bgImgs: List<SplashItem>? = null,//图标标识的背景图
    var useCount: Int = 0,//使用量
    var hotIconUrl: String? = null,
    var title: String? = "",
    var status: Int = 0,
    var templateType: Int = 0,
    var widgetType: Int = 0,
    var layoutType: Int = 1,
    var layoutTypes: List<UgcWidgetDesc>? = null,
    var fontColor: String? = "#000000",
    var blackImg: String? = null,
    var verifyStatus: Int = 1,
    var verifyFailReason: String? = "",


    //是否是桌面Ugc小组件，临时标识
    var tmpLocalDeskUFlag:Int = 0,
):Serializable{
    /**
     * Compares every constructor property one by one, including tmpLocalDeskUFlag, so a copy made
     * by createUgcByDeskU never equals its source. The body properties checkState and showDivider
     * are left out, so selection or divider state never affects equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UgcRawSource) return false

        if (userId != other.userId) return false
        if (userNickName != other.userNickName) return false
        if (userIconURL != other.userIconURL) return false
        if (scId != other.scId) return false
        if (scType != other.scType) return false
        if (scImgUrl != other.scImgUrl) return false
        if (scImgSpec != other.scImgSpec) return false
        if (articleId != other.articleId) return false
        if (createTime != other.createTime) return false
        if (likeCount != other.likeCount) return false
        if (collectCount != other.collectCount) return false
        if (shareCount != other.shareCount) return false
        if (recommendStatus != other.recommendStatus) return false
        if (type != other.type) return false
        if (opType != other.opType) return false
        if (templates != other.templates) return false
        if (icons != other.icons) return false
        if (bgImgs != other.bgImgs) return false
        if (useCount != other.useCount) return false
        if (hotIconUrl != other.hotIconUrl) return false
        if (title != other.title) return false
        if (status != other.status) return false
        if (templateType != other.templateType) return false
        if (widgetType != other.widgetType) return false
        if (layoutType != other.layoutType) return false
        if (layoutTypes != other.layoutTypes) return false
        if (fontColor != other.fontColor) return false
        if (blackImg != other.blackImg) return false
        if (verifyStatus != other.verifyStatus) return false
        if (verifyFailReason != other.verifyFailReason) return false
        if (tmpLocalDeskUFlag != other.tmpLocalDeskUFlag) return false

        return true
    }

    /**
     * Folds the same properties in the same order as equals with the usual 31 multiplier, treating
     * null as 0, so objects that are equal always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (userNickName?.hashCode() ?: 0)
        result = 31 * result + (userIconURL?.hashCode() ?: 0)
        result = 31 * result + scId.hashCode()
        result = 31 * result + scType.hashCode()
        result = 31 * result + (scImgUrl?.hashCode() ?: 0)
        result = 31 * result + scImgSpec.hashCode()
        result = 31 * result + (articleId?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + likeCount.hashCode()
        result = 31 * result + collectCount.hashCode()
        result = 31 * result + shareCount.hashCode()
        result = 31 * result + recommendStatus.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + opType.hashCode()
        result = 31 * result + (templates?.hashCode() ?: 0)
        result = 31 * result + (icons?.hashCode() ?: 0)
        result = 31 * result + (bgImgs?.hashCode() ?: 0)
        result = 31 * result + useCount.hashCode()
        result = 31 * result + (hotIconUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + templateType.hashCode()
        result = 31 * result + widgetType.hashCode()
        result = 31 * result + layoutType.hashCode()
        result = 31 * result + (layoutTypes?.hashCode() ?: 0)
        result = 31 * result + (fontColor?.hashCode() ?: 0)
        result = 31 * result + (blackImg?.hashCode() ?: 0)
        result = 31 * result + verifyStatus.hashCode()
        result = 31 * result + (verifyFailReason?.hashCode() ?: 0)
        result = 31 * result + tmpLocalDeskUFlag.hashCode()
        return result
    }

    //外部使用，标识是否被选中
    var checkState = false
    //外部使用，列表页中使用，标识是否显示分割线
    var showDivider = false

    companion object{
        /**
         * A fixed serialization id keeps Java-serialized instances readable as long as this value
         * is unchanged.
         */
        private const val serialVersionUID = 1L

        /**
         * Each branch gives the layout values a widget type accepts at small size, as an open
         * range. XPanel accepts 1 to 5, QR_CODE accepts 1 to 6, and KCB, CONSTELLATION and NONE
         * accept nothing. Because the when is an expression, adding a widget type without adding a
         * branch here stops compilation.
         */
        private fun checkSizeBySmall(
            awType: AwWidgetType,
            value: Int
        ):Boolean{
            return when(awType){
                AwWidgetType.XPanel -> { 0 < value && value < 6 }
                AwWidgetType.SHORTCUT -> { 0 < value && value < 4 }
                AwWidgetType.KCB -> { false }
                AwWidgetType.QR_CODE -> { 0 < value && value < 7 }
                AwWidgetType.CONSTELLATION -> { false }
                AwWidgetType.MATTER -> { 0 < value && value < 3 }
                AwWidgetType.CALENDAR -> { 0 < value && value < 3 }
                AwWidgetType.JZ -> { 0 < value && value < 3 }
                AwWidgetType.EVENT -> { 0 < value && value < 3 }
                AwWidgetType.PIC -> { 0 < value && value < 3 }
                AwWidgetType.PHOTO_WALL -> { 0 < value && value < 4 }
                AwWidgetType.CLOCK_IN -> { value == 1 }
                AwWidgetType.TIME_CLOCK -> { 0 < value && value < 6 }
                AwWidgetType.MOOD -> { value == 1 }
                AwWidgetType.MENSTRUATION -> { 0 < value && value < 3 }
                AwWidgetType.NONE -> { false }
            }
        }

        /**
         * This is the middle-size table and differs from the small one. QR_CODE is rejected here
         * but KCB accepts 1 or 2, MATTER widens to 1 to 3, EVENT narrows to 1 only, and PHOTO_WALL
         * widens to 1 to 4.
         */
        private fun checkSizeByMiddle(
            awType: AwWidgetType,
            value: Int
        ):Boolean{
            return when(awType){
                AwWidgetType.XPanel -> { 0 < value && value < 6 }
                AwWidgetType.SHORTCUT -> { 0 < value && value < 4 }
                AwWidgetType.KCB -> { 0 < value && value < 3 }
                AwWidgetType.QR_CODE -> { false }
                AwWidgetType.CONSTELLATION -> { false }
                AwWidgetType.MATTER -> { 0 < value && value < 4 }
                AwWidgetType.CALENDAR -> { 0 < value && value < 3 }
                AwWidgetType.JZ -> { 0 < value && value < 3 }
                AwWidgetType.EVENT -> { value == 1 }
                AwWidgetType.PIC -> { 0 < value && value < 3 }
                AwWidgetType.PHOTO_WALL -> { 0 < value && value < 5 }
                AwWidgetType.CLOCK_IN -> { value == 1 }
                AwWidgetType.TIME_CLOCK -> { 0 < value && value < 6 }
                AwWidgetType.MOOD -> { value == 1 }
                AwWidgetType.MENSTRUATION -> { 0 < value && value < 3 }
                AwWidgetType.NONE -> { false }
            }
        }


        /**
         * 检查组件是否支持
         * @param awSize AwWidgetSize
         * @param awType AwWidgetType
         * @param value Int
         * @return Boolean
         */
        fun checkWidgetSupported(
            awSize:AwWidgetSize,
            awType: AwWidgetType,
            value: Int
        ):Boolean{
            // Dispatches on the two sizes only. For example, SMALL with QR_CODE and 6 is true, but
            // MIDDLE with QR_CODE and 6 is false.
            return when(awSize){
                AwWidgetSize.SMALL -> { checkSizeBySmall(awType, value) }
                AwWidgetSize.MIDDLE -> { checkSizeByMiddle(awType, value) }
            }
        }


        /**
         * 检查推荐是否支持
         * @param ugcRawSource UgcRawSource
         * @return Boolean
         */
        fun checkTuiJiangSupported(ugcRawSource: UgcRawSource):Boolean{
            //不是推荐Ugc，默认这检查通过，不作小组件检查
            if (ugcRawSource.scType != 4)
                // Only scType 4 items are checked; every other type passes without looking at
                // layoutTypes.
                return true

            //返回实际的编码是否是满足的判断结果
            val layoutTypes = ugcRawSource.layoutTypes
            // Counts the entries whose size, widget type and layout value pass
            // checkWidgetSupported. Each entry's templateType and widgetType are converted through
            // the fromDbValue lookups first.
            var checkSucCount = 0
            // A null or empty layoutTypes skips the loop and falls through to true, so a
            // recommended item with no layouts is accepted.
            if (!layoutTypes.isNullOrEmpty()){
                val allCount = layoutTypes.size
                layoutTypes.forEach {
                    it.run {
                        val awSize = AwWidgetSize.fromDbValue(templateType)
                        val awType = AwWidgetType.fromDbValue(widgetType)
                        val layType = layoutType
                        if (checkWidgetSupported(awSize, awType, layType))
                            checkSucCount++
                    }
                }

                // Every entry must pass. With three layouts of which two are supported, the count
                // is 2 against 3 and the result is false.
                if (allCount != checkSucCount)
                    return false
            }
            return true
        }
    }

    /**
     * 基于当前数据创建一个桌面Ugc小组件副本，同时设置了图片URL为 imgUrl
     * @param imgUrl String
     * @return UgcRawSource
     */
    fun createUgcByDeskU(imgUrl:String):UgcRawSource{
        // Starts from a fresh copy, which has the flag cleared, then marks it as a desktop widget
        // and replaces its image URL. The receiver is left unchanged.
        return this.makeNewInstance().apply {
            tmpLocalDeskUFlag = 1
            this.scImgUrl = imgUrl
        }
    }

    fun isWidgetByDeskU():Boolean{
        // True only for instances produced by createUgcByDeskU or with the flag set to 1
        // elsewhere.
        return tmpLocalDeskUFlag == 1
    }

    fun makeNewInstance():UgcRawSource{
        // Builds a new instance whose lists reference the same list objects as this one, so
        // changing a list's contents shows in both. The desktop flag is reset to 0, and checkState
        // and showDivider start as false instead of being copied.
        return UgcRawSource(
            userId = this.userId,
            userNickName = this.userNickName,
            userIconURL = this.userIconURL,
            scId = this.scId,
            scType = this.scType,
            scImgUrl = this.scImgUrl,
            scImgSpec = this.scImgSpec,
            articleId = this.articleId,
            createTime = this.createTime,
            likeCount = this.likeCount,
            collectCount = this.collectCount,
            shareCount = this.shareCount,
            recommendStatus = this.recommendStatus,
            type = this.type,
            opType = this.opType,
            templates = this.templates,
            icons = this.icons,
            bgImgs = this.bgImgs,
            useCount = this.useCount,
            hotIconUrl = this.hotIconUrl,
            title = this.title,
            status = this.status,
            templateType = this.templateType,
            widgetType = this.widgetType,
            layoutType = this.layoutType,
            layoutTypes = this.layoutTypes,
            fontColor = this.fontColor,
            blackImg = this.blackImg,
            verifyStatus = this.verifyStatus,
            verifyFailReason = this.verifyFailReason,
            tmpLocalDeskUFlag = 0
        )
    }

    fun scTypeStr():String{
        // Uses the same scType codes that checkTuiJiangSupported relies on, where 4 is the
        // recommended kind; any other value maps to the unknown label.
        return when(scType){
            1 -> "小组件"
            2 -> "桌面图标"
            3 -> "美图"
            4 -> "推荐"
            else -> "未知"
        }
    }

    /**
     * 是否审核通过
     * - true：是
     * - false：否
     * @return Boolean
     */
    fun verifySuc(): Boolean {
        // verifyStatus defaults to 1, so an instance built without that field counts as having
        // passed review.
        return verifyStatus == 1
    }
}
