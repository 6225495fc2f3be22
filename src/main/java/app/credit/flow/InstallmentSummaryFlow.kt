/*
 * Loads an installment summary for a card and period and emits Loading followed by one mapped
 * state. The body is cast to BaseResponse, its result.data is cast to
 * InstallmentSummeryRemoteResponse and converted to an entity. That entity goes, together with the
 * raw response, to repository.responseMapper, which decides the emitted state. Thrown exceptions
 * go through repository.errorMapper instead.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toInstallmentSummeryEntity
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.InstallmentSummeryEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.InstallmentSummeryRemoteResponse
import kotlinx.coroutines.flow.flow

class InstallmentSummaryFlow(
    private val repository: CreditRepositoryImpl,
    private val cardId: String,
    private val period: String
) {
    operator fun invoke() = flow {
        try {
            emit(ResponseState.Loading)
            // The repository hands in the credit account id and the transaction id, in this order.
            val apiResponse =
                repository.service.getInstallmentSummary(creditAccountId = cardId, transactionId = period)
            // The nullable casts let a missing body or missing data through as a null entity. A
            // non-null value of another type makes the cast throw ClassCastException, which the
            // catch turns into an Error.
            val getData = (apiResponse.body() as BaseResponse<*>?)
                ?.result?.data as InstallmentSummeryRemoteResponse?
            val entity: InstallmentSummeryEntity? = getData?.toInstallmentSummeryEntity()
            val response = repository.responseMapper(apiResponse, entity)
            emit(response)
        } catch (e: Exception) {
            emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }

}
