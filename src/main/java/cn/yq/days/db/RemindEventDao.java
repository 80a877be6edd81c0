/*
 * Stores and queries countdown events in an ObjectBox box, with most queries scoped to the current
 * user ID read from AppConstants. add inserts a new event, or routes to update when its uuid
 * already exists. A new event takes the next number from getMaxSortNumber, so custom-sorted lists,
 * which order by sortOrderNo descending, show it first. setTop uses getTopMap and update to move
 * the pinned flag: it demotes previously pinned events and pins the target, raising the sort
 * number of each event it changes in turn. One shared instance is reached through get().
 */
package cn.yq.days.db;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.RemindEvent;
import cn.yq.days.model.RemindEvent_;
import cn.yq.days.model.TopResult;

import com.umeng.analytics.util.notch.StringHelper;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 文件描述： 倒数日事件数据操作类
 */
public class RemindEventDao extends BaseDao {

    private RemindEventDao() {
    }

    /**
     * Holder class: INSTANCE is built when get() first touches this class, and JVM class
     * initialization makes that creation happen once, even across threads.
     */
    private static class RecordDaoFactory {
        private static final RemindEventDao INSTANCE = new RemindEventDao();

        static RemindEventDao getInstance() {
            return INSTANCE;
        }
    }

    public static RemindEventDao get() {
        return RecordDaoFactory.getInstance();
    }

    /**
     * Every method fetches the box from DBHelper again rather than keeping it in a field.
     */
    private final Box<RemindEvent> getBox() {
        return DBHelper.get().getMemoBox();
    }

    /**
     * 获取最大的排序号
     *
     * @return 例如30
     */
    private long getMaxSortNumber() {
        // Finds the highest sortOrderNo among the current user's events; createTime only breaks
        // ties and does not change the returned value.
        RemindEvent remindEvent = getBox().query().equal(RemindEvent_.userId, getUserId(), getOrderCase())
                .orderDesc(RemindEvent_.sortOrderNo).orderDesc(RemindEvent_.createTime).build().findFirst();

        // With no events the maximum is 0, so the first event added gets sort number 1.
        if (remindEvent == null) {
            return 0;
        }
        return remindEvent.getSortOrderNo();
    }

    private String getUserId() {
        return AppConstants.INSTANCE.getUserID();
    }

    /**
     * 插入或更新数据
     *
     * @param evt 事件实体
     * @return 成功与否
     */
    public boolean add(RemindEvent evt) {
        if (evt == null) {
            return false;
        }
        String evtUUID = evt.getUuid();
        // A non-empty uuid that already exists turns this into an update of that row: the stored
        // rid is copied so that put overwrites it, and createTime and sortOrderNo stay as the
        // caller set them.
        if (StringHelper.isNotEmptyText(evtUUID)) {
            RemindEvent recordItem = getByUUID(evtUUID);
            if (recordItem != null) {
                evt.setRid(recordItem.getRid());
                return update(evt);
            }
        } else {
            // Without a uuid a random one is generated; a given uuid that is not found falls
            // through and is kept for the insert.
            evtUUID = UUID.randomUUID().toString();
        }
        evt.setUuid(evtUUID);

        // userId is filled only when empty, so an event saved for another user keeps that owner.
        if (StringHelper.isEmptyText(evt.getUserId())) {
            evt.setUserId(AppConstants.INSTANCE.getUserID());
        }
        long createTime = System.currentTimeMillis();
        evt.setCreateTime(createTime);
        // Places the new event above all existing ones in custom sort; for example, a current
        // maximum of 30 gives 31.
        evt.setSortOrderNo(getMaxSortNumber() + 1);
        // ObjectBox put returns the assigned id, which is positive on success.
        return getBox().put(evt) > 0L;
    }

    /**
     * 更新事件
     *
     * @param remindEvent 待更新的事件实体
     * @return 更新的结果 -- 成功与否
     */
    public boolean update(RemindEvent remindEvent) {
        if (remindEvent == null) {
            return false;
        }
        // Stamps the current time before saving; the overload below takes the timestamp from the
        // caller instead.
        remindEvent.setLastModifyTime(System.currentTimeMillis());
        return getBox().put(remindEvent) > 0L;
    }

    /**
     * 更新事件
     *
     * @param remindEvent    待更新的事件实体
     * @param modifyTimeLong 最后修改时间戳
     * @return 更新的结果 -- 成功与否
     */
    public boolean update(RemindEvent remindEvent, long modifyTimeLong) {
        if (remindEvent == null) {
            return false;
        }
        remindEvent.setLastModifyTime(modifyTimeLong);
        return getBox().put(remindEvent) > 0L;
    }

    /**
     * 获取事件记录数，即倒数日的数量
     *
     * @return like 25
     */
    public long count() {
        return getBox().query().equal(RemindEvent_.userId, getUserId(), getOrderCase()).build().count();
    }


    /**
     * 获取完整的记录，即倒数日的事件内容
     *
     * @return 结果列表
     */
    public List<RemindEvent> getAll() {
        return getBox().query().equal(RemindEvent_.userId, getUserId(), getOrderCase()).build().find();
    }

    /**
     * 获取完整的记录，即倒数日的事件内容按自定义的排序
     *
     * @return 结果列表
     */
    public List<RemindEvent> getAllByCustomSort() {
        // Highest sortOrderNo comes first, matching how add and setTop hand ever larger numbers to
        // new or pinned events.
        return getBox().query().equal(RemindEvent_.userId, getUserId(), getOrderCase())
                .orderDesc(RemindEvent_.sortOrderNo)
                .build().find();
    }

    /**
     * 获取完整的记录，即倒数日的事件内容
     *
     * @param userId 用户id
     * @return 结果列表
     */
    public List<RemindEvent> getAllByUserId(String userId) {
        // Unlike most queries here, this filters by the passed userId rather than the current one.
        return getBox().query().equal(RemindEvent_.userId, userId, getOrderCase()).build().find();
    }

    /**
     * 根据本地的数据库id获取事件
     *
     * @param eventId 事件id，例如1000
     * @return 返回提醒事件实体
     */
    public RemindEvent getByRID(long eventId) {
        // ObjectBox ids start at 1 and 0 marks an unsaved entity, so 0 returns null without
        // touching the box; get also yields null for an unknown id.
        if (eventId == 0) {
            return null;
        }
        return getBox().get(eventId);
    }

    /**
     * 根据uuid获取单个事件
     *
     * @param eventUUID uuid
     * @return 结果项
     */
    public RemindEvent getByUUID(String eventUUID) {
        if (StringHelper.isEmptyText(eventUUID)) {
            return null;
        }
        // Not scoped to the current user; findUnique returns null when nothing matches and throws
        // if more than one row shares the uuid.
        return getBox().query().equal(RemindEvent_.uuid, eventUUID, getOrderCase()).build().findUnique();
    }

    /**
     * 获取指定时间区间的事件
     *
     * @param monthStartDay 月份起始区间：时间戳
     * @param monthEndDay   月份结束区间：时间戳
     * @return 结果列表
     */
    public List<RemindEvent> getEventsByMonth(long monthStartDay, long monthEndDay) {
        // between is inclusive at both ends, and results come back in ascending targetDay order.
        return getBox().query().equal(RemindEvent_.userId, getUserId(), getOrderCase())
                .and()
                .between(RemindEvent_.targetDay, monthStartDay, monthEndDay)
                .order(RemindEvent_.targetDay)
                .build().find();
    }

    /**
     * 查询恋爱倒数日1条数据
     *
     * @return 对象实体
     */
    public RemindEvent getEvtByLoverDay() {
        // Picks the newest event that carries the lover-day marker in extraB, or null when none
        // exists.
        return getBox().query().equal(RemindEvent_.userId, getUserId(), getOrderCase())
                .and()
                .equal(RemindEvent_.extraB, "Activity_LoverDay", getOrderCase())
                .orderDesc(RemindEvent_.createTime)
                .build()
                .findFirst();
    }

    /**
     * 获取首条数据
     *
     * @return 对象实体
     */
    public RemindEvent getFirst() {
        return getBox().query().equal(RemindEvent_.userId, getUserId(), getOrderCase())
                .orderDesc(RemindEvent_.createTime)
                .build().findFirst();
    }

    /**
     * 获取rid，即数据的主键id
     *
     * @param userId 用户id
     * @return long数组
     */
    public long[] getIdsByUserId(String userId) {
        return getBox().query()
                .equal(RemindEvent_.userId, userId, getOrderCase())
                .build()
                .findIds();
    }

    /**
     * 根据分类信息获取事件列表
     *
     * @param categoryId 分类id
     * @return 结果列表
     */
    public List<RemindEvent> getLst(String categoryId) {
        return getBox().query().equal(RemindEvent_.userId, getUserId(), getOrderCase())
                .and()
                .equal(RemindEvent_.categoryId, categoryId, getOrderCase())
                .build().find();
    }

    /**
     * 根据分类信息获取事件列表(自定义的排序后)
     *
     * @param categoryId 分类id
     * @return 结果列表
     */
    public List<RemindEvent> getLstByCustomSort(String categoryId) {
        return getBox().query().equal(RemindEvent_.userId, getUserId(), getOrderCase())
                .and()
                .equal(RemindEvent_.categoryId, categoryId, getOrderCase())
                .orderDesc(RemindEvent_.sortOrderNo)
                .build().find();
    }

    /**
     * 获取数据中userId为null的记录，目的在于修复数据
     *
     */
    public List<RemindEvent> getNoUserIdLst() {
        // Matches rows of all users, since a missing userId is the very condition being searched
        // for.
        return getBox().query().isNull(RemindEvent_.userId).build().find();
    }

    /**
     * 获取集合里(倒数日)的模板数据，即extraA不为null的数据
     *
     * @return 结果列表
     */
    public List<RemindEvent> getTemplateEvents() {
        return getBox().query().equal(RemindEvent_.userId, getUserId(), getOrderCase())
                .and()
                .notNull(RemindEvent_.extraA)
                .build().find();
    }


    /**
     * 获取置顶的事件
     *
     * @return 事件实体
     */
    public RemindEvent getTop() {
        // Returns the newest pinned event by createTime, or null when nothing is pinned.
        return getBox().query().equal(RemindEvent_.userId, getUserId(), getOrderCase())
                .and()
                .equal(RemindEvent_.top, 1)  //获取置顶的
                .orderDesc(RemindEvent_.createTime)
                .build().findFirst();
    }

    /**
     * 获取置顶的项
     *
     * @param categoryId 所在分类id
     * @return 实体对象
     */
    public RemindEvent getTop(String categoryId) {
        // Unlike the overload above, ascending createTime makes this return the oldest pinned
        // event in the category.
        return getBox().query()
                .equal(RemindEvent_.userId, getUserId(), getOrderCase())
                .and()
                .equal(RemindEvent_.top, 1)
                .and()
                .equal(RemindEvent_.categoryId, categoryId, getOrderCase())
                .order(RemindEvent_.createTime)
                .build().findFirst();
    }

    /**
     * 获取所有事件列表里，有置顶属性的事件列表
     *
     * @return 以uuid为键的置顶事件
     */
    public Map<String, RemindEvent> getTopMap() {
        // Insertion order follows the newest-first query; events that share a uuid collapse into
        // one entry holding the last one seen, which is the oldest.
        Map<String, RemindEvent> map = new LinkedHashMap<>();
        try {
            final List<RemindEvent> lst = getBox().query().equal(RemindEvent_.userId, getUserId(), getOrderCase())
                    .and().equal(RemindEvent_.top, 1)
                    .orderDesc(RemindEvent_.createTime).build().find();
            if (lst.size() > 0) {
                for (RemindEvent remindEvent : lst) {
                    map.put(remindEvent.getUuid(), remindEvent);
                }
            }
        } catch (Exception e) {
            // Any failure is printed and an empty map is returned, so callers never get null.
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 获取待上传到服务器的事件
     *
     * @return 对象列表
     */
    public List<RemindEvent> getUploadEvents() {
        // syncStatus 1 selects the current user's events that are marked for upload.
        return getBox().query().equal(RemindEvent_.userId, getUserId(), getOrderCase())
                .and()
                .equal(RemindEvent_.syncStatus, 1L)
                .build().find();
    }


    /**
     * 删除记录
     *
     * @param uuid uuid
     * @return 操作结果
     */
    public boolean remove(String uuid) {
        if (StringHelper.isEmptyText(uuid)) {
            return false;
        }

        // getByUUID is not user-scoped, so an event of any user can be removed; an unknown uuid
        // reports false.
        final RemindEvent remindEvent = getByUUID(uuid);
        if (remindEvent == null) {
            return false;
        }
        return getBox().remove(remindEvent);
    }


    /**
     * 根据分类删除记录，例如参数为1，则删除分类id为1的记录
     *
     * @param categoryId 所在分类id
     * @return 删除的项数
     */
    public int removeByCategoryId(String categoryId) {
        if (StringHelper.isEmptyText(categoryId)) {
            return 0;
        }
        // Only the current user's events in the category are collected, because getLst filters by
        // user.
        List<RemindEvent> lst = getLst(categoryId);
        if (lst == null || lst.size() == 0) {
            return 0;
        }

        List<Long> idLst = new ArrayList<>();
        for (RemindEvent remindEvent : lst) {
            idLst.add(remindEvent.getRid());
        }

        getBox().removeByIds(idLst);

        // Returns how many ids were passed to removeByIds, not a count reported by the box.
        return idLst.size();
    }

    /**
     * 根据主键id数组删除记录
     *
     * @param ridArray rid数组
     */
    public void removeByIdArray(long[] ridArray) {
        // A null array throws inside the try and is only printed; an empty array skips the
        // removal.
        try {
            if (ridArray.length > 0) {
                getBox().remove(ridArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据用户id删除记录
     *
     * @return 删除操作是否成功
     */
    public boolean removeByUserId(String userId) {
        if (StringHelper.isEmptyText(userId)) {
            return false;
        }

        // Works for any user ID, not just the current one; false means no rows matched.
        long[] ids = getIdsByUserId(userId);

        if (ids == null || ids.length == 0) {
            return false;
        }
        getBox().remove(ids);
        return true;
    }

    /**
     * 设置置顶
     *
     * @param targetUuid 倒数日uuid
     * @return 新旧的事件结果
     */
    public TopResult setTop(String targetUuid) {
        // An empty or unknown uuid returns this TopResult untouched, with suc not set to true.
        TopResult topResult = new TopResult();
        if (StringHelper.isEmptyText(targetUuid)) {
            return topResult;
        }

        RemindEvent targetEvent = getByUUID(targetUuid);
        if (targetEvent == null) {
            return topResult;
        }

        //查找原置顶的记录
        boolean targetTop = false;
        // Each pinned event other than the target is demoted and gets a new sort number.
        // getMaxSortNumber is queried again for each one because update has already stored the
        // previous one. Example: with a maximum of 30 and two old pinned events, they get 31 and
        // 32, then the target gets 33.
        Map<String, RemindEvent> topMap = getTopMap();  //获取所有置顶项
        List<RemindEvent> lst = new ArrayList<>();  //原置顶项列表
        if (topMap != null && topMap.size() > 0) {
            for (RemindEvent topItem : topMap.values()) {
                final String itemUuid = topItem.getUuid();
                // Items rejected by StringHelper.isEmptyText are skipped, so they keep top = 1.
                if (StringHelper.isEmptyText(itemUuid)) {
                    continue;
                }
                // If the target is already pinned it is not changed here, but the other pinned
                // events are still demoted.
                if (targetUuid.equalsIgnoreCase(itemUuid)) {  //如果原数据和当前请求的置顶数据一致，则可以退出该方法
                    topResult.setSuc(true);
                    targetTop = true;
                    continue;
                }
                lst.add(topItem);
                //原置顶的，即需要改变为非置顶
                topItem.setSortOrderNo(getMaxSortNumber() + 1);
                topItem.setTop(0);
                update(topItem);
            }
        }

        if (lst.size() > 0) {
            topResult.setOldTopEventLst(lst);
        }

        // An already pinned target returns here with suc true and the old list set, but without
        // targetEvent and without a new sort number.
        if (targetTop) {
            return topResult;
        }

        //当前置顶的记录
        targetEvent.setSortOrderNo(getMaxSortNumber() + 1);  //设置排序号
        targetEvent.setTop(1);
        update(targetEvent);

        topResult.setTargetEvent(targetEvent);
        topResult.setSuc(true);
        return topResult;
    }
}
