/*
 * A FrameLayout scene for the lover home page that loops three decorative animations, loads a
 * full-size background off the main thread, and forwards taps on three areas to a listener. Setup
 * order in init is: add the inflated layout, start the swinging rotation and the two GIF loops,
 * then post the background load. Each GIF loop loads its GIF on the IO dispatcher, recycles the
 * previous drawable, plays once and reschedules itself through a lazily built Runnable posted on
 * this view. The mDetached flag, set on detach, stops further reschedules and background loads;
 * detach and onDestroy also cancel pending callbacks and the rotation animator.
 */
package cn.yq.days.widget.lover

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutLvHomePageSceneVipABinding
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.lover.LvHomePageModel

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.widget2.DebugLog

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.droidsonroids.gif.GifDrawable

/**
 * 情侣主页-场景
 **/
class LoverHomePageSceneVipA @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), LoverHomePageSceneBaseI, View.OnClickListener {

    companion object {
        private const val TAG = "LoverHomePageSceneVipA"
    }

    /** 被踢出界面标识位   */
    private val mDetached = AtomicBoolean(false)

    /**
     * Inflated without a parent, so the root is attached by hand in init with MATCH_PARENT on both
     * axes.
     */
    internal val mBinding = LayoutLvHomePageSceneVipABinding.inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT))
        initAnim()
        initListener()
    }

    private fun initAnim() {
        showEventBgAnim()   //出场抖抖动画 - 横向抖动

        showCertificateAnim()
        showAlbumAnim()

        // Posting defers the background load until after the current message, so the view's width
        // and height are more likely to be set when Glide is sized with them.
        post {
            //准备底层皮肤
            prepareBg()
        }
    }

    private fun initListener() {
        mBinding.lvSceneVaEventLayout.setOnClickListener(this)
        mBinding.lvSceneAlbumIvClick.setOnClickListener(this)
        mBinding.lvSceneVaCertificateIvClick.setOnClickListener(this)
    }

    private fun prepareBg() {
        // Once detached, no further image loads are started.
        if (mDetached.get()) {
            return
        }
        mBinding.lvSceneBgAnimVv.setImageResource(R.mipmap.lv_scene_va_anim_bg)

        mainScope.launch {
            //加载底图
            val sceneBgDrawable = withContext(Dispatchers.IO) {
                // submit().get() blocks until Glide decodes the image, which is why it runs inside
                // withContext(Dispatchers.IO); the request is scaled to this view's current width
                // and height.
                GlideApp.with(mBinding.lvSceneConsLayout)
                    .asDrawable()
                    .load(R.mipmap.lv_scene_va_bg)
                    .apply(RequestOptions()
                        .override(width, height))
                    .submit()
                    .get()
            }
            //v背景适配
            sceneBgDrawable?.let {

                // Screen width and height are only written to the debug log; the drawable is
                // applied unchanged.
                val sw = ScreenUtils.getScreenWidth()
                val sh = ScreenUtils.getScreenHeight()
                DebugLog.info(TAG, "sw=${sw},sh=${sh}")
                mBinding.lvSceneConsLayout.background = it
            }

        }
    }

    /**
     * Holds the album GIF currently shown so it can be recycled when a new one replaces it or when
     * onDestroy runs.
     */
    private var albumAnim: GifDrawable? = null
    /**
     * Lazy, so every post and removeCallbacks uses the same Runnable instance; removeCallbacks
     * matches by that instance.
     */
    private val mAlbumAnimRunnable by lazy {
        Runnable {
            //展示相册闪烁动画
            showAlbumAnim()
        }
    }

    /**
     * Runs a single play of the album GIF, then schedules itself again, forming an endless loop
     * until detach.
     */
    internal fun showAlbumAnim() {
        if (mDetached.get()) {
            this.removeCallbacks(mAlbumAnimRunnable)
            return
        }
        mainScope.launch {
            // Clears any pending run first so a direct call doesn't leave two loops scheduled.
            this@LoverHomePageSceneVipA.removeCallbacks(mAlbumAnimRunnable)

            val gifDrawable = withContext(Dispatchers.IO) {
                GifDrawable.createFromResource(resources, R.mipmap.lv_scene_va_anim_album)
            }
            mBinding.lvSceneAlbumIv.background = gifDrawable
            // The old drawable is recycled only after the new one is set as background, so the
            // view never shows a recycled GIF.
            albumAnim?.run {
                if (!isRecycled) {
                    this.recycle()
                }
            }
            albumAnim = gifDrawable
            albumAnim?.loopCount = 1
            albumAnim?.start()
            gifDrawable.let {
                // Delay is one play of the GIF plus 3000 ms; for a 1200 ms GIF the next run starts
                // 4200 ms later.
                val duration = (albumAnim?.duration ?: 0)+3000
                //延时3秒再进行重复
                this@LoverHomePageSceneVipA.postDelayed(mAlbumAnimRunnable, duration.toLong())
            }
        }


    }

    /**
     * Same role as albumAnim, for the certificate GIF.
     */
    private var certificateAnim: GifDrawable? = null

    private val mCertificateRunnable by lazy {
        Runnable {
            //展示证书闪烁动画
            showCertificateAnim()
        }
    }

    /**
     * Mirrors showAlbumAnim with the certificate GIF and its own Runnable, so the two loops run on
     * independent timers.
     */
    internal fun showCertificateAnim() {
        if (mDetached.get()) {
            this.removeCallbacks(mCertificateRunnable)
            return
        }
        mainScope.launch {
            this@LoverHomePageSceneVipA.removeCallbacks(mCertificateRunnable)

            val gifDrawable = withContext(Dispatchers.IO) {
                GifDrawable.createFromResource(resources, R.mipmap.lv_scene_va_anim_cert)
            }
            mBinding.lvSceneVaCertificateIv.background = gifDrawable
            certificateAnim?.run {
                if (!isRecycled) {
                    this.recycle()
                }
            }
            certificateAnim = gifDrawable
            certificateAnim?.loopCount = 1
            certificateAnim?.start()
            gifDrawable.let {
                val duration = (certificateAnim?.duration ?: 0)+3000
                //延时3秒再进行重复
                this@LoverHomePageSceneVipA.postDelayed(mCertificateRunnable, duration.toLong())
            }
        }


    }

    /**
     * Keyframes in degrees go -4, 0, 4, 0, -4, ending where they start, so infinite repeats join
     * without a jump.
     */
    private val bdAnim: ObjectAnimator =
        ObjectAnimator.ofFloat(mBinding.lvSceneVaEventLayout, "rotation", -4f, 0f, 4f, 0f, -4f)

    private fun showEventBgAnim() {
        mBinding.lvSceneVaEventLayout.run {
            // The pivot needs the layout's measured width, so the animation starts now only if
            // layout is already done; otherwise it waits for the first layout pass.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                // Pivot at top centre makes the event card swing like a hanging sign.
                this.pivotX = width / 2f
                this.pivotY = 0f
                bdAnim.repeatCount = ValueAnimator.INFINITE
                bdAnim.duration = 3000
                bdAnim.interpolator = AccelerateInterpolator()
                //开启闲置动画
                bdAnim.start()
            } else {
                this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes this branch start the animator only
                        // once, even if layout changes again.
                        v.removeOnLayoutChangeListener(this)

                        v.pivotX = v.width / 2f
                        v.pivotY = 0f
                        bdAnim.repeatCount = ValueAnimator.INFINITE
                        bdAnim.duration = 3000
                        bdAnim.interpolator = AccelerateInterpolator()
                        //开启闲置动画
                        bdAnim.start()
                    }
                })
            }
        }
    }


    /**
     * Only stops timers and the rotation; the GIF drawables are stopped and recycled in onDestroy.
     */
    private fun stopAllAnim() {
        bdAnim.cancel()
        removeCallbacks(mCertificateRunnable)
        removeCallbacks(mAlbumAnimRunnable)
    }

    /*-------------------------监听事件--------------------------------------------- */
    private var wrListener: WeakReference<OnLvHomePageSceneEventListener>? = null
    override fun attachEventListener(eventListener: OnLvHomePageSceneEventListener) {
        wrListener = WeakReference(eventListener)
    }

    override val mainScope: CoroutineScope
        get() = super.mainScope

    override fun getSceneV(): View
            = this

    override fun <T> launchStart(csCall: suspend CoroutineScope.() -> T, successCall: (T) -> Unit, errorCall: (Exception) -> Unit, startCall: () -> Unit, finallyCall: () -> Unit) {
        super.launchStart(block = csCall,
            success = successCall,
            error = errorCall,
            pre = startCall,
            complete = finallyCall)
    }

    /*-------------------------事件点击--------------------------------------------- */
    override fun onClick(v: View?) {
        v?.run {
            // With no listener, or one already collected, taps are ignored.
            val listener = wrListener?.get() ?: return@run
            when(this) {
                mBinding.lvSceneVaEventLayout -> {
                    listener.onSceneEventClick()
                }
                mBinding.lvSceneAlbumIvClick -> {
                    listener.onSceneAlbumClick()
                }
                mBinding.lvSceneVaCertificateIvClick -> {
                    listener.onSceneLoverCertificateClick()

                }
            }
        }
    }


    /**
     * Besides clearing callbacks, this stops and recycles both GIFs, so they must not be shown
     * again afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        //生命周期销毁
        removeCallbacks(mAlbumAnimRunnable)
        removeCallbacks(mCertificateRunnable)

        albumAnim?.stop()
        albumAnim?.recycle()

        certificateAnim?.stop()
        certificateAnim?.recycle()


        bdAnim.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A coroutine already in flight may still post its Runnable; when that runs, this flag
        // makes the show method clear it and return instead of reloading.
        mDetached.set(true)
        // Dropping the listener makes later clicks no-ops.
        wrListener = null

        //停止所有动画
        stopAllAnim()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
    }

    override fun refreshWidgetByHomePageModel(lvHomePageModel: LvHomePageModel?) {
        // A null model leaves the current texts unchanged.
        if (lvHomePageModel == null) {

            return
        }
        refreshWidgetStepEvent(lvHomePageModel.eventInfo)



    }

    override fun refreshWidgetStepBg(lvUserId: String) {
        super.refreshWidgetStepBg(lvUserId)
    }

    override fun refreshWidgetStepEvent(event: RemindEvent?) {
        // With no event the card shows a default title and "0天".
        if (event == null) {
            //没有纪念日,纪念日名称 -> 默认我们在一起
            mBinding.lvSceneVaEventTitle.text = "我们在一起已经"
            mBinding.lvSceneVaEventDay.text = "0天"
            return
        }
        // The day text comes from differByD.tipMsg, and the title from the event's status-aware
        // title.
        val differByD = event.differByD
        mBinding.lvSceneVaEventTitle.text = event.getTitleWithStatus()
        mBinding.lvSceneVaEventDay.text = differByD.tipMsg.toString()

    }

    override fun refreshWidgetStepUserData(info: LvHomePageModel) {
        super.refreshWidgetStepUserData(info)
    }

    override fun respEntryExperienceMode(experienceMode: Int) {

    }

    override fun respNotchHeight(height: Int) {
        super.respNotchHeight(height)
    }

    override fun sceneDefaultRespExperienceGuideV() {
        super.sceneDefaultRespExperienceGuideV()
    }

    override fun sceneDefaultRespHideRedPoint() {
        super.sceneDefaultRespHideRedPoint()
    }

    override fun sceneDefaultRespLvGuardClick() {
        super.sceneDefaultRespLvGuardClick()
    }

}
