/*
 * Keeps remarks in ObjectBox through one lazily created instance, looked up by user, event or
 * remark id. The two lookups by remark id differ. getRemarkByRemarkId takes the first match and
 * lets exceptions through. getRemarkInfoByRemarkId rejects empty ids, needs a unique match and
 * returns null on any error. Removal by remark id uses the second lookup.
 */
package cn.yq.days.db;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.remarks.RemarkInfo;
import cn.yq.days.model.remarks.RemarkInfo_;

import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.widget2.DebugLog;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class RemarkInfoDao extends BaseDao {

    private final String TAG = RemarkInfoDao.class.getSimpleName();

    private RemarkInfoDao() { }
    public static RemarkInfoDao get() {
        return RemarkDaoFactory.getInstance();
    }

    private static class RemarkDaoFactory {
        private static final RemarkInfoDao INSTANCE = new RemarkInfoDao();

        static RemarkInfoDao getInstance() {
            return INSTANCE;
        }
    }

    private Box<RemarkInfo> getBox() {
        return DBHelper.get().getRemarkInfo();
    }

    private String getUserId() {
        return AppConstants.INSTANCE.getUserID();
    }

    /**
     * true when put returns a positive id; exceptions are logged and give false.
     */
    public boolean addOrUpdate(RemarkInfo reminderEvent) {
        boolean result = false;
        try {
            long status = getBox().put(reminderEvent);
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
     * Only this list is limited to the current user; the lookups by event id and remark id ignore
     * the user.
     */
    public List<RemarkInfo> getListByAll() {
        return getBox()
                .query()
                .equal(RemarkInfo_.userId, getUserId(), getOrderCase())
                .build()
                .find();
    }

    public List<RemarkInfo> getListByEventId(String eventId) {
        return getBox()
                .query()
                .equal(RemarkInfo_.eventId, eventId, getOrderCase())
                .build()
                .find();
    }

    public RemarkInfo getRemarkByRemarkId(String remarkId) {
        return getBox()
                .query()
                .equal(RemarkInfo_.remarkId, remarkId, getOrderCase())
                .build()
                .findFirst();
    }

    public RemarkInfo getRemarkInfoByRemarkId(String remarkId) {
        // Empty text returns null before any query runs.
        if (StringHelper.isEmptyText(remarkId)) {
            return null;
        }
        RemarkInfo remarkInfo = null;
        try {
            // findUnique throws when more than one record matches. The catch then leaves null, the
            // same result as no match.
            remarkInfo = getBox()
                    .query()
                    .equal(RemarkInfo_.remarkId, remarkId, getOrderCase())
                    .build().findUnique();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return remarkInfo;
    }

    public void removeByEventId(String eventId) {
        try {
            List<RemarkInfo> list = getBox()
                    .query()
                    .equal(RemarkInfo_.eventId, eventId, getOrderCase())
                    .build()
                    .find();
            // Every rid is collected first, so all matches are removed in a single removeByIds
            // call.
            if (list != null && list.size() > 0) {
                List<Long> ridLst = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    RemarkInfo model = list.get(i);
                    long rId = model.getRid();
                    ridLst.add(rId);
                }
                getBox().removeByIds(ridLst);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeByRemarkId(String remarkId) {
        try {
            // The lookup returns null for an empty id, for no match, or for several matches, so
            // nothing is removed in those cases.
            RemarkInfo model = getRemarkInfoByRemarkId(remarkId);
            if (model != null) {
                getBox().remove(model.getRid());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


}
