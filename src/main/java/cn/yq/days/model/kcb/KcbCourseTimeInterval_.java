/*
 * Describes the KcbCourseTimeInterval entity to ObjectBox for storage and queries. Each static
 * Property records a field's ordinal, model id, Java type, field name and column name, and the
 * same objects serve as query handles. The EntityInfo methods at the bottom only hand back these
 * statics, so the store reads ids through the nested id getter and opens rows through
 * KcbCourseTimeIntervalCursor.Factory. Static fields initialize from top to bottom, which is why
 * every Property and the property array rely on __INSTANCE being created first.
 */
package cn.yq.days.model.kcb;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Set;

/**
 * Properties for entity "KcbCourseTimeInterval". Can be used for QueryBuilder and for referencing DB names.
 */
public final class KcbCourseTimeInterval_ implements EntityInfo<KcbCourseTimeInterval> {

    // Leave INSTANCE at top to ensure it is initialized before any Property.
    public static final KcbCourseTimeInterval_ __INSTANCE = new KcbCourseTimeInterval_();

    /**
     * The true flag marks this as the id property, and __ID_PROPERTY points back to it; the id
     * getter below reads the same value through getRrId.
     */
    public static final Property<KcbCourseTimeInterval> rrId = new Property<>(__INSTANCE, 0, 1, long.class, "rrId", true, "rrId");

    public static final Property<KcbCourseTimeInterval> referCourseRrId = new Property<>(__INSTANCE, 1, 2, long.class, "referCourseRrId", false, "refer_course_rid");

    /**
     * This sits at ordinal 2 but has model id 8, so the two numbers are independent. Cursors take
     * a column's id from Property.id, so neither number may be renumbered to match the other.
     */
    public static final Property<KcbCourseTimeInterval> referCourseTableRrId = new Property<>(__INSTANCE, 2, 8, long.class, "referCourseTableRrId", false, "refer_course_table_rid");

    /**
     * The column holds a String, and IntConverterByMutableSet converts between that string and the
     * entity's Set field, so the declared type here is String rather than Set.
     */
    public static final Property<KcbCourseTimeInterval> weekIndexSet = new Property<>(__INSTANCE, 3, 3, String.class, "weekIndexSet", false, "week_index_set", IntConverterByMutableSet.class, Set.class);

    public static final Property<KcbCourseTimeInterval> dayOfWeek = new Property<>(__INSTANCE, 4, 4, int.class, "dayOfWeek", false, "day_of_week");

    /**
     * Model ids jump from 4 to 6 here, and none of the entity's properties uses 5.
     */
    public static final Property<KcbCourseTimeInterval> nodeIndexStart = new Property<>(__INSTANCE, 5, 6, int.class, "nodeIndexStart", false, "node_index_start");

    public static final Property<KcbCourseTimeInterval> nodeIndexEnd = new Property<>(__INSTANCE, 6, 7, int.class, "nodeIndexEnd", false, "node_index_end");

    /**
     * The array lists the properties in ordinal order, 0 to 6. getAllProperties returns this same
     * array, so a caller that changes it changes it for every other user.
     */
    @SuppressWarnings("unchecked")
    public static final Property<KcbCourseTimeInterval>[] __ALL_PROPERTIES = new Property[]{
            rrId,
            referCourseRrId,
            referCourseTableRrId,
            weekIndexSet,
            dayOfWeek,
            nodeIndexStart,
            nodeIndexEnd
    };

    public static final Property<KcbCourseTimeInterval> __ID_PROPERTY = rrId;

    @Internal
    static final class KcbCourseTimeIntervalIdGetter implements IdGetter<KcbCourseTimeInterval> {
        @Override
        public long getId(KcbCourseTimeInterval object) {
            return object.getRrId();
        }
    }

    @Internal
    static final KcbCourseTimeIntervalIdGetter __ID_GETTER = new KcbCourseTimeIntervalIdGetter();

    public static final String __DB_NAME = "KcbCourseTimeInterval";

    /**
     * The entity's number in the ObjectBox model, returned by getEntityId; KcbCourse_ uses 20, so
     * each entity has its own value.
     */
    public static final int __ENTITY_ID = 21;

    public static final String __ENTITY_NAME = "KcbCourseTimeInterval";

    public static final Class<KcbCourseTimeInterval> __ENTITY_CLASS = KcbCourseTimeInterval.class;

    /**
     * This single factory is returned by getCursorFactory every time it is called.
     */
    public static final CursorFactory<KcbCourseTimeInterval> __CURSOR_FACTORY = new KcbCourseTimeIntervalCursor.Factory();

    @Override
    public Property<KcbCourseTimeInterval>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KcbCourseTimeInterval> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KcbCourseTimeInterval> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KcbCourseTimeInterval> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {return __DB_NAME;}

    @Override
    public Class<KcbCourseTimeInterval> getEntityClass() {
        return __ENTITY_CLASS;
    }
}
