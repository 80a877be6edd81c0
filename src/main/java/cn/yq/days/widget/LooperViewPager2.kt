/*
 * Shows three bundled images in a ViewPager2 carousel that advances itself on a timer. startLoop
 * posts one shared runnable, which scrolls to the next page and reposts itself while startState is
 * true. Touches pause and resume the timer, and stopLoop also clears loopActive so that resuming
 * does nothing. The adapter reports an almost endless count and maps each position back onto the
 * image list. A page-change callback tells the listener the first time the last image is reached.
 */
package cn.yq.days.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.yq.days.R
import cn.yq.days.databinding.ItemVipPayHomePageLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.widget2.PageScrollAnimator
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 轮播图自定义控件
 */
class LooperViewPager2 @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), DefaultLifecycleObserver {

    /**
     * Stays set while the timer should keep reposting; pauseLoop and stopLoop clear it.
     */
    private val startState = AtomicBoolean(false)
    /**
     * Set only between startLoop and stopLoop, so resumeLoop can restart the timer only in that
     * window.
     */
    private val loopActive = AtomicBoolean(false)
    private var intervalTime = DEFAULT_INTERVAL_TIME

    /**
     * A single shared instance, so removeCallbacks cancels exactly the runnable that was posted.
     */
    private val mLooperRunnable: Runnable by lazy {
        Runnable { showNext() }
    }

    private fun showNext() {
        // Drops any pending post first so the timer never runs twice, for example after both
        // resumeLoop and startLoop have posted.
        removeCallbacks(mLooperRunnable)
        if (startState.get()) {
            // No wrap-around is needed because the adapter's count is Int.MAX_VALUE.
            val nextItem = mViewPage2.currentItem + 1
            PageScrollAnimator.smoothScrollToPage(mViewPage2, nextItem, 500L)
            postDelayed(mLooperRunnable, intervalTime)
        }
    }

    private val viewPagerAdapter = ViewPagerAdapter()

    private val itemList = mutableListOf(
        R.drawable.icon_vip_pay_guide_1,
        R.drawable.icon_vip_pay_guide_2,
        R.drawable.icon_vip_pay_guide_3
    )

    private val onceLooperCompleteState = AtomicBoolean(false)

    private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // With three images this fires at position 2, and only once, because the flag is never
            // reset.
            if (position == itemList.size - 1 && !onceLooperCompleteState.get()) {
                onceLooperCompleteState.set(true)
                mOnLooperViewPager2EventListener?.onOnceLooperComplete()
            }
        }
    }

    var mOnLooperViewPager2EventListener: OnLooperViewPager2EventListener? = null

    private val mViewPage2: ViewPager2

    init {

        mViewPage2 = ViewPager2(context)
        addView(mViewPage2, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        mViewPage2.apply {

            // Pivots each page at its top centre and tilts it by -15 degrees per page of offset,
            // so the page one step to the right (position 1) is turned -15 degrees and the one on
            // the left +15.
            setPageTransformer { page, position ->
                page.pivotX = page.width * 0.5F
                page.pivotY = 0F
                page.translationX = 0F
                page.rotation = ROT_MOD * position
            }

            adapter = viewPagerAdapter
            // Data is added after the adapter is attached so that the insert notifications reach
            // the pager.
            viewPagerAdapter.addData(itemList)

            this@LooperViewPager2.mViewPage2.registerOnPageChangeCallback(
                mOnPageChangeCallback
            )
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null)
            return super.dispatchTouchEvent(ev)
        when (ev.action) {
            // A touch stops auto-advance; lifting or cancelling restarts it after a full interval,
            // and the event still passes on to the pager.
            MotionEvent.ACTION_DOWN -> pauseLoop()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> resumeLoop()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mViewPage2.unregisterOnPageChangeCallback(mOnPageChangeCallback)
    }

    fun pauseLoop() {
        startState.set(false)
        removeCallbacks(mLooperRunnable)
    }

    fun resumeLoop() {
        // Returns without posting if stopLoop was called last or startLoop was never called.
        if (!loopActive.get()) return
        startState.set(true)
        postDelayed(mLooperRunnable, intervalTime)
    }

    /**
     * delayTime applies only to the first advance; later ones wait intervalTime.
     */
    fun startLoop(delayTime: Long, intervalTime: Long = DEFAULT_INTERVAL_TIME) {
        this.intervalTime = intervalTime
        loopActive.set(true)
        startState.set(true)
        postDelayed(mLooperRunnable, delayTime)
    }

    fun stopLoop() {
        loopActive.set(false)
        startState.set(false)
        removeCallbacks(mLooperRunnable)
    }

    private inner class ViewPagerAdapter :
        RecyclerView.Adapter<BaseViewHolder>() {
        private val data: MutableList<Int> = mutableListOf()

        @SuppressLint("NotifyDataSetChanged")
        fun addData(newData: MutableList<Int>) {
            data.addAll(newData)
            // The inserted range starts at the old size, for example start 0 and count 3 on the
            // first fill.
            notifyItemRangeInserted(data.size - newData.size, newData.size)
            // True only when the list was empty before, so the first fill also forces a full
            // refresh.
            if (data.size == newData.size)
                notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return Int.MAX_VALUE
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // Maps the virtual position onto the image list; for example, position 7 with three
            // images shows index 1.
            val realPos = position % data.size
            holder.setImageResource(R.id.item_vip_pay_iv, data[realPos])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val layoutInflate = ItemVipPayHomePageLayoutBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return BaseViewHolder(layoutInflate.root)
        }
    }

    companion object {

        private const val ROT_MOD = -15F
        private const val DEFAULT_INTERVAL_TIME = 1000L

    }

}
