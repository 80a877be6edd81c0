/*
 * Holds one remark attached to an event, stored by ObjectBox and read from server JSON via Gson,
 * with its pictures kept in a RemarkImageInfo that a converter saves as a single string column.
 * Picture upload runs in order: addImage collects local files, needUploadRemarkImageList picks the
 * ones still lacking an http URL, and after the upload fillImgInfoByUploadResult writes the
 * returned URLs back, matched by md5. toMap flattens the remark into a request body.
 */
package cn.yq.days.model.remarks

import android.text.SpannableStringBuilder
import cn.yq.days.base.AppConstants
import cn.yq.days.model.UploadRemarkImageResult
import com.google.gson.annotations.SerializedName
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.HtmlConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import java.io.Serializable
import java.util.UUID

/*
 * 备注数据实体类，包含图片存储字段
 */
@Entity
data class RemarkInfo(
        @Id//建表时需要，才能使用自增型的数据库id
        var rid: Long = 0,
        @NameInDb("event_id")
        var eventId: String? = null,
        @NameInDb("user_id")
        var userId: String? = AppConstants.getUserID(),
        //支持兼容服务端返回的id字段
        @SerializedName(value = "remarkId", alternate = ["id"])
        @NameInDb("remark_id")
        var remarkId: String? = UUID.randomUUID().toString(),
        @NameInDb("create_time") //备注创建时间
        var createTime: Long = 0,
        @NameInDb("last_modify_time")//最后修改时间
        var lastModifyTime: Long = 0,
        @NameInDb("sync_status") //同步状态
        var syncStatus: Int = 0,
        @NameInDb("remark_content_normal") //备注内容
        var remarkContentNormal: String? = null,
        @NameInDb("remark_content_html") //备注内容富文本格式
        var remarkContentHtml: String? = null,
        @NameInDb("weather_id") //备注时的天气id
        var weatherId: String? = null,
        @NameInDb("moon_id")
        var moonId: String? = null,
        @NameInDb("bg_id") // 背景id
        var bgId: String? = null,
        @NameInDb("address") // 地址信息
        var address: String? = null,
        @NameInDb("img_info") // image_info 多图信息,复合属性，不能直接支持，需要使用序列化转换器
        @Convert(converter = ConverterByImageInfo::class, dbType = String::class)
        var imgInfo: RemarkImageInfo? = null
		): Serializable {

    /**
     * A null or empty url is ignored, so no empty image holder is created for it.
     */
    fun addImage(url: String?) {
        if (url == null || url.isEmpty()) {
            return
        }
        if (imgInfo == null) {
            imgInfo = RemarkImageInfo()  //如果已经存在的图片一定要使用原来的，不能使用新new的，否则图片列表没有了
        }
        imgInfo?.addImage(url)
    }

    /**
     * 使用上传结果填充本条备注的图片信息
     *
     * @param result UploadRemarkImageResult? 需要用到的上传结果信息
     */
    fun fillImgInfoByUploadResult(result: UploadRemarkImageResult?) {
        // Only fills in existing images. If there is no image list yet, the upload result is
        // dropped rather than used to create entries.
        if (result == null) {
            return
        }
        val resultLst = result.imageList
        if (resultLst == null || resultLst.isEmpty()) {
            return
        }
        if (imgInfo == null || imgInfo?.imgLst.isNullOrEmpty()) {
            return
        }
        // Each result item passes its md5 and img to the image holder, so items whose md5 matches
        // no local image leave the list unchanged.
        for (item in resultLst) {
            imgInfo?.setHttpUrl(item.md5, item.img)
        }
    }

    /**
     * 获取需要上传的备注图片字段
     *
     * @return MutableList<RemarkImage>?
     */
    fun needUploadRemarkImageList(): MutableList<RemarkImage>? {
        // Returns null when there are no pictures at all, but an empty list when every picture
        // already has a URL. For example, three pictures with only one lacking an httpUrl yield a
        // list of one.
        if (imgInfo == null || imgInfo?.imgLst.isNullOrEmpty()) {
            return null
        }
        val result = arrayListOf<RemarkImage>()
        imgInfo?.imgLst?.forEach {
            // A URL made only of whitespace counts as missing, so that picture is uploaded again.
            if (it.httpUrl.isNullOrBlank()) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * An empty path is ignored. Any other path is passed on only if image info exists.
     */
    fun removeImageByFile(fileUrl: String) {
        if (fileUrl.isEmpty()) {
            return
        }
        imgInfo?.removeImageByFile(fileUrl)
    }

    fun removeImageByMd5(md5: String) {
        if (StringHelper.isEmptyText(md5)) {
            return
        }
        imgInfo?.removeImageByMd5(md5)
    }

    /**
     * 组装为接口数据模型
     *
     * @return Map<String, Any>
     */
    fun toMap(): Map<String, Any> {
        var result = mutableMapOf<String, Any>()
        try {

            // Reflects over every declared field. It skips names starting with temp, TAG or rid,
            // plus the companion and serialVersionUID entries. Null values are left out of the
            // map.
            this::class.java.declaredFields.forEach {
                val fieldName = it.name
                if (fieldName.startsWith("temp")
                        || fieldName.startsWith("TAG")
                        || fieldName.startsWith("rid")
                        || fieldName.equals("Companion", true)
                        || fieldName.equals("serialVersionUID", true)
                ) {
                    return@forEach
                }
                var value = it.get(this) ?: return@forEach
                // The image holder is replaced by its own map form, so the body carries plain data
                // rather than the object.
                if (fieldName.equals("imgInfo", true) && value is RemarkImageInfo) {
                    value = value.toMap()
                }
                result[fieldName] = value
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    companion object {
        private const val serialVersionUID = 1L
        /**
         * Builds a new unsynced-state remark stamped with the current time. The plain text is
         * wrapped in a SpannableStringBuilder so HtmlConverter can produce the rich-text copy.
         * lastModifyTime stays 0, and the weather, moon and background ids are fixed values.
         */
        fun create(str: String, evtId: String, usrId: String): RemarkInfo {
            val cont = SpannableStringBuilder(str)
            val contHtml = HtmlConverter.serializeHtml(cont)
            val tm = System.currentTimeMillis()
            return RemarkInfo(
                eventId = evtId, userId = usrId, remarkId = UUID.randomUUID().toString(),
                createTime = tm, syncStatus = 1, remarkContentNormal = str,
                remarkContentHtml = contHtml,
                weatherId = "1",
                moonId = "3",
                bgId = "0"
            )
        }
    }
}
