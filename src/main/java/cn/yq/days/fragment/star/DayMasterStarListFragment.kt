/*
 * Shows star cards in a ViewPager2 that reports Int.MAX_VALUE pages and maps each position onto
 * the shared starItems list by modulo, so the list only has to hold one copy of each star. The
 * mode is read from the fragment arguments. Choice mode loads the default list and lets the user
 * confirm a star, which posts OnStarChoiceEvent and finishes the activity. List mode shows the
 * defaults, then replaces them with guard stars from the server, and fetches again after login.
 * EventBus subscribers patch items in place, and page selection keeps the intro icon, MainActivity
 * and the confirm button in step with the current star.
 */
package cn.yq.days.fragment.star

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.yq.days.MainActivity
import cn.yq.days.R
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentDayMasterStarListBinding
import cn.yq.days.event.OnUserLoginSucEvent
import cn.yq.days.http.HttpService
import cn.yq.days.model.star.OnStarChoiceEvent
import cn.yq.days.model.star.StarDescribeItem
import cn.yq.days.model.star.StarEventNumChangeEvent
import cn.yq.days.model.star.StarLoveWordEditSuccessEvent
import cn.yq.days.model.star.StarMode
import com.kj.core.base.BaseDialogFragment
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DayMasterStarListFragment : SupperFragment<NoViewModel, FragmentDayMasterStarListBinding>(),
    View.OnClickListener {

    companion object {

        private const val choiceModeKey = "ARG_CHOICE_MODE"
        private const val choiceStarIdKey = "ARG_CHOICE_STAR_ID"

        /**
         * Always sets the choice-mode flag to true, so list mode is used only when the arguments
         * lack that key. The star id defaults to "-1".
         */
        fun newInstance(choiceStarId: String = "-1"): DayMasterStarListFragment {
            return DayMasterStarListFragment().also {
                val bundle = Bundle()
                bundle.putBoolean(choiceModeKey, true)
                bundle.putString(choiceStarIdKey, choiceStarId)
                it.arguments = bundle
            }
        }
    }


    /**
     * Backing list for the pager. The adapter, the click handlers and showStarAt all index it by
     * position modulo its size, and loadGuardStars clears and refills it.
     */
    private val starItems = mutableListOf<StarDescribeItem>()
    private var vpAdapter: DayMasterStarVpAdapter? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The pager starts at position 0 and cannot go below it, so the previous arrow is
            // hidden there.
            if (position == 0) {
                mBinding.preStarIv.visibility = View.INVISIBLE
            } else mBinding.preStarIv.visibility = View.VISIBLE
            // For example, with 12 stars, position 13 maps to index 1.
            val index = position % starItems.size
            showStarAt(index)
        }
    }

    /**
     * Each lazy reads the arguments once, on first access, and keeps that value for the fragment's
     * lifetime.
     */
    private val choiceModeLazy = lazy { return@lazy readChoiceMode() }
    private val choiceStarIdLazy = lazy { return@lazy readChoiceStarId() }

    private fun getChoiceStarId(): String? {
        return choiceStarIdLazy.value
    }

    private fun readChoiceStarId(): String? {
        // Returns "-1" when the key is absent and null when the fragment has no arguments.
        return arguments?.getString(choiceStarIdKey, "-1")
    }

    private fun isChoiceMode(): Boolean {
        return choiceModeLazy.value
    }

    private fun readChoiceMode(): Boolean {
        return arguments?.getBoolean(choiceModeKey, false) ?: false
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        handNotchWidget(mBinding.statusBarTv)
        // Keeps one neighbouring page alive on each side of the current page.
        mBinding.starVp.offscreenPageLimit = 1
        mBinding.starVp.registerOnPageChangeCallback(pageChangeCallback)
        mBinding.nextStarIv.setOnClickListener(this)
        mBinding.preStarIv.setOnClickListener(this)
        mBinding.starIntroIv.setOnClickListener(this)
        mBinding.entryStarTv.setOnClickListener(this)
        initStarPager()
    }

    private fun initStarPager() {
        // Choice mode uses only the local default list and makes no network request.
        if (isChoiceMode()) { //支持选择守护星
            mBinding.entryStarTv.setBackgroundResource(R.mipmap.star_choice_space)
            starItems.addAll(
                StarDescribeItem.defaultStarList(
                    getChoiceStarId()
                )
            )
            mBinding.starVp.adapter = DayMasterStarVpAdapter()
        } else {//主星列表页面
            // List mode starts with an empty label over the entry background; showStarAt changes
            // this label only in choice mode.
            mBinding.entryStarTv.setText("")
            mBinding.entryStarTv.setBackgroundResource(R.mipmap.star_entry_space)
            loadDefaultStars()
        }
    }


    inner class DayMasterStarVpAdapter() :
        FragmentStateAdapter(this@DayMasterStarListFragment) {

        /**
         * Each created page gets the star at position modulo size, plus the current mode.
         */
        override fun createFragment(position: Int): Fragment {
            val index = position % starItems.size
            return DayMasterStarDescribeFragment.createFragment(
                starItems[index],
                isChoiceMode()
            )
        }

        override fun getItemCount(): Int {
            // The large count lets the user page forward without an end, while the modulo keeps
            // repeating the stars.
            return Int.MAX_VALUE
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnAddMarkDayEvent(event: StarEventNumChangeEvent) {
        // Updates every item whose starId matches. The change is made on the shared objects, and
        // pages that already exist are not rebuilt here.
        starItems.forEach {
            if (it.starId == event.starId) {
                it.eventNum = event.eventNum
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnEditLoveWordSuccessEvent(event: StarLoveWordEditSuccessEvent) {
        // Only the first item with a matching starId receives the new love word.
        starItems.filter {
            it.starId == event.starId
        }.firstOrNull()?.let {
            it.starLoveWord = event.newLoveWord
        }
    }

    /**
     * In list mode, logging in refetches the guard stars, which may replace the list and the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoginSucEvent(sucEvent: OnUserLoginSucEvent) {
        // Choice mode keeps its local list, so a login does not trigger a fetch.
        if (isChoiceMode()) {
            return
        }
        loadGuardStars()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.nextStarIv -> {
                // Moves one page; the page-change callback then updates the icon, the host
                // activity and the button.
                mBinding.starVp.currentItem = mBinding.starVp.currentItem + 1
            }
            mBinding.preStarIv -> {
                mBinding.starVp.currentItem = mBinding.starVp.currentItem - 1
            }
            mBinding.entryStarTv -> {
                confirmChoice()
            }
            mBinding.starIntroIv -> {
                if (starItems.isEmpty()) {
                    return
                }
                // Uses the same modulo mapping as the adapter, so the intro opens for the star
                // that is on screen.
                val index = mBinding.starVp.currentItem % starItems.size
                val item = starItems[index]
                DayMasterStarIntroDetailFragment.createFragment(childFragmentManager).let {
                    it.starId = item.starId
                    it.show()
                }
                FailStatReporter.addEvent("321_guardian", "321_guardian_introduce_click", item.starMode.zhName)
            }
        }
    }

    private fun confirmChoice() {
        // Returns early when the fragment is detached or there is no star to pick.
        if (activity == null) {
            return
        }
        if (starItems.isEmpty()) {
            return
        }
        val index = mBinding.starVp.currentItem % starItems.size
        val item = starItems[index]
        // Outside choice mode, tapping the entry button does nothing past these checks.
        if (isChoiceMode()) {//支持选择守护星
            FailStatReporter.addEvent("321_guardianStar", "321_guardianStar_item_click", item.starMode.zhName)
            // Sends the chosen star id to subscribers before closing the host activity.
            BusUtil.get().postEvent(OnStarChoiceEvent(item.starId))
            activity?.finish()
        }
    }


    private fun showStarAt(index: Int) {
        val item = starItems[index]
        tintIntroIcon(item)
        // Passes the current star to MainActivity when that is the host.
        if (activity is MainActivity) {
            (activity as MainActivity).starDescribeItem = item
        }
        if (!isChoiceMode()) {
            return
        }
        //支持选择守护星
        FailStatReporter.addEvent("321_guardianStar", "321_guardianStar_item_view", item.starMode.zhName)
        // Shows the "current" label with no background for the preselected star; any other star
        // gets the choice background back.
        if (item.starId == getChoiceStarId()) {
            mBinding.entryStarTv.setText("当前选中")
            mBinding.entryStarTv.background = null
        } else {
            mBinding.entryStarTv.setText("")
            mBinding.entryStarTv.setBackgroundResource(R.mipmap.star_choice_space)
        }
    }

    private fun loadGuardStars() {
        // The first block runs the request, the second handles the result, and the trailing block
        // is empty.
        launchStart({
            HttpService.loadDayMasterStarList2()
        }, {
            if (it != null) {
                val guardStars = it.guardStars
                // A null or empty response leaves the default stars on screen.
                if (guardStars == null || guardStars.isEmpty()) {
                    return@launchStart
                }
                val newItems = mutableListOf<StarDescribeItem>()
                guardStars.forEach {
                    // Entries whose conversion returns null are dropped; if none remain, the
                    // defaults stay.
                    val describeItem = it.makeStarDescribeItem()
                    if (describeItem != null) {
                        newItems.add(describeItem)
                    }
                }
                if (newItems.isEmpty()) {
                    return@launchStart
                }
                starItems.clear()
                starItems.addAll(newItems)
                // A new adapter makes the pager rebuild its pages from the refilled list instead
                // of reusing fragments built from the old one.
                vpAdapter = DayMasterStarVpAdapter()
                mBinding.starVp.adapter = vpAdapter
                if (starItems.isNotEmpty()) {
                    tintIntroIcon(starItems.first())
                }
            }
        }) {

        }
    }

    private fun loadDefaultStars() {
        // Defaults are shown at once, and loadGuardStars may replace them when its request
        // returns.
        starItems.addAll(StarDescribeItem.defaultStarList(getChoiceStarId()))
        vpAdapter = DayMasterStarVpAdapter()
        mBinding.starVp.adapter = vpAdapter
        if (starItems.isNotEmpty()) {
            tintIntroIcon(starItems.first())
        }
        loadGuardStars()
    }

    private fun tintIntroIcon(item: StarDescribeItem) {
        // The LOVER star gets a black intro icon; every other mode gets white.
        if (item.starMode == StarMode.LOVER) {
            mBinding.starIntroIv.setColorFilter(Color.BLACK)
        } else {
            mBinding.starIntroIv.setColorFilter(Color.WHITE)
        }
    }

}
