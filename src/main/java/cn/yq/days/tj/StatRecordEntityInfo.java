/*
 * Describes the StatRecord entity to ObjectBox: its database and entity names, entity id 1, the
 * twelve properties with their ids and column names, how to read an object's id, and which factory
 * builds its cursors. The static Property fields also serve queries and StatRecordCursor, which
 * reads their ids; the interface methods return these static values.
 */
package cn.yq.days.tj;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "StatRecord". Can be used for QueryBuilder and for referencing DB names.
 */
public final class StatRecordEntityInfo implements EntityInfo<StatRecord> {

    public static final String __DB_NAME = "StatRecord";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "StatRecord";

    public static final Class<StatRecord> __ENTITY_CLASS = StatRecord.class;

    /**
     * Created before __INSTANCE; getCursorFactory returns this same factory, which builds one
     * StatRecordCursor per handle.
     */
    public static final CursorFactory<StatRecord> __CURSOR_FACTORY = new StatRecordCursor.StatRecordCursorFactory();

    /**
     * StatRecordCursor reads this getter through the static field to get an entity's id.
     */
    @Internal
    static final StatRecordIdGetter __ID_GETTER = new StatRecordIdGetter();

    /**
     * Declared before the Property fields because each one is built with __INSTANCE; static fields
     * initialize in source order, so moving this below them would pass null.
     */
    public final static StatRecordEntityInfo __INSTANCE = new StatRecordEntityInfo();

    /**
     * The arguments are the entity info, ordinal, property id, Java type and field name, and for
     * id and statType also an id flag and the database name; ordinals run from 0 to 11 in the
     * order of __ALL_PROPERTIES.
     */
    public static final Property<StatRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<StatRecord> triggerTime =
            new Property<>(__INSTANCE, 1, 2, String.class, "triggerTime");

    public static final Property<StatRecord> page = new Property<>(__INSTANCE, 2, 3, String.class, "page");

    public static final Property<StatRecord> parentPage =
            new Property<>(__INSTANCE, 3, 4, String.class, "parentPage");

    public static final Property<StatRecord> parentPageParams =
            new Property<>(__INSTANCE, 4, 5, String.class, "parentPageParams");

    public static final Property<StatRecord> pageParams =
            new Property<>(__INSTANCE, 5, 6, String.class, "pageParams");

    public static final Property<StatRecord> action = new Property<>(__INSTANCE, 6, 7, String.class, "action");

    public static final Property<StatRecord> actionParams =
            new Property<>(__INSTANCE, 7, 8, String.class, "actionParams");

    public static final Property<StatRecord> target = new Property<>(__INSTANCE, 8, 9, String.class, "target");

    public static final Property<StatRecord> userId = new Property<>(__INSTANCE, 9, 10, String.class, "userId");

    /**
     * Ordinal 10 uses property id 12, not 11; ordinals and ids are independent, and the ids are
     * what StatRecordCursor sends to the store.
     */
    public static final Property<StatRecord> network =
            new Property<>(__INSTANCE, 10, 12, String.class, "network");

    public static final Property<StatRecord> statType =
            new Property<>(__INSTANCE, 11, 13, int.class, "statType", false, "stat_type");

    public final static Property<StatRecord>[] __ALL_PROPERTIES = new Property[]{
            id,
            triggerTime,
            page,
            parentPage,
            parentPageParams,
            pageParams,
            action,
            actionParams,
            target,
            userId,
            network,
            statType
    };

    public final static Property<StatRecord> __ID_PROPERTY = id;

    @Override
    public Property<StatRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StatRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StatRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StatRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<StatRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class StatRecordIdGetter implements IdGetter<StatRecord> {
        @Override
        public long getId(StatRecord object) {
            return object.getId();
        }
    }

}
