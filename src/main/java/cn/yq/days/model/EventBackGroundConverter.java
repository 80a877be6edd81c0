/*
 * Converts an EventBackgroundModel to and from JSON text so ObjectBox can store it as a String
 * property, using the shared Gson from MyGsonUtil and EventBackgroundModelTypeToken for the target
 * type.
 */
package cn.yq.days.model;

import cn.yq.days.util.MyGsonUtil;

import io.objectbox.converter.PropertyConverter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventBackGroundConverter implements PropertyConverter<EventBackgroundModel, String> {
    @NotNull
    @Override
    public String convertToDatabaseValue(@Nullable EventBackgroundModel entityProperty) {
        // A null model is stored as an empty string, and a serialization error also yields an
        // empty string after printing the stack trace.
        if (entityProperty == null) return "";
        String resultString = "";
        try {
            resultString = MyGsonUtil.INSTANCE.getGson().toJson(entityProperty);
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return resultString;
    }

    @NotNull
    @Override
    public EventBackgroundModel convertToEntityProperty(@Nullable String databaseValue) {
        // Null or empty text reads back as the default model, so a model stored as null comes back
        // as the default, not null.
        if(databaseValue == null || databaseValue.length() == 0){
            return EventBackgroundModel.Companion.defaultInstance();
        }
        EventBackgroundModel tempItem;
        try {
            tempItem = MyGsonUtil.INSTANCE.getGson().fromJson(
                    databaseValue,
                    new EventBackgroundModelTypeToken().getType());
        } catch (Exception e) {
            // Malformed JSON also falls back to the default model instead of failing the load.
            e.printStackTrace();
            tempItem = EventBackgroundModel.Companion.defaultInstance();
        }
        return tempItem;
    }
}
