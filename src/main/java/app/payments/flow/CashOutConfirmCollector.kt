/*
 * Turns each destination-submit result into a confirm request for the returned payment id, or
 * forwards the submit error to the caller's collector.
 */
package app.payments.flow

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.CashOutSubmitEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.data.usecase.payments.CashOutUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shares its logic with CashOutByIdConfirmCollector, which passes 1 rather than 0 to
 * InvoiceSubmitCollector.
 */
class CashOutConfirmCollector(
    private val useCase: CashOutUseCaseImp,
    private val request: PaymentConfirmRemoteRequest,
    private val collector: FlowCollector<Any>
) : FlowCollector<ResponseState<CashOutSubmitEntity>> {
    override suspend fun emit(single: ResponseState<CashOutSubmitEntity>) =
        handleState(single)

    /**
     * Confirm results are collected within this call, so the submit flow stays suspended until
     * confirm ends. An Error keeps its exception if it has one and otherwise gets a new
     * LocalException, while other states emit nothing.
     */
    suspend fun handleState(single: ResponseState<CashOutSubmitEntity>) =
        when (single) {
            is ResponseState.Success -> useCase.repository.confirm(
                single.data?.paymentId ?: "",
                request
            ).collect(InvoiceSubmitCollector(single.data?.paymentId ?: "", collector, 0))

            is ResponseState.Error -> collector.emit(
                ResponseState.Error<Nothing>(
                    single.localException ?: LocalException()
                )
            )

            else -> {}
        }
}
