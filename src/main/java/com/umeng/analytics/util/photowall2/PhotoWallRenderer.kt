/*
 * Renders a photo-wall app widget into a bitmap. toBitmap sizes the bitmap from
 * awConfig.extWidgetSize(), picks one drawing routine from awConfig.extPhotoLayoutStyle() and
 * returns the bitmap. Each routine is an inner class whose invoke paints a background, loads the
 * configured photo URLs through Glide on the IO dispatcher, and places them at positions and sizes
 * given as fixed fractions of the widget size. It then lays decorative drawables on top. A photo
 * load that fails yields null and is skipped, so the layout still shows its background and
 * decorations.
 */
package com.umeng.analytics.util.photowall2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.Size
import androidx.annotation.DrawableRes
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwPhotoLayoutStyle
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.extPhotoLayoutStyle
import cn.yq.days.model.extWidgetSize
import cn.yq.days.util.AppWidgetHelper
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.widgetrender.WidgetRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Draws the photo-wall widget layouts onto a bitmap.
 */
class PhotoWallRenderer(
    val context: Context,
    val awConfig: AwWidgetConfig,
): WidgetRenderer {


    /**
     * Loads a drawable resource through ImageUtils and scales it to exactly width×height, which
     * can change its aspect ratio. With round set, the corners are also rounded. Every caller
     * passes sizes taken from fractions of the widget size.
     */
    private fun getBitmap(@DrawableRes res:Int,width: Int, height: Int,round:Boolean = false):Bitmap {
        var b = ImageUtils.scale(ImageUtils.getBitmap(res),width,height)
        if (round) {
            // Rounds the corners, using WidgetPreviewRenderer.previewMarginDp as the corner
            // radius.
            b = ImageUtils.toRoundCorner(b,WidgetPreviewRenderer.previewMarginDp)
        }
        return b
    }

    /**
     * Runs the Glide request on Dispatchers.IO and blocks that worker on get(), so it must be
     * called from a coroutine. Any exception during the load is swallowed and null is returned.
     * Every caller treats null as "draw nothing here". The default CenterCrop fills the requested
     * box and crops the overflow.
     */
    private suspend fun getGlideBitmap(url:String, width: Int, height: Int,transform: BitmapTransformation = CenterCrop()):Bitmap? {
        return withContext(Dispatchers.IO) {
            var b: Bitmap? = null
            try {
                b = GlideApp.with(context).asBitmap().load(url).transform(transform).submit(width, height).get()
            } catch (e: Exception) {
            }

            return@withContext b
        }
    }

    /**
     * Builds the framed inset photo used by DrawSStyle2 as its own transparent layer of 0.62 width
     * by 0.37333333 height. For a 310×200 widget that layer is 192×74. The order of steps matters:
     * photo first, then the DST_IN mask, then the divider. If the divider came before the mask it
     * would be clipped, and if the photo came after the mask it would not be clipped. It always
     * returns a bitmap. If the photo load fails, the masked layer stays transparent and only the
     * divider shows.
     */
    private suspend fun getGlideBitmapFromStyleS2(url:String, size: Size):Bitmap {
        return withContext(Dispatchers.IO) {
            val ppb = Bitmap.createBitmap((size.width * 0.62f).toInt(),(size.height * 0.37333333f).toInt(),Bitmap.Config.ARGB_8888)
            val cc = Canvas(ppb)
            val b = getBitmap(
                R.mipmap.icon_aw_photo_wall_style2_s_frame,
                (size.width * 0.62f).toInt(),
                (size.height * 0.37333333f).toInt(),
                )

            val b2 = getGlideBitmap(url,
                (size.width * 0.62f).toInt(),
                (size.height * 0.37333333f).toInt() )

            b2?.let { b2x ->
                cc.drawBitmap(b2x,Matrix(), null)
            }

            // keep only the photo pixels that fall inside the frame shape
            val p = Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            }
            // The frame resource acts only as an alpha mask here. DST_IN keeps the destination
            // colour, so the frame's own pixels never appear.
            cc.drawBitmap(b,Matrix(),p)

            // Drawn with a plain paint after masking, so the divider stays fully visible on top of
            // the clipped photo.
            cc.drawBitmap( getBitmap( R.mipmap.icon_aw_photo_wall_style2_s_frame_divider,
                (size.width * 0.62f).toInt(),
                (size.height * 0.37333333f).toInt()), Matrix(),null)

            return@withContext ppb

        }
    }

    /**
     * Dark rounded card with a row of square photos centred vertically, plus two flag images. A
     * new instance is created for every render, so no state carries over between renders.
     */
    private inner class DrawStyle1 {

        suspend operator fun invoke(c:Canvas,size: Size){
            // The drawable's bounds cover the whole canvas. The corner radius is taken from
            // AppWidgetHelper.defaultWidth.
            GradientDrawable().apply {
                setBounds(0,0,size.width,size.height)
                setColor(Color.parseColor("#2F2F2F"))
                cornerRadius = AppWidgetHelper.defaultWidth
            }.draw(c)

            val corner: Int = 6f.dpInt
            val photoLeft = size.width * 0.036111113f
            val horizontalSpacing = size.width * 0.022222223f
            // Three squares and two gaps fill the width between equal side margins. For a 360-wide
            // widget: photoLeft 13, spacing 8, itemWidth (360-26-16)/3 = 106. Photo i then starts
            // at x = 13 + i*114.
            val itemWidth = (size.width - photoLeft * 2 - horizontalSpacing * 2) / 3f
            (awConfig.toConfByPhotoWall() ?: emptyList()).forEachIndexed { i, v ->
                val b = getGlideBitmap(v, itemWidth.toInt(), itemWidth.toInt())
                // A failed load leaves an empty slot, and the index still advances, so later
                // photos keep their own positions.
                b?.let { bx ->
                    val bitmap = ImageUtils.toRoundCorner(bx, corner.toFloat())
                    c.save()
                    // Centres the square vertically. For example, a 312 height with item 106 gives
                    // top (312-106)/2 = 103.
                    val top = (size.height - itemWidth ) / 2f
                    c.translate(photoLeft + i * itemWidth + i * horizontalSpacing,top)
                    c.drawBitmap(bitmap,Matrix(),null)
                    c.restore()
                }
            }

            var f1 = ImageUtils.getBitmap(R.mipmap.icon_aw_photo_wall_style1_flag1)
            val f1Width = size.width * 0.7277778f
            // The height comes from the width, so the flag keeps the same aspect ratio whatever
            // the widget height is.
            val f1Height = f1Width / 29.11111f
            f1 = ImageUtils.scale(f1,f1Width.toInt(),f1Height.toInt())
            c.save()
            // Shares the photos' left margin, so the flag lines up with the first photo.
            c.translate(photoLeft,size.height * 0.89102566f)
            c.drawBitmap(f1,Matrix(),null)
            c.restore()

            var f2 = ImageUtils.getBitmap(R.mipmap.icon_aw_photo_wall_style1_flag2)
            val f2Width = size.width * 0.18333334f
            val f2Height = f2Width / 3.4736843f
            f2 = ImageUtils.scale(f2,f2Width.toInt(),f2Height.toInt())
            c.save()
            c.translate(size.width * 0.5555556f,size.height * 0.55128205f)
            c.drawBitmap(f2,Matrix(),null)
            c.restore()

        }
    }

    /**
     * Small layout with two box images, each holding a photo inset by (dx, dy). The first box and
     * its photo are tilted -2°. Two jt images are drawn on top.
     */
    private inner class DrawSStyle1 {
        suspend operator fun invoke(c:Canvas,size: Size){

            var b = getBitmap(
                R.mipmap.icon_aw_photo_wall_style1_s_bg,
                size.width,
                size.height,
                true
            )

            c.drawBitmap(b,Matrix(), null)

            // The photo is 0.4 of each dimension, smaller than the box's 0.5133×0.58, so it sits
            // inside the box once offset by dx and dy.
            val photoWidth = (size.width * 0.4f).toInt()
            val photoHeight = (size.height * 0.4f).toInt()
            val dx = size.width * 0.06f
            val dy = size.height * 0.08f
            b = getBitmap(R.mipmap.icon_aw_photo_wall_style1_s_box
                ,(size.width * 0.5133333f).toInt()
                ,(size.height * 0.58f).toInt() )

            val photos = awConfig.toConfByPhotoWall() ?: emptyList()

            val url1 = photos.firstOrNull() ?: ""
            // A blank or missing URL skips the load entirely, so the box is drawn empty.
            val bb1 = if (url1.isNotBlank()) getGlideBitmap(url1,photoWidth,photoHeight) else null


            c.save()
            c.translate( (size.width * 0.06f),(size.height * 0.06666667f) )
            val p1 = Matrix().apply {
                setRotate(-2f)
            }
            // Matrix.setRotate turns the bitmap about its own top-left corner, which is the
            // translated origin.
            c.drawBitmap(b,p1,null)

            // This translate adds to the box's translation, so the photo lands at the box origin
            // plus (dx, dy). It is rotated by the same -2° about that new origin.
            bb1?.let { bb ->
                c.translate(dx,dy)
                c.drawBitmap(bb,Matrix().apply { setRotate(-2f) },null)
            }
            c.restore()

            // The second photo is used only when at least two URLs are configured.
            val url2 = if(photos.size > 1){ photos[1] }else ""
            val bb2 = if (url2.isNotBlank()) getGlideBitmap(url2,photoWidth,photoHeight) else null


            c.save()
            c.translate((size.width * 0.44666666f),(size.height * 0.36f))
            // The second box reuses the same scaled box bitmap but is drawn without rotation.
            c.drawBitmap(b,Matrix(), null)
            bb2?.let {
                c.translate(dx,dy)
                c.drawBitmap(it,Matrix(),null)
                c.translate(-dx,-dy)
            }
            c.restore()

            val jt1 = getBitmap(R.mipmap.icon_aw_photo_wall_style1_s_jt1
                ,(size.width * 0.12f).toInt()
                ,(size.height * 0.17333333f).toInt() )
            val jt2 = getBitmap(R.mipmap.icon_aw_photo_wall_style1_s_jt2
                ,(size.width * 0.07333333f).toInt()
                ,(size.height * 0.18666667f).toInt())

            c.save()
            val d1x = (size.width * 0.053333335f)
            val d1y = (size.height * 0.06666667f)
            val d2x = (size.width * 0.67333335f)
            val d2y = (size.height * 0.31333333f)
            c.translate(d1x,d1y)
            c.drawBitmap(jt1,Matrix(),null)
            // Undoes the first offset, so d2x and d2y are measured from the saved origin rather
            // than from the first jt.
            c.translate(-d1x,-d1y)
            c.translate(d2x,d2y)
            c.drawBitmap(jt2,Matrix(),null)
            c.restore()
        }
    }

    /**
     * Each photo sits on a white card tilted by a fixed angle, with a jt image pinned above it.
     * The rounded background is drawn even when no photos exist, because the early return comes
     * after it.
     */
    private inner class DrawStyle2 {
        suspend operator fun invoke(c:Canvas,size: Size){

            // Loaded once at natural size outside the loop and reused for every card.
            val jt = ImageUtils.getBitmap(R.mipmap.icon_aw_photo_wall_style2_jt)
            val b = ImageUtils.getBitmap(R.mipmap.icon_aw_photo_wall_style2_bg)
            // The background is stretched to the full widget size first and then rounded.
            val bb = ImageUtils.toRoundCorner(ImageUtils.scale(b,size.width,size.height),AppWidgetHelper.defaultWidth)
            val p = Matrix()

            c.drawBitmap(bb,p, null)

            val photos = awConfig.toConfByPhotoWall() ?: emptyList()
            if (photos.isEmpty()) {
                return
            }


            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
            }
            val spacing = size.width * 0.044444446f
            val marginH = size.width * 0.072222225f
            // For a 360-wide widget: spacing 16, marginH 26, itemWidth (360-52-32)/3 = 92.
            // photoWidth is then about 77.8, photoHeight about 68.7, and the card height is
            // 92/0.9009901 ≈ 102.1.
            val itemWidth: Float = (size.width - marginH * 2 - spacing * 2) / 3f
            val photoWidth = itemWidth * 0.84615386f
            val photoHeight = photoWidth / 1.132353f
            val margin = 7f.dp

            val jtRotates = listOf(
                -15f,9f,20f)

            val jtScales = listOf(0.36666667f,0.43333334f,0.53333336f)

            val widgetHeight = itemWidth / 0.9009901f


            val rotates = listOf(7f, 0f, -7f)
            val tops = listOf(0.14102565f, 0.17948718f, 0.12820514f)
            photos.forEachIndexed { index, s ->

                // photos after the third reuse the third entry of each table
                val k = minOf(index, 2)
                // x uses the raw index, so only the lookup tables are capped by k. The horizontal
                // position keeps growing for later photos.
                val x = marginH + index * itemWidth + index * spacing
                val y = size.height * tops[k]
                val r = rotates[k]
                c.save()
                c.translate(x,y)
                // The canvas rotates about the card's top-left corner, (x, y) before rotation.
                c.rotate(r)
                c.drawRect(0f,0f,itemWidth,widgetHeight,paint)
                c.restore()

                val b3 = getGlideBitmap(s,photoWidth.toInt(),photoHeight.toInt())
                b3?.let { bx ->
                    c.save()
                    c.translate(x + (itemWidth - photoWidth) / 2f,y + margin)
                    // The photo is centred horizontally on the unrotated card and lowered by 7dp.
                    // Its rotation pivot is its own top-left corner, not the card's.
                    c.drawBitmap(bx,Matrix().apply { setRotate(r) },null)
                    c.restore()
                }


                c.save()
                val a = jtRotates[k]
                // jt is not scaled. It is centred on the card's unrotated width and raised by the
                // jtScales fraction of its own height, so it overlaps the card's top edge.
                c.translate(x + (itemWidth - jt.width) / 2f,y - (jt.height * jtScales[k]))
                val p4 = Matrix().apply {
                    // The pivot is jt's centre, so the tilt does not shift its position.
                    setRotate(a,jt.width / 2f,jt.height / 2f)
                }
                c.drawBitmap(jt,p4,null)
                c.restore()
            }



        }
    }

    /**
     * Yellow rounded fill, the first photo as a full-size rounded backdrop, the framed second
     * photo, then two circle images and a text image.
     */
    private inner class DrawSStyle2 {
        suspend operator fun invoke(c:Canvas,size: Size){


            GradientDrawable().apply {
                setBounds(0,0,size.width,size.height)
                setColor(Color.YELLOW)
                cornerRadius = AppWidgetHelper.defaultWidth
            }.draw(c)

            val photos = awConfig.toConfByPhotoWall() ?: emptyList()

            val url1 = photos.firstOrNull() ?: ""
            // Requested at full widget size, so CenterCrop covers the whole background.
            val bb1 = if (url1.isNotBlank()) getGlideBitmap(url1,size.width,size.height) else null

            bb1?.let { bx ->
                val bb = ImageUtils.toRoundCorner(bx,WidgetPreviewRenderer.previewMarginDp)
                c.drawBitmap(bb,Matrix(),null)
            }

            // Unlike the first photo, this one is not guarded by isNotBlank. The framed layer is
            // always built and drawn, and a null load leaves only its divider visible.
            val url2 = if (photos.size > 1) photos[1] else ""
            val bb2 = getGlideBitmapFromStyleS2(url2,size)
            c.save()
            c.translate(size.width * 0.053333335f,size.height * 0.04f)
            c.drawBitmap(bb2,Matrix(),null)
            c.restore()


            val cb = getBitmap(R.mipmap.icon_aw_photo_wall_style2_s_circle_b,
                (size.width * 0.086666666f).toInt(),
                (size.height * 0.06f).toInt()
            )

            var cbx = size.width * 0.53333336f
            var cby = size.height * 0.38666666f
            c.save()
            c.translate(cbx,cby)
            c.drawBitmap(cb,Matrix(),null)
            c.restore()

            val cs = getBitmap(R.mipmap.icon_aw_photo_wall_style2_s_circle_s,
                (size.width * 0.06666667f).toInt(),
                (size.height * 0.046666667f).toInt() )

            cbx = size.width * 0.64f
            cby = size.height * 0.41333333f
            c.save()
            c.translate(cbx,cby)
            c.drawBitmap(cs,Matrix(),null)
            c.restore()

            var txt = getBitmap(R.mipmap.icon_aw_photo_wall_style2_s_txt,
                (size.width * 0.74f).toInt(),
                (size.height * 0.10666667f).toInt() )

            c.save()
            // Centres the text using the scaled bitmap's integer width rather than the float
            // fraction.
            cbx = (size.width - txt.width) / 2f
            cby = size.height * 0.82666665f
            c.translate(cbx,cby)
            c.drawBitmap(txt,Matrix(),null)
            c.restore()

        }
    }

    /**
     * Light rounded card with two flags, up to three photos of different fixed sizes, and two
     * white outline rectangles. Photos beyond the third are not drawn.
     */
    private inner class DrawStyle3 {
        suspend operator fun invoke(c:Canvas,size: Size){

            GradientDrawable().apply {
                setBounds(0,0,size.width,size.height)
                setColor(Color.parseColor("#F9F6F0"))
                cornerRadius = AppWidgetHelper.defaultWidth
            }.draw(c)

            val flag1Width = size.width * 0.22222222f
            // The height comes from the width at a fixed ratio, so the flag's shape does not
            // depend on the widget height.
            val flag1Height = flag1Width / 3.4782608f
            var flag1 = ImageUtils.getBitmap(R.mipmap.icon_aw_photo_wall_3_flag1)
            flag1 = ImageUtils.scale(flag1,  flag1Width.toInt(),flag1Height.toInt())

            val flag2Width = size.width * 0.23333333f
            val flag2Height = flag2Width / 2.7096775f
            var flag2 = ImageUtils.getBitmap(R.mipmap.icon_aw_photo_wall_3_flag2)
            flag2 = ImageUtils.scale(flag2,  flag2Width.toInt(),flag2Height.toInt())

            var fx = size.width * 0.06666667f
            var fy = size.height * 0.070512824f
            c.save()
            c.translate(fx,fy)
            c.drawBitmap(flag1,Matrix(),null)
            c.restore()

            fx = size.width * 0.6888889f
            fy = size.height * 0.75f
            c.save()
            c.translate(fx,fy)
            c.drawBitmap(flag2,Matrix(),null)
            c.restore()

            val photos = awConfig.toConfByPhotoWall() ?: emptyList()
            if (photos.isNotEmpty()) {
                val p1w = size.width * 0.15277778f
                // A tall slot. For a 360-wide widget it is 55 wide and about 93 tall.
                val p1h = p1w / 0.5913978f
                var photo: Bitmap?
                photo = getGlideBitmap(photos.first(), p1w.toInt(), p1h.toInt())
                photo?.let { bx ->
                    c.save()
                    // placed right below the first flag
                    c.translate(size.width * 0.06666667f,size.height * 0.070512824f + flag1.height + 5f.dp)
                    c.drawBitmap(bx,Matrix(),null)
                    c.restore()
                }

                if (photos.size > 1) {
                    val p2w = size.width * 0.31111112f
                    val p2h = p2w / 0.8358209f
                    photo = getGlideBitmap(photos[1],p2w.toInt(),p2h.toInt())
                    photo?.let { bx ->
                        c.save()
                        fx = size.width * 0.33055556f
                        // Centres the second photo vertically using the float height, while the
                        // bitmap itself is p2h truncated to an int.
                        fy = (size.height - p2h) / 2f
                        c.translate(fx,fy)
                        c.drawBitmap(bx,Matrix(),null)
                        c.restore()
                    }
                }
                if (photos.size > 2) {
                    val p3w = size.width * 0.24444444f
                    val p3h = p3w / 1.2054795f
                    photo = getGlideBitmap(photos[2],p3w.toInt(),p3h.toInt())
                    photo?.let { bx ->
                        c.save()
                        fx = size.width * 0.6888889f
                        fy = size.height * 0.21794872f
                        c.translate(fx,fy)
                        c.drawBitmap(bx,Matrix(),null)
                        c.restore()
                    }
                }
            }

            // A stroke paint draws only outlines. The 2dp stroke is centred on each rectangle
            // edge.
            var paint = Paint().apply {
                color = Color.WHITE
                strokeWidth = 2f.dp
                style = Paint.Style.STROKE
            }

            var s = (size.width * 0.20277777f).toInt()
            val r = Rect(0,0,s,s)
            fx = size.width * 0.19722222f
            fy = size.height * 0.50641024f
            c.save()
            c.translate(fx,fy)
            c.drawRect(r,paint)
            c.restore()


            var width = size.width * 0.1f
            var ratio = 9f / 16f
            // With a ratio of 9/16 the height is width*16/9. A 360-wide widget gives a 36×64
            // outline.
            val h2 = width / ratio
            val r2 = Rect(0,0,width.toInt(),h2.toInt())
            fx = size.width * 0.6166667f
            fy = size.height * 0.15384616f
            c.save()
            c.translate(fx,fy)
            c.drawRect(r2,paint)
            c.restore()


        }
    }

    /**
     * Small layout with a rounded background, a black 1dp outline, and the first photo placed
     * inside the outline.
     */
    private inner class DrawSStyle3 {
        suspend operator fun invoke(c:Canvas,size: Size){

            val bb = getBitmap(R.mipmap.icon_aw_photo_wall_style3_s_bg,size.width,size.height,round = true)
            c.drawBitmap(bb,Matrix(),null)


            val w = size.width * 0.62666667f
            val h = size.height * 0.49333334f
            val r = RectF(0f,0f,w,h)

            var mx = size.width * 0.19333333f
            var my = size.height * 0.22f

            val paint = Paint().apply {
                color = Color.BLACK
                strokeWidth = 1f.dp
                style = Paint.Style.STROKE
            }

            c.save()
            c.translate(mx,my)
            c.drawRect(r,paint)
            c.restore()

            val pw = size.width * 0.61333334f
            val ph = size.height * 0.48f

            // The photo is inset by the same margin on every side of the outline. For a 300×300
            // widget the outline is 188 wide starting at x 58, and the photo is 184 wide starting
            // at x 60, leaving a 2 px gap each side. The heights work the same way.
            mx = size.width * 0.2f
            my = size.height * 0.22666667f
            val url = (awConfig.toConfByPhotoWall() ?: emptyList()).firstOrNull() ?: ""
            // A null load skips the photo, and the empty outline remains.
            getGlideBitmap(url,pw.toInt(),ph.toInt() )?.let {
                c.save()
                c.translate(mx,my)
                c.drawBitmap(it,Matrix(),null)
                c.restore()
            }
        }
    }

    /**
     * Rounded background, a row of photos with unequal gaps, three layer images over them, and a
     * near-full-size top layer drawn last so it covers the rest.
     */
    private inner class DrawStyle4 {
        suspend operator fun invoke(c:Canvas,size: Size){


            val bb = getBitmap(R.mipmap.icon_aw_photo_wall_4_bg,size.width,size.height,round = true)

            c.drawBitmap(bb,Matrix(),null)


            val photos = awConfig.toConfByPhotoWall() ?: emptyList()

            if (photos.isNotEmpty()) {


                val marginLeft = size.width * 0.124242425f
                val divider1 = size.width * 0.05151515f
                val divider2 = size.width * 0.05757576f
                val photoWidth = size.width * 0.21818182f
                val photoHeight = photoWidth / 0.7912088f
                val topMargin = size.height * 0.16176471f

                photos.forEachIndexed { index, s ->

                    var d = when (index) {
                        1 -> divider1
                        2 -> divider1 + divider2
                        else -> 0f
                    }

                    getGlideBitmap(s, photoWidth.toInt(), photoHeight.toInt())?.let { bx ->
                        c.save()
                        c.translate(marginLeft + index * photoWidth + d,topMargin)
                        c.drawBitmap(bx,Matrix(),null)
                        c.restore()
                    }

                }

            }


            val marginLeft = size.width * 0.10606061f
            val r1 = size.width * 0.027272727f
            val widths = listOf(size.width * 0.24848485f,size.width * 0.24242425f,size.width * 0.24242425f)
            // left offset of each layer before its spacing is added
            val tt = listOf(0f,widths[0],widths[0] + widths[1])
            val leftMargin = 0.13970588f

              // Each entry pairs a layer size with its top position as a fraction of the height.
              // Each height comes from its width and a fixed ratio.
              val l = listOf(
                Size( widths[0].toInt(), (widths[0] / 0.69491524f).toInt()) to leftMargin,
                Size(widths[1].toInt(),(widths[1] / 0.7079646f).toInt()) to 0.15441176f,
                Size(widths[2].toInt(),(widths[2] / 0.6956522f).toInt()) to leftMargin,
            )

            // Scaled to the sizes in l. The three lists line up by index, so l, bs and tt must
            // keep the same order.
            val bs = listOf(
                R.mipmap.icon_aw_photo_wall_4_layer_l,
                R.mipmap.icon_aw_photo_wall_4_layer_c,
                R.mipmap.icon_aw_photo_wall_4_layer_r,
            ).mapIndexed { index, i ->
                ImageUtils.scale(ImageUtils.getBitmap(i),l[index].first.width ,l[index].first.height)
            }


            l.forEachIndexed { i, v ->

                c.save()
                // For a 330-wide widget: marginLeft 35, r1 9 and widths 82, 80, 80 give x
                // positions 35, 126 and 215.
                c.translate( marginLeft + i * r1 + tt[i],size.height * v.second)
                c.drawBitmap(bs[i],Matrix(),null)
                c.restore()

            }

            // The top layer is scaled to 0.9758 of the width and 0.9510 of the height, then
            // rounded. It is drawn after the photos and layers, so it overlays them.
            val b = ImageUtils.toRoundCorner(ImageUtils.scale(ImageUtils.getBitmap(R.mipmap.icon_aw_photo_wall_4_layer_t),
               (size.width * 0.9757576f).toInt(),
                (size.height * 0.951049f).toInt()),WidgetPreviewRenderer.previewMarginDp)

            c.save()
            // The same offset, computed from the height, is used for both axes.
            c.translate((size.height * 0.027972028f),(size.height * 0.027972028f))
            c.drawBitmap(b,Matrix(),null)
            c.restore()
        }
    }

    override suspend fun drawForeground(canvas: Canvas) {
    }

    override suspend fun drawBackground(canvas: Canvas) {
    }

    /**
     * Allocates a transparent ARGB_8888 bitmap at the configured widget size. Bitmap.createBitmap
     * throws if either dimension is not positive. For UNKNOWN the bitmap is returned untouched.
     * Every other style builds a fresh drawing instance and suspends while its photos load. Only
     * one routine runs per call.
     */
    override suspend fun toBitmap(): Bitmap {
        val size = awConfig.extWidgetSize()
        val b = Bitmap.createBitmap(size.width,size.height,Bitmap.Config.ARGB_8888)
        val canvas = Canvas(b)

        when(awConfig.extPhotoLayoutStyle()) {
            AwPhotoLayoutStyle.UNKNOWN -> {
            }

            AwPhotoLayoutStyle.STYLE1 -> DrawStyle1()(canvas,size)

            AwPhotoLayoutStyle.STYLE2 -> DrawStyle2()(canvas,size)

            AwPhotoLayoutStyle.STYLE3 -> DrawStyle3()(canvas,size)

            AwPhotoLayoutStyle.STYLE4 -> DrawStyle4()(canvas,size)

            AwPhotoLayoutStyle.S_STYLE1 -> DrawSStyle1()(canvas,size)

            AwPhotoLayoutStyle.S_STYLE2 -> DrawSStyle2()(canvas,size)

            AwPhotoLayoutStyle.S_STYLE3 -> DrawSStyle3()(canvas,size)
        }


        return b
    }

    override suspend fun drawBorder(canvas: Canvas) {
    }

    override suspend fun renderBitmap(): Bitmap {
        return Bitmap.createBitmap(0,0,Bitmap.Config.ARGB_8888)
    }
}
