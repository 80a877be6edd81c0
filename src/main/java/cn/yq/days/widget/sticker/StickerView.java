/*
 * Holds a stack of stickers drawn over the layout's children and edits the selected one by touch.
 * A down on a corner icon of the selected sticker enters icon mode and hands the gesture to that
 * icon's event. A down on a sticker selects the topmost one hit and enters drag mode. The down
 * position, matrix and centre are saved on down and read by every later move, so
 * zoomAndRotateCurrentSticker only makes sense during a gesture. Locking hides the frame and icons
 * and leaves touches to the frame layout.
 */
package cn.yq.days.widget.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 贴纸容器: 拖动贴纸移动, 拖动角标缩放旋转, 点击角标执行角标事件
 */
public class StickerView extends FrameLayout {

    /**
     * Every callback has an empty default, so a listener overrides only the ones it needs.
     */
    public interface OnStickerOperationListener {
        default void onStickerAdded(Sticker sticker) {
        }

        default void onStickerClicked(Sticker sticker) {
        }

        default void onStickerDeleted(Sticker sticker) {
        }

        default void onStickerDragFinished(Sticker sticker) {
        }

        default void onStickerTouchedDown(Sticker sticker) {
        }

        default void onStickerZoomFinished(Sticker sticker) {
        }

        default void onStickerFlipped(Sticker sticker) {
        }

        default void onStickerDoubleTapped(Sticker sticker) {
        }
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ICON = 2;

    /**
     * Later entries are drawn on top and are searched first.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sticker matrix at the down event; each drag or zoom step is built from it rather than from
     * the previous step, so rounding does not accumulate.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Movement in pixels below which a finished drag counts as a click.
     */
    private final int touchSlop;
    private Sticker currentSticker;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener onStickerOperationListener;
    private boolean locked;
    private boolean constrained;
    private int mode = MODE_NONE;
    private float downX;
    private float downY;
    /**
     * Sticker centre in view coordinates at the down on an icon, used as the pivot for zoom and
     * rotation.
     */
    private PointF downCenter = new PointF();

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public List<BitmapStickerIcon> getIcons() {
        return icons;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean isConstrained() {
        return constrained;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public List<Sticker> getStickers() {
        return Collections.unmodifiableList(stickers);
    }

    /**
     * 新贴纸缩放到视图较短边的一半, 放在中央, 并成为当前贴纸
     */
    public StickerView addSticker(final Sticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            // Without a size there is nothing to centre against, so the add is posted and retried
            // until the view has a size; the selection and listener call happen only then.
            post(() -> addSticker(sticker));
            return this;
        }
        // Only a sticker with a size and an untouched matrix is placed, so one that arrives
        // already positioned keeps its place.
        if (sticker.getWidth() > 0 && sticker.getHeight() > 0 && sticker.getMatrix().isIdentity()) {
            // Scales the longer sticker side to half the shorter view side; e.g. a 400x200 sticker
            // in a 1080x1920 view gets 540 / 400 = 1.35, becomes 540x270 and is offset by (270,
            // 825) to centre it.
            float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            m.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
            sticker.setMatrix(m);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    public boolean removeCurrentSticker() {
        Sticker removed = currentSticker;
        // With nothing selected, or a selection no longer in the list, this returns false and the
        // listener is not called.
        if (removed == null || !stickers.remove(removed)) {
            return false;
        }
        currentSticker = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(removed);
        }
        invalidate();
        return true;
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    public void flipCurrentSticker() {
        if (currentSticker == null) {
            return;
        }
        currentSticker.setFlippedHorizontally(!currentSticker.isFlippedHorizontally());
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(currentSticker);
        }
        invalidate();
    }

    /**
     * 以贴纸中心为原点, 按触点到中心的距离缩放、按角度变化旋转
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        // The start radius runs from the saved centre to the down point, so a down on an icon must
        // have been handled first.
        float startDist = distance(downCenter.x, downCenter.y, downX, downY);
        // A down exactly on the centre would make the scale a division by zero, so such a gesture
        // does nothing.
        if (startDist == 0f) {
            return;
        }
        // Ratio of the current to the starting radius; e.g. a down 100 px from the centre and a
        // finger now 150 px away give scale 1.5, applied to the matrix saved at down.
        float scale = distance(downCenter.x, downCenter.y, event.getX(), event.getY()) / startDist;
        // Angle swept around the centre; since view y grows downward, a positive value turns the
        // sticker clockwise on screen.
        float degrees = angle(downCenter.x, downCenter.y, event.getX(), event.getY())
                - angle(downCenter.x, downCenter.y, downX, downY);
        Matrix m = new Matrix(downMatrix);
        m.postScale(scale, scale, downCenter.x, downCenter.y);
        m.postRotate(degrees, downCenter.x, downCenter.y);
        currentSticker.setMatrix(m);
        invalidate();
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !locked) {
            // Local corners in icon gravity order (top-left, top-right, bottom-left,
            // bottom-right), so gravity p reads its point at index 2p.
            float[] corners = {0, 0, currentSticker.getWidth(), 0, 0, currentSticker.getHeight(),
                    currentSticker.getWidth(), currentSticker.getHeight()};
            currentSticker.getMatrix().mapPoints(corners);
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
            canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
            canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
            canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                int p = icon.getPosition();
                // Icons are placed here, while drawing, so hit tests use the positions from the
                // last frame; gravity must be 0 to 3.
                icon.moveTo(corners[p * 2], corners[p * 2 + 1]);
                icon.draw(canvas);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a down is judged here: a down on an icon or a sticker is taken from the children,
        // and anything else goes to them.
        if (locked || ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return super.onInterceptTouchEvent(ev);
        }
        return findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null;
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            if (icon.hit(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        // Walks from the top of the stack, so where stickers overlap the one drawn last is picked.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = findIcon(downX, downY);
                if (currentIcon != null) {
                    mode = MODE_ICON;
                    downMatrix.set(currentSticker.getMatrix());
                    downCenter = currentSticker.getMappedCenterPoint();
                    if (currentIcon.getIconEvent() != null) {
                        currentIcon.getIconEvent().onActionDown(this, event);
                    }
                } else {
                    // A down on empty space clears the selection, hides the frame and returns
                    // false, so the rest of the gesture is not delivered here.
                    currentSticker = findSticker(downX, downY);
                    if (currentSticker == null) {
                        mode = MODE_NONE;
                        invalidate();
                        return false;
                    }
                    mode = MODE_DRAG;
                    downMatrix.set(currentSticker.getMatrix());
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerTouchedDown(currentSticker);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_ICON && currentIcon != null && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                } else if (mode == MODE_DRAG && currentSticker != null) {
                    Matrix m = new Matrix(downMatrix);
                    // Offset from the down point, applied to the saved matrix; e.g. a down at
                    // (100, 100) and a finger now at (130, 90) move the sticker 30 right and 10 up
                    // from where it started.
                    m.postTranslate(event.getX() - downX, event.getY() - downY);
                    currentSticker.setMatrix(m);
                    if (constrained) {
                        constrainSticker(currentSticker);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel still ends the gesture but never fires an icon release or a click; a
                // drag that moved still reports drag finished.
                boolean cancelled = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                if (mode == MODE_ICON && currentIcon != null && currentIcon.getIconEvent() != null) {
                    if (!cancelled) {
                        currentIcon.getIconEvent().onActionUp(this, event);
                    }
                } else if (mode == MODE_DRAG && currentSticker != null && onStickerOperationListener != null) {
                    // Distance from down to up, not the path length, so a drag that returns to
                    // within the touch slop of its start counts as a click.
                    boolean moved = distance(downX, downY, event.getX(), event.getY()) > touchSlop;
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(currentSticker);
                    } else if (!cancelled) {
                        onStickerOperationListener.onStickerClicked(currentSticker);
                    }
                }
                // The sticker stays selected after the gesture; only the mode and the icon reset.
                mode = MODE_NONE;
                currentIcon = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * 贴纸中心保持在视图内
     */
    private void constrainSticker(Sticker sticker) {
        // Only the centre is kept inside the view, so much of the sticker can still hang off an
        // edge; e.g. a centre at x = -20 is moved 20 px right.
        PointF center = sticker.getMappedCenterPoint();
        float dx = 0f;
        float dy = 0f;
        if (center.x < 0) dx = -center.x;
        if (center.x > getWidth()) dx = getWidth() - center.x;
        if (center.y < 0) dy = -center.y;
        if (center.y > getHeight()) dy = getHeight() - center.y;
        if (dx != 0f || dy != 0f) {
            Matrix m = new Matrix(sticker.getMatrix());
            m.postTranslate(dx, dy);
            sticker.setMatrix(m);
        }
    }

    /**
     * 贴纸当前的外接矩形(视图坐标)
     */
    public RectF getStickerBound(Sticker sticker) {
        return sticker.getMappedBound();
    }
}
