// Stand-in for uCrop (com.yalantis.ucrop): the crop screen. The picture can be dragged and pinch-zoomed under a
// frame of the asked aspect ratio; "确定" saves the framed part (scaled down to the asked largest size) and goes to
// the next picture of a multiple crop, or returns the result.
package com.yalantis.ucrop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.yalantis.ucrop.model.CutInfo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class UCropActivity extends Activity {
    private static final int MAX_DECODE_SIDE = 2048;
    private CropView cropView;
    private ArrayList<CutInfo> cutList;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cutList = getIntent().getParcelableArrayListExtra(UCrop.EXTRA_CUT_LIST);
        cropView = new CropView(this);
        TextView cancel = button("取消");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        TextView done = button("确定");
        done.setOnClickListener(v -> crop());
        int widgetColor = getIntent().getIntExtra(UCrop.EXTRA_TOOLBAR_WIDGET_COLOR, Color.WHITE);
        cancel.setTextColor(widgetColor);
        done.setTextColor(widgetColor);
        getWindow().setStatusBarColor(getIntent().getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, Color.BLACK));
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(getIntent().getIntExtra(UCrop.EXTRA_TOOLBAR_COLOR, Color.BLACK));
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(done, new LinearLayout.LayoutParams(0, -2, 1));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.addView(cropView, new FrameLayout.LayoutParams(-1, -1));
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);
        if (!show(cutList == null ? getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI)
                : uriOf(cutList.get(0).getPath()))) {
            error();
        }
    }

    private TextView button(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static Uri uriOf(String path) {
        return path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
    }

    private boolean show(Uri uri) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_DECODE_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException | IllegalArgumentException e) {
            return false;
        }
        if (bitmap == null) {
            return false;
        }
        Intent in = getIntent();
        cropView.setUp(bitmap, in.getIntExtra(UCrop.EXTRA_ASPECT_X, 0), in.getIntExtra(UCrop.EXTRA_ASPECT_Y, 0),
                in.getIntExtra(UCrop.EXTRA_FRAME_COLOR, Color.WHITE),
                in.getIntExtra(UCrop.EXTRA_FRAME_WIDTH, 2));
        return true;
    }

    private void crop() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (output == null || output.getPath() == null) {
            error();
            return;
        }
        File file = cutList == null ? new File(output.getPath())
                : new File(new File(output.getPath()).getParentFile(), "crop_" + index + "_" + System.currentTimeMillis() + ".jpg");
        Bitmap cropped = cropView.cropped(getIntent().getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0),
                getIntent().getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0));
        // The format comes only from the output file name (PNG for ".png", otherwise JPEG), and
        // quality is always 90. uCrop takes both from its options, with JPEG at 90 as the default.
        boolean png = file.getName().toLowerCase().endsWith(".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            error();
            return;
        }
        if (cutList == null) {
            // Besides the output uri, the result carries only the cropped width and height.
            // uCrop's result also includes the crop aspect ratio and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(file))
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight()));
            finish();
            return;
        }
        CutInfo info = cutList.get(index);
        // Only the cut path and size are filled in. The library's multiple crop also marks the
        // picture as cut and records its offsets.
        info.setCutPath(file.getAbsolutePath());
        info.setImageWidth(cropped.getWidth());
        info.setImageHeight(cropped.getHeight());
        index++;
        if (index < cutList.size()) {
            if (!show(uriOf(cutList.get(index).getPath()))) {
                error();
            }
            return;
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(UCrop.EXTRA_CUT_LIST, cutList));
        finish();
    }

    private void error() {
        // No throwable goes with the error result. uCrop's crop screen puts one under its error
        // extra, where UCrop.getError reads it.
        setResult(UCrop.RESULT_ERROR, new Intent());
        finish();
    }

    /** The picture under the frame; drag moves it, pinch zooms it, and it always covers the frame. */
    private static final class CropView extends View {
        private final Matrix matrix = new Matrix();
        private final RectF frame = new RectF();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ScaleGestureDetector scaleDetector;
        private Bitmap bitmap;
        private int aspectX;
        private int aspectY;
        private int frameColor;
        private int frameWidth;
        private float lastX;
        private float lastY;

        CropView(Context context) {
            super(context);
            // Only pinch zoom and a one-finger drag move the picture. uCrop's crop screen also
            // rotates the picture, but here there is no rotation, and the allowed-gestures extra
            // is never read.
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    matrix.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                    keepCovered();
                    return true;
                }
            });
        }

        void setUp(Bitmap bitmap, int aspectX, int aspectY, int frameColor, int frameWidth) {
            this.bitmap = bitmap;
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.frameColor = frameColor;
            this.frameWidth = Math.max(1, frameWidth);
            fit();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            fit();
        }

        /** The largest frame of the aspect ratio (the picture's own when none) inside the view, and the picture
         * scaled to cover it. */
        private void fit() {
            if (bitmap == null || getWidth() == 0) {
                return;
            }
            float ax = aspectX > 0 && aspectY > 0 ? aspectX : bitmap.getWidth();
            float ay = aspectX > 0 && aspectY > 0 ? aspectY : bitmap.getHeight();
            float pad = 24 * getResources().getDisplayMetrics().density;
            float w = getWidth() - 2 * pad;
            float h = getHeight() - 4 * pad;
            float s = Math.min(w / ax, h / ay);
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f - pad;
            frame.set(cx - ax * s / 2, cy - ay * s / 2, cx + ax * s / 2, cy + ay * s / 2);
            float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2,
                    frame.centerY() - bitmap.getHeight() * scale / 2);
            invalidate();
        }

        private void keepCovered() {
            RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
            float grow = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
            if (grow > 1) {
                matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
                shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                matrix.mapRect(shown);
            }
            float dx = shown.left > frame.left ? frame.left - shown.left : shown.right < frame.right ? frame.right - shown.right : 0;
            float dy = shown.top > frame.top ? frame.top - shown.top : shown.bottom < frame.bottom ? frame.bottom - shown.bottom : 0;
            matrix.postTranslate(dx, dy);
            invalidate();
        }

        /** The part of the picture inside the frame, no larger than maxWidth x maxHeight (0 means no limit). */
        Bitmap cropped(int maxWidth, int maxHeight) {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            RectF src = new RectF(frame);
            inverse.mapRect(src);
            Rect r = new Rect(Math.max(0, Math.round(src.left)), Math.max(0, Math.round(src.top)),
                    Math.min(bitmap.getWidth(), Math.round(src.right)), Math.min(bitmap.getHeight(), Math.round(src.bottom)));
            float s = 1f;
            if (maxWidth > 0 && maxHeight > 0) {
                s = Math.min(1f, Math.min((float) maxWidth / r.width(), (float) maxHeight / r.height()));
            }
            Matrix scale = new Matrix();
            scale.setScale(s, s);
            return Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()), scale, true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap == null) {
                return;
            }
            canvas.drawBitmap(bitmap, matrix, paint);
            Path outside = new Path();
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            outside.addRect(frame, Path.Direction.CW);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawPath(outside, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(frameWidth);
            paint.setColor(frameColor);
            canvas.drawRect(frame, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (bitmap == null) {
                return false;
            }
            scaleDetector.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastX = event.getX();
                lastY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()
                    && event.getPointerCount() == 1) {
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                keepCovered();
            } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
            }
            return true;
        }
    }
}
