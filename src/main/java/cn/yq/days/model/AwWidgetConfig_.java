/*
 * Describes the AwWidgetConfig entity to ObjectBox with Property constants for its nine persisted
 * fields, their ordered array, the aId key, an id getter and the cursor factory. The EntityInfo
 * getters expose all of these. AwWidgetConfigCursor reads the id values of these constants every
 * time it writes an object. Ordinals and ids do not line up here, so code must use whichever one
 * the call expects.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AwWidgetConfig_ implements EntityInfo<AwWidgetConfig> {

    // Must be initialized before the properties, which are bound to this instance.
    public static final cn.yq.days.model.AwWidgetConfig_ __INSTANCE = new cn.yq.days.model.AwWidgetConfig_();

    /**
     * The key; its stored name is plain "aId" with no underscore prefix.
     */
    public static final Property<cn.yq.days.model.AwWidgetConfig> aId = new Property<>(__INSTANCE, 0, 1, long.class, "aId", true, "aId");
    /**
     * Ordinal and id diverge from here on: no property uses id 2, so sizeStyle has ordinal 1 but
     * id 3.
     */
    public static final Property<cn.yq.days.model.AwWidgetConfig> sizeStyle = new Property<>(__INSTANCE, 1, 3, int.class, "sizeStyle", false, "_sizeStyle");
    public static final Property<cn.yq.days.model.AwWidgetConfig> widgetType = new Property<>(__INSTANCE, 2, 4, int.class, "widgetType", false, "_widgetType");
    public static final Property<cn.yq.days.model.AwWidgetConfig> layoutStyle = new Property<>(__INSTANCE, 3, 5, int.class, "layoutStyle", false, "_layoutStyle");
    public static final Property<cn.yq.days.model.AwWidgetConfig> conf = new Property<>(__INSTANCE, 4, 6, String.class, "conf", false, "_conf");
    public static final Property<cn.yq.days.model.AwWidgetConfig> userId = new Property<>(__INSTANCE, 5, 7, String.class, "userId", false, "_userId");
    public static final Property<cn.yq.days.model.AwWidgetConfig> createFrom = new Property<>(__INSTANCE, 6, 8, int.class, "createFrom", false, "_createFrom");
    /**
     * createTime and position are crossed over: ordinal 7 carries id 10 while position at ordinal
     * 8 has id 9, so ids are not sorted by ordinal.
     */
    public static final Property<cn.yq.days.model.AwWidgetConfig> createTime = new Property<>(__INSTANCE, 7, 10, long.class, "createTime", false, "_createTime");
    /**
     * Short constructor, so the stored name is "position" without the underscore prefix the other
     * fields use.
     */
    public static final Property<cn.yq.days.model.AwWidgetConfig> position = new Property<>(__INSTANCE, 8, 9, int.class, "position");

    /**
     * Entries sit at their ordinals, 0 for aId through 8 for position; the array order follows
     * ordinals, not ids.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AwWidgetConfig>[] __ALL_PROPERTIES = new Property[]{
            aId,
            sizeStyle,
            widgetType,
            layoutStyle,
            conf,
            userId,
            createFrom,
            createTime,
            position
    };

    public static final Property<cn.yq.days.model.AwWidgetConfig> __ID_PROPERTY = aId;

    /**
     * Supplies aId to AwWidgetConfigCursor.getId, which reuses this getter instance.
     */
    @Internal
    static final class AwWidgetConfigIdGetter implements IdGetter<cn.yq.days.model.AwWidgetConfig> {
        @Override
        public long getId(cn.yq.days.model.AwWidgetConfig object) {
            return  object.getAId();
        }
    }

    @Internal
    static final AwWidgetConfigIdGetter __ID_GETTER = new AwWidgetConfigIdGetter();

    public static final Class<cn.yq.days.model.AwWidgetConfig> __ENTITY_CLASS = cn.yq.days.model.AwWidgetConfig.class;

    public static final CursorFactory<cn.yq.days.model.AwWidgetConfig> __CURSOR_FACTORY = new cn.yq.days.model.AwWidgetConfigCursor.Factory();

    public static final String __ENTITY_NAME = "AwWidgetConfig";

    public static final String __DB_NAME = "AwWidgetConfig";

    /**
     * Id of the entity in the store's model, separate from the property ids above.
     */
    public static final int __ENTITY_ID = 15;

    @Override
    public Class<cn.yq.days.model.AwWidgetConfig> getEntityClass() {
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
    public Property<cn.yq.days.model.AwWidgetConfig>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<cn.yq.days.model.AwWidgetConfig> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<cn.yq.days.model.AwWidgetConfig> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<cn.yq.days.model.AwWidgetConfig> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
