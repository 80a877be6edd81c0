/*
 * Writes one LvTravelItem to ObjectBox by passing its properties to the native cursor in three
 * collect calls. The first call is flagged as the start and the last as completion, and only the
 * last carries the entity id. put() returns the stored id and writes it back into tid.
 */
package cn.yq.days.model.lover;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link LvTravelItem} objects to the database through native collect calls.
 */
public final class LvTravelItemCursor extends Cursor<LvTravelItem> {

    // Property IDs used when writing values
    private final static int __ID_travelIdForServer = LvTravelItem_.travelIdForServer.id;
    private final static int __ID_location = LvTravelItem_.location.id;
    private final static int __ID_userId = LvTravelItem_.userId.id;
    private final static int __ID_dayStr = LvTravelItem_.dayStr.id;
    private final static int __ID_cityName = LvTravelItem_.cityName.id;
    private final static int __ID_latitude = LvTravelItem_.latitude.id;
    private final static int __ID_longitude = LvTravelItem_.longitude.id;
    private final static int __ID_addTime = LvTravelItem_.addTime.id;
    private final static int __ID_durationTime = LvTravelItem_.durationTime.id;
    private final static int __ID_quantity = LvTravelItem_.quantity.id;
    private static final LvTravelItem_.LvTravelItemIdGetter ID_GETTER = LvTravelItem_.__ID_GETTER;


    @Override
    public long getId(LvTravelItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(LvTravelItem entity) {
        String travelIdForServer = entity.getTravelIdForServer();
        // A null string gets property id 0, which marks its slot as unused so no value is written;
        // non-null values keep their real id.
        int __id1 = travelIdForServer != null ? __ID_travelIdForServer : 0;
        String location = entity.getLocation();
        int __id4 = location != null ? __ID_location : 0;
        String userId = entity.getUserId();
        int __id6 = userId != null ? __ID_userId : 0;
        String dayStr = entity.getDayStr();
        int __id7 = dayStr != null ? __ID_dayStr : 0;

        // Flag 1 opens the write, and the object id is 0 here because it is given only on the
        // closing call; this call carries four of the five strings.
        collect400000(this.cursor, 0, 1, __id1, travelIdForServer, __id4, location,
                __id6, userId, __id7, dayStr);
        String cityName = entity.getCityName();
        int __id10 = cityName != null ? __ID_cityName : 0;
        // Flag 0 continues the write with the fifth string, both longs, quantity in the float slot
        // and latitude in the single double slot; zero pairs are unused slots.
        collect313311(this.cursor, 0, 0,
                __id10, cityName, 0, null, 0, null, 0, null,
                __ID_addTime, entity.getAddTime(), __ID_durationTime, entity.getDurationTime(),
                0, 0, 0, 0, 0, 0, 0, 0,
                __ID_quantity, entity.getQuantity(), __ID_latitude, entity.getLatitude());
        // Longitude needs its own call because each collect313311 has one double slot; flag 2
        // completes the object, and a tid of 0 lets the store assign a new id.
        long __insertedId =
                collect313311(this.cursor, entity.getTid(), 2, 0, null, 0, null,
                        0, null, 0, null, 0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0, 0, 0, __ID_longitude, entity.getLongitude());
        // With the id written back, a later put() of the same object updates that row instead of
        // inserting another.
        entity.setTid(__insertedId);
        return __insertedId;
    }

    @Internal
    static final class Factory implements CursorFactory<LvTravelItem> {
        @Override
        public Cursor<LvTravelItem> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LvTravelItemCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public LvTravelItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LvTravelItem_.__INSTANCE, boxStore);
    }
}
