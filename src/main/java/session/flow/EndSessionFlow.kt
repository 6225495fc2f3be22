/*
 * Ends the session with the given id through the remote service, emitting Loading and then the
 * mapped response into the caller's collector.
 */
package session.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.session.SessionRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class EndSessionFlow(
    private val repository: SessionRepositoryImpl,
    private val sessionId :String,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            repository.service.endSession(sessionId).run {
                collector.emit(repository.responseMapper(this))
            }

        } catch (e: Exception) {
            // Exceptions are logged and turned into one Error emission, so the collector sees
            // Loading followed by either a response or an Error.
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
