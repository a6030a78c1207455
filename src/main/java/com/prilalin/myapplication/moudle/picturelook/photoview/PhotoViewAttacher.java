/*
 * Shows the picture through the product of two matrices. baseMatrix fits the picture into the
 * padded view and is rebuilt by update. suppMatrix holds the user's zoom and pan and is changed by
 * gestures. onTouch passes each event to a tap detector and to ScaleDragDetector, which calls back
 * onDrag, onFling and onScale. Each change goes through checkAndApply, which shifts suppMatrix to
 * keep the picture placed and pushes the product to the ImageView. A fling runs on an OverScroller
 * stepped once per animation frame and is stopped by a new touch or by update.
 */
package com.prilalin.myapplication.moudle.picturelook.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.prilalin.myapplication.moudle.picturelook.photoview.gestures.GestureDetector;
import com.prilalin.myapplication.moudle.picturelook.photoview.gestures.OnGestureListener;

/**
 * Makes an ImageView's picture zoomable: pinch to scale (1x to 3x), drag and fling when zoomed,
 * double tap to zoom in or back, and taps and long presses reported to listeners. While the
 * picture is not zoomed, or is dragged past an edge, a paging parent may take the swipe.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener {

    /**
     * These scales apply to suppMatrix alone, relative to the fitted picture. 1 is the fitted
     * size, 1.75 is the double-tap zoom, and 3 is where pinching out stops.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    /**
     * Scratch array for reading suppMatrix. getScale assumes there is no rotation or skew, so
     * MSCALE_X is the zoom.
     */
    private final float[] matrixValues = new float[9];
    private final GestureDetector scaleDragDetector;
    private final android.view.GestureDetector tapDetector;
    private final OverScroller scroller;
    private OnPhotoTapListener photoTapListener;
    private View.OnLongClickListener longClickListener;

    public interface OnPhotoTapListener {
        /**
         * x and y are fractions (0..1) of the picture's width and height.
         */
        void onPhotoTap(View view, float x, float y);
    }

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        Context context = imageView.getContext();
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        scroller = new OverScroller(context);
        scaleDragDetector = new ScaleDragDetector(context);
        scaleDragDetector.setOnGestureListener(this);
        tapDetector = new android.view.GestureDetector(context, new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener != null) {
                    RectF rect = getDisplayRect();
                    // Tap position as a fraction of the shown picture. Example: a picture shown
                    // from x=100 to x=500 and tapped at 300 gives (300-100)/400 = 0.5. With no
                    // picture the view's size is used, with a minimum of 1 so the division never
                    // divides by zero.
                    float x = rect.width() > 0 ? (e.getX() - rect.left) / rect.width() : e.getX() / Math.max(1, imageView.getWidth());
                    float y = rect.height() > 0 ? (e.getY() - rect.top) / rect.height() : e.getY() / Math.max(1, imageView.getHeight());
                    photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView, x, y);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: below 1.75 it zooms to 1.75, otherwise it goes back to 1.
                // Example: at scale 2 the factor is 1/2 = 0.5, applied about the tap point.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                checkAndApply();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(PhotoViewAttacher.this.imageView);
                }
            }
        });
        if (imageView instanceof PhotoView) {
            ((PhotoView) imageView).attacher = this;
        }
        // Initial fit. If the view is not laid out yet, its sizes are zero and baseMatrix stays
        // the identity. For a PhotoView, setFrame calls update again once layout gives it a size.
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Fits the picture into the view again, unzoomed.
     */
    void update() {
        // Stops a running fling, whose frames would otherwise keep moving the freshly reset
        // matrix.
        scroller.forceFinished(true);
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // CENTER scales uniformly so the whole picture fits inside the padded area, then centres
        // it. Example: a 2000 by 1000 drawable in a 1000 by 1000 area scales by 0.5 to 1000 by 500
        // and sits 250 from the top.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        // Uses apply rather than checkAndApply because the base fit is already centred and
        // suppMatrix is the identity.
        apply();
    }

    private float getScale() {
        suppMatrix.getValues(matrixValues);
        // Reads only suppMatrix, so 1 means "as fitted by update", whatever scale baseMatrix
        // itself applies.
        return matrixValues[Matrix.MSCALE_X];
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            displayRect.setEmpty();
        } else {
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getDrawMatrix().mapRect(displayRect);
        }
        return displayRect;
    }

    private void apply() {
        imageView.setImageMatrix(getDrawMatrix());
    }

    /**
     * Keeps the picture covering the view where it can, centred where it is smaller.
     */
    private void checkAndApply() {
        RectF rect = getDisplayRect();
        if (rect.isEmpty()) {
            apply();
            return;
        }
        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();
        float dx = 0;
        float dy = 0;
        // Each axis is handled the same way. A picture no wider than the view is centred. A wider
        // one is shifted so no gap shows at its left or right. Example: in a 1000 view, a
        // 1500-wide picture with left at 100 gets dx = -100. With left at -600 its right is at
        // 900, so it gets dx = 100.
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        suppMatrix.postTranslate(dx, dy);
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        ViewParent parent = v.getParent();
        // Each new touch claims the gesture from a scrolling parent. onDrag hands the gesture back
        // when the picture is at an edge.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        tapDetector.onTouchEvent(ev);
        scaleDragDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        // A pinch may leave the zoom between 0.75 and 1. When the fingers lift, the zoom springs
        // back to 1 about the view's centre. Example: at 0.8 the factor is 1.25.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScale() < MIN_SCALE) {
            float factor = MIN_SCALE / getScale();
            suppMatrix.postScale(factor, factor, v.getWidth() / 2f, v.getHeight() / 2f);
            checkAndApply();
        }
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // No panning happens while a pinch is under way; the pinch moves the picture through its
        // focus point instead.
        if (scaleDragDetector.isScaling()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        checkAndApply();
        RectF rect = getDisplayRect();
        // The picture counts as at an edge if it fits the width, or if it is pushed right while
        // its left edge is at or inside the view, or pushed left while its right edge is. Only
        // then, and only for a mostly horizontal move, may the parent intercept, for example to
        // turn a ViewPager page.
        boolean atEdge = rect.width() <= imageView.getWidth()
                || (rect.left >= 0 && dx >= 1f) || (rect.right <= imageView.getWidth() && dx <= -1f);
        ViewParent parent = imageView.getParent();
        if (parent != null && atEdge && Math.abs(dx) > Math.abs(dy)) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * velocityX and velocityY are the finger's speed; the picture glides on the same way.
     */
    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();
        if (rect.isEmpty() || (rect.width() <= viewWidth && rect.height() <= viewHeight)) {
            return;
        }
        // Scroller positions measure how far the picture's left and top edges lie beyond the
        // view's. The range 0 to maxX covers every position that shows no gap. Velocities are
        // negated because a finger moving right lowers that offset.
        final int startLeft = Math.round(-rect.left);
        final int startTop = Math.round(-rect.top);
        int maxX = Math.max(0, Math.round(rect.width() - viewWidth));
        int maxY = Math.max(0, Math.round(rect.height() - viewHeight));
        scroller.fling(startLeft, startTop, Math.round(-velocityX), Math.round(-velocityY), 0, maxX, 0, maxY);
        imageView.postOnAnimation(new Runnable() {
            private int lastX = startLeft;
            private int lastY = startTop;

            @Override
            public void run() {
                if (scroller.computeScrollOffset()) {
                    // Moves the picture by the scroller's change since the last frame. The
                    // runnable re-posts itself until the scroller finishes or is forced to finish.
                    suppMatrix.postTranslate(lastX - scroller.getCurrX(), lastY - scroller.getCurrY());
                    lastX = scroller.getCurrX();
                    lastY = scroller.getCurrY();
                    checkAndApply();
                    imageView.postOnAnimation(this);
                }
            }
        });
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Zooming in is allowed only below 3 and zooming out only above 0.75. The limits are
        // checked before the step, so one step can pass them. Example: at 2.9, a factor of 1.2
        // gives 3.48.
        if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE * 0.75f || scaleFactor > 1f)) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndApply();
        }
    }

    /**
     * Pinch through ScaleGestureDetector, drag and fling from the first pointer.
     */
    private static class ScaleDragDetector implements GestureDetector {
        private final ScaleGestureDetector scaleDetector;
        /**
         * A finger must move this far from the down point before the movement counts as a drag, so
         * taps do not become small drags.
         */
        private final float touchSlop;
        private final float minimumVelocity;
        private OnGestureListener listener;
        private VelocityTracker velocityTracker;
        private float lastX;
        private float lastY;
        private boolean dragging;

        ScaleDragDetector(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            minimumVelocity = configuration.getScaledMinimumFlingVelocity();
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float factor = detector.getScaleFactor();
                    // Such factors are skipped. Returning false makes the detector keep measuring
                    // from the previous span.
                    if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                        return false;
                    }
                    listener.onScale(factor, detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }

        @Override
        public boolean isScaling() {
            return scaleDetector.isInProgress();
        }

        @Override
        public void setOnGestureListener(OnGestureListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            scaleDetector.onTouchEvent(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);
                    lastX = ev.getX();
                    lastY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - lastX;
                    float dy = ev.getY() - lastY;
                    if (!dragging) {
                        // Slop is measured from the DOWN point, because lastX and lastY do not
                        // move until dragging starts. The first drag delta therefore includes the
                        // slop distance.
                        dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                    }
                    if (dragging) {
                        listener.onDrag(dx, dy);
                        lastX = ev.getX();
                        lastY = ev.getY();
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(ev);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (dragging && velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                        // A unit of 1000 gives pixels per second, the same unit as the minimum
                        // fling velocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        float vx = velocityTracker.getXVelocity();
                        float vy = velocityTracker.getYVelocity();
                        if (Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity) {
                            listener.onFling(lastX, lastY, vx, vy);
                        }
                    }
                    recycle();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // When a finger lifts, tracking moves to a remaining finger so the next delta
                    // does not jump. If index 0 lifted, tracking moves to index 1; for any other
                    // index it moves to index 0.
                    int newIndex = ev.getActionIndex() == 0 ? 1 : 0;
                    lastX = ev.getX(newIndex);
                    lastY = ev.getY(newIndex);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    recycle();
                    break;
                default:
                    break;
            }
            return true;
        }

        private void recycle() {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
    }
}
