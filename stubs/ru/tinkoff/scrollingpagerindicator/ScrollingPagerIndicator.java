// Stand-in for scrollingpagerindicator's ScrollingPagerIndicator (ru.tinkoff.scrollingpagerindicator,
// not served by any registry): a row of dots, one a page, the current one drawn larger and in the
// selected colour. With more pages than fit, a window of visibleDotCount dots follows the current
// page. A PagerAttacher keeps it in step with a pager.
package ru.tinkoff.scrollingpagerindicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScrollingPagerIndicator extends View {

    /** Follows a pager of type T and tells the indicator its page count and scroll position. */
    public interface PagerAttacher<T> {
        void attachToPager(@NonNull ScrollingPagerIndicator indicator, @NonNull T pager);

        void detachFromPager();
    }

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    private int dotColor = Color.LTGRAY;
    private int selectedDotColor = Color.DKGRAY;
    private int visibleDotCount = 5;
    private int dotCount;
    private int currentPosition;
    private float offset;
    private PagerAttacher<?> attacher;

    public ScrollingPagerIndicator(@NonNull Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollingPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Detaches from the pager followed so far and follows this one through the attacher. */
    public <T> void attachToPager(@NonNull T pager, @NonNull PagerAttacher<T> attacher) {
        if (this.attacher != null) {
            this.attacher.detachFromPager();
        }
        this.attacher = attacher;
        attacher.attachToPager(this, pager);
    }

    public void setDotCount(int count) {
        if (dotCount == count) {
            return;
        }
        dotCount = count;
        if (currentPosition >= count) {
            currentPosition = Math.max(0, count - 1);
            offset = 0f;
        }
        requestLayout();
        invalidate();
    }

    public int getDotCount() {
        return dotCount;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        if (position < 0 || (dotCount > 0 && position >= dotCount)) {
            return;
        }
        currentPosition = position;
        offset = 0f;
        invalidate();
    }

    /** The pager shows page (and offset of the way to page + 1). */
    public void onPageScrolled(int page, float offset) {
        if (page < 0 || (dotCount > 0 && page >= dotCount)) {
            return;
        }
        this.currentPosition = page;
        this.offset = Math.max(0f, Math.min(1f, offset));
        invalidate();
    }

    private float spacing() {
        return 12 * density;
    }

    private float dotRadius() {
        return 3 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int shown = Math.min(dotCount, visibleDotCount);
        int width = (int) (shown * spacing()) + getPaddingLeft() + getPaddingRight();
        int height = (int) (4 * dotRadius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // One page shows no indicator.
        if (dotCount <= 1) {
            return;
        }
        int shown = Math.min(dotCount, visibleDotCount);
        float position = currentPosition + offset;
        // The window of shown dots keeps the current page inside it, centred where it can be.
        float first = Math.max(0f, Math.min(dotCount - shown, position - (shown - 1) / 2f));
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = (getWidth() - shown * spacing()) / 2f + spacing() / 2f;
        for (int i = 0; i < dotCount; i++) {
            float x = start + (i - first) * spacing();
            if (x < -spacing() || x > getWidth() + spacing()) {
                continue;
            }
            // 1 on the current page, falling to 0 one page away.
            float nearness = Math.max(0f, 1f - Math.abs(i - position));
            float radius = dotRadius() * (1f + 0.5f * nearness);
            // Dots at the edge of a scrolled window are drawn smaller.
            if ((i < first + 0.5f && first > 0) || (i > first + shown - 1.5f && first + shown < dotCount)) {
                radius *= 0.6f;
            }
            paint.setColor((Integer) colorEvaluator.evaluate(nearness, dotColor, selectedDotColor));
            canvas.drawCircle(x, centerY, radius, paint);
        }
    }
}
