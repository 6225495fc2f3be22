// Stand-in for MPAndroidChart's ILineDataSet (the charting library is not served here): a line's
// value range, as the app's fill formatter reads it.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
  float getYMax();

  float getYMin();
}
