/*
 * Draws the same drifting, slanted tile pattern on a plain View, driven by the UI thread instead
 * of a drawing thread. Each onDraw draws one frame and then posts a runnable 30 ms later that
 * calls postInvalidate, so the chain keeps itself going until the callback is removed. Tiles
 * appear only after start() and while not paused. Lifecycle events from an owner this observer is
 * registered with pause, resume and finally stop the chain. Bitmaps are decoded in attachSlowModel
 * and decoded again in onDraw if they have been recycled.
 */
package cn.yq.days.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.R
import cn.yq.days.util.MySharePrefUtil
import com.kj.core.ext.dpInt
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt

@SuppressLint("ViewConstructor")
class SlowMotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), LifecycleObserver {

    companion object {
        private const val TAG = "SlowMotionView"
        private const val DEFAULT_BG_COLOR = 0xffffdae6.toInt()

        fun defaultSlowMotionModel(): SlowMotionModel {
            return SlowMotionModel(
                R.mipmap.icon_slow_motion_xqe,
                DEFAULT_BG_COLOR,
                SlowMotionView.DEFAULT_MOVE_SPEED
            )
        }

        const val DEFAULT_MOVE_SPEED = 0.5f
        private const val TIME_IN_FRAME = 30    //每帧间隔（毫秒）
    }

    private var viewWidth = 0
    private var viewHeight = 0
    private var drawWidth = 0.0 //view的绘制宽度：view的对角线
    private var modelRotationBitmap:Bitmap? = null
    private val mPaint = Paint()
    /**
     * The runnable holds only a weak reference to the view and calls postInvalidate, which
     * triggers onDraw again.
     */
    private val mRunnable by lazy { MyRunnable(WeakReference(this)) }

    private var mSlowModel: SlowMotionModel? = null
    private var modelBitmap: Bitmap? = null
    private val modelPadding = 50f.dpInt
    private var modelBitmapW = 0
    private var modelBitmapH = 0

    private var totalLeftSpeed = 0f
    private var totalTopSpeed = 0f

    private val mIsPause = AtomicBoolean(false)
    /**
     * startState is set by start and cleared by stop; mIsPause follows ON_STOP, ON_RESUME and
     * pause(). Tiles are drawn only when started and not paused.
     */
    private val startState = AtomicBoolean(false)
    private var onlineState = false


    init {
        // Read once from shared preferences when the view is constructed.
        onlineState = MySharePrefUtil.getOnlineArgument().slowMotionAnimState == 1
    }

    private fun checkBitmapRecycle(): Boolean {
        // True when either bitmap is missing or recycled, for example after ON_DESTROY; onDraw
        // then decodes both again.
        return modelBitmap == null || modelRotationBitmap == null
                || modelBitmap!!.isRecycled || modelRotationBitmap!!.isRecycled
    }

    private var tempLeft = 0f
    private var tempTop = 0f
    private fun drawSlowModel(canvas: Canvas) {
        // When paused or not started, only the background shows and the offsets stay frozen, yet
        // onDraw still schedules the next frame.
        if(mIsPause.get() || !startState.get() ) return
        if(mSlowModel == null) return
        //计算需要画多少个 纵向/横向
        val verticalCount = (drawWidth * 2 / (modelBitmapH + modelPadding * 2)).roundToInt()
        val horizontalCount = ((drawWidth * 2 - modelPadding) / (modelBitmapW + modelPadding)).roundToInt()

        //加上上一次移动的距离
        totalTopSpeed -= mSlowModel!!.moveSpeed
        totalLeftSpeed += mSlowModel!!.moveSpeed

        for (v in 0 until verticalCount) {
            for (h in 0 until horizontalCount) {
                tempLeft = (h * modelBitmapW + h * modelPadding * 1f + totalLeftSpeed - drawWidth).toFloat()
                tempTop = (modelBitmapH / 5f * h + v * modelBitmapH + modelPadding * v * 2f + totalTopSpeed).toFloat()
                if (tempLeft + modelBitmapW < 0
                    || tempLeft > viewWidth
                    || tempTop + modelBitmapH < 0
                    || tempTop > viewHeight) {
                    continue
                }

                if (v % 2 == 0) {
                    canvas.drawBitmap(modelBitmap!!, tempLeft, tempTop, mPaint)
                } else {
                    canvas.drawBitmap(modelRotationBitmap!!, tempLeft, tempTop, mPaint)
                }
            }
        }

        // With the default speed of 0.5, an 800 px tall view resets after 1601 frames.
        if (abs(totalLeftSpeed) > viewHeight) {//移动超出范围后重置偏移
            totalLeftSpeed = 0f
            totalTopSpeed = 0f
        }
    }


    private fun initModelBitmap(model: SlowMotionModel?) {
        if(model == null) return
        recycleBitmap()
        modelBitmap =
                BitmapFactory.decodeResource(resources, model?.resId!!)
        modelBitmapW = modelBitmap!!.width
        modelBitmapH = modelBitmap!!.height
        val matrix: android.graphics.Matrix = android.graphics.Matrix()
        // Built with an identity Matrix, so odd rows show a same-orientation copy of modelBitmap.
        modelRotationBitmap = Bitmap.createBitmap(modelBitmap!!, 0, 0, modelBitmapW, modelBitmapH, matrix, true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Removing the pending callback ends the redraw chain before the bitmaps are recycled.
        removeCallbacks(mRunnable)
        recycleBitmap()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        mIsPause.set(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        mIsPause.set(true)
    }

    private fun recycleBitmap() {
        try {
            modelBitmap?.run {
                if (!isRecycled) {
                    recycle()
                    modelBitmap = null
                }
            }
            modelRotationBitmap?.run {
                if (!isRecycled) {
                    recycle()
                    modelRotationBitmap = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun attachSlowModel(mSlowModel: SlowMotionModel): SlowMotionView {
        this.mSlowModel = mSlowModel
        // The colour is set as the View background, so super.onDraw paints it even when tile
        // drawing returns early.
        setBackgroundColor(mSlowModel.bgColor)
        initModelBitmap(mSlowModel)
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(mSlowModel == null) return
        if (checkBitmapRecycle()) {
            Log.i(TAG, "onDraw bitmap recycle")
            initModelBitmap(mSlowModel)
        }
        drawSlowModel(canvas)
        // Removing before posting keeps a single pending redraw, so invalidations from elsewhere
        // do not stack up extra 30 ms chains.
        removeCallbacks(mRunnable)
        postDelayed(mRunnable, TIME_IN_FRAME.toLong())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewWidth = width
        viewHeight = height
        drawWidth = sqrt((viewWidth * viewWidth + viewHeight * viewHeight).toDouble())
    }

    private class MyRunnable(val wr: WeakReference<SlowMotionView>) :
        Runnable	{
        override fun run() {
            wr.get()?.postInvalidate()
        }
    }

    fun pause(){
        mIsPause.set(true)
    }

    fun start(){
        // Calling start again while already started changes nothing.
        if(startState.get()) return
        startState.set(true)
    }

    fun stop(){
        startState.set(false)
    }

}
