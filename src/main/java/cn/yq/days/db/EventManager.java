/*
 * Entry point for reminder events, wrapping RemindEventDao with ordering rules, top-event handling
 * and cleanup of linked remarks. Most methods first call checkRunOnMainThread, so they must run
 * off the Android main thread or they throw. The auto-sort switch in MySharePrefUtil chooses
 * between autoSortForList over dao.getAll() and the DAO's custom order. getAll() also marks the
 * first event as top when none is. resetSortOrderNo renumbers a list and saves it in batches on a
 * small thread pool whose workers call back into update().
 */
package cn.yq.days.db;

import android.os.Looper;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.RemindEvent;
import cn.yq.days.model.TopResult;
import cn.yq.days.util.MySharePrefUtil;

import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.widget2.DebugLog;
import com.umeng.analytics.util.widget2.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

public final class EventManager {
    private final String TAG = EventManager.class.getSimpleName();

    private final RemindEventDao dao = RemindEventDao.get();

    private EventManager() {}

    public int getSortType() {
        return getSortType(MySharePrefUtil.INSTANCE.isAutoSortSwitchOn());
    }

    /**
     * Maps the auto-sort switch to a sort type: on gives 1, off gives 2. getAll and
     * getLstByCategoryId treat 1 as auto sort and any other value as the DAO's custom order.
     */
    public int getSortType(boolean isAuto) {
        return isAuto ? 1 : 2;
    }

    public RemindEvent getTop() {
        checkRunOnMainThread();
        return dao.getTop();
    }

    public RemindEvent getTop(String cateId) {
        checkRunOnMainThread();
        return dao.getTop(cateId);
    }

    public void update(RemindEvent event) {
        checkRunOnMainThread();
        dao.update(event);;
    }

    public void update(RemindEvent event, long toIndex) {
        checkRunOnMainThread();
        dao.update(event, toIndex);
    }


    /**
     * 自动排序
     */
    public static List<RemindEvent> autoSortForList(List<RemindEvent> list){
        // 自动排序，
        if(null == list || list.size() < 1) return list;
        // Events are split into two groups. A takes those with getDifferDayCount() <= 0, plus
        // those with an end day whose getEndDayDifferCountReally() is <= 0; B takes the rest. Each
        // group is sorted by RemindEvent's own compareTo, and A is placed before B. Example: an
        // event with day count 5 and no end day goes to B, one with day count -2 goes to A, so the
        // second comes first. A null or empty input is returned unchanged.
        List<RemindEvent> ok = new ArrayList<>();
        List<RemindEvent> tmpLstA = new ArrayList<>();
        List<RemindEvent> tmpLstB = new ArrayList<>();
        for(RemindEvent evt : list) {
            if (evt.getDifferDayCount()> 0) {
                if (evt.hasEndDay()) {
                    if (evt.getEndDayDifferCountReally() <= 0 ) {
                        tmpLstA.add(evt);
                    } else {
                        tmpLstB.add(evt);
                    }
                } else {
                    tmpLstB.add(evt);
                }
            } else {
                tmpLstA.add(evt);
            }
        }

        if(tmpLstA.size() > 1) Collections.sort(tmpLstA);
        if(tmpLstB.size() > 1) Collections.sort(tmpLstB);

        if(tmpLstA.size() > 0) {
            ok.addAll(tmpLstA);
        }
        if(tmpLstB.size() > 0) {
            ok.addAll(tmpLstB);
        }

        return ok;
    }

    /**
     * Throws when the current thread is the main looper's thread. This is how the guarded methods
     * keep database work off the UI thread.
     */
    private void checkRunOnMainThread() {
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new RuntimeException("请不要在UI线程执行耗时操作");
        }
    }

    public static EventManager get() {
        return TmpAFactory.getInstance();
    }

    public void add(RemindEvent event) {
        if(null == event) {
            return;
        }
        checkRunOnMainThread();
        dao.add(event);

        // setTop runs after dao.add and passes the new event's uuid to the DAO.
        if(event.getTop() == 1) {
            setTop(event);
        }
    }

    /**
     * Unlike the other readers, this method does not check the thread. It tries the top event
     * first, then falls back to dao.getFirst(). Each failure is only printed, so the result may be
     * null.
     */
    public RemindEvent findFirstOrTop() {
        RemindEvent ret = null;

        try {
            ret = dao.getTop();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(null != ret) {
            return  ret;
        }
        try {
            ret = dao.getFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public List<RemindEvent> getAll() {
        checkRunOnMainThread();
        List<RemindEvent> ret = new ArrayList<>();
        List<RemindEvent> originLst;
        try {
            final int sortType = getSortType();
            RemindEvent top = getTop();
            if(sortType == 1) {
                originLst = dao.getAll();
                originLst = autoSortForList(originLst);
            } else {
                originLst = dao.getAllByCustomSort();
            }

            // When no event is top yet, the first event of the sorted list is flagged and passed
            // to setTop. Any exception leaves ret empty, because copying into ret is the last
            // step.
            if(null != originLst && originLst.size() > 0) {
                if(top == null) {
                    RemindEvent evt = originLst.get(0);
                    evt.setTop(1);
                    setTop(evt);
                }
                ret.addAll(originLst);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public RemindEvent getByID(String eventId) {
        checkRunOnMainThread();
        return dao.getByUUID(eventId);
    }

    public long getCount() {
        checkRunOnMainThread();
        return dao.count();
    }

    public List<RemindEvent> getLstByCategoryId(String categoryId) {
        checkRunOnMainThread();
        List<RemindEvent> rlt = new ArrayList<>();
        List<RemindEvent> originLst;
        if(getSortType() == 1) {
            originLst = dao.getLst(categoryId);
            originLst = autoSortForList(originLst);
        } else {
            originLst =  dao.getLstByCustomSort(categoryId);
        }
        if(null != originLst && originLst.size() > 0) {
            if(AppConstants.INSTANCE.isDebug()) {
                for(RemindEvent evt : originLst) {
                    String lmTm = DateUtil.formatTime(evt.getLastModifyTime(), "yyyy-MM-dd HH:mm:ss");
                    DebugLog.debug(TAG, "getLstByCategoryId(),evt.dayCount==" + evt.getDifferDayCount() + ",order=" + evt.getSortOrderNo() + ",lastModifyTime=" + lmTm);
                }
            }
            rlt.addAll(originLst);
        }
        return rlt;
    }

    @Nullable
    public RemindEvent getTopEvent() {
        checkRunOnMainThread();
        // The fallback is the first element of dao.getAll(), with neither sort applied and without
        // saving it as top. The result is null when there are no events.
        RemindEvent rlt = dao.getTop();
        if(null == rlt) {
            List<RemindEvent> justForTop = dao.getAll();
            if(null != justForTop) {
                if(justForTop.size() != 0) {
                    rlt = justForTop.get(0);
                }
            }
        }
        return rlt;
    }

    /**
     * 置顶标记的事件，以uuid为键
     */
    public Map<String, RemindEvent> loadRemindEventTags() {
        checkRunOnMainThread();
        return dao.getTopMap();
    }

    public List<RemindEvent> getUploadEvents() {
        checkRunOnMainThread();
        return dao.getUploadEvents();
    }

    public boolean remove(RemindEvent evt) {
        if(null == evt) return false;
        return removeById(evt.getUuid());
    }

    public boolean removeById(String eventId) {
        if(StringHelper.isEmptyText(eventId)) return false;
        checkRunOnMainThread();
        // Remarks linked to the event are removed before the event itself.
        RemarkInfoDao.get().removeByEventId(eventId);
        return dao.remove(eventId);
    }

    public void removeByIds(long[] idLst) {
        if(idLst.length <= 0) return;
        checkRunOnMainThread();
        dao.removeByIdArray(idLst);
        for(long id : idLst) {
            try {
                RemindEvent e = dao.getByRID(id);
                if(null != e) {
                    RemarkInfoDao.get().removeByEventId(e.getUuid());
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public boolean removeByUserId(String userId) {
        if(StringHelper.isEmptyText(userId)) return false;
        checkRunOnMainThread();
        return dao.removeByUserId(userId);
    }

    public boolean removeRemindEventByCategoryId(String cateId) {
        long ret = dao.removeByCategoryId(cateId);
        return ret > 0;
    }

    public void resetSortOrderNo(List<RemindEvent> lst) {
        long tmA = System.currentTimeMillis();
        DebugLog.debug(TAG, "resetSortOrderNo(),begin");
        if(null == lst || lst.size() == 0) return;
        checkRunOnMainThread();
        int count = lst.size();
        // Numbers count down from the list size, so the first event gets the highest sortOrderNo.
        // For three events the values are 3, 2, 1.
        final AtomicInteger value = new AtomicInteger(count);
        List<RemindEvent> targetLst = new ArrayList<>();
        List<List<RemindEvent>> spiltLst = new ArrayList<>();
        for(final RemindEvent evt : lst) {
            evt.setSortOrderNo(value.getAndDecrement());
            targetLst.add(evt);
            // 每30条分为一组，交给线程池保存
            if(targetLst.size() >= 30) {
                spiltLst.add(targetLst);
                targetLst = new ArrayList<>();
            }
        }
        if(targetLst.size() > 0) {
            spiltLst.add(targetLst);
        }

        try {
            int ceil = spiltLst.size();
            // At most three threads serve the batches. For example, 65 events give batches of 30,
            // 30 and 5, a pool of 3 and a latch of 3; 40 events give 2 batches and a pool of 2.
            int corePoolSize = Math.min(3, ceil);
            ExecutorService executorService = Executors.newFixedThreadPool(corePoolSize);
            CountDownLatch latch = new CountDownLatch(ceil);
            DebugLog.debug(TAG, "resetSortOrderNo(),targetLst.size()=" + count + ",spiltLst.size()=" + ceil);
            for(List<RemindEvent> toLst : spiltLst) {
                executorService.submit(new TmpSaveWorker(toLst, latch));
            }
            // Blocks the calling thread until every batch worker has counted down. The thread
            // check above keeps this wait off the UI thread.
            latch.await();
            executorService.shutdown();
        }catch (Exception e) {
            e.printStackTrace();
        }
        long tmeB = System.currentTimeMillis();
        DebugLog.debug(TAG, "resetSortOrderNo(),end,用时=" + (tmeB - tmA) + "毫秒");
    }

   public static class TmpSaveWorker implements Callable<Boolean> {
        private final List<RemindEvent> evts;
        private final CountDownLatch latch;

        public TmpSaveWorker(List<RemindEvent> toLst, CountDownLatch latch) {
            this.evts = toLst;
            this.latch = latch;
        }

        @Override
        public Boolean call() throws Exception {
            boolean isOk = false;
            try {
                for(RemindEvent e : evts) {
                    // Each update goes through EventManager's own thread check, which passes
                    // because pool threads are not the main thread.
                    EventManager.get().update(e);
                }
                isOk = true;
            }catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Counting down in finally releases the latch even when an update fails, so
                // resetSortOrderNo is not left waiting on a failed batch.
                latch.countDown();
            }
            return isOk;
        }
    }

    public TopResult setTop(RemindEvent evt) {
        checkRunOnMainThread();
        return dao.setTop(evt.getUuid());
    }


    private static class TmpAFactory {
        private static final EventManager instance = new EventManager();

        static EventManager getInstance() {
            return instance;
        }
    }
}
