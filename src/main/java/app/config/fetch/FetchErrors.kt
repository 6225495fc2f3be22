/*
 * Fetches error messages from the service, caches them and refreshes the shared error-message
 * list, sending Loading and then either the mapped result or a mapped error to the collector.
 */
package app.config.fetch

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.config.toConfigErrorEntity
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.repository.config.ConfigRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun ConfigRepositoryImpl.fetchErrors(collector: FlowCollector<ResponseState<*>>) {
    collector.emit(ResponseState.Loading)
    try {


        val response = service.getErrorMessages()

        // This is mapped before the success check, so a failed response without a body yields a
        // null entity that still reaches responseMapper below.
        val errorEntity = response.body()?.result?.data?.toConfigErrorEntity()
        if (response.raw().isSuccessful) {
            dataStoreHelper.saveErrors(errorEntity)
            // The fetched list replaces the shared one.
            BaseRepository.ErrorMessages.errorMessages.clear()
            BaseRepository.ErrorMessages.errorMessages.addAll( errorEntity?.errorEntities ?: ArrayList())
        }
        emitRemoteResult(collector, responseMapper(response, errorEntity))
    } catch (e: Exception) {
        e.printStackTrace()
        // An exception from the call, the mapping or the save is turned into an error emission
        // here; Loading was already emitted.
        emitError(collector, errorMapper(e))

    }


}
