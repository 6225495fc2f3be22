// Stand-in for MPAndroidChart's LineChart (the charting library is not served here): a plain view
// that a layout can hold and a binding can look up; it draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
  public LineChart(Context context) {
    super(context);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
