/*
 * Fetches the shop configuration, caches it only when the call succeeds and yields an entity, and
 * emits Loading followed by Success or a mapped error.
 */
package app.config.fetch

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.newShop.toShopConfigEntity
import com.telnorio.ewano.core.data.repository.config.ConfigRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun ConfigRepositoryImpl.fetchShopConfig(collector: FlowCollector<ResponseState<*>>) {
    emitLoading(collector)
    try {
        val response = shopService.getShopConfig()
        val configEntity = response.body()?.toShopConfigEntity()
        if (response.raw().isSuccessful && configEntity != null) {
            dataStoreHelper.saveShopConfig(configEntity)
        }

        // Success is emitted even for a failed response, carrying whatever entity was mapped,
        // which may be null.
        collector.emit(ResponseState.Success(configEntity))

    } catch (e: Exception) {
        emitError(collector, errorMapper(e))

    }
}
