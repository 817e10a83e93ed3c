/*
 * Draws horizontal bar chart data sets with rounded corners by replacing the library's
 * per-data-set drawing step. drawDataSet fills the data set's BarBuffer with four coordinates per
 * bar and converts them to pixels. It then walks the bars in steps of four, drawing an optional
 * full-width shadow and the bar itself. Both are drawn as rounded rectangles when mRadius is
 * positive and as plain rectangles otherwise. setRadius changes mRadius for every later draw.
 */
package tj.somon.somontj;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RoundedHorizontalBarChartRenderer extends HorizontalBarChartRenderer {
    /**
     * Corner radius used as both the x and y radius of drawRoundRect; a value of zero or below
     * switches both shadows and bars to drawRect.
     */
    private float mRadius = 5.0f;

    public RoundedHorizontalBarChartRenderer(BarDataProvider barDataProvider, ChartAnimator animator,
                                             ViewPortHandler viewPortHandler) {
        super(barDataProvider, animator, viewPortHandler);
    }

    /**
     * No range check is made; the new value is used on the next drawDataSet call.
     */
    public void setRadius(float radius) {
        mRadius = radius;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mShadowPaint.setColor(dataSet.getBarShadowColor());

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        // The phases, data set index, bar width and inversion must be set before feed, because
        // feed computes the bar coordinates from them.
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.feed(dataSet);
        // Converts the fed value-space coordinates to screen pixels in place, so every bounds
        // check and draw below works in pixels.
        trans.pointValuesToPixel(buffer.buffer);
        // With one color or none, the paint color is set once for all bars; with more colors each
        // bar picks its own inside the loop.
        if (dataSet.getColors().size() <= 1) {
            mRenderPaint.setColor(dataSet.getColor());

            // Each bar takes four floats, read here as left, top, right and bottom, so j advances
            // by 4 per bar.
            for (int j = 0; j < buffer.size(); j += 4) {

                // A bar whose j + 1 edge lies beyond the content bottom is skipped, and the next
                // bar is still checked.
                if (!mViewPortHandler.isInBoundsBottom(buffer.buffer[j + 1]))
                    continue;

                // A break, unlike the continue above, stops drawing all remaining bars of this
                // data set.
                if (!mViewPortHandler.isInBoundsTop(buffer.buffer[j + 3]))
                    break;

                if (mChart.isDrawBarShadowEnabled()) {
                    if (mRadius > 0) {
                        // The shadow spans the whole content width, from contentLeft to
                        // contentRight, at the bar's own vertical extent.
                        RectF roundRect = new RectF(mViewPortHandler.contentLeft(), buffer.buffer[j + 1],
                                mViewPortHandler.contentRight(), buffer.buffer[j + 3]);
                        c.drawRoundRect(roundRect, mRadius, mRadius, mShadowPaint);
                    } else {
                        c.drawRect(mViewPortHandler.contentLeft(), buffer.buffer[j + 1],
                                mViewPortHandler.contentRight(),
                                buffer.buffer[j + 3], mShadowPaint);
                    }
                }

                if (mRadius > 0) {
                    RectF roundRect = new RectF(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                            buffer.buffer[j + 3]);
                    c.drawRoundRect(roundRect, mRadius, mRadius, mRenderPaint);
                } else {
                    c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                            buffer.buffer[j + 3], mRenderPaint);
                }
            }
        } else {

            for (int j = 0; j < buffer.size(); j += 4) {

                if (!mViewPortHandler.isInBoundsBottom(buffer.buffer[j + 1]))
                    continue;

                if (!mViewPortHandler.isInBoundsTop(buffer.buffer[j + 3]))
                    break;

                // Maps the float offset to the bar's position in the data set, e.g. j = 8 is the
                // third bar and asks for color index 2.
                int colorIndex = j / 4;

                if (mChart.isDrawBarShadowEnabled()) {
                    if (mRadius > 0) {
                        RectF roundRect = new RectF(mViewPortHandler.contentLeft(), buffer.buffer[j + 1],
                                mViewPortHandler.contentRight(), buffer.buffer[j + 3]);
                        c.drawRoundRect(roundRect, mRadius, mRadius, mShadowPaint);
                    } else {
                        c.drawRect(mViewPortHandler.contentLeft(), buffer.buffer[j + 1],
                                mViewPortHandler.contentRight(),
                                buffer.buffer[j + 3], mShadowPaint);
                    }
                }

                // mRenderPaint is shared by all bars, so its color must be reset before each bar
                // is drawn.
                mRenderPaint.setColor(dataSet.getColor(colorIndex));

                if (mRadius > 0) {
                    RectF rectF = new RectF(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                            buffer.buffer[j + 3]);
                    c.drawRoundRect(rectF, mRadius, mRadius, mRenderPaint);
                    // Skips the drawRect below, so a rounded bar is not drawn a second time with
                    // square corners.
                    continue;
                }
                c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                        buffer.buffer[j + 3], mRenderPaint);
            }
        }
    }
}
