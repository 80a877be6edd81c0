/*
 * Shows the secret home-page scene: an album GIF that replays, and a block with the current
 * event's title and day text. The animation runs in a loop. showAlbumAnim plays the GIF once, then
 * posts TmpRunnable after the GIF's length plus 5 seconds, and that runnable calls showAlbumAnim
 * again. Detaching from the window cancels the queued replay and sets detachFlag, so the loop does
 * not restart. Clicks on the album or event views go to a weakly held listener.
 */
package cn.yq.days.widget.lover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.R
import cn.yq.days.databinding.LayoutSecretSceneDefaultBinding
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.lover.LvHomePageModel
import com.umeng.analytics.util.ext.getTitleWithStatus
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifDrawable

class SecretSceneDefault @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), LoverHomePageSceneBaseI, View.OnClickListener {

    /**
     * Attach state: 0 before the first attach, 1 while attached, 2 after detach. Only the value 2
     * is checked, and it stops showAlbumAnim from scheduling another cycle.
     */
    private val detachFlag = AtomicInteger(0)

    private val mBinding : LayoutSecretSceneDefaultBinding = LayoutSecretSceneDefaultBinding.inflate(LayoutInflater.from(context))

    //监听
    var wrListener : WeakReference<OnLvHomePageSceneEventListener>? = null

    /**
     * One runnable is reused for every post, so removeCallbacks with it cancels whichever replay
     * is pending.
     */
    private var mAlbumAnimRunnable : Runnable? = null

    /**
     * This is the GIF now shown. It is replaced and recycled on each cycle, and stopped and
     * recycled in onDestroy.
     */
    private var albumAnim : GifDrawable? = null

    init {

        // The binding was inflated without a parent, so its root is attached here and fills this
        // layout.
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // It must be set before initAnim, because showAlbumAnim does nothing while it is null.
        mAlbumAnimRunnable = TmpRunnable(this)

        initAnim()

        mBinding.albumClickIv.setOnClickListener(this)
        mBinding.eventBg.setOnClickListener(this)

    }

    /**
     * 初始化动画
     */
    private fun initAnim(){
        showAlbumAnim()
    }

    /**
     * 移除动画回调
     */
    private fun removeCB(){
        // This drops any pending replay, so at most one cycle is ever queued.
        mAlbumAnimRunnable?.let { removeCallbacks(mAlbumAnimRunnable) }
    }

    //显示相册动画，播放结束5秒后再次播放
    private fun showAlbumAnim(){
        removeCB()
        // Once detached, no new cycle starts.
        if(detachFlag.get() == 2){
            return
        }
        mAlbumAnimRunnable?.let {

            mainScope.launch {

                albumAnim?.let {
                    if(!it.isRecycled){
                        // The old GIF is taken off the view before it is recycled, so the view is
                        // not left holding a recycled drawable.
                        mBinding.albumAnimIv.background = null
                        it.recycle()
                        albumAnim = null
                    }
                }
                albumAnim = GifDrawable.createFromResource(resources, R.mipmap.lv_scene_normal_album_anim)

                mBinding.albumAnimIv.background = albumAnim

                // The GIF plays once; repeats come from the posted runnable, not from the GIF's
                // own looping.
                albumAnim?.loopCount = 1
                albumAnim?.start()

                // For example, a 2000 ms GIF gives 7000 ms until the next replay; a null drawable
                // gives 5000 ms.
                val dl= (albumAnim?.duration ?: 0 ) + 5000

                postDelayed(mAlbumAnimRunnable, dl.toLong())

            }
        }
    }


    /**
     * It holds the view weakly so the queued runnable does not keep a dropped scene alive. If the
     * view is gone, run does nothing.
     */
    private class TmpRunnable(sf : SecretSceneDefault) : Runnable{

        private val wrf = WeakReference(sf)

        override fun run() {

            wrf.get()?.apply {
                showAlbumAnim()
            }
        }
    }

    override fun attachEventListener(eventListener: OnLvHomePageSceneEventListener) {
        wrListener = WeakReference(eventListener)
    }

    override fun getSceneV(): View = this

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detachFlag.set(1)
    }

    /**
     * Clicks are matched by view identity. A listener that has been collected receives nothing.
     */
    override fun onClick(v: View?) {
        if(v == mBinding.albumClickIv){
            wrListener?.get()?.onSceneAlbumClick()
        }else if(v == mBinding.eventBg){
            wrListener?.get()?.onSceneEventClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancels the replay before the GIF is stopped and recycled.
        removeCB()
        albumAnim?.stop()
        albumAnim?.recycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCB()
        detachFlag.set(2)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
    }

    override fun refreshWidgetByHomePageModel(model: LvHomePageModel?) {

        // A null model leaves the views unchanged; otherwise only the model's event is shown here.
        if(model == null){
            return
        }



        refreshWidgetStepEvent(model.eventInfo)
    }


    override fun refreshWidgetStepEvent(event: RemindEvent?) {
        // With no event, the empty hint shows and the title and day views become INVISIBLE,
        // keeping their space. With an event, the hint is GONE.
        if(event == null){
            mBinding.eventEmptyTv.visibility = View.VISIBLE
            mBinding.eventTitleTv.visibility = View.INVISIBLE
            mBinding.eventMasterDayTv.visibility = View.INVISIBLE
        }else{
            mBinding.eventEmptyTv.visibility = View.GONE
            mBinding.eventTitleTv.visibility = View.VISIBLE
            mBinding.eventMasterDayTv.visibility = View.VISIBLE
            mBinding.eventTitleTv.text = event.getTitleWithStatus()
            mBinding.eventMasterDayTv.text = event.differByD.tipMsg
        }
    }

    /**
     * This scene does not react to experience mode.
     */
    override fun respEntryExperienceMode(mode: Int) {

    }

    override fun respNotchHeight(height: Int) {

    }

    companion object{

        private const val TAG = "SecretSceneDefault"

    }

}
