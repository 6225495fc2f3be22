/*
 * Requests new content through the repository's service and reports to the collector: loading
 * first, then either the mapped response or a mapped error. A successful response sets the
 * repository's content and saves it through the data store helper. Other responses are still
 * mapped and emitted, but nothing is stored. Exceptions thrown inside the try become error states
 * rather than propagating.
 */
package app.config.fetch

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.config.toConfigEntity
import com.telnorio.ewano.core.data.repository.config.ConfigRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class FetchConfigContent(
    private val repository: ConfigRepositoryImpl,
) {
    suspend operator fun invoke(input: FlowCollector<ResponseState<*>>) {
        val TAG = repository.TAG
        repository.emitLoading(input)
        try {
            val data = repository.service.getNewContent()
            // A missing body or any missing nested field in this chain yields null here.
            val result = data.body()?.result?.data?.toConfigEntity()

            val myResult = data.body()?.result?.data?.toConfigEntity()

            if (data.isSuccessful) {
                // Only a successful response replaces the in-memory content.
                repository.content = myResult
                repository.dataStoreHelper.saveNewContent(result)
            }
            val successState = repository.responseMapper(
                data,
                result
            )

            repository.emitRemoteResult(input, successState)

        } catch (e: Exception) {
            val TAG = repository.TAG
            e.localizedMessage
            e.printStackTrace()
            val errorState = repository.errorMapper(e)
            repository.emitError(input, errorState)
        }
    }
}
