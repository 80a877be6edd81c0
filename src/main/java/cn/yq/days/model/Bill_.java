/*
 * Describes the Bill entity to ObjectBox. It holds one shared instance, a Property per field with
 * its Java name and column name, the entity name and id, and the id getter and cursor factory the
 * store uses when reading ids and writing through BillCursor. The Property objects also serve as
 * query references.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Properties for entity "Bill". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Bill_ implements EntityInfo<Bill> {

    /**
     * This instance must be created before the properties below, since each one is built with it
     * and static fields initialise top to bottom.
     */
    public static final Bill_ __INSTANCE = new Bill_();

    /**
     * The arguments are the owning info, the position in __ALL_PROPERTIES, the property id, the
     * type, the field name, the id flag and the column name; bid is flagged as the id.
     */
    public static final io.objectbox.Property<Bill> bid =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "bid", true, "bid");

    /**
     * date is a long kept in column "dt_time".
     */
    public static final io.objectbox.Property<Bill> date =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "date", false, "dt_time");

    /**
     * money and remarks use the shorter constructor with no separate column name given.
     */
    public static final io.objectbox.Property<Bill> money =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, double.class, "money");

    public static final io.objectbox.Property<Bill> remarks =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "remarks");

    public static final io.objectbox.Property<Bill> type =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, int.class, "type", false, "b_type");

    public static final io.objectbox.Property<Bill> categoryName =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "categoryName", false, "category_name");

    public static final io.objectbox.Property<Bill> userId =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "userId", false, "ref_usr_id");

    /**
     * The order here follows each property's position number, 0 through 6.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<Bill>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            bid,
            date,
            money,
            remarks,
            type,
            categoryName,
            userId
    };

    public static final io.objectbox.Property<Bill> __ID_PROPERTY = bid;

    @SuppressWarnings("unchecked")
    public static final Class<Bill> __ENTITY_CLASS = Bill.class;

    public static final String __DB_NAME = "Bill";

    public static final String __ENTITY_NAME = "Bill";

    public static final int __ENTITY_ID = 22;

    /**
     * The store calls getCursorFactory to obtain this factory and build a BillCursor per
     * transaction.
     */
    public static final CursorFactory<Bill> __CURSOR_FACTORY = new BillCursor.Factory();

    @SuppressWarnings("unchecked")
    @Internal
    static final BillIdGetter __ID_GETTER = new BillIdGetter();

    /**
     * Reads bid, which BillCursor.getId uses to decide between insert and update.
     */
    @Internal
    static final class BillIdGetter implements io.objectbox.internal.IdGetter<Bill> {
        @Override
        public long getId(Bill object) {
            return object.getBid();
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
    public Class<Bill> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<Bill>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Bill> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<Bill> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Bill> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
