package com.telnorio.ewano.ui.fragments.scanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest
import com.telnorio.ewano.core.domain.payments.QrcodeUseCase
import com.telnorio.ewano.core.domain.scanner.ScannerUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import app.qrscanner.QrBarcodeSubmitter
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.BarcodeTypeEntity
import com.telnorio.ewano.core.data.source.entity.payments.ConfirmQrResponseEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class QrScannerFragmentVM(
    val scannerUseCase: ScannerUseCase,
    val walletBalanceRemoteLocalOrInMemoryUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
    val walletBalanceUseCase: WalletBalanceUseCase,
    val qrcodeUseCase: QrcodeUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    val logTag = "QrScannerFragmentVM"
    /**
     * All fields start empty. amount must hold digits, with group separators allowed, before a QR
     * payment is built.
     */
    var merchantCode = ""
    var amount = ""
    var note = ""
    var sourceNumber = ""
    var destinationNumber = ""

    // The scanned QR text, which the barcode-type lookup is made for.
    var qrCode = ""

    // The reference id of the last confirmed QR payment; a later submit error still opens its invoice.
    var referenceId: String? = null

    /**
     * A plain MutableSharedFlow has no replay or buffer, so emit suspends until collectors take
     * the value, and values sent with no collector are lost.
     */
    // The wallet's main balance amount (walletBalanceEmitter).
    val mutableEvents = MutableSharedFlow<Long>()
    val events = mutableEvents.asSharedFlow()
    val balance: SharedFlow<Long>
        get() = events

    // States of the wallet main balance load (WalletBalanceLoader, QrScannerBalanceEmitter).
    val mutableBalanceState = MutableSharedFlow<Any?>()
    val balanceState = mutableBalanceState.asSharedFlow()

    // States of the barcode-type lookup (responseStateEmitter), read as barcodeState.
    val mutablePaymentState = MutableSharedFlow<ResponseState<*>>()
    @Suppress("UNCHECKED_CAST")
    val barcodeState = mutablePaymentState.asSharedFlow() as SharedFlow<ResponseState<BarcodeTypeEntity?>>

    // States of the QR payment: its submission (QrBarcodeSubmitter) and its confirmation
    // (confirmQrResultEmitter).
    val mutableQrResultState = MutableSharedFlow<Any?>()
    @Suppress("UNCHECKED_CAST")
    val paymentState = mutableQrResultState.asSharedFlow() as SharedFlow<ResponseState<ConfirmQrResponseEntity>>

    /**
     * Submits the scanned QR payment for amount from the given balances; its states come back on
     * paymentState.
     */
    fun submitPayment(
        submitQrRequest: SubmitQrRequest, amount: String,
        balances: ArrayList<String>
    ) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            QrBarcodeSubmitter(this@QrScannerFragmentVM, submitQrRequest, amount, balances).submit()
        }
    }

    /** The same submission under the name the payment-result listener calls it by. */
    fun submitQr(submitQrRequest: SubmitQrRequest, amount: String, balances: ArrayList<String>) =
        submitPayment(submitQrRequest, amount, balances)
}
