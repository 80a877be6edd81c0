/*
 * Animates a tiled bitmap pattern that drifts diagonally over a translucent surface, drawing on
 * its own thread. surfaceCreated starts a thread running run(). About every 30 ms, run() locks the
 * canvas, fills it with the model's background colour and lets drawSlowModel place the tiles at an
 * offset that grows each frame. attachSlowModel and onDestroy change the model and bitmaps under a
 * lock on the surface holder, the same lock the render loop holds while drawing. start and stop
 * only toggle a pause flag, and surfaceDestroyed ends the loop.
 */
package cn.yq.days.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.R
import com.kj.core.ext.dpInt
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt

@SuppressLint("ViewConstructor")
class SlowMotionSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs), SurfaceHolder.Callback, Runnable, LifecycleObserver {

    companion object {
        private const val TAG = "SlowMotionView"
        private const val DEFAULT_BG_COLOR = 0xffffd688.toInt()

        fun defaultSlowMotionModel(): SlowMotionModel {
            return SlowMotionModel(
                R.mipmap.icon_slow_motion_xyz,
                DEFAULT_BG_COLOR,
                SlowMotionView.DEFAULT_MOVE_SPEED
            )
        }

        const val DEFAULT_MOVE_SPEED = 0.5f
        private const val TIME_IN_FRAME = 30
    }

    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Length of the view's diagonal, set in onLayout; tiles are laid over twice this span so the
     * slanted, drifting grid still covers every corner.
     */
    private var drawWidth = 0.0
    private val mPaint = Paint()

    private val mSurfaceHolder: SurfaceHolder = holder
    private var mCanvas: Canvas? = null

    /**
     * mIsDrawing keeps the render loop alive between surfaceCreated and surfaceDestroyed, while
     * mIsPause only skips frames; both are atomic because the UI thread writes them and the render
     * thread reads them.
     */
    private val mIsDrawing = AtomicBoolean(false)
    private val mIsPause = AtomicBoolean(false)

    private lateinit var mSlowModel: SlowMotionModel
    private var modelBitmap: Bitmap? = null
    private var modelRotationBitmap: Bitmap? = null
    private val modelPadding = 50f.dpInt
    private var modelBitmapW = 0
    private var modelBitmapH = 0

    /**
     * Offsets added to every tile, changed by moveSpeed per drawn frame (left grows, top shrinks)
     * so the grid moves right and up; reset in drawSlowModel.
     */
    private var totalLeftSpeed = 0f
    private var totalTopSpeed = 0f


    init {
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT)
        setZOrderOnTop(true)
        setZOrderMediaOverlay(true)
        mSurfaceHolder.addCallback(this)
    }

    private fun drawMotion() {
        // modelBitmap is only set in attachSlowModel, so returning here also keeps the lateinit
        // mSlowModel from being read before a model is attached.
        if(modelBitmap == null) return
        if (viewWidth == 0 || viewHeight == 0) return
        mCanvas?.run {
            drawColor(mSlowModel.bgColor)
            drawSlowModel(this)
        }
    }

    private var tempLeft = 0f
    private var tempTop = 0f
    private fun drawSlowModel(canvas: Canvas) {
        // Example: a 300 x 400 view gives drawWidth 500; with 100 x 100 tiles and modelPadding 100
        // px, verticalCount = 1000 / 300 = 3.33, which rounds to 3, and horizontalCount = 900 /
        // 200 = 4.5, which rounds to 5.
        val verticalCount = (drawWidth * 2 / (modelBitmapH + modelPadding * 2)).roundToInt()
        val horizontalCount = ((drawWidth * 2 - modelPadding) / (modelBitmapW + modelPadding)).roundToInt()

        totalTopSpeed -= mSlowModel.moveSpeed
        totalLeftSpeed += mSlowModel.moveSpeed

        for (v in 0 until verticalCount) {
            for (h in 0 until horizontalCount) {
                tempLeft = (h * modelBitmapW + h * modelPadding * 1f + totalLeftSpeed - drawWidth).toFloat()
                // Each column is pushed down by a fifth of the tile height, which slants the rows;
                // rows are spaced by the tile height plus twice the padding.
                tempTop = (modelBitmapH / 5f * h + v * modelBitmapH + modelPadding * v * 2f + totalTopSpeed).toFloat()
                // Only tiles that overlap 0..viewWidth by 0..viewHeight are drawn.
                if (tempLeft + modelBitmapW < 0
                    || tempLeft > viewWidth
                    || tempTop + modelBitmapH < 0
                    || tempTop > viewHeight
                ) {
                    continue
                }
                if (v % 2 == 0) {
                    canvas.drawBitmap(modelBitmap!!, tempLeft, tempTop, mPaint)
                } else {
                    canvas.drawBitmap(modelRotationBitmap!!, tempLeft, tempTop, mPaint)
                }
            }
        }
        // With speed 0.5 and a view 400 px high, the offsets return to zero after 801 frames, when
        // totalLeftSpeed reaches 400.5.
        if (abs(totalLeftSpeed) > viewHeight) {
            totalLeftSpeed = 0f
            totalTopSpeed = 0f
        }
    }


    private fun initModelBitmap(model: SlowMotionModel) {
        recycleBitmap()
        modelBitmap =
                BitmapFactory.decodeResource(resources, model.resId)
        modelBitmapW = modelBitmap!!.width
        modelBitmapH = modelBitmap!!.height
        val matrix: android.graphics.Matrix = android.graphics.Matrix()
        // Odd rows use this copy turned 45 degrees; filter=true smooths its edges, and its bounds
        // are larger than modelBitmapW x modelBitmapH.
        matrix.postRotate(45f)
        modelRotationBitmap = Bitmap.createBitmap(modelBitmap!!, 0, 0, modelBitmapW, modelBitmapH, matrix, true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Holding the holder's lock means recycling waits for any frame the render thread is
        // drawing.
        synchronized(mSurfaceHolder) {
            recycleBitmap()
        }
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

    fun attachSlowModel(mSlowModel: SlowMotionModel): SlowMotionSurfaceView {
        // Shares the render loop's lock, so a frame never sees a half-replaced model or bitmap
        // pair.
        synchronized(mSurfaceHolder) {
            this.mSlowModel = mSlowModel
            initModelBitmap(mSlowModel)
        }
        return this
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewWidth = width
        viewHeight = height
        drawWidth = sqrt((viewWidth * viewWidth + viewHeight * viewHeight).toDouble())
    }

    override fun run() {
        while (mIsDrawing.get()) {
            // While paused the loop keeps cycling without locking the canvas, so nothing new is
            // posted.
            if(mIsPause.get()) continue
            val time1 = System.currentTimeMillis()
            synchronized(mSurfaceHolder) {
                try {
                    // lockCanvas may return null; mCanvas?.run in drawMotion and in finally then
                    // skip this frame.
                    mCanvas = mSurfaceHolder.lockCanvas()
                    drawMotion()
                } catch (e: Exception) {
                    // 本帧绘制失败则跳过
                } finally {
                    mCanvas?.run {
                        mSurfaceHolder.unlockCanvasAndPost(this)
                    }
                }
            }
            // Spins with yield until more than TIME_IN_FRAME ms have passed since the frame began,
            // capping output near 32 frames per second; a slower frame starts the next at once.
            var timeDiff = System.currentTimeMillis() - time1
            while (timeDiff <= TIME_IN_FRAME) {
                timeDiff = System.currentTimeMillis() - time1
                Thread.yield()
            }
        }
    }

    fun start(){
        mIsPause.set(false)
    }

    fun stop(){
        mIsPause.set(true)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mIsDrawing.set(true)
        // A new thread starts on each surface creation; the earlier one leaves its loop once
        // surfaceDestroyed clears mIsDrawing.
        Thread(this).start()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mIsDrawing.set(false)
    }
}
