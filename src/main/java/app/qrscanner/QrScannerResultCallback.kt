package app.qrscanner

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.support.v4.media.session.FragmentResults
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.core.data.source.entity.payments.BarcodeTypeEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest
import com.telnorio.ewano.ui.bottom_sheet.PosQrBSH
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment
import privoto.FragmentCallbackAdapter

/**
 * Callback invoked with the [BarcodeTypeEntity] resolved from a scanned barcode. Stores the
 * barcode, its type and its client id on the ViewModel, then opens the [PosQrBSH] bottom sheet.
 */
class QrScannerResultCallback(private val fragment: QrScannerFragment) :
    (BarcodeTypeEntity, String) -> Unit {
    override fun invoke(barcodeType: BarcodeTypeEntity, barcodeString: String) {
        // The raw scanned string is kept as the merchant code; a later submit sends it in
        // SubmitQrRequest.
        fragment.viewModel.merchantCode = barcodeString
        // sourceNumber holds the barcode type name; the submit handler later compares it to
        // BILL_PAYMENT or parses it with PaymentType.valueOf.
        fragment.viewModel.sourceNumber = barcodeType.type.toString()
        fragment.viewModel.destinationNumber = barcodeType.clientId.toString()

        // A missing provider becomes an empty logo string, so the sheet always gets a non-null
        // value.
        val logo = barcodeType.provider ?: ""

        val bottomSheet = PosQrBSH(
            barcodeType,
            ViewCallbackAdapter(fragment, 18),
            logo,
            (FragmentCallbackAdapter(fragment, 5) as (Boolean) -> Unit),
        )

        // Shown on the child fragment manager, so the sheet is tied to this fragment's lifecycle.
        bottomSheet.show(fragment.childFragmentManager, "QrScannerFragment")
    }

    /**
     * A serial typed on the serial sheet: its barcode type is looked up as for a scanned code (the
     * state reaches QrScannerStateCollector); [result] is told the lookup has started.
     */
    fun scanBarCodeCallback(serial: String, result: (Boolean) -> Unit) {
        fragment.viewModel.viewModelScope.launch { barcodeTypeLoader(fragment.viewModel, serial) }
        result(true)
    }
}

/**
 * Fragment result listener for the payment screen: when the payment was confirmed, submits the
 * scanned QR code with the balances used. The screen is left in any case.
 */
class PaymentConfirmedResultListener(private val fragment: QrScannerFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // From API 33 the typed getParcelable overload is used; older levels fall back to the
        // deprecated untyped call.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("PAYMENT_CONFIRMED", PaymentNavigationResul::class.java)
        } else {
            // A missing result gives null, which the check below skips.
            @Suppress("DEPRECATION")
            bundle.getParcelable<PaymentNavigationResul>("PAYMENT_CONFIRMED") as PaymentNavigationResul?
        }
        // Only a confirmed status submits; a null or unconfirmed result just leaves the screen.
        if (result != null && result.status) {
            fragment.showProgress(true)
            fragment.viewModel.submitQr(
                SubmitQrRequest(fragment.viewModel.merchantCode),
                fragment.viewModel.amount,
                result.usedBalances,
            )
        }
        // Runs whether or not the payment was submitted.
        FragmentResults.clearResultListener(fragment)
    }
}

/** Fragment result listener that resumes scanning after coming back from the payment screen. */
class BackFromPaymentResultListener(private val fragment: QrScannerFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // getBoolean returns false for a missing key, so scanning resumes only when the flag was
        // explicitly set.
        if (bundle.getBoolean("BACK_FROM_PAYMENT")) {
            // The scanner is reactivated before startScanning; scanner may be null, in which case
            // nothing happens.
            fragment.scanner?.setActive(true)
            fragment.scanner?.startScanning()
        }
    }
}
