// Stand-in for code-scanner's ErrorCallback (the camera is not rebuilt here).
package com.budiyev.android.codescanner;

public interface ErrorCallback {
  void onError(Throwable thrown);
}
