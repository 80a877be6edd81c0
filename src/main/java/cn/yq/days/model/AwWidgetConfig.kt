/*
 * Holds one widget's saved settings as an ObjectBox entity that also serves as an item in a
 * multi-type list adapter. The settings for each kind of widget are JSON, Base64-encoded into
 * conf. Each toConfBy method first checks that widgetType maps to its own AwWidgetType, then
 * decodes conf and parses it with Gson into a template class. It returns null when the type
 * differs, the text is empty or parsing throws. itemType relies on those parsers, and the
 * companion helpers create new records and encode or decode conf as UTF-8.
 */
package cn.yq.days.model

import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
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
import cn.yq.days.util.MyGsonUtil

import com.blankj.utilcode.util.EncodeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

import java.io.Serializable
import java.nio.charset.StandardCharsets

/**
 * # AwWidgetConfig
 * - 小组件配置数据对象
 */
@Entity
data class AwWidgetConfig(
    @Id
    var aId: Long = 0,
    /** 小组件尺寸 [AwWidgetSize.dbValue] */
    @NameInDb("_sizeStyle")
    var sizeStyle: Int = AwWidgetSize.SMALL.dbValue,
    /** 小组件类型 [AwWidgetType.dbValue] */
    @NameInDb("_widgetType")
    var widgetType: Int = AwWidgetType.NONE.dbValue,
    /** 组件的展示模板编号，默认 1，数字不同表示同样定义的组件会使用不同的布局展示 */
    @NameInDb("_layoutStyle")
    var layoutStyle: Int = 1,
    /** 组件配置，使用 base64编码的json，base64编码后是 ascii的字符串 */
    @NameInDb("_conf")
    var conf: String? = null,


    /** 配置所属的 主体id */
    @NameInDb("_userId")
    var userId: String? = AppConstants.getUserID(),

    @NameInDb("_createFrom")
    var createFrom: Int = 0,
    @NameInDb("_createTime")
    var createTime: Long = System.currentTimeMillis()
) : Serializable, MultiItemEntity {
    /** item 在列表中的位置 */
    var position = 0


    /** 获取当前配置数据的 json内容，如果未配置，则返回空字符串 ""*/
    fun decodeConfig(): String {
        // A null or blank conf returns "" without decoding; otherwise the Base64 text is decoded
        // to bytes and read as UTF-8. proxyDecodeToStr treats only null or empty as missing, so a
        // whitespace-only conf reaches the decoder there but not here.
        return if (conf.isNullOrBlank()) ""
        else String(EncodeUtils.base64Decode(conf), UTF_8)
    }


    /**
     * Chooses the adapter view type. For most widget types it parses conf and uses the template's
     * own itemType. It throws a RuntimeException when that parse gives null, so a stored record of
     * those types with empty or unparsable conf cannot be laid out. Types not listed, such as
     * PHOTO_WALL or NONE, fall through to 203.
     */
    override val itemType: Int get() {
        return when (toAwWidgetType()) {
            AwWidgetType.XPanel -> toConfByX()?.itemType ?: run {
                throw RuntimeException("AwWidgetConfig_itemType,数据异常，转换失败~，toConfByX")
            }

            AwWidgetType.SHORTCUT -> toConfByS()?.itemType ?: run {
                throw RuntimeException("AwWidgetConfig_itemType,数据异常，转换失败~，toConfByS")
            }

            AwWidgetType.QR_CODE -> toConfByQrCode()?.itemType ?: run {
                throw RuntimeException("AwWidgetConfig_itemType,数据异常，转换失败~，toConfByQrCode")
            }

            AwWidgetType.KCB -> toConfByKCB()?.itemType ?: run {
                throw RuntimeException("AwWidgetConfig_itemType,数据异常，转换失败~，toConfByKCB")
            }

            AwWidgetType.MATTER -> toConfByMatter()?.itemType ?: run {
                throw RuntimeException("AwWidgetConfig_itemType,数据异常，转换失败~，toConfByMatter")
            }

            AwWidgetType.CALENDAR -> toConfByRL()?.itemType ?: run {
                throw RuntimeException("AwWidgetConfig_itemType,数据异常，转换失败~，toConfByRL")
            }

            AwWidgetType.CONSTELLATION -> toConfByCX()?.itemType ?: run {
                throw RuntimeException("AwWidgetConfig_itemType,数据异常，转换失败~，toConfByCX")
            }

            AwWidgetType.JZ -> toConfByJZ()?.itemType ?: run {
                throw RuntimeException("AwWidgetConfig_itemType,数据异常，转换失败~，toConfByJZ")
            }
            AwWidgetType.CLOCK_IN -> toConfByClockIn()?.itemType ?: run {
                throw RuntimeException("AwWidgetConfig_itemType,数据异常，转换失败~，toConfByClockIn")
            }
            AwWidgetType.TIME_CLOCK -> toConfByTimeClock()?.itemType ?: run {
                throw RuntimeException("AwWidgetConfig_itemType,数据异常，转换失败~，toConfByTimeClock")
            }
            AwWidgetType.MENSTRUATION -> toConfByMS()?.itemType ?: run {
                throw RuntimeException("AwWidgetConfig_itemType,数据异常，转换失败~，toConfByMS")
            }

            // 事件组件：createFrom 为 0 时使用默认模板类型 203，否则为 204
            AwWidgetType.EVENT -> if (createFrom == 0) {
                203
            } else {
                // createIpThemeConfig sets createFrom = 1, so its EVENT records land here with
                // 204, while an EVENT record built with the default createFrom of 0 gets 203.
                204
            }

            AwWidgetType.MOOD -> toConfByMood()?.itemType ?: run {
                throw RuntimeException("AwWidgetConfig_itemType,数据异常，转换失败~，toConfByMood")
            }

            else -> 203
        }
    }


    /** 当前 [AwWidgetConfig]，对应的 [AwWidgetSize] */
    fun toAwWidgetSize() = when (sizeStyle) {
        // Only SMALL's dbValue maps to SMALL; every other value, including an unknown one, is
        // treated as MIDDLE.
        AwWidgetSize.SMALL.dbValue -> AwWidgetSize.SMALL
        else -> AwWidgetSize.MIDDLE
    }

    /** 当前 [AwWidgetConfig]，对应的 [AwWidgetType] */
    fun toAwWidgetType(): AwWidgetType {
        // Every toConfBy guard and itemType go through this mapping, so widgetType alone decides
        // which parser will accept conf.
        return AwWidgetType.fromDbValue(widgetType)
    }


    /** <星座> */
    fun toConfByCX(): AwTemplateConfByCX? {
        // The guard means JSON stored for another widget type is never parsed as a constellation
        // template, even if its fields happen to fit.
        if (toAwWidgetType() != AwWidgetType.CONSTELLATION) return null
        val s = proxyDecodeToStr(conf)
        if (s.isEmpty()) return null
        return try {
            // The anonymous TypeToken subclass keeps the full target type at runtime, so Gson
            // knows which class to build.
            val type = object : TypeToken<AwTemplateConfByCX>() {}.type
            MyGsonUtil.getGson().fromJson(s, type)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Same guard, decode and Gson parse as the other toConfBy methods, for CLOCK_IN records.
     */
    fun toConfByClockIn(): AwTemplateConfByClockIn? {
        if (toAwWidgetType() != AwWidgetType.CLOCK_IN) return null
        val s = proxyDecodeToStr(conf)
        if (s.isEmpty()) return null
        return try {
            val type = object : TypeToken<AwTemplateConfByClockIn>() {}.type
            MyGsonUtil.getGson().fromJson(s, type)
        } catch (_: Exception) {
            null
        }
    }

    /** <记账本> */
    fun toConfByJZ(): AwTemplateConfByJZ? {
        if (toAwWidgetType() != AwWidgetType.JZ) return null
        val s = proxyDecodeToStr(conf)
        if (s.isEmpty()) return null
        return try {
            val type = object : TypeToken<AwTemplateConfByJZ>() {}.type
            MyGsonUtil.getGson().fromJson(s, type)
        } catch (_: Exception) {
            null
        }
    }

    /** <课程表> */
    fun toConfByKCB(): AwTemplateConfByKCB? {
        if (toAwWidgetType() != AwWidgetType.KCB) return null
        val s = proxyDecodeToStr(conf)
        if (s.isEmpty()) return null
        return try {
            val type = object : TypeToken<AwTemplateConfByKCB>() {}.type
            MyGsonUtil.getGson().fromJson(s, type)
        } catch (_: Exception) {
            null
        }
    }

    /** <生理期> */
    fun toConfByMS(): AwTemplateConfByMS? {
        if (toAwWidgetType() != AwWidgetType.MENSTRUATION) return null
        val s = proxyDecodeToStr(conf)
        if (s.isEmpty()) return null
        return try {
            val type = object : TypeToken<AwTemplateConfByMS>() {}.type
            MyGsonUtil.getGson().fromJson(s, type)
        } catch (_: Exception) {
            null
        }
    }

    /** <事件小组件>，可配置的基础事件组件 */
    fun toConfByMatter(): AwTemplateConfByMatter? {
        if (toAwWidgetType() != AwWidgetType.MATTER) return null
        val s = proxyDecodeToStr(conf)
        if (s.isEmpty()) return null
        return try {
            val type = object : TypeToken<AwTemplateConfByMatter>() {}.type
            MyGsonUtil.getGson().fromJson(s, type)
        } catch (_: Exception) {
            null
        }
    }

    /** <心情> */
    fun toConfByMood(): AwTemplateConfByMood? {
        if (toAwWidgetType() != AwWidgetType.MOOD) return null
        val s = proxyDecodeToStr(conf)
        if (s.isEmpty()) return null
        return try {
            val type = object : TypeToken<AwTemplateConfByMood>() {}.type
            MyGsonUtil.getGson().fromJson(s, type)
        } catch (_: Exception) {
            null
        }
    }

    /** 图墙配置的字符串列表  */
    fun toConfByPhotoWall(): List<String>? {
        if (toAwWidgetType() != AwWidgetType.PHOTO_WALL) return null
        val s = proxyDecodeToStr(conf)
        // Unlike the other parsers, this checks isBlank, so decoded text made only of whitespace
        // returns null before Gson is called.
        if (s.isBlank()) return null
        return try {
            // TypeToken<List<String>> keeps the element type, so Gson builds a list of strings
            // rather than raw objects.
            val type = object : TypeToken<List<String>>() {}.type
            MyGsonUtil.getGson().fromJson(s, type)
        } catch (_: Exception) {
            null
        }
    }


    /**
     * Same pattern for QR_CODE records; itemType throws if this returns null.
     */
    fun toConfByQrCode(): AwTemplateConfByQrCode? {
        if (toAwWidgetType() != AwWidgetType.QR_CODE) return null
        val s = proxyDecodeToStr(conf)
        if (s.isEmpty()) return null
        return try {
            val type = object : TypeToken<AwTemplateConfByQrCode>() {}.type
            MyGsonUtil.getGson().fromJson(s, type)
        } catch (_: Exception) {
            null
        }
    }

    /** <日历> */
    fun toConfByRL(): AwTemplateConfByRL? {
        if (toAwWidgetType() != AwWidgetType.CALENDAR) return null
        val s = proxyDecodeToStr(conf)
        if (s.isEmpty()) return null
        return try {
            val type = object : TypeToken<AwTemplateConfByRL>() {}.type
            MyGsonUtil.getGson().fromJson(s, type)
        } catch (_: Exception) {
            null
        }
    }

    /** <快捷方式> */
    fun toConfByS(): AwTemplateConfByShortcut? {
        if (toAwWidgetType() != AwWidgetType.SHORTCUT) return null
        val s = proxyDecodeToStr(conf)
        if (s.isEmpty()) return null
        return try {
            val type = object : TypeToken<AwTemplateConfByShortcut>() {}.type
            MyGsonUtil.getGson().fromJson(s, type)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Same pattern for TIME_CLOCK records; itemType throws if this returns null.
     */
    fun toConfByTimeClock(): AwTemplateConfByTimeClock? {
        if (toAwWidgetType() != AwWidgetType.TIME_CLOCK) return null
        val s = proxyDecodeToStr(conf)
        if (s.isEmpty()) return null
        return try {
            val type = object : TypeToken<AwTemplateConfByTimeClock>() {}.type
            MyGsonUtil.getGson().fromJson(s, type)
        } catch (_: Exception) {
            null
        }
    }

    /** <X面板> */
    fun toConfByX(): AwTemplateConfByX? {
        if (toAwWidgetType() != AwWidgetType.XPanel) return null
        val s = proxyDecodeToStr(conf)
        if (s.isEmpty()) return null
        return try {
            val type = object : TypeToken<AwTemplateConfByX>() {}.type
            MyGsonUtil.getGson().fromJson(s, type)
        } catch (_: Exception) {
            null
        }
    }

    fun toStr(): String {
        // Joins type, size and layoutStyle with underscores, ignoring aId, conf and userId. Two
        // records with the same type, size and template therefore give the same string.
        return "${toAwWidgetType()}_${toAwWidgetSize()}_$layoutStyle"
    }


    companion object {
        /**
         * Fixed version id for Java serialization, since the class implements Serializable.
         */
        private const val serialVersionUID = 1L
        /**
         * Shared by decodeConfig and both helpers, so encoding and decoding always use the same
         * charset.
         */
        private val UTF_8 = StandardCharsets.UTF_8

        // 创建一个空白模板配置，用于 设置组件,指定尺寸
        fun createEmptyWidgetConfig(mWidgetSize: AwWidgetSize): AwWidgetConfig {
            // Only sizeStyle is set. widgetType stays NONE, conf stays null and layoutStyle stays
            // 1, so itemType falls to 203 and every toConfBy method returns null until the fields
            // are filled in.
            return AwWidgetConfig(
                sizeStyle = mWidgetSize.dbValue
            )
        }

        /**
         * conf here holds the IPForm's name, Base64-encoded, rather than a JSON template. No
         * toConfBy method accepts EVENT, so within this class only decodeConfig or
         * proxyDecodeToStr give the name back. createFrom = 1 makes itemType return 204.
         */
        fun createIpThemeConfig(mIPForm: IPForm, widgetSize: AwWidgetSize): AwWidgetConfig {
            return AwWidgetConfig(
                sizeStyle = widgetSize.dbValue,
                widgetType = AwWidgetType.EVENT.dbValue,
                layoutStyle = 1,
                conf = proxyEncodeToStr(mIPForm.name),
                createFrom = 1
            )
        }

        fun photoWallImgDefaultList(imgNum: Int): MutableList<String> {
            // Picks the length of a list of empty strings from imgNum. For example, 3 gives three
            // entries and 6 gives two. Any value outside 1..6, including 0 or a negative number,
            // gives one.
            return when (imgNum) {
                in 1..4 -> mutableListOf("", "", "")
                in 5..6 -> mutableListOf("", "")
                else -> mutableListOf("")
            }
        }

        fun proxyDecodeToStr(s: String?): String {
            // Null or "" returns "" without decoding. Otherwise the text is turned into UTF-8
            // bytes, Base64-decoded and read as UTF-8. This is the inverse of proxyEncodeToStr:
            // "e30=" decodes back to "{}".
            return if (s.isNullOrEmpty()) ""
            else String(EncodeUtils.base64Decode(s.toByteArray(UTF_8)), UTF_8)
        }

        fun proxyEncodeToStr(jsonStr: String): String {
            // The JSON is encoded as UTF-8 bytes and then Base64. The output is ASCII, so reading
            // it back as UTF-8 loses nothing; for example, "{}" becomes "e30=".
            return String(EncodeUtils.base64Encode(jsonStr.toByteArray(UTF_8)), UTF_8)
        }
    }
}
