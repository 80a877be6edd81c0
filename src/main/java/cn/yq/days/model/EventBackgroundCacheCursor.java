/*
 * Writes EventBackgroundCache objects into ObjectBox by splitting put into two native collect
 * calls: the first carries the four string fields, and the second carries the numeric fields and
 * returns the id. The property ids are read once from EventBackgroundCache_, and the nested
 * Factory builds a cursor for a given transaction.
 */
package cn.yq.days.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class EventBackgroundCacheCursor extends Cursor<EventBackgroundCache> {
    private static final EventBackgroundCache_.EventBackgroundCacheIdGetter ID_GETTER =
            EventBackgroundCache_.__ID_GETTER;

    /**
     * Static ids copied from EventBackgroundCache_ so each field is written under the property id
     * that class declares.
     */
    private static final int __ID_eventId =
            EventBackgroundCache_.eventId.id;

    private static final int __ID_filePath =
            EventBackgroundCache_.filePath.id;

    private static final int __ID_fileSize =
            EventBackgroundCache_.fileSize.id;

    private static final int __ID_syncStatus =
            EventBackgroundCache_.syncStatus.id;

    private static final int __ID_lastModifyTime =
            EventBackgroundCache_.lastModifyTime.id;

    private static final int __ID_fileMd5 =
            EventBackgroundCache_.fileMd5.id;

    private static final int __ID_httpUrl =
            EventBackgroundCache_.httpUrl.id;

    @Override
    public final long getId(final EventBackgroundCache entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(final EventBackgroundCache entity) {
        String eventId = entity.getEventId();
        // Each null string gets slot id 0, so the collect call leaves that slot out rather than
        // writing it.
        int __id1 = eventId != null ? __ID_eventId : 0;
        String filePath = entity.getFilePath();
        int __id2 = filePath != null ? __ID_filePath : 0;
        String fileMd5 = entity.getFileMd5();
        int __id6 = fileMd5 != null ? __ID_fileMd5 : 0;
        String httpUrl = entity.getHttpUrl();
        int __id7 = httpUrl != null ? __ID_httpUrl : 0;
        // Flag 1 marks the first of several calls; its key is 0 because only the completing call
        // passes the rid.
        collect400000(cursor, 0, 1,
        __id1, eventId, __id2, filePath, __id6, fileMd5, __id7, httpUrl);
        // Flag 2 completes the put, so this call must come after the first one; rid is the key, a
        // rid of 0 gets a new id, and the returned id is the one stored. The last slot pair is 0,
        // 0, so only three numeric fields are written.
        long __assignedId0 = collect004000(cursor, entity.getRid(), 2,
        __ID_fileSize, entity.getFileSize(),
        __ID_lastModifyTime, entity.getLastModifyTime(),
        __ID_syncStatus, entity.getSyncStatus(),
        0, 0);
        // Stores the assigned id on the entity so later puts update the same record.
        entity.setRid(__assignedId0);
        return __assignedId0;
    }

    public EventBackgroundCacheCursor(final Transaction tx, final long cursor,
            final BoxStore boxStore) {
        super(tx, cursor, EventBackgroundCache_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<EventBackgroundCache> {
        @Override
        public Cursor<EventBackgroundCache> createCursor(final Transaction tx, final long cursor,
                final BoxStore boxStore) {
            return new EventBackgroundCacheCursor(tx, cursor, boxStore);
        }
    }
}
