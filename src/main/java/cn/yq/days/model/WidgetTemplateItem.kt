/*
 * Turns a widget template, read from JSON by Gson, into the app's widget configuration.
 * toAwWidgetConfig is the entry point: it picks a branch by widgetType, and each branch produces a
 * config string. For EVENT and PIC, toAwWidgetAttributeInfo builds an attribute info, the DAO
 * stores it on the IO dispatcher, and the info supplies the string. PHOTO_WALL serializes the
 * image list, and every other type builds a per-type conf object through its matching
 * toAwTemplateConfBy method, then serializes and encodes it. Each of those builders throws unless
 * widgetType equals its own type's dbValue.
 */
package cn.yq.days.model

import android.graphics.Color
import android.graphics.Matrix
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.db.AwWidgetAttributeInfoDao
import cn.yq.days.model.aw.AwShortcutItem
import cn.yq.days.model.aw.AwTemplateConfByCX
import cn.yq.days.model.aw.AwTemplateConfByClockIn
import cn.yq.days.model.aw.AwTemplateConfByJZ
import cn.yq.days.model.aw.AwTemplateConfByKCB
import cn.yq.days.model.aw.AwTemplateConfByMS
import cn.yq.days.model.aw.AwTemplateConfByMatter
import cn.yq.days.model.aw.AwTemplateConfByMood
import cn.yq.days.model.aw.AwTemplateConfByQrCode
import cn.yq.days.model.aw.AwTemplateConfByRL
import cn.yq.days.model.aw.AwTemplateConfByShortcut
import cn.yq.days.model.aw.AwTemplateConfByTimeClock
import cn.yq.days.model.aw.AwTemplateConfByX
import cn.yq.days.model.aw.WidgetPhotoFrameItem
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.widget.WidgetType
import com.blankj.utilcode.util.LogUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * templateType holds the AwWidgetSize db value, and widgetType holds the AwWidgetType db value.
 * Most builder methods below read the same handful of fields (effectImgUrl, bgTransparent,
 * bg.imageUrl, layoutType, awPicItemId, ugcRawSourceId). Any new field must therefore be threaded
 * through the matching builder by hand.
 */
data class WidgetTemplateItem(
    var id:String?,
    var title:String?,
    var effectImgUrl:String?,
    var bg: WidgetTemplateBgItem?, // 背景
    var word: WidgetTemplateWordItem?, // 文字
    var tags:List<WidgetTemplateTagsItem>?,
    var photoFrame: WidgetPhotoFrameItem?,
    var moodIntro:String? = null,
    var moodResFlagArray:MutableList<Int>?,
    var templateType:Int, // 大小
    var widgetType:Int = 1,
    var layoutType:Int = 1,
    var bgTransparent:Boolean = false,
    var xChildImgUrl:String? = null,// X卡的图url
    var awPicItemId:Int = 0,
    // 反序列化时兼容 shortCutItemList 字段名
    @SerializedName(value = "shortCutItemLst", alternate = ["shortCutItemList"])
    var shortCutItemLst: List<AwShortcutItem>? = null,
    var ugcRawSourceId:String? = null, //ugc的原稿id
    var photoWallImgList:MutableList<String>? = null, // 图片墙的图片列表
    // 音频鼓励的配置参数，用于 AwTemplateConfByMS
    var audioEncourageTitleTxt:String? = null,
    var audioEncourageContentTxt:String? = null,
    var audioFileUrl:String? = null,
    var audioIconUrl:String? = null,
    var audioFileName:String? = null,
    var checked:Boolean = false) : Serializable {

    companion object {
        /**
         * Fixing the value means Java serialization checks this number instead of one computed
         * from the class shape. Changing it makes instances serialized before the change
         * unreadable.
         */
        private const val serialVersionUID:Long = 1
    }


    /**
     * Chooses the style from two things: whether widgetType is exactly 1, and whether the size is
     * SMALL. Any other widgetType gives a _PIC style, and any size other than SMALL gives 3x2. For
     * example, widgetType=3 with a SMALL templateType gives STYLE2x2_PIC.
     */
    fun template2WidgetType():WidgetType {
        return if (widgetType == 1) {
            if (toAwWidgetSize() == AwWidgetSize.SMALL)
                WidgetType.STYLE2X2
            else
                WidgetType.STYLE3X2
        } else {
            if (toAwWidgetSize() == AwWidgetSize.SMALL)
                WidgetType.STYLE2x2_PIC
            else
                WidgetType.STYLE3x2_PIC
        }
    }
    /**
     * 服务器返回的颜色是String类型,需要转换成Int
     */
    fun toAwWidgetAttributeInfo(awConfig: AwWidgetConfig):AwWidgetAttributeInfo {
        // Builds a fresh info on each call. awConfig is read only for extWidgetSize(), which turns
        // the stickers' relative positions into absolute ones.
        val ext = AwWidgetAttributeInfo()
        bg?.let {
            // A non-blank image URL wins over the colour and zeroes bgColor. A colour is applied
            // only when it starts with "#"; otherwise bgColor and bgUrl keep the defaults of
            // AwWidgetAttributeInfo. Color.parseColor throws IllegalArgumentException for a "#"
            // string it cannot parse.
            if (! it.imageUrl.isNullOrBlank()) {
                ext.bgColor = 0
                ext.bgUrl = it.imageUrl
            } else {
                var bgColor = it.bgColor ?: ""
                if (bgColor.isNotBlank() && bgColor.startsWith("#")) {
                    ext.bgColor = Color.parseColor(bgColor)
                    ext.bgUrl = null
                }
            }
            ext.bgVague = it.fuzzy
            // mongolia is treated as a percentage, so 40 becomes a layer alpha of 0.4f.
            ext.bgLayerAlpha = it.mongolia / 100f
        }
        word?.let {
            ext.txtAlignment = it.alignment
            ext.txtPaddingPro = it.lineSpace
            var wordColor = it.color
            // Without the "#" check, parseColor would throw on any value that is not a hex colour.
            // The same check covers blank strings, so a missing colour leaves txtColor at its
            // default.
            if (wordColor != null && wordColor.startsWith("#")) {
                ext.txtColor = Color.parseColor(wordColor)
            }
            ext.txtSizeSpeed = it.titleSize
            ext.txtColorAlpha = it.transparency
            // The title location is copied unscaled. Sticker locations below, by contrast, are
            // multiplied by the widget size.
            ext.txtTitleTransX = it.titleLocation.x
            ext.txtTitleTransY = it.titleLocation.y
            ext.txtContent = it.txtContent
        }

        ext.photoFrame = this.photoFrame
        // Must come from awConfig so that sticker positions match the size the config is built
        // for.
        val widgetSize = awConfig.extWidgetSize()
        val tagItems = tags ?: emptyList()
        // Null or empty tags both give an empty mutable list, so stickerList is never left null by
        // this method.
        if (tagItems.isEmpty()) {
            ext.stickerList = mutableListOf()
        } else {
            val list = ArrayList<WidgetStickerItem>()
            for (item1 in tagItems) {
                val item = WidgetStickerItem()
                item.stickerUrl = item1.imageUrl
                // Locations are fractions of the widget size. For example, x=0.25 on a 400-wide
                // widget gives transX=100.
                val tranX = item1.imgLocation.x * widgetSize.width  // 绝对距离
                val tranY = item1.imgLocation.y * widgetSize.height  // 绝对距离
                item.transX = tranX
                item.transY = tranY
                val angle = item1.rotate
                val isFlip = item1.flip == 180
                // setTranslate, then preRotate, then preScale gives M = T·R·S, so points are
                // scaled first, then rotated, then moved. This makes scaleX = zoom·cosθ, skewX =
                // −zoom·sinθ, skewY = zoom·sinθ and scaleY = zoom·cosθ. For example, zoom 2 and
                // rotate 90 give scaleX≈0, skewX=−2, skewY=2 and scaleY≈0. The translation is not
                // read back from the matrix, because transX and transY are set directly above.
                val matrix = Matrix()
                matrix.setTranslate(tranX, tranY)
                matrix.preRotate(angle.toFloat())
                matrix.preScale(item1.zoom, item1.zoom)
                val values = FloatArray(9)
                matrix.getValues(values)
                item.skewX = values[Matrix.MSKEW_X] // 1
                item.scaleX = values[Matrix.MSCALE_X] // 0
                // Only flip == 180 counts as flipped; any other value is treated as not flipped.
                // Negating both Y-row entries mirrors the rotated, scaled sticker vertically about
                // its translated origin.
                if (isFlip.not()) {
                    item.skewY = values[Matrix.MSKEW_Y] // 3
                    item.scaleY = values[Matrix.MSCALE_Y] // 4
                } else {
                    // 翻转时Y方向取反
                    item.scaleY = -values[Matrix.MSCALE_Y]
                    item.skewY = -values[Matrix.MSKEW_Y]
                }
                // The raw angle is stored alongside the matrix values, so consumers do not have to
                // recover it from scale and skew.
                item.rotationDegrees = angle.toFloat()
                item.stickerFlipState = isFlip
                list.add(item)

                // These values are read back from the item's own matrix and are used only for the
                // debug log below.
                val logValues = FloatArray(9)
                item.matrix.getValues(logValues)
                LogUtils.d("widgetPreview", "angle = $angle", item.toString(),
                    "tranX : tranY : scaleX : scaleY : skewX : skewY",
                    "${logValues[Matrix.MTRANS_X]} : ${logValues[Matrix.MTRANS_Y]} : ${logValues[Matrix.MSCALE_X]} : ${logValues[Matrix.MSCALE_Y]} : ${logValues[Matrix.MSKEW_X]} : ${logValues[Matrix.MSKEW_Y]}")
            }
            ext.stickerList = list
        }
        return ext
    }

    // 每次构造一个新AwWidgetConfig返回
    suspend fun toAwWidgetConfig():AwWidgetConfig? {
        // Returns null for NONE, and also whenever the branch yields a blank string; otherwise it
        // returns temp with conf set. aId is always 0 here. Being suspend lets the database write
        // below run on Dispatchers.IO even when the caller is on the main thread.
        val widgetType = AwWidgetType.fromDbValue(this.widgetType)
        val awWidgetSize = AwWidgetSize.fromDbValue(this.templateType)
        val temp = AwWidgetConfig()
        temp.aId = 0
        temp.layoutStyle = this.layoutType
        temp.sizeStyle = awWidgetSize.dbValue
        temp.widgetType = widgetType.dbValue
        var proxyConfStr = ""
        when(widgetType) {
            AwWidgetType.NONE -> {}
            AwWidgetType.EVENT,
            AwWidgetType.PIC -> {
                // temp is passed with sizeStyle, layoutStyle and widgetType already filled in;
                // toAwWidgetAttributeInfo uses it only through extWidgetSize().
                val info = this.toAwWidgetAttributeInfo(temp)
                withContext(Dispatchers.IO) {
                    // The info is persisted as a side effect before its config string is taken.
                    // Calling this for EVENT or PIC therefore writes to the database every time.
                    AwWidgetAttributeInfoDao.get().addOrUpdate(info)
                }
                proxyConfStr = info.getAwConfigStr()
            }
            AwWidgetType.PHOTO_WALL -> {
                // A null photoWallImgList falls back to three empty strings, which Gson serializes
                // as ["","",""] before encoding.
                val aList: MutableList<String> = photoWallImgList ?: mutableListOf("", "", "")
                val realConfStr = MyGsonUtil.getGson().toJson(aList)
                proxyConfStr = AwWidgetConfig.proxyEncodeToStr(realConfStr)
            }
            // This branch and every one after it follows the same pattern: build the type's conf
            // object, serialize it with Gson, then run it through proxyEncodeToStr. The builder's
            // type guard compares this.widgetType with the enum's dbValue.
            AwWidgetType.XPanel -> {
                val item = toAwTemplateConfByX()
                val realConfStr = MyGsonUtil.getGson().toJson(item)
                proxyConfStr = AwWidgetConfig.proxyEncodeToStr(realConfStr)
            }
            AwWidgetType.SHORTCUT -> {
                val item = toAwTemplateConfByShortcut()
                val realConfStr = MyGsonUtil.getGson().toJson(item)
                proxyConfStr = AwWidgetConfig.proxyEncodeToStr(realConfStr)
            }
            AwWidgetType.QR_CODE -> {
                val item = toAwTemplateConfByQrCode()
                val realConfStr = MyGsonUtil.getGson().toJson(item)
                proxyConfStr = AwWidgetConfig.proxyEncodeToStr(realConfStr)
            }
            AwWidgetType.KCB -> {
                val item = toAwTemplateConfByKCB()
                val realConfStr = MyGsonUtil.getGson().toJson(item)
                proxyConfStr = AwWidgetConfig.proxyEncodeToStr(realConfStr)
            }
            AwWidgetType.MATTER -> {
                val item = toAwTemplateConfByMatter()
                val realConfStr = MyGsonUtil.getGson().toJson(item)
                proxyConfStr = AwWidgetConfig.proxyEncodeToStr(realConfStr)
            }
            AwWidgetType.CALENDAR -> {
                val item = toAwTemplateConfByRL()
                val realConfStr = MyGsonUtil.getGson().toJson(item)
                proxyConfStr = AwWidgetConfig.proxyEncodeToStr(realConfStr)
            }
            AwWidgetType.CONSTELLATION -> {
                val item = toAwTemplateConfByCX()
                val realConfStr = MyGsonUtil.getGson().toJson(item)
                proxyConfStr = AwWidgetConfig.proxyEncodeToStr(realConfStr)
            }
            AwWidgetType.JZ -> {
                val item = toAwTemplateConfByJZ()
                val realConfStr = MyGsonUtil.getGson().toJson(item)
                proxyConfStr = AwWidgetConfig.proxyEncodeToStr(realConfStr)
            }
            AwWidgetType.CLOCK_IN -> {
                val item = toAwTemplateConfByClockIn()
                val realConfStr = MyGsonUtil.getGson().toJson(item)
                proxyConfStr = AwWidgetConfig.proxyEncodeToStr(realConfStr)
            }
            AwWidgetType.TIME_CLOCK -> {
                val item = toAwTemplateConfByTimeClock()
                val realConfStr = MyGsonUtil.getGson().toJson(item)
                proxyConfStr = AwWidgetConfig.proxyEncodeToStr(realConfStr)
            }
            AwWidgetType.MOOD -> {
                val item = toAwTemplateConfByMood()
                val realConfStr = MyGsonUtil.getGson().toJson(item)
                proxyConfStr = AwWidgetConfig.proxyEncodeToStr(realConfStr)
            }
            AwWidgetType.MENSTRUATION -> {
                val item = toAwTemplateConfByMS()
                val realConfStr = MyGsonUtil.getGson().toJson(item)
                proxyConfStr = AwWidgetConfig.proxyEncodeToStr(realConfStr)
            }
        }
        // A blank result means no usable config, so the caller gets null rather than a config with
        // empty conf.
        var r = if (proxyConfStr.isBlank()) null else temp.apply { conf = proxyConfStr }
        return r
    }

    fun toAwWidgetSize() :AwWidgetSize{
        // This is the single place where templateType becomes a size. Every builder's size field
        // and template2WidgetType go through it.
        return AwWidgetSize.fromDbValue(templateType)
    }

    fun toAwTemplateConfByX() :AwTemplateConfByX {
        // The guard makes calling the wrong builder fail fast with a RuntimeException instead of
        // producing a conf of the wrong type.
        if (widgetType != AwWidgetType.XPanel.dbValue) {
            throw RuntimeException("widgetType=$widgetType 不能转换成 AwTemplateConfByX")
        }
        // bgColor here holds the text colour. Null or empty gives wordColor 0; any other value
        // goes straight to parseColor with no "#" check, so a malformed colour throws. The same
        // logic is repeated in every builder except QrCode and Shortcut.
        val bgColor = word?.color ?: ""
        var wordColor = if (bgColor.isNullOrEmpty()) 0 else Color.parseColor(bgColor)
        val bgImgUrl = effectImgUrl
        val bgTransparent = bgTransparent
        val bgUrl = bg?.imageUrl
        val size = toAwWidgetSize().dbValue
        val layoutStyle = layoutType
        val sourceId = ugcRawSourceId
        val xChildImgUrl = xChildImgUrl
        val templateId = awPicItemId
        // The arguments are positional, so their order must match the AwTemplateConfByX
        // constructor. xChildImgUrl is passed here and in the RL builder only.
        return AwTemplateConfByX(bgImgUrl, wordColor,bgTransparent, bgUrl, size, layoutStyle, xChildImgUrl, templateId, sourceId)
    }

    fun toAwTemplateConfByMood() :AwTemplateConfByMood {
        if (widgetType != AwWidgetType.MOOD.dbValue) {
            throw RuntimeException("widgetType=$widgetType 不能转换成 AwTemplateConfByMood")
        }
        val bgColor = word?.color ?: ""
        var wordColor = if (bgColor.isNullOrEmpty()) 0 else Color.parseColor(bgColor)
        val defaultMoodResFlagArray: MutableList<Int>
        // The defaults apply only when moodResFlagArray is null; an empty list is kept as is. For
        // example, a SMALL template without flags gets [0], and any other size gets [0,1,2,3,4].
        defaultMoodResFlagArray = if (toAwWidgetSize() == AwWidgetSize.SMALL) {
            mutableListOf(0)
        } else {
            mutableListOf(0,1,2,3,4)
        }
        // A null moodIntro falls back to "Today's mood".
        val intro = moodIntro ?: "Today's mood"
        val flagArray = moodResFlagArray ?: defaultMoodResFlagArray

        val bgImgUrl = effectImgUrl
        val bgTransparent = bgTransparent
        val bgUrl = bg?.imageUrl
        val size = toAwWidgetSize().dbValue
        val layoutStyle = layoutType
        val sourceId = ugcRawSourceId
        val templateId = awPicItemId
        return AwTemplateConfByMood(bgImgUrl, wordColor,bgTransparent, bgUrl, size, layoutStyle, intro, flagArray, templateId,sourceId)
    }

    /**
     * Same shape as the X builder, but without xChildImgUrl: guard, word colour, then eight
     * positional arguments.
     */
    fun toAwTemplateConfByClockIn() :AwTemplateConfByClockIn {
        if (widgetType != AwWidgetType.CLOCK_IN.dbValue) {
            throw RuntimeException("widgetType=$widgetType 不能转换成 AwTemplateConfByClockIn")
        }
        val bgColor = word?.color ?: ""
        var wordColor = if (bgColor.isNullOrEmpty()) 0 else Color.parseColor(bgColor)
        val bgImgUrl = effectImgUrl
        val bgTransparent = bgTransparent
        val bgUrl = bg?.imageUrl
        val size = toAwWidgetSize().dbValue
        val layoutStyle = layoutType
        val sourceId = ugcRawSourceId
        val templateId = awPicItemId
        return AwTemplateConfByClockIn(bgImgUrl, wordColor,bgTransparent, bgUrl, size, layoutStyle, templateId, sourceId)
    }

    /**
     * Identical in shape to the ClockIn builder, differing only in the guarded type and the class
     * built.
     */
    fun toAwTemplateConfByJZ() :AwTemplateConfByJZ {
        if (widgetType != AwWidgetType.JZ.dbValue) {
            throw RuntimeException("widgetType=$widgetType 不能转换成 toAwTemplateConfByJZ")
        }
        val bgColor = word?.color ?: ""
        var wordColor = if (bgColor.isNullOrEmpty()) 0 else Color.parseColor(bgColor)
        val bgImgUrl = effectImgUrl
        val bgTransparent = bgTransparent
        val bgUrl = bg?.imageUrl
        val size = toAwWidgetSize().dbValue
        val layoutStyle = layoutType
        val sourceId = ugcRawSourceId
        val templateId = awPicItemId
        return AwTemplateConfByJZ(bgImgUrl, wordColor,bgTransparent, bgUrl, size, layoutStyle, templateId, sourceId)
    }

    /**
     * Identical in shape to the ClockIn builder, differing only in the guarded type and the class
     * built.
     */
    fun toAwTemplateConfByKCB() :AwTemplateConfByKCB {
        if (widgetType != AwWidgetType.KCB.dbValue) {
            throw RuntimeException("widgetType=$widgetType 不能转换成 AwTemplateConfByKCB")
        }
        val bgColor = word?.color ?: ""
        var wordColor = if (bgColor.isNullOrEmpty()) 0 else Color.parseColor(bgColor)
        val bgImgUrl = effectImgUrl
        val bgTransparent = bgTransparent
        val bgUrl = bg?.imageUrl
        val size = toAwWidgetSize().dbValue
        val layoutStyle = layoutType
        val sourceId = ugcRawSourceId
        val templateId = awPicItemId
        return AwTemplateConfByKCB(bgImgUrl, wordColor,bgTransparent, bgUrl, size, layoutStyle, templateId, sourceId)
    }

    /**
     * Like the X builder, this passes xChildImgUrl between layoutStyle and templateId.
     */
    fun toAwTemplateConfByRL() :AwTemplateConfByRL {
        if (widgetType != AwWidgetType.CALENDAR.dbValue) {
            throw RuntimeException("widgetType=$widgetType 不能转换成 AwTemplateConfByRL")
        }
        val bgColor = word?.color ?: ""
        var wordColor = if (bgColor.isNullOrEmpty()) 0 else Color.parseColor(bgColor)
        val bgImgUrl = effectImgUrl
        val bgTransparent = bgTransparent
        val bgUrl = bg?.imageUrl
        val size = toAwWidgetSize().dbValue
        val layoutStyle = layoutType
        val sourceId = ugcRawSourceId
        val xChildImgUrl = xChildImgUrl
        val templateId = awPicItemId
        return AwTemplateConfByRL(bgImgUrl, wordColor,bgTransparent, bgUrl, size, layoutStyle, xChildImgUrl, templateId, sourceId)
    }

    /**
     * Guards on CONSTELLATION and otherwise builds the same eight arguments as the ClockIn
     * builder.
     */
    fun toAwTemplateConfByCX() :AwTemplateConfByCX{
        if (widgetType != AwWidgetType.CONSTELLATION.dbValue) {
            throw RuntimeException("widgetType=$widgetType 不能转换成 AwTemplateConfByX")
        }
        val bgColor = word?.color ?: ""
        var wordColor = if (bgColor.isNullOrEmpty()) 0 else Color.parseColor(bgColor)
        val bgImgUrl = effectImgUrl
        val bgTransparent = bgTransparent
        val bgUrl = bg?.imageUrl
        val size = toAwWidgetSize().dbValue
        val layoutStyle = layoutType
        val sourceId = ugcRawSourceId
        val templateId = awPicItemId
        return AwTemplateConfByCX(bgImgUrl, wordColor,bgTransparent, bgUrl, size, layoutStyle, templateId, sourceId)
    }

    /**
     * Identical in shape to the ClockIn builder, differing only in the guarded type and the class
     * built.
     */
    fun toAwTemplateConfByMatter() :AwTemplateConfByMatter {
        if (widgetType != AwWidgetType.MATTER.dbValue) {
            throw RuntimeException("widgetType=$widgetType 不能转换成 AwTemplateConfByMatter")
        }
        val bgColor = word?.color ?: ""
        var wordColor = if (bgColor.isNullOrEmpty()) 0 else Color.parseColor(bgColor)
        val bgImgUrl = effectImgUrl
        val bgTransparent = bgTransparent
        val bgUrl = bg?.imageUrl
        val size = toAwWidgetSize().dbValue
        val layoutStyle = layoutType
        val sourceId = ugcRawSourceId
        val templateId = awPicItemId
        return AwTemplateConfByMatter(bgImgUrl, wordColor,bgTransparent, bgUrl, size, layoutStyle, templateId, sourceId)
    }

    /**
     * Adds the audio-encouragement fields on top of the common ones.
     */
    fun toAwTemplateConfByMS() :AwTemplateConfByMS {
        if (widgetType != AwWidgetType.MENSTRUATION.dbValue) {
            throw RuntimeException("widgetType=$widgetType 不能转换成 AwTemplateConfByMS")
        }
        val bgColor = word?.color ?: ""
        var wordColor = if (bgColor.isNullOrEmpty()) 0 else Color.parseColor(bgColor)
        val bgImgUrl = effectImgUrl
        val bgTransparent = bgTransparent
        val bgUrl = bg?.imageUrl
        val size = toAwWidgetSize().dbValue
        val layoutStyle = layoutType
        // selDate is always null and is passed with a constant false. The audio values follow in a
        // fixed order (icon, file URL, title, text, file name) that must match the constructor.
        val selDate = null
        val sourceId = ugcRawSourceId
        val templateId = awPicItemId
        val audioIconUrl = this.audioIconUrl
        val audioTitle = audioEncourageTitleTxt
        val audioTxt = audioEncourageContentTxt
        val audioFileUrl = audioFileUrl
        val audioFileName = audioFileName
        return AwTemplateConfByMS(bgImgUrl, wordColor,bgTransparent, bgUrl, size, layoutStyle, selDate,
            templateId, sourceId, false, audioIconUrl, audioFileUrl, audioTitle, audioTxt, audioFileName)
    }

    /**
     * Identical in shape to the ClockIn builder, differing only in the guarded type and the class
     * built.
     */
    fun toAwTemplateConfByTimeClock() :AwTemplateConfByTimeClock {
        if (widgetType != AwWidgetType.TIME_CLOCK.dbValue) {
            throw RuntimeException("widgetType=$widgetType 不能转换成 AwTemplateConfByTimeClock")
        }
        val bgColor = word?.color ?: ""
        var wordColor = if (bgColor.isNullOrEmpty()) 0 else Color.parseColor(bgColor)
        val bgImgUrl = effectImgUrl
        val bgTransparent = bgTransparent
        val bgUrl = bg?.imageUrl
        val size = toAwWidgetSize().dbValue
        val layoutStyle = layoutType
        val sourceId = ugcRawSourceId
        val templateId = awPicItemId
        return AwTemplateConfByTimeClock(bgImgUrl, wordColor,bgTransparent, bgUrl, size, layoutStyle, templateId, sourceId)
    }


    /**
     * This builder reads no word colour, so the word field may be absent.
     */
    fun toAwTemplateConfByQrCode() :AwTemplateConfByQrCode {
        if (widgetType != AwWidgetType.QR_CODE.dbValue) {
            throw RuntimeException("widgetType=$widgetType 不能转换成AwTemplateConfByQrCode")
        }
        val bgImgUrl = effectImgUrl
        val bgTransparent = bgTransparent
        val bgUrl = bg?.imageUrl
        val size = toAwWidgetSize().dbValue
        val layoutStyle = layoutType
        val sourceId = ugcRawSourceId
        // Passes 0 in the positions where the other builders pass wordColor and awPicItemId.
        var item = AwTemplateConfByQrCode(bgImgUrl, 0, bgTransparent, bgUrl, size, layoutStyle , 0, sourceId)
        return item
    }

    /**
     * Like the QrCode builder, this reads no word colour.
     */
    fun toAwTemplateConfByShortcut() :AwTemplateConfByShortcut {
        if (widgetType != AwWidgetType.SHORTCUT.dbValue) {
            throw RuntimeException("widgetType=$widgetType 不能转换成 AwTemplateConfByShortcut")
        }
        val bgImgUrl = effectImgUrl
        val bgTransparent = bgTransparent
        val bgUrl = bg?.imageUrl
        val size = toAwWidgetSize().dbValue
        val layoutStyle = layoutType
        val sourceId = ugcRawSourceId
        // The six nulls are placeholders that fillItem1to6 fills from shortCutItemLst. That list
        // is filled by Gson from either "shortCutItemLst" or "shortCutItemList" in the JSON.
        var item = AwTemplateConfByShortcut(bgImgUrl, bgTransparent, bgUrl, null, null, null, null, null, null, size, layoutStyle, 0, 0, sourceId)
        item.fillItem1to6(shortCutItemLst)
        return item
    }

}
