/*
 * Data access for AwWidgetConfig records in the ObjectBox box from DBHelper, shared through one
 * holder-created instance. Writes and some reads catch exceptions and return a neutral value (0,
 * false, an empty list or null), while count, deleteByAId, deleteByList, getAll and
 * queryByConfigIdArray let exceptions through. Configs are looked up either by box id or by the
 * aId property.
 */
package cn.yq.days.db;

import androidx.annotation.Nullable;

import cn.yq.days.model.AwWidgetConfig;
import cn.yq.days.model.AwWidgetConfig_;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class AwWidgetConfigDao extends BaseDao {

    private AwWidgetConfigDao() {
    }

    private Box<AwWidgetConfig> getBox() {
        return DBHelper.get().getAwWidgetConfig();
    }


    /**
     * Holder class: the JVM creates instance3 once, on the first getInstance() call.
     */
    private static class AwWidgetConfigDaoHolder {
        private static final AwWidgetConfigDao instance3 = new AwWidgetConfigDao();
    }

    public static AwWidgetConfigDao getInstance() {
        return AwWidgetConfigDaoHolder.instance3;
    }

    //更新或者添加
    public long addOrUpdate(AwWidgetConfig awWidgetConfig) {
        try {
            return getBox().put(awWidgetConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long count() {
        return getBox().count();
    }

    public boolean deleteAll() {
        try {
            getBox().removeAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes by ObjectBox box id, whereas queryConfigById searches the aId property.
     */
    public boolean deleteByAId(long aId) {
        return getBox().remove(aId);
    }

    public void deleteByList(List<AwWidgetConfig> widgetConfigList) {
        getBox().remove(widgetConfigList);
    }

    /**
     * Sorted by createTime with the newest first.
     */
    public List<AwWidgetConfig> getAll() {
        QueryBuilder<AwWidgetConfig> queryBuilder = getBox().query();
        Query<AwWidgetConfig> build = queryBuilder
                .orderDesc(AwWidgetConfig_.createTime).build();
        List<AwWidgetConfig> list = build.find();
        return list;
    }

    /**
     * Only configs whose createFrom equals 1 are returned, copied into a fresh list that stays
     * empty when nothing matches or the query throws.
     */
    public List<AwWidgetConfig> ipWidgetConfigList() {
        List<AwWidgetConfig> mLst = new ArrayList<>();
        try {
            Query<AwWidgetConfig> query = getBox().query()
                    .equal(AwWidgetConfig_.createFrom, 1L)
                    .build();
            List<AwWidgetConfig> tmpLst = query.find();
            if (tmpLst.size() > 0) {
                mLst.addAll(tmpLst);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mLst;
    }

    public List<AwWidgetConfig> queryByConfigIdArray(long[] aIds) {
        List<AwWidgetConfig> list = getBox().get(aIds);

        return list;
    }


    public boolean saveOrAddList(List<AwWidgetConfig> widgetConfigList) {
        try {
            getBox().put(widgetConfigList);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Null when no row has this aId or the query fails; with several matches findFirst returns
     * just one.
     */
    @Nullable
    public AwWidgetConfig queryConfigById(long aId) {
        AwWidgetConfig config = null;
        try {
            Query<AwWidgetConfig> queryBuilder = getBox().query()
                    .equal(AwWidgetConfig_.aId, aId)
                    .build();
            config = queryBuilder.findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return config;
    }
}
