/*
 * Fetches the new configuration and converts it. On a successful response it stores the entity on
 * the repository and persists, through the data store helper, the whole entity, the base URL, the
 * cities URL, the configuration section and the card balance config. Loading is emitted first,
 * then the mapped response or a mapped error.
 */
package app.config.fetch

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.config.toNewConfigEntity
import com.telnorio.ewano.core.data.repository.config.ConfigRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class FetchNewConfig(
    private val repository: ConfigRepositoryImpl,
) {
    suspend operator fun invoke(input: FlowCollector<ResponseState<*>>) {
        val TAG = repository.TAG

        repository.emitLoading(input)
        try {
            val data = repository.service.getNewConfig()
            val result = data.body()?.result?.data?.toNewConfigEntity()

            val TAG = repository.TAG
            result.toString()

            if (data.isSuccessful) {
                val TAG = repository.TAG
                repository.config = result

                // On success a null result throws here, and the catch below turns that into an
                // error state.
                repository.dataStoreHelper.saveNewConfig(result!!)
                repository.TAG
                result.configuration.basic.baseUrl
                repository.dataStoreHelper.saveBaseUrl(result.configuration.basic.baseUrl)

                repository.dataStoreHelper
                    .saveHampaCitiesUrl(result.configuration.basic.hampaCities.orEmpty())

                repository.dataStoreHelper.saveConfiguration(result.configuration)
                repository.dataStoreHelper.saveCardBalanceConfig(result.configuration.coreServices.cardBalance.cardBalanceCoreConfig)

            }
            val successState = repository.responseMapper(
                data,
                result
            )

            repository.emitRemoteResult(input, successState)

        } catch (e: Exception) {
            val TAG = repository.TAG
            e.printStackTrace()
            val errorState = repository.errorMapper(e)
            repository.emitError(input, errorState)
        }
    }
}
