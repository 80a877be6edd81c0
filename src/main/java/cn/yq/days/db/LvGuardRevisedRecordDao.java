/*
 * Stores revision records in ObjectBox and fetches the newest one for the current user, through
 * one lazily created instance. Errors are printed and turned into false or null.
 */
package cn.yq.days.db;

import androidx.annotation.Nullable;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.lover.LvGuardRevisedRecord;
import cn.yq.days.model.lover.LvGuardRevisedRecord_;

import io.objectbox.Box;

public class LvGuardRevisedRecordDao extends BaseDao {
    private static final String TAG = "LvGuardRevisedRecordDao";

    private LvGuardRevisedRecordDao() { }
    public static LvGuardRevisedRecordDao get() {
        return LvGuardRevisedRecordDaoHolder.getInstance();
    }

    private static class LvGuardRevisedRecordDaoHolder {
        private static final LvGuardRevisedRecordDao INSTANCE = new LvGuardRevisedRecordDao();

        static LvGuardRevisedRecordDao getInstance() {
            return INSTANCE;
        }
    }


    private Box<LvGuardRevisedRecord> getBox() {
        return DBHelper.get().getLvGuardRevisedRecord();
    }

    /**
     * true when put returns a positive id; false when it returns zero or throws.
     */
    public boolean addOrUpdate(LvGuardRevisedRecord record) {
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


    @Nullable
    public LvGuardRevisedRecord queryLastRevisedRecord() {
        LvGuardRevisedRecord record = null;
        try {
            // Filters by the user id from AppConstants and sorts by revisedTime descending, so
            // findFirst returns the latest revision. Returns null when none exists or the query
            // throws.
            record = getBox()
                    .query()
                    .equal(LvGuardRevisedRecord_.userId, AppConstants.INSTANCE.getUserID(), getOrderCase())
                    .orderDesc(LvGuardRevisedRecord_.revisedTime)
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
