// Stand-in for code-scanner's AutoFocusMode (the camera is not rebuilt here).
package com.budiyev.android.codescanner;

public enum AutoFocusMode { SAFE, CONTINUOUS }
