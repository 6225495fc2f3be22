package app.payments.flow

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.PaymentSubmitEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentWalletIncreaseRequest
import com.telnorio.ewano.data.usecase.payments.WalletIncreaseUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

/**
 * On success confirms the submitted payment with the request's pin and cvv2 and
 * hands the result to a [PaymentInquiryCollector]; on error emits the error, with
 * a default LocalException when none was given.
 */
class WalletConfirmCollector(
    private val useCase: WalletIncreaseUseCaseImp,
    private val request: PaymentWalletIncreaseRequest,
    private val referenceId: String,
    private val downstream: FlowCollector<ResponseState<Any?>>
) : FlowCollector<ResponseState<Any?>> {

    /**
     * Each success triggers a new confirm call, so duplicate successes would confirm twice.
     */
    override suspend fun emit(value: ResponseState<Any?>) {
        when (value) {
            is ResponseState.Success -> {
                // A null entity or id is sent as an empty id rather than stopping the chain.
                val id = (value.data as PaymentSubmitEntity?)?.id.orEmpty()
                useCase.repository.confirm(
                    id, PaymentConfirmRemoteRequest(request.pin, request.cvv2, referenceId)
                ).collect(PaymentInquiryCollector(useCase, downstream) as FlowCollector<Any?>)
            }
            is ResponseState.Error -> {
                // An error here ends this step: neither confirm nor inquiry runs.
                downstream.emit(ResponseState.Error(value.localException ?: LocalException()))
            }
            is ResponseState.Loading -> {}
        }
    }
}
