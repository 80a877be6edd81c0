/*
 * Describes the BillCategory entity to ObjectBox. It holds one shared instance, a Property per
 * field with its Java name and column name, the entity name and id, and the hooks the store calls
 * to read ids and to create a BillCategoryCursor. The same Property objects can be used to build
 * queries.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Properties for entity "BillCategory". Can be used for QueryBuilder and for referencing DB names.
 */
public final class BillCategory_ implements EntityInfo<BillCategory> {

    /**
     * __INSTANCE must stay above the properties because each Property constructor receives it, and
     * static fields initialise in textual order, so moving it lower would hand them null.
     */
    public static final BillCategory_ __INSTANCE = new BillCategory_();

    /**
     * The arguments are the owning info, the position in __ALL_PROPERTIES, the property id, the
     * Java type, the field name, the id flag and the column name; rid is the only one flagged as
     * the id.
     */
    public static final io.objectbox.Property<BillCategory> rid =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");

    public static final io.objectbox.Property<BillCategory> categoryName =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "categoryName", false, "category_name");

    public static final io.objectbox.Property<BillCategory> type =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "type", false, "c_type");

    public static final io.objectbox.Property<BillCategory> pri =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, int.class, "pri");

    public static final io.objectbox.Property<BillCategory> imgResId =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, int.class, "imgResId", false, "img_res_id");

    /**
     * The array order follows the position number each Property was given, from 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<BillCategory>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            rid,
            categoryName,
            type,
            pri,
            imgResId
    };

    public static final io.objectbox.Property<BillCategory> __ID_PROPERTY = rid;

    @SuppressWarnings("unchecked")
    public static final Class<BillCategory> __ENTITY_CLASS = BillCategory.class;

    public static final String __DB_NAME = "BillCategory";

    public static final String __ENTITY_NAME = "BillCategory";

    public static final int __ENTITY_ID = 23;

    /**
     * getCursorFactory hands this factory to the store, which uses it to build a
     * BillCategoryCursor inside each transaction.
     */
    public static final CursorFactory<BillCategory> __CURSOR_FACTORY = new BillCategoryCursor.Factory();

    @SuppressWarnings("unchecked")
    @Internal
    static final BillCategoryIdGetter __ID_GETTER = new BillCategoryIdGetter();

    /**
     * Reads rid, and BillCategoryCursor.getId goes through this getter.
     */
    @Internal
    static final class BillCategoryIdGetter implements io.objectbox.internal.IdGetter<BillCategory> {
        @Override
        public long getId(BillCategory object) {
            return object.getRid();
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
    public Class<BillCategory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<BillCategory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<BillCategory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<BillCategory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BillCategory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
