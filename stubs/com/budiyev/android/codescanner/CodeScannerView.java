// Stand-in for code-scanner's CodeScannerView (the camera is a device that is not rebuilt here): the
// empty frame where the camera preview would show.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
  private boolean maskVisible = true;
  private Point previewSize;
  private boolean autoFocusEnabled;
  private boolean flashEnabled;

  public CodeScannerView(Context context) {
    super(context);
  }

  public CodeScannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public boolean isMaskVisible() { return maskVisible; }

  public void setMaskVisible(boolean visible) {
    maskVisible = visible;
    invalidate();
  }

  public Point getPreviewSize() { return previewSize; }

  /** The preview size the frame lays the (absent) preview out by. */
  public void setPreviewSize(Point size) {
    previewSize = size;
    requestLayout();
  }

  public boolean isAutoFocusEnabled() { return autoFocusEnabled; }
  public void setAutoFocusEnabled(boolean enabled) { autoFocusEnabled = enabled; }
  public boolean isFlashEnabled() { return flashEnabled; }
  public void setFlashEnabled(boolean enabled) { flashEnabled = enabled; }
}
