/*
 * Runs one add-card request through the repository's web service and reports its progress to a
 * caller-supplied flow collector. It emits Loading first, then either the repository-mapped
 * response or an Error built from the caught exception.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.payment.toEntity
import com.telnorio.ewano.core.data.repository.payments.MpgRepositoryImp
import com.telnorio.ewano.core.data.source.entity.payments.AddNewCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRequestBody
import kotlinx.coroutines.flow.FlowCollector

class AddNewCardFlow(
    private val repository: MpgRepositoryImp,
    private val body: AddNewCardRequestBody,
) {
    
    suspend fun collect(collector: FlowCollector<ResponseState<AddNewCardEntity?>>) {
        // The tag is read but not otherwise used.
        repository.TAG
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.mpgWebService.addNewCard(body)
            // If the body, result or data is missing, entity becomes null, and it is still passed
            // to responseMapper rather than treated as a failure.
            val data = response.body()?.result?.data
            val entity = data?.toEntity()
            val result = repository.responseMapper(response, entity)
            collector.emit(result)
        } catch (ex: Exception) {
            ex.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(ex)))
        }
    }
}
