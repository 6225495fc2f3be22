/*
 * Extends the session with the given id via the remote service, emitting Loading and then whatever
 * responseMapper builds from the reply.
 */
package session.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.session.SessionRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class ExtendSessionFlow(
    private val repository: SessionRepositoryImpl,
    private val sessionId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            repository.service.extendsSession(sessionId).run {
                collector.emit(repository.responseMapper(this))
            }

        } catch (e: Exception) {
            // On failure the collector gets one Error built by errorMapper; the exception is not
            // rethrown.
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
            e.toString()

        }
    }
}
