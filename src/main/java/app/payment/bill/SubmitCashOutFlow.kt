/*
 * Runs a single cash-out submission keyed only by the destination object, with no reference id, as
 * a flow body. invoke emits Loading, calls submitCashOutWithoutId and emits whatever the
 * repository's response mapper builds from the response and the converted payload.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toCashOutSubmitEntity
import com.telnorio.ewano.core.data.repository.payments.CashOutRepositoryImp
import com.telnorio.ewano.core.data.source.entity.payments.CashOutSubmitEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByDestination
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [ResponseState.Loading], then the mapped cash-out submission for [destination],
 * or an error state when the call fails.
 */
internal class SubmitCashOutFlow(
    private val repository: CashOutRepositoryImp,
    private val destination: CashOutSubmitRequestByDestination,
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<ResponseState<CashOutSubmitEntity?>>
    ) {
        try {
            flowCollector.emit(ResponseState.Loading)
            val response = repository.paymentCashOutWebService.submitCashOutWithoutId(destination)

            flowCollector.emit(
                repository.responseMapper(
                    response = response,
                    data = (response.body() as BaseResponse<*>?)?.result?.data.let {
                        // The payload is cast to the cash-out submit response. A null body, result
                        // or data arrives here as null and gives a null entity, while any other
                        // type throws ClassCastException.
                        val cachedData = it as CashOutSubmitRemoteResponse?
                        if (cachedData != null) {
                            cachedData.toCashOutSubmitEntity()
                        } else null
                    }
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Errors from the call, the cast or toCashOutSubmitEntity all end here. The collector
            // then receives an Error state after Loading instead of the exception itself.
            flowCollector.emit(ResponseState.Error(localException = repository.errorMapper(e)))
        }
    }
}
