/*
 * ObjectBox property converter that stores a Set of Integer as a JSON string through the app's
 * shared Gson instance. A null set is written as an empty string, and an empty or null stored
 * value reads back as null, so a null set survives a round trip. If Gson throws in either
 * direction, the stack trace is printed and null is returned instead of the exception.
 */
package cn.yq.days.model.kcb;

import cn.yq.days.util.MyGsonUtil;

import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public final class IntConverterByMutableSet implements PropertyConverter<Set<Integer>, String> {
    @Nullable
    @Override
    public String convertToDatabaseValue(@Nullable Set<Integer> entityProperty) {
        if(entityProperty == null){
            return "";
        }

        String json = null;
        try {
            json = MyGsonUtil.INSTANCE.getGson().toJson(entityProperty);
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return json;
    }

    @Nullable
    @Override
    public Set<Integer> convertToEntityProperty(@Nullable String databaseValue) {
        if(databaseValue == null || databaseValue.length() == 0){
            return null;
        }

        Set<Integer> result = null;
        try {
            // The anonymous TypeToken keeps the Set<Integer> element type, so Gson builds Integer
            // elements instead of its default number type.
            Type type = new TypeToken<Set<Integer>>(){}.getType();
            result = MyGsonUtil.INSTANCE.getGson().fromJson(databaseValue, type);
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return result;
    }
}
