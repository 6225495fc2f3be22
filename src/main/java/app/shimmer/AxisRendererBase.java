/*
 * Computes label values for a chart axis and sets up the paints that draw it. computeLabels
 * settles the value range, then computeRange writes evenly spaced entries, their count and a
 * decimal count into the shared AxisSettings. Results are stored there, not returned, so callers
 * read entries, entryCount and decimals afterwards.
 */
package app.shimmer;

import android.graphics.Paint;
import android.graphics.RectF;

import androidx.appcompat.widget.x1;

import chartcomponents.AxisSettings;
import chartutils.ChartMath;
import chartutils.PointD;
import chartutils.ViewPortHandler;

public abstract class AxisRendererBase extends ShimmerBase {

    public final AxisSettings axis;

    public Paint labelPaint;

    public Paint gridPaint;

    public Paint axisLinePaint;

    public final x1 transformer;

    public void computeRange(float minVal, float maxVal) {
        int labelCount = this.axis.labelCount;
        double range = Math.abs(maxVal - minVal);
        AxisSettings axisSettings = this.axis;
        // With no labels or a span that is zero, negative or infinite, the entries are emptied and
        // nothing else is set.
        if (labelCount == 0 || range <= 0.0d || Double.isInfinite(range)) {
            axisSettings.entries = new float[0];
            axisSettings.entryCount = 0;
            return;
        }
        double rawInterval = range / labelCount;
        double interval = ChartMath.roundSignificant(rawInterval);
        if (axisSettings.granularityEnabled && interval < axisSettings.granularity) {
            interval = axisSettings.granularity;
        }
        double magnitude = ChartMath.roundSignificant(Math.pow(10.0d, (int) Math.log10(interval)));
        // If the interval is more than five times its power of ten, it jumps to ten times that
        // power: interval 70 with magnitude 10 gives 7 > 5, so it becomes 100.
        if (((int) (interval / magnitude)) > 5) {
            interval = Math.floor(magnitude * 10.0d);
        }
        // first and last are the interval multiples inside the range: min 3, max 97 and interval
        // 20 give first 20 and last 80.
        double first = interval == 0.0d ? 0.0d : Math.ceil(minVal / interval) * interval;
        double last = interval == 0.0d ? 0.0d : Math.floor(maxVal / interval) * interval;
        // Step to the next representable double so the last label is included
        if (last != Double.POSITIVE_INFINITY) {
            // Adding 0.0 turns -0.0 into +0.0; for negative values the bits are decremented, which
            // still moves the value upward.
            last = Double.longBitsToDouble(Double.doubleToRawLongBits(last + 0.0d) + (last >= 0.0d ? 1L : -1L));
        }
        int count = 0;
        if (interval != 0.0d) {
            double current = first;
            // Counting by the same repeated additions as the fill loop keeps both in step: 20 to
            // 80 yields 20, 40, 60, 80, a count of 4.
            while (current <= last) {
                count++;
                current += interval;
            }
        }
        axisSettings.entryCount = count;
        // The array is only replaced when too small, so it may be longer than entryCount; readers
        // must stop at entryCount.
        if (axisSettings.entries.length < count) {
            axisSettings.entries = new float[count];
        }
        for (int i = 0; i < count; i++) {
            // Any accumulated value equal to zero, -0.0 included, is stored as +0.0.
            if (first == 0.0d) {
                first = 0.0d;
            }
            axisSettings.entries[i] = (float) first;
            first += interval;
        }
        if (interval < 1.0d) {
            // Interval 0.25 gives -log10 of about 0.6, so 1 decimal.
            axisSettings.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            axisSettings.decimals = 0;
        }
    }

    public void computeLabels(float minVal, float maxVal) {
        ViewPortHandler handler = (ViewPortHandler) this.viewPortHandler;
        // The content-edge range is only used when a handler exists and its content is wider than
        // 10; otherwise the given range stands.
        if (handler != null && handler.contentRect.width() > 10.0f) {
            float scale = handler.scale;
            float minScale = handler.minScale;
            // When zoomed in, use the values shown at the top and bottom of the content area
            if (scale > minScale || minScale > 1.0f) {
                RectF rect = handler.contentRect;
                float left = rect.left;
                float top = rect.top;
                x1 transformer = this.transformer;
                // Both pooled points are zeroed before use and returned to the pool once their y
                // values are copied; the bottom edge becomes the minimum, the top the maximum.
                PointD topPoint = (PointD) PointD.pool.acquire();
                topPoint.x = 0.0d;
                topPoint.y = 0.0d;
                transformer.i(left, top, topPoint);
                RectF rect2 = handler.contentRect;
                float left2 = rect2.left;
                float bottom = rect2.bottom;
                PointD bottomPoint = (PointD) PointD.pool.acquire();
                bottomPoint.x = 0.0d;
                bottomPoint.y = 0.0d;
                transformer.i(left2, bottom, bottomPoint);
                minVal = (float) bottomPoint.y;
                maxVal = (float) topPoint.y;
                PointD.pool.release(topPoint);
                PointD.pool.release(bottomPoint);
            }
        }
        computeRange(minVal, maxVal);
    }

    public AxisRendererBase(ViewPortHandler viewPortHandler, x1 transformer, AxisSettings axis) {
        super(viewPortHandler);
        this.transformer = transformer;
        this.axis = axis;
        // Without a view port handler, labelPaint, gridPaint and axisLinePaint stay null.
        if (viewPortHandler != null) {
            Paint paint = new Paint(1);
            this.labelPaint = paint;
            Paint paint2 = new Paint();
            this.gridPaint = paint2;
            paint2.setColor(-7829368);
            this.gridPaint.setStrokeWidth(1.0f);
            Paint.Style style = Paint.Style.STROKE;
            this.gridPaint.setStyle(style);
            this.gridPaint.setAlpha(90);
            Paint paint3 = new Paint();
            this.axisLinePaint = paint3;
            paint3.setColor(-16777216);
            this.axisLinePaint.setStrokeWidth(1.0f);
            this.axisLinePaint.setStyle(style);
            Paint strokePaint = new Paint(1);
            strokePaint.setStyle(style);
        }
    }
}
