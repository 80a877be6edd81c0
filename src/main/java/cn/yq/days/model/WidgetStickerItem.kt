/*
 * Holds a sticker's URL, flip state, rotation and edited translate, scale and skew, and builds an
 * android.graphics.Matrix from them. The matrix property works in edit coordinates; getMatrix
 * rescales the same values to the size AwWidgetConfig reports. Neither matrix uses rotation or
 * flip.
 */
package cn.yq.days.model

import android.graphics.Matrix
import cn.yq.days.assembly.aw.config.AwWidgetSize
import com.blankj.utilcode.util.ScreenUtils
import com.umeng.analytics.util.widget2.DebugLog

/**
 * 小部件贴纸
 */
data class WidgetStickerItem(
    var stickerUrl:String? = null,
    // 翻转状态 false:非翻转状态 true:翻转状态
    var stickerFlipState: Boolean = false,
    var rotationDegrees: Float = 0F,
    var transX:Float = 0F,
    var transY:Float = 0F,
    var scaleX: Float = 1F,
    var scaleY: Float = 1F,
    var skewX:Float = 0F,
    var skewY:Float = 0F) {
    val matrix: Matrix
        get() {
            val matrix = Matrix()
            //应用位移
            matrix.setTranslate(transX, transY)
            // 应用缩放与错切
            matrix.preScale(scaleX, scaleY)
            // Skew is divided by scale because preScale multiplies it back, so the final MSKEW
            // entries equal skewX and skewY; e.g. scaleX 2, skewX 0.4 passes 0.2.
            matrix.preSkew(skewX / scaleX, skewY / scaleY)
            return matrix
        }

    fun getMatrix(awConfig:AwWidgetConfig): Matrix {
        val matrix = Matrix()
        val widgetSize = awConfig.toAwWidgetSize()
        // 用户编辑的尺寸情况的尺寸
        val showWidth = ScreenUtils.getAppScreenWidth() * (if (widgetSize == AwWidgetSize.MIDDLE) 0.8333333f else 0.3638889f)
        val showHeight = showWidth / (if (widgetSize == AwWidgetSize.MIDDLE) 2.2900763f else 1f)
        // 实际考虑当前的尺寸和高度
        val lastSize = awConfig.extWidgetSize()
        // Edit-to-widget ratios; a 1800-wide widget against a 900-wide box gives 2.
        val scaleToWidgetSizeWidth = lastSize.width / showWidth
        val scaleToWidgetSizeHeight = lastSize.height / showHeight
        // 编辑时的缩放换算到实际尺寸
        val tmpScaleWidth = scaleX * scaleToWidgetSizeWidth
        val tmpScaleHeight = scaleY * scaleToWidgetSizeHeight

        // 应用位移，按照原来的矩阵进行放大后的结果还原成实际的大图放置位置
        matrix.setTranslate(transX / showWidth * lastSize.width, transY / showHeight * lastSize.height)
        // 应用缩放与错切
        matrix.preScale(tmpScaleWidth, tmpScaleHeight)
        // Still divides by the edit scale, so the final skew entries are the edited skew times the
        // width and height ratios.
        matrix.preSkew(skewX / scaleX, skewY / scaleY)
        var matrixValue = FloatArray(9)
        matrix.getValues(matrixValue)
        DebugLog.debug("WidgetStickerItem", "handPreview -> save-use---" + (matrixValue[Matrix.MSCALE_X])
                + ":" + matrixValue[Matrix.MSCALE_Y] + ":" + matrixValue[Matrix.MTRANS_X] + ":" + matrixValue[Matrix.MTRANS_Y]
                + ":" + matrixValue[Matrix.MSKEW_X] + ":" + matrixValue[Matrix.MSKEW_Y]
        )
        return matrix
    }

    fun cloneNew(): WidgetStickerItem {
        return WidgetStickerItem(
            this.stickerUrl,
            this.stickerFlipState,
            this.rotationDegrees,
            this.transX,
            this.transY,
            this.scaleX,
            this.scaleY,
            this.skewX,
            this.skewY
        )
    }

    override fun toString(): String {
        return "$stickerUrl: $stickerFlipState : $rotationDegrees : $transX : $transY: $scaleX: $scaleY: $skewX: $skewY"
    }
}
