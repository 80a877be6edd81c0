/*
 * Draws a white box and, down its horizontal centre, a column of hollow rings whose centres are
 * transparent, so whatever lies behind the view shows through. All drawing happens in one
 * offscreen layer: the background and filled circles go in first, then smaller circles erase their
 * middles, and the layer is composited back on restore.
 */
package cn.yq.days.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

public class CanvasLKView extends View {
	
    private static final String TAG = "CanvasLKView";

    private Paint mPaint;
    private final int bgColor = 0xFFffffff;
    /**
     * Ring outer radius in pixels, set to 10dp in every constructor; both loops in onDraw space
     * circles from it.
     */
    private final int radius;
    
	public CanvasLKView(Context context) {
		super(context);
		radius = ConvertUtils.dp2px(10);
		initPaint();
	}
	
	public CanvasLKView(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = ConvertUtils.dp2px(10);
		initPaint();
	}
	
	public CanvasLKView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		radius = ConvertUtils.dp2px(10);
		initPaint();
	}
	
	public CanvasLKView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		radius = ConvertUtils.dp2px(10);
		initPaint();
	}
	
	private void initPaint() {
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setAntiAlias(true);
		mPaint.setColor(0xFFffffff);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final int cWidth = getWidth();
		final int cHeight = getHeight();
		
		mPaint.setColor(bgColor);
		RectF rectF = new RectF(0, 0, cWidth, cHeight);
		// The layer makes DST_OUT below erase only the layer's own pixels, background included, so
		// each hole becomes transparent instead of wiping what was already drawn beneath the view.
		int saveCount = canvas.saveLayer(rectF, mPaint);
		
		// Draw background
		canvas.drawRect(rectF, mPaint);
		
		long curTime = System.currentTimeMillis();
		if (curTime > 0) {
			// First centre is 100px from the top, and centres step by 4*radius. With radius 20px,
			// the step is 80, giving centres 100, 180, 260; in a 300px-tall view, 260 is drawn
			// because 260+40<=300, and 340 stops the loop.
			int startTop = 100, space = radius * 2;
			float cx = cWidth / 2f;
			int circleSpace = 2 * radius + space;
			mPaint.setColor(Color.parseColor("#ffafa8c8"));
			while (startTop + space <= cHeight) {
				canvas.drawCircle(cx, startTop, radius, mPaint);
				
				startTop += circleSpace;
			}
		}
		
		// Punch smaller holes out of the circles drawn above
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		// Repeats the first loop's layout so each hole is concentric with its circle; the 2dp
		// radius difference leaves the ring width.
		int startTop = 100, space = radius * 2;
		float cx = cWidth / 2f;
		int circleSpace = 2 * radius + space;
		int gap = ConvertUtils.dp2px(2);
		while (startTop + space <= cHeight) {
			canvas.drawCircle(cx, startTop, radius - gap, mPaint);
			startTop += circleSpace;
		}
		// Clears the mode so the next onDraw paints its background normally with the shared paint.
		mPaint.setXfermode(null);
		
		canvas.restoreToCount(saveCount);
	}

}
