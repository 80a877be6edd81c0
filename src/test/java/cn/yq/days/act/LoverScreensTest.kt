/*
 * Drives the lovers' space screens under Robolectric against the backend's replacement. Most tests
 * first bind two phone-number accounts with couple, or with signIn and an invite code. Data is
 * then set up either through HttpService calls or through the screens themselves. Assertions read
 * back both what the screens show and what HttpService returns. The picked, rows and dialog
 * helpers stand in for the image picker, read list rows as text, and find dialog fragments nested
 * one level deep.
 */
package cn.yq.days.act

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.star.StarEditSweetWordActivity
import cn.yq.days.fragment.DialogLvDiaryAddReply
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.LvArchiveTipDialog
import cn.yq.days.fragment.LvCertificateNameInputDialog
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.LvThingCategoryEditDialog
import cn.yq.days.fragment.LvThingLstFragment
import cn.yq.days.fragment.LvThingUpdateDialog
import cn.yq.days.fragment.LvUnbindLoverTipDialog
import cn.yq.days.fragment.LvWishCreateOrUpdateDialog
import cn.yq.days.fragment.LvWishDetailDialog
import cn.yq.days.db.RemindEventDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.lover.LvPicture
import cn.yq.days.model.lover.LvSafeRangeAddLocationChangeEvent
import cn.yq.days.model.lover.LvThing
import cn.yq.days.model.lover.LvThingCategory
import cn.yq.days.model.star.StarDescribeItem
import cn.yq.days.allFragments
import cn.yq.days.couple
import cn.yq.days.settle
import cn.yq.days.signIn
import cn.yq.days.start.AppStart.Companion.texts
import cn.yq.days.startedActivity
import cn.yq.days.toast
import cn.yq.days.touch
import cn.yq.days.util.MySharePrefUtil
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.google.android.material.tabs.TabLayout
import com.kj.core.base.BusUtil
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import server.Accounts
import server.Server
import java.io.File

/** The lovers' space through the app's screens, against the backend's replacement: two users bound by an invite code. */
@RunWith(RobolectricTestRunner::class)
class LoverScreensTest : AgainstTheBackendReplacement() {

    /**
     * One string per laid-out child, made by joining that child's texts with spaces; rows that are
     * not attached are absent.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString(" ") }

    /**
     * Searches the activity's fragments plus one level of their child fragments, and takes the
     * first match.
     */
    private inline fun <reified T> FragmentActivity.dialog(): T =
        (supportFragmentManager.fragments + supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<T>().first()

    /** A picture the picker hands back (each name its own colour, so no two files are the same). */
    private fun picked(name: String): LocalMedia {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // OR-ing with 0xFF000000 sets the top byte, so alpha is 255 whatever the name's hash is.
        val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(name.hashCode() or 0xFF000000.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The file stands for both the original and the compressed path, and size is its real
        // length on disk.
        return LocalMedia().apply { path = file.path; isCompressed = true; compressPath = file.path; size = file.length(); mimeType = "image/png" }
    }

    @Test
    fun aWrongCodeIsRefusedAndBindingShowsBothOnTheHome() {
        // B signs in first only so that B's invite number can be read. A then signs in and does
        // the binding.
        signIn("13600000002")
        val codeB = MySharePrefUtil.getUserInfo()!!.userNum!!
        signIn("13600000001")
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 3 is the lovers' tab.
        host.findViewById<TabLayout>(R.id.act_main_tab_layout).getTabAt(3)!!.select() // the lovers' tab
        settle()
        val home = host.dialog<LvHomePageFragment>()
        home.requireView().findViewById<View>(R.id.scene_left_icon_v).findViewById<View>(R.id.add_icon_riv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val invite = host.dialog<LvInviteCodeDialog>().requireView()
        val input = invite.findViewById<EditText>(R.id.input_invite_code_edi)

        // The wrong code always differs from B's: if B's is 99999999 then 99999998 is entered,
        // otherwise 99999999.
        input.setText(if (codeB == "99999999") "99999998" else "99999999")
        invite.findViewById<View>(R.id.bind_lover_iv).performClick()
        settle()
        assertEquals("邀请码不存在，请核对后再试～", toast())

        input.setText(codeB)
        invite.findViewById<View>(R.id.bind_lover_iv).performClick()
        settle()
        // A valid code brings up a confirm dialog, and binding happens only after it is accepted.
        host.dialog<IpConfirmDialog>().requireView().findViewById<View>(R.id.dialog_ip_confirm_right_btn).performClick()
        settle()
        assertEquals("绑定恋人关系成功！", toast())
        // A further settle lets the home refresh after the toast, before both avatars are checked.
        settle()
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.lover_icon_riv).visibility)
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.oneself_riv).visibility)
    }

    @Test
    fun theHomeSceneShowsItsAlbumAndCertificateWhichOpenTheirScreens() {
        couple("13600000121", "13600000122")
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.findViewById<TabLayout>(R.id.act_main_tab_layout).getTabAt(3)!!.select() // the lovers' tab
        settle()
        val home = host.dialog<LvHomePageFragment>().requireView()
        // Builds a screen-coordinate rectangle from getLocationOnScreen plus the view's width and
        // height.
        fun box(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val scene = box(home.findViewById(R.id.scene_container_layout))
        assertEquals(View.GONE, home.findViewById<View>(R.id.loading).visibility)
        for ((id, opened) in listOf(R.id.album_click_iv to LvAlbumActivity::class.java, R.id.certificate_click_iv to LoverCertificateActivity::class.java)) {
            val card = home.findViewById<View>(id)
            // Each card must lie wholly inside the scene's box.
            assertTrue(scene.contains(box(card)))
            card.performClick()
            // nextStartedActivity consumes one started intent per call, so each loop pass reads
            // the screen its own card opened.
            assertEquals(opened.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun anAlbumHoldsTheTwoPhotosAdded() {
        couple("13600000011", "13600000012")
        // The album is created directly through HttpService, and single() requires it to be the
        // couple's only album.
        HttpService.addOrUpdateAlbum2("album-1", "旅行")
        val album = HttpService.loadAlbums()!!.albums!!.single()
        val usedInfo = HttpService.loadUserAlbumSize2()!!
        val detail = Robolectric.buildActivity(LvPhotoAlbumDetailActivity::class.java,
            LvPhotoAlbumDetailActivity.newIntent(RuntimeEnvironment.getApplication(), album, 0, usedInfo.freeSize())).setup().get()
        settle()
        // Hands two generated pictures to the screen as if the picker had returned them. Several
        // settles follow to let both uploads and the reload finish.
        detail.onResult(mutableListOf(picked("a.png"), picked("b.png")))
        repeat(3) { settle() }

        // Page 1 of the album must hold exactly the two uploaded photos.
        assertEquals(2, HttpService.loadPhotos("album-1", 1)!!.photos!!.size)
        assertTrue(texts(detail.window.decorView).any { it.startsWith("2张照片") })
        val cell = detail.findViewById<ViewGroup>(R.id.lv_item_by_picture_layout) // sized by the code to a square
        // The picture's width and height must both equal the cell's width.
        assertEquals(listOf(cell.width, cell.width), cell.findViewById<View>(R.id.lv_item_by_picture_iv).run { listOf(width, height) })
    }

    @Test
    fun savingFromAnEmptyAlbumsPictureScreenLeavesItOpen() {
        couple("13600000161", "13600000162")
        HttpService.addOrUpdateAlbum2("album-2", "空相册")
        val album = HttpService.loadAlbums()!!.albums!!.single()
        val browse = Robolectric.buildActivity(LvPictureBrowseActivity::class.java, LvPictureBrowseActivity.createIntent(RuntimeEnvironment.getApplication(),
            LvPicture(id = "p-1"), album, pageFrom = 0, pageIndex = 1, pageSize = 30, pageItemPos = 0)).setup().get()
        settle()
        browse.findViewById<View>(R.id.act_album_batch_manager_layout).performClick() // 保存, with no picture shown
        // With nothing shown, tapping 保存 must not close the screen.
        assertTrue(!browse.isFinishing)
    }

    @Test
    fun aDiaryEntryHoldsItsReply() {
        couple("13600000021", "13600000022")
        val create = Robolectric.buildActivity(LvDiaryCreateActivity::class.java,
            LvDiaryCreateActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get()
        create.findViewById<EditText>(R.id.diary_create_input_edi).setText("今天一起看了电影")
        create.findViewById<View>(R.id.layout_action_bar_right_tv).performClick()
        settle()
        // single() requires the saved entry to be the only one on page 1.
        val entry = HttpService.loadLvDiaryList2(1)!!.notes!!.single()

        val detail = Robolectric.buildActivity(LvDiaryDetailActivity::class.java,
            LvDiaryDetailActivity.createIntent(RuntimeEnvironment.getApplication(), entry.id!!, null)).setup().get()
        settle()
        detail.findViewById<View>(R.id.diary_detail_reply_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The reply dialog is found after the looper runs, once its transaction has been
        // committed.
        val reply = detail.dialog<DialogLvDiaryAddReply>().requireView()
        reply.findViewById<EditText>(R.id.reply_content_edi).setText("下次还要一起看")
        reply.findViewById<View>(R.id.ok_tv).performClick()
        settle()

        // Both the entry's text and the reply must be among the texts shown on the detail screen.
        val shown = texts(detail.window.decorView)
        assertTrue(shown.contains("今天一起看了电影"))
        assertTrue(shown.contains("下次还要一起看"))
    }

    @Test
    fun twoWishesOneComeTrueAreInTheirOwnTabs() {
        couple("13600000031", "13600000032")
        val wishes = Robolectric.buildActivity(LvWishLstActivity::class.java).setup().get()
        settle()
        for (title in listOf("去看极光", "养一只猫")) {
            wishes.findViewById<View>(R.id.act_lv_wish_add_btn).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val create = wishes.dialog<LvWishCreateOrUpdateDialog>()
            create.requireView().findViewById<EditText>(R.id.evt_title).setText(title)
            // Each wish gets its own picture, since picked uses a different colour per name.
            create.onResult(mutableListOf(picked("$title.png")))
            create.requireView().findViewById<View>(R.id.dialog_ip_confirm_save_btn).performClick()
            settle()
        }
        val list = wishes.findViewById<RecyclerView>(R.id.act_lv_photo_album_rv)
        // The row is found by its text, then tapped to open LvWishDetailDialog, whose finish
        // button marks the wish as come true.
        list.getChildAt(rows(list).indexOfFirst { it.contains("养一只猫") }).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        wishes.dialog<LvWishDetailDialog>().requireView().findViewById<View>(R.id.dialog_ip_confirm_finish_btn).performClick()
        settle()
        // The default list must then hold only the wish not yet come true.
        assertTrue(rows(list).single().contains("去看极光"))

        // Checking the complete radio button switches the same RecyclerView to the wishes that
        // came true.
        wishes.findViewById<RadioButton>(R.id.act_lv_wish_radio_btn_complete).isChecked = true
        settle()
        assertTrue(rows(list).single().contains("养一只猫"))
    }

    @Test
    fun aThingIsFinished() {
        couple("13600000041", "13600000042")
        val things = Robolectric.buildActivity(LvThingLstActivity::class.java).setup().get()
        settle()
        val list = things.dialog<LvThingLstFragment>().requireView().findViewById<RecyclerView>(R.id.act_lv_photo_album_rv)
        // 一起做一顿饭 is not created by this test; it must already be listed when the screen opens.
        list.getChildAt(rows(list).indexOfFirst { it.startsWith("一起做一顿饭") }).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        things.dialog<LvThingUpdateDialog>().requireView().findViewById<View>(R.id.dialog_ip_confirm_save_btn).performClick()
        settle()

        val finished = HttpService.loadFinishedSmallEvents(1)!!
        assertEquals(listOf("一起做一顿饭"), finished.events!!.map { it.title })
        // The finished count must be 1, matching the single finished thing.
        assertEquals(1, finished.finishCount)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun aDefaultCategoryIsRenamedAndOneOfOnesOwnDeletedWithItsThings() {
        couple("13600000141", "13600000142")
        // Makes a category of the user's own and puts one thing in it, both through HttpService.
        HttpService.addOrUpdateSmallEventCategory2(LvThingCategory(null, "看电影"))
        val movies = HttpService.loadSmallEventCategories()!!.single { it.categoryName == "看电影" }
        HttpService.addOrUpdateSmallEvent2(LvThing(type = 1, title = "看一场午夜场", categoryId = movies.id)) // as LvThingCreateDialog sends it
        val categories = Robolectric.buildActivity(LvThingCategoryLstActivity::class.java).setup().get()
        settle()
        val list = categories.findViewById<RecyclerView>(R.id.act_lv_category_rv)
        fun edit(name: String): View {
            // touch on the row opens the edit dialog. Its window's decorView is returned so later
            // touches go to the dialog's own window.
            touch(categories.window.decorView, list.getChildAt(rows(list).indexOfFirst { it.contains(name) }))
            return categories.dialog<LvThingCategoryEditDialog>().dialog!!.window!!.decorView
        }
        val daily = edit("日常") // a default one: its dialog hides 删除 and keeps 保存
        daily.findViewById<EditText>(R.id.evt_title).setText("约会")
        touch(daily, daily.findViewById(R.id.btn_save))
        settle()
        // The renamed default keeps its place: 约会 first, then 旅行 and 看电影.
        assertEquals(listOf("约会", "旅行", "看电影"), HttpService.loadSmallEventCategories()!!.map { it.categoryName })

        val edit = edit("看电影")
        // Removing a category needs a confirm, which is found and touched in the dialog's own
        // window.
        touch(edit, edit.findViewById(R.id.btn_remove))
        val confirm = categories.dialog<IpConfirmDialog>().dialog!!.window!!.decorView
        touch(confirm, confirm.findViewById(R.id.dialog_ip_confirm_right_btn))
        settle()
        assertEquals(listOf("约会", "旅行"), HttpService.loadSmallEventCategories()!!.map { it.categoryName })
        val things = HttpService.loadSmallEvents(1)!!.events!!.map { it.title }
        // Deleting the category must also delete the thing inside it.
        assertTrue(things.toString(), "看一场午夜场" !in things) // its 小事 went with it
    }

    @Test
    fun anAnniversaryPickedIsListedForBoth() {
        // couple's result supplies both users' data for the screens below.
        val home = couple("13600000091", "13600000092")
        // an event of A's, as the create screen keeps and sends it
        val trip = RemindEvent.createInstance("第一次旅行", System.currentTimeMillis() - 30 * 86_400_000L, 0, 0)
        HttpService.addEvent2(trip)
        // The event is both sent to the server and kept locally, so the pick screen can list it.
        RemindEventDao.get().add(trip)
        val marks = Robolectric.buildActivity(LvMarkDayActivity::class.java,
            LvMarkDayActivity.createIntent(RuntimeEnvironment.getApplication(), home)).setup().get()
        settle()
        marks.findViewById<View>(R.id.choice_event_tv).performClick()
        val pick = startedActivity()
        settle()
        val events = pick.findViewById<RecyclerView>(R.id.event_list_rv)
        // The row is chosen by its text; ok_tv then adds it as an anniversary.
        events.getChildAt(rows(events).indexOfFirst { it.contains("第一次旅行") }).performClick()
        pick.findViewById<View>(R.id.ok_tv).performClick()
        settle()

        assertEquals("添加纪念日成功", toast())
        assertTrue(rows(marks.findViewById(R.id.lv_mark_day_rv)).any { it.contains("第一次旅行") })
        // Signs in as the partner and opens the list with no intent, so the list shown is the
        // partner's own.
        signIn("13600000092")
        val theirs = Robolectric.buildActivity(LvMarkDayActivity::class.java).setup().get() // the partner's own list
        settle()
        assertTrue(rows(theirs.findViewById(R.id.lv_mark_day_rv)).any { it.contains("第一次旅行") })
    }

    @Test
    fun aSafeRangeIsSavedAndListed() {
        val home = couple("13600000051", "13600000052")
        val ranges = Robolectric.buildActivity(LvSafeRangeActivity::class.java,
            LvSafeRangeActivity.createIntent(RuntimeEnvironment.getApplication(), home)).setup().get()
        settle()
        ranges.findViewById<View>(R.id.empty_add_safe_range_iv).performClick()
        val add = startedActivity()
        add.findViewById<EditText>(R.id.lv_safe_range_title_edi).setText("公司")
        // what the location screen posts when the user picks a place
        BusUtil.get().postEvent(LvSafeRangeAddLocationChangeEvent(PoiItem("p1", LatLonPoint(31.23, 121.47), "人民广场", "黄浦区")))
        shadowOf(Looper.getMainLooper()).idle()
        add.findViewById<View>(R.id.layout_action_bar_right_tv).performClick()
        settle()

        val row = rows(ranges.findViewById(R.id.lv_safe_range_rv)).first()
        assertTrue(row, row.contains("公司") && row.contains("人民广场"))
        // The saved range targets the lover and is listed under the user's own id.
        assertEquals(home.lover!!.userId, HttpService.loadLvSafeRangeList(home.oneSelf!!.userId!!)!!.items!!.single().targetUserId)
    }

    @Test
    fun theCertificateShowsBothAndItsClaimOpensTheVipPage() {
        val home = couple("13600000061", "13600000062")
        val certificate = Robolectric.buildActivity(LoverCertificateActivity::class.java,
            LoverCertificateActivity.createIntent(RuntimeEnvironment.getApplication(), home)).setup().get()
        settle()
        assertEquals(home.oneSelf!!.nickName, certificate.findViewById<TextView>(R.id.lv_cer_people_oneself_tv).text.toString())
        assertEquals(home.lover!!.nickName, certificate.findViewById<TextView>(R.id.lv_cer_people_lover_tv).text.toString())

        certificate.findViewById<View>(R.id.cer_receive_btn).performClick()
        // The claim button must start VipOpenV2Activity.
        assertEquals(VipOpenV2Activity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // The couple has no certificate yet, so the load returns null.
        assertNull(HttpService.loadMyLoveCertificate2())
    }

    @Test
    fun theNicknameEditorOpensWithBothNames() {
        val home = couple("13600002161", "13600002162")
        val certificate = Robolectric.buildActivity(LoverCertificateActivity::class.java,
            LoverCertificateActivity.createIntent(RuntimeEnvironment.getApplication(), home)).setup().get()
        settle()
        // The paint icon opens the name dialog, which must start filled with both current
        // nicknames.
        certificate.findViewById<View>(R.id.lv_cer_people_paint_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val names = certificate.dialog<LvCertificateNameInputDialog>().requireView()
        assertEquals(home.oneSelf!!.nickName, names.findViewById<EditText>(R.id.oneself_nick_name_edi).text.toString())
        assertEquals(home.lover!!.nickName, names.findViewById<EditText>(R.id.lover_nick_name_edi).text.toString())
    }

    @Test
    fun anEditedLoveWordIsListed() {
        couple("13600000071", "13600000072")
        val star = StarDescribeItem.createLoverStar()
        val edit = Robolectric.buildActivity(StarEditSweetWordActivity::class.java,
            StarEditSweetWordActivity.createIntent(RuntimeEnvironment.getApplication(), star)).setup().get()
        settle()
        // Before any edit, the default love word is shown.
        assertTrue(texts(edit.window.decorView).contains("余生很长，请多指教。"))
        edit.findViewById<EditText>(R.id.love_word_input_edi).setText("愿有岁月可回首")
        edit.findViewById<View>(R.id.star_save_tv).performClick()
        settle()
        assertEquals("保存成功！", toast())

        // A second screen built from the same star must show the saved word, not the default.
        val again = Robolectric.buildActivity(StarEditSweetWordActivity::class.java,
            StarEditSweetWordActivity.createIntent(RuntimeEnvironment.getApplication(), star)).setup().get()
        settle()
        assertTrue(texts(again.window.decorView).contains("愿有岁月可回首"))
    }

    @Test
    fun unbindingEndsTheSpace() {
        val home = couple("13600000081", "13600000082")
        val data = Robolectric.buildActivity(LvUserDataActivity::class.java,
            LvUserDataActivity.createIntent(RuntimeEnvironment.getApplication(), home.lover!!, home)).setup().get()
        settle()
        data.findViewById<View>(R.id.user_unbind_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        data.dialog<LvUnbindLoverTipDialog>().requireView().findViewById<View>(R.id.unbind_yes_iv).performClick()
        settle()

        assertEquals("解除恋爱关系成功！", toast())
        // After unbinding, the love home page has no lover.
        assertNull(HttpService.loadLoveHomePage2()!!.lover)
        // the former partner's code, entered again on the lovers' tab, offers their space's archive
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.findViewById<TabLayout>(R.id.act_main_tab_layout).getTabAt(3)!!.select()
        settle()
        host.dialog<LvHomePageFragment>().requireView().findViewById<View>(R.id.scene_left_icon_v).findViewById<View>(R.id.add_icon_riv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val invite = host.dialog<LvInviteCodeDialog>().requireView()
        // The former partner's invite number comes from the server's accounts.
        invite.findViewById<EditText>(R.id.input_invite_code_edi).setText(Server.part<Accounts>().byId(home.lover!!.userId!!)!!.userNum)
        invite.findViewById<View>(R.id.bind_lover_iv).performClick()
        settle()
        // Entering a former partner's code brings up the archive tip rather than a new binding.
        assertTrue(allFragments(host).any { it is LvArchiveTipDialog })
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun myDataShowsNameSexAndBirthdayUnderTheLoadedAvatar() {
        couple("13600000131", "13600000132")
        // The user's avatar is set to a served picture, so the data screen has an image to load.
        HttpService.updateUserInfo2("", Server.pic("me.png"))
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.findViewById<TabLayout>(R.id.act_main_tab_layout).getTabAt(3)!!.select() // the lovers' tab
        settle()
        host.dialog<LvHomePageFragment>().requireView().findViewById<View>(R.id.scene_left_icon_v).findViewById<View>(R.id.oneself_riv).performClick()
        val data = startedActivity().also { settle() }
        // A non-null drawable means the avatar loaded.
        assertTrue(data.findViewById<ImageView>(R.id.user_icon_iv).drawable != null)
        for (id in listOf(R.id.user_nick_tv, R.id.user_sex_tv, R.id.user_birthday_tv)) {
            val v = data.findViewById<View>(id)
            // Each field must have a height and end within the screen: 740dp at xxhdpi's density
            // of 3 is 2220 px.
            assertTrue(v.height > 0 && IntArray(2).also { v.getLocationOnScreen(it) }[1] + v.height <= data.resources.displayMetrics.heightPixels)
        }
    }

    @Test
    fun aCouponRowShowsItsTitleBesideItsPictureAndNote() {
        couple("13600000101", "13600000102")
        // Gives the user a coupon, which the list shows as its first row.
        HttpService.addUserVolume2("lvcoupon2")
        val coupons = Robolectric.buildActivity(LvLoverCouponListActivity::class.java).setup().get()
        settle()
        val row = coupons.findViewById<RecyclerView>(R.id.lv_coupon_rv).getChildAt(0)
        fun box(id: Int) = row.findViewById<View>(id).run { Rect(left, top, right, bottom) }
        // The title is written one character per line.
        assertEquals("按\n摩\n券", row.findViewById<TextView>(R.id.item_lv_coupon_title_tv).text.toString())
        val title = box(R.id.item_lv_coupon_title_tv)
        // Positions are taken from each view's left, top, right and bottom. The title must overlap
        // neither the picture nor the note.
        assertTrue(listOf(R.id.item_lv_coupon_pic_iv, R.id.item_lv_coupon_desc_tv).none { Rect.intersects(title, box(it)) })
    }
}
