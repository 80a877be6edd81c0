/*
 * Describes the AwWidgetAttributeInfo entity to ObjectBox through static Property constants, their
 * ordered array, the attrId key, an id getter and a cursor factory. The EntityInfo getters at the
 * bottom expose all of these. Queries and the store name fields through these static Property
 * objects, and the factory builds the AwWidgetAttributeInfoCursor that reads and writes stored
 * objects. Every Property is bound to __INSTANCE, so the static fields depend on declaration
 * order. Ordinal and id always agree here: each property's id is its ordinal plus one, from attrId
 * at 0 and 1 to photoFrame at 25 and 26.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AwWidgetAttributeInfo_ implements EntityInfo<AwWidgetAttributeInfo> {

    // Must be initialized before the properties, which are bound to this instance.
    public static final cn.yq.days.model.AwWidgetAttributeInfo_ __INSTANCE = new cn.yq.days.model.AwWidgetAttributeInfo_();

    /**
     * The key property: the true flag marks it as the id, and its stored name is the plain field
     * name, without the underscore prefix most other fields get.
     */
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> attrId = new Property<>(__INSTANCE, 0, 1, long.class, "attrId", true, "attrId");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> bgUrl = new Property<>(__INSTANCE, 1, 2, String.class, "bgUrl", false, "_bgUrl");
    /**
     * Uses the short constructor with no stored name, so this property is stored as "bgColor"
     * rather than with the underscore prefix its neighbours use.
     */
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> bgColor = new Property<>(__INSTANCE, 2, 3, int.class, "bgColor");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> bgVague = new Property<>(__INSTANCE, 3, 4, int.class, "bgVague", false, "_bgVague");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> bgLayerAlpha = new Property<>(__INSTANCE, 4, 5, float.class, "bgLayerAlpha", false, "_bgLayerAlpha");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtAlignment = new Property<>(__INSTANCE, 5, 6, int.class, "txtAlignment", false, "_txtAlignment");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtTitleFlipState = new Property<>(__INSTANCE, 6, 7, boolean.class, "txtTitleFlipState", false, "_txtTitleFlipState");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtTitleTextSize = new Property<>(__INSTANCE, 7, 8, float.class, "txtTitleTextSize", false, "_txtTitleTextSize");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtTitleTransX = new Property<>(__INSTANCE, 8, 9, float.class, "txtTitleTransX", false, "_txtTitleTransX");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtTitleTransY = new Property<>(__INSTANCE, 9, 10, float.class, "txtTitleTransY", false, "_txtTitleTransY");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtMasterFlipState = new Property<>(__INSTANCE, 10, 11, boolean.class, "txtMasterFlipState", false, "_txtMasterFlipState");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtMasterTextSize = new Property<>(__INSTANCE, 11, 12, float.class, "txtMasterTextSize", false, "_txtMasterTextSize");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtMasterTransX = new Property<>(__INSTANCE, 12, 13, float.class, "txtMasterTransX", false, "_txtMasterTransX");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtMasterTransY = new Property<>(__INSTANCE, 13, 14, float.class, "txtMasterTransY", false, "_txtMasterTransY");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtTargetFlipState = new Property<>(__INSTANCE, 14, 15, boolean.class, "txtTargetFlipState", false, "_txtTargetFlipState");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtTargetDayTextSize = new Property<>(__INSTANCE, 15, 16, float.class, "txtTargetDayTextSize", false, "_txtTargetDayTextSize");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtTargetDayTransX = new Property<>(__INSTANCE, 16, 17, float.class, "txtTargetDayTransX", false, "_txtTargetDayTransX");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtTargetDayTransY = new Property<>(__INSTANCE, 17, 18, float.class, "txtTargetDayTransY", false, "_txtTargetDayTransY");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtColor = new Property<>(__INSTANCE, 18, 19, int.class, "txtColor", false, "_txtColor");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtColorAlpha = new Property<>(__INSTANCE, 19, 20, int.class, "txtColorAlpha", false, "_txtColorAlpha");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtPaddingPro = new Property<>(__INSTANCE, 20, 21, float.class, "txtPaddingPro", false, "_txtPaddingPro");
    /**
     * Field name and stored name differ: the Java field is txtSizeSpeed but the stored property is
     * "_txtSizeAlpha", so queries built from this constant reach the "_txtSizeAlpha" data.
     */
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtSizeSpeed = new Property<>(__INSTANCE, 21, 22, float.class, "txtSizeSpeed", false, "_txtSizeAlpha");
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> txtContent = new Property<>(__INSTANCE, 22, 23, String.class, "txtContent", false, "_txtContent");
    /**
     * Stored as a String while the entity holds a java.util.List; WidgetStickConverter translates
     * between the two on every read and write.
     */
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> stickerList = new Property<>(__INSTANCE, 23, 24, String.class, "stickerList", false, "_stickerList", WidgetStickConverter.class, java.util.List.class);
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> eventId = new Property<>(__INSTANCE, 24, 25, String.class, "eventId", false, "_eventId");
    /**
     * Same converter pattern as stickerList: the entity holds a WidgetPhotoFrameItem, persisted as
     * a String through WidgetPhotoFrameConverter.
     */
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> photoFrame = new Property<>(__INSTANCE, 25, 26, String.class, "photoFrame", false, "_photoFrame", WidgetPhotoFrameConverter.class, cn.yq.days.model.aw.WidgetPhotoFrameItem.class);

    /**
     * Each entry must sit at the index equal to its ordinal, attrId at 0 through photoFrame at 25,
     * giving 26 entries; reordering would misalign ordinals and positions.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AwWidgetAttributeInfo>[] __ALL_PROPERTIES = new Property[]{
            attrId,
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
            eventId,
            photoFrame
    };

    /**
     * Aliases attrId, so getIdProperty returns the very object that queries on attrId use.
     */
    public static final Property<cn.yq.days.model.AwWidgetAttributeInfo> __ID_PROPERTY = attrId;

    /**
     * Reads the key straight from the entity so the cursor's getId can obtain the key of any
     * AwWidgetAttributeInfo.
     */
    @Internal
    static final class AwWidgetAttributeInfoIdGetter implements IdGetter<cn.yq.days.model.AwWidgetAttributeInfo> {
        @Override
        public long getId(cn.yq.days.model.AwWidgetAttributeInfo object) {
            return  object.getAttrId();
        }
    }

    @Internal
    static final AwWidgetAttributeInfoIdGetter __ID_GETTER = new AwWidgetAttributeInfoIdGetter();

    public static final Class<cn.yq.days.model.AwWidgetAttributeInfo> __ENTITY_CLASS = cn.yq.days.model.AwWidgetAttributeInfo.class;

    /**
     * Created once; each createCursor call on it builds a fresh AwWidgetAttributeInfoCursor bound
     * to the transaction it is given.
     */
    public static final CursorFactory<cn.yq.days.model.AwWidgetAttributeInfo> __CURSOR_FACTORY = new cn.yq.days.model.AwWidgetAttributeInfoCursor.Factory();

    /**
     * Entity name and stored name are identical, so getEntityName and getDbName return equal
     * strings.
     */
    public static final String __ENTITY_NAME = "AwWidgetAttributeInfo";

    public static final String __DB_NAME = "AwWidgetAttributeInfo";

    public static final int __ENTITY_ID = 17;

    /**
     * The getters below only return the static fields, so every caller gets the same shared
     * instances; changing the array from getAllProperties would change it for all callers.
     */
    @Override
    public Class<cn.yq.days.model.AwWidgetAttributeInfo> getEntityClass() {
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
    public Property<cn.yq.days.model.AwWidgetAttributeInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<cn.yq.days.model.AwWidgetAttributeInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<cn.yq.days.model.AwWidgetAttributeInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<cn.yq.days.model.AwWidgetAttributeInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
