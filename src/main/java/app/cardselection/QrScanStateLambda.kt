/*
 * Collects the view model's serialNumberFlow with a kind-6 StateCollector for the sheet.
 */
package app.cardselection

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.bottom_sheet.QrScannerBSH

suspend fun qrScanStateLambda(sheet: QrScannerBSH) {
    sheet.viewModel.serialNumberFlow.collect(StateCollector(sheet, 6))
}
