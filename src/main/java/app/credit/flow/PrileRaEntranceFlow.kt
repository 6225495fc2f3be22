/*
 * Fetches the entrance status for a credit account and emits Loading, then the state built by
 * repository.responseMapper. If anything throws, it emits an Error built by repository.errorMapper
 * instead.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toEntranceStatus
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaEntranceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.PrileRaEntranceRemoteResponse
import kotlinx.coroutines.flow.flow

class PrileRaEntranceFlow(
    private val repository: CreditRepositoryImpl,
    private val creditId: String
) {
    operator fun invoke() = flow {

        try {
            emit(ResponseState.Loading)
            val apiResponse = repository.service.getPrileRaEntranceStatus(creditAccountId = creditId)
            // A null body or null data leaves the entity null. Data of an unexpected type throws
            // at the cast and ends in the catch.
            val getData = (apiResponse.body() as BaseResponse<*>?)
                ?.result?.data as PrileRaEntranceRemoteResponse?
            val entity: PrileRaEntranceEntity? = getData?.toEntranceStatus()
            // The entity may be null here; how that case and the HTTP status map to a state is
            // left to responseMapper.
            val response = repository.responseMapper(apiResponse, entity)
            emit(response)
        } catch (e: Exception) {
            emit(ResponseState.Error(repository.errorMapper(e)))
        }

    }
}
