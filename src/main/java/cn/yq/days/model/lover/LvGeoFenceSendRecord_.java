/*
 * Describes the LvGeoFenceSendRecord entity to ObjectBox for storage and queries. Each static
 * Property pairs a field with its ordinal, model id, Java type and underscore-prefixed column
 * name, and these same objects act as query handles. LvGeoFenceSendRecordCursor reads each
 * Property's id to label the values it writes, so changing an id here changes which column a value
 * lands in. The EntityInfo methods only return these statics, and __INSTANCE must come first
 * because every Property is built from it.
 */
package cn.yq.days.model.lover;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LvGeoFenceSendRecord". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LvGeoFenceSendRecord_ implements EntityInfo<LvGeoFenceSendRecord> {

    // Leave INSTANCE at top to ensure it is initialized before any Property.
    public static final LvGeoFenceSendRecord_ __INSTANCE = new LvGeoFenceSendRecord_();

    /**
     * This is the id property. The column takes the name rid with no underscore, unlike the other
     * columns, and the cursor writes the assigned value back through setRid.
     */
    public static final Property<LvGeoFenceSendRecord> rid = new Property<>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");

    /**
     * Properties 1 to 6 have model ids one higher than their ordinals. For example, rangeSafeId
     * has ordinal 1 and id 2.
     */
    public static final Property<LvGeoFenceSendRecord> rangeSafeId = new Property<>(__INSTANCE, 1, 2, String.class, "rangeSafeId", false, "_rangeSafeId");

    public static final Property<LvGeoFenceSendRecord> sendTime = new Property<>(__INSTANCE, 2, 3, long.class, "sendTime", false, "_sendTime");

    public static final Property<LvGeoFenceSendRecord> sendStatus = new Property<>(__INSTANCE, 3, 4, int.class, "sendStatus", false, "_sendStatus");

    /**
     * Latitude and longitude are both doubles, which is why the cursor needs two collect calls:
     * each call has room for only one double.
     */
    public static final Property<LvGeoFenceSendRecord> rangeSafeLat = new Property<>(__INSTANCE, 4, 5, double.class, "rangeSafeLat", false, "_rangeSafeLat");

    public static final Property<LvGeoFenceSendRecord> rangeSafeLong = new Property<>(__INSTANCE, 5, 6, double.class, "rangeSafeLong", false, "_rangeSafeLong");

    public static final Property<LvGeoFenceSendRecord> rangeSafeScope = new Property<>(__INSTANCE, 6, 7, int.class, "rangeSafeScope", false, "_rangeSafeScope");

    /**
     * The array lists properties in ordinal order, 0 to 6, and getAllProperties returns this same
     * array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LvGeoFenceSendRecord>[] __ALL_PROPERTIES = new Property[]{
            rid,
            rangeSafeId,
            sendTime,
            sendStatus,
            rangeSafeLat,
            rangeSafeLong,
            rangeSafeScope
    };

    public static final Property<LvGeoFenceSendRecord> __ID_PROPERTY = rid;

    @Internal
    static final class LvGeoFenceSendRecordIdGetter implements IdGetter<LvGeoFenceSendRecord> {
        @Override
        public long getId(LvGeoFenceSendRecord object) {
            return object.getRid();
        }
    }

    @Internal
    static final LvGeoFenceSendRecordIdGetter __ID_GETTER = new LvGeoFenceSendRecordIdGetter();

    public static final String __DB_NAME = "LvGeoFenceSendRecord";

    /**
     * The entity's number in the ObjectBox model, returned by getEntityId; the guard record entity
     * uses 13.
     */
    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "LvGeoFenceSendRecord";

    public static final Class<LvGeoFenceSendRecord> __ENTITY_CLASS = LvGeoFenceSendRecord.class;

    public static final CursorFactory<LvGeoFenceSendRecord> __CURSOR_FACTORY = new LvGeoFenceSendRecordCursor.Factory();

    @Override
    public Property<LvGeoFenceSendRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LvGeoFenceSendRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LvGeoFenceSendRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LvGeoFenceSendRecord> getCursorFactory() {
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
    public Class<LvGeoFenceSendRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }
}
