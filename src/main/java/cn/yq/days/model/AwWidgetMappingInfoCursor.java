/*
 * Writes AwWidgetMappingInfo objects into ObjectBox with one collect call per put. It uses
 * property ids cached from AwWidgetMappingInfo_ and stores the resulting key back into mId.
 */
package cn.yq.days.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class AwWidgetMappingInfoCursor extends Cursor<AwWidgetMappingInfo> {

    private final static AwWidgetMappingInfo_.AwWidgetMappingInfoIdGetter ID_GETTER = AwWidgetMappingInfo_.__ID_GETTER;
    private final static int __ID_appWidgetId = AwWidgetMappingInfo_.appWidgetId.id;
    private final static int __ID_configId = AwWidgetMappingInfo_.configId.id;
    private final static int __ID_uId = AwWidgetMappingInfo_.uId.id;
    private final static int __ID_createTime = AwWidgetMappingInfo_.createTime.id;

    public AwWidgetMappingInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AwWidgetMappingInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AwWidgetMappingInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The new entity ID.
     */
    @Override
    public final long put(AwWidgetMappingInfo entity) {
        String uId = entity.getUId();
        // A null uId maps to id 0, so collect skips the slot and the property stays unset.
        int __id5 = uId != null ? __ID_uId : 0;

        // Only the long slots carry numbers here: configId, createTime, and the int appWidgetId
        // widened to long. Every int, float and double slot is passed with id 0 and stays unused.
        long __assignedId = collect313311(cursor, entity.getMId(), 3, __id5, uId, 0, null, 0, null, 0, null, __ID_configId, entity.getConfigId(), __ID_createTime, entity.getCreateTime(), __ID_appWidgetId, entity.getAppWidgetId(), 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Keeps the entity's key in step with the store, so repeated puts update one object.
        entity.setMId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<AwWidgetMappingInfo> {
        @Override
        public Cursor<AwWidgetMappingInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AwWidgetMappingInfoCursor(tx, cursor, boxStore);
        }
    }
}
