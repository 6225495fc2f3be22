/*
 * Looks up an IBN for a card, choosing the PAN or id endpoint, and emits Loading, then the mapped
 * response with the parsed IbnEntity, or an Error from the error mapper on any exception.
 */
package app.bankcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.bankCard.toIbnEntity
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.bankCard.IbnEntity
import kotlinx.coroutines.flow.FlowCollector

class IbnLookupFlow(
    private val repository: BankCardRepositoryImpl,
    private val pan: String,
    private val id: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<IbnEntity?>>) {
        try {
            collector.emit(ResponseState.Loading)
            // Look up by PAN when one is given, otherwise by card id
            val response = if (pan.isNotEmpty()) {
                repository.bankCardWebService.getIbnFromCardNumberWithPan(pan)
            } else {
                repository.bankCardWebService.getIbnFromCardNumberWithId(id)
            }

            // This is null when the body, result or data is missing, and the null entity is still
            // passed to responseMapper with the raw response.
            val ibn = response.body()?.result?.data?.toIbnEntity()
            collector.emit(repository.responseMapper(response, ibn))

        } catch (e: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
