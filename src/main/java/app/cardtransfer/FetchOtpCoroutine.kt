/*
 * Starts collecting the OTP flow for the given parameters in viewModelScope, so the call returns
 * at once while each state is forwarded to shebaFlow through emitStateCoroutine.
 */
package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import java.util.LinkedHashMap

suspend fun fetchOtpCoroutine(
    viewModel: CardTransferPDPFragmentVM,
    params: LinkedHashMap<String, Any?>,
) {
    viewModel.bankCardOtpUseCase.getBankCardOtpByCardIdWithTarget(params as Map<String, Any>).onEach {
        emitStateCoroutine(viewModel, it as ResponseState<*>)
    }.launchIn(viewModel.viewModelScope)
}
