/*
 * Stores and looks up dialog-show records for the current user in their ObjectBox box, which is
 * reached through DBHelper. Lookups by string id are scoped to the user id from AppConstants.
 * Removal goes through that lookup, so a record that belongs to another user is neither found nor
 * deleted. Failures are caught and logged, not thrown.
 */
package cn.yq.days.db;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.DialogShowRecord;
import cn.yq.days.model.DialogShowRecord_;

import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.widget2.DebugLog;

import io.objectbox.Box;

public class DialogShowRecordDao extends BaseDao{
    private final String TAG = DialogShowRecordDao.class.getSimpleName();
    private DialogShowRecordDao(){

    }

    public static DialogShowRecordDao get() {
        return DialogShowRecordDaoFactory.getInstance();
    }

    private Box<DialogShowRecord> getBox() {
        return DBHelper.get().getDialogShowRecordBox();
    }

    private String getUserId() {
        return AppConstants.INSTANCE.getUserID();
    }

    public void addOrUpdate(DialogShowRecord record) {
        if(null == record) return;
        String tips;
        // ret stays 0 when put throws. The single check below therefore reports both an exception
        // and a non-positive id as a failure, with the exception message as the reason.
        long ret = 0L;
        try {
            ret = getBox().put(record);
            tips = "";
        } catch (Exception e) {
            tips = e.getMessage();
        }
        if (ret < 1L) {
            DebugLog.error(TAG, "addOrUpdate(),保存失败,errMsg=" + tips);
        } else {
            DebugLog.info(TAG, "addOrUpdate(),保存成功,recordId=" + record.getId() + ",userId=" + record.getUserId());
        }
    }

    public DialogShowRecord getById(String id) {
        if(StringHelper.isEmptyText(id)) {
            return null;
        }

        DialogShowRecord data = null;
        try {
            // Both the user id and the record id must match. findUnique throws if more than one
            // record fits; that lands in the catch below and leaves data null.
            data = getBox().query().equal(DialogShowRecord_.userId, getUserId(), getOrderCase())
                    .and()
                    .equal(DialogShowRecord_.id, id, getOrderCase())
                    .build()
                    .findUnique();
            DebugLog.info(TAG, "getById(),data.isEmpty=[" + (null == data) + "],userId=" + getUserId());

        } catch (Exception e) {
            DebugLog.error(TAG, "getById(),出错了,errMsg=" + e.getMessage());
        }
        return data;
    }

    public void removeById(String id) {
        DialogShowRecord data = getById(id);
        if(null != data) {
            // Deletion uses the box key getRid(), not the string id that was used for the lookup.
            getBox().remove(data.getRid());
        }
    }

    private static class DialogShowRecordDaoFactory  {
        private static final DialogShowRecordDao INSTANCE = new DialogShowRecordDao();

        static DialogShowRecordDao getInstance() {
            return INSTANCE;
        }
    }
}
