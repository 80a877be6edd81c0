/*
 * Static metadata describing WaitUploadFileItem to ObjectBox: its entity ID, names and class, the
 * cursor factory, an ID getter that reads rid, and one Property per persisted field. The
 * EntityInfo getters only return these statics. The cursor takes its property IDs from the
 * Property objects declared here, so changing an ID here changes what WaitUploadFileItemCursor
 * writes.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "WaitUploadFileItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WaitUploadFileItem_ implements EntityInfo<WaitUploadFileItem> {

    public static final String __DB_NAME = "WaitUploadFileItem";

    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "WaitUploadFileItem";

    public static final Class<WaitUploadFileItem> __ENTITY_CLASS = WaitUploadFileItem.class;

    public static final io.objectbox.internal.CursorFactory<WaitUploadFileItem> __CURSOR_FACTORY = new WaitUploadFileItemCursor.Factory();
    @Internal
    static final WaitUploadFileItemIdGetter __ID_GETTER = new WaitUploadFileItemIdGetter();

    /**
     * Must be initialised before the Property fields below, because each one passes __INSTANCE to
     * its constructor; static fields initialise in textual order, so moving this line down would
     * hand them null.
     */
    public final static WaitUploadFileItem_ __INSTANCE = new WaitUploadFileItem_();

    /**
     * Arguments are entity, ordinal, property ID, Java type, name, the ID-property flag and DB
     * name; rid is the only one flagged as the ID.
     */
    public final static io.objectbox.Property<WaitUploadFileItem> rid = new io.objectbox.Property<WaitUploadFileItem>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");

    /**
     * Uses the shorter constructor with no separate DB name, unlike the other string fields, which
     * map to snake_case column names.
     */
    public final static io.objectbox.Property<WaitUploadFileItem> albumId = new io.objectbox.Property<WaitUploadFileItem>(__INSTANCE, 1, 2, String.class, "albumId");

    public final static io.objectbox.Property<WaitUploadFileItem> filePath = new io.objectbox.Property<WaitUploadFileItem>(__INSTANCE, 2, 3, String.class, "filePath", false, "file_path");

    public final static io.objectbox.Property<WaitUploadFileItem> fileMd5 = new io.objectbox.Property<WaitUploadFileItem>(__INSTANCE, 3, 4, String.class, "fileMd5", false, "file_md5");

    public final static io.objectbox.Property<WaitUploadFileItem> fileSize = new io.objectbox.Property<WaitUploadFileItem>(__INSTANCE, 4, 5, long.class, "fileSize", false, "file_size");

    public final static io.objectbox.Property<WaitUploadFileItem> fileType = new io.objectbox.Property<WaitUploadFileItem>(__INSTANCE, 5, 6, String.class, "fileType", false, "file_type");

    /**
     * The DB name "ff_usr_id" does not follow the field name, so queries and migrations must use
     * this name rather than "usr_id".
     */
    public final static io.objectbox.Property<WaitUploadFileItem> usrId = new io.objectbox.Property<WaitUploadFileItem>(__INSTANCE, 6, 7, String.class, "usrId", false, "ff_usr_id");

    public final static io.objectbox.Property<WaitUploadFileItem> imgHttpUrl = new io.objectbox.Property<WaitUploadFileItem>(__INSTANCE, 7, 8, String.class, "imgHttpUrl", false, "img_http_url");

    /**
     * Listed in ordinal order 0 to 7 and declared after all the properties, so every element is
     * non-null when the array is built.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<WaitUploadFileItem>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            rid,
            albumId,
            filePath,
            fileMd5,
            fileSize,
            fileType,
            usrId,
            imgHttpUrl
    };

    /**
     * Returned by getIdProperty; points at rid, the same field the ID getter reads.
     */
    public final static io.objectbox.Property<WaitUploadFileItem> __ID_PROPERTY = rid;

    @Override
    public io.objectbox.Property<WaitUploadFileItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<WaitUploadFileItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.CursorFactory<WaitUploadFileItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<WaitUploadFileItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<WaitUploadFileItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class WaitUploadFileItemIdGetter implements io.objectbox.internal.IdGetter<WaitUploadFileItem> {
        @Override
        public long getId(WaitUploadFileItem object) {
            return object.getRid();
        }
    }
}
