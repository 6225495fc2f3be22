package com.telnorio.ewano.ui.fragments.scanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest
import com.telnorio.ewano.core.domain.payments.QrcodeUseCase
import com.telnorio.ewano.core.domain.scanner.ScannerUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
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

    /**
     * A plain MutableSharedFlow has no replay or buffer, so emit suspends until collectors take
     * the value, and values sent with no collector are lost.
     */
    val mutableEvents = MutableSharedFlow<Boolean>()
    val events = mutableEvents.asSharedFlow()

    val mutableBalanceState = MutableSharedFlow<Boolean>()
    val balanceState = mutableBalanceState.asSharedFlow()

    val mutablePaymentState = MutableSharedFlow<Boolean>()
    val paymentState = mutablePaymentState.asSharedFlow()

    /**
     * The request, amount and balances are not used yet. A call only emits true on paymentState,
     * and the fragment restarts the scanner when it receives it.
     */
    fun submitPayment(
        submitQrRequest: SubmitQrRequest, amount: String,
        balances: ArrayList<String>
    ) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            mutablePaymentState.emit(true)
        }
    }
}
