/*
 * Data access for CalendarStyleItem rows in the ObjectBox box from DBHelper, shared through one
 * holder-created instance. Each item is keyed by a time string, the current user ID and a
 * CalendarModuleType stored through getDbValue. Every method catches exceptions and answers false
 * or null.
 */
package cn.yq.days.db;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.CalendarModuleType;
import cn.yq.days.model.CalendarStyleItem;
import cn.yq.days.model.CalendarStyleItem_;

import io.objectbox.Box;

import javax.annotation.Nullable;

public class CalendarStyleItemDao extends BaseDao {
    private static final String TAG = "CalendarStyleItemDao";

    private CalendarStyleItemDao() {
    }

    private Box<CalendarStyleItem> getBox() {
        return DBHelper.get().getCalendarStyleItem();
    }

    private static class CalendarStyleItemHolder {
        private static final CalendarStyleItemDao instance = new CalendarStyleItemDao();
    }

    public static CalendarStyleItemDao getInstance() {
        return CalendarStyleItemHolder.instance;
    }

    /**
     * True only when put hands back a positive id; a thrown exception gives false.
     */
    public boolean addOrUpdate(CalendarStyleItem item) {
        try {
            if (getBox().put(item) > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Returns false both when the id is absent and when removal throws.
     */
    public boolean deleteById(long id) {

        try {
            return getBox().remove(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /***
     * 根据设置的页面类型
     */
    @Nullable
    public CalendarStyleItem queryByDateStr(String timeStr, CalendarModuleType type) {
        CalendarStyleItem item = null;
        try {
            item = getBox().query()
                    .equal(CalendarStyleItem_.timeStr, timeStr, getOrderCase())
                    .and()
                    .equal(CalendarStyleItem_.userId, AppConstants.INSTANCE.getUserID(), getOrderCase())
                    .and()
                    .equal(CalendarStyleItem_.moduleType, type.getDbValue())
                    .build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return item;
    }
}
