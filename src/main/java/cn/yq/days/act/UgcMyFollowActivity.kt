/*
 * Shows a user's homepage: a header with avatar, nickname, work count, like count and intro, above
 * a ViewPager of UgcMyFollowFragment pages with a matching TabLayout. handleIntent runs from
 * onCreate and from each new intent, and calls loadTabs to build the pages and loadUserInfo to
 * fill the header. The "_is_self_" extra drives most branches: the owner gets three tabs plus the
 * upload and person buttons, while anyone else gets one works tab with the tab bar hidden. The id
 * used for the owner is the current account id, and for anyone else it is the intent's id.
 * onRestart and upload-change events refresh the header, and onRestart also rebuilds the tabs when
 * the account id no longer matches the intent's id.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActUgcMyFollowBinding
import cn.yq.days.event.OnUgcUploadChangedEvent
import cn.yq.days.fragment.UgcMyFollowFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.OtherTabItem
import cn.yq.days.widget.vp.BaseTabPagerAdapter

import com.google.android.material.tabs.TabLayout
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户个人主页
 * */
class UgcMyFollowActivity : SupperActivity<NoViewModel, ActUgcMyFollowBinding>(),
    TabLayout.OnTabSelectedListener {

    companion object {

        /**
         * Key under which getItem stores the page's source type (one of the TAB_ values) in each
         * fragment's arguments.
         */
        const val KEY_REQ_SOURCE_TYPE = "_REQ_SOURCE_TYPE_"

        /**
         * Key under which getItem stores the user id whose content the page shows.
         */
        const val KEY_TARGET_USR_ID = "_TARGET_USR_ID_"

        const val TAB_WORKS = "My_Works"

        const val TAB_COLLECT = "My_Collect"

        const val TAB_LIKE = "My_Like"

        /**
         * Page name passed as the first argument of every FailStatReporter.addEvent call in this
         * activity.
         */
        const val PAGE_HOMEPAGE = "321_homepage"

        /**
         * 生成Intent
         * */
        fun createIntent(context: Context, usrId: String): Intent {
            // "_is_self_" is fixed when the Intent is built, by comparing with
            // AppConstants.getUserID(); it does not follow later account changes.
            return Intent(context, UgcMyFollowActivity::class.java)
                .putExtra("_usr_id_", usrId)
                .putExtra("_is_self_", usrId == AppConstants.getUserID())
                .also {
                    MainActivity.addClearTopFlags(it)
                }
        }

    }

    /**
     * ViewPager Adapter
     * */
    private class UgcMyActViewPagerAdapter(
        fm: FragmentManager, val tabItems: List<OtherTabItem>,
        val usrId: String
    ) : BaseTabPagerAdapter(fm) {

        fun getLayoutResId(): Int {
            return R.layout.item_tab_layout_by_small_tools
        }

        override fun getCount(): Int {
            return tabItems.size
        }

        /**
         * A new fragment is built for each call, so its arguments start empty and a fresh Bundle
         * is always used.
         */
        override fun getItem(position: Int): Fragment {
            val fragment: Fragment = UgcMyFollowFragment()
            var args = fragment.arguments
            if (args == null || args.isEmpty) {
                args = Bundle()
            }
            args.putString(KEY_TARGET_USR_ID, usrId)
            // The source type comes from the position, not from the OtherTabItem's own value, so
            // the order in loadTabs must stay works, collect, like. With a single tab only
            // position 0 exists, giving TAB_WORKS.
            args.putString(KEY_REQ_SOURCE_TYPE, when (position) {
                0 -> TAB_WORKS
                1 -> TAB_COLLECT
                else -> TAB_LIKE
            })
            return fragment.apply { arguments = args }
        }

        override fun getPageBackground(position: Int): Drawable? {
            return null
        }

        override fun getPageImage(position: Int): Drawable? {
            return null
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabItems[position].name
        }

        override fun getTextColorStateList(): ColorStateList {
            return AppCompatResources.getColorStateList(AppConstants.context,
                R.color.tab_layout_by_icon_change
            )
        }

    }

    /** tab数据 */
    private var tabItems: List<OtherTabItem>? = null

    override fun useEventBus(): Boolean {
        return true
    }

    /** 用户ID */
    private val usrId: String
        get() = intent?.getStringExtra("_usr_id_") ?: ""

    /**
     * 是否是自己
     * */
    private val isSelf: Boolean
        get() = intent?.getBooleanExtra("_is_self_", true) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DebugLog.info(TAG, "onCreate(),usrId=${usrId}")
        FailStatReporter.addEvent(PAGE_HOMEPAGE,
            "321_homepage_view", if (isSelf) "自己" else "别人")

        // 适配刘海屏
        handNotchWidget(mBinding.actionBarStatusView)
        mBinding.actionBarBackView.setOnClickListener(this@UgcMyFollowActivity::onBackClick)
        mBinding.actionBarRightIv.run {
            // isSelf reads the extra with a default of true, so an intent without "_is_self_"
            // shows the owner's buttons; only a null intent yields false.
            if (isSelf) {
                // 自己显示
                visibility = View.VISIBLE
                setOnClickListener(this@UgcMyFollowActivity::onPersonClick)
            } else {
                // 别人不显示
                visibility = View.GONE
            }
        }
        mBinding.actionBarTouGaoLayout.run {
            if (isSelf) {
                // 自己显示
                visibility = View.VISIBLE
                setOnClickListener(this@UgcMyFollowActivity::onUploadClick)
            } else {
                // 别人不显示
                visibility = View.GONE
            }
        }
        // Both the tabs and the header are loaded here rather than directly in onCreate, so a
        // later onNewIntent can rerun the same steps.
        handleIntent(intent)
    }

    /**
     * 投稿
     * */
    private fun onUploadClick(view: View?) {
        FailStatReporter.addEvent(PAGE_HOMEPAGE, "321_homepage_upload_click")
        startActivity(UgcUploadByMeiTuActivity.createIntent(getThis()))
    }

    /**
     * 个人跳转
     * */
    private fun onPersonClick(view: View?) {
        FailStatReporter.addEvent(PAGE_HOMEPAGE, "321_homepage_person_click")
        startActivity(UserInfoActivity.createIntent(getThis()))
    }

    /**
     * 返回
     * */
    private fun onBackClick(view: View?) {
        FailStatReporter.addEvent(PAGE_HOMEPAGE, "321_homepage_back_click")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first: usrId and isSelf read from getIntent(), so without it
        // handleIntent would reload with the old extras.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onRestart() {
        super.onRestart()

        // The header is refetched on every return to the page, so edits made in screens opened
        // from here appear without a new intent.
        loadUserInfo(fromType = "onRestart()")
        // 只有自己的时候，才需要重置列表
        if (isSelf && (AppConstants.getUserID() != usrId)) {
            loadTabs()
        }
    }

    /**
     * Tab列表
     * */
    private fun loadTabs() {
        // The first lambda builds the tab list, the second installs it, and the complete block
        // hides the tab bar and its separator for other users, whose only page is works.
        launchStart({
            mutableListOf<OtherTabItem>().apply {
                add(OtherTabItem("作品", TAB_WORKS))
                if (isSelf) {
                    add(OtherTabItem("收藏", TAB_COLLECT))
                    add(OtherTabItem("点赞", TAB_LIKE))
                }
            }
        }, { items ->
            if (items != null) {
                tabItems = items
                // The owner's pages follow the live account id, while another user's pages keep
                // the id from the intent.
                setupViewPager(UgcMyActViewPagerAdapter(supportFragmentManager,
                    items, when {
                        // 自己，用AppConstants
                        isSelf -> AppConstants.getUserID()
                        // 别人，用intent中的
                        else -> usrId
                    }
                ))
            }
        }, error = {
        }, complete = {
            if (isSelf.not()) {
                // 别人的隐藏tab相关
                mBinding.actTabLayout.visibility = View.GONE
                mBinding.actTabLayoutSepLine.visibility = View.GONE
            }
        })
    }

    /**
     * 加载用户信息
     * */
    private fun loadUserInfo(fromType: String) {

        DebugLog.info(TAG, "startLoadUserInfo(),from=${fromType}")
        launchStart({
            // Same id choice as loadTabs, so the header and the pages always describe the same
            // user.
            val targetUsrId = when {
                isSelf -> AppConstants.getUserID()
                else -> usrId
            }
            HttpService.loadSmallToolHomeIndex2(targetUsrId)
        }, {
            it?.let { res ->
                //重新加载用户信息
                if (res.userIconUrl.isNullOrEmpty()) {
                    // An empty or missing avatar URL falls back to the launcher icon instead of
                    // leaving the previous image.
                    mBinding.actUgcMyFollowUsrIv.setImageResource(R.mipmap.ic_launcher)
                } else {
                    GlideApp.with(getThis())
                        .load(res.userIconUrl)
                        .into(mBinding.actUgcMyFollowUsrIv)
                }

                mBinding.actUgcMyFollowUsrTv.text = res.nickName
                mBinding.actUgcMyFollowProductCountTv.text = "作品 ${res.wordNum}"
                mBinding.actUgcMyFollowZanCountTv.text = "获赞 ${res.likeNum}"
                mBinding.actUgcMyFollowUsrDescTv.text = res.userIntro
            }
        })
    }

    /**
     * tab选中
     * */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab == null) {
            return
        }

        // Selecting a tab moves the pager to it; in the other direction, swipes reach the tabs
        // through setupWithViewPager.
        if (isSelected) {
            mBinding.actViewPager.currentItem = tab.position
        }

        val customView = tab.customView
        if (customView != null) {
            val tvTab = customView.findViewById<TextView>(R.id.tv_tab)
            if (tvTab != null) {
                if (isSelected) {
                    // Both states use 13dp; only the typeface and a fixed colour change, and
                    // setTextColor here replaces the colour list set in setupViewPager.
                    tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    tvTab.setTypeface(Typeface.DEFAULT_BOLD)
                    tvTab.setTextColor(Color.parseColor("#000000"))
                } else {
                    tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    tvTab.setTypeface(Typeface.DEFAULT)
                    tvTab.setTextColor(Color.parseColor("#7B7B88"))
                }
            }
        }
    }

    /**
     * 配置ViewPager
     * */
    private fun setupViewPager(adapter: UgcMyActViewPagerAdapter) {
        val viewPager = mBinding.actViewPager
        viewPager.adapter = adapter

        val tlTabLayout = mBinding.actTabLayout
        // setupWithViewPager recreates the tabs from the adapter's titles, so the custom views
        // below must be attached after this call.
        tlTabLayout.setupWithViewPager(viewPager, true)
        // A limit of 4 covers every page this adapter can hold (at most 3), so no page is
        // destroyed while swiping.
        viewPager.offscreenPageLimit = 4

        val itemCount = adapter.count
        for (index in 0 until itemCount) {
            val tab = tlTabLayout.getTabAt(index)
            if (tab != null) {
                val tabView = layoutInflater.inflate(adapter.getLayoutResId(),
                    null)
                tab.customView = tabView

                val tvTab = tabView.findViewById<TextView>(R.id.tv_tab)
                tvTab.setTextColor(tlTabLayout.tabTextColors)
                tvTab.text = adapter.getPageTitle(index)
                tvTab.setTextColor(adapter.getTextColorStateList())
                // The first tab is selected during setupWithViewPager, before this activity is
                // registered as listener, so its bold style has to be applied by hand.
                if (index == 0) {
                    // 默认选中第一个
                    updateTabStyle(tab, true)
                }
            }
        }

        // From here on, tab changes arrive in onTabSelected and onTabUnselected, which restyle the
        // tab text through updateTabStyle.
        tlTabLayout.addOnTabSelectedListener(this@UgcMyFollowActivity)
    }

    /**
     * 处理Intent
     * */
    private fun handleIntent(intent: Intent?) {
        // A null intent loads nothing, leaving the header and pager empty.
        if (intent == null) {
            return
        }

        loadTabs()
        loadUserInfo(fromType = "handNewIntent()")
    }

    /**
     * 处理投稿信息
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnUgcUploadChangedEvent(evt: OnUgcUploadChangedEvent) {

        DebugLog.info(TAG, "handOnUgcUploadChangedEvent(),evt.scType=${evt.scType}," +
                "actionType=${evt.actionType}")

        // Uploads only change the header counts, so the tabs are not rebuilt here.
        loadUserInfo(fromType = "handOnUgcUploadChangedEvent()")
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Deselection only restyles the tab; passing false keeps the pager where the newly
        // selected tab put it.
        updateTabStyle(tab, false)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabStyle(tab, true)
    }

}
