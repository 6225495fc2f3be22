package app.payments.flow

import app.garlenex.DispatchingCollector
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.PaymentConfirmEntity
import com.telnorio.ewano.data.usecase.payments.WalletIncreaseUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

/**
 * On success runs the final inquiry for the confirmed payment's reference id and
 * passes its results downstream; on error emits the error, with a default
 * LocalException when none was given.
 */
class PaymentInquiryCollector(
    private val useCase: WalletIncreaseUseCaseImp,
    private val downstream: FlowCollector<ResponseState<Any?>>
) : FlowCollector<ResponseState<Any?>> {

    /**
     * Loading is ignored, so only the inquiry's results or a single error reach downstream.
     */
    override suspend fun emit(value: ResponseState<Any?>) {
        when (value) {
            is ResponseState.Success -> {
                // Missing entity or reference id gives an empty refId, and the inquiry is still
                // called with it.
                val refId = (value.data as PaymentConfirmEntity?)?.referenceId.orEmpty()
                useCase.paymentsFinalInquiryUseCase.finalInquiry(refId)
                    .collect(DispatchingCollector(downstream, 16))
            }
            is ResponseState.Error -> {
                downstream.emit(ResponseState.Error(value.localException ?: LocalException()))
            }
            is ResponseState.Loading -> {}
        }
    }
}
