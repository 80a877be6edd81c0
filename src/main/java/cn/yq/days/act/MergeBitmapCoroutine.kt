package cn.yq.days.act

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.blankj.utilcode.util.ImageUtils
import com.umeng.analytics.util.widget2.DebugLog
import kotlin.math.max
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Coroutine that concurrently fetches background and foreground bitmaps and draws them onto the provided [canvas].
 *
 * @param width Target canvas width in pixels.
 * @param height Target canvas height in pixels.
 * @param canvas The [Canvas] to render the bitmaps onto.
 * @param app Application context required for bitmap loading.
 * @param bgUrl Image source of the background.
 * @param fgUrl Image source of the foreground.
 */
internal suspend fun mergeBitmapCoroutine(width: Int, height: Int, canvas: Canvas, app: Application, bgUrl: String, fgUrl: String) {
    // Both loads start at once; if either fails, the other is cancelled and the exception
    // propagates.
    coroutineScope {
        val dlBgBitmap =  async {
            bgBitmapLoadTask(app, bgUrl)
        }
        val dlFgBitmap =  async {
            fgBitmapLoadTask(app, fgUrl)
        }

        // background
        val tmpBgBitmap: Bitmap = dlBgBitmap.await()
        DebugLog.info("UgcBzDetailActivity", "mergeToBitmap_2a()," +
                "tmpBgBitmap.width=${tmpBgBitmap.width * 1f}," +
                "tmpBgBitmap.height=${tmpBgBitmap.height * 1f}")

        // The larger ratio makes the background cover the canvas, e.g. canvas 1080×2340 with a
        // 1000×2000 image gives max(1.08, 1.17) = 1.17, so 1170×2340.
        val scale = max(width / (tmpBgBitmap.width * 1f), height / (tmpBgBitmap.height * 1f))
        val bgBitmap = ImageUtils.scale(tmpBgBitmap, scale, scale) //缩放图片

        DebugLog.info("UgcBzDetailActivity", "mergeToBitmap_2b()," +
                "bgBitmap.width=${bgBitmap.width}," +
                "bgBitmap.height=${bgBitmap.height}")

        // Centre crop: 1170 wide on 1080 gives dx = 45, and dy = 0. An odd difference leaves a
        // source rect one pixel larger, which drawBitmap scales.
        val dx = max(0, (bgBitmap.width - width) / 2)
        val dy = max(0, (bgBitmap.height - height) / 2)
        //源区域。指明src这个Bitmap中的哪个区域将要复制到画布上
        //如果src的尺寸和src区域尺寸不一样，源区域会被缩放
        val srcRect = Rect(dx, dy, bgBitmap.width-dx, bgBitmap.height-dy)
        //目标区域。指明src区域将被复制到canvas的哪个区域
        //目标区域会缩放去匹配源区域的尺寸
        val dstRect = Rect(0, 0, width, height)
        canvas.drawBitmap(bgBitmap, //原图
            srcRect, //源区域
            dstRect, //目标区域
            null) //将src区域的图像画到dst区域时的参数

        // foreground
        val liuHaiBitmap: Bitmap = dlFgBitmap.await()
        val bitmapRect = Rect(0, 0, liuHaiBitmap.width, liuHaiBitmap.height)
        // Stretched to a width×width square at the top, whatever the foreground's aspect ratio.
        val dstRect2 = Rect(0, 0, width, width) //刘海图绘制到宽×宽的正方形区域
        canvas.drawBitmap(liuHaiBitmap, bitmapRect, dstRect2, null)
    }
}
