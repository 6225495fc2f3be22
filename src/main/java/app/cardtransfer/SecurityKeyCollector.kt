/*
 * Handles response states from card security flows for one card number, with the branch fixed at
 * construction choosing the path. Branch 0 forwards every key response to responseFlow and, on
 * success, launches navigation with the returned key. Other branches set the encrypted card fields
 * on success, then send the state to successFlow when the lifecycle is resumed or keep it in
 * stateHolder otherwise.
 */
package app.cardtransfer

import app.credit.edit.LifecycleState
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardAesSecurityKeyEntity
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM
import crypto.NavControllerHelper
import app.helpers.extractDigitsNormalized
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects response states for [viewModel]. A [branch] of 0 handles the AES security key
 * response; any other value stores the encrypted card values and forwards the state.
 */
class SecurityKeyCollector(
    val viewModel: CardTransferPDPFragmentVM,
    val cardNumber: String,
    val branch: Int,
) : FlowCollector<Any?> {

    /**
     * Every value is cast to ResponseState, so an item of another type throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> handleSecurityKeyState(value as ResponseState<*>)
            else -> {
                val state = value as ResponseState<*>
                viewModel.ibanNumber
                val isSuccess = state is ResponseState.Success<*>
                val successFlow = viewModel.successFlow
                val stateHolder = viewModel.stateHolder
                val lifecycleState = viewModel.lifecycleState
                // Success and failure share the same dispatch; for example, a failure arriving
                // while the lifecycle is not Resume goes only into stateHolder, and successFlow
                // receives nothing.
                if (isSuccess) {
                    // Both encrypted fields are assigned before the state is emitted or stored,
                    // and fall back to an empty string when encrypt returns null.
                    viewModel.encryptedCardNumber = NavControllerHelper.encrypt(
                        cardNumber,
                        viewModel.rawCardNumber.extractDigitsNormalized(),
                        viewModel.generalUseCase.getSharedSecretKey()
                    ) ?: ""
                    viewModel.encryptedCardId = NavControllerHelper.encrypt(
                        cardNumber,
                        viewModel.rawCardId.extractDigitsNormalized(),
                        viewModel.generalUseCase.getSharedSecretKey()
                    ) ?: ""
                    if (lifecycleState.value == LifecycleState.Resume) {
                        successFlow.emit(state)
                    } else {
                        stateHolder.value = state
                    }
                } else if (lifecycleState.value == LifecycleState.Resume) {
                    successFlow.emit(state)
                } else {
                    stateHolder.value = state
                }
            }
        }
    }

    suspend fun handleSecurityKeyState(state: ResponseState<*>) {
        if (state !is ResponseState.Success<*>) {
            viewModel.responseFlow.emit(state)
            return
        }
        viewModel.ibanNumber
        val securityData = state.data as BankCardAesSecurityKeyEntity?
        securityData?.aesSecurityKey
        viewModel.responseFlow.emit(state)

        // A missing entity or key yields an empty string, which is still passed on to navigation.
        val encryptedKey = (state.data as BankCardAesSecurityKeyEntity?)?.aesSecurityKey.orEmpty()
        // Launched in viewModelScope rather than awaited, so emit returns without waiting for the
        // navigation step.
        viewModel.viewModelScope.launch {
            viewModel.getAesSecurityKeyNavigateToResult(cardNumber, encryptedKey)
        }
    }
}
