/*
 * Adds a fixed set of sample events, but only while the shared-preference flag is unset.
 * doInBackground builds the events in two lists, sets the flag, and hands the lists to a
 * three-thread pool. One EventAddTask writes every built event through EventManager, and one
 * EventSyncTask per event in the second list sends that event through HttpService. A
 * CountDownLatch sized to those tasks keeps the background thread waiting until each task has
 * counted down.
 */
package com.umeng.analytics.util.bgupload;

import cn.yq.days.db.EventManager;
import cn.yq.days.dm.AnimType;
import cn.yq.days.dm.DateShowStyle;
import cn.yq.days.fragment.CategoryLstFragment;
import cn.yq.days.http.HttpService;
import cn.yq.days.model.CalendarType;
import cn.yq.days.model.EventBackgroundModel;
import cn.yq.days.model.IPForm;
import cn.yq.days.model.RemindEvent;
import cn.yq.days.util.MySharePrefUtil;

import com.umeng.analytics.util.widget2.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultEventsTask extends MainThreadTask<Void> {
    private final String tag = DefaultEventsTask.class.getSimpleName();

    /**
     * 创建8天后的春节置顶事件
     */
    public static RemindEvent createDefaultEvents() {
        // The offset is 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms added to now, and truncateToDay
        // then drops the time of day. The long suffixes keep the product in long arithmetic.
        RemindEvent event = RemindEvent.createInstance(
                "春节", DateUtil.truncateToDay(System.currentTimeMillis() + 8L * 24L * 60L * 60L * 1000L),
                4,
                0);
        event.setTargetDayShowType(CalendarType.OLD.getValue());
        event.setBrandName(IPForm.PENGUIN.name());
        event.setCategoryId(CategoryLstFragment.Companion.createLifeCategory().getCategoryId());
        event.setTop(1);
        return event;
    }

    @Override
    public Void doInBackground() throws Exception {
        MySharePrefUtil sharePrefUtil = MySharePrefUtil.INSTANCE;
        boolean hasAdded = sharePrefUtil.isAddDefaultEventsDone();
        // When the flag reports the samples as already added, nothing is built, written or sent,
        // and the task returns null.
        if(hasAdded){
            return null;
        }
        // 添加默认事件
        RemindEvent events;
        // defEvents collects every sample for the local database, while defEvents2 holds only the
        // ones that are also uploaded. Both lists share the same RemindEvent objects.
        List<RemindEvent> defEvents = new ArrayList<>();
        List<RemindEvent> defEvents2 = new ArrayList<>();
        try {
            events = RemindEvent.createInstance(
                    "春节", DateUtil.parseDateMillis("2023-01-22", "yyyy-MM-dd"),
                    4,
                    0);
            events.setTargetDayShowType(CalendarType.OLD.getValue());
            events.setBrandName(IPForm.PENGUIN.name());
            events.setCategoryId(CategoryLstFragment.Companion.createLifeCategory().getCategoryId());
            events.setTop(1);
            defEvents.add(events);
            defEvents2.add(events);
            // 为网络请求准备数据
            events = RemindEvent.createInstance(
                    "情人节",
                    DateUtil.parseDateMillis("2023-02-14", "yyyy-MM-dd"),
                    4,
                    4);
            events.setTargetDayShowType(CalendarType.NEW.getValue());
            events.setCategoryId(CategoryLstFragment.Companion.createAnniversaryCategory().getCategoryId());
            events.setBrandName(IPForm.DUCK.name());
            // The same image address goes onto the event's custom background field and into a
            // background model with show mode 1, so both carry it.
            String nameOfMeiTu = "https://cdn.example/images/2022-03-07/3a0274711ead299eeed8caf7333925a7.jpg";
            events.setCustomBgUrl(nameOfMeiTu);
            EventBackgroundModel backgroundModel = EventBackgroundModel.defaultInstance();
            backgroundModel.setShowMode(1);
            backgroundModel.setCustomUrl(nameOfMeiTu);

            events.setBackgroundURL(backgroundModel);
            defEvents.add(events);
            defEvents2.add(events);

            events = RemindEvent.createInstance(
                    "点击查看事件详情",
                    DateUtil.parseDateMillis("2023-01-01", "yyyy-MM-dd"),
                    0,
                    0);
            events.setTargetDayShowType(CalendarType.NEW.getValue());
            events.setCategoryId(CategoryLstFragment.Companion.createStudyCategory().getCategoryId());
            events.setBrandName(IPForm.GOOSE.name());
            events.setAnimationType(AnimType.FALL.ordinal());
            events.setDateShowStyle(DateShowStyle.DHMS.getValue());
            events.setExtraC("-1");
            defEvents.add(events);
            // 无需发送到服务器

            events = RemindEvent.createInstance(
                    "长按可手动排序",
                    DateUtil.parseDateMillis("2020-09-01", "yyyy-MM-dd"),
                    0,
                    0);
            events.setTargetDayShowType(CalendarType.NEW.getValue());
            events.setCategoryId(CategoryLstFragment.Companion.createStudyCategory().getCategoryId());
            events.setBrandName(IPForm.BEAR.name());
            defEvents.add(events);
            // 无需发送到服务器

            events = RemindEvent.createInstance(
                    "左滑可「置顶/编辑/删除」",
                    DateUtil.parseDateMillis("2020-01-01", "yyyy-MM-dd"),
                    0,
                    0);
            events.setTargetDayShowType(CalendarType.NEW.getValue());
            events.setCategoryId(CategoryLstFragment.Companion.createStudyCategory().getCategoryId());
            events.setBrandName(IPForm.FROG.name());
            defEvents.add(events);
            // 无需发送到服务器
        }
        catch (Exception e) {
            // If any builder step throws, the lists keep only the events added before the failure,
            // and the code below still writes and sends whatever they hold.
            e.printStackTrace();
        }
        finally {
            // 不管过程是否正常，都标记已添加默认事件
            sharePrefUtil.markAddDefaultEvents();
        }

        // 将事件加入至DB并同步到服务器
        ExecutorService executor = Executors.newFixedThreadPool(3);
        // The count is one per sync task plus one for the single add task. With the two shared
        // events that is 2 + 1 = 3. Each task counts down in its finally block, so await returns
        // even when a write or upload fails.
        CountDownLatch latch = new CountDownLatch(defEvents2.size() + 1);
        EventAddTask task = new EventAddTask(defEvents, latch);
        // The add task is submitted first, but with three pool threads it can run alongside the
        // uploads. Nothing orders the local write before or after the sync calls.
        executor.submit(task);
        for (RemindEvent item : defEvents2) {
            EventSyncTask task2 = new EventSyncTask(item, latch);
            executor.submit(task2);
        }
        try {
            // Blocks this background thread until every task has counted down. shutdown in finally
            // then lets the pool's threads end once the submitted tasks finish, even if await is
            // interrupted.
            latch.await();
        } finally {
            executor.shutdown();
        }
        return null;
    }

    /**
     * Writes each event in list order through EventManager. The first exception stops the loop, so
     * later events are not added, and call returns false. The latch is counted down exactly once
     * whether or not the writes succeed.
     */
    public static class EventAddTask implements Callable<Boolean> {
        private final List<RemindEvent> events;
        private final CountDownLatch latch;

        public EventAddTask(List<RemindEvent> events, CountDownLatch latch) {
            this.events = events;
            this.latch = latch;
        }

        @Override
        public Boolean call() throws Exception {
            boolean result = false;
            try {
                for (RemindEvent item : events) {
                    EventManager.get().add(item);
                }
                result = true;
            }
            catch (Exception e) {
                e.printStackTrace();
            } finally {
                latch.countDown();
            }
            return result;
        }
    }

    /**
     * Uploads one event with HttpService.addEvent2 and returns its result, or false if the call
     * throws. It counts the shared latch down once in finally, which is what lets doInBackground
     * stop waiting.
     */
    public static class EventSyncTask implements Callable<Boolean> {
        private final String tag = DefaultEventsTask.EventSyncTask.class.getSimpleName();
        private final RemindEvent event;
        private final CountDownLatch latch;

        public EventSyncTask(RemindEvent event, CountDownLatch latch) {
            this.event = event;
            this.latch = latch;
        }
        @Override
        public Boolean call() throws Exception {
            boolean result = false;
            try {
                result = HttpService.INSTANCE.addEvent2(event);
            }
            catch (Exception e) {
                e.printStackTrace();
            } finally {
                latch.countDown();
            }
            return result;
        }
    }
}
