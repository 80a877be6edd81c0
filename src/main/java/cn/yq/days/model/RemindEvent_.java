/*
 * Describes the RemindEvent entity to ObjectBox with 28 Property descriptors, the rid id property
 * and getter, a cursor factory pointing at RemindEventCursor, and the entity name and id.
 * RemindEventCursor copies its property ids from the static fields here, so this class sets the
 * field-to-storage mapping for writes. Ordinals run 0 to 27 in declaration order while model ids
 * do not; for example, targetDayShowType has ordinal 4 but id 23.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class RemindEvent_ implements EntityInfo<RemindEvent> {

    /**
     * Declared before the properties because each Property constructor receives it during static
     * initialization.
     */
    public static final RemindEvent_ __INSTANCE = new RemindEvent_();

    // Properties
    public static final Property<RemindEvent> rid = new Property<>(__INSTANCE, 0, 2, Long.TYPE, "rid", true, "rid");
    /**
     * The five-argument form has no id flag and no separate column name, so uuid, title, desc and
     * top are stored under their field names.
     */
    public static final Property<RemindEvent> uuid = new Property<>(__INSTANCE, 1, 3, String.class, "uuid");
    public static final Property<RemindEvent> title = new Property<>(__INSTANCE, 2, 4, String.class, "title");
    public static final Property<RemindEvent> targetDay = new Property<>(__INSTANCE, 3, 5, Long.TYPE, "targetDay", false, "target_day");
    public static final Property<RemindEvent> targetDayShowType = new Property<>(__INSTANCE, 4, 23, Integer.TYPE, "targetDayShowType", false, "target_show_type");
    public static final Property<RemindEvent> categoryId = new Property<>(__INSTANCE, 5, 6, String.class, "categoryId", false, "category_id");
    public static final Property<RemindEvent> repeatCycle = new Property<>(__INSTANCE, 6, 8, Integer.TYPE, "repeatCycle", false, "repeat_cycle");
    public static final Property<RemindEvent> remindType = new Property<>(__INSTANCE, 7, 9, Integer.TYPE, "remindType", false, "remind_type");
    public static final Property<RemindEvent> remindAtHour = new Property<>(__INSTANCE, 8, 10, Integer.TYPE, "remindAtHour", false, "remind_at_hour");
    public static final Property<RemindEvent> remindAtMinute = new Property<>(__INSTANCE, 9, 11, Integer.TYPE, "remindAtMinute", false, "remind_at_minute");
    public static final Property<RemindEvent> brandName = new Property<>(__INSTANCE, 10, 13, String.class, "brandName", false, "brand_name");
    /**
     * Declared as a String property together with EventBackGroundConverter and
     * EventBackgroundModel, so the entity holds the model while the store holds the converted
     * value. RemindEventCursor performs that conversion on put.
     */
    public static final Property<RemindEvent> backgroundURL = new Property<>(__INSTANCE, 11, 14, String.class, "backgroundURL",false,"background_url", EventBackGroundConverter.class,EventBackgroundModel.class);
    public static final Property<RemindEvent> animationType = new Property<>(__INSTANCE, 12, 15, Integer.TYPE, "animationType", false, "animation_type");
    public static final Property<RemindEvent> desc = new Property<>(__INSTANCE, 13, 16, String.class, "desc");
    public static final Property<RemindEvent> customDays = new Property<>(__INSTANCE, 14, 24, Integer.TYPE, "customDays", false, "custom_days");
    public static final Property<RemindEvent> dateShowStyle = new Property<>(__INSTANCE, 15, 31, Integer.TYPE, "dateShowStyle", false, "date_show_style");
    public static final Property<RemindEvent> top = new Property<>(__INSTANCE, 16, 17, Integer.TYPE, "top");
    public static final Property<RemindEvent> sortOrderNo = new Property<>(__INSTANCE, 17, 18, Long.TYPE, "sortOrderNo", false, "sort_order_no");
    public static final Property<RemindEvent> syncStatus = new Property<>(__INSTANCE, 18, 20, Integer.TYPE, "syncStatus", false, "sync_status");
    public static final Property<RemindEvent> createTime = new Property<>(__INSTANCE, 19, 21, Long.TYPE, "createTime", false, "create_time");
    public static final Property<RemindEvent> lastModifyTime = new Property<>(__INSTANCE, 20, 22, Long.TYPE, "lastModifyTime", false, "last_modify_time");
    public static final Property<RemindEvent> userId = new Property<>(__INSTANCE, 21, 25, String.class, "userId", false, "user_id");
    public static final Property<RemindEvent> customBgUrl = new Property<>(__INSTANCE, 22, 26, String.class, "customBgUrl", false, "custom_bg_url");
    public static final Property<RemindEvent> extraA = new Property<>(__INSTANCE, 23, 27, String.class, "extraA", false, "extra_a");
    public static final Property<RemindEvent> extraB = new Property<>(__INSTANCE, 24, 28, String.class, "extraB", false, "extra_b");
    /**
     * The column name comes from the last argument rather than the field name, so extraC is stored
     * as extra_cb with model id 33.
     */
    public static final Property<RemindEvent> extraC = new Property<>(__INSTANCE, 25, 33, String.class, "extraC", false, "extra_cb");
    /**
     * Boolean property that the cursor writes as 1 for true and 0 for false.
     */
    public static final Property<RemindEvent> isJiNian = new Property<>(__INSTANCE, 26, 32, Boolean.TYPE, "isJiNian", false, "is_ji_nian");
    public static final Property<RemindEvent> endDay = new Property<>(__INSTANCE, 27, 29, Long.TYPE, "endDay", false, "end_day");

    @Internal
    static final RemindEventIdGetter __ID_GETTER = new RemindEventIdGetter();

    @Override
    public Property<RemindEvent>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    /**
     * Array order equals ordinal order, from rid at 0 to endDay at 27.
     */
    public static final Property<RemindEvent>[] __ALL_PROPERTIES = new Property[] {
            rid,
            uuid,
            title,
            targetDay,
            targetDayShowType,
            categoryId,
            repeatCycle,
            remindType,
            remindAtHour,
            remindAtMinute,
            brandName,
            backgroundURL,
            animationType,
            desc,
            customDays,
            dateShowStyle,
            top,
            sortOrderNo,
            syncStatus,
            createTime,
            lastModifyTime,
            userId,
            customBgUrl,
            extraA,
            extraB,
            extraC,
            isJiNian,
            endDay
    };
    public static final Class<RemindEvent> __ENTITY_CLASS = RemindEvent.class;

    @Override
    public CursorFactory<RemindEvent> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __DB_NAME = "RemindEvent";

    @Override
    public Class<RemindEvent> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<RemindEvent> getIdProperty() {
        return __ID_PROPERTY;
    }
    /**
     * rid is the id property at ordinal 0 and model id 2, whereas RemindCategory_ puts its rid at
     * ordinal 4, so neither entity relies on the id coming first.
     */
    public static final Property<RemindEvent> __ID_PROPERTY = rid;

    @Override
    public IdGetter<RemindEvent> getIdGetter() {
        return __ID_GETTER;
    }

    public static final CursorFactory<RemindEvent> __CURSOR_FACTORY = new RemindEventCursor.Factory();


    @Internal
    static final class RemindEventIdGetter implements IdGetter<RemindEvent> {
        @Override
        public long getId(RemindEvent object) {
            return object.getRid();
        }
    }
    @Override
    public int getEntityId() {
        // Entity id 2 in the store model, distinct from RemindCategory's 4.
        return 2;
    }

    public static final String __ENTITY_NAME = "RemindEvent";


    @Override
    public String getEntityName() {
        return "RemindEvent";
    }

}
