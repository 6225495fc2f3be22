// Stand-in for code-scanner's ScanMode (the camera is not rebuilt here).
package com.budiyev.android.codescanner;

public enum ScanMode { SINGLE, CONTINUOUS, PREVIEW }
