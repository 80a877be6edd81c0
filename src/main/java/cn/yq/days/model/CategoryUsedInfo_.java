/*
 * Describes the ObjectBox entity CategoryUsedInfo to the store: its three properties, which one is
 * the id, how cursors are made and how an object's id is read. Static fields initialize top to
 * bottom, so __INSTANCE exists before the Property constants that are built with it. The
 * EntityInfo getters do no work of their own and hand back the same shared constants on each call.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CategoryUsedInfo_ implements EntityInfo<CategoryUsedInfo> {

    public static final Class<CategoryUsedInfo> __ENTITY_CLASS = CategoryUsedInfo.class;

    public static final CursorFactory<CategoryUsedInfo> __CURSOR_FACTORY = new CategoryUsedInfoCursor.Factory();

    @Internal
    static final CategoryUsedInfoIdGetter __ID_GETTER = new CategoryUsedInfoIdGetter();

    public final static CategoryUsedInfo_ __INSTANCE = new CategoryUsedInfo_();

    /**
     * Property arguments read ordinal, property id, Java type, field name, id flag and column
     * name; rid is the only property marked as the id, with property id 1.
     */
    public static final Property<CategoryUsedInfo> rid = new Property<>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");

    /**
     * Property ids need not follow ordinals: orderNum has ordinal 1 but id 4, and categoryId has
     * ordinal 2 but id 3, while each ordinal matches the position in __ALL_PROPERTIES.
     */
    public static final Property<CategoryUsedInfo> orderNum = new Property<>(__INSTANCE, 1, 4, long.class, "orderNum", false, "order_num");

    public static final Property<CategoryUsedInfo> categoryId = new Property<>(__INSTANCE, 2, 3, String.class, "categoryId", false, "category_id");

    @SuppressWarnings("unchecked")
    public static final Property<CategoryUsedInfo>[] __ALL_PROPERTIES = new Property[]{
            rid,
            orderNum,
            categoryId
    };

    public static final Property<CategoryUsedInfo> __ID_PROPERTY = rid;

    @Override
    public Property<CategoryUsedInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CategoryUsedInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<CategoryUsedInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CategoryUsedInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return "CategoryUsedInfo";
    }

    @Override
    public Class<CategoryUsedInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Returns the literal 3, the same value held in __ENTITY_ID.
        return 3;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    public static final String __DB_NAME = "CategoryUsedInfo";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "CategoryUsedInfo";

    @Internal
    static final class CategoryUsedInfoIdGetter implements IdGetter<CategoryUsedInfo> {

        @Override
        public long getId(CategoryUsedInfo object) {
            // Reads the id through getRid, matching __ID_PROPERTY; a null object throws
            // NullPointerException.
            return object.getRid();
        }
    }
}
