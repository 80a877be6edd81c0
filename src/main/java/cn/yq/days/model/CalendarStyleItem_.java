/*
 * Describes the CalendarStyleItem entity to ObjectBox. It holds one shared instance, a Property
 * for each of its five fields with its Java name and underscore-prefixed column name, the entity
 * name and id, and the id getter and cursor factory the store calls. The Property objects can be
 * used in query builders.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Properties for entity "CalendarStyleItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CalendarStyleItem_ implements EntityInfo<CalendarStyleItem> {

    /**
     * __INSTANCE must be initialised before the properties, which receive it in their
     * constructors; static fields run in textual order.
     */
    public static final CalendarStyleItem_ __INSTANCE = new CalendarStyleItem_();

    /**
     * The arguments are the owning info, the position, the property id, the type, the field name,
     * the id flag and the column name; only id is flagged as the id.
     */
    public static final io.objectbox.Property<CalendarStyleItem> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Each stored field other than id is kept under its field name with a leading underscore, for
     * example moduleType becomes "_moduleType".
     */
    public static final io.objectbox.Property<CalendarStyleItem> moduleType =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "moduleType", false, "_moduleType");

    public static final io.objectbox.Property<CalendarStyleItem> timeStr =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "timeStr", false, "_timeStr");

    public static final io.objectbox.Property<CalendarStyleItem> userId =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "userId", false, "_userId");

    public static final io.objectbox.Property<CalendarStyleItem> resType =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, int.class, "resType", false, "_resType");

    /**
     * The array order matches the position numbers 0 to 4 given above.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<CalendarStyleItem>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            moduleType,
            timeStr,
            userId,
            resType
    };

    public static final io.objectbox.Property<CalendarStyleItem> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    public static final Class<CalendarStyleItem> __ENTITY_CLASS = CalendarStyleItem.class;

    public static final String __DB_NAME = "CalendarStyleItem";

    public static final String __ENTITY_NAME = "CalendarStyleItem";

    public static final int __ENTITY_ID = 14;

    /**
     * getCursorFactory returns this factory, which builds a CalendarStyleItemCursor for each
     * transaction.
     */
    public static final CursorFactory<CalendarStyleItem> __CURSOR_FACTORY = new CalendarStyleItemCursor.Factory();

    @SuppressWarnings("unchecked")
    @Internal
    static final CalendarStyleItemIdGetter __ID_GETTER = new CalendarStyleItemIdGetter();

    /**
     * Returns the item's id, and CalendarStyleItemCursor.getId reads the id through this getter.
     */
    @Internal
    static final class CalendarStyleItemIdGetter implements io.objectbox.internal.IdGetter<CalendarStyleItem> {
        @Override
        public long getId(CalendarStyleItem object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<CalendarStyleItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<CalendarStyleItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CalendarStyleItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<CalendarStyleItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CalendarStyleItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
