// Stand-in for code-scanner's DecodeCallback (the camera is not rebuilt here).
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
  void onDecoded(Result result);
}
