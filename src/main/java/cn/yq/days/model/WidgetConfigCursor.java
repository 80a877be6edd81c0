/*
 * ObjectBox cursor that writes WidgetConfig entities. put streams the row through a chain of
 * collect calls on one native cursor: an opening call flagged PUT_FLAG_FIRST with the four
 * object-valued properties, three middle calls with flags 0 that each carry five numeric or
 * boolean properties, and a closing call flagged PUT_FLAG_COMPLETE that carries the last flag and
 * the entity's rid. The sticker list goes through a WidgetStickConverter before it is stored. The
 * ID assigned by the store is written back to the entity, and the nested Factory creates cursors
 * for WidgetConfig_.
 */
package cn.yq.days.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

import java.util.List;

public final class WidgetConfigCursor extends Cursor<WidgetConfig> {
    /**
     * Per-cursor converter instance; put uses it only when the sticker list is non-null.
     */
    private final WidgetStickConverter stickerListConverter = new WidgetStickConverter();

    @Override
    public final long getId(WidgetConfig entity) {
        return ID_GETTER.getId(entity);
    }

    /** Note: this method sets the assigned ID on the entity */
    @Override
    public final long put(WidgetConfig entity) {
        String bgUrl = entity.getBgUrl();
        int __id1 = bgUrl != null ? __ID_bgUrl : 0;
        String txtContent = entity.getTxtContent();
        int __id15 = txtContent != null ? __ID_txtContent : 0;
        List<WidgetStickerItem> stickerList = entity.getStickerList();
        // A null list gives property ID 0, so the slot is skipped and the converter is never
        // called on null.
        int __id19 = stickerList != null ? __ID_stickerList : 0;
        String eventId = entity.getEventId();
        int __id21 = eventId != null ? __ID_eventId : 0;

        // Must run first: PUT_FLAG_FIRST opens the put that the later calls add to.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, bgUrl,
                __id15, txtContent,
                __id19, __id19 != 0 ? stickerListConverter.convertToDatabaseValue(stickerList) : null,
                __id21, eventId);

        // Middle calls pass key 0 and flags 0, so they add values to the open put without
        // finishing it; each carries five properties, and the three trailing 0,0 pairs are unused
        // slots.
        collect002033(cursor, 0, 0,
                __ID_widgetId, entity.getWidgetId(),
                __ID_bgColor, entity.getBgColor(),
                __ID_bgLayerAlpha, entity.getBgLayerAlpha(),
                __ID_txtTitleTextSize, entity.getTxtTitleTextSize(),
                __ID_txtTitleTransX, entity.getTxtTitleTransX(),
                0, 0,
                0, 0,
                0, 0);

        collect002033(cursor, 0, 0,
                __ID_bgVague, entity.getBgVague(),
                __ID_txtAlignment, entity.getTxtAlignment(),
                __ID_txtTitleTransY, entity.getTxtTitleTransY(),
                __ID_txtMasterTextSize, entity.getTxtMasterTextSize(),
                __ID_txtMasterTransX, entity.getTxtMasterTransX(),
                0, 0,
                0, 0,
                0, 0);

        collect002033(cursor, 0, 0,
                __ID_txtColor, entity.getTxtColor(),
                __ID_txtColorAlpha, entity.getTxtColorAlpha(),
                __ID_txtMasterTransY, entity.getTxtMasterTransY(),
                __ID_txtTargetDayTextSize, entity.getTxtTargetDayTextSize(),
                __ID_txtTargetDayTransX, entity.getTxtTargetDayTransX(),
                0, 0,
                0, 0,
                0, 0);

        // Booleans are stored as 1 or 0 ints; the same mapping applies to txtTargetFlipState
        // below.
        collect002033(cursor, 0, 0,
                __ID_txtTitleFlipState, entity.getTxtTitleFlipState() ? 1 : 0,
                __ID_txtMasterFlipState, entity.getTxtMasterFlipState() ? 1 : 0,
                __ID_txtTargetDayTransY, entity.getTxtTargetDayTransY(),
                __ID_txtPaddingPro, entity.getTxtPaddingPro(),
                __ID_txtSizeSpeed, entity.getTxtSizeSpeed(),
                0, 0,
                0, 0,
                0, 0);

        // Closing call: PUT_FLAG_COMPLETE plus the entity's rid commits the row; a rid of 0 asks
        // the store for a new ID.
        long __assignedId = collect004000(cursor, entity.getRid(), PUT_FLAG_COMPLETE,
                __ID_txtTargetFlipState, entity.getTxtTargetFlipState() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0);
        // Storing the returned ID makes later puts of this object update the same row.
        entity.setRid(__assignedId);

        return __assignedId;
    }

    public WidgetConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WidgetConfig_.__INSTANCE, boxStore);
    }

    /**
     * Shared ID getter from the metadata class; getId delegates to it.
     */
    private static final WidgetConfig_.WidgetConfigIdGetter ID_GETTER = WidgetConfig_.__ID_GETTER;

    /**
     * All property IDs are looked up once at class load; put uses these constants for every write.
     */
    private final static int __ID_widgetId = WidgetConfig_.widgetId.id;
    private final static int __ID_bgUrl = WidgetConfig_.bgUrl.id;
    private final static int __ID_bgColor = WidgetConfig_.bgColor.id;
    private final static int __ID_bgVague = WidgetConfig_.bgVague.id;
    private final static int __ID_bgLayerAlpha = WidgetConfig_.bgLayerAlpha.id;
    private final static int __ID_txtAlignment = WidgetConfig_.txtAlignment.id;
    private final static int __ID_txtTitleFlipState = WidgetConfig_.txtTitleFlipState.id;
    private final static int __ID_txtTitleTextSize = WidgetConfig_.txtTitleTextSize.id;
    private final static int __ID_txtTitleTransX = WidgetConfig_.txtTitleTransX.id;
    private final static int __ID_txtTitleTransY = WidgetConfig_.txtTitleTransY.id;
    private final static int __ID_txtMasterFlipState = WidgetConfig_.txtMasterFlipState.id;
    private final static int __ID_txtMasterTextSize = WidgetConfig_.txtMasterTextSize.id;
    private final static int __ID_txtMasterTransX = WidgetConfig_.txtMasterTransX.id;
    private final static int __ID_txtMasterTransY = WidgetConfig_.txtMasterTransY.id;
    private final static int __ID_txtTargetFlipState = WidgetConfig_.txtTargetFlipState.id;
    private final static int __ID_txtTargetDayTextSize = WidgetConfig_.txtTargetDayTextSize.id;
    private final static int __ID_txtTargetDayTransX = WidgetConfig_.txtTargetDayTransX.id;
    private final static int __ID_txtTargetDayTransY = WidgetConfig_.txtTargetDayTransY.id;
    private final static int __ID_txtColor = WidgetConfig_.txtColor.id;
    private final static int __ID_txtColorAlpha = WidgetConfig_.txtColorAlpha.id;
    private final static int __ID_txtPaddingPro = WidgetConfig_.txtPaddingPro.id;
    private final static int __ID_txtSizeSpeed = WidgetConfig_.txtSizeSpeed.id;
    private final static int __ID_txtContent = WidgetConfig_.txtContent.id;
    private final static int __ID_stickerList = WidgetConfig_.stickerList.id;
    private final static int __ID_eventId = WidgetConfig_.eventId.id;

    @Internal
    static final class Factory implements io.objectbox.internal.CursorFactory<WidgetConfig> {
        @Override
        public Cursor<WidgetConfig> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WidgetConfigCursor(tx, cursor, boxStore);
        }
    }
}
