/*
 * Describes the WidgetConfig entity to ObjectBox: its table name, entity id, and every persisted
 * property with its ordinal, model id, Java type, id flag and column name. It also supplies the
 * cursor factory and id getter that the store uses to read and write objects. All of this lives in
 * static fields built once when the class loads. The EntityInfo getters on the __INSTANCE
 * singleton return those same shared objects, so query code can also use the static Property
 * fields directly.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class WidgetConfig_ implements EntityInfo<WidgetConfig> {

    public static final String __DB_NAME = "WidgetConfig";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "WidgetConfig";
    public static final Class<WidgetConfig> __ENTITY_CLASS = WidgetConfig.class;
    /**
     * Cursors for reading and writing WidgetConfig rows come from WidgetConfigCursor.Factory, and
     * one factory instance is shared by all callers.
     */
    public static final CursorFactory<WidgetConfig> __CURSOR_FACTORY = new WidgetConfigCursor.Factory();
    /**
     * The id getter lets the store take an object's id through a plain method call, returning the
     * same rid value that __ID_PROPERTY describes.
     */
    @Internal
    static final WidgetConfigIdGetter __ID_GETTER = new WidgetConfigIdGetter();
    /**
     * __INSTANCE must stay above the Property fields because static initializers run top to
     * bottom, and each Property is built with __INSTANCE, which would still be null if it were
     * declared later.
     */
    public static final WidgetConfig_ __INSTANCE = new WidgetConfig_();

    /**
     * rid is the only property passed true for the id flag; both __ID_PROPERTY and the id getter
     * refer to it.
     */
    public static final Property<WidgetConfig> rid
            = new Property<>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");
    /**
     * The second argument is the ordinal, which equals the field's index in __ALL_PROPERTIES (0 to
     * 25). The third is the model property id, which does not follow that order: bgColor has
     * ordinal 3 but id 22, and stickerList has ordinal 24 but id 21.
     */
    public static final Property<WidgetConfig> widgetId
            = new Property<>(__INSTANCE, 1, 2, int.class, "widgetId", false, "_widgetId");
    public static final Property<WidgetConfig> bgUrl
            = new Property<>(__INSTANCE, 2, 3, String.class, "bgUrl", false, "_bgUrl");
    /**
     * bgColor uses the shorter constructor and passes no explicit column name, unlike the
     * underscore-prefixed column names given to the other non-id fields.
     */
    public static final Property<WidgetConfig> bgColor
            = new Property<>(__INSTANCE, 3, 22, int.class, "bgColor");
    public static final Property<WidgetConfig> bgVague
            = new Property<>(__INSTANCE, 4, 4, int.class, "bgVague", false, "_bgVague");
    public static final Property<WidgetConfig> bgLayerAlpha
            = new Property<>(__INSTANCE, 5, 5, float.class, "bgLayerAlpha", false, "_bgLayerAlpha");
    public static final Property<WidgetConfig> txtAlignment
            = new Property<>(__INSTANCE, 6, 6, int.class, "txtAlignment", false, "_txtAlignment");
    public static final Property<WidgetConfig> txtTitleFlipState
            = new Property<>(__INSTANCE, 7, 7, boolean.class, "txtTitleFlipState", false, "_txtTitleFlipState");
    public static final Property<WidgetConfig> txtTitleTextSize
            = new Property<>(__INSTANCE, 8, 8, float.class, "txtTitleTextSize", false, "_txtTitleTextSize");
    public static final Property<WidgetConfig> txtTitleTransX
            = new Property<>(__INSTANCE, 9, 9, float.class, "txtTitleTransX", false, "_txtTitleTransX");
    public static final Property<WidgetConfig> txtTitleTransY
            = new Property<>(__INSTANCE, 10, 10, float.class, "txtTitleTransY", false, "_txtTitleTransY");
    public static final Property<WidgetConfig> txtMasterFlipState
            = new Property<>(__INSTANCE, 11, 11, boolean.class, "txtMasterFlipState", false, "_txtMasterFlipState");
    public static final Property<WidgetConfig> txtMasterTextSize
            = new Property<>(__INSTANCE, 12, 12, float.class, "txtMasterTextSize", false, "_txtMasterTextSize");
    public static final Property<WidgetConfig> txtMasterTransX
            = new Property<>(__INSTANCE, 13, 13, float.class, "txtMasterTransX", false, "_txtMasterTransX");
    public static final Property<WidgetConfig> txtMasterTransY
            = new Property<>(__INSTANCE, 14, 14, float.class, "txtMasterTransY", false, "_txtMasterTransY");
    public static final Property<WidgetConfig> txtTargetFlipState
            = new Property<>(__INSTANCE, 15, 15, boolean.class, "txtTargetFlipState", false, "_txtTargetFlipState");
    public static final Property<WidgetConfig> txtTargetDayTextSize
            = new Property<>(__INSTANCE, 16, 16, float.class, "txtTargetDayTextSize", false, "_txtTargetDayTextSize");
    public static final Property<WidgetConfig> txtTargetDayTransX
            = new Property<>(__INSTANCE, 17, 17, float.class, "txtTargetDayTransX", false, "_txtTargetDayTransX");
    public static final Property<WidgetConfig> txtTargetDayTransY
            = new Property<>(__INSTANCE, 18, 18, float.class, "txtTargetDayTransY", false, "_txtTargetDayTransY");
    public static final Property<WidgetConfig> txtColor
            = new Property<>(__INSTANCE, 19, 19, int.class, "txtColor", false, "_txtColor");
    public static final Property<WidgetConfig> txtColorAlpha
            = new Property<>(__INSTANCE, 20, 20, int.class, "txtColorAlpha", false, "_txtColorAlpha");
    public static final Property<WidgetConfig> txtPaddingPro
            = new Property<>(__INSTANCE, 21, 23, float.class, "txtPaddingPro", false, "_txtPaddingPro");
    public static final Property<WidgetConfig> txtSizeSpeed
            = new Property<>(__INSTANCE, 22, 24, float.class, "txtSizeSpeed", false, "_txtSizeAlpha");
    public static final Property<WidgetConfig> txtContent
            = new Property<>(__INSTANCE, 23, 25, String.class, "txtContent", false, "_txtContent");
    /**
     * stickerList is a List in the entity but is stored as a String column; WidgetStickConverter
     * converts between the two on each write and each read.
     */
    public static final Property<WidgetConfig> stickerList
            = new Property<>(__INSTANCE, 24, 21, String.class, "stickerList", false, "_stickerList", WidgetStickConverter.class, List.class);
    public static final Property<WidgetConfig> eventId
            = new Property<>(__INSTANCE, 25, 26, String.class, "eventId", false, "_eventId");

    /**
     * The array is kept in ordinal order, so a new property needs both a field above and an entry
     * here at the index its ordinal names.
     */
    @SuppressWarnings("unchecked")
    public static final Property<WidgetConfig>[] __ALL_PROPERTIES = new Property[]{
            rid,
            widgetId,
            bgUrl,
            bgColor,
            bgVague,
            bgLayerAlpha,
            txtAlignment,
            txtTitleFlipState,
            txtTitleTextSize,
            txtTitleTransX,
            txtTitleTransY,
            txtMasterFlipState,
            txtMasterTextSize,
            txtMasterTransX,
            txtMasterTransY,
            txtTargetFlipState,
            txtTargetDayTextSize,
            txtTargetDayTransX,
            txtTargetDayTransY,
            txtColor,
            txtColorAlpha,
            txtPaddingPro,
            txtSizeSpeed,
            txtContent,
            stickerList,
            eventId
    };

    public static final Property<WidgetConfig> __ID_PROPERTY = rid;

    /**
     * Returns the shared array itself on every call, not a fresh copy.
     */
    @Override
    public Property<WidgetConfig>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WidgetConfig> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WidgetConfig> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WidgetConfig> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<WidgetConfig> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class WidgetConfigIdGetter implements IdGetter<WidgetConfig> {

        /**
         * The object is dereferenced without a null check, so callers must pass a non-null
         * WidgetConfig.
         */
        @Override
        public long getId(WidgetConfig object) {
            return object.getRid();
        }
    }


}
