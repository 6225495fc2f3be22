/*
 * Fetches the hashed configuration and sends the mapped entity, or null on failure, into the
 * producer channel, first copying any cached error messages into the shared list.
 */
package app.config.fetch

import com.telnorio.ewano.core.data.extension.config.toHashedEntity
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.repository.config.ConfigRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.config.HashedConfigEntity
import kotlinx.coroutines.channels.ProducerScope

suspend fun ConfigRepositoryImpl.fetchHashedConfig(collector: ProducerScope<HashedConfigEntity?>) {
    try {
        val response = service.getHashedData()
        
        // Restore cached error messages into the shared list
        val errorEntity = dataStoreHelper.getErrors()
        // The cached list replaces the shared one on every call, even when the network response fails.
        if (errorEntity?.errorEntities.isNullOrEmpty().not()) {
            // This is reached only when the cache holds at least one entry; a missing or empty
            // cache leaves the shared list unchanged.
            val entities = dataStoreHelper.getErrors()?.errorEntities
            if (entities != null) {
                BaseRepository.ErrorMessages.errorMessages.clear()
                BaseRepository.ErrorMessages.errorMessages.addAll(entities)
            }
        }
        // Null is sent here only when the body is missing and the raw response failed, so a failed
        // response that has a body is still mapped below.
        if (response.body() == null && !response.raw().isSuccessful) {

            collector.send(null)
            return
        }
        val bodyResponse = response.body()
        val hashedEntity = bodyResponse?.toHashedEntity()
        collector.send(hashedEntity)

    } catch (e: Exception) {
        e.printStackTrace()
        // Exceptions never propagate, and the consumer receives null instead.
        collector.send(null)
    }


}
