/*
 * Shows two pages of travel records in a ViewPager2, built from the oneSelf and lover parts of an
 * LvHomePageModel passed in the launching intent. Two action-bar tabs and the pager stay in step:
 * a tab tap sets the pager's current item, and the page-change callback then restyles both tabs
 * through updateTabStyles. The callback is registered in configWidgetEvent and removed in
 * onDestroy.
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
import cn.yq.days.databinding.ActivityLvTravelBinding
import cn.yq.days.fragment.LvTipDialog
import cn.yq.days.fragment.LvTravelFragment
import cn.yq.days.model.lover.LvHomePageModel
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp

class LvTravelActivity : SupperActivity<NoViewModel, ActivityLvTravelBinding>(), View.OnClickListener {

    companion object {
        private const val EXTRA_HOME_PAGE_MODEL = "LV_HOME_PAGE_MODEL"

        /**
         * When homePageModel is null no extra is put, so the activity reads null and both pages
         * get a null model part.
         */
        fun createIntent(context: Context, homePageModel: LvHomePageModel?): Intent {
            return Intent(context, LvTravelActivity::class.java).apply {
                homePageModel?.let { putExtra(EXTRA_HOME_PAGE_MODEL, it) }
            }
        }
    }

    /**
     * The safe cast yields null both when the extra is missing and when it holds another type.
     */
    private val homePageModel: LvHomePageModel? by lazy {
        intent.getSerializableExtra(EXTRA_HOME_PAGE_MODEL) as? LvHomePageModel
    }

    /**
     * Kept in a field so the same instance can be unregistered in onDestroy.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateTabStyles(position)
        }
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        mBinding.actionBar.layoutActionBarStatusBarView.also { handNotchWidget(it) }
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.lvTravelOneselfTv.setOnClickListener(this)
        mBinding.actionBar.lvTravelLoverTv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener { showTipDialog() }

        // Styles the tabs for page 0, where the pager starts, before the callback and adapter are
        // attached.
        updateTabStyles(0)
        mBinding.travelVp.registerOnPageChangeCallback(pageChangeCallback)
        mBinding.travelVp.adapter = LvTravelAdapter()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> finish()
            // Setting currentItem makes the pager report the new page to pageChangeCallback, which
            // restyles the tabs.
            mBinding.actionBar.lvTravelLoverTv -> mBinding.travelVp.currentItem = 1
            mBinding.actionBar.lvTravelOneselfTv -> mBinding.travelVp.currentItem = 0
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.travelVp.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Builds fresh drawables on each call and treats any position other than 0 as the second tab:
     * position 1 gives lvTravelLoverTv the rounded 22dp background and black text, and
     * lvTravelOneselfTv a transparent background and the other colour.
     */
    private fun updateTabStyles(position: Int) {
        val selectedBg = GradientDrawable().apply {
            setColor(-0x202F09)
            cornerRadius = 22f.dp
        }
        val unselectedBg = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
        }

        when (position) {
            0 -> {
                mBinding.actionBar.lvTravelOneselfTv.background = selectedBg
                mBinding.actionBar.lvTravelOneselfTv.setTextColor(Color.BLACK)
                mBinding.actionBar.lvTravelLoverTv.background = unselectedBg
                mBinding.actionBar.lvTravelLoverTv.setTextColor(-0x848478)
            }
            else -> {
                mBinding.actionBar.lvTravelOneselfTv.background = unselectedBg
                mBinding.actionBar.lvTravelOneselfTv.setTextColor(-0x848478)
                mBinding.actionBar.lvTravelLoverTv.background = selectedBg
                mBinding.actionBar.lvTravelLoverTv.setTextColor(Color.BLACK)
            }
        }
    }

    private fun showTipDialog() {
        val tipDialog: LvTipDialog = LvTipDialog.newInstance(
            supportFragmentManager
        )
        tipDialog.show()
    }

    /**
     * Position 0 creates the fragment with true and oneSelf, position 1 with false and lover.
     */
    inner class LvTravelAdapter : FragmentStateAdapter(this@LvTravelActivity) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return LvTravelFragment.newInstance(
                position == 0,
                if (position == 0) homePageModel?.oneSelf else homePageModel?.lover
            )
        }

    }
}
