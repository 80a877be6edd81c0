/*
 * Keeps per-event background cache entries in their ObjectBox box, looked up by event id rather
 * than by the box key. Removal first finds the entry by event id and then deletes it by its box
 * key getRid(). None of these queries filter by user.
 */
package cn.yq.days.db;

import cn.yq.days.model.EventBackgroundCache;
import cn.yq.days.model.EventBackgroundCache_;

import com.umeng.analytics.util.notch.StringHelper;

import io.objectbox.Box;

import java.util.List;

public class EventBackgroundCacheDao extends BaseDao {

    private EventBackgroundCacheDao() {

    }

    private static class CacheDaoFactory {
        private final static EventBackgroundCacheDao INSTANCE = new EventBackgroundCacheDao();

        static EventBackgroundCacheDao getInstance(){
            return INSTANCE;
        }
    }

    public static EventBackgroundCacheDao get() {
        return CacheDaoFactory.getInstance();
    }

    private Box<EventBackgroundCache> getBox() {
        return DBHelper.get().getEventBackgroundCacheBox();
    }

    public void addOrUpdate(EventBackgroundCache item) {
        if(null == item) return;
        try {
            // A failed put is only printed, so the caller gets no signal of the failure.
            getBox().put(item);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<EventBackgroundCache> getAll() {
        return getBox().getAll();
    }

    public EventBackgroundCache getEventBackgroundCache(String eventId) {
        if(StringHelper.isEmptyText(eventId)) {
            return null;
        }

        // findFirst returns a single entry even if several share the event id, and null when none
        // does. removeByEventId therefore deletes at most one entry per call.
        return getBox().query()
                .equal(EventBackgroundCache_.eventId, eventId, getOrderCase())
                .build()
                .findFirst();
    }

    public List<EventBackgroundCache> getNeedUploadLst()  {
        return getBox().query()
                .equal(EventBackgroundCache_.syncStatus, 1)
                .build()
                .find();
    }

    public void removeByEventId(String eventId) {
        if(StringHelper.isEmptyText(eventId)) return;
        EventBackgroundCache item = getEventBackgroundCache(eventId);
        if(null != item) {
            getBox().remove(item.getRid());
        }
    }
}
