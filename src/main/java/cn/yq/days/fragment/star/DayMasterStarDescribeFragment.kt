/*
 * Shows one star's description page from a StarDescribeItem passed in the argument bundle.
 * configWidgetEvent reads the item and the choice flag, sets visibility, binds text and images,
 * and loads an animated GIF off the main thread. Two EventBus handlers match events by starId and
 * write into that same item, so the guardian count and love word follow edits made elsewhere.
 * Tapping the title opens the sweet-word editor for the item. The GIF is paused, restarted and
 * recycled with the fragment lifecycle.
 */
package cn.yq.days.fragment.star

import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.yq.days.act.star.StarEditSweetWordActivity
import cn.yq.days.base.SupperFragment
import cn.yq.days.databinding.FragmentDayMasterStarDescribeBinding
import cn.yq.days.model.star.StarDescribeItem
import cn.yq.days.model.star.StarEventNumChangeEvent
import cn.yq.days.model.star.StarLoveWordEditSuccessEvent
import com.blankj.utilcode.util.SpanUtils
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pl.droidsonroids.gif.GifDrawable

class DayMasterStarDescribeFragment : SupperFragment<NoViewModel, FragmentDayMasterStarDescribeBinding>(),
    View.OnClickListener {
    companion object DescribeFragmentFactory {
        private const val ARG_DESC_KEY = "KEY_ARGUMENT_DESC"
        private const val ARG_CHOICE_MODE_KEY = "KEY_ARGUMENT_CHOICE_MODE"

        /**
         * 创建描述Fragment的工厂类
         * @param describeItem 星星描述的Bean对象
         * @param choiceMode 是否选择模式，false，非选择模式，默认，true代表不可选
         *
         * @return DayMasterStarDescribeFragment
         *
         */
        fun createFragment(
            describeItem: StarDescribeItem,
            choiceMode: Boolean = false
        ): DayMasterStarDescribeFragment {
            val fragment = DayMasterStarDescribeFragment()
            val bundle = Bundle()
            // Both values are read back under these same keys, in configWidgetEvent and in
            // choiceModeLazy.
            bundle.putSerializable(ARG_DESC_KEY, describeItem)
            bundle.putBoolean(ARG_CHOICE_MODE_KEY, choiceMode)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Stays null until configWidgetEvent reads it. Every later use is null-checked, so a missing
     * argument, or one of another type, leaves the page unbound instead of failing.
     */
    private var describeItem: StarDescribeItem? = null

    /**
     * Set by the coroutine in bindStarContent once decoding finishes. It is null before then, or
     * if decoding threw, and the lifecycle calls on it are then skipped.
     */
    private var gifDrawable: GifDrawable? = null

    //是否为选择模式，去掉不必要的东西
    private val choiceModeLazy = lazy {
        // Evaluated once, on first access. A missing bundle and a missing key both give false, the
        // normal non-choice layout.
        arguments?.getBoolean(ARG_CHOICE_MODE_KEY, false) ?: false
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden views' space, so the layout does not shift
     * between the two modes.
     */
    private fun refreshViewVisibility() {
        if (isChoiceMode()) {
            mBinding.starIpIv.visibility = View.INVISIBLE
            mBinding.starTitleLayout.visibility = View.INVISIBLE
            mBinding.guardIntroTv.visibility = View.INVISIBLE
        } else {
            mBinding.starIpIv.visibility = View.VISIBLE
            mBinding.starTitleLayout.visibility = View.VISIBLE
            mBinding.guardIntroTv.visibility = View.VISIBLE
        }
    }

    private fun isChoiceMode(): Boolean = choiceModeLazy.value

    private fun showGuardianCount(count: Int) {
        // This runs after refreshViewVisibility. In choice mode, a positive count therefore makes
        // guardIntroTv visible again.
        if (count <= 0) mBinding.guardIntroTv.visibility = View.INVISIBLE
        else {
            mBinding.guardIntroTv.visibility = View.VISIBLE
            // For a count of 3, this builds the fixed prefix, then "3" in red, then the fixed
            // suffix. Only the number span is colored.
            SpanUtils.with(mBinding.guardIntroTv)
                .append("正在守护")
                .append(count.toString())
                .setForegroundColor(Color.RED)
                .append("个重要的日子...")
                .create()
        }
    }

    private fun bindStarContent() {
        describeItem?.let { item ->
            mBinding.starTitleTv.text = item.starLoveWord
            //星星标题
            mBinding.starSloganIv.setImageResource(item.starSloganRes)
            //星星名字
            mBinding.starNameIv.setImageResource(item.starNameRes)
            //星星介绍
            mBinding.starIntroTv.text = item.starIntroduce
            //背景
            mBinding.root.setBackgroundResource(item.bgRes)
            mBinding.starIpIv.setImageResource(item.starIpRes)
            //保存的节日数量
            showGuardianCount(item.eventNum)
            // The GIF is decoded on the IO dispatcher and assigned back on the main thread, where
            // the view is set and playback starts. A decoding exception becomes null, which clears
            // the background.
            mainScope.launch {
                gifDrawable = withContext(Dispatchers.IO) {
                    try {
                        GifDrawable.createFromResource(resources, item.starRes)
                    } catch (e: Exception) {
                        null
                    }
                }
                mBinding.starOutwardIv.background = gifDrawable
                gifDrawable?.start()
            }
        }
    }


    override fun configWidgetEvent() {
        super.configWidgetEvent()
        // This must run before refreshViewVisibility and bindStarContent, since the content
        // binding reads describeItem.
        describeItem = arguments?.getSerializable(ARG_DESC_KEY) as? StarDescribeItem
        handNotchWidget(mBinding.statusBarHeightV)
        mBinding.starTitleLayout.setOnClickListener(this)
        refreshViewVisibility()
        bindStarContent()
        mBinding.starOutwardClickIv.setOnClickListener(this)
    }

    /**
     * Received because useEventBus returns true. Events for other stars are ignored. The new count
     * is stored in the item, so later reads of eventNum agree with the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnAddMarkDayEvent(event: StarEventNumChangeEvent) {
        describeItem?.let { item ->
            if (event.starId == item.starId) {
                item.eventNum = event.eventNum
                showGuardianCount(item.eventNum)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnEditLoveWordSuccessEvent(event: StarLoveWordEditSuccessEvent) {
        describeItem?.let { item ->
            if (event.starId == item.starId) {
                // Updating the item means a later tap on the title passes the new wording to the
                // editor.
                item.starLoveWord = event.newLoveWord
                mBinding.starTitleTv.text = item.starLoveWord
            }
        }
    }


    override fun onClick(v: View?) {
        if (v == mBinding.starTitleLayout) {
            // This is logged before the null checks, so the click is recorded even with no
            // activity or item. A null item reports a null name.
            FailStatReporter.addEvent("321_guardian", "321_guardian_maxim_click", describeItem?.starMode?.zhName)
            activity?.let { act ->
                describeItem?.let { item ->
                    startActivity(StarEditSweetWordActivity.createIntent(act, item))
                }
            }
        } else if (v == mBinding.starOutwardClickIv) {
            isChoiceMode()
        }
    }


    override fun useEventBus(): Boolean = true


    override fun onDestroy() {
        super.onDestroy()
        // The background is cleared before recycle, so the view no longer draws the freed GIF.
        mBinding.starOutwardIv.background = null
        gifDrawable?.recycle()
    }

    override fun onPause() {
        super.onPause()
        // Both pause and start do nothing until the GIF has loaded.
        gifDrawable?.pause()
    }

    override fun onResume() {
        super.onResume()
        gifDrawable?.start()
    }
}
