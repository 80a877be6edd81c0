/*
 * Describes the KcbCourse entity to ObjectBox. Each static Property maps a course field to its
 * ordinal, model id, type and column name, and these objects also serve as query handles. The
 * EntityInfo methods return these statics, so reading ids goes through the nested getter and
 * creating cursors goes through KcbCourseCursor.Factory. __INSTANCE must be created before the
 * Property fields because every Property is built with it.
 */
package cn.yq.days.model.kcb;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "KcbCourse". Can be used for QueryBuilder and for referencing DB names.
 */
public final class KcbCourse_ implements EntityInfo<KcbCourse> {

    // Leave INSTANCE at top to ensure it is initialized before any Property.
    public static final KcbCourse_ __INSTANCE = new KcbCourse_();

    /**
     * This is the id property. Its value is read through getRrId, both by the id getter and by
     * whatever uses __ID_PROPERTY.
     */
    public static final Property<KcbCourse> rrId = new Property<>(__INSTANCE, 0, 1, long.class, "rrId", true, "rrId");

    /**
     * Links a course to its table through that table's rrId. The column here is named
     * refer_table_rid, while KcbCourseTimeInterval_ names its field of the same name
     * refer_course_table_rid.
     */
    public static final Property<KcbCourse> referCourseTableRrId = new Property<>(__INSTANCE, 1, 2, long.class, "referCourseTableRrId", false, "refer_table_rid");

    public static final Property<KcbCourse> name = new Property<>(__INSTANCE, 2, 3, String.class, "name", false, "c_name");

    public static final Property<KcbCourse> room = new Property<>(__INSTANCE, 3, 4, String.class, "room", false, "c_room");

    /**
     * Unlike its neighbours, this uses the shorter constructor and passes neither an id flag nor a
     * separate column name.
     */
    public static final Property<KcbCourse> teacher = new Property<>(__INSTANCE, 4, 5, String.class, "teacher");

    public static final Property<KcbCourse> bgColor = new Property<>(__INSTANCE, 5, 6, String.class, "bgColor", false, "bg_color");

    /**
     * The array follows ordinals 0 to 5 and is returned as is by getAllProperties.
     */
    @SuppressWarnings("unchecked")
    public static final Property<KcbCourse>[] __ALL_PROPERTIES = new Property[]{
            rrId,
            referCourseTableRrId,
            name,
            room,
            teacher,
            bgColor
    };

    public static final Property<KcbCourse> __ID_PROPERTY = rrId;

    @Internal
    static final class KcbCourseIdGetter implements IdGetter<KcbCourse> {
        @Override
        public long getId(KcbCourse object) {
            return object.getRrId();
        }
    }

    @Internal
    static final KcbCourseIdGetter __ID_GETTER = new KcbCourseIdGetter();

    public static final String __DB_NAME = "KcbCourse";

    /**
     * The entity's number in the ObjectBox model; the interval entity uses 21.
     */
    public static final int __ENTITY_ID = 20;

    public static final String __ENTITY_NAME = "KcbCourse";

    public static final Class<KcbCourse> __ENTITY_CLASS = KcbCourse.class;

    public static final CursorFactory<KcbCourse> __CURSOR_FACTORY = new KcbCourseCursor.Factory();

    @Override
    public Property<KcbCourse>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KcbCourse> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KcbCourse> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KcbCourse> getCursorFactory() {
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
    public Class<KcbCourse> getEntityClass() {
        return __ENTITY_CLASS;
    }
}
