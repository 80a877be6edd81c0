/*
 * Data access for AwWidgetAttributeInfo records kept in an ObjectBox box that DBHelper supplies. A
 * single instance is reached through get(). Writes and the attrId lookup catch exceptions and
 * return -1 or null, while the delete and bulk-read methods let exceptions reach the caller.
 */
package cn.yq.days.db;

import cn.yq.days.model.AwWidgetAttributeInfo;
import cn.yq.days.model.AwWidgetAttributeInfo_;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.List;

import javax.annotation.Nullable;

public class AwWidgetAttributeInfoDao {

    private AwWidgetAttributeInfoDao() {

    }

    /**
     * Holder idiom: the instance is created when get() first touches this class, and JVM class
     * initialization makes that creation happen once.
     */
    private static class AwAttributeInfoDaoHolder {
        private static final AwWidgetAttributeInfoDao instance = new AwWidgetAttributeInfoDao();

        static AwWidgetAttributeInfoDao getInstance() {
            return instance;
        }
    }

    public static AwWidgetAttributeInfoDao get() {
        return AwAttributeInfoDaoHolder.getInstance();
    }

    private Box<AwWidgetAttributeInfo> getBox() {
        return DBHelper.get().getAwWidgetAttribute();
    }

    /**
     * ObjectBox put inserts when the entity's id is 0 and updates otherwise, returning the stored
     * id; -1 tells the caller the put threw.
     */
    public long addOrUpdate(AwWidgetAttributeInfo attributeInfo) {
        try {
            return getBox().put(attributeInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1L;
    }

    public void deleteAll() {
        getBox().removeAll();
    }

    /**
     * Removes by ObjectBox box id, while queryById matches the attrId property, so the two methods
     * take different kinds of id.
     */
    public boolean deleteById(long attrId) {
        return getBox().remove(attrId);
    }

    public List<AwWidgetAttributeInfo> queryAttrIdByIdArray(long[] attrIds) {
        return getBox().get(attrIds);
    }

    /**
     * Returns null both when no row has this attrId and when the query throws; findFirst picks one
     * row if several share the value.
     */
    @Nullable
    public AwWidgetAttributeInfo queryById(long attrId) {
        AwWidgetAttributeInfo attributeInfo = null;
        try {
            Query<AwWidgetAttributeInfo> query = getBox().query()
                    .equal(AwWidgetAttributeInfo_.attrId, attrId)
                    .build();
            attributeInfo = query.findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return attributeInfo;
    }
}
