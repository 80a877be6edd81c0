/*
 * Background task that makes sure a default course table exists and records its id in KcbHelper's
 * DEFAULT_KCB_ID. If any table is already stored, it takes the id from findTestKcbId and stops.
 * Otherwise it builds a new table with one node per daily slot, saves it, and reads back the id
 * the save assigned. Debug builds also get seven sample courses, each with a time interval that
 * points at both the course and the table. onSuccess does nothing, so the only result is what gets
 * stored in the database and in DEFAULT_KCB_ID.
 */
package cn.yq.days.model.kcb;

import cn.yq.days.base.AppConstants;
import cn.yq.days.db.KcbCourseDao;
import cn.yq.days.db.KcbCourseTableDao;
import cn.yq.days.db.KcbCourseTimeIntervalDao;

import com.blankj.utilcode.util.ThreadUtils;
import com.umeng.analytics.util.widget2.DebugLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.Nullable;

public final class InitKcbTask extends ThreadUtils.SimpleTask<Boolean> {

    @Override
    public void onSuccess(@Nullable Boolean result) {

    }

    @Nullable
    @Override
    public Boolean doInBackground() {
        // An existing table of any kind skips the creation below, so running this task again does
        // not add a second default table.
        if(KcbCourseTableDao.get().getCount() > 0){
            long testKcbId = KcbCourseTableDao.get().findTestKcbId();
            KcbHelper.INSTANCE.getDEFAULT_KCB_ID().set(testKcbId);
            return true;
        }

        KcbCourseTable kcbCourseTable = new KcbCourseTable();
        kcbCourseTable.setName("我的课表");
        kcbCourseTable.setTotalWeekCount(28);
        // The school start date is the moment the task runs, so week 1 of the new table begins
        // today.
        kcbCourseTable.setSchoolStartDate(System.currentTimeMillis());
        kcbCourseTable.setNodeCountOfDay(10);
        kcbCourseTable.setExtraFlag(1);

        List<KcbNode> nodeItemLst = new ArrayList<>();
        // Runs from 1 to nodeCountOfDay inclusive, so it makes nodes 1 to 10, matching the count
        // set above.
        for(int index  = 1;index <=kcbCourseTable.getNodeCountOfDay();index++){
            KcbNode node = KcbNode.Companion.createNewInstance(index);
            nodeItemLst.add(node);
        }
        kcbCourseTable.setNodeItemLst(nodeItemLst);
        KcbCourseTableDao.get().addOrUpdate(kcbCourseTable);

        // Read after addOrUpdate because the id only exists once the save has assigned it. Reading
        // it earlier would give the unsaved value.
        long kcbId = kcbCourseTable.getRrId();
        DebugLog.info("KcbHelper","addTestData(),kcbId="+kcbId);

        KcbHelper.INSTANCE.getDEFAULT_KCB_ID().set(kcbId);

        if(AppConstants.INSTANCE.isDebug()){
            addTestData(kcbId);
        }

        return true;
    }


    private void addTestData(long kcbId){
        int minDayOfWeek = 1;
        int maxDayOfWeek = 7;
        for(int index=minDayOfWeek;index<=maxDayOfWeek;index++){
            KcbCourse kcbCourse = new KcbCourse(
                    0,kcbId,
                    "高等数学" + "_" +index,
                    "第九教学楼30"+index,
                    "王老师",
                    "#529bff");
            KcbCourseDao.get().addOrUpdate(kcbCourse);
            // Like the table id, the course id is read only after the save, and the interval below
            // needs it as its reference.
            long kcId = kcbCourse.getRrId();
            DebugLog.info("KcbHelper","addTestData(),kcId="+kcId);

            int dayOfWeekCurrent = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            // Starts from today's Calendar weekday (Sunday 1 to Saturday 7) and moves forward by
            // index-1 days. The %7 gives values 0 to 6, and 0 is mapped to 7 below. For example,
            // on a Wednesday (4), index 1 gives 4, and index 4 gives 7%7=0, which becomes 7.
            int dayOfWeek = (dayOfWeekCurrent+index-1)%7;
            if(dayOfWeek > maxDayOfWeek){
                dayOfWeek = minDayOfWeek;
            }else if(dayOfWeek < minDayOfWeek){
                dayOfWeek = maxDayOfWeek;
            }
            // Each sample course covers weeks 1 to 30 and a single node equal to its index: course
            // 3 takes node 3 to node 3.
            KcbCourseTimeInterval kcbTime = new KcbCourseTimeInterval(0,kcId,kcbId,
                    SetsKt.mutableSetOf(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17
                            ,18,19,20,21,22,23,24,25,26,27,28,29,30),
                    dayOfWeek,index,index);
            KcbCourseTimeIntervalDao.get().addOrUpdate(kcbTime);
            DebugLog.info("KcbHelper","addTestData(),kcbTimeId="+kcbTime.getRrId());
        }
    }
}
