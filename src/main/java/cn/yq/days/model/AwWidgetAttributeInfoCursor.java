/*
 * ObjectBox cursor that writes an AwWidgetAttributeInfo entity as one multi-call native put.
 * Property ids come from the generated AwWidgetAttributeInfo_ metadata. The two converter fields
 * turn the sticker list and the photo frame into storable values, and the nested Factory lets the
 * store create a cursor for a transaction. The first collect call opens the put and the last one
 * completes it with the entity's key, and the resulting id is written back as attrId.
 */
package cn.yq.days.model;

import cn.yq.days.model.aw.WidgetPhotoFrameItem;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class AwWidgetAttributeInfoCursor extends Cursor<AwWidgetAttributeInfo> {

    @Override
    public long getId(AwWidgetAttributeInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The converters belong to this cursor and are reused on every put for the sticker list and
     * the photo frame.
     */
    private final WidgetStickConverter stickerListConverter = new WidgetStickConverter();

    private final WidgetPhotoFrameConverter photoFrameConverter = new WidgetPhotoFrameConverter();

    @Internal
    static final class Factory implements CursorFactory<AwWidgetAttributeInfo> {
        @Override
        public Cursor<AwWidgetAttributeInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new AwWidgetAttributeInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final AwWidgetAttributeInfo_.AwWidgetAttributeInfoIdGetter ID_GETTER = AwWidgetAttributeInfo_.__ID_GETTER;

    /**
     * Each constant is a property id from the generated metadata; put passes it beside the value
     * so the native side knows which property the value fills.
     */
    private static final int __ID_bgUrl = AwWidgetAttributeInfo_.bgUrl.id;
    private static final int __ID_bgColor = AwWidgetAttributeInfo_.bgColor.id;
    private static final int __ID_bgVague = AwWidgetAttributeInfo_.bgVague.id;
    private static final int __ID_bgLayerAlpha = AwWidgetAttributeInfo_.bgLayerAlpha.id;
    private static final int __ID_txtAlignment = AwWidgetAttributeInfo_.txtAlignment.id;
    private static final int __ID_txtTitleFlipState = AwWidgetAttributeInfo_.txtTitleFlipState.id;
    private static final int __ID_txtTitleTextSize = AwWidgetAttributeInfo_.txtTitleTextSize.id;
    private static final int __ID_txtTitleTransX = AwWidgetAttributeInfo_.txtTitleTransX.id;
    private static final int __ID_txtTitleTransY = AwWidgetAttributeInfo_.txtTitleTransY.id;
    private static final int __ID_txtMasterFlipState = AwWidgetAttributeInfo_.txtMasterFlipState.id;
    private static final int __ID_txtMasterTextSize = AwWidgetAttributeInfo_.txtMasterTextSize.id;
    private static final int __ID_txtMasterTransX = AwWidgetAttributeInfo_.txtMasterTransX.id;
    private static final int __ID_txtMasterTransY = AwWidgetAttributeInfo_.txtMasterTransY.id;
    private static final int __ID_txtTargetFlipState = AwWidgetAttributeInfo_.txtTargetFlipState.id;
    private static final int __ID_txtTargetDayTextSize = AwWidgetAttributeInfo_.txtTargetDayTextSize.id;
    private static final int __ID_txtTargetDayTransX = AwWidgetAttributeInfo_.txtTargetDayTransX.id;
    private static final int __ID_txtTargetDayTransY = AwWidgetAttributeInfo_.txtTargetDayTransY.id;
    private static final int __ID_txtColor = AwWidgetAttributeInfo_.txtColor.id;
    private static final int __ID_txtColorAlpha = AwWidgetAttributeInfo_.txtColorAlpha.id;
    private static final int __ID_txtPaddingPro = AwWidgetAttributeInfo_.txtPaddingPro.id;
    private static final int __ID_txtSizeSpeed = AwWidgetAttributeInfo_.txtSizeSpeed.id;
    private static final int __ID_txtContent = AwWidgetAttributeInfo_.txtContent.id;
    private static final int __ID_stickerList = AwWidgetAttributeInfo_.stickerList.id;
    private static final int __ID_eventId = AwWidgetAttributeInfo_.eventId.id;
    private static final int __ID_photoFrame = AwWidgetAttributeInfo_.photoFrame.id;

    @Override
    public long put(AwWidgetAttributeInfo entity) {
        String bgUrl = entity.getBgUrl();
        // A nullable property gets id 0 when it is null, which leaves its slot empty so no value
        // is written for it.
        int __id1 = bgUrl != null ? __ID_bgUrl : 0;
        String txtContent = entity.getTxtContent();
        int __id2 = txtContent != null ? __ID_txtContent : 0;
        List<WidgetStickerItem> stickerList = entity.getStickerList();
        int __id3 = stickerList != null ? __ID_stickerList : 0;
        String eventId = entity.getEventId();
        int __id4 = eventId != null ? __ID_eventId : 0;

        // PUT_FLAG_FIRST opens the put; the sticker list is converted only when present, and
        // otherwise null goes with id 0.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, bgUrl, __id2, txtContent, __id3, __id3 != 0 ? stickerListConverter.convertToDatabaseValue(stickerList) : null, __id4, __id4 != 0 ? eventId : null);

        WidgetPhotoFrameItem photoFrame = entity.getPhotoFrame();
        int __id5 = photoFrame != null ? __ID_photoFrame : 0;

        // Key 0 with flags 0 continues the same put; unused slots carry id 0, booleans are stored
        // as 1 or 0, and the photo frame goes through its converter only when it is non-null.
        collect313311(cursor, 0, 0, __id5, __id5 != 0 ? photoFrameConverter.convertToDatabaseValue(photoFrame) : null, 0, null, 0, null, 0, null, __ID_bgColor, entity.getBgColor(), __ID_bgVague, entity.getBgVague(), __ID_txtAlignment, entity.getTxtAlignment(), __ID_txtColor, entity.getTxtColor(), __ID_txtColorAlpha, entity.getTxtColorAlpha(), __ID_txtTitleFlipState, entity.getTxtTitleFlipState() ? 1 : 0, __ID_bgLayerAlpha, entity.getBgLayerAlpha(), 0, 0);

        // The remaining numeric fields are spread over several calls because each collect method
        // has a fixed number of slots for each value type.
        collect002033(cursor, 0, 0, __ID_txtMasterFlipState, entity.getTxtMasterFlipState() ? 1 : 0, __ID_txtTargetFlipState, entity.getTxtTargetFlipState() ? 1 : 0, __ID_txtTitleTextSize, entity.getTxtTitleTextSize(), __ID_txtTitleTransX, entity.getTxtTitleTransX(), __ID_txtTitleTransY, entity.getTxtTitleTransY(), 0, 0, 0, 0, 0, 0);

        collect002033(cursor, 0, 0, 0, 0, 0, 0, __ID_txtMasterTextSize, entity.getTxtMasterTextSize(), __ID_txtMasterTransX, entity.getTxtMasterTransX(), __ID_txtMasterTransY, entity.getTxtMasterTransY(), 0, 0, 0, 0, 0, 0);

        collect002033(cursor, 0, 0, 0, 0, 0, 0, __ID_txtTargetDayTextSize, entity.getTxtTargetDayTextSize(), __ID_txtTargetDayTransX, entity.getTxtTargetDayTransX(), __ID_txtTargetDayTransY, entity.getTxtTargetDayTransY(), 0, 0, 0, 0, 0, 0);

        // PUT_FLAG_COMPLETE finishes the put with attrId as the key; ObjectBox assigns a new id
        // when that key is 0, and the resulting id is returned.
        long __insertId = collect002033(cursor, entity.getAttrId(), PUT_FLAG_COMPLETE, 0, 0, 0, 0, __ID_txtPaddingPro, entity.getTxtPaddingPro(), __ID_txtSizeSpeed, entity.getTxtSizeSpeed(), 0, 0, 0, 0, 0, 0, 0, 0);

        // Writing the id back lets a later put of the same entity update this record instead of
        // inserting another.
        entity.setAttrId(__insertId);
        return __insertId;
    }

    public AwWidgetAttributeInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Binds the cursor to the generated entity info and to the given transaction, native
        // handle and store.
        super(tx, cursor, AwWidgetAttributeInfo_.__INSTANCE, boxStore);
    }
}
