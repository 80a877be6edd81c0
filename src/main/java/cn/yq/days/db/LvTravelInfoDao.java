/*
 * Persists travel items in ObjectBox through one lazily created instance. Also looks up the newest
 * item of a given day for the current user. Failures are printed and reported as false or null.
 */
package cn.yq.days.db;

import androidx.annotation.Nullable;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.lover.LvTravelItem;
import cn.yq.days.model.lover.LvTravelItem_;

import io.objectbox.Box;

import java.util.List;

public class LvTravelInfoDao extends BaseDao {

    private static final String TAG = "LvTravelInfoDao";

    private LvTravelInfoDao() { }
    public static LvTravelInfoDao get() {
        return LvTravelInfoHolder.getInstance();
    }

    private static class LvTravelInfoHolder {
        private static final LvTravelInfoDao INSTANCE = new LvTravelInfoDao();

        static LvTravelInfoDao getInstance() {
            return INSTANCE;
        }
    }


    private Box<LvTravelItem> getBox() {
        return DBHelper.get().getLvTravelItem();
    }

    /**
     * Inserts or updates by id. true when put returns a positive id; false on zero or an
     * exception.
     */
    public boolean addOrUpdate(LvTravelItem fenceDir) {
        boolean result = false;
        try {
            long status = getBox().put(fenceDir);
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
     * true if remove does not throw.
     */
    public boolean deleteList(List<LvTravelItem> list) {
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
    public List<LvTravelItem> queryAll() {
        // null only if getAll throws; an empty box gives an empty list.
        List<LvTravelItem> list = null;
        try {
            list = getBox().getAll();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Nullable
    public LvTravelItem queryLastItemByDayStr(String dayStr) {
        LvTravelItem travelItem = null;
        try {
            // Both conditions must match: the given dayStr and the current user's id. Sorting by
            // addTime descending makes findFirst return the most recently added item of that day,
            // or null when there is none.
            travelItem = getBox()
                    .query()
                    .equal(LvTravelItem_.dayStr, dayStr, getOrderCase())
                    .and().equal(LvTravelItem_.userId, AppConstants.INSTANCE.getUserID(), getOrderCase())
                    .orderDesc(LvTravelItem_.addTime)
                    .build()
                    .findFirst();
            return travelItem;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
