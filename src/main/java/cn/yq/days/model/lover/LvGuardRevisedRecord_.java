/*
 * Describes the LvGuardRevisedRecord entity to ObjectBox. Each static Property maps a field to its
 * ordinal, model id, Java type and underscore-prefixed column name, and these objects also serve
 * as query handles. LvGuardRevisedRecordCursor takes each Property's id to tell the native store
 * which column a value fills. Every EntityInfo method returns one of these statics. __INSTANCE
 * must be initialized before the Property fields because each Property is built with it.
 */
package cn.yq.days.model.lover;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LvGuardRevisedRecord". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LvGuardRevisedRecord_ implements EntityInfo<LvGuardRevisedRecord> {

    // Leave INSTANCE at top to ensure it is initialized before any Property.
    public static final LvGuardRevisedRecord_ __INSTANCE = new LvGuardRevisedRecord_();

    /**
     * The true flag makes rid the id property, read by the getter below and written back by the
     * cursor after each put.
     */
    public static final Property<LvGuardRevisedRecord> rid = new Property<>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");

    /**
     * For every non-id property, the model id is the ordinal plus one; for example, revisedTime is
     * ordinal 1 and id 2.
     */
    public static final Property<LvGuardRevisedRecord> revisedTime = new Property<>(__INSTANCE, 1, 2, long.class, "revisedTime", false, "_revisedTime");

    public static final Property<LvGuardRevisedRecord> latitude = new Property<>(__INSTANCE, 2, 3, double.class, "latitude", false, "_latitude");

    public static final Property<LvGuardRevisedRecord> longitude = new Property<>(__INSTANCE, 3, 4, double.class, "longitude", false, "_longitude");

    public static final Property<LvGuardRevisedRecord> location = new Property<>(__INSTANCE, 4, 5, String.class, "location", false, "_location");

    public static final Property<LvGuardRevisedRecord> userId = new Property<>(__INSTANCE, 5, 6, String.class, "userId", false, "_userId");

    /**
     * quantity is the entity's only float, so it fits the single float slot in the cursor's first
     * collect call.
     */
    public static final Property<LvGuardRevisedRecord> quantity = new Property<>(__INSTANCE, 6, 7, float.class, "quantity", false, "_quantity");

    /**
     * cityName has the highest ordinal, 7, and the highest model id, 8.
     */
    public static final Property<LvGuardRevisedRecord> cityName = new Property<>(__INSTANCE, 7, 8, String.class, "cityName", false, "_cityName");

    /**
     * The array holds all eight properties in ordinal order and is returned as is by
     * getAllProperties.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LvGuardRevisedRecord>[] __ALL_PROPERTIES = new Property[]{
            rid,
            revisedTime,
            latitude,
            longitude,
            location,
            userId,
            quantity,
            cityName
    };

    public static final Property<LvGuardRevisedRecord> __ID_PROPERTY = rid;

    @Internal
    static final class LvGuardRevisedRecordIdGetter implements IdGetter<LvGuardRevisedRecord> {
        @Override
        public long getId(LvGuardRevisedRecord object) {
            return object.getRid();
        }
    }

    @Internal
    static final LvGuardRevisedRecordIdGetter __ID_GETTER = new LvGuardRevisedRecordIdGetter();

    public static final String __DB_NAME = "LvGuardRevisedRecord";

    /**
     * The entity's number in the ObjectBox model; the geo-fence send record entity uses 12.
     */
    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "LvGuardRevisedRecord";

    public static final Class<LvGuardRevisedRecord> __ENTITY_CLASS = LvGuardRevisedRecord.class;

    public static final CursorFactory<LvGuardRevisedRecord> __CURSOR_FACTORY = new LvGuardRevisedRecordCursor.Factory();

    @Override
    public Property<LvGuardRevisedRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LvGuardRevisedRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LvGuardRevisedRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LvGuardRevisedRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<LvGuardRevisedRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }
}
