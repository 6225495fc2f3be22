// Stand-in for code-scanner's CodeScannerView (the camera is a device that is not rebuilt here): the
// empty frame where the camera preview would show.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
  private boolean maskVisible = true;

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
}
