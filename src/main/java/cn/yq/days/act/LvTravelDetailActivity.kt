/*
 * Shows one user's activity trail for one day in two pages, a path view and a map view, both built
 * from the userId and dayStr read from the launching intent. Two mode tabs switch pages by setting
 * the pager's current item. The page-change callback then calls updateModeTabs, which records a
 * stat event naming the mode and restyles the tabs. The title text is chosen by isLookOwn. The
 * callback is registered in configWidgetEvent and removed in onDestroy.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityLvTravelDetailBinding
import cn.yq.days.fragment.LvTipDialog
import cn.yq.days.fragment.LvTravelModeMapFragment
import cn.yq.days.fragment.LvTravelModePathFragment
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.events.FailStatReporter

class LvTravelDetailActivity : SupperActivity<NoViewModel, ActivityLvTravelDetailBinding>(), View.OnClickListener {

    companion object {
        private const val EXTRA_LOOK_OWN = "ARG_LOOK_OWN"
        private const val EXTRA_USER_ID = "ARG_USER_ID"
        private const val EXTRA_DAY_STR = "ARG_DAY_STR"

        /**
         * All three extras are always put, so a launch through this method supplies every value
         * the activity reads.
         */
        fun createIntent(context: Context, isLookOwn: Boolean, userId: String, dayStr: String): Intent {
            return Intent(context, LvTravelDetailActivity::class.java).apply {
                putExtra(EXTRA_LOOK_OWN, isLookOwn)
                putExtra(EXTRA_USER_ID, userId)
                putExtra(EXTRA_DAY_STR, dayStr)
            }
        }
    }

    /**
     * Defaults to false when the extra is missing, which selects the second title.
     */
    private val isLookOwn: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_LOOK_OWN, false)
    }

    /**
     * Calling toString on the nullable result turns a missing extra into the text "null" instead
     * of a Kotlin null, so this value is never null.
     */
    private val userId: String by lazy {
        intent.getStringExtra(EXTRA_USER_ID).toString()
    }

    /**
     * Same rule as userId: a missing extra becomes the text "null".
     */
    private val dayStr: String by lazy {
        intent.getStringExtra(EXTRA_DAY_STR).toString()
    }

    /**
     * Kept in a field so the same instance can be unregistered in onDestroy.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateModeTabs(position)
        }
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        val title = if (isLookOwn) "我的活动轨迹" else "TA的活动轨迹"
        mBinding.actionBar.layoutActionBarTitleTv.text = title
        mBinding.actionBar.layoutActionBarStatusBarView.also { handNotchWidget(it) }
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        // This also runs the FailStatReporter.addEvent call, so that call happens once at setup for
        // position 0, in addition to any later page selections.
        updateModeTabs(0)
        // With swiping turned off, pages change only through the two mode tabs in onClick.
        mBinding.lvTravelDetailVp.isUserInputEnabled = false
        mBinding.lvTravelDetailVp.adapter = LvTravelDetailVpAdapter()
        mBinding.lvTravelDetailVp.registerOnPageChangeCallback(pageChangeCallback)
        mBinding.lvTravelModePath.setOnClickListener(this)
        mBinding.lvTravelModeMap.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener {
            LvTipDialog.newInstance(supportFragmentManager).show()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> finish()
            // The tab targets match the adapter's order, with map as page 1 and path as page 0;
            // the resulting page selection reaches pageChangeCallback, which logs and restyles.
            mBinding.lvTravelModeMap -> mBinding.lvTravelDetailVp.currentItem = 1
            mBinding.lvTravelModePath -> mBinding.lvTravelDetailVp.currentItem = 0
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.lvTravelDetailVp.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun updateModeTabs(position: Int) {
        // The third argument names the mode by position: 0 reports the path-mode label and any
        // other position the map-mode label, so each page selection is recorded with its mode.
        FailStatReporter.addEvent(
            "321_lovers_care",
            "321_lovers_care_trail_detail_view",
            if (position == 0) "路径模式" else "地图模式"
        )
        val selectedBg = GradientDrawable().apply {
            setColor(-0x202F09)
            cornerRadius = 22f.dp
        }
        val unselectedBg = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
        }

        // Position 0 highlights lvTravelModePath and any other position highlights
        // lvTravelModeMap, each with a new rounded 22dp drawable and black text, while the other
        // tab gets a transparent background and the other text colour.
        when (position) {
            0 -> {
                mBinding.lvTravelModePath.background = selectedBg
                mBinding.lvTravelModePath.setTextColor(Color.BLACK)
                mBinding.lvTravelModeMap.background = unselectedBg
                mBinding.lvTravelModeMap.setTextColor(-0x848478)
            }
            else -> {
                mBinding.lvTravelModePath.background = unselectedBg
                mBinding.lvTravelModePath.setTextColor(-0x848478)
                mBinding.lvTravelModeMap.background = selectedBg
                mBinding.lvTravelModeMap.setTextColor(Color.BLACK)
            }
        }
    }

    /**
     * Fixed at two pages. Both fragments receive the same userId and dayStr, and only the fragment
     * type depends on position.
     */
    inner class LvTravelDetailVpAdapter : FragmentStateAdapter(this@LvTravelDetailActivity) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> LvTravelModePathFragment.newInstance(
                    userId,
                    dayStr
                )
                else -> LvTravelModeMapFragment.newInstance(
                    userId,
                    dayStr
                )
            }
        }

    }

}
