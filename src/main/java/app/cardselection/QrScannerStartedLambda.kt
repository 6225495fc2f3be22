/*
 * Collects the serial-number flow only while the sheet's view is started, restarting collection
 * each time it starts again.
 */
package app.cardselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.bottom_sheet.QrScannerBSH

suspend fun qrScannerStartedLambda(sheet: QrScannerBSH) {
    sheet.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED) {
        qrScanStateLambda(sheet)
    }
}
