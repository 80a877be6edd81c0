/*
 * Writes RemindEvent objects into ObjectBox. The factory creates one cursor per transaction and
 * native cursor handle. put flattens an entity's fields into a fixed series of native collect
 * calls keyed by property ids read from RemindEvent_: the first call opens the record, and the
 * last completes it and returns the stored id, which is copied back into the entity. Each cursor
 * owns a converter that turns the background model into its stored form.
 */
package cn.yq.days.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class RemindEventCursor extends Cursor<RemindEvent> {
    @Internal
    static final class Factory implements CursorFactory<RemindEvent> {
        @Override
        public Cursor<RemindEvent> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RemindEventCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Shared getter from RemindEvent_, so getId returns the entity's rid.
     */
    private static final RemindEvent_.RemindEventIdGetter ID_GETTER = RemindEvent_.__ID_GETTER;

    /**
     * Property ids are copied once at class load from RemindEvent_, so changing an id there
     * changes where put writes each field.
     */
    private static final int __ID_uuid = RemindEvent_.uuid.id;
    private static final int __ID_title = RemindEvent_.title.id;
    private static final int __ID_targetDay = RemindEvent_.targetDay.id;
    private static final int __ID_targetDayShowType = RemindEvent_.targetDayShowType.id;
    private static final int __ID_categoryId = RemindEvent_.categoryId.id;
    private static final int __ID_repeatCycle = RemindEvent_.repeatCycle.id;
    private static final int __ID_remindType = RemindEvent_.remindType.id;
    private static final int __ID_remindAtHour = RemindEvent_.remindAtHour.id;
    private static final int __ID_remindAtMinute = RemindEvent_.remindAtMinute.id;
    private static final int __ID_brandName = RemindEvent_.brandName.id;
    private static final int __ID_backgroundURL = RemindEvent_.backgroundURL.id;
    private static final int __ID_animationType = RemindEvent_.animationType.id;
    private static final int __ID_desc = RemindEvent_.desc.id;
    private static final int __ID_customDays = RemindEvent_.customDays.id;
    private static final int __ID_dateShowStyle = RemindEvent_.dateShowStyle.id;
    private static final int __ID_top = RemindEvent_.top.id;
    private static final int __ID_sortOrderNo = RemindEvent_.sortOrderNo.id;
    private static final int __ID_syncStatus = RemindEvent_.syncStatus.id;
    private static final int __ID_createTime = RemindEvent_.createTime.id;
    private static final int __ID_lastModifyTime = RemindEvent_.lastModifyTime.id;
    private static final int __ID_userId = RemindEvent_.userId.id;
    private static final int __ID_customBgUrl = RemindEvent_.customBgUrl.id;
    private static final int __ID_extraA = RemindEvent_.extraA.id;
    private static final int __ID_extraB = RemindEvent_.extraB.id;
    private static final int __ID_extraC = RemindEvent_.extraC.id;
    private static final int __ID_isJiNian = RemindEvent_.isJiNian.id;
    private static final int __ID_endDay = RemindEvent_.endDay.id;

    /**
     * One converter per cursor, used only when the entity's background is not null.
     */
    private final EventBackGroundConverter backgroundURLConverter = new EventBackGroundConverter();

    public RemindEventCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RemindEvent_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(RemindEvent entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(RemindEvent entity) {
        String uuid = entity.getUuid();
        // A property id of 0 tells the native collector to skip that slot, so a null uuid is not
        // written. Every object field below follows the same null-to-0 pattern.
        int __id1 = uuid != null ? __ID_uuid : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String categoryId = entity.getCategoryId();
        int __id3 = categoryId != null ? __ID_categoryId : 0;
        String brandName = entity.getBrandName();
        int __id4 = brandName != null ? __ID_brandName : 0;

        // Flag 1 marks the first chunk of a put, and key 0 means the record is not yet complete.
        // This call carries the four strings uuid, title, categoryId and brandName.
        collect400000(this.cursor, 0, 1, __id1, uuid, __id2, title, __id3, categoryId, __id4, brandName);

        EventBackgroundModel backgroundURL = entity.getBackgroundURL();
        int __id5 = backgroundURL != null ? __ID_backgroundURL : 0;
        String desc = entity.getDesc();
        int __id6 = desc != null ? __ID_desc : 0;
        String userId = entity.getUserId();
        int __id7 = userId != null ? __ID_userId : 0;
        String customBgUrl = entity.getCustomBgUrl();
        int __id8 = customBgUrl != null ? __ID_customBgUrl : 0;

        // The background is converted only when __id5 is non-zero, so a null model passes null in
        // a skipped slot and the converter is never called with null.
        collect400000(this.cursor, 0, 0, __id5, __id5 != 0 ? backgroundURLConverter.convertToDatabaseValue(backgroundURL) : null, __id6, desc, __id7, userId, __id8, customBgUrl);

        String extraA = entity.getExtraA();
        int __id9 = extraA != null ? __ID_extraA : 0;
        String extraB = entity.getExtraB();
        int __id10 = extraB != null ? __ID_extraB : 0;
        String extraC = entity.getExtraC();
        int __id11 = extraC != null ? __ID_extraC : 0;

        // Fills three strings, one unused byte-array slot, three longs (targetDay, sortOrderNo,
        // createTime) and three ints (targetDayShowType, repeatCycle, remindType). The float and
        // double slots are unused and passed with id 0.
        collect313311(this.cursor, 0, 0, __id9, extraA, __id10, extraB, __id11, extraC, 0, null, __ID_targetDay, entity.getTargetDay(), __ID_sortOrderNo, entity.getSortOrderNo(), __ID_createTime, entity.getCreateTime(), __ID_targetDayShowType, entity.getTargetDayShowType(), __ID_repeatCycle, entity.getRepeatCycle(), __ID_remindType, entity.getRemindType(), 0, 0.0f, 0, 0.0d);
        // Same layout with no strings: longs lastModifyTime and endDay, and ints remindAtHour,
        // remindAtMinute, animationType and customDays.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_lastModifyTime, entity.getLastModifyTime(), __ID_endDay, entity.getEndDay(), __ID_remindAtHour, entity.getRemindAtHour(), __ID_remindAtMinute, entity.getRemindAtMinute(), __ID_animationType, entity.getAnimationType(), __ID_customDays, entity.getCustomDays(), 0, 0.0f, 0, 0.0d);

        // Flag 2 completes the put, keyed by the entity's current rid. The four int-like fields go
        // in long slots, with isJiNian written as 1 or 0, and the call returns the id under which
        // the record was stored.
        long collect004000 = collect004000(this.cursor, entity.getRid(), 2, __ID_dateShowStyle, entity.getDateShowStyle(), __ID_top, entity.getTop(), __ID_syncStatus, entity.getSyncStatus(), __ID_isJiNian, entity.isJiNian() ? 1 : 0);
        // Writing the id back lets a later put of the same object update it instead of inserting a
        // copy. For example, a new entity with rid 0 receives the assigned id, say 7, and its next
        // put passes 7.
        entity.setRid(collect004000);

        return collect004000;
    }
}
