/*
 * Writes AwWidgetConfig objects into ObjectBox: put packs every field into one native collect
 * call, using property ids cached from AwWidgetConfig_, then stores the assigned key back on the
 * entity. The nested Factory is what AwWidgetConfig_ hands to the store to create a cursor for
 * each transaction.
 */
package cn.yq.days.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class AwWidgetConfigCursor extends Cursor<AwWidgetConfig> {

    private final static AwWidgetConfig_.AwWidgetConfigIdGetter ID_GETTER = AwWidgetConfig_.__ID_GETTER;
    /**
     * Collect expects property ids, not ordinals; sizeStyle, for example, has id 3 but ordinal 1.
     */
    private final static int __ID_sizeStyle = AwWidgetConfig_.sizeStyle.id;
    private final static int __ID_widgetType = AwWidgetConfig_.widgetType.id;
    private final static int __ID_layoutStyle = AwWidgetConfig_.layoutStyle.id;
    private final static int __ID_conf = AwWidgetConfig_.conf.id;
    private final static int __ID_userId = AwWidgetConfig_.userId.id;
    private final static int __ID_createFrom = AwWidgetConfig_.createFrom.id;
    private final static int __ID_createTime = AwWidgetConfig_.createTime.id;
    private final static int __ID_position = AwWidgetConfig_.position.id;

    public AwWidgetConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AwWidgetConfig_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AwWidgetConfig entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The new entity ID.
     */
    @Override
    public final long put(AwWidgetConfig entity) {
        String conf = entity.getConf();
        // An id of 0 tells collect to skip the slot, so a null conf leaves the property unwritten
        // instead of storing it.
        int __id6 = conf != null ? __ID_conf : 0;
        String userId = entity.getUserId();
        int __id7 = userId != null ? __ID_userId : 0;

        // 3 combines the first and complete put flags, so this single call writes the whole
        // object, and a key of 0 asks the store for a new id. There are only three int slots,
        // taken by layoutStyle, createFrom and position, so sizeStyle and widgetType are widened
        // to long and ride beside createTime.
        long __assignedId = collect313311(cursor, entity.getAId(), 3, __id6, conf, __id7, userId, 0, null, 0, null, __ID_createTime, entity.getCreateTime(), __ID_sizeStyle, entity.getSizeStyle(), __ID_widgetType, entity.getWidgetType(), __ID_layoutStyle, entity.getLayoutStyle(), __ID_createFrom, entity.getCreateFrom(), __ID_position, entity.getPosition(), 0, 0.0F, 0, 0.0);
        // Writing the key back means a later put of the same object updates it instead of
        // inserting a copy.
        entity.setAId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<AwWidgetConfig> {
        @Override
        public Cursor<AwWidgetConfig> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AwWidgetConfigCursor(tx, cursor, boxStore);
        }
    }
}
