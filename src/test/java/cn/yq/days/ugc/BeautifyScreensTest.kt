/*
 * Drives the beautify screens under Robolectric, against the backend replacement inherited from
 * the base class. Every screen is opened through start, which runs the whole activity lifecycle
 * and then settle() before the activity is handed back. The tests assert on item titles read by
 * titles from the lists' adapter data, or on the class of the next activity recorded by the shadow
 * application. Fragments are reached through fragment, which searches allFragments of an activity.
 */
package cn.yq.days.ugc

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.yq.days.AgainstTheBackendReplacement
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.act.CustomSplashNewActivity
import cn.yq.days.act.OtherTabItemActivity
import cn.yq.days.act.UgcDesktopIconDetailActivity
import cn.yq.days.act.UgcDesktopIconPreviewActivity
import cn.yq.days.act.UgcMyFollowActivity
import cn.yq.days.act.UgcRecommendDetailActivity
import cn.yq.days.act.UgcSearchActivity
import cn.yq.days.act.UgcUploadByMeiTuActivity
import cn.yq.days.act.VipOpenV2Activity
import cn.yq.days.act.aw.AwToolsByWidgetActivity
import cn.yq.days.act.aw.AwWidgetEditByEventActivity
import cn.yq.days.act.aw.AwWidgetEditByMatterActivity
import cn.yq.days.allFragments
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
import cn.yq.days.fragment.AwBgTemplateFragment
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.SmallToolsFragment
import cn.yq.days.fragment.UgcMyMeiTuChildFragment
import cn.yq.days.fragment.UgcMyTuiJiangChildFragment
import cn.yq.days.fragment.UgcUploadByMeiTuCategorySelectDialog
import cn.yq.days.fragment.UgcUploadByMeiTuFragment
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.UgcRawSourceStyle1Lst
import cn.yq.days.model.UgcRawSourceStyle2Lst
import cn.yq.days.model.UgcRawSourceStyle3Lst
import cn.yq.days.model.UgcRawSourceStyle4Lst
import cn.yq.days.model.ugc.UgcDesktopIconPreviewBean
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.pickedPng
import cn.yq.days.settle
import cn.yq.days.texts
import cn.yq.days.touch
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The 美化 tab, its widget gallery, details, search, the user's home, 美图投稿 and the custom splash, against the backend's replacement. */
@RunWith(RobolectricTestRunner::class)
class BeautifyScreensTest : AgainstTheBackendReplacement() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create, start and resume. The default intent targets T with no extras.
     */
    private inline fun <reified T : Activity> start(intent: Intent = Intent(app, T::class.java)): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get().also { settle() }

    /**
     * first() picks the earliest match when there are several, and throws when there is none.
     */
    private inline fun <reified T : Fragment> FragmentActivity.fragment(): T = allFragments(this).filterIsInstance<T>().first()

    /** The items a screen's lists hold (rows of several items count each). */
    private fun titles(v: View): List<String?> = when (v) {
        is RecyclerView -> (v.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty().flatMap {
            // Reads adapter data, not child views, so items not yet laid out still count. A row
            // type holding a list adds each of its sources, so a Style3 row of three gives three
            // titles. Any other type adds nothing. The RecyclerView branch matches before the
            // ViewGroup branch, so a list's own child views are never searched.
            when (it) {
                is UgcRawSource -> listOf(it)
                is UgcRawSourceStyle1Lst -> it.dataLst
                is UgcRawSourceStyle2Lst -> it.dataLst
                is UgcRawSourceStyle3Lst -> it.dataLst
                is UgcRawSourceStyle4Lst -> it.dataLst
                else -> emptyList()
            }.map { source -> source.title }
        }
        is ViewGroup -> (0 until v.childCount).flatMap { titles(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theGalleryListsTheSeedsWidgetsAndOneOpensItsEditor() {
        val gallery = start<AwToolsByWidgetActivity>(AwToolsByWidgetActivity.createIntent(app, 0, "个人中心"))
        val small = gallery.findViewById<RecyclerView>(R.id.ugc_style3_parent_rv)
        assertEquals(listOf("日历倒数", "日历倒数", "简约时钟"), titles(small)) // the first is the DeskU entry made from it
        // The second laid-out child, the widget itself rather than the DeskU entry made from it,
        // opens the event editor when its image is clicked.
        small.getChildAt(1).findViewById<View>(R.id.ugc_style_3_child_iv).performClick()
        assertEquals(AwWidgetEditByEventActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWidgetEditorsBackgroundTemplatesAreTheBackgroundCards() {
        // A MATTER widget whose conf is an empty JSON object, encoded as the editor expects it.
        val config = AwWidgetConfig(widgetType = AwWidgetType.MATTER.dbValue, conf = AwWidgetConfig.proxyEncodeToStr("{}"))
        val editor = start<AwWidgetEditByMatterActivity>(AwWidgetEditByMatterActivity.createWidgetIntent(app, config, 0))
        assertEquals(listOf("晚霞背景"), titles(editor.fragment<AwBgTemplateFragment>().requireView())) // not the gallery's widgets
    }

    @Test
    fun theBeautifyTabsFourSubTabsListTheSeedsItems() {
        val main = start<MainActivity>()
        // Tab 1 of the main tab layout is the 美化 tab.
        main.findViewById<TabLayout>(R.id.act_main_tab_layout).getTabAt(1)!!.select()
        settle()
        val tools = main.fragment<SmallToolsFragment>()
        // Only the child fragments carrying a tab_name argument are sub-tab pages. Other children
        // of the manager are left out.
        val pages = tools.childFragmentManager.fragments.filter { it.arguments?.containsKey("tab_name") == true }
        assertEquals(listOf("小组件", "主题", "图标", "美图"), pages.map { it.requireArguments().getString("tab_name") })
        // the small widgets' list starts with a DeskU entry made from its first widget
        assertEquals(listOf(listOf("日历倒数", "日历倒数", "简约时钟", "极简X面板", "纪念日"), listOf("奶油主题", "星空主题"),
            listOf("星空图标", "手绘图标"), listOf("海边日落", "森林清晨", "猫咪午睡")).map { it.sorted() },
            pages.map { page -> titles(page.requireView()).map { it!! }.sorted() })
    }

    @Test
    fun anItemsDetailCollectsAndLikesAndTheUsersHomeListsIt() {
        // Both taps act on item r201. The lists below show it as 星空主题 under collect and like.
        val detail = start<UgcRecommendDetailActivity>(UgcRecommendDetailActivity.createIntent(app, "r201"))
        detail.findViewById<View>(R.id.recommend_detail_collect_tv).performClick()
        detail.findViewById<View>(R.id.recommend_detail_love_tv).performClick()
        settle()

        // The signed-in user's own home page, so collect and like lists reflect the taps above.
        val home = start<UgcMyFollowActivity>(UgcMyFollowActivity.createIntent(app, AppConstants.getUserID()))
        val lists = allFragments(home).filterIsInstance<UgcMyTuiJiangChildFragment>()
            .associate { it.requireArguments().getString("_REQ_SOURCE_TYPE_") to titles(it.requireView()) }
        assertEquals(mapOf("My_Works" to emptyList(), "My_Collect" to listOf("星空主题"), "My_Like" to listOf("星空主题")), lists)
    }

    @Test
    fun aSearchFindsTwoItemsByAWordAndNoneByAnother() {
        val search = start<UgcSearchActivity>(UgcSearchActivity.createIntent(app))
        val input = search.findViewById<EditText>(R.id.act_search_edit_text)
        // Each setText is followed by settle() so the search result is in place before the whole
        // window's lists are read.
        input.setText("星空")
        settle()
        assertEquals(listOf("星空主题", "星空图标"), titles(search.window.decorView))
        input.setText("恐龙")
        settle()
        assertEquals(emptyList<String>(), titles(search.window.decorView))
        // After a miss the list is emptied, not left holding the previous results, and the no-data
        // layout shows.
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.fg_tools_no_data_layout).visibility)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    fun anIconPacksIconsListAndItsPreviewShowsThem() {
        Utils.init(app) // blankj's ScreenUtils, which places the phone mock, must read this test's app and its screen
        val pack = start<UgcDesktopIconDetailActivity>(UgcDesktopIconDetailActivity.createIntent(app, "d301", "热门图标"))
        assertTrue(texts(pack.window.decorView).containsAll(listOf("微信", "QQ", "相机", "网易云音乐")))
        pack.findViewById<View>(R.id.act_pub_ugc_btn_preview_tv).performClick()
        // The preview is built from the intent the detail screen started.
        val preview = start<UgcDesktopIconPreviewActivity>(shadowOf(app).nextStartedActivity)
        val icons = (preview.findViewById<RecyclerView>(R.id.act_ugc_desktop_icon_rv).adapter as BaseQuickAdapter<*, *>).data
        assertEquals(listOf("d301-wx.png", "d301-qq.png", "d301-camera.png", "d301-music.png"),
            icons.map { (it as UgcDesktopIconPreviewBean).iconUrl.substringAfterLast('/') })
    }

    @Test
    fun theIconLibrarysPackShowsItsIconsOnScreen() {
        val library = start<OtherTabItemActivity>(OtherTabItemActivity.createIntent(app))
        val icon = library.findViewById<View>(R.id.item_other_tab_b_iv_1)
        // The on-screen position plus the view's size gives its rectangle. The check needs it
        // fully inside the window and at least 1 pixel wide.
        val at = IntArray(2).also { icon.getLocationOnScreen(it) }
        val screen = library.window.decorView.run { Rect(0, 0, width, height) }
        assertTrue(icon.width > 0 && screen.contains(Rect(at[0], at[1], at[0] + icon.width, at[1] + icon.height)))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi") // the form and the 所属分类 dialog are tapped where they show
    fun aWallpaperUploadedFromMeiTuShowsOnTheHomeAndGoesAfterDelete() {
        val upload = start<UgcUploadByMeiTuActivity>(UgcUploadByMeiTuActivity.createIntent(app))
        val form = upload.fragment<UgcUploadByMeiTuFragment>()
        val view = form.requireView()
        val window = upload.window.decorView
        view.findViewById<EditText>(R.id.act_feed_back_desc_et).setText("晚霞")
        // The picked image is handed to the form as if it came from the album.
        form.onResult(listOf(pickedPng()))
        touch(window, view.findViewById(R.id.ugc_upload_mei_tu_layout_b)) // 所属分类: the wheel stops on 可爱
        val categories = upload.fragment<UgcUploadByMeiTuCategorySelectDialog>()
        touch(categories.dialog!!.window!!.decorView, categories.requireView().findViewById(R.id.ugc_upload_category_btn_ok))
        touch(window, view.findViewById(R.id.fg_ugc_upload_agree_layout))
        // Category, agreement and submit are each tapped at their place on screen, in that order.
        touch(window, view.findViewById(R.id.act_feed_back_submit_tv))
        settle()
        // The upload screen closing after submit is taken as the upload having gone through.
        assertTrue(upload.isFinishing)

        val home = start<UgcMyFollowActivity>(UgcMyFollowActivity.createIntent(app, AppConstants.getUserID()))
        val works = home.fragment<UgcMyMeiTuChildFragment>().requireView() // 作品 → 美图
        assertEquals(listOf("晚霞"), titles(works))

        val row = works.findViewById<RecyclerView>(R.id.fragment_tool_rv).getChildAt(0)
        assertEquals(emptyList<View>(), ArrayList<View>().also { row.findViewsWithText(it, "删除", View.FIND_VIEWS_WITH_TEXT) }) // 审核中: no 删除 shown
        // The item is 审核中, so cancelling goes through a confirmation dialog.
        row.findViewById<View>(R.id.verify_cancel_tv).performClick()
        // Lets the dialog attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        home.fragment<IpConfirmDialog>().requireView().findViewById<View>(R.id.dialog_ip_confirm_right_btn).performClick()
        settle()
        // The same works view is read again after the delete has settled.
        assertEquals(emptyList<String>(), titles(works))
    }

    @Test
    fun theCustomSplashOfAPickedPhotoOpensTheVipPageForANonVipUser() {
        val splash = start<CustomSplashNewActivity>(CustomSplashNewActivity.createIntent(app))
        splash.onResult(listOf(pickedPng()))
        settle()
        // A non-VIP user's 保存 of a custom splash leads to the VIP page, not to saving.
        splash.findViewById<View>(R.id.layout_action_bar_right_tv).performClick() // 保存
        settle()
        assertEquals(VipOpenV2Activity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aUsersHomeAskedAgainForAnotherUserShowsThatUser() {
        // The controller is kept so a second intent can be delivered to the same running instance.
        val controller = Robolectric.buildActivity(UgcMyFollowActivity::class.java, UgcMyFollowActivity.createIntent(app, "creator1")).setup()
        settle()
        // the open home page is asked for another author's page, as the 版权 dialog of that author's item asks
        controller.newIntent(UgcMyFollowActivity.createIntent(app, "creator2"))
        settle()
        // The name shown must be creator2's as served by the backend replacement, not creator1's.
        assertEquals("橘子汽水", controller.get().findViewById<TextView>(R.id.act_ugc_my_follow_usr_tv).text.toString())
    }
}
