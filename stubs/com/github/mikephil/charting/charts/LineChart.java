// Stand-in for MPAndroidChart's LineChart (the charting library is not served here): a plain view
// that a layout can hold and a binding can look up; it keeps its data and the y range that data
// spans, and draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {
  private LineData data;

  public LineChart(Context context) {
    super(context);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setData(LineData data) {
    this.data = data;
    invalidate();
  }

  public LineData getLineData() {
    return data;
  }

  /** The top of the y axis: the data's highest value (0 without data). */
  public float getYChartMax() {
    return data == null ? 0f : data.getYMax();
  }

  /** The bottom of the y axis: the data's lowest value (0 without data). */
  public float getYChartMin() {
    return data == null ? 0f : data.getYMin();
  }
}
