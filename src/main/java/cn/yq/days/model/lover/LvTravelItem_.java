/*
 * Describes the LvTravelItem entity to ObjectBox: entity id 11, its names, tid as the id property,
 * every stored property and the factory that makes LvTravelItemCursor. The cursor reads its
 * property ids from these static Property fields, and the shared id getter reads tid. Static
 * fields initialise from top to bottom, so __INSTANCE must exist before the Property fields that
 * take it.
 */
package cn.yq.days.model.lover;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 保存本地历史轨迹
 */

/**
 * ObjectBox Entity properties for {@link LvTravelItem}. Can be used for more type-safe queries.
 */

public final class LvTravelItem_ implements EntityInfo<LvTravelItem> {

    public static final String __DB_NAME = "LvTravelItem";
    public static final int __ENTITY_ID = 11;
    public static final String __ENTITY_NAME = "LvTravelItem";

    public static final Class<LvTravelItem> __ENTITY_CLASS = LvTravelItem.class;
    /**
     * LvTravelItemCursor's own static fields read property ids back from this class, so the two
     * classes' static setup is linked.
     */
    public static final CursorFactory<LvTravelItem> __CURSOR_FACTORY = new LvTravelItemCursor.Factory();

    @Internal
    static final LvTravelItemIdGetter __ID_GETTER = new LvTravelItemIdGetter();

    public final static LvTravelItem_ __INSTANCE = new LvTravelItem_();

    /**
     * Arguments are ordinal, property id, Java type, field name, whether it is the id, and the
     * database column name; only tid is flagged as the id.
     */
    public final static Property<LvTravelItem> tid = new Property<LvTravelItem>(__INSTANCE, 0, 1, long.class, "tid", true, "tid");
    /**
     * Ordinals run from 0 to 10 in declaration order, but property ids do not: travelIdForServer
     * is 10 and cityName is 11, so writers must use .id, not ordinals.
     */
    public final static Property<LvTravelItem> travelIdForServer = new Property<>(__INSTANCE, 1, 10, String.class, "travelIdForServer", false, "_travelIdForServer");
    public final static Property<LvTravelItem> latitude = new Property<>(__INSTANCE, 2, 2, double.class, "latitude", false, "_latitude");
    public final static Property<LvTravelItem> longitude = new Property<>(__INSTANCE, 3, 3, double.class, "longitude", false, "_longitude");
    public final static Property<LvTravelItem> location = new Property<>(__INSTANCE, 4, 4, String.class, "location", false, "_location");
    public final static Property<LvTravelItem> addTime = new Property<>(__INSTANCE, 5, 5, long.class, "addTime", false, "_addTime");
    public final static Property<LvTravelItem> userId = new Property<>(__INSTANCE, 6, 6, String.class, "userId", false, "_userId");
    public final static Property<LvTravelItem> dayStr = new Property<>(__INSTANCE, 7, 7, String.class, "dayStr", false, "_dayStr");
    public final static Property<LvTravelItem> durationTime = new Property<>(__INSTANCE, 8, 8, long.class, "durationTime", false, "_durationTime");
    public final static Property<LvTravelItem> quantity = new Property<>(__INSTANCE, 9, 9, float.class, "quantity", false, "_quantity");
    public final static Property<LvTravelItem> cityName = new Property<>(__INSTANCE, 10, 11, String.class, "cityName", false, "_cityName");

    /**
     * Array order matches each property's ordinal, from tid at 0 to cityName at 10.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LvTravelItem>[] __ALL_PROPERTIES = new Property[]{
            tid,
            travelIdForServer,
            latitude,
            longitude,
            location,
            addTime,
            userId,
            dayStr,
            durationTime,
            quantity,
            cityName
    };

    /**
     * tid is both the id property and the first entry in __ALL_PROPERTIES.
     */
    public final static Property<LvTravelItem> __ID_PROPERTY = tid;

    @Override
    public Property<LvTravelItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID as a literal; the two must stay equal.
        return 11;
    }

    @Override
    public String getEntityName() {
        return "LvTravelItem";
    }

    @Override
    public Class<LvTravelItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "LvTravelItem";
    }

    @Override
    public IdGetter<LvTravelItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<LvTravelItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<LvTravelItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Internal
    static final class LvTravelItemIdGetter implements IdGetter<LvTravelItem> {
        @Override
        public long getId(LvTravelItem object) {
            // LvTravelItemCursor.getId reaches this method through the shared __ID_GETTER
            // instance.
            return object.getTid();
        }
    }

}
