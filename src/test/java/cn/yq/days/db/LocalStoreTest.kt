package cn.yq.days.db

import android.app.Application
import cn.yq.days.WithTheStoreOpen
import cn.yq.days.model.RemindCategory
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.remarks.RemarkInfo
import cn.yq.days.onWorker
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Events, categories and remarks go into ObjectBox through the app's DAOs and come back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStoreTest : WithTheStoreOpen() {

    @Test
    fun countdownEventIsStoredAndListedWithItsDayCount() {
        val day = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_MONTH, 10)
        }.timeInMillis
        val evt = RemindEvent.createInstance("期末考试", day, 0, 0)

        val listed = onWorker {
            EventManager.get().add(evt)
            EventManager.get().getAll()
        }

        val back = listed.single { it.uuid == evt.uuid }
        assertEquals("期末考试", back.title)
        // the app counts days still to come as negative (getDifferByD shows them as "not yet come")
        assertEquals(-10, back.differDayCount)
    }

    @Test
    fun categoryAndRemarkAreStoredAndReadBack() {
        val category = RemindCategory(categoryName = "生日")
        val remark = RemarkInfo(eventId = "evt-1", remarkContentNormal = "买蛋糕")

        onWorker {
            RemindCategoryDao.get().addOrUpdate(category)
            RemarkInfoDao.get().addOrUpdate(remark)
        }

        assertEquals("生日", onWorker { RemindCategoryDao.get().getByCategoryId(category.categoryId) }.categoryName)
        val remarks = onWorker { RemarkInfoDao.get().getListByEventId("evt-1") }
        assertTrue(remarks.any { it.remarkId == remark.remarkId && it.remarkContentNormal == "买蛋糕" })
    }

    @Test
    fun categoryWhoseUploadFailedKeepsItsNotSyncedMark() {
        val category = RemindCategory(categoryName = "旅行")
        onWorker {
            RemindCategoryDao.get().addOrUpdate(category)
            // the edit dialog, when the upload fails: marks the same category 1 and stores it again
            category.syncStatus = 1
            RemindCategoryDao.get().addOrUpdate(category)
        }
        assertEquals(1, onWorker { RemindCategoryDao.get().getByCategoryId(category.categoryId) }.syncStatus)
    }
}
