/*
 * Describes the AwWidgetMappingInfo entity to ObjectBox with five Property constants, their
 * ordered array, the mId key, an id getter and the cursor factory, all served through the
 * EntityInfo getters. Each property's id is its ordinal plus one. AwWidgetMappingInfoCursor reads
 * those ids on every put.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AwWidgetMappingInfo_ implements EntityInfo<AwWidgetMappingInfo> {

    // Must be initialized before the properties, which are bound to this instance.
    public static final cn.yq.days.model.AwWidgetMappingInfo_ __INSTANCE = new cn.yq.days.model.AwWidgetMappingInfo_();

    /**
     * The key; it is stored under its own name "mId", without a prefix.
     */
    public static final Property<cn.yq.days.model.AwWidgetMappingInfo> mId = new Property<>(__INSTANCE, 0, 1, long.class, "mId", true, "mId");
    /**
     * Declared as int here, yet the cursor writes it through a long slot.
     */
    public static final Property<cn.yq.days.model.AwWidgetMappingInfo> appWidgetId = new Property<>(__INSTANCE, 1, 2, int.class, "appWidgetId", false, "_appWidgetId");
    public static final Property<cn.yq.days.model.AwWidgetMappingInfo> configId = new Property<>(__INSTANCE, 2, 3, long.class, "configId", false, "_configId");
    /**
     * The stored name is "_uid" in lower case, while the field and query name stay "uId".
     */
    public static final Property<cn.yq.days.model.AwWidgetMappingInfo> uId = new Property<>(__INSTANCE, 3, 4, String.class, "uId", false, "_uid");
    public static final Property<cn.yq.days.model.AwWidgetMappingInfo> createTime = new Property<>(__INSTANCE, 4, 5, long.class, "createTime", false, "_createTime");

    /**
     * Each property's index in this array equals its ordinal, 0 for mId through 4 for createTime.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AwWidgetMappingInfo>[] __ALL_PROPERTIES = new Property[]{
            mId,
            appWidgetId,
            configId,
            uId,
            createTime
    };

    public static final Property<cn.yq.days.model.AwWidgetMappingInfo> __ID_PROPERTY = mId;

    /**
     * Lets AwWidgetMappingInfoCursor.getId read mId from any instance.
     */
    @Internal
    static final class AwWidgetMappingInfoIdGetter implements IdGetter<cn.yq.days.model.AwWidgetMappingInfo> {
        @Override
        public long getId(cn.yq.days.model.AwWidgetMappingInfo object) {
            return  object.getMId();
        }
    }

    @Internal
    static final AwWidgetMappingInfoIdGetter __ID_GETTER = new AwWidgetMappingInfoIdGetter();

    public static final Class<cn.yq.days.model.AwWidgetMappingInfo> __ENTITY_CLASS = cn.yq.days.model.AwWidgetMappingInfo.class;

    /**
     * Each createCursor call yields a new AwWidgetMappingInfoCursor for the transaction it
     * receives.
     */
    public static final CursorFactory<cn.yq.days.model.AwWidgetMappingInfo> __CURSOR_FACTORY = new cn.yq.days.model.AwWidgetMappingInfoCursor.Factory();

    public static final String __ENTITY_NAME = "AwWidgetMappingInfo";

    public static final String __DB_NAME = "AwWidgetMappingInfo";

    public static final int __ENTITY_ID = 16;

    @Override
    public Class<cn.yq.days.model.AwWidgetMappingInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<cn.yq.days.model.AwWidgetMappingInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<cn.yq.days.model.AwWidgetMappingInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<cn.yq.days.model.AwWidgetMappingInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<cn.yq.days.model.AwWidgetMappingInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
