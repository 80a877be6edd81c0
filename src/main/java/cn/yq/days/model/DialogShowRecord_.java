/*
 * Supplies ObjectBox with the schema of DialogShowRecord, entity id 6: four properties, the id
 * property, the cursor factory and the id getter. __INSTANCE is created before the Property
 * constants because each is built with it, and static initializers run top to bottom.
 * DialogShowRecordCursor reads its property ids from these constants, and the getters return the
 * same shared objects on every call.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DialogShowRecord_ implements EntityInfo<DialogShowRecord> {
    public static final Class<DialogShowRecord> __ENTITY_CLASS = DialogShowRecord.class;

    public static final String __DB_NAME = "DialogShowRecord";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "DialogShowRecord";

    public static final CursorFactory<DialogShowRecord> __CURSOR_FACTORY = new DialogShowRecordCursor.Factory();

    @Internal
    static final DialogShowRecordIdGetter __ID_GETTER = new DialogShowRecordIdGetter();

     public final static DialogShowRecord_ __INSTANCE = new DialogShowRecord_();

     /**
      * The String field id is not the ObjectBox id, since its id flag is false; it is stored in
      * the column uuid under property id 1.
      */
     public final static Property<DialogShowRecord> id = new Property<DialogShowRecord>(__INSTANCE,
                     0, 1, String.class,
            "id", false, "uuid"
     );

     /**
      * rid is the real ObjectBox id: its id flag is true, and both __ID_PROPERTY and the id getter
      * point to it.
      */
     public final static Property<DialogShowRecord> rid = new Property<DialogShowRecord>(__INSTANCE,
                     1, 2, long.class,
            "rid", true, "rid"
     );

     /**
      * Arguments read ordinal, property id, Java type, field name, id flag and column name; each
      * ordinal matches the property's position in __ALL_PROPERTIES.
      */
     public final static Property<DialogShowRecord> lastShowTime = new Property<DialogShowRecord>(__INSTANCE,
                     2, 3, long.class,
            "lastShowTime", false, "last_show_time"
     );

     public final static Property<DialogShowRecord> userId = new Property<DialogShowRecord>(__INSTANCE,
                     3, 4, String.class,
            "userId", false, "user_id"
     );

    @SuppressWarnings("unchecked")
    public final static Property<DialogShowRecord>[] __ALL_PROPERTIES = new Property[]{
                    id,
                    rid,
                    lastShowTime,
                    userId
    };

    public final static Property<DialogShowRecord> __ID_PROPERTY = rid;

    @Override
    public Property<DialogShowRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DialogShowRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DialogShowRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DialogShowRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DialogShowRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class DialogShowRecordIdGetter implements IdGetter<DialogShowRecord> {
        @Override
        public long getId(DialogShowRecord object) {
            // Reads rid, the value the cursor's put writes back via setRid; a null object throws
            // NullPointerException.
            return object.getRid();
        }
    }
}
