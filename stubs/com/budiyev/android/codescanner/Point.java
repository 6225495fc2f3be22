// Stand-in for code-scanner's Point (the camera is a device that is not rebuilt here): a width and
// height pair, such as the camera preview size.
package com.budiyev.android.codescanner;

public final class Point {
  private final int x;
  private final int y;

  public Point(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public int getX() { return x; }
  public int getY() { return y; }
}
