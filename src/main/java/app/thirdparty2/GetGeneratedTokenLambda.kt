/*
 * Fetches an already generated token for the stored client id, username and password. Its invoke
 * emits Loading, then one result or error state through the collector it is given.
 */
package app.thirdparty2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.thirdParty.toThirdPartyGeneratedTokenEntity
import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.thirdParty.ThirdPartyGeneratedTokenEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits loading, then the already generated third party token or an error.
 */
class GetGeneratedTokenLambda(
    private val repository: ThirdPartyRepositoryImpl,
    private val clientId: String,
    private val username: String,
    private val password: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<ThirdPartyGeneratedTokenEntity>>) {
        collector.emit(ResponseState.Loading)
        
        try {
            // The stored credentials are passed to the service in the same order as the
            // constructor fields.
            val response = repository.service.getGeneratedToken(clientId, username, password)
            // The entity is null when any of body, result or data is absent.
            val component = response.body()?.result?.data?.toThirdPartyGeneratedTokenEntity()
            // The response and that nullable entity both go to responseMapper to produce the
            // emitted state.
            val res = repository.responseMapper(response, component)
            collector.emit(res)
        } catch (exception: Exception) {
            // An Exception thrown here becomes an Error state through errorMapper rather than
            // ending the collection.
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}
