/*
 * Three flow collectors turn the QR scanner ViewModel's state into fragment UI updates. A
 * successful barcode-type lookup writes sourceNumber and destinationNumber and opens the PosQrBSH
 * sheet. PaymentStateCollector later reads sourceNumber to choose the invoice type. A submit
 * Success stores referenceId, which a later submit Error reads to still open that invoice. So
 * sourceNumber has to be set by a lookup or by QrScannerResultCallback before a submit result
 * arrives.
 */
package app.qrscanner

import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.payments.BarcodeTypeEntity
import com.telnorio.ewano.core.data.source.entity.payments.ConfirmQrResponseEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.util.moneyFormat
import com.telnorio.ewano.ui.bottom_sheet.PosQrBSH
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.NavControllerHelper
import privoto.FragmentCallbackAdapter

/**
 * Handles the barcode type lookup state: on success stores the type and client id on the
 * ViewModel and opens the [PosQrBSH] bottom sheet; on error shows it and restarts the scanner.
 */
class QrScannerStateCollector(private val fragment: QrScannerFragment) :
    FlowCollector<ResponseState<BarcodeTypeEntity?>> {
    override suspend fun emit(value: ResponseState<BarcodeTypeEntity?>) {
        when (value) {
            is ResponseState.Success -> {
                // If data is null, both fields get the string "null", because toString on a null
                // receiver returns "null".
                fragment.viewModel.sourceNumber = value.data?.type.toString()
                fragment.viewModel.destinationNumber = value.data?.clientId.toString()

                fragment.showProgress(false)
                // A Success with null data only hides the progress and opens no sheet.
                value.data?.let {
                    val logo = it.provider ?: ""
                    val bottomSheet = PosQrBSH(
                        it,
                        ViewCallbackAdapter(fragment, 17),
                        logo,
                        (FragmentCallbackAdapter(fragment, 4) as (Boolean) -> Unit),
                    )
                    bottomSheet.show(fragment.childFragmentManager, "QrScannerFragment")
                }
            }

            is ResponseState.Error -> {
                fragment.showProgress(false)
                fragment.showLocalException(value.localException)
                // Hiding the overlay, then stopping and starting the scanner, lets the user scan
                // another code after the failed lookup.
                fragment.scanner?.hideOverlay()
                fragment.scanner?.stopScanning()
                fragment.scanner?.startScanning()
            }

            is ResponseState.Loading -> {
                fragment.showProgress(true)
            }

            else -> Unit
        }
    }
}

/** Shows the balance emitted by the ViewModel in money format. */
class BalanceCollector(private val fragment: QrScannerFragment) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // The Long is turned into its decimal string before money formatting, so the raw balance
        // is what gets formatted.
        fragment.binding.balanceText.text = value.toString().moneyFormat
    }
}

/**
 * Handles the QR submit state: opens the invoice for the returned reference id. On error the
 * scanner is restarted and the invoice of a known reference id is opened, else the error is shown.
 */
class PaymentStateCollector(private val fragment: QrScannerFragment) :
    FlowCollector<ResponseState<ConfirmQrResponseEntity>> {
    override suspend fun emit(value: ResponseState<ConfirmQrResponseEntity>) {
        when (value) {
            is ResponseState.Success -> {
                fragment.showProgress(false)
                // The reference id is kept on the ViewModel so the Error branch below can still
                // open this invoice.
                fragment.viewModel.referenceId = value.data?.referenceId
                // If sourceNumber is "BILL_PAYMENT", the invoice type is
                // InvoiceTransactionType.PAYMENT's string. Any other value must be a PaymentType
                // constant name, or valueOf throws IllegalArgumentException.
                val transactionType =
                    (if (fragment.viewModel.sourceNumber == PaymentType.BILL_PAYMENT.toString()) {
                        InvoiceTransactionType.PAYMENT
                    } else {
                        PaymentType.valueOf(fragment.viewModel.sourceNumber)
                    }).toString()
                // Navigation uses submitReferenceId, not the referenceId stored above. When it is
                // null, the screen only hides the progress.
                value.data?.submitReferenceId?.let { submitReferenceId ->
                    fragment.navigateTo(
                        NavControllerHelper.invoiceDirections(invoiceType = transactionType, invoiceTypeName = InvoiceNameType.QR_SCANNER.toString(), transActionIds = arrayOf(submitReferenceId))
                    )
                }
            }

            is ResponseState.Error -> {
                fragment.showProgress(false)
                fragment.scanner?.hideOverlay()
                fragment.scanner?.stopScanning()
                fragment.scanner?.startScanning()
                // This is the referenceId left by an earlier Success on this ViewModel, if there
                // was one.
                val referenceId = fragment.viewModel.referenceId
                // A null or empty id shows the error instead of navigating. The same invoice type
                // rule as the Success branch applies here.
                if (!referenceId.isNullOrEmpty()) {
                    val transactionType =
                        (if (fragment.viewModel.sourceNumber == PaymentType.BILL_PAYMENT.toString()) {
                            InvoiceTransactionType.PAYMENT
                        } else {
                            PaymentType.valueOf(fragment.viewModel.sourceNumber)
                        }).toString()
                    fragment.navigateTo(
                        NavControllerHelper.invoiceDirections(invoiceType = transactionType, invoiceTypeName = InvoiceNameType.QR_SCANNER.toString(), transActionIds = arrayOf(referenceId))
                    )
                } else {
                    fragment.showLocalException(value.localException!!)
                }
            }

            else -> Unit
        }
    }
}
