/*
 * Metadata that describes KcbCourseTable to ObjectBox: its store name, its entity id of 18, and
 * its eight properties. Each Property records its ordinal, property id, Java type, field name,
 * whether it is the id, and the name it is stored under. nodeItemLst is stored as a String through
 * KcbNodeConverter, with List as the entity-side type. The cursor factory and id getter are static
 * singletons that the overrides return, and KcbCourseTableCursor reads its property ids from the
 * Property fields here.
 */
package cn.yq.days.model.kcb;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * ENTITY描述对象
 */
public final class KcbCourseTable_ implements EntityInfo<KcbCourseTable> {

    public static final String __DB_NAME = "KcbCourseTable";

    /**
     * getEntityId returns the literal 18 rather than this field, so the two must be changed
     * together.
     */
    public static final int __ENTITY_ID = 18;

    public static final String __ENTITY_NAME = "KcbCourseTable";

    public static final Class<KcbCourseTable> __ENTITY_CLASS = KcbCourseTable.class;

    public static final CursorFactory<KcbCourseTable> __CURSOR_FACTORY = new KcbCourseTableCursor.Factory();

    @Internal
    static final KcbCourseTableIdGetter __ID_GETTER = new KcbCourseTableIdGetter();

    /**
     * Must stay above the Property fields, because static fields are initialised in source order.
     * Moving it below them would give every Property a null entity reference.
     */
    public final static KcbCourseTable_ __INSTANCE = new KcbCourseTable_();

    /**
     * The arguments are ordinal 0, property id 1, type long, field name, true to mark the id
     * property, and the stored name. rrId is the only property flagged true.
     */
    public final static Property<KcbCourseTable> rrId = new Property<>(__INSTANCE, 0, 1, long.class, "rrId", true, "rrId");

    /**
     * Most stored names differ from the field names. For example, name is stored as _name and
     * userId as ref_user_id, so renaming a field does not change the stored name.
     */
    public final static Property<KcbCourseTable> name = new Property<>(__INSTANCE, 1, 2, String.class, "name", false, "_name");

    public final static Property<KcbCourseTable> totalWeekCount = new Property<>(__INSTANCE, 2, 3, int.class, "totalWeekCount", false, "total_week_count");

    public final static Property<KcbCourseTable> schoolStartDate = new Property<>(__INSTANCE, 3, 4, long.class, "schoolStartDate", false, "school_start_date");

    public final static Property<KcbCourseTable> nodeCountOfDay = new Property<>(__INSTANCE, 4, 5, int.class, "nodeCountOfDay", false, "node_count_of_day");

    /**
     * The two extra arguments name the converter class and the Java-side type that it converts to
     * a String.
     */
    public final static Property<KcbCourseTable> nodeItemLst = new Property<>(__INSTANCE, 5, 6, String.class, "nodeItemLst", false, "node_item_lst", KcbNodeConverter.class, List.class);

    public final static Property<KcbCourseTable> userId = new Property<>(__INSTANCE, 6, 7, String.class, "userId", false, "ref_user_id");

    public final static Property<KcbCourseTable> extraFlag = new Property<>(__INSTANCE, 7, 8, int.class, "extraFlag", false, "extra_flag");


    /**
     * Lists the properties in ordinal order, 0 to 7.
     */
    @SuppressWarnings("unchecked")
    public final static Property<KcbCourseTable>[] __ALL_PROPERTIES = new Property[]{
            rrId,
            name,
            totalWeekCount,
            schoolStartDate,
            nodeCountOfDay,
            nodeItemLst,
            userId,
            extraFlag
    };

    public final static Property<KcbCourseTable> __ID_PROPERTY = rrId;
    
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<KcbCourseTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KcbCourseTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<KcbCourseTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 18;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<KcbCourseTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KcbCourseTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    /**
     * Reads the id of a KcbCourseTable.
     */
    @Internal
    static final class KcbCourseTableIdGetter implements io.objectbox.internal.IdGetter<KcbCourseTable> {
        /**
         * Supplies the id that KcbCourseTableCursor.getId returns.
         */
        @Override
        public long getId(KcbCourseTable object) {
            return object.getRrId();
        }
    }
}
