/*
 * Fetches the current user's sessions and converts the payload with toSessionsArrays. It emits
 * Loading, then the mapped response, into the caller's collector.
 */
package session.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.auth.toSessionsArrays
import com.telnorio.ewano.core.data.repository.session.SessionRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class GetUserSessionsFlow(
    private val repository: SessionRepositoryImpl
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            repository.service.getUserSessions().run {
                // null when the body, its result or its data is missing
                val response = body()?.result?.data?.toSessionsArrays()
                // The converted sessions are passed alongside the response itself, so
                // responseMapper gets null as its second argument whenever the body lacks data.
                collector.emit(repository.responseMapper(this, response))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }

}
