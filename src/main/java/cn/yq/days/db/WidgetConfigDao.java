/*
 * Saves, finds and deletes widget configuration rows in an ObjectBox box, looked up by widget ID,
 * database id or background URL. No query here filters by user. Widget ID 0 is treated as no
 * widget, and several methods catch exceptions and fall back to -1, false or null.
 */
package cn.yq.days.db;

import cn.yq.days.model.WidgetConfig;
import cn.yq.days.model.WidgetConfig_;

import io.objectbox.Box;

import java.util.List;

import javax.annotation.Nullable;

public class WidgetConfigDao extends BaseDao {

    private WidgetConfigDao() {
    }

    private static class WidgetConfigDaoHolder {
        private static final WidgetConfigDao INSTANCE = new WidgetConfigDao();

        static WidgetConfigDao getInstance() {
            return INSTANCE;
        }
    }

    public static WidgetConfigDao get() {
        return WidgetConfigDaoHolder.getInstance();
    }

    private Box<WidgetConfig> getBox() {
        return DBHelper.get().getWidgetConfigBox();
    }

    /**
     * 新增或更新小部件数据
     *
     * @param item WidgetConfig
     * @return long
     */
    public long addOrUpdate(WidgetConfig item) {
        long code;
        try {
            // Returns the id assigned by put, or -1 when saving throws.
            code = getBox().put(item);
        } catch (Exception e) {
            e.printStackTrace();
            code = -1;
        }
        return code;
    }

    /**
     * 根据小部件的id删除指定的部件
     *
     * @param widgetId 部件id int型
     * @return Boolean
     */
    public boolean deleteByWidgetId(int widgetId) {
        if (widgetId == 0) {
            return false;
        }

        boolean suc = false;
        try {
            // When no config matches, the code ends in the catch block, so false is returned.
            WidgetConfig item = getBox().query().equal(WidgetConfig_.widgetId, widgetId).build().findFirst();
            long rid = item.getRid();
            if (rid != 0L) {
                suc = getBox().remove(rid);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return suc;
    }

    /**
     * 获取所有的部件配置实体
     *
     * @return List<WidgetConfig>
     */
    public List<WidgetConfig> getAll() {
        return getBox().getAll();
    }

    /**
     * 获取指定小部件的配置信息
     *
     * @param widgetId 部件ID 例如5
     * @return WidgetConfig
     */
    @Nullable
    public WidgetConfig getWidgetConfigByWidgetId(int widgetId) {
        if (widgetId == 0) {
            return null;
        }

        // Returns the first match if several rows share the widget ID, or null when none does.
        return getBox().query().equal(WidgetConfig_.widgetId, widgetId).build().findFirst();
    }

    /**
     * 判断是否有使用当前背景图片的小部件
     *
     * @param currBgUrl 背景图片路径
     * @return Boolean
     */
    public boolean hasWidgetUseCurrBgUrl(String currBgUrl) {
        // Counts across all widgets; one match is enough to return true.
        final long count = getBox().query().equal(WidgetConfig_.bgUrl, currBgUrl, getOrderCase()).build().count();
        return count > 0;
    }

    /**
     * 根据数据库id查询对象
     * @param rid Long
     * @return WidgetConfig
     */
    @Nullable
    public WidgetConfig queryById(long rid){
        WidgetConfig res;
        try{
            // Looks the row up by rid through a query rather than Box.get; any failure is printed
            // and yields null.
            res = getBox().query().equal(WidgetConfig_.rid, rid).build().findFirst();
        }catch (Exception e){
            e.printStackTrace();
            res = null;
        }
        return res;
    }
}
