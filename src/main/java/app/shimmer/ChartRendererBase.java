/*
 * Abstract base holding paints and an AxisRenderer for chart renderers; the constructor argument
 * goes straight to ShimmerBase, and subclasses supply draw.
 */
package app.shimmer;

import android.graphics.Canvas;
import android.graphics.Paint;

import chartrender.AxisRenderer;

public abstract class ChartRendererBase extends ShimmerBase {

    public Paint renderPaint;

    public AxisRenderer axisRenderer;

    public Paint highlightPaint;

    public Paint valuePaint;

    public ChartRendererBase(Object obj) {
        super(obj);
    }

    public abstract void draw(Canvas canvas);
}
