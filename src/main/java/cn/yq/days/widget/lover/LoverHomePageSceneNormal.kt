/*
 * Shows a lover-home scene: it inflates its layout into itself, starts two one-shot GIF animations
 * and an endless float on the event block, and passes clicks to a weakly held listener. Each GIF
 * method recycles the previous drawable, plays a fresh one once and posts a Runnable that calls
 * the same method again after the GIF's duration plus a pause, so the GIFs replay until onDestroy
 * stops them and removes the pending callbacks. Text for the event block comes from
 * refreshWidgetByHomePageModel or refreshWidgetStepEvent.
 */
package cn.yq.days.widget.lover

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.R
import cn.yq.days.databinding.LayoutLvHomePageSceneNormalBinding
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.lover.LvHomePageModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.ext.getTitleWithStatus
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifDrawable

class LoverHomePageSceneNormal @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    LoverHomePageSceneBaseI, View.OnClickListener {

    companion object {
        private const val TAG = "LoverHomePageSceneNormal"
    }

    /**
     * Current GIF drawables; each show method replaces them, and onDestroy stops and recycles
     * them.
     */
    private var certificateAnim: GifDrawable? = null
    private var albumAnim: GifDrawable? = null
    private var eventFloatAnim: ObjectAnimator? = null
    /**
     * The listener is held weakly, so this view does not keep it alive; after it is collected,
     * clicks do nothing.
     */
    private var wrListener: WeakReference<OnLvHomePageSceneEventListener>? = null

    private val mBinding = LayoutLvHomePageSceneNormalBinding.inflate(LayoutInflater.from(context))

    /**
     * Lazy keeps one Runnable instance per animation, which removeCallbacks needs in order to
     * match and cancel the pending post.
     */
    private val mAlbumAnimRunnable by lazy { Runnable { showAlbumAnim() } }
    private val mCertificateRunnable by lazy { Runnable { showCertificateAnim() } }

    init {
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        initAnim()
        mBinding.albumClickIv.setOnClickListener(this) // 相册
        mBinding.certificateClickIv.setOnClickListener(this) // 证书
        mBinding.eventRootLayout.setOnClickListener(this) // 事件
    }

    private fun initAnim() {
        showCertificateAnim()
        showEventFloatAnim()
        showAlbumAnim()
    }

    internal fun showAlbumAnim() {
        mainScope.launch {
            // Drops any pending replay first, so a direct call does not leave two replay loops
            // running.
            removeCallbacks(mAlbumAnimRunnable)
            albumAnim?.let {
                if (!it.isRecycled) {
                    // The background is cleared before recycle so the view never draws a recycled
                    // drawable.
                    mBinding.albumAnimIv.background = null
                    it.recycle()
                    albumAnim = null
                }
            }
            albumAnim = GifDrawable.createFromResource(
                resources, R.mipmap.lv_scene_normal_album_anim
            )
            mBinding.albumAnimIv.background = albumAnim
            albumAnim?.loopCount = 1
            albumAnim?.start()
            // For example, a 1200 ms GIF schedules the next replay 6200 ms after it starts; a null
            // drawable gives a 5000 ms wait.
            val duration = (albumAnim?.duration ?: 0) + 5 * 1000
            postDelayed(mAlbumAnimRunnable, duration.toLong())
        }
    }

    internal fun showCertificateAnim() {
        mainScope.launch {
            removeCallbacks(mCertificateRunnable)
            certificateAnim?.let {
                if (!it.isRecycled) {
                    mBinding.certificateAnimIv.background = null
                    it.recycle()
                    certificateAnim = null
                }
            }
            certificateAnim = GifDrawable.createFromResource(
                resources, R.mipmap.lv_scene_normal_lover_certificate
            )
            certificateAnim?.loopCount = 1
            mBinding.certificateAnimIv.background = certificateAnim
            certificateAnim?.start()
            // Same replay scheme as the album GIF but with an 8 s pause, e.g. a 1000 ms GIF
            // replays after 9000 ms.
            val duration = (certificateAnim?.duration ?: 0) + 1000 * 8
            postDelayed(mCertificateRunnable, duration.toLong())
        }
    }

    private fun showEventFloatAnim() {
        // Moves the event block up by 20 dp and back over each 2 s cycle, repeating until
        // cancelled in onDestroy.
        eventFloatAnim = ObjectAnimator.ofFloat(
            mBinding.eventRootLayout, "translationY", 0f, -20f.dp, 0f
        ).apply {
            duration = 2000 // 设置动画持续时间
            repeatCount = ObjectAnimator.INFINITE // 无限循环
        }
        eventFloatAnim?.start()
    }

    override fun attachEventListener(eventListener: OnLvHomePageSceneEventListener) {
        this.wrListener = WeakReference(eventListener)
    }

    override fun getSceneV(): View = this

    /**
     * Only the three registered views are matched; any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.albumClickIv -> wrListener?.get()?.onSceneAlbumClick()

            mBinding.eventRootLayout -> wrListener?.get()?.onSceneEventClick()

            mBinding.certificateClickIv -> wrListener?.get()?.onSceneLoverCertificateClick()
        }
    }

    override fun respNotchHeight(height: Int) {

    }

    override fun respEntryExperienceMode(mode: Int) {

    }

    /**
     * Releases both GIFs, cancels the float animation and removes the replay callbacks, so no
     * later replay recreates a drawable.
     */
    override fun onDestroy() {
        super<LoverHomePageSceneBaseI>.onDestroy()
        albumAnim?.stop()
        albumAnim?.recycle()
        certificateAnim?.stop()
        certificateAnim?.recycle()
        eventFloatAnim?.cancel()
        removeCallbacks(mAlbumAnimRunnable)
        removeCallbacks(mCertificateRunnable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onLifecycleDestroy() {
        super<LoverHomePageSceneBaseI>.onLifecycleDestroy()
    }

    override fun refreshWidgetByHomePageModel(homePageModel: LvHomePageModel?) {
        // A null model leaves the current texts unchanged.
        homePageModel ?: return
        refreshWidgetStepEvent(homePageModel.eventInfo)
    }

    override fun refreshWidgetStepEvent(event: RemindEvent?) {
        // Without an event, the block shows a default title and zero days.
        if (event == null) {
            mBinding.eventTitleTv.text = "我们在一起已经"
            mBinding.eventMasterDayTv.text = "0天"
        } else {
            mBinding.eventTitleTv.text = event.getTitleWithStatus()
            val differByD = event.getDifferByD()
            val tipMsg = differByD.tipMsg
            mBinding.eventMasterDayTv.text = tipMsg
        }
    }

}
