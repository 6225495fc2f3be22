package app.qrscanner

import android.os.Bundle
import com.telnorio.ewano.ui.bottom_sheet.QrScannerBSH
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment

/** Supplies the fragment instance itself. */
class QrScannerFragmentProvider(private val fragment: QrScannerFragment) : () -> QrScannerFragment {
    override fun invoke(): QrScannerFragment = fragment
}

/** Opens the [QrScannerBSH] bottom sheet, reporting its result to [QrScannerResultCallback]. */
class QrScannerSheetLauncher(private val fragment: QrScannerFragment) : () -> Unit {
    override fun invoke() {
        // The result callback stores the scan on the ViewModel and opens the payment sheet.
        QrScannerBSH(QrScannerResultCallback(fragment)).show(fragment.childFragmentManager, "QrScannerFragment")
    }
}

/** Supplies the fragment's arguments, failing when it has none. */
class QrScannerArgumentsProvider(private val fragment: QrScannerFragment) : () -> Bundle {
    /**
     * Arguments are required; a fragment created without them fails with IllegalStateException
     * naming the fragment.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
