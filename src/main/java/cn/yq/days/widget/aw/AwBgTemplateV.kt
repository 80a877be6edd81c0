/*
 * A full-size overlay for choosing a widget background template. attachAwWidgetConfig sets the
 * title and, in a FragmentActivity, loads card groups through launchStart. A non-empty result
 * fills a ViewPager2 with one AwBgTemplateFragment per card, each with a custom tab view, and the
 * tab titles are restyled on every selection. Fragments report a pick through onBgTemplateChoice,
 * which passes it on to mOnAwBgTemplateVEventListener. showAnim slides the view in from the right,
 * and hideAnim slides it out, hides it and posts an AwBgTemplateVChoiceItemEvent on the bus.
 */
package cn.yq.days.widget.aw

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.yq.days.R
import cn.yq.days.databinding.CustomAwTabBgTemplateBinding
import cn.yq.days.databinding.LayoutAwBgTemplateChoiceBinding
import cn.yq.days.fragment.AwBgTemplateFragment
import cn.yq.days.http.HttpService
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.aw.AwBgTemplateVChoiceItemEvent
import cn.yq.days.model.ugc.UgcCard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kj.core.base.BusUtil
import com.kj.core.base.NetWordRequest
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 自定义背景
 */
class AwBgTemplateV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NetWordRequest,
    LifecycleObserver, TabLayout.OnTabSelectedListener, OnAwBgTemplateVEventListener {
    companion object {
        /**
         * Length in milliseconds of both the slide-in and slide-out animations.
         */
        const val ANIM_DURATION = 300L
    }

    /**
     * Outside receiver for template picks; while null, picks are dropped.
     */
    var mOnAwBgTemplateVEventListener: OnAwBgTemplateVEventListener? = null

    /**
     * Inflated without a parent, then added in init with MATCH_PARENT on both axes.
     */
    private val mBinding = LayoutAwBgTemplateChoiceBinding.inflate(LayoutInflater.from(context))
    /**
     * Read by the adapter, the tab mediator and updateTabLayout, so each index maps to the same
     * page and tab.
     */
    private val tabItemList = mutableListOf<UgcCard>()
    /**
     * True while a load is in flight and reset in complete, so a call made after a load finishes
     * fetches again.
     */
    private val configState = AtomicBoolean(false)
    init {
        addView(
            mBinding.root,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        // The back button only starts the exit animation; hideAnim then hides the view and posts
        // the event.
        mBinding.backIv.setOnClickListener {
            hideAnim()
        }

        doClick()
    }

    // Swallow clicks so they don't reach the views underneath
    private fun doClick() {
        setOnClickListener {

        }
    }

    /**
     * Uses a default title when the caller passes none.
     */
    fun attachAwWidgetConfig(awWidgetConfig: AwWidgetConfig,actionBarTitle:String="背景模版") {
        mBinding.titleTv.text = actionBarTitle
        configTabLayout(awWidgetConfig)

    }

    private fun configTabLayout(config: AwWidgetConfig) {
        // FragmentStateAdapter needs a FragmentActivity, so any other context leaves the pager
        // empty.
        if (context !is FragmentActivity) return
        //防止重复加载
        if (configState.get()) return
        configState.set(true)
        // Cleared before the request, so the pages show only the newest response.
        tabItemList.clear()
        launchStart({
            HttpService.loadCards2("Widget", config.sizeStyle, 3)
        }, {//成功
            // A null result counts as empty, which leaves the existing pager and tabs as they
            // were.
            val list = it?: emptyList()
            if (list.isNotEmpty()) {
                tabItemList.addAll(list)
                mBinding.bgCardVp.adapter = BgTemplateViewPagerAdapter(context as FragmentActivity,config)
                // The mediator calls this lambda once for each position, and the tab title comes
                // from the matching card.
                TabLayoutMediator(mBinding.bgCardTabV, mBinding.bgCardVp) { tab, position ->
                    val mTabItemBinding =
                        CustomAwTabBgTemplateBinding.inflate(LayoutInflater.from(context))
                    mTabItemBinding.tabTitleTv.text = tabItemList[position].title
                    tab.customView = mTabItemBinding.root
                }.attach()
                // The listener is added after attach, so the call below styles the tab that was
                // already selected during attach.
                mBinding.bgCardTabV.addOnTabSelectedListener(this)
                updateTabLayout()
            }
        }, complete = {//结束
            configState.set(false)
        })
    }

    /**
     * An inner class, so it reads the outer tabItemList; every fragment gets its card and the
     * widget size and reports back to this view.
     */
    inner class BgTemplateViewPagerAdapter(fmAct: FragmentActivity,val awWidgetConfig: AwWidgetConfig) :
        FragmentStateAdapter(fmAct) {
        override fun createFragment(position: Int): Fragment {
            return AwBgTemplateFragment.newInstance(tabItemList[position],awWidgetConfig.toAwWidgetSize())
                .apply {
                    setEventListener(this@AwBgTemplateV)
                }
        }

        override fun getItemCount(): Int {
            return tabItemList.size
        }
    }

    /**
     * Moves from 0 to width while alpha follows 1 - value / width; for example, at width 1000 and
     * value 250 the alpha is 0.75, and it reaches 0 at the end.
     */
    private fun hideAnim() {
        val animatorObk = ObjectAnimator.ofFloat(this, "translationX", 0f, width.toFloat())
        animatorObk.duration = ANIM_DURATION
        animatorObk.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            alpha = 1 - value / width
        }
        animatorObk.start()
        animatorObk.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // The view becomes GONE only after the slide finishes, and then the bus event is
            // posted.
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                BusUtil.get().postEvent(AwBgTemplateVChoiceItemEvent(""))
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabLayout()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    /**
     * Walks every card index; a tab with no custom view or no tab_title_tv is skipped.
     */
    private fun updateTabLayout() {
        val selectedTabPosition = mBinding.bgCardTabV.selectedTabPosition
        tabItemList.indices.forEach { index ->
            val tab = mBinding.bgCardTabV.getTabAt(index)
            tab?.let { curTab ->
                curTab.customView?.let { customView ->
                    val titleTv = customView.findViewById<TextView>(R.id.tab_title_tv) ?: return@let
                    // The selected tab gets black text on a filled rounded background; the others
                    // get grey text on a white background with a stroked outline.
                    if (index == selectedTabPosition) {
                        titleTv.setTextColor(Color.BLACK)
                        titleTv.background = GradientDrawable().apply {
                            setColor(Color.parseColor("#eef0f6"))
                            cornerRadius = 14f.dp
                        }
                    } else {
                        titleTv.setTextColor(Color.parseColor("#9295A3"))
                        titleTv.background = GradientDrawable().apply {
                            cornerRadius = 14f.dp
                            setStroke(1f.dpInt, Color.parseColor("#eef0f6"))
                            setColor(Color.WHITE)
                        }
                    }
                }

            }
        }
    }

    /**
     * Keeps the default scope from NetWordRequest.
     */
    override val mainScope: CoroutineScope get() = super.mainScope
    /**
     * Passes all five callbacks on unchanged to the NetWordRequest implementation.
     */
    override fun <T> launchStart(
        execute: suspend CoroutineScope.() -> T,
        request: (value: T) -> Unit,
        error: (ex: java.lang.Exception) -> Unit,
        complete: () -> Unit,
        finish: () -> Unit
    ) {
        super.launchStart(execute, request, error, complete, finish)
    }

    /**
     * Called by the page fragments and passes the image URL straight on.
     */
    override fun onBgTemplateChoice(imgUrl:String) {
        mOnAwBgTemplateVEventListener?.onBgTemplateChoice(imgUrl)
    }

    /**
     * Makes the view visible first so it gets laid out, and post waits for that, because width may
     * still be 0 before layout.
     */
    fun showAnim() {
        visibility = VISIBLE
        post {
            // Starts one full width to the right; alpha goes from 0 at the start to 1 when
            // translationX reaches 0.
            val animatorObk = ObjectAnimator.ofFloat(this, "translationX", width.toFloat(), 0f)
            animatorObk.duration = ANIM_DURATION
            animatorObk.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                alpha = 1 - value / width
            }
            animatorObk.start()
        }
    }
}
