/*
 * Runs one token-generation request as a flow body, emitting every state through the collector it
 * is given.
 */
package app.thirdparty2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.thirdParty.toThirdPartyGenerationTokenEntity
import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.thirdParty.ThirdPartyGenerationTokenEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ThirdPartyGenerationTokenRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits loading, then the generated third party token or an error.
 */
class GenerateTokenLambda(
    private val repository: ThirdPartyRepositoryImpl,
    private val request: ThirdPartyGenerationTokenRequest
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<ThirdPartyGenerationTokenEntity>>) {
        // Loading is emitted before the network call, so collectors always see it first.
        collector.emit(ResponseState.Loading)
        
        try {
            val response = repository.service.generateToken(request)
            // The safe calls leave the entity null if the body, result or data is missing.
            val component = response.body()?.result?.data?.toThirdPartyGenerationTokenEntity()
            // responseMapper is given both the raw response and the possibly null entity to build
            // the state.
            val res = repository.responseMapper(response, component)
            collector.emit(res)
        } catch (exception: Exception) {
            // Any Exception from the call or the mapping is emitted as an Error state instead of
            // propagating to the collector.
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}
