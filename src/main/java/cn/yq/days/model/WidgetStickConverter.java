/*
 * Stores a list of WidgetStickerItem as one JSON string through the shared Gson, and serves as the
 * converter for WidgetConfig.stickerList. An empty list is written as null, so it reads back as
 * null rather than as an empty list. Serialization and parse failures also yield null.
 */
package cn.yq.days.model;

import cn.yq.days.util.MyGsonUtil;

import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class WidgetStickConverter implements PropertyConverter<List<WidgetStickerItem>, String> {

    @Nullable
    @Override
    public String convertToDatabaseValue(@Nullable List<WidgetStickerItem> entityProperty) {
        if (entityProperty != null && !entityProperty.isEmpty()) {
            try {
                return MyGsonUtil.INSTANCE.getGson().toJson(entityProperty);
            } catch (Exception e) {
                // no op
            }
        }
        return null;
    }

    @Nullable
    @Override
    public List<WidgetStickerItem> convertToEntityProperty(@Nullable String stickerJson) {
        // Only null or zero-length text is skipped; whitespace-only text is still handed to Gson.
        if (stickerJson != null && stickerJson.length() != 0) {
            List<WidgetStickerItem> stickList = null;
            try {
                // The anonymous TypeToken carries the full generic type List<WidgetStickerItem> to
                // Gson, which the raw List class cannot express.
                stickList = MyGsonUtil.INSTANCE.getGson().fromJson(stickerJson, new TypeToken<List<WidgetStickerItem>>() {
                }.getType());
            } catch (Exception e) {
                // no op
            }
            return stickList;
        }
        return null;
    }

}
