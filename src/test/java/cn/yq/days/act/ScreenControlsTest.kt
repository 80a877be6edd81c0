/*
 * Robolectric tests that tap real controls on several screens against the backend replacement,
 * then check the result in the bill store, the preferences, a dialog or a started intent. find
 * searches the visible view tree depth first for a TextView with exactly the given text, so the
 * bill tests can press keypad keys and categories by their labels. The bill cases read BillDao on
 * a new single-thread executor and block on get, which keeps database access off the main thread.
 * The download cases call AppInstallTaskListener and DownLoadManager directly and give them local
 * files.
 */
package cn.yq.days.act

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.bill.BillCreateActivity
import cn.yq.days.act.bill.BillLstActivity
import cn.yq.days.allFragments
import cn.yq.days.db.BillDao
import cn.yq.days.fragment.ChoiceStyleModeFragment
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.IpPrivacyPolicyDialog
import cn.yq.days.model.Bill
import cn.yq.days.startedActivity
import cn.yq.days.touch
import cn.yq.days.texts
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.waitFor
import com.blankj.utilcode.util.Utils
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.util.download.AppInstallTaskListener
import com.umeng.analytics.util.download.DownloadFileTask
import com.umeng.analytics.util.download.DownLoadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.Executors

/** The screens' buttons reach the handlers their activities have: a user's tap does the screen's job (the backend replacement answers). */
@RunWith(RobolectricTestRunner::class)
class ScreenControlsTest : AgainstTheBackendReplacement() {

    /**
     * Returns the first visible TextView whose text matches, searching children in order; a hidden
     * view hides its whole subtree, and a leaf that is not a matching TextView gives null.
     */
    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * A fixed 360x740dp xxhdpi screen gives the keypad and category grid real sizes, so the keys
     * that find and touch look for have been laid out.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun billKeypadTypesABillAndSavesItAndItsEditKeepsTheCategory() {
        val act = Robolectric.buildActivity(BillCreateActivity::class.java,
            BillCreateActivity.newCreateIntent(RuntimeEnvironment.getApplication())).setup().get()
        assertTrue("categories loaded", waitFor { act.findViewById<ViewGroup>(R.id.act_bill_create_rv).childCount > 0 })
        val root = act.window.decorView
        (find(root, "中餐")!!.parent as View).performClick()
        // Keys 1, 2, +, 3 add up to 12 + 3 = 15, and 完成 saves it, which is stored as 15.0 under
        // 中餐.
        for (key in listOf("1", "2", "+", "3", "完成")) find(root, key)!!.performClick()
        assertTrue(waitFor { act.isFinishing })
        // Each bill is formatted as its category name and money, so the list compares both at
        // once.
        fun saved() = Executors.newSingleThreadExecutor().submit<List<String>> { BillDao.get().all.map { "${it.categoryName} ${it.money}" } }.get()
        assertEquals(listOf("中餐 15.0"), saved())
        // opened from the list and saved untouched
        val rows = Robolectric.buildActivity(BillLstActivity::class.java).setup().get().findViewById<ViewGroup>(R.id.act_rv)
        assertTrue(waitFor { rows.childCount > 0 })
        val row = (0 until rows.childCount).map(rows::getChildAt).first { "中餐" in texts(it) }
        // A real down and up pair at half the row's width and 4 px above its bottom, so the tap
        // goes through the row's own touch handling.
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) row.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, row.width / 2f, row.height - 4f, 0)) // a tap near the row's bottom
        shadowOf(Looper.getMainLooper()).idle()
        // The activity the tap started is used as the edit screen.
        val edit = startedActivity()
        assertTrue(waitFor { edit.findViewById<ViewGroup>(R.id.act_bill_create_rv).childCount > 0 })
        find(edit.window.decorView, "完成")!!.performClick()
        assertTrue(waitFor { edit.isFinishing })
        // Saving the edit untouched must keep 中餐 and 15.0, and must add no second bill.
        assertEquals(listOf("中餐 15.0"), saved())
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun billRemarkClearedInItsEditIsSaved() {
        fun stored() = Executors.newSingleThreadExecutor().submit<List<Bill>> { BillDao.get().all }.get()
        // The ids present before the test single out the bill this test adds.
        val before = stored().map { it.bid }
        fun mine() = stored().single { it.bid !in before }
        val act = Robolectric.buildActivity(BillCreateActivity::class.java,
            BillCreateActivity.newCreateIntent(RuntimeEnvironment.getApplication())).setup().get()
        assertTrue("categories loaded", waitFor { act.findViewById<ViewGroup>(R.id.act_bill_create_rv).childCount > 0 })
        act.findViewById<TextView>(R.id.act_bill_create_num_bei_zhu).text = "午饭"
        for (key in listOf("8", "完成")) find(act.window.decorView, key)!!.performClick()
        assertTrue(waitFor { act.isFinishing })
        try {
            assertEquals("午饭", mine().remarks)
            // its edit, the remark emptied
            val edit = Robolectric.buildActivity(BillCreateActivity::class.java,
                BillCreateActivity.newUpdateIntent(RuntimeEnvironment.getApplication(), mine())).setup().get()
            assertTrue(waitFor { edit.findViewById<ViewGroup>(R.id.act_bill_create_rv).childCount > 0 })
            edit.findViewById<TextView>(R.id.act_bill_create_num_bei_zhu).text = ""
            find(edit.window.decorView, "完成")!!.performClick()
            assertTrue(waitFor { edit.isFinishing })
            // The cleared remark must be stored as empty, not left as 午饭.
            assertEquals("", mine().remarks)
        } finally {
            // The added bill is removed even when an assertion fails, because the other bill cases
            // count the store's bills.
            val bill = mine()
            Executors.newSingleThreadExecutor().submit<Boolean> { BillDao.get().remove(bill) }.get() // the other bill cases count the store's bills
        }
    }

    @Test
    fun passwordLockCanBeSwitchedOff() {
        // A lock of 1234 is set first, so closing it has a password to clear.
        MySharePrefUtil.savePassword("1234")
        val act = Robolectric.buildActivity(PwdManageActivity::class.java).setup().get()
        act.findViewById<View>(R.id.act_pwd_manage_close_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<IpConfirmDialog>().single()
        dialog.requireView().findViewById<View>(R.id.dialog_ip_confirm_right_btn).performClick()
        // Confirming with the dialog's right button clears the password to an empty string and
        // closes the screen.
        assertEquals("", MySharePrefUtil.getPassword())
        assertTrue(act.isFinishing)
    }

    @Test
    fun browseModePrivacyDialogAgreeEndsBrowseMode() {
        MySharePrefUtil.setBrowseMode(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // In browse mode the home add button shows the privacy dialog.
        main.findViewById<View>(R.id.fg_home_add_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = allFragments(main).filterIsInstance<IpPrivacyPolicyDialog>().single()
        val agree = dialog.requireView().findViewById<TextView>(R.id.dialog_ip_privacy_ok_rtv)
        // Both the agree button and the exit text must have a laid-out width, so neither is
        // squeezed off the dialog.
        assertTrue(agree.width > 0 && dialog.requireView().findViewById<View>(R.id.dialog_ip_privacy_esc_tv).width > 0)
        agree.performClick()
        assertFalse(MySharePrefUtil.isBrowseMode())
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun homeStyleSheetsTileShowsTheHomeAsAGrid() {
        MySharePrefUtil.updateAdVipFreeCount(true, "点击了广告") // a free use, as an ad's click gives
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.fg_choice_style_mode_iv).performClick() // 排版
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = allFragments(main).filterIsInstance<ChoiceStyleModeFragment>().single().dialog!!.window!!.decorView
        // Touching 平铺 in the style sheet must switch the home list to a GridLayoutManager.
        touch(sheet, find(sheet, "平铺")!!)
        assertTrue(main.findViewById<RecyclerView>(R.id.fg_home_srv).layoutManager is GridLayoutManager)
    }

    @Test
    fun weiboLoginAsksForTheAgreementFirst() {
        val act = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        act.findViewById<View>(R.id.act_login_btn_sina).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the Weibo login first shows a toast whose view holds the activity's agreementTip
        // text.
        assertTrue(find(org.robolectric.shadows.ShadowToast.getLatestToast().view, act.agreementTip) != null)
    }

    @Test
    fun iconRowOpensTheIconDetail() {
        // 美化 → 图标: the first pack of its icon row
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.act_main_tab_layout).getTabAt(1)!!.select()
        // The 美化 page whose tab_name argument is 图标 holds the icon row; its first pack view is
        // looked up again on every poll until it exists.
        fun firstPack() = allFragments(main).firstOrNull { it.arguments?.getString("tab_name") == "图标" }?.view?.findViewById<View>(R.id.ugc_style_4_child_iv1)
        assertTrue("the icon row shows", waitFor { firstPack() != null })
        firstPack()!!.performClick()
        // The click must start UgcDesktopIconDetailActivity, read from the activity's next started
        // intent.
        assertEquals(UgcDesktopIconDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun downloadedUpdateOpensTheInstaller() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app) // blankj installs through the app it holds: this test's
        // A one-byte file is enough: the listener only needs a file at the path.
        val apk = File(app.externalCacheDir ?: app.cacheDir, "update.apk").apply { writeBytes(byteArrayOf(1)) }
        AppInstallTaskListener().onSuccess("update", apk.absolutePath)
        val install: Intent = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)
    }

    @Test
    fun anotherDownloadDoesNotOpenTheInstaller() {
        // an app's download is under way; a background video's download finishes meanwhile
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        val manager = DownLoadManager.getInstance()
        // An app download is registered with AppInstallTaskListener, so an app download is known
        // to be under way.
        manager.startDownload("app", "http://127.0.0.1:9/app.apk", File(app.cacheDir, "app.apk").absolutePath, AppInstallTaskListener())
        val video = File(app.externalCacheDir ?: app.cacheDir, "bg.mp4").apply { writeBytes(byteArrayOf(1)) }
        val videoTask = DownloadFileTask("bg", "http://127.0.0.1:9/bg.mp4", video.absolutePath)
        manager.onCreated(videoTask)
        // The video task is created and reported finished through the manager, and because it is
        // not the app download, no installer intent must start.
        manager.onSuccess2(video.absolutePath, videoTask)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
