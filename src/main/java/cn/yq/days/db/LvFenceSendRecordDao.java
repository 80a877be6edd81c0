/*
 * Saves, lists, deletes and looks up geofence send records in ObjectBox through one lazily created
 * instance. Every method catches exceptions, prints them, and reports failure as false or null
 * instead of throwing.
 */
package cn.yq.days.db;

import cn.yq.days.model.lover.LvGeoFenceSendRecord;
import cn.yq.days.model.lover.LvGeoFenceSendRecord_;

import io.objectbox.Box;

import java.util.List;

import javax.annotation.Nullable;

public class LvFenceSendRecordDao extends BaseDao {
    private static final String TAG = "LvFenceSendRecordDao";

    private LvFenceSendRecordDao() { }
    public static LvFenceSendRecordDao get() {
        return LvFenceSendRecordHolder.getInstance();
    }

    private static class LvFenceSendRecordHolder {
        private static final LvFenceSendRecordDao INSTANCE = new LvFenceSendRecordDao();

        static LvFenceSendRecordDao getInstance() {
            return INSTANCE;
        }
    }


    private Box<LvGeoFenceSendRecord> getBox() {
        return DBHelper.get().getGeoFenceSendRecord();
    }

    /**
     * put returns the stored id. A positive id gives true; an exception gives false.
     */
    public boolean addOrUpdate(LvGeoFenceSendRecord record) {
        boolean result = false;
        try {
            long status = getBox().put(record);
            if (status > 0) {
                result = true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * true once remove returns without throwing; it does not report how many records were removed.
     */
    public boolean deleteList(List<LvGeoFenceSendRecord> list) {
        boolean result = false;
        try {
            getBox().remove(list);
            result = true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Nullable
    public List<LvGeoFenceSendRecord> queryAll() {
        // null only when getAll throws; an empty box gives an empty list.
        List<LvGeoFenceSendRecord> list = null;
        try {
            list = getBox().getAll();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Nullable
    public LvGeoFenceSendRecord queryBySafeRangeId(String fenceId) {
        LvGeoFenceSendRecord record = null;
        try {
            // Matches the stored rangeSafeId against fenceId across all users. findFirst gives the
            // first match, or null when there is none.
            record = getBox()
                    .query()
                    .equal(LvGeoFenceSendRecord_.rangeSafeId, fenceId, getOrderCase())
                    .build()
                    .findFirst();
            return record;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
