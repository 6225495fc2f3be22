/*
 * Asks the remote service to end the other sessions tied to the given id, emitting Loading and
 * then the mapped response into the caller's collector.
 */
package session.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.session.SessionRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class EndOtherSessionsFlow(
    private val repository: SessionRepositoryImpl,
    private val sessionId :String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            repository.service.endOtherSessions(sessionId).run {
                collector.emit(repository.responseMapper(this))
            }
        } catch (e: Exception) {
            // Exceptions from the call or from emitting are logged and become a mapped Error
            // instead of propagating.
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }

}
