/*
 * Shows a dialog that promotes a calendar-event membership: it logs a view event, then shows three
 * preview images in a ViewPager2 carousel with a gallery-style transform and a "current/3"
 * counter. The counter is refreshed once at setup and again on every page selection through the
 * registered callback. Tapping the open button logs a click and starts the membership screen;
 * tapping the root layout dismisses. The resumed flag and pendingDismiss together let a dismiss
 * requested after the state was saved run on the next onResume instead.
 */
package cn.yq.days.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.yq.days.R
import cn.yq.days.act.MembershipIntents
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogCalendarEventVipBinding
import cn.yq.days.model.ImageItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.events.FailStatReporter
import java.util.Locale
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast

/**
 * Desc　: 日历事件vip引导弹框
 */
class CalendarEventVipDialog : SupperDialogFragment<NoViewModel,DialogCalendarEventVipBinding>() {

    private val previewAdapter: CalendarVipPreviewAdapter = CalendarVipPreviewAdapter()

    /**
     * Set true in onResume and false once onSaveInstanceState runs; safeDismiss reads it to decide
     * whether dismissing now is allowed.
     */
    private var resumed:Boolean = false
    /**
     * Only null versus non-null matters here; any non-null value marks a deferred dismiss.
     */
    private var pendingDismiss:Any? = null
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Keeps the counter in step with swipes, since the pager only changes pages through
            // the user.
            updatePageCount()
        }
    }
    override fun initView(rootView: View) {
        super.initView(rootView)
        FailStatReporter.addEvent("321_calendar","321_calendar_vip_pop-ups_view")
        mBinding.openVipTv.setOnClickListener { view ->
            activity?.let {
                FailStatReporter.addEvent("321_calendar","321_calendar_vip_pop-ups_click")
                startActivity(
                    MembershipIntents.createIntent(it, 23)
                )
            }
        }
        mBinding.previewVp2.run {
            adapter = previewAdapter
            // A limit of 3 covers every page of this three-item list, so the side cards stay laid
            // out and visible next to the current one.
            offscreenPageLimit = 3
            previewAdapter.addData(listOf(ImageItem(0,R.mipmap.icon_calendar_vip_flag_event),ImageItem(0,R.mipmap.icon_calendar_vip_flag_clock_in),ImageItem(0,R.mipmap.icon_calendar_vip_flag_matter)))
            registerOnPageChangeCallback(pageChangeCallback)
            // CompositePageTransformer runs transformers in the order added, so the margin offset
            // is applied before the scale and alpha changes.
            val compositePageTransformer = CompositePageTransformer().apply {
                addTransformer(MarginPageTransformer(5f.dpInt))
                addTransformer(GalleryTransFormer(0.9f))
            }
            setPageTransformer(compositePageTransformer)
        }
        // Sets the first text, "1/3", before any page change has happened.
        updatePageCount()
        // The empty listener makes the pager consume taps, so tapping a card does not count as a
        // tap on the root layout, which dismisses.
        mBinding.previewVp2.setOnClickListener {  }
        mBinding.dialogCalendarRootLayout.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.previewVp2.unregisterOnPageChangeCallback(pageChangeCallback)
    }


    override fun onResume() {
        super.onResume()
        resumed = true
        // Runs a dismiss that safeDismiss deferred while the state was saved, and the next line
        // clears the marker so it runs at most once.
        pendingDismiss?.let {
            doDismiss()
        }
        pendingDismiss = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        resumed = false
    }


    private fun doDismiss() {
        dismiss()
    }

    // Defers the dismiss until onResume when the state has already been saved
    private fun safeDismiss() {
        if(resumed) {
            doDismiss()
        }else{
            pendingDismiss = Object()
        }
    }

    inner class CalendarVipPreviewAdapter : BaseQuickAdapter<ImageItem, BaseViewHolder>(
        R.layout.item_calendar_vip_layout) {
        override fun convert(holder: BaseViewHolder, item: ImageItem) {
            holder.setImageResource(R.id.item_calendar_vip_iv,item.imgRes)
        }
    }

    private fun updatePageCount() {
        // currentItem is zero-based, so index 2 shows "3/3"; the fixed total matches the three
        // items added in initView.
        mBinding.pageCountTv.text = String.format(Locale.getDefault(),"%d/3",(mBinding.previewVp2.currentItem + 1))
    }
    companion object Launcher {
        //newInstance
        fun newInstance(fmManager: FragmentManager): CalendarEventVipDialog {
            val fragment = CalendarEventVipDialog()
            fragment.setFragmentManager(fmManager)
            return fragment
        }
    }

    /**
     * Description:卡片画廊式样的页面变化
     */
    inner class GalleryTransFormer(private val minScale:Float = .8f,private val minAlpha:Float = 0.5f) : ViewPager2.PageTransformer{

        /**
         * At position 0 the page is fully scaled to 1 with alpha 2 × minAlpha; further away both
         * shrink toward the minimums.
         */
        override fun transformPage(page: View, position: Float) {
            when {
                position < -1 -> {
                    page.alpha = minAlpha
                    page.scaleX = minScale
                    page.scaleY = minScale
                }
                // Example with minAlpha 0.5 and minScale 0.9 at position -0.5: alpha = 0.5 + 0.5 ×
                // 0.5 = 0.75, and scale = max(0.9, 0.5) = 0.9.
                position <= 0 -> {
                    page.alpha = minAlpha + (position + 1) * minAlpha
                    val scaleFactor = minScale.coerceAtLeast(1 - abs(position))
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                }
                position <= 1 -> {
                    // This mirrors the left side for pages right of centre; position 1 gives alpha
                    // minAlpha and scale minScale, so the values meet the else branch without a
                    // jump.
                    page.alpha = minAlpha + (1 - position) * minAlpha
                    val scaleFactor = minScale.coerceAtLeast(1 - abs(position))
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                }
                else -> {
                    page.alpha = minAlpha
                    page.scaleX = minScale
                    page.scaleY = minScale
                }
            }
        }
    }
}
