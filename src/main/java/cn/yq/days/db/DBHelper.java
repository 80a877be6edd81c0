/*
 * Opens the app's single ObjectBox store and hands out one typed Box per model class. The store
 * sits in a static volatile field. The package-private constructor fills that field the first time
 * DBHelper.get() makes the nested holder class build its INSTANCE. Each DAO in this package
 * reaches its box through DBHelper.get(), so the store is open before any box is requested. In
 * debug builds the constructor also starts the object browser on the newly opened store.
 */
package cn.yq.days.db;

import android.content.Context;

import cn.yq.days.base.AppConstants;
import cn.yq.days.model.AwWidgetAttributeInfo;
import cn.yq.days.model.AwWidgetConfig;
import cn.yq.days.model.AwWidgetMappingInfo;
import cn.yq.days.model.Bill;
import cn.yq.days.model.BillCategory;
import cn.yq.days.model.CalendarStyleItem;
import cn.yq.days.model.CategoryUsedInfo;
import cn.yq.days.model.DialogShowRecord;
import cn.yq.days.model.EventBackgroundCache;
import cn.yq.days.model.MyObjectBox;
import cn.yq.days.model.PraiseInfo;
import cn.yq.days.model.RemindCategory;
import cn.yq.days.model.RemindEvent;
import cn.yq.days.model.WaitUploadFileItem;
import cn.yq.days.model.WidgetConfig;
import cn.yq.days.model.kcb.KcbCourse;
import cn.yq.days.model.kcb.KcbCourseTable;
import cn.yq.days.model.kcb.KcbCourseTimeInterval;
import cn.yq.days.model.kcb.KcbNode;
import cn.yq.days.model.lover.LvGeoFenceSendRecord;
import cn.yq.days.model.lover.LvGuardRevisedRecord;
import cn.yq.days.model.lover.LvTravelItem;
import cn.yq.days.model.remarks.RemarkInfo;
import cn.yq.days.tj.StatRecord;

import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.util.widget2.DebugLog;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.android.AndroidObjectBrowser;

/**
 * 数据库操作帮助类
 */
final public class DBHelper {
    private final String TAG = DBHelper.class.getSimpleName();

    /**
     * Double-checked locking on the class object keeps the store from being built twice if a
     * second DBHelper is created on another thread. The volatile field makes the built store
     * visible to threads that skip the lock.
     */
    DBHelper() {
        if(boxStore == null) {
            synchronized (DBHelper.class) {
                if(boxStore == null) {
                // The store is tied to the application context from Utils.getApp(), so the Context
                // passed to init() plays no part in opening it.
                boxStore = MyObjectBox.builder()
                        .androidContext(Utils.getApp())
                        .build();
                if (AppConstants.INSTANCE.isDebug()) {
                    // The browser is started only when AppConstants reports a debug build, and the
                    // result of its start call is written to the log.
                    DebugLog.info("ObjectBrowser", "Started: " + new AndroidObjectBrowser(boxStore).start(Utils.getApp()));
                }
            }
            }
        }
    }
    private static volatile BoxStore boxStore;

    /**
     * Each getter asks the shared store for the box of one entity class. boxStore is non-null here
     * because these are instance methods, and any instance has already run the constructor that
     * builds the store.
     */
    public Box<AwWidgetAttributeInfo> getAwWidgetAttribute() { return boxStore.boxFor(AwWidgetAttributeInfo.class);}
    public Box<AwWidgetConfig> getAwWidgetConfig() { return boxStore.boxFor(AwWidgetConfig.class);}
    public Box<AwWidgetMappingInfo> getAwWidgetMapping() {return boxStore.boxFor(AwWidgetMappingInfo.class);}

    public Box<Bill> getBillBox() { return boxStore.boxFor(Bill.class);}
    public Box<BillCategory> getBillCategoryBox() { return boxStore.boxFor(BillCategory.class);}
    public Box<CalendarStyleItem> getCalendarStyleItem() {return boxStore.boxFor(CalendarStyleItem.class);}
    public Box<RemindCategory> getCategoryBox() { return boxStore.boxFor(RemindCategory.class);}
    public Box<CategoryUsedInfo> getCategoryUsedInfoBox() { return boxStore.boxFor(CategoryUsedInfo.class);}
    public Box<DialogShowRecord> getDialogShowRecordBox() {return boxStore.boxFor(DialogShowRecord.class);}

    public Box<EventBackgroundCache> getEventBackgroundCacheBox() { return boxStore.boxFor(EventBackgroundCache.class);}

    public Box<LvGeoFenceSendRecord> getGeoFenceSendRecord() { return boxStore.boxFor(LvGeoFenceSendRecord.class);}
    public Box<KcbCourse> getKcbCourseBox() { return boxStore.boxFor(KcbCourse.class); }
    public Box<KcbCourseTable> getKcbCourseTableBox() { return boxStore.boxFor(KcbCourseTable.class);}
    public Box<KcbCourseTimeInterval> getKcbCourseTimeIntervalBox() { return boxStore.boxFor(KcbCourseTimeInterval.class);}
    public Box<KcbNode> getKcbNodeBox() { return boxStore.boxFor(KcbNode.class);}
    public Box<LvGuardRevisedRecord> getLvGuardRevisedRecord() { return boxStore.boxFor(LvGuardRevisedRecord.class); }

    public Box<LvTravelItem> getLvTravelItem() { return boxStore.boxFor(LvTravelItem.class); }
    public Box<RemindEvent> getMemoBox() { return boxStore.boxFor(RemindEvent.class);}

    public Box<PraiseInfo> getPraiseInfo() {return boxStore.boxFor(PraiseInfo.class); }
    public Box<StatRecord> getRecordBox() { return boxStore.boxFor(StatRecord.class);}
    public Box<RemarkInfo> getRemarkInfo() { return boxStore.boxFor(RemarkInfo.class);}
    public Box<WaitUploadFileItem> getWaitUploadFile() {return boxStore.boxFor(WaitUploadFileItem.class); }
    public Box<WidgetConfig> getWidgetConfigBox() {return boxStore.boxFor(WidgetConfig.class);}

    /**
     * 获取DBHelper单例
     */
    public static DBHelper get() {return DBHelperFactory.getInstance();}

    private static class DBHelperFactory {
        /**
         * The holder class is initialised on the first call to get(), and the store is opened at
         * that point. The JVM's class-initialisation lock makes sure this happens once.
         */
        private final static DBHelper INSTANCE = new DBHelper();

        static DBHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * This method only logs. The store is already open, because any instance reaching this method
     * has run the constructor.
     */
    public void init(Context context) {
        DebugLog.info(TAG, "init()," );
    }
}
