package cn.yq.days.util

import android.app.Application
import cn.yq.days.model.temp.TempRechargeInfo
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What the app writes through MySharePrefUtil is what it reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {

    @Before
    fun init() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun settingsAndPasswordAreKept() {
        MySharePrefUtil.setAutoSortSwitch(false)
        MySharePrefUtil.savePassword("1234")
        MySharePrefUtil.setBrowseMode(true)

        assertFalse(MySharePrefUtil.isAutoSortSwitchOn())
        assertEquals("1234", MySharePrefUtil.getPassword())
        assertTrue(MySharePrefUtil.isBrowseMode())

        MySharePrefUtil.clearPassword()
        assertEquals("", MySharePrefUtil.getPassword())
    }

    @Test
    fun rechargeRecordIsKeptPerUserUntilCleared() {
        val info = TempRechargeInfo("u1", 1000L, "sx-1", "wx-1", "月卡")
        MySharePrefUtil.saveVipRechargeInfo("u1", info)

        assertEquals(info, MySharePrefUtil.getVipRechargedFlag("u1"))
        assertNull(MySharePrefUtil.getVipRechargedFlag("u2"))

        MySharePrefUtil.clearVipRecharge("u1")
        assertNull(MySharePrefUtil.getVipRechargedFlag("u1"))
    }
}
