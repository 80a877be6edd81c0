/*
 * Records which items the current user has praised, keyed by scId together with the user id from
 * AppConstants. Saves, checks and removes these records in ObjectBox through one lazily created
 * instance. The check and the removal run the same two-condition query, so they select the same
 * records.
 */
package cn.yq.days.db;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.PraiseInfo;
import cn.yq.days.model.PraiseInfo_;

import com.umeng.analytics.util.widget2.DebugLog;

import io.objectbox.Box;

import java.util.List;

public class PraiseInfoDao extends BaseDao {

    private final String TAG = PraiseInfoDao.class.getSimpleName();

    private PraiseInfoDao() { }
    public static PraiseInfoDao get() {
        return RemarkDaoFactory.getInstance();
    }

    private static class RemarkDaoFactory {
        private static final PraiseInfoDao INSTANCE = new PraiseInfoDao();

        static PraiseInfoDao getInstance() {
            return INSTANCE;
        }
    }

    private Box<PraiseInfo> getBox() {
        return DBHelper.get().getPraiseInfo();
    }

    private String getUserId() {
        return AppConstants.INSTANCE.getUserID();
    }

    /**
     * true when put returns a positive id; an exception is logged and gives false.
     */
    public boolean addOrUpdate(PraiseInfo info) {
        boolean result = false;
        try {
            long status = getBox().put(info);
            if (status > 0) {
                result = true;
            }
        }
        catch (Exception e) {
            DebugLog.errorWithThrowable(TAG,"addOrUpdate(),保存失败,errMsg=", e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * true when at least one record has this scId for the current user; false when none does or
     * the query throws.
     */
    public boolean isExists(String scId) {
        try {
            List<PraiseInfo> list = getBox()
                    .query()
                    .equal(PraiseInfo_.scId, scId, getOrderCase())
                    .and().equal(PraiseInfo_.usrId, getUserId(), getOrderCase())
                    .build()
                    .find();
            if (list != null && list.size() > 0) {
                return true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void removeByScId(String scId) {
        try {
            List<PraiseInfo> list = getBox()
                    .query()
                    .equal(PraiseInfo_.scId, scId, getOrderCase())
                    .and().equal(PraiseInfo_.usrId, getUserId(), getOrderCase())
                    .build()
                    .find();
            // Each matching record is removed one at a time by rid, so duplicates are cleared as
            // well. An exception partway through leaves the remaining records in place.
            if (list != null && list.size() > 0) {
                for (PraiseInfo info : list) {
                    getBox().remove(info.getRid());
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


}
