// Stand-in for MPAndroidChart's LineData (the charting library is not served here): the lines of a
// chart and their common value range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineData {
  private final List<ILineDataSet> dataSets = new ArrayList<>();

  public LineData(List<ILineDataSet> dataSets) {
    this.dataSets.addAll(dataSets);
  }

  public List<ILineDataSet> getDataSets() {
    return dataSets;
  }

  /** The highest value of all lines (-Float.MAX_VALUE with none). */
  public float getYMax() {
    float max = -Float.MAX_VALUE;
    for (ILineDataSet set : dataSets) max = Math.max(max, set.getYMax());
    return max;
  }

  /** The lowest value of all lines (Float.MAX_VALUE with none). */
  public float getYMin() {
    float min = Float.MAX_VALUE;
    for (ILineDataSet set : dataSets) min = Math.min(min, set.getYMin());
    return min;
  }
}
