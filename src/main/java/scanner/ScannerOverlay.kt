package scanner

/** The code scanner whose camera set-up finishes after layout. */
typealias ScannerOverlay = com.budiyev.android.codescanner.CodeScanner

/** The camera preview size. */
typealias CancelListener = com.budiyev.android.codescanner.Point
