/*
 * Describes the RemindCategory entity to ObjectBox through one shared instance that carries eight
 * Property descriptors, the id property and getter, the cursor factory and the entity and database
 * names. The store reads all of these through the EntityInfo methods below. Queries and cursors
 * use the static Property fields directly, so a field's id and column name here must match the
 * stored model.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class RemindCategory_ implements EntityInfo<RemindCategory> {

    /**
     * Must stay the first static field, because every Property below passes it to its constructor
     * during class initialization; if it were declared later, they would receive null.
     */
    public static final RemindCategory_ __INSTANCE = new RemindCategory_();

    // Properties
    public static final Property<RemindCategory> categoryId = new Property<>(__INSTANCE, 0, 2, String.class, "categoryId", false, "category_id");
    /**
     * The arguments are owner, ordinal, model property id, Java type, field name, whether it is
     * the id, and column name. The ordinal follows declaration order while the id is the one
     * stored in the model, so categoryName has ordinal 1 but id 3.
     */
    public static final Property<RemindCategory> categoryName = new Property<>(__INSTANCE, 1, 3, String.class, "categoryName", false, "category_name");
    public static final Property<RemindCategory> categoryIconIndex = new Property<>(__INSTANCE, 2, 4, String.class, "categoryIconIndex", false, "icon_index");
    public static final Property<RemindCategory> orderNum = new Property<>(__INSTANCE, 3, 5, Long.TYPE, "orderNum", false, "order_num");
    /**
     * The only property flagged as the id, with model id 1 even though its ordinal is 4;
     * __ID_PROPERTY and the id getter both point at it.
     */
    public static final Property<RemindCategory> rid = new Property<>(__INSTANCE, 4, 1, Long.TYPE, "rid", true, "rid");
    public static final Property<RemindCategory> syncStatus = new Property<>(__INSTANCE, 5, 6, Integer.TYPE, "syncStatus", false, "sync_status");
    public static final Property<RemindCategory> userId = new Property<>(__INSTANCE, 6, 7, String.class, "userId", false, "user_id");
    public static final Property<RemindCategory> lastModifyTime = new Property<>(__INSTANCE, 7, 8, Long.TYPE, "lastModifyTime", false, "last_modify_time");

    @Internal
    static final RemindCategoryIdGetter __ID_GETTER = new RemindCategoryIdGetter();

    @Override
    public Property<RemindCategory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    /**
     * Each property's position in this array equals its ordinal, 0 to 7, so inserting or
     * reordering entries must keep the two in step.
     */
    public static final Property<RemindCategory>[] __ALL_PROPERTIES = new Property[] {
            categoryId,
            categoryName,
            categoryIconIndex,
            orderNum,
            rid,
            syncStatus,
            userId,
            lastModifyTime
    };
    public static final Class<RemindCategory> __ENTITY_CLASS = RemindCategory.class;

    @Override
    public CursorFactory<RemindCategory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __DB_NAME = "RemindCategory";

    @Override
    public Class<RemindCategory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<RemindCategory> getIdProperty() {
        return __ID_PROPERTY;
    }
    public static final Property<RemindCategory> __ID_PROPERTY = rid;

    @Override
    public IdGetter<RemindCategory> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Points the store at RemindCategoryCursor, which it asks for a new cursor per transaction.
     */
    public static final CursorFactory<RemindCategory> __CURSOR_FACTORY = new RemindCategoryCursor.Factory();


    @Internal
    static final class RemindCategoryIdGetter implements IdGetter<RemindCategory> {
        @Override
        public long getId(RemindCategory object) {
            // Reads rid, the same value the rid property stores, so the store and this getter
            // agree on the id.
            return object.getRid();
        }
    }
    @Override
    public int getEntityId() {
        // Entity id in the store model; RemindEvent_ uses 2, so the two entities are told apart by
        // this number.
        return 4;
    }

    public static final String __ENTITY_NAME = "RemindCategory";


    @Override
    public String getEntityName() {
        // Returns the literal rather than __ENTITY_NAME, and both hold the same text.
        return "RemindCategory";
    }

}
