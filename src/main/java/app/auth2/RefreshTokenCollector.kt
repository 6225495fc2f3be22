/*
 * Refreshes a token through the repository's service and reports progress to a flow collector:
 * loading first, then the mapped response, or an error state if any exception is thrown.
 */
package app.auth2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.auth.toRefreshTokenEntity
import com.telnorio.ewano.core.data.repository.token.TokenRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.auth.RefreshTokenEntity
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenCollector(
    private val repository: TokenRepositoryImpl,
    private val token: String
) {
    suspend fun collect(collector: FlowCollector<ResponseState<RefreshTokenEntity>>) {
        try {
            // Emitted before the request, so collectors see loading even when the call then
            // throws.
            collector.emit(ResponseState.Loading)
            val res = repository.service.refreshToken(token)
            val result = res.body()?.result?.data?.toRefreshTokenEntity()
            collector.emit(repository.responseMapper(res, result))
        } catch (t: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(t)))
            t.printStackTrace()
        }
    }
}
