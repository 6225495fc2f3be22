/*
 * Holds the serial text the sheet mirrors in, a plain events flow, and voucherSerialState for the
 * submit request's states. physicalSerialCode, repository and stateHolder read the same values
 * under other names.
 */
package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.voucher.VoucherUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EnterVoucherSerialViewModel(
    private val voucherUseCase: VoucherUseCase,
    private val walletBalanceInMemoryOrLocalOrRemoteUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase
) : ViewModel() {

    var serialNumber = ""
    val physicalSerialCode get() = serialNumber
    val repository get() = voucherUseCase

    /**
     * With no replay, a value emitted while nothing collects is lost.
     */
    val events = MutableSharedFlow<Any>()
    val eventsReadOnly = events.asSharedFlow()

    /** States of the serial submit request, emitted by the shared state collector (kind 0). */
    val voucherSerialState = MutableSharedFlow<ResponseState<*>>()
    val stateHolder get() = voucherSerialState

}
