/*
 * Sends an update for a verified bank card and reports it to a flow collector: Loading first, then
 * the repository's mapping of the response, or a mapped error if any exception is thrown. The
 * request body and card id both come from the held UpdatedHubBankCardEntity.
 */
package app.bankcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.bankCard.toBankCardEntity
import com.telnorio.ewano.core.data.extension.bankCard.toUpdatedVerifiedBankCardRequest
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.UpdatedHubBankCardEntity
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateVerifiedBankCardFlow(
    private val repository: BankCardRepositoryImpl,
    private val entity: UpdatedHubBankCardEntity
) {

    suspend fun collectInto(collector: FlowCollector<ResponseState<BankCardEntity>>) {
        try {
            collector.emit(ResponseState.Loading)
            val result = repository.bankCardWebService.updateVerifiedBanKCard(
                entity.id,
                entity.toUpdatedVerifiedBankCardRequest()
            )
            // A null body, result or data gives a null entity, which responseMapper still receives
            // with the raw response.
            val responseEntity = result.body()
                ?.result
                ?.data
                ?.toBankCardEntity()

            collector.emit(repository.responseMapper(result, responseEntity))
        } catch (exception: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}
