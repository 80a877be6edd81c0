/*
 * Describes the RemarkInfo entity to ObjectBox: entity id 8, its names, rid as the id property,
 * fourteen stored properties with their column names, and the factory that creates
 * RemarkInfoCursor. The cursor takes its property ids from these static Property fields, and
 * __ID_GETTER reads rid. Static fields initialise in order, so __INSTANCE comes before the
 * properties that reference it.
 */
package cn.yq.days.model.remarks;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox ：日程备注信息
 */

/**
 * ObjectBox Entity properties for {@link RemarkInfo}. Can be used for more type-safe queries.
 */

public final class RemarkInfo_ implements EntityInfo<RemarkInfo> {

    public static final String __DB_NAME = "RemarkInfo";
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "RemarkInfo";

    public static final Class<RemarkInfo> __ENTITY_CLASS = RemarkInfo.class;
    /**
     * RemarkInfoCursor's static property-id fields read from this class, so the two classes'
     * static setup is linked.
     */
    public static final CursorFactory<RemarkInfo> __CURSOR_FACTORY = new RemarkInfoCursor.Factory();

    @Internal
    static final RemarkInfoIdGetter __ID_GETTER = new RemarkInfoIdGetter();

    public final static RemarkInfo_ __INSTANCE = new RemarkInfo_();

    public final static Property<RemarkInfo> rid = new Property<RemarkInfo>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");
    /**
     * Property ids jump from 2 to 15 after eventId and run up to 26, while ordinals stay at 0 to
     * 13, so writers must use .id.
     */
    public final static Property<RemarkInfo> eventId = new Property<>(__INSTANCE, 1, 2, String.class, "eventId", false, "event_id");
    public final static Property<RemarkInfo> userId = new Property<>(__INSTANCE, 2, 15, String.class, "userId", false, "user_id");
    public final static Property<RemarkInfo> remarkId = new Property<>(__INSTANCE, 3, 16, String.class, "remarkId", false, "remark_id");
    public final static Property<RemarkInfo> createTime = new Property<>(__INSTANCE, 4, 17, long.class, "createTime", false, "create_time");
    public final static Property<RemarkInfo> lastModifyTime = new Property<>(__INSTANCE, 5, 18, long.class, "lastModifyTime", false, "last_modify_time");
    /**
     * syncStatus is the only int property here; the cursor writes it in an int slot.
     */
    public final static Property<RemarkInfo> syncStatus = new Property<>(__INSTANCE, 6, 19, int.class, "syncStatus", false, "sync_status");
    public final static Property<RemarkInfo> remarkContentNormal = new Property<>(__INSTANCE, 7, 20, String.class, "remarkContentNormal", false, "remark_content_normal");
    public final static Property<RemarkInfo> remarkContentHtml = new Property<>(__INSTANCE, 8, 21, String.class, "remarkContentHtml", false, "remark_content_html");
    public final static Property<RemarkInfo> weatherId = new Property<>(__INSTANCE, 9, 22, String.class, "weatherId", false, "weather_id");
    public final static Property<RemarkInfo> moonId = new Property<>(__INSTANCE, 10, 23, String.class, "moonId", false, "moon_id");
    public final static Property<RemarkInfo> bgId = new Property<>(__INSTANCE, 11, 24, String.class, "bgId", false, "bg_id");
    /**
     * Unlike every other property here, it passes no id flag and no column name.
     */
    public final static Property<RemarkInfo> address = new Property<>(__INSTANCE, 12, 25, String.class, "address");
    /**
     * The stored type is String.class and a ConverterByImageInfo and RemarkImageInfo are given, so
     * the entity holds a RemarkImageInfo while the column holds the converted string;
     * RemarkInfoCursor applies the same converter on write.
     */
    public final static Property<RemarkInfo> imgInfo = new Property<>(__INSTANCE, 13, 26, String.class, "imgInfo", false, "img_info", ConverterByImageInfo.class, RemarkImageInfo.class);

    /**
     * Array order equals each property's ordinal, from rid at 0 to imgInfo at 13.
     */
    @SuppressWarnings("unchecked")
    public final static Property<RemarkInfo>[] __ALL_PROPERTIES = new Property[]{
            rid,
            eventId,
            userId,
            remarkId,
            createTime,
            lastModifyTime,
            syncStatus,
            remarkContentNormal,
            remarkContentHtml,
            weatherId,
            moonId,
            bgId,
            address,
            imgInfo
    };

    /**
     * rid is the id property and the first entry in __ALL_PROPERTIES.
     */
    public final static Property<RemarkInfo> __ID_PROPERTY = rid;

    @Override
    public Property<RemarkInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID as a literal; keep the two equal.
        return 8;
    }

    @Override
    public String getEntityName() {
        return "RemarkInfo";
    }

    @Override
    public Class<RemarkInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "RemarkInfo";
    }

    @Override
    public IdGetter<RemarkInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<RemarkInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<RemarkInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Internal
    static final class RemarkInfoIdGetter implements IdGetter<RemarkInfo> {
        @Override
        public long getId(RemarkInfo object) {
            // RemarkInfoCursor.getId reaches this method through the shared __ID_GETTER.
            return object.getRid();
        }
    }

}
