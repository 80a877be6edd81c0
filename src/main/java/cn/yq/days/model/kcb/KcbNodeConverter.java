/*
 * Converts a list of KcbNode to and from a JSON string column, so ObjectBox can store the list in
 * one property. Both directions use the app's shared Gson instance from MyGsonUtil. A read uses a
 * TypeToken so the elements come back as KcbNode and not as generic maps.
 */
package cn.yq.days.model.kcb;

import cn.yq.days.util.MyGsonUtil;

import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class KcbNodeConverter implements PropertyConverter<List<KcbNode>, String> {

	@Nullable
    public String convertToDatabaseValue(@Nullable List<KcbNode> entityProperty) {
		// A null list is stored as the empty string, and convertToEntityProperty turns that back
		// into null, so null survives a round trip.
		if (entityProperty==null) return "";
		String json = null;
		try {
			// If serialization throws, the trace is printed and null is stored instead of a
			// string.
			json = MyGsonUtil.INSTANCE.getGson().toJson(entityProperty);
		}catch (Exception e){
			e.printStackTrace();
		}
		return json;
	}

	@Nullable
    public List<KcbNode> convertToEntityProperty(@Nullable String databaseValue) {
		// A null or empty column yields null and not an empty list, so callers must check for
		// null.
		if (databaseValue==null || databaseValue.length()==0) return null;
		List<KcbNode> ret = null;
		try {
			// The anonymous TypeToken subclass keeps the List<KcbNode> generic type at runtime. If
			// the JSON is malformed, the exception is printed and null is returned.
			ret = MyGsonUtil.INSTANCE.getGson().fromJson(databaseValue, new TypeToken<List<KcbNode>>() {
			}.getType());
		}catch (Exception e){
			e.printStackTrace();
		}
		return ret;
	}
}
