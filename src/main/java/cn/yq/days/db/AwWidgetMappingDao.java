/*
 * Data access for AwWidgetMappingInfo rows in the ObjectBox box from DBHelper, reached through a
 * single holder-created instance. Rows are found by appWidgetId or configId. Several rows can
 * share one appWidgetId, so deleteByWidgetId removes all of them while queryByWidgetId returns
 * only one. Most methods catch exceptions and report false or null, but getAll and queryByConfigId
 * let them reach the caller.
 */
package cn.yq.days.db;

import androidx.annotation.Nullable;

import cn.yq.days.model.AwWidgetMappingInfo;
import cn.yq.days.model.AwWidgetMappingInfo_;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class AwWidgetMappingDao extends BaseDao {

    private void AwWidgetConfigDao() {
    }

    private Box<AwWidgetMappingInfo> getBox() {
        return DBHelper.get().getAwWidgetMapping();
    }


    /**
     * Holder idiom: instance4 is built when getInstance() first loads this class.
     */
    private static class AwWidgetMappingDaoHolder {
        private static final AwWidgetMappingDao instance4 = new AwWidgetMappingDao();
    }

    public static AwWidgetMappingDao getInstance() {
        return AwWidgetMappingDaoHolder.instance4;
    }

    //更新或者添加映射信息
    public boolean addOrUpdate(AwWidgetMappingInfo config) {
        try {
            if (getBox().put(config) > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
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

    public boolean deleteByMappingInfoList(List<AwWidgetMappingInfo> mappingInfoList) {
        try {
            getBox().remove(mappingInfoList);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /***
     * 根据widgetID删除 映射
     */
    public boolean deleteByWidgetId(int widgetId) {
        boolean ret = true;
        try {
            QueryBuilder<AwWidgetMappingInfo> queryBuilder = getBox().query()
                    .equal(AwWidgetMappingInfo_.appWidgetId, widgetId);
            Query<AwWidgetMappingInfo> query = queryBuilder.build();
            // Every row sharing this widget id is removed.
            List<AwWidgetMappingInfo> mappingInfoList = query.find();
            if (!mappingInfoList.isEmpty()) {
                getBox().remove(mappingInfoList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }


    public List<AwWidgetMappingInfo> getAll() {
        List<AwWidgetMappingInfo> mappingInfoList = getBox().getAll();
        return mappingInfoList;
    }

    /**
     * False either when no row has this appWidgetId or when counting throws, so the two cases
     * cannot be told apart.
     */
    public boolean hasWidgetIdMapping(int widgetId) {
        boolean ret = false;
        try {
            QueryBuilder<AwWidgetMappingInfo> queryBuilder = getBox().query()
                    .equal(AwWidgetMappingInfo_.appWidgetId, widgetId);
            Query<AwWidgetMappingInfo> query = queryBuilder.build();
            if (query.count() > 0) {
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Has no try block, so query failures propagate; an empty list means no mapping uses this
     * configId.
     */
    public List<AwWidgetMappingInfo> queryByConfigId(long configId) {
        QueryBuilder<AwWidgetMappingInfo> queryBuilder = getBox().query()
                .equal(AwWidgetMappingInfo_.configId, configId);
        Query<AwWidgetMappingInfo> query = queryBuilder.build();

        List<AwWidgetMappingInfo> list = query.find();
        return list;

    }


    /**
     * With several rows for the same widget id, findFirst returns one of them; null covers both no
     * match and a failed query.
     */
    @Nullable
    public AwWidgetMappingInfo queryByWidgetId(int widgetId) {
        AwWidgetMappingInfo mappingInfo = null;
        try {
            QueryBuilder<AwWidgetMappingInfo> queryBuilder = getBox().query()
                    .equal(AwWidgetMappingInfo_.appWidgetId, widgetId);
            Query<AwWidgetMappingInfo> query = queryBuilder.build();
            mappingInfo = query.findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mappingInfo;
    }

}
