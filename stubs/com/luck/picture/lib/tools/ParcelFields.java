// Stand-in for PictureSelector (com.luck.picture.lib): parcels a plain settings/data object field by field.
package com.luck.picture.lib.tools;

import android.os.Parcel;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ParcelFields {
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        fields.sort(Comparator.comparing(Field::getName));
        return fields;
    }

    public static void write(Object object, Parcel dest) {
        try {
            for (Field f : fields(object.getClass())) {
                dest.writeValue(f.get(object));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> T read(T object, Parcel in) {
        try {
            for (Field f : fields(object.getClass())) {
                f.set(object, in.readValue(object.getClass().getClassLoader()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }
}
