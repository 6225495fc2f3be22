/*
 * Downloads error messages and converts them. When the response is successful, it saves them
 * through the data store helper and refills the shared message list held in
 * BaseRepository.ErrorMessages. The collector gets loading first, then the mapped response or, on
 * any exception, a mapped error.
 */
package app.config.fetch

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.config.toConfigErrorEntity
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.repository.config.ConfigRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class FetchErrorConfig(
    private val repository: ConfigRepositoryImpl,
) {
    suspend operator fun invoke(input: FlowCollector<ResponseState<*>>) {
        val TAG = repository.TAG
        // Loading is emitted directly on the collector here, not through the repository helper.
        input.emit(ResponseState.Loading)
        try {

            val data = repository.service.getErrorMessages()
            val result = data.body()?.result?.data?.toConfigErrorEntity()

            if (data.isSuccessful) {
                repository.dataStoreHelper.saveErrors(result)
                // The fetched list replaces the shared one.
                BaseRepository.ErrorMessages.errorMessages.clear()
                BaseRepository.ErrorMessages.errorMessages.addAll(
                    result?.errorEntities ?: arrayListOf()
                )
            }
            val successState = repository.responseMapper(
                data,
                result
            )

            repository.emitRemoteResult(input, successState)
        } catch (e: Exception) {
            e.printStackTrace()
            val errorState = repository.errorMapper(e)
            repository.emitError(input, errorState)
        }
    }
}
