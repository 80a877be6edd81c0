/*
 * Draws nothing, and both bitmap methods return a 1x1 ARGB_8888 bitmap; the factory returns it for
 * widget types and event layout styles that have no renderer.
 */
package com.umeng.analytics.util.photowall2

import android.graphics.Bitmap
import android.graphics.Canvas

import com.umeng.analytics.util.widgetrender.WidgetRenderer

class EmptyRenderer : WidgetRenderer {
    override suspend fun drawForeground(canvas: Canvas) {

    }

    override suspend fun drawBackground(canvas: Canvas) {

    }

    override suspend fun toBitmap(): Bitmap {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    override suspend fun drawBorder(canvas: Canvas) {

    }

    override suspend fun renderBitmap(): Bitmap {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
}
