// Stand-in for PhotoDraweeView (me.relex.photodraweeview, not served by any registry): a Fresco
// SimpleDraweeView that shows a photo from a uri and lets the user zoom it: pinching zooms from 1x to
// 3x around the fingers, dragging pans a zoomed photo, a double tap toggles 1x and 2x.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final Matrix zoomMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoDraweeView(@NonNull Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoDraweeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                factor = Math.max(MIN_SCALE / getScale(), Math.min(MAX_SCALE / getScale(), factor));
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInView();
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent first, @NonNull MotionEvent current, float distanceX, float distanceY) {
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                keepInView();
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent event) {
                float factor = (getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE) / getScale();
                zoomMatrix.postScale(factor, factor, event.getX(), event.getY());
                keepInView();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
                return performClick();
            }
        });
    }

    /** Shows the photo at uri, unzoomed. */
    public void setPhotoUri(@Nullable Uri uri) {
        zoomMatrix.reset();
        setImageURI(uri);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // While zoomed in, a parent such as a pager must not take the drag.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        return true;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int saved = canvas.save();
        canvas.concat(zoomMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * At 1x the photo sits as fitted. Zoomed, its edges may not come inside the view's; where it is
     * still narrower or shorter than the view, it sits centred that way.
     */
    private void keepInView() {
        if (getScale() <= MIN_SCALE) {
            zoomMatrix.reset();
        } else {
            RectF shown = new RectF();
            getHierarchy().getActualImageBounds(shown);
            zoomMatrix.mapRect(shown);
            float dx = shown.width() < getWidth() ? (getWidth() - shown.left - shown.right) / 2
                    : shown.left > 0 ? -shown.left : (shown.right < getWidth() ? getWidth() - shown.right : 0f);
            float dy = shown.height() < getHeight() ? (getHeight() - shown.top - shown.bottom) / 2
                    : shown.top > 0 ? -shown.top : (shown.bottom < getHeight() ? getHeight() - shown.bottom : 0f);
            zoomMatrix.postTranslate(dx, dy);
        }
        invalidate();
    }
}
