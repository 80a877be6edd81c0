/*
 * Shows a preview of a user-made widget over a blurred copy of its own image, with the current
 * time and date on top. The launching intent, built by createIntent, carries the widget size and
 * the preview image URL. configWidgetEvent drives the setup: it starts the background blur load,
 * fills the clock text, then inflates the style layout that fits the size. The URL is read from
 * the intent once and shared by the background and style image loads. The back arrow and the
 * cancel text both just close the screen.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.ActivityUgcWidgetPreviewBinding
import cn.yq.days.databinding.LayoutUgcWidgetPreviewMiddleStyleBinding
import cn.yq.days.databinding.LayoutUgcWidgetPreviewSmallStyleBinding

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.kj.core.base.vm.NoViewModel

import java.util.Date

// UGC 小组件预览页
class UgcWidgetPreviewActivity : SupperActivity<NoViewModel, ActivityUgcWidgetPreviewBinding>(), View.OnClickListener {

    /**
     * Lazy, so the intent extra is read only on first use and then reused by every later
     * getPreviewImgUrl call. That first use happens in configWidgetEvent, when the intent is
     * available.
     */
    private val previewImgUrlLazy by lazy { readPreviewImgUrl() }

    private fun readWidgetSize(): AwWidgetSize {
        val dbSize = AwWidgetSize.SMALL.dbValue
        // A null intent or a missing extra both fall back to SMALL's dbValue, so the default
        // preview is the small style.
        val index = intent?.getIntExtra("_aw_widget_size_", dbSize) ?: dbSize
        return AwWidgetSize.fromDbValue(index)
    }

    private fun loadBlurredBackground() {
        val imgUrl = getPreviewImgUrl()
        if (imgUrl != null) {
            // The first block returns a Bitmap and the second block receives it. The image is
            // never set if the URL extra is null.
            launchStart(
                {
                    // submit().get() blocks until the image is decoded, which is why it sits in
                    // launchStart's first block. Skipping both caches makes every preview fetch
                    // the image fresh.
                    val original = GlideApp.with(getThis())
                        .asBitmap()
                        .load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .submit()
                        .get()
                    try {
                        // Scale 0.4 shrinks the bitmap to 40% before the radius-25 blur. If
                        // blurring throws, the unblurred original is shown instead.
                        ImageUtils.fastBlur(original, 0.4F, 25F)
                    } catch (ignore: Exception) {
                        original
                    }
                },
                {
                    showBlurredBitmap(it)
                }
            )
        }
    }

    private fun showBlurredBitmap(bitmap: Bitmap) {
        mBinding.ugcWidgetPreviewVagueIv.setImageBitmap(bitmap)
    }

    private fun refreshDateTime() {
        val date = Date()
        val timeStr = TimeUtils.date2String(date, "HH:mm")
        mBinding.ugcWidgetPreviewTimeTv.text = timeStr
        // Gives two-digit month and day with 月/日 suffixes, two tab characters, then the Chinese
        // weekday name.
        val weekStr = TimeUtils.date2String(date, "MM月dd日") +
                "\t\t" +
                TimeUtils.getChineseWeek(date)
        mBinding.ugcWidgetPreviewWeekTv.text = weekStr
    }

    private fun addWidgetStyleView() {
        val previewView: View
        val widgetSize = readWidgetSize()
        // Only SMALL gets the small layout. Every other size value falls through to the middle
        // layout.
        if (widgetSize == AwWidgetSize.SMALL) {
            val binding = LayoutUgcWidgetPreviewSmallStyleBinding.inflate(LayoutInflater.from(this))
            val imgUrl = getPreviewImgUrl()
            // With no URL the effect image stays empty, but the layout is still added below.
            if (imgUrl != null) {
                GlideApp.with(getThis())
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ugcWidgetPreviewSmallEffectIv)
            }
            previewView = binding.root
        } else {
            val binding = LayoutUgcWidgetPreviewMiddleStyleBinding.inflate(LayoutInflater.from(this))
            val imgUrl = getPreviewImgUrl()
            if (imgUrl != null) {
                GlideApp.with(this)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ugcWidgetPreviewMiddleEffectIv)
            }
            previewView = binding.root
        }
        // MATCH_PARENT on both axes makes the style view fill the container.
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding.ugcWidgetPreviewWidgetStyleLayout.addView(previewView, lp)
    }

    private fun getPreviewImgUrl(): String? {
        return previewImgUrlLazy
    }

    private fun readPreviewImgUrl(): String? {
        return intent.getStringExtra("_preview_img_url_")
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()

        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.ugcWidgetPreviewCancelTv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarTitleTv.text = "预览"

        loadBlurredBackground()
        refreshDateTime()
        // The background load is only started here and finishes later, so the clock text and style
        // view are in place before the blur arrives.
        addWidgetStyleView()
    }

    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            finish()

        } else if (v == mBinding.ugcWidgetPreviewCancelTv) {
            finish()

        }
    }

    companion object {
        /**
         * The extra keys must match the ones readWidgetSize and readPreviewImgUrl look up.
         */
        fun createIntent(context: Context, awSize: AwWidgetSize, preImageUrl: String): Intent {
            val intent = Intent(context, UgcWidgetPreviewActivity::class.java)
            intent.putExtra("_aw_widget_size_", awSize.dbValue)
            return intent.putExtra("_preview_img_url_", preImageUrl)
        }
    }

}
