/*
 * Runs the content request as a flow step: it emits loading, calls the service, converts the body
 * and sends the mapped result or error to the collector. Only a successful response updates the
 * repository's content and persists it through the data store helper. Exceptions are caught and
 * turned into an error state, so the collector's flow does not fail.
 */
package app.config.fetch

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.config.toConfigEntity
import com.telnorio.ewano.core.data.repository.config.ConfigRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class FetchConfigContentRetry(
    private val repository: ConfigRepositoryImpl,
) {
    suspend operator fun invoke(input: FlowCollector<ResponseState<*>>) {

        repository.emitLoading(input)
        try {
            val data = repository.service.getNewContent()
            val result = data.body()?.result?.data?.toConfigEntity()

            val myResult = data.body()?.result?.data?.toConfigEntity()

            if (data.isSuccessful) {
                // Only a successful response replaces the cached content.
                repository.content = myResult
                repository.dataStoreHelper.saveNewContent(result)
            }
            // Mapping also runs for unsuccessful responses, where result may be null.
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
