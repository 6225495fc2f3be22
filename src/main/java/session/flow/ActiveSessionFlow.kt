/*
 * Reports a session as active to the remote service for the given id and request. The caller's
 * collector receives Loading, then the mapped response, or a mapped Error if any step throws.
 */
package session.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.session.SessionRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.ActiveSessionReq
import com.telnorio.ewano.core.util.calendar.getCurrentDateTime
import kotlinx.coroutines.flow.FlowCollector

class ActiveSessionFlow(
    private val repository: SessionRepositoryImpl,
    private val sessionId :String,
    private val request: ActiveSessionReq,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            repository.service.activeSession(sessionId,request).run {
                // The last-session timestamp is saved only on success, and before the collector
                // sees the result; failures still emit through responseMapper.
                if (raw().isSuccessful) {
                    repository.dataStoreHelper.saveLastTimeGetUserSession(getCurrentDateTime())
                }
                collector.emit(repository.responseMapper(this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
