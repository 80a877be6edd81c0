/*
 * A full-screen FrameLayout scene that inflates its own layout, runs several decorative
 * animations, shows the couple's remind event and forwards taps to a weakly held listener. The
 * constructor attaches the inflated root, starts every animation and wires the click targets. The
 * album and certificate GIFs each play once and then reschedule themselves through posted
 * runnables, while the event icon swings forever once it has a measured width. onDestroy stops and
 * recycles the GIFs, cancels the swing and removes pending runnables, which is what ends the
 * replay loop.
 */
package cn.yq.days.widget.lover

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.R
import cn.yq.days.databinding.LayoutLvHomePageSceneDefaultBinding
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.lover.LvHomePageModel
import com.umeng.analytics.util.ext.getTitleWithStatus
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifDrawable
import java.lang.ref.WeakReference

class LoverHomePageSceneDefault : FrameLayout, LoverHomePageSceneBaseI, View.OnClickListener {

    companion object{
        private const val TAG = "LoverHomePageSceneDefault"
    }

    /**
     * Held weakly so this view does not keep the listener alive; once it is collected, get()
     * returns null and clicks are silently dropped.
     */
    var wrListener: WeakReference<OnLvHomePageSceneEventListener>? = null
    private var certificateAnim:GifDrawable? = null
    private var albumAnim:GifDrawable? = null
    private var lxAnim: GifDrawable? = null
    private var eventBgAnim: ObjectAnimator? = null

    /**
     * Lazy single instances so the exact Runnable that was posted can later be removed;
     * removeCallbacks matches by instance, so a fresh lambda would leave the earlier post pending.
     */
    private val mAlbumAnimRunnable by lazy { Runnable { showAlbumAnim() } }
    private val mCertificateRunnable by lazy { Runnable { showCertificateAnim() } }

    /**
     * Inflated without a parent and added in the constructor body, which runs after this
     * initializer, so the binding is ready there.
     */
    private val mBinding = LayoutLvHomePageSceneDefaultBinding.inflate(LayoutInflater.from(context))

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0): super(context, attrs, defStyleAttr){
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        initAnim()

        mBinding.lvSceneAlbumIv.setOnClickListener(this)
        mBinding.lvSceneAlbumAnimIv.setOnClickListener(this)
        mBinding.lvSceneDefaultCertificateClickIv.setOnClickListener(this)
        mBinding.lvSceneDefaultEventIv.setOnClickListener(this)

    }

    private fun initAnim(){
        // Album and certificate GIFs start first, then the background, the two extra layers become
        // visible, and the remaining animations start.
        showAlbumAnim()
        showCertificateAnim()
        mBinding.contentLayout.setBackgroundResource(R.mipmap.lv_scene_default_bg)

        mBinding.lvSceneLxAnimIv.visibility = View.VISIBLE
        mBinding.lvSceneDefaultBg2Iv.visibility = View.VISIBLE

        showLxAnim()
        showEventBgAnim()
    }

    internal fun showAlbumAnim(){
        mainScope.launch {
            // Cancels any queued replay so repeated calls never stack several replay loops.
            removeCallbacks(mAlbumAnimRunnable)
            albumAnim?.let {
                // The old drawable is detached from the view before recycling, so the view never
                // draws a recycled GIF.
                if (!it.isRecycled){
                    mBinding.lvSceneAlbumAnimIv.background = null
                    it.recycle()
                    albumAnim = null
                }
            }

            albumAnim = GifDrawable.createFromResource(resources, R.mipmap.lv_scene_default_anim_album)
            mBinding.lvSceneAlbumAnimIv.background = albumAnim
            // Plays only once; the delayed post below restarts it. For example, a 2000 ms GIF is
            // reloaded 7000 ms after it starts, and a null duration gives a 5000 ms wait.
            albumAnim?.loopCount = 1
            albumAnim?.start()
            // replay once the gif has finished plus a pause
            postDelayed(mAlbumAnimRunnable, ((albumAnim?.duration?:0) + 5_000).toLong())
        }
    }

    internal fun showCertificateAnim(){
        mainScope.launch {
            removeCallbacks(mCertificateRunnable)
            certificateAnim?.let {
                if (!it.isRecycled){
                    mBinding.lvSceneDefaultCertificateAnimIv.background = null
                    it.recycle()
                    certificateAnim = null
                }
            }
            certificateAnim = GifDrawable.createFromResource(resources, R.mipmap.lv_scene_default_anim_cer)
            certificateAnim?.loopCount = 1
            mBinding.lvSceneDefaultCertificateAnimIv.background = certificateAnim
            certificateAnim?.start()
            // Same replay scheme as the album GIF but with an 8 s pause; a 3000 ms GIF replays
            // after 11000 ms.
            postDelayed(mCertificateRunnable, ((certificateAnim?.duration?:0) + 8_000).toLong())
        }
    }

    private fun showEventBgAnim(){
        // The pivot depends on width, which is 0 before layout, so the swing is only built once
        // the view is laid out; otherwise it waits for the first layout change.
        if (ViewCompat.isLaidOut(mBinding.lvSceneDefaultEventIv) && !mBinding.lvSceneDefaultEventIv.isLayoutRequested){
            mBinding.lvSceneDefaultEventIv.pivotX = mBinding.lvSceneDefaultEventIv.width/2f
            mBinding.lvSceneDefaultEventIv.pivotY = 0f
            // Keyframes -4, 0, 4, 0, -4 degrees over 3000 ms give 750 ms per segment, and starting
            // and ending at -4 makes each infinite repeat seamless around the top-centre pivot.
            val an = ObjectAnimator.ofFloat(mBinding.lvSceneDefaultEventIv, "rotation", -4f, 0f, 4f, 0f, -4f)
            an.repeatCount = ValueAnimator.INFINITE
            an.duration = 3000
            an.start()
            eventBgAnim = an
        }else{
            mBinding.lvSceneDefaultEventIv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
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
                    // Removed first so later layout passes do not create extra animators.
                    v.removeOnLayoutChangeListener(this)
                    mBinding.lvSceneDefaultEventIv.pivotX = mBinding.lvSceneDefaultEventIv.width/2f
                    mBinding.lvSceneDefaultEventIv.pivotY = 0f
                    val an = ObjectAnimator.ofFloat(mBinding.lvSceneDefaultEventIv, "rotation", -4f, 0f, 4f, 0f, -4f)
                    an.repeatCount = ValueAnimator.INFINITE
                    an.duration = 3000
                    an.start()
                    eventBgAnim = an
                }
            })
        }
    }

    private fun showLxAnim(){
        // The drawable produced by the first block is given to the second, which keeps it in
        // lxAnim so onDestroy can release it.
        launchStart({
            GifDrawable.createFromResource(resources, R.mipmap.lv_scene_default_anim_lx)
        }, {
            lxAnim = it
            mBinding.lvSceneLxAnimIv.background = it
            lxAnim?.start()
        })

    }

    override fun attachEventListener(eventListener: OnLvHomePageSceneEventListener) {
        wrListener = WeakReference(eventListener)
    }

    override fun getSceneV(): View{
        return this@LoverHomePageSceneDefault
    }

    override fun refreshWidgetByHomePageModel(model: LvHomePageModel?) {
        // A null model leaves the current texts untouched.
        if (model == null) return

        refreshWidgetStepEvent(model.eventInfo)
    }

    override fun refreshWidgetStepBg(bg: String) {
        super.refreshWidgetStepBg(bg)
    }

    override fun refreshWidgetStepEvent(event: RemindEvent?) {
        // 更新恋爱记录事件
        if (event == null){
            // Without an event, fixed default title and day texts are shown.
            mBinding.eventTitleTv.text = "我们在一起已经"
            mBinding.eventMasterDayTv.text = "0天"
        }else{
            mBinding.eventTitleTv.text = event.getTitleWithStatus()
            // A null tipMsg yields an empty day text instead of the word null.
            mBinding.eventMasterDayTv.text = "${event.differByD.tipMsg?:""}"
        }
    }

    override fun refreshWidgetStepUserData(model: LvHomePageModel) {
        super.refreshWidgetStepUserData(model)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
    }

    /**
     * Stopping and recycling frees the GIF frame buffers; removing both runnables ends the album
     * and certificate replay loops, which would otherwise reload GIFs after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        albumAnim?.stop()
        albumAnim?.recycle()

        certificateAnim?.stop()
        certificateAnim?.recycle()

        lxAnim?.stop()
        lxAnim?.recycle()
        eventBgAnim?.cancel()

        removeCallbacks(mAlbumAnimRunnable)
        removeCallbacks(mCertificateRunnable)
    }

    override fun onClick(v: View?) {
        // Both the static album image and its animated overlay lead to the same album callback.
        if (v == mBinding.lvSceneAlbumIv || v == mBinding.lvSceneAlbumAnimIv){
            wrListener?.get()?.onSceneAlbumClick()
        }else if (v == mBinding.lvSceneDefaultEventIv){
            wrListener?.get()?.onSceneEventClick()
        }else if (v == mBinding.lvSceneDefaultCertificateClickIv){
            wrListener?.get()?.onSceneLoverCertificateClick()
        }
    }

    override fun sceneDefaultRespExperienceGuideV() {
        super.sceneDefaultRespExperienceGuideV()
    }

    override fun sceneDefaultRespLvGuardClick() {
        super.sceneDefaultRespLvGuardClick()
    }

    override fun sceneDefaultRespHideRedPoint() {
        super.sceneDefaultRespHideRedPoint()
    }

    /**
     * Entering experience mode has no effect in this scene.
     */
    override fun respEntryExperienceMode(level: Int) {
    }

    /**
     * The notch height does not change this scene's layout.
     */
    override fun respNotchHeight(notchHeight: Int) {
    }

}
