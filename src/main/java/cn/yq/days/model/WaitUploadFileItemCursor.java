/*
 * ObjectBox cursor that writes WaitUploadFileItem entities. put sends the row in two collect
 * calls: the first, flagged PUT_FLAG_FIRST, carries four string properties; the second, flagged
 * PUT_FLAG_COMPLETE, carries the remaining two strings, the long file size and the entity's rid.
 * It then stores the ID returned by the store back on the entity. Property IDs are read once from
 * WaitUploadFileItem_ into static fields, and the nested Factory builds cursors for that metadata
 * class.
 */
package cn.yq.days.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class WaitUploadFileItemCursor extends Cursor<WaitUploadFileItem> {
    public WaitUploadFileItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WaitUploadFileItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(WaitUploadFileItem entity) {
        return ID_GETTER.getId(entity);
    }

    /** Note: this method sets the assigned ID on the entity */
    @Override
    public final long put(WaitUploadFileItem entity) {
        String albumId = entity.getAlbumId();
        // A property ID of 0 tells the collect call to skip that slot, so null strings are left
        // out instead of being written.
        int __id2 = albumId != null ? __ID_albumId : 0;
        String filePath = entity.getFilePath();
        int __id3 = filePath != null ? __ID_filePath : 0;
        String fileMd5 = entity.getFileMd5();
        int __id4 = fileMd5 != null ? __ID_fileMd5 : 0;
        String fileType = entity.getFileType();
        int __id6 = fileType != null ? __ID_fileType : 0;

        // Starts the put; the 0 key and PUT_FLAG_FIRST mark it as the opening call, so it must
        // come before the completing call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, albumId,
                __id3, filePath,
                __id4, fileMd5,
                __id6, fileType);

        String usrId = entity.getUsrId();
        int __id7 = usrId != null ? __ID_usrId : 0;
        String imgHttpUrl = entity.getImgHttpUrl();
        int __id8 = imgHttpUrl != null ? __ID_imgHttpUrl : 0;

        // Finishes the put with the entity's rid; in ObjectBox a rid of 0 asks for a new ID. Slots
        // with ID 0 are unused padding.
        long __assignedId = collect313311(cursor, entity.getRid(), PUT_FLAG_COMPLETE,
                __id7, usrId,
                __id8, imgHttpUrl,
                0, null,
                0, null,
                __ID_fileSize, entity.getFileSize(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // Writing the assigned ID back means a later put of the same object updates its row
        // instead of inserting a new one.
        entity.setRid(__assignedId);

        return __assignedId;
    }

    private static final WaitUploadFileItem_.WaitUploadFileItemIdGetter ID_GETTER = WaitUploadFileItem_.__ID_GETTER;

    /**
     * Resolved once at class load from the metadata properties; these are the IDs put passes to
     * the collect calls.
     */
    private final static int __ID_albumId = WaitUploadFileItem_.albumId.id;
    private final static int __ID_filePath = WaitUploadFileItem_.filePath.id;
    private final static int __ID_fileMd5 = WaitUploadFileItem_.fileMd5.id;
    private final static int __ID_fileType = WaitUploadFileItem_.fileType.id;
    private final static int __ID_usrId = WaitUploadFileItem_.usrId.id;
    private final static int __ID_imgHttpUrl = WaitUploadFileItem_.imgHttpUrl.id;
    private final static int __ID_fileSize = WaitUploadFileItem_.fileSize.id;

    @Internal
    static final class Factory implements CursorFactory<WaitUploadFileItem> {
        @Override
        public Cursor<WaitUploadFileItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WaitUploadFileItemCursor(tx, cursor, boxStore);
        }
    }
}
