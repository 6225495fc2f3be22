/*
 * Looks up one participation transaction, identified by charity id and transaction id, and emits
 * Loading, then the repository-mapped response, or an Error from the error mapper if the call or
 * the mapping throws.
 */
package Y1

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.charity.toCharityTransactionEntity
import com.telnorio.ewano.core.data.repository.charity.CharityRepositoryImp
import kotlinx.coroutines.flow.FlowCollector

class ParticipateTransactionContinuation(
    private val repository: CharityRepositoryImp,
    private val charityId: String,
    private val transactionId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            val apiResponseRemote =
                repository.charityWebService.getParticipateTransactionInfo(charityId, transactionId)
            // A null anywhere in body, result or data leaves body null rather than an empty value,
            // and that null is handed to responseMapper.
            val body = apiResponseRemote.body()?.result?.data?.toCharityTransactionEntity()
            val apiResponseLocal =
                repository.responseMapper(apiResponseRemote, body)
            collector.emit(apiResponseLocal)
        } catch (ex: Exception) {
            ex.printStackTrace()
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(ex)))
        }
    }
}
