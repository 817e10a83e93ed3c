// Stand-in for PhotoView 2's PhotoViewAttacher (com.github.chrisbanes.photoview, not served by any
// registry): makes an ImageView zoomable. While zoomable it fits the drawable into the view by the
// scale type, then pinching zooms (1x to 3x), dragging pans inside the image's bounds and a double
// tap toggles 1x and 2x. A single tap is passed on as the view's click.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Unlike PhotoView, this stub has no fling and no listener setters beyond the view's own click,
 * and its limits are fixed. The image zooms from 1x to 3x of the fit. A double tap toggles 1x and
 * 2x. Any zoom above 1x keeps the drag from the parent. A MATRIX scale type throws
 * IllegalStateException, as in the library.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private boolean zoomable = true;

    public PhotoViewAttacher(@NonNull ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, factor));
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent first, @NonNull MotionEvent current, float distanceX, float distanceY) {
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent event) {
                // PhotoView steps a double tap through its medium scale (1.75x by default) and its
                // maximum before going back to the minimum; this stub only toggles 1x and 2x, so
                // from 2.5x a double tap returns to 1x.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                float factor = target / getScale();
                zoomMatrix.postScale(factor, factor, event.getX(), event.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
                return imageView.performClick();
            }
        });
        update();
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        update();
    }

    public void setScaleType(@NonNull ImageView.ScaleType scaleType) {
        if (scaleType == ImageView.ScaleType.MATRIX) {
            throw new IllegalStateException("Matrix scale type is not supported");
        }
        this.scaleType = scaleType;
        update();
    }

    /** Fits the current drawable again, at 1x; call it after the drawable or the view changed. */
    public void update() {
        zoomMatrix.reset();
        if (!zoomable) {
            imageView.setScaleType(scaleType);
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        fitDrawable();
        applyMatrix();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!zoomable || imageView.getDrawable() == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // While zoomed in, a parent such as a pager must not take the drag.
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        return true;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void fitDrawable() {
        baseMatrix.reset();
        Drawable drawable = imageView.getDrawable();
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF target = new RectF(0, 0, viewWidth, viewHeight);
        switch (scaleType) {
            case CENTER:
                baseMatrix.postTranslate((viewWidth - source.width()) / 2f, (viewHeight - source.height()) / 2f);
                break;
            case CENTER_CROP: {
                float scale = Math.max(viewWidth / source.width(), viewHeight / source.height());
                baseMatrix.postScale(scale, scale);
                baseMatrix.postTranslate((viewWidth - source.width() * scale) / 2f, (viewHeight - source.height() * scale) / 2f);
                break;
            }
            case CENTER_INSIDE: {
                float scale = Math.min(1f, Math.min(viewWidth / source.width(), viewHeight / source.height()));
                baseMatrix.postScale(scale, scale);
                baseMatrix.postTranslate((viewWidth - source.width() * scale) / 2f, (viewHeight - source.height() * scale) / 2f);
                break;
            }
            case FIT_START:
                baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.END);
                break;
            case FIT_XY:
                baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.FILL);
                break;
            default:
                baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
                break;
        }
    }

    /** Keeps a zoomed image over the view (centred where it is smaller) and shows it; 1x is the fit. */
    private void applyMatrix() {
        Drawable drawable = imageView.getDrawable();
        if (getScale() <= MIN_SCALE) {
            zoomMatrix.reset();
        } else if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(shown);
            float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            zoomMatrix.postTranslate(correction(shown.left, shown.right, viewWidth), correction(shown.top, shown.bottom, viewHeight));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    private static float correction(float start, float end, float size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0f;
    }
}
