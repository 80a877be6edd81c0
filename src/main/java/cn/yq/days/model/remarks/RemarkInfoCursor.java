/*
 * Writes a RemarkInfo to ObjectBox in three native collect calls. The first two calls carry four
 * strings each, and the last carries the rest along with the object id. imgInfo is turned into its
 * stored form by a converter held by this cursor instance. put() returns the id and stores it in
 * rid.
 */
package cn.yq.days.model.remarks;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link RemarkInfo} objects to the database through native collect calls.
 */
public final class RemarkInfoCursor extends Cursor<RemarkInfo> {

    // Property IDs used when writing values
    private final static int __ID_eventId = RemarkInfo_.eventId.id;
    private final static int __ID_userId = RemarkInfo_.userId.id;
    private final static int __ID_remarkId = RemarkInfo_.remarkId.id;
    private final static int __ID_remarkContentNormal = RemarkInfo_.remarkContentNormal.id;
    private final static int __ID_remarkContentHtml = RemarkInfo_.remarkContentHtml.id;
    private final static int __ID_weatherId = RemarkInfo_.weatherId.id;
    private final static int __ID_moonId = RemarkInfo_.moonId.id;
    private final static int __ID_bgId = RemarkInfo_.bgId.id;
    private final static int __ID_address = RemarkInfo_.address.id;
    private final static int __ID_imgInfo = RemarkInfo_.imgInfo.id;
    private final static int __ID_createTime = RemarkInfo_.createTime.id;
    private final static int __ID_lastModifyTime = RemarkInfo_.lastModifyTime.id;
    private final static int __ID_syncStatus = RemarkInfo_.syncStatus.id;
    private static final RemarkInfo_.RemarkInfoIdGetter ID_GETTER = RemarkInfo_.__ID_GETTER;


    /**
     * Instance field, so each cursor has its own converter; put() uses it only when imgInfo is
     * non-null.
     */
    private final ConverterByImageInfo imgInfoConverter = new ConverterByImageInfo();

    @Override
    public long getId(RemarkInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(RemarkInfo entity) {
        String eventId = entity.getEventId();
        // A null string gets property id 0, so its slot is skipped and no value is stored.
        int __id1 = eventId != null ? __ID_eventId : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? __ID_userId : 0;
        String remarkId = entity.getRemarkId();
        int __id3 = remarkId != null ? __ID_remarkId : 0;
        String remarkContentNormal = entity.getRemarkContentNormal();
        int __id8 = remarkContentNormal != null ? __ID_remarkContentNormal : 0;

        // Flag 1 starts the object; the id is 0 because the real id goes only on the final call.
        collect400000(this.cursor, 0, 1, __id1, eventId, __id2, userId,
                __id3, remarkId, __id8, remarkContentNormal);
        String remarkContentHtml = entity.getRemarkContentHtml();
        int __id14 = remarkContentHtml != null ? __ID_remarkContentHtml : 0;
        String weatherId = entity.getWeatherId();
        int __id16 = weatherId != null ? __ID_weatherId : 0;
        String moonId = entity.getMoonId();
        int __id7 = moonId != null ? __ID_moonId : 0;
        String bgId = entity.getBgId();
        int __id11 = bgId != null ? __ID_bgId : 0;

        // Flag 0 continues the same object with four more strings, each paired with its own id, or
        // with 0 when null.
        collect400000(this.cursor, 0, 0, __id14, remarkContentHtml, __id16, weatherId,
                __id7, moonId, __id11, bgId);
        String address = entity.getAddress();
        int __id4 = address != null ? __ID_address : 0;
        RemarkImageInfo imgInfo = entity.getImgInfo();
        // A null imgInfo gives id 0, and the converter is then skipped, so it never receives null.
        int __id17 = imgInfo != null ? __ID_imgInfo : 0;
        // Flag 2 completes the object with rid as its id, and a rid of 0 lets the store assign
        // one. address and the converted image info fill two string slots, the two times fill long
        // slots and syncStatus fills an int slot. The trailing zero pairs are unused int, float
        // and double slots.
        long __insertedId = collect313311(this.cursor, entity.getRid(), 2,
                __id4, address, __id17, __id17 != 0 ? imgInfoConverter.convertToDatabaseValue(imgInfo) : null,
                0, null, 0, null, __ID_createTime, entity.getCreateTime(), __ID_lastModifyTime, entity.getLastModifyTime(),
                __ID_syncStatus, entity.getSyncStatus(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Storing the returned id in rid lets a later put() update this row rather than add
        // another.
        entity.setRid(__insertedId);
        return __insertedId;
    }

    @Internal
    static final class Factory implements CursorFactory<RemarkInfo> {
        @Override
        public Cursor<RemarkInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RemarkInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public RemarkInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RemarkInfo_.__INSTANCE, boxStore);
    }
}
