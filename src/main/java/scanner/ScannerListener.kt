package scanner

/** The QR scanner's result sheet callbacks: scan again, or close the scanner. */
interface ScannerListener {
    fun restartScanner()
    fun onScannerClosed()
}
