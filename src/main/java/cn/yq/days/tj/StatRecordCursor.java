/*
 * Writes StatRecord objects into the ObjectBox store. The property ids it sends are read once from
 * StatRecordEntityInfo when the class loads. put passes the eleven stored values in three
 * consecutive collect calls, and the last call returns the record id. StatRecordEntityInfo hands
 * out the nested factory, which ObjectBox uses to build a cursor for each cursor handle.
 */
package cn.yq.days.tj;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class StatRecordCursor extends Cursor<StatRecord> {
    private final static StatRecordEntityInfo.StatRecordIdGetter ID_GETTER = StatRecordEntityInfo.__ID_GETTER;
    /**
     * Taken from StatRecordEntityInfo's Property objects, so changing an id there changes which
     * stored property each value is written to.
     */
    private final static int __ID_triggerTime = StatRecordEntityInfo.triggerTime.id;
    private final static int __ID_page = StatRecordEntityInfo.page.id;
    private final static int __ID_parentPage = StatRecordEntityInfo.parentPage.id;
    private final static int __ID_parentPageParams = StatRecordEntityInfo.parentPageParams.id;
    private final static int __ID_pageParams = StatRecordEntityInfo.pageParams.id;
    private final static int __ID_action = StatRecordEntityInfo.action.id;
    private final static int __ID_actionParams = StatRecordEntityInfo.actionParams.id;
    private final static int __ID_target = StatRecordEntityInfo.target.id;
    private final static int __ID_userId = StatRecordEntityInfo.userId.id;
    private final static int __ID_network = StatRecordEntityInfo.network.id;
    private final static int __ID_statType = StatRecordEntityInfo.statType.id;

    @Override
    public long getId(StatRecord entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(StatRecord entity) {
        String triggerTime = entity.getTriggerTime();
        // A null string is sent with property id 0, which tells the store to skip that slot, so
        // null fields are not written.
        int __id1 = triggerTime != null ? __ID_triggerTime : 0;
        String page = entity.getPage();
        int __id2 = page != null ? __ID_page : 0;
        String parentPage = entity.getParentPage();
        int __id3 = parentPage != null ? __ID_parentPage : 0;
        String parentPageParams = entity.getParentPageParams();
        int __id4 = parentPageParams != null ? __ID_parentPageParams : 0;

        // first chunk of the put
        collect400000(cursor, 0, 1, __id1, triggerTime, __id2, page, __id3, parentPage, __id4,
                parentPageParams);

        String pageParams = entity.getPageParams();
        int __id5 = pageParams != null ? __ID_pageParams : 0;
        String action = entity.getAction();
        int __id6 = action != null ? __ID_action : 0;
        String actionParams = entity.getActionParams();
        int __id7 = actionParams != null ? __ID_actionParams : 0;
        String target = entity.getTarget();
        int __id8 = target != null ? __ID_target : 0;

        // Middle chunk: flag 0 marks it as neither the first nor the completing call of this put.
        collect400000(cursor, 0, 0, __id5, pageParams, __id6, action, __id7, actionParams, __id8, target);

        String userId = entity.getUserId();
        int __id9 = userId != null ? __ID_userId : 0;
        String network = entity.getNetwork();
        int __id10 = network != null ? __ID_network : 0;

        // final chunk completes the put and returns the stored id
        long id = collect313311(cursor, entity.getId(), 2, __id9, userId, __id10, network, 0, null, 0,
                null, __ID_statType, entity.getStatType(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Passing entity.getId() means an id of 0 creates a new record while a non-zero id
        // overwrites that record; writing the returned id back makes a later put of the same
        // object update rather than insert. statType is the only number sent, and the other slots
        // carry 0 or null.
        entity.setId(id);
        return id;
    }

    public StatRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StatRecordEntityInfo.__INSTANCE, boxStore);
    }

    @Internal
    static final class StatRecordCursorFactory implements CursorFactory<StatRecord> {
        @Override
        public Cursor<StatRecord> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new StatRecordCursor(tx, cursorHandle, boxStore);
        }
    }
}
