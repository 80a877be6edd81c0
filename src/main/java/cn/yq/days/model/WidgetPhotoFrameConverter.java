/*
 * Converts a WidgetPhotoFrameItem to and from a JSON string for ObjectBox storage through the
 * shared Gson instance. Null maps to null in both directions. Any exception from Gson is caught,
 * so a failed conversion yields null instead of aborting the read or write.
 */
package cn.yq.days.model;

import cn.yq.days.model.aw.WidgetPhotoFrameItem;
import cn.yq.days.util.MyGsonUtil;

import io.objectbox.converter.PropertyConverter;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class WidgetPhotoFrameConverter implements PropertyConverter<WidgetPhotoFrameItem, String> {

    @Nullable
    @Override
    public String convertToDatabaseValue(@Nullable WidgetPhotoFrameItem entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            String json;
            try {
                json = MyGsonUtil.INSTANCE.getGson().toJson(entityProperty);
            } catch (Exception e) {
                json = null;
            }
            return json;
        }
    }

    @Nullable
    @Override
    public WidgetPhotoFrameItem convertToEntityProperty(@Nullable String databaseValue) {
        WidgetPhotoFrameItem item;
        // Whitespace-only text counts as empty here, so it returns null without calling Gson.
        if (databaseValue != null && !StringsKt.isBlank(databaseValue)) {
            try {
                item = MyGsonUtil.INSTANCE.getGson().fromJson(databaseValue, WidgetPhotoFrameItem.class);
            } catch (Exception e) {
                item = null;
            }
            return item;
        } else {
            return null;
        }
    }
}
