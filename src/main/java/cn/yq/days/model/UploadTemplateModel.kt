/*
 * Holds the settings of a template to upload: text styling, background, widget options, shortcut
 * items, photo frame, mood and audio fields. It turns those settings into a map keyed by property
 * name. createNewInstance builds a fresh instance titled with the current time and carrying a
 * placeholder effect image. toMap reads the class's declared fields by reflection; it turns the
 * tag list, shortcut list and photo frame into nested maps through private helpers and takes every
 * other field as stored, and createUploadMap returns that same map. equals, hashCode and toString
 * are written out by hand over all thirty-one constructor properties.
 */
package cn.yq.days.model

import cn.yq.days.model.aw.AwShortcutItem
import cn.yq.days.model.aw.WidgetPhotoFrameItem
import com.blankj.utilcode.util.TimeUtils

/**
 * createNewInstance puts this marker into effectImgUrl where a real effect image URL would go.
 */
const val PLACEHOLDER_PICTURE:String = "待填充预览图片" //待填充图片替换字段

/**
 * Every property has a default, so an instance can be built with no arguments; nullable properties
 * stay null until set, and toMap passes those nulls through as null values, except shortCutItemLst
 * and photoFrame, which become an empty list and an empty map.
 */
data class UploadTemplateModel(
    var title: String = "",
    var imageUrl: String = "",
    var bgColor: String = "",
    var lineSpace: Float = 0F,
    var effectImgUrl: String = "",
    var templateType: Int = 1,
    var fuzzy: Int = 0,
    var mongolia: Float = 0F,
    var alignment: Int = 0,
    var titleSize: Float = 20F,
    var color: String =  "",
    var transparency: Float = 0F,
    var titleLocationX: Float = 0F,
    var titleLocationY: Float = 0F,
    var tags: MutableList<UploadTemplateTagModel> = ArrayList(),
    var txtContent: String = "",
    var widgetType: Int = 1, // 桌面小组件类型
    var layoutType: Int = 1, // 应用于AW标签小组件：布局类型
    var bgTransparent: Boolean = false, // 应用于AW标签小组件：背景色是否透明化
    var shortCutItemLst: MutableList<AwShortcutItem>? = null, // 应用于AW标签小组件：桌面快捷启动项
    var xChildImgUrl: String? = null, // 应用于AW标签小组件：示例图片完整地址url
    var awPicItemId: Int = 0, // 应用于AW标签小组件：示例图片所在id
    var photoWallImgList: MutableList<String>? = null, // 应用于多图推荐：上传图片列表
    var photoFrame: WidgetPhotoFrameItem? = null, // 相册集模板边框设置, 为空，则为关闭，不为空则有边框

    var moodIntro: String = "", // 识屏天气语气能量模板--灰色描述文字
    var moodResFlagArray: MutableList<Int>? = null, // 识屏天气语气元素衣物配色资源数据
    var audioIconUrl: String? = null, // 语音包图标地址
    var audioFileUrl: String? = null, // 语音包音频地址
    var audioTitleTxt: String? = null, // 语音包标题
    var audioEncourageTxt: String? = null, // 语音包鼓励文字
    var audioFileName: String? = null // 语音包文件名称
) {

    /**
     * createNewInstance fills the title from the current time via TimeUtils.millis2String and the
     * effect image with PLACEHOLDER_PICTURE. layoutType, bgTransparent and the shortcut, photo
     * wall, mood and audio properties keep their defaults, and the given tags list is stored by
     * reference.
     */
    companion object {
        /**
         * 创建一条新的模型数据
         */
        fun createNewInstance(imageUrl: String,
                              bgColor: String,
                              lineSpace: Float,
                              templateType: Int,
                              fuzzy: Int,
                              mongolia: Float,
                              alignment: Int,
                              titleSize: Float,
                              color:String,
                              transparency: Float,
                              titleLocationX: Float,
                              titleLocationY: Float,
                              tags: MutableList<UploadTemplateTagModel>,
                              txtContent: String,
                              widgetType: Int, photoFrame: WidgetPhotoFrameItem? = null): UploadTemplateModel = UploadTemplateModel(
            title = TimeUtils.millis2String(System.currentTimeMillis()),
            imageUrl = imageUrl,
            bgColor = bgColor,
            lineSpace = lineSpace,
            effectImgUrl = PLACEHOLDER_PICTURE,
            templateType = templateType,
            fuzzy = fuzzy,
            mongolia = mongolia,
            alignment = alignment,
            titleSize = titleSize,
            color = color,
            transparency = transparency,
            titleLocationX = titleLocationX,
            titleLocationY = titleLocationY,
            tags = tags,
            txtContent = txtContent,
            widgetType = widgetType,
            photoFrame = photoFrame
        )
    }


    /**
     * 私有方法:相框数据转Map
     */
    private fun photoFrameToMap(): MutableMap<String,Any?>{
        // A null photoFrame yields an empty map, so under the photoFrame key toMap stores an empty
        // map rather than null when the frame is switched off.
        return mutableMapOf<String,Any?>().also {
            photoFrame?.let { ph ->
                it.putAll(ph.toMap())
            }
        }
    }


    /**
     * Turns each shortcut item into its own HashMap built from item.toMap(); a null list gives an
     * empty list, and a null element would be replaced by the map of AwShortcutItem.createEmpty().
     */
    private fun shortCutItemLstToListMap():MutableList<MutableMap<String,Any?>>{
        return ArrayList<MutableMap<String,Any?>>().also {
            shortCutItemLst?.forEach { item ->
                it.add(HashMap((item?:AwShortcutItem.createEmpty()).toMap()))
            }
        }
    }

    /**
     * Returns exactly what toMap returns, including a partial map if reflection fails partway.
     */
    fun createUploadMap():Map<String,Any?>{
        return toMap()
    }

    /**
     * 私有方法：Tag数据转List
     */
    private fun tagToList(): MutableList<MutableMap<String, Any?>> {
        // Each tag's map is copied into a new HashMap in list order; an empty tags list gives an
        // empty list.
        return ArrayList<MutableMap<String,Any?>>().also {
            tags.forEach { item ->
                it.add(HashMap(item.toMap()))
            }
        }
    }


    /**
     * 比较两个实例数据值是否相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadTemplateModel) return false

        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (bgColor != other.bgColor) return false
        // Floats are compared with compareTo, so NaN equals NaN and 0.0F differs from -0.0F; this
        // matches Float.hashCode below, so equal instances hash alike.
        if (lineSpace.compareTo(other.lineSpace) != 0) return false
        if (effectImgUrl != other.effectImgUrl) return false
        if (templateType != other.templateType) return false
        if (fuzzy != other.fuzzy) return false
        if (mongolia.compareTo(other.mongolia) != 0) return false
        if (alignment != other.alignment) return false
        if (titleSize.compareTo(other.titleSize) != 0) return false
        if (color != other.color) return false
        if (transparency.compareTo(other.transparency) != 0) return false
        if (titleLocationX.compareTo(other.titleLocationX) != 0) return false
        if (titleLocationY.compareTo(other.titleLocationY) != 0) return false
        // Lists compare element by element in order, so the same tags in a different order make
        // two instances unequal.
        if (tags != other.tags) return false
        if (txtContent != other.txtContent) return false
        if (widgetType != other.widgetType) return false
        if (layoutType != other.layoutType) return false
        if (bgTransparent != other.bgTransparent) return false
        if (shortCutItemLst != other.shortCutItemLst) return false
        if (xChildImgUrl != other.xChildImgUrl) return false
        if (awPicItemId != other.awPicItemId) return false
        if (photoWallImgList != other.photoWallImgList) return false
        if (photoFrame != other.photoFrame) return false
        if (moodIntro != other.moodIntro) return false
        if (moodResFlagArray != other.moodResFlagArray) return false
        if (audioIconUrl != other.audioIconUrl) return false
        if (audioFileUrl != other.audioFileUrl) return false
        if (audioTitleTxt != other.audioTitleTxt) return false
        if (audioEncourageTxt != other.audioEncourageTxt) return false
        if (audioFileName != other.audioFileName) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next property's hash, in the
        // same order equals checks them, with null adding 0. Every property is a var, so changing
        // one after the instance is placed in a hash-based set or map changes this value and the
        // entry can no longer be found.
        var result = title.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + lineSpace.hashCode()
        result = 31 * result + effectImgUrl.hashCode()
        result = 31 * result + templateType.hashCode()
        result = 31 * result + fuzzy.hashCode()
        result = 31 * result + mongolia.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + titleSize.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + transparency.hashCode()
        result = 31 * result + titleLocationX.hashCode()
        result = 31 * result + titleLocationY.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + txtContent.hashCode()
        result = 31 * result + widgetType.hashCode()
        result = 31 * result + layoutType.hashCode()
        result = 31 * result + bgTransparent.hashCode()
        result = 31 * result + (shortCutItemLst?.hashCode() ?: 0)
        result = 31 * result + (xChildImgUrl?.hashCode() ?: 0)
        result = 31 * result + awPicItemId.hashCode()
        result = 31 * result + (photoWallImgList?.hashCode()
            ?: 0)
        result = 31 * result + (photoFrame?.hashCode() ?: 0)
        result = 31 * result + moodIntro.hashCode()
        result = 31 * result + (moodResFlagArray?.hashCode()
            ?: 0)
        result = 31 * result + (audioIconUrl?.hashCode() ?: 0)
        result = 31 * result + (audioFileUrl?.hashCode() ?: 0)
        result = 31 * result + (audioTitleTxt?.hashCode() ?: 0)
        result = 31 * result + (audioEncourageTxt?.hashCode() ?: 0)
        result = 31 * result + (audioFileName?.hashCode() ?: 0)
        return result
    }

    /**
     * 将模板数据转为Map
     */
    fun toMap(): Map<String,Any?>{
        return mutableMapOf<String,Any?>().also {
            try{
                // declaredFields holds the backing field of each constructor property plus the
                // static Companion field, in no guaranteed order, so the entry order of the
                // returned map is not fixed.
                val fields = UploadTemplateModel::class.java.declaredFields
                for (field in fields) {
                    // Names are matched ignoring case, while the key stored in the map keeps the
                    // field's declared spelling, for example shortCutItemLst.
                    if("Companion".equals(field.name,true)){
                        continue
                    }
                    if("serialVersionUID".equals(field.name,true)){
                        continue
                    }

                    // The three nested properties go through the helpers above so the map holds
                    // plain maps and lists instead of model objects; every other field is put in
                    // as its stored value.
                    val result = when{
                        "tags".equals(field.name,true) -> {
                            tagToList()
                        }
                        "shortCutItemLst".equals(field.name,true) -> {
                            shortCutItemLstToListMap()
                        }
                        "photoFrame".equals(field.name,true) -> {
                            photoFrameToMap()
                        }
                        else -> {
                            field.get(this)
                        }
                    }
                    it[field.name] = result
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Lists every property in declaration order in the ClassName(name=value, ...) form a data
     * class would produce by default.
     */
    override fun toString(): String {
        return "UploadTemplateModel(title=$title, imageUrl=$imageUrl, bgColor=$bgColor, lineSpace=$lineSpace, effectImgUrl=$effectImgUrl, templateType=$templateType, fuzzy=$fuzzy, mongolia=$mongolia, alignment=$alignment, titleSize=$titleSize, color=$color, transparency=$transparency, titleLocationX=$titleLocationX, titleLocationY=$titleLocationY, tags=$tags, txtContent=$txtContent, widgetType=$widgetType, layoutType=$layoutType, bgTransparent=$bgTransparent, shortCutItemLst=$shortCutItemLst, xChildImgUrl=$xChildImgUrl, awPicItemId=$awPicItemId, photoWallImgList=$photoWallImgList, photoFrame=$photoFrame, moodIntro=$moodIntro, moodResFlagArray=$moodResFlagArray, audioIconUrl=$audioIconUrl, audioFileUrl=$audioFileUrl, audioTitleTxt=$audioTitleTxt, audioEncourageTxt=$audioEncourageTxt, audioFileName=$audioFileName)"
    }


}
