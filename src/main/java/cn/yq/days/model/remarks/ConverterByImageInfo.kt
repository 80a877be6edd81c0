/*
 * Lets ObjectBox store a RemarkImageInfo property as one Gson JSON string and rebuild it on load.
 */
package cn.yq.days.model.remarks

import cn.yq.days.util.MyGsonUtil
import com.google.gson.reflect.TypeToken
import com.umeng.analytics.util.notch.isEmptyText
import io.objectbox.converter.PropertyConverter

/**
 * 备注图片信息转换，作用：提供备注图片信息序列化能力
 */
class ConverterByImageInfo : PropertyConverter<RemarkImageInfo, String> {
    override fun convertToDatabaseValue(entityProperty: RemarkImageInfo?): String {
        // A null property is saved as text that the reader below turns back into an empty
        // RemarkImageInfo, so loads never yield null.
        if (entityProperty == null) return ""
        return MyGsonUtil.getGson().toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): RemarkImageInfo {
        // Empty input gives a fresh object whose imgLst is still null.
        if (databaseValue.isEmptyText()) return RemarkImageInfo()
        try {
            var type = object : TypeToken<RemarkImageInfo>(){}.type
            return MyGsonUtil.getGson().fromJson(databaseValue, type)
        }catch (e: Exception) {
            // Malformed JSON also falls back to an empty object instead of failing the entity
            // load.
            return RemarkImageInfo()
        }
    }

}
