package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.SubmitCardTransferEntity
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM
import crypto.NavControllerHelper
import digits.normalizeDigitsDefault
import kotlinx.coroutines.flow.FlowCollector

/**
 * The submitted card transfer's states (kind 1): on success the model takes the payment id, whether an
 * SMS code is needed, the owner the server names and the card secrets under the card's key [encryptKey]
 * (the confirm call sends them), and the confirmation sheet opens; an error is shown.
 */
class SubmitCardTransferCollector(
    private val viewModel: CardTransferPDPFragmentVM,
    private val encryptKey: String,
    @Suppress("unused") private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (val state = value as ResponseState<*>) {
            is ResponseState.Success<*> -> {
                val data = state.data as SubmitCardTransferEntity?
                val secret = viewModel.generalUseCase.getSharedSecretKey()
                viewModel.model().apply {
                    paymentId = data?.paymentId.orEmpty()
                    otpRequired = data?.otpRequired ?: false
                    destinationCardNumberOwner = data?.destinationOwner?.ifEmpty { null } ?: destinationCardNumberOwner
                    encryptedSecondPassword = NavControllerHelper.encrypt(encryptKey, viewModel.pin.normalizeDigitsDefault(), secret).orEmpty()
                    encryptedCvv2 = NavControllerHelper.encrypt(encryptKey, viewModel.cvv2.normalizeDigitsDefault(), secret).orEmpty()
                }
                viewModel.successAESMessage.emit(viewModel.model().sourceCardId)
            }
            is ResponseState.Error<*> -> viewModel.error.emit(state.localException?.errorMessage)
            else -> Unit
        }
    }
}

/** The session's shared key in the property form that the submit lambda reads. */
internal val com.telnorio.ewano.core.domain.general.GeneralUseCase.sharedSecretKey: String get() = getSharedSecretKey()
